/*
 * Loads each image URL or path of the list into the row's ImageView with Glide.
 */
package com.selnedex.Business.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnedex.Business.R;

import java.util.List;

public class PictureAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public PictureAdapter(List<String> data) {
        super(R.layout.adapter_picture, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, String item) {
        // thumbnail(0.1f) also requests a tenth-size version, so a preview shows before the full
        // image finishes loading.
        Glide.with(helper.itemView.getContext()).load(item).thumbnail(0.1f).into((ImageView) helper.getView(R.id.iv));
    }
}
