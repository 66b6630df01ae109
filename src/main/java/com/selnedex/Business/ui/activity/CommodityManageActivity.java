/*
 * Shows a paged list of the merchant's goods, filtered by activity type (or by a chosen firm when
 * `checkSeriveType()` returns 3), goods state, name, sales sort and a custom date range, and
 * offers per-item operations. One shared `GoodsQueryDTO` (`dto`) holds every filter. Each filter
 * handler updates it and calls `refreshInfos`, which resets to page 1, clears `infoList` and calls
 * `getGoodsList`; load-more raises `page` instead. Row operations record `selPos`, open a popup,
 * and route through `judgePopWindowClick` either to another screen or to a confirm dialog whose
 * action is picked by `flag`. Events from other screens patch or reload the list.
 */
package com.selnedex.Business.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selnedex.Business.R;
import com.selnedex.Business.adapter.CommodityAdapter;
import com.selnedex.Business.adapter.decoration.SpaceDecoration;
import com.selnedex.Business.base.BaseActivity;
import com.selnedex.Business.base.MyApplication;
import com.selnedex.Business.date.DatePickerDialogFragment;
import com.selnedex.Business.entity.EventCenter;
import com.selnedex.Business.entity.GoodsItemInfo;
import com.selnedex.Business.entity.GoodsSearchResultInfo;
import com.selnedex.Business.entity.ItemSelectInfo;
import com.selnedex.Business.http.ApiClient;
import com.selnedex.Business.http.AppConfig;
import com.selnedex.Business.http.EventCode;
import com.selnedex.Business.http.ResultListener;
import com.selnedex.Business.serviceprovider.activity.SelectFirmActivity;
import com.selnedex.Business.serviceprovider.entity.FirmListInfo;
import com.selnedex.Business.ui.dialog.PromptDialog;
import com.selnedex.Business.ui.popwindow.CommodityOperatePopWindow;
import com.selnedex.Business.ui.popwindow.CommodityOperatePopWindow2;
import com.selnedex.Business.ui.popwindow.ItemSelectPopWindow;
import com.selnedex.Business.uploadVo.FirmListDTO;
import com.selnedex.Business.uploadVo.GoodsQueryDTO;
import com.selnedex.Business.uploadVo.ShowPirceDTO;
import com.selnedex.Business.utils.DateUtils;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.DensityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Views are injected by ButterKnife. Fields below carry filter, paging and selection state between
 * callbacks.
 */
public class CommodityManageActivity extends BaseActivity {

