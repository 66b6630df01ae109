// Part of the backend stand-in (see StubServer): the retailer's orders (seed/retail_orders.json:
// retailOrders, retailOnline prescription demands, retailLogistics carriers). An order's date is
// "daysAgo" days before today, so the date searches and the 7/30/90-day figures have recent data.
// Order states: 1 待付款, 2 待接单, 3 待发货, 4 退款申请, 40 退款中, 41 退款失败, 5 待收货, 6 已完成,
// 7 已取消, 8 已关闭. A goods line's refund (applyState): 0 none, 1 申请中, 2 同意, 3 待平台仲裁.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

public class RetailOrderApi implements StubServer.Api {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] STATE_NAMES = {"1", "待付款", "2", "待接单", "3", "待发货", "4", "退款申请",
            "40", "退款中", "41", "退款失败", "5", "待收货", "6", "已完成", "7", "已取消", "8", "已关闭"};
    private static final String[] DETAIL_FIELDS = {"actDiscount", "buyerCellPhone", "closedDesc", "closedType",
            "couponsIssue", "deductibleAmount", "deliverTime", "evalState", "finishTime", "goodsDiscount",
            "isBuyerDlyRecvGoods", "isRecOrder", "joinState", "leaveMsg", "lockFlag", "logisticsAmount",
            "logisticsDiscount", "modifyTime", "objectionFlag", "oprEtime", "oprState", "orderNo", "orderRefundReason",
            "orderState", "orderType", "payTime", "payUrl", "prescriptionImg", "receiverAddr", "receiverCellphone",
            "receiverName", "refundState", "returnType", "refundStateStr", "refundStateTs", "returnApplyTime",
            "returnTotalAmount", "returnReason", "rpState", "sellerFirmId", "sellerFirmImg", "sellerFirmName",
            "sellerFirmUserId"};
    private static final String[] LINE_FIELDS = {"applyState", "batchId", "brandName", "chargeUnit", "goodsId",
            "goodsImg", "goodsTitle", "isOtc", "orderGoodsId", "packingSpec", "quantity", "returnAmount", "returnNum",
            "returnType", "sellPrice", "snapshotId"};

    @Override
    public void register(StubServer s) {
        Store store = s.store;
        s.on("/b2c/order/mallmanage/firmorderCount", r -> counts(store, r));
        s.on("/b2c/order/mallmanage/home/statis", r -> statis(mine(store, r), r));
        s.on("/b2c/order/mallmanage/firmOrderList", r -> Store.page(rows(filter(mine(store, r), r)), r));
        s.on("/b2c/order/mallmanage/onlineList", r -> Store.page(rows(firm(store.table("retailOnline"), r)), r));
        s.on("/b2c/order/mallmanage/viewDetail", r -> detail(order(store, r)));
        s.on("/b2c/order/manage/logistics", r -> store.table("retailLogistics"));
        s.on("/b2c/order/mallmanage/modifyOrderAmount", r -> modifyAmount(order(store, r), r));
        s.on("/b2c/order/mallmanage/cancel", r -> {
            JsonObject o = order(store, r, "1", "只有待付款的订单可以取消");
            o.addProperty("closedDesc", r.need("closedDesc", "请输入取消订单的原因"));
            o.addProperty("closedType", "2");
            o.addProperty("orderState", "7");
            return null;
        });
        s.on("/b2c/order/mallmanage/subRefund", r -> {
            JsonObject o = order(store, r, "4", "该订单没有待处理的退款申请");
            o.addProperty("returnTotalAmount", money(payable(o)));
            o.addProperty("refundStateStr", "退款成功");
            o.addProperty("orderState", "8");
            return null;
        });
        s.on("/b2c/order/mallmanage/deleteOrder", r -> {
            JsonObject o = order(store, r);
            if (!in(o, "7", "8")) {
                throw new StubServer.Fail("只有已取消或已关闭的订单可以删除");
            }
            store.table("retailOrders").remove(o);
            return null;
        });
        s.on("/b2c/order/mallmanage/recOrder", r -> take(order(store, r, "2", "该订单不是待接单状态"), r));
        s.on("/b2c/order/mallmanage/refuseOrder", r -> {
            JsonObject o = order(store, r, "2", "该订单不是待接单状态");
            o.addProperty("returnReason", r.need("returnReason", "请输入拒绝的理由"));
            o.addProperty("returnType", "1");
            o.addProperty("returnTotalAmount", money(payable(o)));
            o.addProperty("refundStateStr", "退款成功");
            o.addProperty("closedType", "2");
            o.addProperty("orderState", "8");
            return null;
        });
        s.on("/b2c/order/mallmanage/deliveryAdd", r -> deliver(order(store, r, "3", "该订单不是待发货状态"), r));
        s.on("/b2c/order/mallmanage/goodsRefund", r -> refundInfo(line(store, r.need("orderGoodsId", "缺少商品编号"))));
        s.on("/b2c/order/mallmanage/goodsMallRefund", r -> handleRefund(store, r));
    }

    // ---- reading ----

    private static List<JsonObject> firm(List<JsonObject> rows, Request r) {
        String firmId = r.me().has("firmId") ? r.me().get("firmId").getAsString() : "";
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : rows) {
            if (firmId.equals(o.get("firmId").getAsString())) {
                list.add(o);
            }
        }
        list.sort((a, b) -> Integer.compare(a.get("daysAgo").getAsInt(), b.get("daysAgo").getAsInt()));
        return list;
    }

    private static List<JsonObject> mine(Store store, Request r) {
        return firm(store.table("retailOrders"), r);
    }

    private static JsonObject order(Store store, Request r) {
        String orderNo = r.need("orderNo", "缺少订单编号");
        JsonObject o = store.find("retailOrders", "orderNo", orderNo);
        if (o == null || !o.get("firmId").getAsString().equals(r.me().has("firmId") ? r.me().get("firmId").getAsString() : "")) {
            throw new StubServer.Fail("订单不存在");
        }
        return o;
    }

    /** The order, which must be in the given state, else the request fails with msg. */
    private static JsonObject order(Store store, Request r, String state, String msg) {
        JsonObject o = order(store, r);
        if (!in(o, state)) {
            throw new StubServer.Fail(msg);
        }
        return o;
    }

    private static JsonObject line(Store store, String orderGoodsId) {
        for (JsonObject o : store.table("retailOrders")) {
            for (JsonElement g : o.getAsJsonArray("goods")) {
                if (orderGoodsId.equals(g.getAsJsonObject().get("orderGoodsId").getAsString())) {
                    return g.getAsJsonObject();
                }
            }
        }
        throw new StubServer.Fail("商品不存在");
    }

    private static boolean in(JsonObject o, String... states) {
        return Arrays.asList(states).contains(o.get("orderState").getAsString());
    }

    private static boolean objection(JsonObject o) {
        return in(o, "4", "40", "41") || Arrays.asList("2", "3").contains(str(o, "objectionFlag"));
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static BigDecimal num(JsonObject o, String key) {
        String s = str(o, key);
        return s.isEmpty() ? BigDecimal.ZERO : new BigDecimal(s);
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    private static LocalDate day(JsonObject o) {
        return LocalDate.now().minusDays(o.get("daysAgo").getAsInt());
    }

    private static String time(JsonObject o) {
        return day(o).format(DAY) + " 10:" + String.format("%02d", Math.abs(str(o, "orderNo").hashCode()) % 60) + ":00";
    }

    private static BigDecimal goodsTotal(JsonObject o) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement g : o.getAsJsonArray("goods")) {
            sum = sum.add(num(g.getAsJsonObject(), "sellPrice").multiply(num(g.getAsJsonObject(), "quantity")));
        }
        return sum;
    }

    /** What the buyer pays: a changed amount when set, else goods and freight less the discounts. */
    private static BigDecimal payable(JsonObject o) {
        if (o.has("payableAmount")) {
            return num(o, "payableAmount");
        }
        return goodsTotal(o).subtract(num(o, "goodsDiscount")).add(num(o, "logisticsAmount"))
                .subtract(num(o, "logisticsDiscount")).subtract(num(o, "deductibleAmount")).subtract(num(o, "actDiscount"));
    }

    private static String stateName(String state) {
        for (int i = 0; i < STATE_NAMES.length; i += 2) {
            if (STATE_NAMES[i].equals(state)) {
                return STATE_NAMES[i + 1];
            }
        }
        return "";
    }

    /** List filter codes (OrderListActivity's tabs, flag + 1): 2 待付款, 3 待发货, 4 待验收, 5 待评价, 6 存在异议. */
    private static List<JsonObject> filter(List<JsonObject> orders, Request r) {
        String state = r.str("orderState");
        Predicate<JsonObject> test;
        switch (state == null ? "0" : state) {
            case "2": test = o -> in(o, "1"); break;
            case "3": test = o -> in(o, "2", "3"); break;
            case "4": test = o -> in(o, "5"); break;
            case "5": test = o -> in(o, "6") && "0".equals(str(o, "evalState")); break;
            case "6": test = RetailOrderApi::objection; break;
            default: test = o -> true;
        }
        String orderNo = r.str("orderNo");
        String start = r.str("startDate");
        String end = r.str("endDate");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : orders) {
            String d = day(o).format(DAY);
            if (test.test(o) && (orderNo == null || str(o, "orderNo").contains(orderNo.trim()))
                    && (start == null || d.compareTo(start.substring(0, Math.min(10, start.length()))) >= 0)
                    && (end == null || d.compareTo(end.substring(0, Math.min(10, end.length()))) <= 0)) {
                list.add(o);
            }
        }
        return list;
    }

    /** The rows of the order lists (RetailOrderInfo with its RetailOrderGoodsInfo lines). */
    private static List<JsonObject> rows(List<JsonObject> orders) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : orders) {
            JsonObject row = new JsonObject();
            row.addProperty("orderNo", str(o, "orderNo"));
            row.addProperty("orderState", str(o, "orderState"));
            row.addProperty("orderStateStr", stateName(str(o, "orderState")));
            row.addProperty("objectionFlag", str(o, "objectionFlag"));
            row.addProperty("evalState", str(o, "evalState"));
            row.addProperty("orderTime", time(o));
            row.addProperty("goodsCount", String.valueOf(o.getAsJsonArray("goods").size()));
            row.addProperty("sellerFirmId", str(o, "firmId"));
            row.addProperty("buyerUserId", str(o, "purchaserName"));
            if (o.has("orderState")) {
                row.addProperty("payableAmount", money(payable(o)));
            }
            JsonArray goods = new JsonArray();
            for (JsonElement e : o.getAsJsonArray("goods")) {
                JsonObject g = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                for (String k : new String[]{"goodsImg", "goodsTitle", "packingSpec", "sellPrice", "quantity"}) {
                    item.addProperty(k, str(g, k));
                }
                goods.add(item);
            }
            row.add("orderGoodsList", goods);
            rows.add(row);
        }
        return rows;
    }

    /** SupWholesalersOrderTotalInfo: count and amount per state group, prescription demands, sold orders. */
    private static JsonObject counts(Store store, Request r) {
        List<JsonObject> orders = mine(store, r);
        JsonObject info = new JsonObject();
        group(info, "all", "allMoney", orders, o -> true);
        group(info, "unPaid", "unPaidMoney", orders, o -> in(o, "1"));
        group(info, "unSend", "unSendMoney", orders, o -> in(o, "2", "3"));
        group(info, "unCheck", "unCheckMoney", orders, o -> in(o, "5"));
        group(info, "objection", "objectionMoney", orders, RetailOrderApi::objection);
        group(info, "success", "successMoney", orders, o -> in(o, "6"));
        group(info, "closed", "closedAmount", orders, o -> in(o, "7", "8"));
        group(info, "evaled", "evaledAmount", orders, o -> in(o, "6") && "1".equals(str(o, "evalState")));
        group(info, "noEval", "noEvalAmount", orders, o -> in(o, "6") && "0".equals(str(o, "evalState")));
        group(info, "refunding", "refundingAmount", orders, o -> in(o, "4", "40"));
        List<JsonObject> online = firm(store.table("retailOnline"), r);
        BigDecimal onlineAmount = BigDecimal.ZERO;
        for (JsonObject o : online) {
            onlineAmount = onlineAmount.add(goodsTotal(o));
        }
        info.addProperty("onlineCount", String.valueOf(online.size()));
        info.addProperty("onlineAmount", money(onlineAmount));
        return info;
    }

    private static void group(JsonObject info, String prefix, String moneyKey, List<JsonObject> orders, Predicate<JsonObject> test) {
        int count = 0;
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject o : orders) {
            if (test.test(o)) {
                count++;
                sum = sum.add(payable(o));
            }
        }
        info.addProperty(prefix + "Count", String.valueOf(count));
        info.addProperty(moneyKey, money(sum));
    }

    /** Orders paid in the last 7 (dateType 1), 30 (2) or 90 (3) days, else all; cancelled and closed ones aside. */
    private static JsonObject statis(List<JsonObject> orders, Request r) {
        String type = String.valueOf(r.str("dateType"));
        int days = "1".equals(type) ? 7 : "2".equals(type) ? 30 : "3".equals(type) ? 90 : Integer.MAX_VALUE;
        int count = 0;
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject o : orders) {
            if (o.get("daysAgo").getAsInt() < days && !in(o, "1", "7", "8")) {
                count++;
                sum = sum.add(payable(o));
            }
        }
        JsonObject info = new JsonObject();
        info.addProperty("count", String.valueOf(count));
        info.addProperty("money", money(sum));
        return info;
    }

    /** RetailOrderDetailsInfo: every field as text ("" when unset), the lines as OrderGoods. */
    private static JsonObject detail(JsonObject o) {
        JsonObject info = new JsonObject();
        for (String k : DETAIL_FIELDS) {
            info.addProperty(k, str(o, k));
        }
        info.addProperty("orderStateStr", stateName(str(o, "orderState")));
        info.addProperty("sellerFirmId", str(o, "firmId"));
        info.addProperty("orderTime", time(o));
        info.addProperty("payTime", o.has("paid") ? time(o) : "");
        info.addProperty("goodsTotalAmount", money(goodsTotal(o)));
        info.addProperty("payableAmount", money(payable(o)));
        for (String k : new String[]{"actDiscount", "deductibleAmount", "goodsDiscount", "logisticsAmount", "logisticsDiscount"}) {
            info.addProperty(k, money(num(o, k)));
        }
        if (str(o, "returnTotalAmount").isEmpty()) {
            info.addProperty("returnTotalAmount", money(in(o, "4", "40", "41", "8") ? payable(o) : BigDecimal.ZERO));
        }
        JsonObject d = o.has("delivery") ? o.getAsJsonObject("delivery") : new JsonObject();
        JsonObject bean = new JsonObject();
        for (String k : new String[]{"logisticsNo", "logisticsFirmName", "logisticsTime", "logisticsFirmCode", "logisticsInfo"}) {
            bean.addProperty(k, str(d, k));
        }
        if (d.has("logisticsDaysAgo")) {
            String sent = LocalDate.now().minusDays(d.get("logisticsDaysAgo").getAsInt()).format(DAY) + " 15:00:00";
            bean.addProperty("logisticsTime", sent);
            JsonArray track = new JsonArray();
            if (in(o, "6")) {
                track.add(track(LocalDate.now().minusDays(d.get("logisticsDaysAgo").getAsInt() - 1).format(DAY) + " 11:00:00", "已签收，签收人：" + str(o, "receiverName")));
            }
            track.add(track(sent, str(d, "logisticsFirmName") + " 已揽收"));
            bean.addProperty("logisticsInfo", track.toString());
        }
        bean.addProperty("logisticsState", bean.get("logisticsNo").getAsString().isEmpty() ? "" : in(o, "6") ? "3" : "1");
        bean.addProperty("deliveryId", str(o, "orderNo"));
        bean.addProperty("ids", "");
        info.add("orderDeliveryBean", bean);
        info.addProperty("deliverTime", bean.get("logisticsTime").getAsString());
        JsonObject deliver = new JsonObject();
        deliver.addProperty("isSeparate", "0");
        deliver.addProperty("logisticsFirmName", bean.get("logisticsFirmName").getAsString());
        deliver.addProperty("logisticsNo", bean.get("logisticsNo").getAsString());
        info.add("deliver", deliver);
        JsonArray lines = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            for (String k : LINE_FIELDS) {
                item.addProperty(k, str(g, k));
            }
            JsonObject mix = new JsonObject();
            mix.addProperty("mixId", "");
            mix.addProperty("mixNum", "");
            mix.addProperty("price", str(g, "sellPrice"));
            mix.addProperty("totalPrice", money(num(g, "sellPrice").multiply(num(g, "quantity"))));
            item.add("marketingMixVO", mix);
            lines.add(item);
        }
        info.add("orderGoodsList", lines);
        return info;
    }

    private static JsonObject track(String time, String context) {
        JsonObject t = new JsonObject();
        t.addProperty("time", time);
        t.addProperty("context", context);
        return t;
    }

    // ---- changes ----

    /** New goods amount (1 .. goods total) and freight (0 .. freight) of an unpaid order. */
    private static Object modifyAmount(JsonObject o, Request r) {
        if (!in(o, "1")) {
            throw new StubServer.Fail("只有待付款的订单可以改价");
        }
        BigDecimal goods = new BigDecimal(r.need("goodsAmount", "请输入订单金额"));
        BigDecimal freight = new BigDecimal(r.need("devAmount", "请输入物流费用"));
        if (goods.compareTo(BigDecimal.ONE) < 0 || goods.compareTo(goodsTotal(o)) > 0) {
            throw new StubServer.Fail("订单金额不能大于" + money(goodsTotal(o)) + "，最小可设置1.0元");
        }
        if (freight.signum() < 0 || freight.compareTo(num(o, "logisticsAmount")) > 0) {
            throw new StubServer.Fail("物流费用必须大于等于0且不大于" + money(num(o, "logisticsAmount")));
        }
        o.addProperty("goodsDiscount", money(goodsTotal(o).subtract(goods)));
        o.addProperty("logisticsDiscount", money(num(o, "logisticsAmount").subtract(freight)));
        o.remove("payableAmount");
        o.addProperty("payableAmount", money(payable(o)));
        o.addProperty("modifyTime", LocalDateTime.now().format(TIME));
        return null;
    }

    /** Takes the order; refundGoods "orderGoodsId-n,…" ships n fewer of those lines and refunds them. */
    private static Object take(JsonObject o, Request r) {
        String refund = r.str("refundGoods");
        if (refund != null) {
            String reason = r.need("returnReason", "请输入缺货的理由");
            BigDecimal total = BigDecimal.ZERO;
            List<Object[]> changes = new ArrayList<>();
            for (String pair : refund.split(",")) {
                String[] p = pair.split("-");
                JsonObject g = null;
                for (JsonElement e : o.getAsJsonArray("goods")) {
                    if (e.getAsJsonObject().get("orderGoodsId").getAsString().equals(p[0])) {
                        g = e.getAsJsonObject();
                    }
                }
                int n = p.length > 1 ? Integer.parseInt(p[1].trim()) : 0;
                if (g == null || n < 0 || n > num(g, "quantity").intValue()) {
                    throw new StubServer.Fail("缺货数量有误");
                }
                changes.add(new Object[]{g, n});
                total = total.add(num(g, "sellPrice").multiply(BigDecimal.valueOf(n)));
            }
            BigDecimal pay = payable(o);
            for (Object[] c : changes) {
                JsonObject g = (JsonObject) c[0];
                int n = (Integer) c[1];
                g.addProperty("returnNum", String.valueOf(n));
                g.addProperty("returnAmount", money(num(g, "sellPrice").multiply(BigDecimal.valueOf(n))));
            }
            o.addProperty("returnReason", reason);
            o.addProperty("returnType", "2");
            o.addProperty("returnTotalAmount", money(total));
            o.addProperty("payableAmount", money(pay.subtract(total).max(BigDecimal.ZERO)));
        }
        o.addProperty("isRecOrder", "1");
        o.addProperty("orderState", "3");
        return null;
    }

    private static Object deliver(JsonObject o, Request r) {
        JsonObject d = new JsonObject();
        d.addProperty("logisticsNo", r.need("logisticsNo", "请输入物流单号"));
        d.addProperty("logisticsFirmName", r.need("logisticsFirmName", "请选择物流公司"));
        d.addProperty("logisticsFirmCode", String.valueOf(r.str("logisticsFirmCode") == null ? "" : r.str("logisticsFirmCode")));
        String time = r.need("logisticsTime", "请选择发货时间");
        d.addProperty("logisticsTime", time);
        JsonArray track = new JsonArray();
        track.add(track(time, d.get("logisticsFirmName").getAsString() + " 已揽收"));
        d.addProperty("logisticsInfo", track.toString());
        o.add("delivery", d);
        o.addProperty("orderState", "5");
        return null;
    }

    /** RetailObjectionInfo of a goods line's refund application. */
    private static JsonObject refundInfo(JsonObject g) {
        if (!g.has("refund")) {
            throw new StubServer.Fail("该商品没有退款申请");
        }
        JsonObject a = g.getAsJsonObject("refund");
        JsonObject info = new JsonObject();
        for (String k : new String[]{"applyId", "applyAmount", "reasonText", "reasonDesc", "imgs", "sellerRemark"}) {
            info.addProperty(k, str(a, k));
        }
        for (String k : new String[]{"applyState", "chargeUnit", "goodsId", "goodsImg", "goodsTitle", "packingSpec",
                "quantity", "returnAmount", "returnType"}) {
            info.addProperty(k, str(g, k));
        }
        info.addProperty("manufactory", str(g, "brandName"));
        BigDecimal total = num(g, "sellPrice").multiply(num(g, "quantity"));
        info.addProperty("payableAmount", money(total));
        info.addProperty("totalAmount", money(total));
        return info;
    }

    /** The seller's answer to a pending refund: applyState 2 agrees, 3 refuses (to the platform's arbitration). */
    private static Object handleRefund(Store store, Request r) {
        JsonObject g = line(store, r.need("orderGoodsId", "缺少商品编号"));
        if (!g.has("refund") || !"1".equals(str(g, "applyState"))) {
            throw new StubServer.Fail("该退款申请已处理");
        }
        JsonObject a = g.getAsJsonObject("refund");
        if (!str(a, "applyId").equals(String.valueOf(r.str("applyId")))) {
            throw new StubServer.Fail("退款申请不存在");
        }
        String state = r.need("applyState", "请选择处理结果");
        if (!"2".equals(state) && !"3".equals(state)) {
            throw new StubServer.Fail("处理结果有误");
        }
        a.addProperty("sellerRemark", r.need("sellerRemark", "请输入卖家备注"));
        g.addProperty("applyState", state);
        for (JsonObject o : store.table("retailOrders")) {
            if (o.getAsJsonArray("goods").contains(g)) {
                boolean open = false;
                for (JsonElement e : o.getAsJsonArray("goods")) {
                    open |= "1".equals(str(e.getAsJsonObject(), "applyState"));
                }
                if (!open && "2".equals(str(o, "objectionFlag"))) {
                    o.addProperty("objectionFlag", "3");
                }
            }
        }
        return null;
    }
}
