/*
 * Binds each service-record row of a list. It builds a multi-line text block from a
 * ServicePageData bean, putting placeholders in for empty fields, and wires the detail, edit,
 * delete and selection controls. The two public flags and Storage.getState() together decide which
 * controls appear, so they take effect on rows bound after they change. Detail and edit taps open
 * their screens with the row's actionId in a Bundle. Delete and selection taps go to the base
 * adapter's listener with the row position.
 */
package com.selnedex.Business.adapter

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.selnedex.Business.R
import com.selnedex.Business.base.BaseAdapter
import com.selnedex.Business.base.Storage
import com.selnedex.Business.entity.ServicePageData
import com.selnedex.Business.ui.activity.AddServiceManageActivity
import com.selnedex.Business.ui.activity.ServiceManageDetailActivity
import com.selnedex.Business.utils.StringUtil
import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import java.io.Serializable

/**
 * 服务管理 Adapter
 */
class ServiceManageAdapter : BaseAdapter<ServicePageData,BaseAdapter.MyViewHolder>() {
    /** 是否选择*/
    var isSelectService = false
    /**
     * When true, the delete action is hidden on every row, just as it is when isSelectService is
     * true.
     */
    var isReadService = false
    override fun initContentView(viewType: Int): Int {
        return R.layout.item_service_manage
    }

    /**
     * Fills the row's content view returned by getLayoutView(); if that is null, nothing in the
     * row is bound.
     */
    override fun onBaseBindViewHolder(position: Int, bean: ServicePageData, viewHolder: MyViewHolder) {
        getLayoutView()?.apply {
            // Rows are recycled and the lines below only append, so the text must be cleared first
            // or a reused row would also show the previous item's lines.
            findViewById<TextView>(R.id.tv_content).text=""
            // An empty firm name becomes a dash placeholder but an empty contact becomes an empty
            // string, so a record with neither reads as the dashes followed by blanks.
            val firmName = if(StringUtil.isEmpty(bean.firmName)) "----"  else bean.firmName
            val firmContact = if(StringUtil.isEmpty(bean.firmContact)) ""  else bean.firmContact
            findViewById<TextView>(R.id.tv_content).append("客户名称    ${firmName}  ${firmContact}"+"\n")
            findViewById<TextView>(R.id.tv_content).append("类        型    ${bean.serviceObjectTypeName}"+"\n")
            val firmDepa = if(StringUtil.isEmpty(bean.firmDepa))  "无" else bean.firmDepa
            findViewById<TextView>(R.id.tv_content).append("部        门    ${firmDepa}"+"\n")


            // The contact is checked with isNullOrEmpty rather than StringUtil, and falls back to
            // "无" like the department and service item lines.
            val serviceContact = if(bean.serviceContact.isNullOrEmpty()) "无" else bean.serviceContact
            findViewById<TextView>(R.id.tv_content).append("姓        名    ${serviceContact}"+"\n")

            val actionTypeName = if(StringUtil.isEmpty(bean.actionTypeName))  "无" else bean.actionTypeName
            findViewById<TextView>(R.id.tv_content).append("服务项目    ${actionTypeName}"+"\n")
            val serviceDate2 =  if(StringUtil.isEmpty(bean.serviceDate)) "无" else bean.serviceDate
            val actionEndTime = if(StringUtil.isEmpty(bean.actionEndTime)) "" else "$bean.actionEndTime"
            // The date is the last line and ends with a space instead of a newline, so the text
            // block has no trailing empty line.
            findViewById<TextView>(R.id.tv_content).append("服务日期    ${serviceDate2} ")


            findViewById<ImageView>(R.id.img_select).visibility = if(isSelectService) View.VISIBLE else View.GONE

            // The bottom view is shown only on the last item
            val dataList = list
            findViewById<View>(R.id.view_bottom).visibility = if (dataList != null && position == dataList.size - 1) View.VISIBLE else View.GONE

            // Both buttons put actionId into the Bundle cast to Serializable; if its runtime type
            // is not Serializable, the cast throws when the button is tapped.
            findViewById<TextView>(R.id.tv_detail).setOnClickListener {
                val map = Bundle()
                map.putSerializable("actionId", bean.actionId as Serializable)
                startActivity(ServiceManageDetailActivity::class.java, map)
            }

            findViewById<TextView>(R.id.tv_edit_detail).setOnClickListener {
                val map = Bundle()
                map.putSerializable("actionId", bean.actionId as Serializable)
                startActivity(AddServiceManageActivity::class.java, map)
            }

            // Taps on delete and the selection mark go through the base adapter's listener with this
            // row's position.
            addViewAllClickListener(position, R.id.tv_delete, R.id.img_select)
            // Swiping is turned off, so the swipe menu cannot be revealed by dragging the row.
            findViewById<SwipeMenuLayout>(R.id.sw_layout).setSwipeEnable(false)

            findViewById<TextView>(R.id.tv_delete).visibility = if (!isReadService && !isSelectService) View.VISIBLE else View.GONE
            // The edit button is hidden whenever Storage's state is "0".
            findViewById<TextView>(R.id.tv_edit_detail).visibility = if(Storage.getState() == "0") View.GONE else View.VISIBLE
            // Delete appears only when the state is not "0" and neither flag is set. For example,
            // state "1" with isReadService false and isSelectService true hides it.
            findViewById<TextView>(R.id.tv_delete).visibility = if(Storage.getState() == "0" || isReadService || isSelectService) View.GONE else View.VISIBLE
        }
    }
}
