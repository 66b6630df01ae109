/*
 * Shows the retail online orders as a paged list with pull-to-refresh, fetched from the
 * online-order endpoint. initView builds dto, the adapter and its listeners, then requests page 1.
 * Reaching the end of the list requests the next page and appends it to infoList, while a refresh
 * empties the list and starts again from page 1. Tapping a row only shows a toast.
 */
package com.selnedex.Business.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selnedex.Business.R;
import com.selnedex.Business.adapter.RetailOrderPrescriptionAdapter;
import com.selnedex.Business.adapter.decoration.SpaceDecoration;
import com.selnedex.Business.base.BaseActivity;
import com.selnedex.Business.entity.EventCenter;
import com.selnedex.Business.entity.RetailOrderInfo;
import com.selnedex.Business.entity.RetailOrderSearchResultInfo;
import com.selnedex.Business.http.ApiClient;
import com.selnedex.Business.http.AppConfig;
import com.selnedex.Business.http.ResultListener;
import com.selnedex.Business.uploadVo.OrderSearchDTO;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 零售线上订单 处方单
 */

public class RetailOrderPrescriptionActivity extends BaseActivity {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private RetailOrderPrescriptionAdapter adapter;

    private List<RetailOrderInfo> infoList;

    private int page = 1;

    /**
     * Last total page count that parsed; it is kept between requests.
     */
    private int maxPage;

    /**
     * Only the page number is ever set on it here; no other search criteria are filled in.
     */
    private OrderSearchDTO dto;


    @Override
    public void initBundle(Bundle bundle) {

    }


    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_retail_order_prescription);
    }

    @Override
    public void initView() {
        setTitle("需求单");
        dto = new OrderSearchDTO();

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 on an emptied list, with load-more in its end state
                // until the response decides again.
                page = 1;
                infoList.clear();
                adapter.notifyDataSetChanged();
                adapter.loadMoreEnd(true);
                requestOrderList();
            }
        });
        mSwipeRefreshLayout.setRefreshing(true);

        infoList = new ArrayList<>();
        adapter = new RetailOrderPrescriptionAdapter(infoList);

        adapter.setOperateClick(new RetailOrderPrescriptionAdapter.OperateClick() {
            @Override
            public void blueClick(int pos) {

            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                toast("详情");
            }
        });
        adapter.openLoadAnimation();
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the call, so requestOrderList asks for the page after the
                // last one shown.
                page++;
                requestOrderList();
            }
        }, mRecyclerView);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new SpaceDecoration(DensityUtils.dip2px(context, 10f)));
        mRecyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.view_empty_data);
        adapter.notifyDataSetChanged();
        mSwipeRefreshLayout.setRefreshing(true);

        requestOrderList();

    }

    @Override
    public void initLogic() {

    }


    @Override
    protected void onEventComing(EventCenter center) {

    }

    //请求订单列表
    private void requestOrderList() {
        // The page is written into dto on each call, so refresh and load-more share this request.
        dto.setCurrentPage(page);
        ApiClient.requestJsonNetHandle(context, AppConfig.retailGetOnLineList, "加载中...", dto, new ResultListener() {
            @Override
            public void onSuccess(String json, String msg) {
                mSwipeRefreshLayout.setRefreshing(false);
                // An empty body adds no rows and leaves maxPage unchanged.
                if (!empty(json)) {
                    RetailOrderSearchResultInfo orderList = FastJsonUtil.getObject(json, RetailOrderSearchResultInfo.class);
                    if (orderList != null && orderList.getPageData() != null && orderList.getPageData().size() > 0) {
                        infoList.addAll(orderList.getPageData());
                    }
                    // The total page count arrives as a String. A missing value, or one that is not
                    // a number, keeps the previous count.
                    if (orderList != null) {
                        try {
                            maxPage = Integer.parseInt(orderList.getTotalPage());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }

                }
                // Example: maxPage 2 keeps load-more open on page 1 and ends it on page 2; if no
                // count has ever parsed, maxPage is 0 and page 1 counts as the last.
                if (page >= maxPage) {
                    adapter.loadMoreEnd(true);
                } else {
                    adapter.loadMoreComplete();
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String msg) {
                // A failure ends load-more without rolling page back, and keeps the rows already
                // shown.
                adapter.loadMoreEnd(true);
                mSwipeRefreshLayout.setRefreshing(false);
                adapter.notifyDataSetChanged();
            }
        });
    }
}
