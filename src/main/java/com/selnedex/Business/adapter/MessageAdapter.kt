package com.selnedex.Business.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selnedex.Business.R
import com.selnedex.Business.entity.MessageInfoPageData

class MessageAdapter(list:MutableList<MessageInfoPageData>) :
        BaseQuickAdapter<MessageInfoPageData,BaseViewHolder>(R.layout.item_message,list){

    override fun convert(helper: BaseViewHolder, item:  MessageInfoPageData) {
        helper.setText(R.id.tv_message,item.msgContent.trim())
        helper.setText(R.id.tv_time,item.msgTime.trim())
        // A row shows its time only if it is the first row or its time differs from the previous
        // item's. This indexes mData by adapterPosition, so it assumes there is no header.
        if(helper.adapterPosition == 0){
            helper.setGone(R.id.tv_time,true)
        }else{
            if(mData[helper.adapterPosition-1].msgTime == item.msgTime){
                helper.setGone(R.id.tv_time,false)
            }else{
                helper.setGone(R.id.tv_time,true)

            }
        }
    }
}
