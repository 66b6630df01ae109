/*
 * Shows one market order's details to a service provider. It takes the order number from the
 * launch bundle, posts it to fetch the details and parses the reply into info, which fills the
 * text views, the goods list, the payment-proof grid and the per-shipment list. The three lists
 * are held here and passed to their adapters, so each list is filled and then its adapter is
 * notified. When orderState is "7", an acceptance button opens a time picker. The picked time is
 * posted with the order number, and on success a 1099 event is sent and the screen closes.
 */
package com.selnedex.Business.serviceprovider.activity

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selnedex.Business.R
import com.selnedex.Business.adapter.SendGoodsListAdapter
import com.selnedex.Business.base.BaseActivity
import com.selnedex.Business.entity.EventCenter
import com.selnedex.Business.entity.SendGoodsInfo
import com.selnedex.Business.http.ApiClient
import com.selnedex.Business.http.AppConfig
import com.selnedex.Business.http.ResultListener
import com.selnedex.Business.serviceprovider.adapter.ServiceOrderDetailsAdapter
import com.selnedex.Business.serviceprovider.adapter.ServiceOrderDetailsPayAdapter
import com.selnedex.Business.serviceprovider.entity.Good
import com.selnedex.Business.serviceprovider.entity.ServiceOrderDetailsInfo
import com.selnedex.Business.utils.ReadBigImageUtil
import com.selnedex.Business.view.TimeSelectDialog
import com.zds.base.json.FastJsonUtil
import com.zds.base.log.XLog
import java.io.Serializable
import org.greenrobot.eventbus.EventBus

class ServiceOrderDetailsActivity :BaseActivity(){
    lateinit var rv_goodsList:RecyclerView;
    lateinit var rv_payImage:RecyclerView;
    lateinit var payImgAdapter: ServiceOrderDetailsPayAdapter;
    lateinit var goodsAdapter:ServiceOrderDetailsAdapter;
    lateinit var sendGoodsAdapter: SendGoodsListAdapter;

    lateinit var tv_address:TextView;
    lateinit var tv_orderNumber:TextView;
    lateinit var tv_orderTime:TextView;
    lateinit var tv_payTime:TextView;
    lateinit var tv_lastDeliverTime:TextView;
    lateinit var tv_goodsTotalAmount:TextView;
    lateinit var tv_logisticsAmount:TextView;
    lateinit var tv_actDiscount:TextView;
    lateinit var tv_paymentAmount:TextView;  //  实付金额
    lateinit var tv_checkOrder:TextView; // 订单验收
    lateinit var tv_orderStateCN:TextView; // 订单状态
    lateinit var btn_payTime:TextView;

    /**
     * Empty until initBundle runs. It is sent as orderNo in both requests and shown in
     * tv_orderNumber.
     */
    private  var orderNumber = "";

    /**
     * goodsList, payList and sendGoodsList are the same instances the adapters hold, so rows
     * change only through these lists plus a notify call.
     */
    private val goodsList: MutableList<Good> = ArrayList();
    private val payList: MutableList<String> = ArrayList()
    private val sendGoodsList:MutableList<SendGoodsInfo> = ArrayList() ;
    lateinit var layout_pay:ConstraintLayout;
    override fun initBundle(bundle: Bundle?) {
        // A missing "OrderNumber" key gives the empty default.
        orderNumber = bundle?.getString("OrderNumber", "")!!
    }

