/*
 * Screen where a merchant accepts or refuses one retail order, and can mark goods as short-shipped
 * when accepting. The order number comes from the bundle. initLogic calls getInfo, which parses
 * the details into info. updateUI then fills the price summary and calls initAdapter, which zeroes
 * every item's return count and binds the list. An item's dialog stores quantity minus shipped
 * count as returnNum, and initReturnMoney re-totals the refund. A successful accept or refuse
 * posts two EventBus events and finishes the screen.
 */
package com.selnedex.Business.ui.activity

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.selnedex.Business.R
import com.selnedex.Business.adapter.RetailOrderTakingAdapter
import com.selnedex.Business.adapter.decoration.SpaceDecoration
import com.selnedex.Business.base.BaseActivity
import com.selnedex.Business.entity.EventCenter
import com.selnedex.Business.http.ApiClient
import com.selnedex.Business.http.AppConfig
import com.selnedex.Business.http.EventCode
import com.selnedex.Business.http.ResultListener
import com.selnedex.Business.interfaces.OnEditDialogCallBackListener
import com.selnedex.Business.serviceprovider.entity.OrderGoods
import com.selnedex.Business.serviceprovider.entity.RetailOrderDetailsInfo
import com.selnedex.Business.utils.NumberUntil
import com.selnedex.Business.utils.SysUtil
import com.selnedex.Business.view.EditeNumDialog
import com.zds.base.json.FastJsonUtil
import com.zds.base.util.DensityUtils
import com.zds.base.util.StringUtil
import kotlinx.android.synthetic.main.activity_order_taking.*
import org.greenrobot.eventbus.EventBus

class RetailOrderTakingActivity : BaseActivity() {

    /**
     * Stays empty if the bundle is null or lacks the key; it is sent as orderNo in all three
     * requests.
     */
    private var orderNumber = ""//订单号
    /**
     * Assigned only in getInfo's success path, so reading it before the details load throws.
     */
    private lateinit var info: RetailOrderDetailsInfo //订单详情
    /**
     * Holds the same list object as info.orderGoodsList, so returnNum edits change the parsed
     * items in place.
     */
    lateinit var mGoodsList: List<OrderGoods>
    lateinit var mAdapter: RetailOrderTakingAdapter

    override fun initBundle(bundle: Bundle?) {
        bundle?.let { orderNumber = it.getString("OrderNumber", "") }
    }

