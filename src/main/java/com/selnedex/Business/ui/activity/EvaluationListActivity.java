/*
 * Shows a product-evaluation screen with a five-row star histogram at the top and a paged list of
 * BatchNumInfo rows below, both filled from one request. Star and date filters are written into
 * the shared EvalQueryDTO dto. Pull-to-refresh, load-more and every filter change end in
 * getGoodsEval, which posts dto with the current page. refreshInfos resets page to 1 and clears
 * infos before fetching, and only a page-1 response redraws the histogram through initUI. The
 * start flag records which date the single picker is filling, and startDate and endDate hold picks
 * until confirmClick copies them into dto.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selnedex.Business.R;
import com.selnedex.Business.adapter.EvalBatchNumAdapter;
import com.selnedex.Business.adapter.decoration.SpaceDecoration;
import com.selnedex.Business.base.BaseActivity;
import com.selnedex.Business.date.DatePickerDialogFragment;
import com.selnedex.Business.entity.BatchNumInfo;
import com.selnedex.Business.entity.EventCenter;
import com.selnedex.Business.entity.GoodsEvalInfo;
import com.selnedex.Business.entity.ItemSelectInfo;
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

/**
 * 商品评价
 */
public class EvaluationListActivity extends BaseActivity {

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
    private String title;
    /**
     * Last decoded response; initUI reads its star counts, so it must be assigned before initUI
     * runs.
     */
    private GoodsEvalInfo evalInfo;
    /**
     * Built on the first opening of the star pop window; id "0" is the all-stars entry and ids "1"
     * to "5" are sent as the star filter.
     */
    private List<ItemSelectInfo> itemSelectInfos;
    /**
     * Created lazily and reused for both the start and the end date.
     */
    private DatePickerDialogFragment datePickerDialogFragment;
    private ItemSelectPopWindow selectPopWindow;
    /**
     * Rows handed to batchNumAdapter at construction; later changes go through clear and addAll on
     * this same list, followed by notifyDataSetChanged.
     */
    private List<BatchNumInfo> infos;
    private EvalBatchNumAdapter batchNumAdapter;
    /**
     * 1-based page sent as currentPage; load-more raises it before fetching and a failed
     * later-page request lowers it again.
     */
    private int page = 1;
    /**
     * Reused for every request, so star and date filters stay in effect until changed.
     */
    private EvalQueryDTO dto;
    /**
     * True while the picker fills the start date, false for the end date; set in onViewClicked
     * before showDateBuilder.
     */
    private boolean start;
    /**
     * Picked but not yet applied dates, joined as year-month-day with no zero padding; empty means
     * not chosen.
     */
    private String startDate = "", endDate = "";

