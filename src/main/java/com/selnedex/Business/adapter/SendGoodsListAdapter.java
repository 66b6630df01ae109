/*
 * Lists shipments, each with its trimmed number and send time above a nested vertical list of its
 * goods. The inner list is rebuilt on every bind with a new child adapter and linear layout
 * manager, so a reused row always shows the goods of the item bound to it now.
 */
package com.selnedex.Business.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnedex.Business.R;
import com.selnedex.Business.entity.SendGoodsInfo;

import java.util.List;

public class SendGoodsListAdapter extends BaseQuickAdapter<SendGoodsInfo, BaseViewHolder> {


    public SendGoodsListAdapter(List<SendGoodsInfo> data) {
        super(R.layout.adapter_send_goods_list,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SendGoodsInfo item) {
        // trim is called straight on the shipment number and the send time, so both must be
        // non-null.
        helper.setText(R.id.sendNo,item.getSendNo().trim());
        helper.setText(R.id.sendTime,item.getSendTime().trim());
        // nested list of the goods contained in this shipment
        RecyclerView rvSendGoods = helper.getView(R.id.rv_sendGoods);
        SendGoodsListChildAdapter sendGoodsListChildAdapter=new SendGoodsListChildAdapter(item.getGoodsList());
        rvSendGoods.setLayoutManager(new LinearLayoutManager(helper.itemView.getContext()));
        rvSendGoods.setAdapter(sendGoodsListChildAdapter);
        sendGoodsListChildAdapter.notifyDataSetChanged();
    }


}
