/*
 * Shows the retail orders in the objection/after-sales state as a paged list with pull-to-refresh.
 * initView builds dto, the adapter and the listeners, then requests page 1. Later pages are
 * requested when the list scrolls to its end and are appended to infoList. Tapping a row, or a
 * child view the adapter reports, opens the detail screen for that row's order number.
 */
package com.selnedex.Business.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selnedex.Business.R;
import com.selnedex.Business.adapter.RetailOrderExtenalAdapter;
import com.selnedex.Business.adapter.decoration.SpaceDecoration;
import com.selnedex.Business.base.BaseActivity;
import com.selnedex.Business.entity.EventCenter;
import com.selnedex.Business.entity.RetailOrderInfo;
import com.selnedex.Business.entity.RetailOrderSearchResultInfo;
import com.selnedex.Business.http.ApiClient;
import com.selnedex.Business.http.AppConfig;
import com.selnedex.Business.http.ResultListener;
import com.selnedex.Business.uploadVo.OrderSearchDTO;
import com.selnedex.Business.utils.EmptyUtils;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 零售订单异议
 */

public class RetailOrderObjectionActivity extends BaseActivity {



    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private RetailOrderExtenalAdapter adapter;

    private List<RetailOrderInfo> infoList;

    private int page = 1;

    /**
     * Total page count from the latest response that carried one; it is kept across requests, so
     * an empty body reuses the earlier value.
     */
    private int maxPage;

    private OrderSearchDTO dto;
    /**
     * Passed to the adapter; the request sets its order state separately, as the string "6".
     */
    private int flag = 6;//订单状态 异议中


    @Override
    public void initBundle(Bundle bundle) {

    }


    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_objection);
    }

    @Override
    public void initView() {
        setTitle("异议/售后");
        dto = new OrderSearchDTO();

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 on an emptied list, and puts load-more in its end
                // state until the new first page's response decides again.
                page = 1;
                infoList.clear();
                adapter.notifyDataSetChanged();
                adapter.loadMoreEnd(true);
                requestOrderList();
            }
        });
        mSwipeRefreshLayout.setRefreshing(true);

        infoList = new ArrayList<>();
        adapter = new RetailOrderExtenalAdapter(infoList, flag);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                enterToOrderDetail( position);
            }
        });
        // A child-view click leads to the same detail screen as a whole-row click.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                enterToOrderDetail(i);
            }
        });
        adapter.openLoadAnimation();
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advance before requesting so requestOrderList fetches the following page.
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
        dto.setCurrentPage(page);//页码
        // The state filter is written on every call, so refreshes and later pages all request the
        // same state.
        dto.setOrderState("6");
        ApiClient.requestJsonNetHandle(context, AppConfig.retailGetOrderList, "加载中...", dto, new ResultListener() {
            @Override
            public void onSuccess(String json, String msg) {
                mSwipeRefreshLayout.setRefreshing(false);
                if (!EmptyUtils.isEmpty(json)) {
                    RetailOrderSearchResultInfo orderList = FastJsonUtil.getObject(json, RetailOrderSearchResultInfo.class);
                    if (orderList != null && orderList.getPageData() != null && orderList.getPageData().size() > 0) {
                        infoList.addAll(orderList.getPageData());
                    }
                    if (orderList != null) {
                        // totalPage arrives as a String and is converted to an int here.
                        maxPage = Integer.parseInt(orderList.getTotalPage());
                    }

                }
                // Example: with totalPage "4", pages 1 to 3 keep load-more open and page 4 ends
                // it.
                if (page >= maxPage) {
                    adapter.loadMoreEnd(true);
                } else {
                    adapter.loadMoreComplete();
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String msg) {
                // A failed request ends load-more and leaves page and infoList as they were; a
                // pull-to-refresh starts again from page 1.
                adapter.loadMoreEnd(true);
                mSwipeRefreshLayout.setRefreshing(false);
                adapter.notifyDataSetChanged();
            }
        });
    }
    /**
     * pos indexes infoList directly, so it must be the position of a row that is still in the
     * list.
     */
    private void enterToOrderDetail(int pos ){
        context.startActivity(new Intent(context, RetailOrderDetailActivity.class).putExtra("OrderNumber", infoList.get(pos).getOrderNo()));
    }
}
