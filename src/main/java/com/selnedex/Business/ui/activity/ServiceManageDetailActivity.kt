/*
 * Shows a read-only detail screen for one service record, identified by an "actionId" passed in
 * the launching bundle. initLogic creates four lists, wraps each in an adapter and binds them to
 * recycler views, then posts the id to the detail endpoint. On success the parsed detail fills the
 * text fields, the image grid, section visibility and the goods list, and then starts three
 * option-list requests keyed by the record's actionType. Each option-list response refills its
 * list in place and marks as selected the entries whose key appears in the matching detail field.
 * detailBean is the shared state; refreshUI sets up everything that reads it before it starts the
 * three follow-up requests.
 */
package com.selnedex.Business.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.selnedex.Business.R
import com.selnedex.Business.adapter.SelectGoodsAdapter
import com.selnedex.Business.adapter.ServiceContentAdapter
import com.selnedex.Business.base.BaseActivity
import com.selnedex.Business.entity.EventCenter
import com.selnedex.Business.entity.GoodsPageData
import com.selnedex.Business.entity.ServiceContentBean
import com.selnedex.Business.entity.ServiceDetailBean
import com.selnedex.Business.helper.RclViewHelp
import com.selnedex.Business.http.ApiClient
import com.selnedex.Business.http.AppConfig
import com.selnedex.Business.http.ResultListener
import com.selnedex.Business.utils.PermissionsMUtil
import com.selnedex.Business.utils.StringUtil
import com.selnedex.Business.view.NineGridView
import com.zds.base.json.FastJsonUtil
import com.zds.base.log.XLog
import java.util.LinkedList

class ServiceManageDetailActivity : BaseActivity(), View.OnClickListener {

    /**
     * Each list is assigned once in initLogic and handed to its adapter; later responses clear and
     * refill that same instance instead of assigning a new one, then notify the adapter.
     */
    private var mServiceChannelAdapter: ServiceContentAdapter? = null
    private var mServiceChannelList: MutableList<ServiceContentBean>? = null
    private var mServiceFromAdapter: ServiceContentAdapter? = null
    private var mServiceFromList: MutableList<ServiceContentBean>? = null
    private var mServiceContentAdapter: ServiceContentAdapter? = null
    private var mServiceContentList: MutableList<ServiceContentBean>? = null
    private var mServiceGoodsList: MutableList<GoodsPageData>? = null
    private var mServiceGoodsAdapter: SelectGoodsAdapter? = null

    /**
     * Read from the launching bundle; if the extra is absent it stays null and is sent as null in
     * the detail request.
     */
    private var actionId: String? = null
    /**
     * Null until getDetailData succeeds. Every reader uses safe calls, so the selection-marking
     * steps do nothing before then.
     */
    private var detailBean: ServiceDetailBean? = null

    /**
     * Hands permission results to PermissionsMUtil with request code 1101. The result callback is
     * empty, so a grant starts nothing on this screen.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        PermissionsMUtil.onRequestPermissionsResult(
                this,
                requestCode,
                permissions,
                grantResults,
                1101,
                object : PermissionsMUtil.LocationResult() {
                    override fun result() {

                    }

                }
        )
    }

    override fun initBundle(bundle: Bundle?) {
        actionId = bundle?.getString("actionId")
    }

    override fun initContentView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_service_manage_detail)
    }

    override fun initView() {
        // The grid is configured for display only: three columns, square cells and per-item upload
        // off. detailBean?.images is null until the detail has loaded, and refreshUI adds the
        // loaded images to this same grid.
        findViewById<NineGridView>(R.id.nv_grid).build(NineGridView.Builder().setGridNum(3)
                .setBigReadImage(true)
                .setFillet(true)
                .setFilletSize(4F).setIntervalSize(66)
                .setAspectRatio(1f).setEachItemUpLoadImg(false)
        )
                .addAll(detailBean?.images, false)
                .setOnNineGridClickListener(object : NineGridView.OnNineGridClickListener<Any?> {
                    // The add and delete callbacks are empty, so those grid actions have no effect
                    // here.
                    override fun addImageUrl(position: Int, t: Any?) {

                    }

                    override fun deleted(position: Int, t: Any?) {

                    }
                })
    }

    override fun initLogic() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        mServiceContentList = LinkedList()
        mServiceFromList = LinkedList()
        mServiceGoodsList = LinkedList()
        mServiceChannelList = LinkedList()
        if (mServiceContentList != null) {
            mServiceContentAdapter = ServiceContentAdapter().init(this, mServiceContentList!!) as ServiceContentAdapter
        }
        // Each adapter must exist before its recycler view is bound, because the !! would throw on
        // a null adapter.
        RclViewHelp.initRcLmGridWrap(
                this,
                findViewById(R.id.rc_service_content),
                mServiceContentAdapter!!
        )
        if (mServiceFromList != null) {
            mServiceFromAdapter = ServiceContentAdapter().init(this, mServiceFromList!!) as ServiceContentAdapter
        }
        RclViewHelp.initRcLmGridWrap(this,
                findViewById(R.id.rc_service_from),
                mServiceFromAdapter!!
        )
        if (mServiceChannelList != null) {
            mServiceChannelAdapter = ServiceContentAdapter().init(this, mServiceChannelList!!) as ServiceContentAdapter
        }
        RclViewHelp.initRcLmGridWrap(this,
                findViewById(R.id.rc_market_channel),
                mServiceChannelAdapter!!
        )

        if (mServiceGoodsList != null) {
            mServiceGoodsAdapter = SelectGoodsAdapter().init(this, mServiceGoodsList!!) as SelectGoodsAdapter
            // The flag is set before the adapter is bound to its recycler view.
            mServiceGoodsAdapter?.isSelect = false
        }
        RclViewHelp.initRcLmVertical(this,
                findViewById(R.id.rc_service_goods),
                mServiceGoodsAdapter!!
        )
        // Runs last because its success path fills these lists and notifies their adapters, so all
        // of them must already exist.
        getDetailData()
    }

    /**
     * Posts actionId to the detail endpoint and parses the whole response body into detailBean
     * before redrawing. On failure only a toast is shown and detailBean keeps its previous value.
     */
    private fun getDetailData() {
        val param = hashMapOf<String?, Any?>()
        param["actionId"] = actionId
        ApiClient.requestPostNetHandle(this, AppConfig.SERVICE_MANAGE_DETAIL, "", param, object : ResultListener {
            override fun onSuccess(result: String?, time: String?) {
                XLog.e("服务详情==", result)
                detailBean = FastJsonUtil.getObject(result, ServiceDetailBean::class.java)
                refreshUI()
            }

            override fun onFailure(message: String?) {
                toast(message)
            }
        })
    }


