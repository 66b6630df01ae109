/*
 * Lists orders in search state "6" page by page. Pull-to-refresh resets to page 1 and empties the
 * list, and scrolling to the bottom asks for the next page. Each reply appends its rows to
 * infoList, and page is compared with the server's total page count to decide whether more can be
 * loaded. Tapping a row opens its detail screen by order number.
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
import com.selnedex.Business.adapter.OrderAdapter;
import com.selnedex.Business.adapter.decoration.SpaceDecoration;
import com.selnedex.Business.base.BaseActivity;
import com.selnedex.Business.entity.EventCenter;
import com.selnedex.Business.entity.OrderInfo;
import com.selnedex.Business.entity.OrderSearchResultInfo;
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
 * 异议/售后
 */

public class OrderObjectionActivity extends BaseActivity {

    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Passed to OrderAdapter, and equal to the search state sent with each request.
     */
    private int flag = 6;
    private OrderSearchDTO dto;
    private List<OrderInfo> infoList;
    private OrderAdapter adapter;
    /**
     * The 1-based page to request next; reset to 1 by refresh and raised by load-more.
     */
    private int page = 1;
    /**
     * Total page count from the last parsed reply; it starts at 0, so if the first reply carries
     * no data, paging ends at once.
     */
    private int maxPage;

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
        // This listener uses infoList and adapter, which are created further down; it can only run
        // after initView has returned.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list is emptied before the request so that page 1 is appended to an empty
                // list, and the load-more footer is marked ended while it loads.
                page = 1;
                infoList.clear();
                adapter.notifyDataSetChanged();
                adapter.loadMoreEnd(true);
                requestOrderList();
            }
        });
        mSwipeRefreshLayout.setRefreshing(true);
        infoList = new ArrayList<>();
        adapter = new OrderAdapter(infoList,flag);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.tvBtnBottom:
                        toast("审核-延期发货-查看详情-删除订单");
                        break;
                    case R.id.tvStateRight:
                        toast("改价-立即发货");
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped order's number as the OrderNumber extra.
                startActivity(new Intent(context, OrderDetailActivity.class)
                        .putExtra("OrderNumber", infoList.get(position).getOrderNo()));
            }
        });
        adapter.openLoadAnimation();
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is advanced before the request, and the reply is appended after the rows
                // already shown.
                page++;
                requestOrderList();
            }
        }, mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new SpaceDecoration(DensityUtils.dip2px(context, 10)));
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        mSwipeRefreshLayout.setRefreshing(true);
        requestOrderList();
    }

    @Override
    public void initLogic() {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }


    private void requestOrderList() {

        // The same dto is reused for every page, so the state and page are written into it again
        // before each request.
        dto.setSearchState("6");
        dto.setCurrentPage(page);

        ApiClient.requestJsonNetHandle(context, AppConfig.getOrderList, "加载中...", dto, new ResultListener() {
            @Override
            public void onSuccess(String content, String msg) {
                mSwipeRefreshLayout.setRefreshing(false);
                // An empty body adds no rows and leaves maxPage as it was.
                if (!EmptyUtils.isEmpty(content)) {
                    OrderSearchResultInfo orderSearchResultInfo = FastJsonUtil.getObject(content, OrderSearchResultInfo.class);
                    if (orderSearchResultInfo != null && orderSearchResultInfo.getPageData() != null
                            && orderSearchResultInfo.getPageData().size() > 0) {
                        infoList.addAll(orderSearchResultInfo.getPageData());
                    }
                    if (orderSearchResultInfo != null) {
                        maxPage = orderSearchResultInfo.getTotalPage();
                    }

                }
                // For example, with a total of 3 pages, replies for pages 1 and 2 allow more
                // loading and page 3 ends it; with maxPage still 0, page 1 already ends it.
                if (page >= maxPage) {
                    adapter.loadMoreEnd(true);
                } else {
                    adapter.loadMoreComplete();
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String errorMsg) {
                // On failure page keeps its advanced value and load-more is ended; a
                // pull-to-refresh starts again from page 1.
                adapter.loadMoreEnd(true);
                mSwipeRefreshLayout.setRefreshing(false);
                adapter.notifyDataSetChanged();
            }
        });

    }

}
