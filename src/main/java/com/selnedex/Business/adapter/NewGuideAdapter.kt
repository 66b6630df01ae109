/*
 * Binds each guide entry to item_new_guide by writing helpTitle into tv_title. Null holders, views
 * or items are skipped through safe calls, and any exception raised while binding is swallowed
 * without logging.
 */
package com.selnedex.Business.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selnedex.Business.R
import com.selnedex.Business.entity.PageData_NewGuideListInfo

class NewGuideAdapter(data: MutableList<PageData_NewGuideListInfo>) :
    BaseQuickAdapter<PageData_NewGuideListInfo, BaseViewHolder>(
        R.layout.item_new_guide,
        data
    ){
    override fun convert(helper: BaseViewHolder?, item: PageData_NewGuideListInfo?) {
        try {
            helper?.let {
                it.itemView?.let {
                    it.findViewById<TextView>(R.id.tv_title)?.let { it.text = item?.helpTitle }
                }
            }
        } catch (e: Exception) {
        }
    }
}
