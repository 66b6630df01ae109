/*
 * Lets a user compose up to three shop or goods coupons, pick their receive and use time windows,
 * and post them all in one request. initBundle sets pageType and, for goods coupons, the goods
 * info; initView reads both, so it relies on initBundle having run first. The coupon rows live in
 * one shared list that the adapter displays and clickSubmit validates, while the four chosen times
 * are held only as text in their labels. clickSubmit reads and checks both, adds the goods ids,
 * builds AddCouponsParams and hands it to submit, which on success opens CouponManageActivity and
 * closes this screen.
 */
package com.selnedex.Business.ui.activity

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.selnedex.Business.R
import com.selnedex.Business.adapter.WholesalersCouponsAdapter
import com.selnedex.Business.base.BaseActivity
import com.selnedex.Business.entity.AddCouponsParams
import com.selnedex.Business.entity.BatchNumInfo
import com.selnedex.Business.entity.CouponsItem
import com.selnedex.Business.entity.EventCenter
import com.selnedex.Business.http.ApiClient
import com.selnedex.Business.http.AppConfig
import com.selnedex.Business.http.ResultListener
import com.selnedex.Business.view.TimeSelectDialog
import com.zds.base.ImageLoad.GlideUtils
import com.zds.base.log.XLog

class WholesalersCouponsActivity : BaseActivity() {
    /**
     * Also picks the title and the request type: 1 is sent as "1", and any other value is sent as
     * "2".
     */
    private var pageType = 0 //0商铺券 1商品券
    //商品信息
    private var info: BatchNumInfo? = null
    protected override fun onEventComing(center: EventCenter<*>) {}
    override fun initBundle(bundle: Bundle) {
        // CouponManageActivity passes 0 for a shop coupon, IssueManeuverActivity 1 for a goods coupon.
        pageType = bundle.getInt("pageType", -1)
        // Only pageType 1 loads a BatchNumInfo; otherwise info stays null, so the goods panel is
        // left unfilled and clickSubmit adds no ids.
        if (pageType == 1) {
            info = bundle.get("goodsItemInfo") as BatchNumInfo
            XLog.d(info?.goodsName)
        }
    }

