/*
 * Lets a seller answer a buyer's refund objection on a retail order item, or only view its
 * progress, depending on the Type extra. initBundle reads the ids and the mode, then initLogic
 * picks which controls to show and calls requestInfo. The detail response is parsed into info and
 * drawn by updateUI. The radio group keeps applyState current, and submit sends it with the
 * seller's remark, posts a refresh event and closes the screen. info must be loaded before
 * updateUI or submit can use it.
 */
package com.selnedex.Business.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import com.selnedex.Business.R
import com.selnedex.Business.base.BaseActivity
import com.selnedex.Business.entity.EventCenter
import com.selnedex.Business.http.ApiClient
import com.selnedex.Business.http.AppConfig
import com.selnedex.Business.http.EventCode
import com.selnedex.Business.http.ResultListener
import com.selnedex.Business.serviceprovider.entity.RetailObjectionInfo
import com.selnedex.Business.utils.DateUtil
import com.selnedex.Business.utils.GlideLoadImageUtils
import com.selnedex.Business.utils.ReadBigImageUtil
import com.selnedex.Business.utils.SysUtil
import com.zds.base.json.FastJsonUtil

import java.util.Date

import org.greenrobot.eventbus.EventBus

class RetailHandleObjectionActivity : BaseActivity() {
    
    /**
     * Order item id and order number from the bundle, used by both requests; they stay empty when
     * no bundle is given.
     */
    private var orderGoodsId:String=""
    
    private var orderNumber:String=""
    
    /**
     * "0" opens handle mode, and any other value opens the read-only progress view; initView and
     * initLogic both branch on it.
     */
    private var type:String="0"
    
    override fun initBundle(bundle: Bundle?) {
        if (bundle != null) {
            orderGoodsId = bundle.getString("OrderGoodsId","")
            orderNumber = bundle.getString("OrderNumber","")
            type= bundle.getString("Type","0")
        }
    }

