/*
 * Lets the user pick one purchaser or supplier from a paged, pull-to-refresh list and sends the
 * choice back over EventBus. The title passed in decides which list is shown. That choice fixes
 * the endpoint, the request call, the parser and whether the search bar appears. Each refresh or
 * load-more runs getData, whose callback appends to the shared mListData and ends the refresh or
 * load-more animation. A tap serializes the tapped row to JSON, posts it as event 178 and closes
 * the screen.
 */
package com.selnedex.Business.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selnedex.Business.R
import com.selnedex.Business.adapter.SelectServiceProcurerAdapter
import com.selnedex.Business.base.BaseActivity
import com.selnedex.Business.entity.EventCenter
import com.selnedex.Business.entity.ProcurerBean
import com.selnedex.Business.entity.ProcurerPageData
import com.selnedex.Business.entity.SupplierBean
import com.selnedex.Business.helper.RclViewHelp
import com.selnedex.Business.http.ApiClient
import com.selnedex.Business.http.AppConfig
import com.selnedex.Business.http.ResultListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zds.base.json.FastJsonUtil
import com.zds.base.log.XLog

import java.util.LinkedList

import org.greenrobot.eventbus.EventBus

class SelectServicePurchaseActivity : BaseActivity() {
    var titleStr = ""
    private var actionType = ""
    private var isProcurer = false
    /**
     * Holds ProcurerPageData rows in purchaser mode and SupplierBean rows otherwise; it is shared
     * with the adapter, so it is changed in place and never replaced.
     */
    var mListData: MutableList<Any>? = null
    var mAdapter: SelectServiceProcurerAdapter? = null
    /**
     * Page number sent as currentPage; only the purchaser path moves it past 1.
     */
    var page = 1

    override fun initBundle(bundle: Bundle?) {
        titleStr = bundle?.getString("title", "") ?: ""
        actionType = bundle?.getString("actionType", "") ?: ""
        // The purchaser list is chosen when the title mentions "采购商"
        isProcurer = titleStr.contains("采购商")
    }

