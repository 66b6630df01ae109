/*
 * Shows one goods item's batches as a paged, pull-to-refresh list and lets the user put a batch on
 * or off the shelf after a confirm dialog. initBundle stores the goods id, types and flag,
 * initView builds infoList and the adapter, and initLogic creates the query DTOs and requests page
 * 1. requestBatchList needs dto, infoList and adapter to exist, so both initView and initLogic
 * must have run first. Each response appends to infoList, which the adapter shares. Swipe-refresh
 * and batch events restart from page 1, and a successful shelf change posts REFRESH_BATCH, which
 * comes back through onEventComing to reload the list.
 */
package com.selnedex.Business.ui.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selnedex.Business.R;
import com.selnedex.Business.adapter.BatchNumAdapter;
import com.selnedex.Business.adapter.decoration.SpaceDecoration;
import com.selnedex.Business.base.BaseFragment;
import com.selnedex.Business.entity.BatchNumInfo;
import com.selnedex.Business.entity.EventCenter;
import com.selnedex.Business.entity.GoodsItemInfo;
import com.selnedex.Business.http.ApiClient;
import com.selnedex.Business.http.AppConfig;
import com.selnedex.Business.http.EventCode;
import com.selnedex.Business.http.ResultListener;
import com.selnedex.Business.ui.activity.EditBatchNumActivity;
import com.selnedex.Business.ui.dialog.PromptDialog;
import com.selnedex.Business.uploadVo.BatchListQueryDto;
import com.selnedex.Business.uploadVo.GoodsBatchDTO;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BatchNumListFragment extends BaseFragment {

    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Read from the bundle; goodsId filters the list query, and all three are forwarded to
     * EditBatchNumActivity.
     */
    private String goodsId, goodsType, saleType;
    /**
     * Reused for every shelf request: goodsId is set once in initLogic, and batchId is overwritten
     * before each call.
     */
    private GoodsBatchDTO batchDTO;
    /**
     * The same list object is given to the adapter and is only cleared or appended to, never
     * replaced, so adapter notifications always reflect it.
     */
    private List<BatchNumInfo> infoList;
    private BatchNumAdapter adapter;
    /**
     * selPos and operateFlag hold the row and action chosen when the dialog opens, and the confirm
     * handler reads them later. flag stays -1 if no bundle arrives.
     */
    private int selPos, flag = -1, operateFlag = -1;
    /**
     * Action codes compared against operateFlag; page is the 1-based page to request next.
     */
    private int STOP_PROMOTE = 1, UPPER_PROMOTE = 2, LOWER_PROMOTE = 3, page = 1;

    private BatchListQueryDto dto;

    private PromptDialog promptDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    public void initBundle(Bundle bundle) {
        if (null != bundle) {
            goodsId = bundle.getString("goodsId");
            goodsType = bundle.getString("goodsType");
            saleType = bundle.getString("saleType");
            // Bundle.getInt returns 0 when "flag" is absent, so a bundle without it gives 0, not
            // -1.
            flag = bundle.getInt("flag");
        }
    }

    @Override
    public void initView() {
        initList();
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == EventCode.ADD_BATCH_SUCCESS) {
            // Add-batch events are ignored when flag is 9; edit and refresh events always reload.
            if (flag == 9) {
                return;
            }
            resetSearch();
        } else if (eventCenter.getEventCode() == EventCode.EDIT_BATCH_SUCCESS) {
            resetSearch();
        } else if (eventCenter.getEventCode() == EventCode.REFRESH_BATCH) {
            resetSearch();
        }
    }

    @Override
    public void initLogic() {
        dto = new BatchListQueryDto();
        batchDTO = new GoodsBatchDTO();
        batchDTO.setGoodsId(goodsId);

        requestBatchList();
    }

    private void initList() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refreshing data
                page = 1;
                // The list is cleared before the request, so the response fills it from empty
                // instead of appending to old rows.
                infoList.clear();
                requestBatchList();
            }
        });
        mSwipeRefreshLayout.setRefreshing(true);//设置显示进度条

        infoList = new ArrayList<>();
        adapter = new BatchNumAdapter(infoList);
        adapter.setOnOperateClick(new BatchNumAdapter.OnOperateClick() {
            @Override
            public void stopPromoteClick(int position) {
                selPos = position;
                operateFlag = STOP_PROMOTE;
                showPromptDialog();
            }

            @Override
            public void editClick(int position) {
                startActivity(new Intent(context, EditBatchNumActivity.class).putExtra("saleType", isEmpty(saleType) ? "" : saleType)
                        .putExtra("goodsType", goodsType)
                        .putExtra("goodsId", goodsId)
                        .putExtra("batchId", infoList.get(position).getBatchId()));
            }

            @Override
            public void upperLowerClick(int position) {
                selPos = position;
                // A batch whose state is "1" gets the off-shelf action, and any other state gets
                // on-shelf; the state must be non-null for equals.
                operateFlag = infoList.get(position).getBatchState().equals("1") ? LOWER_PROMOTE : UPPER_PROMOTE;
                showPromptDialog();
            }
        });
        adapter.openLoadAnimation();
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request, and onFailure steps it back if the load
                // fails.
                page += 1;
                requestBatchList();
            }
        }, mRecyclerView);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new SpaceDecoration(DensityUtils.dip2px(context, 10)));
        mRecyclerView.setAdapter(adapter);

        adapter.setEmptyView(R.layout.view_empty_data);
        adapter.notifyDataSetChanged();
        mSwipeRefreshLayout.setRefreshing(false);
    }


    private void showPromptDialog() {
        // Created once and reused; the listener reads operateFlag at confirm time, so one listener
        // serves every action.
        if (null == promptDialog) {
            promptDialog = new PromptDialog(context);
            promptDialog.setClickListener(new PromptDialog.OnDialogClickListener() {
                @Override
                public void OnConfirmClick(int position) {
                    promptDialog.dismiss();
                    if (operateFlag == STOP_PROMOTE) {
                        toast("停止促销" + selPos);
                    } else if (operateFlag == UPPER_PROMOTE) {
                        requestGoodsBatchOnShelf();
                    } else if (operateFlag == LOWER_PROMOTE) {
                        requestGoodsBatchOffShelf();
                    }
                }

                @Override
                public void OnCancelListener() {
                }
            });
        }
        // The prompt is set on every show because the reused dialog keeps the previous action's
        // text.
        if (operateFlag == STOP_PROMOTE) {
            promptDialog.setPrompt("是否停止该批号商品促销活动");
        } else if (operateFlag == UPPER_PROMOTE) {
            promptDialog.setPrompt("是否确认上架该批号");
        } else if (operateFlag == LOWER_PROMOTE) {
            promptDialog.setPrompt("是否确认下架该批号");
        }
        promptDialog.show();
    }

    private void requestBatchList() {
        dto.setCurrentPage(page);
        dto.setGoodsId(goodsId);
        // The flag is sent as the batch-state filter, e.g. flag 1 becomes "1".
        dto.setBatchState(String.valueOf(flag));
        ApiClient.requestJsonNetHandle(context, AppConfig.getGoodsBatchList, "加载中...", dto, new ResultListener() {
            @Override
            public void onSuccess(String responseString, String message) {
                // The zero defaults cover an empty or unparsable response: totalRows 0 is posted,
                // and page >= 0 ends load-more.
                int totalPage = 0, totalRows = 0;
                if (!isEmpty(responseString)) {
                    GoodsItemInfo info = FastJsonUtil.getObject(responseString, GoodsItemInfo.class);
                    if (null != info && null != info.getBatchListPage()) {
                        // Integer.parseInt throws NumberFormatException if totalPage is null or
                        // not numeric.
                        totalPage = Integer.parseInt(info.getBatchListPage().getTotalPage());
                        if (null != info.getBatchListPage().getPageData()
                                && info.getBatchListPage().getPageData().size() > 0) {
                            // If the page holds the same elements as the current list (containsAll
                            // both ways, by equals), it returns early. This skips the row-count
                            // post and the load-more state change, but onFinish still notifies and
                            // stops the spinner.
                            if (infoList.containsAll(info.getBatchListPage().getPageData())
                                    && info.getBatchListPage().getPageData().containsAll(infoList)) {
                                return;
                            }
                            infoList.addAll(info.getBatchListPage().getPageData());
                        }
                        String totalRowsStr = info.getBatchListPage().getTotalRows();
                        if (!isEmpty(totalRowsStr)) {
                            totalRows = Integer.parseInt(totalRowsStr);
                        }
                    }
                }
                // Posts the server's total row count, not infoList.size(), so the count covers
                // pages not yet loaded.
                refreshBatchNum(totalRows);

                // Example: page 3 of totalPage 3 calls loadMoreEnd(true) to stop further loading;
                // page 2 of 3 calls loadMoreComplete so the next scroll loads page 3.
                if (page >= totalPage) {
                    adapter.loadMoreEnd(true);
                } else {
                    adapter.loadMoreComplete();
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String error) {
                toast(error);
                // Only a failed page steps back, so the next load-more asks for it again.
                if (page > 1) {
                    page -= 1;
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onFinish() {
                // Runs the interface's default onFinish before this fragment's own cleanup.
                ResultListener.super.onFinish();
                adapter.notifyDataSetChanged();
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void refreshBatchNum(int num) {
        // flag 1 posts the count as ON_BATCH_NUM; any other flag, including -1, posts
        // OFF_BATCH_NUM.
        EventBus.getDefault().post(new EventCenter(flag == 1 ? EventCode.ON_BATCH_NUM : EventCode.OFF_BATCH_NUM, num));
    }

    private void requestGoodsBatchOnShelf() {
        // Uses the row index stored when the dialog opened, looked up in infoList at confirm time.
        batchDTO.setBatchId(infoList.get(selPos).getBatchId());
        ApiClient.requestJsonNetHandle(context, AppConfig.requestGoodsBatchOnShelf, "加载中...", batchDTO, new ResultListener() {
            @Override
            public void onSuccess(String responseString, String message) {
                // Only success triggers a reload; onEventComing handles REFRESH_BATCH by resetting
                // to page 1.
                EventBus.getDefault().post(new EventCenter(EventCode.REFRESH_BATCH));
            }

            @Override
            public void onFailure(String error) {
                toast(error);
            }
        });
    }

    private void requestGoodsBatchOffShelf() {
        batchDTO.setBatchId(infoList.get(selPos).getBatchId());
        ApiClient.requestJsonNetHandle(context, AppConfig.requestGoodsBatchOffShelf, "加载中...", batchDTO, new ResultListener() {
            @Override
            public void onSuccess(String responseString, String message) {
                EventBus.getDefault().post(new EventCenter(EventCode.REFRESH_BATCH));
            }

            @Override
            public void onFailure(String error) {
                toast(error);
            }
        });
    }

    private void resetSearch() {
        page = 1;
        infoList.clear();
        // The adapter is notified before the request, so cleared rows disappear while the request
        // runs.
        adapter.notifyDataSetChanged();
        requestBatchList();
    }

    private void clearList() {
    }
}
