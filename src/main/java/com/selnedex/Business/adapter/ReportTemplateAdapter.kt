/*
 * Shows each ServiceContentBean's value as one text cell. A click on that text is registered
 * through the base adapter's addViewAllClickListener with the row position.
 */
package com.selnedex.Business.adapter

import android.view.ViewGroup
import android.widget.TextView
import com.selnedex.Business.R
import com.selnedex.Business.base.BaseAdapter
import com.selnedex.Business.entity.ServiceContentBean

class ReportTemplateAdapter : BaseAdapter<ServiceContentBean, BaseAdapter.MyViewHolder>() {
    override fun initContentView(viewType: Int): Int {
        return R.layout.item_report_template
    }

    override fun setLayoutParams(lp: ViewGroup.LayoutParams?): ViewGroup.LayoutParams {
        // The passed params are ignored, so every item wraps its content in both directions.
        return super.setLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    override fun onBaseBindViewHolder(position: Int, bean: ServiceContentBean, viewHolder: MyViewHolder) {
        val itemView = getLayoutView()
        if (null != itemView) {
            // A null or empty value is shown as an empty string.
            itemView.findViewById<TextView>(R.id.tv_report_template).setText(if (bean.value.isNullOrEmpty()) "" else bean.value)
        }
        addViewAllClickListener(position, R.id.tv_report_template)
    }
}
