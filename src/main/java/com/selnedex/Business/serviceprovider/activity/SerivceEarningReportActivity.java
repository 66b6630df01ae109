/*
 * Shows four line charts for the business report over a seven-day, one-month or three-month
 * period, or over a custom date range chosen in the radio group. initDTO turns the checked button
 * into query type 1 to 4 and posts it with any custom range. On success, initBusiness draws the
 * order amount, order settle, rec amount and rec settle charts over Select[SelectIndex] days
 * ending at the Calendar it builds. Preset buttons reload at once through the group listener. The
 * custom button only opens a panel where two picks fill startDate and endDate, and refreshDate
 * checks them before reloading.
 */
package com.selnedex.Business.serviceprovider.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.selnedex.Business.R;
import com.selnedex.Business.base.BaseActivity;
import com.selnedex.Business.date.DatePickerDialogFragment;
import com.selnedex.Business.entity.EventCenter;
import com.selnedex.Business.entity.ServiceHomeBusinessInfo;
import com.selnedex.Business.http.ApiClient;
import com.selnedex.Business.http.AppConfig;
import com.selnedex.Business.http.ResultListener;
import com.selnedex.Business.manager.LineChartManager;
import com.selnedex.Business.uploadVo.BusinessDTO;
import com.selnedex.Business.utils.DateUtils;
import com.zds.base.json.FastJsonUtil;

import java.text.ParseException;
import java.util.Calendar;

/**
 * 收益报表
 */

public class SerivceEarningReportActivity extends BaseActivity {


    @BindView(R.id.rbSevenDay)
    RadioButton rbSevenDay;
    @BindView(R.id.rbOneMonth)
    RadioButton rbOneMonth;
    @BindView(R.id.rbThreeMonth)
    RadioButton rbThreeMonth;
    @BindView(R.id.rbCustom)
    RadioButton rbCustom;
    @BindView(R.id.rgDate)
    RadioGroup rgDate;
    @BindView(R.id.tvStart)
    TextView tvStart;
    @BindView(R.id.tvEnd)
    TextView tvEnd;
    @BindView(R.id.llCustomTime)
    LinearLayout llCustomTime;

    @BindView(R.id.lineChart1)
    LineChart lineChart1;
    @BindView(R.id.lineChart2)
    LineChart lineChart2;
    @BindView(R.id.lineChart3)
    LineChart lineChart3;
    @BindView(R.id.lineChart4)
    LineChart lineChart4;
    private DatePickerDialogFragment datePickerDialogFragment;
    /**
     * True while the picker is open for the start date, false for the end date; the pick listener
     * reads it when a date is chosen.
     */
    private boolean start;
    private ServiceHomeBusinessInfo mServiceHomeBusinessInfo;
    private LineChartManager lineChartManager1;
    private LineChartManager lineChartManager2;
    private LineChartManager lineChartManager3;
    private LineChartManager lineChartManager4;
    /**
     * One request object reused for every load; initDTO resets its range each time.
     */
    private BusinessDTO dto = new BusinessDTO();

