/*
 * Holds the addresses the app calls: server endpoints, web pages opened by address, and a few bare
 * fragments, all as static String fields. Almost all are joined from one root, baseService, either
 * directly or through mainUrl and mainWebUrl. The JVM runs the field initialisers once, top to
 * bottom, when the class is first used. After that, each field holds its finished string, and
 * callers read it by name and append any query value the string ends with.
 */
package com.selnedex.Business.http;

/**
 * Has no methods or constructors, only static fields. It holds no state beyond these strings. The
 * only logic is string joining done once at class initialisation.
 */
public class AppConfig {
    public static final String ImageMainUrl = "";
    /**
     * This is the root for everything below. It is read once, when this class is first
     * initialised, from the system property app.baseService (the given address when unset), so a
     * test or a local run points the app at another server without a rebuild. The fields joined
     * from it are read from here at run time.
     */
    public static final String baseService = System.getProperty("app.baseService", "https://apis.example");
    /**
     * Prefix for the web pages, as opposed to API endpoints. getWholesalersNews is the only field
     * built from it. The page fields near the end of the class join the same path segment onto
     * baseService themselves, so editing the path here does not move them.
     */
    public static final String mainWebUrl = baseService + "/jld_shangye202007/web";


    /**
     * Has no host and no leading slash, so it cannot be used alone. A caller has to join it onto
     * some base and put the target value after the trailing "url=".
     */
    public static final String share = "share/share.html?url=";
    /**
     * The query value embeds an endpoint path, not a full address. If that agreement endpoint
     * moves, this literal has to be edited separately from getAppVersion and the other /appconfig
     * fields.
     */
    public static final String privateAgreement = baseService + "/jld202007/web/public/agree.html?api=/appconfig/agreement4";
    /**
     * Unlike its neighbours, this is a bare path with no base in front of it. Whoever uses it must
     * prefix it with a root such as mainUrl before sending a request.
     */
    public static final String OUT_LOGIN_APP = "/account/logout";

    /**
     * Not final, and its current value is copied into every field below when the class
     * initialises. Assigning mainUrl later at run time changes only code that reads mainUrl
     * itself, not the already-built strings. It must also stay declared above every field that
     * reads it, because Java rejects reading a static field by simple name in an initialiser that
     * comes before its declaration.
     */
    public static String mainUrl = baseService;
    /**
     * Built from mainWebUrl, so it points at a page under the web prefix, not at an API endpoint.
     */
    public static final String getWholesalersNews = mainWebUrl + "/pifa/news.html";
    public static final String getWholesalersLaw = mainUrl + "/appconfig/agreement2";   //服务行业协议
    public static final String getServiceAgreement = mainUrl + "/appconfig/agreementservicer";   //服务行业协议
    public static final String getAgreement = mainUrl + "/appconfig/agreementbussioness";   //法律法规
    public static final String getAppVersion = mainUrl + "/appconfig/version";   //版本号
    public static final String getAppTelephone = mainUrl + "/appconfig/telephone";   //客服电话
    //营销服务管理
    public static final String SERVICE_MANAGE_LIST_TYPE = mainUrl + "/service/market/action/actionTypes"; //营销服务活动类别  "营销服务-营销服务管理-新建-活动类型"
    public static final String SERVICE_MANAGE_CHANNEL = mainUrl + "/service/market/action/actionTypes/channels"; //营销服务活动渠道   "营销服务-营销服务管理-新建-活动渠道"
    public static final String SERVICE_CONTENT = mainUrl + "/service/market/action/actionTypes/options";           //营销服务活动内容   "营销服务-营销服务管理-新建-活动形式"
    public static final String SERVICE_REPORT_TEMPLATE = mainUrl + "/service/market/action/actionTypes/templ";   //  "营销服务-营销服务管理-活动管理-分享"
    public static final String SERVICE_FROM = mainUrl + "/service/market/action/actionTypes/mode";                //营销服务活动形式   "营销服务-营销服务管理-新建-活动内容"
    public static final String SERVICE_GOODS_LIST = mainUrl + "/service/market/action/service/goods";              //营销服务管理-促销-企业商品
    public static final String SERVICE_UPLOAD_TIP_DATA = mainUrl + "/service/market/action/actionTypes/filenote"; // "营销服务-营销服务管理-新建-tip"
    public static final String SERVICE_MANAGE_PROCURER = mainUrl + "/service/market/action/service/pur";        //营销服务管理-客户企业列表
    public static final String SERVICE_MANAGE_SUPPLIER = mainUrl + "/service/market/action/service/sup";        //营销服务管理-供应商企业列表
    public static final String SERVICE_MANAGE_DETAIL = mainUrl + "/service/market/action/item";                 //营销服务管理-详情
    /**
     * Parent path of most fields in this group. Each sibling either extends this path, for example
     * "/item" or "/remove", or nests under "/actionTypes" or "/service".
     */
    public static final String SERVICE_MANAGE_LIST = mainUrl + "/service/market/action";                         //营销服务活动管理-的活动列表
    public static final String ORDER_SELECT_SERVICE_MANAGE_LIST = mainUrl + "/service/market/action/order/actions";                   //营销服务管理-关联选活动
    /**
     * Differs from DELETE_SERVICE_MANAGE on the next line by the "/order/action" segment. The two
     * strings address different endpoints and are not interchangeable.
     */
    public static final String DELETE_SERVICE = mainUrl + "/service/market/action/order/action/remove";          //营销服务管理-关联选活动--删除关联活动
    public static final String DELETE_SERVICE_MANAGE = mainUrl + "/service/market/action/remove";          //营销服务管理--删除关联活动
    /**
     * Pairs with DELETE_SERVICE. Both sit under "/order/action", one with "/add" and one with
     * "/remove".
     */
    public static final String ORDER_ADD_SERVICE_MANAGE_LIST = mainUrl + "/service/market/action/order/action/add";
    public static final String ADD_NEW_SERVICE = mainUrl + "/service/market/action/add";
    public static final String EDIT_NEW_SERVICE = mainUrl + "/service/market/action/update";
    public static final String READ_SERVICE = mainUrl + "/service/market/action/order";


