/*
 * Shows picked images, each string being an image path loaded through GlideUtils with tjzp passed
 * as the drawable. An empty string hides the delete icon and any other entry shows it. Clicks on
 * the icon go to the adapter's child click listener.
 */
package com.selnedex.Business.serviceprovider.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnedex.Business.R;
import com.zds.base.ImageLoad.GlideUtils;

import java.util.List;

/**
 * Description: 图片选择
 */
public class ServiceImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ServiceImgAdapter(List<String> data) {
        super(R.layout.adapter_select_img, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final String item) {
        ImageView iv_img = helper.getView(R.id.iv_imgUrl);
        GlideUtils.loadImageViewLoding(item, iv_img, R.drawable.tjzp);
        if (item.isEmpty()) {
            helper.setGone(R.id.iv_img_del, false);
        } else helper.setGone(R.id.iv_img_del, true);
        helper.addOnClickListener(R.id.iv_img_del);
    }


    @Override
    public int getItemCount() {
        // With exactly six entries only the first five are displayed; any other size shows every
        // entry.
        return getData().size() == 6 ? 5 : getData().size();
    }
}
