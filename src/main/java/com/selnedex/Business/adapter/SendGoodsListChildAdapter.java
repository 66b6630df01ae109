/*
 * Renders one good inside a shipment row as its name joined to its packing spec, then its
 * manufacturer and its approval number, each trimmed.
 */
package com.selnedex.Business.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnedex.Business.R;
import com.selnedex.Business.serviceprovider.entity.Good;

import java.util.List;

public class SendGoodsListChildAdapter extends BaseQuickAdapter<Good, BaseViewHolder> {


    public SendGoodsListChildAdapter(List<Good> data) {
        super(R.layout.adapter_send_goods_list_child,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final Good item) {
        // Name and spec are joined with no separator: Aspirin and 100mg read Aspirin100mg.
        helper.setText(R.id.goodsName,item.getGoodsName().trim()+item.getPackingSpec().trim());
        helper.setText(R.id.manufactory,item.getManufactory().trim());
        helper.setText(R.id.certifiNum,item.getCertifiNum().trim());
    }


}
