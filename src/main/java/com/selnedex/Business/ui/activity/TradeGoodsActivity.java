/*
 * Shows a sales report for one goods item as totals in four text views and four line charts over
 * 7, 30 or 90 days. The goods id comes from the launching bundle. initView builds the request DTO,
 * hooks up pull-to-refresh and the date radio group, and loads once. Each load copies the checked
 * range into the DTO, posts it, parses the JSON reply into info, and redraws texts and charts
 * through refreshForm. SelectIndex carries the chosen range from initDTO to refreshForm, so those
 * two must run in that order.
 */
package com.selnedex.Business.ui.activity;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.github.mikephil.charting.charts.LineChart;
import com.selnedex.Business.R;
import com.selnedex.Business.base.BaseActivity;
import com.selnedex.Business.entity.EventCenter;
import com.selnedex.Business.entity.TradeChartInfo;
import com.selnedex.Business.http.ApiClient;
import com.selnedex.Business.http.AppConfig;
import com.selnedex.Business.http.ResultListener;
import com.selnedex.Business.manager.LineChartManager;
import com.selnedex.Business.uploadVo.GoodsTradeDTO;
import com.zds.base.json.FastJsonUtil;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.Calendar;

public class TradeGoodsActivity extends BaseActivity {
    @BindView(R.id.rgDate)
    RadioGroup rgDate;
    @BindView(R.id.rbSevenDay)
    RadioButton rbSevenDay;
    @BindView(R.id.rbOneMonth)
    RadioButton rbOneMonth;
    @BindView(R.id.rbThreeMonth)
    RadioButton rbThreeMonth;
    @BindView(R.id.tvOrderSaleStatistics)
    TextView tvOrderSaleStatistics;
    @BindView(R.id.tvOrderFinish)
    TextView tvOrderFinish;
    @BindView(R.id.tvOrderSale)
    TextView tvOrderSale;
    @BindView(R.id.tvPurchasingList)
    TextView tvPurchasingList;


    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;


    @BindView(R.id.lineChart1)
    LineChart lineChart1;
    @BindView(R.id.lineChart2)
    LineChart lineChart2;
    @BindView(R.id.lineChart3)
    LineChart lineChart3;
    @BindView(R.id.lineChart4)
    LineChart lineChart4;


    private LineChartManager lineChartManager1;
    private LineChartManager lineChartManager2;
    private LineChartManager lineChartManager3;
    private LineChartManager lineChartManager4;

    /**
     * Two fixed decimals with at least one integer digit: 1234.5 formats as 1234.50 and 0.5 as
     * 0.50.
     */
    DecimalFormat df = new DecimalFormat("#0.00");

    /**
     * Last parsed reply; it keeps its previous value when a later load returns empty JSON.
     */
    private TradeChartInfo info;

    private GoodsTradeDTO dto;
    /**
     * Stays empty if the bundle has no goodsId entry, since the two-argument getString returns the
     * given default.
     */
    private String goodsId = "";

    @Override
    public void initBundle(Bundle bundle) {
        goodsId = bundle.getString("goodsId", "");
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_trade_goods);
    }

    @Override
    public void initView() {
        setTitle("销售报表");
        // Created once and reused by every request; later loads change only the query type.
        dto = new GoodsTradeDTO();
        dto.setGoodsId(goodsId);
        //下拉刷新
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                getReportList();
            }
        });
        initChart();
        // The first load uses whichever radio button the layout checks initially; if none is
        // checked, queryType stays unset and SelectIndex stays 0.
        getReportList();

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    public void initLogic() {

    }

    /**
     * Index into Select; initDTO sets it to 1, 2 or 3 and leaves it unchanged when no button is
     * checked, so it is 0 before any choice is made.
     */
    private int SelectIndex = 0;

    /**
     * Maps the checked radio button to both the query type sent to the server and the chart span.
     * For example, rbOneMonth gives queryType "2" and SelectIndex 2, which refreshForm turns into
     * Select[2] = 30 days.
     */
    private void initDTO() {
        if (rbSevenDay.isChecked()) {
            dto.setQueryType("1");
            SelectIndex = 1;
        } else if (rbOneMonth.isChecked()) {
            dto.setQueryType("2");
            SelectIndex = 2;
        } else if (rbThreeMonth.isChecked()) {
            dto.setQueryType("3");
            SelectIndex = 3;
        }
    }

    private void getReportList() {
        initDTO();
        // Retail users get the retail endpoint; every other role gets AppConfig.getGoodsChars,
        // with the same DTO body.
        String interfaceDefine = ROLE_FLAG == ROLE_RETAIL ? AppConfig.GOODS_DETAIL_RETAIL : AppConfig.getGoodsChars;
        ApiClient.requestJsonNetHandle(context, interfaceDefine, "加载中...", dto,
                new ResultListener() {
                    @Override
                    public void onSuccess(String json, String msg) {
                        // An empty reply leaves info and the screen as they were, but the refresh
                        // spinner is still stopped below.
                        if (!empty(json)) {
                            info = FastJsonUtil.getObject(json, TradeChartInfo.class);
                            refreshForm();
                        }
                        mSwipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onFailure(String retCode) {
                        // A failure only stops the spinner; texts and charts keep the last data.
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    /**
     * Day spans indexed by SelectIndex, with 1 giving 7, 2 giving 30 and 3 giving 90; slot 0 also
     * holds 7, so the default index yields a seven-day span.
     */
    int[] Select = {7, 7, 30, 90, 3};

    private void refreshForm() {
        if (info == null)
            return;
        tvOrderSaleStatistics.setText("销售额统计（总计：" + df.format(info.getTotalSales()) + "元）");
        tvOrderFinish.setText("净销售额统计（总计：" + df.format(info.getTotalNetSales()) + "元）");
        tvOrderSale.setText("销售订单（总计：" + info.getTotalOrder() + "个）");
        tvPurchasingList.setText("采购药店数（总计：" + info.getTotalPur() + "家）");
        // The same Calendar instance, taken at the current time, is passed to all four charts.
        Calendar c = Calendar.getInstance();
        // Managers are created on the first successful load and reused afterwards, each tied to
        // one chart.
        if (lineChartManager1 == null) {
            lineChartManager1 = new LineChartManager(lineChart1);
            lineChartManager2 = new LineChartManager(lineChart2);
            lineChartManager3 = new LineChartManager(lineChart3);
            lineChartManager4 = new LineChartManager(lineChart4);
        }
        // A ParseException from one chart skips the charts after it, while the totals above have
        // already been updated.
        try {
            lineChartManager1.setLineChart(this, Select[SelectIndex], c, info.getSales(), false);
            lineChartManager2.setLineChart(this, Select[SelectIndex], c, info.getNetSales(), false);
            lineChartManager3.setLineChart(this, Select[SelectIndex], c, info.getOrders(), true);
            lineChartManager4.setLineChart(this, Select[SelectIndex], c, info.getPurs(), true);
        } catch (ParseException e) {
            e.printStackTrace();
        }


    }


    private void initChart() {
        // Each of the three range buttons triggers a reload, and initDTO reads the new checked
        // state; the lambda compares group.getCheckedRadioButtonId rather than checkedId.
        rgDate.setOnCheckedChangeListener((group, checkedId) -> {
            if (group.getCheckedRadioButtonId() == R.id.rbSevenDay) {
                getReportList();
            } else if (group.getCheckedRadioButtonId() == R.id.rbOneMonth) {
                getReportList();
            } else if (group.getCheckedRadioButtonId() == R.id.rbThreeMonth) {
                getReportList();
            }

        });
    }


}
