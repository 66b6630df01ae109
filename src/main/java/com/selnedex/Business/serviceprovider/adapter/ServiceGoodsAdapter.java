/*
 * Binds read-only goods rows for selection. Each row shows the check state from the entry, the
 * name, spec, approval number, manufacturer, stock, expiry and package count, plus a price label
 * and an image. Nothing here is editable and no watchers are attached.
 */
package com.selnedex.Business.serviceprovider.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnedex.Business.R;
import com.selnedex.Business.serviceprovider.entity.ServiceGoodsInfo;
import com.zds.base.ImageLoad.GlideUtils;

import java.util.List;

/**
 * Description:服务商添加商品
 */

public class ServiceGoodsAdapter extends BaseQuickAdapter<ServiceGoodsInfo.PageDataBean, BaseViewHolder> {


    public ServiceGoodsAdapter(List<ServiceGoodsInfo.PageDataBean> data) {
        super(R.layout.adapter_select_goods, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ServiceGoodsInfo.PageDataBean item) {
        helper.setChecked(R.id.check_all, item.getSelected());
        helper.setText(R.id.tv_goodName, item.getGoodsName());
        helper.setText(R.id.tv_guiGe, item.getPackingSpec());
        helper.setText(R.id.tv_pizhunwenhao, "批准文号：" + item.getCertifiNum());
        helper.setText(R.id.tv_firmName, item.getManufactory());
        // Stock and package count are followed directly by the charge unit text, with no space
        // between them.
        helper.setText(R.id.tv_kucun, "库存：" + item.getStock() + item.getChargeUnit());
        helper.setText(R.id.tv_effectTime, "有效期：" + item.getEffectTime());
        helper.setText(R.id.tv_jianzhuangliang, "件装量：" + item.getPkgPackingNum() + item.getChargeUnit() + "/件");
        // Only sale type "2" shows the whole-package price; every other type, including mixed
        // sale, shows the unit price.
        if (item.getSaleType().equals("2")) {//整件销售
            helper.setText(R.id.tv_price, "整件价：" + item.getWholePrice());
        } else {//零销售
            helper.setText(R.id.tv_price, "单价：" + item.getZeroNotaxPrice());
        }
        ImageView iv_imgUrl = helper.getView(R.id.iv_imgUrl);
        // Image loading is handed to GlideUtils with the entry's image path.
        GlideUtils.loadImageViewLoding(item.getGoodsImg(), iv_imgUrl);

    }

}
