/*
 * Shows a paged, searchable list of goods fetched from the server, lets the user toggle items, and
 * posts the toggled ones through EventBus before closing. initBundle stores firmId, goodsId and
 * the previously chosen list, and initView builds the shared list and adapter and starts a
 * refresh. The refresh and load-more callback resets the page on refresh and calls getListData,
 * which merges the response and copies earlier select flags onto matching goods. Tapping an item
 * flips its select flag in place, and the right-hand button gathers every flagged item.
 */
package com.selnedex.Business.ui.activity

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selnedex.Business.R
import com.selnedex.Business.adapter.SelectGoodsAdapter
import com.selnedex.Business.base.BaseActivity
import com.selnedex.Business.entity.EventCenter
import com.selnedex.Business.entity.GoodsPageData
import com.selnedex.Business.entity.SelectGoodsBean
import com.selnedex.Business.helper.RclViewHelp
import com.selnedex.Business.http.ApiClient
import com.selnedex.Business.http.AppConfig
import com.selnedex.Business.http.ResultListener
import com.selnedex.Business.interfaces.OnTaskClickListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zds.base.json.FastJsonUtil
import java.util.LinkedList
import org.greenrobot.eventbus.EventBus

class ServiceSelectGoodsActivity : BaseActivity() {
    /**
     * The adapter is built on this same list instance, so mutating it and then calling
     * notifyDataSetChanged is what updates the screen.
     */
    internal var mServiceGoodsList: MutableList<GoodsPageData>? = null
    private var mServiceGoodsAdapter: SelectGoodsAdapter? = null
    /**
     * Reused on every confirm: it is cleared and refilled, so the posted list holds only the
     * current selection.
     */
    var mSelectGoodsList: MutableList<GoodsPageData>? = null
    /**
     * Goods chosen earlier, read from the "list" extra; used only to copy their select flags onto
     * fetched goods with the same goodsId.
     */
    var intentGoodsList: MutableList<GoodsPageData>? = null
    /**
     * Next page to request: 1 on refresh, advanced in onSuccess while more pages remain.
     */
    internal var page = 1
    private var firmId = ""
    private var goodsId = ""

    override fun initBundle(bundle: Bundle?) {
        val serializable = bundle?.getSerializable("list")
        firmId = bundle?.getString("firmId", "") ?: ""
        goodsId = bundle?.getString("goodsId", "") ?: ""
        intentGoodsList = serializable as MutableList<GoodsPageData>
    }