    @BindView(R.id.tvActivityType)
    TextView tvActivityType;
    @BindView(R.id.ivActivityType)
    ImageView ivActivityType;
    @BindView(R.id.llActivityType)
    LinearLayout llActivityType;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.ivState)
    ImageView ivState;
    @BindView(R.id.llState)
    LinearLayout llState;
    @BindView(R.id.llSelect)
    LinearLayout llSelect;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.ivSalesVolume)
    ImageView ivSalesVolume;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tvStart)
    TextView tvStart;
    @BindView(R.id.tvEnd)
    TextView tvEnd;
    @BindView(R.id.llCustomTime)
    LinearLayout llCustomTime;

    /**
     * Chooses what the shared confirm dialog does. `judgePopWindowClick` sets it before
     * `showPromptDialog`, and the confirm listener compares it with the three codes below.
     */
    private int flag = 1;
    /**
     * The three operation codes must stay distinct, because the prompt text and the confirm action
     * are both chosen by equality against `flag`.
     */
    private int MINIMUM_PRICE_SHOW = 1;
    private int LOWER_SHELF = 2;
    private int DELETE_COMMODITY = 3;
    private CommodityAdapter adapter;
    private List<GoodsItemInfo> infoList;
    private GoodsQueryDTO dto;
    /**
     * Raw string-array entries, each holding an id in braces followed by a title;
     * `initAdObjectList` parses them into `adList`.
     */
    private String[] adObjectCatalog;//活动列表
    private String[] productStateCatalog;//状态
    private List<ItemSelectInfo> productStateList;//商品状态
    private List<ItemSelectInfo> adList;
    private ItemSelectPopWindow adObjectPop;
    private ItemSelectPopWindow productStatePop;
    private PromptDialog promptDialog;
    private CommodityOperatePopWindow operatePopWindow;
    private CommodityOperatePopWindow2 popWindow;
    /**
     * Set by `operateClick` before a popup opens. Every later operation, the requests and the
     * ADD_BATCH_SUCCESS handler read `infoList.get(selPos)`, so it must still index the same row.
     */
    private int selPos;//当前操作的商品下标
    /**
     * 1-based page sent to the server. `refreshInfos` resets it, load-more increments it, and a
     * failed later page decrements it.
     */
    private int page = 1;
    /**
     * Starts true, but `refreshSalesVolume` flips it before reloading, so the first tap on the
     * sales header requests descending order.
     */
    private boolean increase = true;//是否升序
    private boolean isSevriceProduct = false;//是否服务商商品管理
    /**
     * Null until the firm list loads or a firm is picked. It is passed as-is, even when null, to
     * the publish screen.
     */
    private FirmListInfo.PageDataBean firmInfo = null;//当前选中的公司
    private String ASC = "asc";//销量升序
    private String DESC = "desc";//销量降序
    /**
     * Two bounds from `DateUtils.getDate(3, ONLY_DAY)`. `refreshDate` requires both picked dates
     * to lie between `dates[0]` and `dates[1]`.
     */
    private String[] dates;//三个月内的时间
    /**
     * Index into `productStateList` that `requestUnCheck` selects. The state string array
     * therefore needs at least three entries.
     */
    private int unCheckStateIndex = 2;//待审核下标
    /**
     * Set by `requestUnCheck` so that building the state popup later does not also mark item 0 as
     * selected.
     */
    private boolean hadUnCheck;//是否已选择待审核
    private DatePickerDialogFragment datePickerDialogFragment;
    /**
     * Written just before `showDateDialog`; the date listener reads it when a date is chosen to
     * decide which field to fill.
     */
    private boolean start;//真为开始时间，假为结束时间
    /**
     * Chosen dates as "year-month-day" with no zero padding; an empty string means not chosen.
     */
    private String startDate = "";
    private String endDate = "";

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_commodity_manage);
    }

    @Override
    public void initView() {
        setTitle("商品管理");
        toolbar_subtitle.setVisibility(View.VISIBLE);
        toolbar_subtitle.setText("发布");

        // The single query object is created here and kept for the activity's lifetime. The firm
        // callback, the filters and paging all mutate it.
        dto = new GoodsQueryDTO();

        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar back button first closes an open custom-time panel, the same rule
                // `onBackPressed` keeps.
                if (llCustomTime.getVisibility() == View.VISIBLE) {
                    llCustomTime.setVisibility(View.GONE);
                } else {
                    finish();
                }
            }
        });

        etName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int agr, KeyEvent event) {
                // A non-empty field sets the name filter; an empty one clears it to "" so a
                // previous name does not stick.
                if (!empty(view)) {
                    dto.setGoodsName(etName.getText().toString());
                } else {
                    dto.setGoodsName("");
                }

                // A null event comes from the IME action button. For a hardware Enter, only action
                // 1 (`KeyEvent.ACTION_UP`) reloads, so one key press does not fetch twice.
                // Returning true consumes the action either way.
                if (event == null || event.getAction() == 1) {
                    refreshInfos();
                }
                return true;
            }
        });
    }

    @Override
    public void initLogic() {
        // Firm mode is on only when `checkSeriveType()` returns 3. In that mode the list is built
        // after the firm request succeeds; otherwise it is built immediately.
        isSevriceProduct = MyApplication.getInstance().checkSeriveType() == 3;

        if (isSevriceProduct) {
            FirmListDTO firmListDTO = new FirmListDTO();
            // On success the first firm becomes the filter and label, then the list is built. An
            // empty firm list returns early, leaving `infoList` null, so `refreshInfos` does
            // nothing until a firm is picked.
            ApiClient.requestJsonNetHandle(context, AppConfig.GetGoodsFirmList, "", firmListDTO, new ResultListener() {
                @Override
                public void onSuccess(String json, String desc) {
                    FirmListInfo firmListInfo = FastJsonUtil.getObject(json, FirmListInfo.class);
                    if (firmListInfo.getPageData() == null || firmListInfo.getPageData().isEmpty()) {
                        return;
                    }
                    firmInfo = firmListInfo.getPageData().get(0);
                    dto.setSuppierFirmId(firmInfo.getFirmId());
                    tvActivityType.setText(firmInfo.getFirmName());
                    initCommodityList();
                }

                @Override
                public void onFailure(String desc) {
                    toast(desc);
                }
            });
        } else {
            initCommodityList();
        }
        // Both filter lists are parsed at once, without waiting for the firm request, so the
        // popups and `requestUnCheck` can use them.
        initAdObjectList();
        initProductStateList();
        dates = DateUtils.getDate(3, DateUtils.DatePattern.ONLY_DAY);
    }

    //初始化商品列表
    private void initCommodityList() {
        // Can run more than once, for example after a firm is picked in `onActivityResult`. Each
        // call makes a fresh list and adapter and reattaches every listener.
        infoList = new ArrayList<>();
        adapter = new CommodityAdapter(infoList);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshInfos();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                enterGoodsDetail(position);
            }
        });

        adapter.setOperateClick(new CommodityAdapter.OperateClick() {
            @Override
            public void upperShelfClick(int pos) {
                // Batch lists open only for goods whose state is "3". A tap on any other state is
                // ignored.
                if (!empty(infoList.get(pos).getGoodsState()) && infoList.get(pos).getGoodsState().equals("3")) {
                    enterBatchNumList(pos, 0);
                }
            }

            @Override
            public void lowerShelfClick(int pos) {
                if (!empty(infoList.get(pos).getGoodsState()) && infoList.get(pos).getGoodsState().equals("3")) {
                    enterBatchNumList(pos, 1);
                }
            }

            @Override
            public void operateClick(int pos, View view) {
                // The row index is stored before the popup opens, because the popup callbacks
                // receive only the menu position.
                selPos = pos;
                showPopWindow(view);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances the page before fetching. `getGoodsList`'s failure branch steps it back
                // so a retry asks for the same page.
                page++;
                getGoodsList();
            }
        });
        adapter.bindToRecyclerView(mRecyclerView);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Guards against stacking another 10dp spacing decoration when `initCommodityList` runs
        // again on the same RecyclerView.
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(new SpaceDecoration(DensityUtils.dip2px(context, 10)));
        }
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The empty view appears while `infoList` has no items, including during the first fetch.
        adapter.setEmptyView(R.layout.view_empty_data);
        // Kicks off the first page load with the current `dto` filters.
        refreshInfos();
    }

    /**
     * The `flag` parameter (0 from the on-shelf tap, 1 from the off-shelf tap) shadows the field
     * and is only forwarded. Batch counts travel as strings.
     */
    private void enterBatchNumList(int pos, int flag) {
        Bundle bundle = new Bundle();
        bundle.putString("goodsId", infoList.get(pos).getGoodsId());
        bundle.putString("saleType", infoList.get(pos).getSaleType());
        bundle.putString("chargeUnit", infoList.get(pos).getChargeUnit());
        bundle.putString("goodsType", infoList.get(pos).getGoodsType());
        bundle.putInt("flag", flag);
        bundle.putString("onShelfNum", infoList.get(pos).getOnShelfBatchCount());
        bundle.putString("offShelfNum", infoList.get(pos).getOffShelfBatchCount());
        startActivity(BatchNumListActivity.class, bundle);
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // Bumps the selected row's on-shelf batch count locally instead of reloading. Empty or "0"
        // becomes "1", and "2" becomes "3". The count must be numeric text for `parseInt`. The
        // size check skips rows no longer in the list.
        if (eventCenter.getEventCode() == EventCode.ADD_BATCH_SUCCESS) {
            if (infoList.size() > selPos) {
                String onShelfBatchCount = infoList.get(selPos).getOnShelfBatchCount();
                if (empty(onShelfBatchCount) || onShelfBatchCount.equals("0")) {
                    infoList.get(selPos).setOnShelfBatchCount("1");
                } else {
                    infoList.get(selPos).setOnShelfBatchCount(String.valueOf(Integer.parseInt(onShelfBatchCount) + 1));
                }
            }
        } else if (eventCenter.getEventCode() == EventCode.GOODS_ADD_SUCCESS) {
            // After a new goods item is added, the list switches to the state at
            // `unCheckStateIndex`.
            requestUnCheck();
        } else if (eventCenter.getEventCode() == EventCode.GOODS_EDIT_SUCCESS) {
            refreshInfos();
        } else if (eventCenter.getEventCode() == EventCode.GOODS_EDIT_PHOTO_SUCCESS) {
            refreshInfos();
        } else if (eventCenter.getEventCode() == EventCode.DATA_REFRESH) {
            refreshInfos();
        }
    }

    /**
     * Selects the state at index 2, updates the popup if it exists, sets the label and the `dto`
     * state, then reloads. It needs `productStateList`, which `initLogic` builds.
     */
    private void requestUnCheck() {
        hadUnCheck = true;
        productStateList.get(unCheckStateIndex).setSelect(true);
        // Stops at the first other selected item, relying on at most one item being selected at a
        // time.
        for (int i = 0; i < productStateList.size(); i++) {
            if (i != unCheckStateIndex && productStateList.get(i).isSelect()) {
                productStateList.get(i).setSelect(false);
                break;
            }
        }
        if (productStatePop != null) {
            productStatePop.notifySel();
        }
        tvState.setText(productStateList.get(unCheckStateIndex).getTitle());
        dto.setGoodsState(productStateList.get(unCheckStateIndex).getId());
        refreshInfos();
    }

    //点击事件
    @OnClick({R.id.llActivityType, R.id.llState, R.id.llSalesVolume, R.id.toolbar_subtitle, R.id.llDate, 2131296913,
            2131296882, 2131297518, 2131297416, R.id.view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llActivityType:
                // In firm mode this header opens the firm picker with request code 11, passing the
                // current firm id so it can be preselected. The result returns through
                // `onActivityResult`.
                if (isSevriceProduct) {
                    Intent intent = new Intent(this, SelectFirmActivity.class);
                    if (firmInfo != null) {
                        intent.putExtra("firmId", firmInfo.getFirmId());
                    }
                    startActivityForResult(intent, 11);
                } else {
                    // Clears any highlighted header and hides the custom-time panel before showing
                    // the activity-type popup.
                    resetUI();
                    if (llCustomTime.getVisibility() == View.VISIBLE) {
                        llCustomTime.setVisibility(View.GONE);
                    }
                    showAdObjectCatalogPop();
                }
                break;
            case R.id.llState:
                resetUI();
                if (llCustomTime.getVisibility() == View.VISIBLE) {
                    llCustomTime.setVisibility(View.GONE);
                }
                showProductStatePop();
                break;
            case R.id.llSalesVolume:
                refreshSalesVolume();
                break;
            case R.id.toolbar_subtitle:
                Bundle b1 = new Bundle();
                // `firmInfo` may be null when not in firm mode or when no firm has loaded yet.
                b1.putSerializable("firmInfo", firmInfo);
                startActivity(IssueCommodityStepOneActivity.class, b1);
                break;
            case R.id.llDate:
                llCustomTime.setVisibility(View.VISIBLE);
                break;
            case 2131296913://开始时间
                // `start` must be set before the dialog opens, because the choose listener reads
                // it to decide which date to fill.
                start = true;
                showDateDialog();
                break;
            case 2131296882://结束时间
                start = false;
                showDateDialog();
                break;
            case 2131297518://重置
                // Clears only the pickers and labels. `dto` keeps its times until the confirm case
                // runs `refreshDate`.
                resetDate();
                break;
            case 2131297416://确定
                refreshDate();
                break;
            case R.id.view:
                llCustomTime.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 11 with result code 10001 replaces the firm. The list is then rebuilt,
        // which also reloads from page 1.
        if (requestCode == 11 && resultCode == 10001) {
            firmInfo = (FirmListInfo.PageDataBean) data.getSerializableExtra("firmInfo");
            dto.setSuppierFirmId(firmInfo.getFirmId());
            tvActivityType.setText(firmInfo.getFirmName());
            initCommodityList();
        }
    }

    @Override
    public void initBundle(Bundle bundle) {

    }

    /**
     * Validates the range in order: both empty clears the filter; exactly one empty, equal dates,
     * start after end, or end after today shows an error and keeps the panel open.
     */
    private void refreshDate() {
        if (empty(startDate) && empty(endDate)) {
            dto.setStartTime("");
            dto.setEndTime("");
        } else {
            // A single chosen date is rejected. Both dates are needed, or neither.
            if (empty(startDate) || empty(endDate)) {
                toastError("请选择时间");
                return;
            }
            // Equal start and end are rejected, so a one-day range cannot be queried.
            if (startDate.equals(endDate)) {
                toastError("开始时间不能等于结束时间");
                return;
            }
            if (DateUtils.whenGT(startDate, endDate)) {
                toastError("开始时间不能大于结束时间");
                return;
            }
            // Compares the end date with today's date in the same day-only pattern.
            if (DateUtils.whenGT(endDate, DateUtils.getNowDate(DateUtils.DatePattern.ONLY_DAY))){
                toastError("结束时间不能大于当前时间");
                return;
            }
        }
        // This check runs even after the both-empty branch. A false result returns with the panel
        // open. An exception is only printed, after which the panel closes and the list reloads
        // without new times being set.
        try {
            if (!DateUtils.yearMonthBetween(startDate, dates[0], dates[1], DateUtils.DatePattern.ONLY_DAY)) {
                toastError("请选择最近三个月的记录");
                return;
            }
            if (!DateUtils.yearMonthBetween(endDate, dates[0], dates[1], DateUtils.DatePattern.ONLY_DAY)) {
                toastError("请选择最近三个月的记录");
                return;
            }
            dto.setStartTime(startDate);
            dto.setEndTime(endDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        llCustomTime.setVisibility(View.GONE);
        refreshInfos();
    }

    //点击刷新销量
    private void refreshSalesVolume() {
        // The flag is flipped first, so the icon and the next request both use the new direction.
        increase = !increase;
        if (increase) {
            ivSalesVolume.setBackground(getResources().getDrawable(R.mipmap.img_increase));
        } else {
            ivSalesVolume.setBackground(getResources().getDrawable(R.mipmap.img_reduce));
        }
        refreshInfos();
    }

    //刷新
    private void refreshInfos() {
        // `infoList` is null until `initCommodityList` has run, for example while the firm request
        // is pending. In that case only the header colors are reset.
        resetUI();
        if (infoList == null) {
            return;
        }
        page = 1;
        // Clears and notifies before fetching so stale rows are not shown under the new filters
        // while the request runs.
        infoList.clear();
        adapter.notifyDataSetChanged();
        getGoodsList();
    }

    /**
     * A variant operation popup that also takes the show-price flag, built once and refreshed from
     * the current `selPos` row on each show.
     */
    private void showComPop(View view) {
        if (popWindow == null) {
            popWindow = new CommodityOperatePopWindow2(this);
            popWindow.setOnOperateClick(new CommodityOperatePopWindow2.OnOperateClick() {
                @Override
                public void operateClick(int operatePos) {
                    popWindow.dismiss();
                    judgePopWindowClick(operatePos);
                }
            });
        }
        popWindow.setIsCtrlSale(infoList.get(selPos).getIsCtrlSale());
        // An empty show-price value is passed as "" so the popup never receives null from this
        // branch.
        if (!empty(infoList.get(selPos).getIsShowPrice())) {
            popWindow.setIsShowPrice(infoList.get(selPos).getIsShowPrice());
        } else {
            popWindow.setIsShowPrice("");
        }
        popWindow.setState(infoList.get(selPos).getGoodsState());
        // `measure(0, 0)` uses unspecified specs, so the content size is known before
        // `showAsDropDown` places the popup.
        popWindow.getContentView().measure(0, 0);
        popWindow.showAsDropDown(view);
    }

    //显示操作栏
    private void showPopWindow(View view) {
        // Created once and reused. Only its state is refreshed from the selected row each time it
        // opens.
        if (operatePopWindow == null) {
            operatePopWindow = new CommodityOperatePopWindow(this);
            operatePopWindow.setOnOperateClick(new CommodityOperatePopWindow.OnOperateClick() {
                @Override
                public void operateClick(int operatePos) {
                    operatePopWindow.dismiss();
                    judgePopWindowClick(operatePos);
                }
            });
        }
        operatePopWindow.setIsCtrlSale(infoList.get(selPos).getIsCtrlSale());
        operatePopWindow.setState(infoList.get(selPos).getGoodsState());
        operatePopWindow.show(view);
    }

    //判断弹出框操作
    private void judgePopWindowClick(int operatePos) {
        // The menu position means different things per state. For state "3" with `isCtrlSale` "2":
        // 0 adds a batch, 1 confirms show-price, 2 edits photos, 3 takes the item off shelf. For
        // other "3" items: 0 adds a batch, 1 edits photos, 2 takes it off shelf. `goodsState` must
        // be non-null.
        String goodsState = infoList.get(selPos).getGoodsState();
        GoodsItemInfo info = infoList.get(selPos);
        if (goodsState.equals("3")) {//上架
            if (operatePos == 0) {//添加批号
                Bundle bundle = new Bundle();
                bundle.putString("goodsId", info.getGoodsId());
                bundle.putString("goodsType", info.getGoodsType());
                bundle.putString("saleType", info.getSaleType());
                bundle.putString("chargeUnit", info.getChargeUnit());
                startActivity(AddBatchNumActivity.class, bundle);
            } else if (operatePos == 1) {
                // An `isCtrlSale` that is empty or anything other than "2" gets the shorter menu.
                if (empty(info.getIsCtrlSale()) || !info.getIsCtrlSale().equals("2")) {//普通商品
                    enterEditGoodsPhoto(selPos);
                } else {//开启底价显示
                    flag = MINIMUM_PRICE_SHOW;
                    showPromptDialog();
                }
            } else if (operatePos == 2) {
                if (empty(info.getIsCtrlSale()) || !info.getIsCtrlSale().equals("2")) {//普通商品
                    flag = LOWER_SHELF;
                    showPromptDialog();
                } else {//编辑照片
                    enterEditGoodsPhoto(selPos);
                }
            } else if (operatePos == 3) {//下架
                flag = LOWER_SHELF;
                showPromptDialog();
            }
        } else if (goodsState.equals("5")) {
            if (operatePos == 0) {//编辑
                enterEditGoodsDetail(selPos);
            } else if (operatePos == 1) {//删除
                flag = DELETE_COMMODITY;
                showPromptDialog();
            }
        } else if (goodsState.equals("2")) {
            if (operatePos == 0) {//删除
                flag = DELETE_COMMODITY;
                showPromptDialog();
            } else if (operatePos == 1) {//删除
                flag = DELETE_COMMODITY;
                showPromptDialog();
            }
        } else if (goodsState.equals("4")) {//已下架
            if (operatePos == 0) {//编辑
                enterEditGoodsDetail(selPos);
            } else if (operatePos == 1) {//删除
                flag = DELETE_COMMODITY;
                showPromptDialog();
            }
        }
    }

    //进入编辑商品详情
    private void enterEditGoodsDetail(int selPos) {
        GoodsItemInfo info = infoList.get(selPos);
        String goodsType = info.getGoodsType();
        Bundle b2 = new Bundle();
        b2.putString("goodsCode", info.getGoodsCode());
        b2.putString("productType", goodsType);
        b2.putString("goodsId", info.getGoodsId());
        // `goodsType` "2" opens one edit screen and every other value opens the other. `goodsType`
        // must be non-null.
        Class target = goodsType.equals("2") ? IssueCommodityChineseMedicineActivity.class : IssueCommodityQuasiActivity.class;
        startActivity(target, b2);
    }

    //进入照片编辑页
    private void enterEditGoodsPhoto(int selPos) {
        GoodsItemInfo info = infoList.get(selPos);
        Bundle b2 = new Bundle();
        b2.putString("goodsCode", info.getGoodsCode());
        b2.putString("goodsId", info.getGoodsId());
        startActivity(CommodityPhotoActivity.class, b2);
    }

    //进入商品详情
    private void enterGoodsDetail(int position) {
        // Only states "3" and "5", after trimming whitespace, open the detail screen; every other
        // state shows a toast.
        if (infoList.get(position).getGoodsState().trim().equals("3") ||
                infoList.get(position).getGoodsState().trim().equals("5")) {
            startActivity(new Intent(context, WholesalersGoodsDetailActivity.class).
                    putExtra("GoodsId", infoList.get(position).getGoodsId())
                    .putExtra("goodsState", infoList.get(position).getGoodsState()));
        } else {
            toast("该商品无法查看详情");
        }
    }

    //显示提示框
    private void showPromptDialog() {
        // The dialog is built once. Its confirm listener reads `flag` at click time, so the action
        // always matches the prompt set just before `show`. Cancel does nothing.
        if (promptDialog == null) {
            promptDialog = new PromptDialog(context);
            promptDialog.setClickListener(new PromptDialog.OnDialogClickListener() {
                @Override
                public void OnConfirmClick(int position) {
                    promptDialog.dismiss();
                    if (flag == MINIMUM_PRICE_SHOW) {
                        requestGoodsShowPrice();
                    } else if (flag == LOWER_SHELF) {
                        requestGoodsOffShelf();
                    } else if (flag == DELETE_COMMODITY) {
                        requestGoodsDelete();
                    }
                }

                @Override
                public void OnCancelListener() {
                }
            });
        }
        if (flag == MINIMUM_PRICE_SHOW) {
            promptDialog.setPrompt("是否开启底价显示");
        } else if (flag == LOWER_SHELF) {
            promptDialog.setPrompt("是否确认下架，下架后批号信息将不再保存");
        } else if (flag == DELETE_COMMODITY) {
            promptDialog.setPrompt("是否确认删除该商品，删除后需重新添加上架审核，请谨慎操作");
        }
        promptDialog.show();
    }

    //获取商品列表
    private void getGoodsList() {
        // Sort direction and page are written into `dto` on every call, so a load-more keeps the
        // current filters and sort.
        if (increase) {
            dto.setSaleSort(ASC);
        } else {
            dto.setSaleSort(DESC);
        }
        dto.setCurrentPage(String.valueOf(page));
        ApiClient.requestJsonNetHandle(context, AppConfig.getGoodsList, "", dto, new ResultListener() {
            @Override
            public void onSuccess(String json, String desc) {
                // When the response is empty or unparsable, `totalPage` stays 0, so `page >=
                // totalPage` ends loading. With `totalPage` 3, page 2 completes and allows more,
                // while page 3 ends.
                mSwipeRefreshLayout.setRefreshing(false);
                int totalPage = 0;
                if (!empty(json)) {
                    GoodsSearchResultInfo resultInfo = FastJsonUtil.getObject(json, GoodsSearchResultInfo.class);
                    if (resultInfo != null && resultInfo.getPageData() != null
                            && resultInfo.getPageData().size() > 0) {
                        infoList.addAll(resultInfo.getPageData());
                    }
                    if (resultInfo != null) {
                        totalPage = resultInfo.getTotalPage();
                    }
                }

                if (page >= totalPage) {
                    adapter.loadMoreEnd(true);
                } else {
                    adapter.loadMoreComplete();
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String desc) {
                // A failed later page is rolled back and marked retryable. A failed first page
                // only stops the refresh spinner and shows the error.
                if (page > 1) {
                    page--;
                    adapter.loadMoreFail();
                }
                mSwipeRefreshLayout.setRefreshing(false);
                adapter.notifyDataSetChanged();
                toastError(desc);
            }
        });
    }

    private void initAdObjectList() {
        adList = new ArrayList<>();
        adObjectCatalog = context.getResources().getStringArray(R.array.ad_object_catalog);
        for (int i = 0; i < adObjectCatalog.length; i++) {
            String ad = adObjectCatalog[i];
            // Each entry looks like "{7}Sale": the title is the text after the first "}" ("Sale"),
            // and the id is taken from "{" to "}" with the braces stripped ("7"). An entry without
            // both braces makes `substring` throw.
            String title = ad.substring(ad.indexOf("}") + 1, ad.length());
            String id = ad.substring(ad.indexOf("{"), ad.indexOf("}"));
            id = id.replace("{", "");
            id = id.replace("}", "");
            adList.add(new ItemSelectInfo(id, title, false));
        }
    }

    //显示活动类型选择
    private void showAdObjectCatalogPop() {
        tvActivityType.setTextColor(getResources().getColor(R.color.colorTheme));
        ivActivityType.setBackground(getResources().getDrawable(R.mipmap.img_to_top_line_blue));
        if (adObjectPop == null) {
            // The first item is marked selected only when the popup is first built, matching the
            // generic header label.
            adList.get(0).setSelect(true);
            adObjectPop = new ItemSelectPopWindow(context, adList);
            adObjectPop.setOnItemClick(new ItemSelectPopWindow.OnItemClick() {
                @Override
                public void operateClick(int pos) {
                    adObjectPop.dismiss();
                    // Tapping the current choice just closes the popup, so no reload is made.
                    if (adList.get(pos).isSelect()) {
                        return;
                    }
                    // Reaching here means the item was unselected, so this always sets it to
                    // selected. The loop then clears the single previous choice.
                    adList.get(pos).setSelect(!adList.get(pos).isSelect());
                    for (int i = 0; i < adList.size(); i++) {
                        if (i != pos && adList.get(i).isSelect()) {
                            adList.get(i).setSelect(false);
                            break;
                        }
                    }
                    adObjectPop.notifySel();
                    String adObjectCat = adObjectCatalog[pos];
                    dto.setAdObjectType(adList.get(pos).getId());
                    // Item 0 restores the generic header label but still writes its own id into
                    // `dto`.
                    if (pos == 0) {
                        tvActivityType.setText("活动类型");
                    } else {
                        tvActivityType.setText(adList.get(pos).getTitle());
                    }
                    refreshInfos();
                }
            });
            // Dismissing the popup in any way restores the header's normal color and arrow.
            adObjectPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    tvActivityType.setTextColor(getResources().getColor(R.color.black_deep));
                    ivActivityType.setBackground(getResources().getDrawable(R.mipmap.img_to_bottom_black));
                }
            });
        }
        // `notifySel` refreshes the popup before each show so selection changes made elsewhere
        // appear.
        adObjectPop.notifySel();
        adObjectPop.showAsDropDown(llSelect);
    }

    private void initProductStateList() {
        productStateList = new ArrayList<>();
        productStateCatalog = context.getResources().getStringArray(R.array.product_state_catalog);
        for (int i = 0; i < productStateCatalog.length; i++) {
            String ps = productStateCatalog[i];
            String title = ps.substring(ps.indexOf("}") + 1, ps.length());
            String id = ps.substring(ps.indexOf("{"), ps.indexOf("}"));
            id = id.replace("{", "");
            id = id.replace("}", "");
            productStateList.add(new ItemSelectInfo(id, title, false));
        }
    }

    //显示商品状态选择
    private void showProductStatePop() {
        tvState.setTextColor(getResources().getColor(R.color.colorTheme));
        ivState.setBackground(getResources().getDrawable(R.mipmap.img_to_top_line_blue));
        if (productStatePop == null) {
            // Skipped after `requestUnCheck`, which has already selected index 2, so two items are
            // never selected at once.
            if (!hadUnCheck) {
                productStateList.get(0).setSelect(true);
            }
            productStatePop = new ItemSelectPopWindow(context, productStateList);
            productStatePop.setOnItemClick(new ItemSelectPopWindow.OnItemClick() {
                @Override
                public void operateClick(int pos) {
                    productStatePop.dismiss();
                    if (productStateList.get(pos).isSelect()) {
                        return;
                    }
                    productStateList.get(pos).setSelect(!productStateList.get(pos).isSelect());
                    for (int i = 0; i < productStateList.size(); i++) {
                        if (i != pos && productStateList.get(i).isSelect()) {
                            productStateList.get(i).setSelect(false);
                            break;
                        }
                    }
                    productStatePop.notifySel();
                    // Same single-selection update as the activity popup, applied to the
                    // goods-state filter.
                    if (pos == 0) {
                        tvState.setText("状态");
                    } else {
                        tvState.setText(productStateList.get(pos).getTitle());
                    }
                    dto.setGoodsState(productStateList.get(pos).getId());
                    refreshInfos();
                }
            });
            productStatePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    tvState.setTextColor(getResources().getColor(R.color.black_deep));
                    ivState.setBackground(getResources().getDrawable(R.mipmap.img_to_bottom_black));
                }
            });
        }
        productStatePop.notifySel();
        productStatePop.showAsDropDown(llSelect);
    }

    //开启商品底价显示
    private void requestGoodsShowPrice() {
        // On success only the local `isShowPrice` of the selected row becomes "2"; the list is not
        // reloaded.
        ShowPirceDTO showPirceDTO = new ShowPirceDTO();
        showPirceDTO.setFirmId(infoList.get(selPos).getSuppierFirmId());
        showPirceDTO.setGoodsId(infoList.get(selPos).getGoodsId());
        ApiClient.requestJsonNetHandle(context, AppConfig.requestGoodsShowPrice, "开启中...", showPirceDTO, new ResultListener() {
            @Override
            public void onSuccess(String json, String desc) {
                infoList.get(selPos).setIsShowPrice("2");
                toast("开启成功");
            }

            @Override
            public void onFailure(String desc) {
                toastError(desc);
            }
        });
    }

    //关闭商品底价显示
    private void requestGoodsClosePrice() {
        // Sends the same payload as `requestGoodsShowPrice` to a different endpoint. Success only
        // shows a toast and leaves the row unchanged.
        ShowPirceDTO showPirceDTO = new ShowPirceDTO();
        showPirceDTO.setFirmId(infoList.get(selPos).getSuppierFirmId());
        showPirceDTO.setGoodsId(infoList.get(selPos).getGoodsId());
        ApiClient.requestJsonNetHandle(context, AppConfig.requestGoodsClosePrice, "开启中...", showPirceDTO, new ResultListener() {
            @Override
            public void onSuccess(String json, String desc) {
                toast("关闭成功");
            }

            @Override
            public void onFailure(String desc) {
                toastError(desc);
            }
        });
    }

    //上架
    private void requestGoodsOnShelf() {
        // Posts just the selected goods id, then reloads from page 1 on success.
        Map<String, Object> map = new HashMap();
        map.put("goodsId", infoList.get(selPos).getGoodsId());
        ApiClient.requestPostNetHandle(context, AppConfig.requestGoodsOnShelf, "上架中...", map, new ResultListener() {
            @Override
            public void onSuccess(String json, String desc) {
                refreshInfos();
            }

            @Override
            public void onFailure(String desc) {
                toastError(desc);
            }
        });
    }

    //下架
    private void requestGoodsOffShelf() {
        // Posts the selected goods id; success reloads the list so the row shows its new state.
        Map<String, Object> map = new HashMap();
        map.put("goodsId", infoList.get(selPos).getGoodsId());
        ApiClient.requestPostNetHandle(context, AppConfig.requestGoodsOffShelf, "下架中...", map, new ResultListener() {
            @Override
            public void onSuccess(String json, String desc) {
                refreshInfos();
            }

            @Override
            public void onFailure(String desc) {
                toastError(desc);
            }
        });
    }

    //删除
    private void requestGoodsDelete() {
        // Posts the selected goods id; success reloads so the deleted row disappears.
        Map<String, Object> map = new HashMap();
        map.put("goodsId", infoList.get(selPos).getGoodsId());
        ApiClient.requestPostNetHandle(context, AppConfig.requestGoodsDelete, "删除中...", map, new ResultListener() {
            @Override
            public void onSuccess(String json, String desc) {
                refreshInfos();
            }

            @Override
            public void onFailure(String desc) {
                toastError(desc);
            }
        });
    }

    //选择日期
    private void showDateDialog() {
        // Built once. Its listener formats the date without padding, so month 3 and day 5 end in
        // "-3-5", and it writes start or end according to `start`.
        if (datePickerDialogFragment == null) {
            datePickerDialogFragment = new DatePickerDialogFragment();
            datePickerDialogFragment.setOnDateChooseListener(new DatePickerDialogFragment.OnDateChooseListener() {
                @Override
                public void onDateChoose(int year, int month, int day) {
                    if (start) {
                        startDate = year + "-" + month + "-" + day;
                        tvStart.setText(startDate);
                    } else {
                        endDate = year + "-" + month + "-" + day;
                        tvEnd.setText(endDate);
                    }
                }
            });
        }
        // Reopening preselects the earlier choice by splitting the stored text on "-" into year,
        // month and day.
        if (start) {
            if (!empty(startDate)) {
                String[] ss = startDate.split("-");
                datePickerDialogFragment.setSelectedDate(Integer.parseInt(ss[0]), Integer.parseInt(ss[1]), Integer.parseInt(ss[2]));
            }
        } else {
            if (!empty(endDate)) {
                String[] ss = endDate.split("-");
                datePickerDialogFragment.setSelectedDate(Integer.parseInt(ss[0]), Integer.parseInt(ss[1]), Integer.parseInt(ss[2]));
            }
        }
        datePickerDialogFragment.show(getFragmentManager(), "DatePickerDialogFragment");
    }

    /**
     * Clears both pickers back to the placeholder text without touching `dto`.
     */
    private void resetDate() {
        startDate = "";
        endDate = "";
        tvStart.setText("请选择");
        tvEnd.setText("请选择");
    }

    @Override
    public void onBackPressed() {
        // Back first closes the custom-time panel and resets the headers; otherwise it leaves the
        // screen.
        if (llCustomTime.getVisibility() == View.VISIBLE) {
            llCustomTime.setVisibility(View.GONE);
            resetUI();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Returns both filter headers to the normal color and down arrow, undoing the highlight set
     * when a popup opens.
     */
    private void resetUI() {
        tvActivityType.setTextColor(getResources().getColor(R.color.black_deep));
        tvState.setTextColor(getResources().getColor(R.color.black_deep));
        ivActivityType.setBackground(getResources().getDrawable(R.mipmap.img_to_bottom_black));
        ivState.setBackground(getResources().getDrawable(R.mipmap.img_to_bottom_black));
    }
}
