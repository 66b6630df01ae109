/*
 * Binds group-buy activities to cards showing the goods image, name, activity title, validity,
 * manufacturer, group price and start and end times. The only interaction is the look-more area,
 * which hands the row position and tapped view to the OnOperateClick listener registered through
 * setOnOperateClick.
 */
package com.selnedex.Business.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnedex.Business.R;
import com.selnedex.Business.entity.RetailGroupBuyInfo;
import com.zds.base.ImageLoad.GlideUtils;

import java.util.List;

public class RetailGroupBuyAdapter extends BaseQuickAdapter<RetailGroupBuyInfo, BaseViewHolder> {

    public RetailGroupBuyAdapter(List<RetailGroupBuyInfo> data) {
        super(R.layout.adapter_retail_group_buy, data);
    }

    private OnOperateClick onOperateClick;

    @Override
    protected void convert(BaseViewHolder helper, RetailGroupBuyInfo item) {
        ImageView img = helper.getView(R.id.ivPhoto);
        // Glide loads the first goods image, with the default goods picture as the placeholder.
        GlideUtils.loadImageViewCache(helper.itemView.getContext(), item.getGoodsImg1(), img, R.mipmap.img_goods_default);

        //商品名称
        helper.setText(R.id.tvGoodsTitle, item.getGoodsName());
        //促销名称
        helper.setText(R.id.tvPromotionsName, item.getActTitle());
        //有效期
        helper.setText(R.id.tvValidity, "有效期：" + item.getEffectMonths());
        //生产单位
        helper.setText(R.id.tvProduction, "生产单位：" + item.getManufactory());
        //团购价
        helper.setText(R.id.tvGroupBuyPrice, "¥" + item.getActPrice());

        helper.setText(R.id.tvPromotionsName, item.getActTitle());
        helper.setText(R.id.tvStartDate, item.getActBtime());
        helper.setText(R.id.tvEndDate, item.getActEtime());

        //查看更多
        helper.setOnClickListener(R.id.llLookMore, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at tap time, so a listener registered after binding
                // still gets taps. With none registered, the tap is ignored.
                if (onOperateClick != null)
                    onOperateClick.operateClick(helper.getLayoutPosition(), v);
            }
        });
    }

    public void setOnOperateClick(OnOperateClick onOperateClick) {
        this.onOperateClick = onOperateClick;
    }

    public interface OnOperateClick {
        /**
         * 查看更多
         */
        void operateClick(int itemPosition, View view);
    }
}
