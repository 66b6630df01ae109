/*
 * Binds a list of image strings into item_user_opinion_img cells. Each string is loaded into
 * iv_img, with user_tjtuwen as the error image. The delete icon shows only for non-empty strings.
 * Clicks on the image and the delete icon are registered for each position.
 */
package com.selnedex.Business.chat.adapter

import android.view.View
import android.widget.ImageView
import com.selnedex.Business.R
import com.selnedex.Business.base.BaseAdapter
import com.selnedex.Business.utils.GlideLoadImageUtils

class UserOpinionAdapter : BaseAdapter<String, BaseAdapter.MyViewHolder>() {

    override fun onBaseBindViewHolder(position: Int, bean: String, viewHolder: MyViewHolder) {
        GlideLoadImageUtils.glideLoadImageErrorImg(
            baseContext,
            bean,
            viewHolder.itemView.findViewById<ImageView>(R.id.iv_img),
            R.mipmap.user_tjtuwen
        )
        if (bean == "") {
            viewHolder.itemView.findViewById<ImageView>(R.id.iv_img_delete).visibility = View.GONE
        } else {
            viewHolder.itemView.findViewById<ImageView>(R.id.iv_img_delete).visibility = View.VISIBLE
        }
        addViewAllClickListener(position, R.id.iv_img, R.id.iv_img_delete)
    }

    override fun getItemCount(): Int {
        // Caps the count at 9, so a list of 12 shows only the first 9. The list must not be null
        // here.
        return if (list!!.size <= 9) list!!.size else 9
    }

    override fun initContentView(viewType: Int): Int {
        return R.layout.item_user_opinion_img
    }
}
