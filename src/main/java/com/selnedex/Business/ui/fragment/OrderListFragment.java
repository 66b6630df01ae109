/*
 * Shows a paged, pull-to-refresh list of orders, optionally filtered by a state value passed in
 * the fragment's arguments. initLogic wires the swipe layout, the adapter and its load-more hook,
 * then fetches page 1. Pull-to-refresh resets to page 1 and load-more advances the page, and both
 * go through requestOrderList. That method appends the returned page to infoList and decides from
 * the total page count whether more pages remain. Tapping an order or one of its child views opens
 * the order detail screen for that order's number.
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
import com.selnedex.Business.adapter.OrderAdapter;
import com.selnedex.Business.adapter.decoration.SpaceDecoration;
import com.selnedex.Business.base.EaseBaseFragment;
import com.selnedex.Business.entity.EventCenter;
import com.selnedex.Business.entity.OrderInfo;
import com.selnedex.Business.entity.OrderSearchResultInfo;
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

/**
 *
 * 订单列表
 */
public class OrderListFragment extends EaseBaseFragment {

    /**
     * State filter taken from the arguments; 0 means no filter is sent, and the value is also
     * handed to the adapter.
     */
    private int flag = 0;
    public static int FLAG_EXCEPTION = 6;

    /**
     * One-based page to request next; maxPage stays 0 until a response supplies the total page
     * count.
     */
    private int page = 1;
    private int maxPage;

    @BindView(2131297168) RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefreshLayout) SwipeRefreshLayout mSwipeRefreshLayout;
    Unbinder unbinder;

    private OrderAdapter adapter;

    /**
     * Backing list given to the adapter; pages are appended here, and it is cleared only on
     * refresh.
     */
    private List<OrderInfo> infoList;

    /**
     * Request body reused across calls, so a search state set once stays set for every later page.
     */
    private OrderSearchDTO dto;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_list, container, false);
        // The unbinder is kept so onDestroyView can null the bound views; server callbacks check
        // mSwipeRefreshLayout for null to detect that the view has gone.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    protected void initLogic() {
        // The DTO must exist before requestOrderList runs at the end of this method and on any
        // refresh.
        dto = new OrderSearchDTO();
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshInfos();
            }
        });
        mSwipeRefreshLayout.setRefreshing(true);
        infoList = new ArrayList<>();
        adapter = new OrderAdapter(infoList,flag);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                enterToOrderDetail(position);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                enterToOrderDetail(position);
            }
        });
        adapter.openLoadAnimation();
        // Load-more increments page before requesting; for example, once page 2 has loaded,
        // scrolling to the end requests page 3.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                requestOrderList();
            }
        }, mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new SpaceDecoration(DensityUtils.dip2px(getContext(),10)));
        mRecyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.view_empty_data);
        adapter.notifyDataSetChanged();
        mSwipeRefreshLayout.setRefreshing(true);
        requestOrderList();
    }

    private void refreshInfos() {
        page = 1;
        // Clearing before the request keeps page 1 from being appended after stale rows;
        // loadMoreEnd(true) stops the adapter from requesting further pages while the reload runs.
        infoList.clear();
        adapter.notifyDataSetChanged();
        adapter.loadMoreEnd(true);
        requestOrderList();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if(extras != null){
            // A missing key yields 0 from getInt, which means no state filter.
            flag = extras.getInt("flag");
        }
    }

    private void requestOrderList() {
        // The state is only ever set, never cleared, so a nonzero flag stays on the reused DTO.
        if(flag != 0){
            dto.setSearchState(String.valueOf(flag));
        }
        dto.setCurrentPage(page);
        ApiClient.requestJsonNetHandle(getContext(), AppConfig.getOrderList, "", dto,
                new ResultListener() {
                    @Override
                    public void onSuccess(String t, String msg) {
                        if (mSwipeRefreshLayout == null) {
                            return;
                        }
                        mSwipeRefreshLayout.setRefreshing(false);
                        // An empty body or an unparsable result appends nothing and leaves maxPage
                        // unchanged.
                        if(!EmptyUtils.isEmpty(t)){
                            OrderSearchResultInfo orderSearchResultInfo = FastJsonUtil.getObject(t, OrderSearchResultInfo.class);
                            if(orderSearchResultInfo != null ){
                                if(orderSearchResultInfo.getPageData() != null && orderSearchResultInfo.getPageData().size() > 0){
                                    infoList.addAll(orderSearchResultInfo.getPageData());
                                }
                                maxPage = orderSearchResultInfo.getTotalPage();
                            }
                        }
                        // Worked case: with totalPage 3, load-more stays open after pages 1 and 2
                        // and ends on page 3; with maxPage still 0, paging ends after the first
                        // response.
                        if(page >= maxPage){
                            adapter.loadMoreEnd(true);
                        }else {
                            adapter.loadMoreComplete();
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(String t) {
                        if (mSwipeRefreshLayout == null) {
                            return;
                        }
                        // On failure paging ends, and page keeps any increment made by load-more
                        // until a refresh resets it to 1.
                        adapter.loadMoreEnd(true);
                        mSwipeRefreshLayout.setRefreshing(false);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    private void enterToOrderDetail(int pos) {
        Intent in = new Intent(getContext(), OrderDetailActivity.class);
        // The position is used directly as an index into infoList, the list the adapter was built
        // with; the order number is passed under the key OrderNumber.
        in.putExtra("OrderNumber", infoList.get(pos).getOrderNo());
        startActivity(in);
    }

    @Override
    protected void onEventComing(EventCenter center) {

    }
}
