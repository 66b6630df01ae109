/*
 * Shows one retail product's details and its sales statistics. getDetails fetches a
 * RetailGoodsDetailInfo for goodsId, and initUI writes its fields to text views. initUI also
 * appends the tag names and image URLs to the lists backing the label and picture grids, and loads
 * the description into a web view. getStatisticsData fetches quantity, sales amount and customer
 * count for a period chosen in the rgDate radio group, starting with today. Opening the trade
 * records is allowed only after the detail has loaded, because goToTradeFormActivity checks info.
 */
package com.selnedex.Business.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.RadioGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selnedex.Business.R
import com.selnedex.Business.adapter.LabelAdapter
import com.selnedex.Business.adapter.PictureAdapter
import com.selnedex.Business.adapter.decoration.SpaceDecoration
import com.selnedex.Business.base.BaseActivity
import com.selnedex.Business.entity.EventCenter
import com.selnedex.Business.entity.RetailGoodsDetailInfo
import com.selnedex.Business.entity.StatisticsDataInfo
import com.selnedex.Business.helper.WebViewHelp
import com.selnedex.Business.http.ApiClient
import com.selnedex.Business.http.AppConfig
import com.selnedex.Business.http.ResultListener
import com.zds.base.json.FastJsonUtil
import com.zds.base.util.DensityUtils

/**
 * 商品详情
 */
class RetailGoodsDetailActivity : BaseActivity() {
    /**
     * The four lists and adapters are created in initAdapter and filled later by initUI, so
     * initAdapter must run before any detail response arrives.
     */
    lateinit var picAdapter: PictureAdapter
    lateinit var picList: MutableList<String>
    lateinit var labelAdapter: LabelAdapter
    lateinit var labelList: MutableList<String>
    /**
     * A missing "goodsId" key gives "", which is still sent to both endpoints.
     */
    private lateinit var goodsId: String
    private var info: RetailGoodsDetailInfo? = null

    override fun initBundle(bundle: Bundle) {
        goodsId = bundle.getString("goodsId", "")
    }

