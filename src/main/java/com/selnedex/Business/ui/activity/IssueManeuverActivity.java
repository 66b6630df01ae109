/*
 * Lists batch goods for the user to pick when creating a coupon or a promotion. The "flag" bundle
 * value selects both the endpoint the list is loaded from and the screen a tapped item opens.
 * initList wires the adapter, refresh and load-more; initLogic creates the shared dto, loads page
 * 1 and turns the name field's editor action into a new search. Pages are appended to infoList
 * until the server's totalPage is reached, and a discount or coupon success event closes the
 * screen.
 */
package com.selnedex.Business.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selnedex.Business.R;
import com.selnedex.Business.adapter.SearchCommodityCouponAdapter;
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

//选择商品，用于添加优惠券或促销
public class IssueManeuverActivity extends BaseActivity {
    @BindView(R.id.etName)
    EditText etName;
    @BindView(2131297168)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Possible values for flag; the adapter receives the same value and item clicks branch on it.
     */
    public static int COUPON_FLAG = 1;
    public static int PROMOTION_FLAG = 2;

    /**
     * Stays -1 when there is no bundle; with neither flag value, the request URL is "" and item
     * taps open nothing.
     */
    private int flag = -1;
    private int page = 1;
    private GoodsQueryDTO dto;
    private List<BatchNumInfo> infoList;
    private SearchCommodityCouponAdapter adapter;

    @Override
    public void initBundle(Bundle bundle) {
        // A bundle without a "flag" key yields 0 from getInt, which also matches neither flag
        // value.
        if (bundle != null)
            flag = bundle.getInt("flag");
    }

    @Override
    public void initContentView(Bundle bundle) {
        setContentView(R.layout.activity_issue_maneuver);
    }

    @Override
    public void initView() {
        setTitle("选择商品");
        initList();
    }

    @Override
    public void initLogic() {
        // Every request writes into this dto, so it has to exist before any refresh, load-more or
        // search triggers getDiscountBatchList.
        dto = new GoodsQueryDTO();
        getDiscountBatchList();
        etName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Runs on every editor action, both key down and key up. Only IME actions and
                // key-up events search; the list is cleared and page goes back to 1 first.
                if (event != null && event.getAction() != KeyEvent.ACTION_UP) {
                    return true;
                }
                page = 1;
                infoList.clear();
                adapter.notifyDataSetChanged();
                getDiscountBatchList();
                return true;
            }
        });
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // Either success event closes this screen, which covers the promotion path where the item
        // click does not finish it.
        if (eventCenter.getEventCode() == EventCode.DISCOUNT_ADD_SUCCESS) {
            finish();
        } else if (eventCenter.getEventCode() == EventCode.WHOL_ADD_COUPON_SUCCESS) {
            finish();
        }
    }

    private void initList() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                infoList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                getDiscountBatchList();
            }
        });
        mSwipeRefreshLayout.setRefreshing(true);
        infoList = new ArrayList<>();
        // The flag is handed to the adapter as well, so rows can differ between the coupon and
        // promotion modes.
        adapter = new SearchCommodityCouponAdapter(infoList, flag);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The item is put in the bundle as a Serializable, so the cast throws if
                // BatchNumInfo does not implement Serializable.
                bundle.putSerializable("goodsItemInfo", (Serializable) infoList.get(position));
                // Coupon mode sends pageType 1 and finishes this screen at once; promotion mode
                // keeps it open until a success event arrives.
                if (flag == COUPON_FLAG) {//商品的优惠券
                    bundle.putInt("pageType", 1);
                    startActivity(WholesalersCouponsActivity.class, bundle);
                    finish();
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
                // Each load-more asks for the next page; the success handler decides from
                // totalPage whether more pages remain.
                page = page + 1;//页码累加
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

    private void getDiscountBatchList() {
        // The page number and the name filter are read fresh for every request; an empty field
        // sends "".
        dto.setCurrentPage(String.valueOf(page));
        dto.setGoodsName(etName.getText().toString());
        String url = "";
        // The endpoint depends only on flag, so coupon and promotion lists come from different
        // services through the same dto.
        if (flag == COUPON_FLAG)
            url = AppConfig.getCouponsBatchList;
        else if (flag == PROMOTION_FLAG)
            url = AppConfig.getDiscountBatchList;
        ApiClient.requestJsonNetHandle(context, url, "加载中...", dto,
                new ResultListener() {
                    @Override
                    public void onSuccess(String result, String log) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        // Stays 0 when the result is empty or does not parse, which makes the
                        // check below end load-more.
                        int totalPage = 0;
                        if (!empty(result)) {
                            BatchListInfo listInfo = FastJsonUtil.getObject(result, BatchListInfo.class);
                            if (listInfo != null
                                    && listInfo.getPageData() != null
                                    && listInfo.getPageData().size() > 0) {//列表有更新
                                infoList.addAll(listInfo.getPageData());
                            }
                            if (listInfo != null)
                                totalPage = Integer.parseInt(listInfo.getTotalPage());
                        }
                        // For example, page 2 of 3 calls loadMoreComplete so scrolling can request
                        // page 3, while page 3 of 3 calls loadMoreEnd.
                        if (page >= totalPage) {
                            adapter.loadMoreEnd(true);
                        } else {
                            adapter.loadMoreComplete();
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(String msg) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        // On failure the items already loaded are kept and the error message is
                        // shown to the user.
                        adapter.notifyDataSetChanged();
                        toastError(msg);
                    }
                });
    }
}
