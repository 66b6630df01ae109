/*
 * Shows a bottom dialog with three vertical lists for picking a province, a city and a district
 * from a nested AreaInfo tree, where each entry's son list holds the next level down. The
 * constructor creates the three backing lists and their adapters once. show() inflates the layout,
 * fills the province list, preselects entries whose IDs match pID, cID and aID, and wires the
 * click handlers. Clicking a province rebuilds the city list by matching names and empties the
 * district list; clicking a city rebuilds the district list. The chosen positions are kept in
 * index fields, and the confirm button reads them to report IDs and names to OnSelectCityResult.
 */
package com.selnedex.Business.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selnedex.Business.R
import com.selnedex.Business.adapter.SelectCityAdapter
import com.selnedex.Business.entity.AreaInfo
import com.selnedex.Business.helper.RclViewHelp
import java.util.LinkedList

/**
 * pID, cID and aID are the IDs to preselect; an empty cID or aID starts that column hidden.
 */
class CitySelectDialog(
    context: Context?, allList: List<AreaInfo>?, callBack: OnSelectCityResult?,pID:String,cID:String,aID:String) {
    private var provinceList:MutableList<AreaInfo>
    private var cityList:MutableList<AreaInfo>
    private var areaList:MutableList<AreaInfo>
    private var provinceAdapter:SelectCityAdapter?
    private var cityAdapter: SelectCityAdapter?
    private var areaAdapter: SelectCityAdapter?
    private var provinceIndex=-1
    private var cityIndex=-1
    private var areaIndex=-1

    private var pID=""
    private var cID=""
    private var aID=""
    private var context:Context?=null
    private var allList:List<AreaInfo>?=null
    private var callBack:OnSelectCityResult?=null
    init {
        this.context=context
        this.allList=allList
        this.callBack=callBack
        this.pID=pID
        this.cID=cID
        this.aID=aID
        provinceList= LinkedList()
        cityList=LinkedList()
        areaList= LinkedList()
        // Adapters exist only when a context was given; show() unwraps them with !!, so it needs a
        // non-null context.
        provinceAdapter=context?.let { SelectCityAdapter().init(it,provinceList) as SelectCityAdapter }
        cityAdapter=context?.let { SelectCityAdapter().init(it,cityList) as SelectCityAdapter }
        areaAdapter=context?.let { SelectCityAdapter().init(it,areaList) as SelectCityAdapter }
    }
    fun show(){
        val inflate = LayoutInflater.from(context!!).inflate(R.layout.view_city_select_dialog, null)
        // Indexes are reset on every show because getProvince recomputes them from the preselected
        // IDs.
        provinceIndex=-1
        cityIndex=-1
        areaIndex=-1
        //隐藏城市或者区县
        if (cID.isEmpty()){
            // With no preselected city the column stays hidden until a province click makes it
            // visible.
            inflate.findViewById<RecyclerView>(R.id.rc_city).visibility=View.GONE
        }
        else{
            inflate.findViewById<RecyclerView>(R.id.rc_city).visibility=View.VISIBLE
        }

        if (aID.isEmpty()){
            inflate.findViewById<RecyclerView>(R.id.rc_area).visibility=View.GONE
        }
        else{
            inflate.findViewById<RecyclerView>(R.id.rc_area).visibility=View.VISIBLE
        }
        // The tv_sure handler turns the three indexes into the result; a level with index -1 or an
        // empty list gives empty ID and name, and null areaId or areaName also become empty. For
        // example, province index 2 with city index -1 reports province 2's ID and name plus four
        // empty strings.
        BaseDialog.getInstance().dissmissDialog().isCancelable(true).setLayoutView(inflate,context!!).setOnClickListener(inflate.findViewById<TextView>(R.id.tv_sure)){
            v,dialog->
            var proviceID=""
            var proviceName=""

            var cityID=""
            var cityName=""

            var areaID=""
            var areaName=""
            //获取省份id和名称
            if (provinceList!=null && !provinceList!!.isEmpty() && provinceIndex!=-1){
                proviceID=provinceList!![provinceIndex].areaId?:""
                proviceName=provinceList!![provinceIndex].areaName?:""
            }
            //获取城市id和名称
            if (cityList!=null && !cityList!!.isEmpty() && cityIndex!=-1){
                cityID=cityList!![cityIndex].areaId?:""
                cityName=cityList!![cityIndex].areaName?:""
            }
            //获取区县id和名称
            if (areaList!=null && !areaList!!.isEmpty() && areaIndex!=-1){
                areaID=areaList!![areaIndex].areaId?:""
                areaName=areaList!![areaIndex]?.areaName?:""
            }
            // The dialog is dismissed even when no callback was set.
            callBack?.result(proviceID,proviceName,cityID,cityName,areaID,areaName)
            dialog.dismiss()
        }.bottomShow()

        //配置省，市，区县的rclview
        RclViewHelp.initRcLmVertical(context!!,inflate.findViewById(R.id.rc_province),provinceAdapter!!)
        RclViewHelp.initRcLmVertical(context!!,inflate.findViewById(R.id.rc_city),cityAdapter!!)
        RclViewHelp.initRcLmVertical(context!!,inflate.findViewById(R.id.rc_area),areaAdapter!!)

        // Fills and preselects provinces, which cascades into getCity and getArea when the IDs
        // match.
        getProvince()

        //省份点击
        provinceAdapter?.setAllItemViewClickListener { i, o ->
            //换省份后之前选中的城市和区县失效
            cityIndex=-1
            // Clearing both lower indexes stops a stale position from being read against the
            // rebuilt lists.
            areaIndex=-1
            //设置选中值
            provinceList?.forEachIndexed { index, areaInfo ->
                if (index == i){
                    areaInfo.isSelect=true
                    if (areaInfo.isSelect==true){
                        provinceIndex=index
                    }
                }
                else{
                    areaInfo.isSelect=false
                }
                // getCity also reapplies the cID preselection, so cityIndex can be set again here.
                getCity(provinceList!![i].areaName)

            }
            provinceAdapter?.notifyDataSetChanged()
            // Districts are emptied and hidden after a province change; a city click fills and
            // shows them again.
            areaList?.clear()
            areaAdapter?.notifyDataSetChanged()

            //隐藏区县，显示城市
            inflate.findViewById<RecyclerView>(R.id.rc_area).visibility= View.GONE
            inflate.findViewById<RecyclerView>(R.id.rc_city).visibility= View.VISIBLE
        }
        //城市点击
        cityAdapter?.setAllItemViewClickListener { i, o ->
            //换城市后之前选中的区县失效
            areaIndex=-1
            cityList?.forEachIndexed { index, areaInfo ->
                if (index == i){
                    areaInfo.isSelect=true
                    if (areaInfo.isSelect==true){
                        cityIndex=index
                    }
                }
                else{
                    areaInfo.isSelect=false
                }
                // getArea rebuilds districts from the clicked city and reapplies the aID
                // preselection.
                getArea(cityList!![i].areaName)

            }
            cityAdapter?.notifyDataSetChanged()
            //显示区县
            inflate.findViewById<RecyclerView>(R.id.rc_area).visibility= View.VISIBLE

        }
        //区县点击
        areaAdapter?.setAllItemViewClickListener { i, o ->
            areaList?.forEachIndexed { index, areaInfo ->
                if (index == i){
                    areaInfo.isSelect=true
                    if (areaInfo.isSelect==true){
                        // A district click only records its position; nothing below it needs
                        // rebuilding.
                        areaIndex=index
                    }
                }
                else{
                    areaInfo.isSelect=false
                }
            }
            areaAdapter?.notifyDataSetChanged()
        }
    }
    //获取区县
    private fun getArea(c:String) {
        // Collects the son lists of every city whose areaName equals c; a matched city must have a
        // non-null son, or the !! throws.
        areaList?.clear()
        cityList?.forEach {
            if (c==it.areaName){
                areaList?.addAll(it.son!!)
            }
        }
        // Marks the district whose areaId equals aID; if several match, the last index wins.
        if (aID.isNullOrEmpty().not() && aID.length>0 && areaList!=null){
            areaList?.forEachIndexed{index,info->
                info.isSelect=aID==info.areaId
                if (aID==info.areaId){
                    areaIndex=index
                }
            }
        }
        areaAdapter?.notifyDataSetChanged()
    }
    //获取城市
    private fun getCity(p: String) {
        // Same rebuild as getArea one level up, taking son lists of provinces whose name equals p.
        cityList?.clear()
        provinceList?.forEach {
            if (p==it.areaName){
                cityList?.addAll(it.son!!)
            }
        }
        if (cID.isNullOrEmpty().not() && cID.length>0 && cityList!=null){
            cityList?.forEachIndexed{index,info->
                info.isSelect=cID==info.areaId
                // A matching city also loads its districts, so a preselected district shows
                // without a click.
                if (info.areaId==cID){
                    getArea(info.areaName)
                    cityIndex=index
                }
            }
        }
        cityAdapter?.notifyDataSetChanged()
    }
    //获取省份
    private fun getProvince() {
        provinceList?.clear()
        allList?.forEach {
            provinceList?.add(it)
        }
        // With no pID the first province is chosen and its cities loaded; otherwise the province
        // whose areaId equals pID is.
        provinceList?.forEachIndexed { index, areaInfo ->
            if (pID.isEmpty() && index==0){
                areaInfo.isSelect=true
                getCity(areaInfo.areaName)
                provinceIndex=index
            }
            else{
                areaInfo.isSelect=pID==areaInfo.areaId
                if (pID==areaInfo.areaId){
                    getCity(areaInfo.areaName)
                    provinceIndex=index
                }
            }
        }
        provinceAdapter?.notifyDataSetChanged()
    }


    /**
     * Null IDs passed to the setters are stored as empty strings, so the dialog never sees null
     * IDs.
     */
    class Builder {
        private var context: Context? = null
        private var callBack: OnSelectCityResult?=null
        private var pID=""
        private var cID=""
        private var aID=""
        private var allList:List<AreaInfo>?=null
        fun callBack(callBack: OnSelectCityResult?):Builder{
            this.callBack=callBack
            return this

        }

        fun context(context: Context?): Builder {
            this.context = context
            return this
        }
        fun pID(pID:String?):Builder{
            this.pID=pID?:""
            return this
        }
        fun cID(cID:String?):Builder{
            this.cID=cID?:""
            return this
        }
        fun aID(aID:String?):Builder{
            this.aID=aID?:""
            return this
        }
        fun allList(allList:List<AreaInfo>?):Builder{
            this.allList=allList
            return  this
        }

        fun build():CitySelectDialog{
            return CitySelectDialog(context,allList,callBack,pID,cID,aID)
        }

    }

     /**
      * result has an empty default body, so a subclass overrides it only to receive the selection.
      */
     abstract class OnSelectCityResult{
        open fun result(pId:String,pName:String,cId:String,cName:String,aId:String,aName:String){}
    }
}