    override fun initContentView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_retail_goods_detail)
    }

    override fun initView() {
        initToolBar()
        setTitle("商品详情")
        initAdapter()
    }

    private fun initAdapter() {
        picList = mutableListOf()
        labelList = mutableListOf()
        // Pictures show in a 3-column grid with 10 dp spacing, converted to pixels by
        // DensityUtils.dip2px.
        picAdapter = PictureAdapter(picList)
        picAdapter.bindToRecyclerView(findViewById(R.id.rv_goodsPic))
        findViewById<RecyclerView>(R.id.rv_goodsPic).layoutManager = GridLayoutManager(context, 3)
        findViewById<RecyclerView>(R.id.rv_goodsPic).addItemDecoration(
            SpaceDecoration(
                DensityUtils.dip2px(
                    context,
                    10f
                )
            )
        )
        findViewById<RecyclerView>(R.id.rv_goodsPic).adapter = picAdapter
        labelAdapter = LabelAdapter(labelList)
        labelAdapter.bindToRecyclerView(findViewById(R.id.rv_goodsLabel))
        // Labels use a 2-column grid; nested scrolling is turned off for this RecyclerView, and it
        // is declared fixed-size.
        findViewById<RecyclerView>(R.id.rv_goodsLabel).layoutManager = GridLayoutManager(context, 2)
        findViewById<RecyclerView>(R.id.rv_goodsLabel).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.rv_goodsLabel).isNestedScrollingEnabled = false
        findViewById<RecyclerView>(R.id.rv_goodsLabel).addItemDecoration(
            SpaceDecoration(
                DensityUtils.dip2px(
                    context,
                    10f
                )
            )
        )
        findViewById<RecyclerView>(R.id.rv_goodsLabel).adapter = labelAdapter
    }

    override fun initLogic() {
        // Radio buttons map to queryType values: rbToday sends "1", rbOneMonth "2" and rbAll "3",
        // matching the codes listed in getStatisticsData.
        findViewById<RadioGroup>(R.id.rgDate).setOnCheckedChangeListener { radioGroup, i ->
            when (radioGroup.checkedRadioButtonId) {
                R.id.rbAll -> {
                    getStatisticsData("3")
                }
                R.id.rbToday -> {
                    getStatisticsData("1")
                }
                R.id.rbOneMonth -> {
                    getStatisticsData("2")
                }
            }
        }

        findViewById<TextView>(R.id.tv_saleData).setOnClickListener {
            goToTradeFormActivity()
        }
        // The first statistics request uses "1", the same period as rbToday.
        getDetails()
        getStatisticsData("1")
    }

    /**
     * 详情
     */
    private fun getDetails() {
        val map: MutableMap<String, Any> = HashMap()
        map["goodsId"] = goodsId
        // A GET request carrying goodsId; only a non-empty JSON body is parsed and rendered, and a
        // failure just shows a toast.
        ApiClient.requestJsonGetNetHandle(
            context,
            AppConfig.retailGoodsDetail,
            "加载中...",
            map,
            object : ResultListener {
                override fun onSuccess(json: String, msg: String) {
                    if (!empty(json)) {
                        info = FastJsonUtil.getObject(json, RetailGoodsDetailInfo::class.java)
                        initUI()
                    }
                }

                override fun onFailure(msg: String) {
                    toast(msg)
                }
            })
    }

    /**
     * 统计数据
     */
    private fun getStatisticsData(queryType: String) {
        /**
         * 1：今日
         * 2：近一个月
         * 3：全部
         */
        val map: MutableMap<String, Any> = HashMap()
        map["goodsId"] = goodsId
        map["queryType"] = queryType
        // A POST with no loading text; failures are ignored, so the previous figures stay on
        // screen.
        ApiClient.requestPostNetHandleJson(
            context,
            AppConfig.retailTradeReportGoodsSales,
            "",
            map,
            object : ResultListener {
                override fun onSuccess(json: String, msg: String) {
                    if (!empty(json)) {
                        // Each response overwrites the three figures, so when the period is
                        // switched quickly, whichever request answers last decides what is shown.
                        var statisticsInfo = FastJsonUtil.getObject(
                            json,
                            StatisticsDataInfo::class.java
                        )
                        if (statisticsInfo != null) {
                            findViewById<TextView>(R.id.tv_saleQuantity).text = statisticsInfo.num
                            findViewById<TextView>(R.id.tv_sales).text = statisticsInfo.money
                            findViewById<TextView>(R.id.tv_customer).text = statisticsInfo.purCount
                        }
                    }
                }

                override fun onFailure(msg: String) {
                }
            })
    }

    /**
     * 查看交易记录
     */
    private fun goToTradeFormActivity() {
        // Does nothing until getDetails has set info; only goodsId is passed to
        // TradeGoodsActivity.
        if (info != null) {
            val bundle = Bundle()
            bundle.putString("goodsId", goodsId)
            startActivity(Intent(this, TradeGoodsActivity::class.java).putExtras(bundle))
        }
    }

    private fun initUI() {
        if (info != null) {
            findViewById<TextView>(R.id.tv_name).text = info!!.goodsName
            findViewById<TextView>(R.id.tv_catName).text = info!!.catName
            findViewById<TextView>(R.id.tv_packingSpec).text = info!!.packingSpec
            findViewById<TextView>(R.id.tv_manufactory).text = info!!.manufactory
            findViewById<TextView>(R.id.tv_manufactoryAddr).text = info!!.manufactoryAddr
            findViewById<TextView>(R.id.tv_dosageForm).text = info!!.dosageForm
            // Only the exact string "1" shows "是"; any other value, null included, shows "否".
            findViewById<TextView>(R.id.tv_isOtc).text = if (info!!.isOtc == "1") "是" else "否"
            findViewById<TextView>(R.id.tv_certifiNum).text = info!!.certifiNum
            findViewById<TextView>(R.id.tv_effectMonths).text = info!!.effectMonths
            findViewById<TextView>(R.id.tv_marketPrice).text = info!!.marketPrice
            findViewById<TextView>(R.id.tv_sellPrice).text = info!!.sellPrice
            findViewById<TextView>(R.id.tv_goodsWeight).text = info!!.goodsWeight
            findViewById<TextView>(R.id.tv_chargeUnit).text = info!!.chargeUnit
            findViewById<TextView>(R.id.tv_freight).text = info!!.freight
            // The lists are appended to, not cleared, so each extra call to initUI would add the
            // tags and images again; getDetails is requested once, from initLogic.
            labelList.addAll(info!!.goodsTagNameList)
            labelAdapter.notifyDataSetChanged()
            picList.addAll(info!!.imgList)
            picAdapter.notifyDataSetChanged()
            findViewById<TextView>(R.id.tv_goodsTitle).text = info!!.goodsTitle
            findViewById<TextView>(R.id.tv_goodsIntro).text = info!!.goodsIntro
            // The goodsDesc content is handed to WebViewHelp for the wv_goodsDesc view, with the
            // third argument set to false.
            WebViewHelp.initWebView(findViewById(R.id.wv_goodsDesc), info!!.goodsDesc, false)
        }
    }

    override fun onEventComing(center: EventCenter<*>) {}
}
