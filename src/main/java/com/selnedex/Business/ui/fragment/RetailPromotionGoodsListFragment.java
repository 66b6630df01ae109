/*
 * Lists goods for a retail promotion from one of two endpoints chosen by flag, with name search,
 * pull-to-refresh and paging. refreshInfos resets page and the list, copies the search text into
 * the shared RetailPromotionGoodsDTO and calls getGoodsList, which appends each page and decides
 * whether load-more continues. Tapping a row's operate control posts an add or remove event over
 * EventBus carrying flag, position and the item. goodsIds holds the comma-joined selected ids; the
 * adapter shares it to show selection state, and setGoodsIds can replace it from outside. The back
 * key closes the custom time panel when that panel is open.
 */
package com.selnedex.Business.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selnedex.Business.R;
import com.selnedex.Business.adapter.RetailPromotionCommodityAdapter;
import com.selnedex.Business.adapter.decoration.SpaceDecoration;
import com.selnedex.Business.base.BaseFragment;
import com.selnedex.Business.entity.EventCenter;
import com.selnedex.Business.entity.RetailGoodsItemInfo;
import com.selnedex.Business.entity.RetailSearchResultInfo;
import com.selnedex.Business.http.ApiClient;
import com.selnedex.Business.http.AppConfig;
import com.selnedex.Business.http.EventCode;
import com.selnedex.Business.http.ResultListener;
import com.selnedex.Business.uploadVo.RetailPromotionGoodsDTO;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.DensityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

