/*
 * Holds codes shared across the app: account status strings, action names, list item keys,
 * response codes and per-domain state codes grouped in nested classes. Every field except isDealer
 * is a compile-time constant, so callers read the values directly and compare incoming values
 * against them.
 */
package com.selnedex.Business.http;

public class Constant {

    /**
     * A mutable global flag that stays false until some code assigns it; every reader in the
     * process sees the same single value.
     */
    public static boolean isDealer = false;

    public static final String ACCOUNT_KICKED_BY_CHANGE_PASSWORD = "kicked_by_change_password";
    public static final String ACCOUNT_KICKED_BY_OTHER_DEVICE = "kicked_by_another_device";
    public static final String ACCOUNT_REMOVED = "account_removed";
    public static final String ACCOUNT_CONFLICT = "conflict";
    public static final String ACCOUNT_FORBIDDEN = "user_forbidden";

    public static final String ACTION_GROUP_CHANAGED = "action_group_changed";
    public static final String ACTION_CONTACT_CHANAGED = "action_contact_changed";

    public static final String CHAT_ROBOT = "item_robots";
    public static final String CHAT_ROOM = "item_chatroom";
    public static final String GROUP_USERNAME = "item_groups";
    public static final String NEW_FRIENDS_USERNAME = "item_new_friends";

    /**
     * 返回码
     **/
    public static final int CODESUCCESS = 200;
    /**
     * This is the only negative response code, outside the 200, 300 and 301 values used by the
     * others.
     */
    public static final int CODEERROR = -1;
    public static final int CODEWXERROR = 300;
    public static final int CODENORIGISTER = 301;

    public static final String EXTRA_USER_ID = "userId";

    /**
     * LOG_OVERDUE and CODETOKENERROR below share the value 900002, so a comparison against either
     * constant matches the same code.
     */
    public static final int LOG_OVERDUE = 900002;

    public static final int CODETOKENERROR = 900002;

    /**
     * RETAIL is written in upper case while the other user types are lower case, so an exact
     * string match must use the same case.
     */
    public class UserType {
        /**
         * c端用户
         */
        public static final String PERSONAL = "personal";

        /**
         * 批发商、加盟商、零售
         */
        public static final String FIRM = "firm_b2b_pur";

        /**
         * 零售商用户
         */
        public static final String RETAIL = "FIRM_B2C_SUP";

        /**
         * 网点推广员
         */
        public static final String NETWORK = "network_promote_servicer";

        /**
         * 商品推广员
         */
        public static final String PRODUCT = "product_promote_servicer";

        /**
         * 市场推广员
         */
        public static final String MARKET = "marketing_promote_servicer";
    }

    /**
     * 环信头部判断
     */
    public class HXMessage {
        /**
         * B2B前缀
         */
        public static final String B2B = "b2b_";

        /**
         * B2C前缀
         */
        public static final String B2C = "b2c_";

        /**
         * 密码
         */
        public static final String PWD = "YOUR_HX_PASSWORD";
    }

    /**
     *  订单状态
     */
    public class OrderState{
    }

    /**
     * 商品状态
     */
    public class GoodsState{
        /**
         * Goods states are numeric strings from "1" (draft) to "6" (banned), and they are compared
         * as text, not as numbers.
         */
        public static final String GOODS_UPPER_SHELF = "3";

        public static final String GOODS_LOWER_SHELF = "5";

        public static final String GOODS_UN_CHECK = "2";

        public static final String GOODS_NO_PASS = "4";

        public static final String GOODS_BANNED = "6";

        public static final String GOODS_DRAFT = "1";
    }

    /**
     * 零售商商品状态
     */
    public class RetailGoodsState{
        public static final String GOODS_UPPER_SHELF = "3";

        public static final String GOODS_LOWER_SHELF = "5";

        public static final String GOODS_UN_CHECK = "2";

        public static final String GOODS_NO_PASS = "4";

        public static final String GOODS_BANNED = "6";

        public static final String GOODS_DRAFT = "1";

        /**
         * Code "7" exists only here; codes "1" to "6" match GoodsState name for name.
         */
        public static final String GOODS_WEIJIN = "7";
    }

    /**
     * 优惠券状态
     */
    public class DiscountState{
        /**
         * The same names map to different codes here than in PromotionState. For example,
         * DISCOUNT_PASS is "2" here but "1" there, so the class must match where the state came
         * from.
         */
        public static final String DISCOUNT_PASS = "2";
        public static final String DISCOUNT_UN_PASS = "3";
        public static final String DISCOUNT_WAIT = "1";
        public static final String DISCOUNT_FINISH = "4";
    }

    /**
     * 推广中优惠券状态
     */
    public class PromotionState{
        /**
         * For each name, the code here is one below its DiscountState code, starting at "0" for
         * waiting.
         */
        public static final String DISCOUNT_PASS = "1";
        public static final String DISCOUNT_UN_PASS = "2";
        public static final String DISCOUNT_WAIT = "0";
        public static final String DISCOUNT_FINISH = "3";
    }

}
