// Part of the backend stand-in (see StubServer): coupons (a wholesaler's shop and goods coupons, a
// retailer's store and goods coupons) and a wholesaler's promotions (discounts) on its batches.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import static stub.server.GoodsApi.str;

public class PromotionApi implements StubServer.Api {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    @Override
    public void register(StubServer s) {
        Store store = s.store;
        // wholesale coupons: the "whole" list holds the shop coupons, the "single" list the goods coupons
        s.on("/activity/coupons/manage/get/wholes", r -> coupons(store, r, "2"));
        s.on("/activity/coupons/manage/get/single", r -> coupons(store, r, "1"));
        s.on("/activity/coupons/manage/stop", r -> couponState(store, r, "couponId", "1", "2", "只有可领取的优惠券可以终止"));
        s.on("/activity/coupons/manage/recovery", r -> couponState(store, r, "couponId", "2", "1", "只有暂停领取的优惠券可以恢复"));
        s.on("/activity/coupons/manage/add_get_batch", r -> batches(store, r, false));
        s.on("/activity/coupons/manage/add", r -> addWholesaleCoupons(store, r));
        // retail coupons
        s.on("/b2c/activity/coupon/manage/storeList", r -> coupons(store, r, "2"));
        s.on("/b2c/activity/coupon/manage/goodsList", r -> coupons(store, r, "1"));
        s.on("/b2c/activity/coupon/manage/eidtState", r -> {
            String to = r.need("state", "缺少状态");
            JsonObject c = myCoupon(store, r, "couponsId");
            if (!"1".equals(to) && !"2".equals(to) || "3".equals(str(c, "state"))) {
                throw new StubServer.Fail("该优惠券不能修改状态");
            }
            c.addProperty("state", to);
            return null;
        });
        s.on("/b2c/activity/coupon/manage/shopAdd", r -> addRetailCoupon(store, r, "2"));
        s.on("/b2c/activity/coupon/manage/goodsAdd", r -> addRetailCoupon(store, r, "1"));
        // the goods picker of goods coupons (/b2c/activity/group/manage/goodsList) is RetailGoodsApi's
        // promotions
        s.on("/activity/discount/batch/list", r -> batches(store, r, true));
        s.on("/activity/discount/list", r -> discounts(store, r));
        s.on("/activity/discount/detail", r -> myDiscount(store, r));
        s.on("/activity/discount/add", r -> {
            JsonObject b = store.get("goodsBatches", "batchId", r.need("batchId", "请选择批号"), "批号不存在");
            JsonObject g = GoodsApi.myGoods(store, goodsRequest(r, str(b, "goodsId")));
            JsonObject d = new JsonObject();
            d.addProperty("goodsPromotionId", store.newId());
            d.addProperty("suppierFirmId", str(g, "suppierFirmId"));
            d.addProperty("activitySales", 0);
            for (String k : new String[]{"goodsId", "goodsName", "goodsImg", "certifiNum", "manufactory", "packingSpec", "chargeUnit"}) {
                d.addProperty(k, str(g, k));
            }
            d.addProperty("batchId", str(b, "batchId"));
            d.addProperty("batchNum", str(b, "batchNum"));
            d.addProperty("stock", str(b, "stock"));
            d.addProperty("wholeNotaxPriceStock", str(b, "wholeNotaxPrice"));
            d.addProperty("zeroNotaxPriceStock", str(b, "zeroNotaxPrice"));
            fillDiscount(d, r, b);
            store.table("discounts").add(d);
            return null;
        });
        s.on("/activity/discount/edit", r -> {
            JsonObject d = myDiscount(store, r, "goodsPromotionId");
            if (!"2".equals(str(d, "promotionState"))) {
                throw new StubServer.Fail("只有审核不通过的促销可以编辑");
            }
            fillDiscount(d, r, store.find("goodsBatches", "batchId", str(d, "batchId")));
            return null;
        });
        s.on("/activity/discount/stop", r -> {
            JsonObject d = myDiscount(store, r);
            if (!"1".equals(str(d, "promotionState"))) {
                throw new StubServer.Fail("只有进行中的促销可以停止");
            }
            d.addProperty("promotionState", "3");
            d.addProperty("finishType", "2");
            return null;
        });
        s.on("/activity/discount/delete", r -> {
            JsonObject d = myDiscount(store, r);
            if ("1".equals(str(d, "promotionState"))) {
                throw new StubServer.Fail("进行中的促销不能删除");
            }
            store.table("discounts").remove(d);
            return null;
        });
    }

