/*
 * Lists purchaser firms in adapter_select_procurer rows, one ServiceProcurerInfo.PageDataBean per
 * row, showing the firm name and its contact.
 */
package com.selnedex.Business.serviceprovider.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnedex.Business.R;
import com.selnedex.Business.serviceprovider.entity.ServiceProcurerInfo;

import java.util.List;

public class ServiceProcurerAdapter extends BaseQuickAdapter<ServiceProcurerInfo.PageDataBean, BaseViewHolder> {
    public ServiceProcurerAdapter(List<ServiceProcurerInfo.PageDataBean> data) {
        super(R.layout.adapter_select_procurer, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceProcurerInfo.PageDataBean item) {
        helper.setText(R.id.tv_ProcurerName,item.getPurchaserFirmName());
        // The 联系人： label is prepended here, so through string concatenation a null contact shows
        // as the text "null".
        helper.setText(R.id.tv_Linkman,"联系人："+item.getPurchaserFirmContact());
    }
}
