/*
 * Binds each String in the list to one item_service_order_details_pay row by passing it, the row's
 * iv_picture ImageView and the launcher mipmap to GlideUtils.loadImageViewLoding.
 */
package com.selnedex.Business.serviceprovider.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnedex.Business.R;
import com.zds.base.ImageLoad.GlideUtils;

import java.util.List;

public class ServiceOrderDetailsPayAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public ServiceOrderDetailsPayAdapter(List<String> data) {
        super(R.layout.item_service_order_details_pay, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item) {
        // The cast is needed because getView returns a plain View, so the row layout must hold an
        // ImageView under iv_picture or this throws.
        GlideUtils.loadImageViewLoding(item,(ImageView) helper.getView(R.id.iv_picture),R.mipmap.ic_launcher);
    }
}
