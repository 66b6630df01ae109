/*
 * Lists goods with an add icon whose look and behavior depend on the constructor's flag. With flag
 * 0 the icon is red for goods whose id is in goodsIds and blue otherwise. Flag 1 always shows red,
 * and any other flag hides it. Taps on the icon go to the OperateClick listener with the row
 * position. convert reads goodsIds on each bind, so colors change only after it is replaced and
 * the rows are rebound.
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
import com.selnedex.Business.entity.RetailGoodsItemInfo;
import com.zds.base.ImageLoad.GlideUtils;

import java.util.List;

public class RetailPromotionCommodityAdapter extends BaseQuickAdapter<RetailGoodsItemInfo, BaseViewHolder> {

    public RetailPromotionCommodityAdapter(List<RetailGoodsItemInfo> data, int flag) {
        super(R.layout.adapter_retail_activity_search_goods, data);
        this.flag = flag;
    }

    public void setSelInfos(List<RetailGoodsItemInfo> selInfos) {
        this.selInfos = selInfos;
    }

    private List<RetailGoodsItemInfo> selInfos;

    public void setGoodsIds(String goodsIds) {
        this.goodsIds = goodsIds;
    }

    /**
     * Must be non-null whenever flag is 0, because convert searches it. The check matches a whole
     * comma-separated id, as RetailPromotionGoodsListFragment does when it adds or removes.
     */
    private String goodsIds;

    private int flag = -1;

    @Override
    protected void convert(BaseViewHolder helper, RetailGoodsItemInfo item) {
        helper.setText(R.id.tvName, item.getGoodsName());

        helper.setText(R.id.tvOperate, item.getCatName());
        helper.setText(R.id.tvInfo, item.getPackingSpec());
        // Stock and unit are joined directly; for example, 20 and 盒 give 库存：20盒.
        helper.setText(R.id.tvInventory, "库存：" + item.getTotalStock() + item.getChargeUnit());
        helper.setVisible(R.id.tvInventory, true);

        String shopPrice = "商城价：¥" + item.getSellPrice();
        SpannableString ssb = new SpannableString(shopPrice);
        // The span covers the four label characters 商城价：, leaving ¥ and the price in the default
        // color.
        ssb.setSpan(new ForegroundColorSpan(helper.itemView.getContext().getResources().getColor(R.color.gray_text_color)), 0, 4
                , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tvShopPrice, ssb);

        ImageView img = helper.getView(2131296730);
        GlideUtils.loadImageViewCache(mContext, item.getGoodsImg(), img, R.mipmap.img_goods_default);

        ImageView addImg = helper.getView(R.id.ivAdd);
        switch (flag) {
            case 0: {
                //已在goodsIds中的商品显示红色，否则显示蓝色
                if (("," + goodsIds + ",").contains("," + item.getGoodsId() + ",")) {
                    GlideUtils.loadImageView(R.mipmap.img_add_red, addImg);
                } else {
                    GlideUtils.loadImageView(R.mipmap.img_add_blue, addImg);
                }

                addImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (operateClick != null)
                            operateClick.operateClick(helper.getLayoutPosition(), v);
                    }
                });
                break;
            }
            case 1: {
                // goodsIds is not consulted here, so it may be null when the flag is 1.
                GlideUtils.loadImageView(R.mipmap.img_add_red, addImg);

                addImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (operateClick != null)
                            operateClick.operateClick(helper.getLayoutPosition(), v);
                    }
                });
                break;
            }
            default: {
                //不显示+号
                addImg.setVisibility(View.GONE);
                break;
            }
        }
    }

    private OperateClick operateClick;

    public void setOperateClick(OperateClick operateClick) {
        this.operateClick = operateClick;
    }

    /**
     * Receives the row position and the add icon view.
     */
    public interface OperateClick {
        void operateClick(int itemPosition, View view);
    }
}
