/*
 * Shows a paged, pull-to-refresh list of retail promotion activities, filtered by a state taken
 * from the "flag" bundle argument, and lets the user open, edit, end or delete one of them.
 * initLogic builds the adapter over infoList, and getDiscountList posts the shared dto with the
 * current page and appends the returned rows to infoList. A row's operate button opens a popup
 * whose options depend on that row's actState. selPos records which row every later action works
 * on. Ending or deleting first asks for confirmation, with operateFlag choosing the action, and
 * ending also asks for a reason. After a successful server action, a search event, or an edit or
 * add event, the list reloads from page 1.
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
import com.selnedex.Business.adapter.RetailPromotionAdapter;
import com.selnedex.Business.adapter.decoration.SpaceDecoration;
import com.selnedex.Business.base.BaseFragment;
import com.selnedex.Business.entity.EventCenter;
import com.selnedex.Business.entity.RetailPromotionInfo;
import com.selnedex.Business.entity.RetailPromotionListInfo;
import com.selnedex.Business.http.ApiClient;
import com.selnedex.Business.http.AppConfig;
import com.selnedex.Business.http.EventCode;
import com.selnedex.Business.http.ResultListener;
import com.selnedex.Business.ui.activity.EditRetailPromotionActivity;
import com.selnedex.Business.ui.dialog.PromptDialog;
import com.selnedex.Business.ui.dialog.RetailCloseActReasonDialog;
import com.selnedex.Business.ui.popwindow.CommodityOperatePopWindow2;
import com.selnedex.Business.uploadVo.ActCloseDTO;
import com.selnedex.Business.uploadVo.RetailDiscountQueryDTO;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class RetailPromotionListFragment extends BaseFragment {

    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(2131297168)
    RecyclerView mRecyclerView;


    /**
     * This takes the bundle's "flag" int. It stays -1 when there is no bundle, and Bundle.getInt
     * returns 0 when the key is absent.
     */
    private int flag = -1;//类型标志

    private RetailPromotionAdapter adapter;
    private CommodityOperatePopWindow2 popWindow;
    private List<String> popStringList;
    /**
     * This is set just before showPromptDialog. It is read twice: to pick the prompt text, and on
     * confirm to choose between ending and deleting.
     */
    private int operateFlag = -1;

    private PromptDialog promptDialog;
    private RetailCloseActReasonDialog closeActReasonDialog;


    /**
     * DETAIL_FLAG and EDIT_FLAG are sent as the "flag" extra to EditRetailPromotionActivity.
     * FINISH_FLAG and DELETE_FLAG are only compared with operateFlag.
     */
    private int DETAIL_FLAG = 1;//进店详情标志
    private int EDIT_FLAG = 2;//进店修改标志
    private int FINISH_FLAG = 3;//结束标志
    private int DELETE_FLAG = 4;//删除标志

    private List<RetailPromotionInfo> infoList;//列表数据
    /**
     * This is an index into infoList, set by a row tap or an operate-button tap. Detail, edit,
     * popup state, close and delete all read infoList.get(selPos).
     */
    private int selPos;//选中的位置
    private RetailDiscountQueryDTO dto;//请求参数封装类

    /**
     * Pages are numbered from 1. page rises by one on each load-more, goes back to 1 on refresh,
     * and drops by one again when a load-more fails.
     */
    private int page = 1;

    /**
     * A new object is built for each close or delete request. Delete leaves desc unset.
     */
    private ActCloseDTO actCloseDTO;//商家商品状态公共dto--send

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    public void initBundle(Bundle bundle) {
        if (bundle != null) {
            flag = bundle.getInt("flag");
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initLogic() {
        // The same dto is reused across loads, so a search title set by onEventComing stays in
        // effect for later refreshes and pages.
        dto = new RetailDiscountQueryDTO();
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The page is reset and the list is emptied and redrawn before the request, so
                // rows from page 1 replace the old rows instead of being added after them.
                page = 1;
                infoList.clear();
                adapter.notifyDataSetChanged();
                getDiscountList();
            }
        });
        mSwipeRefreshLayout.setRefreshing(true);

        // The adapter shows this same list object. The code changes it in place and calls
        // notifyDataSetChanged, and never replaces it.
        infoList = new ArrayList<>();
        adapter = new RetailPromotionAdapter(infoList);
        adapter.setOnOperateClick(new RetailPromotionAdapter.OnOperateClick() {
            @Override
            public void operateClick(int pos, View v) {
                selPos = pos;
                showComPop(v);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selPos = position;
                enterGoodsDetail();//跳转
            }
        });

        adapter.openLoadAnimation();
        // page is increased before the request, so getDiscountList asks for the next page. If that
        // request fails, onFailure rolls page back.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                getDiscountList();
            }
        },mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new SpaceDecoration(DensityUtils.dip2px(context, 10.0F)));
        mRecyclerView.setAdapter(adapter);
        // The empty view appears whenever infoList has no rows, including during a refresh after
        // the list is cleared.
        adapter.setEmptyView(R.layout.view_empty_data);
        adapter.notifyDataSetChanged();
        mSwipeRefreshLayout.setRefreshing(false);

        // This first load asks for page 1 with the state filter chosen by flag.
        getDiscountList();
    }

    @Override
    protected void onEventComing(EventCenter event) {
        // The title stays on dto until another search event replaces it, so later refreshes and
        // pages keep the same filter.
        if (event.getEventCode() == EventCode.PROMOTION_SEARCH) {//搜索
            dto.setActTitle((String) event.getData());
            refreshData();
        } else if (event.getEventCode() == EventCode.DISCOUNT_EDIT_SUCCESS || event.getEventCode() == EventCode.DISCOUNT_ADD_SUCCESS) {//修改成功 或者 新增成功
            refreshData();
        }
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // These are the same steps as the pull-to-refresh listener. Both server actions and both
        // edit events end up here.
        page = 1;
        infoList.clear();
        adapter.notifyDataSetChanged();
        getDiscountList();
    }

    /**
     * 显示操作弹框
     *
     * @param view
     */
    private void showComPop(View view) {
        // The popup is built once and reused. Its listener dismisses it before handling the chosen
        // position.
        if (popWindow == null) {
            popWindow = new CommodityOperatePopWindow2(getActivity());
            popWindow.setOnOperateClick(new CommodityOperatePopWindow2.OnOperateClick() {
                @Override
                public void operateClick(int position) {
                    popWindow.dismiss();
                    judgePopWindowClick(position);
                }
            });
        }
        // If the popup is already showing, this call does not reconfigure or re-show it.
        if (!popWindow.isShowing()) {
            popWindow.setShowFlag(CommodityOperatePopWindow2.PROMOTION_FLAG);
            // The popup gets the row's actState, which decides what each position means in
            // judgePopWindowClick.
            popWindow.setState(infoList.get(selPos).getActState());//设置当前的状态
            popWindow.showAsDropDown(view);
        }

    }

    //判断点击了那个选择项
    private void judgePopWindowClick(int position) {
        // The same position does different things depending on the state. For "31", position 1
        // ends the activity. For "21", position 1 opens the edit screen and position 2 deletes.
        // Any state not listed makes every position do nothing.
        String currentState = infoList.get(selPos).getActState();//当前选中的状态
        if (currentState.equals("21") || currentState.equals("91") || currentState.equals("99")) {
            if (position == 0) {//跳转至详情
                enterGoodsDetail();
            } else if (position == 1) {//跳转至修改
                enterGoodsEdit();
            } else if (position == 2) {//删除
                operateFlag = DELETE_FLAG;
                showPromptDialog();
            }
        } else if (currentState.equals("31")) {
            if (position == 0) {//跳转至详情
                enterGoodsDetail();
            } else if (position == 1) {//结束
                operateFlag = FINISH_FLAG;
                showPromptDialog();
            }
        } else if (currentState.equals("11")) {
            if (position == 0) {//跳转至详情
                enterGoodsDetail();
            } else if (position == 1) {//跳转至修改
                enterGoodsEdit();
            }
        } else if (currentState.equals("41")) {//已结束
            if (position == 0) {//跳转至详情
                enterGoodsDetail();
            } else if (position == 1) {//删除
                operateFlag = DELETE_FLAG;
                showPromptDialog();
            }
        }
    }

    /**
     * 进入详情页面
     */
    private void enterGoodsDetail() {
        Intent intent = new Intent(context, EditRetailPromotionActivity.class);
        intent.putExtra("flag", DETAIL_FLAG);
        // Detail only needs actId. Edit also passes the row's modifyTime.
        intent.putExtra("actId", infoList.get(selPos).getActId());
        startActivity(intent);
    }

    /**
     * 跳转至编辑页面
     */
    private void enterGoodsEdit() {
        Intent intent = new Intent(context, EditRetailPromotionActivity.class);
        intent.putExtra("flag", EDIT_FLAG);
        // The row's modifyTime is passed on here, and close and delete send it as modifyTimeParam.
        intent.putExtra("modifyTime", infoList.get(selPos).getModifyTime());
        intent.putExtra("actId", infoList.get(selPos).getActId());
        startActivity(intent);
    }

    /**
     * 显示停售,删除提示框
     */
    private void showPromptDialog() {
        // The dialog and its listener are built once. The listener reads operateFlag when confirm
        // is pressed, so it follows the latest operation.
        if (promptDialog == null) {
            promptDialog = new PromptDialog(context);
            promptDialog.setClickListener(new PromptDialog.OnDialogClickListener() {
                @Override
                public void OnConfirmClick(int flag) {
                    promptDialog.dismiss();
                    // Ending does not call the server directly. It opens the reason dialog first,
                    // and retailClosePromotion only runs after a reason is given.
                    if (operateFlag == FINISH_FLAG) {//结束
                        showCloseDialog();
                    } else if (operateFlag == DELETE_FLAG) {//删除
                        retailDeletePromotion();
                    }
                }

                @Override
                public void OnCancelListener() {

                }
            });
        }
        // The prompt text is set on every call because one dialog is reused for both operations.
        if (operateFlag == FINISH_FLAG) {//结束
            promptDialog.setPrompt("是否停止该批号商品促销活动");
        } else if (operateFlag == DELETE_FLAG) {//删除
            promptDialog.setPrompt("是否删除该商品促销活动");
        }
        promptDialog.show();
    }

    /**
     * 显示关闭弹框
     */
    private void showCloseDialog() {
        // The reason dialog is built once. Its confirm handler ignores the second argument.
        if (closeActReasonDialog == null) {
            closeActReasonDialog = new RetailCloseActReasonDialog(context);
            closeActReasonDialog.setClickListener(new RetailCloseActReasonDialog.OnDialogClickListener() {
                @Override
                public void OnConfirmClick(String reason, String unused) {
                    // An empty reason leaves the dialog open.
                    if (!(isEmpty(reason))) {//判断是否为空
                        closeActReasonDialog.dismiss();
                        retailClosePromotion(reason);
                    }
                }

                @Override
                public void OnCancelListener() {

                }
            });
        }
        closeActReasonDialog.setTitle("结束原因");
        // When the dialog is already open, it is neither re-initialised nor shown again.
        if (!closeActReasonDialog.isShowing()) {
            closeActReasonDialog.setPrices("",
                    "");
            closeActReasonDialog.show();
        }
    }

    /**
     * 获取当前促销活动的数据
     */
    private void getDiscountList() {
        // The page is copied into the shared dto on each call, just before the request.
        dto.setCurrentPage(page);
        // The flag-to-state mapping is 0→21, 1→31, 2→41, 3→11, 4→91, 5→99. Other values leave
        // actState as it was.
        if (flag == 0) {
            dto.setActState("21");
        } else if (flag == 1) {
            dto.setActState("31");
        } else if (flag == 2) {//已结束
            dto.setActState("41");
        } else if (flag == 3) {
            dto.setActState("11");
        } else if (flag == 4) {
            dto.setActState("91");
        } else if (flag == 5) {
            dto.setActState("99");
        }

        ApiClient.requestJsonNetHandle(context, AppConfig.retailGetActivityList,
                "加载中...", dto, new ResultListener() {
                    @Override
                    public void onSuccess(String json,String msg) {
                        // totalPage stays 0 when the JSON is empty, cannot be parsed, or holds no
                        // rows. Then page >= 0 holds and loading more stops. For example, page 2
                        // of 3 calls loadMoreComplete, while page 3 of 3 calls loadMoreEnd.
                        int totalPage = 0;
                        if (!isEmpty(json)) {
                            RetailPromotionListInfo listInfo = FastJsonUtil.getObject(json, RetailPromotionListInfo.class);
                            if (listInfo != null && listInfo.getPageData() != null && listInfo.getPageData().size() > 0) {
                                totalPage = listInfo.getTotalPage();
                                // Rows are always appended. Only the refresh paths clear infoList
                                // before page 1 arrives.
                                infoList.addAll(listInfo.getPageData());
                            }
                        }
                        if (page >= totalPage) {
                            /*加载结束没后其他任何效果*/
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }
                        adapter.notifyDataSetChanged();
                        mSwipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onFailure(String message) {
                        // A failed load-more rolls page back, so the next load-more asks for the
                        // same page again. A failed first page leaves page at 1.
                        if (page > 1) {
                            page--;
                            adapter.loadMoreFail();
                        }
                        RetailPromotionListFragment.this.toastError(message);
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                });
    }


    /***
     * 关闭商品促销活动
     */
    private void retailClosePromotion(String desc) {
        // Close sends the row's actId, its modifyTime and the reason given in the reason dialog.
        actCloseDTO = new ActCloseDTO();
        actCloseDTO.setActId(infoList.get(selPos).getActId());
        actCloseDTO.setModifyTimeParam(infoList.get(selPos).getModifyTime());
        actCloseDTO.setDesc(desc);
        ApiClient.requestJsonNetHandle(context, AppConfig.retailClosePromotion,
                "结束中...", actCloseDTO, new ResultListener() {
                    @Override
                    public void onSuccess(String json,String msg) {
                        // On success the whole list reloads from page 1 instead of updating the
                        // single row.
                        refreshData();
                    }

                    @Override
                    public void onFailure(String message) {
                        RetailPromotionListFragment.this.toast(message);
                    }
                });
    }

    /***
     * 删除商品促销活动
     */
    private void retailDeletePromotion() {
        actCloseDTO = new ActCloseDTO();
        actCloseDTO.setActId(infoList.get(selPos).getActId());
        // Delete sends the same id and modifyTime as close, but no reason.
        actCloseDTO.setModifyTimeParam(infoList.get(selPos).getModifyTime());

        ApiClient.requestJsonNetHandle(context, AppConfig.retailDelPromotion,
                "删除中...", actCloseDTO, new ResultListener() {
                    @Override
                    public void onSuccess(String json,String msg) {
                        refreshData();
                    }

                    @Override
                    public void onFailure(String message) {
                        RetailPromotionListFragment.this.toast(message);
                    }
                });
    }
}
