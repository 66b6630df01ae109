/*
 * Builds a drop-down action menu for a commodity, whose rows depend on its state string, the shop
 * type and the kind of listing. The constructor inflates the layout and sets up a RecyclerView
 * over infoList. setState clears that list and refills it through one of four builder methods, and
 * show anchors the popup under a view, creating it on first use. Taps report only the row index,
 * so the caller must map the index back to a label using the same state, shop type, showFlag and
 * isCtrlSale. setShowFlag and setIsCtrlSale should be called before setState, since the builders
 * read them.
 */
package com.selnedex.Business.ui.popwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhouwei.library.CustomPopWindow;
import com.selnedex.Business.R;
import com.selnedex.Business.adapter.ItemStringAdapter;
import com.selnedex.Business.adapter.decoration.DividerDecoration;
import com.selnedex.Business.base.MyApplication;
import com.zds.base.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe: 商品点击菜单
 */

public class CommodityOperatePopWindow {
    private View contentView;
    private CustomPopWindow mListPopWindow;
    private RecyclerView mRecyclerView;
    private ItemStringAdapter adapter;
    private List<String> infoList;
    private Context context;
    private OnOperateClick onOperateClick;
    private String state;
    //是否是控销状态
    private String isCtrlSale;
    /**
     * 0 picks the plain retail menu, PROMOTION_FLAG the promotion menu and GROUP_FLAG the
     * group-buy menu; it is only read for B2C shops.
     */
    private int showFlag;
    public static int PROMOTION_FLAG = 1, GROUP_FLAG = 2;

    public void setIsCtrlSale(String isCtrlSale) {
        this.isCtrlSale = isCtrlSale;
    }

    public void setShowFlag(int showFlag) {
        this.showFlag = showFlag;
    }

    public CommodityOperatePopWindow(Context context) {
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.popwindow_operate_commodity, null);
        mRecyclerView = contentView.findViewById(R.id.mRecyclerView);
        loadData();
    }

    /**
     * The popup is built once and reused, sized by WRAP_CONTENT on both axes to fit the menu rows.
     */
    public void show(View view) {
        if (mListPopWindow == null) {
            mListPopWindow = new CustomPopWindow.PopupWindowBuilder(context)
                    .setView(contentView)
                    .size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .create();
        }
        mListPopWindow.showAsDropDown(view);
    }

    /**
     * Does nothing if show has never been called.
     */
    public void dismiss() {
        if (mListPopWindow != null) {
            mListPopWindow.dissmiss();
        }
    }

    public void setState(String state) {
        // The list is cleared first so that rows from an earlier state don't carry over when the
        // menu is reused.
        infoList.clear();
        this.state = state;
        //MODIFY_TIME字段 记录B2B/B2C类型 -  FIRM_B2C_SUP 为B2C 零售，其余为B2B
        if (MyApplication.getInstance().getUserInfo().getModifyTimeParam().equals("FIRM_B2C_SUP")){
            // In retail mode a showFlag other than 0, 1 or 2 adds no rows.
            if (showFlag == 0){
                onRetailShowPre();
            }else if (showFlag == PROMOTION_FLAG){
                //零售促销
                onRetailPromotionShowPre();
            }else if (showFlag == GROUP_FLAG){
                //零售团购
                onRetailGroupShowPre();
            }
        }else {
            onShowPre();
        }

    }

    /**
     *  B2B 配置
     */
    protected void onShowPre() {
        // Example: state "3" with isCtrlSale "2" gives four rows, so index 1 means 开启底价显示; with
        // any other isCtrlSale there are three rows and index 1 is 编辑.
        if (state.equals("3")) {//上架
            infoList.add("新增批号");
            if (isCtrlSale.equals("2")){
                infoList.add("开启底价显示");
            }
            infoList.add("编辑");
            infoList.add("下架");
        }else if (state.equals("5")){//草稿
            infoList.add("编辑");
            infoList.add("删除商品");
        }else if (state.equals("2")){//待上架
            infoList.add("删除商品");
        }else if (state.equals("4")){//下架
            infoList.add("编辑");
            infoList.add("删除商品");
        }
        // Each builder notifies the adapter itself, and a state not matched above leaves the menu
        // empty.
        adapter.notifyDataSetChanged();
    }

    /**
     *  B2C 零售 配置
     */
    protected void onRetailShowPre() {
        // Retail state codes run from "1" to "7", and each one maps to a fixed set of rows.
        if (state.equals("1")) {//提交受理-未审核
            infoList.add("查看");
            infoList.add("删除");
        }else if (state.equals("2")){//审核未通过
            infoList.add("查看");
        }else if (state.equals("3")) {//审核通过
            infoList.add("下架");
            infoList.add("修改价格");
        }else if (state.equals("4")) {//已下架
            infoList.add("删除");
        }else if (state.equals("5")){//草稿
            infoList.add("上架");
            infoList.add("删除");
        }else if (state.equals("6")){//待审核-审核中
            infoList.add("删除");
        }else if (state.equals("7")){//拒绝
            infoList.add("删除");
        }
        adapter.notifyDataSetChanged();
    }

    /**
     *  B2C 零售 促销 配置
     */
    protected void onRetailPromotionShowPre() {
        // Promotion states use two-digit codes; "21" and "91"/"99" add 删除 after 查看 and 修改, and
        // "31" offers 结束活动 instead of 修改.
        if (state.equals("11")) {//待开始
            infoList.add("查看");
            infoList.add("修改");
        }else if(state.equals("21")){
            infoList.add("查看");
            infoList.add("修改");
            infoList.add("删除");
        }else if (state.equals("31")){
            infoList.add("查看");
            infoList.add("结束活动");
        }else if (state.equals("41")){
            infoList.add("查看");
            infoList.add("删除");
        }else if (state.equals("91") || state.equals("99")){//草稿+编辑
            infoList.add("查看");
            infoList.add("修改");
            infoList.add("删除");
        }
        adapter.notifyDataSetChanged();
    }

    /**
     *  B2C 零售 团购 配置
     */
    protected void onRetailGroupShowPre() {
        // Same state codes and row order as the promotion menu, except that state "31" ends the
        // group buy.
        if (state.equals("11")) {//待开始
            infoList.add("查看");
            infoList.add("修改");
        }else if(state.equals("21")){
            infoList.add("查看");
            infoList.add("修改");
            infoList.add("删除");
        }else if (state.equals("31")){
            infoList.add("查看");
            infoList.add("结束团购");
        }else if (state.equals("41")){
            infoList.add("查看");
            infoList.add("删除");
        }else if (state.equals("91") || state.equals("99")){//草稿+编辑
            infoList.add("查看");
            infoList.add("修改");
            infoList.add("删除");
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Runs from the constructor, so infoList and adapter exist before setState is called; the
     * adapter wraps infoList itself, which is why the builders change that list and notify instead
     * of passing a new one.
     */
    protected void loadData() {
        infoList = new ArrayList<>();
        adapter = new ItemStringAdapter(infoList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The two 10dp values are converted to pixels for the current screen density before they
        // are passed on.
        mRecyclerView.addItemDecoration(new DividerDecoration(R.color.emojicon_tab_selected, 1, DensityUtils.dip2px(context, 10), DensityUtils.dip2px(context, 10)));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (onOperateClick != null) {
                    // Only the row position is passed, not the label, so its meaning depends on
                    // which builder filled the list.
                    onOperateClick.operateClick(position);
                }
            }
        });
    }

    public void setOnOperateClick(OnOperateClick operateClick) {
        this.onOperateClick = operateClick;
    }

    public interface OnOperateClick {

        void operateClick(int index);
    }
}
