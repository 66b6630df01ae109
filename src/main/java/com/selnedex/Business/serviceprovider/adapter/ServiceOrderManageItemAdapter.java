/*
 * Fills each adapter_service_order_item row from a ServiceOrderItemInfo page entry and shows a
 * fixed completed status rather than one read from the item. Unlike ServiceOrderManageAdapter, it
 * wires its detail view itself, starting ServiceOrderDetailsActivity directly instead of leaving
 * that click to the hosting screen.
 */
package com.selnedex.Business.serviceprovider.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnedex.Business.R;
import com.selnedex.Business.serviceprovider.activity.ServiceOrderDetailsActivity;
import com.selnedex.Business.serviceprovider.entity.ServiceOrderItemInfo;
import com.selnedex.Business.ui.activity.ReadServiceManageActivity;

import java.util.List;

public class ServiceOrderManageItemAdapter extends BaseQuickAdapter<ServiceOrderItemInfo.PageBean.PageDataBean, BaseViewHolder> {
    public ServiceOrderManageItemAdapter(List<ServiceOrderItemInfo.PageBean.PageDataBean> data) {
        super(R.layout.adapter_service_order_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ServiceOrderItemInfo.PageBean.PageDataBean item) {
        helper.setText(R.id.tv_order_no, "订单编号：" + item.getOrderNo());
        // Every row gets the literal status 交易完成, whatever the item holds.
        helper.setText(R.id.tv_status, "交易完成");
        helper.setText(R.id.tv_provider, item.getSuppierFirmName());
        helper.setText(R.id.tv_procurer, item.getPurchaserFirmName());
        helper.setText(R.id.tv_order_time, item.getOrderDate());
        helper.setText(R.id.tv_procurer_price, item.getOrderAmount());
        // Passing false to setGone hides the read-service view in every row, though the listener
        // below is still attached to it.
        helper.setGone(R.id.tv_read_service,false);
        helper.getView(R.id.tv_read_service).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("orderNo",item.getOrderNo());
                mContext.startActivity(new Intent(mContext, ReadServiceManageActivity.class).putExtras(bundle));
            }
        });
        helper.getView(R.id.tvLookDetail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order number travels as an Intent extra keyed "OrderNumber", not in a Bundle
                // under "orderNo" as in the read-service launch.
                mContext.startActivity(new Intent(mContext, ServiceOrderDetailsActivity.class).putExtra("OrderNumber",item.getOrderNo()));
            }
        });
    }
}