    override fun initContentView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_order_taking)
    }

    override fun initView() {
        setTitle("接单")
    }

    override fun initLogic() {
        this.initToolBar()
        getInfo()
    }

    override fun onEventComing(center: EventCenter<*>?) {
        when (center!!.eventCode) {
            EventCode.MODIFY_NUM_SUCCESS -> {

            }
        }
    }

    fun onClick(view: View) {
        when (view.id) {
            R.id.tv_refuse -> {
                refuseOrder()
            }
            R.id.tv_accept -> {
                agreeOrder()
            }
        }
    }

    //适配数据
    private fun initAdapter() {
        // Every item starts as fully shipped; unless the dialog changes an item, agreeOrder sends
        // no refund data.
        mGoodsList = info.orderGoodsList
        for (i in mGoodsList) {
            i.returnNum = "0"
            i.returnAmount = "0"
        }
        mAdapter = RetailOrderTakingAdapter(mGoodsList)
        mAdapter.setType(info.orderType, info.orderNo)
        rv_orderGoods.layoutManager = LinearLayoutManager(context)
        rv_orderGoods.addItemDecoration(SpaceDecoration(DensityUtils.dip2px(context, 10f)))
        rv_orderGoods.adapter = mAdapter
        mAdapter.notifyDataSetChanged()
        // position indexes mGoodsList, the same list the adapter shows, so the dialog edits the
        // tapped item.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tv_blueBtn -> {
                    showReturnDialog(mGoodsList[position], position)
                }
            }
        }
    }

    //更新UI
    private fun updateUI() {
        tv_orderNum.text = "订单号: ${this.info.orderNo}"
        tv_address.text =
            "${info.receiverName}\t${info.receiverCellphone}\n${info.receiverAddr}"
        //商品总价 = 商品金额 - 商品优惠
        val goodsTotalAmount: Double =
            info.goodsTotalAmount.toDouble() - info.goodsDiscount.toDouble()
        tv_goodsTotalAmount.text = "商品总价: ￥${NumberUntil.NumberTwoNull(goodsTotalAmount.toString())}"
        //运费 = 运费金额 - 运费优惠
        val logisticsAmount = info.logisticsAmount.toDouble() - info.logisticsDiscount.toDouble()
        tv_logisticsAmount.text = "运输费用: ￥${NumberUntil.NumberTwoNull(logisticsAmount.toString())}"
        //优惠 = 抵扣活动优惠金额 +  其它优惠金额
        val interesTotal = info.deductibleAmount.toDouble() + info.actDiscount.toDouble()
        tv_interestTotal.text = "优惠金额: -￥${NumberUntil.NumberTwoNull(interesTotal.toString())}"
        //订单总价 = 应付总金额
        val orderTotalPrice: Double = info.payableAmount.toDouble()
        tv_orderTotalPrice.text = "订单总价: ￥${NumberUntil.NumberTwoNull(orderTotalPrice.toString())}"
        // Unlike the other totals, this shows the raw payableAmount string without formatting.
        tv_payTotalPrice.text = "￥${info.payableAmount}"
        // The list is built last because initAdapter reads info, which is set by now.
        initAdapter()
    }

    private fun showReturnDialog(item: OrderGoods, index: Int) {
        EditeNumDialog.Builder()
            .setTitle("设置发货数")
            .setHindText("输入数量")
            .setAlertText("订单需要发货 ${item.quantity} 件, 输入 0 表示缺货")
            .setNum(0, item.quantity.toInt(), item.quantity.toInt())
            .context(this)
            .callBack(object : OnEditDialogCallBackListener {
                override fun onLeftBtnClick(t: String) {

                }

                override fun onRightBtnClick(dialog: Dialog, t: String) {
                    // t is the shipped count, so quantity 5 with 2 entered stores returnNum "3";
                    // t.toInt() throws if the text is not an integer.
                    mGoodsList[index].returnNum =
                        (item.quantity.toInt() - t.toInt()).toString()
                    mAdapter.notifyDataSetChanged()
                    // The refund label is recomputed after each edit, so it always reflects the
                    // current returnNum values.
                    initReturnMoney()
                    dialog.dismiss()
                }
            }).build().show()
    }

    private fun initReturnMoney() {
        var returnMoney = 0.0
        mGoodsList.forEach {
            // For example, returnNum "3" at sellPrice "12.5" adds 37.5; items left at "0" add
            // nothing.
            returnMoney += it.returnNum.toInt() * it.sellPrice.toDouble()
        }
        tv_returnAmount.text = "￥${StringUtil.getFormatValue2(returnMoney)}"
    }

    private fun getInfo() {
        val map = mapOf("orderNo" to orderNumber)
        ApiClient.requestJsonNetHandle(this, AppConfig.retailOrderDetails, "", map, object : ResultListener {
            override fun onSuccess(json: String?, msg: String?) {
                // On an empty body info and mGoodsList stay unset, so the screen stays blank and
                // accept does nothing.
                if (empty(json)) return
                info = FastJsonUtil.getObject(json, RetailOrderDetailsInfo::class.java)
                updateUI()
            }

            override fun onFailure(msg: String?) {
                toast(msg)
            }
        })
    }

    private fun agreeOrder() {
        val goodsArr = arrayListOf<String>()
        var noneReturned = true
        var allReturned = true
        // Reads mGoodsList, which is only set once the details have loaded; a click before that
        // does nothing.
        if (!::mGoodsList.isInitialized) return
        // noneReturned survives only if every returnNum is 0. allReturned survives only if every
        // quantity string equals its returnNum string; this is a text comparison, so "5" and "5.0"
        // differ. An empty list leaves both flags true.
        mGoodsList.forEach {
            if (it.returnNum.toInt() != 0) {
                noneReturned = false
            }
            if (it.quantity != it.returnNum) {
                allReturned = false
            }
            // Every item is listed, including those with 0, as orderGoodsId-returnNum, e.g.
            // "12-3".
            goodsArr.add("${it.orderGoodsId}-${it.returnNum}")
        }

        // If every item is fully short, accepting becomes a refusal and goes through refuseOrder's
        // reason check.
        if (allReturned) {
            refuseOrder()
            return
        }

        val map = mutableMapOf("orderNo" to orderNumber)

        // A plain accept sends only orderNo; the reason and the comma-joined refundGoods list are
        // added only when some item is short.
        if (!noneReturned) {//有退货商品
            if (et_reason.text.toString().isBlank()) {
                toast("请输入拒绝的理由")
                return
            }
            map["returnReason"] = et_reason.text.toString().trim()
            map["refundGoods"] = goodsArr.joinToString(",")
        }

        ApiClient.requestJsonNetHandle(
            this,
            AppConfig.retailRecOrder, "", map,
            object : ResultListener {
                override fun onSuccess(json: String?, msg: String?) {
                    toast("接单成功")
                    // Both events let other screens refresh their order state before this screen
                    // closes.
                    EventBus.getDefault()
                        .post(EventCenter<Any>(EventCode.RETAIL_REC_REF_ORDER))
                    EventBus.getDefault().post(EventCenter<Any>(EventCode.RETAIL_REFRESH_ORDER_LIST))
                    SysUtil.getInstance().laterFinish(this@RetailOrderTakingActivity)
                }

                override fun onFailure(msg: String?) {
                    toast(msg)
                }
            })
    }

    private fun refuseOrder() {
        // A refusal needs a reason that is not blank; it is trimmed before sending.
        if (et_reason.text.toString().isBlank()) {
            toast("请输入拒绝的理由")
            return
        }

        val map = mapOf(
            "orderNo" to orderNumber,
            "returnReason" to et_reason.text.toString().trim()
        )

        ApiClient.requestJsonNetHandle(
            this,
            AppConfig.retailRefOrder,
            "",
            map,
            object : ResultListener {
                override fun onSuccess(json: String?, msg: String?) {
                    toast("拒绝成功")
                    EventBus.getDefault()
                        .post(EventCenter<Any>(EventCode.RETAIL_REC_REF_ORDER))
                    EventBus.getDefault().post(EventCenter<Any>(EventCode.RETAIL_REFRESH_ORDER_LIST))
                    SysUtil.getInstance().laterFinish(this@RetailOrderTakingActivity)
                }

                override fun onFailure(msg: String?) {
                    toast(msg)
                }
            }
        )
    }
}
