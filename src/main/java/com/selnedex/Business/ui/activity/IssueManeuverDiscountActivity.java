/*
 * Shows a paged, pull-to-refresh list of batch records in either coupon or promotion mode, chosen
 * by the launching bundle, and opens the matching editor when a row is tapped. The mode in flag
 * picks both the batch-list URL that getDiscountBatchList posts to and where a tap leads. page and
 * infoList are shared by the refresh listener, the load-more listener and the request callback, so
 * each page's results are appended to one list that the adapter also holds. A DISCOUNT_ADD_SUCCESS
 * event closes the screen.
 */
package com.selnedex.Business.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selnedex.Business.R;
import com.selnedex.Business.adapter.SearchCommodityDiscountAdapter;
import com.selnedex.Business.adapter.decoration.SpaceDecoration;
import com.selnedex.Business.base.BaseActivity;
import com.selnedex.Business.entity.BatchListInfo;
import com.selnedex.Business.entity.BatchNumInfo;
import com.selnedex.Business.entity.EventCenter;
import com.selnedex.Business.http.ApiClient;
import com.selnedex.Business.http.AppConfig;
import com.selnedex.Business.http.EventCode;
import com.selnedex.Business.http.ResultListener;
import com.selnedex.Business.uploadVo.GoodsQueryDTO;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.DensityUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择活动的界面
 */

public class IssueManeuverDiscountActivity extends BaseActivity {

    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private SearchCommodityDiscountAdapter adapter;
    /**
     * The adapter holds this same list instance, so every change here is followed by
     * notifyDataSetChanged instead of handing the adapter new data.
     */
    private List<BatchNumInfo> infoList;
    private GoodsQueryDTO dto;
    /**
     * Mode read from the bundle and compared against COUPON_FLAG and PROMOTION_FLAG; any other
     * value selects no request URL and makes row taps do nothing.
     */
    private int flag = -1;
    /**
     * One-based page number copied into the query before each request; refresh resets it to 1 and
     * load-more advances it.
     */
    private int page = 1;

    public static int COUPON_FLAG = 1;
    public static int PROMOTION_FLAG = 2;

    @Override
    public void initBundle(Bundle bundle) {
        if (null != bundle) {
            // Bundle.getInt yields 0 when the key is absent, and neither mode matches that value.
            flag = bundle.getInt("flag");
        }
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_issue_maneuver);
    }

    @Override
    public void initView() {
        setTitle("选择商品");
        initList();
    }

    @Override
    public void initLogic() {
        dto = new GoodsQueryDTO();
        getDiscountBatchList();
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == EventCode.DISCOUNT_ADD_SUCCESS) {
            finish();
        }
    }

    private void initList() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //刷新数据源
                infoList.clear();
                adapter.notifyDataSetChanged();
                // This pairs with the clear above: page 1 is fetched into an empty list, so
                // refreshed rows are not appended after the old ones.
                page = 1;
                getDiscountBatchList();
            }
        });
        //显示刷新
        mSwipeRefreshLayout.setRefreshing(true);
        infoList = new ArrayList<>();
        adapter = new SearchCommodityDiscountAdapter(infoList, flag);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Bundle bundle = new Bundle();
                // A coupon row reaches the web page as its toString form, URL-encoded into the
                // couponsJson parameter; only the promotion branch uses this bundle, adding
                // ADD_FLAG for the editor.
                bundle.putSerializable("goodsItemInfo", (Serializable) infoList.get(position));
                if (flag == COUPON_FLAG) {
                    startActivity(new Intent(context, WebViewActivity.class).putExtra("url", "https://apis.example/web/pifa/compile.html?couponsJson=" + Uri.encode(infoList.get(position).toString())));
                } else if (flag == PROMOTION_FLAG) {
                    bundle.putInt("flag", EditPromotionActivity.ADD_FLAG);
                    startActivity(EditPromotionActivity.class, bundle);
                }
            }
        });
        adapter.openLoadAnimation();
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request, so the callback compares the page just
                // fetched with the server's page total.
                page++;
                getDiscountBatchList();
            }
        }, mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new SpaceDecoration(DensityUtils.dip2px(context, 10)));
        mRecyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.view_empty_data);
        adapter.notifyDataSetChanged();
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * 折扣批次号列表
     */
    private void getDiscountBatchList() {
        dto.setCurrentPage(String.valueOf(page));
        String url = "";
        if (flag == COUPON_FLAG) {
            url = AppConfig.getCouponsBatchList;
        } else if (flag == PROMOTION_FLAG) {
            url = AppConfig.getDiscountBatchList;
        }
        ApiClient.requestJsonNetHandle(context, url
                , "加载中...", dto, new ResultListener() {
                    @Override
                    public void onSuccess(String json, String msg) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        // This stays 0 when the response body is empty, so the check below always
                        // ends load-more in that case.
                        int pageNum = 0;
                        if (!empty(json)) {
                            //需要判空
                            BatchListInfo batchListInfo = FastJsonUtil.getObject(json, BatchListInfo.class);
                            if (batchListInfo != null && batchListInfo.getPageData() != null && batchListInfo.getPageData().size() > 0) {
                                infoList.addAll(batchListInfo.getPageData());
                            }
                            if (batchListInfo != null) {
                                pageNum = Integer.parseInt(batchListInfo.getTotalPage());
                            }
                        }

                        // With a total of 3 pages, fetching page 2 gives loadMoreComplete and
                        // further scrolling requests page 3; fetching page 3 gives loadMoreEnd,
                        // which marks the list as fully loaded.
                        if (page >= pageNum) {
                            adapter.loadMoreEnd(true);
                        } else {
                            adapter.loadMoreComplete();
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(String msg) {
                        // A failed request only stops the spinner and shows the message; rows
                        // already loaded stay in the list.
                        mSwipeRefreshLayout.setRefreshing(false);
                        adapter.notifyDataSetChanged();
                        toastError(msg);
                    }
                });
    }

}
