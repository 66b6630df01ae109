/*
 * Binds RetailGoodsItemInfo rows for a goods list, mapping the goods state code to a label and
 * filling name, prices and an image. Detail lines are hidden when the list flag is 1. The host
 * receives taps on the row's look-more area through the OperateClick callback set with
 * setOperateClick; with none set, the tap does nothing.
 */
package com.selnedex.Business.adapter;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnedex.Business.R;
import com.selnedex.Business.entity.RetailGoodsItemInfo;
import com.zds.base.ImageLoad.GlideUtils;

import java.util.List;

public class RetailCommodityAdapter extends BaseQuickAdapter<RetailGoodsItemInfo, BaseViewHolder> {
    private int flag = -1;
    private OperateClick operateClick;
    /**
     * Text colors of tvState as inflated, captured on the first bind and reapplied on each bind to
     * undo the orange of state "2" on recycled rows.
     */
    private ColorStateList defaultStateColor;

    public void setOperateClick(OperateClick operateClick) {
        this.operateClick = operateClick;
    }

    public interface OperateClick {
        void operateClick(int position, View v);
    }

    public RetailCommodityAdapter(List<RetailGoodsItemInfo> data, int flag) {
        super(R.layout.adapter_retail_good, data);
        this.flag = flag;
    }

    @Override
    protected void convert(final BaseViewHolder helper, RetailGoodsItemInfo item) {
        TextView tvState = helper.getView(R.id.tvState);
        if (defaultStateColor == null) {
            defaultStateColor = tvState.getTextColors();
        }
        tvState.setTextColor(defaultStateColor);
        // getGoodsState must be non-null; an unknown code leaves whatever text tvState already
        // had.
        if (item.getGoodsState().equals("3")) {
            helper.setText(R.id.tvState, "上架中");
        } else if (item.getGoodsState().equals("1")) {
            helper.setText(R.id.tvState, "草稿");
        } else if (item.getGoodsState().equals("5")) {
            helper.setText(R.id.tvState, "已下架");
        } else if (item.getGoodsState().equals("2")) {
            helper.setText(R.id.tvState, "审核中");
            // Only "2" sets a color. Other states use the layout's default color.
            helper.setTextColor(R.id.tvState, mContext.getResources().getColor(R.color.orange));
        } else if (item.getGoodsState().equals("4")) {
            helper.setText(R.id.tvState, "审核失败");
        } else if (item.getGoodsState().equals("6")) {
            helper.setText(R.id.tvState, "禁销");
        } else if (item.getGoodsState().equals("7")) {
            helper.setText(R.id.tvState, "违禁");
        }
        helper.setOnClickListener(R.id.llLookMore, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (operateClick != null) {
                    // Position is read at tap time with getLayoutPosition, so it stays correct
                    // after rows move without a rebind.
                    operateClick.operateClick(helper.getLayoutPosition(), view);
                }
            }
        });
        helper.setText(R.id.tvName, item.getGoodsName());
        // Flag 1 hides company, spec and approval number; other flags fill these views with
        // setText only.
        if (flag == 1) {
            helper.setGone(R.id.tvGoodsCompany, false);
            helper.setGone(R.id.tvGoodsSpec, false);
            helper.setGone(R.id.tvWriting, false);
        } else {
            helper.setText(R.id.tvGoodsCompany, item.getManufactory());//公司
            helper.setText(R.id.tvGoodsSpec, item.getPackingSpec());//规格
            helper.setText(R.id.tvWriting, "批准文号：" + item.getCertifiNum());
        }
        // Prices are concatenated as returned, with no number formatting, unlike the amounts in
        // the order-management rows.
        helper.setText(R.id.tvShopMoney, "商城价：" + item.getSellPrice());//商城价
        helper.setText(R.id.tvMarketMoney, "市场价：" + item.getMarketPrice());//市场价
        ImageView view = helper.getView(R.id.ivPhoto);
        GlideUtils.loadImageViewCache(mContext, item.getGoodsImg(), view, R.mipmap.img_goods_default);
    }
}
