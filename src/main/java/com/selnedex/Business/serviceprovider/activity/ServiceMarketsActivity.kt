/*
 * Shows a searchable, paged list of sales customers with summary totals, filtered by date range,
 * purchaser name and one of the user's suppliers. initLogic sets up the list adapter, loads the
 * first page and fetches the supplier list that fills the spinner. The filter panel's buttons and
 * the refresh and load-more gestures all route into getList, which reads the current filter
 * widgets and the page counter. Each successful response updates the totals, adds that page's rows
 * to the shared mList and advances mCurrentPage, so the counter always names the next page to
 * request.
 */
package com.selnedex.Business.serviceprovider.activity

import android.os.Bundle
import android.view.View
import android.widget.SimpleAdapter

import androidx.recyclerview.widget.LinearLayoutManager

import com.selnedex.Business.R
import com.selnedex.Business.base.BaseActivity
import com.selnedex.Business.date.DatePickerDialogFragment
import com.selnedex.Business.entity.EventCenter
import com.selnedex.Business.http.ApiClient
import com.selnedex.Business.http.AppConfig
import com.selnedex.Business.http.ResultListener
import com.selnedex.Business.serviceprovider.adapter.ServiceCustomerItemAdapter
import com.selnedex.Business.serviceprovider.entity.MySupfirmInfo
import com.selnedex.Business.serviceprovider.entity.ServiceCustomerItemInfo
import com.selnedex.Business.serviceprovider.upmodel.ServiceMarketsSearchDTO
import com.zds.base.json.FastJsonUtil
import com.zds.base.util.DensityUtils
import kotlinx.android.synthetic.main.activity_service_markets.*

class ServiceMarketsActivity: BaseActivity(), View.OnClickListener {

    private lateinit var mAdapter: ServiceCustomerItemAdapter
    // Backing list shared with mAdapter; it is cleared on a new search or a page-1 response and
    // appended to for later pages.
    private lateinit var mList: MutableList<ServiceCustomerItemInfo.PageBean.PageDataBean>
    // Last parsed response, read by setAdapterUI right after it is assigned.
    private lateinit var info: ServiceCustomerItemInfo
    private var catalogAdapter: SimpleAdapter? = null
    // Spinner position at the last request; position 0 is the fixed first entry with no supplier
    // filter, so supplier N in the list sits at position N+1.
    private var mSelectSupIndex = 0
    // Which date field the shared picker is editing: true for the start date, false for the end
    // date; set by clickSearchTimeBtn before the dialog opens.
    private var start = false
    // Page to request next; starts at 1 and is incremented after each successful response.
    private var mCurrentPage = 1
    // Suppliers in server order; spinner entries map onto this list with an offset of one.
    private val mySuppliersList = ArrayList<MySupfirmInfo>()
    private val CATALOG_TYPE_KEY = "catalog_type"
    private var datePickerDialogFragment: DatePickerDialogFragment? = null
    // Last picked dates as year-month-day with unpadded numbers, used to preselect the picker when
    // it is reopened.
    private var startDate = ""
    private var endDate = ""

