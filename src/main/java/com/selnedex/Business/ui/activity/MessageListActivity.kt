/*
 * Shows a paged list of system messages. initView builds an empty list and binds the adapter to
 * the RecyclerView. initLogic requests page 1 and registers a load-more listener. getMessage posts
 * the current page number and merges the parsed response into the shared list. The listener and
 * the response callback share mCurrentPage and info, and the listener needs info from an earlier
 * response to know the page count.
 */
package com.selnedex.Business.ui.activity

import android.os.Bundle
import com.google.gson.Gson
import com.selnedex.Business.R
import com.selnedex.Business.adapter.MessageAdapter
import com.selnedex.Business.base.BaseActivity
import com.selnedex.Business.entity.EventCenter
import com.selnedex.Business.entity.MessageInfo
import com.selnedex.Business.entity.MessageInfoPageData
import com.selnedex.Business.helper.RclViewHelp
import com.selnedex.Business.http.ApiClient
import com.selnedex.Business.http.AppConfig
import com.selnedex.Business.http.ResultListener

class MessageListActivity : BaseActivity() {
    /**
     * Page to request next. It starts at 1, the load-more listener raises it, and a failed later
     * page steps it back.
     */
    var mCurrentPage: Int = 1
    lateinit var mAdapter: MessageAdapter
    /**
     * Backing list shared with the adapter, so edits here appear after notifyDataSetChanged.
     */
    lateinit var mList: MutableList<MessageInfoPageData>
    /**
     * Last parsed response; its totalPage bounds load-more paging.
     */
    lateinit var info: MessageInfo
    override fun initBundle(bundle: Bundle?) {

    }

    override fun initContentView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_message_list)
    }

    override fun initView() {
        setTitle("系统消息")
        mList = ArrayList()
        mAdapter = MessageAdapter(mList)
        RclViewHelp.initRcLmVertical(this,findViewById(R.id.rv),mAdapter)
        mAdapter.bindToRecyclerView(findViewById(R.id.rv))
        mAdapter.setEmptyView(R.layout.view_empty_data)
    }

    override fun initLogic() {
        mAdapter.openLoadAnimation()
        mAdapter.setOnLoadMoreListener({
            try {
                // The counter is incremented before the comparison: with totalPage 3 and page 3
                // loaded, it becomes 4 and loading ends. Any exception here also ends loading,
                // such as reading info before a response has assigned it.
                if (++mCurrentPage <= info.totalPage.toInt()) {
                    //加载更多数据
                    getMessage()
                } else {
                    mAdapter.loadMoreEnd()
                }
            } catch (e: Exception) {
                mAdapter.loadMoreEnd()
            }
        }, findViewById(R.id.rv))
        getMessage()
    }

    private fun getMessage() {
        val map = HashMap<String, Any>()
        map["currentPage"] = mCurrentPage
        ApiClient.requestPostNetHandleJson(
            context,
            AppConfig.getAccountSysmsg,
            "加载中...",
            map,
            object : ResultListener {
                override fun onSuccess(json: String, msg: String) {
                    if (json.isNotEmpty()) {
                        info = Gson().fromJson(json, MessageInfo::class.java)
                        if (!info.pageData
                                .isEmpty()
                        ) {
                            // Page 1 replaces the list contents and later pages append to it.
                            if (mCurrentPage == 1) {
                                mList.clear()
                            }
                            mList.addAll(info.pageData)
                        }
                        // An empty list after merging means nothing to show, so load-more is
                        // closed and the empty view stays.
                        if (mList.isEmpty()) {
                            mAdapter.loadMoreEnd()
                        } else {
                            mAdapter.loadMoreComplete()
                        }
                        mAdapter.notifyDataSetChanged()
                    }
                }

                override fun onFailure(msg: String) {
                    toastError(msg)
                    // Only pages after the first roll back, so the next load-more retries the same
                    // page: a failed page 3 sets the counter to 2, and the next scroll asks for 3
                    // again.
                    if (mCurrentPage > 1) {
                        mCurrentPage--
                        mAdapter.loadMoreFail()
                    }
                }
            })
    }

    override fun onEventComing(eventCenter: EventCenter<*>?) {

    }
}
