package com.selnedex.Business.adapter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.selnedex.Business.R
import com.selnedex.Business.base.BaseAdapter
import com.selnedex.Business.serviceprovider.entity.ExpressItem

class ExpressAdapter : BaseAdapter<ExpressItem, BaseAdapter.MyViewHolder>() {
    /**
     * The given params are ignored, so every row always uses wrap_content for both width and
     * height.
     */
    override fun setLayoutParams(lp: ViewGroup.LayoutParams?): ViewGroup.LayoutParams {
        return super.setLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    override fun onBaseBindViewHolder(position: Int, bean: ExpressItem, viewHolder: MyViewHolder) {
        viewHolder.itemView.findViewById<TextView>(R.id.tv_name).text = bean.context.trim()
        viewHolder.itemView.findViewById<TextView>(R.id.tv_time).text = bean.time.trim()
        // Only the first (newest) point is teal; every other point is grey.
        viewHolder.itemView.findViewById<ImageView>(R.id.iv_point).setImageResource(
                if (position == 0) R.drawable.point_00beb3 else R.drawable.point_d0d0d0)

        // With a single row there is nothing to connect, so both connector lines are hidden.
        if(itemCount==1){
            viewHolder.itemView.findViewById<View>(R.id.view_top).visibility =View.INVISIBLE
            viewHolder.itemView.findViewById<View>(R.id.view_bottom).visibility = View.INVISIBLE
        }
        else{
            viewHolder.itemView.findViewById<View>(R.id.view_top).visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
            viewHolder.itemView.findViewById<View>(R.id.view_bottom).visibility =
                    if (position == itemCount - 1) View.INVISIBLE else View.VISIBLE
        }

        // The first row's bottom line and the second row's top line are teal, so the segment
        // joining the first two points is highlighted.
        viewHolder.itemView.findViewById<View>(R.id.view_bottom).setBackgroundColor(if (position == 0) Color.parseColor("#00beb3") else Color.parseColor("#d0d0d0"))
        viewHolder.itemView.findViewById<View>(R.id.view_top).setBackgroundColor(if (position == 1) Color.parseColor("#00beb3") else Color.parseColor("#d0d0d0"))
    }

    override fun initContentView(viewType: Int): Int {
        return R.layout.item_logistics
    }
}
