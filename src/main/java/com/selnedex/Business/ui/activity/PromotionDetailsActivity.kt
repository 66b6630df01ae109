/*
 * Shows the details of one promotion. It reads an "id" from the bundle, posts it to the
 * discount-detail endpoint, parses the returned JSON into a DiscountInfo and fills the layout's
 * text views and product image. info stays null until a request succeeds with non-empty JSON, and
 * initUI is called only from that success path, so a failed or empty response leaves the screen
 * unfilled.
 */
package com.selnedex.Business.ui.activity

import android.os.Bundle
import android.widget.TextView

import com.selnedex.Business.R
import com.selnedex.Business.base.BaseActivity
import com.selnedex.Business.entity.DiscountInfo
import com.selnedex.Business.entity.EventCenter
import com.selnedex.Business.http.ApiClient
import com.selnedex.Business.http.AppConfig
import com.selnedex.Business.http.ResultListener
import com.zds.base.ImageLoad.GlideUtils
import com.zds.base.json.FastJsonUtil

class PromotionDetailsActivity : BaseActivity() {
    /**
     * Set only in initBundle and read by getInfo; if initBundle never assigned it, reading it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var id: String
    private var info: DiscountInfo? = null
    override fun initBundle(bundle: Bundle) {
        // A missing "id" key yields "", and the request is still sent with that empty id.
        id = bundle.getString("id", "")
    }

    override fun initContentView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_promotion_details)
    }

    override fun initView() {
        setTitle("促销活动详情")
    }

    override fun initLogic() {
        getInfo()
    }

    private fun initUI() {
        if (null != info) {
            // info is a mutable property, so Kotlin cannot smart-cast it after the null check;
            // each access uses !! instead.
            findViewById<TextView>(R.id.tvCommodityName).setText(info!!.goodsName)
            findViewById<TextView>(R.id.tvBatch).setText("批次号：" + info!!.batchNum)
            findViewById<TextView>(R.id.tvSpecifications).setText(info!!.packingSpec)
            findViewById<TextView>(R.id.tvCompany).setText(info!!.manufactory)
            findViewById<TextView>(R.id.tvSymbol).setText("批准文号：" + info!!.certifiNum)
            // These prices reuse the same fields as the unit-price lines below, so wholeNotaxPrice
            // 12.5 shows both "整： ¥12.5" and "整件单价：12.5 元"; a null field is concatenated as the
            // text "null".
            findViewById<TextView>(R.id.tvWholePrice).setText("整： ¥" + info!!.wholeNotaxPrice)
            findViewById<TextView>(R.id.tvPiecePrice).setText("零： ¥" + info!!.zeroNotaxPrice)
            findViewById<TextView>(R.id.tvTitle).setText("促销标题：" + info!!.promotionTitle)
            findViewById<TextView>(R.id.tvDate).setText(
                "促销日期：" + info!!.promotionBtime + " 至 " + info!!.promotionEtime
            )
            findViewById<TextView>(R.id.tvPromotionStock).setText("促销库存：" + info!!.promotionStock)
            findViewById<TextView>(R.id.tvWholeNotaxPrice).setText("整件单价：" + info!!.wholeNotaxPrice + " 元")
            findViewById<TextView>(R.id.tvZeroNotaxPrice).setText("拆零单价：" + info!!.zeroNotaxPrice + " 元")
            findViewById<TextView>(R.id.tvPromotionDesc).setText(info!!.promotionDesc)
            // R.mipmap.img_goods_default is passed as the default image for the goodsImg URL.
            GlideUtils.loadImageViewCache(
                context, info!!.goodsImg, findViewById(R.id.ivCommodity),
                R.mipmap.img_goods_default
            )
        }
    }

    private fun getInfo() {
        val map: MutableMap<String, Any> = HashMap()
        map["id"] = id
        ApiClient.requestPostNetHandle(
            context,
            AppConfig.requestDiscountDetail,
            "加载中...",
            map,
            object : ResultListener {
                override fun onSuccess(json: String, msg: String) {
                    // When empty(json) is true nothing is parsed and info keeps its previous
                    // value.
                    if (!empty(json)) {
                        info = FastJsonUtil.getObject(json, DiscountInfo::class.java)
                        initUI()
                    }
                }

                override fun onFailure(msg: String) {
                    // On failure only an error toast is shown and the views keep their layout
                    // defaults.
                    toastError(msg)
                }
            })
    }

    override fun onEventComing(center: EventCenter<*>) {}
}