    @Override
    public void initBundle(Bundle bundle) {
        if (bundle != null) {
            // title stays null when the bundle lacks it.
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

        // Created before the refresh listener and the list are wired, since both paths reach
        // getGoodsEval, which writes into dto.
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
        // First load runs with page 1, so its response also draws the histogram.
        getGoodsEval();
    }

    private void initList() {
        infos = new ArrayList<>();
        batchNumAdapter = new EvalBatchNumAdapter(infos);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // 10 dp converted to pixels for the current screen density.
        SpaceDecoration decoration = new SpaceDecoration(DensityUtils.dip2px(context, 10));
        decoration.setPaddingEdgeSide(false);
        decoration.setPaddingStart(false);
        decoration.setPaddingHeaderFooter(false);
        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.setAdapter(batchNumAdapter);
        batchNumAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Page is advanced before the fetch; onFailure steps it back if the request fails.
                page++;
                getGoodsEval();
            }
        }, mRecyclerView);
        batchNumAdapter.bindToRecyclerView(mRecyclerView);
        // Shown while infos holds no rows, for example right after refreshInfos clears it.
        batchNumAdapter.setEmptyView(R.layout.view_empty_data2);
        batchNumAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    /**
     * 2131296913 opens the picker for the start date and 2131296882 for the end date.
     */
    @OnClick({R.id.llDate, 2131296913, 2131296882, R.id.tvReset, R.id.tvConfirm, R.id.llStar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llDate:
                // Only reveals the date panel; picked dates take effect when tvConfirm is pressed.
                llCustomTime.setVisibility(View.VISIBLE);
                break;
            case 2131296882:
                start = false;
                showDateBuilder();
                break;
            case 2131296913:
                start = true;
                showDateBuilder();
                break;
            case R.id.tvReset:
                resetDate();
                break;
            case R.id.tvConfirm:
                confirmClick();
                break;
            case R.id.llStar:
                //点击评分
                if (llCustomTime.getVisibility() == View.VISIBLE) {
                    llCustomTime.setVisibility(View.GONE);
                }
                showItemSelectPopWindow();
                break;
        }
    }

    /**
     * The pop window and its options are built once, so selection flags persist between openings;
     * notifyUI runs before each show to redraw them.
     */
    private void showItemSelectPopWindow() {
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
                public void operateClick(int pos) {
                    selectPopWindow.dismiss();

                    // At most one entry is marked at a time, so the loop clears the first other
                    // marked entry and stops.
                    for (int i = 0; i < itemSelectInfos.size(); i++) {
                        if (i != pos) {
                            if (itemSelectInfos.get(i).isSelect()) {
                                itemSelectInfos.get(i).setSelect(false);
                                break;
                            }
                        }
                    }

                    // Toggles rather than sets, so tapping the current choice leaves no entry
                    // marked; the filter below is applied either way.
                    itemSelectInfos.get(pos).setSelect(!itemSelectInfos.get(pos).isSelect());

                    // Position 0 sends an empty star; other positions send their id, e.g. position
                    // 3 sends "3".
                    if (pos == 0) {
                        dto.setStar("");
                    } else {
                        dto.setStar(itemSelectInfos.get(pos).getId());
                    }

                    // Reloads from page 1 with the new star filter.
                    refreshInfos();
                }
            });
        }
        selectPopWindow.notifyUI();
        selectPopWindow.showAsDropDown(llConditions);
    }

    /**
     * Both dates empty clears the range; only one set shows an error and keeps the panel open; a
     * start after the end, as judged by DateUtils.whenGT, is also rejected. Only a valid case
     * hides the panel and reloads.
     */
    private void confirmClick() {
        if (empty(startDate) && empty(endDate)) {
            dto.setStartDate("");
            dto.setEndDate("");
        } else {
            if (empty(startDate) || empty(endDate)) {
                toastError("请选择时间");
                return;
            } else {
                if (DateUtils.whenGT(startDate, endDate)) {
                    toastError("开始时间不能大于结束时间");
                    return;
                }

                dto.setStartDate(startDate);
                dto.setEndDate(endDate);
            }
        }

        llCustomTime.setVisibility(View.GONE);

        refreshInfos();
    }

    //初始化界面
    private void initUI() {
        // Without star stats the histogram keeps its previous values.
        if (evalInfo.getSupEvalStarVO() != null) {
            GoodsEvalInfo.SupEvalStarVOBean bean = evalInfo.getSupEvalStarVO();

            List<Integer> numList = new ArrayList<>();

            numList.add(bean.getStar1Num());
            numList.add(bean.getStar2Num());
            numList.add(bean.getStar3Num());
            numList.add(bean.getStar4Num());
            numList.add(bean.getStar5Num());

            tvStar1Num.setText(bean.getStar1Num() + "条");
            tvStar2Num.setText(bean.getStar2Num() + "条");
            tvStar3Num.setText(bean.getStar3Num() + "条");
            tvStar4Num.setText(bean.getStar4Num() + "条");
            tvStar5Num.setText(bean.getStar5Num() + "条");

            // 排序后的副本，取最大值作为进度条上限
            Integer[] sortedNums = numList.toArray(new Integer[0]);
            Arrays.sort(sortedNums);

            // Every bar shares the largest count as its maximum, so the busiest star fills its
            // bar; counts 2, 0, 5, 3, 10 give a maximum of 10 and the three-star bar shows half.
            pbStar1.setMax(sortedNums[sortedNums.length - 1]);
            pbStar2.setMax(sortedNums[sortedNums.length - 1]);
            pbStar3.setMax(sortedNums[sortedNums.length - 1]);
            pbStar4.setMax(sortedNums[sortedNums.length - 1]);
            pbStar5.setMax(sortedNums[sortedNums.length - 1]);

            // numList keeps star order, so indexes 0 to 4 map to stars one to five regardless of
            // the sorted copy.
            pbStar1.setProgress(numList.get(0));
            pbStar2.setProgress(numList.get(1));
            pbStar3.setProgress(numList.get(2));
            pbStar4.setProgress(numList.get(3));
            pbStar5.setProgress(numList.get(4));
        }
    }

    /**
     * The listener is registered once and reads start at choose time, which lets one fragment
     * serve both fields.
     */
    private void showDateBuilder() {
        if (null == datePickerDialogFragment) {
            datePickerDialogFragment = new DatePickerDialogFragment();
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

        // A previous pick is split on "-" and passed back so the picker opens on it.
        if (start) {
            if (!empty(startDate)) {
                String[] highStr = startDate.split("-");
                datePickerDialogFragment.setSelectedDate(Integer.parseInt(highStr[0]), Integer.parseInt(highStr[1]), Integer.parseInt(highStr[2]));
            }
        } else {
            if (!empty(endDate)) {
                String[] lowStr = endDate.split("-");
                datePickerDialogFragment.setSelectedDate(Integer.parseInt(lowStr[0]), Integer.parseInt(lowStr[1]), Integer.parseInt(lowStr[2]));
            }
        }

        datePickerDialogFragment.show(getFragmentManager(), "DatePickerDialogFragment");
    }

    /**
     * Clears only the local picks and labels; dto keeps its old range until confirm, which then
     * clears it because both dates are empty.
     */
    private void resetDate() {
        startDate = "";
        endDate = "";
        tvStart.setText("请选择");
        tvEnd.setText("请选择");
    }

    //刷新数据
    private void refreshInfos() {
        // Page reset, rows cleared and the adapter notified so the list empties at once, before
        // the new request returns.
        page = 1;
        infos.clear();
        batchNumAdapter.notifyDataSetChanged();

        getGoodsEval();
    }

    //获取商品评价
    private void getGoodsEval() {
        dto.setCurrentPage(page);
        // The endpoint depends on the user's modify time param: "FIRM_B2C_SUP" uses the retail
        // evaluation URL, any other value the general one.
        String url = userInfo.getModifyTimeParam().equals("FIRM_B2C_SUP") ? AppConfig.retailGetEvalGoods : AppConfig.getEvalGoods;

        ApiClient.requestJsonNetHandle(context, url, "加载中...", dto, new ResultListener() {
            @Override
            public void onSuccess(String json, String msg) {
                // Stays 0 when json is empty or has no pager, so the check below ends load-more.
                int totalPage = 0;
                if (!empty(json)) {
                    evalInfo = FastJsonUtil.getObject(json, GoodsEvalInfo.class);
                    if (evalInfo != null && evalInfo.getPager() != null) {
                        // The total page count arrives as a string and is parsed here.
                        totalPage = Integer.parseInt(evalInfo.getPager().getTotalPage());
                        if (evalInfo.getPager() != null && evalInfo.getPager().getPageData() != null) {
                            if (evalInfo.getPager().getPageData().size() > 0) {
                                infos.addAll(evalInfo.getPager().getPageData());
                            }
                        }

                        // Only the first page redraws the histogram; load-more pages leave it as
                        // it is.
                        if (page == 1) {
                            initUI();
                        }
                    }
                }

                // On page 2 of 2 load-more is ended; on page 1 of 3 it is marked complete so the
                // next scroll asks for page 2.
                if (page >= totalPage) {
                    batchNumAdapter.loadMoreEnd(true);
                } else {
                    batchNumAdapter.loadMoreComplete();
                }

                // Runs on every success path so the list and the refresh spinner always settle.
                batchNumAdapter.notifyDataSetChanged();
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(String msg) {
                // A failed later page restores page so a retry asks for the same page; a failed
                // first page leaves page at 1.
                if (page > 1) {
                    page--;
                    batchNumAdapter.loadMoreFail();
                }

                batchNumAdapter.notifyDataSetChanged();
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open date panel and leaves the screen only on the next press.
        if (llCustomTime.getVisibility() == View.VISIBLE) {
            llCustomTime.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * No events are handled here.
     */
    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }
}
