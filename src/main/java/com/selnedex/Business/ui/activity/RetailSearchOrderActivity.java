/*
 * Lets the user search retail orders by order number and an optional start/end date range, and
 * shows the paged results in a pull-to-refresh list. The editor action, the refresh gesture, the
 * confirm button and the adapter's load-more callback each change the shared page counter and the
 * shared OrderSearchDTO, then call requestOrderList. That method posts the DTO to the retail
 * order-list endpoint. Its callbacks append results to infoList, record maxPage and tell the
 * adapter whether more pages remain. initView must run before any of these callbacks, since it
 * creates dto, infoList and adapter.
 */
package com.selnedex.Business.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selnedex.Business.R;
import com.selnedex.Business.adapter.RetailOrderExtenalAdapter;
import com.selnedex.Business.adapter.decoration.SpaceDecoration;
import com.selnedex.Business.base.BaseActivity;
import com.selnedex.Business.entity.EventCenter;
import com.selnedex.Business.entity.RetailOrderInfo;
import com.selnedex.Business.entity.RetailOrderSearchResultInfo;
import com.selnedex.Business.http.ApiClient;
import com.selnedex.Business.http.AppConfig;
import com.selnedex.Business.http.ResultListener;
import com.selnedex.Business.uploadVo.OrderSearchDTO;
import com.selnedex.Business.utils.EmptyUtils;
import com.selnedex.Business.view.TimeSelectDialog;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class RetailSearchOrderActivity extends BaseActivity {
    @BindView(R.id.etInput)
    EditText etInput;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tv_time_screen)
    TextView tvTimeScreen;
    @BindView(R.id.tvStart)
    TextView tvStart;
    @BindView(R.id.llStart)
    LinearLayout llStart;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.tvEnd)
    TextView tvEnd;
    @BindView(R.id.llEnd)
    LinearLayout llEnd;
    @BindView(R.id.tvReset)
    TextView tvReset;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.llCustomTime)
    LinearLayout llCustomTime;
    /**
     * One-based index of the page last requested. A fresh search resets it to 1, load-more
     * increments it, and a failed request decrements it again.
     */
    private int page = 1;
    /**
     * Total page count from the last response that carried one. It starts at 0, so an empty first
     * response ends load-more because page 1 >= 0.
     */
    private int maxPage;
    private RetailOrderExtenalAdapter adapter;
    /**
     * List handed to the adapter. The code only clears and appends to this same instance and then
     * notifies the adapter, so it must not be swapped for a new list.
     */
    private List<RetailOrderInfo> infoList;
    /**
     * Holds every filter sent to the server: order number, start and end date, and current page.
     * Values persist across requests until changed.
     */
    private OrderSearchDTO dto;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_search);

    }

    @Override
    public void initView() {
        // Created first because the listeners registered below write into it.
        dto = new OrderSearchDTO();
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The typed text becomes the order number only when empty(v) reports false.
                // Otherwise the filter is set to an empty string, so an earlier number is not
                // resent.
                if (!empty(v)) {
                    dto.setOrderNo(etInput.getText().toString());
                } else {
                    dto.setOrderNo("");
                }
                // A soft-keyboard action arrives with a null event, while a hardware Enter key
                // delivers both ACTION_DOWN and ACTION_UP. Accepting only null or ACTION_UP starts
                // one search per press.
                if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                    page = 1;
                    infoList.clear();
                    adapter.notifyDataSetChanged();
                    requestOrderList();
                }
                // Returning true consumes the action in every case, including the ignored
                // ACTION_DOWN.
                return true;
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from page 1 with an empty list. Load-more is ended so
                // it cannot append another page while the first page is loading.
                page = 1;
                infoList.clear();
                adapter.notifyDataSetChanged();
                adapter.loadMoreEnd(true);
                requestOrderList();
            }
        });
        mSwipeRefreshLayout.setRefreshing(true);
        // Building infoList and adapter after the listeners above are registered works because
        // none of those listeners run until the user acts.
        infoList = new ArrayList<>();
        adapter = new RetailOrderExtenalAdapter(infoList, 0);
        adapter.openLoadAnimation();
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Each load-more advances page by one before requesting: with page 2 loaded, the
                // next call asks for page 3.
                page++;
                requestOrderList();
            }
        }, mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new SpaceDecoration(DensityUtils.dip2px(context, 10)));
        mRecyclerView.setAdapter(adapter);
        // The empty view shows whenever infoList has no items, such as before any search or after
        // a search with no matches.
        adapter.setEmptyView(R.layout.view_empty_data);
        adapter.notifyDataSetChanged();
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void initBundle(Bundle bundle) {

    }

    @Override
    public void initLogic() {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @OnClick({R.id.tvCancel, R.id.tv_time_screen, R.id.llStart, R.id.llEnd, R.id.tvReset, R.id.tvConfirm, R.id.llCustomTime, R.id.view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                finish();
                break;
            case R.id.tv_time_screen:
                // Opens the custom date panel. Confirm or a tap on view closes it again.
                llCustomTime.setVisibility(View.VISIBLE);
                break;

            case R.id.llStart:
                showTimeDialog(1);
                break;
            case R.id.llEnd:
                showTimeDialog(2);
                break;
            case R.id.tvReset:
                // Reset clears both the labels and the DTO dates but sends no request. The cleared
                // range takes effect with the next confirm, search or refresh.
                tvStart.setText("");
                tvEnd.setText("");
                dto.setEndDate("");
                dto.setStartDate("");
                tvTimeScreen.setText("时间");
                break;
            case R.id.tvConfirm:
                // Confirm closes the panel and reloads from page 1 with the current dates. The
                // time label shows the start, a spaced hyphen, then the end.
                llCustomTime.setVisibility(View.GONE);
                mSwipeRefreshLayout.setRefreshing(true);
                page = 1;
                infoList.clear();
                tvTimeScreen.setText(dto.getStartDate() + " - " + dto.getEndDate());
                requestOrderList();
                break;
            case R.id.view:
                // view closes the panel without applying anything. llCustomTime is bound for
                // clicks but has no case, so taps on the panel itself do nothing here.
                llCustomTime.setVisibility(View.GONE);
                break;
        }
    }

    //时间弹窗  1:开始 2:结束
    private void showTimeDialog(final int type) {
        // Opens the picker in mode BETWEEN_TWO_GONS. The callback writes the chosen string into
        // both the label and the DTO, as the start date when type is 1 and as the end date for any
        // other value, then dismisses the dialog.
        new TimeSelectDialog.Builder()
                .setContext(this)
                .setSelectTimeEnum(TimeSelectDialog.SelectTimeEnum.BETWEEN_TWO_GONS)
                .setTitle("时间选择")
                .setYearMyClickListener(new TimeSelectDialog.OnYearClickListener() {//选择器回调监听
                    @Override
                    public void onModeTopGonText(String year, Dialog dialog) {
                        if (type == 1) {
                            tvStart.setText(year);
                            dto.setStartDate(year);
                        } else {
                            tvEnd.setText(year);
                            dto.setEndDate(year);
                        }
                        dialog.dismiss();
                    }
                }).build().show();
    }

    private void requestOrderList() {
        // dto is the only request data passed, so the page must be stored in it before the call.
        dto.setCurrentPage(page);

        ApiClient.requestJsonNetHandle(context,
                AppConfig.retailGetOrderList, "加载中...", dto, new ResultListener() {
                    @Override
                    public void onSuccess(String json, String msg) {
                        // The refresh spinner stops on every success, whether or not the body is
                        // empty.
                        mSwipeRefreshLayout.setRefreshing(false);
                        if (!EmptyUtils.isEmpty(json)) {
                            RetailOrderSearchResultInfo info = FastJsonUtil.getObject(json, RetailOrderSearchResultInfo.class);
                            if (info != null && info.getPageData() != null && info.getPageData().size() > 0) {
                                // Items are appended, so a new search depends on the caller having
                                // cleared infoList first.
                                infoList.addAll(info.getPageData());
                            }
                            if (info != null) {
                                // totalPage arrives as a string here and is parsed to an int.
                                maxPage = Integer.parseInt(info.getTotalPage());
                            }
                        }
                        // With totalPage "3", page 2 calls loadMoreComplete so the next scroll
                        // fetches page 3. Page 3 calls loadMoreEnd and hides the footer.
                        if (page >= maxPage) {
                            adapter.loadMoreEnd(true);
                        } else {
                            adapter.loadMoreComplete();
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Undoes the load-more increment so a retry asks for the same page; a
                        // failed page 3 leaves page at 2. Page 1 is never lowered.
                        if (page > 1) page--;
                        adapter.loadMoreEnd(true);
                        mSwipeRefreshLayout.setRefreshing(false);
                        adapter.notifyDataSetChanged();
                    }
                });
    }
}
