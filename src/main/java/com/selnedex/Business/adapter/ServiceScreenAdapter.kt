/*
 * Shows a list of strings, one per row, and passes taps on each row's delete control to the base
 * adapter's listener together with that row's position.
 */
package com.selnedex.Business.adapter

import android.widget.TextView
import com.selnedex.Business.R
import com.selnedex.Business.base.BaseAdapter

class ServiceScreenAdapter : BaseAdapter<String, BaseAdapter.MyViewHolder>() {


    override fun initContentView(viewType: Int): Int {
        return R.layout.item_service_screen
    }

    override fun onBaseBindViewHolder(position: Int, bean:String, viewHolder: MyViewHolder) {

        getLayoutView()?.apply {
            findViewById<TextView>(R.id.tv_service).text = bean
            addViewAllClickListener(position,R.id.tv_del)
        }
    }

}
