/*
 * Shows an order dashboard with two independent requests. On start and on each pull-to-refresh,
 * checkUserRole picks an endpoint pair from the user's getModifyTimeParam value and fires both
 * requests. The home request fills a three-column grid of six status tiles and the
 * successful-sales summary, and wires each tile to a list screen. The statistics request fills the
 * order count and amount for the period chosen in rgDate, and is also re-sent alone whenever that
 * choice changes. Both callbacks stop the shared refresh spinner, so it stops at whichever reply
 * arrives first, and the tile layout and click routing differ between the two roles.
 */
package com.selnedex.Business.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selnedex.Business.R;
import com.selnedex.Business.adapter.OrderManegeAdapter;
import com.selnedex.Business.adapter.decoration.DividerGridItemDecoration;
import com.selnedex.Business.base.BaseActivity;
import com.selnedex.Business.entity.EventCenter;
import com.selnedex.Business.entity.OrderManageResInfo;
import com.selnedex.Business.entity.OrderTotalInfo;
import com.selnedex.Business.entity.SupWholesalersOrderTotalInfo;
import com.selnedex.Business.http.ApiClient;
import com.selnedex.Business.http.AppConfig;
import com.selnedex.Business.http.ResultListener;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.DensityUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单管理
 */
public class OrderManageActivity extends BaseActivity {

    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tvSalesMoney)
    TextView tvSalesMoney;
    @BindView(R.id.tvSalesNum)
    TextView tvSalesNum;
    @BindView(R.id.tvOrderNum)
    TextView tvOrderNum;
    @BindView(R.id.tvOrderMoney)
    TextView tvOrderMoney;
    /**
     * At least one integer digit and exactly two decimals, so "1234.5" becomes "1234.50" and ".5"
     * becomes "0.50".
     */
    private DecimalFormat df = new DecimalFormat("#0.00");
    @BindView(R.id.rgDate)
    RadioGroup rgDate;
    @BindView(R.id.rbSevenDay)
    RadioButton rbSevenDay;
    @BindView(R.id.rbOneMonth)
    RadioButton rbOneMonth;
    @BindView(R.id.rbThreeMonth)
    RadioButton rbThreeMonth;

    /**
     * The adapter holds this same list, so the init methods clear and refill it in place and then
     * call notifyDataSetChanged instead of replacing it.
     */
    private List<OrderManageResInfo> infoList;
    private OrderManegeAdapter adapter;

    private SupWholesalersOrderTotalInfo orderTotalInfo;

    @Override
    public void initBundle(Bundle bundle) {

    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_manage);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initLogic() {
        setTitle("订单管理");
        initIconList();
        // Fires on every check change, but only a check on one of the three period buttons
        // triggers a new statistics request, with the role test repeated from checkUserRole.
        rgDate.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
//                    1：近7日2：近1个月  3：近3个月

                if (group.getCheckedRadioButtonId() == R.id.rbSevenDay || group.getCheckedRadioButtonId() == R.id.rbOneMonth
                        || group.getCheckedRadioButtonId() == R.id.rbThreeMonth) {
                    // The flag only chooses the retail or wholesaler statistics URL; the period
                    // itself is read from the buttons inside getOrderManageStatis.
                    getOrderManageStatis(userInfo.getModifyTimeParam().equals("FIRM_B2C_SUP"));
                }

            }
        });
    }

    private void initIconList() {

        infoList = new ArrayList<>();
        adapter = new OrderManegeAdapter(infoList);
        // Three columns, so the six tiles built by either init method form two rows.
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        mRecyclerView.addItemDecoration(new DividerGridItemDecoration(context, DensityUtils.dip2px(context, 20), R.color.transparent));
        mRecyclerView.setAdapter(adapter);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                checkUserRole();
            }
        });
        // The refresh gesture turns the spinner on by itself, but this first load is started in
        // code, so the spinner is switched on by hand.
        mSwipeRefreshLayout.setRefreshing(true);
        checkUserRole();
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }


    @OnClick({R.id.tvOrderNum, R.id.tvOrderMoney})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvOrderNum:
                break;
            case R.id.tvOrderMoney:
                break;
        }
    }

    /**
     * A getModifyTimeParam of "FIRM_B2C_SUP" gives true, which selects the retail endpoints and
     * retail tiles; both requests are fired one after the other without waiting for each other.
     */
    private void checkUserRole() {
        boolean isWholesalers = userInfo.getModifyTimeParam().equals("FIRM_B2C_SUP");
        getOrderManageHome(isWholesalers);
        getOrderManageStatis(isWholesalers);
    }


    private void getOrderManageStatis(boolean isWholesalers) {

//        "dateType：1、近7日 2、近一个月 3、近三个月"
        Map<String, Object> params = new HashMap<>();
        // The buttons are tested in order seven days, one month, three months, and with none
        // checked the fallback "0" is sent.
        params.put("dateType", rbSevenDay.isChecked() ? "1" : rbOneMonth.isChecked() ? "2" : rbThreeMonth.isChecked() ? "3" : "0");
        String requsetUrl = isWholesalers ?
                AppConfig.retailGetOrderManageStatis
                : AppConfig.getOrderManageStatis;
        ApiClient.requestPostNetHandle(context, requsetUrl, "", params, new ResultListener() {
            @Override
            public void onSuccess(String content, String msg) {
                mSwipeRefreshLayout.setRefreshing(false);
                // An empty body leaves the previous figures on screen.
                if (empty(content)) {
                    return;
                }
                OrderTotalInfo orderTotalInfo = FastJsonUtil.getObject(content, OrderTotalInfo.class);
                // Count and money are shown as the server sent them, without the two-decimal
                // formatting used for the success amount.
                tvOrderNum.setText(orderTotalInfo.getCount());
                tvOrderMoney.setText(orderTotalInfo.getMoney());
            }

            @Override
            public void onFailure(String errorMsg) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }


    //根据用户身份访问不同的请求连接
    //isWholesalers=true，零售首页
    //isWholesalers=false，批发商首页
    private void getOrderManageHome(boolean isWholesalers) {
        String requsetUrl = isWholesalers ?
                AppConfig.retailGetOrderManageHome
                : AppConfig.getOrderManageHome;
        // Sent with no body; the reply is turned into tiles according to the same flag that chose
        // the URL.
        ApiClient.requestJsonNetHandle(context, requsetUrl, "", null, new ResultListener() {
            @Override
            public void onSuccess(String content, String msg) {
                mSwipeRefreshLayout.setRefreshing(false);
                if (empty(content)) {
                    return;
                }
                SupWholesalersOrderTotalInfo orderTotalInfo = FastJsonUtil.getObject(content, SupWholesalersOrderTotalInfo.class);
                // true builds the retail tile set and false the wholesaler one, matching the URL
                // choice above.
                if (isWholesalers) {
                    initRetail(orderTotalInfo);
                } else {
                    initWholesalers(orderTotalInfo);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Rebuilds six wholesaler tiles in a fixed order (pending review, unpaid, unshipped, pending
     * acceptance, objection/after-sales, all) and the success summary, then replaces the tile
     * click listener; a null reply leaves everything unchanged.
     */
    private void initWholesalers(SupWholesalersOrderTotalInfo orderTotalInfo) {
        //批发商
        if (orderTotalInfo == null) {
            return;
        }
        infoList.clear();
        infoList.add(new OrderManageResInfo("待审核", orderTotalInfo.getAuditCount(), orderTotalInfo.getAuditMoney()));
        infoList.add(new OrderManageResInfo("待付款", orderTotalInfo.getUnPaidCount(), orderTotalInfo.getUnPaidMoney()));
        infoList.add(new OrderManageResInfo("待发货", orderTotalInfo.getUnSendCount(), orderTotalInfo.getUnSendMoney()));
        infoList.add(new OrderManageResInfo("待验收", orderTotalInfo.getUnCheckCount(), orderTotalInfo.getUnCheckMoney()));
        infoList.add(new OrderManageResInfo("异议/售后", orderTotalInfo.getObjectionCount(), orderTotalInfo.getObjectionMoney()));
        infoList.add(new OrderManageResInfo("全部", orderTotalInfo.getAllCount(), orderTotalInfo.getAllMoney()));

        adapter.notifyDataSetChanged();
        // For example a success amount of "1234.5" and a success count of 3 show as ¥1234.50 and 3
        // followed by the order unit.
        tvSalesMoney.setText("¥" + df.format(Double.parseDouble(orderTotalInfo.getSuccessMoney())));
        tvSalesNum.setText(orderTotalInfo.getSuccessCount() + "笔");

        // Set again on every load so that the routing always follows the tile order just built.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With six tiles, size() - 2 is position 4, the objection/after-sales tile, which
                // opens the objection screen; positions 0 to 3 and 5 open the order list with that
                // position as its index.
                if (position != infoList.size() - 2) {
                    startActivity(new Intent(context, OrderListActivity.class)
                            .putExtra("index", position).putExtra("flag", OrderListActivity.FLAG_NORMAL_ORDER));
                } else {
                    startActivity(new Intent(context, OrderObjectionActivity.class).putExtra("flag", OrderListActivity.FLAG_EXCEPTION_ORDER));
                }
            }
        });


    }

    /**
     * Builds the same six-tile grid and summary for the retail role, but in the order all, unpaid,
     * unshipped, awaiting receipt, objection/after-sales, and prescription demand, the last
     * counted from getOnlineCount and getOnlineAmount.
     */
    private void initRetail(SupWholesalersOrderTotalInfo orderTotalInfo) {
        //零售
        if (orderTotalInfo == null) {
            return;
        }
        infoList.clear();
        infoList.add(new OrderManageResInfo("全部", orderTotalInfo.getAllCount(), orderTotalInfo.getAllMoney()));
        infoList.add(new OrderManageResInfo("待付款", orderTotalInfo.getUnPaidCount(), orderTotalInfo.getUnPaidMoney()));
        infoList.add(new OrderManageResInfo("待发货", orderTotalInfo.getUnSendCount(), orderTotalInfo.getUnSendMoney()));
        infoList.add(new OrderManageResInfo("待收货", orderTotalInfo.getUnCheckCount(), orderTotalInfo.getUnCheckMoney()));
        infoList.add(new OrderManageResInfo("异议/售后", orderTotalInfo.getObjectionCount(), orderTotalInfo.getObjectionMoney()));
        infoList.add(new OrderManageResInfo("处方需求", orderTotalInfo.getOnlineCount(), orderTotalInfo.getOnlineAmount()));

        adapter.notifyDataSetChanged();
        tvSalesMoney.setText("¥" + df.format(Double.parseDouble(orderTotalInfo.getSuccessMoney())));
        tvSalesNum.setText(orderTotalInfo.getSuccessCount() + "笔");

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 4 (size() - 2) opens the retail objection screen and position 5 (size()
                // - 1) the prescription screen; positions 0 to 3 open the order list with the
                // position as index, so the same index refers to different tiles in the two roles.
                if (position == infoList.size() - 2) {
                    startActivity(new Intent(context, RetailOrderObjectionActivity.class));
                } else if (position == infoList.size() - 1) {
                    startActivity(new Intent(context, RetailOrderPrescriptionActivity.class));
                } else {
                    startActivity(new Intent(context, OrderListActivity.class).putExtra("flag", OrderListActivity.FLAG_NORMAL_ORDER)
                            .putExtra("index", position));
                }
            }
        });
    }

}
