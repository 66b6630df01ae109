/*
 * Builds a form for adding a service record or, when the launch bundle carries a non-empty
 * actionId, editing an existing one. Setup creates the backing lists and their adapters and loads
 * the service types and the area tree. In edit mode it also fetches the detail, and refreshUI then
 * starts the content, mode and channel requests, whose handlers re-mark the saved choices. Picking
 * a service type decides which option lists load and which sections show, and other screens report
 * back through EventBus codes handled in onEventComing. Saving runs checkFrom, uploads any local
 * images, posts the joined ids and field values to the add or edit endpoint, then broadcasts event
 * 1188 and finishes.
 */
package com.selnedex.Business.ui.activity

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import com.selnedex.Business.R
import com.selnedex.Business.adapter.SelectGoodsAdapter
import com.selnedex.Business.adapter.ServiceContentAdapter
import com.selnedex.Business.adapter.ServiceScreenAdapter
import com.selnedex.Business.base.BaseActivity
import com.selnedex.Business.base.BasePopWindow
import com.selnedex.Business.entity.AreaInfo
import com.selnedex.Business.entity.EventCenter
import com.selnedex.Business.entity.GoodsPageData
import com.selnedex.Business.entity.ProcurerPageData
import com.selnedex.Business.entity.ServiceContentBean
import com.selnedex.Business.entity.ServiceDetailBean
import com.selnedex.Business.entity.SupplierBean
import com.selnedex.Business.helper.RclViewHelp
import com.selnedex.Business.http.ApiClient
import com.selnedex.Business.http.AppConfig
import com.selnedex.Business.http.ResultListener
import com.selnedex.Business.model.ServiceManageTypeBean
import com.selnedex.Business.utils.PermissionsMUtil
import com.selnedex.Business.utils.SelectFileUtil
import com.selnedex.Business.utils.StringUtil
import com.selnedex.Business.utils.TimeFormatUtil
import com.selnedex.Business.utils.UploadImageListUtil
import com.selnedex.Business.view.CitySelectDialog
import com.selnedex.Business.view.NineGridView
import com.selnedex.Business.view.TimeSelectDialog
import com.zds.base.json.FastJsonUtil
import com.zds.base.log.XLog
import com.zds.base.util.DensityUtils
import java.io.Serializable
import java.util.LinkedList
import kotlinx.android.synthetic.main.activity_add_service_manage.*
import org.greenrobot.eventbus.EventBus

/**
 * Implements View.OnClickListener itself, so initView can register this activity once for every
 * form control and route them all through onClick.
 */
class AddServiceManageActivity : BaseActivity(), View.OnClickListener {

    private var mServiceFromAdapter: ServiceContentAdapter? = null
    private var mServiceFromList: MutableList<ServiceContentBean>? = null
    private var mServiceContentAdapter: ServiceContentAdapter? = null
    private var mServiceContentList: MutableList<ServiceContentBean>? = null
    private var serviceAdapter: ServiceScreenAdapter? = null
    private var serviceList: MutableList<String>? = null
    private var serviceAllList: MutableList<ServiceManageTypeBean>? = null
    /**
     * Coordinates are kept as strings. They are filled by event 119 or by the saved detail, and
     * addNewService sends the number 0 instead when a value is empty and no address was picked.
     */
    private var lat: String = ""
    private var lon: String = ""
    /**
     * Null or empty means add mode. Otherwise it is the id of the record being edited, which locks
     * the service type, triggers the detail request and selects the edit endpoint.
     */
    private var actionId: String? = null
    /**
     * Key of the chosen service type. It stays empty until a type is picked, which blocks firm
     * selection in onClick, and it is sent with every option-list request.
     */
    private var actionType: String = ""
    /**
     * Server code for the service object: tv_service_object_1 maps to "2", _2 to "1" and _3 to
     * "3". The default "1" matches _2 being preselected in initLogic.
     */
    private var serviceObjectType: String = "1"
    /**
     * Id of the firm chosen on the selection screen. addNewService sends it as firmId only while
     * the client name field still equals firmName.
     */
    private var objectId: String = ""
    /**
     * Becomes true once event 119 delivers an address; it is one of the two conditions under which
     * lat and lon are sent as they stand.
     */
    private var addressSelected = false

    private var mServiceChannelList: MutableList<ServiceContentBean>? = null
    private var mServiceChannelAdapter: ServiceContentAdapter? = null
    private var cityBuilder: CitySelectDialog.Builder? = null
    private var mAllCityList: MutableList<AreaInfo>? = null// 所有城市列表数据
    private var detailBean: ServiceDetailBean? = null
    /**
     * Horizontal offset for the service type drop-down, computed by countPopWindowXOff and negated
     * when the window is shown.
     */
    private var popWindowXOff: Int = 0
    /**
     * Province, city and district ids from the last city dialog choice, handed back to the builder
     * when it reopens. areaID holds the deepest non-empty level and is sent as serviceArea.
     */
    private var pID = ""
    private var cID = ""
    private var aID = ""
    private var areaID = ""

    private var mServiceGoodsList: MutableList<GoodsPageData>? = null
    private var mServiceGoodsAdapter: SelectGoodsAdapter? = null
    /**
     * Contact and name of the chosen client, cached so addNewService can tell whether the user has
     * since typed a different name.
     */
    private var linkman = ""
    private var firmName = ""

    override fun initBundle(rootBundle: Bundle?) {
        // A missing bundle leaves actionId null, and every later check uses isNullOrEmpty, so null
        // behaves like add mode.
        actionId = rootBundle?.getString("actionId", "")
    }

