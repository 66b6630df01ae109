/*
 * Builds a popup list of operation labels for a commodity and reports which row was tapped. The
 * constructor inflates the layout and wires a RecyclerView to an adapter backed by infoList.
 * setState then clears that list and refills it through one of four builders, chosen by the
 * signed-in user's modify-time parameter and by showFlag. Call setShowFlag and setIsCtrlSale
 * before setState, since setState reads both. A tap returns only the row position, so the caller
 * must map it to the label order that the chosen builder used.
 */
package com.selnedex.Business.ui.popwindow;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selnedex.Business.R;
import com.selnedex.Business.adapter.ItemStringAdapter;
import com.selnedex.Business.adapter.decoration.DividerGridItemDecoration;
import com.selnedex.Business.base.MyApplication;
import com.zds.base.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class CommodityOperatePopWindow2 extends BasePopupWindowe3 {


    /**
     * Values for showFlag that pick the promotion or group label sets; 0 picks the plain retail
     * set.
     */
    public static int PROMOTION_FLAG = 1;
    public static int GROUP_FLAG = 2;
    private List<String> infoList;
    private ItemStringAdapter adapter;
    private RecyclerView mRecyclerView;
    public interface OnOperateClick{
        void operateClick(int pos);
    }
    private OnOperateClick onOperateClick;
    private Context context;
    private String state;

    private String isShowPrice;

    private String isCtrlSale;

    /**
     * Read only on the "FIRM_B2C_SUP" branch of setState; a value other than 0, 1 or 2 adds no
     * labels there, so the list stays empty.
     */
    private int showFlag;

    public void setIsCtrlSale(String isCtrlSale) {
        this.isCtrlSale = isCtrlSale;
    }

    public void setShowFlag(int showFlag) {
        this.showFlag = showFlag;
    }

    /**
     * initView runs here, so infoList and adapter exist before any setter can touch them.
     */
    public CommodityOperatePopWindow2(Activity act) {
        super(act, 400,R.layout.popwindow_operate_commodity);
        this.context = act;
        initView();
    }

    /**
     * Clearing first keeps repeated calls from stacking labels: calling this with "3" and then
     * with "5" shows only the two labels for "5".
     */
    public void setState(String state) {
        infoList.clear();
        this.state = state;
        // Only this exact parameter value selects the retail builders; every other user gets
        // onShowPre whatever showFlag holds.
        if (MyApplication.getInstance().getUserInfo().getModifyTimeParam().equals("FIRM_B2C_SUP")){
            if (showFlag==0){
                onRetailShowPre();
            }else if (showFlag==PROMOTION_FLAG){
                onRetailPromotionShowPre();
            }else if (showFlag==GROUP_FLAG){
                onRetailGroupShowPre();
            }


        }else {
            onShowPre();
        }

    }

    public void setIsShowPrice(String isShowPrice) {
        this.isShowPrice = isShowPrice;
    }

    /**
     * Non-retail labels. Each state from "2" to "5" gets its own fixed order, and any other state
     * adds nothing. The extra label under state "3" shifts the later rows down by one, which
     * changes the positions reported on tap.
     */
    protected void onShowPre(){
        if (state.equals("3")){
            infoList.add("新增批号");
            // isCtrlSale is dereferenced here, so it must be set before setState is called with
            // state "3" on this path.
            if(isCtrlSale.equals("2")) {
                infoList.add("开启底价显示");
            }
            infoList.add("编辑");
            infoList.add("下架");
        }else if (state.equals("5")){
            infoList.add("编辑");
            infoList.add("删除商品");
        } else if (state.equals("2")) {
            infoList.add("编辑");
            infoList.add("删除商品");
        } else if (state.equals("4")) {
            infoList.add("编辑");
            infoList.add("删除商品");
        }
        // The adapter holds the same list object, so this refresh is what makes the new labels
        // appear.
        adapter.notifyDataSetChanged();
    }

    /**
     * Retail labels by state "1" to "7". Rows range from one to two per state, and unknown states
     * leave the list empty.
     */
    protected void onRetailShowPre(){
        if (state.equals("1")){
            infoList.add("查看");
            infoList.add("删除");
        }else if (state.equals("2")){
            infoList.add("查看");
        }else if (state.equals("3")){
            infoList.add("下架");
            infoList.add("修改价格");
        }else if (state.equals("4")){
            infoList.add("删除");
        }else if (state.equals("5")){
            infoList.add("上架");
            infoList.add("删除");
        }else if (state.equals("6")){
            infoList.add("删除");
        }else if (state.equals("7")){
            infoList.add("删除");
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Promotion states are two-digit codes. "91" and "99" share one label set, and "31" differs
     * from the group builder below only in its last label.
     */
    protected void onRetailPromotionShowPre(){
        if (state.equals("11")){
            infoList.add("查看");
            infoList.add("修改");
        }else if (state.equals("21")){
            infoList.add("查看");
            infoList.add("修改");
            infoList.add("删除");
        }else if (state.equals("31")){
            infoList.add("查看");
            infoList.add("结束活动");
        }else if (state.equals("41")){
            infoList.add("查看");
            infoList.add("删除");
        }else if (state.equals("91")||state.equals("99")){
            infoList.add("查看");
            infoList.add("修改");
            infoList.add("删除");
        }
        adapter.notifyDataSetChanged();
    }

    protected void onRetailGroupShowPre(){
        if (state.equals("11")){
            infoList.add("查看");
            infoList.add("修改");
        }else if (state.equals("21")){
            infoList.add("查看");
            infoList.add("修改");
            infoList.add("删除");
        }else if (state.equals("31")){
            infoList.add("查看");
            infoList.add("结束团购");
        }else if (state.equals("41")){
            infoList.add("查看");
            infoList.add("删除");
        }else if (state.equals("91")||state.equals("99")){
            infoList.add("查看");
            infoList.add("修改");
            infoList.add("删除");
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Called from the constructor after the superclass supplies the root view that the lookups
     * below search.
     */
    @Override
    void initView() {
        infoList = new ArrayList<>();
        adapter = new ItemStringAdapter(infoList);
        mRecyclerView = getRootView().findViewById(R.id.mRecyclerView) ;
        // A tap on the llEmpty area closes the popup without reporting any position.
        getRootView().findViewById(R.id.llEmpty).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new DividerGridItemDecoration(context, DensityUtils.dip2px(context,1), R.color.transparent));
        mRecyclerView.setAdapter(adapter);
        // The listener is read on each tap, so setOnOperateClick may be called after the window is
        // built; without it, taps do nothing.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (onOperateClick!=null){
                    onOperateClick.operateClick(position);
                }
            }
        });
    }

    public void setOnOperateClick(OnOperateClick onOperateClick) {
        this.onOperateClick = onOperateClick;
    }


}