    override fun initContentView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_select_service_purchase)
    }

    /**
     * mAdapter is dereferenced with !!, so initView must already have built it before this runs.
     */
    override fun initLogic() {
        RclViewHelp.initRcLmVertical(this, findViewById<RecyclerView>(R.id.recyclerView), findViewById(R.id.smartRefreshLayout), mAdapter!!) { refresh ->
            if (refresh) page = 1
            getData(refresh)
        }
        // Starts the first load by itself after 300 ms, so the screen needs no separate initial
        // request.
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).autoRefresh(300)

        // Only the purchaser list can be filtered by firm name.
        findViewById<LinearLayout>(R.id.ll_search).visibility = if (isProcurer) View.VISIBLE else View.GONE
    }

    override fun initView() {
        findViewById<ImageView>(R.id.include_title_iv_back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.include_title_tv_title).text = titleStr
        mListData = LinkedList()

        // The adapter keeps the same list object that the request callbacks fill.
        mAdapter = SelectServiceProcurerAdapter().init(this, mListData!!) as SelectServiceProcurerAdapter

        initListener()
    }

    private fun initListener() {
        mAdapter?.setAllItemViewClickListener { position, type ->
            if (mListData!=null) {
                // A row of the other type makes the cast throw; the exception is caught, so the
                // row is still sent with its time untouched.
                try {
                    // Keep only the date part of the registration time
                    if (mListData!![position] is ProcurerPageData) {
                        (mListData!![position] as ProcurerPageData).regTime = (mListData!![position] as ProcurerPageData).regTime.split(" ")[0]
                    } else {
                        (mListData!![position] as SupplierBean).regTime = (mListData!![position] as SupplierBean).regTime.split(" ")[0]
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // The trimmed regTime is written back into the list item, so the JSON carries only
                // the text before the first space, for example "A B" becomes "A".
                val json = FastJsonUtil.toJSONString(mListData!![position])
                val bundle = Bundle()
                bundle.putString("json", json)
                bundle.putBoolean("boolean", isProcurer)
                // Receivers read the row from "json" and use "boolean" to know whether it is a
                // ProcurerPageData or a SupplierBean.
                EventBus.getDefault().post(EventCenter(178, bundle))
                finish()
            }
        }

        // Any editor action re-runs the refresh, and getData then reads the current search text.
        findViewById<EditText>(R.id.et_search).setOnEditorActionListener { textView, i, keyEvent ->
            findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).autoRefresh(300)
            // Returning false leaves the action unconsumed, so the default handling of the key
            // still runs.
            return@setOnEditorActionListener false
        }
    }

    override fun onEventComing(center: EventCenter<*>?) {

    }

    /**
     * The search text is sent as purchaserFirmName in both modes, even though the box is hidden
     * for suppliers.
     */
    private fun getData(isRefresh: Boolean) {
        val params = mapOf<String, Any>(
            "currentPage" to page,
            "purchaserFirmName" to findViewById<EditText>(R.id.et_search).text.toString(),
            "actionType" to actionType
        )
        // Purchasers and suppliers use different endpoints and different ApiClient calls: a JSON
        // request for purchasers, a POST request for suppliers.
        val url = if (isProcurer) AppConfig.SERVICE_MANAGE_PROCURER else AppConfig.SERVICE_MANAGE_SUPPLIER
        if (isProcurer) getProcurer(url, params, isRefresh)
        else getUnProcurer(url, params, isRefresh)
    }

    /**
     * Expects the response to be a plain array of SupplierBean; it neither advances page nor
     * changes load-more.
     */
    private fun getUnProcurer(url:String,params:Map<String, Any>,isRefresh: Boolean) {
        ApiClient.requestPostNetHandle(this, url, "", params, object : ResultListener {
            override fun onSuccess(data: String?, msg: String?) {
                // The list is cleared only after a successful response, so a failed refresh keeps
                // the old rows on screen.
                if (isRefresh) mListData?.clear()
                XLog.e("${titleStr}====", data)
                val list = FastJsonUtil.getList(data, SupplierBean::class.java)
                if (list.isNotEmpty()) mListData?.addAll(list)
                findViewById<LinearLayout>(R.id.ll_no_data).visibility = if ((mListData?.size ?: 0) != 0) View.GONE else View.VISIBLE
                mAdapter?.notifyDataSetChanged()

                // One callback serves both gestures, so it checks which one is active and ends
                // only that one.
                if (findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).isRefreshing)
                    findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
                else findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadmore()
            }

            // On failure the list is left as it was, and the empty view appears only if no rows
            // were loaded before.
            override fun onFailure(msg: String?) {
                toast(msg)
                if (findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).isRefreshing)
                    findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
                else findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadmore()

                findViewById<LinearLayout>(R.id.ll_no_data).visibility = if ((mListData?.size ?: 0) != 0) View.GONE else View.VISIBLE
            }
        })
    }

    /**
     * Expects a paged ProcurerBean, using its pageData, totalPage and currentPage fields.
     */
    private fun getProcurer(url:String,params:Map<String, Any>,isRefresh: Boolean) {
        ApiClient.requestJsonNetHandle(this, url, "", params, object : ResultListener {
            override fun onSuccess(data: String?, msg: String?) {
                if (isRefresh) mListData?.clear()
                XLog.e("${titleStr}====", data)
                val bean = FastJsonUtil.getObject(data, ProcurerBean::class.java)
                bean?.let {
                    // An empty page adds nothing and leaves load-more as the previous response set
                    // it.
                    if (it.pageData.isNotEmpty()) {
                        mListData?.addAll(it.pageData)
                        // Moves to the next page only when more pages exist and the server
                        // answered the page that was asked for. With totalPage 3 and page 1
                        // answered as currentPage 1, page becomes 2 and load-more stays on. When
                        // page 3 comes back, 3 > 3 fails and load-more turns off.
                        if (it.totalPage > page && it.currentPage == page) {
                            page++
                            findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setEnableLoadmore(true)
                        } else findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setEnableLoadmore(false)
                    }
                }
                // The empty view follows the whole list, not just this response, so a later empty
                // page does not hide rows already shown.
                findViewById<LinearLayout>(R.id.ll_no_data).visibility = if ((mListData?.size ?: 0) != 0) View.GONE else View.VISIBLE
                mAdapter?.notifyDataSetChanged()

                if (findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).isRefreshing)
                    findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
                else findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadmore()
            }

            // Same handling as the supplier failure: the rows stay, the active gesture ends and
            // the empty view follows the current list size.
            override fun onFailure(msg: String?) {
                toast(msg)
                if (findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).isRefreshing)
                    findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
                else findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadmore()
                findViewById<LinearLayout>(R.id.ll_no_data).visibility = if ((mListData?.size ?: 0) != 0) View.GONE else View.VISIBLE
            }
        })
    }
}
