package com.selnedex.Business.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selnedex.Business.R
import com.selnedex.Business.chat.bean.UnReadMsgItem

class MessageKehuAdapter(list:MutableList<UnReadMsgItem>) :
        BaseQuickAdapter<UnReadMsgItem,BaseViewHolder>(R.layout.item_message_kehu, list) {
    override fun convert(helper: BaseViewHolder, item: UnReadMsgItem) {
        helper.setText(R.id.tv_name,item.nickName)
        // A count of "0" (after trimming) shows the no-new-messages prompt and hides the badge.
        // setVisible(false) keeps the badge's space in the layout.
        if("0" == item.num.trim()){
            helper.setText(R.id.tv_message,"您暂无新消息，击查看聊天记录！")
            helper.setVisible(R.id.tv_unread,false)
        }else{
            helper.setText(R.id.tv_message,"${item.nickName}给你发来了消息，请点击查看！")
            helper.setText(R.id.tv_unread,"${item.num.trim()}")
            helper.setVisible(R.id.tv_unread,true)
        }


    }
}
