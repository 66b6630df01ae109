/*
 * Binds coupon cards, each an EasyFlipView whose front shows the amount, the threshold,
 * quantities, release and use periods and the state, and whose back shows the linked goods. The
 * flag given at construction decides the behaviour: flag 1 lets the look-goods and look-coupon
 * links flip the card, and any flag other than 0 fills the goods side. The user info is read once
 * in the constructor, and its modifyTimeParam chooses between the "FIRM_B2C_SUP" wording and
 * prices and the wording used for other accounts. Stop clicks are passed out through OperateClick
 * with the row's layout position.
 */
package com.selnedex.Business.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnedex.Business.R;
import com.selnedex.Business.base.MyApplication;
import com.selnedex.Business.entity.CouponInfo;
import com.selnedex.Business.entity.UserInfo;
import com.selnedex.Business.utils.EmptyUtils;
import com.selnedex.Business.utils.StringUtil;
import com.wajahatkarim3.easyflipview.EasyFlipView;
import com.zds.base.ImageLoad.GlideUtils;

import java.text.MessageFormat;
import java.util.List;

/***
 * 优惠券适配器
 */

public class CouponAdapter extends BaseQuickAdapter<CouponInfo, BaseViewHolder> {

    /**
     * Only compared against 0 and 1; the constructor always overwrites this default.
     */
    private int flag = -1;
    /**
     * Captured once, so rows bound later still use the user info that was current at construction
     * time.
     */
    private UserInfo userInfo;
    private OperateClick operateClick;

    public CouponAdapter(List<CouponInfo> data, int flag) {
        super(R.layout.adapter_coupon_item, data);
        this.flag = flag;
        userInfo = MyApplication.getInstance().getUserInfo();
    }

