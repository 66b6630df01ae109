/*
 * Shows a paged, pull-to-refresh list of discount promotions, filtered by a state code taken from
 * the fragment arguments, and lets the user open, edit, stop or delete an entry. initLogic builds
 * the adapter and makes the first page request. getDiscountList appends each page to infoList and
 * tells the adapter whether more pages exist. An item's operate button records selPos and opens a
 * pop-up menu whose options depend on that entry's promotion state. Stop and delete go through a
 * confirmation dialog and then a POST, and search, add and edit events reload the list from page
 * 1.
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
import com.selnedex.Business.adapter.DiscountAdapter;
import com.selnedex.Business.adapter.decoration.SpaceDecoration;
import com.selnedex.Business.base.BaseFragment;
import com.selnedex.Business.entity.DiscountInfo;
import com.selnedex.Business.entity.DiscountListInfo;
import com.selnedex.Business.entity.EventCenter;
import com.selnedex.Business.http.ApiClient;
import com.selnedex.Business.http.AppConfig;
import com.selnedex.Business.http.EventCode;
import com.selnedex.Business.http.ResultListener;
import com.selnedex.Business.ui.activity.EditPromotionActivity;
import com.selnedex.Business.ui.activity.PromotionDetailsActivity;
import com.selnedex.Business.ui.dialog.PromptDialog;
import com.selnedex.Business.ui.popwindow.ListPopWindow;
import com.selnedex.Business.uploadVo.DiscountQueryDTO;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.DensityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PromotionListFragment extends BaseFragment {
    /**
     * State code sent as the promotionState filter. It stays -1 when no arguments bundle is given,
     * so the request then carries "-1"; with a bundle holding flag 2 it carries "2".
     */
    private int flag = -1;
    /**
     * Selects the action the shared prompt dialog runs on confirm. It is set to STOP_PROMOTE or
     * DELETE_PROMOTE just before showPromptDialog is called.
     */
    private int operateFlag = -1;
    private int STOP_PROMOTE = 1;
    private int DELETE_PROMOTE = 2;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * 1-based number of the last requested page. Load-more increments it before requesting, and a
     * failed load-more steps it back.
     */
    private int page = 1;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private List<DiscountInfo> infoList;
    private DiscountAdapter adapter;
    /**
     * Adapter position of the entry whose operate button was tapped last. The menu, the prompt and
     * the stop/delete requests all read infoList at this index.
     */
    private int selPos;
    private ListPopWindow popupWindow;
    private List<String> popStringList;
    /**
     * Query object reused across requests, so a goods name set by a search stays applied to later
     * pages and refreshes.
     */
    private DiscountQueryDTO dto;
    private PromptDialog promptDialog;

    @Override
    public void initBundle(Bundle bundle) {
        if (bundle != null) {
            // Bundle.getInt returns 0 when the key is absent from a non-null bundle, so -1
            // survives only when there is no bundle at all.
            flag = bundle.getInt("flag");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initLogic() {
        // dto must exist before getDiscountList runs at the end of this method.
        dto = new DiscountQueryDTO();
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Same reset as refreshList: rows are cleared before the page-1 request because
                // the success handler appends rather than replaces.
                page = 1;
                infoList.clear();
                adapter.notifyDataSetChanged();
                getDiscountList();
            }
        });
        mSwipeRefreshLayout.setRefreshing(true);

        infoList = new ArrayList<>();
        adapter = new DiscountAdapter(infoList);
        adapter.setOperateClick(new DiscountAdapter.OperateClick() {
            @Override
            public void operateClick(int position, View view) {
                selPos = position;
                showPopWindow(view);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the row itself opens the details screen for every state, unlike the
                // operate menu.
                goDetailsActivity(infoList.get(position).getGoodsPromotionId());
            }
        });
        adapter.openLoadAnimation();
        // The adapter calls this when the list is scrolled to its end; page is bumped first
        // because getDiscountList reads it.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                getDiscountList();
            }
        }, mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new SpaceDecoration(DensityUtils.dip2px(context, 10.0F)));
        mRecyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.view_empty_data);
        adapter.notifyDataSetChanged();
        mSwipeRefreshLayout.setRefreshing(false);
        getDiscountList();
    }

    @Override
    protected void onEventComing(EventCenter center) {
        // A search replaces the goods-name filter held in dto; all three events restart from page
        // 1.
        if (center.getEventCode() == EventCode.PROMOTION_SEARCH) {
            dto.setGoodsName((String) center.getData());
            refreshList();
        } else if (center.getEventCode() == EventCode.DISCOUNT_ADD_SUCCESS) {//添加折扣成功
            refreshList();
        } else if (center.getEventCode() == EventCode.DISCOUNT_EDIT_SUCCESS) {//折扣编辑成功
            refreshList();
        }
    }

    private void refreshList() {
        page = 1;
        infoList.clear();
        adapter.notifyDataSetChanged();
        getDiscountList();
    }

    /**
     * The dialog and its listener are built once. The listener reads operateFlag only when confirm
     * is pressed, so both the prompt text and the action follow the flag set before this call.
     * Cancel does nothing.
     */
    private void showPromptDialog() {
        if (promptDialog == null) {
            promptDialog = new PromptDialog(context);
            promptDialog.setClickListener(new PromptDialog.OnDialogClickListener() {
                @Override
                public void OnConfirmClick(int i) {
                    if (operateFlag == STOP_PROMOTE) {
                        requestDiscountStop();
                    } else if (operateFlag == DELETE_PROMOTE) {
                        requestDiscountDelete();
                    }
                }

                @Override
                public void OnCancelListener() {

                }
            });
        }
        if (operateFlag == STOP_PROMOTE) {
            promptDialog.setPrompt("是否停止该批号商品促销活动");
        } else if (operateFlag == DELETE_PROMOTE) {
            promptDialog.setPrompt("是否删除该批号商品促销活动");
        }
        promptDialog.show();
    }

    private void goDetailsActivity(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        startActivity(PromotionDetailsActivity.class, bundle);
    }

    /**
     * Menu options depend on the tapped entry's state: "1" gives details or stop, "2" gives edit
     * or delete, and any other value gives details only. The click handler re-reads the same state
     * to map the position back, so position 0 is always the first label added below. For example,
     * for state "2", tapping position 1 sets DELETE_PROMOTE and opens the confirmation.
     */
    private void showPopWindow(View view) {
        if (popupWindow == null) {
            popStringList = new ArrayList<>();
            popupWindow = new ListPopWindow(context, popStringList, DensityUtils.dip2px(context, 160.0F));
            popupWindow.setOnItemClick(new ListPopWindow.OnItemClick() {
                @Override
                public void operateClick(int position) {
                    popupWindow.dismiss();
                    if (infoList.get(selPos).getPromotionState().equals("1")) {
                        if (position == 0) {
                            goDetailsActivity(infoList.get(selPos).getGoodsPromotionId());
                        } else {
                            operateFlag = STOP_PROMOTE;
                            showPromptDialog();
                        }
                    } else if (infoList.get(selPos).getPromotionState().equals("2")) {
                        if (position == 0) {
                            // Opens the editor in edit mode for this promotion id.
                            startActivity(new Intent(getContext(), EditPromotionActivity.class).putExtra("flag", EditPromotionActivity.EDIT_FLAG).putExtra("id", infoList.get(selPos).getGoodsPromotionId()));
                        } else {
                            operateFlag = DELETE_PROMOTE;
                            showPromptDialog();
                        }
                    } else {
                        goDetailsActivity(infoList.get(selPos).getGoodsPromotionId());
                    }
                }
            });
        }
        // The label list given to the window at construction is refilled for the current entry,
        // and notifyUI is called before the window is shown.
        popStringList.clear();
        if (infoList.get(selPos).getPromotionState().equals("1")) {
            popStringList.add("促销信息");
            popStringList.add("停止促销");
        } else if (infoList.get(selPos).getPromotionState().equals("2")) {
            popStringList.add("编辑促销信息");
            popStringList.add("删除记录");
        } else {
            popStringList.add("促销详情");
        }
        popupWindow.notifyUI();
        popupWindow.showAsDropDown(view);
    }

    /**
     * Sends the current page and state filter. Rows are appended on success, so a caller that
     * wants a fresh list must clear infoList and reset page first.
     */
    private void getDiscountList() {
        dto.setCurrentPage(page);
        dto.setPromotionState(flag + "");
        ApiClient.requestJsonNetHandle(context, AppConfig.getDiscountList, "加载中...", dto, new ResultListener() {
            @Override
            public void onSuccess(String json, String obj) {
                // count stays 0 when the body is empty or yields no rows, which makes page >=
                // count true and ends load-more. With totalPage 3, pages 1 and 2 call
                // loadMoreComplete and page 3 calls loadMoreEnd.
                int count = 0;
                if (!isEmpty(json)) {
                    DiscountListInfo info = FastJsonUtil.getObject(json, DiscountListInfo.class); // 取出集合
                    if (info != null && info.getPageData() != null && info.getPageData().size() > 0) {
                        count = info.getTotalPage();
                        infoList.addAll(info.getPageData());
                    }
                }
                if (page >= count) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                adapter.notifyDataSetChanged();
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(String erroNo) {
                // Only a load-more failure rolls the page back, so the next scroll retries the
                // same page. A failed page-1 load leaves page at 1.
                if (page > 1) {
                    page--;
                    adapter.loadMoreFail();
                }
                toastError(erroNo);
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Stops the promotion at selPos. On success the whole list is reloaded from page 1 to show the
     * new state; on failure only a toast is shown.
     */
    private void requestDiscountStop() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", infoList.get(selPos).getGoodsPromotionId());
        ApiClient.requestPostNetHandle(context, AppConfig.requestDiscountStop, "加载中...", map, new ResultListener() {
            @Override
            public void onSuccess(String json, String obj) {
                refreshList();
            }

            @Override
            public void onFailure(String erroNo) {
                toast(erroNo);
            }
        });
    }

    /**
     * Same flow as requestDiscountStop, sent to the delete endpoint.
     */
    private void requestDiscountDelete() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", infoList.get(selPos).getGoodsPromotionId());
        ApiClient.requestPostNetHandle(context, AppConfig.requestDiscountDelete, "加载中...", map, new ResultListener() {
            @Override
            public void onSuccess(String json, String obj) {
                refreshList();
            }

            @Override
            public void onFailure(String erroNo) {
                toast(erroNo);
            }
        });
    }
}
