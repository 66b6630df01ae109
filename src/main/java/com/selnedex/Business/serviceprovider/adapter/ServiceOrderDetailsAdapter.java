/*
 * Binds the goods lines of an order: name, acceptance result, manufacturer with expiry, price,
 * quantity, subtotal, a whole-or-split tag and an image. Two flags set by the owner decide whether
 * the change-price button and a checkbox appear. The flags are read only when a row is bound, so
 * changing them needs a rebind. Clicks on the change-price button are routed to the adapter's
 * child click listener.
 */
package com.selnedex.Business.serviceprovider.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnedex.Business.R;
import com.selnedex.Business.serviceprovider.entity.Good;
import com.zds.base.ImageLoad.GlideUtils;

import java.util.List;

/**
 * Description:服务商订单详情的Adapter
 */

public class ServiceOrderDetailsAdapter extends BaseQuickAdapter<Good, BaseViewHolder> {

    /**
     * When true, tv_changePrice is shown; it is off by default.
     */
    private boolean isChangePriceBtnVIsiale = false;
    /**
     * When true, the row checkbox is shown, with its state taken from the item's checked flag; it
     * is off by default.
     */
    private boolean isShowCheckbox = false;

    public ServiceOrderDetailsAdapter(List<Good> data) {
        super(R.layout.item_service_order_details, data);
    }

    public void setChangePriceBtnVIsiale(boolean changePriceBtnVIsiale) {
        isChangePriceBtnVIsiale = changePriceBtnVIsiale;
    }

    public void setShowCheckbox(boolean showCheckbox) {
        isShowCheckbox = showCheckbox;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Good item) {
        helper.setText(R.id.tv_goodsName, item.getGoodsName().trim());
        // The acceptance label appears only when a check time is present. Its text and colour
        // follow the check state: "1" is green, "2" and "3" are red, "4" is orange, and anything
        // else is empty. Any exception while reading the check data hides the label instead.
        try {
            //验收完成，显示验收状态，赋值
            helper.setGone(R.id.tv_checkOK,!item.getCheck().getCheckTime().isEmpty());
            switch (item.getCheck().getCheckState()) {
                case "1":
                    helper.setText(R.id.tv_checkOK, "验收无误");
                    helper.setTextColor(R.id.tv_checkOK, mContext.getResources().getColor(R.color.green_39ac79));
                    break;
                case "2":
                    helper.setText(R.id.tv_checkOK, "退款");
                    helper.setTextColor(R.id.tv_checkOK,mContext.getResources().getColor(R.color.red));
                    break;
                case "3":
                    helper.setText(R.id.tv_checkOK, "退货");
                    helper.setTextColor(R.id.tv_checkOK, mContext.getResources().getColor(R.color.red));
                    break;
                case "4":
                    helper.setText(R.id.tv_checkOK, "换货");
                    helper.setTextColor(R.id.tv_checkOK, mContext.getResources().getColor(R.color.orange));
                    break;
                default:
                    helper.setText(R.id.tv_checkOK, "");
                    break;
            }
        } catch (Exception e) {
            helper.setGone(R.id.tv_checkOK, false);
        }
        //生产厂家、有效期
        helper.setText(R.id.tv_manufactory, item.getEffectTime().isEmpty() ? item.getManufactory().trim() : item.getManufactory().trim() + "\n有效期：" + item.getEffectTime().trim());
        //价格
        helper.setText(R.id.tv_realPrice, "￥" + item.getRealPrice().trim());
        //数量
        helper.setText(R.id.tv_quantity, "x" + item.getQuantity().trim());
        //实际支付金额
        helper.setText(R.id.tv_payableAmount, "单品小计：￥" + item.getPayableAmount().trim());
        //priceType：1整件，其余拆零
        helper.setText(R.id.tv_priceType, item.getPriceType().equals("1") ? "整" : "拆");

        // The image is loaded through GlideUtils, with ic_launcher passed as the drawable.
        GlideUtils.loadImageViewLoding(item.getGoodsImg(), (ImageView) helper.getView(R.id.iv_picture), R.mipmap.ic_launcher);
        //是否显示价格修改
        helper.setGone(R.id.tv_changePrice, isChangePriceBtnVIsiale);
        // The click is registered even while the button is hidden.
        helper.addOnClickListener(R.id.tv_changePrice);

        // The checked state is set on every bind, so a recycled row does not keep another item's
        // tick.
        helper.setGone(R.id.checkbox, isShowCheckbox);
        ((CheckBox) helper.getView(R.id.checkbox)).setChecked(item.isChecked());
    }
}