    /**
     * Sends the record's actionType. The list is cleared before refilling, so a null or empty
     * parse leaves the section empty; selection marking runs after that.
     */
    private fun getServiceContentData() {
        val param = hashMapOf<String?, Any?>()
        param["actionType"] = detailBean?.actionType
        ApiClient.requestPostNetHandle(this, AppConfig.SERVICE_CONTENT, "", param, object : ResultListener {
            override fun onSuccess(result: String?, time: String?) {
                XLog.e("服务内容===", result)
                val beans = FastJsonUtil.getList(result, ServiceContentBean::class.java)
                mServiceContentList?.clear()
                if (!beans.isNullOrEmpty()) {
                    mServiceContentList?.addAll(beans)
                }
                mServiceContentAdapter?.notifyDataSetChanged()
                serviceContentDataManage()
            }

            override fun onFailure(message: String?) {
                toast(message)
            }
        })
    }

    /**
     * Follows the same clear, refill, notify and mark sequence as getServiceContentData, for the
     * service mode list.
     */
    private fun getServiceFrom() {
        val param = hashMapOf<String?, Any?>()
        param["actionType"] = detailBean?.actionType
        ApiClient.requestPostNetHandle(this, AppConfig.SERVICE_FROM, "", param, object : ResultListener {
            override fun onSuccess(result: String?, time: String?) {
                mServiceFromList?.clear()
                val data = FastJsonUtil.getList(result, ServiceContentBean::class.java)
                if (!data.isNullOrEmpty())
                    mServiceFromList?.addAll(data)
                mServiceFromAdapter?.notifyDataSetChanged()
                serviceFromDataManage()
            }

            override fun onFailure(message: String?) {
                toast(message)
            }
        })
    }


    /**
     * Same sequence again, for the channel list.
     */
    private fun getServiceChannel() {
        val param = hashMapOf<String?, Any?>()
        param["actionType"] = detailBean?.actionType
        ApiClient.requestPostNetHandle(this, AppConfig.SERVICE_MANAGE_CHANNEL, "", param, object : ResultListener {
            override fun onSuccess(result: String?, time: String?) {
                mServiceChannelList?.clear()
                val data = FastJsonUtil.getList(result, ServiceContentBean::class.java)
                if (!data.isNullOrEmpty())
                    mServiceChannelList?.addAll(data)
                mServiceChannelAdapter?.notifyDataSetChanged()
                serviceChannelDataManage()
            }

            override fun onFailure(message: String?) {
                toast(message)
            }
        })
    }

    /**
     * For each key in serviceChannel, marks the first list entry with that key. Example:
     * serviceChannel ["a","c"] and list keys a, b, a mark only the first a; "c" matches nothing.
     */
    private fun serviceChannelDataManage() {
        detailBean?.serviceChannel?.forEach {
            val list = mServiceChannelList
            if (list != null) {
                // only the first bean with a matching key gets selected
                for (bean in list) {
                    if (it == bean.key) {
                        bean.select = true
                        break
                    }
                }
            }
        }
        mServiceChannelAdapter?.notifyDataSetChanged()
    }


