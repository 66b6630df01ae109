/*
 * Lists AreaInfo names, coloring selected ones blue_4cb6ff and the rest black_text. Clicks on
 * llContent are forwarded with the position through the base adapter.
 */
package com.selnedex.Business.adapter

import android.widget.TextView
import com.selnedex.Business.R
import com.selnedex.Business.base.BaseAdapter
import com.selnedex.Business.entity.AreaInfo
import com.selnedex.Business.utils.StringUtil

class SelectCityAdapter : BaseAdapter<AreaInfo, BaseAdapter.MyViewHolder>() {
    override fun initContentView(viewType: Int): Int {
        return R.layout.adapter_item_area
    }

    override fun onBaseBindViewHolder(position: Int, bean: AreaInfo, viewHolder: MyViewHolder) {
        val itemView = getLayoutView()
        if (null != itemView) {
            itemView.findViewById<TextView>(R.id.tvName).text = if (StringUtil.isEmpty(bean.areaName)) "" else bean.areaName
            // The adapter never changes isSelect itself. The caller must update the flags and
            // refresh the list for the color to change.
            itemView.findViewById<TextView>(R.id.tvName).setTextColor(baseContext.resources.getColor(if (bean.isSelect) R.color.blue_4cb6ff else R.color.black_text))
        }
        addViewAllClickListener(position, R.id.llContent)
    }
}
