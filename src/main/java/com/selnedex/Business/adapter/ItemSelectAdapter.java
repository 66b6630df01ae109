/*
 * Renders a selectable list row whose title color and check icon follow the item's selected flag.
 */
package com.selnedex.Business.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnedex.Business.R;
import com.selnedex.Business.entity.ItemSelectInfo;

import java.util.List;

public class ItemSelectAdapter extends BaseQuickAdapter<ItemSelectInfo, BaseViewHolder> {
    public ItemSelectAdapter(List<ItemSelectInfo> data) {
        super(R.layout.adapter_item_select, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemSelectInfo item) {
        // Both colors are set on every bind, so a recycled row never keeps the previous item's
        // highlight.
        if (item.isSelect()) {
            helper.setTextColor(R.id.tvTitle,mContext.getResources().getColor(R.color.colorTheme));
        } else {
            helper.setTextColor(R.id.tvTitle,mContext.getResources().getColor(R.color.black_deep));
        }
        // Unselected rows hide the icon as INVISIBLE, so its space stays reserved and the titles
        // stay aligned.
        helper.setVisible(R.id.ivIcon,item.isSelect());
        helper.setText(R.id.tvTitle,item.getTitle());
    }
}
