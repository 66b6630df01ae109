/*
 * Binds each qualification row as a title plus a four-column grid of its pictures, built by an
 * AddPhotoAdapter that is created afresh on every bind. The comma-separated picture string is
 * split into a list owned by that bind. Tapping a picture opens ImagePagerActivity on the whole
 * list, while add and delete events are reported through OnPhotoItemAddClick with the row position
 * and the picture position.
 */
package com.selnedex.Business.adapter;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnedex.Business.R;
import com.selnedex.Business.entity.FirmQcInfo;
import com.selnedex.Business.photo.ImagePagerActivity;
import com.selnedex.Business.utils.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 企业资质adapter
 */
public class FirmQcInfoAdapter extends BaseQuickAdapter<FirmQcInfo, BaseViewHolder> {

    /**
     * Set before the list is shown; 0 caps each grid at its current picture count, and any other
     * value caps it at 15.
     */
    private int flag;
    private OnPhotoItemAddClick itemAddClick;

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public FirmQcInfoAdapter(List<FirmQcInfo> data) {
        super(R.layout.adapter_firm_auth, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, FirmQcInfo item) {
        helper.setText(R.id.tvTitle, item.getQcName());

        RecyclerView recyclerView = helper.getView(R.id.mRecyclerView);

        String qcPics = item.getQcPic();
        final List<String> imgList = new ArrayList<>();
        // An empty picture string gives an empty list; otherwise, for example, "a.jpg,b.jpg" gives
        // two entries.
        if (!StringUtil.isEmpty(qcPics)) {
            Collections.addAll(imgList, qcPics.split(","));
        }

        final AddPhotoAdapter finalAddPhotoAdapter;
        //flag 0:图片数上限为已有图片数
        if (flag == 0) {
            // The cap equals the current count, so a row with 2 pictures allows no more than 2.
            AddPhotoAdapter addPhotoAdapter = new AddPhotoAdapter(helper.itemView.getContext(),
                    imgList, imgList.size());
            addPhotoAdapter.setFlag(1);
            finalAddPhotoAdapter = addPhotoAdapter;
        } else {
            finalAddPhotoAdapter = new AddPhotoAdapter(helper.itemView.getContext(),
                    imgList, 15);
        }

        finalAddPhotoAdapter.setOnItemClick(new AddPhotoAdapter.OnItemClick() {
            @Override
            public void OnItemSel(int position) {
                String first = imgList.get(position).toString();
                Intent intent = new Intent(mContext, ImagePagerActivity.class);
                // The extras pass every URL, the tapped URL, its index and type 2 to the viewer.
                intent.putExtra("image_urls", imgList.toArray(new String[0]));
                intent.putExtra("image_first", first);
                intent.putExtra("image_index", position);
                intent.putExtra("image_type", 2);
                mContext.startActivity(intent);
            }

            @Override
            public void OnItemAdd(int position) {
                if (itemAddClick != null) {
                    itemAddClick.addClick(helper.getLayoutPosition(), position);
                }
            }

            @Override
            public void OnItemDel(int position) {
                // The removal changes only this bind's list; the item's picture string is left as
                // it is, and a later rebind rebuilds the grid from that string.
                imgList.remove(position);
                finalAddPhotoAdapter.notifyDataSetChanged();
                if (itemAddClick != null) {
                    itemAddClick.deleteClick(helper.getLayoutPosition(), position);
                }
            }
        });

        GridLayoutManager manager = new GridLayoutManager(helper.itemView.getContext(), 4);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(finalAddPhotoAdapter);
        finalAddPhotoAdapter.notifyDataSetChanged();

    }

    public void setItemAddClick(OnPhotoItemAddClick itemAddClick) {
        this.itemAddClick = itemAddClick;
    }

    public interface OnPhotoItemAddClick {
        void addClick(int position, int postion);

        void deleteClick(int position, int postion);
    }
}
