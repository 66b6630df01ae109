/*
 * Shows two line charts, completed-order totals and invalid-order totals, over a period the user
 * picks. A radio group selects 7 days, 30 days, 90 days or a custom start–end range, and
 * wholesaler roles can also narrow the query by customer type. Each fetch goes through
 * getGoodsOrderChars, which first rebuilds the shared dto from the current radio and type choices
 * in initDTO, then posts it, stores the parsed reply in info and redraws through refreshForm.
 * SelectIndex and the Select array set how many days each chart spans. The date panel and the type
 * panel are overlays, and back presses close them before the screen.
 */
package com.selnedex.Business.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.selnedex.Business.R;
import com.selnedex.Business.adapter.CustTypeAdapter;
import com.selnedex.Business.base.BaseActivity;
import com.selnedex.Business.date.DatePickerDialogFragment;
import com.selnedex.Business.entity.CusInfo;
import com.selnedex.Business.entity.EventCenter;
import com.selnedex.Business.entity.TradeOrderChartInfo;
import com.selnedex.Business.http.ApiClient;
import com.selnedex.Business.http.AppConfig;
import com.selnedex.Business.http.ResultListener;
import com.selnedex.Business.manager.LineChartManager;
import com.selnedex.Business.uploadVo.OrderChartQueryDTO;
import com.selnedex.Business.utils.DateUtils;
import com.selnedex.Business.utils.StringUtil;
import com.zds.base.json.FastJsonUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 成交订单统计表
 */

