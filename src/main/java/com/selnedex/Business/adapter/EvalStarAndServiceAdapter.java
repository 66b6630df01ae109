/*
 * Binds delivery evaluation rows with the time, order number, evaluating firm and a read-only star
 * bar. The score is labelled good (4 and up), medium (2 to below 4) or poor (below 2), using the
 * same thresholds as the batch evaluation rows.
 */
package com.selnedex.Business.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnedex.Business.R;
import com.selnedex.Business.entity.SupEvalInfo;
import com.selnedex.Business.view.StarBar;

import java.util.List;

/**
 * @desc: 配送星级、配送服务
 */
public class EvalStarAndServiceAdapter extends
        BaseQuickAdapter<SupEvalInfo.PagerBean.PageDataBean, BaseViewHolder> {

    public EvalStarAndServiceAdapter(List<SupEvalInfo.PagerBean.PageDataBean> data) {
        super(R.layout.adapter_eval_deliver_service, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, SupEvalInfo.PagerBean.PageDataBean item) {

        helper.setText(R.id.tvEvalTime, item.getEvalTime());
        helper.setText(R.id.tvOrder, "订单号：" + item.getOrderNo());
        helper.setText(R.id.tvEvalEnterprise, "评价企业：" + item.getFirmName());

        StarBar mStarBar = helper.getView(R.id.mStarBar);
        // Shows the given score as whole stars that the user cannot edit.
        mStarBar.setStarMark(item.getStar());
        mStarBar.setIntegerMark(true);
        mStarBar.setChange(false);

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
