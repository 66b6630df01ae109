/*
 * Fills each batch row with text fields that have a label in front, using "" for a missing field
 * and "0" for missing sales. The three buttons report the row's layout position, read at the
 * moment of the tap, to OnOperateClick, and only once setOnOperateClick has given one.
 */
package com.selnedex.Business.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnedex.Business.R;
import com.selnedex.Business.entity.BatchNumInfo;

import java.util.List;

/**
 * Binds a goods item's batches into adapter_batch_num: batch number, dates, stock, prices and
 * sales, with the buttons to stop its promotion (shown while it is in one), edit it, and move it
 * on or off the shelf (batchState "1" is on the shelf).
 */
public class BatchNumAdapter extends BaseQuickAdapter<BatchNumInfo, BaseViewHolder> {
    private OnOperateClick onOperateClick;

    public BatchNumAdapter(List<BatchNumInfo> data) {
        super(R.layout.adapter_batch_num, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, BatchNumInfo item) {
        helper.setText(R.id.tvBatchNum, "批号：" + item.getBatchNum());
        helper.setText(R.id.tvProduceTime, "生产日期：" + text(item.getBatchProduceTime()));
        helper.setText(R.id.tvEffectTime, "有效期至：" + text(item.getEffectTime()));
        helper.setText(R.id.tvStock, "库存：" + text(item.getStock()));
        helper.setText(R.id.tvWholePrice, "整件价：￥" + text(item.getWholeNotaxPrice()));
        helper.setText(R.id.tvZeroPrice, "零散价：￥" + text(item.getZeroNotaxPrice()));
        helper.setText(R.id.tvSales, "销量：" + (item.getTotalSale() == null ? "0" : item.getTotalSale()));
        boolean onShelf = "1".equals(item.getBatchState());
        // The button offers the opposite of the batch's current state: a batch on the shelf ("1")
        // shows 下架, and any other state, including null, shows 上架.
        helper.setText(R.id.tvUpperLower, onShelf ? "下架" : "上架");
        // setGone shows the view when the condition is true and hides it otherwise. For example,
        // adObjectType "2" shows the stop button, while null, "" or "0" hide it.
        helper.setGone(R.id.tvStopPromote, item.getAdObjectType() != null && !item.getAdObjectType().isEmpty()
                && !"0".equals(item.getAdObjectType()));
        // getLayoutPosition is read at click time rather than bind time, so the reported position
        // follows the row if it has moved since it was bound.
        helper.setOnClickListener(R.id.tvStopPromote, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onOperateClick != null) {
                    onOperateClick.stopPromoteClick(helper.getLayoutPosition());
                }
            }
        });
        helper.setOnClickListener(R.id.tvEdit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onOperateClick != null) {
                    onOperateClick.editClick(helper.getLayoutPosition());
                }
            }
        });
        helper.setOnClickListener(R.id.tvUpperLower, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onOperateClick != null) {
                    onOperateClick.upperLowerClick(helper.getLayoutPosition());
                }
            }
        });
    }

    /**
     * Java string concatenation turns null into the text "null", so missing fields go through this
     * before they get their label.
     */
    private static String text(String s) {
        return s == null ? "" : s;
    }

    public void setOnOperateClick(OnOperateClick onOperateClick) {
        this.onOperateClick = onOperateClick;
    }

    /**
     * Each callback receives the holder's layout position; the receiver looks up the batch itself.
     */
    public interface OnOperateClick {
        void stopPromoteClick(int position);

        void editClick(int position);

        void upperLowerClick(int position);
    }
}
