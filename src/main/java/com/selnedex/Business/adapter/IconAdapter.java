/*
 * Binds each IconResInfo to an icon grid cell: background drawable, title, and an unread badge
 * that appears only when the count is positive.
 */
package com.selnedex.Business.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnedex.Business.R;
import com.selnedex.Business.entity.IconResInfo;

import java.util.List;

public class IconAdapter extends BaseQuickAdapter<IconResInfo, BaseViewHolder> {
    public IconAdapter(List<IconResInfo> data) {
        super(R.layout.adapter_icon, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IconResInfo item) {
        helper.setBackgroundRes(R.id.ivIcon,item.getRes());
        helper.setText(R.id.tvTitle, item.getTitle());
        // A count of zero or below hides the badge with GONE so it takes no space, while a count
        // of 3 shows the text "3".
        if (item.getNumber() > 0) {
            helper.setText(R.id.unread_msg_number, String.valueOf(item.getNumber()));
            helper.setVisible(R.id.unread_msg_number, true);
        } else {
            helper.setGone(R.id.unread_msg_number, false);
        }
    }
}
