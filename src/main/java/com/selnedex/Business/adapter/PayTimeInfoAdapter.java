/*
 * Binds each PayInfo to one adapter_pay_times_info row, showing getT in tvTimes and getM in
 * tvMoney exactly as given, with no formatting or click handling.
 */
package com.selnedex.Business.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnedex.Business.R;
import com.selnedex.Business.serviceprovider.entity.PayInfo;

import java.util.List;

public class PayTimeInfoAdapter extends BaseQuickAdapter<PayInfo, BaseViewHolder> {
    public PayTimeInfoAdapter(List<PayInfo> data) {
        super(R.layout.adapter_pay_times_info, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final PayInfo item) {
        helper.setText(R.id.tvTimes, item.getT());
        helper.setText(R.id.tvMoney,item.getM());
    }
}
