/*
 * Binds a list of photo strings into a RecyclerView of adapter_add_photo cells, with the add cell
 * placed at index list.size() whenever getItemCount reports one more row than the list holds. The
 * adapter keeps the caller's list by reference, so the caller edits that list and then notifies
 * the adapter. Taps on a photo, on its delete mark or on the add cell reach OnItemClick with a
 * position, and only once a listener has been set.
 */
package com.selnedex.Business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnedex.Business.R;
import com.zds.base.ImageLoad.GlideUtils;

import java.util.List;

/**
 * A grid of photos (urls or local paths) with an "add" cell after them while fewer than max are
 * held. Each photo has a delete mark; flag 1 shows the photos only (no add cell, no delete mark).
 * The shape callers set is kept; the cells draw the same either way.
 */
public class AddPhotoAdapter extends RecyclerView.Adapter<AddPhotoAdapter.Holder> {
    private Context context;
    private List<String> list;
    private int max;
    private int flag;
    private int shape;
    private OnItemClick onItemClick;

    public AddPhotoAdapter(Context context, List<String> list, int max) {
        this.context = context;
        this.list = list;
        this.max = max;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setShape(int shape) {
        this.shape = shape;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public int getItemCount() {
        // The add cell counts only when flag is not 1 and there is still room. For example, with
        // max 9 and 3 photos there are 4 rows and the add cell is row 3; with 9 photos there are 9
        // rows; with flag 1 the count is always list.size().
        return flag != 1 && list.size() < max ? list.size() + 1 : list.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.adapter_add_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        // Only the extra row from getItemCount can have this index. The delete mark is hidden here
        // because a recycled holder may still show it from a photo cell, and the return skips the
        // photo binding below.
        if (position == list.size()) {
            holder.ivPhoto.setImageResource(R.mipmap.img_add_blue);
            holder.ivDel.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClick != null) {
                        onItemClick.OnItemAdd(position);
                    }
                }
            });
            return;
        }
        // Loads the url or path through the shared Glide helper, passing img_goods_default as its
        // default image.
        GlideUtils.loadImageViewCache(context, list.get(position), holder.ivPhoto, R.mipmap.img_goods_default);
        holder.ivDel.setVisibility(flag == 1 ? View.GONE : View.VISIBLE);
        // The position captured here is the one from this bind, and it stays in the listener until
        // the holder is bound again. The listener is set even while flag 1 hides the mark.
        holder.ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    onItemClick.OnItemDel(position);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    onItemClick.OnItemSel(position);
                }
            }
        });
    }

    /**
     * Looks up the two image views once per inflated cell, so binding does not search the layout
     * again.
     */
    static class Holder extends RecyclerView.ViewHolder {
        ImageView ivPhoto;
        ImageView ivDel;

        Holder(View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.ivPhoto);
            ivDel = itemView.findViewById(R.id.ivDel);
        }
    }

    /**
     * Positions index the adapter's list; OnItemAdd receives list.size(), the index of the add
     * cell.
     */
    public interface OnItemClick {
        void OnItemSel(int position);

        void OnItemAdd(int position);

        void OnItemDel(int position);
    }
}
