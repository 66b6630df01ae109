/*
 * Shows a paged list of retail goods that can be filtered by name, activity type, goods state and
 * publish date range and sorted by sales, and lets the user act on a single item. Every filter
 * change goes through refreshInfos, which clears the list, resets page to 1, copies the name into
 * the shared query object dto and calls getGoodsList, while load-more only increments page so
 * results append. The flag from the arguments picks one of two endpoint sets (0 versus anything
 * else) and is also handed to the adapter. Item actions store the tapped index in selPos, which
 * the popup, dialogs and requests read later, and each successful change reloads from page one.
 */
package com.selnedex.Business.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selnedex.Business.R;
import com.selnedex.Business.adapter.RetailCommodityAdapter;
import com.selnedex.Business.adapter.decoration.SpaceDecoration;
import com.selnedex.Business.base.BaseFragment;
import com.selnedex.Business.date.DatePickerDialogFragment;
import com.selnedex.Business.entity.EventCenter;
import com.selnedex.Business.entity.ItemSelectInfo;
import com.selnedex.Business.entity.RetailGoodsItemInfo;
import com.selnedex.Business.entity.RetailSearchResultInfo;
import com.selnedex.Business.http.ApiClient;
import com.selnedex.Business.http.AppConfig;
import com.selnedex.Business.http.ResultListener;
import com.selnedex.Business.ui.activity.RetailGoodsDetailActivity;
import com.selnedex.Business.ui.dialog.PromptDialog;
import com.selnedex.Business.ui.dialog.RetailEditGoodsPriceDialog;
import com.selnedex.Business.ui.popwindow.CommodityOperatePopWindow2;
import com.selnedex.Business.ui.popwindow.ItemSelectPopWindow;
import com.selnedex.Business.uploadVo.RetailGoodsPriceDTO;
import com.selnedex.Business.uploadVo.RetailGoodsQueryDTO;
import com.selnedex.Business.utils.DateUtils;
import com.selnedex.Business.utils.StringUtil;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.DensityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品
 */
