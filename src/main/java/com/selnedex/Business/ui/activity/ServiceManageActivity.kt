/*
 * Shows a paged, filterable list of service records from the server. In a selection mode it lets
 * the user tick records and attach them to an order. Filters live partly in fields (type key,
 * subject code) and partly in views (start and end time, search text). Every filter change, search
 * or matching event calls autoRefresh on the SmartRefreshLayout, whose callback resets page to 1
 * and calls getData to rebuild the list and paging state. The two filter pop-ups share one adapter
 * and one backing list, which onClick refills just before opening. Saving runs checkNoneSelected
 * to build a comma-joined id string, then saveSelectService posts it, broadcasts an EventBus event
 * and closes.
 */
package com.selnedex.Business.ui.activity

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.selnedex.Business.R
import com.selnedex.Business.adapter.ServiceManageAdapter
import com.selnedex.Business.adapter.ServiceScreenAdapter
import com.selnedex.Business.base.BaseActivity
import com.selnedex.Business.base.BasePopWindow
import com.selnedex.Business.base.Storage
import com.selnedex.Business.entity.EventCenter
import com.selnedex.Business.entity.ServiceManageListBean
import com.selnedex.Business.entity.ServicePageData
import com.selnedex.Business.helper.RclViewHelp
import com.selnedex.Business.http.ApiClient
import com.selnedex.Business.http.AppConfig
import com.selnedex.Business.http.ResultListener
import com.selnedex.Business.model.ServiceManageTypeBean
import com.selnedex.Business.utils.StringUtil
import com.selnedex.Business.view.BaseDialog
import com.selnedex.Business.view.TimeSelectDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zds.base.json.FastJsonUtil
import com.zds.base.log.XLog

import java.util.LinkedList

import org.greenrobot.eventbus.EventBus

//服务管理
class ServiceManageActivity : BaseActivity(), View.OnClickListener {

    /**
     * Holds the key of the chosen type, looked up in serviceAllList at the tapped position; an
     * empty value is sent as-is, so the server receives no type filter.
     */
    private var actionType = ""//服务类型
    /**
     * Set from the pop-up position plus one, so position 0 gives "1"; reset clears it to empty.
     */
    private var serviceObjectType = ""//服务主体1采购商 2供应商 3其他
    /**
     * Backing list of the main adapter, created in initLogic; getData clears it on refresh and
     * appends on load-more.
     */
    private var mListData: MutableList<ServicePageData>? = null
    /**
     * Display labels from the type request, kept index-aligned with serviceAllList.
     */
    private var serviceLeftList: MutableList<String>? = null
    /**
     * Fixed subject labels filled locally; their order decides the code written to
     * serviceObjectType.
     */
    private var serviceRightList: MutableList<String>? = null
    /**
     * The only list the shared pop-up adapter shows; it is copied from the left or right list
     * before each pop-up opens.
     */
    private var serviceList: MutableList<String>? = null
    /**
     * Full type beans in the same order as serviceLeftList, so a tapped position maps back to a
     * key.
     */
    private var serviceAllList: MutableList<ServiceManageTypeBean>? = null
    private var mAdapter: ServiceManageAdapter? = null
    private var serviceAdapter: ServiceScreenAdapter? = null
    private var orderNo = ""
    /**
     * Rebuilt by checkNoneSelected as ids each followed by a comma, e.g. "3,7,"; saveSelectService
     * strips the last character.
     */
    private var selectServiceActionIds = ""
    /**
     * Next page to request: reset to 1 on pull-to-refresh and advanced only after a successful
     * load that reports more pages.
     */
    private var page = 1
    private var isSelectService = false//是否为下单时选择

    override fun initBundle(bundle: Bundle?) {
        val type = bundle?.getString("type", "")
        // Selection mode is on only when "type" is exactly "1"; a null bundle leaves it false.
        isSelectService = !StringUtil.isEmpty(type) && "1" == type
        // A missing bundle or key leaves orderNo empty, which later blocks saving.
        orderNo = bundle?.getString("orderNo", "") ?: ""
    }

