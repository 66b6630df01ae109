/*
 * Shows a paged, pull-to-refresh list of retail orders fetched from AppConfig.retailGetOrderList,
 * and opens OrderDetailActivity when a row is tapped. initLogic builds the adapter over infoList
 * and issues the first request. A refresh resets page to 1 and clears the list, while load-more
 * increments page before calling requestOrderList. Each response appends its pageData to infoList
 * and compares page with the returned total page count to decide whether more pages can load. One
 * OrderSearchDTO is reused, and its current page is rewritten before every request.
 */
package com.selnedex.Business.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selnedex.Business.R;
import com.selnedex.Business.adapter.RetailOrderExtenalAdapter;
import com.selnedex.Business.adapter.decoration.SpaceDecoration;
import com.selnedex.Business.base.EaseBaseFragment;
import com.selnedex.Business.entity.EventCenter;
import com.selnedex.Business.entity.RetailOrderInfo;
import com.selnedex.Business.entity.RetailOrderSearchResultInfo;
import com.selnedex.Business.http.ApiClient;
import com.selnedex.Business.http.AppConfig;
import com.selnedex.Business.http.ResultListener;
import com.selnedex.Business.ui.activity.OrderDetailActivity;
import com.selnedex.Business.uploadVo.OrderSearchDTO;
import com.selnedex.Business.utils.EmptyUtils;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

//外部订单
public class RetailOrderObjectListFragment extends EaseBaseFragment {

    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView releases it, which sets
     * the bound view fields back to null.
     */
    Unbinder unbinder;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * The adapter is built over this same list, so rows change by adding to or clearing it,
     * followed by a notify call.
     */
    private List<RetailOrderInfo> infoList;
    //适配器
    private RetailOrderExtenalAdapter adapter;
    //搜索传值
    private OrderSearchDTO dto;
    //哪个订单列表
    private int flag = 6;
    //页码
    private int page = 1;
    //最大页码
    private int maxPage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected void initLogic() {
        dto = new OrderSearchDTO();
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh starts over at page 1. The list is emptied and redrawn, load-more is
                // ended so it cannot fire against the old page count, and then page 1 is
                // requested.
                page = 1;
                infoList.clear();
                adapter.notifyDataSetChanged();
                adapter.loadMoreEnd(true);
                requestOrderList();
            }
        });
        mSwipeRefreshLayout.setRefreshing(true);
        infoList = new ArrayList<>();
        // The adapter receives flag, which is 6 unless getBundleExtras changed it; the request
        // itself never reads flag.
        adapter = new RetailOrderExtenalAdapter(infoList, flag);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                enterToOrderDetail(position);
            }
        });
        adapter.openLoadAnimation();
        // Passing mRecyclerView attaches load-more to this list, and each trigger requests the
        // next page.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                requestOrderList();
            }
        }, mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Uses 10 dp of spacing between rows, converted to pixels for the current screen density.
        mRecyclerView.addItemDecoration(new SpaceDecoration(DensityUtils.dip2px(getContext(), 10.0F)));
        mRecyclerView.setAdapter(adapter);
        // This layout is shown while infoList is empty.
        adapter.setEmptyView(R.layout.view_empty_data);
        adapter.notifyDataSetChanged();
        mSwipeRefreshLayout.setRefreshing(true);
        requestOrderList();
    }

    /**
     * When a bundle is present but has no "flag" key, getInt returns 0, which replaces the default
     * of 6.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            flag = extras.getInt("flag");
        }
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    //请求订单列表
    private void requestOrderList() {
        // The request always asks for order state "6"; only the page number changes between calls.
        dto.setCurrentPage(page);
        //对象订单
        dto.setOrderState("6");
        ApiClient.requestJsonNetHandle(getContext(), AppConfig.retailGetOrderList, "加载中...", dto, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                // Unbinding sets the view fields to null, so a response that arrives after
                // onDestroyView must not touch the spinner.
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                if (!EmptyUtils.isEmpty(data)) {
                    RetailOrderSearchResultInfo info = FastJsonUtil.getObject(data, RetailOrderSearchResultInfo.class);
                    if (info != null && info.getPageData() != null && info.getPageData().size() > 0) {
                        infoList.addAll(info.getPageData());
                    }
                    if (info != null) {
                        // totalPage is parsed from a string, and a null or non-numeric value
                        // throws NumberFormatException here. When data is empty, maxPage keeps its
                        // previous value, which is 0 before the first success.
                        maxPage = Integer.parseInt(info.getTotalPage());
                    }
                }
                // Example: with totalPage "3", page 2 calls loadMoreComplete so scrolling can load
                // page 3, and page 3 ends load-more.
                if (page >= maxPage) {
                    adapter.loadMoreEnd(true);
                } else {
                    adapter.loadMoreComplete();
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String msg) {
                // A failure ends load-more for the current list. A later refresh that succeeds
                // with more than one page turns it back on through loadMoreComplete.
                adapter.loadMoreEnd(true);
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    //进入订单详情
    private void enterToOrderDetail(int position) {
        // position indexes infoList directly, and the row's order number goes to the detail screen
        // as the "OrderNumber" extra.
        startActivity(new Intent(getContext(), OrderDetailActivity.class)
                .putExtra("OrderNumber", infoList.get(position).getOrderNo()));
    }
}
