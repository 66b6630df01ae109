/*
 * Binds OrderInfo rows for an order list, choosing which action buttons show and their labels from
 * the order's state code, then filling the common order fields. The flag passed at construction
 * selects which header line is hidden. The two action views are registered as child clicks, so the
 * hosting screen receives them through the adapter's item-child click listener.
 */
package com.selnedex.Business.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnedex.Business.R;
import com.selnedex.Business.entity.OrderInfo;
import com.selnedex.Business.ui.fragment.OrderListFragment;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<OrderInfo, BaseViewHolder> {
    private int flag;

    public OrderAdapter(List<OrderInfo> data, int flag) {
        super(R.layout.adapter_order, data);
        this.flag = flag;
    }

    @Override
    protected void convert(final BaseViewHolder helper, OrderInfo item) {
        // getOrderState must be non-null; codes outside the listed ones change no button text,
        // visibility or color.
        if (item.getOrderState().equals("1")) {//待审核
            helper.setText(R.id.tvBtnBottom, "审核");
            helper.setGone(R.id.tvStateRight, false);
            helper.setVisible(R.id.tvBtnBottom, true);
            // setGone(false) removes the right-hand view entirely while setVisible(true) shows the
            // bottom button, so a pending-review row has a single action.
            helper.setTextColor(R.id.tvState, helper.itemView.getContext().getResources().getColor(R.color.color_orange));
        } else if (item.getOrderState().equals("4")) {//待配货
            helper.setText(R.id.tvStateRight, "改价");
            helper.setGone(R.id.tvBtnBottom, false);
            helper.setTextColor(R.id.tvState, helper.itemView.getContext().getResources().getColor(R.color.color_orange));
            helper.setVisible(R.id.tvStateRight, true);
        } else if (item.getOrderState().equals("5")) {//待发货
            helper.setText(R.id.tvStateRight, "立即发货");
            helper.setText(R.id.tvBtnBottom, "延期发货");
            helper.setTextColor(R.id.tvState, helper.itemView.getContext().getResources().getColor(R.color.color_orange));
            helper.setVisible(R.id.tvBtnBottom, true);
            helper.setVisible(R.id.tvStateRight, true);
        } else if (item.getOrderState().equals("6") || item.getOrderState().equals("7")) {//部分收货、已超时
            helper.setText(R.id.tvBtnBottom, "查看详情");
            helper.setTextColor(R.id.tvState, helper.itemView.getContext().getResources().getColor(R.color.color_orange));
            helper.setGone(R.id.tvStateRight, false);
            helper.setVisible(R.id.tvBtnBottom, true);
        } else if (item.getOrderState().equals("8")) {// 存在异议
            // This text is replaced below by getOrderStateCN on every row; only the gray color set
            // here remains.
            helper.setText(R.id.tvState, "存在异议");
            helper.setText(R.id.tvBtnBottom, "异议处理");
            helper.setTextColor(R.id.tvState, helper.itemView.getContext().getResources().getColor(R.color.gray_text_color));
            helper.setGone(R.id.tvStateRight, false);
            helper.setVisible(R.id.tvBtnBottom, true);
        } else if (item.getOrderState().equals("9")) {// 取消
            helper.setText(R.id.tvBtnBottom, "删除订单");
            helper.setGone(R.id.tvStateRight, false);
            helper.setVisible(R.id.tvBtnBottom, true);
            helper.setTextColor(R.id.tvState, helper.itemView.getContext().getResources().getColor(R.color.color_orange));
        } else if (item.getOrderState().equals("10")) { // 已完成
            helper.setText(R.id.tvState, "已完成");
            helper.setTextColor(R.id.tvState, helper.itemView.getContext().getResources().getColor(R.color.gray_text_color));
            helper.setText(R.id.tvBtnBottom, "查看详情");
            helper.setGone(R.id.tvStateRight, false);
            helper.setVisible(R.id.tvBtnBottom, true);
        }

        // Runs for every state after the branches, so getOrderStateCN wins over any state text set
        // above.
        helper.setText(R.id.tvState, item.getOrderStateCN());
        // Taps on these views are reported with view id and position to the item-child click
        // listener that the host sets on the adapter.
        helper.addOnClickListener(R.id.tvBtnBottom);
        helper.addOnClickListener(R.id.tvStateRight);
        helper.setText(R.id.tvOrderNo, "订单编号：" + item.getOrderNo());//订单号
        helper.setText(R.id.tvShopName, item.getPurchaserFirmName());//店名
        helper.setText(R.id.tvOrderGoodsMsg, item.getGoods() + "等 " + item.getGoodsCount() + " 种药品");//所有药品
        helper.setText(R.id.tvOrderDate, item.getOrderTime());//下单时间
        helper.setText(R.id.tvOrderMoney, "合计：¥" + item.getPaymentAmount());//合计金额
        // The exception list hides the order number; every other list hides the shop-name row
        // instead.
        if (flag == OrderListFragment.FLAG_EXCEPTION) {
            helper.setGone(R.id.tvOrderNo, false);
        } else {
            helper.setGone(R.id.llShopName, false);
        }
    }
}
