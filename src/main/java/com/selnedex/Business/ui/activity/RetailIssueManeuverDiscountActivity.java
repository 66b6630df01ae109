/*
 * Lets a retail merchant pick a goods item for a new discount. It pages through goods from the
 * group-goods search, filtered by the name typed in etName, and hands the tapped item to a coupon
 * or group-buy editor chosen by flag. initLogic creates dto and loads page 1. A keyboard action or
 * pull-to-refresh empties the list and reloads from page 1, and scrolling to the end appends the
 * next page to the same list. Any of three add-success events closes the screen.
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
import com.selnedex.Business.adapter.RetailGroupGoodsAdapter;
import com.selnedex.Business.adapter.decoration.SpaceDecoration;
import com.selnedex.Business.base.BaseActivity;
import com.selnedex.Business.entity.EventCenter;
import com.selnedex.Business.entity.RetailGroupGoodsItemInfo;
import com.selnedex.Business.entity.RetailGroupGoodsListInfo;
import com.selnedex.Business.http.ApiClient;
import com.selnedex.Business.http.AppConfig;
import com.selnedex.Business.http.EventCode;
import com.selnedex.Business.http.ResultListener;
import com.selnedex.Business.uploadVo.GroupSearchGoodsDTO;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.DensityUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 零售商城 发布商品组合优惠 优惠券 批发
 *
 */
public class RetailIssueManeuverDiscountActivity extends BaseActivity {


    /**
     * Values accepted for the "flag" extra; they choose the title and which editor an item tap
     * opens.
     */
    public static int COUPON_FLAG = 0x0001;//优惠券
    public static int GROUP_FLAG = 0x0002;//组合优惠

    /**
     * Stays -1 when no bundle arrives; a bundle without the key gives 0 from Bundle.getInt.
     * Neither value matches a flag constant, so item taps then open nothing.
     */
    private int flag = -1;


    @BindView(R.id.etName)
    EditText etName;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;


    private RetailGroupGoodsAdapter adapter;

    /**
     * Rows of the list; refreshInfos clears it and each successful fetch appends one page to it
     * before notifying the adapter.
     */
    private List<RetailGroupGoodsItemInfo> infoList;

    /**
     * 1-based page to fetch next; raised before a load-more request and lowered again if that
     * request fails.
     */
    private int page = 1;

    /**
     * Search criteria, created in initLogic, so refreshInfos and getGoodsList need initLogic to
     * have run first.
     */
    private GroupSearchGoodsDTO dto;

    @Override
    public void initBundle(Bundle bundle) {
        if (bundle != null) {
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
        if (flag == GROUP_FLAG) {
            setTitle("选择团购商品");
        }

        etName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // An editor action without a key event starts a refresh; otherwise only the key-up
                // half does, so one key press starts one refresh, not two.
                if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                    refreshInfos();
                }
                return true;
            }
        });
        initList();
    }

    @Override
    public void initLogic() {
        dto = new GroupSearchGoodsDTO();
        getGoodsList();
    }


    @Override
    protected void onEventComing(EventCenter center) {
        // Any of these three success codes finishes this picker; other event codes are ignored.
        if (center.getEventCode() == EventCode.DISCOUNT_ADD_SUCCESS) {//优惠券
            finish();
        } else if (center.getEventCode() == EventCode.RETAIL_ADD_GOOD_COUPON_SUCCESS) {//单品优惠券

            finish();
        } else if (center.getEventCode() == EventCode.RETAIL_ADD_GROUP_SUCCESS) {//组合优惠
            finish();
        }
    }

    //初始化列表
    private void initList() {

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshInfos();
            }
        });
        // The spinner is switched on here and off again at the end of initList; after that only
        // the request callbacks change it.
        mSwipeRefreshLayout.setRefreshing(true);

        infoList = new ArrayList<>();
        adapter = new RetailGroupGoodsAdapter(infoList, flag);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The tapped row's item goes to the editor as a Serializable extra; the cast
                // throws if the item class does not implement Serializable.
                bundle.putSerializable("goodsItemInfo", (Serializable) infoList.get(position));
                if (flag == COUPON_FLAG) {//单品优惠券
                    bundle.putInt("flag", ReleaseShopCouponActivity.FLAG_GOOD);
                    startActivity(ReleaseShopCouponActivity.class, bundle);
                } else if (flag == GROUP_FLAG) {//团购优惠
                    bundle.putInt("flag", EditGroupActivityActivity.ADD_FLAG);
                    startActivity(EditGroupActivityActivity.class, bundle);
                }

            }
        });
        adapter.openLoadAnimation();
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advance first so getGoodsList asks for the following page; onFailure steps back
                // so the next attempt asks for the same page again.
                page++;
                getGoodsList();
            }
        }, mRecyclerView);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new SpaceDecoration(DensityUtils.dip2px(context, 10f)));
        mRecyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.view_empty_data);
        adapter.notifyDataSetChanged();
        mSwipeRefreshLayout.setRefreshing(false);
    }


    //列表刷新
    private void refreshInfos() {
        infoList.clear();
        adapter.notifyDataSetChanged();

        // An empty box sets the name filter to an empty string instead of keeping the previous
        // term.
        if (empty(etName)) {
            dto.setGoodsName("");
        } else {
            dto.setGoodsName(etName.getText().toString());
        }
        page = 1;
        dto.setCurrentPage(page);
        getGoodsList();
    }


    private void getGoodsList() {
        // The page is written into dto on every call, so load-more and refresh share this one
        // request.
        dto.setCurrentPage(page);

        ApiClient.requestJsonNetHandle(context, AppConfig.retailGetGroupGoodsList, "加载中...", dto, new ResultListener() {
            @Override
            public void onSuccess(String json, String msg) {
                mSwipeRefreshLayout.setRefreshing(false);
                // Stays 0 when the body is empty or does not parse, so the check below then treats
                // the current page as the last.
                int maxPage = 0;
                if (!empty(json)) {
                    RetailGroupGoodsListInfo listInfo = FastJsonUtil.getObject(json, RetailGroupGoodsListInfo.class);
                    if (listInfo != null && listInfo.getPageData() != null && listInfo.getPageData().size() > 0) {
                        infoList.addAll(listInfo.getPageData());
                    }
                    if (listInfo != null) {
                        maxPage = listInfo.getTotalPage();
                    }
                }
                // Example: with totalPage 3, page 2 keeps load-more open and page 3 ends it; an
                // empty result (maxPage 0) ends it on page 1.
                if (page >= maxPage) {
                    adapter.loadMoreEnd(true);
                } else {
                    adapter.loadMoreComplete();
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String msg) {

                mSwipeRefreshLayout.setRefreshing(false);
                // Only a failed load-more (page above 1) is rolled back and marked failed; a
                // failed first page leaves the list empty and just shows the error.
                if (page > 1) {
                    page--;
                    adapter.loadMoreFail();
                }
                adapter.notifyDataSetChanged();
                toastError(msg);
            }
        });
    }

}
