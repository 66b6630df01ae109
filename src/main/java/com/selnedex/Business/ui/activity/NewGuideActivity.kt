/*
 * Shows a paged list of help entries and opens NewGuideDetailsActivity for a tapped entry.
 * initLogic builds the list and adapter, wires the item click and load-more listeners, then
 * requests page 1. getData posts the page number and merges the parsed NewGuideListInfo into
 * mList. mCurrentPage and info are shared between the listener and the response callback, and the
 * listener can only page forward once a response has set info.
 */
package com.selnedex.Business.ui.activity

import android.os.Bundle
import com.google.gson.Gson
import com.selnedex.Business.R
import com.selnedex.Business.adapter.NewGuideAdapter
import com.selnedex.Business.base.BaseActivity
import com.selnedex.Business.entity.EventCenter
import com.selnedex.Business.entity.NewGuideListInfo
import com.selnedex.Business.entity.PageData_NewGuideListInfo
import com.selnedex.Business.helper.RclViewHelp
import com.selnedex.Business.http.ApiClient
import com.selnedex.Business.http.AppConfig
import com.selnedex.Business.http.ResultListener

class NewGuideActivity : BaseActivity() {
    /**
     * Page to request next. It is raised by load-more and stepped back when a later page fails.
     */
    private var mCurrentPage: Int = 1
    lateinit var adapter: NewGuideAdapter

    lateinit var info: NewGuideListInfo
    /**
     * Same list instance the adapter was built with, so positions from item clicks index it
     * directly.
     */
    lateinit var mList: MutableList<PageData_NewGuideListInfo>
    override fun initBundle(bundle: Bundle?) {

    }

    override fun initContentView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_new_guide)
    }

    override fun initView() {
        setTitle("问题说明")
    }

    override fun initLogic() {
        mList = ArrayList()
        adapter = NewGuideAdapter(mList)
        RclViewHelp.initRcLmVertical(context!!, findViewById(R.id.recyclerView), adapter)
        adapter.bindToRecyclerView(findViewById(R.id.recyclerView))
        adapter.setEmptyView(R.layout.view_empty_data)
        adapter.setOnItemClickListener { adapter, view, position ->
            val bundle = Bundle()
            // The entry's id is passed under "id", the key NewGuideDetailsActivity reads in
            // initBundle.
            bundle.putString("id", mList[position].id)
            startActivity(NewGuideDetailsActivity::class.java, bundle)
        }
        adapter.openLoadAnimation()
        adapter.setOnLoadMoreListener({
            try {
                // Pre-increment: with totalPage 2 and page 2 shown, the counter becomes 3 and
                // loading ends. An exception, such as reading info before any response, also ends
                // loading.
                if (++mCurrentPage <= info.totalPage.toInt()) {
                    //加载更多数据
                    getData()
                } else {
                    adapter.loadMoreEnd()
                }
            } catch (e: Exception) {
                adapter.loadMoreEnd()
            }
        }, findViewById(R.id.recyclerView))
        getData()
    }

    private fun getData() {
        val map = HashMap<String, Any>()
        // The page number is sent as a string here, while the message list sends an Int.
        map["currentPage"] = mCurrentPage.toString()
        ApiClient.requestPostNetHandleJson(
            context,
            AppConfig.getServiceHelp,
            "加载中...",
            map,
            object : ResultListener {
                override fun onSuccess(json: String, msg: String) {
                    if (json.isNotEmpty()) {
                        info = Gson().fromJson(json, NewGuideListInfo::class.java)
                        if (!info.pageData
                                .isEmpty()
                        ) {
                            // Page 1 clears old entries before adding, and later pages append.
                            if (mCurrentPage == 1) {
                                mList.clear()
                            }
                            mList.addAll(info.pageData)
                        }
                        // Load-more is closed when the merged list is empty and marked complete
                        // otherwise.
                        if (mList.isEmpty()) {
                            adapter.loadMoreEnd()
                        } else {
                            adapter.loadMoreComplete()
                        }
                        adapter.notifyDataSetChanged()
                    }
                }

                override fun onFailure(msg: String) {
                    toastError(msg)
                    // Page 1 failures only show the toast. A later page steps the counter back so
                    // the next scroll requests that page again.
                    if (mCurrentPage > 1) {
                        mCurrentPage--
                        adapter.loadMoreFail()
                    }
                }
            })
    }

    override fun onEventComing(eventCenter: EventCenter<*>?) {
    }
}