    override fun onEventComing(eventCenter: EventCenter<*>?) {
        //刷新服务列表
        val eventCode = eventCenter?.eventCode
        // Any event carrying this code reloads the list through the same autoRefresh path the
        // filters use; other codes are ignored.
        if (eventCode == 1188) {
            findViewById<SmartRefreshLayout>(R.id.sl_layout).autoRefresh(300)
        }
    }

    override fun initContentView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_service_manage)
    }

    override fun initView() {
        //返回
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        //新增服务
        findViewById<TextView>(R.id.tv_add).setOnClickListener {
            // In selection mode the add button does nothing.
            if (!isSelectService) {
                startActivity(AddServiceManageActivity::class.java)
            }
        }
        //服务类型
        findViewById<LinearLayout>(R.id.llay_service_type_left).setOnClickListener(this)
        //服务主体
        findViewById<LinearLayout>(R.id.llay_service_type_right).setOnClickListener(this)
        //开始时间
        findViewById<TextView>(R.id.tv_start_time).setOnClickListener(this)
        //结束时间
        findViewById<TextView>(R.id.tv_end_time).setOnClickListener(this)
        //重置
        findViewById<TextView>(R.id.tv_reset).setOnClickListener(this)
        //确定
        findViewById<TextView>(R.id.tv_sure).setOnClickListener(this)
        //保存选中服务
        findViewById<Button>(R.id.btn_save).setOnClickListener(this)
        //状态为0时隐藏
        findViewById<TextView>(R.id.tv_right_text).visibility = if (Storage.getState() == "0") View.GONE else View.VISIBLE
    }

    /**
     * Order matters: the lists must exist before the adapters wrap them and before the type
     * request's callback fills them.
     */
    override fun initLogic() {
        mListData = LinkedList()
        serviceLeftList = LinkedList()
        serviceRightList = LinkedList()
        serviceList = LinkedList()
        serviceAllList = LinkedList()
        //服务类型列表
        getServiceType()
        //服务主体列表 本地写死
        getServiceObject()
        //设置服务列表
        mAdapter = (ServiceManageAdapter().init(this@ServiceManageActivity, mListData!!) as ServiceManageAdapter).apply { isSelectService = this@ServiceManageActivity.isSelectService }
        //服务列表适配器
        RclViewHelp.initRcLmVertical(this@ServiceManageActivity, findViewById(R.id.rc_list), findViewById(R.id.sl_layout), mAdapter!!) {
            // True means pull-to-refresh, so paging restarts; false is load-more and uses the page
            // already advanced by the previous successful load.
            if (it) {
                page = 1
            }
            getData(it)
        }
        // Triggers the first load; the list stays empty until this refresh reaches getData.
        findViewById<SmartRefreshLayout>(R.id.sl_layout).autoRefresh(300)
        //服务类型 服务主体 Adapter
        serviceAdapter = ServiceScreenAdapter().init(this@ServiceManageActivity, serviceList!!) as ServiceScreenAdapter
        //初始化监听事件
        initListener()
    }

    private fun initListener() {
        mAdapter?.setAllItemViewClickListener { position, itemView ->
            when (itemView as Int) {
                R.id.tv_delete -> {   //删除
                    showDeleteDialog(position)
                }
                R.id.img_select -> {    //选中服务
                    // Only the item's flag is toggled here; the selected ids are collected later,
                    // at save time.
                    mListData?.get(position)?.apply { isSelect = !isSelect }
                    mAdapter?.notifyDataSetChanged()
                }
            }
        }

        //搜索 软键盘搜索按钮监听事件
        findViewById<EditText>(R.id.et_search).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Search reuses the refresh path; getData reads the text straight from et_search.
                // Returning false leaves the action unconsumed.
                findViewById<SmartRefreshLayout>(R.id.sl_layout).autoRefresh(300)
                hideKeyboard()
            }
            false
        }
    }

    /** 删除弹窗 */
    private fun showDeleteDialog(position: Int) {
        // Sure runs deleteService and then dismisses; cancel only dismisses.
        val view = LayoutInflater.from(this@ServiceManageActivity).inflate(R.layout.view_tip_dialog, null)
        val baseDialog = BaseDialog.getUnInstance().isCancelable(true).setLayoutView(view, this@ServiceManageActivity).setWindow(0.7, 0.4)
                .setOnCancelClickListener(view.findViewById(R.id.tv_cancel)) { dialog -> dialog.dismiss() }
                .setOnSureClickListener(view.findViewById(R.id.tv_sure)) { dialog ->
                    deleteService(position)
                    dialog.dismiss()
                }
        baseDialog.show()
    }

    /** 删除服务 */
    private fun deleteService(position: Int) {
        // The position is captured when the dialog opens; the item leaves the local list only
        // after the server reports success, so a failure leaves the list unchanged.
        val listData = mListData ?: return
        val map = mapOf("actionId" to listData[position].actionId)
        ApiClient.requestPostNetHandle(this@ServiceManageActivity, AppConfig.DELETE_SERVICE_MANAGE, "请稍后...", map, object : ResultListener {
            override fun onSuccess(result: String, msg: String) {
                "删除成功".toast()
                mListData?.removeAt(position)
                mAdapter?.notifyDataSetChanged()
            }

            override fun onFailure(msg: String) {
                msg.toast()
            }
        })
    }

    /** 获取服务主体列表本地写死 */
    private fun getServiceObject() {
        // Positions 0, 1 and 2 become codes "1", "2" and "3" in serviceTypeDialog.
        serviceRightList?.add("采购商")
        serviceRightList?.add("供应商")
        serviceRightList?.add("其他")
    }

    /** 获取服务类型列表 */
    private fun getServiceType() {
        // Sent with no body and no loading text; the result fills the type filter only.
        ApiClient.requestJsonNetHandle(this@ServiceManageActivity,
                AppConfig.SERVICE_MANAGE_LIST_TYPE, "", null, object : ResultListener {
            override fun onSuccess(result: String, msg: String) {
                XLog.e("服务类型===", result)
                val listObject = FastJsonUtil.getList(result, ServiceManageTypeBean::class.java)
                // Both lists are cleared together and refilled from the same response so their
                // indices stay aligned; an empty response leaves both empty.
                serviceAllList?.clear()
                serviceLeftList?.clear()
                if (listObject.isNotEmpty()) {
                    for (item in listObject) {
                        serviceLeftList?.add(item.value)
                    }
                    serviceAllList?.addAll(listObject)
                }
                serviceAdapter?.notifyDataSetChanged()
            }

            override fun onFailure(msg: String) {
                msg.toast()
            }
        })
    }

    /** 获取服务管理 */
    private fun getData(isRefresh: Boolean) {
        // Built from the current fields and views on every call; an empty time field sends an
        // empty string, and every occurrence of that character is removed from the time text
        // before sending.
        val map = mutableMapOf<String, Any?>(
                "actionType" to actionType,
                "currentPage" to page,
                "endDate" to findViewById<TextView>(R.id.tv_end_time).text.toString().replace("时", ""),
                "firmName" to findViewById<EditText>(R.id.et_search).text.toString(),
                "serviceObjectType" to serviceObjectType,
                "startDate" to findViewById<TextView>(R.id.tv_start_time).text.toString().replace("时", ""))
        var url = AppConfig.SERVICE_MANAGE_LIST
        // Selection mode adds the order number and calls a separate endpoint; the other filters
        // are sent unchanged.
        if (isSelectService) {  //下单选择服务单独接口
            map["orderNo"] = orderNo
            url = AppConfig.ORDER_SELECT_SERVICE_MANAGE_LIST
        }
        ApiClient.requestJsonNetHandle(this@ServiceManageActivity, url, "", map, object : ResultListener {
            override fun onSuccess(result: String, msg: String) {
                XLog.e("服务管理列表===", result)
                // Clearing only on refresh makes load-more append to the existing rows.
                if (isRefresh) {
                    mListData?.clear()
                }
                val bean = FastJsonUtil.getObject(result, ServiceManageListBean::class.java)
                // A null bean or an empty page adds nothing and leaves the load-more state as it
                // was.
                if (bean != null && bean.pageData.isNotEmpty()) {
                    mListData?.addAll(bean.pageData)
                    // Example: totalPage 3, page 1, currentPage 1 advances page to 2 and enables
                    // load-more; on page 3 of 3, or if the server echoes a different page,
                    // load-more is turned off.
                    if (bean.totalPage > page && bean.currentPage == page) {
                        page += 1
                        findViewById<SmartRefreshLayout>(R.id.sl_layout).setEnableLoadmore(true)
                    } else {
                        findViewById<SmartRefreshLayout>(R.id.sl_layout).setEnableLoadmore(false)
                    }
                }
                // The empty view depends on the whole list, so it also shows when a refresh
                // returns nothing.
                findViewById<LinearLayout>(R.id.ll_no_data).visibility = if ((mListData?.size ?: 0) == 0) View.VISIBLE else View.GONE
                //保存按钮
                findViewById<Button>(R.id.btn_save).visibility = if (isSelectService && (mListData?.size
                                ?: 0) > 0) View.VISIBLE else View.GONE
                mAdapter?.notifyDataSetChanged()
                // Whichever indicator started the request is the one stopped.
                if (findViewById<SmartRefreshLayout>(R.id.sl_layout).isRefreshing) {
                    findViewById<SmartRefreshLayout>(R.id.sl_layout).finishRefresh()
                } else {
                    findViewById<SmartRefreshLayout>(R.id.sl_layout).finishLoadmore()
                }
            }

            // On failure the data is kept as it was; only the indicator stops.
            override fun onFailure(msg: String) {
                msg.toast()
                if (findViewById<SmartRefreshLayout>(R.id.sl_layout).isRefreshing) {
                    findViewById<SmartRefreshLayout>(R.id.sl_layout).finishRefresh()
                } else {
                    findViewById<SmartRefreshLayout>(R.id.sl_layout).finishLoadmore()
                }
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.llay_service_type_left -> { //服务类型
                // The shared list is emptied and refilled each time so the pop-up shows the labels
                // of the row that was tapped.
                serviceList?.clear()
                if (serviceLeftList != null) {
                    serviceList?.addAll(serviceLeftList as MutableList<String>)
                    serviceTypeDialog(0)
                }
            }
            R.id.llay_service_type_right -> { //服务主体
                serviceList?.clear()
                if (serviceRightList != null) {
                    serviceList?.addAll(serviceRightList as MutableList<String>)
                    serviceTypeDialog(1)
                }
            }
            R.id.tv_start_time -> { //开始时间
                showTimeDialog(1)
            }
            R.id.tv_end_time -> {   //结束时间
                showTimeDialog(2)
            }
            // Clears both the visible filters and the fields getData sends, then reloads from page
            // 1.
            R.id.tv_reset -> {  //重置
                findViewById<TextView>(R.id.tv_service_type).text = ""
                findViewById<TextView>(R.id.tv_service_object).text = ""
                findViewById<TextView>(R.id.tv_start_time).text = ""
                findViewById<TextView>(R.id.tv_end_time).text = ""
                findViewById<EditText>(R.id.et_search).setText("")
                serviceObjectType = ""
                actionType = ""
                findViewById<SmartRefreshLayout>(R.id.sl_layout).autoRefresh(300)
            }
            R.id.tv_sure -> {   //确定
                findViewById<SmartRefreshLayout>(R.id.sl_layout).autoRefresh(300)
            }
            R.id.btn_save -> {  //保存选中服务
                // Must run first: it also rebuilds selectServiceActionIds, which the next check
                // and saveSelectService read.
                if (checkNoneSelected()) {
                    "请选择相关服务".toast()
                    return
                }
                // Stops if the id string or the order number is empty.
                if (StringUtil.isEmpty(selectServiceActionIds) || StringUtil.isEmpty(orderNo)) {
                    "数据异常".toast()
                    return
                }
                saveSelectService()
            }
        }
    }

    /** 保存选中服务 */
    private fun saveSelectService() {
        // Drops the trailing comma, turning "3,7," into "3,7".
        val actionIds = selectServiceActionIds.substring(0,selectServiceActionIds.length - 1)
        val map = mapOf("actionId" to actionIds, "orderNo" to orderNo)
        ApiClient.requestJsonNetHandle(this@ServiceManageActivity, AppConfig.ORDER_ADD_SERVICE_MANAGE_LIST, "请稍后...", map, object : ResultListener {
            override fun onSuccess(result: String, msg: String) {
                "新增成功".toast()
                //通知新增成功
                EventBus.getDefault().post(EventCenter<Any>(1099))
                finish()
            }
            override fun onFailure(msg: String) {
                msg.toast()
            }
        })
    }

    /** 服务类型 服务主体 选择弹窗type==0:服务类型，type==1:服务主体 */
    private fun serviceTypeDialog(type: Int) {
        // The pop-up is anchored under the tapped filter row. Its adapter listener is replaced on
        // each open, capturing the current type, so a tap applies to the filter that opened it.
        val contentView = LayoutInflater.from(this@ServiceManageActivity).inflate(R.layout.view_dialog_service, null)
        //列表
        RclViewHelp.initRcLmVertical(this@ServiceManageActivity, contentView.findViewById(R.id.rc_list), serviceAdapter!!)
        //弹框
        BasePopWindow.getInstance().addView(this@ServiceManageActivity, contentView).setOutsideTouchable(true)
                .addDropDownView(if (type == 0) findViewById(R.id.llay_service_type_left) else findViewById(R.id.llay_service_type_right))
                .setWindowWith(0.6)
                .addList(serviceList).show()
        //点击
        serviceAdapter?.setAllItemViewClickListener { position, _ ->
            val list = serviceList ?: return@setAllItemViewClickListener
            when (type) {
                0 -> {
                    findViewById<TextView>(R.id.tv_service_type).text = list[position]
                    // The key is taken from serviceAllList at the same position as the shown
                    // label.
                    serviceAllList?.let { actionType = it[position].key }
                }
                else -> {
                    findViewById<TextView>(R.id.tv_service_object).text = list[position]
                    // Position 0 gives "1", position 2 gives "3".
                    serviceObjectType = (position + 1).toString()
                }
            }
            // Picking an option only updates the filter; the list reloads after confirm is
            // pressed.
            BasePopWindow.getInstance().dismiss()
        }
    }

    /** 选择时间 */
    private fun showTimeDialog(type: Int) {
        // The picked text is written into the view, and getData reads it back from there at
        // request time.
        TimeSelectDialog.Builder().setSelectTimeEnum(TimeSelectDialog.SelectTimeEnum.BETWEEN_TWO_GONS).setTitle("时间选择").setContext(this@ServiceManageActivity).setYearMyClickListener(object : TimeSelectDialog.OnYearClickListener() {
            override fun onModeTopGonText(time: String?, dialog: Dialog?) {
                // Type 1 fills the start field; any other value fills the end field.
                if (type == 1) {    //开始时间
                    findViewById<TextView>(R.id.tv_start_time).text = time.toString()
                } else {    //结束时间
                    findViewById<TextView>(R.id.tv_end_time).text = time.toString()
                }
                dialog?.dismiss()
            }
        }).build().show()
    }

    override fun onDestroy() {
        //销毁时隐藏软键盘
        hideKeyboard()
        // The keyboard is hidden before the base class tears the activity down.
        super.onDestroy()
    }

    /** 判断是否未勾选任何服务，同时收集勾选服务的id */
    private fun checkNoneSelected() : Boolean {
        // Starts true and flips on the first ticked item; the id string is reset here so repeated
        // saves never accumulate old ids.
        var noneSelected = true
        selectServiceActionIds = ""
        mListData?.let {
            for (item in it) {
                if (item.isSelect) {
                    noneSelected = false
                    selectServiceActionIds += item.actionId + ","
                }
            }
        }
        return noneSelected
    }
}
