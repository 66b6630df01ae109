/*
 * Shows a paged, filterable list of coupons and lets the user pause or resume claiming for a
 * coupon. The bundle's flag and the user's getModifyTimeParam value choose which of four list
 * endpoints is queried and which state request a confirm sends. One CouponDTO holds the filter
 * (state, claim-date range, use-date range) and the page number. The header taps, the state
 * drop-down and the date panel write into it; each reload sets the page back to 1, clears the
 * shared list and calls getCouponList, whose responses append rows. Events from elsewhere in the
 * app trigger the same reload, and the back key first closes an open date panel.
 */
package com.selnedex.Business.ui.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selnedex.Business.R;
import com.selnedex.Business.adapter.CouponAdapter;
import com.selnedex.Business.adapter.decoration.SpaceDecoration;
import com.selnedex.Business.base.BaseFragment;
import com.selnedex.Business.base.MyApplication;
import com.selnedex.Business.date.DatePickerDialogFragment;
import com.selnedex.Business.entity.CouponInfo;
import com.selnedex.Business.entity.CouponListInfo;
import com.selnedex.Business.entity.EventCenter;
import com.selnedex.Business.entity.ItemSelectInfo;
import com.selnedex.Business.entity.UserInfo;
import com.selnedex.Business.http.ApiClient;
import com.selnedex.Business.http.AppConfig;
import com.selnedex.Business.http.EventCode;
import com.selnedex.Business.http.ResultListener;
import com.selnedex.Business.ui.dialog.PromptDialog;
import com.selnedex.Business.ui.popwindow.ItemSelectPopWindow;
import com.selnedex.Business.uploadVo.CouponDTO;
import com.selnedex.Business.uploadVo.RetailCouponStateDTO;
import com.selnedex.Business.utils.DateUtils;
import com.selnedex.Business.utils.PopShowUtils;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.DensityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponListFragment extends BaseFragment {
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    Unbinder unbinder;
    private CouponAdapter adapter;
    /**
     * Read from the "flag" bundle key; 0 selects the store/whole coupon endpoints and type "1",
     * and any other value, including the default -1 when no bundle arrives, selects the
     * goods/single endpoints and type "2".
     */
    private int flag = -1;
    /**
     * The one request object reused for every list call, so a filter set earlier (state or a date
     * range) stays in force until it is changed or cleared.
     */
    private CouponDTO dto;

    /**
     * 1-based page index; load-more increments it before requesting, and a failed load-more
     * decrements it again.
     */
    private int page = 1;

    /**
     * The same list instance is handed to the adapter, so rows are changed by clearing or
     * appending here and then calling notifyDataSetChanged.
     */
    private List<CouponInfo> infoList;
    private PromptDialog promptDialog;
    /**
     * Index into infoList of the row whose stop/open button was tapped; the dialog and both state
     * requests read it at confirm and response time.
     */
    private int selPos;
    @BindView(R.id.llTop)
    LinearLayout llTop;
    @BindView(R.id.tvReceiveDate)
    TextView tvReceiveDate;
    @BindView(R.id.ivReceiveDate)
    ImageView ivReceiveDate;
    @BindView(R.id.llReceiveDate)
    LinearLayout llReceiveDate;
    @BindView(R.id.tvUseDate)
    TextView tvUseDate;
    @BindView(R.id.ivUserDate)
    ImageView ivUserDate;
    @BindView(R.id.llUseDate)
    LinearLayout llUseDate;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.ivState)
    ImageView ivState;
    @BindView(R.id.llState)
    LinearLayout llState;
    @BindView(R.id.llCustomTime)
    LinearLayout llCustomTime;
    @BindView(R.id.tvStart)
    TextView tvStart;
    @BindView(R.id.tvEnd)
    TextView tvEnd;
    private ItemSelectPopWindow selectPopWindow;
    private DatePickerDialogFragment datePickerDialogFragment;
    private List<ItemSelectInfo> itemSelectInfos;
    /**
     * Index of the currently selected state option; it starts at 0, matching the "全部" (all) option
     * that is built pre-selected.
     */
    private int statePos;
    private boolean useStart; //点击的是否是开始时间
    /**
     * Same meaning as useStart but for the claim-date range; both are set together because the one
     * start/end pair of rows serves whichever range receive selects.
     */
    private boolean receiveStart;
    /**
     * Dates are kept as year-month-day joined by hyphens without zero padding; an empty string
     * means that end of the range is unset.
     */
    private String useStartDate = "";
    private String useEndDate = "";
    private String receiveStartDate = "";
    private String receiveEndDate = "";
    private boolean receive; //true:领取日期；false:使用日期

    private UserInfo userInfo;

    @Override
    public void initBundle(Bundle bundle) {
        if (null != bundle) {
            flag = bundle.getInt("flag");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon_list;
    }

    @Override
    public void initView() {
        // The initial state filter matches what choosing "全部" (all) later sends: an empty state
        // for FIRM_B2C_SUP users and the option id "0" otherwise.
        dto = new CouponDTO();
        userInfo = MyApplication.getInstance().getUserInfo();
        if (userInfo.getModifyTimeParam().equals("FIRM_B2C_SUP")) {
            dto.setState("");
        } else {
            dto.setState("0");
        }

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                resetSearch();
            }
        });

        // The spinner is switched on and then off within this method; during the first load, only
        // the request's own "加载中..." (loading) indicator is shown.
        mSwipeRefreshLayout.setRefreshing(true);
        infoList = new ArrayList<>();
        adapter = new CouponAdapter(infoList, flag);
        adapter.setOperateClick(new CouponAdapter.OperateClick() {
            @Override
            public void stopCouponClick(int position) {
                selPos = position;
                showPromptDialog();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        adapter.openLoadAnimation();
        // Passing mRecyclerView lets the adapter fire this when the list is scrolled to its end;
        // getCouponList later reports end, complete or fail to stop or re-arm it.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                getCouponList();
            }
        }, mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new SpaceDecoration(DensityUtils.dip2px(context, 10)));
        mRecyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.view_empty_data);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void initLogic() {
        getCouponList();
    }


    @Override
    protected void onEventComing(EventCenter center) {
        // Both add-coupon events use resetSearch, which leaves the header colours as they are. The
        // refresh and wholesale-add events use refreshInfos, which also resets them. Either way,
        // the list reloads from page 1 with the current filter.
        if (center.getEventCode() == EventCode.RETAIL_ADD_COUPON_SUCCESS) {
            resetSearch();
        } else if (center.getEventCode() == EventCode.RETAIL_ADD_GOOD_COUPON_SUCCESS) {
            resetSearch();
        } else if (center.getEventCode() == EventCode.DATA_REFRESH) {
            refreshInfos();
        } else if (center.getEventCode() == EventCode.WHOL_ADD_COUPON_SUCCESS) {
            refreshInfos();
        }
    }

    /**
     * Unlike refreshInfos, this does not reset the header colours; rows are redrawn when the
     * response arrives.
     */
    private void resetSearch() {
        page = 1;
        infoList.clear();
        adapter.notifyDataSetChanged();
        getCouponList();
    }

    /**
     * 确认按钮被点击
     */
    private void refreshDate() {
        // Only the range picked by the last header tap (receive) is validated and copied into dto;
        // the other range keeps whatever dto already holds.
        if (receive) {
            //领取日期
            if (isEmpty(receiveStartDate) && isEmpty(receiveEndDate)) {
                dto.setReceiveStartDate("");
                dto.setReceiveEndDate("");
            } else {
                // On any rejected range the method returns early, leaving the panel open and dto
                // unchanged so the user can correct it.
                if (isEmpty(receiveStartDate) || isEmpty(receiveEndDate)) {
                    toastError("请选择时间");
                    return;
                } else {
                    // String equality works here because both dates are built the same unpadded
                    // way, so the same picked day yields the same text.
                    if (receiveStartDate.equals(receiveEndDate)) {
                        toastError("开始时间不能等于结束时间");
                        return;
                    }

                    if (DateUtils.whenGT(receiveStartDate, receiveEndDate)) {
                        toastError("开始时间不能大于结束时间");
                        return;
                    }
                }

                if (!isEmpty(receiveStartDate) && !isEmpty(receiveEndDate)) {
                    dto.setReceiveStartDate(receiveStartDate);
                    dto.setReceiveEndDate(receiveEndDate);
                }
            }
        } else {
            //使用日期
            if (isEmpty(useStartDate) && isEmpty(useEndDate)) {
                dto.setUseStartDate("");
                dto.setUseEndDate("");
            } else {
                if (isEmpty(useStartDate) || isEmpty(useEndDate)) {
                    toastError("请选择时间");
                    return;
                } else {
                    if (useStartDate.equals(useEndDate)) {
                        toastError("开始时间不能等于结束时间");
                        return;
                    }

                    if (DateUtils.whenGT(useStartDate, useEndDate)) {
                        toastError("开始时间不能大于结束时间");
                        return;
                    }
                }

                if (!isEmpty(useStartDate) && !isEmpty(useEndDate)) {
                    dto.setUseStartDate(useStartDate);
                    dto.setUseEndDate(useEndDate);
                }
            }
        }

        // Reaching here means the range was cleared or accepted; the panel closes and the list
        // reloads from page 1.
        llCustomTime.setVisibility(View.GONE);
        refreshInfos();
    }

    private void showPromptDialog() {
        // The dialog and its listener are built once. The listener reads selPos and the row's
        // state only when Confirm is pressed, so the values current at that moment decide the
        // action.
        if (null == promptDialog) {
            promptDialog = new PromptDialog(context);
            promptDialog.setClickListener(new PromptDialog.OnDialogClickListener() {
                @Override
                public void OnCancelListener() {
                }

                @Override
                public void OnConfirmClick(int position) {
                    promptDialog.dismiss();
                    // For FIRM_B2C_SUP users the new state is sent directly: a row in state "1" is
                    // asked to become "2" and vice versa. Other users go through the stop/recovery
                    // endpoints.
                    if (userInfo.getModifyTimeParam().equals("FIRM_B2C_SUP")) {
                        if (infoList.get(selPos).getState().equals("1")) {
                            retailEditShopCouponState("2");
                        } else if (infoList.get(selPos).getState().equals("2")) {
                            retailEditShopCouponState("1");
                        }
                    } else {
                        requestStopCoupon();
                    }
                }
            });
        }

        // Prompt text follows the row's current state: "1" asks whether to stop claiming, "2"
        // whether to enable it. Any other state leaves the text from the previous showing.
        if (infoList.get(selPos).getState().equals("1")) {
            promptDialog.setPrompt("是否终止该优惠券的领取");
        } else if (infoList.get(selPos).getState().equals("2")) {
            promptDialog.setPrompt("是否开启该优惠券的领取");
        }

        promptDialog.show();
    }

    private void getCouponList() {
        String url = "";
        // Four endpoints: FIRM_B2C_SUP users get the retail store or goods list, others the whole
        // or single list, with flag == 0 picking the first of each pair.
        if (MyApplication.getInstance().getUserInfo().getModifyTimeParam().equals("FIRM_B2C_SUP")) {
            url = flag == 0 ? AppConfig.retailGetCouponsStoreList : AppConfig.retailGetCouponsGoodsList;
        } else {
            url = flag == 0 ? AppConfig.getCouponsWholeList : AppConfig.getCouponsSingleList;
        }

        dto.setType(flag == 0 ? "1" : "2");
        dto.setCurrentPage(page);
        ApiClient.requestJsonNetHandle(context, url, "加载中...", dto, new ResultListener() {
            @Override
            public void onSuccess(String json, String msg) {
                int totalPage = 0;
                // An empty or unparsable response leaves totalPage at 0, so the page >= totalPage
                // test below ends load-more instead of requesting again.
                if (!isEmpty(json)) {
                    CouponListInfo listInfo = FastJsonUtil.getObject(json, CouponListInfo.class);
                    if (null != listInfo) {
                        totalPage = listInfo.getTotalPage();
                        if (null != listInfo.getPageData() && listInfo.getPageData().size() > 0) {
                            infoList.addAll(listInfo.getPageData());
                        }
                    }
                }

                // Example: with totalPage 3, page 2 calls loadMoreComplete so scrolling can fetch
                // page 3, and page 3 calls loadMoreEnd so no further request is made.
                if (page >= totalPage) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                adapter.notifyDataSetChanged();
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(String msg) {
                // Stepping page back means the next load-more asks for the same page again. A
                // failing first page has no load-more to mark failed, so only the toast and
                // spinner reset apply.
                if (page > 1) {
                    page--;
                    adapter.loadMoreFail();
                }
                toastError(msg);
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void requestStopCoupon() {
        String url = "";
        // State "1" calls the stop endpoint and state "2" the recovery endpoint; the row's
        // couponId is the only parameter.
        if (infoList.get(selPos).getState().equals("1")) {
            url = AppConfig.requestStopCoupon;
        } else if (infoList.get(selPos).getState().equals("2")) {
            url = AppConfig.requestRecoveryCoupon;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("couponId", infoList.get(selPos).getCashCouponId());
        ApiClient.requestPostNetHandle(context, url, "终止中...", params, new ResultListener() {
            @Override
            public void onSuccess(String json, String msg) {
                // The row still holds its old state here, because infoList is only rebuilt by the
                // resetSearch that follows. That old state picks the "终止成功" (stopped) or "恢复成功"
                // (restored) message.
                if (infoList.get(selPos).getState().equals("1")) {
                    toast("终止成功");
                } else if (infoList.get(selPos).getState().equals("2")) {
                    toast("恢复成功");
                }
                resetSearch();
            }

            @Override
            public void onFailure(String msg) {
                toastError(msg);
            }
        });
    }

    /**
     * state is the target state, "2" to stop claiming and "1" to reopen it; it sets both the
     * loading text and the success toast.
     */
    private void retailEditShopCouponState(String state) {
        // This local dto shadows the list filter field, so the filter is not touched by a state
        // change.
        RetailCouponStateDTO dto = new RetailCouponStateDTO();
        dto.setCouponsId(infoList.get(selPos).getCashCouponId());
        dto.setState(state);
        ApiClient.requestJsonNetHandle(context, AppConfig.retailEditShopCouponState, state.equals("2") ? "终止中..." : "开启中...", dto, new ResultListener() {
            @Override
            public void onSuccess(String json, String msg) {
                if (state.equals("2")) {
                    toast("终止成功");
                } else if (state.equals("1")) {
                    toast("开启成功");
                }
                resetSearch();
            }

            @Override
            public void onFailure(String msg) {
                toastError(msg);
            }
        });
    }

    @OnClick({R.id.llReceiveDate, R.id.llUseDate, R.id.llState, R.id.view, R.id.llUseStart, R.id.llUseEnd, R.id.tvSure, R.id.tvReset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // A tap on R.id.view outside the panel closes the date panel and returns all headers
            // to their unselected colours.
            case R.id.view:  //点击任意地方，底部弹出框消失
                llCustomTime.setVisibility(View.GONE);
                resetUI();
                break;
            case R.id.llReceiveDate:
                // resetUI runs first so only the tapped header is highlighted. initDate must
                // follow the receive assignment because it reads that flag to fill the start and
                // end rows.
                resetUI();
                tvReceiveDate.setTextColor(getResources().getColor(R.color.colorTheme));
                ivReceiveDate.setBackground(getResources().getDrawable(R.mipmap.img_to_top_line_blue));
                receive = true;
                initDate();
                llCustomTime.setVisibility(View.VISIBLE);
                break;
            case R.id.llUseDate:
                resetUI();
                tvUseDate.setTextColor(getResources().getColor(R.color.colorTheme));
                ivUserDate.setBackground(getResources().getDrawable(R.mipmap.img_to_top_line_blue));
                receive = false;
                initDate();
                llCustomTime.setVisibility(View.VISIBLE);
                break;
            case R.id.llState:  //优惠卷状态
                resetUI();
                // The date panel and the state drop-down are not shown together, so an open panel
                // is closed before the pop-up appears.
                if (llCustomTime.getVisibility() == View.VISIBLE) {
                    llCustomTime.setVisibility(View.GONE);
                }
                showStateSelectPop();
                break;
            case R.id.llUseStart:  //开始时间
                useStart = true;
                receiveStart = true;
                showDateDialog();
                break;
            case R.id.llUseEnd: //结束时间
                useStart = false;
                receiveStart = false;
                showDateDialog();
                break;
            case R.id.tvSure: //确定按钮
                // Confirm validates the active range and, if accepted, reloads. Reset only clears
                // the local date strings, and dto changes when Confirm is pressed afterwards.
                refreshDate();
                break;
            case R.id.tvReset: //重置按钮
                resetDate();
                break;
        }
    }

    /**
     * 显示优惠卷状态选择下拉框
     */
    private void showStateSelectPop() {
        // The state header stays highlighted while the pop-up is open; the dismiss listener below
        // restores its colour and arrow.
        tvState.setTextColor(getResources().getColor(R.color.colorTheme));
        ivState.setBackground(getResources().getDrawable(R.mipmap.img_to_top_line_blue));
        // The four options (all, claimable, paused, expired) and their listeners are built once
        // and reused, so the selection flags persist between showings.
        if (null == selectPopWindow) {
            itemSelectInfos = new ArrayList<>();
            itemSelectInfos.add(new ItemSelectInfo("0", "全部", true));
            itemSelectInfos.add(new ItemSelectInfo("1", "可领取", false));
            itemSelectInfos.add(new ItemSelectInfo("2", "暂停领取", false));
            itemSelectInfos.add(new ItemSelectInfo("3", "已过期", false));
            selectPopWindow = new ItemSelectPopWindow(context, itemSelectInfos);
            selectPopWindow.setOnItemClick(new ItemSelectPopWindow.OnItemClick() {
                @Override
                public void operateClick(int position) {
                    tvState.setText(itemSelectInfos.get(position).getTitle());
                    selectPopWindow.dismiss();
                    // Clears the previous choice's flag, then flips the tapped one. Tapping the
                    // already-selected option again therefore flips its own flag rather than just
                    // keeping it set.
                    if (statePos != -1 && statePos != position) {
                        itemSelectInfos.get(statePos).setSelect(false);
                    }
                    itemSelectInfos.get(position).setSelect(!itemSelectInfos.get(position).isSelect());
                    statePos = position;
                    // Option 0 sends an empty state for FIRM_B2C_SUP users and its id "0" for
                    // others; other options send their id ("1", "2" or "3") for every user.
                    if (position == 0) {
                        if (userInfo.getModifyTimeParam().equals("FIRM_B2C_SUP")) {
                            dto.setState("");
                        } else {
                            dto.setState(itemSelectInfos.get(position).getId());
                        }
                    } else {
                        dto.setState(itemSelectInfos.get(position).getId());
                    }
                    refreshInfos();
                }
            });
            selectPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    tvState.setTextColor(getResources().getColor(R.color.black_deep));
                    ivState.setBackground(getResources().getDrawable(R.mipmap.img_to_bottom_black));
                }
            });
        }
        // notifyUI is called on every showing so the pop-up reflects the select flags changed by
        // the last choice.
        selectPopWindow.notifyUI();
        PopShowUtils.showAsDropDown(selectPopWindow, llTop);
    }

    private void refreshInfos() {
        // Same reload as resetSearch, but it also returns the header labels and arrows to the
        // unselected look.
        resetUI();
        page = 1;
        infoList.clear();
        adapter.notifyDataSetChanged();
        getCouponList();
    }

    /**
     * 显示时间选择器
     */
    private void showDateDialog() {
        // The picker and its listener are created once. The listener reads receive, receiveStart
        // and useStart when a date is chosen, so those flags must be set before show is called.
        if (null == datePickerDialogFragment) {
            datePickerDialogFragment = new DatePickerDialogFragment();
            datePickerDialogFragment.setOnDateChooseListener(new DatePickerDialogFragment.OnDateChooseListener() {
                @Override
                public void onDateChoose(int year, int month, int day) {
                    if (receive) {
                        if (receiveStart) {
                            receiveStartDate = year + "-" + month + "-" + day;
                            tvStart.setText(receiveStartDate);
                        } else {
                            receiveEndDate = year + "-" + month + "-" + day;
                            tvEnd.setText(receiveEndDate);
                        }
                    } else {
                        if (useStart) {
                            useStartDate = year + "-" + month + "-" + day;
                            tvStart.setText(useStartDate);
                        } else {
                            useEndDate = year + "-" + month + "-" + day;
                            tvEnd.setText(useEndDate);
                        }
                    }
                }
            });
        }

        // A stored date is split on "-" and parsed back into year, month and day, relying on the
        // three-part format written by the listener above, to preselect it in the picker. An unset
        // date shows an empty row.
        if (receive) {
            if (receiveStart) {
                if (!isEmpty(receiveStartDate)) {
                    String[] split = receiveStartDate.split("-");
                    datePickerDialogFragment.setSelectedDate(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]));
                    tvStart.setText(receiveStartDate);
                } else {
                    tvStart.setText("");
                }
            } else {
                if (!isEmpty(receiveEndDate)) {
                    String[] split = receiveEndDate.split("-");
                    datePickerDialogFragment.setSelectedDate(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]));
                    tvEnd.setText(receiveEndDate);
                } else {
                    tvEnd.setText("");
                }
            }
        } else {
            if (useStart) {
                if (!isEmpty(useStartDate)) {
                    String[] split = useStartDate.split("-");
                    datePickerDialogFragment.setSelectedDate(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]));
                    tvStart.setText(useStartDate);
                } else {
                    tvStart.setText("");
                }
            } else {
                if (!isEmpty(useEndDate)) {
                    String[] split = useEndDate.split("-");
                    datePickerDialogFragment.setSelectedDate(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]));
                    tvEnd.setText(useEndDate);
                } else {
                    tvEnd.setText("");
                }
            }
        }

        // The cast requires the fragment's context to be an AppCompatActivity; the picker is shown
        // through that activity's framework FragmentManager.
        datePickerDialogFragment.show(((AppCompatActivity) context).getFragmentManager(), "DatePickerDialogFragment");
    }

    /**
     * 根据已选日期初始化开始、结束时间的显示
     */
    private void initDate() {
        // Unset dates show "请选择" (please select); otherwise the stored text of the range chosen by
        // receive is shown.
        if (receive) {
            if (isEmpty(receiveStartDate)) {
                tvStart.setText("请选择");
            } else {
                tvStart.setText(receiveStartDate);
            }
            if (isEmpty(receiveEndDate)) {
                tvEnd.setText("请选择");
            } else {
                tvEnd.setText(receiveEndDate);
            }
        } else {
            if (isEmpty(useStartDate)) {
                tvStart.setText("请选择");
            } else {
                tvStart.setText(useStartDate);
            }
            if (isEmpty(useEndDate)) {
                tvEnd.setText("请选择");
            } else {
                tvEnd.setText(useEndDate);
            }
        }
    }

    /**
     * 重置日期变量的值
     */
    private void resetDate() {
        // Only the active range is cleared, and dto keeps its old dates until Confirm sends the
        // empty range.
        if (receive) {
            receiveStartDate = "";
            receiveEndDate = "";
        } else {
            useStartDate = "";
            useEndDate = "";
        }
        tvStart.setText("请选择");
        tvEnd.setText("请选择");
    }

    private void resetUI() {
        // Restores all three header labels and arrows, so callers can apply one highlight
        // afterwards or leave none.
        tvReceiveDate.setTextColor(getResources().getColor(R.color.black_deep));
        tvUseDate.setTextColor(getResources().getColor(R.color.black_deep));
        tvState.setTextColor(getResources().getColor(R.color.black_deep));
        ivReceiveDate.setBackground(getResources().getDrawable(R.mipmap.img_to_bottom_black));
        ivUserDate.setBackground(getResources().getDrawable(R.mipmap.img_to_bottom_black));
        ivState.setBackground(getResources().getDrawable(R.mipmap.img_to_bottom_black));
    }

    @Override
    public void onResume() {
        super.onResume();
        //监听返回键并在此过滤
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Back is consumed only when the date panel is open, by closing it. Otherwise
                // false lets the host handle Back normally.
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && i == KeyEvent.KEYCODE_BACK) {
                    if (llCustomTime.getVisibility() == View.VISIBLE) {
                        llCustomTime.setVisibility(View.GONE);
                        resetUI();
                        return true;
                    }
                }
                return false;
            }
        });
    }
}
