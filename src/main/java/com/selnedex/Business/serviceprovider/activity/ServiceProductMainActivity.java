/*
 * Drives a dashboard screen that shows a user's name, sales totals, a revenue line chart and a
 * four-tile shortcut grid. initLogic fills the screen by firing two independent requests:
 * getHomeData feeds the totals through initDataUI, and initChart feeds the chart through
 * initBusiness. The radio group and the custom date panel choose the chart's range. They share the
 * dto, SelectIndex, Select, startDate and endDate fields, so initChart reads whatever range state
 * the last click left behind. Bus events handle logout, a home reload and showing the update
 * screen, and a permission result can start the update check.
 */
package com.selnedex.Business.serviceprovider.activity;

import android.Manifest;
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

import androidx.core.app.ActivityCompat;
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
import com.selnedex.Business.manager.LineChartManager;
import com.selnedex.Business.serviceprovider.entity.ServiceNetChartInfo;
import com.selnedex.Business.serviceprovider.entity.ServiceNetHomeInfo;
import com.selnedex.Business.ui.activity.CommodityManageActivity;
import com.selnedex.Business.ui.activity.LoginActivity;
import com.selnedex.Business.ui.activity.SetActivity;
import com.selnedex.Business.ui.activity.UpdatedAppActivity;
import com.selnedex.Business.ui.activity.WebViewActivity;
import com.selnedex.Business.uploadVo.BusinessDTO;
import com.selnedex.Business.utils.DateUtils;
import com.selnedex.Business.utils.PermissionsMUtil;
import com.selnedex.Business.utils.StatusBarUtils;
import com.selnedex.Business.utils.VersionUpDatedDownLoadUtil;
import com.zds.base.SelfAppContext;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.Preference;
import com.zds.base.util.ViewFromBarHeightUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ServiceProductMainActivity extends BaseActivity {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tvSalesVolume)
    TextView tvSalesVolume;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_my_provider_num)
    TextView tvMyProviderNum;
    @BindView(R.id.tv_my_procurer_num)
    TextView tvMyProcurerNum;
    @BindView(R.id.tv_line_chart_title)
    TextView tvLineChartTitle;
    @BindView(R.id.lineChart)
    LineChart lineChart;
    @BindView(R.id.rbSevenDay)
    RadioButton rbSevenDay;
    @BindView(R.id.rbOneMonth)
    RadioButton rbOneMonth;
    @BindView(R.id.rbThreeMonth)
    RadioButton rbThreeMonth;
    @BindView(R.id.rbCustom)
    RadioButton rbCustom;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.llCustomTime)
    LinearLayout llCustomTime;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.rgDate)
    RadioGroup rgDate;
    @BindView(R.id.view_bar_height)
    View viewBarHeight;
    @BindView(R.id.ivSet)
    ImageView ivSet;

    private IconAdapter iconAdapter;
    private List<IconResInfo> infoList;
    /**
     * Request body reused by every chart request; initChart overwrites its start, end and query
     * type each time, so no earlier range carries over.
     */
    private BusinessDTO dto = new BusinessDTO();
    private ServiceNetChartInfo mServiceNetChartInfo;
    private ServiceNetHomeInfo mServiceNetHomeInfo;

    private LineChartManager lineChartManager;
    private DatePickerDialogFragment datePickerDialogFragment;
    /**
     * Tells the shared date-picker listener which field to fill; it is read when a date is chosen,
     * not when the listener is built.
     */
    private boolean start;
    /**
     * Custom range bounds in year-month-day form built by plain int concatenation, so month and
     * day are not zero-padded; empty means not yet picked.
     */
    private String startDate = "";
    private String endDate = "";
    /**
     * Two bounds from DateUtils.getDate(6, ONLY_DAY), set once in initLogic; refreshDate requires
     * both custom dates to fall between them.
     */
    private String[] dates;

    /**
     * Index into Select chosen by initChart: 1, 2 and 3 for the preset buttons and 4 for custom;
     * it stays 0 only until a button is found checked.
     */
    private int SelectIndex = 0;
    /**
     * Day counts for the chart per SelectIndex: index 0 and 1 give 7, 2 gives 30, 3 gives 90. Slot
     * 4 is replaced in initBusiness by the real span of the custom range.
     */
    int[] Select = new int[]{7, 7, 30, 90, 3};


    @Override
    public void initBundle(Bundle bundle) {

    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_service_net_main);
        isSet = false;
    }

    @Override
    public void initView() {
        // Stores in the global Constant.isDealer whether the saved "selPos" preference equals 1;
        // the preference defaults to 0, so the flag is false when nothing has been saved.
        Constant.isDealer = Preference.getIntPreferences(context, "selPos", 0) == 1 ? true : false;
        // Defaults to true when the preference was never saved, and is copied into SelfAppContext
        // so code outside this screen reads the same setting.
        boolean isMassage = Preference.getBoolPreferences(context, "isMassageBother", true);
        SelfAppContext.getInstance().setMassageBother(isMassage);
    }

    @Override
    public void initLogic() {
        ViewFromBarHeightUtil.setHeight(this, viewBarHeight);
        StatusBarUtils.translucent(this);
        tvName.setText(MyApplication.getInstance().getUserInfo().getRealName());
        // A pull reloads both the totals and the chart; the spinner is stopped right away, and
        // both request callbacks stop it again when they finish.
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
        // Computed after the first initChart call, which does not read it; only refreshDate does,
        // and that runs later from a click.
        dates = DateUtils.getDate(6, DateUtils.DatePattern.ONLY_DAY);
    }

    private void checkUpdated() {
        // Starts the download utility only when no UpdatedAppActivity is already on the activity
        // stack, so one update flow is not opened twice.
        if (!ActivityStackManager.getInstance().
                isExistMainActivity(this, UpdatedAppActivity.class)) {
            VersionUpDatedDownLoadUtil.getInstance().initDownLoad(this, 0, getPackageName(), false);
        }
    }

    /**
     * 请求业务统计
     */
    private void initChart() {
        // Each chart request closes the custom-date panel; it is shown again only by choosing the
        // custom button.
        if (llCustomTime.getVisibility() == View.VISIBLE) {
            llCustomTime.setVisibility(View.GONE);
        }
        // Start and end are cleared first so preset ranges send empty bounds; only the custom
        // branch fills them.
        dto.setStart("");
        dto.setEnd("");
        // The first checked button wins. For example, with rbOneMonth checked SelectIndex becomes
        // 2, queryType is sent as "2", and initBusiness later draws Select[2] = 30 days.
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
        dto.setQueryType(SelectIndex + "");
        ApiClient.requestJsonNetHandle(context, AppConfig.GetProductHomeChart, "",
                dto, new ResultListener() {
            @Override
            public void onSuccess(String result, String sucessMes) {
                mSwipeRefreshLayout.setRefreshing(false);
                // An empty body leaves the previous chart and mServiceNetChartInfo as they were.
                if (empty(result)) {
                    return;
                }
                mServiceNetChartInfo = FastJsonUtil.getObject(result, ServiceNetChartInfo.class);
                initBusiness();
            }

            @Override
            public void onFailure(String msgError) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * 请求首页数据
     */
    private void getHomeData() {
        ApiClient.requestJsonNetHandle(context, AppConfig.GetProductHome, "",
                null, new ResultListener() {
            @Override
            public void onSuccess(String result, String sucessMes) {
                mSwipeRefreshLayout.setRefreshing(false);
                if (empty(result)) {
                    return;
                }
                mServiceNetHomeInfo = FastJsonUtil.getObject(result, ServiceNetHomeInfo.class);
                initDataUI();
            }

            @Override
            public void onFailure(String msgError) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }


    /**
     * 赋值首页数据
     */
    private void initDataUI() {
        // Html.fromHtml wraps the currency sign in small and the amount in big so one TextView
        // shows two text sizes.
        tvSalesVolume.setText(Html.fromHtml("<font><small>¥ </small></font>"
                + "<font><big>" + mServiceNetHomeInfo.getTotalAmount() + "</big></font>"));
        tvOrderNum.setText(Html.fromHtml("<font ><small>¥ </small></font>"
                + "<font><big>" + mServiceNetHomeInfo.getSettledAmount() + "</big></font>"));
        tvMyProviderNum.setText("¥" + mServiceNetHomeInfo.getOrderAmount());
        tvMyProcurerNum.setText(mServiceNetHomeInfo.getOrderNum());
    }

    /**
     * 赋值店铺统计数据
     */
    private void initBusiness() {
        try {

            // The title shows the total price from the chart response, not from the home data.
            tvLineChartTitle.setText("总收入(总计:¥" + mServiceNetChartInfo.getPrice() + ")");
            Calendar calendar = Calendar.getInstance();
            // The chart manager is created on the first successful response and reused afterwards,
            // so later ranges redraw the same LineChart.
            if (lineChartManager == null) {
                lineChartManager = new LineChartManager(lineChart);
            }
            // For a custom range the day count and the calendar's end point come from the picked
            // dates; presets keep the current time and a fixed count from Select.
            if (SelectIndex == 4) {
                // May throw ParseException, which skips drawing; the catch below only logs it, so
                // the chart keeps its previous content.
                Select[SelectIndex] = DateUtils.daysBetween(startDate, endDate);
                String[] s = endDate.split("-");
                // Calendar months count from zero, so one is subtracted from the month part of
                // endDate; year and day are used as written.
                calendar.set(Integer.parseInt(s[0]), Integer.parseInt(s[1]) - 1,
                        Integer.parseInt(s[2]));
            }
            lineChartManager.setLineChart(this, Select[SelectIndex], calendar,
                    mServiceNetChartInfo.getChars(), false);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * 选择7.30.90.自定义-切换
     */
    private void initRadio() {
        // Every change first hides the custom panel. The three preset buttons request a new chart
        // at once, while the custom button only shows the panel; its request waits until
        // refreshDate passes its checks.
        rgDate.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                llCustomTime.setVisibility(View.GONE);
                if (radioGroup.getCheckedRadioButtonId() == R.id.rbSevenDay) {
                    initChart();
                } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbOneMonth) {
                    initChart();
                } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbThreeMonth) {
                    initChart();
                } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbCustom) {
                    llCustomTime.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 初始化功能区
     */
    private void initIcon() {

        infoList = new ArrayList<>();
        infoList.add(new IconResInfo("我服务的供应商", R.drawable.gongyings, null, null));
        infoList.add(new IconResInfo("商品管理", R.drawable.guanlishang, null, CommodityManageActivity.class));
        infoList.add(new IconResInfo("业务查询", R.drawable.yewu, null, null));
        infoList.add(new IconResInfo("业绩查询", R.drawable.chaxun, null, null));

        // Four columns in the grid match the four tiles, so they fill one row.
        iconAdapter = new IconAdapter(infoList);
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        mRecyclerView.setAdapter(iconAdapter);
        iconAdapter.notifyDataSetChanged();

        iconAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a tile built with a target class opens an activity here; in this list that
                // is position 1, which then hits the switch's default branch and nothing more.
                if (infoList.get(position).getZlass()!=null){
                    startActivity(infoList.get(position).getZlass());
                }
                // Positions 0, 2 and 3 have no target class and open WebViewActivity with a fixed
                // page address in the "url" extra.
                switch (position) {
                    case 0:
                        startActivity(new Intent(ServiceProductMainActivity.this,
                                WebViewActivity.class).putExtra("url",
                                "https://apis.example/shop/web/chanpin/provid_list_c.html"));
                        break;
                    case 2:
                        startActivity(new Intent(ServiceProductMainActivity.this,
                                WebViewActivity.class).putExtra("url",
                                "https://apis.example/shop/web/chanpin/business_list_c.html"));
                        break;

                    case 3:
                        startActivity(new Intent(ServiceProductMainActivity.this,
                                WebViewActivity.class).putExtra("url",
                                "https://apis.example/shop/web/chanpin/performa_list_c.html"));
                        break;
                    default:

                        break;
                }
            }
        });
    }

    @Override
    protected void onEventComing(EventCenter event) {
        // Logout opens the login screen, closes every other activity except it, wipes the stored
        // user info, and finishes this screen.
        if (event.getEventCode() == EventCode.LOGOUT_SUCCESS) {
            startActivity(LoginActivity.class);
            ActivityStackManager.getInstance().killAllActivityExceptOne(LoginActivity.class);
            Storage.ClearUserInfo();
            finish();
        } else if (event.getEventCode() == EventCode.MAIN_SUCCESS) {
            getHomeData();
        } else if (event.getEventCode() == 1010) {
            if (ActivityStackManager.getInstance().
                    isExistMainActivity(this, UpdatedAppActivity.class)) {
                return;
            }
            startActivity(UpdatedAppActivity.class);
        }
    }

    /**
     * Raw resource ids are bound here, so they must match the generated R values of the layout; a
     * changed resource set would silently leave these cases unmatched.
     */
    @OnClick({2131296749, 2131296913, 2131296882, 2131297518, 2131297416})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case 2131297416:
                // confirm the custom date range
                refreshDate();
                break;
            case 2131296882:
                // pick the end date
                start = false;
                showDateDialog();
                break;
            case 2131296913:
                // pick the start date
                start = true;
                showDateDialog();
                break;
            // Runs only if the ivSet id is one of the ids bound in the annotation above.
            case R.id.ivSet:
                startActivity(SetActivity.class);
                break;
            case 2131297518:
                // back to the seven-day range
                rgDate.check(R.id.rbSevenDay);
                llCustomTime.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * 自定义时间，搜索
     */
    private void refreshDate() {
        // Both empty clears the dto range and goes on to the range check; exactly one empty is
        // rejected with a toast, and the panel stays open for correction.
        if (empty(startDate) && empty(endDate)) {
            //空就空
            dto.setStart("");
            dto.setEnd("");
        } else if (empty(startDate) || empty(endDate)) {
            //有一个空就报错
            toastError("请选择时间");
            return;
        } else {
            //都有
            if (startDate.equals(endDate)) {
                toastError("开始时间不能等于结束时间");
                return;
            } else if(DateUtils.whenGT(startDate,endDate)) {
                toastError("开始时间不能大于结束时间");
                return;
            } else if(DateUtils.whenGT(endDate,
                    DateUtils.getNowDate(DateUtils.DatePattern.ONLY_DAY))) {
                toastError("结束时间不能大于当前时间");
                return;
            }
        }
        try {
            // Each bound is checked separately against the two values in dates, and either one
            // outside them stops the search with the same toast.
            if (!DateUtils.yearMonthBetween(startDate, dates[0],
                    dates[1], DateUtils.DatePattern.ONLY_DAY)) {
                toastError("请选择最近六个月的记录");
                return;
            }
            if (!DateUtils.yearMonthBetween(endDate, dates[0],
                    dates[1], DateUtils.DatePattern.ONLY_DAY)) {
                toastError("请选择最近六个月的记录");
                return;
            }
            dto.setStart(startDate);
            dto.setEnd(endDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        llCustomTime.setVisibility(View.GONE);

        // initChart rebuilds the dto range from startDate and endDate itself, since rbCustom is
        // checked while the panel is in use.
        initChart();
    }

    /**
     * 时间选择器!!!
     */
    private void showDateDialog() {
        // The dialog and its listener are made once and reused; the listener reads the start field
        // on each pick, so one instance serves both the start and end buttons.
        if (datePickerDialogFragment == null) {
            datePickerDialogFragment = new DatePickerDialogFragment();
            datePickerDialogFragment.setOnDateChooseListener(new DatePickerDialogFragment
                    .OnDateChooseListener() {
                @Override
                public void onDateChoose(int year, int month, int day) {
                    if (start) {
                        // The values from the listener are joined as given, and setSelectedDate
                        // below receives the same parsed parts, so a reopened dialog shows the
                        // last pick in the dialog's own numbering.
                        startDate = year + "-" + month + "-" + day;
                        tvStart.setText(startDate);
                    } else {
                        endDate = year + "-" + month + "-" + day;
                        tvEnd.setText(endDate);
                    }
                }
            });
        }
        // Preselects the date previously chosen for whichever end is being edited; with nothing
        // picked yet the dialog opens at its own default.
        if (start) {
            if (!empty(startDate)) {
                String[] s = startDate.split("-");
                datePickerDialogFragment.setSelectedDate(Integer.parseInt(s[0]),
                        Integer.parseInt(s[1]), Integer.parseInt(s[2]));
            }
        } else {
            if (!empty(endDate)) {
                String[] s = endDate.split("-");
                datePickerDialogFragment.setSelectedDate(Integer.parseInt(s[0]),
                        Integer.parseInt(s[1]), Integer.parseInt(s[2]));
            }
        }
        // Uses the platform fragment manager, not the support one.
        datePickerDialogFragment.show(getFragmentManager(), "DatePickerDialogFragment");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // A denial asks again with the same request code while the system still allows asking,
        // so this handler runs again until the permission is granted or asking is blocked.
        if (requestCode == 111) {
            // A grant starts the update check; with no rationale to show after a denial, nothing
            // else happens.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkUpdated();
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                PermissionsMUtil.requestPermissions(this, 111,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }
    }
}
