/*
 * Binds special-price goods rows with a review-state label, batch, name, manufacturer, packing,
 * approval number, whole and piece prices, and an image. Taps on the look-more area go out through
 * OperateClick with the row's layout position and the tapped view.
 */
package com.selnedex.Business.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnedex.Business.R;
import com.selnedex.Business.entity.DiscountInfo;
import com.zds.base.ImageLoad.GlideUtils;

import java.util.List;

/**
 * 特价商品
 */

public class DiscountAdapter extends BaseQuickAdapter<DiscountInfo, BaseViewHolder> {

    private OperateClick operateClick;

    public DiscountAdapter(List<DiscountInfo> data) {
        super(R.layout.adapter_discount, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, DiscountInfo item) {
        helper.setVisible(R.id.llDiscount, true);

        // Codes 0 and 1 share orange, 2 is red and 3 is grey; any other code leaves the label text
        // and colour from the row's previous binding.
        if (item.getPromotionState().equals("0")) {
            helper.setText(R.id.tvState, "待审核");
            helper.setTextColor(R.id.tvState, mContext.getResources().getColor(R.color.orange));
        } else if (item.getPromotionState().equals("1")) {
            helper.setText(R.id.tvState, "审核通过");
            helper.setTextColor(R.id.tvState, mContext.getResources().getColor(R.color.orange));
        } else if (item.getPromotionState().equals("2")) {
            helper.setText(R.id.tvState, "审核不通过");
            helper.setTextColor(R.id.tvState, mContext.getResources().getColor(R.color.btn_red_normal));
        } else if (item.getPromotionState().equals("3")) {
            helper.setText(R.id.tvState, "已结束");
            helper.setTextColor(R.id.tvState, mContext.getResources().getColor(R.color.gray_text_color));
        }

        helper.setOnClickListener(R.id.llLookMore, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (operateClick != null) {
                    // The position is read when the row is clicked, not when it is bound, so it
                    // stays correct after list changes above the row.
                    operateClick.operateClick(helper.getLayoutPosition(), v);
                }
            }
        });

        // Concatenating with an empty string turns the batch number into text, whatever its type.
        helper.setText(R.id.tvBatchNum, "" + item.getBatchNum());

        helper.setText(R.id.tvTitle1, item.getGoodsName());

        helper.setText(R.id.tvFactory, item.getManufactory());
        helper.setText(R.id.tvPackage, item.getPackingSpec());

        helper.setText(R.id.tvCertifiNum, "批准文号：" + item.getCertifiNum());
        // Prices are shown exactly as stored, with no formatting to two decimals.
        helper.setText(R.id.tvWhole, "整：¥" + item.getWholeNotaxPrice());
        helper.setText(R.id.tvPiece, "零：¥" + item.getZeroNotaxPrice());
        ImageView ivGoodsImg = helper.getView(R.id.ivGoodsImg);
        GlideUtils.loadImageViewCache(mContext, item.getGoodsImg(), ivGoodsImg);

    }

    public void setOperateClick(OperateClick operateClick) {
        this.operateClick = operateClick;
    }

    public interface OperateClick {
        void operateClick(int position, View view);
    }
}
