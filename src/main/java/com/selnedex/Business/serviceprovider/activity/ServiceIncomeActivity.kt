/*
 * Shows income records split into yearly tabs, one ServiceIncomeFragment per year. initView
 * overwrites the placeholder titles with the current year and the four years before it. initLogic
 * then builds one fragment per title, passing that year string under "year", and hands the
 * fragments and titles to ViewPageAdapter. The adapter drives the pager, and the tab layout is
 * bound to that pager. The titles must be rewritten before initLogic runs, or the tabs and
 * fragments get the literal array values.
 */
package com.selnedex.Business.serviceprovider.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.androidkun.xtablayout.XTabLayout
import com.selnedex.Business.R
import com.selnedex.Business.adapter.ViewPageAdapter
import com.selnedex.Business.base.BaseActivity
import com.selnedex.Business.entity.EventCenter
import com.selnedex.Business.serviceprovider.fragment.ServiceIncomeFragment
import com.selnedex.Business.widget.MyViewPage
import java.util.Calendar

class ServiceIncomeActivity : BaseActivity() {


    /**
     * The array length (five) fixes the number of tabs; the literal years are only placeholders
     * replaced in initView.
     */
    private var titleList= arrayOf("2025","2024", "2023", "2022", "2021")

    private lateinit var mAdapter: ViewPageAdapter
    private lateinit var fgFragment: MutableList<Fragment>

    override fun initContentView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_service_income)
    }

    override fun initView() {
        setTitle("收入记录")

        // 每个标签为从今年起依次往前的年份
        val year = Calendar.getInstance().get(Calendar.YEAR)
        for (i in titleList.indices){
            // Index 0 is the current year and each later tab is one year earlier, e.g. 2026 gives
            // "2026", "2025" … "2022".
            titleList[i]=""+(year-i)
        }
    }

    override fun initLogic() {
        // A fresh list is built on every call, so fragments are never appended to an older list.
        fgFragment = ArrayList<Fragment>().toMutableList()
        for (i in titleList.indices) {
            val bundle = Bundle()
            bundle.putString("year", titleList[i])
            val allOrderFragment = ServiceIncomeFragment()
            allOrderFragment.arguments=bundle
            fgFragment.add(allOrderFragment)
        }
        mAdapter = ViewPageAdapter(supportFragmentManager, fgFragment, titleList)
        // A limit equal to the page count keeps every year's fragment retained once created, so
        // switching tabs does not rebuild them.
        findViewById<MyViewPage>(R.id.myViewPage).offscreenPageLimit = fgFragment.size
        findViewById<MyViewPage>(R.id.myViewPage).adapter = mAdapter
        // 将TabLayout和ViewPager关联起来。
        findViewById<XTabLayout>(R.id.mXTabLayout).setupWithViewPager(findViewById<MyViewPage>(R.id.myViewPage))
    }

    override fun initBundle(bundle: Bundle?) {

    }

    override fun onEventComing(center: EventCenter<*>?) {

    }
}