    /*营销服务经理 营销服务管理  结束*/

    public static final String peizhi = mainUrl + "/common/getConfig";
    /**
     * The "/common" endpoints are not tied to one role's section. The login, area and
     * tax-calculator fields use the same prefix.
     */
    public static final String requestUploadFile = mainUrl + "/common/upload";
    public static final String getAreasList = mainUrl + "/common/areas";
    public static final String tuxingCode = mainUrl + "/common/getCaptcha";

    //登录
    public static String getPhoneCodeUrl = mainUrl + "/common/getMsgCode";
    /**
     * Like most fields from here down, this one is static but not final, so any class can replace
     * the address at run time. The new value holds for every later reader in the process.
     */
    public static String toLoginUrl = mainUrl + "/account/login";
    public static String toResetPwd = mainUrl + "/account/login/pwdreset";
    public static String getCodeImg = mainUrl + "/common/vcode/img";
    /**
     * Shares the "/common/vcode" parent with getCodeImg and differs only in the last segment.
     * tuxingCode and getPhoneCodeUrl use separate "/common" paths.
     */
    public static String getCodeSms = mainUrl + "/common/vcode/sms";

    //服务商
    public static String GET_SERICER_INFO = mainUrl + "/account/service_detail"; //服务商详情
    public static String SERVICER_PERSON_EDITE = mainUrl + "/account/service_person_edit"; //编辑服务商信息(個人)
    public static String SERVICER_FIRM_EDITE = mainUrl + "/account/service_firm_edit"; // 编辑服务商（機構）
    public static String SERVICER_REGISTER = mainUrl + "/account/servicer_register";  // 注册服务商
    public static String SERVICER_CERT = mainUrl + "/service/cert/service_cert";    //服务商认证
    /**
     * The shortest path in the class: only "/report" directly under mainUrl.
     */
    public static String REPORT = mainUrl + "/report";    //发送打点
    public static String SERVICER_ADD_BANK = mainUrl + "/service/cert/add_bank_account";    //添加银行卡
    public static String SERVICER_BANKLIST = mainUrl + "/service/cert/list_bank_account";    //银行卡列表
    public static String SERVICER_SET_BANK_DEFAULT = mainUrl + "/service/cert/set_default";    //设置默认
    public static String SERVICER_DELETE_BANK = mainUrl + "/service/cert/delete";    //删除银行卡
    public static String SERVICER_TAX_MONTH = mainUrl + "/service/market/taxMonth";    //服务商以月为单位折线图
    public static String SERVICER_TAX_DAY = mainUrl + "/service/market/income_list";    //收入列表
    public static String SERVICER_INCOME_DETAIL = mainUrl + "/service/market/income_detail";    //收益详情
    public static String SERVICER_CALCULATOR = mainUrl + "/common/taxCalculator";    //税费计算器

