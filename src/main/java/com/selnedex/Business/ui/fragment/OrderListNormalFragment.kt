/*
 * Shows one order's goods in a list filtered by the tab type passed in the arguments. Row clicks
 * toggle selection, and the checked goods are mirrored into the hosting OrderDetailActivity's
 * selectedItems. A price button opens a two-field dialog, sends a modify request, and updates that
 * row only after the server reports success. getBundleExtras must run before initLogic, which
 * reads info, type and isShowCheckBox and creates the lateinit adapter that updateGoodsAdapter
 * later uses.
 */
package com.selnedex.Business.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selnedex.Business.R
import com.selnedex.Business.base.EaseBaseFragment
import com.selnedex.Business.entity.EventCenter
import com.selnedex.Business.http.ApiClient
import com.selnedex.Business.http.AppConfig
import com.selnedex.Business.http.ResultListener
import com.selnedex.Business.interfaces.OnEditTwoDialogCallBackListener
import com.selnedex.Business.serviceprovider.adapter.ServiceOrderDetailsAdapter
import com.selnedex.Business.serviceprovider.entity.Good
import com.selnedex.Business.serviceprovider.entity.ServiceOrderDetailsInfo
import com.selnedex.Business.ui.activity.OrderDetailActivity
import com.selnedex.Business.uploadVo.ModifyGoodsOrderDTO
import com.selnedex.Business.view.EditeTwoDialog
import com.zds.base.json.FastJsonUtil
import com.zds.base.log.XLog

class OrderListNormalFragment : EaseBaseFragment(){

    /**
     * Parsed from jsonStr in getBundleExtras; while it is null, initLogic leaves the list empty.
     */
    var info: ServiceOrderDetailsInfo?=null
    var type=""
    var isShowCheckBox=false
    private lateinit var adapter: ServiceOrderDetailsAdapter
    lateinit var jsonStr:String
    /**
     * This same instance is handed to the adapter, so rows change by mutating it and then calling
     * notifyDataSetChanged.
     */
    private val list= mutableListOf<Good>()
    override fun onCreateView(
        inflater: LayoutInflater,  container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_recyclerview, container, false)
    }

    override fun getBundleExtras(extras: Bundle) {
      // Missing keys become empty strings; an empty type falls into the else branch and shows
      // every good.
      jsonStr= extras.getString("jsonStr").orEmpty()
      type= extras.getString("Type").orEmpty()
      isShowCheckBox= extras.getBoolean("IsShowCheckBox",false)
         info =FastJsonUtil.getObject(jsonStr, ServiceOrderDetailsInfo::class.java)
    }

    override fun onEventComing(center: EventCenter<*>?) {

    }
    /**
     * Runs only from the request's success callback, so the local row mirrors what the server
     * accepted; it needs adapter to be initialized first.
     */
    private fun   updateGoodsAdapter(
        position: Int,
        price:String,
        quantity:String
    ){       list[position].realPrice=  price
        list[position].quantity=   quantity
        adapter.notifyDataSetChanged()
    }
    override fun initLogic() {
        adapter=  ServiceOrderDetailsAdapter(list)
        adapter.setShowCheckbox(isShowCheckBox)
        // Each click flips the flag and then rebuilds selectedItems from scratch in list order, so
        // entries never pile up; with A and B checked, clicking A leaves only B selected. The cast
        // requires the host activity to be OrderDetailActivity.
        adapter.setOnItemClickListener{ adapter, view, position ->
            list[position].isChecked=  !list[position].isChecked
            adapter.notifyDataSetChanged()
            val selectedItems=  (activity as OrderDetailActivity).selectedItems
            selectedItems.clear()

             list.forEach {
                 if (it.isChecked){
                     selectedItems.add(it)
                 }
             }
        }
        // Only clicks on the tv_changePrice child open the dialog; other child views are ignored.
        adapter.setOnItemChildClickListener { adapter, view, position ->
           when(view?.id){
               R.id.tv_changePrice->{
                   showModifyDialog(position)
               }
           }
        }
        view!!.findViewById<RecyclerView>(R.id.rv).layoutManager= LinearLayoutManager(context)
        view!!.findViewById<RecyclerView>(R.id.rv).adapter=adapter
        info?.let { info->
            list.clear()
            when(type){
                "0"-> {//待配送
                    list.addAll(info.goods.filter {
                        it.hasDelivery == "2"
                    })
                }
                "1"-> {//配送中
                    list.addAll(info.goods.filter {
                        it.hasDelivery == "1"
                    })
                }
                "2"-> {//待审核
                    list.addAll(info.goods.filter {
                        // A good with no checkState yet is treated the same as one whose state is
                        // "1".
                        it.check.checkState == null || it.check.checkState=="1"
                    })
                }
                "3"-> {//待确定
                    list.addAll(info.goods.  filter { it.check.checkState =="4" })
                }
                "4"-> {
                    list.addAll(info.goods.filter { it.check.checkState == "2"||it.check.checkState=="3" })
                }
                else-> {//全部
                    list.addAll(info.goods)
                }

            }
            // The change-price button is shown only when the order state is "4".
            adapter.setChangePriceBtnVIsiale(info.orderState=="4")
            // The empty placeholder is decided from the item count after filtering, so a tab that
            // matches nothing shows it even when the order has goods.
            view!!.findViewById<View>(R.id.showNullLayout).visibility= if (adapter.itemCount>0) View.GONE else View.VISIBLE
            adapter.notifyDataSetChanged()
        }
    }

    private fun  showModifyDialog(position: Int){
        EditeTwoDialog.Builder()
            .context(context!!)
            .setTitle_2("修改商品价格")
            .setShowText("商品价格","购买数量")
            .setHindText("请输入商品价格","请输入购买数量")
            .callBack(object :OnEditTwoDialogCallBackListener{
                override fun onRightBtnClick(dialog: Dialog, oneEditText: String, twoEditText: String) {
                    if (oneEditText.isBlank()||twoEditText.isBlank()){
                        toast("请输入完整信息")
                    }else{
                        if (oneEditText.toDouble()<=0||twoEditText.toInt()<=0)
                            toast("商品单价和购买数量需大于0")
                        else{
                            // The quantity is passed through toInt, so "05" is sent as "5", while
                            // the price goes out exactly as typed; the dialog closes before the
                            // request answers.
                            modifyGoodsOrder(position,list[position].orderGoodsId,oneEditText,twoEditText.toInt().toString())
                            dialog.dismiss()
                        }
                    }
                }

                override fun onLeftBtnClick(oneEditText: String, twoEditText: String) {

                }
            })
            .build().show()
    }
   private fun modifyGoodsOrder(position: Int, orderGoodsId: String, price: String, quantity: String){
       val dto= ModifyGoodsOrderDTO().apply {
           // The order number comes from info; if info is null, the field is left null.
           orderNo=info?.orderNo
           this.orderGoodsId=orderGoodsId
           this.price=  price
           this.quantity= quantity
       }
       XLog.d(dto.price)
       XLog.d(dto.quantity)
       ApiClient.requestJsonNetHandle(context,
           AppConfig.modifyGoodsOrder,"处理中...",dto, object : ResultListener {
           override fun onSuccess(json: String, msg: String) {
               // The same price and quantity strings that were sent are written back into the row.
               updateGoodsAdapter(position,price,quantity)
           }

           override fun onFailure(msg: String) {
               toast(msg)
           }

       })
   }
}