    override fun initContentView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_service_markets)
    }

    override fun initBundle(bundle: Bundle?) {
    }

    override fun initView() {
        setTitle("销售客户")
        // Pull-to-refresh restarts at page 1; the page-1 response then clears the old rows.
        sl_layout.setOnRefreshListener {
            mCurrentPage = 1
            getList()
            sl_layout.finishRefresh(1000)
        }
        // Load-more requests whatever page mCurrentPage already points to.
        sl_layout.setOnLoadmoreListener {
            getList()
            sl_layout.finishLoadmore(1000)
        }
        ll_orderNumber.visibility = View.GONE
        iv_screen.setOnClickListener {

        }
        iv_screen.setOnClickListener(this)
        tvReset.setOnClickListener(this)
        tvConfirm.setOnClickListener(this)
        llStart.setOnClickListener(this)
        llEnd.setOnClickListener(this)
        view.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            //显示、隐藏筛选条件
            R.id.iv_screen -> {
                ll_screen_popwindow.visibility =
                    if (ll_screen_popwindow.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
            //重置
            R.id.tvReset -> {
                // Clearing both dates and the purchaser field and choosing spinner position 0
                // removes every filter before the search reruns.
                tvStart.text = ""
                tvEnd.text = ""
                tv_procurer.setText("")
                mSpinner.setSelection(0)
                clickSearchBtn()
            }
            //查询
            R.id.tvConfirm -> {
                clickSearchBtn()
            }
            //开始时间
            R.id.llStart -> {
                clickSearchTimeBtn()
            }
            //结束时间
            R.id.llEnd -> {
                clickSearchTimeBtn(false)
            }
            //隐藏
            R.id.view -> {
                ll_screen_popwindow.visibility = View.GONE
            }
        }
    }

    // Starts a new search: rows are cleared at once so stale results vanish before the reply
    // arrives, and paging restarts at 1.
    private fun clickSearchBtn() {
        hideKeyboard()
        mList.clear()
        mAdapter.notifyDataSetChanged()
        mCurrentPage = 1
        ll_screen_popwindow.visibility = View.GONE
        getList()
    }

    // Records which date is being edited, then opens the picker; the picker's listener reads this
    // field when a date is chosen.
    private fun clickSearchTimeBtn(start: Boolean = true) {
        this.start = start
        showDateDialog()
    }

    override fun initLogic() {

        initToolBar()

        // The list and adapter must exist before getList runs, because the response callback and
        // clickSearchBtn both use them.
        mList = mutableListOf()
        mAdapter = ServiceCustomerItemAdapter(mList)
        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = mAdapter

        getList()
        mSpinner.setSelection(0)
        // The supplier spinner is built only when this reply arrives.
        getSuppliersList()

    }

    private fun getSuppliersList() {
        ApiClient.requestJsonNetHandle(
            context,
            AppConfig.GetMarketMySupfirm,
            "",
            null,
            object : ResultListener {

                override fun onFailure(msg: String) {

                }

                override fun onSuccess(json: String, msg: String) {
                    if (!empty(json)) {
                        // Suppliers are appended rather than replaced; each success adds to what
                        // is already there.
                        mySuppliersList.addAll(FastJsonUtil.getList(json, MySupfirmInfo::class.java))
                        initCatalog()
                    }
                }
            })
    }

    // Builds the spinner entries: a fixed first entry, then one per supplier. Each name keeps only
    // the text after its first "}"; with no "}" indexOf returns -1 and substring(0) keeps the
    // whole name, so "a}b" shows as "b".
    private fun initCatalog() {
        val hashMapSpinner =
            java.util.ArrayList<Map<String, String>>()
        var catalog = "全部"
        catalog = catalog.substring(catalog.indexOf("}") + 1)
        var map = HashMap<String, String>()
        map[CATALOG_TYPE_KEY] = catalog
        hashMapSpinner.add(map)
        for (index in mySuppliersList.indices) {
            catalog = mySuppliersList[index].suppierFirmName

            catalog = catalog.substring(catalog.indexOf("}") + 1)
            map = HashMap()
            map[CATALOG_TYPE_KEY] = catalog

            hashMapSpinner.add(map)
        }
        catalogAdapter = SimpleAdapter(
            context,
            hashMapSpinner,
            R.layout.adapter_item,
            arrayOf(CATALOG_TYPE_KEY),
            intArrayOf(R.id.tvType)
        )
        mSpinner.adapter = catalogAdapter
        // Drop-down offset in pixels, converted from 40 dp.
        mSpinner.dropDownVerticalOffset = DensityUtils.dip2px(context, 40f)
    }

    /**
     * 时间选择器
     */
    private fun showDateDialog() {
        // The fragment and its listener are created once and reused; the listener checks start
        // when a date is chosen, so one listener serves both fields.
        if (datePickerDialogFragment == null) {
            datePickerDialogFragment = DatePickerDialogFragment()
            datePickerDialogFragment?.setOnDateChooseListener { year, month, day ->
                if (start) {
                    startDate = "$year-$month-$day"
                    tvStart.text = startDate
                } else {
                    endDate = "$year-$month-$day"
                    tvEnd.text = endDate
                }
            }
        }
        /**
         * 设置选中的时间
         */
        if (start) {
            // Presets the picker to the earlier choice; the stored string splits into year, month
            // and day in that order.
            if (!empty(startDate)) {
                val split = startDate.split("-")
                datePickerDialogFragment?.setSelectedDate(split[0].toInt(), split[1].toInt(), split[2].toInt())
            }
        } else {
            if (!empty(endDate)) {
                val split = endDate.split("-")
                datePickerDialogFragment?.setSelectedDate(split[0].toInt(), split[1].toInt(), split[2].toInt())
            }
        }
        datePickerDialogFragment?.show(
            fragmentManager,
            "DatePickerDialogFragment"
        )
    }

    // Reads the filter widgets at call time, so edits not yet confirmed still apply to a refresh
    // or load-more.
    private fun getList() {
        mSelectSupIndex = mSpinner.selectedItemPosition
        val dto = ServiceMarketsSearchDTO()
        dto.currentPage = mCurrentPage//当前页数。
        dto.startDate = tvStart.text.toString()
        dto.endDate = tvEnd.text.toString()
        dto.purchaserFirmName = tv_procurer.text.toString()
        // Position 0 sends an empty supplier name; position 2, for example, sends
        // mySuppliersList[1].
        dto.suppierFirmName =
            if (mSelectSupIndex > 0) mySuppliersList[mSelectSupIndex - 1].suppierFirmName else ""//供应商
        ApiClient.requestJsonNetHandle(
            context,
            AppConfig.GetMarketBusinessCust,
            "",
            dto,
            object : ResultListener {

                override fun onFailure(msg: String) {

                }

                override fun onSuccess(json: String, msg: String) {
                    if (!empty(json)) {
                        //顶部统计信息
                        tv_amountNum.text = FastJsonUtil.getString(json, "num")
                        tv_orderAmount.text = FastJsonUtil.getString(json, "orderAmount")
                        tv_settleAmount.text = FastJsonUtil.getString(json, "settleAmount")

                        info = FastJsonUtil.getObject(
                            json,
                            ServiceCustomerItemInfo::class.java
                        ) as ServiceCustomerItemInfo

                        // On page 1 old rows are dropped and load-more is re-enabled, since a new
                        // search may have more pages.
                        if (mCurrentPage == 1) {
                            mList.clear()
                            sl_layout.setLoadmoreFinished(false)
                        }

                        //总页数
                        if (mCurrentPage >= info.page.totalPage.toInt()) {
                            // Once the requested page reaches totalPage, load-more stops; with
                            // totalPage 3, the page-3 reply disables it and the counter moves on
                            // to 4.
                            sl_layout.setLoadmoreFinished(true);
                        }

                        // The counter below still advances even when pageData is null.
                        if (info.page.pageData != null) {
                            setAdapterUI()
                        }

                        mCurrentPage++
                    }
                }
            })
    }

    private fun setAdapterUI() {
        mList.addAll(info.page.pageData)
        // The empty state shows only when no rows have accumulated across all loaded pages.
        ll_no_data.visibility = if (mList.size == 0) View.VISIBLE else View.GONE
        rv.visibility = if (mList.size == 0) View.GONE else View.VISIBLE

        // Hands the adapter the same mList instance it already holds.
        mAdapter.setNewData(mList)
    }

    override fun onEventComing(center: EventCenter<*>?) {
    }
}
