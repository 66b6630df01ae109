package com.selnedex.Business.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnedex.Business.R;
import com.selnedex.Business.entity.AreaInfo;

import java.util.List;

/**
 * One column of the province / city / area picker: each area's name, in the theme colour while
 * it is selected.
 */
public class AreaSonSelectAdapter extends BaseQuickAdapter<AreaInfo, BaseViewHolder> {

    public AreaSonSelectAdapter(List<AreaInfo> data) {
        super(R.layout.adapter_item_area, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaInfo item) {
        helper.setText(R.id.tvName, item.getAreaName())
                .setTextColor(R.id.tvName, ContextCompat.getColor(mContext, item.isSelect() ? R.color.colorTheme : R.color.black_text));
    }
}
