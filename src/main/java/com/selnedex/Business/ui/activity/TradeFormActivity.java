/*
 * Shows a trade report with text totals and line charts for a chosen period (last 7 days, last
 * month, last three months or a custom start–end range), filtered by region or by one goods item.
 * The period radio buttons, the custom-range query button, pull-to-refresh and the area popup all
 * call getReportList. getReportList rebuilds the query through initDTO from whichever radio button
 * is checked, picks an endpoint by role and mode, and posts the query. Each reply is parsed into
 * one of three beans and drawn by refreshForm, refreshRetailForm or goodFromUI. These share dto,
 * SelectIndex, Select, startDate and endDate, so initDTO must run before rendering for the chart
 * length to match what was asked for.
 */
package com.selnedex.Business.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.selnedex.Business.R;
import com.selnedex.Business.base.BaseActivity;
import com.selnedex.Business.date.DatePickerDialogFragment;
import com.selnedex.Business.entity.AreaInfo;
import com.selnedex.Business.entity.EventCenter;
import com.selnedex.Business.entity.GoodsFromBean;
import com.selnedex.Business.entity.RetailTradeChartInfo;
import com.selnedex.Business.entity.TradeChartInfo;
import com.selnedex.Business.http.ApiClient;
import com.selnedex.Business.http.AppConfig;
import com.selnedex.Business.http.ResultListener;
import com.selnedex.Business.manager.LineChartManager;
import com.selnedex.Business.ui.popwindow.AreaSelectPopWindow;
import com.selnedex.Business.uploadVo.OrderChartQueryDTO;
import com.selnedex.Business.utils.DateUtils;
import com.selnedex.Business.utils.StringUtil;
import com.zds.base.json.FastJsonUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 交易报表
 */
public class TradeFormActivity extends BaseActivity {
    //开始时间
    @BindView(R.id.tvStart)
    TextView tvStart;
    //自定义时间-结束时间
    @BindView(R.id.tvEnd)
    TextView tvEnd;
    //切换城市
    @BindView(R.id.tvCity)
    TextView tvCity;
    //订单销售总额统计(总计:0.00元)
    @BindView(R.id.tvOrderSaleStatistics)
    TextView tvOrderSaleStatistics;
    //左侧完成订单
    @BindView(R.id.tvOrderFinish)
    TextView tvOrderFinish;
    //交易详情
    @BindView(R.id.tvOrderFinishDetail)
    TextView tvOrderFinishDetail;
    //销售订单(总计:0个)
    @BindView(R.id.tvOrderSale)
    TextView tvOrderSale;
    //采购客户(总计:0)
    @BindView(R.id.tvPurchasingList)
    TextView tvPurchasingList;
    ///采购客户详情
    @BindView(R.id.tvPurchasingCustomersDetail)
    TextView tvPurchasingCustomersDetail;
    //折线
    @BindView(R.id.lineChart1)
    LineChart lineChart1;
    @BindView(R.id.lineChart2)
    LineChart lineChart2;
    @BindView(R.id.lineChart3)
    LineChart lineChart3;
    @BindView(R.id.lineChart4)
    LineChart lineChart4;
    /**
     * lineChart5 and lineChart6 get managers and data only in refreshForm and refreshRetailForm;
     * goodFromUI sets just the first four charts.
     */
    @BindView(R.id.lineChart5)
    LineChart lineChart5;
    @BindView(R.id.lineChart6)
    LineChart lineChart6;
    //第一行
    @BindView(R.id.llay_one)
    LinearLayout llayOne;
    //第二行
    @BindView(R.id.llay_two)
    LinearLayout llayTwo;
    //近七日
    @BindView(R.id.rbSevenDay)
    RadioButton rbSevenDay;
    //近一月
    @BindView(R.id.rbOneMonth)
    RadioButton rbOneMonth;
    //近三个月
    @BindView(R.id.rbThreeMonth)
    RadioButton rbThreeMonth;
    //自定义时间
    @BindView(R.id.rbCustom)
    RadioButton rbCustom;
    //选择时间单选
    @BindView(R.id.rgDate)
    RadioGroup rgDate;
    //自定义时间
    @BindView(R.id.llCustomTime)
    LinearLayout llCustomTime;
    //优惠券优惠金额
    @BindView(R.id.tvCouponMoney)
    TextView tvCouponMoney;
    //优惠券数量
    @BindView(R.id.tvCouponNum)
    TextView tvCouponNum;
    //刷新
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    //切换城市
    @BindView(R.id.llCity)
    LinearLayout llCity;
    //商品ID
    private String goodId = "";