    override fun initContentView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_wholesalers_coupons)
    }

    override fun initView() {
        setTitle(if (pageType == 0) "发布商铺券" else "发布商品券")
        val llGoods = findViewById<LinearLayout>(R.id.ll_goods)
        // The goods panel is visible only for goods coupons.
        llGoods.visibility = if (pageType == 1) View.VISIBLE else View.GONE
        //初始化商品UI
        if (pageType == 1 && info != null) {
            (findViewById<View>(R.id.tvGoodsName) as TextView).text = info!!.goodsName
            (findViewById<View>(R.id.tvWholePrice) as TextView).text =
                "整件价： ¥" + info!!.wholePrice
            (findViewById<View>(R.id.tvPiecePrice) as TextView).text =
                "拆零价： ¥" + info!!.zeroPrice
            (findViewById<View>(R.id.tvBatch) as TextView).text = "批次号： " + info!!.batchNum
            (findViewById<View>(R.id.tvSymbol) as TextView).text = "批准文号： " + info!!.certifiNum
            GlideUtils.loadImageViewCache(
                this,
                info!!.goodsImg,
                findViewById<View>(R.id.ivCommodity) as ImageView,
                R.mipmap.img_goods_default
            )
        }
    }

    private lateinit var adapter: WholesalersCouponsAdapter
    /**
     * Backing list for the adapter and also the coupon list that clickSubmit checks and sends, so
     * rows must be added and removed here, not through a copy.
     */
    private val list: MutableList<CouponsItem> = ArrayList()
    override fun initLogic() {
        adapter = WholesalersCouponsAdapter(list)
        val rv = findViewById<RecyclerView>(R.id.rv)
        rv.layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.rv).adapter = adapter
        // Handles the add and delete icons inside each row, then redraws the whole list.
        adapter!!.setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_add -> {
                    //最多添加三张券
                    if (list!!.size == 3) {
                        toast("最多添加三张券")
                        return@OnItemChildClickListener
                    }
                    list.add(CouponsItem())
                }
                // position is used directly as the index into list, because the adapter shows list
                // item for item.
                R.id.iv_delete -> list!!.removeAt(position)
                else -> {
                }
            }
            // Runs after an add or a delete, and also for any other clicked child view.
            adapter.notifyDataSetChanged()
        })
        // Starts the list with one blank coupon so the form never opens empty.
        list.add(CouponsItem())
        adapter.notifyDataSetChanged()
    }

    fun onClick(view: View) {
        // Each time label gets a timeStyle code that initTimeUI uses: 1 receive start, 2 receive
        // end, 3 use start, 4 use end.
        when (view.id) {
            R.id.tvReceiveEnd -> showSelectedTimeDialog(2)
            R.id.tvReceiveStart -> showSelectedTimeDialog(1)
            R.id.tvSubmit -> clickSubmit()
            R.id.tvUseEnd -> showSelectedTimeDialog(4)
            R.id.tvUseStart -> showSelectedTimeDialog(3)
            else -> {
            }
        }
    }

    /**
     * A new dialog is built for each tap, and the listener captures timeStyle so the chosen time
     * goes back to the label that was tapped.
     */
    private fun showSelectedTimeDialog(timeStyle: Int) {
        TimeSelectDialog.Builder()
            .setTitle("发货时间")
            .setSelectTimeEnum(TimeSelectDialog.SelectTimeEnum.BETWEEN_TWO_GONS)
            .setContext(context)
            .isTimeCheck(false)
            .setYearMyClickListener(object : TimeSelectDialog.OnYearClickListener() {
                override fun onModeTopGonText(time: String, dialog: Dialog) {
                    super.onModeTopGonText(time, dialog)
                    // The time string is written into the label as it is, and clickSubmit later
                    // reads it back from there.
                    initTimeUI(timeStyle, time)
                    dialog.dismiss()
                }
            }).build().show()
    }

    private fun initTimeUI(timeStyle: Int, time: String) {
        // Codes outside 1 to 4 change nothing.
        when (timeStyle) {
            1 -> findViewById<TextView>(R.id.tvReceiveStart).setText(time)
            2 -> findViewById<TextView>(R.id.tvReceiveEnd).setText(time)
            3 -> findViewById<TextView>(R.id.tvUseStart).setText(time)
            4 -> findViewById<TextView>(R.id.tvUseEnd).setText(time)
        }
    }

    private fun clickSubmit() {
        val receiveStartTime =
            findViewById<TextView>(R.id.tvReceiveStart).text.toString().trim()
        val receiveEndTime =
            findViewById<TextView>(R.id.tvReceiveEnd).text.toString().trim()
        val useStartTime = findViewById<TextView>(R.id.tvUseStart).text.toString().trim()
        val useEndTime = findViewById<TextView>(R.id.tvUseEnd).text.toString().trim()
        // A label that still shows 请选择 has no time chosen yet, and any one such label stops the
        // submit.
        if (receiveStartTime == "请选择" || receiveEndTime == "请选择" || useStartTime == "请选择" || useEndTime == "请选择") {
            toast("请完善时间信息")
            return
        }
        XLog.d("$receiveStartTime - $receiveEndTime")
        XLog.d("$useStartTime - $useEndTime")
        // Every coupon row needs all three fields. isBlank also rejects text that is only spaces,
        // so " " counts as empty. The values stay strings and are not parsed.
        for (item in list) {
            if (item.requireAmount.isBlank() || item.discountAmount
                    .isBlank() || item.issueQuantity.isBlank()
            ) {
                toast("请完善优惠券信息！")
                return
            }
        }
        // When goods info is present, every coupon gets the same batchId and goodsId before it is
        // sent.
        if (info != null) {
            for (item in list) {
                item.batchId = info!!.batchId
                item.goodsId = info!!.goodsId
            }
        }
        val type = if (pageType == 1) "1" else "2"
        submit(AddCouponsParams(type, useStartTime, useEndTime, receiveStartTime, receiveEndTime, list))
    }

    private fun submit(dto: AddCouponsParams) {
        ApiClient.requestJsonNetHandle(
            context,
            AppConfig.addManageCoupons,
            "处理中...",
            dto,
            object : ResultListener {
                // The screen stays open with its entered data, so the user can try again.
                override fun onFailure(msg: String) {
                    toast(msg)
                }

                override fun onSuccess(json: String, msg: String) {
                    val bundle = Bundle()
                    // CouponManageActivity gets pageType as currentPage, and this screen is then
                    // closed.
                    bundle.putInt("currentPage", pageType)
                    startActivity(CouponManageActivity::class.java, bundle)
                    finish()
                }
            })
    }
}
