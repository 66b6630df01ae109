/*
 * Binds one goods line of an order: image, title, packing spec, unit price and quantity.
 * RetailOrderExtenalAdapter and RetailOrderPrescriptionAdapter build a new instance for each order
 * row.
 */
package com.selnedex.Business.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnedex.Business.R;
import com.selnedex.Business.entity.RetailOrderGoodsInfo;
import com.zds.base.ImageLoad.GlideUtils;

import java.util.List;

public class RetailOrderInternalAdapter extends BaseQuickAdapter<RetailOrderGoodsInfo, BaseViewHolder> {

    public RetailOrderInternalAdapter(List<RetailOrderGoodsInfo> data) {
        super(R.layout.adapter_order_retail_internal, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RetailOrderGoodsInfo item) {
        ImageView img = helper.getView(R.id.ivPhoto);
        GlideUtils.loadImageViewCache(mContext, item.getGoodsImg(), img, R.mipmap.img_goods_default);

        helper.setText(2131297446, item.getGoodsTitle());
        helper.setText(R.id.tvInfo, item.getPackingSpec());
        helper.setText(R.id.tvGoodsMoney, "¥" + item.getSellPrice());
        // Quantity gets an x prefix, so 3 becomes x3, and the price gets ¥.
        helper.setText(R.id.tvGoodsNum, "x" + item.getQuantity());
    }
}
