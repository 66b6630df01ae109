/*
 * Lists goods to pick for an activity, using one of two row layouts. The constructor picks the
 * layout once, by whether flag equals RetailIssueManeuverDiscountActivity.COUPON_FLAG. convert
 * repeats that test on every bind. The coupon form shows packing spec, approval number and plain
 * prices. The other form shows category, validity with stock, the seller firm, and prices with
 * grayed labels.
 */
package com.selnedex.Business.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnedex.Business.R;
import com.selnedex.Business.entity.RetailGroupGoodsItemInfo;
import com.selnedex.Business.ui.activity.RetailIssueManeuverDiscountActivity;
import com.selnedex.Business.utils.StringUtil;
import com.zds.base.ImageLoad.GlideUtils;

import java.util.List;

/**
 * 选择团购商品
 */
public class RetailGroupGoodsAdapter extends BaseQuickAdapter<RetailGroupGoodsItemInfo, BaseViewHolder> {

    public RetailGroupGoodsAdapter(List<RetailGroupGoodsItemInfo> data, int flag) {
        // The layout is chosen from the parameter because fields cannot be read before super
        // returns. The -1 initializer runs after super and is then overwritten by the argument.
        super(flag == RetailIssueManeuverDiscountActivity.COUPON_FLAG ? R.layout.adapter_retail_search_goods : R.layout.adapter_retail_group_search_goods, data);
        this.flag = flag;
    }

    private int flag = -1;

    @Override
    protected void convert(BaseViewHolder helper, RetailGroupGoodsItemInfo item) {
        ImageView img = helper.getView(2131296730);

        //name
        if (!StringUtil.isEmpty(item.getGoodsName())) {
            helper.setText(R.id.tvName, item.getGoodsName());
        }

        if (flag == RetailIssueManeuverDiscountActivity.COUPON_FLAG) {
            //operate
            helper.setVisible(R.id.tvOperate, true);
            if (!StringUtil.isEmpty(item.getPackingSpec())) {
                helper.setText(R.id.tvInfo, item.getPackingSpec());
            }
            helper.setText(R.id.tvInventory, "批准文号：" + item.getCertifiNum());

            helper.setText(R.id.tvShopPrice, "商城价：¥" + item.getSellPrice());
            helper.setText(R.id.tvMarketPrice, "市场价：¥" + item.getMarketPrice());

            GlideUtils.loadImageViewCache(mContext, item.getGoodsImg1(), img, R.mipmap.img_goods_default);

        } else {
            //操作
            if (!StringUtil.isEmpty(item.getCatName())) {
                helper.setText(R.id.tvOperate, item.getCatName());
            }

            // Validity is in months and stock carries its unit; for example, 12, 50 and 盒 give
            // 有效期：12月      库存：50盒.
            helper.setText(R.id.tvInfo, "有效期：" + item.getEffectMonths() + "月      库存：" + item.getTotalStock() + item.getChargeUnit());

            if (!StringUtil.isEmpty(item.getSellerFirmName())) {
                helper.setText(R.id.tvMosaic, item.getSellerFirmName());
            }

            String shopPrice = "商城价：¥" + item.getSellPrice();
            String marketPrice = "市场价：¥" + item.getMarketPrice();

            SpannableString ssb = new SpannableString(shopPrice);
            // Characters 0 to 4 cover the four-character label 商城价：, so only the label turns gray
            // while ¥ and the price keep the default color. The same holds for 市场价： below.
            ssb.setSpan(new ForegroundColorSpan(helper.itemView.getContext().getResources().getColor(R.color.gray_text_color)), 0, 4
                    , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            SpannableString ssb2 = new SpannableString(marketPrice);
            ssb2.setSpan(new ForegroundColorSpan(helper.itemView.getContext().getResources().getColor(R.color.gray_text_color)), 0, 4
                    , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            helper.setText(R.id.tvShopPrice, ssb);
            helper.setText(R.id.tvMarketPrice, ssb2);

            GlideUtils.loadImageViewCache(mContext, item.getGoodsImg1(), img, R.mipmap.img_goods_default);
        }
    }

    private OperateClick operateClick;

    public void setOperateClick(OperateClick operateClick) {
        this.operateClick = operateClick;
    }

    /**
     * Callback for row operations, given the row position and the tapped view.
     */
    public interface OperateClick {
        void operateClick(int itemPosition, View view);
    }
}