    @Override
    protected void convert(final BaseViewHolder helper, CouponInfo item) {

        EasyFlipView mFlipView = helper.getView(R.id.mFlipView);

        helper.setGone(R.id.llCommodity, EmptyUtils.isEmpty(item.getGoodsName()));

        //查看商品点击事件
        helper.setOnClickListener(R.id.tvLookCommodity, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only flag 1 flips the card; for other flags the link does nothing.
                if (flag == 1) {
                    //反转
                    mFlipView.flipTheView();
                }
            }
        });

        //停止领取点击事件
        helper.setOnClickListener(R.id.tvStop, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (operateClick != null) {
                    // The layout position is read at click time, so it reflects the row's current
                    // place even after items above it have moved.
                    operateClick.stopCouponClick(helper.getLayoutPosition());
                }
            }
        });

        if (EmptyUtils.isEmpty(item.getGoodsName())) {
            helper.setGone(R.id.llCommodity, false);
        } else {
            helper.setGone(R.id.llCommodity, true);
            helper.setText(2131297473,
                    EmptyUtils.isEmpty(item.getGoodsName()) ? "" : item.getGoodsName());
        }
        // Only the exact value "FIRM_B2C_SUP" selects the 结束时间 labels; any other value, including
        // one in a different case, gets the plain labels.
        if (userInfo.getModifyTimeParam().equals("FIRM_B2C_SUP")) {
            helper.setText(R.id.tvReceiveDate, MessageFormat
                    .format("领取结束时间: {0}至{1}", item.getReleaseStartTime(),
                            item.getReleaseEndTime()));
            helper.setText(R.id.tvUseDate, MessageFormat
                    .format("使用结束时间: {0}至{1}", item.getStartTime(), item.getEndTime()));
        } else {
            helper.setText(R.id.tvReceiveDate, MessageFormat
                    .format("领取时间: {0}至{1}", item.getReleaseStartTime(), item.getReleaseEndTime()));
            helper.setText(R.id.tvUseDate, MessageFormat
                    .format("使用时间: {0}至{1}", item.getStartTime(), item.getEndTime()));
        }

        helper.setText(R.id.tvMoney, "¥" + item.getDiscountAmount());

        helper.setText(R.id.tvExplain, MessageFormat.format("满{0}元使用", item.getRequireAmount()));

        helper.setText(R.id.tvNum, MessageFormat.format("x{0}张", item.getIssueQuantity()));

        // Empty received or used counts are shown as 0; for example, an empty received count and 3
        // used gives "已领取0张 已使用3张 ".
        helper.setText(R.id.tvDetail, MessageFormat.format("已领取{0}张 已使用{1}张 ",
                EmptyUtils.isEmpty(item.getReceiveQuantity()) ? "0" : item.getReceiveQuantity(),
                EmptyUtils.isEmpty(item.getUsedQuantity()) ? "0" : item.getUsedQuantity()));

        // State 1 shows the receiving badge and the stop button, state 2 shows the termination
        // badge with the button relabelled to reopen, and state 3 removes the button. Any other
        // state leaves the button and badge as the recycled view had them.
        if (item.getState().equals("1")) {
            helper.setBackgroundRes(R.id.ivState, R.mipmap.img_coupon_receive);
            helper.setText(R.id.tvStop, "终止领取");
            helper.setVisible(R.id.tvStop, true);
        } else if (item.getState().equals("2")) {
            helper.setText(R.id.tvStop, "开启领取");
            helper.setGone(R.id.tvStop, true);
            helper.setBackgroundRes(R.id.ivState, R.mipmap.img_termination);
        } else if (item.getState().equals("3")) {
            helper.setGone(R.id.tvStop, false);
            helper.setBackgroundRes(R.id.ivState, R.mipmap.img_coupon_over);
        }

        // Flag 0 skips the goods side entirely, leaving its views as laid out or as last bound.
        if (flag != 0) {
            helper.setText(R.id.tvTitle1, item.getGoodsName());
            ImageView ivGoodsImg = helper.getView(R.id.ivGoodsImg);
            GlideUtils.loadImageViewCache(helper.itemView.getContext(), item.getGoodsImg(),
                    ivGoodsImg, R.mipmap.img_goods_default);
            helper.setText(R.id.tvPackage, "包装规格：" + item.getPackingSpec());
            helper.setText(R.id.tvCert, "批准文号：" + item.getCertifiNum());
            // FIRM_B2C_SUP accounts see the shop and market prices; other accounts see the whole
            // and piece prices with the category name hidden.
            if (userInfo.getModifyTimeParam().equals("FIRM_B2C_SUP")) {
                helper.setText(R.id.tvShopPrice, "商城价：¥" + getDoubleMoney(item.getSellPrice()));
                helper.setText(R.id.tvMarketPrice,
                        "市场价：¥" + getDoubleMoney(item.getMarketPrice()));
            } else {
                helper.setText(R.id.tvShopPrice, "整件价：¥" + getDoubleMoney(item.getWholePrice()));
                helper.setText(R.id.tvMarketPrice, "拆零价：¥" + getDoubleMoney(item.getZeroPrice()));
                helper.setGone(R.id.tvCatName, false);
            }
            helper.setText(R.id.tvCatName, item.getGoodsTagNameList());
            //查看优惠券点击事件
            helper.setOnClickListener(R.id.tvLookCoupon, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (flag == 1) {
                        //反转
                        mFlipView.flipTheView();
                    }
                }
            });
        }

    }

    /***
     * 金额格式化
     */
    private String getDoubleMoney(String money) {
        if (!StringUtil.isEmpty(money)) {
            // Formats to two decimals, so "12.5" becomes "12.50"; text that is not a number makes
            // parseDouble throw NumberFormatException.
            return String.format("%.2f", Double.parseDouble(money));
        } else {
            // Empty input yields an empty string, so the label shows only its prefix.
            return "";
        }
    }

    public void setOperateClick(OperateClick operateClick) {
        this.operateClick = operateClick;
    }

    /**
     * Receives the adapter position of the coupon whose stop or reopen button was tapped.
     */
    public interface OperateClick {
        void stopCouponClick(int position);
    }
}
