/*
 * Binds each quality-report entry to a row showing its name and a three-column photo grid driven
 * by AddPhotoAdapter. Each bind copies the entry's pictures, builds a new inner adapter and wires
 * its callbacks. Tapping a photo opens ImagePagerActivity over the copy. The add slot is reported
 * to the OnPhotoItemAddClick listener with the row and slot positions. Delete removes the photo
 * from both the copy and the entry. convert reads the flag from setFlag on every bind, so it
 * should be set before rows are bound.
 */
package com.selnedex.Business.adapter;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnedex.Business.R;
import com.selnedex.Business.entity.RetailFirmInfo;
import com.selnedex.Business.photo.ImagePagerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 质检报告适配器
 */
public class RetailFirmQcInfoAdapter extends BaseQuickAdapter<RetailFirmInfo.QcListBean, BaseViewHolder> {

    public RetailFirmQcInfoAdapter(List<RetailFirmInfo.QcListBean> data) {
        super(R.layout.adapter_firm_auth, data);
    }

    private OnPhotoItemAddClick itemAddClick;
    /**
     * Value 0 builds the inner adapter with the current photo count and sets that adapter's own
     * flag to 1; any other value passes 15 instead.
     */
    private int flag;

    public void setFlag(int flag) {
        this.flag = flag;
    }

    @Override
    protected void convert(BaseViewHolder helper, RetailFirmInfo.QcListBean item) {
        helper.setText(R.id.tvPromotionsName, item.getQcName());

        RecyclerView mRecyclerView = helper.getView(R.id.mRecyclerView);

        // A fresh copy of the item's QcPic; deleting a photo removes it from both lists. A
        // null or empty QcPic gives an empty grid.
        List<String> photoUrls = new ArrayList<>();
        if (item.getQcPic() != null && item.getQcPic().size() > 0) {
            photoUrls.addAll(item.getQcPic());
        }
        //填充适配器
        AddPhotoAdapter adapter;
        if (flag == 0) {
            adapter = new AddPhotoAdapter(helper.itemView.getContext(), photoUrls, photoUrls.size());
            adapter.setFlag(1);
        } else {
            adapter = new AddPhotoAdapter(helper.itemView.getContext(), photoUrls, 15);
        }
        adapter.setShape(1);
        AddPhotoAdapter finalAddPhotoAdapter = adapter;
        adapter.setOnItemClick(new AddPhotoAdapter.OnItemClick() {
            @Override
            public void OnItemSel(int position) {
                // The position comes from the inner adapter and indexes the copied list. The whole
                // list is sent as a String array with the tapped path and index, so the pager can
                // open at that photo.
                String imagePath = photoUrls.get(position).toString();
                Intent intent = new Intent(mContext, ImagePagerActivity.class);
                intent.putExtra("image_urls", photoUrls.toArray(new String[0]));
                intent.putExtra("image_first", imagePath);
                intent.putExtra("image_index", position);
                intent.putExtra("image_type", 2);
                mContext.startActivity(intent);
            }

            @Override
            public void OnItemAdd(int position) {
                // Nothing is added here; adding the photo is left to the listener.
                // getLayoutPosition is read at tap time, so the row number stays current even if
                // rows above moved after binding.
                if (itemAddClick != null)
                    itemAddClick.addClick(helper.getLayoutPosition(), position);
            }

            @Override
            public void OnItemDel(int position) {
                // The photo is removed from the local copy and from item.getQcPic(), so it stays
                // gone when the row is rebound.
                photoUrls.remove(position);
                item.getQcPic().remove(position);
                finalAddPhotoAdapter.notifyDataSetChanged();
            }
        });
        // A fresh three-column layout manager and adapter are set on every bind, so a recycled row
        // never shows the previous entry's photos.
        mRecyclerView.setLayoutManager(new GridLayoutManager(helper.itemView.getContext(), 3));
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    public void setItemAddClick(OnPhotoItemAddClick itemAddClick) {
        this.itemAddClick = itemAddClick;
    }

    public interface OnPhotoItemAddClick {
        void addClick(int itemPosition, int positon);
    }
}
