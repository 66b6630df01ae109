/*
 * Fills each row of a batch list with the goods name, the whole-piece and split prices, the batch
 * number, the approval number and the image, each text behind a fixed label prefix. The operate
 * view is made visible on every bind, and the image falls back to the default goods picture.
 */
package com.selnedex.Business.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnedex.Business.R;
import com.selnedex.Business.entity.BatchNumInfo;
import com.zds.base.ImageLoad.GlideUtils;

import java.util.List;

public class SearchCommodityCouponAdapter extends BaseQuickAdapter<BatchNumInfo, BaseViewHolder> {
    private OperateClick operateClick;
    private int flag;
    public static int COMMODITY_LIST=0;
    public static int COMMODITY_SEARCH=1;

    /**
     * The flag is stored with the list, and COMMODITY_LIST and COMMODITY_SEARCH are the values
     * declared for it.
     */
    public SearchCommodityCouponAdapter(List<BatchNumInfo> data,int flag) {
        super(R.layout.adapter_who_search_commodity_coupon,data);
       this.flag = flag;
    }

    @Override
    protected void convert(final BaseViewHolder helper, BatchNumInfo item) {
        helper.setVisible(R.id.tvOperate,true);

        helper.setText(R.id.tvName,item.getGoodsName());
        // Prices are joined to the label as they come from the entity, so a null price shows as
        // the word null after the currency sign.
        helper.setText(R.id.tvWholeNotaxPrice,"整件价： ¥"+item.getWholePrice());
        helper.setText(R.id.tvZeroNotaxPrice,"拆零价： ¥"+item.getZeroPrice());
        helper.setText(R.id.tvBatchNum,"批次号："+ item.getBatchNum());
        helper.setText(R.id.tvCertifiNum,"批准文号："+ item.getCertifiNum());
        ImageView imgHead  = (ImageView)helper.getView(R.id.ivImg);
        GlideUtils.loadImageViewCache(mContext, item.getGoodsImg(), imgHead, R.mipmap.img_goods_default);

    }

    public void setOperateClick(OperateClick operateClick) {
        this.operateClick = operateClick;
    }

    public interface OperateClick{
         void   operateClick(int position,View view);
    }

}