    //个人信息
    public static String requestBindNewPhone = mainUrl + "/account/login/phone/bind";  //绑定手机号
    /**
     * Sits under "/account/register", while the bind call above sits under "/account/login". The
     * two flows use different parent paths.
     */
    public static String checkSmsPhone = mainUrl + "/account/register/check/sms";  //检验短信验证码是否正确
    public static String getUserInfo = mainUrl + "/account/info";    //获取个人信息
    public static String accountLogOff = mainUrl + "/account/logoff";    //注销账号

    //首页
    public static String getHomeMsg = mainUrl + "/account/home/sup";    //首页信息
    public static String getHomeChar = mainUrl + "/account/home/sup/char";    //首页图表
    //订单
    public static String getOrderList = mainUrl + "/trade/order/manage";    //订单信息
    /**
     * Parent of getOrderManageStatis, which adds "/statis" to this same path.
     */
    public static String getOrderManageHome = mainUrl + "/trade/order/manage/home";    //订单总量信息
    public static String getOrderDetail = mainUrl + "/trade/order/manage/detail";    //订单详情
    public static String getDeliveryDetail = mainUrl + "/trade/order/manage/delivery/detail";    //订单发货详情
    public static String getOrderCheck = mainUrl + "/trade/order/check";    //核销
    public static String cancelOrder = mainUrl + "/trade/order/manage/cancel";    //取消订单
    public static String removeOrder = mainUrl + "/trade/order/manage/remove";    //订单删除
    public static String auditOrder = mainUrl + "/trade/order/manage/audit";    //商家审批-通过
    public static String objectionReturnOrder = mainUrl + "/trade/order/manage/objection/return";    //商家审批-售后异议-同意退货
    public static String objectionExchangeOrder = mainUrl + "/trade/order/manage/objection/exchange";    //商家审批-售后异议-同意换货
    public static String deliveryOrder = mainUrl + "/trade/order/manage/delivery";    //发货
    public static String delayDeliveryOrder = mainUrl + "/trade/order/manage/delivery/delay";    //延期发货-确定
    /**
     * Child path of delayDeliveryOrder, formed by adding "/date". Changing the parent path here
     * means changing both strings.
     */
    public static String delayDeliveryOrderDays = mainUrl + "/trade/order/manage/delivery/delay/date";    //延期发货天数
    public static String modifyGoodsOrder = mainUrl + "/trade/order/manage/modifygoods";    //修改订单商品
    public static String modifyPriceOrder = mainUrl + "/trade/order/manage/modifyprice";    //修改订单价格
    /**
     * Parent of objectionReturnOrder and objectionExchangeOrder, which add "/return" and
     * "/exchange".
     */
    public static String objectionOrder = mainUrl + "/trade/order/manage/objection";    //售后异议


    //活动
    public static String addManageCoupons = mainUrl + "/activity/coupons/manage/add";//平台管理添加优惠券
    /**
     * Final, unlike the fields around it, so this address cannot be reassigned at run time.
     */
    public static final String getAccountSysmsg = mainUrl + "/account/sysmsg";//消息中心
    public static String getOrderManageStatis = mainUrl + "/trade/order/manage/home/statis";    //平台管理订单统计
    //商品管理
    public static String getGoodsList = mainUrl + "/goods/list";    //企业商品
    public static String getGoodsBaseLib = mainUrl + "/goods/baselib";    //基准库
    public static String getGoodsUnit = mainUrl + "/goods/unit";    //商品单位列表
    public static String getGoodsBaseLibDetail = mainUrl + "/goods/baselib/detail";    //基准库商品详情
    public static String requestGoodsShowPrice = mainUrl + "/goods/showPrice";    //销售负责人perf商品可见--弹框
    /**
     * Has the same trailing comment as requestGoodsShowPrice but a different last segment,
     * "/closePrice" instead of "/showPrice". Go by the path, not the comment.
     */
    public static String requestGoodsClosePrice = mainUrl + "/goods/closePrice";    //销售负责人perf商品可见--弹框
    public static String requestGoodsAdd = mainUrl + "/goods/addGoods";    //商品新增
    public static String getGoodsImages = mainUrl + "/goods/images";    //商品图片
    public static String requestGoodsImagesEdit = mainUrl + "/goods/images/edit";    //编辑商品图片
    public static String requestGoodsEdit = mainUrl + "/goods/edit";    //编辑商品
    public static String requestGoodsDetail = mainUrl + "/goods/detail";    //商品详情查看
    public static String requestGoodsOffShelf = mainUrl + "/goods/offshelf";    //商品详情商品下架
    public static String requestGoodsOnShelf = mainUrl + "/goods/onshelf";    //商品详情商品上架
    public static String requestGoodsDelete = mainUrl + "/goods/delGoods";    //商品详情商品删除
    public static String requestGoodsBatchAdd = mainUrl + "/goods/batch/add";    //批次商品添加
    public static String requestGoodsBatchEdit = mainUrl + "/goods/batch/edit";    //批次商品编辑
    public static String getGoodsBatchList = mainUrl + "/goods/batch/list";    //批次商品列表
    public static String getGoodsLevelList = mainUrl + "/goods/level/list";    //商品等级列表
    public static String getGoodsBatchCustLevelList = mainUrl + "/goods/batch/custlevel";    //客户等级
    /**
     * Carries the same comment as getGoodsBatchCustLevelList, but the last segment is "/level",
     * not "/custlevel", so the two fields hit different endpoints.
     */
    public static String getGoodsBatchLevelList = mainUrl + "/goods/batch/level";    //客户等级
    public static String requestGoodsBatchDetail = mainUrl + "/goods/batch/detail";    //批次产品详情
    public static String requestGoodsBatchOnShelf = mainUrl + "/goods/batch/onshelf";    //批次产品详情--上架
    public static String requestGoodsBatchOffShelf = mainUrl + "/goods/batch/offshelf";    //批次产品详情--下架

