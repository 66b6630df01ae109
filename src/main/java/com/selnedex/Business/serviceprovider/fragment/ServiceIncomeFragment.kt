/*
 * Shows one year's income as an expandable list: months form the groups and each month's
 * settlements form its children. initLogic wires the adapter and listeners, then loads the months;
 * expanding a group loads that month's settlements into it, and tapping a settlement opens its
 * detail screen with the settlement id. The month list and the adapter work on the same mList,
 * which every response updates in place before calling notifyDataSetChanged.
 */
package com.selnedex.Business.serviceprovider.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import com.selnedex.Business.R
import com.selnedex.Business.base.EaseBaseFragment
import com.selnedex.Business.entity.EventCenter
import com.selnedex.Business.http.ApiClient
import com.selnedex.Business.http.AppConfig
import com.selnedex.Business.http.ResultListener
import com.selnedex.Business.serviceprovider.activity.ServiceIncomeDetailActivity
import com.selnedex.Business.serviceprovider.adapter.ExpandListViewAdapter
import com.selnedex.Business.serviceprovider.entity.BeanFirstItemBase
import com.selnedex.Business.serviceprovider.entity.ServiceIncomeMonthBean
import com.zds.base.json.FastJsonUtil

/**
 * 收入记录: one year's months (SERVICER_TAX_MONTH) with their totals; opening a month loads its
 * settlements (SERVICER_TAX_DAY), and a settlement opens its detail.
 */
class ServiceIncomeFragment : EaseBaseFragment() {

    /**
     * Filled from the "year" extra, or empty when it is missing, and sent as given with both
     * requests.
     */
    private var year = ""
    /**
     * Handed to the adapter once; the code then only clears and refills it in place, so the
     * adapter is never given a new list.
     */
    private val mList = mutableListOf<BeanFirstItemBase>()
    private lateinit var adapter: ExpandListViewAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_service_income, container, false)
    }

    override fun getBundleExtras(extras: Bundle) {
        year = extras.getString("year").orEmpty()
    }

    override fun initLogic() {
        adapter = ExpandListViewAdapter(mList, context)
        val listView = view!!.findViewById<ExpandableListView>(R.id.expandListView)
        listView.setAdapter(adapter)
        // Each expand requests the month again, so reopening a group replaces its earlier children
        // with a fresh list.
        listView.setOnGroupExpandListener { getDayList(it) }
        listView.setOnChildClickListener { _, _, groupPosition, childPosition, _ ->
            val bundle = Bundle()
            // The child's id is the only value passed to the detail screen, under the key "id".
            bundle.putString("id", mList[groupPosition].beanSecondItem[childPosition].id)
            startActivity(android.content.Intent(context, ServiceIncomeDetailActivity::class.java).putExtras(bundle))
            // Returning true marks the click as handled.
            true
        }
        getMonthList()
    }

    override fun onEventComing(center: EventCenter<*>?) {
    }

    private fun getMonthList() {
        ApiClient.requestJsonNetHandle(context, AppConfig.SERVICER_TAX_MONTH, "", mapOf("year" to year), object : ResultListener {
            override fun onSuccess(json: String, msg: String) {
                // Clearing and refilling the same list, not assigning a new one, keeps the adapter
                // pointed at the data it draws.
                mList.clear()
                mList.addAll(FastJsonUtil.getList(json, BeanFirstItemBase::class.java))
                adapter.notifyDataSetChanged()
                // The empty-state text shows only when the year has no months; view may be gone
                // after the reply, hence the safe calls.
                view?.findViewById<View>(R.id.tv_noIncome)?.visibility = if (mList.isEmpty()) View.VISIBLE else View.GONE
            }

            override fun onFailure(msg: String) {
                toast(msg)
            }
        })
    }

    private fun getDayList(groupPosition: Int) {
        val month = mList[groupPosition].month
        // Only the first page of at most 100 settlements is requested, so a month with more shows
        // only those 100.
        val params = mapOf("year" to year, "month" to month, "currentPage" to "1", "pageSize" to "100")
        ApiClient.requestJsonNetHandle(context, AppConfig.SERVICER_TAX_DAY, "", params, object : ResultListener {
            override fun onSuccess(json: String, msg: String) {
                // An unparsable or null reply is dropped and the group keeps its earlier children.
                val bean = FastJsonUtil.getObject(json, ServiceIncomeMonthBean::class.java) ?: return
                // The group is found again by month, not by position, so if the months were
                // reloaded meanwhile the result lands on the group with that month, or is dropped
                // when none matches.
                mList.firstOrNull { it.month == month }?.beanSecondItem = bean.pageData
                adapter.notifyDataSetChanged()
            }

            override fun onFailure(msg: String) {
                toast(msg)
            }
        })
    }
}