public class RetailGoodsListFragment extends BaseFragment {
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.ivClose)
    ImageView ivClose;

    @BindView(R.id.llActivityType)
    LinearLayout llActivityType;
    @BindView(R.id.tvActivityType)
    TextView tvActivityType;
    @BindView(R.id.ivActivityType)
    ImageView ivActivityType;

    @BindView(R.id.llState)
    LinearLayout llState;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.ivState)
    ImageView ivState;

    @BindView(R.id.ivSalesVolume)
    ImageView ivSalesVolume;


    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private RetailCommodityAdapter adapter;

    /**
     * Stays -1 when no arguments arrive; any value other than 0 selects the second endpoint of
     * each pair below.
     */
    private int flag = -1;
    /**
     * One-based page number sent as currentPage; raised before a load-more request and lowered
     * again if that request fails.
     */
    private int page = 1;
    /**
     * Flipped before each sales-sort refresh, so the first tap after opening turns it false and
     * requests descending order.
     */
    private boolean increase = true;

    /**
     * One query object reused by every list request, so a filter set earlier (activity type,
     * state, dates) stays in force until it is overwritten.
     */
    private RetailGoodsQueryDTO dto;

    /**
     * The list given to the adapter; the code changes it in place and then notifies the adapter
     * instead of handing it a new list.
     */
    private List<RetailGoodsItemInfo> infoList;

    private CommodityOperatePopWindow2 popWindow;

    /**
     * Index into infoList of the last tapped item; every item action reads it when the action
     * runs, not when the menu was opened.
     */
    private int selPos;

    private PromptDialog promptDialog;
    private RetailEditGoodsPriceDialog priceDialog;

    /**
     * Set just before showPromptDialog; it picks both the prompt text and the request that
     * confirming sends.
     */
    private int operateFlag=-1;
    private int DETAIL_FLAG = 1;
    private int PRICE_FLAG = 2;
    private int LOWER_SHELF_FLAG=3;
    private int UPPER_SHELF_FLAG=4;
    private int DELETE_FLAG=5;

    private List<ItemSelectInfo> adList;
    /**
     * Raw string-array entries in the form "{id}name", parsed into adList by initAdObjectList.
     */
    private String[] adObjectCatalog;

    private ItemSelectPopWindow adObjectPop;

    private List<ItemSelectInfo> productStateList;
    private String[] productStateCatalog;
    private ItemSelectPopWindow productStatePop;


    @BindView(R.id.llSelect)
    LinearLayout llSelect;


    @BindView(R.id.llCustomTime)
    LinearLayout llCustomTime;

    @BindView(R.id.tvStart)
    TextView tvStart;
    @BindView(R.id.tvEnd)
    TextView tvEnd;

    /**
     * An empty string means that end of the range has not been chosen; the picker fills these in
     * as hyphen-joined year, month and day.
     */
    private String startDate = "";
    private String endDate = "";

    private DatePickerDialogFragment datePickerDialogFragment;

    /**
     * Filled by DateUtils.getDate(3, ONLY_DAY); entries 0 and 1 are the bounds that refreshDate
     * checks both chosen dates against.
     */
    private String[] dates;
    /**
     * Tells the shared date picker whether the next choice goes to the start or the end of the
     * range.
     */
    private boolean start;

    /**
     * Values sent as salesSort, chosen by the increase flag.
     */
    private String ASC = "asc";
    private String DESC = "desc";



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_retail_goods;
    }

    @Override
    public void initBundle(Bundle bundle) {
        // Bundle.getInt returns 0 when the key is missing, so a bundle without "flag" selects the
        // first endpoint set rather than keeping -1.
        if (bundle != null) {
            flag = bundle.getInt("flag");
        }
    }

    @Override
    public void initView() {
        // refreshInfos and every filter write into this object, so it must exist before
        // initCommodityList issues the first request.
        dto = new RetailGoodsQueryDTO();

        etName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A key-up event, or an editor action that comes with a null event, starts a
                // search. Every action is consumed either way.
                if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                    refreshInfos();
                }
                return true;
            }
        });
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while the field holds text; tapping it empties the
                // field without starting a search.
                if (isEmpty(etName)) {
                    ivClose.setVisibility(View.GONE);
                } else {
                    ivClose.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void initLogic() {
        // The commodity list setup ends by loading page one; the two catalog lists are only parsed
        // here and turned into popups later on first use.
        initCommodityList();
        initAdObjectList();
        initProductStateList();
        // Computed once here, so the allowed date window is fixed for the life of this fragment.
        dates=DateUtils.getDate(3, DateUtils.DatePattern.ONLY_DAY);
    }

    private void initCommodityList() {
        infoList = new ArrayList<>();
        adapter = new RetailCommodityAdapter(infoList, flag);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new SpaceDecoration(DensityUtils.dip2px(context, 10)));
        mRecyclerView.setAdapter(adapter);
        // Binding the adapter to the RecyclerView lets setEmptyView inflate its layout id against
        // that view.
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.setEmptyView(R.layout.view_empty_data);
        adapter.notifyDataSetChanged();
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshInfos();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Recorded even though the detail is opened right away, keeping selPos consistent
                // with the last tapped item.
                selPos=position;
                enterGoodsDetail(selPos);
            }
        });
        adapter.setOperateClick(new RetailCommodityAdapter.OperateClick() {
            @Override
            public void operateClick(int pos, View view) {
                selPos = pos;
                showComPop(view);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request; onFailure rolls it back so the next
                // attempt asks for the same page.
                page++;
                getGoodsList();
            }
        });
        // Initial load with no filters except the default sort and whatever the query object
        // already holds.
        refreshInfos();
    }

    private void showComPop(View view) {
        // The popup and its listener are built once and reused for every item.
        if (popWindow == null) {
            popWindow = new CommodityOperatePopWindow2(getActivity());
            popWindow.setOnOperateClick(new CommodityOperatePopWindow2.OnOperateClick() {
                @Override
                public void operateClick(int pos) {
                    popWindow.dismiss();
                    judgePopWindowClick(pos);
                }
            });
        }
        // The option set depends on the item's goods state, so it is refreshed for the tapped item
        // on each showing.
        popWindow.setState(infoList.get(selPos).getGoodsState());
        popWindow.showAsDropDown(view);
    }

    /**
     * Maps a popup option index to an action according to the selected item's state code; the same
     * index means different things per state. For example, with state "3" index 0 asks to take the
     * item off the shelf and index 1 opens the price dialog, while with state "5" index 0 asks to
     * put it on the shelf and index 1 asks to delete it. Any other state or index does nothing.
     */
    private void judgePopWindowClick(int operatePos) {
        String goodsState=infoList.get(selPos).getGoodsState();
        if(goodsState.equals("1")){
            if(operatePos==0){
                enterGoodsDetail(selPos);
            }else if (operatePos == 1) {
                    operateFlag=DELETE_FLAG;
                    showPromptDialog();
            }
        }else if(goodsState.equals("2")){
            if(operatePos==0){
                enterGoodsDetail(selPos);
            }
        }else if(goodsState.equals("3")){
            if(operatePos==0){
                operateFlag=LOWER_SHELF_FLAG;
                showPromptDialog();
            } else if(operatePos==1){
                showPriceDialog();
            }
        }else if(goodsState.equals("5")){
            if(operatePos==0){
                operateFlag=UPPER_SHELF_FLAG;
                showPromptDialog();
            }else if(operatePos==1){
                operateFlag=DELETE_FLAG;
                showPromptDialog();
            }
        }else if(goodsState.equals("4")||goodsState.equals("6")||goodsState.equals("7")){
            if(operatePos==0){
                operateFlag=DELETE_FLAG;
                showPromptDialog();
            }

        }
    }

    private void enterGoodsDetail(int pos) {
        // Passes only the goods id; the detail screen receives no other item data from here.
        startActivity(new Intent(context, RetailGoodsDetailActivity.class)
                .putExtra("goodsId", infoList.get(pos).getGoodsId()));
    }

    private void showPromptDialog() {
        // Created once; the listener reads operateFlag at confirm time, so the flag set just
        // before show decides which request is sent.
        if (promptDialog == null) {
            promptDialog = new PromptDialog(context);
            promptDialog.setClickListener(new PromptDialog.OnDialogClickListener() {
                @Override
                public void OnConfirmClick(int position) {
                    promptDialog.dismiss();
                    // Only the on-shelf, off-shelf and delete flags lead to a request; any other
                    // value just closes the dialog.
                    if(operateFlag==UPPER_SHELF_FLAG){
                        requestGoodsOnShelf();
                    }else if(operateFlag==LOWER_SHELF_FLAG){
                        requestGoodsOffShelf();
                    }else if(operateFlag==DELETE_FLAG){
                        requestGoodsDelete();
                    }
                }

                @Override
                public void OnCancelListener() {

                }
            });
        }
        // The dialog is shared by three actions, so its prompt text is reset on every showing.
        if(operateFlag==UPPER_SHELF_FLAG){
            promptDialog.setPrompt("是否确认上架该商品");
        }else if(operateFlag==LOWER_SHELF_FLAG){
            promptDialog.setPrompt("是否确认下架该商品");
        }else if(operateFlag==DELETE_FLAG){
            promptDialog.setPrompt("是否确认删除该商品");
        }
        promptDialog.show();
    }

    private void showPriceDialog() {
        // Built once and reused; confirming passes the entered sell price, market price and stock
        // straight to retailGoodsEditPrice.
        if (priceDialog == null) {
            priceDialog = new RetailEditGoodsPriceDialog(context);
            priceDialog.setClickListener(new RetailEditGoodsPriceDialog.OnDialogClickListener() {
                @Override
                public void OnConfirmClick(String shop, String market,String stock) {
                    priceDialog.dismiss();
                    retailGoodsEditPrice(shop, market,stock);
                }

                @Override
                public void OnCancelListener() {

                }
            });
        }
        // Prefills the stock limit and both current prices from the selected item; the market
        // price is passed first, then the sell price.
        priceDialog.setMaxStock(infoList.get(selPos).getStock());
        priceDialog.setPrices(infoList.get(selPos).getMarketPrice(),infoList.get(selPos).getSellPrice());
        // Avoids calling show on a dialog that is already on screen.
        if (!priceDialog.isShowing()) {
            priceDialog.show();
        }
    }

    /**
     * Besides the named views, four views are bound by raw integer ids; the switch sends two of
     * them to the date picker and the other two to date reset and date confirm.
     */
    @OnClick({R.id.llDate, R.id.llState,R.id.llActivityType, R.id.ivClose, R.id.llSalesVolume,2131296882,2131296913,2131297416,2131297518})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                etName.setText("");
                ivClose.setVisibility(View.GONE);
                break;
            case R.id.llDate:
                // Only opens the custom time panel; the date filter is applied when refreshDate
                // runs from that panel.
                llCustomTime.setVisibility(View.VISIBLE);
                break;
            case 2131296882:
                // Clears start so the date chosen next is written to endDate.
                start=false;
                showDateBuilder();
                break;
            case 2131296913:
                // Sets start so the date chosen next is written to startDate.
                start=true;
                showDateBuilder();
                break;
            case 2131297518:
                resetDate();
                break;
            case 2131297416:
                refreshDate();
                break;
            case R.id.llState:
                // Restores both header styles and closes the date panel before showing the state
                // popup, so only one filter control is active at a time.
                resetUI();
                if (llCustomTime.getVisibility() == View.VISIBLE) {
                    llCustomTime.setVisibility(View.GONE);
                }
                showProductStatePop();
                break;
            case R.id.llActivityType:
                resetUI();
                if (llCustomTime.getVisibility() == View.VISIBLE) {
                    llCustomTime.setVisibility(View.GONE);
                }
                showAdObjectCatalogPop();
                break;
            case R.id.llSalesVolume:
                refreshSalesVolume();
                break;
            default:
                break;
        }
    }

    /**
     * Checks the chosen range before applying it as the publish-time filter. Two empty dates clear
     * the filter; one empty date, a start after the end, or an end after today shows an error and
     * keeps the panel open. Both dates must also fall inside the window held in dates. If a check
     * throws, the exception is printed and the panel still closes and the list reloads with
     * whatever the query already held.
     */
    private void refreshDate() {
        if(isEmpty(startDate)&&isEmpty(endDate)){
            dto.setPublishTimeS("");
            dto.setPublishTimeE("");
        }else{
            if(isEmpty(startDate)||isEmpty(endDate)){
                toastError("请选择时间");
                return;
            }
            if(DateUtils.whenGT(startDate,endDate)){
                toastError("开始时间不能大于结束时间");
                return;
            }
            if(DateUtils.whenGT(endDate,DateUtils.getNowDate(DateUtils.DatePattern.ONLY_DAY))){
                toastError("结束时间不能大于当前时间");
                return;
            }
        }
        try {
            if (!DateUtils.yearMonthBetween(startDate, dates[0],dates[1],DateUtils.DatePattern.ONLY_DAY)) {
                toastError("请选择最近三个月的记录");
                return;
            }
            if (!DateUtils.yearMonthBetween(endDate, dates[0],dates[1],DateUtils.DatePattern.ONLY_DAY)) {
                toastError("请选择最近三个月的记录");
                return;
            }
            dto.setPublishTimeS(startDate);
            dto.setPublishTimeE(endDate);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when no check failed, so the panel closes and the list reloads with the new
        // range.
        llCustomTime.setVisibility(View.GONE);
        refreshInfos();

    }

    private void refreshSalesVolume() {
        // Sorting also closes the date panel, even if a range was being edited.
        llCustomTime.setVisibility(View.GONE);
        // Toggles before reading the flag: starting from true, the first tap gives descending
        // order and the reduce icon, and the second tap returns to ascending.
        increase = !increase;
        if (increase) {
            ivSalesVolume.setBackground(getResources().getDrawable(R.mipmap.img_increase));
        } else {
            ivSalesVolume.setBackground(getResources().getDrawable(R.mipmap.img_reduce));
        }
        refreshInfos();

    }

    private void getGoodsList() {
        // The sort order is written on every request, including load-more, so all pages use the
        // same order until the next toggle.
        if (increase) {
            dto.setSalesSort(ASC);
        } else {
            dto.setSalesSort(DESC);
        }
        dto.setCurrentPage(String.valueOf(page));
        // flag 0 uses the Medical list endpoint; every other value, including -1, uses the
        // NoMedical one.
        String url=flag == 0
                ? AppConfig.retailGetGoodsMedicalList : AppConfig.retailGetGoodsNoMedicalList;
        ApiClient.requestJsonNetHandle(context,url,"加载中...",dto,new ResultListener(){

            @Override
            public void onSuccess(String json, String msg) {
                mSwipeRefreshLayout.setRefreshing(false);
                // pages stays 0 when the body is empty or cannot be parsed, which makes page >=
                // pages true and ends load-more.
                int pages=0;
                if(!isEmpty(json)){
                    RetailSearchResultInfo result= FastJsonUtil.getObject(json,RetailSearchResultInfo.class);
                    if(result!=null&&result.getPageData()!=null&&result.getPageData().size()>0){
                        // Results are appended, so page one relies on refreshInfos having cleared
                        // the list first.
                        infoList.addAll(result.getPageData());
                    }
                    if (result != null) {
                        pages= result.getTotalPage();
                    }
                }
                // With a total of 3 pages, page 2 calls loadMoreComplete so more can be requested,
                // and page 3 calls loadMoreEnd(true) so the footer stops asking.
                if (page >= pages) {
                    adapter.loadMoreEnd(true);
                } else {
                    adapter.loadMoreComplete();
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String msg) {
                // Only a failed load-more rolls back the page; a failed first page leaves the list
                // empty with the refresh spinner stopped.
                if (page > 1) {
                    page--;
                    adapter.loadMoreFail();
                }
                mSwipeRefreshLayout.setRefreshing(false);
                adapter.notifyDataSetChanged();
                toastError(msg);
            }
        });
    }

    /**
     * 下架
     */
    private void requestGoodsOffShelf() {
        Map<String,Object> map=new HashMap<>();
        // Sends only the goods id of the item at selPos as the request body.
        map.put("goodsId",infoList.get(selPos).getGoodsId());
        String url = flag == 0
                ? AppConfig.retailGoodsOffShelMedical : AppConfig.retailGoodsOffShelNonMedical;
        ApiClient.requestPostNetHandle(context,url,"下架中...",map,new ResultListener(){

            @Override
            public void onSuccess(String json, String msg) {
                // Reloads from page one so the list shows the state returned by the server instead
                // of editing the item locally.
                refreshInfos();
            }

            @Override
            public void onFailure(String msg) {
                toastError(msg);
            }
        });

    }

    /**
     * 上架
     */
    private void requestGoodsOnShelf(){
        Map<String,Object> map=new HashMap<>();
        map.put("goodsId",infoList.get(selPos).getGoodsId());
        String url = flag == 0
                ? AppConfig.retailGoodsOnShelMedical : AppConfig.retailGoodsOnShelNonMedical;
        ApiClient.requestPostNetHandle(context,url,"上架中...",map,new ResultListener(){

            @Override
            public void onSuccess(String json, String msg) {
                // As with taking an item off the shelf, success reloads the whole list from page
                // one.
                refreshInfos();
            }

            @Override
            public void onFailure(String msg) {
                toastError(msg);
            }
        });
    }

    private void requestGoodsDelete(){
        Map<String,Object> map=new HashMap<>();
        // Deletion uses the same one-field body as the shelf requests; flag picks between the two
        // delete endpoints.
        map.put("goodsId",infoList.get(selPos).getGoodsId());
        String url = flag == 0
                ? AppConfig.retailGoodsDeleteMedical : AppConfig.retailGoodsDeleteNonMedical;
        ApiClient.requestPostNetHandle(context,url,"删除中...",map,new ResultListener(){

            @Override
            public void onSuccess(String json, String msg) {
                refreshInfos();
            }

            @Override
            public void onFailure(String msg) {
                toastError(msg);
            }
        });
    }

    private void retailGoodsEditPrice(String shop, String market,String stock) {
        // This local dto hides the query field of the same name; the query object is left
        // unchanged.
        RetailGoodsPriceDTO dto=new RetailGoodsPriceDTO();
        dto.setGoodsId(infoList.get(selPos).getGoodsId());
        // The value labelled shop in the dialog is sent as sellPrice and market as marketPrice.
        dto.setSellPrice(shop);
        dto.setStock(stock);
        dto.setMarketPrice(market);

        ApiClient.requestJsonNetHandle(context,AppConfig.retailGoodsEditPrice,"修改中...",dto,new ResultListener(){

            @Override
            public void onSuccess(String json, String msg) {
                refreshInfos();
            }

            @Override
            public void onFailure(String msg) {
                // Failure here uses toast rather than toastError, unlike the other requests.
                toast(msg);
            }
        });
    }

    private void initAdObjectList(){
        adList=new ArrayList<>();
        adObjectCatalog = context.getResources().getStringArray(R.array.retail_ad_object_catalog);
        for (int i = 0; i < adObjectCatalog.length; i++) {
            String item = adObjectCatalog[i];
            // Each entry must look like "{id}name": the name is everything after the first "}",
            // and the id is the text between the first "{" and the first "}". For example "{2}abc"
            // gives id "2" and name "abc".
            String name=item.substring(item.indexOf("}")+1,item.length());
            // The substring starts at "{" itself, so the replace calls strip that brace from the
            // id.
            String id=item.substring(item.indexOf("{"),item.indexOf("}")).replace("{","").replace("}","");
            adList.add(new ItemSelectInfo(id,name,false));
        }

    }

    private void showAdObjectCatalogPop() {
        // The header is highlighted while the popup is open; the dismiss listener below restores
        // the default look.
        tvActivityType.setTextColor(getResources().getColor(R.color.colorTheme));
        ivActivityType.setBackground(getResources().getDrawable(R.mipmap.img_to_top_line_blue));
        if(adObjectPop==null){
            // The first entry is marked selected only when the popup is first built, making it the
            // initial choice.
            adList.get(0).setSelect(true);
            adObjectPop=new ItemSelectPopWindow(context,adList);
            adObjectPop.setOnItemClick(new ItemSelectPopWindow.OnItemClick() {
                @Override
                public void operateClick(int pos) {
                    adObjectPop.dismiss();
                    // Tapping the entry that is already selected just closes the popup without a
                    // new query.
                    if(adList.get(pos).isSelect()){
                        return;
                    }
                    // Marks the tapped entry and clears the first other selected entry; since only
                    // one entry is selected beforehand, the loop leaves exactly one selected.
                    adList.get(pos).setSelect(!adList.get(pos).isSelect());
                    for(int i=0;i<adList.size();i++){
                        if(i!=pos){
                            if(adList.get(i).isSelect()){
                                adList.get(i).setSelect(false);
                                break;
                            }
                        }
                    }
                    adObjectPop.notifySel();
                    // The chosen id goes into the shared query, and refreshInfos reloads from page
                    // one with it.
                    dto.setActivityType(adList.get(pos).getId());
                    refreshInfos();
                }
            });
            adObjectPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    tvActivityType.setTextColor(getResources().getColor(R.color.black_deep));
                    ivActivityType.setBackground(getResources().getDrawable(R.mipmap.img_to_bottom_black));
                }
            });
        }
        // Refreshes the popup's marks before each showing so they match adList.
        adObjectPop.notifySel();
        adObjectPop.showAsDropDown(llSelect);
    }

    private void initProductStateList() {
        productStateList = new ArrayList<>();
        // Entries use the same "{id}name" form parsed by initAdObjectList.
        productStateCatalog = context.getResources().getStringArray(R.array.retail_product_state_catalog);
        for (int i = 0; i < productStateCatalog.length; i++) {
            String item = productStateCatalog[i];
            String name = item.substring(item.indexOf("}") + 1, item.length());
            String id=item.substring(item.indexOf("{"),item.indexOf("}")).replace("{","").replace("}","");
            productStateList.add(new ItemSelectInfo(id,name,false));
        }

    }

    private void showProductStatePop() {
        tvState.setTextColor(getResources().getColor(R.color.colorTheme));
        ivState.setBackground(getResources().getDrawable(R.mipmap.img_to_top_line_blue));
        if (productStatePop == null) {
            // Works like the activity-type popup: first entry selected at creation, one selection
            // kept, and the chosen id written as goodsState.
            productStateList.get(0).setSelect(true);
            productStatePop = new ItemSelectPopWindow(context, productStateList);
            productStatePop.setOnItemClick(new ItemSelectPopWindow.OnItemClick() {
                @Override
                public void operateClick(int pos) {
                    productStatePop.dismiss();
                    if(productStateList.get(pos).isSelect()){
                        return;
                    }
                    productStateList.get(pos).setSelect(!productStateList.get(pos).isSelect());
                    for(int i=0;i<productStateList.size();i++){
                        if(i!=pos){
                            if(productStateList.get(i).isSelect()){
                                productStateList.get(i).setSelect(false);
                                break;
                            }
                        }
                    }
                    productStatePop.notifySel();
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

    private void refreshInfos() {
        // Restores both headers, since a popup selection also ends here.
        resetUI();
        // Page and list are reset before the request, so page one replaces the old results instead
        // of being appended to them.
        page = 1;
        infoList.clear();
        adapter.notifyDataSetChanged();
        // The name filter is sent as typed, with no trimming; an empty field clears it.
        if(isEmpty(etName)){
            dto.setGoodsName("");
        }else{
            dto.setGoodsName(etName.getText().toString());
        }
        getGoodsList();
    }

    private void showDateBuilder(){
        // One picker is reused for both ends; its listener checks start when a date is chosen, not
        // when the picker was opened.
        if(datePickerDialogFragment==null){
            datePickerDialogFragment=new DatePickerDialogFragment();
            datePickerDialogFragment.setOnDateChooseListener(new DatePickerDialogFragment.OnDateChooseListener() {
                @Override
                public void onDateChoose(int year, int month, int day) {
                    if (start) {
                        // Year, month and day are joined by hyphens as the picker gives them, and
                        // the branch below splits them back into three integers.
                        startDate = year + "-" + (month) + "-" + (day);
                        tvStart.setText(startDate);
                    } else {
                        endDate = year + "-" + (month) + "-" + (day);
                        tvEnd.setText(endDate);
                    }

                }
            });
        }

        // Reopening the picker preselects the date already chosen for that end; with nothing
        // chosen, the picker keeps its own default.
        if (start) {
            if (!StringUtil.isEmpty(startDate)) {
                String[] str = startDate.split("-");
                datePickerDialogFragment.setSelectedDate(Integer.parseInt(str[0]),
                        Integer.parseInt(str[1]), Integer.parseInt(str[2]));
            }
        } else {
            if (!StringUtil.isEmpty(endDate)) {
                String[] str = endDate.split("-");
                datePickerDialogFragment.setSelectedDate(Integer.parseInt(str[0]),
                        Integer.parseInt(str[1]), Integer.parseInt(str[2]));
            }
        }
        // Assumes context is an AppCompatActivity and shows the picker through the platform
        // fragment manager.
        datePickerDialogFragment.show(((AppCompatActivity)context).getFragmentManager(), "DatePickerDialogFragment");

    }

    /**
     * Clears the chosen dates and labels only; the query's publish times stay as they were until
     * refreshDate runs again.
     */
    private void resetDate(){
        startDate="";
        endDate="";
        tvStart.setText("请选择");
        tvEnd.setText("请选择");
    }

    /**
     * Puts both filter headers back to their default color and arrow, whether or not their popups
     * are open.
     */
    private void resetUI() {
        tvActivityType.setTextColor(getResources().getColor(R.color.black_deep));
        tvState.setTextColor(getResources().getColor(R.color.black_deep));
        ivActivityType.setBackground(getResources().getDrawable(R.mipmap.img_to_bottom_black));
        ivState.setBackground(getResources().getDrawable(R.mipmap.img_to_bottom_black));
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
    }
    @Override
    public void onResume() {
        super.onResume();
        // The root view must be focusable and focused to receive key events, and the listener is
        // set again on every resume.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back while the date panel is visible closes the panel and consumes the key;
                // otherwise false lets normal back handling go on.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (llCustomTime.getVisibility() == View.VISIBLE) {
                            llCustomTime.setVisibility(View.GONE);
                            resetUI();
                            return true;
                        }
                    }
                }
                return false;
            }
        });
    }

}