    //平台优惠券
    public static String getCouponsWholeList = mainUrl + "/activity/coupons/manage/get/wholes";    //获取全平台优惠券列表
    public static String getCouponsSingleList = mainUrl + "/activity/coupons/manage/get/single";    //获取店铺优惠券列表
    public static String requestDeleteCoupon = mainUrl + "/activity/coupons/manage/remove";    //删除优惠券
    public static String requestStopCoupon = mainUrl + "/activity/coupons/manage/stop";    //暂停优惠券
    public static String requestRecoveryCoupon = mainUrl + "/activity/coupons/manage/recovery";    //恢复优惠券
    /**
     * Joins exactly the same path as addManageCoupons. Both hold equal strings, but they are
     * separate fields, so changing one leaves the other untouched.
     */
    public static String requestAddCoupon = mainUrl + "/activity/coupons/manage/add";    //发送优惠券
    public static String getCouponsBatchList = mainUrl + "/activity/coupons/manage/add_get_batch";    //发送优惠券，批次商品列表
    //折扣申请
    public static String getDiscountBatchList = mainUrl + "/activity/discount/batch/list";    //折扣批次列表
    public static String getDiscountList = mainUrl + "/activity/discount/list";    //折扣商品列表
    public static String requestDiscountDetail = mainUrl + "/activity/discount/detail";    //折扣商品详情
    public static String requestDiscountAdd = mainUrl + "/activity/discount/add";    //折扣商品新增
    public static String requestDiscountEdit = mainUrl + "/activity/discount/edit";    //折扣商品编辑
    public static String requestDiscountStop = mainUrl + "/activity/discount/stop";    //折扣商品暂停
    public static String requestDiscountDelete = mainUrl + "/activity/discount/delete";    //折扣商品删除

    //销售数据
    public static String getReportList = mainUrl + "/trade/report";    //查看所有下游企业
    /**
     * Extends getReportCharList by "/type". getReportList, the parent "/trade/report", has the
     * same trailing comment but a different path.
     */
    public static String getReportCustList = mainUrl + "/trade/report/cust/type";    //查看所有下游企业
    public static String getReportCharList = mainUrl + "/trade/report/cust";    //查看各等级企业数量
    public static String getGoodsChars = mainUrl + "/trade/report/goods/chars";  //近30日到货统计
    public static String getGoodsOrderChars = mainUrl + "/trade/report/order";  //近12个月订单金额统计

    //店铺设置
    public static String getFirmDetail = mainUrl + "/firm/detail";    //企业详情
    public static String getFirmStoreDetail = mainUrl + "/firm/store/detail";    //获取店铺信息
    public static String getFirmShopDetail = mainUrl + "/firm/shop/detail";    //获取展示店铺信息
    public static String requestEditFirmShop = mainUrl + "/firm/shop/edit";    //编辑展示店铺信息
    public static String getFirmQcList = mainUrl + "/firm/qc/list";    //获取资质列表

