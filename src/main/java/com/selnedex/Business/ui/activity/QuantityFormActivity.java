/*
 * Shows the purchase-customer quantity report: the user picks a period (seven days, one month,
 * three months or custom start and end dates) and can filter by checked customer types, and the
 * rows fetched from AppConfig.getReportCharList fill a list. The shared state is dto, SelectIndex,
 * startDate and endDate, and the check flags in cusInfos. Every fetch goes through
 * getReportCharList, which first calls initDTO to rebuild dto from the checked radio and types,
 * hide both panels and clear the list; rows from a successful response are then appended. Customer
 * types are loaded from AppConfig.getReportCustList into cusInfos and shown in a two-column grid
 * panel. The custom-time and customer-type panels are closed by their backdrop views, by back, or
 * when a fetch starts.
 */
package com.selnedex.Business.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnedex.Business.R;
import com.selnedex.Business.adapter.CustTypeAdapter;
import com.selnedex.Business.adapter.FormLinenAdapter;
import com.selnedex.Business.base.BaseActivity;
import com.selnedex.Business.date.DatePickerDialogFragment;
import com.selnedex.Business.entity.CusInfo;
import com.selnedex.Business.entity.EventCenter;
import com.selnedex.Business.entity.QuantityCharInfo;
import com.selnedex.Business.http.ApiClient;
import com.selnedex.Business.http.AppConfig;
import com.selnedex.Business.http.ResultListener;
import com.selnedex.Business.uploadVo.OrderChartQueryDTO;
import com.selnedex.Business.utils.DateUtils;
import com.zds.base.json.FastJsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 数量报表
 */
public class QuantityFormActivity extends BaseActivity {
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
    @BindView(R.id.llCustomTime)
    LinearLayout llCustomTime;
    @BindView(R.id.tvStart)
    TextView tvStart;
    @BindView(R.id.tvEnd)
    TextView tvEnd;
    @BindView(R.id.llCusType)
    LinearLayout llCusType;
    @BindView(R.id.mRecyclerViewType)
    RecyclerView mRecyclerViewType;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;


    private FormLinenAdapter adapter;
    private List<QuantityCharInfo> infos;
    /**
     * Reused for every report request; initDTO overwrites its fields before each call.
     */
    private OrderChartQueryDTO dto;

    /**
     * 1 to 3 match the preset query types, and 4 means custom; passed to the list adapter together
     * with both dates.
     */
    private int SelectIndex = 0;//查询类型
    /**
     * Holds an unpadded "year-month-day" string built in showDateBuilder, or "" when no date is
     * chosen; showDateBuilder splits it on "-".
     */
    private String startDate = "";//开始时间
    private String endDate = "";//结束时间
    private CustTypeAdapter custTypeAdapter;
    private List<CusInfo> cusInfos;

