/*
 * Fills each customer-order row with the supplier and purchaser names, the purchaser address, the
 * order date, the order amount and the settled amount, all taken from the page entry. Only these
 * six texts are bound into the adapter_service_customer_item layout.
 */
package com.selnedex.Business.serviceprovider.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnedex.Business.R;
import com.selnedex.Business.serviceprovider.entity.ServiceCustomerItemInfo;

import java.util.List;

/**
 * Description:服务商客户列表的Adapter
 */
public class ServiceCustomerItemAdapter extends BaseQuickAdapter<ServiceCustomerItemInfo.PageBean.PageDataBean, BaseViewHolder> {

    public ServiceCustomerItemAdapter(List<ServiceCustomerItemInfo.PageBean.PageDataBean> data) {
        super(R.layout.adapter_service_customer_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ServiceCustomerItemInfo.PageBean.PageDataBean item) {
        // There is no formatting or null handling here; each value reaches setText exactly as its
        // getter returns it.
        helper.setText(R.id.tv_suppierFirmName, item.getSuppierFirmName());
        helper.setText(R.id.tv_purchaserFirmName, item.getPurchaserFirmName());
        helper.setText(R.id.tv_purchaserAddress, item.getPurchaserAddress());
        helper.setText(R.id.tv_orderDate, item.getOrderDate());
        helper.setText(R.id.tv_amount, item.getOrderAmount());
        helper.setText(R.id.tv_rec, item.getSettleAmount());
    }
}
