/*
 * Lists goods that can be put into a shipment, and checks each row whose send-goods time equals
 * the send time given at construction. Each row also shows the stock and the pieces per package
 * with the charge unit appended, the expiry, the manufacturer, the approval number and a price
 * chosen by sale type.
 */
package com.selnedex.Business.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnedex.Business.R;
import com.selnedex.Business.serviceprovider.entity.ServiceGoodsInfo;
import com.zds.base.ImageLoad.GlideUtils;

import java.util.List;

public class SendGoodsAdapter extends BaseQuickAdapter<ServiceGoodsInfo.PageDataBean, BaseViewHolder> {
    private String sendTime;

    public SendGoodsAdapter(List<ServiceGoodsInfo.PageDataBean> data,String sendTime) {
        super(R.layout.adapter_select_goods,data);
        this.sendTime = sendTime;
    }

    /**
     * equals is called on the item's send time, so a null sendTime only leaves the box unchecked.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final ServiceGoodsInfo.PageDataBean item) {
        // an item is checked when it belongs to the given send time
        helper.setChecked(R.id.cbSelect,item.getSendGoodsTime().equals(sendTime));
        helper.setText(R.id.tvGoodsName,item.getGoodsName());
        helper.setText(R.id.tvPackingSpec,item.getPackingSpec());
        helper.setText(R.id.tvCertificateNum,"批准文号："+item.getCertifiNum());
        helper.setText(R.id.tvManufactory,item.getManufactory());
        helper.setText(R.id.tvStock,"库存："+item.getStock()+item.getChargeUnit());
        helper.setText(R.id.tvProductDate,"有效期："+item.getEffectTime());
        // For example, a package count of 10 with charge unit box reads 件装量：10box/件.
        helper.setText(R.id.tvPackingNum,"件装量："+item.getPkgPackingNum()+item.getChargeUnit()+"/件");
       // Sale type "2" shows the whole-piece price, and any other value shows the split price
       // without tax under the unit-price label.
       if(item.getSaleType().equals("2")){
           helper.setText(R.id.tvPrice,"整件价："+item.getWholePrice());
       }else{
           helper.setText(R.id.tvPrice,"单价："+item.getZeroNotaxPrice());
       }
        GlideUtils.loadImageViewLoding(item.getGoodsImg(), (ImageView) helper.getView(R.id.ivGoods));
    }


}
