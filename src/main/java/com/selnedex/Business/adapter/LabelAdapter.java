/*
 * Shows each label string as the text of tvLabel in adapter_label, one item per string.
 */
package com.selnedex.Business.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnedex.Business.R;

import java.util.List;

/**
 * 商品标签
 */
public class LabelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public LabelAdapter(List<String> data) {
        super(R.layout.adapter_label, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tvLabel, item);
    }
}