    override fun onEventComing(center: EventCenter<*>?) {
        // Event codes are shared with the screens opened from here: 119 carries a picked address
        // with coordinates, 178 a chosen firm as JSON, and 169 the chosen goods list.
        when (center?.eventCode) {
            119 -> {
                val bundle = center.data as Bundle
                tv_service_address?.text = Editable.Factory.getInstance()
                    .newEditable(bundle.getString("address", ""))
                // The picker sends doubles, so after this the stored strings are never empty, and
                // addressSelected records that a pick happened.
                lat = bundle.getDouble("lat").toString()
                lon = bundle.getDouble("lon").toString()
                addressSelected = true
            }
            178 -> {
                val bundle = center.data as Bundle
                val json = bundle.getString("json")
                // The boolean selects the JSON shape: true parses a purchaser (ProcurerPageData)
                // and false a supplier (SupplierBean). Both branches fill the same fields.
                val select = bundle.getBoolean("boolean")
                if (select) {
                    val bean = FastJsonUtil.getObject(json, ProcurerPageData::class.java)
                    // An empty firm name is shown as ---- and that placeholder also becomes
                    // firmName, so an untouched field still matches in addNewService and the firm
                    // id is sent.
                    firmName =
                        if (StringUtil.isEmpty(bean.purchaserFirmName)) "----" else bean.purchaserFirmName
                    linkman =
                        if (StringUtil.isEmpty(bean.purchaserFirmContact)) "" else bean.purchaserFirmContact
                    et_client_name.setText(firmName)
                    et_client_name.setSelection(et_client_name.text.length)

                    tv_service_linkman.text = linkman
                    // For the service type shown as 客户注册, the start time field is prefilled with
                    // the firm's registration time.
                    if ("客户注册" == tv_service_type.text.toString()) tv_service_start_time.text =
                        "${bean.regTime}"
                    objectId = bean.purchaserFirmId
                } else {
                    val bean = FastJsonUtil.getObject(json, SupplierBean::class.java)
                    firmName =
                        if (StringUtil.isEmpty(bean.suppierFirmName)) "----" else bean.suppierFirmName
                    linkman =
                        if (StringUtil.isEmpty(bean.suppierFirmContact)) "" else bean.suppierFirmContact
                    et_client_name.setText(firmName)
                    et_client_name.setSelection(et_client_name.text.length)
                    tv_service_linkman.text = linkman
                    if ("客户注册" == tv_service_type.text.toString()) tv_service_start_time.text =
                        "${bean.regTime}"
                    objectId = bean.suppierFirmId
                }
            }
            169 -> {
                // The goods screen returns the full list, so the current list is replaced rather
                // than merged.
                mServiceGoodsList?.clear()
                mServiceGoodsList?.addAll(center.data as MutableList<GoodsPageData>)
                mServiceGoodsAdapter?.notifyDataSetChanged()
            }
        }
    }

    override fun initContentView(bundle: Bundle?) {
        setContentView(R.layout.activity_add_service_manage)
    }

    override fun initLogic() {
        //返回
        img_back.setOnClickListener { finish() }
        // Title and drop-down arrow both reflect the mode. In edit mode the arrow is removed
        // because onClick ignores taps on the type field.
        tv_titles.text = if (actionId.isNullOrEmpty()) "添加服务" else "编辑服务"
        tv_service_type.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            if (actionId.isNullOrEmpty()) R.mipmap.xialal else 0,
            0
        )
        countPopWindowXOff()
        setGridNineImages()
        // Prefetches the area tree with button 0 so the city dialog can open without waiting.
        // Tapping the area field fetches again with 1 if the cache is still empty.
        getAllCityData(0)
        // Each list must exist before its adapter is built over it, because the adapters are
        // dereferenced with !! right after their run blocks.
        serviceList = LinkedList()
        serviceAllList = LinkedList()
        mServiceContentList = LinkedList()
        mServiceFromList = LinkedList()
        mServiceChannelList = LinkedList()
        mAllCityList = LinkedList()
        mServiceGoodsList = LinkedList()
        // Preselects the second object option, matching the default serviceObjectType of "1".
        tv_service_object_2.isSelected = true

        serviceList?.run {
            serviceAdapter = ServiceScreenAdapter().init(this@AddServiceManageActivity, this) as ServiceScreenAdapter
        }

        mServiceContentList?.run {
            mServiceContentAdapter =
                ServiceContentAdapter().init(this@AddServiceManageActivity, this) as ServiceContentAdapter
        }
        RclViewHelp.initRcLmGridWrap(this, rc_service_content, mServiceContentAdapter!!)
        mServiceFromList?.run {
            mServiceFromAdapter =
                ServiceContentAdapter().init(this@AddServiceManageActivity, this) as ServiceContentAdapter
        }
        RclViewHelp.initRcLmGridWrap(this, rc_service_from, mServiceFromAdapter!!)

        mServiceChannelList?.run {
            mServiceChannelAdapter =
                ServiceContentAdapter().init(this@AddServiceManageActivity, this) as ServiceContentAdapter
        }
        RclViewHelp.initRcLmGridWrap(this, rc_market_channel, mServiceChannelAdapter!!)

        mServiceGoodsList?.run {
            mServiceGoodsAdapter =
                SelectGoodsAdapter().init(this@AddServiceManageActivity, this) as SelectGoodsAdapter
        }
        // The goods list on this screen only shows and deletes entries; row deletion is handled in
        // initListener, and choosing happens on ServiceSelectGoodsActivity.
        mServiceGoodsAdapter?.isSelect = false
        mServiceGoodsAdapter?.isDelete = true
        RclViewHelp.initRcLmVertical(this, rc_service_goods, mServiceGoodsAdapter!!)

