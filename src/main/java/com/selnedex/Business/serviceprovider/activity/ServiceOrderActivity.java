/*
 * Shows a paged, filterable list of orders, with order-amount totals above it. All loading goes
 * through GetOrderList. It refreshes the totals, builds a ServiceOrderDTO from the filter panel's
 * text fields and three spinners, and posts it; on success, setAdapterUI appends the returned page
 * to mServiceBeanList. mCurrentPage is the shared paging cursor: refresh, reset, query and a new
 * intent set it to 1, and each non-empty response moves it forward. The supplier spinner is filled
 * by the supplier request in initLogic, and the supplier filter indexes into that same list.
 */
package com.selnedex.Business.serviceprovider.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selnedex.Business.R;
import com.selnedex.Business.base.BaseActivity;
import com.selnedex.Business.base.Storage;
import com.selnedex.Business.date.DatePickerDialogFragment;
import com.selnedex.Business.entity.EventCenter;
import com.selnedex.Business.http.ApiClient;
import com.selnedex.Business.http.AppConfig;
import com.selnedex.Business.http.ResultListener;
import com.selnedex.Business.serviceprovider.adapter.ServiceOrderManageAdapter;
import com.selnedex.Business.serviceprovider.entity.MySupfirmInfo;
import com.selnedex.Business.serviceprovider.entity.ServiceOrderInfo;
import com.selnedex.Business.serviceprovider.upmodel.ServiceOrderDTO;
import com.selnedex.Business.ui.activity.NewAddiIndentActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.DensityUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceOrderActivity extends BaseActivity {
    @BindView(R.id.recyclerView_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.slLayout)
    SmartRefreshLayout slLayout;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.mSpinner)
    Spinner mSpinner;
    @BindView(R.id.llay_order_status)
    LinearLayout llay_order_status;
    @BindView(R.id.llay_settlement_status)
    LinearLayout llaySettlementStatus;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tvProcurer)
    TextView tvProcurer;
    @BindView(R.id.llScreenPopwindow)
    LinearLayout llScreenPopwindow;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_dis_money)
    TextView tvDisMoney;
    @BindView(R.id.tv_money_end)
    TextView tvMoneyEnd;

    @BindView(R.id.ll_order_status)
    LinearLayout llOrderStatus;
    @BindView(R.id.ll_settlement_status)
    LinearLayout llSettlementStatus;
    @BindView(R.id.tvEnd)
    TextView tvEnd;
    @BindView(R.id.tvStart)
    TextView tvStart;

    /**
     * Backing list for the adapter; it holds every page since the last page-1 response, which
     * clears it.
     */
    private List<ServiceOrderInfo.PageDataBean> mServiceBeanList;
    private ServiceOrderManageAdapter mServiceOrderManageAdapter;
    /**
     * Supplier spinner position, read at each load; 0 is the all-suppliers entry and position k >
     * 0 maps to mySupfirmInfoList index k - 1.
     */
    private int mSelectSupIndex = 0;

    private DatePickerDialogFragment datePickerDialogFragment;
    private ServiceOrderInfo mServiceOrderInfo;
    /**
     * Suppliers from GetMarketMySupfirm, in the same order as spinner entries 1 onward.
     */
    private List<MySupfirmInfo> mySupfirmInfoList;
    /**
     * Next page to request; it starts at 1 and only the list callback moves it forward.
     */
    private int mCurrentPage = 1;
    /**
     * Last picked dates as year-month-day without zero padding, used to preselect the date dialog;
     * the query itself reads tvStart and tvEnd.
     */
    private String startDate = "";
    private String endDate = "";
    private String CATALOG_TYPE_KEY = "catalog_type";//数据类型
    /**
     * True while the date dialog picks the start date, false for the end date; onViewClicked sets
     * it just before showDateDialog.
     */
    private boolean start;
    @BindView(R.id.sp_settlement_status)
    Spinner spSettlementStatus;
    @BindView(R.id.sp_order_status)
    Spinner spOrderStatus;

    @Override
    public void initBundle(Bundle bundle) {
    }
    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_service_order);
    }

    @Override
    public void initView() {
        setTitle("订货单管理");
        toolbar_subtitle.setVisibility(View.VISIBLE);
        toolbar_subtitle.setText("新增");
        // A Storage.getState() value of "0" hides the add action; any other value shows it.
        if (Storage.getState().equals("0"))
            toolbar_subtitle.setVisibility(View.GONE);
        else
            toolbar_subtitle.setVisibility(View.VISIBLE);
        toolbar_subtitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(NewAddiIndentActivity.class);
            }
        });
        // Pull-to-refresh restarts at page 1; the 1000 ms finish is a fixed delay, not tied to the
        // response.
        slLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mCurrentPage = 1;
                GetOrderList();
                slLayout.finishRefresh(1000);
            }
        });
        // Load-more keeps mCurrentPage, so it requests the page after the last one answered.
        slLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                GetOrderList();
                slLayout.finishLoadmore(1000);
            }
        });
        llay_order_status.setVisibility(View.VISIBLE);
        llaySettlementStatus.setVisibility(View.VISIBLE);
        initOrderStats();
    }

    @Override
    public void initLogic() {
        initToolBar();

        GetOrderList();
        mServiceBeanList = new ArrayList<>();
        mSpinner.setSelection(0);

        // Fetches suppliers for the supplier spinner; an empty result or a failure leaves the
        // spinner unfilled.
        ApiClient.requestJsonNetHandle(context, AppConfig.GetMarketMySupfirm, "", null, new ResultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                if (!empty(result)) {
                    mySupfirmInfoList = FastJsonUtil.getList(result, MySupfirmInfo.class);
                    initCatalog();//初始化供应商
                }
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Appends the latest page, then shows the no-data view only when the whole accumulated list is
     * empty. The adapter is built once, and later calls hand it the same list again.
     */
    private void setAdapterUI() {
        mServiceBeanList.addAll(mServiceOrderInfo.getPageData());
        if (mServiceBeanList.size() == 0) {
            ll_no_data.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            ll_no_data.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        if (mServiceOrderManageAdapter == null) {
            mServiceOrderManageAdapter = new ServiceOrderManageAdapter(mServiceBeanList);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            mRecyclerView.setAdapter(mServiceOrderManageAdapter);
            // Both the receive button and the detail button open the details screen, passing the
            // row's order number as OrderNumber.
            mServiceOrderManageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.tv_receiveOrder:
                        case R.id.tvLookDetail:
                            startActivity(new Intent(ServiceOrderActivity.this, ServiceOrderDetailsActivity.class).putExtra("OrderNumber", mServiceBeanList.get(position).getOrderNo()));
                            break;
                        default:
                            break;
                    }
                }

            });
        } else
            mServiceOrderManageAdapter.setNewData(mServiceBeanList);
    }

    /**
     * Requests the totals with no filter body, so the three amounts do not follow the filter
     * panel; each is shown as ￥amount above its label, and failures are toasted.
     */
    private void getMoneyData() {
        ApiClient.requestJsonNetHandle(this, AppConfig.GetMarketOrder_MONEY, "", null, new ResultListener() {
            @Override
            public void onSuccess(String result, String msg) throws ParseException {
                String allM = FastJsonUtil.getString(result, "orderAmount");
                String dis = FastJsonUtil.getString(result, "serviceSettleAmount");
                String end = FastJsonUtil.getString(result, "serviceUnSettleAmount");
                tvAll.setText("￥" + allM + "\n订单总金额(元)");
                tvDisMoney.setText("￥" + dis + "\n已结算金额(元)");
                tvMoneyEnd.setText("￥" + end + "\n未结算金额(元)");
            }

            @Override
            public void onFailure(String msg) {

                toast(msg);
            }
        });
    }

    /**
     * 时间对话框
     */
    private void showDateDialog() {
        // The listener is created once and reads start when a date is picked, so one dialog serves
        // both fields.
        if (datePickerDialogFragment == null) {
            datePickerDialogFragment = new DatePickerDialogFragment();
            datePickerDialogFragment.setOnDateChooseListener(new DatePickerDialogFragment.OnDateChooseListener() {
                @Override
                public void onDateChoose(int year, int month, int day) {
                    if (start) {
                        // Month and day are joined without padding, so year Y, month 3 and day 7
                        // give Y-3-7; the code below splits this on - to preselect the same three
                        // numbers.
                        startDate = year + "-" + month + "-" + day;
                        tvStart.setText(startDate);

                    } else {
                        endDate = year + "-" + month + "-" + day;
                        tvEnd.setText(endDate);
                    }
                }
            });
        }
        // Reopening preselects the last date chosen for the field being edited; if none was
        // chosen, the dialog keeps its default.
        if (start) {
            if (!empty(startDate)) {
                String[] date = startDate.split("-");
                datePickerDialogFragment.setSelectedDate(Integer.parseInt(date[0]),
                        Integer.parseInt(date[1]),
                        Integer.parseInt(date[2]));
            }
        } else {
            if (!empty(endDate)) {
                String[] date = endDate.split("-");
                datePickerDialogFragment.setSelectedDate(Integer.parseInt(date[0]),
                        Integer.parseInt(date[1]),
                        Integer.parseInt(date[2]));
            }
        }
        datePickerDialogFragment.show(getFragmentManager(), "DatePickerDialogFragment");
    }
    //初始化供应商列表
    private void initCatalog() {
        // Entry 0 is the all-suppliers choice, which is why GetOrderList subtracts one from the
        // spinner position.
        List<Map<String, Object>> listMap = new ArrayList<>();
        String title = "全部".substring(0);
        Map<String, Object> map = new HashMap<>();
        map.put(CATALOG_TYPE_KEY, title);
        listMap.add(map);
        for (int j = 0; j < mySupfirmInfoList.size(); j++) {
            String suppierFirmName = mySupfirmInfoList.get(j).getSuppierFirmName();
            // Keeps the text after the first }; with no } indexOf gives -1, so the whole name is
            // kept, and a}Shop shows as Shop.
            String substring = suppierFirmName.substring(suppierFirmName.indexOf("}") + 1);
            Map<String, Object> map1 = new HashMap<>();
            map1.put(CATALOG_TYPE_KEY, substring);
            listMap.add(map1);
        }
        SimpleAdapter adapter = new SimpleAdapter(context, listMap, R.layout.adapter_item, new String[]{CATALOG_TYPE_KEY},
                new int[]{R.id.tvType});
        mSpinner.setAdapter(adapter);
        mSpinner.setDropDownVerticalOffset(DensityUtils.dip2px(context, 40.0F));
    }
    //初始化结算状态和订单状态列表
    private void initOrderStats() {
        // Entry 0 of each spinner is a placeholder that is sent as an empty filter; other
        // positions are sent as their index, so settlement 1 is unsettled and 2 is settled, and
        // order 1 is awaiting shipment, 2 awaiting inspection and 3 completed.
        List<Map<String, Object>> listMap = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        map.put(CATALOG_TYPE_KEY, "请选择");
        listMap.add(map);
        Map<String, Object> map1 = new HashMap<>();
        map1.put(CATALOG_TYPE_KEY, "未结算");
        listMap.add(map1);
        Map<String, Object> map2 = new HashMap<>();
        map2.put(CATALOG_TYPE_KEY, "已结算");
        listMap.add(map2);
        SimpleAdapter adapter = new SimpleAdapter(context, listMap, R.layout.adapter_item, new String[]{CATALOG_TYPE_KEY},
                new int[]{R.id.tvType});
        spSettlementStatus.setAdapter(adapter);
        spSettlementStatus.setDropDownVerticalOffset(DensityUtils.dip2px(context, 40.0F));
        List<Map<String, Object>> listMap1 = new ArrayList<>();
        Map<String, Object> map3 = new HashMap<>();
        map3.put(CATALOG_TYPE_KEY, "请选择");
        listMap1.add(map3);
        Map<String, Object> map4 = new HashMap<>();
        map4.put(CATALOG_TYPE_KEY, "待发货");
        listMap1.add(map4);
        Map<String, Object> map5 = new HashMap<>();
        map5.put(CATALOG_TYPE_KEY, "待验收");
        listMap1.add(map5);
        Map<String, Object> map6 = new HashMap<>();
        map6.put(CATALOG_TYPE_KEY, "已完成");
        listMap1.add(map6);
        SimpleAdapter adapter1 = new SimpleAdapter(context, listMap1, R.layout.adapter_item, new String[]{CATALOG_TYPE_KEY},
                new int[]{R.id.tvType});
        spOrderStatus.setAdapter(adapter1);
        spOrderStatus.setDropDownVerticalOffset(DensityUtils.dip2px(context, 40.0F));
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // Event code 1099 starts an animated refresh after 300 ms, which runs the refresh listener
        // and reloads page 1.
        if (eventCenter.getEventCode() == 1099) {
            slLayout.autoRefresh(300);
        }
    }
    /**
     * The two numeric ids in the cases below are handled as the start-time and end-time pickers.
     */
    @OnClick({R.id.ll_screen, 2131297927, R.id.tvReset, R.id.tvQuery, 2131296882, 2131296913, 2131296971})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_screen://筛选
                if (llScreenPopwindow.getVisibility() == View.VISIBLE) {
                    llScreenPopwindow.setVisibility(View.GONE);
                } else {
                    llScreenPopwindow.setVisibility(View.VISIBLE);
                }
                break;
            case com.awen.photo.R.id.view:
                hideKeyboard();
                llScreenPopwindow.setVisibility(View.GONE);
                break;
            // Clears every filter field and sets each spinner back to position 0 before reloading
            // page 1, so the request goes out unfiltered.
            case R.id.tvReset://重置
                hideKeyboard();
                mCurrentPage = 1;
                tvStart.setText("");
                tvEnd.setText("");
                tvOrderNo.setText("");
                tvProcurer.setText("");
                mSpinner.setSelection(0);
                spSettlementStatus.setSelection(0);
                spOrderStatus.setSelection(0);
                GetOrderList();
                llScreenPopwindow.setVisibility(View.GONE);
                break;
            case 2131296913://开始时间
                start = true;
                showDateDialog();
                break;
            case 2131296882://结束时间
                start = false;
                showDateDialog();
                break;
            // Keeps the filters and restarts at page 1, so the accumulated list is cleared when
            // the response arrives.
            case R.id.tvQuery://查询
                mCurrentPage = 1;
                hideKeyboard();
                GetOrderList();
                llScreenPopwindow.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mCurrentPage = 1;//更新界面
        GetOrderList();
    }
    private void GetOrderList() {
        // Totals are fetched again on every list load, including load-more.
        getMoneyData();
        mSelectSupIndex = mSpinner.getSelectedItemPosition();
        ServiceOrderDTO serviceOrderDTO = new ServiceOrderDTO();
        // The page is captured so each response is judged by the page it answered, even if
        // mCurrentPage changes before it arrives.
        final int requestedPage = mCurrentPage;
        serviceOrderDTO.setCurrentPage(requestedPage);
        serviceOrderDTO.setEndTime(tvEnd.getText().toString());
        serviceOrderDTO.setFirmName(tvProcurer.getText().toString());
        serviceOrderDTO.setOrderNo(tvOrderNo.getText().toString());
        // Placeholder position 0 becomes an empty string, and position n is sent as n.
        serviceOrderDTO.setOrderState(spOrderStatus.getSelectedItemPosition() == 0 ? "" : String.valueOf(spOrderStatus.getSelectedItemPosition()));
        serviceOrderDTO.setStartTime(tvStart.getText().toString());
        serviceOrderDTO.setServiceState(spSettlementStatus.getSelectedItemPosition() == 0 ? "" : String.valueOf(spSettlementStatus.getSelectedItemPosition()));
        // Position 0 sends no supplier; position k sends the id at mySupfirmInfoList index k - 1,
        // so position 2 uses index 1.
        serviceOrderDTO.setSuppierFirmId(mSelectSupIndex <= 0 ? "" : mySupfirmInfoList.get(mSelectSupIndex - 1).getSuppierFirmId());
        ApiClient.requestJsonNetHandle(context, AppConfig.GetMarketOrder, "", serviceOrderDTO, new ResultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                if (!empty(result)) {
                    // A page-1 response replaces the list and enables load-more again.
                    if (requestedPage == 1) {
                        mServiceBeanList.clear();
                        slLayout.setLoadmoreFinished(false);
                    }
                    mServiceOrderInfo = FastJsonUtil.getObject(result, ServiceOrderInfo.class);
                    // A totalPage of "0" still goes through setAdapterUI, so the empty view shows.
                    // Otherwise pages up to totalPage are appended, and a page past it only ends
                    // load-more: with totalPage 3, page 4 appends nothing and marks loading as
                    // finished.
                    if (mServiceOrderInfo.getTotalPage().equals("0") || requestedPage <= Integer.parseInt(mServiceOrderInfo.getTotalPage())) {
                        setAdapterUI();
                    } else {
                        slLayout.setLoadmoreFinished(true);
                    }
                    // Set past the answered page after every non-empty response, including the one
                    // past the last page.
                    mCurrentPage = requestedPage + 1;
                }
            }

            // A failure leaves the list and the paging cursor unchanged.
            @Override
            public void onFailure(String msg) {

            }
        });
    }
}
