/*
 * Defines integer event codes, each value distinct, that signal outcomes such as saves, shelf
 * changes, coupon additions and list refreshes.
 */
package com.selnedex.Business.http;

public class EventCode {

    /**
     * These fields are static but not final, so they can be reassigned at runtime and cannot serve
     * as switch case labels. Receivers compare them with ==. This is the only negative code.
     */
    public static int LOGOUT_SUCCESS = -1;

    public static int GOODS_EDIT_SUCCESS = 8;

    public static int GOODS_ADD_SUCCESS = 9;

    public static int GOODS_EDIT_PHOTO_SUCCESS = 10;

    public static int DISCOUNT_ADD_SUCCESS = 11;

    public static int DISCOUNT_EDIT_SUCCESS = 12;

    public static int DISCOUNT_STOP_SUCCESS = 13;

    public static int EDIT_FIRM_SUCCESS = 14;

    public static int ON_SHELF_SUCCESS = 2;

    public static int OFF_SHELF_SUCCESS = 3;

    public static int RETAIL_ADD_COUPON_SUCCESS = 15;

    public static int RETAIL_ADD_GOOD_COUPON_SUCCESS = 16;

    public static int WHOL_ADD_COUPON_SUCCESS = 23;

    public static int ADD_BATCH_SUCCESS = 1;

    public static int ON_BATCH_NUM = 4;

    public static int OFF_BATCH_NUM = 5;

    public static int DATA_REFRESH = 17;

    public static int REFRESH_BATCH = 6;

    /**
     * Zero is a real code here, so an int left at its default of 0 reads as EDIT_BATCH_SUCCESS.
     */
    public static int EDIT_BATCH_SUCCESS = 0;

    public static int PROMOTION_SEARCH = 7;

    public static int RETAIL_ADD_GROUP_SUCCESS = 18;
    /**
     * 业务员推广选择商品
     */
    public static int RETAIL_PROMOTION_SELECT_GOODS = 19;

    public static int RETAIL_PROMOTION_ADD_GOODS = 20;

    public static int RETAIL_PROMOTION_REMOVE_GOODS = 21;

    public static int RETAIL_PROMOTION_SELECT_GOODS_LIST = 22;

    /**
     * Codes 101 to 106 form a separate block, apart from the 0 to 24 range.
     */
    public static int MAIN_SUCCESS = 101;

    public static int MODIFY_NUM_SUCCESS = 102;

    public static int RETAIL_REFRESH_ORDER_LIST = 103;

    public static int RETAIL_REC_REF_ORDER = 104;

    public static int RETAIL_DETAILS_REFRESH = 105;

    public static int SERVICE_BANKLIST_REFRESH = 106;

    public static int SUBMIT_SERVICE_SUCCESS = 24;

    /**
     * 身份认证成功
     */
    public static int EDIT_FIRM_AUTHED_SUCCESS = 141;
}