    //单选按钮手动选中时刷新数据
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Returns early unless the user is physically pressing the button, so setChecked calls
            // made in code do not start a second fetch through this listener.
            if (!buttonView.isPressed()) {
                return;
            }
            if (buttonView.getId() == R.id.rbSevenDay) {
                if (isChecked) {
                    getReportList();
                }
            } else if (buttonView.getId() == R.id.rbOneMonth) {
                if (isChecked) {
                    getReportList();
                }
            } else if (buttonView.getId() == R.id.rbThreeMonth) {
                if (isChecked) {
                    getReportList();
                }
            }
        }
    };

    @Override
    public void initBundle(Bundle extras) {
        // goodId is read only here, so the activity stays in one mode for its whole life: an empty
        // string means merchant-wide reports, any other value means single-goods reports.
        goodId = extras.getString("goodId", "");
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_trade_form);
    }

    @Override
    public void initView() {
        setTitle("交易报表");
        // dto must exist before the first getReportList below, because initDTO writes into it;
        // areaInfos must exist before addArea seeds it.
        dto = new OrderChartQueryDTO();
        areaInfos = new ArrayList<>();
        addArea();
        // Pull-to-refresh reruns the query with the current period and area; both result callbacks
        // stop the spinner.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getReportList();
            }
        });
        //采购客户详情
        if (!userInfo.getModifyTimeParam().equals("FIRM_B2C_SUP")) {
            tvPurchasingCustomersDetail.setVisibility(View.VISIBLE);
        }
        // In single-goods mode the city switch is turned into a plain label: its drawable is
        // removed, the row is disabled and the trade-detail link is hidden, because the goods
        // request carries no area.
        if (!StringUtil.isEmpty(goodId)) {
            //只统计单个商品的交易报表
            tvCity.setText("报表统计");
            tvCity.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            llCity.setEnabled(false);
            tvOrderFinishDetail.setVisibility(View.GONE);
        }
        // The group listener is attached before the first fetch. If no period button is checked at
        // that point, SelectIndex stays 0 and the charts use Select[0], which is 7.
        initChart();
        getReportList();
    }
    //数据对象
    private OrderChartQueryDTO dto;
    /**
     * Holds the last merchant reply. It is replaced on each successful non-goods fetch for
     * accounts other than FIRM_B2C_SUP.
     */
    private TradeChartInfo info;
    /**
     * Holds the last reply for FIRM_B2C_SUP accounts, which use a different bean with different
     * field names.
     */
    private RetailTradeChartInfo retailTradeChartInfo;

    //所有地区集合
    private List<AreaInfo> areaInfos;
    //popwindow
    private AreaSelectPopWindow selectPopWindow;

    /**
     * Seeds the area list with a nationwide entry that is selected and has an empty areaId.
     * Because of it, a list size of 1 means the provinces have not been loaded yet.
     */
    private void addArea() {
        AreaInfo info = new AreaInfo();
        info.setAreaName("全国");
        info.setAreaId("");
        info.setSelect(true);
        areaInfos.add(info);
    }

    /**
     * Holds the area last picked in the popup; only its id is passed on, into dto.
     */
    private AreaInfo sonBean;

    @Override
    public void initLogic() {
        // The RadioGroup listener fires only when the checked button changes, so this click
        // listener is what reopens the custom-time panel when rbCustom is tapped while already
        // checked.
        rbCustom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rbCustom.isChecked()) {
                    llCustomTime.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Some views are bound by raw numeric ids instead of R constants; the matching switch cases
     * below use the same numbers.
     */
    @OnClick({R.id.llCity, R.id.tvOrderFinishDetail, R.id.tvPurchasingCustomersDetail, 2131296913, 2131296882, R.id.tvReset, 2131297416, R.id.view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llCity:
                //切换城市
                if (llCustomTime.getVisibility() == View.VISIBLE) {
                    llCustomTime.setVisibility(View.GONE);
                    disCustomTime();
                }
                // More than the seeded nationwide entry means the provinces were already fetched,
                // so the popup is shown again without a network call.
                if (areaInfos.size() > 1) {
                    showAreaSelectPopWindow();
                } else {
                    getAreaList();
                }
                break;
            case R.id.tvOrderFinishDetail:
                //交易详情
                startActivity(TradeOrderFormActivity.class);
                break;
            case R.id.tvPurchasingCustomersDetail:
                //采购客户详情
                startActivity(QuantityFormActivity.class);
                break;
            case R.id.tvReset:
                //重置
                resetDate();
                break;
            case 2131296882:
                //选择结束时间
                start = false;
                showDateBuilder();
                break;
            case 2131296913:
                //选择开始时间
                start = true;
                showDateBuilder();
                break;
            case R.id.view:
                disCustomTime();
                break;
            case 2131297416:
                //查询时间
                if (empty(startDate) || empty(endDate)) {
                    toastError("请选择时间");
                    return;
                }
                // DateUtils.whenGT compares the two dash-separated strings. A start after the end
                // is rejected here, so the day count used for the charts later comes from an
                // ordered range.
                if (DateUtils.whenGT(startDate, endDate)) {
                    toastError("开始时间不能大于结束时间");
                    return;
                }
                // With rbCustom checked, initDTO turns this into queryType 4 and copies startDate
                // and endDate into dto.
                getReportList();
                break;
        }
    }

    //时间类型  1：近7日 2：近一月 3：近三月 4：自定义时间
    private int SelectIndex = 0;
    //不同的数据长度，下标与SelectIndex对应
    // 1-近7日 2-近一月 3-近三个月 4-数据长度由开始结束时间产生
    int[] Select = {7, 7, 30, 90, 3};
    //开始时间
    private String startDate = "";
    //结束时间
    private String endDate = "";

    /**
     * Maps the checked radio button to a query type and to SelectIndex, which indexes Select for
     * the number of chart points: 1 gives 7, 2 gives 30, 3 gives 90, and 4 is recomputed from the
     * custom range when the reply is drawn.
     */
    private void initDTO() {
        // Building a query always hides the custom-time panel, so a successful custom query closes
        // it.
        if (llCustomTime.getVisibility() == View.VISIBLE) {
            llCustomTime.setVisibility(View.GONE);
        }
        if (rbSevenDay.isChecked()) {
            dto.setQueryType("1");
            SelectIndex = 1;
        } else if (rbOneMonth.isChecked()) {
            dto.setQueryType("2");
            SelectIndex = 2;
        } else if (rbThreeMonth.isChecked()) {
            dto.setQueryType("3");
            SelectIndex = 3;
        } else if (rbCustom.isChecked()) {
            //自定义时间
            dto.setQueryType("4");
            SelectIndex = 4;
            dto.setStart(startDate);
            dto.setEnd(endDate);
        }
        // goodsId is only ever set, never cleared, which matches goodId staying fixed for the
        // activity's life.
        if (!StringUtil.isEmpty(goodId)) {
            dto.setGoodsId(goodId);
        }
    }

    /**
     * 获取数据
     */
    private void getReportList() {
        // initDTO runs first so that the queryType read below and the SelectIndex used by the
        // render methods describe this request.
        initDTO();
        String url;
        // Retail-role accounts use a separate all-sales endpoint; the role flag comes from
        // BaseActivity.
        if (ROLE_FLAG == ROLE_RETAIL) {
            url = AppConfig.retailGetOrderAllSales;
        } else {
            url = AppConfig.getReportList;
        }
        final LinkedHashMap<String, String> contentHashMap = new LinkedHashMap<>();
        Object params = contentHashMap;
        // In single-goods mode the URL is replaced whatever the role. A map with goodsId, queryType
        // and, for custom time, start and end is sent instead of the dto, so the area is not part
        // of that request.
        if (!StringUtil.isEmpty(goodId)) {
            //商品单独接口不一样
            url = AppConfig.GOODS_DETAIL_RETAIL;
            contentHashMap.put("goodsId", goodId);
            contentHashMap.put("queryType", dto.getQueryType());
            if ("4".equals(dto.getQueryType())) {
                contentHashMap.put("start", startDate);
                contentHashMap.put("end", endDate);
            }
        }
        // The body is the dto in merchant mode and the small goods map otherwise; the map holds
        // only goodsId, queryType and, for type 4, start and end.
        ApiClient.requestJsonNetHandle(context, url, "加载中...", StringUtil.isEmpty(goodId) ? dto : params, new ResultListener() {
            @Override
            public void onSuccess(String json, String msg) {
                //商家交易图表
                if (!empty(json) && StringUtil.isEmpty(goodId)) {
                    // The account type decides which bean the merchant reply is parsed as, because
                    // FIRM_B2C_SUP replies use different field names such as salesMoney and
                    // buyerNum.
                    if (userInfo.getModifyTimeParam().equals("FIRM_B2C_SUP")) {
                        //超级供应商单独处理
                        retailTradeChartInfo = FastJsonUtil.getObject(json, RetailTradeChartInfo.class);
                        refreshRetailForm();
                    } else {
                        info = FastJsonUtil.getObject(json, TradeChartInfo.class);

                        refreshForm();
                    }
                }
                // A null parse result is skipped, so goodFromUI always gets a bean.
                if (!StringUtil.isEmpty(json) && !StringUtil.isEmpty(goodId)) {
                    //商品交易数据统计
                    GoodsFromBean bean = FastJsonUtil.getObject(json, GoodsFromBean.class);
                    if (bean != null) {
                        goodFromUI(bean);
                    }
                }
                // The spinner is stopped after rendering on every success path, including an empty
                // reply.
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(String msg) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Fills the four goods totals, using "0.00" for blank money fields and "0" for blank counts,
     * then hides both extra rows and draws four charts.
     */
    private void goodFromUI(GoodsFromBean bean) {
        try {
            tvOrderSaleStatistics.setText("销售额统计（总计：" + (StringUtil.isEmpty(bean.getTotalSales()) ? "0.00" : bean.getTotalSales()) + "元）");
            tvOrderFinish.setText("净销售额统计（总计：" +
                    (!StringUtil.isEmpty(bean.getTotalNetSales()) ? bean.getTotalNetSales() : "0.00")
                    + "元）");
            tvOrderSale.setText("销售订单（总计：" + (StringUtil.isEmpty(bean.getTotalOrder()) ? "0" : bean.getTotalOrder()) + "个）");
            tvPurchasingList.setText("采购药店数（总计：" + (!StringUtil.isEmpty(bean.getTotalPur()) ? bean.getTotalPur() : "0") + "家）");
            //隐藏其它
            llayOne.setVisibility(View.GONE);
            llayTwo.setVisibility(View.GONE);
            Calendar c1 = Calendar.getInstance();
            // The managers are created once, lazily, and reused on each refresh. Checking only
            // manager 1 works because all of them are created together in this block.
            if (lineChartManager1 == null) {
                lineChartManager1 = new LineChartManager(lineChart1);
                lineChartManager2 = new LineChartManager(lineChart2);
                lineChartManager3 = new LineChartManager(lineChart3);
                lineChartManager4 = new LineChartManager(lineChart4);
            }
            // For a custom range, the point count becomes the number of days between the two
            // dates, and the anchor calendar moves from today to the end date. The month has 1
            // subtracted because Calendar months start at 0; for example, a stored month 3 becomes
            // Calendar month 2.
            if (SelectIndex == 4) {
                //计算数据长度
                Select[SelectIndex] = DateUtils.daysBetween(startDate, endDate);
                String[] split = endDate.split("-");
                c1.set(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]));
            }
            // Every series is drawn with the same length and the same end anchor, which is today
            // for the preset periods. The last argument is false for the money series and true for
            // the count series.
            lineChartManager1.setLineChart(this, Select[SelectIndex], c1, bean.getSales(), false);
            lineChartManager2.setLineChart(this, Select[SelectIndex], c1, bean.getNetSales(), false);
            lineChartManager3.setLineChart(this, Select[SelectIndex], c1, bean.getOrders(), true);
            lineChartManager4.setLineChart(this, Select[SelectIndex], c1, bean.getPurs(), true);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * 刷新UI
     */
    private void refreshForm() {
        // A reply that parsed to null leaves the screen unchanged.
        if (info == null) {
            return;
        }
        try {
            tvOrderSaleStatistics.setText("订单销售总额（总计：" + info.getOrderMoney() + "元）");
            //已完成
            tvOrderFinish.setText("已完成订单统计（总计：" + info.getSucceeMoney() + "元）");
            //销售订单
            tvOrderSale.setText("销售订单（总计：" + info.getOrderNum() + "个）");
            //采购客户
            tvPurchasingList.setText("采购客户（总计：" + info.getPurNum() + "家）");
            tvCouponMoney.setText("优惠券优惠金额（总计：" + info.getCouponsMoney() + "元）");
            tvCouponNum.setText("优惠券数量（总计：" + info.getCouponsNum() + "张）");
            Calendar c1 = Calendar.getInstance();
            // All six managers are created here because the merchant reply fills every chart,
            // including the coupon money and coupon count charts in the extra rows.
            if (lineChartManager1 == null) {
                lineChartManager1 = new LineChartManager(lineChart1);
                lineChartManager2 = new LineChartManager(lineChart2);
                lineChartManager3 = new LineChartManager(lineChart3);
                lineChartManager4 = new LineChartManager(lineChart4);
                lineChartManager5 = new LineChartManager(lineChart5);
                lineChartManager6 = new LineChartManager(lineChart6);
            }
            if (SelectIndex == 4) {
                //计算数据长度
                Select[SelectIndex] = DateUtils.daysBetween(startDate, endDate);
                String[] split = endDate.split("-");
                c1.set(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]));
            }
            lineChartManager1.setLineChart(this, Select[SelectIndex], c1, info.getOrderMoneyChart(), false);
            lineChartManager2.setLineChart(this, Select[SelectIndex], c1, info.getSucceeMoneyChart(), false);
            lineChartManager3.setLineChart(this, Select[SelectIndex], c1, info.getOrderNumChart(), true);
            lineChartManager4.setLineChart(this, Select[SelectIndex], c1, info.getPurNumChart(), true);
            lineChartManager5.setLineChart(this, Select[SelectIndex], c1, info.getCouponsMoneyChart(), false);
            lineChartManager6.setLineChart(this, Select[SelectIndex], c1, info.getCouponsNumChart(), true);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * 超级供应商权限UI
     */
    private void refreshRetailForm() {
        // Same flow as refreshForm, but reads the retail bean's fields, such as salesMoney,
        // buyerNum, coupMoney and coupNum.
        if (retailTradeChartInfo == null) {
            return;
        }
        try {
            tvOrderSaleStatistics.setText("订单销售额统计（总计：" + retailTradeChartInfo.getSalesMoney() + "元）");
            //已完成
            tvOrderFinish.setText("已完成订单统计（总计：" + retailTradeChartInfo.getSucceeMoney() + "元）");
            //销售订单
            tvOrderSale.setText("销售订单（总计：" + retailTradeChartInfo.getOrderNum() + "个）");
            //采购客户
            tvPurchasingList.setText("采购客户（总计：" + retailTradeChartInfo.getBuyerNum() + "家）");
            //优惠券
            tvCouponMoney.setText("优惠券优惠金额（总计：" + retailTradeChartInfo.getCoupMoney() + "元）");
            //优惠券数量
            tvCouponNum.setText("优惠券数量（总计：" + retailTradeChartInfo.getCoupNum() + "张）");
            Calendar c1 = Calendar.getInstance();
            if (lineChartManager1 == null) {
                lineChartManager1 = new LineChartManager(lineChart1);
                lineChartManager2 = new LineChartManager(lineChart2);
                lineChartManager3 = new LineChartManager(lineChart3);
                lineChartManager4 = new LineChartManager(lineChart4);
                lineChartManager5 = new LineChartManager(lineChart5);
                lineChartManager6 = new LineChartManager(lineChart6);
            }
            if (SelectIndex == 4) {
                //计算数据长度
                Select[SelectIndex] = DateUtils.daysBetween(startDate, endDate);
                String[] split = endDate.split("-");
                c1.set(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]));
            }
            lineChartManager1.setLineChart(this, Select[SelectIndex], c1, retailTradeChartInfo.getSalesMoneyChart(), false);
            lineChartManager2.setLineChart(this, Select[SelectIndex], c1, retailTradeChartInfo.getSucceeMoneyChart(), false);
            lineChartManager3.setLineChart(this, Select[SelectIndex], c1, retailTradeChartInfo.getOrderNumChart(), true);
            lineChartManager4.setLineChart(this, Select[SelectIndex], c1, retailTradeChartInfo.getBuyerNumChart(), true);
            lineChartManager5.setLineChart(this, Select[SelectIndex], c1, retailTradeChartInfo.getCoupMoneyChart(), false);
            lineChartManager6.setLineChart(this, Select[SelectIndex], c1, retailTradeChartInfo.getCoupNumChart(), true);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private boolean start;
    private DatePickerDialogFragment datePickerDialogFragment;

    /**
     * 时间
     */
    private void showDateBuilder() {
        // One picker fragment is reused for both dates. Its listener checks the start flag when a
        // date is chosen, not when it is created, so one listener serves both fields.
        if (datePickerDialogFragment == null) {
            datePickerDialogFragment = new DatePickerDialogFragment();
            datePickerDialogFragment.setOnDateChooseListener(new DatePickerDialogFragment.OnDateChooseListener() {
                @Override
                public void onDateChoose(int year, int month, int day) {
                    // Dates are stored unpadded as year-month-day joined by '-'; the parsing code
                    // elsewhere in this class splits them back on '-', so that shape must be kept.
                    if (start) {
                        startDate = year + "-" + month + "-" + day;
                        tvStart.setText(startDate);
                    } else {
                        endDate = year + "-" + month + "-" + day;
                        tvEnd.setText(endDate);
                    }
                }
            });
        }
        // Before showing, the picker is preset to the date already stored for the field being
        // edited; an empty field leaves the picker's own default.
        if (start) {
            if (!empty(startDate)) {
                String[] split = startDate.split("-");
                datePickerDialogFragment.setSelectedDate(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]));
            }
        } else {
            if (!empty(endDate)) {
                String[] split = endDate.split("-");
                datePickerDialogFragment.setSelectedDate(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]));
            }
        }
        datePickerDialogFragment.show(getFragmentManager(), "DatePickerDialogFragment");
    }

    /**
     * 获取全部的地区
     */
    private void getAreaList() {
        // Fetches the province tree once. Its children are appended after the nationwide entry,
        // and the popup is shown only when at least one child arrived, so an empty or failed reply
        // leaves the list at size 1 and the next tap tries again.
        ApiClient.requestJsonGetNetHandle(context, AppConfig.getAreasList, "加载中...", new ResultListener() {
            @Override
            public void onSuccess(String json, String msg) {
                if (empty(json)) {
                    return;
                }
                //所有的省份列表
                AreaInfo areaInfo = FastJsonUtil.getObject(json, AreaInfo.class);
                if (areaInfo == null || areaInfo.getSon() == null || areaInfo.getSon().size() <= 0) {
                    return;
                }
                // The popup gets this same list object when it is first built, and the check in
                // onViewClicked keeps the popup from being built before the provinces are added.
                areaInfos.addAll(areaInfo.getSon());
                showAreaSelectPopWindow();
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    private void initChart() {
        // The group listener fires whenever the checked id changes, including through setChecked
        // in code. The three preset buttons fetch right away, while rbCustom only opens the range
        // panel and waits for the query button.
        rgDate.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (group.getCheckedRadioButtonId() == R.id.rbSevenDay) {
                    getReportList();
                } else if (group.getCheckedRadioButtonId() == R.id.rbOneMonth) {
                    getReportList();
                } else if (group.getCheckedRadioButtonId() == R.id.rbThreeMonth) {
                    getReportList();
                } else if (group.getCheckedRadioButtonId() == R.id.rbCustom) {
                    if (rbCustom.isChecked()) {
                        llCustomTime.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    private LineChartManager lineChartManager1;
    private LineChartManager lineChartManager2;
    private LineChartManager lineChartManager3;
    private LineChartManager lineChartManager4;
    private LineChartManager lineChartManager5;
    private LineChartManager lineChartManager6;

    private void showAreaSelectPopWindow() {
        if (selectPopWindow == null) {
            // Built once, lazily, and reused; the item handler closes the popup before the
            // refetch.
            selectPopWindow = new AreaSelectPopWindow(context, areaInfos);
            selectPopWindow.setOnItemClick(new AreaSelectPopWindow.OnItemClick() {
                @Override
                public void operateClick(AreaInfo bean) {
                    // The picked areaId goes into dto, so it stays in effect for every later
                    // merchant-mode fetch until another area is picked; the nationwide entry sends
                    // an empty id.
                    sonBean = bean;
                    dto.setAreaId(sonBean.getAreaId());
                    selectPopWindow.dismiss();
                    tvCity.setText(bean.getAreaName());
                    getReportList();
                }
            });
        }
        // Shown as a dropdown anchored under the city row.
        selectPopWindow.showAsDropDown(llCity);
    }

    @Override
    protected void onEventComing(EventCenter center) {

    }

    /**
     * 重置
     */
    private void resetDate() {
        // Clears both dates, their labels and the dto range, then closes the panel. It does not
        // refetch, so the charts keep the last query's data.
        startDate = "";
        endDate = "";
        endDate = null;
        tvStart.setText("请选择");
        tvEnd.setText("请选择");
        dto.setStart(startDate);
        dto.setEnd(endDate);
        disCustomTime();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open custom-time panel and only finishes the activity when the
        // panel is already hidden.
        if (llCustomTime.getVisibility() == View.VISIBLE) {
            disCustomTime();
        } else {
            finish();
        }
    }

    /**
     * 关闭自定义
     */
    private void disCustomTime() {
        // Restores the radio button of the last sent query type. When rbCustom was checked, this
        // change fires the group listener, which refetches the restored period. For query type 4
        // no button is changed.
        llCustomTime.setVisibility(View.GONE);
        if (dto.getQueryType().equals("1")) {
            rbSevenDay.setChecked(true);
        } else if (dto.getQueryType().equals("2")) {
            rbOneMonth.setChecked(true);
        } else if (dto.getQueryType().equals("3")) {
            rbThreeMonth.setChecked(true);
        }
    }
}