    /**
     * Same first-match marking as serviceChannelDataManage, driven by serviceMode against the mode
     * list.
     */
    private fun serviceFromDataManage() {
        detailBean?.serviceMode?.forEach {
            val list = mServiceFromList
            if (list != null) {
                // only the first bean with a matching key gets selected
                for (bean in list) {
                    if (it == bean.key) {
                        bean.select = true
                        break
                    }
                }
            }
        }
        mServiceFromAdapter?.notifyDataSetChanged()
    }


    /**
     * Unlike the channel and mode versions, this marks every entry whose key matches. Example:
     * actionOption ["a"] and keys a, b, a mark both a entries. Marks are only ever set to true;
     * they reset because each response refills the list with fresh beans.
     */
    private fun serviceContentDataManage() {
        detailBean?.actionOption?.forEach {
            mServiceContentList?.forEach { bean ->
                if (it == bean.key) {
                    bean.select = true
                }
            }
        }
        mServiceContentAdapter?.notifyDataSetChanged()
    }

    /**
     * Does nothing while detailBean is null. Empty text fields show the placeholder "无", with a
     * few exceptions noted below.
     */
    private fun refreshUI() {
        detailBean?.let {
            findViewById<TextView>(R.id.tv_service_type).setText(
                    if (StringUtil.isEmpty(it.actionTypeName)) "无" else it.actionTypeName
            )

            findViewById<TextView>(R.id.tv_service_object).setText(
                    if (StringUtil.isEmpty(it.serviceObjectTypeName)) "无" else it.serviceObjectTypeName
            )
            // The firm contact falls back to an empty string rather than the placeholder.
            val firmLinkMan = if (!StringUtil.isEmpty(it.firmContact)) it.firmContact else ""
            findViewById<TextView>(R.id.tv_service_firm).setText(
                    if (StringUtil.isEmpty(it.firmName)) "无" else it.firmName
            )
            findViewById<TextView>(R.id.tv_service_linkman).setText(firmLinkMan)
            findViewById<TextView>(R.id.tv_firm_service_linkman).setText(
                    if (StringUtil.isEmpty(it.serviceContact)) "无" else it.serviceContact
            )
            findViewById<TextView>(R.id.tv_service_duty).setText(
                    if (StringUtil.isEmpty(it.contactPost)) "无" else it.contactPost
            )
            findViewById<TextView>(R.id.tv_service_business).setText(
                    if (StringUtil.isEmpty(it.firmDepa)) "无" else it.firmDepa
            )
            // The date is written through toString, with no placeholder fallback.
            findViewById<TextView>(R.id.tv_service_time).setText(it.serviceDate.toString())
            findViewById<TextView>(R.id.tv_service_address).setText(
                    if (StringUtil.isEmpty(it.actionPlace)) "无" else it.actionPlace
            )
            // The same placeholder logic as above, written in negated form.
            findViewById<TextView>(R.id.tv_service_remark).setText(
                    if (!StringUtil.isEmpty(it.remark)) it.remark else "无"
            )

            findViewById<NineGridView>(R.id.nv_grid).addAll(it.images, false)

            // Sections are hidden when their detail field is empty. The matching option lists are
            // still requested below either way.
            findViewById<ConstraintLayout>(R.id.cl_service_from).visibility =
                    if (it.serviceMode.isNullOrEmpty()) View.GONE else View.VISIBLE

            findViewById<ConstraintLayout>(R.id.cl_service_content).visibility =
                    if (it.actionOption.isNullOrEmpty()) View.GONE else View.VISIBLE

            // The area name falls back to an empty string, and the whole area section is hidden in
            // that case.
            findViewById<TextView>(R.id.tv_market_area).text =
                    if (it.serviceAreaName.isNullOrEmpty()) "" else it.serviceAreaName

            findViewById<ConstraintLayout>(R.id.cl_market_area).visibility =
                    if (it.serviceAreaName.isNullOrEmpty()) View.GONE else View.VISIBLE

            findViewById<ConstraintLayout>(R.id.cl_goods_detail).visibility =
                    if (it.goods.isNullOrEmpty()) View.GONE else View.VISIBLE
            val goods = it.goods
            // Goods are replaced only when the detail has some; an empty goods list leaves any
            // earlier items in place, but the section is hidden.
            if (!goods.isNullOrEmpty()) {
                mServiceGoodsList?.clear()
                mServiceGoodsList?.addAll(goods)
                mServiceGoodsAdapter?.notifyDataSetChanged()
            }

            findViewById<ConstraintLayout>(R.id.cl_market_channel).visibility =
                    if (it.serviceChannel.isNullOrEmpty()) View.GONE else View.VISIBLE

            // These three requests are started together after detailBean is set, and their
            // responses may arrive in any order. Each response touches only its own list and
            // adapter.
            getServiceContentData()
            getServiceFrom()
            getServiceChannel()

        }
    }

    /**
     * Empty: events delivered to this screen are ignored.
     */
    override fun onEventComing(center: EventCenter<*>?) {

    }

    /**
     * Empty: the back arrow uses its own click lambda, so nothing routes through this method.
     */
    override fun onClick(v: View?) {

    }
}
