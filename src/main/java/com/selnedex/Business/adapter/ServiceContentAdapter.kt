/*
 * Binds service content options as rows with a text and a select icon driven by each item's select
 * flag, and passes the icon and whole-row ids to addViewAllClickListener.
 */
package com.selnedex.Business.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.selnedex.Business.R
import com.selnedex.Business.base.BaseAdapter
import com.selnedex.Business.entity.ServiceContentBean

class ServiceContentAdapter : BaseAdapter<ServiceContentBean, BaseAdapter.MyViewHolder>(){

    /**
     * The incoming params are ignored; every row gets wrap-content width and height, passed to the
     * base implementation.
     */
    override fun setLayoutParams(lp: ViewGroup.LayoutParams?): ViewGroup.LayoutParams {
        return super.setLayoutParams(
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
    }

    override fun onBaseBindViewHolder(position: Int, bean: ServiceContentBean, viewHolder: MyViewHolder) {
        getLayoutView()?.apply {
            // A null or empty value becomes an empty text, so a reused row never keeps an earlier
            // item's text.
            findViewById<TextView>(R.id.tv_content).text = if (bean.value.isNullOrEmpty())"" else bean.value
            findViewById<ImageView>(R.id.img_select).isSelected = bean.select
        }
        addViewAllClickListener(position,R.id.img_select,R.id.llItem)
    }

    override fun initContentView(viewType: Int): Int {
        return R.layout.item_service_content
    }
}