    /**
     * The "/firm" qualification calls from here use camel-case segments, while the fields above
     * use lowercase "/qc/list". Each must match the server path exactly.
     */
    public static String requestSubFirmQcInfo = mainUrl + "/firm/subFirmQcInfo";    //新增、编辑资质
    public static String getFirmAuthingQcInfoList = mainUrl + "/firm/getAuthingQcInfo";    //待审核资质列表
    public static String getFirmAuthedQcInfoList = mainUrl + "/firm/getAuthedQcInfo";    //审核通过/驳回资质列表
    //评价管理
    public static String getEval = mainUrl + "/account/home/sup/eval";    //平台管理评价
    /**
     * Siblings under "/account/home/sup/eval", each adding one segment to the getEval path.
     */
    public static String getEvalDeliver = mainUrl + "/account/home/sup/eval/deliver";    //平台管理配送统计
    public static String getEvalGoods = mainUrl + "/account/home/sup/eval/goods";    //平台管理产品统计
    public static String getEvalService = mainUrl + "/account/home/sup/eval/service";    //平台管理服务统计


    /*b2c 小程序零售管理*/
    public static String retailToLogin = baseService + "/b2c/account/login";
    /**
     * The retail group joins "/b2c" onto baseService directly instead of mainUrl. The values match
     * at initialisation because mainUrl starts as baseService, but these do not depend on
     * mainUrl's initialiser.
     */
    public static String retailGetFirmInfo = baseService + "/b2c/firm/info";
    public static String retailGetUserInfo = baseService + "/b2c/account/percen/per/detail";
    public static String retailGetHomeMsg = baseService + "/b2c/trade/report/orderSalesMain";
    public static String retailGetHomeChar = baseService + "/b2c/trade/report/orderSales";
    public static String retailGetOrderList = baseService + "/b2c/order/mallmanage/firmOrderList";
    /**
     * Shares "/b2c/order/mallmanage" with the other retail order calls. Only the last segment
     * tells list, count, detail and refund apart.
     */
    public static String retailGetOnLineList = baseService + "/b2c/order/mallmanage/onlineList";
    public static String retailGetOrderManageHome = baseService + "/b2c/order/mallmanage/firmorderCount";
    public static String retailGetOrderManageStatis = baseService + "/b2c/order/mallmanage/home/statis";
    public static String retailGetGoodsMedicalList = baseService + "/b2c/goods/manage/medical/list";
    public static String retailGetGoodsNoMedicalList = baseService + "/b2c/goods/manage/nonmedical/list";
    public static String retailGetCouponsStoreList = baseService + "/b2c/activity/coupon/manage/storeList";
    public static String retailGetCouponsGoodsList = baseService + "/b2c/activity/coupon/manage/goodsList";
    public static String retailGetCouponDetail = baseService + "/b2c/activity/coupon/manage/edit/coupdetail";
    public static String retailAddShopCoupon = baseService + "/b2c/activity/coupon/manage/shopAdd";
    public static String retailAddGoodsCoupon = baseService + "/b2c/activity/coupon/manage/goodsAdd";
    public static String retailEditShopCoupon = baseService + "/b2c/activity/coupon/manage/edit/store";
    /**
     * Despite the name, the path is the coupon edit endpoint for goods coupons, the pair of
     * retailEditShopCoupon's "/edit/store".
     */
    public static String retailEditGoods = baseService + "/b2c/activity/coupon/manage/edit/goods";
    public static String retailGoodsOnShelMedical = baseService + "/b2c/goods/manage/onShelfMedical";
    public static String retailGoodsOnShelNonMedical = baseService + "/b2c/goods/manage/onShelfNonMedical";
    public static String retailGoodsOffShelMedical = baseService + "/b2c/goods/manage/offShelfMedical";
    public static String retailGoodsOffShelNonMedical = baseService + "/b2c/goods/manage/offShelfNonMedical";
    public static String retailGoodsDeleteMedical = baseService + "/b2c/goods/manage/deleteMedical";
    public static String retailGoodsDeleteNonMedical = baseService + "/b2c/goods/manage/deleteNonMedical";
    public static String retailGoodsEditPrice = baseService + "/b2c/goods/manage/editPrice";
    public static String retailEditShopCouponState = baseService + "/b2c/activity/coupon/manage/eidtState";
    public static String retailGetGroupGoodsList = baseService + "/b2c/activity/group/manage/goodsList";
    /**
     * Ends the same way as retailGetPromotionMedical, but under "/coupon/manage" instead of
     * "/activity/manage". The same goes for the non-medical pair, so neither pair can be swapped.
     */
    public static String retailGetMedicalGoodsList = baseService + "/b2c/activity/coupon/manage/getMedicalGoodsList";
    public static String retailGetNonmedicalGoodsList = baseService + "/b2c/activity/coupon/manage/getNonmedicalGoodsList";
    public static String retailGetOrderAllSales = baseService + "/b2c/trade/report/orderAllSales";
    public static String retailGetGoodsOrderChars = baseService + "/b2c/trade/report/orderFinish";
    /**
     * The path is the report chart endpoint "/trade/report/goods/chars" with the "/b2c" prefix,
     * the retail counterpart of getGoodsChars.
     */
    public static String GOODS_DETAIL_RETAIL = baseService + "/b2c/trade/report/goods/chars";
    public static String retailGetEvalList = baseService + "/b2c/eval/seller/eval";
    public static String retailGetEvalGoods = baseService + "/b2c/eval/seller/eval/goods";
    public static String retailGetEvalDeliver = baseService + "/b2c/eval/seller/eval/deliver";
    public static String retailGetEvalService = baseService + "/b2c/eval/seller/eval/service";
    public static String retailGetActivityList = baseService + "/b2c/activity/manage";
    public static String retailAddAct = baseService + "/b2c/activity/manage/add";
    public static String retailEditAct = baseService + "/b2c/activity/manage/editAct";
    public static String retailGetPromotionMedical = baseService + "/b2c/activity/manage/getMedicalGoodsList";
    public static String retailGetPromotionNonMedical = baseService + "/b2c/activity/manage/getNonmedicalGoodsList";
    public static String retailGetPromotionDetail = baseService + "/b2c/activity/manage/detail";
    public static String retailClosePromotion = baseService + "/b2c/activity/manage/close";
    public static String retailDelPromotion = baseService + "/b2c/activity/manage/del";
    public static String retailGetGroupBuyList = baseService + "/b2c/activity/group/manage";
    public static String retailCloseGroup = baseService + "/b2c/activity/group/manage/close";
    public static String retailDeleteGroup = baseService + "/b2c/activity/group/manage/del";
    public static String retailAddGroup = baseService + "/b2c/activity/group/manage/add";
    public static String retailEditGroup = baseService + "/b2c/activity/group/manage/edit";
    public static String retailGroupDetail = baseService + "/b2c/activity/group/manage/detail";
    public static String retailGoodsDetail = baseService + "/b2c/goods/manage/detail";
    public static String retailTradeReportGoodsSales = baseService + "/b2c/trade/report/goods/sales";
    public static String retailOrderDetails = baseService + "/b2c/order/mallmanage/viewDetail";
    public static String retailGoodsRefund = baseService + "/b2c/order/mallmanage/goodsRefund";
    public static String retailHandGoodsRefund = baseService + "/b2c/order/mallmanage/goodsMallRefund";
    public static String retailModifyOrderAmount = baseService + "/b2c/order/mallmanage/modifyOrderAmount";
    public static String retailCancelOrder = baseService + "/b2c/order/mallmanage/cancel";
    public static String retailDeleteOrder = baseService + "/b2c/order/mallmanage/deleteOrder";
    public static String retailDeliveryAdd = baseService + "/b2c/order/mallmanage/deliveryAdd";
    /**
     * Sits under "/b2c/order/manage", not "/mallmanage" like the retail order calls around it. The
     * non-retail counterpart is GetExpressCompanies under "/common".
     */
    public static String retailGetExpressCompanies = baseService + "/b2c/order/manage/logistics";
    public static String retailRecOrder = baseService + "/b2c/order/mallmanage/recOrder";
    public static String retailRefOrder = baseService + "/b2c/order/mallmanage/refuseOrder";
    public static String retailOrderReturnInfo = baseService + "/b2c/order/mallmanage/viewOrderRefund";
    public static String retailHandOrderRefund = baseService + "/b2c/order/mallmanage/subRefund";

