/*
 * Searches orders by order number and an optional start/end time range, showing the paged results
 * in a pull-to-refresh list. It uses the wholesaler or the retail order-list endpoint depending on
 * ROLE_FLAG. Typing a search, pulling to refresh, confirming the range and scrolling to the end
 * all update the shared page counter and OrderSearchDTO before calling requestOrderList. Its
 * success callback appends the returned OrderInfo items to infoList, stores the page total and
 * switches load-more on or off; its failure callback steps the page back. initView creates dto,
 * infoList and adapter, so it must run before any of these paths.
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
import com.selnedex.Business.adapter.OrderAdapter;
import com.selnedex.Business.adapter.decoration.SpaceDecoration;
import com.selnedex.Business.base.BaseActivity;
import com.selnedex.Business.entity.EventCenter;
import com.selnedex.Business.entity.OrderInfo;
import com.selnedex.Business.entity.OrderSearchResultInfo;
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

public class SearchActivity extends BaseActivity {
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
     * Page to request, counted from 1. Fresh searches set it to 1 and load-more raises it by one.
     */
    private int page = 1;
    /**
     * Page total from the latest response; it stays 0 until a response supplies one.
     */
    private int maxPage;
    private OrderAdapter adapter;
    /**
     * The code only clears and appends to this one instance and then notifies the adapter it was
     * given to.
     */
    private List<OrderInfo> infoList;
    /**
     * Search filters and current page sent with each request. Values stay set until overwritten or
     * reset.
     */
    private OrderSearchDTO dto;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_search);
    }

    @Override
    public void initView() {
        dto = new OrderSearchDTO();
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The typed order number is used only when empty(v) is false; otherwise an empty
                // one is sent, so an earlier number does not stick.
                if (!empty(v)) {
                    dto.setOrderNo(etInput.getText().toString());
                } else {
                    dto.setOrderNo("");
                }
                // IME actions pass a null event, while a hardware Enter key fires twice, down then
                // up. Reacting only to null or ACTION_UP runs one search per press.
                if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                    page = 1;
                    infoList.clear();
                    adapter.notifyDataSetChanged();
                    requestOrderList();
                }
                return true;
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 with an emptied list, ending load-more so no extra
                // page is appended before the first page returns.
                page = 1;
                infoList.clear();
                adapter.notifyDataSetChanged();
                adapter.loadMoreEnd(true);
                requestOrderList();
            }
        });
        mSwipeRefreshLayout.setRefreshing(true);
        infoList = new ArrayList<>();
        adapter = new OrderAdapter(infoList, 0);
        adapter.openLoadAnimation();
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more requests the next page: with pages 1 and 2 shown, it asks for page 3.
                page++;
                requestOrderList();
            }
        }, mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new SpaceDecoration(DensityUtils.dip2px(context, 10)));
        mRecyclerView.setAdapter(adapter);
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

    /**
     * llCustomTime is not among these ids, so only tapping view or confirming closes the panel.
     */
    @OnClick({R.id.tvCancel, R.id.tv_time_screen, R.id.llStart, R.id.llEnd, R.id.tvReset, R.id.tvConfirm, R.id.view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                finish();
                break;
            case R.id.tv_time_screen:
                llCustomTime.setVisibility(View.VISIBLE);
                break;

            case R.id.llStart:
                showTimeDialog(1);
                break;
            case R.id.llEnd:
                showTimeDialog(2);
                break;
            case R.id.tvReset:
                // Reset empties the labels and the DTO start and end times without requesting. The
                // change applies on the next confirm, search or refresh.
                tvStart.setText("");
                tvEnd.setText("");
                dto.setEndTime("");
                dto.setStartTime("");
                tvTimeScreen.setText("时间");
                break;
            case R.id.tvConfirm:
                // Confirm hides the panel and reloads from page 1, labelling the time button with
                // the start and end joined by " - ".
                llCustomTime.setVisibility(View.GONE);
                mSwipeRefreshLayout.setRefreshing(true);
                page = 1;
                infoList.clear();
                tvTimeScreen.setText(dto.getStartTime() + " - " + dto.getEndTime());
                requestOrderList();
                break;
            case R.id.view:
                llCustomTime.setVisibility(View.GONE);
                break;
        }
    }

    //时间弹窗  1:开始 2:结束
    private void showTimeDialog(final int i) {
        // The picker's callback stores its chosen string in both a label and the DTO, as the start
        // time when i is 1 and as the end time otherwise, then closes the dialog.
        new TimeSelectDialog.Builder()
                .setContext(this)
                .setSelectTimeEnum(TimeSelectDialog.SelectTimeEnum.BETWEEN_TWO_GONS)
                .setTitle("时间选择")
                .setYearMyClickListener(new TimeSelectDialog.OnYearClickListener() {//选择器回调监听
                    @Override
                    public void onModeTopGonText(String year, Dialog dialog) {
                        if (i == 1) {
                            tvStart.setText(year);
                            dto.setStartTime(year);
                        } else {
                            tvEnd.setText(year);
                            dto.setEndTime(year);
                        }
                        dialog.dismiss();
                    }
                }).build().show();
    }

    private void requestOrderList() {
        // dto is the only request data passed, so the page number must be put into it before the
        // call.
        dto.setCurrentPage(page);

        // ROLE_FLAG picks the endpoint: getOrderList when it equals ROLE_WHOLESALERS,
        // retailGetOrderList for any other value.
        ApiClient.requestJsonNetHandle(context,
                ROLE_FLAG == ROLE_WHOLESALERS ?
                        AppConfig.getOrderList : AppConfig.retailGetOrderList, "加载中...", dto, new ResultListener() {
                    @Override
                    public void onSuccess(String json, String msg) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        if (!EmptyUtils.isEmpty(json)) {
                            OrderSearchResultInfo info = FastJsonUtil.getObject(json, OrderSearchResultInfo.class);
                            if (info != null && info.getPageData() != null && info.getPageData().size() > 0) {
                                // Results are appended, relying on callers to have cleared
                                // infoList when starting a new search.
                                infoList.addAll(info.getPageData());
                            }
                            if (info != null) {
                                // totalPage is already an int here, so no parsing is needed.
                                maxPage = info.getTotalPage();
                            }
                        }
                        // With maxPage 4, page 4 calls loadMoreEnd and hides the footer, while
                        // page 3 calls loadMoreComplete so scrolling can fetch page 4. An empty
                        // body leaves maxPage unchanged, so an empty first response (maxPage 0)
                        // also ends load-more.
                        if (page >= maxPage) {
                            adapter.loadMoreEnd(true);
                        } else {
                            adapter.loadMoreComplete();
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Steps back the load-more increment so the next attempt repeats the
                        // failed page. Page 1 stays at 1.
                        if (page > 1) page--;
                        adapter.loadMoreEnd(true);
                        mSwipeRefreshLayout.setRefreshing(false);
                        adapter.notifyDataSetChanged();
                    }
                });
    }
}