        // Service types load in both modes, but the detail request runs only when editing. Its
        // handler, refreshUI, then starts the dependent option requests.
        getServiceType()
        initListener()
        if (!actionId.isNullOrEmpty()) getDetailData()
    }

    /**
     * In the image grid an empty string is the add-image slot. A new service starts with just that
     * slot, while edit mode starts empty and refreshUI fills it.
     */
    private fun setGridNineImages() {
        val list = LinkedList<String>()
        if (actionId.isNullOrEmpty()) list.add("")
        nv_grid.build(
            NineGridView.Builder()
                .setGridNum(3)
                .setBigReadImage(true)
                .setFillet(true)
                .setFilletSize(4f)
                .setIntervalSize(66)
                .setAspectRatio(1f)
                .setAddImageNineGrid(true)
                .setEachItemUpLoadImg(false)
        )
            .addAll(list, false)
            .setOnNineGridClickListener(object : NineGridView.OnNineGridClickListener<Any?> {
                override fun deleted(position: Int, t: Any?) {
                    nv_grid.remove(position)
                    // Re-adds the add slot if none is left, for example after an image is removed
                    // from a full grid.
                    if (!nv_grid.contains("")) nv_grid.add("")
                }

                override fun addImageUrl(position: Int, t: Any?) {
                    // The gallery limit is 10 minus the current grid size, with the add slot
                    // counted. For example, three images plus the slot give size 4 and allow 6
                    // more.
                    var countPic: Int = nv_grid.size()
                    SelectFileUtil.selectGalleryImageMore(
                        this@AddServiceManageActivity, 10 - countPic,
                        false, getString(R.string.permission_service_pic)
                    )
                }
            })
    }

    /**
     * 详情数据
     */
    private fun getDetailData() {
        val map: MutableMap<Any, Any?> = mutableMapOf()
        // actionId is non-empty here, because initLogic calls this only in edit mode.
        map["actionId"] = actionId
        ApiClient.requestPostNetHandle(
            this, AppConfig.SERVICE_MANAGE_DETAIL, "",
            map, object : ResultListener {
                override fun onSuccess(result: String, msg: String) {
                    XLog.e("服务详情==", result)
                    // The parsed detail is kept in detailBean, which refreshUI, addNewService and
                    // the three *DataManage methods read.
                    detailBean =
                        FastJsonUtil.getObject(result, ServiceDetailBean::class.java)
                    refreshUI()
                }

                override fun onFailure(error: String) {
                    toast(error)
                }

            })
    }

    private fun getUpLoadTipData() {
        val map: MutableMap<Any, Any> = mutableMapOf()
        // The tip depends on the chosen type, so this runs on each type pick in serviceTypeDialog.
        map["actionType"] = actionType
        ApiClient.requestPostNetHandle(
            this, AppConfig.SERVICE_UPLOAD_TIP_DATA, "",
            map, object : ResultListener {
                override fun onSuccess(result: String, msg: String) {
                    val bean = FastJsonUtil.getObject(result, ServiceContentBean::class.java)
                    // A null parse result hides the tip section rather than leaving earlier text
                    // visible.
                    if (bean != null) {
                        tv_upload_tip.text = bean.value
                        cl_upload_tip.visibility = View.VISIBLE
                    } else {
                        cl_upload_tip.visibility = View.GONE
                    }
                }

                override fun onFailure(error: String) {
                    toast(error)
                }
            })
    }

    /**
     * button 1 means the user tapped the area field, so the dialog opens once data arrives; 0 only
     * fills the cache.
     */
    private fun getAllCityData(button: Int) {
        ApiClient.requestJsonGetNetHandle(
            context,
            AppConfig.getAreasList,
            "",
            object : ResultListener {
                override fun onSuccess(result: String, msg: String) {
                    // The cache is cleared before parsing, so an empty or unparsable result leaves
                    // it empty, and the next tap fetches again.
                    mAllCityList?.clear()
                    if (!empty(result)) {
                        val bean = FastJsonUtil.getObject(result, AreaInfo::class.java)
                        // Only the children (son) of the parsed root are stored, so the dialog's
                        // top level is the root's children.
                        if (bean != null) mAllCityList?.addAll(bean.son)
                    }
                    if (button == 1) {
                        showCityDialog()
                    }
                }

                override fun onFailure(error: String) {
                    toast(error)
                }
            })
    }

    private fun initListener() {
        // All three option lists use the same toggle: a tap flips select on that item and redraws.
        // The get*IDs methods later collect the flagged keys.
        mServiceContentAdapter?.setAllItemViewClickListener { position, view ->
            mServiceContentList?.get(position)?.let {
                it.select = !it.select
            }
            mServiceContentAdapter?.notifyDataSetChanged()
        }
        mServiceFromAdapter?.setAllItemViewClickListener { position, view ->
            mServiceFromList?.get(position)?.let {
                it.select = !it.select
            }
            mServiceFromAdapter?.notifyDataSetChanged()
        }

        mServiceGoodsAdapter?.setAllItemViewClickListener { position, view ->
            // 删除商品
            if (view == 2131296705) {
                mServiceGoodsList?.removeAt(position)
                mServiceGoodsAdapter?.notifyDataSetChanged()
            }
        }

        mServiceChannelAdapter?.setAllItemViewClickListener { position, view ->
            mServiceChannelList?.get(position)?.let {
                it.select = !it.select
            }
            mServiceChannelAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * 服务内容
     */
    private fun getServiceContentData() {
        val map: MutableMap<Any, Any> = mutableMapOf()
        map["actionType"] = actionType
        ApiClient.requestPostNetHandle(
            this, AppConfig.SERVICE_CONTENT, "",
            map, object : ResultListener {
                override fun onSuccess(result: String, msg: String) {
                    XLog.e("服务内容===", result)
                    // The list is replaced as a whole, and the section is hidden when the result
                    // is empty.
                    val list = FastJsonUtil.getList(result, ServiceContentBean::class.java)
                    mServiceContentList?.clear()
                    if (!list.isNullOrEmpty()) {
                        mServiceContentList?.addAll(list)
                    }
                    cl_service_content.visibility =
                        if (mServiceContentList.isNullOrEmpty()) View.GONE else View.VISIBLE
                    mServiceContentAdapter?.notifyDataSetChanged()
                    // In edit mode, saved options are re-marked only after the fresh list has
                    // arrived, because the marks live on the list items.
                    if (!actionId.isNullOrEmpty()) serviceContentDataManage()
                }

                override fun onFailure(error: String) {
                    // On failure the section keeps whatever list it already had, and stays visible
                    // only if that list is non-empty.
                    cl_service_content.visibility =
                        if (mServiceContentList.isNullOrEmpty()) View.GONE else View.VISIBLE
                    toast(error)
                }

            })
    }

    /**
     * 筛选展示宽度
     */
    private fun countPopWindowXOff() {
        // The offset is viewSize[0] minus 60% of the screen width, matching the 0.6 window width
        // used in serviceTypeDialog. For example, 300 minus 0.6 of 1080 gives 300 - 648 = -348, so
        // the drop-down is shown with xOff 348.
        val viewSize = DensityUtils.getViewSize(tv_service_type)
        popWindowXOff = (viewSize[0] - DensityUtils.getWidthInPx(this) * 0.6).toInt()
    }

    /**
     * Inside run, bare names such as firmName, actionType or firmContact resolve to the bean's
     * members first. Activity fields with the same name must therefore be written through
     * this@AddServiceManageActivity.
     */
    private fun refreshUI() {
        detailBean?.run {
            tv_service_type.text = if (StringUtil.isEmpty(actionTypeName)) "----" else actionTypeName
            this@AddServiceManageActivity.actionType = detailBean!!.actionType

            // For codes 1 to 3 exactly one object option ends up selected, reversing the mapping
            // used in onClick; any other code clears all three.
            tv_service_object_1.isSelected = detailBean!!.serviceObjectType == "2"
            tv_service_object_2.isSelected = detailBean!!.serviceObjectType == "1"
            tv_service_object_3.isSelected = detailBean!!.serviceObjectType == "3"

            this@AddServiceManageActivity.serviceObjectType = detailBean!!.serviceObjectType
            // The client picker row is hidden for the third object type, which takes a typed name
            // instead of a picked firm.
            cl_client_select.visibility = if (tv_service_object_3.isSelected) View.GONE else View.VISIBLE

            linkman = if (StringUtil.isEmpty(firmContact)) "" else firmContact
            // An empty saved firm name becomes 无, which is then also the value addNewService
            // compares the name field against.
            this@AddServiceManageActivity.firmName = if (StringUtil.isEmpty(firmName)) "无" else firmName

            // The client name is shown as the firm name alone; the contact has its own field.
            et_client_name.setText(this@AddServiceManageActivity.firmName)
            et_client_name.setSelection(et_client_name.text.length)

            tv_service_linkman.text = linkman
            et_service_business.setText(if (StringUtil.isEmpty(firmDepa)) "" else firmDepa)
            tv_service_start_time.text = if (StringUtil.isEmpty(serviceDate)) "" else serviceDate
            tv_service_end_time.text = if (StringUtil.isEmpty(serviceDate)) "" else serviceDate
            et_firm_service_linkman.setText(if (StringUtil.isEmpty(serviceContact)) "" else serviceContact)
            et_service_duty.setText(if (StringUtil.isEmpty(contactPost)) "" else contactPost)
            tv_service_address.setText(
                Editable.Factory.getInstance()
                    .newEditable(if (StringUtil.isEmpty(actionPlace)) "" else actionPlace)
            )
            et_service_remark.setText(if (StringUtil.isEmpty(remark)) "" else remark)
            et_service_remark.setSelection(if (StringUtil.isEmpty(remark)) 0 else remark.length)
            lat = detailBean!!.latitude
            lon = detailBean!!.longitude
            // Saved firm id, area id and coordinates are restored, so saving an unchanged form
            // resends the same values.
            objectId = detailBean!!.firmId

            areaID = detailBean!!.serviceArea

            cl_service_from.visibility =
                if (detailBean!!.serviceMode.isNullOrEmpty()) View.GONE else View.VISIBLE

            cl_service_content.visibility =
                if (detailBean!!.actionOption.isNullOrEmpty()) View.GONE else View.VISIBLE
            tv_market_area.text = if (detailBean!!.serviceAreaName.isNullOrEmpty()) "" else detailBean!!.serviceAreaName
            cl_market_area.visibility =
                if (detailBean!!.serviceAreaName.isNullOrEmpty()) View.GONE else View.VISIBLE
            // The goods section shows only for type keys 5 and 7, the same rule serviceTypeDialog
            // applies.
            cl_goods_detail.visibility = if (actionType != "5" && actionType != "7") View.GONE else View.VISIBLE

            if (!detailBean!!.goods.isNullOrEmpty()) {
                mServiceGoodsList?.clear()
                mServiceGoodsList?.addAll(detailBean!!.goods)
                // Saved goods are flagged as selected, because getServiceGoodsIDs sends only
                // flagged entries.
                mServiceGoodsList?.forEach { it.select = true }
                mServiceGoodsAdapter?.notifyDataSetChanged()
            }
            cl_market_channel.visibility =
                if (detailBean!!.serviceChannel.isNullOrEmpty()) View.GONE else View.VISIBLE

            // These requests need actionType and detailBean, both set above. Their handlers call
            // the *DataManage methods to re-mark the saved choices.
            getServiceContentData()
            getServiceFrom()
            getServiceChannel()
        }

        // This runs even when detailBean is null. With fewer than ten saved images, an add slot is
        // appended to the bean's own list and the whole list goes to the grid. With no image list
        // at all, only the add slot is shown.
        val imgs = LinkedList<String>()
        val size = detailBean?.images?.size ?: 0
        if (size < 10) {
            detailBean?.images?.add("")
            if (detailBean?.images.isNullOrEmpty()) imgs.add("")
            else imgs.addAll(detailBean!!.images)
        }
        nv_grid.addAll(imgs, false)
    }

    /**
     * Registers the controls handled in onClick. The image grid, the option lists and the back
     * button set up their own listeners elsewhere.
     */
    override fun initView() {
        tv_service_firm.setOnClickListener(this)
        tv_service_type.setOnClickListener(this)
        tv_service_start_time.setOnClickListener(this)
        tv_service_end_time.setOnClickListener(this)
        tv_service_object_1.setOnClickListener(this)
        tv_service_object_2.setOnClickListener(this)
        tv_service_object_3.setOnClickListener(this)
        tv_market_area.setOnClickListener(this)
        btn_save.setOnClickListener(this)
        tv_goods_detail.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Firm selection requires a service type and the first or second object option. The
            // title depends on the option chosen, and the picked firm comes back as event 178.
            R.id.tv_service_firm -> {
                if (actionType.isEmpty()) {
                    toast("请选择服务类型")
                    return
                }
                if (!tv_service_object_1.isSelected && !tv_service_object_2.isSelected) {
                    toast("请选择服务对象")
                    return
                }
                if (tv_service_object_3.isSelected) {
                    toast("请填写客户名称")
                    return
                }
                var bundle = Bundle()
                bundle.putString(
                    "title",
                    if (tv_service_object_1.isSelected) "选择供应商" else "选择采购商"
                )
                bundle.putString("actionType", actionType)
                startActivity(SelectServicePurchaseActivity::class.java, bundle)
            }
            R.id.tv_service_type -> {
                // The service type cannot be changed once a record exists.
                if (!actionId.isNullOrEmpty()) return
                serviceTypeDialog()
            }
            R.id.tv_service_start_time -> showTimeDialog(1)
            R.id.tv_service_end_time -> showTimeDialog(2)
            R.id.tv_service_object_1 -> {
                // Each object switch clears the chosen firm's name, id and contact and empties the
                // name field, so values picked for the previous type are not sent.
                tv_service_object_1.isSelected = true
                tv_service_object_2.isSelected = false
                tv_service_object_3.isSelected = false
                serviceObjectType = "2"

                firmName = ""
                objectId = ""
                linkman = ""
                et_client_name.setText("")
                cl_client_select.visibility = if (tv_service_object_3.isSelected) View.GONE else View.VISIBLE

            }
            R.id.tv_service_object_2 -> {
                tv_service_object_2.isSelected = true
                tv_service_object_1.isSelected = false
                tv_service_object_3.isSelected = false
                serviceObjectType = "1"

                et_client_name.setText("")
                linkman = ""
                firmName = ""
                objectId = ""
                cl_client_select.visibility = if (tv_service_object_3.isSelected) View.GONE else View.VISIBLE
            }
            R.id.tv_service_object_3 -> {
                tv_service_object_2.isSelected = false
                tv_service_object_1.isSelected = false
                tv_service_object_3.isSelected = true
                serviceObjectType = "3"

                et_client_name.setText("")
                linkman = ""
                firmName = ""
                objectId = ""
                cl_client_select.visibility = if (tv_service_object_3.isSelected) View.GONE else View.VISIBLE

            }
            R.id.btn_save -> {
                // Nothing is uploaded or sent unless checkFrom passes.
                if (checkFrom()) uploadImage()
            }
            R.id.tv_market_area -> {
                // An empty cache triggers a fetch whose success handler opens the dialog itself.
                if (mAllCityList.isNullOrEmpty()) getAllCityData(1)
                else showCityDialog()
            }
            R.id.tv_goods_detail -> {
                val bundle = Bundle()
                // Passes the chosen firm id and the current goods list to the goods screen; its
                // answer comes back as event 169.
                bundle.putString("firmId", objectId)
                mServiceGoodsList?.let {
                    bundle.putSerializable("list", it as Serializable)

                }
                startActivity(ServiceSelectGoodsActivity::class.java, bundle)
            }
        }
    }

    /**
     * 选择城市
     */
    private fun showCityDialog() {
        // The last chosen ids are passed back in, and the builder is kept in cityBuilder.
        val builder = CitySelectDialog.Builder().context(this)
            .allList(mAllCityList)
            .pID(pID)
            .cID(cID)
            .aID(aID)
            .callBack(object : CitySelectDialog.OnSelectCityResult() {
                override fun result(
                    pId: String,
                    pN: String,
                    cId: String,
                    cN: String,
                    aId: String,
                    aN: String
                ) {
                    pID = if (pId.isNullOrEmpty()) "" else pId
                    cID = if (cId.isNullOrEmpty()) "" else cId
                    aID = if (aId.isNullOrEmpty()) "" else aId
                    // areaID is the deepest level chosen: a province alone gives pID, province and
                    // city give cID, and all three give aID. Any other combination, such as a city
                    // without a province, gives an empty id.
                    val id = if (pID.isNotEmpty() && cID.isEmpty() && aID.isEmpty()) pID
                    else if (pID.isNotEmpty() && cID.isNotEmpty() && aID.isEmpty()) cID
                    else if (pID.isNotEmpty() && cID.isNotEmpty() && aID.isNotEmpty()) aID
                    else ""
                    areaID = id
                    // The label joins the three names with spaces, whatever levels were chosen.
                    tv_market_area.text = "$pN $cN $aN"
                }
            })
        cityBuilder = builder
        builder.build()?.show()
    }

    private fun uploadImage() {
        val photos = LinkedList<String>()
        val imgs = LinkedList<String>()
        val list = nv_grid.list
        // Entries containing "http" are already uploaded and are kept as they are. Every other
        // non-empty entry is treated as a local path to upload.
        for (value in list.iterator()) {
            if (value.contains("http")) imgs.add(value)
            else if (value.isNotEmpty()) photos.add(value)
        }
        // With nothing local to upload, the save request goes out at once with the kept URLs.
        if (photos.size == 0) {
            addNewService(StringUtil.arrayToString(imgs))
            return
        }
        // The catch covers errors raised while building or starting the upload; the listener is
        // the path that continues to addNewService.
        try {
            UploadImageListUtil.Builder()
                .context(this)
                .imgList(photos)
                .addListener { result: Any? ->
                    XLog.e("上传图片==", result.toString())
                    // Uploaded URLs are appended after the kept ones, so new images follow the
                    // existing ones in the saved order.
                    imgs.addAll(result as MutableList<String>)
                    addNewService(StringUtil.arrayToString(imgs))
                }.build().startUpload(0)
        } catch (e: Exception) {
            toast("图片上传失败请稍后重试！")
        }
    }

    /**
     * Builds the save request from the form. While the name field still equals firmName, the
     * picked firm's id and contact are sent. If the user typed another name, that text is sent as
     * firmName with an empty firmId and contact.
     */
    private fun addNewService(images: String) {
        // serviceDate drops every 时 from this text. Each coordinate is sent as its string when an
        // address was picked or the value is non-empty, otherwise as the number 0. actionId comes
        // from detailBean and is null in add mode.
        var time = tv_service_start_time.text.toString()
        //服务时间不传 “时”
        val params: MutableMap<Any, Any?> = mutableMapOf(
            "actionId" to detailBean?.actionId,
            "actionImages" to images,
            "actionPlace" to tv_service_address.text.toString(),
            "actionType" to actionType,
            "firmContact" to if (et_client_name.text.toString() != firmName) "" else linkman,
            "firmDepa" to et_service_business.text.toString(),
            "firmId" to if (et_client_name.text.toString() == firmName) objectId else "",
            "firmName" to if (et_client_name.text.toString() != firmName) et_client_name.text.toString() else firmName,
            "serviceDate" to time.replace("时", ""),
            "latitude" to if (addressSelected || lat.isNotEmpty()) lat else 0,
            "longitude" to if (addressSelected || lon.isNotEmpty()) lon else 0,
            "contactPost" to et_service_duty.text.toString(),
            "serviceContact" to et_firm_service_linkman.text.toString(),
            "remark" to et_service_remark.text.toString(),
            "actionOption" to getServiceContentIDs(),
            "serviceMode" to getServiceFromIDs(),
            "goodsIds" to getServiceGoodsIDs(),
            "serviceChannel" to getServiceChannelIDs(),
            "serviceArea" to areaID,
            "serviceObjectType" to serviceObjectType,
        )
        XLog.e("params:$params")
        // The endpoint follows the mode taken from the launch bundle.
        val url = if (actionId.isNullOrEmpty()) AppConfig.ADD_NEW_SERVICE else AppConfig.EDIT_NEW_SERVICE
        ApiClient.requestJsonNetHandle(
            this, url, "请稍后...",
            params, object : ResultListener {
                override fun onSuccess(result: String, msg: String) {
                    // Success shows the server message, posts event 1188 on the default EventBus
                    // and closes the screen. Failure only shows the error and leaves the form open
                    // for another try.
                    toast(msg)
                    EventBus.getDefault().post(EventCenter<Any>(1188))
                    finish()
                }

                override fun onFailure(error: String) {
                    toast(error)
                }
            })
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results for request code 1101 are handed to PermissionsMUtil. Once location is allowed,
        // the map picker opens on the point and address already chosen; it answers with event 119.
        PermissionsMUtil.onRequestPermissionsResult(
            this@AddServiceManageActivity, requestCode, permissions, grantResults,
            1101,
            object : PermissionsMUtil.LocationResult() {
                override fun result() {
                    val bundle = Bundle()
                    bundle.putString("lat", lat)
                    bundle.putString("lon", lon)
                    bundle.putString("address", tv_service_address.text.toString())
                    startActivity(LocationInformationActivity::class.java, bundle)
                }
            })
    }

    /**
     * 服务类型
     */
    private fun getServiceType() {
        // Fills two parallel lists in the same order: display names in serviceList for the adapter
        // and full beans in serviceAllList, so one tap position indexes both.
        ApiClient.requestJsonNetHandle(
            this, AppConfig.SERVICE_MANAGE_LIST_TYPE, "",
            null, object : ResultListener {
                override fun onSuccess(result: String, msg: String) {
                    XLog.e("服务类型===", result)
                    val list = FastJsonUtil.getList(result, ServiceManageTypeBean::class.java)
                    serviceAllList?.clear()
                    serviceList?.clear()
                    if (!list.isNullOrEmpty()) {
                        list.forEach {
                            serviceList?.add(it.value)
                        }
                        serviceAllList?.addAll(list)
                    }
                    serviceAdapter?.notifyDataSetChanged()
                }

                override fun onFailure(error: String) {
                    toast(error)
                }

            })
    }

    private fun serviceTypeDialog() {
        // Each call inflates a new view, attaches the shared serviceAdapter and shows it under the
        // type field at 60% of the screen width.
        val rootView = LayoutInflater.from(this).inflate(R.layout.view_dialog_service, null)
        RclViewHelp.initRcLmVertical(this, rootView.findViewById(R.id.rc_list), serviceAdapter!!)
        BasePopWindow.getInstance().addView(this, rootView).setOutsideTouchable(true)
            .addDropDownView(tv_service_type).setWindowWith(0.6)
            .setXOff(-popWindowXOff).addList(serviceList).show()

        // The click listener is set after the window is shown and replaced on every call.
        serviceAdapter?.setAllItemViewClickListener { position, view ->
            serviceList?.apply {
                tv_service_type.text = this[position]
                serviceAllList?.apply {
                    // Picking a type clears the name and both times and reloads the modes,
                    // channels and tip for the new key. Content is fetched for every key except 1
                    // and 5. Goods show for 5 and 7, and channel and area for 8, though the
                    // channel result may change that section again when it arrives.
                    actionType = this[position].key
                    if (actionType != "1" && actionType != "5") {
                        getServiceContentData()
                    }
                    et_client_name.text = null
                    tv_service_end_time.text = null
                    tv_service_start_time.text = null
                    getServiceFrom()
                    getServiceChannel()
                    getUpLoadTipData()
                    cl_goods_detail.visibility = if (actionType != "5" && actionType != "7") View.GONE
                    else View.VISIBLE
                    cl_market_channel.visibility = if (actionType == "8") View.VISIBLE else View.GONE
                    cl_market_area.visibility = if (actionType == "8") View.VISIBLE else View.GONE
                }
                BasePopWindow.getInstance().dismiss()
            }
        }
    }

    private fun getServiceChannel() {
        val map: MutableMap<Any, Any?> = mutableMapOf("actionType" to actionType)
        ApiClient.requestPostNetHandle(
            this, AppConfig.SERVICE_MANAGE_CHANNEL, "",
            map, object : ResultListener {
                override fun onSuccess(result: String, msg: String) {
                    mServiceChannelList?.clear()
                    val list = FastJsonUtil.getList(result, ServiceContentBean::class.java)
                    if (!list.isNullOrEmpty()) {
                        mServiceChannelList?.addAll(list)
                    }
                    mServiceChannelAdapter?.notifyDataSetChanged()
                    cl_market_channel.visibility =
                        if (mServiceChannelList.isNullOrEmpty()) View.GONE else View.VISIBLE
                    if (!actionId.isNullOrEmpty()) serviceChannelDataManage()
                }

                override fun onFailure(error: String) {
                    toast(error)
                    cl_market_channel.visibility =
                        if (mServiceChannelList.isNullOrEmpty()) View.GONE else View.VISIBLE
                }
            })
    }

    /**
     * 服务方式
     */
    private fun getServiceFrom() {
        val map: MutableMap<Any, Any> = mutableMapOf()
        map["actionType"] = actionType
        ApiClient.requestPostNetHandle(
            this, AppConfig.SERVICE_FROM, "",
            map, object : ResultListener {
                override fun onSuccess(result: String, msg: String) {
                    mServiceFromList?.clear()
                    val list = FastJsonUtil.getList(result, ServiceContentBean::class.java)
                    if (!list.isNullOrEmpty()) {
                        mServiceFromList?.addAll(list)
                    }
                    mServiceFromAdapter?.notifyDataSetChanged()
                    cl_service_from.visibility = if (mServiceFromList.isNullOrEmpty()) View.GONE else View.VISIBLE

                    if (!actionId.isNullOrEmpty()) serviceFromDataManage()
                }

                override fun onFailure(error: String) {
                    toast(error)
                    cl_service_from.visibility = if (mServiceFromList.isNullOrEmpty()) View.GONE else View.VISIBLE
                }
            })
    }

    private fun showTimeDialog(button: Int) {
        // button 1 writes the picked time to the start field; any other value writes it to the end
        // field.
        val selectTimeDialog = TimeSelectDialog.Builder()
            .setSelectTimeEnum(TimeSelectDialog.SelectTimeEnum.BETWEEN_TWO_GONS).setTitle("时间选择")
            .setContext(this@AddServiceManageActivity)
            .setYearMyClickListener(object : TimeSelectDialog.OnYearClickListener() {
                override fun onModeTopGonText(time: String, dialog: Dialog?) {
                    if (button == 1) {
                        tv_service_start_time.text = time
                    } else {
                        // For the type shown as 客户注册, picking an end time also adjusts the start.
                        // The start text, with 时 removed, goes through timeCheck, and a non-empty
                        // result replaces the start.
                        if ("客户注册" == tv_service_type.text.toString()) {
                            val time1: String = tv_service_start_time.text.toString()
                            val toTime = time1.replace("时", "")
                            tv_service_end_time.text = time
                            if (timeCheck(toTime, time).isNotEmpty()) tv_service_start_time.text =
                                timeCheck(toTime, time)
                        } else {
                            tv_service_end_time.text = time
                        }
                    }
                    dialog?.dismiss()
                }
            }).build()
        selectTimeDialog.show()
    }

    override fun onDestroy() {
        // Hides the keyboard before the base teardown runs.
        hideKeyboard()
        super.onDestroy()
    }

    override fun initAlbum(photoList: MutableList<String>?) {
        // The add slot is removed before new photos are added and put back while fewer than ten
        // entries remain. For example, four images plus the slot allow five more; picking five
        // gives nine images, and the slot returns because 9 is below 10.
        if (nv_grid.contains("")) nv_grid.remove("")
        nv_grid.addAll(photoList, true)
        if (nv_grid.size() < 10) nv_grid.add("")
        photoList?.forEach { Log.d("vvv", "initAlbum: $it") }
    }

    private fun checkFrom(): Boolean {
        // Checks run in order and stop at the first failure with its prompt: type, object option,
        // client name, then start date. The date check is skipped for the third object option.
        when {
            empty(tv_service_type) -> {
                toast("请选择服务项目");return false
            }
            !tv_service_object_1.isSelected && !tv_service_object_2.isSelected && !tv_service_object_3.isSelected -> {
                toast("请选择企业类型");return false
            }
            empty(et_client_name) -> {
                toast("请填写客户名称");return false
            }
            empty(tv_service_start_time) && !tv_service_object_3.isSelected -> {
                toast("请选择服务日期");return false
            }
            else -> return true
        }
    }

    /**
     * 时间判断
     */
    internal fun timeCheck(startTime: String?, endTime: String?): String {
        // The start is kept only if it is at least one hour (3600000 ms) before the end, with both
        // parsed as yyyy-MM-dd HH. With the end at hour 10, a start at hour 9 is kept, while a
        // start at hour 10 shows a prompt and is replaced by hour 9. An empty end returns empty,
        // and an empty start gets the end minus one hour.
        if (endTime.isNullOrEmpty()) return ""
        val endStamp = TimeFormatUtil.dateTimeStamp(endTime, "yyyy-MM-dd HH") - 3600000
        if (startTime.isNullOrEmpty()) return TimeFormatUtil.timeStamp2Date(endStamp, "yyyy-MM-dd HH")
        else {
            var stTime = TimeFormatUtil.dateTimeStamp(startTime, "yyyy-MM-dd HH")
            return if (endStamp >= stTime) startTime
            else {
                toast("时间选择必须是结束时间前一小时以前")
                TimeFormatUtil.timeStamp2Date(endStamp, "yyyy-MM-dd HH")
            }
        }
    }


    /**
     * 服务内容id
     */
    private fun getServiceContentIDs(): String {
        // Joins the keys of selected items with commas and drops the trailing comma. Selected keys
        // 2 and 5 build "2,5," and return "2,5"; with no selection the result is an empty string.
        var ids = ""
        mServiceContentList?.forEach {
            if (it.select) ids += "${it.key},"
        }
        return if (ids.isEmpty()) "" else ids.substring(0, ids.length - 1)
    }

    /**
     * 服务方法id
     */
    private fun getServiceFromIDs(): String {
        // Same comma join as for content, over the service mode items.
        var ids = ""
        mServiceFromList?.forEach {
            if (it.select) ids += "${it.key},"
        }
        return if (ids.isEmpty()) "" else ids.substring(0, ids.length - 1)
    }

    /**
     * 服务商品id
     */
    private fun getServiceGoodsIDs(): String {
        // Same comma join, but over goodsId. refreshUI flags saved goods, so in edit mode they are
        // sent unless deleted from the list.
        var ids = ""
        mServiceGoodsList?.forEach {
            if (it.select) ids += "${it.goodsId},"
        }
        return if (ids.isEmpty()) "" else ids.substring(0, ids.length - 1)
    }

    /**
     * 服务渠道id
     */
    private fun getServiceChannelIDs(): String {
        // Same comma join, over the channel items.
        var ids = ""
        mServiceChannelList?.forEach {
            if (it.select) ids += "${it.key},"
        }
        return if (ids.isEmpty()) "" else ids.substring(0, ids.length - 1)
    }

    private fun serviceContentDataManage() {
        // Marks every content item whose key appears in the saved actionOption; saved keys missing
        // from the fresh list are ignored.
        detailBean?.actionOption?.apply {
            forEach {
                mServiceContentList?.forEach { content ->
                    if (it == content.key) content.select = true
                }
            }
        }
        mServiceContentAdapter?.notifyDataSetChanged()
    }

    private fun serviceFromDataManage() {
        // For each saved mode key, return@loop stops the scan at the first matching item, so only
        // the first item with a given key is marked.
        detailBean?.serviceMode?.apply {
            forEach {
                run loop@{
                    mServiceFromList?.forEach { from ->
                        if (it == from.key) {
                            from.select = true
                            return@loop
                        }
                    }
                }
            }
        }
        mServiceFromAdapter?.notifyDataSetChanged()
    }

    private fun serviceChannelDataManage() {
        // Uses the same first-match marking as serviceFromDataManage, applied to channels.
        detailBean?.serviceChannel?.apply {
            forEach {
                run loop@{
                    mServiceChannelList?.forEach { channel ->
                        if (it == channel.key) {
                            channel.select = true
                            return@loop
                        }
                    }
                }
            }
        }
        mServiceChannelAdapter?.notifyDataSetChanged()
    }
}
