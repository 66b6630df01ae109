/*
 * Shows a paged list of evaluations with a per-star count summary, filtered by star level and an
 * optional date range. initBundle reads a flag and a title, initView creates the shared query DTO
 * and the list, and initLogic sends the first request. Every filter change (star popup, confirmed
 * dates, swipe refresh) goes through refreshInfos, which resets to page 1 and clears the list
 * before calling getEvalList; load-more instead increments the page. getEvalList picks an endpoint
 * from the user type and the flag, sends the DTO with the current page, appends the results, and
 * redraws the star bars only for page 1.
 */
package com.selnedex.Business.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import butterknife.BindView;
import butterknife.OnClick;

import com.selnedex.Business.R;
import com.selnedex.Business.adapter.EvalStarAndServiceAdapter;
import com.selnedex.Business.adapter.decoration.SpaceDecoration;
import com.selnedex.Business.base.BaseActivity;
import com.selnedex.Business.date.DatePickerDialogFragment;
import com.selnedex.Business.entity.EventCenter;
import com.selnedex.Business.entity.ItemSelectInfo;
import com.selnedex.Business.entity.SupEvalInfo;
import com.selnedex.Business.http.ApiClient;
import com.selnedex.Business.http.AppConfig;
import com.selnedex.Business.http.ResultListener;
import com.selnedex.Business.ui.popwindow.ItemSelectPopWindow;
import com.selnedex.Business.uploadVo.EvalQueryDTO;
import com.selnedex.Business.utils.DateUtils;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.DensityUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EvaluationStarListActivity extends BaseActivity {
    @BindView(R.id.pbStar1)
    ProgressBar pbStar1;
    @BindView(R.id.tvStar1Num)
    TextView tvStar1Num;
    @BindView(R.id.pbStar2)
    ProgressBar pbStar2;
    @BindView(R.id.tvStar2Num)
    TextView tvStar2Num;
    @BindView(R.id.pbStar3)
    ProgressBar pbStar3;
    @BindView(R.id.tvStar3Num)
    TextView tvStar3Num;
    @BindView(R.id.pbStar4)
    ProgressBar pbStar4;
    @BindView(R.id.tvStar4Num)
    TextView tvStar4Num;
    @BindView(R.id.pbStar5)
    ProgressBar pbStar5;
    @BindView(R.id.tvStar5Num)
    TextView tvStar5Num;
    @BindView(R.id.llDate)
    LinearLayout llDate;
    @BindView(R.id.llConditions)
    LinearLayout llConditions;
    @BindView(R.id.llStar)
    LinearLayout llStar;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tvStart)
    TextView tvStart;
    @BindView(R.id.tvEnd)
    TextView tvEnd;
    @BindView(R.id.llCustomTime)
    LinearLayout llCustomTime;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Wraps the `infos` list. The same list instance is changed in place by clear and addAll, and
     * the adapter is notified afterwards.
     */
    private EvalStarAndServiceAdapter batchNumAdapter;
    /**
     * Holds the filters (star, start and end date, page) across requests. It is created in
     * initView, so it must exist before any call to getEvalList.
     */
    private EvalQueryDTO dto;
    private List<SupEvalInfo.PagerBean.PageDataBean> infos;
    /**
     * One-based page number. It is incremented on load-more, reset to 1 on refresh, and rolled
     * back when a load-more fails.
     */
    private int page = 1;
    /**
     * Tells the shared date picker which field to fill. It must be set before showDateBuilder
     * because the picker listener is created once and reads this value only when a date is chosen.
     */
    private boolean start;
    /**
     * Picker results joined as year-month-day with no zero padding; an empty string means unset.
     * They stay local until confirmClick copies them into dto.
     */
    private String startDate = "", endDate = "";
    private ItemSelectPopWindow selectPopWindow;
    private List<ItemSelectInfo> itemSelectInfos;
    /**
     * The last parsed response; initUI reads its star summary.
     */
    private SupEvalInfo evalInfo;
    private String title;
    private DatePickerDialogFragment datePickerDialogFragment;
    /**
     * Stays -1 when no bundle is given. Any value other than SERVICE_FLAG selects a deliver
     * endpoint.
     */
    private int flag = -1;
    public static int DELIVER_FLAG = 1, SERVICE_FLAG = 2;

    @Override
    public void initBundle(Bundle bundle) {
        if (bundle != null) {
            // getInt returns 0 when the key is absent, and 0 also routes to a deliver endpoint.
            flag = bundle.getInt("flag");
            title = bundle.getString("title");
        }
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_evaluation_list);
    }

    @Override
    public void initView() {
        setTitle(title);
        // Must be created before initList wires the callbacks and before initLogic sends the first
        // request.
        dto = new EvalQueryDTO();
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshInfos();
            }
        });
        initList();
    }

    @Override
    public void initLogic() {
        getEvalList();
    }

    private void initList() {
        infos = new ArrayList<>();
        batchNumAdapter = new EvalStarAndServiceAdapter(infos);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        SpaceDecoration itemDecoration = new SpaceDecoration(DensityUtils.dip2px(context, 10));
        itemDecoration.setPaddingEdgeSide(false);
        itemDecoration.setPaddingStart(false);
        itemDecoration.setPaddingHeaderFooter(false);
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setAdapter(batchNumAdapter);
        batchNumAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request; onFailure undoes the increment if the
                // request fails.
                page++;
                getEvalList();
            }
        }, mRecyclerView);
        batchNumAdapter.bindToRecyclerView(mRecyclerView);
        // Shown whenever `infos` is empty, including right after refreshInfos clears it.
        batchNumAdapter.setEmptyView(R.layout.view_empty_data2);
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
    }

    // 2131296913: start date picker, 2131296882: end date picker
    @OnClick({2131296913, 2131296882, R.id.tvReset, R.id.tvConfirm, R.id.llStar, R.id.llDate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131296913:
                start = true;
                showDateBuilder();
                break;
            case 2131296882:
                start = false;
                showDateBuilder();
                break;
            case R.id.tvReset:
                resetDate();
                break;
            case R.id.tvConfirm:
                confirmClick();
                break;
            case R.id.llStar:
                // The star popup and the custom-time panel close each other, so only one is
                // visible at a time.
                if (llCustomTime.getVisibility() == View.VISIBLE)
                    llCustomTime.setVisibility(View.GONE);
                showItemSelectPopWindwo();
                break;
            case R.id.llDate:
                if (selectPopWindow != null && selectPopWindow.isShowing())
                    selectPopWindow.dismiss();
                llCustomTime.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * The popup and its options are built on the first open only. Later opens reuse them, so the
     * selection persists, and notifyUI refreshes the marks before the popup is shown.
     */
    private void showItemSelectPopWindwo() {
        if (selectPopWindow == null) {
            itemSelectInfos = new ArrayList<>();
            itemSelectInfos.add(new ItemSelectInfo("0", "全部", true));
            itemSelectInfos.add(new ItemSelectInfo("1", "一星", false));
            itemSelectInfos.add(new ItemSelectInfo("2", "二星", false));
            itemSelectInfos.add(new ItemSelectInfo("3", "三星", false));
            itemSelectInfos.add(new ItemSelectInfo("4", "四星", false));
            itemSelectInfos.add(new ItemSelectInfo("5", "五星", false));
            selectPopWindow = new ItemSelectPopWindow(context, itemSelectInfos);
            selectPopWindow.setOnItemClick(new ItemSelectPopWindow.OnItemClick() {
                @Override
                public void operateClick(int selectPosition) {
                    selectPopWindow.dismiss();
                    // At most one option is selected, so the loop clears the first other selected
                    // one and stops. Example: with "2" selected, tapping position 4 unselects item
                    // 2, selects item 4, and sets the star filter to "4".
                    for (int i = 0; i < itemSelectInfos.size(); i++) {
                        if (i != selectPosition && itemSelectInfos.get(i).isSelect()) {
                            itemSelectInfos.get(i).setSelect(false);
                            break;
                        }
                    }
                    itemSelectInfos.get(selectPosition).setSelect(true);
                    // Position 0 is the all-stars entry. It clears the star filter with an empty
                    // string instead of sending its id "0".
                    if (selectPosition == 0) {
                        dto.setStar("");
                    } else {
                        dto.setStar(itemSelectInfos.get(selectPosition).getId());
                    }
                    refreshInfos();
                }
            });
        }
        selectPopWindow.notifyUI();
        selectPopWindow.showAsDropDown(llConditions);
    }

    /**
     * Both dates empty clears the date filter. If only one is set, or start is after end, a toast
     * is shown and the panel stays open. Only a valid pair is copied into dto before reloading.
     */
    private void confirmClick() {
        if (empty(startDate) && empty(endDate)) {
            dto.setStartDate("");
            dto.setEndDate("");
        } else {
            if (empty(startDate) || empty(endDate)) {
                toastError("请选择时间");
                return;
            }
            if (DateUtils.whenGT(startDate, endDate)) {
                toastError("开始时间不能大于结束时间");
                return;
            }
            dto.setStartDate(startDate);
            dto.setEndDate(endDate);
        }
        llCustomTime.setVisibility(View.GONE);
        refreshInfos();
    }

    /**
     * Runs on the page-1 response. If the summary is null, the bars keep their previous values.
     */
    private void initUI() {
        if (evalInfo.getSupEvalStarVO() != null) {
            SupEvalInfo.SupEvalStarVOBean supEvalStarVOBean = evalInfo.getSupEvalStarVO();
            List<Integer> starNums = new ArrayList<>();
            starNums.add(supEvalStarVOBean.getStar1Num());
            starNums.add(supEvalStarVOBean.getStar2Num());
            starNums.add(supEvalStarVOBean.getStar3Num());
            starNums.add(supEvalStarVOBean.getStar4Num());
            starNums.add(supEvalStarVOBean.getStar5Num());
            tvStar1Num.setText(supEvalStarVOBean.getStar1Num() + "条");
            tvStar2Num.setText(supEvalStarVOBean.getStar2Num() + "条");
            tvStar3Num.setText(supEvalStarVOBean.getStar3Num() + "条");
            tvStar4Num.setText(supEvalStarVOBean.getStar4Num() + "条");
            tvStar5Num.setText(supEvalStarVOBean.getStar5Num() + "条");
            // the largest count is the common maximum of all bars
            Integer[] sortedNums = starNums.toArray(new Integer[0]);
            Arrays.sort(sortedNums);
            int maxNum = sortedNums[sortedNums.length - 1];
            pbStar1.setMax(maxNum);
            pbStar2.setMax(maxNum);
            pbStar3.setMax(maxNum);
            pbStar4.setMax(maxNum);
            pbStar5.setMax(maxNum);
            pbStar1.setProgress(starNums.get(0));
            pbStar2.setProgress(starNums.get(1));
            pbStar3.setProgress(starNums.get(2));
            pbStar4.setProgress(starNums.get(3));
            pbStar5.setProgress(starNums.get(4));
        }
    }

    /**
     * 显示选择框
     */
    private void showDateBuilder() {
        // Created once; the listener checks `start` each time a date is chosen.
        if (null == datePickerDialogFragment) {
            datePickerDialogFragment = new DatePickerDialogFragment();
            datePickerDialogFragment.setOnDateChooseListener(new DatePickerDialogFragment.OnDateChooseListener() {
                @Override
                public void onDateChoose(int year, int month, int day) {
                    if (start) {
                        startDate = year + "-" + month + "-" + day;
                        tvStart.setText(startDate);
                        return;
                    }
                    endDate = year + "-" + month + "-" + day;
                    tvEnd.setText(endDate);
                }
            });
        }
        // Preselects the previously picked date by splitting its stored string back into year,
        // month and day. Nothing is preselected while the field is empty.
        if (start) {
            if (!empty(startDate)) {
                String[] s = startDate.split("-");
                datePickerDialogFragment.setSelectedDate(Integer.parseInt(s[0]), Integer.parseInt(s[1]), Integer.parseInt(s[2]));
            }
        } else {
            if (!empty(endDate)) {
                String[] s = endDate.split("-");
                datePickerDialogFragment.setSelectedDate(Integer.parseInt(s[0]), Integer.parseInt(s[1]), Integer.parseInt(s[2]));
            }
        }
        datePickerDialogFragment.show(getFragmentManager(), "DatePickerDialogFragment");
    }

    /**
     * Clears only the local choices and their labels. Dates already in dto stay until confirmClick
     * runs.
     */
    private void resetDate() {
        startDate = "";
        endDate = "";
        tvStart.setText("请选择");
        tvEnd.setText("请选择");
    }

    private void refreshInfos() {
        // The list is cleared and the adapter notified before the request, so old rows vanish and
        // getEvalList sends page 1.
        page = 1;
        infos.clear();
        batchNumAdapter.notifyDataSetChanged();
        getEvalList();
    }

    private void getEvalList() {
        // The endpoint depends on the user type from userInfo and on flag. Either branch sets a
        // URL for both flag == SERVICE_FLAG and every other value.
        String url = "";
        if (userInfo.getModifyTimeParam().equals("FIRM_B2C_SUP")) {
            if (flag != SERVICE_FLAG)
                url = AppConfig.retailGetEvalDeliver;
            else if (flag == SERVICE_FLAG) {
                url = AppConfig.retailGetEvalService;
            }
        } else {
            if (flag != SERVICE_FLAG)
                url = AppConfig.getEvalDeliver;
            else if (flag == SERVICE_FLAG) {
                url = AppConfig.getEvalService;
            }
        }
        // Written on every call, so dto always carries the page being fetched.
        dto.setCurrentPage(page);
        ApiClient.requestJsonNetHandle(context, url, "加载中...", dto, new ResultListener() {
            @Override
            public void onSuccess(String data, String warning) {
                // Stays 0 when data is empty or has no pager, so the check below then ends
                // load-more.
                int total = 0;
                if (!empty(data)) {
                    evalInfo = FastJsonUtil.getObject(data, SupEvalInfo.class);
                    if (evalInfo != null && evalInfo.getPager() != null) {
                        // The total page count arrives as a string and is parsed to an int.
                        total = Integer.parseInt(evalInfo.getPager().getTotalPage());
                        if (evalInfo.getPager() != null && evalInfo.getPager().getPageData() != null && evalInfo.getPager().getPageData().size() > 0) {
                            infos.addAll(evalInfo.getPager().getPageData());
                        }
                        if (page == 1) {
                            initUI();
                        }
                    }
                }
                // Example: page 3 of 3 calls loadMoreEnd(true), while page 2 of 3 calls
                // loadMoreComplete so more can be requested.
                if (page >= total) {
                    batchNumAdapter.loadMoreEnd(true);
                } else {
                    batchNumAdapter.loadMoreComplete();
                }
                batchNumAdapter.notifyDataSetChanged();
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(String error) {
                // A failed first page leaves page at 1. Only a failed load-more rolls the page
                // back and shows the failure state.
                if (page > 1) {
                    page = page - 1;
                    batchNumAdapter.loadMoreFail();
                }
                batchNumAdapter.notifyDataSetChanged();
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open custom-time panel, and only leaves the screen when the panel
        // is hidden.
        if (llCustomTime.getVisibility() == View.VISIBLE) {
            llCustomTime.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }
}
