/*
 * Binds either purchaser or supplier records into the same adapter_select_procurer row, picking
 * the field set by each item's runtime type, so one list can mix both kinds.
 */
package com.selnedex.Business.adapter

import android.widget.TextView
import com.selnedex.Business.R
import com.selnedex.Business.base.BaseAdapter
import com.selnedex.Business.entity.ProcurerPageData
import com.selnedex.Business.entity.SupplierBean
import com.selnedex.Business.utils.StringUtil

class SelectServiceProcurerAdapter : BaseAdapter<Any, BaseAdapter.MyViewHolder>(){

    override fun onBaseBindViewHolder(position: Int, bean: Any, viewHolder: MyViewHolder) {
        getLayoutView()?.apply {
            if (bean is ProcurerPageData){
                findViewById<TextView>(R.id.tv_procurer).text = if (StringUtil.isEmpty(bean.purchaserFirmName)) "----" else bean.purchaserFirmName
                // Empty values show the placeholder "----"; a present contact gets the 联系人 prefix,
                // so contact X becomes "联系人 X".
                findViewById<TextView>(R.id.tv_contacts).text = if (StringUtil.isEmpty(bean.purchaserFirmContact)) "----" else "联系人 ${bean.purchaserFirmContact}"
            }else if (bean is SupplierBean){
                findViewById<TextView>(R.id.tv_procurer).text = if (StringUtil.isEmpty(bean.suppierFirmName)) "----" else bean.suppierFirmName
                findViewById<TextView>(R.id.tv_contacts).text = if (StringUtil.isEmpty(bean.suppierFirmContact)) "----" else "联系人 ${bean.suppierFirmContact}"
            }
            // Items of any other type leave both texts as they were, yet llContent is still passed
            // to addViewAllClickListener.
            addViewAllClickListener(position,R.id.llContent)
        }
    }

    override fun initContentView(viewType: Int): Int {
        return R.layout.adapter_select_procurer
    }
}
