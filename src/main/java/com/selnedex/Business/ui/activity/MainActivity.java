/*
 * Home screen for a wholesale or retail firm; ROLE_FLAG decides at each request which endpoints
 * and reply classes are used. initLogic wires pull-to-refresh and the two range radio groups and
 * builds the icon grid. It then starts three requests: the totals through getHomeData, and the two
 * charts through setMoneyChart and setSaleChart, both of which go through loadChart. The totals
 * reply fills the counts, the badges and two amount strings, which showMoney masks or shows by the
 * flag that llDisplayMode toggles. Clicks open the screens behind the firm name, settings, waiting
 * rows and sales figure, and a logout event returns to login.
 */
package com.selnedex.Business.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.LineChart;
import com.selnedex.Business.R;
import com.selnedex.Business.adapter.IconAdapter;
import com.selnedex.Business.base.ActivityStackManager;
import com.selnedex.Business.base.BaseActivity;
import com.selnedex.Business.base.Storage;
import com.selnedex.Business.entity.EventCenter;
import com.selnedex.Business.entity.FormInfo;
import com.selnedex.Business.entity.IconResInfo;
import com.selnedex.Business.entity.RetailSupHomeChartInfo;
import com.selnedex.Business.entity.RetailSupHomeTotalInfo;
import com.selnedex.Business.entity.SupHomeChartInfo;
import com.selnedex.Business.entity.SupHomeTotalInfo;
import com.selnedex.Business.http.ApiClient;
import com.selnedex.Business.http.AppConfig;
import com.selnedex.Business.http.EventCode;
import com.selnedex.Business.http.ResultListener;
import com.selnedex.Business.manager.LineChartManager;
import com.selnedex.Business.uploadVo.OrderChartQueryDTO;
import com.selnedex.Business.utils.StatusBarUtils;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.ViewFromBarHeightUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Home of wholesalers and retailers (ROLE_FLAG picks the endpoints): the firm's order figures, two
 * day charts (amounts and counts, each 7 days or 1 month) and the grid of the management screens.
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvNum1)
    TextView tvNum1;
    @BindView(R.id.tvNum2)
    TextView tvNum2;
    @BindView(R.id.tvNum3)
    TextView tvNum3;
    @BindView(R.id.tvSalesVolume)
    TextView tvSalesVolume;
    @BindView(R.id.ivDisplayMode)
    ImageView ivDisplayMode;
    @BindView(R.id.tvOrderNum)
    TextView tvOrderNum;
    @BindView(R.id.tvOrderMoney)
    TextView tvOrderMoney;
    @BindView(R.id.tvWaitExamineNum)
    TextView tvWaitExamineNum;
    @BindView(R.id.tvWaitPayNum)
    TextView tvWaitPayNum;
    @BindView(R.id.tvWaitDeliverNum)
    TextView tvWaitDeliverNum;
    @BindView(R.id.tvTodayOrder)
    TextView tvTodayOrder;
    @BindView(R.id.tvTodayGoodsCount)
    TextView tvTodayGoodsCount;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rbSevenDayMoney)
    RadioButton rbSevenDayMoney;
    @BindView(R.id.rbOneMonthMoney)
    RadioButton rbOneMonthMoney;
    @BindView(R.id.mChartViewMoney)
    LineChart mChartViewMoney;
    @BindView(R.id.mChartViewSale)
    LineChart mChartViewSale;
    @BindView(R.id.rbSevenDayNum)
    RadioButton rbSevenDayNum;
    @BindView(R.id.rbOneMonthNum)
    RadioButton rbOneMonthNum;
    @BindView(R.id.viewToolBar)
    View viewToolBar;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.ivIcon1)
    ImageView ivIcon1;
    @BindView(R.id.ivIcon2)
    ImageView ivIcon2;
    @BindView(R.id.ivIcon3)
    ImageView ivIcon3;
    @BindView(R.id.viewBarHeight)
    View viewBarHeight;

    /**
     * One manager per chart, created in initView from the bound charts and reused for every
     * redraw.
     */
    private LineChartManager moneyChartManager;
    private LineChartManager saleChartManager;
    /**
     * Kept so the grid's click listener can map an adapter position back to its entry; the adapter
     * is built from this same list, so positions match.
     */
    private List<IconResInfo> infoList;
    /** Whether the amounts are shown; llDisplayMode toggles it. */
    private boolean showMoney = true;
    /**
     * Latest amount strings from the totals reply, kept so toggling the mask repaints without a
     * request. Both stay empty until a reply with data arrives.
     */
    private String orderMoney = "";
    private String salesVolume = "";

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
        isSet = false;
    }

    @Override
    public void initBundle(Bundle bundle) {

    }

    @Override
    public void initView() {
        moneyChartManager = new LineChartManager(mChartViewMoney);
        saleChartManager = new LineChartManager(mChartViewSale);
        if (ROLE_FLAG == ROLE_RETAIL) {
            // Retail orders need no audit: the first waiting row shows the objection orders.
            ((TextView) findViewById(R.id.tvWaitExamineTitle)).setText("存在异议");
        }
    }

    @Override
    public void initLogic() {
        StatusBarUtils.translucent(this);
        ViewFromBarHeightUtil.setHeight(this, viewBarHeight);
        // Refresh reissues all three requests. Each reply or failure calls setRefreshing(false),
        // so the spinner stops at whichever request answers first, not when all are done.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getHomeData();
                setMoneyChart();
                setSaleChart();
            }
        });
        ((RadioGroup) findViewById(R.id.rgMoney)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the money chart reloads; setMoneyChart reads the radio buttons again, so
                // the newly checked one picks 7 or 30 days.
                setMoneyChart();
            }
        });
        ((RadioGroup) findViewById(R.id.rgNum)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Likewise only the count chart reloads, with its range read from rbOneMonthNum.
                setSaleChart();
            }
        });
        // The grid is built once here; refreshes and events reload only data.
        initIcon();
        getHomeData();
        setMoneyChart();
        setSaleChart();
    }

    private void initIcon() {
        infoList = new ArrayList<>();
        // Entries are added in display order. With four columns, the retail list of ten fills rows
        // of 4, 4 and 2, and the wholesale list of nine fills rows of 4, 4 and 1.
        infoList.add(new IconResInfo("订单管理", R.mipmap.img_order_manager, null, OrderManageActivity.class));
        Bundle promotion = new Bundle();
        // PromotionManegeActivity is opened with flag 0 from the promotion entry and with flag 1
        // from the retail group-buy entry.
        promotion.putInt("flag", 0);
        if (ROLE_FLAG == ROLE_RETAIL) {
            // The retail goods entry is handed this same Bundle, so RetailGoodsManagerActivity
            // also receives flag 0.
            infoList.add(new IconResInfo("商品管理", R.mipmap.img_goods_manager, promotion, RetailGoodsManagerActivity.class));
            infoList.add(new IconResInfo("促销活动", R.mipmap.img_promotion, promotion, PromotionManegeActivity.class));
            Bundle group = new Bundle();
            group.putInt("flag", 1);
            infoList.add(new IconResInfo("团购活动", R.mipmap.img_group_buy, group, PromotionManegeActivity.class));
        } else {
            // Wholesale goods management opens CommodityManageActivity with no extras.
            infoList.add(new IconResInfo("商品管理", R.mipmap.img_goods_manager, null, CommodityManageActivity.class));
            infoList.add(new IconResInfo("促销活动", R.mipmap.img_promotion, promotion, PromotionManegeActivity.class));
        }
        infoList.add(new IconResInfo("优惠券", R.mipmap.img_coupon_receive, null, CouponManageActivity.class));
        infoList.add(new IconResInfo("交易报表", R.mipmap.img_trade_form, null, TradeFormActivity.class));
        Bundle goodsEval = new Bundle();
        goodsEval.putString("title", "商品评价");
        infoList.add(new IconResInfo("商品评价", R.mipmap.img_evaluation, goodsEval, EvaluationListActivity.class));
        Bundle deliverEval = new Bundle();
        // Both star-rating entries open EvaluationStarListActivity, told apart by its DELIVER_FLAG
        // and SERVICE_FLAG constants and each given its own title.
        deliverEval.putInt("flag", EvaluationStarListActivity.DELIVER_FLAG);
        deliverEval.putString("title", "配送评价");
        infoList.add(new IconResInfo("配送评价", R.mipmap.img_evaluation, deliverEval, EvaluationStarListActivity.class));
        Bundle serviceEval = new Bundle();
        serviceEval.putInt("flag", EvaluationStarListActivity.SERVICE_FLAG);
        serviceEval.putString("title", "服务评价");
        infoList.add(new IconResInfo("服务评价", R.mipmap.img_evaluation, serviceEval, EvaluationStarListActivity.class));
        infoList.add(new IconResInfo("系统消息", R.mipmap.img_message, null, MessageListActivity.class));
        IconAdapter iconAdapter = new IconAdapter(infoList);
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        mRecyclerView.setAdapter(iconAdapter);
        iconAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IconResInfo info = infoList.get(position);
                // A null bundle picks the one-argument startActivity, so screens without extras
                // are opened without a Bundle.
                if (info.getBundle() == null) {
                    startActivity(info.getZlass());
                } else {
                    startActivity(info.getZlass(), info.getBundle());
                }
            }
        });
    }

    private void getHomeData() {
        // retail is fixed when the request is made, so the reply is parsed with the class that
        // matches the endpoint it was sent to.
        boolean retail = ROLE_FLAG == ROLE_RETAIL;
        ApiClient.requestJsonNetHandle(context, retail ? AppConfig.retailGetHomeMsg : AppConfig.getHomeMsg, "", null, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                // The spinner stops before the empty check, so an empty reply ends the refresh but
                // leaves the previous figures on screen.
                mSwipeRefreshLayout.setRefreshing(false);
                if (empty(data)) {
                    return;
                }
                if (retail) {
                    RetailSupHomeTotalInfo info = FastJsonUtil.getObject(data, RetailSupHomeTotalInfo.class);
                    tvName.setText(info.getFirmName());
                    tvOrderNum.setText(info.getAllCount());
                    orderMoney = info.getAllMoney();
                    // Retail fills the first waiting row from getObjectionCount and the today
                    // fields from getOrderNum, getGoodsNum and getSalesMoney. The wholesale branch
                    // puts getAuditCount and the getToday getters in the same slots.
                    tvWaitExamineNum.setText(info.getObjectionCount());
                    tvWaitPayNum.setText(info.getUnPaidCount());
                    tvWaitDeliverNum.setText(info.getUnSendCount());
                    tvTodayOrder.setText(info.getOrderNum());
                    tvTodayGoodsCount.setText(info.getGoodsNum());
                    salesVolume = info.getSalesMoney();
                    setBadges(info.getObjectionCount(), info.getUnPaidCount(), info.getUnSendCount());
                } else {
                    SupHomeTotalInfo info = FastJsonUtil.getObject(data, SupHomeTotalInfo.class);
                    tvName.setText(info.getFirmName());
                    tvOrderNum.setText(info.getAllCount());
                    orderMoney = info.getAllMoney();
                    tvWaitExamineNum.setText(info.getAuditCount());
                    tvWaitPayNum.setText(info.getUnPaidCount());
                    tvWaitDeliverNum.setText(info.getUnSendCount());
                    tvTodayOrder.setText(info.getTodayCount());
                    tvTodayGoodsCount.setText(info.getTodayGoodsCount());
                    salesVolume = info.getTodayMoney();
                    setBadges(info.getAuditCount(), info.getUnPaidCount(), info.getUnSendCount());
                }
                // Applied after either branch, so freshly loaded amounts appear masked or not
                // according to the current toggle.
                showMoney();
            }

            @Override
            public void onFailure(String msg) {
                mSwipeRefreshLayout.setRefreshing(false);
                toastError(msg);
            }
        });
    }

    /** The red badges on the three waiting rows, shown while their count is above zero. */
    private void setBadges(String... counts) {
        // Expects at least three counts in badge order; both callers pass exactly three, and fewer
        // would overrun the array. Only the exact string "0" counts as zero. Example: ("0", "3",
        // "12") hides the first badge and shows "3" and "12" on the others. The text is set even
        // on hidden badges.
        TextView[] badges = {tvNum1, tvNum2, tvNum3};
        for (int i = 0; i < badges.length; i++) {
            boolean some = !empty(counts[i]) && !"0".equals(counts[i]);
            badges[i].setText(counts[i]);
            badges[i].setVisibility(some ? View.VISIBLE : View.GONE);
        }
    }

    private void showMoney() {
        // Example: with showMoney false both amounts read **** and the hide icon is shown; the
        // real strings stay in the fields.
        tvOrderMoney.setText(showMoney ? orderMoney : "****");
        tvSalesVolume.setText(showMoney ? salesVolume : "****");
        ivDisplayMode.setImageResource(showMoney ? R.mipmap.img_show : R.mipmap.img_hide);
    }

    private void setMoneyChart() {
        // Any state other than the month button being checked gives 7 days, including neither
        // button checked.
        final int days = rbOneMonthMoney.isChecked() ? 30 : 7;
        loadChart(days, new ChartCallBack() {
            @Override
            public void draw(SupHomeChartInfo info, RetailSupHomeChartInfo retailInfo) throws ParseException {
                // Wholesale replies supply getOrderMoney, copied into a FormInfo list, and retail
                // replies supply getSalesMoneyChart. If the wholesale list is missing, retailInfo
                // is null for that role and null goes on to the chart manager.
                List<FormInfo> list = info != null && info.getOrderMoney() != null
                        ? new ArrayList<FormInfo>(info.getOrderMoney())
                        : retailInfo != null ? retailInfo.getSalesMoneyChart() : null;
                // Differs from the count chart only in the list chosen and the final false
                // argument.
                moneyChartManager.setLineChart(context, days, Calendar.getInstance(), list, false);
            }
        });
    }

    private void setSaleChart() {
        final int days = rbOneMonthNum.isChecked() ? 30 : 7;
        loadChart(days, new ChartCallBack() {
            @Override
            public void draw(SupHomeChartInfo info, RetailSupHomeChartInfo retailInfo) throws ParseException {
                // Same selection as the money chart, using getOrderNum for wholesale and
                // getOrderNumChart for retail.
                List<FormInfo> list = info != null && info.getOrderNum() != null
                        ? new ArrayList<FormInfo>(info.getOrderNum())
                        : retailInfo != null ? retailInfo.getOrderNumChart() : null;
                saleChartManager.setLineChart(context, days, Calendar.getInstance(), list, true);
            }
        });
    }

    /**
     * Lets loadChart do the role-specific request and parsing while each caller picks its own
     * list; on each call exactly one argument is non-null.
     */
    private interface ChartCallBack {
        void draw(SupHomeChartInfo info, RetailSupHomeChartInfo retailInfo) throws ParseException;
    }

    /** queryType "1" is 7 days, "2" one month. */
    private void loadChart(int days, final ChartCallBack callBack) {
        final boolean retail = ROLE_FLAG == ROLE_RETAIL;
        OrderChartQueryDTO dto = new OrderChartQueryDTO();
        // Only 30 maps to "2"; every other day count, not just 7, is sent as "1".
        dto.setQueryType(days == 30 ? "2" : "1");
        // days and callBack are fixed when the request goes out, so each reply is drawn with the
        // range it was requested for even if the radio button changed meanwhile.
        ApiClient.requestJsonNetHandle(context, retail ? AppConfig.retailGetHomeChar : AppConfig.getHomeChar, "", dto, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                mSwipeRefreshLayout.setRefreshing(false);
                if (empty(data)) {
                    return;
                }
                // A ParseException from draw is printed and swallowed, leaving that chart as it
                // was.
                try {
                    if (retail) {
                        callBack.draw(null, FastJsonUtil.getObject(data, RetailSupHomeChartInfo.class));
                    } else {
                        callBack.draw(FastJsonUtil.getObject(data, SupHomeChartInfo.class), null);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String msg) {
                // Unlike getHomeData, a chart failure only stops the spinner and shows no message.
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @OnClick({R.id.llName, R.id.ivSet, R.id.llDisplayMode, R.id.rlWaitExamine, R.id.rlWaitePay, R.id.rlWaiteDeliver, R.id.tvSalesVolume})
    public void onViewClicked(View view) {
        // Created on every click but filled only by the three order-list cases.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.llName:
                startActivity(ROLE_FLAG == ROLE_RETAIL ? RetailFirmInfoActivity.class : EnterpriseAuthenActivity.class);
                break;
            case R.id.ivSet:
                startActivity(SetActivity.class);
                break;
            case R.id.llDisplayMode:
                // Toggling repaints from the kept strings; nothing is fetched.
                showMoney = !showMoney;
                showMoney();
                break;
            case R.id.rlWaitExamine:
                // Wholesale tabs are shifted by one past "全部" (index 0 → 待审核); retail tabs are
                // not (index 5 → 存在异议).
                bundle.putInt("flag", OrderListActivity.FLAG_NORMAL_ORDER);
                bundle.putInt("index", ROLE_FLAG == ROLE_RETAIL ? 5 : 0);
                startActivity(OrderListActivity.class, bundle);
                break;
            case R.id.rlWaitePay:
                bundle.putInt("flag", OrderListActivity.FLAG_NORMAL_ORDER);
                // The pay and deliver rows use tab indexes 1 and 2 for both roles.
                bundle.putInt("index", 1);
                startActivity(OrderListActivity.class, bundle);
                break;
            case R.id.rlWaiteDeliver:
                bundle.putInt("flag", OrderListActivity.FLAG_NORMAL_ORDER);
                bundle.putInt("index", 2);
                startActivity(OrderListActivity.class, bundle);
                break;
            case R.id.tvSalesVolume:
                startActivity(TradeFormActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // On logout, the login screen is started, every other activity is closed, the stored user
        // data is cleared and this activity finishes, in that order.
        if (eventCenter.getEventCode() == EventCode.LOGOUT_SUCCESS) {
            startActivity(LoginActivity.class);
            ActivityStackManager.getInstance().killAllActivityExceptOne(LoginActivity.class);
            Storage.ClearUserInfo();
            finish();
        } else if (eventCenter.getEventCode() == EventCode.MAIN_SUCCESS) {
            getHomeData();
        }
    }
}