    //销售经理 报表
    public static String getUserSeriveInfo = mainUrl + "/service/market/userInfo";    //销售经理个人信息
    /**
     * The marketing, network and product roles each get a "userInfo", "home" and "home/chart"
     * triple under "/service/market", "/service/net" and "/service/product".
     */
    public static String GetMarketHome = mainUrl + "/service/market/home";  // 首页信息
    public static String GetMarketChart = mainUrl + "/service/market/home/chart";  //首页图表
    public static String GetMarketBusiness = mainUrl + "/service/market/business";  //订单，客户，票据汇总
    //营销经理的订单
    public static String GetMarketOrder = mainUrl + "/service/market/order"; //订单列表
    public static String GetMarketOrderDetails = mainUrl + "/service/market/order/detail"; //详情
    public static String GetMarketOrderCheck = mainUrl + "/service/market/order/check";  //核销
    public static String GetMarketOrder_MONEY = mainUrl + "/service/market/order/total";  //待运单统计
    public static String GetMarketMySupfirm = mainUrl + "/service/market/mysupfirm";  //我的供应商
    public static String GetMarketOrderAddPur = mainUrl + "/service/market/order/add/pur";  //新增订单-搜索客户
    public static String GetMarketOrderAddGoods = mainUrl + "/service/market/order/add/goods";  //新增订单-客户商品列表
    /**
     * Final step under the "/order/add" parent before GetMarketOrderAdd itself. It shares that
     * parent with the customer and goods lookups above.
     */
    public static String GetMarketOrderAddPayCount = mainUrl + "/service/market/order/add/payCount";  //新增订单-支付金额
    public static String GetExpressCompanies = mainUrl + "/common/logistics";
    public static String GetMarketOrderAdd = mainUrl + "/service/market/order/add";  //新增订单