public class TradeOrderFormActivity extends BaseActivity {
    @BindView(R.id.rgDate)
    RadioGroup rgDate;
    @BindView(R.id.rbSevenDay)
    RadioButton rbSevenDay;
    @BindView(R.id.rbOneMonth)
    RadioButton rbOneMonth;
    @BindView(R.id.rbThreeMonth)
    RadioButton rbThreeMonth;
    @BindView(R.id.rbCustom)
    RadioButton rbCustom;
    @BindView(R.id.llSeniorSearch)
    LinearLayout llSeniorSearch;
    @BindView(R.id.tvOrderFinish)
    TextView tvOrderFinish;
    @BindView(R.id.lineChart1)
    LineChart lineChart1;
    @BindView(R.id.tvOrderOrderInvalid)
    TextView tvOrderOrderInvalid;
    @BindView(R.id.lineChart2)
    LineChart lineChart2;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.llCusType)
    LinearLayout llCusType;

    /**
     * Customer types shown in the type grid; passed to custTypeAdapter in initAdapter and filled
     * by getCusList, so changes need notifyDataSetChanged before they appear.
     */
    private List<CusInfo> cusInfos;
    @BindView(R.id.llCustomTime)
    LinearLayout llCustomTime;
    @BindView(R.id.tvStart)
    TextView tvStart;
    @BindView(R.id.tvEnd)
    TextView tvEnd;
    @BindView(R.id.mRecyclerViewType)
    RecyclerView mRecyclerViewType;
    /**
     * Tells the picker which field to write: true for start, false for end; set just before
     * showDateBuilder and read when a date is chosen.
     */
    private boolean start;
    private DatePickerDialogFragment datePickerDialogFragment;
    /**
     * Custom range as year-month-day strings without zero padding; empty means not yet chosen,
     * which confirmDate rejects.
     */
    private String startDate = "", endDate = "";
    /**
     * Index into Select for the chart span: 0 before any radio change, 1 to 3 for the presets, 4
     * for the custom range.
     */
    private int SelectIndex = 0;
    private CustTypeAdapter custTypeAdapter;
    private LineChartManager lineChartManager1, lineChartManager2;
    /**
     * Query body sent on every fetch; initDTO rebuilds it before each request, and disCustomTime
     * reads its query type to restore the radio.
     */
    private OrderChartQueryDTO dto;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_trade_order_form);
    }

    @Override
    public void initBundle(Bundle bundle) {

    }

    @Override
    public void initView() {
        setTitle("已完成订单统计");
        dto = new OrderChartQueryDTO();
        initAdapter();
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getGoodsOrderChars();
            }
        });
        initChart();
        initDTO();
        getGoodsOrderChars();
        // Only wholesaler roles load customer types up front; other roles lose the advanced-search
        // entry entirely.
        if (ROLE_FLAG == ROLE_WHOLESALERS)
            getCusList(false);
        else {
            llSeniorSearch.setVisibility(View.GONE);
        }
    }

    private void initAdapter() {
        cusInfos = new ArrayList<>();
        custTypeAdapter = new CustTypeAdapter(cusInfos);
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(context, 2);
        mRecyclerViewType.setLayoutManager(gridLayoutManager1);
        mRecyclerViewType.setAdapter(custTypeAdapter);
    }

    private void initChart() {
        rgDate.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each preset hides the type panel and fetches at once; the custom option only
                // opens the date panel and leaves the fetch to confirmDate.
                if (group.getCheckedRadioButtonId() == R.id.rbSevenDay) {
                    llCusType.setVisibility(View.GONE);
                    getGoodsOrderChars();
                    SelectIndex = 1;
                } else if (group.getCheckedRadioButtonId() == R.id.rbOneMonth) {
                    llCusType.setVisibility(View.GONE);
                    getGoodsOrderChars();
                    SelectIndex = 2;
                } else if (group.getCheckedRadioButtonId() == R.id.rbThreeMonth) {
                    llCusType.setVisibility(View.GONE);
                    getGoodsOrderChars();
                    SelectIndex = 3;
                } else if (group.getCheckedRadioButtonId() == R.id.rbCustom) {
                    llCusType.setVisibility(View.GONE);
                    SelectIndex = 4;
                    llCustomTime.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Chart spans in days, indexed by SelectIndex: index 0 covers the first load before any radio
     * change, 1 to 3 match the presets, and index 4 is overwritten in refreshForm with the custom
     * range length.
     */
    int[] Select = new int[]{7, 7, 30, 90, 3};
    /**
     * Last parsed chart reply; it is kept across requests, so an empty reply redraws the previous
     * data.
     */
    private TradeOrderChartInfo info;

    @OnClick({com.awen.photo.R.id.view, R.id.llSeniorSearch, R.id.llStart, R.id.llEnd, R.id.tvResetType, R.id.tvConfirmType, R.id.resetDate, R.id.confirmDate, R.id.rbCustom, R.id.viewType})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.viewType:
                llCusType.setVisibility(View.GONE);
                break;
            // Tapping the dimmed area closes the date panel and re-checks the radio for the last
            // query type, and the group listener then refetches that preset.
            case com.awen.photo.R.id.view:
                disCustomTime();
                break;
            case R.id.rbCustom:
                llCustomTime.setVisibility(View.VISIBLE);
                break;
            // Opening the type panel closes the date panel first; types are fetched on demand only
            // when none are loaded, and getCusList(true) shows the panel once the reply arrives.
            case R.id.llSeniorSearch:
                if (llCustomTime.getVisibility() == View.VISIBLE) {
                    llCustomTime.setVisibility(View.GONE);
                    disCustomTime();
                }

                if (cusInfos.size() > 0)
                    llCusType.setVisibility(View.VISIBLE);
                else
                    getCusList(true);
                break;
            case R.id.tvConfirmType:
                getGoodsOrderChars();
                break;
            case R.id.tvResetType:
                resetCusType();
                break;
            case R.id.llEnd:
                start = false;
                showDateBuilder();
                break;
            case R.id.llStart:
                start = true;
                showDateBuilder();
                break;
            // Checking the seven-day radio fires the group listener, which fetches if the check
            // changed; the custom dates are then cleared.
            case R.id.resetDate:
                rgDate.check(R.id.rbSevenDay);
                resetDate();
                llCustomTime.setVisibility(View.GONE);
                break;
            // A custom range needs both ends and a start not later than the end; otherwise a toast
            // is shown and no request is sent.
            case R.id.confirmDate:
                if (empty(startDate) || empty(endDate)) {
                    toastError("请选择时间");
                    return;
                }

                if (DateUtils.whenGT(startDate, endDate)) {
                    toastError("开始时间不能大于结束时间");
                    return;
                }
                getGoodsOrderChars();
                break;
            default:
                break;
        }
    }

    /**
     * Unchecks every type; the query only changes on the next fetch, when initDTO reads the checks
     * again.
     */
    private void resetCusType() {
        for (int i = 0; i < cusInfos.size(); i++) {
            cusInfos.get(i).setCheck(false);
        }
        custTypeAdapter.notifyDataSetChanged();
    }

    private void resetDate() {
        startDate = "";
        endDate = "";
        tvStart.setText("请选择");
        tvEnd.setText("请选择");
    }

    /**
     * The picker is built once and reused; its callback reads start when a date is chosen, so one
     * listener serves both fields.
     */
    private void showDateBuilder() {
        if (datePickerDialogFragment == null) {
            datePickerDialogFragment = new DatePickerDialogFragment();
            datePickerDialogFragment.setOnDateChooseListener(new DatePickerDialogFragment.OnDateChooseListener() {
                @Override
                public void onDateChoose(int year, int monthOfYear, int dayOfMonth) {
                    if (start) {
                        startDate = year + "-" + monthOfYear + "-" + dayOfMonth;
                        tvStart.setText(startDate);
                    } else {
                        endDate = year + "-" + monthOfYear + "-" + dayOfMonth;
                        tvEnd.setText(endDate);
                    }
                }
            });
        }
        // Preselects the date chosen before by splitting the stored string back into year, month
        // and day.
        if (start) {
            if (!empty(startDate)) {
                String[] arr = startDate.split("-");
                datePickerDialogFragment.setSelectedDate(Integer.parseInt(arr[0]), Integer.parseInt(arr[1]), Integer.parseInt(arr[2]));
            }
        } else {
            if (!empty(endDate)) {
                String[] arr = endDate.split("-");
                datePickerDialogFragment.setSelectedDate(Integer.parseInt(arr[0]), Integer.parseInt(arr[1]), Integer.parseInt(arr[2]));
            }
        }
        datePickerDialogFragment.show(getFragmentManager(), "DatePickerDialogFragment");
    }

    /**
     * Closes both overlays, then maps the checked radio to query types "1" to "4"; only the custom
     * type sets start and end.
     */
    private void initDTO() {
        if (llCustomTime.getVisibility() == View.VISIBLE)
            llCustomTime.setVisibility(View.GONE);
        if (llCusType.getVisibility() == View.VISIBLE)
            llCusType.setVisibility(View.GONE);
        if (rbSevenDay.isChecked()) {
            dto.setQueryType("1");
        } else if (rbOneMonth.isChecked()) {
            dto.setQueryType("2");
        } else if (rbThreeMonth.isChecked()) {
            dto.setQueryType("3");
        } else if (rbCustom.isChecked()) {
            dto.setQueryType("4");
            dto.setStart(startDate);
            dto.setEnd(endDate);
        }
        // Checked type keys are joined by commas: keys A and C give ",A,C", and dropping the
        // leading comma sends "A,C"; with nothing checked an empty string is sent.
        if (ROLE_FLAG == ROLE_WHOLESALERS) {
            String type = "";
            for (int i = 0; i < cusInfos.size(); i++) {
                if (cusInfos.get(i).isCheck()) {
                    type = type + "," + cusInfos.get(i).getKey();
                }
            }
            if (!empty(type) && type.startsWith(",")) {
                type = type.replaceFirst(",", "");
                dto.setCustType(type);
            } else {
                dto.setCustType("");
            }
        }
    }

    /**
     * Each request rebuilds dto first, so it always reflects the current radio and type
     * selections.
     */
    private void getGoodsOrderChars() {
        initDTO();
        String url = AppConfig.getGoodsOrderChars;
        // When the user's modify-time parameter equals FIRM_B2C_SUP, the retail endpoint is used
        // instead.
        if (userInfo.getModifyTimeParam().equals("FIRM_B2C_SUP"))
            url = AppConfig.retailGetGoodsOrderChars;
        ApiClient.requestJsonNetHandle(context, url, "加载中...", dto, new ResultListener() {
            @Override
            public void onSuccess(String resultJson, String msg) {
                // The spinner is stopped on both success and failure, so pull-to-refresh does not
                // stay spinning.
                if (!empty(resultJson))
                    info = FastJsonUtil.getObject(resultJson, TradeOrderChartInfo.class);
                refreshForm();
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(String msg) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Without data nothing is drawn, and the toast asks the user to pull down and reload.
     */
    private void refreshForm() {
        if (info == null) {
            toastError("数据获取异常，请下拉刷新重新加载");
            return;
        }
        try {
            Calendar date = Calendar.getInstance();
            // Both managers are created together on the first draw, so checking one is enough.
            if (lineChartManager1 == null) {
                lineChartManager1 = new LineChartManager(lineChart1);
                lineChartManager2 = new LineChartManager(lineChart2);
            }
            // The charts end today by default; a custom range uses its length as the span and its
            // end date as the end, with the month reduced by one because Calendar counts months
            // from 0, so a stored month 3 becomes Calendar month 2.
            if (SelectIndex == 4) {
                Select[SelectIndex] = DateUtils.daysBetween(startDate, endDate);
                String[] str = endDate.split("-");
                date.set(Integer.parseInt(str[0]), Integer.parseInt(str[1]) - 1, Integer.parseInt(str[2]));
            }
            // Totals are shown with two decimals, or left blank when the value is empty.
            tvOrderFinish.setText("已完成订单总额（总计：" + getDoubleMoney(info.getSucceeMoney()) + "元）");
            tvOrderOrderInvalid.setText("无效订单统计（总计：" + getDoubleMoney(info.getInvalidMoney()) + "元）");
            // Both charts get the same span and end date, so their x axes line up.
            lineChartManager1.setLineChart(this, Select[SelectIndex], date, info.getSucceeMoneyChart(), false);
            lineChartManager2.setLineChart(this, Select[SelectIndex], date, info.getInvalidMoneyChart(), false);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Formats to two decimals, so "12.5" gives "12.50"; empty input gives "".
     */
    private String getDoubleMoney(String str) {
        if (!StringUtil.isEmpty(str))
            return String.format("%.2f", Double.parseDouble(str));
        else
            return "";
    }

    /**
     * Loads types with no query body and appends them; if show is set, the panel opens after any
     * successful reply, even an empty one, while a failure leaves it closed.
     */
    private void getCusList(final boolean show) {
        ApiClient.requestJsonNetHandle(context, AppConfig.getReportCustList, "加载中...", null, new ResultListener() {
            @Override
            public void onSuccess(String resultJson, String msg) {
                if (!empty(resultJson)) {
                    List<CusInfo> list = FastJsonUtil.getList(resultJson, CusInfo.class);
                    if (list != null && list.size() > 0) {
                        cusInfos.addAll(list);
                        custTypeAdapter.notifyDataSetChanged();
                    }
                }

                if (show)
                    llCusType.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    /**
     * Back closes the date panel first, then the type panel, and finishes only when neither is
     * open.
     */
    @Override
    public void onBackPressed() {
        if (llCustomTime.getVisibility() == View.VISIBLE) {
            disCustomTime();
            return;
        } else if (llCusType.getVisibility() == View.VISIBLE) {
            llCusType.setVisibility(View.GONE);
            return;
        }
        finish();
    }

    /**
     * Re-checks the radio that matches dto's query type; with type "4" no radio changes, so custom
     * stays checked.
     */
    private void disCustomTime() {
        llCustomTime.setVisibility(View.GONE);
        if (dto.getQueryType().equals("1")) {
            rbSevenDay.setChecked(true);
        } else if (dto.getQueryType().equals("2")) {
            rbOneMonth.setChecked(true);
        } else if (dto.getQueryType().equals("3")) {
            rbThreeMonth.setChecked(true);
        }
    }

    @Override
    public void initLogic() {
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
    }
}