    @Override
    public void initBundle(Bundle bundle) {

    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_quantity_form);
    }

    @Override
    public void initView() {
        // The order matters: initInfoList must create adapter before initDTO calls
        // notifyDataSetChanged on it, and initChart registers the radio listener before the first
        // fetch.
        setTitle("采购客户");
        infos = new ArrayList<>();
        dto = new OrderChartQueryDTO();
        cusInfos = new ArrayList<>();
        initAdapter();
        initInfoList();
        initChart();
        initDTO();
        getReportCharList();
        // false keeps the type panel closed while the types load in the background at startup.
        getCusList(false);
    }

    private void initAdapter() {
        // This is the list the type adapter holds, and the one getCusList appends to and
        // resetCusType clears.
        cusInfos = new ArrayList<>();
        custTypeAdapter = new CustTypeAdapter(cusInfos);
        mRecyclerViewType.setLayoutManager(new GridLayoutManager(context, 2));
        mRecyclerViewType.setAdapter(custTypeAdapter);
    }

    @Override
    public void initLogic() {
        // A click listener is needed because tapping an already-checked custom button does not
        // fire the group's checked-change listener, yet it should still reopen the time panel.
        rbCustom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rbCustom.isChecked()) {
                    llCustomTime.setVisibility(View.VISIBLE);
                    llCusType.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initInfoList() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the list and refreshes the adapter at once so old rows vanish while the
                // request runs.
                infos.clear();
                adapter.notifyDataSetChanged();
                adapter.setSeclct(SelectIndex, startDate, endDate);
                getReportCharList();
            }
        });
        adapter = new FormLinenAdapter(infos);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(adapter);
    }

    private void initChart() {
        // Choosing a preset fetches immediately, while choosing custom only opens the time panel
        // and waits for tvConfirm.
        rgDate.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (group.getCheckedRadioButtonId() == R.id.rbSevenDay) {
                    llCusType.setVisibility(View.GONE);
                    getReportCharList();
                } else if (group.getCheckedRadioButtonId() == R.id.rbOneMonth) {
                    llCusType.setVisibility(View.GONE);
                    getReportCharList();
                } else if (group.getCheckedRadioButtonId() == R.id.rbThreeMonth) {
                    llCusType.setVisibility(View.GONE);
                    getReportCharList();
                } else if (group.getCheckedRadioButtonId() == R.id.rbCustom) {
                    llCusType.setVisibility(View.GONE);
                    // Only SelectIndex changes here; dto keeps the previous query type until a
                    // fetch, which lets disCustomTime restore the previous preset.
                    SelectIndex = 4;
                    llCustomTime.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Two ids appear as raw integers; the case comments below show which date picker each one
     * opens.
     */
    @OnClick({R.id.tvConfirmType, R.id.viewType, R.id.llSeniorSearch, R.id.tvReset, 2131296882, R.id.tvResetType,
            R.id.tvConfirm, R.id.view, 2131296913, R.id.rbCustom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view:
                disCustomTime();
                break;
            case R.id.tvConfirm:// 确定自定义时间
                // Returning early keeps the time panel open so the user can finish choosing.
                if (empty(startDate) || empty(endDate)) {
                    toastError("请选择时间");
                    return;
                }
                // Rejects a start date later than the end date, as the error message states,
                // before any request.
                if (DateUtils.whenGT(startDate, endDate)) {
                    toastError("开始时间不能大于结束时间");
                    return;
                }
                getReportCharList();
                break;
            case R.id.tvReset:
                resetDate();
                // 重置自定义时间
                break;
            // start must be set before showDateBuilder, which reads it both to preselect a date
            // and, inside the shared listener, to pick the field to fill.
            case 2131296882:
                start = false;
                showDateBuilder();
                // 选择结束时间
                break;
            case 2131296913:
                start = true;
                showDateBuilder();
                // 选择开始时间
                break;
            case R.id.llSeniorSearch://高级检索
                // Closing the time panel also puts the radio back on the last fetched preset.
                if (llCustomTime.getVisibility() == View.VISIBLE) {
                    llCustomTime.setVisibility(View.GONE);
                    disCustomTime();
                }
                // Types are fetched on demand only while the list is empty; after an empty result
                // each tap retries, and the panel opens from the callback.
                if (cusInfos.size() > 0) {
                    llCusType.setVisibility(View.VISIBLE);
                } else {
                    getCusList(true);
                }
                break;
            case R.id.viewType:
                llCusType.setVisibility(View.GONE);
                break;
            case R.id.tvConfirmType://确认
                getReportCharList();
                break;
            case R.id.tvResetType://重置
                resetCusType();
                break;
            case R.id.rbCustom: //选择自定义
                llCustomTime.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Only clears the checks; the report is not refetched until the user confirms, which then
     * sends an empty custType.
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


    private DatePickerDialogFragment datePickerDialogFragment;
    //    是否是开始时间
    private boolean start;

    private void showDateBuilder() {
        // The dialog is created once and reused; its single listener reads start when a date is
        // chosen, so it serves both fields.
        if (datePickerDialogFragment == null) {
            datePickerDialogFragment = new DatePickerDialogFragment();
            datePickerDialogFragment.setOnDateChooseListener(new DatePickerDialogFragment.OnDateChooseListener() {
                @Override
                public void onDateChoose(int year, int month, int dayOfMonth) {
                    if (start) {
                        startDate = year + "-" + month + "-" + dayOfMonth;
                        tvStart.setText(startDate);
                    } else {
                        endDate = year + "-" + month + "-" + dayOfMonth;
                        tvEnd.setText(endDate);
                    }
                }
            });
        }
        if (start) {
            if (!empty(startDate)) {
                // Splits the stored "year-month-day" back into three ints so the dialog reopens on
                // the date chosen before.
                String[] d = startDate.split("-");
                datePickerDialogFragment.setSelectedDate(Integer.parseInt(d[0]), Integer.parseInt(d[1]), Integer.parseInt(d[2]));
            }
        } else {
            if (!empty(endDate)) {
                String[] d = endDate.split("-");
                datePickerDialogFragment.setSelectedDate(Integer.parseInt(d[0]), Integer.parseInt(d[1]), Integer.parseInt(d[2]));
            }
        }
        datePickerDialogFragment.show(getFragmentManager(), "DatePickerDialogFragment");
    }

    private void initDTO() {
        // Hiding both panels here is what closes them when a confirm starts a fetch.
        if (llCustomTime.getVisibility() == View.VISIBLE) {
            llCustomTime.setVisibility(View.GONE);
        }
        if (llCusType.getVisibility() == View.VISIBLE) {
            llCusType.setVisibility(View.GONE);
        }
        // Only the custom branch copies the dates into dto; presets leave any earlier start and
        // end in dto.
        if (rbSevenDay.isChecked()) {
            SelectIndex = 1;
            dto.setQueryType("1");
        } else if (rbOneMonth.isChecked()) {
            SelectIndex = 2;
            dto.setQueryType("2");
        } else if (rbThreeMonth.isChecked()) {
            dto.setQueryType("3");
            SelectIndex = 3;
        } else if (rbCustom.isChecked()) {
            SelectIndex = 4;
            dto.setQueryType("4");
            dto.setStart(startDate);
            dto.setEnd(endDate);
        }
        String keyType = "";
        // Joins the keys of the checked types with a leading comma; for example, checked keys "1"
        // and "3" give ",1,3", which the next step trims to "1,3".
        for (int i = 0; i < cusInfos.size(); i++) {
            if (cusInfos.get(i).isCheck()) {
                keyType += "," + cusInfos.get(i).getKey();
            }
        }
        if (!empty(keyType)) {
            if (keyType.startsWith(",")) {
                keyType = keyType.replaceFirst(",", "");
                dto.setCustType(keyType);
            }
        } else {
            dto.setCustType("");
        }
        // Clearing here makes every fetch replace the rows rather than append to the old ones.
        infos.clear();
        adapter.notifyDataSetChanged();
        adapter.setSeclct(SelectIndex, startDate, endDate);
    }

    //    获取报表列表
    private void getReportCharList() {
        initDTO();
        ApiClient.requestJsonNetHandle(context, AppConfig.getReportCharList, "加载中...",
                dto, new ResultListener() {
                    @Override
                    public void onSuccess(String json, String msg) {
                        if (!empty(json)) {
                            List<QuantityCharInfo> tempList = FastJsonUtil.getList(json, QuantityCharInfo.class);
                            // A null or empty result leaves the list cleared, and the refresh
                            // spinner is stopped in both callbacks.
                            if (tempList != null && tempList.size() > 0) {
                                infos.addAll(tempList);
                            }
                        }
                        mSwipeRefreshLayout.setRefreshing(false);
                        adapter.notifyDataSetChanged();
                        adapter.setSeclct(SelectIndex, startDate, endDate);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        adapter.notifyDataSetChanged();
                        adapter.setSeclct(SelectIndex, startDate, endDate);
                    }
                });
    }

    //    获取客户列表
    private void getCusList(final boolean isSearch) {
        // Sends no body; results are appended to cusInfos, and the panel opens only when the call
        // came from the search action.
        ApiClient.requestJsonNetHandle(context, AppConfig.getReportCustList, "加载中...",
                null, new ResultListener() {
                    @Override
                    public void onSuccess(String json, String msg) {
                        if (!empty(json)) {
                            List<CusInfo> tempList = FastJsonUtil.getList(json, CusInfo.class);
                            if (tempList != null && tempList.size() > 0) {
                                cusInfos.addAll(tempList);
                            }
                        }
                        if (isSearch){
                            llCusType.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
    }

    /**
     * Back closes the open panel first, the time panel before the type panel, and finishes only
     * when neither is shown.
     */
    @Override
    public void onBackPressed() {
        if (llCustomTime.getVisibility() == View.VISIBLE) {
            disCustomTime();
        } else if (llCusType.getVisibility() == View.VISIBLE) {
            llCusType.setVisibility(View.GONE);
        } else {
            finish();
        }
    }

    private void disCustomTime() {
        llCustomTime.setVisibility(View.GONE);
        // setChecked on a preset fires rgDate's listener, which refetches that period; with query
        // type "4" no radio changes and custom stays checked.
        if (dto.getQueryType().equals("1")) {
            rbSevenDay.setChecked(true);
        } else if (dto.getQueryType().equals("2")) {
            rbOneMonth.setChecked(true);
        } else if (dto.getQueryType().equals("3")) {
            rbThreeMonth.setChecked(true);
        }
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

}
