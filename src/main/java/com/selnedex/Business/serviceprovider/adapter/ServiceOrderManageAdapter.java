/*
 * Fills each adapter_service_order row from a ServiceOrderInfo.PageDataBean with the order, firm,
 * address, time, amount and settlement fields. The read-service and add-service buttons start
 * their screens directly, passing the order number in a Bundle. The receive-order and look-detail
 * views are only registered as child clicks, so whoever holds the adapter must handle them through
 * its item-child click listener.
 */
package com.selnedex.Business.serviceprovider.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnedex.Business.R;
import com.selnedex.Business.serviceprovider.entity.ServiceOrderInfo;
import com.selnedex.Business.ui.activity.ReadServiceManageActivity;
import com.selnedex.Business.ui.activity.ServiceManageActivity;

import java.util.List;

public class ServiceOrderManageAdapter extends BaseQuickAdapter<ServiceOrderInfo.PageDataBean, BaseViewHolder> {
    public ServiceOrderManageAdapter(List<ServiceOrderInfo.PageDataBean> data) {
        super(R.layout.adapter_service_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ServiceOrderInfo.PageDataBean item) {
        helper.setText(R.id.tv_order_no, "订单编号：" + item.getOrderNo());
        helper.setText(R.id.tv_status, item.getOrderStateCN());
        helper.setText(R.id.tv_provider, item.getSuppierFirmName());
        helper.setText(R.id.tv_procurer, item.getPurchaserFirmName());
        helper.setText(R.id.tv_procurer_addr, item.getReceiverAddr());
        helper.setText(R.id.tv_order_time, item.getOrderTime());
        helper.setText(R.id.tv_procurer_price, item.getPaymentAmount());
        // Only a serviceState of 1 reads as unsettled (未结算); any other value, such as 0 or 2,
        // reads as settled.
        helper.setText(R.id.tv_jiesuan_status, item.getServiceState() == 1 ? "未结算":"已结算");
        helper.setText(R.id.tv_jiesuan_money, item.getServiceSettleAmount());
        // setGone shows the view when its flag is true, so the money row hides only when the
        // trimmed amount is exactly "0": " 0 " hides it, but "0.00" still shows it. The amount
        // must be non-null because trim() is called on it.
        helper.setGone(R.id.ll_money,!item.getServiceSettleAmount().trim().equals("0"));
        //订单状态为7时显示确认收货按钮
        helper.setGone(R.id.tv_receiveOrder, item.getOrderState().equals("7"));
        //查看服务信息
        helper.getView(R.id.tv_read_service).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("orderNo",item.getOrderNo());
                // Starts the read-only service screen from the adapter's context, carrying only
                // the orderNo extra.
                mContext.startActivity(new Intent(mContext, ReadServiceManageActivity.class).putExtras(bundle));
            }
        });
        //添加客户服务
        helper.getView(R.id.tv_add_service).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("orderNo",item.getOrderNo());
                // Unlike the read-service launch, this Bundle also carries type "1" alongside
                // orderNo.
                bundle.putString("type","1");
                mContext.startActivity(new Intent(mContext, ServiceManageActivity.class).putExtras(bundle));
            }
        });
        //确认收货
        helper.addOnClickListener(R.id.tv_receiveOrder);
        // tvLookDetail gets no listener of its own here, so like tv_receiveOrder its click reaches
        // only the adapter's item-child click listener.
        helper.addOnClickListener(R.id.tvLookDetail);
    }
}
