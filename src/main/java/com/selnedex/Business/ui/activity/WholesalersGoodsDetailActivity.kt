/*
 * Shows one wholesaler's goods item, identified by the id and state passed in the launch bundle.
 * initView builds two lists, one for pictures in a three-column grid and one for key-value trade
 * rows, then requests the goods detail. When the detail arrives, initGoodDetails fills both lists
 * from the parsed info. For state "3", sales figures are also loaded and reloaded when another
 * date range is picked. The top-right icon opens a menu whose entries depend on the state, and
 * take-down or delete go through a confirmation dialog, a POST request, and then closing the
 * screen.
 */
package com.selnedex.Business.ui.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selnedex.Business.R
import com.selnedex.Business.adapter.PictureAdapter
import com.selnedex.Business.adapter.WholesGoodsDetailTradeInfoAdapter
import com.selnedex.Business.adapter.decoration.SpaceDecoration
import com.selnedex.Business.base.BaseActivity
import com.selnedex.Business.entity.EventCenter
import com.selnedex.Business.entity.GoodsDetailInfo
import com.selnedex.Business.entity.KeyValueBean
import com.selnedex.Business.entity.StatisticsDataInfo
import com.selnedex.Business.http.ApiClient
import com.selnedex.Business.http.AppConfig
import com.selnedex.Business.http.ResultListener
import com.selnedex.Business.ui.dialog.PromptDialog
import com.selnedex.Business.ui.popwindow.ListPopWindow
import com.selnedex.Business.utils.SysUtil
import com.zds.base.json.FastJsonUtil
import com.zds.base.util.DensityUtils

class WholesalersGoodsDetailActivity : BaseActivity(), View.OnClickListener {
    /**
     * Both are read from the launch bundle in initBundle and fall back to "" when the key is
     * absent, so the state checks in initView and showPopWindow then match no branch.
     */
    private lateinit var goodsId: String
    private lateinit var goodsState: String
    lateinit var picList: MutableList<String>
    lateinit var tradeList: MutableList<KeyValueBean>
    /**
     * Stays null until the detail request returns JSON that parses. Every navigation helper checks
     * it and does nothing while it is null, so taps before loading are ignored.
     */
    private var info: GoodsDetailInfo? = null
    lateinit var adapter: PictureAdapter
    lateinit var tradeInfoAdapter: WholesGoodsDetailTradeInfoAdapter
    /**
     * These labels are shown as menu text and also matched literally in the popup's click
     * dispatch. Renaming one here without changing that `when` silently disables the option.
     */
    private val onList = arrayListOf("新增批号", "编辑", "下架")
    private val offList = arrayListOf("编辑", "删除商品")
    private val menuOptions = kotlin.collections.ArrayList<String>()
    override fun initBundle(bundle: Bundle) {
        // The incoming key is "GoodsId" with a capital G, while the bundles this screen builds for
        // other screens use "goodsId".
        goodsId = bundle.getString("GoodsId", "")
        goodsState = bundle.getString("goodsState", "")
        Log.d("vvv", "initBundle: ")
    }