    private static String firmOf(Request r) {
        return str(r.me(), "firmId");
    }

    // ---- coupons

    private static Object coupons(Store store, Request r, String type) {
        String firmId = firmOf(r);
        String state = r.str("state");
        String rs = r.str("receiveStartDate"), re = r.str("receiveEndDate");
        String us = r.str("useStartDate"), ue = r.str("useEndDate");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : store.table("coupons")) {
            if (!firmId.equals(str(c, "firmId")) || !type.equals(str(c, "couponType"))
                    || state != null && !"0".equals(state) && !state.equals(str(c, "state"))
                    || rs != null && day(str(c, "releaseStartTime")).compareTo(day(rs)) < 0
                    || re != null && day(str(c, "releaseEndTime")).compareTo(day(re)) > 0
                    || us != null && day(str(c, "startTime")).compareTo(day(us)) < 0
                    || ue != null && day(str(c, "endTime")).compareTo(day(ue)) > 0) {
                continue;
            }
            rows.add(c);
        }
        return Store.page(rows, r);
    }

    /** "2020-1-5 ..." → "2020-01-05". */
    private static String day(String d) {
        String[] p = d.trim().split("[- /]");
        return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2])).toString();
    }

    private static JsonObject myCoupon(Store store, Request r, String key) {
        JsonObject c = store.get("coupons", "cashCouponId", r.need(key, "缺少优惠券ID"), "优惠券不存在");
        if (!firmOf(r).equals(str(c, "firmId"))) {
            throw new StubServer.Fail("优惠券不存在");
        }
        return c;
    }

    private static Object couponState(Store store, Request r, String key, String from, String to, String refusal) {
        JsonObject c = myCoupon(store, r, key);
        if (!from.equals(str(c, "state"))) {
            throw new StubServer.Fail(refusal);
        }
        c.addProperty("state", to);
        return null;
    }

    /** The checks a coupon tier and its four dates must pass. */
    private static void checkCoupon(String require, String discount, String quantity, String rs, String re, String us, String ue) {
        if (require == null || discount == null || quantity == null) {
            throw new StubServer.Fail("请完善优惠券信息");
        }
        if (Double.parseDouble(discount) <= 0 || Double.parseDouble(discount) >= Double.parseDouble(require)) {
            throw new StubServer.Fail("优惠金额必须大于0且小于使用门槛");
        }
        if (Double.parseDouble(quantity) < 1) {
            throw new StubServer.Fail("发放数量至少为1张");
        }
        if (rs == null || re == null || us == null || ue == null) {
            throw new StubServer.Fail("请完善时间信息");
        }
        if (day(rs).compareTo(day(re)) > 0 || day(us).compareTo(day(ue)) > 0) {
            throw new StubServer.Fail("开始时间不能晚于结束时间");
        }
        if (day(ue).compareTo(day(re)) < 0) {
            throw new StubServer.Fail("使用结束时间不能早于领取结束时间");
        }
    }

    private static Object addWholesaleCoupons(Store store, Request r) {
        String type = r.need("couponType", "缺少优惠券类型");
        JsonElement items = r.params.get("itemList");
        if (items == null || !items.isJsonArray() || items.getAsJsonArray().size() == 0 || items.getAsJsonArray().size() > 3) {
            throw new StubServer.Fail("请设置1至3档优惠");
        }
        String rs = r.str("releaseStartTime"), re = r.str("releaseEndTime"), us = r.str("startTime"), ue = r.str("endTime");
        List<JsonObject> made = new ArrayList<>();
        for (JsonElement e : items.getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject();
            checkCoupon(blank(item, "requireAmount"), blank(item, "discountAmount"), blank(item, "issueQuantity"), rs, re, us, ue);
            JsonObject c = coupon(store, r, type, item.get("requireAmount").getAsString(), item.get("discountAmount").getAsString(),
                    item.get("issueQuantity").getAsString(), rs, re, us, ue);
            if ("1".equals(type)) {
                goodsOf(store, r, c, blank(item, "batchId"));
            }
            made.add(c);
        }
        store.table("coupons").addAll(made);
        return null;
    }

    private static String blank(JsonObject o, String k) {
        String v = str(o, k).trim();
        return v.isEmpty() ? null : v;
    }

    private static JsonObject coupon(Store store, Request r, String type, String require, String discount, String quantity,
                                     String rs, String re, String us, String ue) {
        JsonObject c = new JsonObject();
        c.addProperty("cashCouponId", store.newId());
        c.addProperty("firmId", firmOf(r));
        c.addProperty("couponType", type);
        c.addProperty("state", "1");
        c.addProperty("requireAmount", require);
        c.addProperty("discountAmount", discount);
        c.addProperty("issueQuantity", quantity);
        c.addProperty("receiveQuantity", "0");
        c.addProperty("usedQuantity", "0");
        c.addProperty("releaseStartTime", rs);
        c.addProperty("releaseEndTime", re);
        c.addProperty("startTime", us);
        c.addProperty("endTime", ue);
        return c;
    }

    /** Copies the coupon's goods from a wholesaler's batch or a retailer's goods item. */
    private static void goodsOf(Store store, Request r, JsonObject c, String batchId) {
        JsonObject b = store.get("goodsBatches", "batchId", batchId == null ? "" : batchId, "请选择商品批号");
        JsonObject g = GoodsApi.myGoods(store, goodsRequest(r, str(b, "goodsId")));
        c.addProperty("batchNum", str(b, "batchNum"));
        c.addProperty("wholePrice", str(b, "wholeNotaxPrice"));
        c.addProperty("zeroPrice", str(b, "zeroNotaxPrice"));
        for (String k : new String[]{"goodsId", "goodsName", "goodsImg", "packingSpec", "certifiNum", "manufactory"}) {
            c.addProperty(k, str(g, k));
        }
    }

    private static Object addRetailCoupon(Store store, Request r, String type) {
        String rs = r.str("releaseStartDate") == null ? LocalDate.now().toString() : r.str("releaseStartDate");
        checkCoupon(r.str("requireAmount"), r.str("discountAmount"), r.str("issueQuantity"), rs,
                r.str("releaseEndDate"), r.str("useStartDate"), r.str("useEndDate"));
        JsonObject c = coupon(store, r, type, r.str("requireAmount"), r.str("discountAmount"), r.str("issueQuantity"),
                rs, r.str("releaseEndDate"), r.str("useStartDate"), r.str("useEndDate"));
        c.addProperty("remark", r.str("remark"));
        if ("1".equals(type)) {
            JsonObject g = store.get("retailGoods", "goodsId", r.need("goodsId", "请选择商品"), "商品不存在");
            if (!firmOf(r).equals(str(g, "sellerFirmId"))) {
                throw new StubServer.Fail("商品不存在");
            }
            for (String k : new String[]{"goodsId", "goodsName", "goodsImg", "packingSpec", "certifiNum", "manufactory", "sellPrice", "marketPrice"}) {
                c.addProperty(k, str(g, k));
            }
        }
        store.table("coupons").add(c);
        return null;
    }

    // ---- batches open for coupons and promotions

    private static Request goodsRequest(Request r, String goodsId) {
        r.params.addProperty("goodsId", goodsId);
        return r;
    }

    /** A wholesaler's on-shelf batches (of on-shelf goods); for promotions, those not already in one. */
    private static Object batches(Store store, Request r, boolean promotion) {
        String firmId = firmOf(r);
        String name = r.str("goodsName");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject b : store.table("goodsBatches")) {
            JsonObject g = store.find("goods", "goodsId", str(b, "goodsId"));
            if (g == null || !firmId.equals(str(g, "suppierFirmId")) || !"3".equals(str(g, "goodsState"))
                    || !"1".equals(str(b, "batchState")) || name != null && !str(g, "goodsName").contains(name)) {
                continue;
            }
            if (promotion && !store.where("discounts", d -> str(d, "batchId").equals(str(b, "batchId"))
                    && !"3".equals(str(d, "promotionState"))).isEmpty()) {
                continue;
            }
            JsonObject row = b.deepCopy();
            for (String k : new String[]{"goodsName", "goodsImg", "packingSpec", "certifiNum", "manufactory", "chargeUnit"}) {
                row.addProperty(k, str(g, k));
            }
            // the prices the pickers and the coupon form show, as goodsOf keeps them on a coupon
            row.addProperty("wholePrice", str(b, "wholeNotaxPrice"));
            row.addProperty("zeroPrice", str(b, "zeroNotaxPrice"));
            rows.add(row);
        }
        return Store.page(rows, r);
    }

    // ---- promotions

    private static Object discounts(Store store, Request r) {
        String firmId = firmOf(r);
        String state = r.str("promotionState");
        String title = r.str("promotionTitle");
        String name = r.str("goodsName");
        return Store.page(store.where("discounts", d -> firmId.equals(str(d, "suppierFirmId"))
                && (state == null || state.equals(str(d, "promotionState")))
                && (title == null || str(d, "promotionTitle").contains(title))
                && (name == null || str(d, "goodsName").contains(name))), r);
    }

    private static JsonObject myDiscount(Store store, Request r) {
        return myDiscount(store, r, "id");
    }

    private static JsonObject myDiscount(Store store, Request r, String key) {
        JsonObject d = store.get("discounts", "goodsPromotionId", r.need(key, "缺少促销ID"), "促销不存在");
        if (!firmOf(r).equals(str(d, "suppierFirmId"))) {
            throw new StubServer.Fail("促销不存在");
        }
        return d;
    }

    /** Checks and copies a promotion form (DiscountAddDTO); the promotion then awaits review. */
    private static void fillDiscount(JsonObject d, Request r, JsonObject batch) {
        String title = r.need("promotionTitle", "请输入促销标题");
        String stock = r.need("promotionStock", "请输入促销库存");
        if (batch != null && Double.parseDouble(stock) > Double.parseDouble(str(batch, "stock"))) {
            throw new StubServer.Fail("促销库存不能大于批号库存");
        }
        String whole = r.str("wholeNotaxPrice"), zero = r.str("zeroNotaxPrice");
        if (whole == null && zero == null) {
            throw new StubServer.Fail("请输入促销价格");
        }
        if (batch != null && (whole != null && !str(batch, "wholeNotaxPrice").isEmpty()
                && Double.parseDouble(whole) >= Double.parseDouble(str(batch, "wholeNotaxPrice"))
                || zero != null && !str(batch, "zeroNotaxPrice").isEmpty()
                && Double.parseDouble(zero) >= Double.parseDouble(str(batch, "zeroNotaxPrice")))) {
            throw new StubServer.Fail("促销价格需低于原价");
        }
        boolean longEffect = "1".equals(r.str("isLongEffect"));
        if (!longEffect && (r.str("promotionBtime") == null || r.str("promotionEtime") == null)) {
            throw new StubServer.Fail("请选择促销时间");
        }
        if (!longEffect && day(r.str("promotionBtime")).compareTo(day(r.str("promotionEtime"))) > 0) {
            throw new StubServer.Fail("开始时间不能晚于结束时间");
        }
        d.addProperty("promotionTitle", title);
        d.addProperty("promotionStock", stock);
        d.addProperty("wholeNotaxPrice", whole);
        d.addProperty("zeroNotaxPrice", zero);
        d.addProperty("isLongEffect", longEffect ? "1" : "0");
        d.addProperty("promotionBtime", r.str("promotionBtime"));
        d.addProperty("promotionEtime", r.str("promotionEtime"));
        d.addProperty("promotionDesc", r.str("promotionDesc"));
        d.addProperty("promotionState", "0");
        d.addProperty("auditDesc", "");
        d.addProperty("modifyTime", LocalDateTime.now().format(TIME));
    }
}