//营销活动商品列表
public class RetailPromotionGoodsListFragment extends BaseFragment {

    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.ivClose)
    ImageView ivClose;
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
    @BindView(R.id.ivSalesVolume)
    ImageView ivSalesVolume;
    @BindView(R.id.llSelect)
    LinearLayout llSelect;
    @BindView(R.id.tvStart)
    TextView tvStart;
    @BindView(R.id.tvEnd)
    TextView tvEnd;
    @BindView(R.id.llCustomTime)
    LinearLayout llCustomTime;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * The adapter is built over this list: pages are appended to it, and refreshInfos clears it
     * before page 1 is loaded.
     */
    private List<RetailGoodsItemInfo> infoList;
    //适配器
    private RetailPromotionCommodityAdapter commodityAdapter;
    //商品类型（0为医疗）
    private int flag = -1;
    //传值
    private RetailPromotionGoodsDTO dto;
    /**
     * flag comes from the bundle. A bundle without a "flag" key gives 0, which selects the
     * retailGetPromotionMedical endpoint; the default of -1 selects the other one.
     */
    @Override
    public void initBundle(Bundle bundle) {
        if (bundle != null) {
            flag = bundle.getInt("flag");
            List selInfos = (List) bundle.getSerializable("selInfos");

        }
    }

    @Override
    public void initView() {
        // dto must exist before the first search, because refreshInfos writes the search name into
        // it.
        llSelect.setVisibility(View.GONE);
        dto = new RetailPromotionGoodsDTO();

        etName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Hardware keys report both down and up, so searching only on ACTION_UP runs the
                // search once. IME action buttons pass a null event and search as well. The action
                // is always consumed.
                if (keyEvent == null || keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    refreshInfos();
                }
                return true;
            }
        });
        //编辑监听
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon shows only while the field holds text.
                if (isEmpty(etName)) {
                    ivClose.setVisibility(View.GONE);
                } else {
                    ivClose.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    //选择的商品id
    private String goodsIds = "";

    /**
     * Replaces the whole selection string and hands it to the adapter. A position of -1 means no
     * single row is redrawn. The null checks let this run before initLogic has created the
     * adapter.
     */
    public void setGoodsIds(String goodsIds, int position) {
        this.goodsIds = goodsIds;
        if (commodityAdapter != null) commodityAdapter.setGoodsIds(goodsIds);
        if (commodityAdapter != null && position != -1) commodityAdapter.notifyItemChanged(position);
    }

    @Override
    public void initLogic() {
        initCommodityList();
    }

    private void initCommodityList() {
        infoList = new ArrayList<>();
        commodityAdapter = new RetailPromotionCommodityAdapter(infoList, 0);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new SpaceDecoration(DensityUtils.dip2px(context, 10.0F)));
        mRecyclerView.setAdapter(commodityAdapter);
        // Binding gives the adapter its RecyclerView, which the empty view set on the next lines
        // is inflated into.
        commodityAdapter.bindToRecyclerView(mRecyclerView);
        commodityAdapter.setEmptyView(R.layout.view_empty_data);
        commodityAdapter.notifyDataSetChanged();
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshInfos();
            }
        });
        commodityAdapter.setOperateClick(new RetailPromotionCommodityAdapter.OperateClick() {
            @Override
            public void operateClick(int position, View view) {
                // The event payload carries the goods type, the row position and the row's item,
                // so a receiver can tell which list and row the change came from.
                Map<String, Object> map = new HashMap<>();
                map.put("flag", flag);
                map.put("position", position);
                map.put("info", infoList.get(position));
                // goodsIds is a comma-joined string, and membership is tested against whole ids.
                // Removal only posts an event. goodsIds itself shrinks only when a caller passes a
                // new string through setGoodsIds.
                if (!("," + goodsIds + ",").contains("," + infoList.get(position).getGoodsId() + ",")) {
                    EventBus.getDefault().post(new EventCenter<Map<String, Object>>(EventCode.RETAIL_PROMOTION_ADD_GOODS, map));
                    // Ids are appended with a leading comma. Example: "" becomes ",12" and then
                    // ",12,15", and the wrapped form ",,12,15," still contains ",12," and ",15,".
                    goodsIds = goodsIds + "," + infoList.get(position).getGoodsId();
                } else {
                    EventBus.getDefault().post(new EventCenter<Map<String, Object>>(EventCode.RETAIL_PROMOTION_REMOVE_GOODS, map));
                }
                commodityAdapter.setGoodsIds(goodsIds);
                commodityAdapter.notifyItemChanged(position);
            }
        });
        // Applies the current selection before the first page arrives, so rows show as selected
        // from their first draw.
        commodityAdapter.setGoodsIds(goodsIds);
        // Load-more increments page before requesting; onFailure rolls it back so the same page
        // can be retried.
        commodityAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                getGoodsList();
            }
        });
        // Runs the first load through the same path as pull-to-refresh.
        refreshInfos();
    }

    //移除选择
    private void selRemoveGood(int position) {
        RetailGoodsItemInfo info = infoList.get(position);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_retail_goods;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    /**
     * Only the ivClose id is handled; clicks from any other listed view do nothing.
     */
    @OnClick({2131296729, 2131296858, 2131296914, 2131296906, 2131296876, 2131296913, 2131296882, 2131297416, 2131297518})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ivClose) {
            // Clearing the text also fires afterTextChanged, which hides the icon; no new search
            // runs until the user searches or refreshes.
            etName.setText("");
            ivClose.setVisibility(View.GONE);
        }
    }

    /**
     * page is shared by refresh, which sets it to 1, and load-more, which increments it.
     */
    private int page = 1;
    private void getGoodsList() {
        dto.setCurrentPage(page);
        // flag 0 picks the retailGetPromotionMedical URL, and any other value picks
        // retailGetPromotionNonMedical.
        String url = flag == 0 ? AppConfig.retailGetPromotionMedical : AppConfig.retailGetPromotionNonMedical;
        ApiClient.requestJsonNetHandle(context, url, "加载中...", dto, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                mSwipeRefreshLayout.setRefreshing(false);
                // maxPage stays 0 when data is empty or unparsable, so the check below ends
                // load-more. Example: with totalPage 3, page 1 calls loadMoreComplete and page 3
                // calls loadMoreEnd.
                int maxPage = 0;
                if (!isEmpty(data)) {
                    RetailSearchResultInfo info = FastJsonUtil.getObject(data, RetailSearchResultInfo.class);
                    if (info != null && info.getPageData() != null && info.getPageData().size() > 0) {
                        infoList.addAll(info.getPageData());
                    }
                    if (info != null) {
                        maxPage = info.getTotalPage();
                    }
                }
                if (page >= maxPage) {
                    commodityAdapter.loadMoreEnd(true);
                } else {
                    commodityAdapter.loadMoreComplete();
                }
                commodityAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String msg) {
                // Stepping back lets the next load-more retry the failed page. Page 1 is never
                // lowered below 1.
                if (page > 1) {
                    page--;
                }
                mSwipeRefreshLayout.setRefreshing(false);
                commodityAdapter.loadMoreFail();
                commodityAdapter.notifyDataSetChanged();
                toastError(msg);
            }
        });
    }

    /**
     * Clears the list and redraws it before the request, so rows from the old search are gone
     * while the new one loads.
     */
    private void refreshInfos() {
        resetUI();
        page = 1;
        infoList.clear();
        commodityAdapter.notifyDataSetChanged();
        // An empty field is sent as "" so that an earlier search term does not stay in the reused
        // dto.
        if (isEmpty(etName)) {
            dto.setSearchName("");
        } else {
            dto.setSearchName(etName.getText().toString());
        }
        getGoodsList();
    }

    //重置界面
    private void resetUI() {
        // Restores the activity-type and state filter headers to black text with downward arrows.
        tvActivityType.setTextColor(getResources().getColor(R.color.black_deep));
        tvState.setTextColor(getResources().getColor(R.color.black_deep));
        ivActivityType.setBackground(getResources().getDrawable(R.mipmap.img_to_bottom_black));
        ivState.setBackground(getResources().getDrawable(R.mipmap.img_to_bottom_black));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The root view must be focusable and hold focus to receive key events. The listener is
        // installed again on every resume.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Only the down event of the back key is checked. When the custom time panel is
                // visible, it is hidden and the key is consumed; otherwise false lets the host
                // handle back normally.
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    //自定义时间
                    if (llCustomTime.getVisibility() == View.VISIBLE) {
                        llCustomTime.setVisibility(View.GONE);
                        resetUI();
                        return true;
                    }
                    return false;
                }
                return false;
            }
        });
    }
}
