/*
 * Home screen of a service-network account: it shows income and order totals, a line chart of
 * income, three shortcut tiles and a settings button. initLogic loads the header totals
 * (getHomeData) and the chart (initChart) in parallel. Both calls are repeated on
 * swipe-to-refresh. The chart's period comes from the radio group. The custom period is kept in
 * startDate/endDate, entered through a single reused date picker and checked in refreshDate before
 * initChart sends it. initBusiness then turns Select[SelectIndex] into a day count for the chart.
 * Bus events can log out, reload the totals or start the update check, whose download address is
 * kept in appUrl until the permission result arrives.
 */
package com.selnedex.Business.serviceprovider.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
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
import com.selnedex.Business.base.MyApplication;
import com.selnedex.Business.base.Storage;
import com.selnedex.Business.date.DatePickerDialogFragment;
import com.selnedex.Business.entity.EventCenter;
import com.selnedex.Business.entity.IconResInfo;
import com.selnedex.Business.http.ApiClient;
import com.selnedex.Business.http.AppConfig;
import com.selnedex.Business.http.Constant;
import com.selnedex.Business.http.EventCode;
import com.selnedex.Business.http.ResultListener;
import com.selnedex.Business.interfaces.OnCallBackListener;
import com.selnedex.Business.interfaces.OnUpdateAppCallBackListener;
import com.selnedex.Business.manager.LineChartManager;
import com.selnedex.Business.serviceprovider.entity.ServiceNetChartInfo;
import com.selnedex.Business.serviceprovider.entity.ServiceNetHomeInfo;
import com.selnedex.Business.ui.activity.LoginActivity;
import com.selnedex.Business.ui.activity.PrivateSettingActivity;
import com.selnedex.Business.ui.activity.SetActivity;
import com.selnedex.Business.ui.activity.WebViewActivity;
import com.selnedex.Business.uploadVo.BusinessDTO;
import com.selnedex.Business.utils.DateUtils;
import com.selnedex.Business.utils.StatusBarUtils;
import com.selnedex.Business.utils.UpLoadAppUtil;
import com.zds.base.SelfAppContext;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.Preference;
import com.zds.base.util.ViewFromBarHeightUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ServiceNetMainActivity extends BaseActivity {

    @BindView(com.selnedex.Business.R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tvSalesVolume)
    TextView tvSalesVolume;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.lineChart)
    LineChart lineChart;
    @BindView(R.id.tv_line_chart_title)
    TextView tvLineChartTitle;
    private List<IconResInfo> infoList;
    private IconAdapter iconAdapter;

    @BindView(R.id.ivSet)
    ImageView ivSet;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tv_my_provider_num)
    TextView tvMyProviderNum;
    @BindView(R.id.tv_my_procurer_num)
    TextView tvMyProcurerNum;
    private LineChartManager lineChartManager;
    /**
     * Request body reused by every chart query; initChart resets its start and end on each call,
     * so values left from an earlier query never leak into a preset period.
     */
    private BusinessDTO dto = new BusinessDTO();
    /**
     * Set by upLoadApp's callback and read later by readyUpdate and by the permission result, so
     * it must be filled before either of those runs.
     */
    String appUrl = "";
    @BindView(com.selnedex.Business.R.id.viewBarHeight)
    View viewBarHeight;