    override fun initContentView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_wholesalers_goods_detail)
    }

    override fun initView() {
        setTitle("商品详情")
        // The batch-number link uses INVISIBLE so it keeps its layout space, while viewStatic is
        // removed with GONE. Both are toggled by the same state "3" check.
        findViewById<TextView>(R.id.tv_checkBatchNumber).visibility = if (goodsState == "3") View.VISIBLE else View.INVISIBLE
        findViewById<View>(R.id.viewStatic).visibility = if (goodsState == "3") View.GONE else View.VISIBLE
        img_right.visibility = View.VISIBLE
        img_right.setImageResource(R.mipmap.img_look_more)
        // The adapter holds this same list instance, so later additions in addPictures appear
        // after notifyDataSetChanged.
        picList = arrayListOf<String>().toMutableList()
        adapter = PictureAdapter(picList)
        adapter.bindToRecyclerView(findViewById(R.id.rv_goodsPic))
        findViewById<RecyclerView>(R.id.rv_goodsPic).layoutManager = GridLayoutManager(context, 3)
        findViewById<RecyclerView>(R.id.rv_goodsPic).addItemDecoration(SpaceDecoration(DensityUtils.dip2px(context, 10f)))

        findViewById<RecyclerView>(R.id.rv_goodsPic).adapter = adapter
        // The empty view shows while picList has no entries, both before the detail arrives and
        // when all five image URLs are empty.
        adapter.setEmptyView(R.layout.view_empty_data)
        tradeList = arrayListOf<KeyValueBean>().toMutableList()
        tradeInfoAdapter = WholesGoodsDetailTradeInfoAdapter(tradeList)
        tradeInfoAdapter.bindToRecyclerView(findViewById(R.id.rv_trade))
        findViewById<RecyclerView>(R.id.rv_trade).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.rv_trade).adapter = tradeInfoAdapter


        // Query type "1" matches the rbToday branch below. Statistics are requested only for state
        // "3", which is the same condition that shows the batch-number link.
        getGoodsDetails()
        if (goodsState == "3") {
            getStatisticsData("1")
        }
    }

    override fun initLogic() {
        findViewById<TextView>(R.id.tv_checkBatchNumber).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_saleData).setOnClickListener(this)
        img_right.setOnClickListener(this)
        // Each checked change sends a new request whose result overwrites the same three
        // TextViews. An id that matches no branch sends nothing.
        findViewById<RadioGroup>(R.id.rgDate).setOnCheckedChangeListener { radioGroup, i ->
            when (radioGroup.checkedRadioButtonId) {
                R.id.rbToday -> getStatisticsData("1")
                R.id.rbOneMonth -> getStatisticsData("2")
                R.id.rbAll -> getStatisticsData("3")
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_checkBatchNumber -> {
                goToBatchNumListActivity()
            }
            R.id.tv_saleData -> {
                goToTradeGoodsActivity()
            }
            R.id.img_right -> {
                showPopWindow()
            }
        }
    }

    /**
     * The request carries a loading text. An empty response or one that fails to parse leaves info
     * null, so the lists stay empty, and failures are ignored.
     */
    private fun getGoodsDetails() {
        val map = HashMap<String, Any>()
        map["goodsId"] = goodsId
        ApiClient.requestJsonGetNetHandle(context, AppConfig.requestGoodsDetail, "加载中...", map, object : ResultListener {
            override fun onSuccess(json: String, msg: String) {
                if (!empty(json)) {
                    info = FastJsonUtil.getObject(json, GoodsDetailInfo::class.java)
                    if (info != null) {
                        initGoodDetails()
                    }
                }
            }

            override fun onFailure(msg: String) {
            }
        })
    }

    /**
     * queryType is "1", "2" or "3", one for each date radio button. No loading text is passed, and
     * a failed or empty response leaves the previous figures in place.
     */
    private fun getStatisticsData(queryType: String) {
        val map = HashMap<String, Any>()
        map["goodsId"] = goodsId
        map["queryType"] = queryType
        ApiClient.requestPostNetHandleJson(context, AppConfig.requestTradeReportGoodsSales, "", map, object : ResultListener {
            override fun onSuccess(json: String, msg: String) {
                if (!empty(json)) {
                    val statisticsDataInfo: StatisticsDataInfo? = FastJsonUtil.getObject(json, StatisticsDataInfo::class.java)
                    if (statisticsDataInfo != null) {
                        findViewById<TextView>(R.id.tv_saleQuantity).text = statisticsDataInfo.num
                        findViewById<TextView>(R.id.tv_sales).text = statisticsDataInfo.money
                        findViewById<TextView>(R.id.tv_customer).text = statisticsDataInfo.purCount
                    }
                }
            }

            override fun onFailure(msg: String) {
            }

        })
    }

    /**
     * 下架
     */
    internal fun offShelf() {
        // On success the screen shows a toast and then closes through laterFinish. On failure
        // nothing happens and the screen stays open.
        val map = HashMap<String, Any>()
        map["goodsId"] = goodsId
        ApiClient.requestPostNetHandle(context, AppConfig.requestGoodsOffShelf, "下架中...", map, object : ResultListener {
            override fun onSuccess(json: String, msg: String) {
                toast("下架成功！")
                SysUtil.getInstance().laterFinish(this@WholesalersGoodsDetailActivity)
            }

            override fun onFailure(msg: String) {
            }

        })
    }

    /**
     * Deletes the goods item. It is reached only from the confirmation dialog in showSure with
     * isOff false, and on success it closes the screen like offShelf does.
     */
    internal fun delete() {
        val map = HashMap<String, Any>()
        map["goodsId"] = goodsId
        ApiClient.requestPostNetHandle(context, AppConfig.requestGoodsDelete, "", map, object : ResultListener {
            override fun onSuccess(json: String, msg: String) {
                toast("删除成功！")
                SysUtil.getInstance().laterFinish(this@WholesalersGoodsDetailActivity)
            }

            override fun onFailure(msg: String) {
            }

        })
    }

    /**
     * Builds the trade rows from info and appends the non-empty image URLs, then refreshes both
     * adapters.
     */
    private fun initGoodDetails() {
        if (info != null) {
            info?.let {


                findViewById<TextView>(R.id.tv_name).text = it.goodsName
                findViewById<TextView>(R.id.tv_spec).text = it.packingSpec
                findViewById<TextView>(R.id.tv_batch).text = it.certifiNum
                findViewById<TextView>(R.id.tv_manufacturer).text = it.manufactory
                findViewById<TextView>(R.id.tv_classify).text = it.catFullName
                // Only "1" and "2" have specific labels. Any other value, including null, shows
                // the combined whole-or-split label. saleCtrl below works the same way with "0"
                // and "1".
                val saleType: String = when (it.saleType) {
                    "1" -> {
                        "整件销售"
                    }
                    "2" -> {
                        "拆零销售"
                    }
                    else -> "整件或拆零销售"
                }
                val saleCtrl: String = when (it.saleCtrl) {
                    "0" -> {
                        "无控制"
                    }
                    "1" -> {
                        "控销品种"
                    }
                    else -> "院外推广品种"
                }
                // The rows are cleared first, so a repeated call replaces them instead of
                // appending duplicates.
                tradeList.clear()
                tradeList.add(KeyValueBean("销售方式", saleType))
                if (it.saleType == "1") {
                    // A blank clMinBuy is shown as "-". For example, clMinBuy "" with chargeUnit
                    // "盒" gives "-盒", and "10" gives "10盒".
                    tradeList.add(KeyValueBean("小包数量:", "${if(it.clMinBuy.isBlank()) "-" else it.clMinBuy}${it.chargeUnit}"))
                    tradeList.add(KeyValueBean("产品件装量:", "${it.pkgPackingNum}${it.chargeUnit}"))
                    tradeList.add(KeyValueBean("整件最小起订量:", "${it.wholeMinBuyNum}件"))
                    tradeList.add(KeyValueBean("销售控制:", saleCtrl))
                    tradeList.add(KeyValueBean("指导零售价:", "￥${it.guidePrice}"))
                } else {
                    // When clType is "1" the minimum order is counted in charge units, otherwise
                    // in yuan. For example, clMinBuy "50" with clType "2" shows "50元".
                    val unit = if (it.clType == "1") it.chargeUnit else "元"
                    tradeList.add(KeyValueBean("拆零最小起订量:", "${it.clMinBuy}$unit"))
                    // Only the first batch in the list is shown. Its wholesale price, split price
                    // and production date are skipped when blank, but stock and expiry are always
                    // added.
                    if (it.goodsB2bMedicalBatchVOList != null && it.goodsB2bMedicalBatchVOList.isNotEmpty()) {
                        val b = it.goodsB2bMedicalBatchVOList[0]
                        if (b != null) {
                            tradeList.add(KeyValueBean("批号:", b.batchNum))
                            if (!b.wholeNotaxPrice.isBlank()) {
                                tradeList.add(KeyValueBean("整件终端价格:", b.wholeNotaxPrice))
                            }
                            if (!b.zeroNotaxPrice.isBlank()) {
                                tradeList.add(KeyValueBean("拆零终端价格:", b.zeroNotaxPrice))
                            }
                            tradeList.add(KeyValueBean("批号库存:", b.stock))

                            tradeList.add(KeyValueBean("批号有效期:", b.effectTime))
                            if (!b.batchProduceTime.isBlank()) {
                                tradeList.add(KeyValueBean("批号生产日期:", b.batchProduceTime))
                            }
                        }
                    }
                }
                // The adapter is notified once, after all rows are added, so the list redraws a
                // single time.
                tradeInfoAdapter.notifyDataSetChanged()
                addPictures(it.goodsImg1)
                addPictures(it.goodsImg2)
                addPictures(it.goodsImg3)
                addPictures(it.goodsImg4)
                addPictures(it.goodsImg5)
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Empty URLs are skipped, so the grid keeps the order goodsImg1 to goodsImg5 with gaps
     * removed.
     */
    private fun addPictures(url: String) {
        if (url.isNotEmpty()) {
            picList.add(url)
        }
    }

    /**
     * 查看批号
     */
    private fun goToBatchNumListActivity() {
        // The screen passes values taken from the loaded detail, including the on-shelf and
        // off-shelf batch counts, plus a fixed flag of 0.
        if (info != null) {
            val bundle = Bundle()
            bundle.putString("goodsId", info?.goodsId)
            bundle.putString("chargeUnit", info?.chargeUnit)
            bundle.putString("goodsType", info?.showType)
            bundle.putString("saleType", info?.saleType)
            bundle.putInt("flag", 0)
            bundle.putString("onShelfNum", info?.onShelfBatchCount)
            bundle.putString("offShelfNum", info?.offShelfBatchCount)
            startActivity(Intent(this, BatchNumListActivity::class.java).putExtras(bundle))
        }
    }

    /**
     * 交易商品
     */
    private fun goToTradeGoodsActivity() {
        // The bundle uses the goodsId from the launch bundle, not info.goodsId, but the screen
        // still waits until the detail has loaded.
        if (info != null) {
            val bundle = Bundle()
            bundle.putString("goodsId", goodsId)
            startActivity(Intent(this, TradeGoodsActivity::class.java).putExtras(bundle))
        }
    }

    /**
     * Created on the first tap and reused afterwards, so its entries change only through
     * menuOptions.
     */
    var popWindow: ListPopWindow? = null
    private fun showPopWindow() {
        // menuOptions is refilled in place rather than replaced, because the pop window is built once
        // with this list. Any goodsState other than "3" or "5" leaves it empty.
        menuOptions.clear()
        if (goodsState == "3") {
            menuOptions.addAll(onList)
        } else if (goodsState == "5") {
            menuOptions.addAll(offList)
        } else {
            menuOptions.clear()
        }
        if (popWindow == null) {
            // The popup width is 160dp converted to pixels.
            popWindow = ListPopWindow(context, menuOptions, DensityUtils.dip2px(context, 160f))
            // Dispatch looks up menuOptions when the item is clicked and matches on its label. The
            // strings in onList and offList must stay identical to these branches.
            popWindow!!.setOnItemClick { i ->
                popWindow?.dismiss()
                when (menuOptions[i]) {
                    "新增批号" -> addBatchNum()
                    "编辑" -> editeBachNum()
                    "下架" -> showSure(true)
                    "删除商品" -> showSure(false)
                }
            }
        }
        if (popWindow != null) {
            popWindow!!.showAsDropDown(findViewById(R.id.view_showPop))
        }
    }

    /**
     * Opens the add-batch screen with the goods id, type, charge unit and sale type from the
     * loaded detail.
     */
    private fun addBatchNum() {
        if (info != null) {
            val bundle = Bundle()
            bundle.putString("goodsId", info?.goodsId)
            bundle.putString("goodsType", info?.showType)
            bundle.putString("chargeUnit", info?.chargeUnit)
            bundle.putString("saleType", info?.saleType)
            startActivity(Intent(this, AddBatchNumActivity::class.java).putExtras(bundle))
        }
    }

    /**
     * This branches on the state in the loaded detail, not on the goodsState from the launch
     * bundle. State "3" opens the photo screen with the goods code. Otherwise, showType "2" opens
     * the Chinese-medicine editor and any other type opens the quasi editor.
     */
    private fun editeBachNum() {
        if (info != null) {
            val bundle = Bundle()

            if (info?.goodsState == "3") {
                bundle.putString("goodsCode", info?.goodsCode)
                bundle.putString("goodsId", info?.goodsId)
                startActivity(Intent(this, CommodityPhotoActivity::class.java).putExtras(bundle))
            } else {
                bundle.putString("productType", info?.showType)
                bundle.putString("goodsId", info?.goodsId)
                startActivity(Intent(this, if(info?.showType == "2") IssueCommodityChineseMedicineActivity::class.java else IssueCommodityQuasiActivity::class.java).putExtras(bundle))
            }

        }

    }


    /**
     * No events are handled here.
     */
    override fun onEventComing(eventCenter: EventCenter<*>?) {
    }

    /**
     * The default isOff value of false selects the delete prompt and the delete request. The
     * take-down path is used only when true is passed explicitly.
     */
    private fun showSure(isOff: Boolean = false) {
        val text = if (isOff) {
            "是否确认下架，下架后批号信息将不再保存"
        } else {
            "是否确认删除该商品，删除后将需要重新添加上架审核，请谨慎操作"
        }
        val dialog = PromptDialog(context)
        dialog.setPrompt(text)
        dialog.setClickListener(object : PromptDialog.OnDialogClickListener {
            override fun OnConfirmClick(position: Int) {
                // The dialog is dismissed before the request starts, so the request's own loading
                // text is what shows while it runs.
                dialog.dismiss()
                if (isOff) {
                    offShelf()
                } else {
                    delete()
                }
            }

            override fun OnCancelListener() {
            }

        })
        dialog.show()
    }
}
