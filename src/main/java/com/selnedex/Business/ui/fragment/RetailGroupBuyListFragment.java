/*
 * Shows a paged, pull-to-refresh list of retail group-buy activities, filtered by one activity
 * state chosen through the "flag" bundle argument, and lets the user open, edit, close or delete
 * an entry. initBundle sets flag, and initLogic wires the adapter and sends the first
 * getDiscountList request. Later pages, searches, refreshes and successful close or delete calls
 * all go back through getDiscountList, which appends server pages to infoList. selPos is shared
 * state: each row tap or menu press stores the row index there before detail, edit, close or
 * delete read it, so those actions act on the row touched last.
 */
package com.selnedex.Business.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selnedex.Business.R;
import com.selnedex.Business.adapter.RetailGroupBuyAdapter;
import com.selnedex.Business.base.BaseFragment;
import com.selnedex.Business.entity.EventCenter;
import com.selnedex.Business.entity.RetailGroupBuyInfo;
import com.selnedex.Business.entity.RetailGroupBuyListInfo;
import com.selnedex.Business.http.ApiClient;
import com.selnedex.Business.http.AppConfig;
import com.selnedex.Business.http.EventCode;
import com.selnedex.Business.http.ResultListener;
import com.selnedex.Business.ui.activity.EditGroupActivityActivity;
import com.selnedex.Business.ui.activity.WebViewActivity;
import com.selnedex.Business.ui.dialog.PromptDialog;
import com.selnedex.Business.ui.popwindow.CommodityOperatePopWindow2;
import com.selnedex.Business.uploadVo.ActCloseDTO;
import com.selnedex.Business.uploadVo.RetailDiscountQueryDTO;
import com.zds.base.json.FastJsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RetailGroupBuyListFragment extends BaseFragment
{

    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private RetailGroupBuyAdapter adapter;

    /**
     * Stays -1 when no bundle is given, and then getDiscountList sets no state filter on dto.
     */
    private int flag = -1;
    private CommodityOperatePopWindow2 popWindow;
    private PromptDialog promptDialog;
    private List<String> popStringList;

    /**
     * Set just before showPromptDialog so the shared dialog's single confirm handler knows whether
     * to close or delete; it keeps its last value between uses.
     */
    private int operateFlag = -1;
    //商品操作标识
    private int DETAIL_FLAG = 1;
    private int EDIT_FLAG = 2; //编辑拼团活动
    private int FINISH_FLAG = 3;  //关闭活动
    private int DELETE_FLAG = 4; //删除活动

    /**
     * Index into infoList of the row last tapped, by item or by its operate button; read by the
     * menu, detail, edit, close and delete paths.
     */
    private int selPos;
    /**
     * One query object reused for every list request: it keeps the searched goods name across
     * refreshes, while getDiscountList overwrites page and state each time.
     */
    private RetailDiscountQueryDTO dto;
    /**
     * 1-based page number, raised before a load-more request and stepped back if that request
     * fails.
     */
    private int page = 1;
    private List<RetailGroupBuyInfo> infoList;

    @Override
    public void initBundle(Bundle bundle) {
        if (bundle != null) {
            // getInt returns 0 when the key is missing, so a bundle without "flag" behaves like
            // flag 0, not -1.
            flag = bundle.getInt("flag");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_group_list;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initLogic() {
        dto = new RetailDiscountQueryDTO();
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        mSwipeRefreshLayout.setRefreshing(true);

        // The adapter holds this same list object, so later changes are made in place on it and
        // followed by notifyDataSetChanged.
        infoList = new ArrayList<>();
        adapter = new RetailGroupBuyAdapter(infoList);
        adapter.setOnOperateClick(new RetailGroupBuyAdapter.OnOperateClick() {
            @Override
            public void operateClick(int pos, View view) {
                // The row must be stored before the menu opens, because the menu's handler looks
                // the row up through selPos later.
                selPos = pos;
                showComPop(view);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selPos = position;
                enterGoodsDetail();
            }
        });
        adapter.openLoadAnimation();
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // If this request fails, onFailure in getDiscountList steps page back, so a retry
                // asks for the same page again.
                page++;
                getDiscountList();
            }
        },mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.view_empty_data);
        adapter.notifyDataSetChanged();
        mSwipeRefreshLayout.setRefreshing(false);
        getDiscountList();
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // A search stores the goods name in dto and reloads from page 1; the name stays in dto for
        // later refreshes and pages until another search replaces it.
        if (eventCenter.getEventCode() == EventCode.PROMOTION_SEARCH){
            dto.setGoodsName((String) eventCenter.getData());
            refreshData();
        }else if (eventCenter.getEventCode() == EventCode.RETAIL_ADD_GROUP_SUCCESS){
            refreshData();
        }
    }

    private void refreshData(){
        // Page 1 and an empty list must come first, or the new results would be appended after
        // stale rows.
        page = 1;
        infoList.clear();
        adapter.notifyDataSetChanged();
        getDiscountList();
    }

    private void showPromptDialog(){
        // The dialog and its listener are built once and reused, and only the prompt text changes
        // per call; this is why the confirm handler reads operateFlag at click time.
        if (promptDialog == null){
            promptDialog = new PromptDialog(context);
            promptDialog.setClickListener(new PromptDialog.OnDialogClickListener() {
                @Override
                public void OnConfirmClick(int position) {
                    promptDialog.dismiss();
                    if (operateFlag == FINISH_FLAG){
                        retailCloseGroup();
                    }else if (operateFlag == DELETE_FLAG){
                        retailDeleteGroup();
                    }
                }

                @Override
                public void OnCancelListener() {

                }
            });
        }
        if (operateFlag == FINISH_FLAG){
            promptDialog.setPrompt("是否停止该商品的团购活动");
        }else if (operateFlag == DELETE_FLAG){
            promptDialog.setPrompt("是否删除该商品促销活动");
        }
        promptDialog.show();
    }

    private void showComPop(View view) {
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

        // Prevents opening the menu twice; the menu gets the row's state so its entries line up
        // with the positions judgePopWindowClick expects.
        if (!popWindow.isShowing()) {
            popWindow.setShowFlag(CommodityOperatePopWindow2.GROUP_FLAG);
            popWindow.setState(infoList.get(selPos).getActState());
            popWindow.showAsDropDown(view);
        }
    }

    private void judgePopWindowClick(int position){
        // For states "21", "91" and "99", positions 0, 1 and 2 mean detail, edit and delete; for
        // "31", detail and close; for "11", detail and edit; for "41", detail and delete. Other
        // states or positions do nothing. For example, state "31" with position 1 sets FINISH_FLAG
        // and asks for confirmation.
        String state = infoList.get(selPos).getActState();
        if (state.equals("21") || state.equals("91") || state.equals("99")){
            if (position == 0){
                enterGoodsDetail();
            }else if (position == 1){
                enterGoodsEdit();
            }else if (position == 2){
                operateFlag = DELETE_FLAG;
                showPromptDialog();
            }
        }else if (state.equals("31")){
            if (position == 0){
                enterGoodsDetail();
            }else if (position == 1){
                operateFlag = FINISH_FLAG;
                showPromptDialog();
            }
        }else if (state.equals("11")){
            if (position == 0){
                enterGoodsDetail();
            }else if (position == 1){
                enterGoodsEdit();
            }
        }else if (state.equals("41")){
            if (position == 0){
                enterGoodsDetail();
            }else if (position == 1){
                operateFlag = DELETE_FLAG;
                showPromptDialog();
            }
        }
    }

    private void enterGoodsDetail() {
        // The row's activity id is appended as the id query parameter of the detail page opened in
        // the web view.
        startActivity(new Intent(context, WebViewActivity.class).putExtra("url","https://apis.shop.example/web/lingshou/group_detail.html?id=" + infoList.get(selPos).getActId()));
    }

    private void enterGoodsEdit(){
        // The edit screen gets EDIT_FLAG with the row's activity id and modifyTime, the same pair
        // retailCloseGroup sends.
        startActivity(new Intent(context, EditGroupActivityActivity.class).putExtra("flag",EditGroupActivityActivity.EDIT_FLAG).putExtra("modifyTime",infoList.get(selPos).getModifyTime()).putExtra("id",infoList.get(selPos).getActId()));
    }

    private void getDiscountList(){
        // The flag-to-state map is 0→"21", 1→"31", 2→"41", 3→"11", 4→"91" and 5→"99". Any other
        // flag, including the default -1, leaves the state in dto as it was.
        dto.setCurrentPage(page);
        if (flag == 0) {
            dto.setActState("21");
        } else if (flag == 1) {
            dto.setActState("31");
        } else if (flag == 2) {
            dto.setActState("41");
        } else if (flag == 3) {
            dto.setActState("11");
        } else if (flag == 4) {
            dto.setActState("91");
        } else if (flag == 5) {
            dto.setActState("99");
        }
        ApiClient.requestJsonNetHandle(context, AppConfig.retailGetGroupBuyList, "加载中...", dto, new ResultListener() {
            @Override
            public void onSuccess(String result, String resultCode) {
                // maxPage stays 0 when the body is empty, cannot be parsed or has no rows, so
                // load-more ends. With totalPage 3, page 2 calls loadMoreComplete and page 3 calls
                // loadMoreEnd.
                int maxPage = 0;
                if (!isEmpty(result)){
                    RetailGroupBuyListInfo info = FastJsonUtil.getObject(result, RetailGroupBuyListInfo.class);
                    if (info != null && info.getPageData() != null && info.getPageData().size() > 0){
                        maxPage = info.getTotalPage();
                        infoList.addAll(info.getPageData());
                    }
                }
                if (page >= maxPage){
                    adapter.loadMoreEnd();
                }else {
                    adapter.loadMoreComplete();
                }
                adapter.notifyDataSetChanged();
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(String error_msg) {
                // Only a load-more failure (page above 1) is undone and marked as failed; a
                // failure on page 1 just shows the error.
                if (page > 1){
                    page--;
                    adapter.loadMoreFail();
                }
                toastError(error_msg);
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void retailCloseGroup(){
        ActCloseDTO dto = new ActCloseDTO();
        // The activity id is sent together with its modifyTime. On success the whole list reloads
        // from page 1 so the row shows its new state.
        dto.setActId(infoList.get(selPos).getActId());
        dto.setModifyTime(infoList.get(selPos).getModifyTime());
        ApiClient.requestJsonNetHandle(context, AppConfig.retailCloseGroup, "结束中...", dto, new ResultListener() {
            @Override
            public void onSuccess(String result, String resultCode) {
                refreshData();
            }

            @Override
            public void onFailure(String error_msg) {
                toastError(error_msg);
            }
        });
    }

    private void retailDeleteGroup(){
        Map<String,Object> map = new HashMap<>();
        // Delete posts a map holding only the activity id, and on success it also reloads from
        // page 1.
        map.put("actId",infoList.get(selPos).getActId());
        ApiClient.requestPostNetHandle(context, AppConfig.retailDeleteGroup, "删除中...", map, new ResultListener() {
            @Override
            public void onSuccess(String result, String resultCode) {
                refreshData();
            }

            @Override
            public void onFailure(String error_msg) {
                toastError(error_msg);
            }
        });
    }
}