    /**
     * Day counts per query type: index 1 is 7, 2 is 30 and 3 is 90, and index 4 is overwritten
     * with the custom range length before drawing; index 0 is used only when no button is checked.
     */
    int[] Select = {7, 7, 30, 90, 3};
    private int SelectIndex = 0; //与上面的7,30,90三个图表的对应
    private String startDate = "";
    private String endDate = "";
    /**
     * Two bounds from DateUtils.getDate, filled in initLogic and read only by refreshDate for its
     * range check.
     */
    private String[] dates;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_serivce_earning_report);
    }

    @Override
    public void initView() {
        setTitle("业务报表");
        initChart();
    }

    @Override
    public void initLogic() {
        initDTO();
        dates = DateUtils.getDate(6, DateUtils.DatePattern.ONLY_DAY);
    }

    @Override
    public void initBundle(Bundle bundle) {

    }

    @OnClick({R.id.view, R.id.rbCustom, 2131296913, 2131296882, 2131297518, 2131297416})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clicking the custom button shows the panel even when it is already checked, a case
            // where the group listener does not fire.
            case R.id.rbCustom:
                llCustomTime.setVisibility(View.VISIBLE);
                break;
            case 2131296913:
                // Both picker cases share one dialog; the flag set before showing it decides
                // whether the pick becomes startDate or endDate.
                start = true;
                showDateDialog();
                break;
            case 2131296882:
                start = false;
                showDateDialog();
                break;
            case 2131297416:
                refreshDate();
                break;
            case 2131297518:
                // Checking seven days makes the group listener reload seven-day data when the
                // selection actually changes; the panel is hidden either way.
                rgDate.check(R.id.rbSevenDay);
                llCustomTime.setVisibility(View.GONE);
                break;
            case R.id.view:
                hideKeyboard();
                llCustomTime.setVisibility(View.GONE);
                break;
        }
    }


    private void initDTO() {
        if (llCustomTime.getVisibility() == View.VISIBLE) {
            llCustomTime.setVisibility(View.GONE);
        }
        // Clears any earlier custom range so the preset periods are queried without one; only the
        // custom branch sets it again.
        dto.setStart("");
        dto.setEnd("");
        if (rbSevenDay.isChecked()) {
            SelectIndex = 1;
        } else if (rbOneMonth.isChecked()) {
            SelectIndex = 2;
        } else if (rbThreeMonth.isChecked()) {
            SelectIndex = 3;
        } else if (rbCustom.isChecked()) {
            SelectIndex = 4;
            dto.setStart(startDate);
            dto.setEnd(endDate);
        }
        // The query type is sent as a string, for example "2" for one month.
        dto.setQueryType("" + SelectIndex);
        ApiClient.requestJsonNetHandle(context, AppConfig.GetMarketBusiness, "加载中...", dto, new ResultListener() {
            @Override
            public void onSuccess(String json, String msg) {
                if (!empty(json)) {
                    mServiceHomeBusinessInfo = FastJsonUtil.getObject(json, ServiceHomeBusinessInfo.class);
                    initBusiness();
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    private void initBusiness() {
        try {
            Calendar calendar2 = Calendar.getInstance();
            // New managers are built on every successful load, so each load sets up all four
            // charts afresh.
            lineChartManager1 = new LineChartManager(lineChart1);
            lineChartManager2 = new LineChartManager(lineChart2);
            lineChartManager3 = new LineChartManager(lineChart3);
            lineChartManager4 = new LineChartManager(lineChart4);
            // For a custom range, the chart length is recomputed from the two dates and the
            // chart's last day moves from today to endDate.
            if (SelectIndex == 4) {
                Select[SelectIndex] = DateUtils.daysBetween(startDate, endDate);
                String[] dateParts = endDate.split("-");
                int year = Integer.parseInt(dateParts[0]);
                int month = Integer.parseInt(dateParts[1]);
                int day = Integer.parseInt(dateParts[2]);
                // Stored months are treated as one-based and shifted down for Calendar's
                // zero-based months, so a picked month 3 becomes Calendar index 2.
                calendar2.set(year, month - 1, day);
            }
            lineChartManager1.setLineChart(this, Select[SelectIndex], calendar2, mServiceHomeBusinessInfo.getOrderAmountChart(), true);
            lineChartManager2.setLineChart(this, Select[SelectIndex], calendar2, mServiceHomeBusinessInfo.getOrderSettleChart(), false);
            lineChartManager3.setLineChart(this, Select[SelectIndex], calendar2, mServiceHomeBusinessInfo.getRecAmountChart(), false);
            lineChartManager4.setLineChart(this, Select[SelectIndex], calendar2, mServiceHomeBusinessInfo.getRecSettleChart(), false);
            lineChartManager1.setMarkerView(this);
            lineChartManager2.setMarkerView(this);
            lineChartManager3.setMarkerView(this);
            lineChartManager4.setMarkerView(this);

        } catch (ParseException e) {
            // A ParseException here ends the method before any of the four charts is given data.
            System.out.println("Wrong!");
            e.printStackTrace();
        }
    }

    private void initChart() {
        rgDate.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Every change hides the custom panel first; the custom branch then shows it again
                // and waits for refreshDate instead of loading.
                llCustomTime.setVisibility(View.GONE);
                if (group.getCheckedRadioButtonId() == R.id.rbSevenDay) {

                    initDTO();
                } else if (group.getCheckedRadioButtonId() == R.id.rbOneMonth) {

                    initDTO();
                } else if (group.getCheckedRadioButtonId() == R.id.rbThreeMonth) {

                    initDTO();
                } else if (group.getCheckedRadioButtonId() == R.id.rbCustom) {
                    llCustomTime.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    private void refreshDate() {
        // With both dates blank, the range is cleared before the bound check below; with only one
        // filled, the user is asked for the other and nothing loads.
        if (empty(startDate) && empty(endDate)) {
            dto.setStart("");
            dto.setEnd("");

        } else if (empty(startDate) || empty(endDate)) {
            toastError("请选择时间");
            return;

        } else {
            // Same-day start and end are rejected, as are a start after the end and an end after
            // today.
            if (startDate.equals(endDate)) {
                toastError("开始时间不能等于结束时间");
                return;
            }
            if (DateUtils.whenGT(startDate, endDate)) {
                toastError("开始时间不能大于结束时间");
                return;
            }
            if (DateUtils.whenGT(endDate, DateUtils.getNowDate(DateUtils.DatePattern.ONLY_DAY))) {
                toastError("结束时间不能大于当前时间");
                return;
            }
        }
        try {
            // Each date must fall between the two bounds in dates; if DateUtils throws, the trace
            // is printed and the reload below still runs.
            if (!DateUtils.yearMonthBetween(startDate, dates[0], dates[1], DateUtils.DatePattern.ONLY_DAY)) {
                toastError("请选择最近六个月的记录");
                return;
            }
            if (!DateUtils.yearMonthBetween(endDate, dates[0], dates[1], DateUtils.DatePattern.ONLY_DAY)) {
                toastError("请选择最近六个月的记录");
                return;
            }
            dto.setStart(startDate);
            dto.setEnd(endDate);
        } catch (Exception e) {
            e.printStackTrace();
        }

        llCustomTime.setVisibility(View.GONE);
        // initDTO sets the range again from startDate and endDate when the custom button is
        // checked and clears it otherwise.
        initDTO();
    }

    private void showDateDialog() {
        // The dialog is built once; its listener reads start at pick time, so one instance serves
        // both fields.
        if (datePickerDialogFragment == null) {
            datePickerDialogFragment = new DatePickerDialogFragment();
            datePickerDialogFragment.setOnDateChooseListener(new DatePickerDialogFragment.OnDateChooseListener() {
                @Override
                public void onDateChoose(int year, int month, int day) {
                    if (start) {
                        // Date text is built without zero padding, so month 3 and day 7 give
                        // year-3-7; the split and parseInt calls below read that form back.
                        startDate = year + "-" + month + "-" + day;
                        tvStart.setText(startDate);
                    } else {
                        endDate = year + "-" + month + "-" + day;
                        tvEnd.setText(endDate);
                    }
                }
            });
        }
        // Reopening the picker for a field that already has a value preselects that date;
        // otherwise the dialog opens on its own default.
        if (start) {
            if (!empty(startDate)) {
                String[] dateParts = startDate.split("-");
                int year = Integer.parseInt(dateParts[0]);
                int month = Integer.parseInt(dateParts[1]);
                int day = Integer.parseInt(dateParts[2]);
                datePickerDialogFragment.setSelectedDate(year, month, day);
                datePickerDialogFragment.show(getFragmentManager(), "DatePickerDialogFragment");
                return;
            }
        } else {
            if (!empty(endDate)) {
                String[] dateParts = endDate.split("-");
                int year = Integer.parseInt(dateParts[0]);
                int month = Integer.parseInt(dateParts[1]);
                int day = Integer.parseInt(dateParts[2]);
                datePickerDialogFragment.setSelectedDate(year, month, day);
                datePickerDialogFragment.show(getFragmentManager(), "DatePickerDialogFragment");
                return;
            }
        }
        datePickerDialogFragment.show(getFragmentManager(), "DatePickerDialogFragment");
    }

    @Override
    public void onBackPressed() {
        // The first back press closes an open custom panel; only a second one leaves the screen.
        if (llCustomTime.getVisibility() == View.VISIBLE) {
            llCustomTime.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }
}