    override fun initContentView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_order_handle_objection)
    }

    override fun initView() {
        setTitle(if (type == "0")"处理异议" else "查看处理进度")
    }

    override fun initLogic() {
        // Checking rb_yes sets applyState to 2 and any other button sets it to 3; the listener
        // fires only on a change, so without a tap the field keeps its initial 2.
        findViewById<RadioGroup>(R.id.rg_handObjections).setOnCheckedChangeListener { _, checkedId ->
            applyState = if (checkedId==R.id.rb_yes) 2 else 3
        }
        // Outside handle mode the result choice, remark row and submit button are hidden; in
        // handle mode the read-only seller remark is hidden instead, and the remark is typed into
        // et_returnMark.
        if (type!="0"){
            findViewById<RelativeLayout>(R.id.rl_handResult).visibility=View.GONE
            findViewById<RelativeLayout>(R.id.rl_handMark).visibility=View.GONE
            findViewById<Button>(R.id.btn_submit).visibility=View.GONE
        }else{
            findViewById<TextView>(R.id.tv_sellMark).visibility=View.GONE
        }
        initToolBar()
        // The request starts after the views are configured; updateUI runs later, from the
        // response callback.
        requestInfo()
    }

    override fun onEventComing(center: EventCenter<*>?) {
        when(center!!.getEventCode()){
            EventCode.MODIFY_NUM_SUCCESS ->{

            }
        }
    }

    fun onClick(view : View){
        // Routes clicks by view id; only the submit button is handled, and other ids are ignored.
        when(view.id){
            R.id.btn_submit -> {
                submit()
            }
        }
    }

    /**
     * Copies fields of info into the views, so it must run only after info is assigned, because
     * reading an unset lateinit throws.
     */
    private fun updateUI(){

        findViewById<TextView>(R.id.tv_goodsTitle).text=info.goodsTitle
        findViewById<TextView>(R.id.tv_orderNum).text=orderNumber
        findViewById<TextView>(R.id.tv_returnReason).text=info.reasonText
        findViewById<TextView>(R.id.tv_sellMark).text=info.sellerRemark
        findViewById<TextView>(R.id.tv_returnDes).text=info.reasonDesc
        findViewById<TextView>(R.id.tv_returnAmount).text="￥${info.applyAmount}"

        // Maps the state code string to a label; an unlisted code such as "6" shows empty text.
        findViewById<TextView>(R.id.tv_returnState).text = when(info.applyState){
            "1"->"退款申请中"
            "2"->"同意退款"
            "3"->"待平台仲裁"
            "4"->"平台仲裁中"
            "5"->"异议处理完成"
            "10"->"退款中"
            "11"->"退款失败"
            "41"->"仲裁退款失败"
            else ->{
                ""
            }

        }

        // imgs is comma separated, so "a.jpg,b.jpg" gives two paths, and an empty string still
        // yields one element, an empty path.
        val imgLis = info.imgs.split(",")

        // The two extra slots start hidden and only the size 2 and 3 branches reveal them; the
        // first slot opens the viewer at index 0 with the full list.
        findViewById<ImageView>(R.id.iv_1).visibility=View.GONE
        findViewById<ImageView>(R.id.iv_2).visibility=View.GONE
        findViewById<ImageView>(R.id.iv_0).setOnClickListener {
            ReadBigImageUtil.readingBigImage(this,imgLis,0)
        }


        // Four or more paths fall to else: with "a,b,c,d" only iv_0 shows a, yet tapping it still
        // lets the viewer page through all four.
        when (imgLis.size) {
            1 -> {
                GlideLoadImageUtils.glideLoadImage(baseContext,imgLis[0],findViewById(R.id.iv_0))
            }

            2 -> {
                findViewById<ImageView>(R.id.iv_1).visibility=View.VISIBLE

                GlideLoadImageUtils.glideLoadImage(baseContext,imgLis[0],findViewById(R.id.iv_0))
                GlideLoadImageUtils.glideLoadImage(baseContext,imgLis[1],findViewById(R.id.iv_1))

                findViewById<ImageView>(R.id.iv_1).setOnClickListener {
                    ReadBigImageUtil.readingBigImage(this,imgLis,1)
                }
            }

            3 -> {

                findViewById<ImageView>(R.id.iv_1).visibility=View.VISIBLE
                findViewById<ImageView>(R.id.iv_2).visibility=View.VISIBLE

                GlideLoadImageUtils.glideLoadImage(baseContext,imgLis[0],findViewById(R.id.iv_0))
                GlideLoadImageUtils.glideLoadImage(baseContext,imgLis[1],findViewById(R.id.iv_1))
                GlideLoadImageUtils.glideLoadImage(baseContext,imgLis[2],findViewById(R.id.iv_2))

                findViewById<ImageView>(R.id.iv_1).setOnClickListener {
                    ReadBigImageUtil.readingBigImage(this,imgLis,1)
                }
                findViewById<ImageView>(R.id.iv_2).setOnClickListener {
                    ReadBigImageUtil.readingBigImage(this,imgLis,2)
                }
            }

            else -> {
                GlideLoadImageUtils.glideLoadImage(baseContext,imgLis[0],findViewById(R.id.iv_0))

                findViewById<ImageView>(R.id.iv_1).visibility=View.GONE
                findViewById<ImageView>(R.id.iv_2).visibility=View.GONE
            }

        }
    }
    
    /**
     * Result code sent on submit; the default 2 matches the rb_yes choice.
     */
    private var applyState=2

    private fun submit(){
        // The remark is required; isBlank rejects input made only of spaces, and the value that is
        // sent is trimmed.
        if (findViewById<EditText>(R.id.et_returnMark).text.toString().isBlank()){
            toast("请输入卖家备注")
            return}
        // Returns silently while the detail request has not succeeded, since applyId comes from
        // info.
        if (!::info.isInitialized) return

        // modifyTimeParam is the current device time, formatted as year-month-day
        // hours:minutes:seconds.
        val params= mapOf(
            "applyId" to info.applyId,
            "applyState" to applyState,
            "orderGoodsId" to orderGoodsId,
            "orderNo" to orderNumber,
            "modifyTimeParam" to DateUtil.getTimeToDate(Date().time, "yyyy-MM-dd HH:mm:ss"),
            "sellerRemark" to findViewById<EditText>(R.id.et_returnMark).text.toString().trim()
        )

        // Sends params as a JSON body; on success the refresh event lets listeners reload, and
        // laterFinish closes this activity.
        ApiClient.requestJsonNetHandle(
            this,
            AppConfig.retailHandGoodsRefund,
            "",
            params,
            object : ResultListener{
                override fun onSuccess(json: String?, msg: String?) {
                    toast("处理完成")
                    EventBus.getDefault().post(EventCenter<Any>(EventCode.RETAIL_DETAILS_REFRESH))
                    SysUtil.getInstance().laterFinish(this@RetailHandleObjectionActivity)
                }

                override fun onFailure(msg: String?) {
                    toast(msg)
                }

            })
    }
    
    /**
     * Assigned only in the requestInfo success callback; submit checks isInitialized before using
     * it.
     */
    lateinit var info : RetailObjectionInfo
    
    private fun requestInfo(){
        val params= mapOf(
            "orderGoodsId" to orderGoodsId,
        )

        ApiClient.requestPostNetHandle(
            this,
            AppConfig.retailGoodsRefund,
            "",
            params,
            object : ResultListener{
                override fun onSuccess(json: String?, msg: String?) {
                    // An empty response leaves info unset, so updateUI is skipped and submit stays
                    // inert.
                    if (empty(json)) return
                    info = FastJsonUtil.getObject(json, RetailObjectionInfo::class.java)
                    updateUI()
                }

                override fun onFailure(msg: String?) {
                    toast(msg)
                }

            })
    }
}
