/*
 * Shows each string of the list as the title of one adapter_item_string row, with no formatting or
 * click handling added by this adapter.
 */
package com.selnedex.Business.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnedex.Business.R;

import java.util.List;

public class ItemStringAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ItemStringAdapter(List<String> data) {
        super(R.layout.adapter_item_string, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tvTitle,item);
    }
}
