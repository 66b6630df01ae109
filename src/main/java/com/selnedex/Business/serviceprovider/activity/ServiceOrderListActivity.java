/*
 * Shows a paged list of service-provider orders that the user can filter by order number,
 * purchaser, supplier and a start/end date range. GetOrderListSize() builds an OrderSearchDTO from
 * the filter views, requests the page held in mCurrentPage, and appends the results to
 * mServiceBeanList through setAdapterUI(). The list, the page counter and the load-more flag are
 * shared by pull-to-refresh, load-more, search and reset. Page 1 always clears and restarts the
 * list, and each successful response advances the counter. A second request fills the supplier
 * spinner, whose position 0 means "all suppliers".
 */
package com.selnedex.Business.serviceprovider.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnedex.Business.R;
import com.selnedex.Business.base.BaseActivity;
import com.selnedex.Business.date.DatePickerDialogFragment;
import com.selnedex.Business.entity.EventCenter;
import com.selnedex.Business.http.ApiClient;
import com.selnedex.Business.http.AppConfig;
import com.selnedex.Business.http.ResultListener;
import com.selnedex.Business.serviceprovider.adapter.ServiceOrderManageItemAdapter;
import com.selnedex.Business.serviceprovider.entity.MySupfirmInfo;
import com.selnedex.Business.serviceprovider.entity.ServiceOrderItemInfo;
import com.selnedex.Business.serviceprovider.upmodel.OrderSearchDTO;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.DensityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceOrderListActivity extends BaseActivity {
  @BindView(R.id.recyclerView_view)
  RecyclerView mRecyclerView;
  @BindView(R.id.ll_no_data)
  LinearLayout ll_no_data;
  @BindView(R.id.ll_screen_popwindow)
  LinearLayout llScreenPopwindow;
  @BindView(R.id.spinner_supplier)
  Spinner mSpinner;
  @BindView(R.id.tv_order_no)
  TextView tvOrderNo;
  @BindView(R.id.tv_procurer)
  TextView tvProcurer;
  @BindView(R.id.tv_start)
  TextView tvStart;
  @BindView(R.id.tv_end)
  TextView tvEnd;
  @BindView(R.id.slLayout)
  SmartRefreshLayout slLayout;
  @BindView(R.id.tv_order_num)
  TextView tvOrderNum;
  @BindView(R.id.tv_all_money)
  TextView tvAllMoney;

  /**
   * Suppliers returned by GetMarketMySupfirm. Spinner position p > 0 maps to entry p - 1, because
   * initCatalog puts the "全部" entry first.
   */
  private List<MySupfirmInfo> mySupfirmInfoList;
  private SimpleAdapter catalogAdapter;
  private ServiceOrderManageItemAdapter mServiceOrderManageItemAdapter;
  private ServiceOrderItemInfo mServiceOrderItemInfo;
  /**
   * All order rows loaded so far, across pages. The adapter is given this same list instance.
   */
  private List<ServiceOrderItemInfo.PageBean.PageDataBean> mServiceBeanList;

  private int mSelectSupIndex = 0;
  /**
   * The next page to request. Setting it to 1 makes the next response replace the list instead of
   * appending to it.
   */
  private int mCurrentPage = 1;
  private DatePickerDialogFragment datePickerDialogFragment;
  /**
   * Holds the last picked date as "year-month-day", with no zero padding. showDateDialog splits it
   * back into three ints to preselect the dialog.
   */
  private String startDate = "";
  private String endDate = "";
  /**
   * Tells the shared date dialog which field to fill: true for start, false for end.
   */
  private boolean start;
  private String CATALOG_TYPE_KEY = "catalog_type";

  @Override public void initContentView(Bundle savedInstanceState) {
    setContentView(R.layout.activity_service_order_list);
  }

  @Override public void initView() {
    setTitle("订单管理");

    // Refresh restarts at page 1. finishRefresh(1000) ends the indicator after a fixed delay,
    // whether or not the request has returned.
    slLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override public void onRefresh(RefreshLayout refreshlayout) {
        mCurrentPage = 1;
        GetOrderListSize();
        slLayout.finishRefresh(1000);
      }
    });
    // Load-more sends mCurrentPage unchanged, because the previous successful response already
    // advanced it.
    slLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
      @Override public void onLoadmore(RefreshLayout refreshlayout) {
        GetOrderListSize();
        slLayout.finishLoadmore(1000);
      }
    });
  }

  @Override public void initBundle(Bundle bundle) {

  }

  /**
   * Requests the first page of orders and also fetches the supplier list for the spinner. An empty
   * supplier response leaves the spinner without an adapter.
   */
  @Override public void initLogic() {
    initToolBar();
    GetOrderListSize();
    mServiceBeanList = new ArrayList<>();
    mSpinner.setSelection(0);
    ApiClient.requestJsonNetHandle(context, AppConfig.GetMarketMySupfirm, "", null, new ResultListener() {
      @Override public void onSuccess(String resultData, String resultMsg) {
        if (!empty(resultData)) {
          mySupfirmInfoList = FastJsonUtil.getList(resultData, MySupfirmInfo.class);
          initCatalog();
        }
      }
      @Override public void onFailure(String errorInfo) {
      }
    });
  }

  @Override protected void onEventComing(EventCenter eventCenter) {

  }
  /**
   * 获取订单列表
   */
  private void GetOrderListSize() {
    // The spinner is read on every request, so a supplier change takes effect on the next refresh,
    // load-more or search.
    mSelectSupIndex = mSpinner.getSelectedItemPosition();

    OrderSearchDTO upmodel = new OrderSearchDTO();
    upmodel.setCurrentPage(mCurrentPage);
    upmodel.setEndDate(tvEnd.getText().toString());
    upmodel.setPurchaserFirmName(tvProcurer.getText().toString());
    upmodel.setOrderNo(tvOrderNo.getText().toString());
    upmodel.setStartDate(tvStart.getText().toString());
    // Position 0 sends an empty supplier name, meaning no supplier filter. For example, position 2
    // sends mySupfirmInfoList.get(1)'s full name, not the trimmed text the spinner shows.
    upmodel.setSuppierFirmName(mSelectSupIndex <= 0 ? "" : mySupfirmInfoList.get(mSelectSupIndex - 1).getSuppierFirmName());

    ApiClient.requestJsonNetHandle(context, AppConfig.GetMarketBusinessOrder, "", upmodel, new ResultListener() {
      @Override public void onSuccess(String resultData, String resultMsg) {
        if (!empty(resultData)) {
          // The order count and total amount are shown from each response, including load-more
          // pages.
          tvOrderNum.setText(FastJsonUtil.getString(resultData, "num"));
          tvAllMoney.setText(FastJsonUtil.getString(resultData, "orderAmount"));

          // A first-page response clears earlier rows and re-enables load-more, which a previous
          // query may have turned off.
          if (mCurrentPage == 1) {
            mServiceBeanList.clear();
            slLayout.setLoadmoreFinished(false);
          }
          mServiceOrderItemInfo = FastJsonUtil.getObject(resultData, ServiceOrderItemInfo.class);
          // Turns off load-more once the page just received is the last one. For example, with
          // totalPage "3", the response to page 3 disables it.
          if (mCurrentPage >= Integer.parseInt(mServiceOrderItemInfo.getPage().getTotalPage())) {
            slLayout.setLoadmoreFinished(true);
          }
          // An empty later page leaves the list and the view visibility unchanged; an empty first
          // page shows the no-data view.
          if (mCurrentPage == 1 || !mServiceOrderItemInfo.getPage().getPageData().isEmpty()) {
            setAdapterUI();
          }
          // The counter advances only when resultData is non-empty. A failure or empty body leaves
          // the same page to be requested again.
          mCurrentPage++;
        }
      }

      @Override public void onFailure(String errorInfo) {

      }
    });
  }

  /**
   * Appends the current response's rows and switches between the no-data view and the list. Only
   * an empty accumulated list shows the no-data view.
   */
  private void setAdapterUI() {
    mServiceBeanList.addAll(mServiceOrderItemInfo.getPage().getPageData());
    if (mServiceBeanList.size() == 0) {
      ll_no_data.setVisibility(View.VISIBLE);
      mRecyclerView.setVisibility(View.GONE);
    } else {
      ll_no_data.setVisibility(View.GONE);
      mRecyclerView.setVisibility(View.VISIBLE);
    }
    // The adapter and layout manager are created once. Later calls pass the same list instance
    // back through setNewData.
    if (mServiceOrderManageItemAdapter == null) {
      mServiceOrderManageItemAdapter = new ServiceOrderManageItemAdapter(mServiceBeanList);
      mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
      mRecyclerView.setAdapter(mServiceOrderManageItemAdapter);
      mServiceOrderManageItemAdapter.notifyDataSetChanged();
    } else {
      mServiceOrderManageItemAdapter.setNewData(mServiceBeanList);
    }
  }

  private void showDateDialog() {
    // The dialog is created once. Its listener reads `start` when a date is chosen, so one
    // instance serves both the start and end fields.
    if (datePickerDialogFragment == null) {
      datePickerDialogFragment = new DatePickerDialogFragment();
      datePickerDialogFragment.setOnDateChooseListener(new DatePickerDialogFragment.OnDateChooseListener() {
        @Override public void onDateChoose(int year, int month, int day) {
          String date;
          if (start) {
            date = year + "-" + month + "-" + day;
            startDate = date;
            tvStart.setText(date);
          } else {
            date = year + "-" + month + "-" + day;
            endDate = date;
            tvEnd.setText(date);
          }
        }
      });
    }
    // The dialog is preselected only when the target field already has a picked date; otherwise it
    // keeps its current selection.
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
   * Builds the spinner entries: "全部" first, then one entry per supplier in list order. This order
   * is what keeps the index offset in GetOrderListSize correct.
   */
  private void initCatalog() {
    List<Map<String, String>> data = new ArrayList<>();
    String text = "全部";
    Map<String, String> dataItem = new HashMap<>();
    dataItem.put(CATALOG_TYPE_KEY, text);
    data.add(dataItem);
    for (int i = 0; i < mySupfirmInfoList.size(); i++) {
      String fName = mySupfirmInfoList.get(i).getSuppierFirmName();
      // Shows only the text after the first '}'. "{x}Name" becomes "Name", and a name with no '}'
      // gives indexOf -1, so the whole name is kept.
      String Name = fName.substring(fName.indexOf("}") + 1);
      dataItem = new HashMap<>();
      dataItem.put(CATALOG_TYPE_KEY, Name);
      data.add(dataItem);
    }
    catalogAdapter = new SimpleAdapter(context, data, R.layout.adapter_item, new String[] { CATALOG_TYPE_KEY }, new int[] { R.id.tvType });
    mSpinner.setAdapter(catalogAdapter);
    // The drop-down opens 40dp below the spinner, converted to pixels for this screen.
    mSpinner.setDropDownVerticalOffset(DensityUtils.dip2px(context, 40.0F));
  }

  @OnClick({ R.id.iv_screen_toggle, R.id.view, R.id.tv_reset, R.id.tv_search, R.id.tv_end_date, R.id.tv_start_date })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      // The filter toggle shows or hides the filter panel.
      case R.id.iv_screen_toggle:
        if (llScreenPopwindow.getVisibility() == View.VISIBLE) {
          llScreenPopwindow.setVisibility(View.GONE);
        } else {
          llScreenPopwindow.setVisibility(View.VISIBLE);
        }
        break;
      // Tapping this view hides the keyboard and closes the filter panel.
      case R.id.view:
        hideKeyboard();
        llScreenPopwindow.setVisibility(View.GONE);
        break;
      // Reset clears the shown rows at once, empties the text filters, selects "all suppliers",
      // and reloads page 1. startDate/endDate keep their values, so the date dialog still
      // preselects the last picked dates.
      case R.id.tv_reset:
        hideKeyboard();
        mServiceBeanList.clear();
        if (mServiceOrderManageItemAdapter != null) mServiceOrderManageItemAdapter.notifyDataSetChanged();
        mCurrentPage = 1;
        tvStart.setText("");
        tvEnd.setText("");
        tvOrderNo.setText("");
        tvProcurer.setText("");
        mSpinner.setSelection(0);
        GetOrderListSize();
        llScreenPopwindow.setVisibility(View.GONE);
        break;
      case R.id.tv_end_date:
        start = false;
        showDateDialog();
        break;
      case R.id.tv_start_date:
        start = true;
        showDateDialog();
        break;
      // Search keeps the current filters and reloads from page 1. The rows are cleared and the
      // adapter notified first, so stale rows are not shown while the request runs.
      case R.id.tv_search:
        mCurrentPage = 1;
        mServiceBeanList.clear();
        if (mServiceOrderManageItemAdapter != null) mServiceOrderManageItemAdapter.notifyDataSetChanged();
        hideKeyboard();
        GetOrderListSize();
        llScreenPopwindow.setVisibility(View.GONE);
        break;
      default:
        break;
    }
  }
}