    override fun initContentView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_service_select_goods)
    }

    override fun initLogic() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        // Collect the checked goods and hand them back to the caller
        findViewById<TextView>(R.id.tv_right).setOnClickListener {
            // Clearing first keeps a second tap on confirm from adding the same goods twice.
            mSelectGoodsList?.clear()
            // Only goods loaded so far, across every fetched page, can be picked up here.
            for (data in mServiceGoodsList.orEmpty()) {
                if (data.select) {
                    mSelectGoodsList?.add(data)
                }
            }
            // Posts the collected list under event code 169 to whichever subscriber handles that
            // code.
            EventBus.getDefault().post(EventCenter(169, mSelectGoodsList))
            finish()
        }
        findViewById<EditText>(R.id.et_search).setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Search only triggers a refresh; the refresh callback resets page to 1, and
                // getListData reads the search text when it builds the request.
                findViewById<SmartRefreshLayout>(R.id.sl_layout).autoRefresh(300)
            }
            // Returning false leaves the editor's default action handling in place.
            false
        }
    }

    override fun initView() {
        mServiceGoodsList = LinkedList()
        mSelectGoodsList = LinkedList()
        mServiceGoodsAdapter = SelectGoodsAdapter().init(this, mServiceGoodsList!!) as SelectGoodsAdapter
        // On refresh the flag resets page to 1 and is passed on, so onSuccess clears the old items
        // before adding the new ones.
        RclViewHelp.initRcLmVertical(this, findViewById<RecyclerView>(R.id.rc_list), findViewById<SmartRefreshLayout>(R.id.sl_layout), mServiceGoodsAdapter!!,
            { isRefresh -> if (isRefresh) page = 1

                getListData(isRefresh) })

        findViewById<SmartRefreshLayout>(R.id.sl_layout).autoRefresh(300)
        initListener()
    }

    private fun initListener() {
        mServiceGoodsAdapter?.setAllItemViewClickListener(OnTaskClickListener<Any> { position, view ->
            mServiceGoodsList?.let { it[position].select = !it[position].select }
            mServiceGoodsAdapter?.notifyDataSetChanged()
        })
    }

    override fun onEventComing(eventCenter: EventCenter<*>?) {

    }



    /**
     * it is true for a refresh, which replaces the list, and false for load-more, which appends.
     */
    private fun getListData(it:Boolean) {
        val paramsMap = mapOf("currentPage" to page,
                "firmId" to firmId,
                "goodsId" to goodsId,
                "goodsName" to findViewById<EditText>(R.id.et_search).text.toString())
        ApiClient.requestJsonNetHandle(this@ServiceSelectGoodsActivity,
            AppConfig.SERVICE_GOODS_LIST,
            "",
            paramsMap,
            object : ResultListener {
                override fun onSuccess(json: String?, msg: String?) {

                    // The list is cleared only once the response arrives, so old items stay
                    // visible while a refresh is loading.
                    if (it){
                        mServiceGoodsList?.clear()
                    }

                    val bean = FastJsonUtil.getObject(json, SelectGoodsBean::class.java)
                    if (bean != null) {
                        mServiceGoodsList?.addAll(bean.pageData)
                        // Load-more stays enabled only while pages remain: with totalPage 3 and
                        // page 1 it is enabled, and page becomes 2 if the server reports
                        // currentPage 1.
                        findViewById<SmartRefreshLayout>(R.id.sl_layout).setEnableLoadmore(bean.totalPage > page)
                        if (bean.totalPage > page) {
                            // page advances only when the response is for the page that was
                            // requested.
                            if (bean.currentPage == page) {
                                page++
                            }
                        }
                    }
                    // Restores earlier choices by goodsId, but only for the goods in this
                    // response.
                    for (data in intentGoodsList.orEmpty()) {
                        for (data1 in bean?.pageData.orEmpty()) {
                            if (data.goodsId == data1.goodsId) {
                                data1.select = data.select
                            }
                        }
                    }
                    mServiceGoodsAdapter?.notifyDataSetChanged()
                    findViewById<LinearLayout>(R.id.ll_no_data).visibility = if (mServiceGoodsList != null && !mServiceGoodsList!!.isEmpty()) View.GONE else View.VISIBLE
                    // Ends whichever indicator is running: the refresh spinner if refreshing,
                    // otherwise the load-more footer.
                    if (findViewById<SmartRefreshLayout>(R.id.sl_layout).isRefreshing){
                        findViewById<SmartRefreshLayout>(R.id.sl_layout).finishRefresh()
                    }else{
                        findViewById<SmartRefreshLayout>(R.id.sl_layout).finishLoadmore()
                    }
                }

                // page is left unchanged on failure, so the next load-more asks for the same page
                // again.
                override fun onFailure(msg: String) {
                    toast(msg)
                    findViewById<LinearLayout>(R.id.ll_no_data).visibility = if (mServiceGoodsList != null && !mServiceGoodsList!!.isEmpty()) View.GONE else View.VISIBLE
                    if (findViewById<SmartRefreshLayout>(R.id.sl_layout).isRefreshing){
                        findViewById<SmartRefreshLayout>(R.id.sl_layout).finishRefresh()
                    }else{
                        findViewById<SmartRefreshLayout>(R.id.sl_layout).finishLoadmore()
                    }
                }
            })
    }

    /**
     * Same goodsId flag copy as in onSuccess, but applied to every loaded item rather than only
     * the latest page.
     */
    internal fun refreshUI() {
        for (data in intentGoodsList.orEmpty()) {
            for (data1 in mServiceGoodsList.orEmpty()) {
                if (data.goodsId == data1.goodsId) {
                    data1.select = data.select
                }
            }
        }
        mServiceGoodsAdapter?.notifyDataSetChanged()
    }
}
