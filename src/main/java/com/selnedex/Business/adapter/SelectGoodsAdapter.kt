/*
 * Binds each goods entry into an item_service_goods row, showing its name plus labelled approval
 * number, manufacturer and packing spec, and marking the select icon from the entry's select flag.
 * The two public flags are read on every bind and apply to all rows alike, so a caller changes
 * them and then rebinds to show or hide the delete and select icons.
 */
package com.selnedex.Business.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.selnedex.Business.R
import com.selnedex.Business.base.BaseAdapter
import com.selnedex.Business.entity.GoodsPageData

class SelectGoodsAdapter : BaseAdapter<GoodsPageData, BaseAdapter.MyViewHolder>(){

    var isDelete = false
    var isSelect = true

    override fun onBaseBindViewHolder(position: Int, bean: GoodsPageData, viewHolder: MyViewHolder) {
        getLayoutView()?.apply {
            findViewById<TextView>(R.id.tv_goods_name).text = if (bean.goodsName.isNullOrEmpty()) "" else bean.goodsName
            // An empty value still shows the bare label, so a null certifiNum gives "批准文号:" rather
            // than an empty line.
            findViewById<TextView>(R.id.tv_num).text = if (bean.certifiNum.isNullOrEmpty()) "批准文号:" else "批准文号:${bean.certifiNum}"
            findViewById<TextView>(R.id.tv_monad).text = if (bean.manufactory.isNullOrEmpty()) "生产单位:" else "生产单位:${bean.manufactory}"
            findViewById<TextView>(R.id.tv_spec).text = if (bean.packingSpec.isNullOrEmpty()) "包装规格:" else "包装规格:${bean.packingSpec}"
            // The divider shows only on the final row: with three items, only position 2 equals
            // size minus 1.
            findViewById<View>(R.id.view_line).visibility = if (list!=null&&(position == list!!.size-1)) View.VISIBLE else View.GONE
            findViewById<ImageView>(R.id.img_select).isSelected = bean.select
            findViewById<ImageView>(R.id.img_delete).visibility = if (isDelete) View.VISIBLE else View.GONE
            findViewById<ImageView>(R.id.img_select).visibility = if (isSelect) View.VISIBLE else View.GONE
        }
        addViewAllClickListener(position,R.id.img_delete,R.id.img_select)
    }

    override fun initContentView(viewType: Int): Int {
        return R.layout.item_service_goods
    }
}
