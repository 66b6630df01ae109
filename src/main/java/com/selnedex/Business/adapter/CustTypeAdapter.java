/*
 * Binds each category as a checkbox labelled with its value and keeps the item's check flag in
 * step with the box.
 */
package com.selnedex.Business.adapter;

import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnedex.Business.R;
import com.selnedex.Business.entity.CusInfo;

import java.util.List;

/**
 * 类别名称
 */

public class CustTypeAdapter extends BaseQuickAdapter<CusInfo, BaseViewHolder> {
    public CustTypeAdapter(List<CusInfo> data) {
        super(R.layout.adapter_cust_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CusInfo item) {

        AppCompatCheckBox mCheckBox = helper.getView(R.id.mCheckBox);
        // The listener is removed before setChecked, so restoring the state of a recycled box does
        // not write into the item it showed before.
        mCheckBox.setOnCheckedChangeListener(null);
        mCheckBox.setChecked(item.isCheck());
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setCheck(isChecked);
            }
        });
        mCheckBox.setText(item.getValue());
    }
}
