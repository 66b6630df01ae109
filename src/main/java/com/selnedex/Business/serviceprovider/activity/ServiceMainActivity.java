/*
 * Runs the service-side home screen: a summary of order figures and partner counts, two line
 * charts of amounts over a chosen time range, a notice banner, a grid of feature shortcuts and a
 * spinner for switching between service accounts. initLogic starts the network loads, and each
 * callback stores its parsed result in a field and then redraws its part of the screen. getDetails
 * sets the real-name audit fields (auditState, isCert) and then calls getServiceInfo, which fills
 * the spinner; picking another account saves its id to Storage and reloads everything through
 * updateDate. Most click handlers first check two pieces of shared state: a pending update URL in
 * appUrl and the certification flag isCert.
 */
package com.selnedex.Business.serviceprovider.activity;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.Gson;
import com.selnedex.Business.R;
import com.selnedex.Business.adapter.IconAdapter;
import com.selnedex.Business.base.ActivityStackManager;
import com.selnedex.Business.base.BaseActivity;
import com.selnedex.Business.base.Storage;
import com.selnedex.Business.date.DatePickerDialogFragment;
import com.selnedex.Business.entity.EventCenter;
import com.selnedex.Business.entity.IconResInfo;
import com.selnedex.Business.entity.ServiceHomeBusinessInfo;
import com.selnedex.Business.entity.ServiceInfo;
import com.selnedex.Business.entity.ServiceNoticeBean;
import com.selnedex.Business.entity.ServiceUserInfo;
import com.selnedex.Business.http.ApiClient;
import com.selnedex.Business.http.AppConfig;
import com.selnedex.Business.http.Constant;
import com.selnedex.Business.http.EventCode;
import com.selnedex.Business.http.ResultListener;
import com.selnedex.Business.interfaces.OnCallBackListener;
import com.selnedex.Business.interfaces.OnUpdateAppCallBackListener;
import com.selnedex.Business.manager.LineChartManager;
import com.selnedex.Business.serviceprovider.adapter.MySpinnerAdapter;
import com.selnedex.Business.serviceprovider.entity.ServiceHomeInfo;
import com.selnedex.Business.ui.activity.LoginActivity;
import com.selnedex.Business.ui.activity.NewGuideActivity;
import com.selnedex.Business.ui.activity.PrivateSettingActivity;
import com.selnedex.Business.ui.activity.ServiceManageActivity;
import com.selnedex.Business.ui.activity.ServiceRegisterPersonIDActivity;
import com.selnedex.Business.ui.activity.SetActivity;
import com.selnedex.Business.uploadVo.BusinessDTO;
import com.selnedex.Business.utils.BarUtil;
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