    override fun initContentView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_service_order_details);
    }

    override fun onEventComing(eventCenter: EventCenter<*>?) {
    }

    override fun initView() {
        setTitle("订单详情")
        tv_orderStateCN = findViewById(R.id.tv_orderStateCN);
        tv_address = findViewById(R.id.tv_address);
        tv_orderNumber = findViewById(R.id.tv_orderNumber);
        tv_orderTime = findViewById(R.id.tv_orderTime);
        tv_payTime = findViewById(R.id.tv_payTime);
        tv_lastDeliverTime = findViewById(R.id.tv_lastDeliverTime);
        tv_goodsTotalAmount = findViewById(R.id.tv_goodsTotalAmount);
        tv_logisticsAmount = findViewById(R.id.tv_logisticsAmount);
        tv_actDiscount = findViewById(R.id.tv_actDiscount);
        tv_paymentAmount = findViewById(R.id.tv_paymentAmount);
        rv_goodsList = findViewById(R.id.rv_goodsList);
        rv_payImage = findViewById(R.id.rv_payImage);
        tv_checkOrder = findViewById(R.id.tv_checkOrder);
        layout_pay = findViewById(R.id.layout_pay);
        btn_payTime = findViewById(R.id.btn_payTime);
    }

    override fun initLogic() {
        initToolBar();
        // The request is started before the adapters are assigned. The success path uses
        // goodsAdapter, payImgAdapter and sendGoodsAdapter, so all three must be set by the time a
        // reply is handled.
        getServiceContentData();
        goodsAdapter = ServiceOrderDetailsAdapter(goodsList)
        rv_goodsList.layoutManager  = LinearLayoutManager(context);
        rv_goodsList.adapter = goodsAdapter
        payImgAdapter = ServiceOrderDetailsPayAdapter(payList);
        // Payment-proof images are laid out three per row.
        rv_payImage.layoutManager = GridLayoutManager(context,3)
        rv_payImage.adapter = payImgAdapter
        sendGoodsAdapter = SendGoodsListAdapter(sendGoodsList);
        findViewById<RecyclerView>(R.id.rv_sendMsg).layoutManager = LinearLayoutManager(context);
        findViewById<RecyclerView>(R.id.rv_sendMsg).adapter = sendGoodsAdapter
    }

    private fun getServiceContentData() {
        val key: MutableMap<String, Any> = mutableMapOf("orderNo" to orderNumber);
        ApiClient.requestPostNetHandle(this, AppConfig.GetMarketOrderDetails, "", key, object : ResultListener {
            override fun onSuccess(result: String, msg: String) {
                XLog.e("我的订货单详情 ===", result);
                // An empty reply leaves info unset and the screen unfilled. Only a non-empty one
                // is parsed and rendered.
                if (!empty(result)) {
                    info = FastJsonUtil.getObject(result, ServiceOrderDetailsInfo::class.java )
                    updateUI()
                    initSendGoodsData()
                }
            }

            override fun onFailure(e: String) {
                toast(e)
            }
        });
    }

    private fun updateUI() {
        val payInfo = info.payInfo

        // A null payInfo counts as size 0. Null or empty hides btn_payTime, and two entries show
        // it.
        btn_payTime.visibility = if ((payInfo?.size ?: 0)>0)
            View.VISIBLE
        else View.GONE

        // addAll appends to what the list already holds, because nothing clears it first.
        goodsList.addAll(info.goods)
        goodsAdapter.notifyDataSetChanged();

        payList.addAll(info.payProve)
        payImgAdapter.notifyDataSetChanged();
        // Tapping image n opens the large-image viewer over the whole payList, starting at n.
        payImgAdapter.setOnItemClickListener { adapter, view, position ->
            ReadBigImageUtil.readingBigImage(this, payList, position);
        }
        // Checked after the proof images are added. With no images, the whole payment section is
        // hidden.
        layout_pay.visibility = if (payImgAdapter.itemCount==0)
            View.GONE
        else View.VISIBLE
        tv_orderStateCN.text = info.orderStateCN
        tv_address.text = info.receiverAddr
        tv_orderNumber.text = "订单编号：" + orderNumber
        tv_orderTime.text = "下单时间：" + info.orderTime
        tv_payTime.text = "付款时间：" + info.payTime

        // Trade types "1", "2" and "3" map to three payment-type labels. Any other value leaves
        // the label blank.
        findViewById<TextView>(R.id.tv_tradeType).text = when(info.tradeType){
            "1" -> "担保支付"
            "2" -> "账期支付"
            "3" -> "预付款支付"
            else -> ""
        }
        // The text is set inside the else branch before VISIBLE is returned, so a blank time never
        // shows the label.
        tv_lastDeliverTime.visibility = if(info.lastDeliverTime.isBlank()) {
            View.GONE
        } else {
            tv_lastDeliverTime.text = "发货时间：" + info.lastDeliverTime
            View.VISIBLE
        }
        // Amounts are joined after the currency sign exactly as received, with no formatting.
        tv_goodsTotalAmount.text = "商品总额：￥" + info.goodsTotalAmount
        tv_logisticsAmount.text = "运        费：￥" + info.logisticsAmount
        tv_actDiscount.text = "优        惠：￥" + info.actDiscount
        tv_paymentAmount.text = "实付金额：￥" + info.paymentAmount
        // orderState is compared as a string. "7" shows the acceptance button, "10" shows
        // cl_layout, and any other state hides both.
        tv_checkOrder.visibility=if (info.orderState.equals("7")) View.VISIBLE
        else View.GONE
        findViewById<ConstraintLayout>(R.id.cl_layout).visibility = if (info.orderState.equals("10")) {
            View.VISIBLE;
        } else {
            View.GONE;
        }
        // The listener is attached for every state, but it can only be tapped while the button is
        // visible.
        tv_checkOrder.setOnClickListener({
            showTimeDialog()
        })
    }

    private fun initSendGoodsData() {
        // Each delivery becomes a shipment entry with an empty goods list, which the next loop
        // fills.
        for (delivery in info.deliverys){
            sendGoodsList.add(SendGoodsInfo(delivery.sendNo,delivery.sendTime,delivery.logisticsId,ArrayList()))
        
        }

        for (shipment in sendGoodsList){
            for (good in info.goods){
                // A good joins a shipment only when both logistics ids are non-empty and equal.
                // With id "A", it lands under every shipment whose id is "A", and a good with an
                // empty id lands under none.
                if(good.logisticsId.isNotEmpty() && shipment.logisticsId.isNotEmpty() && good.logisticsId.equals(shipment.logisticsId)){
                    shipment.goodsList.add(good)
                }
            }
        }
        for (shipment in sendGoodsList){
            // Prints each shipment's number, goods count and goods to standard output.
            println(shipment.sendNo + "--->" + shipment.goodsList.size + "--->" + shipment.goodsList)
        }

        sendGoodsAdapter.notifyDataSetChanged()
    }
    private fun showTimeDialog(){
        // The title is the acceptance-time prompt, with hour, minute and second columns shown and
        // isTimeCheck off. The chosen value comes back as text in onModeTopGonText.
        TimeSelectDialog.Builder()
            .setTitle("订单验收时间选择")
            .setSelectTimeEnum(TimeSelectDialog.SelectTimeEnum.BETWEEN_TWO_GONS)
            .setItemHVisible(true)
            .setItemMVisible(true)
            .setItemSVisible(true)
            .setContext(this@ServiceOrderDetailsActivity)
            .isTimeCheck(false)
            .setYearMyClickListener(object : TimeSelectDialog.OnYearClickListener() {
                override fun onModeTopGonText(text: String, dialog: Dialog) {
                    super.onModeTopGonText(text, dialog)
                    // The picked text is forwarded unchanged as checkTime, after the parent
                    // handler runs.
                    checkOrder(text);
                }
            }).build().show()
    }

    private fun checkOrder(text:String) {
        var key: MutableMap<String, Any> = mutableMapOf();
         key.put("checkTime",text);
        key.put("orderNo",orderNumber);
        // Sent as a JSON request with a wait message. The body holds checkTime and orderNo.
        ApiClient.requestJsonNetHandle(this, AppConfig.GetMarketOrderCheck,  "请稍后...", key, object : ResultListener {
            override fun onSuccess(result: String, msg: String) {

                toast(msg)
                // The 1099 event is posted before finish() so other subscribers can react to the
                // acceptance. The server message is shown as a toast first.
                EventBus.getDefault().post(EventCenter<Any>(1099))
                finish()
            }
            override fun onFailure(e: String) {
                toast(e)

            }
        })
    }

    /**
     * Assigned only in the fetch success path. Because it is lateinit, updateUI, initSendGoodsData
     * and onClick all need a completed load before they read it.
     */
    private lateinit var info : ServiceOrderDetailsInfo;
    /**
     * Only btn_payTime is handled here, and clicks on any other id do nothing.
     */
    fun onClick(view:View){
        when (view.id) {
            R.id.btn_payTime ->{
                var mBundle= Bundle()
                // The payInfo list goes to PayTimesActivity under the "mList" key as a
                // Serializable.
                mBundle.putSerializable("mList",info.payInfo as Serializable)
                startActivity(PayTimesActivity::class.java,mBundle)
            }
        }
    }
}
