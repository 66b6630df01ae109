/*
 * Shows order-management summary rows: state, order count and total amount.
 */
package com.selnedex.Business.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnedex.Business.R;
import com.selnedex.Business.entity.OrderManageResInfo;

import java.text.DecimalFormat;
import java.util.List;

public class OrderManegeAdapter extends BaseQuickAdapter<OrderManageResInfo, BaseViewHolder> {
    /**
     * The pattern "#0.00" always prints two decimals and at least one integer digit, e.g. "12.5"
     * becomes 12.50 and ".5" becomes 0.50.
     */
    private DecimalFormat df=new DecimalFormat("#0.00");
    public OrderManegeAdapter(List<OrderManageResInfo> data) {
        super(R.layout.adapter_order_manage, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderManageResInfo item) {
        helper.setText(R.id.tvState, item.getState());
        helper.setText(R.id.tvNum, item.getOrderNum() + "笔");
        // parseDouble throws on a null or non-numeric amount, so getOrderMoney must return a
        // number string.
        helper.setText(R.id.tvMoney, "¥" + df.format(Double.parseDouble(item.getOrderMoney())));
    }
}
