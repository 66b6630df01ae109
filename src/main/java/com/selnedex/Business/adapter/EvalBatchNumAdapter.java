/*
 * Binds batch evaluation rows showing the goods data, the evaluating firm, quantity, time and
 * text. Each row also has a read-only, whole-star StarBar and a label that classifies the score.
 */
package com.selnedex.Business.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnedex.Business.R;
import com.selnedex.Business.entity.BatchNumInfo;
import com.selnedex.Business.utils.StringUtil;
import com.selnedex.Business.view.StarBar;
import com.zds.base.ImageLoad.GlideUtils;

import java.util.List;

/**
 * @desc: 批号评价
 */
public class EvalBatchNumAdapter extends BaseQuickAdapter<BatchNumInfo, BaseViewHolder> {

    public EvalBatchNumAdapter(List<BatchNumInfo> data) {
        super(R.layout.adapter_commodity_evaluation, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, BatchNumInfo item) {
        helper.setText(R.id.tvTitle1, item.getGoodsName());
        helper.setText(R.id.tvBatchNo, "批号：" + item.getBatchNum());
        helper.setText(R.id.tvPackage, item.getPackingSpec());
        helper.setText(R.id.tvFactory, item.getManufactory());
        // When the effect time is empty the label is cleared, so a recycled row does not keep the
        // text it had.
        if (!StringUtil.isEmpty(item.getEffectTime())) {
            helper.setText(R.id.tvValidity, "有效期至：：" + item.getEffectTime());
        } else {
            helper.setText(R.id.tvValidity, "");
        }
        helper.setText(R.id.tvEvalEnterprise, "评价企业：" + item.getFirmName());
        helper.setText(R.id.tvNumber, "数量：" + item.getQuantity());
        helper.setText(R.id.tvEvalTime, item.getEvalTime());
        helper.setText(R.id.tvEvalDetail, item.getEvalContent());
        ImageView ivGoodsImg = helper.getView(R.id.ivGoodsImg);
        GlideUtils.loadImageViewCache(mContext, item.getGoodsImg(), ivGoodsImg,
                R.mipmap.img_goods_default);
        StarBar mStarBar = helper.getView(R.id.mStarBar);
        // The bar is set to the item's star value, restricted to whole stars and made
        // non-editable, so the user cannot change a rating that is only being shown.
        mStarBar.setStarMark(item.getStar());
        mStarBar.setIntegerMark(true);
        mStarBar.setChange(false);
        // Scores of 4 or more read as good, scores from 2 up to below 4 as medium, and anything
        // below 2 as poor; for example, a 3 gives 中评.
        if (item.getStar() >= 4) {
            helper.setText(R.id.tvEval, "好评 ");
        } else {
            if (item.getStar() >= 2) {
                helper.setText(R.id.tvEval, "中评 ");
            } else {
                helper.setText(R.id.tvEval, "差评 ");
            }
        }
    }
}