    //营销经理的客户和票据
    public static String GetMarketBusinessOrder = mainUrl + "/service/market/business/order";  //业务统计 - 订单统计
    /**
     * Children of GetMarketBusiness, each adding "/order", "/cust" or "/bill".
     */
    public static String GetMarketBusinessCust = mainUrl + "/service/market/business/cust";  //业务统计 - 客户统计
    public static String GetMarketBusinessBill = mainUrl + "/service/market/business/bill";  //业务统计 - 票据统计


    //网络经理
    public static String getUserSeriveNetInfo = mainUrl + "/service/net/userInfo";    //网络经理个人信息
    public static String GetNetHome = mainUrl + "/service/net/home";    // 首页信息
    public static String GetNetHomeChart = mainUrl + "/service/net/home/chart";  //首页图表

    //产品经理
    public static String getUserSeriveProductInfo = mainUrl + "/service/product/userInfo";    //产品经理个人信息
    public static String GetProductHome = mainUrl + "/service/product/home";  // 首页信息
    public static String GetProductHomeChart = mainUrl + "/service/product/home/chart";  //首页图表


    //公共接口
    public static String GetGoodsFirmList = mainUrl + "/goods/firm/list";   //服务商理经、网络经理、产品经理商品列表
    /**
     * Final, unlike the other shared "/info" fields nearby, which can be reassigned.
     */
    public static final String SERVICE_NOTICE = mainUrl + "/info/getNotice";
    public static String getNewGuide = mainUrl + "/info/help/list";          //新手指引的所有间接
    public static String getServiceHelp = mainUrl + "/info/help/service/list";  //服务商帮助文档
    public static String getNewGuideDetails = mainUrl + "/info/help/detail";          //点击进入一个新手指引


    public static String getServiceMarketServiceInfo = mainUrl + "/service/market/serviceInfo";  //注册服务商信息

    /**
     * Same suffix as retailTradeReportGoodsSales, but built on mainUrl without the "/b2c" segment,
     * so it reaches the non-retail report.
     */
    public static String requestTradeReportGoodsSales = mainUrl + "/trade/report/goods/sales";//获取销售商品列表

    /**
     * Not joined to baseService, so setting app.baseService does not change it.
     */
    public static String APP_BEIAN = "https://beian.miit.gov.cn";
    public static final String GET_APPCONFIG_AGREEMENT = mainUrl + "/appconfig/agreement";
    // 零售管理
    public static final String RETAIL_ORDER_DETAILS = baseService + "/jld_shangye202007/web/lingshou/order_detail_l.html?orderNo=";//零售订单详情
    /*聊天*/

    public static final String CHAT_SEND_MESSAGE = mainUrl + "/chat/sendmsg";//com.selnedex.Business 发送消息
    /**
     * Every chat endpoint is final and sits under "/chat" on mainUrl. Only the last segment
     * differs.
     */
    public static final String CHAT_GET_USERID = mainUrl + "/chat/getChatUser";//com.selnedex.Business 获取聊天用户
    public static final String CHAT_DELETE = mainUrl + "/chat/deleteMsg";//com.selnedex.Business 删除
    public static final String CHAT_LIST = mainUrl + "/chat/list";//com.selnedex.Business 加载列表
    public static final String CHAT_SIGN_READED = mainUrl + "/chat/readMsg";//com.selnedex.Business 标记已读
    public static final String CHAT_UNREAD_LIST = mainUrl + "/chat/getUnReadMsgNum";//com.selnedex.Business 未读消息数
    public static final String CHAT_UNREAD_NUM = mainUrl + "/chat/getChatUnReadNum";//com.selnedex.Business 获取总未读条数

