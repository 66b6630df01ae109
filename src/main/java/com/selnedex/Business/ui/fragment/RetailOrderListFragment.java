/*
 * Shows a paged, pull-to-refresh list of retail orders for one order state chosen by the "flag"
 * bundle argument, and opens the order detail screen on a row or child-view tap. initLogic builds
 * the adapter and sends the first requestOrderList call. Swipe refresh and the refresh-order-list
 * event both reset to page 1 and clear infoList, load-more raises page, and each response appends
 * its rows to infoList. maxPage is a field kept from earlier responses and decides whether more
 * pages may load.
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
import com.selnedex.Business.adapter.RetailOrderExtenalAdapter;
import com.selnedex.Business.adapter.decoration.SpaceDecoration;
import com.selnedex.Business.base.BaseFragment;
import com.selnedex.Business.entity.EventCenter;
import com.selnedex.Business.entity.RetailOrderInfo;
import com.selnedex.Business.entity.RetailOrderSearchResultInfo;
import com.selnedex.Business.http.ApiClient;
import com.selnedex.Business.http.AppConfig;
import com.selnedex.Business.http.EventCode;
import com.selnedex.Business.http.ResultListener;
import com.selnedex.Business.ui.activity.RetailOrderDetailActivity;
import com.selnedex.Business.uploadVo.OrderSearchDTO;
import com.selnedex.Business.utils.EmptyUtils;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class RetailOrderListFragment extends BaseFragment {

    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private RetailOrderExtenalAdapter adapter;

    private List<RetailOrderInfo> infoList;
    /**
     * Stays 0 when the bundle lacks the key. It is passed to the adapter and also picks the
     * order-state filter.
     */
    private int flag = 0;
    private OrderSearchDTO dto;
    private int page = 1;
    /**
     * Kept between requests, so a response with no parseable info leaves the previous total in
     * place.
     */
    private int maxPage;

    @Override
    public void initBundle(Bundle bundle) {
        if (bundle != null) {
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
        dto = new OrderSearchDTO();

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                infoList.clear();
                adapter.notifyDataSetChanged();
                // Load-more is ended with true passed while page 1 reloads; it is turned back on
                // through loadMoreComplete if the response reports more pages.
                adapter.loadMoreEnd(true);
                requestOrderList();
            }
        });
        mSwipeRefreshLayout.setRefreshing(true);

        infoList = new ArrayList<>();
        adapter = new RetailOrderExtenalAdapter(infoList,flag);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                enterToOrderDetail(position);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A child-view tap opens the same detail screen as a tap on the row itself.
                enterToOrderDetail(position);
            }
        });
        adapter.openLoadAnimation();
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                requestOrderList();
            }
        }, mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new SpaceDecoration(DensityUtils.dip2px(getContext(), 10)));
        mRecyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.view_empty_data);
        adapter.notifyDataSetChanged();
        mSwipeRefreshLayout.setRefreshing(true);
        requestOrderList();
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == EventCode.RETAIL_REFRESH_ORDER_LIST){
            page = 1;
            infoList.clear();
            requestOrderList();
        }
    }

    private void requestOrderList(){
        if (flag != 0){
            // Flag 0 sends state "0", and any other flag is sent shifted by one; for example, flag
            // 2 sends "3".
            dto.setOrderState(String.valueOf(flag + 1));
        }else {
            dto.setOrderState("0");
        }
        dto.setCurrentPage(page);
        ApiClient.requestJsonNetHandle(getContext(), AppConfig.retailGetOrderList, "", dto, new ResultListener() {
            @Override
            public void onSuccess(String result, String resultCode) {
                mSwipeRefreshLayout.setRefreshing(false);
                if (!EmptyUtils.isEmpty(result)){
                    RetailOrderSearchResultInfo info = FastJsonUtil.getObject(result, RetailOrderSearchResultInfo.class);
                    if (info != null && info.getPageData() != null && info.getPageData().size() > 0){
                        infoList.addAll(info.getPageData());
                    }
                    if (info != null) {
                        // totalPage arrives as a string and is parsed to an int. With "4", page 4
                        // leads to loadMoreEnd and page 2 to loadMoreComplete.
                        maxPage = Integer.parseInt(info.getTotalPage());
                    }
                }
                if (page >= maxPage){
                    adapter.loadMoreEnd(true);
                }else {
                    adapter.loadMoreComplete();
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String error_msg) {
                // Any failure, on page 1 or later, ends load-more and leaves page at its raised
                // value.
                adapter.loadMoreEnd(true);
                mSwipeRefreshLayout.setRefreshing(false);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void enterToOrderDetail(int pos){
        // The row's order number is passed to the detail screen under the key "OrderNumber".
        startActivity(new Intent(getContext(), RetailOrderDetailActivity.class).putExtra("OrderNumber",infoList.get(pos).getOrderNo()));
    }
}