public class ServiceMainActivity extends BaseActivity {

    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.sp_dropdown)
    Spinner sp_dropdown;
    @BindView(R.id.lineChart1)
    LineChart lineChart1;
    @BindView(R.id.lineChart2)
    LineChart lineChart2;
    @BindView(R.id.tvLineMoney1)
    TextView tvLineMoney1;
    @BindView(R.id.tvLineMoney2)
    TextView tvLineMoney2;
    /**
     * Created together on the first initBusiness call, and reused for every later redraw of the
     * two charts.
     */
    private LineChartManager lineChartManager1;
    private LineChartManager lineChartManager2;
    @BindView(R.id.ivSet)
    ImageView ivSet;
    @BindView(R.id.tv_my_procurer_num)
    TextView tvMyProcurerNum;
    @BindView(R.id.tv_my_provider_num)
    TextView tvMyProviderNum;
    private ServiceHomeInfo mServiceHomeInfo;
    private ServiceHomeBusinessInfo mServiceHomeBusinessInfo;
    /**
     * The spinner adapter is built over this same list object, so getServiceInfo clears and
     * refills it in place and only has to notify the adapter; replacing the reference would leave
     * the adapter showing the old list.
     */
    private List<ServiceUserInfo> mServiceUserInfoList = new ArrayList<>();
    private MySpinnerAdapter mMySpinnerAdapter;
    private IconAdapter iconAdapter;
    private List<IconResInfo> infoList;
    @BindView(R.id.ll_toolbar)
    RelativeLayout mLlToolbar;
    @BindView(R.id.cl_detail)
    ConstraintLayout mClDetail;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Counts spinner selection callbacks; onItemSelected only reloads once it passes 1, so the
     * first selection does not trigger a second full reload.
     */
    private int count = 0;
    /**
     * One request body shared by every chart query; setChart clears its start and end each time,
     * so values left from a custom query do not leak into a preset range.
     */
    private BusinessDTO dto = new BusinessDTO();
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tvSalesVolume)
    TextView tvSalesVolume;
    @BindView(R.id.llCustomTime)
    LinearLayout llCustomTime;
    @BindView(R.id.tv_alert)
    TextView tv_alert;
    @BindView(R.id.view_bar_height)
    View viewBarHeight;
    private DatePickerDialogFragment datePickerDialogFragment;
    @BindView(R.id.tvStart)
    TextView tvStart;
    @BindView(R.id.tvEnd)
    TextView tvEnd;
    //七天，一个月，三个月，自定义 RadioButton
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
    @BindView(R.id.tvName)
    TextView tvName;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_service_main);
        // Resets a flag inherited from BaseActivity right after the layout is set.
        isSet = false;
    }

    @Override
    public void initBundle(Bundle bundle) {

    }

    @Override
    public void initView() {
        // The dealer flag is true only when the stored "selPos" preference equals 1; a missing
        // value counts as 0, so false.
        Constant.isDealer = Preference.getIntPreferences(context, "selPos", 0) == 1;
        // Message-disturb setting defaults to true when it was never saved, and is copied into the
        // shared app context for code outside this screen.
        boolean isMassageBother = Preference.getBoolPreferences(context, "isMassageBother", true);
        SelfAppContext.getInstance().setMassageBother(isMassageBother);
        initSpinnerForDropdown();
    }

    @Override
    public void initLogic() {
        StatusBarUtils.translucent(this);
        ViewFromBarHeightUtil.setHeight(this, viewBarHeight);
        // Pull-to-refresh runs the same full reload as switching account.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                updateDate();
            }
        });
        initIcon();
        getHomeData();
        setChart();
        initChart();
        // The two bounds that refreshDate checks each custom date against, through
        // DateUtils.yearMonthBetween.
        dates = DateUtils.getDate(6, DateUtils.DatePattern.ONLY_DAY);
        getDetails();
        getNotice();
        upLoadApp();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the screen comes back into view, so the audit state and the account list
        // reflect changes made on other screens, such as a submitted ID verification.
        getDetails();
    }

    private void initSpinnerForDropdown() {
        // Clears before the adapter is attached, so the spinner starts empty until getServiceInfo
        // fills the list.
        mServiceUserInfoList.clear();
        mMySpinnerAdapter = new MySpinnerAdapter(mServiceUserInfoList, this);
        sp_dropdown.setAdapter(mMySpinnerAdapter);
        sp_dropdown.setPrompt("请选择行");
        sp_dropdown.setOnItemSelectedListener(new MySelectedListener());
    }

    class MySelectedListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // While an update URL is pending, the selection is not saved; the update prompt is
            // shown again instead.
            if (!appUrl.isEmpty()) {
                upLoadApp();
                return;
            }
            // Compares the account saved before this selection with the one just picked, so
            // choosing the already active account never triggers a reload.
            boolean isSame = Storage.getServiceId().trim().equals(mServiceUserInfoList.get(position).getServiceId().trim());
            Storage.saveServiceId(mServiceUserInfoList.get(position).getServiceId().trim());
            // The account's real name replaces the status label only when the audit passed;
            // otherwise tvName keeps the text set by showIcon.
            if (auditState.equals("1"))
                tvName.setText(mServiceUserInfoList.get(position).getRealName());
            // A missing state on the entry throws on trim; the empty catch skips saving the state
            // and the selection goes on.
            try {
                Storage.saveState(mServiceUserInfoList.get(position).getState().trim());
            } catch (Exception e) {
            }
            count++;
            // Example: getServiceInfo's setSelection produces the first callback, so count becomes
            // 1 and nothing reloads; a later pick of a different account makes count 2 and
            // reloads, but picking the same account again does not.
            if (count > 1 && !isSame)
                updateDate();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    private void updateDate() {
        getHomeData();
        setChart();
        getNotice();
        //服务商更换后，判断实名认证是否已提交 是否修改
        getDetails();
        // Stops the spinner at once because the requests above run asynchronously; their callbacks
        // also clear it when they finish.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    private void initBusiness() {
        try {
            Calendar c = Calendar.getInstance();
            if (lineChartManager1 == null) {
                lineChartManager1 = new LineChartManager(lineChart1);
                lineChartManager2 = new LineChartManager(lineChart2);
            }
            // For a custom range, Select[4] is overwritten with the day count between the two
            // chosen dates, and the chart's reference calendar moves from today to the end date.
            if (SelectIndex == 4) {
                Select[SelectIndex] = DateUtils.daysBetween(startDate, endDate);
                String[] dateParts = endDate.split("-");
                // Calendar months start at 0, so the picked month is reduced by one; a string like
                // "Y-3-5" sets the calendar to the fifth day of the third month.
                c.set(Integer.parseInt(dateParts[0]), Integer.parseInt(dateParts[1]) - 1, Integer.parseInt(dateParts[2]));
            }
            tvLineMoney1.setText("拟收款总金额(总计:¥" + mServiceHomeBusinessInfo.getRecAmount() + ")");
            tvLineMoney2.setText("已结算金额(总计:¥" + mServiceHomeBusinessInfo.getRecSettleAmount() + ")");
            // Both charts use the same span and reference day, so their x axes line up; the first
            // shows the intended receivable amounts and the second the settled amounts.
            lineChartManager1.setLineChart(this, Select[SelectIndex], c, mServiceHomeBusinessInfo.getRecAmountChart(), false);
            lineChartManager2.setLineChart(this, Select[SelectIndex], c, mServiceHomeBusinessInfo.getRecSettleChart(), false);
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    private void getHomeData() {
        ApiClient.requestJsonNetHandle(context, AppConfig.GetMarketHome, "", null, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                mSwipeRefreshLayout.setRefreshing(false);
                // An empty body leaves mServiceHomeInfo and the summary untouched, so the previous
                // figures stay on screen.
                if (!empty(data)) {
                    mServiceHomeInfo = FastJsonUtil.getObject(data, ServiceHomeInfo.class);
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
     * 更新数据
     */
    private void setChart() {
        // Any open custom date panel is closed before each chart query.
        if (llCustomTime.getVisibility() == View.VISIBLE) {
            llCustomTime.setVisibility(View.GONE);
        }
        dto.setStart("");
        dto.setEnd("");
        // The checked radio button decides the index into Select and the queryType sent to the
        // server: 1 = seven days, 2 = one month, 3 = three months, 4 = custom. Only custom sends
        // dates. If no button is checked, the previous index is kept (0 at first, which Select
        // maps to 7 days).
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
        ApiClient.requestJsonNetHandle(context, AppConfig.GetMarketChart, "", dto, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                mSwipeRefreshLayout.setRefreshing(false);
                if (!empty(data)) {
                    // The parsed result is stored in a field because initBusiness reads the totals
                    // and chart series from it.
                    mServiceHomeBusinessInfo = FastJsonUtil.getObject(data, ServiceHomeBusinessInfo.class);
                    initBusiness();
                }
            }

            @Override
            public void onFailure(String msg) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void initDataUI() {
        // Home type "2" hides the detail block and switches the toolbar, title, settings icon and
        // status bar to a light look; this method never switches back to the other look.
        if (mServiceHomeInfo.getHomeType().equals("2")) {
            mClDetail.setVisibility(View.GONE);
            mLlToolbar.setBackgroundResource(R.color.white);
            tvName.setTextColor(getResources().getColor(R.color.black_text));
            ivSet.setBackgroundResource(R.mipmap.img_black_setting);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                BarUtil.setStatusBarColor(this, R.color.white);
                BarUtil.setLightStatusBar(this, true);
            }

        }
        tvSalesVolume.setText(mServiceHomeInfo.getOrderMoney());
        tvOrderNum.setText(mServiceHomeInfo.getOrderNum());
        // The supplier and purchaser counts are shown with a "家" suffix.
        tvMyProviderNum.setText(mServiceHomeInfo.getSupNum() + "家");
        tvMyProcurerNum.setText(mServiceHomeInfo.getPurNum() + "家");

    }

    private void initIcon() {
        // The list order sets the grid positions that the click listener relies on; position 8 is
        // the ServiceCalculatorActivity entry.
        infoList = new ArrayList<>();
        infoList.add(new IconResInfo("我服务的供应商", R.mipmap.img_service_provider, null, ServiceSupplierActivity.class));
        infoList.add(new IconResInfo("订单管理", R.mipmap.img_order_manager, null, ServiceOrderListActivity.class));
        infoList.add(new IconResInfo("业务报表", R.mipmap.img_trade_form, null, SerivceEarningReportActivity.class));
        infoList.add(new IconResInfo("销售客户", R.mipmap.img_service_client, null, ServiceMarketsActivity.class));
        infoList.add(new IconResInfo("单据查询", R.mipmap.img_service_sreach_order, null, ServiceBillActivity.class));
        infoList.add(new IconResInfo("服务管理", R.mipmap.fuwugl, null, ServiceManageActivity.class));
        infoList.add(new IconResInfo("收入记录", R.mipmap.icon_income, null, ServiceIncomeActivity.class));
        infoList.add(new IconResInfo("帮助中心", R.mipmap.icon_help, null, NewGuideActivity.class));
        infoList.add(new IconResInfo("年度劳务测算", R.mipmap.icon_calculator, null, ServiceCalculatorActivity.class));
        iconAdapter = new IconAdapter(infoList);
        // Three columns, so the nine shortcuts fill three rows.
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        mRecyclerView.setAdapter(iconAdapter);
        iconAdapter.notifyDataSetChanged();
        iconAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!appUrl.isEmpty()) {
                    upLoadApp();
                    return;
                }
                // Uncertified accounts get the audit dialog for every shortcut except position 8,
                // which opens even without certification.
                if (!isCert && (position != 8)) {
                    showDialog();
                } else {
                    startActivity(infoList.get(position).getZlass());
                }
            }
        });
    }

    private boolean isCert = false;
    //审核状态，0-待审核；1-审核通过；2-审核未通过；9-未提交；
    private String auditState = "";
    private String auditRemark = "";
    private String phone = "";

    private void initChart() {
        // The three preset buttons reload the chart as soon as they are checked; checking custom
        // only opens the date panel, and the query runs later through refreshDate.
        rgDate.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                llCustomTime.setVisibility(View.GONE);
                if (group.getCheckedRadioButtonId() == R.id.rbSevenDay) {
                    setChart();
                } else if (group.getCheckedRadioButtonId() == R.id.rbOneMonth) {
                    setChart();
                } else if (group.getCheckedRadioButtonId() == R.id.rbThreeMonth) {
                    setChart();
                } else if (group.getCheckedRadioButtonId() == R.id.rbCustom) {
                    llCustomTime.setVisibility(View.VISIBLE);

                }
            }
        });
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // On logout, the login screen is started before the other activities are cleared and the
        // stored user data is wiped, so login is the only screen left in the stack.
        if (eventCenter.getEventCode() == EventCode.LOGOUT_SUCCESS) {
            startActivity(LoginActivity.class);
            ActivityStackManager.getInstance().killAllActivityExceptOne(LoginActivity.class);
            Storage.ClearUserInfo();
            finish();
        } else if (eventCenter.getEventCode() == EventCode.MAIN_SUCCESS) {
            getHomeData();
        }
    }

    /**
     * Empty until the update check reports a download URL; once set, the spinner, the shortcuts
     * and onViewClicked send the user back to the update prompt instead of doing their own action.
     */
    String appUrl = "";

    private void upLoadApp() {
        new UpLoadAppUtil().isNeedUpload(context, new OnUpdateAppCallBackListener<Integer>() {
            @Override
            public void callBack(Integer type, String url) {
                // Shows the prompt when there is a URL or a non-zero type, and passes whether type
                // equals 1 to showAlert; only a positive answer starts readyUpdate.
                if (!url.isEmpty() || type != 0) {
                    appUrl = url;
                    showAlert("版本更新", context.getString(R.string.app_name) + "将获取存储权限用于更新，是否更新？", type == 1, new OnCallBackListener<Boolean>() {
                        @Override
                        public void callBack(Boolean isAgree) {
                            if (isAgree) {
                                readyUpdate();
                            }
                        }
                    });
                }
            }
        });
    }

    @OnClick({R.id.view, R.id.view_click, R.id.ivSet, R.id.rbCustom, 2131296882, 2131296913, 2131297416, 2131297518, R.id.tvName})
    public void onViewClicked(View view) {
        if (!appUrl.isEmpty()) {
            upLoadApp();
            return;
        }
        // A label tap with audit state "0" or "1" opens the ID registration page even though "0"
        // is not certified; for "2" and "9" it falls through to the audit dialog below.
        if (view.getId() == R.id.tvName && (auditState.equals("0") || auditState.equals("1"))) {
            startActivity(ServiceRegisterPersonIDActivity.class);
            return;
        }
        // Settings stays reachable without certification, and carries the phone number from
        // getDetails in the bundle.
        if (view.getId() == R.id.ivSet) {
            Bundle bundle = new Bundle();
            bundle.putString("Phone", phone);
            startActivity(SetActivity.class, bundle);
        } else if (!isCert) {
            showDialog();
        } else {
            switch (view.getId()) {
                //选择开始时间
                case 2131296913:
                    start = true;
                    showDateDialog();
                    break;
                //选择结束时间
                case 2131296882:
                    start = false;
                    showDateDialog();
                    break;
                case R.id.rbCustom:
                    llCustomTime.setVisibility(View.VISIBLE);
                    break;
                //按自定义时间查询
                case 2131297416:
                    refreshDate();
                    break;
                //恢复七天
                case 2131297518:
                    rgDate.check(R.id.rbSevenDay);
                    llCustomTime.setVisibility(View.GONE);
                    break;
                case R.id.view_click:
                    startActivity(ServiceOrderActivity.class);
                    break;
                case R.id.view:
                    hideKeyboard();
                    llCustomTime.setVisibility(View.GONE);
                    break;
                default:
                    break;

            }

        }
    }

    private void refreshDate() {
        // If both dates are empty, the request dates are cleared and the checks below are skipped.
        // If only one is set, the query stops; otherwise start must be strictly before end and end
        // not after today.
        if (empty(startDate) && empty(endDate)) {
            dto.setStart("");
            dto.setEnd("");
        } else {
            if ((empty(startDate) && !empty(endDate)) || (!empty(startDate) && empty(endDate))) {
                toastError("请选择时间");
                return;
            } else if (startDate.equals(endDate)) {
                toastError("开始时间不能等于结束时间");
                return;
            } else if (DateUtils.whenGT(startDate, endDate)) {
                toastError("开始时间不能大于结束时间");
                return;
            } else if (DateUtils.whenGT(endDate, DateUtils.getNowDate(DateUtils.DatePattern.ONLY_DAY))) {
                toastError("结束时间不能大于当前时间");
                return;
            }
        }

        try {
            // Both ends must fall inside the window stored in dates; if either is outside, nothing
            // is queried and the panel stays open.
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
        // setChart rebuilds the request's dates from startDate and endDate when the custom button
        // is checked, so the checks above act as a gate in front of the actual query.
        setChart();
    }

    private boolean start;

    private void showDateDialog() {
        // The fragment and its listener are created once. The listener reads the start flag when a
        // date is picked, so one instance serves both the start and end fields.
        if (datePickerDialogFragment == null) {
            datePickerDialogFragment = new DatePickerDialogFragment();
            datePickerDialogFragment.setOnDateChooseListener(new DatePickerDialogFragment.OnDateChooseListener() {
                @Override
                public void onDateChoose(int year, int month, int date) {
                    if (start) {
                        // Dates are built without zero padding, for example year, 3 and 5 give
                        // "Y-3-5"; initBusiness and the preset code below split on "-" and parse
                        // each part back to an int.
                        startDate = year + "-" + month + "-" + date;
                        tvStart.setText(startDate);
                    } else {
                        endDate = year + "-" + month + "-" + date;
                        tvEnd.setText(endDate);
                    }
                }
            });

        }
        // Opens the picker at the date already chosen for that field; an empty field leaves the
        // picker at its current selection.
        if (start) {
            if (!empty(startDate)) {
                String[] dateParts = startDate.split("-");
                datePickerDialogFragment.setSelectedDate(Integer.parseInt(dateParts[0]), Integer.parseInt(dateParts[1]), Integer.parseInt(dateParts[2]));
            }
        } else {
            if (!empty(endDate)) {
                String[] dateParts = endDate.split("-");
                datePickerDialogFragment.setSelectedDate(Integer.parseInt(dateParts[0]), Integer.parseInt(dateParts[1]), Integer.parseInt(dateParts[2]));
            }
        }
        datePickerDialogFragment.show(getFragmentManager(), "DatePickerDialogFragment");
    }

    private void getNotice() {
        ApiClient.requestJsonNetHandle(context, AppConfig.SERVICE_NOTICE, "", null,
                new ResultListener() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        if (!empty(data)) {
                            try {
                                Gson gson = new Gson();
                                ServiceNoticeBean serviceNoticeBean = gson.fromJson(data, ServiceNoticeBean.class);
                                // The banner is shown as "title:content" only when there is
                                // content; an empty content, an empty body, a parse error or a
                                // failed request all hide it.
                                if (serviceNoticeBean.getNoticeContent().isEmpty()) {
                                    tv_alert.setVisibility(View.GONE);
                                } else {
                                    String noticeText = serviceNoticeBean.getNoticeTitle() + ":" + serviceNoticeBean.getNoticeContent();
                                    tv_alert.setText(noticeText);
                                    tv_alert.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {
                                tv_alert.setVisibility(View.GONE);
                            }
                        } else {
                            tv_alert.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onFailure(String msg) {
                        tv_alert.setVisibility(View.GONE);
                    }
                });
    }


    /*
     * 获取服务商 下拉列表 数据
     */
    private void getServiceInfo() {
        ApiClient.requestJsonNetHandle(context, AppConfig.getServiceMarketServiceInfo, null, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                if (!empty(data)) {
                    // The new list is copied into the adapter's own list object, so the spinner
                    // updates without building a new adapter.
                    List<ServiceUserInfo> marketInfoList = FastJsonUtil.getList(data, ServiceUserInfo.class);
                    mServiceUserInfoList.clear();
                    mServiceUserInfoList.addAll(marketInfoList);
                    mMySpinnerAdapter.notifyDataSetChanged();
                    // Uses the account id saved in Storage, or the logged-in user's service id
                    // when none is saved yet.
                    String sid = Storage.getServiceId().isEmpty() ? userInfo.getServiceId() : Storage.getServiceId();
                    // Each entry with a matching id is selected; the loop does not stop at a
                    // match, so with duplicate ids the last match is the one kept, and its state
                    // is saved.
                    for (int i = 0; i < marketInfoList.size(); i++) {
                        if (sid.trim().equals(marketInfoList.get(i).getServiceId().trim())) {
                            sp_dropdown.setSelection(i);
                            if (auditState.equals("1"))
                                tvName.setText(marketInfoList.get(i).getRealName());
                            Storage.saveState(marketInfoList.get(i).getState().trim());
                        }
                    }
                } else {
                    // An empty list or a failed request hides the spinner, but it still takes up
                    // its space in the layout.
                    sp_dropdown.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onFailure(String msg) {
                toastError(msg);
                sp_dropdown.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Chart spans in days, indexed by SelectIndex; index 0 is the starting value before any button
     * is read, and index 4 is overwritten with the custom range's length.
     */
    int[] Select = {7, 7, 30, 90, 3};
    private String startDate = "";
    private String endDate = "";
    private int SelectIndex = 0;// 选中的时间范围下标
    private String[] dates;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 111:
                // Starts the download of appUrl only if the first permission was granted; if it
                // was refused, a dialog offers to open the privacy settings screen.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    UpLoadAppUtil.getInstance().initDownLoad(ServiceMainActivity.this, appUrl, 0, getPackageName(), false);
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
                break;
        }
    }

    private void readyUpdate() {
        UpLoadAppUtil.getInstance().readyUpdate(ServiceMainActivity.this, appUrl);
    }


    private void getDetails() {
        ApiClient.requestJsonNetHandle(context, AppConfig.GET_SERICER_INFO, null, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                if (!empty(data)) {
                    ServiceInfo serviceInfo = new Gson().fromJson(data, ServiceInfo.class);
                    // Audit state "1" is the only value that counts as certified; every feature
                    // gated by isCert reads the result.
                    auditState = serviceInfo.getAuditState();
                    phone = serviceInfo.getPhone();
                    auditRemark = serviceInfo.getAuditRemark();
                    isCert = "1".equals(auditState);
                    showIcon();
                }
                // The account list is loaded after every successful details response, even an
                // empty one, so that tvName set by showIcon can then be replaced with the selected
                // account's real name; a failed request skips the list.
                getServiceInfo();
            }

            @Override
            public void onFailure(String msg) {
                toastError(msg);
            }
        });
    }

    private void showIcon() {
        // The pass and fail icons are always opposite. For states "0", "2" and "9" the label gets
        // a status text; any other state leaves tvName as it was.
        if (isCert) {
            ivPass.setVisibility(View.VISIBLE);
            ivUnpass.setVisibility(View.GONE);
        } else {
            ivPass.setVisibility(View.GONE);
            ivUnpass.setVisibility(View.VISIBLE);
            switch (auditState) {
                case "1":
                    //审核通过
                    tvName.setText(userInfo.getRealName());
                    break;
                case "0":
                    //0-待审核
                    tvName.setText("待审核 >");
                    break;
                case "2":
                    //2-审核未通过
                    tvName.setText("未通过 >");
                    break;
                case "9":
                    //9-未提交；
                    tvName.setText("未认证 >");
                    break;
            }
        }
    }

    @BindView(R.id.ivPass)
    ImageView ivPass;
    @BindView(R.id.ivUnpass)
    ImageView ivUnpass;

    private void showDialog() {
        // Certified accounts never see this dialog; state "2" includes the stored audit remark in
        // the message when there is one.
        if (isCert) return;
        String msg = "";
        switch (auditState) {
            case "0":
                msg = "您的账号信息已提交成功，请耐心等待平台审核。";
                break;
            case "9":
                msg = "\n为提供完整服务，需要您进行实名认证。\n" +
                        "1 实名认证前请准备清晰的证件照片。\n" +
                        "2 平台承诺保障您的个人信息安全。";
                break;
            case "2":
                if (auditRemark.isEmpty())
                    msg = "您的账号信息审核未通过，需要重新认证。\n" +
                            "1 实名认证前请准备清晰的证件照片。\n" +
                            "2 平台承诺保障您的个人信息安全。";
                else
                    msg = "您的账号信息因【" + auditRemark.trim() + "】审核未通过，需要重新认证。\n" +
                            "1 实名认证前请准备清晰的证件照片。\n" +
                            "2 平台承诺保障您的个人信息安全。";
                break;

        }
        showAlert("实名认证", msg, false, new OnCallBackListener<Boolean>() {
            @Override
            public void callBack(Boolean isOK) {
                // Confirming opens the ID notification page only for a rejected ("2") or
                // unsubmitted ("9") audit; for a pending audit ("0") the dialog is just a notice.
                if (isOK && (auditState.equals("2") || auditState.equals("9")))
                    startActivity(ServiceIDNotificationActivity.class);
            }
        });
    }
}