    /**
     * Page addresses from here on rebuild the web prefix from baseService with the literal
     * segment, rather than reusing mainWebUrl.
     */
    public static final String getChanpinProvid_list = baseService + "/jld_shangye202007/web/chanpin/provid_list_c.html";//com.selnedex.Business 已效期商品
    public static final String getChanpinPerforma_list = baseService + "/jld_shangye202007/web/chanpin/performa_list_c.html";//com.selnedex.Business 已开发票商品
    public static final String getChanpinBusiness_list = baseService + "/jld_shangye202007/web/chanpin/business_list_c.html";//com.selnedex.Business 已清退商品
    /**
     * Ends in "orderNo=", so the caller appends the order number. This constant adds no escaping
     * to that text.
     */
    public static final String getWholesalersOrderDetail = baseService + "/jld_shangye202007/web/pifa/order_detail.html?orderNo=";//com.selnedex.Business 批发订单详情页
    public static final String getWholesalersOrderDistr = baseService + "/jld_shangye202007/web/pifa/distr_info.html?orderNo=";//com.selnedex.Business 配送信息
    public static final String wholesalersGoodsDetail = baseService +"/jld_shangye202007/web/pifa/goods_detail.html?id=";// 商品详情
    public static final String wholesalersPromotDetail = baseService +"/jld_shangye202007/web/pifa/promot_detail.html?id=";// 活动详情
    /**
     * Whatever follows "couponsJson=" is the caller's appended text. Since the constant does no
     * encoding, any JSON put there reaches the page only as the caller formats it.
     */
    public static final String wholesalersEditTicket = baseService +"/jld_shangye202007/web/pifa/compile.html?couponsJson=";// 编辑优惠券
    public static final String wholesalersSendTicket = baseService +"/jld_shangye202007/web/pifa/send_ticket.html";// 发送优惠券
    public static final String getRetailOrderDetail = baseService + "/jld_shangye202007/web/lingshou/order_detail_l.html?orderNo=";// 零售订单详情
    public static final String getRetailOrderObjection = baseService + "/jld_shangye202007/web/lingshou/shouhou_detail.html?orderNo=";// 零售异议详情
    public static final String getRetailGroupDetail = baseService + "/jld_shangye202007/web/lingshou/group_detail.html?id=";// 拼团详情
    public static final String getRetailGoodsMedicalDetail = baseService + "/jld_shangye202007/web/lingshou/goods_detail.html?id="; // 医药商品详情
    public static final String getRetailGoodsNonMedicalDetail = baseService + "/jld_shangye202007/web/lingshou/goods_detail_.html?id=";// 非医药商品详情
    public static final String getRetailLaw = "https://apis.example/b2c/help/registerPro";//销售法规
    public static final String getYingxiaoMarket_list = baseService + "/jld_shangye202007/web/yingxiao/market_list.html";
    public static final String getYingxiaoOrder_detail_y = baseService + "/jld_shangye202007/web/yingxiao/order_detail_y.html?orderNo=";
    /**
     * Differs from getYingxiaoOrder_detail_y only by the underscore before ".html". Its comment
     * marks it as the variant used for sharing.
     */
    public static final String getYingxiaoOrder_detail_y2 = baseService + "/jld_shangye202007/web/yingxiao/order_detail_y_.html?orderNo="; //分享无头
    public static final String getYingxiaoReceipts_list = baseService + "/jld_shangye202007/web/yingxiao/receipts_list.html";
    public static final String getYingxiaoSupplier = baseService + "/jld_shangye202007/web/yingxiao/supplier.html";//邀请采购商（手机号）
    /**
     * Underscore variant of getYingxiaoSupplier, with the trailing comment distinguishing the two:
     * phone number versus QR code.
     */
    public static final String getYingxiaoSupplier2 = baseService + "/jld_shangye202007/web/yingxiao/supplier_.html";//邀请采购商（二维码）

    /**
     * Last group, under "/wangluo". Like the other page fields, these end in ".html" with no
     * query, so they open as given.
     */
    public static final String getWangluoBusiness_list = baseService + "/jld_shangye202007/web/wangluo/business_list.html";
    public static final String getWangluoProvid_list = baseService + "/jld_shangye202007/web/wangluo/provid_list.html";
    public static final String getWangluoPerforma_list = baseService + "/jld_shangye202007/web/wangluo/performa_list.html";
}