@BindView(R.id.rbOneMonth)
RadioButton rbOneMonth;
    @BindView(R.id.rbSevenDay)
    RadioButton rbSevenDay;
    @BindView(R.id.rbThreeMonth)
    RadioButton rbThreeMonth;
    @BindView(R.id.rbCustom)
    RadioButton rbCustom;
    @BindView(com.selnedex.Business.R.id.rgDate)
    RadioGroup rgDate;
    @BindView(com.selnedex.Business.R.id.llCustomTime)
    LinearLayout llCustomTime;
    @BindView(com.selnedex.Business.R.id.tvStart)
    TextView tvStart;
    @BindView(com.selnedex.Business.R.id.tvEnd)
    TextView tvEnd;
    private DatePickerDialogFragment datePickerDialogFragment ;

    // 起始时间
    private boolean start;

    /**
     * Chosen period code sent as the query type and used as the index into Select: 1 is seven
     * days, 2 one month, 3 three months, 4 custom. It keeps its old value (initially 0) when no
     * radio button is checked.
     */
    private int SelectIndex = 0;
    /**
     * Day span shown on the chart for each SelectIndex. Index 0 falls back to 7. Index 4 is
     * overwritten in initBusiness with the real length of the custom range, so its initial 3 is
     * never used for a custom query.
     */
    int [] Select={7,7,30,90,3};

    /**
     * Custom range as "year-month-day" strings built by the date picker without zero padding; both
     * stay empty until the user picks dates.
     */
    private String startDate="",endDate  = "";
    @Override
    public void initBundle(Bundle extras) {

    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_service_net_main);
        // Assigns the inherited isSet flag before the base class continues setup.
        isSet=false;
    }


    @Override
    public void initView() {
        // The dealer mode is a global flag derived from the stored "selPos" value, true only when
        // it equals 1; the stored do-not-disturb setting (default true) is copied into the shared
        // app context.
        Constant.isDealer = Preference.getIntPreferences(context, "selPos", 0) == 1;
        boolean isBother = Preference.getBoolPreferences(context, "isMassageBother", true);
        SelfAppContext.getInstance().setMassageBother(isBother);
    }

    @Override
    public void initLogic() {

        ViewFromBarHeightUtil.setHeight(this, viewBarHeight);
        StatusBarUtils.translucent(this);
        tvName.setText(MyApplication.getInstance().getUserInfo().getRealName());
        // A refresh fires both requests and stops the spinner at once without waiting; each
        // callback also stops it, so it never stays on after a failure.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getHomeData();
                initChart();
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
        initIcon();
        getHomeData();
        initChart();
        initRadio();
        // dates is only read in refreshDate, after a user click, so it is filled here after the
        // first chart request without affecting that request.
        dates = DateUtils.getDate(6, DateUtils.DatePattern.ONLY_DAY);

    }

    /**
     * Bounds from DateUtils.getDate(6, ONLY_DAY); refreshDate passes entries 0 and 1 as the
     * allowed window for both custom dates.
     */
    private String[] dates;
    /**
     * Builds the chart query from the checked radio button and draws the result through
     * initBusiness.
     */
    private void initChart() {
        // Hides the custom date panel, so a confirmed or preset query always closes it.
        if (llCustomTime.getVisibility() == View.VISIBLE)
            llCustomTime.setVisibility (View.GONE);

        dto.setStart("");
        dto.setEnd("");

        // Only the custom option copies startDate/endDate into the request; the preset ones send
        // empty bounds and let the query type choose the span.
        if (rbSevenDay.isChecked()) {
            SelectIndex = 1;
        } else if (rbOneMonth.isChecked()) {
            SelectIndex = 2;
        } else if (rbThreeMonth.isChecked()) {
            SelectIndex = 3;
        } else if (rbCustom.isChecked()) {
            SelectIndex = 4;
            dto.setStart (startDate);
            dto.setEnd (endDate);
        }

        dto.setQueryType ("" + SelectIndex);

        ApiClient.requestJsonNetHandle(context, AppConfig.GetNetHomeChart, "", dto, new ResultListener() {
            @Override
            public void onSuccess(String result, String token) {
                mSwipeRefreshLayout.setRefreshing(false);
                // An empty body leaves the previous chart and mServiceNetChartInfo untouched.
                if (!empty(result)) {
                    mServiceNetChartInfo = FastJsonUtil.getObject(result, ServiceNetChartInfo.class);
                    initBusiness();
                }

            }

            @Override
            public void onFailure(String msg) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }


    /**
     * Loads the header totals; it is also called again on the main-success event to refresh them.
     */
    private void getHomeData() {
        ApiClient.requestJsonNetHandle(context, AppConfig.GetNetHome, "", null, new ResultListener() {
            @Override
            public void onSuccess(String result, String token) {
                mSwipeRefreshLayout.setRefreshing(false);
                if (!empty(result)) {
                    mServiceNetHomeInfo = FastJsonUtil.getObject(result, ServiceNetHomeInfo.class);
                    initDataUI();
                }

            }
            @Override
            public void onFailure(String msg) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Amounts are wrapped in small/big HTML tags so the currency sign renders smaller than the
     * figure.
     */
    private void initDataUI() {
        tvSalesVolume.setText(Html.fromHtml("<font>" + "<small>" + "¥ " + "</small>" + "</font>" + "<font>" + "<big>" + mServiceNetHomeInfo.getTotalAmount() + "</big>" + "</font>"));
        tvOrderNum.setText(Html.fromHtml("<font >" + "<small>" + "¥ " + "</small>" + "</font>" + "<font>" + "<big>" + mServiceNetHomeInfo.getSettledAmount() + "</big>" + "</font>"));
        tvMyProviderNum.setText("¥" + mServiceNetHomeInfo.getOrderAmount());
        tvMyProcurerNum.setText(mServiceNetHomeInfo.getOrderNum() );
    }

    private ServiceNetChartInfo mServiceNetChartInfo;
    private ServiceNetHomeInfo mServiceNetHomeInfo;

    /**
     * Draws the parsed chart data. The title carries the grand total, and the chart ends at today
     * or, for a custom range, at endDate and spans Select[SelectIndex] days.
     */
    private void initBusiness() {

        try {


            tvLineChartTitle.setText("总收入(总计:"+mServiceNetChartInfo.getPrice()+"元)");

            // Defaults to now, so every preset period ends on the current day.
            Calendar calendar = Calendar.getInstance();
            if (lineChartManager == null)
                lineChartManager = new LineChartManager(lineChart);

            // 自定义起始日期
            if (SelectIndex == 4) {
                // 拿到起始和结束日期
                Select[SelectIndex] = DateUtils.daysBetween(startDate, endDate);

                // Calendar months are zero-based, so the 1-based middle part is reduced by one;
                // for example, an endDate of year-3-5 becomes Calendar month 2, day 5.
                String[] split = endDate.split("-");
                calendar.set(Integer.parseInt(split[0]),Integer.parseInt(split[1]) - 1,Integer.parseInt(split[2]));
            }

            // The ParseException caught below comes from daysBetween; when it is thrown, no chart
            // is drawn for that response.
            lineChartManager.setLineChart(this, Select[SelectIndex], calendar, mServiceNetChartInfo.getChars(), false);

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private void initRadio() {
        // Preset buttons reload the chart immediately. Custom only opens the date panel; that
        // chart loads after Confirm runs refreshDate.
        rgDate.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                llCustomTime.setVisibility(View.GONE);
                if (group.getCheckedRadioButtonId() == R.id.rbSevenDay) {
                    initChart();
                } else if (group.getCheckedRadioButtonId() == R.id.rbOneMonth) {
                    initChart();
                } else if (group.getCheckedRadioButtonId() == R.id.rbThreeMonth) {
                    initChart();
                } else if (group.getCheckedRadioButtonId() == R.id.rbCustom) {
                    llCustomTime.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    /**
     * Three tiles in a three-column grid, so they fill a single row; the click switch depends on
     * this list order.
     */
    private void initIcon() {
        infoList = new ArrayList<>();
        infoList.add(new IconResInfo("我服务的供应商", R.drawable.gongyings, null,null));
        infoList.add(new IconResInfo("业务查询", R.drawable.yewu, null, null));
        infoList.add(new IconResInfo("业绩查询", R.drawable.chaxun, null, null));
        iconAdapter = new IconAdapter(infoList);
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        mRecyclerView.setAdapter(iconAdapter);
        iconAdapter.notifyDataSetChanged();
        iconAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // All three entries are built with a null class, so for them only the switch below
                // opens a page; a non-null class would open both that activity and the switch
                // target.
                if (infoList.get(position).getZlass() != null) {
                    startActivity(infoList.get(position).getZlass());
                }
                // Each position opens the matching web page in WebViewActivity via the "url"
                // extra.
                switch (position) {
                    case 0:
                        startActivity(new Intent(ServiceNetMainActivity.this, WebViewActivity.class).putExtra("url", "https://apis.shop.example/app/web/wangluo/provid_list.html"));
                        break;
                    case 1:
                        startActivity(new Intent(ServiceNetMainActivity.this, WebViewActivity.class).putExtra("url", "https://apis.shop.example/app/web/wangluo/business_list.html"));
                        break;
                    case 2:
                        startActivity(new Intent(ServiceNetMainActivity.this, WebViewActivity.class).putExtra("url", "https://apis.shop.example/app/web/wangluo/performa_list.html"));
                        break;
                }
            }
        });

    }

    /**
     * Logout opens the login screen, clears every other activity and the stored user info, then
     * closes this one; MAIN_SUCCESS reloads the totals, and code 1010 starts the update check.
     */
    @Override
    protected void onEventComing(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == EventCode.LOGOUT_SUCCESS) {
            startActivity(LoginActivity.class);
            ActivityStackManager.getInstance().killAllActivityExceptOne(LoginActivity.class);
            Storage.ClearUserInfo();
            finish();
        } else if (eventCenter.getEventCode() == EventCode.MAIN_SUCCESS) {
            getHomeData();
        } else if (eventCenter.getEventCode() == 1010) {
            upLoadApp();
        }
    }

    private void upLoadApp() {
        new UpLoadAppUtil().isNeedUpload(context, new OnUpdateAppCallBackListener<Integer>() {
            @Override
            public void callBack(Integer model, String desc) {
                // 不升级
                if (desc.isEmpty() && model == 0) {
                    // Both an empty desc and model 0 mean no update, so no dialog is shown and
                    // appUrl keeps its old value.
                    return;
                }
                appUrl = desc;
                // model == 1 is passed as showAlert's flag; only a positive answer proceeds to
                // readyUpdate.
                showAlert("版本更新", ServiceNetMainActivity.this.context.getString(R.string.app_name) + "将获取存储权限用于更新，是否更新？", model == 1, new OnCallBackListener<Boolean>() {
                    @Override
                    public void callBack(Boolean aBoolean) {
                        if (aBoolean)
                            readyUpdate();
                    }
                });
            }
        });
    }

    /**
     * Validates the custom range on Confirm and reloads the chart only if every check passes; any
     * failure toasts and returns with the panel still open.
     */
    private void refreshDate() {

        // 都为空查询全部
        if (empty(startDate) && empty(endDate)) {
            dto.setStart("");
            dto.setEnd("");
        } else {  // 时间判断
            // Exactly one filled date is rejected; both empty skips these checks.
            if (empty(startDate) || empty(endDate)) {
                toastError("请选择时间");
                return;
            }
            // Plain string comparison, so it works only because both dates come from the same
            // unpadded format.
            if (startDate.equals(endDate)) {
                toastError("开始时间不能等于结束时间");
                return;
            }
            // whenGT rejects a start after the end; a second check rejects an end after today.
            if (DateUtils.whenGT(startDate, endDate)) {
                toastError("开始时间不能大于结束时间");
                return;
            }
            // 日期不能超过当前时间
            if (DateUtils.whenGT(endDate, DateUtils.getNowDate(DateUtils.DatePattern.ONLY_DAY))) {
                toastError("结束时间不能大于当前时间");
                return;
            }
        }
        // 可以查询全部也可以自选
        try {
            // Each date must fall inside the bounds in dates; an exception here is only printed,
            // and the chart reload below still runs.
            if (!DateUtils.yearMonthBetween(startDate, dates[0], dates[1], DateUtils.DatePattern.ONLY_DAY)) {
                // 筛选的日期时间不能超过最近六个月记录
                toastError("请选择最近六个月的记录");
                return;
            }

            if (!DateUtils.yearMonthBetween(endDate, dates[0], dates[1], DateUtils.DatePattern.ONLY_DAY)) {
                // 筛选的日期时间不能超过最近六个月记录
                toastError("请选择最近六个月的记录");
                return;
            }
            dto.setStart(startDate);
            dto.setEnd(endDate);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // initChart hides the panel as well, so the panel is closed even if that call changes.
        llCustomTime.setVisibility(View.GONE);
        initChart();
    }

    /**
     * llStart and llEnd set the start flag before opening the picker, because the shared listener
     * reads that flag when a date is chosen.
     */
    @OnClick({R.id.ivSet, R.id.llStart, R.id.llEnd, R.id.tvReset, R.id.tvConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivSet:
                startActivity(SetActivity.class);
                break;
            case R.id.llStart:
                start = true;
                showDateDialog();
                break;
            case R.id.llEnd:
                start = false;
                showDateDialog();
                break;
            case R.id.tvConfirm:   // 确定
                refreshDate();
                break;
            case R.id.tvReset:  // 重选
                // RadioGroup fires its listener only when the selection changes, so this reloads
                // the chart unless seven days was already checked.
                rgDate.check(R.id.rbSevenDay);
                llCustomTime.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Opens the shared date picker, preset to the date it will overwrite when one is set.
     */
    private void showDateDialog() {

        // The fragment and its listener are created once; the listener uses the start flag read at
        // choose time, not when created.
        if (datePickerDialogFragment == null) {
            datePickerDialogFragment= new DatePickerDialogFragment ();

            datePickerDialogFragment.setOnDateChooseListener(new DatePickerDialogFragment.OnDateChooseListener() {
                @Override
                public void onDateChoose(int year, int month, int day) {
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

        // Splits the stored string back into numbers in the same order and month form the listener
        // produced, so reopening the picker shows the last choice.
        if (start) {
            if (!empty(startDate)) {
                String[] split = startDate.split("-");
                datePickerDialogFragment.setSelectedDate(Integer.parseInt(split[0]),
                        Integer.parseInt(split[1]), Integer.parseInt(split[2]));
            }
        } else {
            if (!empty(endDate)) {
                String[] split = endDate.split("-");
                datePickerDialogFragment.setSelectedDate(Integer.parseInt(split[0]),
                        Integer.parseInt(split[1]), Integer.parseInt(split[2]));
            }
        }

        // Uses the platform fragment manager under a fixed tag.
        datePickerDialogFragment.show(getFragmentManager(), "DatePickerDialogFragment");
    }


    /**
     * Handles the result for request code 111. Grant starts the download of appUrl; refusal or a
     * cancelled request (empty results) shows a dialog whose confirm button opens the privacy
     * settings screen.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 111: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 下载
                    UpLoadAppUtil.getInstance().initDownLoad(ServiceNetMainActivity.this, appUrl, 0, getPackageName(), false);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("提示信息");
                    builder.setMessage("当前应用缺少必要权限，该功能暂时无法使用。如若需要，请到【个人设置】->【隐私设置】授权【文件存储】权限");
                    builder.setNegativeButton("取消", null);
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(PrivateSettingActivity.class);
                        }
                    });
                    builder.show();
                }
            }
            break;
        }
    }

    /**
     * Hands the stored appUrl to the shared updater; it relies on upLoadApp having set appUrl
     * first.
     */
    private void readyUpdate() {
        UpLoadAppUtil.getInstance().readyUpdate(ServiceNetMainActivity.this, appUrl);
    }
}
