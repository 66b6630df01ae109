/*
 * Binds batch entries with the goods name, the packing spec, the manufacturer, the approval and
 * batch numbers and the image, plus a pair of prices chosen by the flag passed to the constructor.
 * The flag is compared with the coupon and promotion constants of IssueManeuverDiscountActivity,
 * so the caller must pass one of them for any price text to be written.
 */
package com.selnedex.Business.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnedex.Business.R;
import com.selnedex.Business.entity.BatchNumInfo;
import com.selnedex.Business.ui.activity.IssueManeuverDiscountActivity;
import com.zds.base.ImageLoad.GlideUtils;

import java.util.List;

public class SearchCommodityDiscountAdapter extends BaseQuickAdapter<BatchNumInfo, BaseViewHolder> {
    private OperateClick operateClick;
    private int flag;
    public static int COMMODITY_LIST=0;
    public static int COMMODITY_SEARCH=1;

    /**
     * Rows use the shared search-commodity-coupon layout, and flag is kept for convert to choose
     * the price pair on every bind.
     */
    public SearchCommodityDiscountAdapter(List<BatchNumInfo> data, int flag) {
        super(R.layout.adapter_search_commodity_coupon,data);
       this.flag = flag;

    }

    @Override
    protected void convert(final BaseViewHolder helper, BatchNumInfo item) {
        helper.setVisible(R.id.tvOperate,true);

        helper.setText(R.id.tvName,item.getGoodsName());
        helper.setText(R.id.tvGuiGe,item.getPackingSpec());
        helper.setText(R.id.tvFactory,item.getManufactory());
        helper.setText(R.id.tvCertifiNum,"批准文号："+ item.getCertifiNum());

        // coupons show tax-inclusive prices, promotions the prices without tax
        if(this.flag== IssueManeuverDiscountActivity.COUPON_FLAG){
            helper.setText(R.id.tvWholeNotaxPrice,"整： ¥"+item.getWholePrice());
            helper.setText(R.id.tvZeroNotaxPrice,"零： ¥"+item.getZeroPrice());
        }else if(this.flag== IssueManeuverDiscountActivity.PROMOTION_FLAG){
            helper.setText(R.id.tvWholeNotaxPrice,"整： ¥"+item.getWholeNotaxPrice());
            helper.setText(R.id.tvZeroNotaxPrice,"零： ¥"+item.getZeroNotaxPrice());
        }


        // llType gets the same visibility call on every row, whatever the flag.
        helper.setGone(R.id.llType,false);

          helper.setText(R.id.tvBatchNum,"批次号："+ item.getBatchNum());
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
