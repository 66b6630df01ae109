// Part of the backend stand-in (see StubServer): the service provider's side — the three homes
// (market/net/product managers), the business report, suppliers, customers, bills, orders and the
// purchase-order form. Data: seed/service.json. Orders hold "daysAgo" and get their dates from today.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class ServiceApi implements StubServer.Api {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    /** A bill's states by code, as ServiceBillActivity's filters name them. */
    private static final String[] SETTLE_STATES = {"1", "待提交", "2", "待复核", "3", "已复核", "4", "部分结算", "5", "已结算"};
    private static final String[] BILL_STATES = {"1", "待提交", "2", "待复核", "3", "已复核", "4", "已开票"};

    @Override
    public void register(StubServer s) {
        Store store = s.store;
        s.on("/service/market/home", r -> marketHome(store, r));
        s.on("/service/market/home/chart", r -> businessCharts(orders(store, r), r));
        s.on("/service/market/business", r -> businessCharts(orders(store, r), r));
        s.on("/info/getNotice", r -> {
            List<JsonObject> notices = store.table("serviceNotices");
            return notices.isEmpty() ? null : notices.get(notices.size() - 1);
        });
        s.on("/service/market/serviceInfo", r -> store.where("serviceProviders",
                p -> p.get("userId").getAsString().equals(r.me().get("userId").getAsString())));
        s.on("/service/net/home", r -> managerHome(orders(store, r)));
        s.on("/service/net/home/chart", r -> managerChart(orders(store, r), r));
        s.on("/service/product/home", r -> managerHome(orders(store, r)));
        s.on("/service/product/home/chart", r -> managerChart(orders(store, r), r));
        s.on("/service/market/mysupfirm", r -> mySuppliers(store, r));
        s.on("/service/market/business/cust", r -> customers(store, r));
        s.on("/service/market/business/bill", r -> bills(store, r));
        s.on("/service/market/business/order", r -> businessOrders(store, r));
        s.on("/service/market/order", r -> orderList(store, r));
        s.on("/service/market/order/total", r -> orderTotal(orders(store, r)));
        s.on("/service/market/order/detail", r -> order(store, r, r.need("orderNo", "订单编号不能为空")));
        s.on("/service/market/order/check", r -> checkOrder(store, r));
        s.on("/service/market/order/add/pur", r -> {
            String sup = r.need("suppierFirmId", "请选择供应商");
            String name = r.str("purchaserFirmName");
            return Store.page(store.where("servicePurchasers", p -> p.get("suppierFirmId").getAsString().equals(sup)
                    && (name == null || p.get("purchaserFirmName").getAsString().contains(name))), r);
        });
        s.on("/service/market/order/add/goods", r -> {
            String sup = r.need("suppierFirmId", "请选择供应商");
            r.need("purchaserFirmId", "请选择采购商");
            String name = r.str("searchName");
            return Store.page(store.where("serviceGoods", g -> g.get("suppierFirmId").getAsString().equals(sup)
                    && (name == null || g.get("goodsName").getAsString().contains(name))), r);
        });
        s.on("/service/market/order/add/payCount", r -> 3);
        s.on("/service/market/order/add", r -> addOrder(store, r));
    }

    // ---- data of the signed-in provider ----

    /** The provider id the request acts for: the chosen provider (type 1 may switch) or the account's own. */
    private static String serviceId(Request r) {
        String chosen = r.str("serviceId") != null ? r.str("serviceId") : r.serviceId();
        return chosen != null ? chosen : r.me().get("serviceId").getAsString();
    }

    private static List<JsonObject> orders(Store store, Request r) {
        String sid = serviceId(r);
        List<JsonObject> list = store.where("serviceOrders", o -> o.get("serviceId").getAsString().equals(sid));
        for (JsonObject o : list) {
            if (o.has("daysAgo")) {
                o.addProperty("orderTime", LocalDateTime.now().minusDays(o.get("daysAgo").getAsInt()).withNano(0).format(TIME));
                o.remove("daysAgo");
            }
        }
        list.sort(Comparator.comparing((JsonObject o) -> o.get("orderTime").getAsString()).reversed());
        return list;
    }

    private static List<JsonObject> suppliers(Store store, Request r) {
        String sid = serviceId(r);
        return store.where("serviceSuppliers", p -> p.get("serviceId").getAsString().equals(sid));
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    private static BigDecimal money(JsonObject o, String k) {
        String v = str(o, k);
        return v.isEmpty() ? BigDecimal.ZERO : new BigDecimal(v);
    }

    private static String sum(List<JsonObject> rows, String k) {
        return rows.stream().map(o -> money(o, k)).reduce(BigDecimal.ZERO, BigDecimal::add).setScale(2).toPlainString();
    }

    private static LocalDate day(JsonObject order) {
        return LocalDate.parse(str(order, "orderTime").substring(0, 10));
    }

    /** "2026-1-5" and "2026-01-05" alike. */
    private static LocalDate parseDay(String s) {
        String[] p = s.trim().split("[- :]");
        return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
    }

    private static boolean settled(JsonObject o) {
        return "2".equals(str(o, "serviceState"));
    }

    // ---- homes and charts ----

    private static Object marketHome(Store store, Request r) {
        List<JsonObject> orders = orders(store, r);
        JsonObject home = new JsonObject();
        home.addProperty("homeType", "1");
        home.addProperty("supNum", String.valueOf(suppliers(store, r).size()));
        home.addProperty("purNum", String.valueOf(orders.stream().map(o -> str(o, "purchaserFirmId")).distinct().count()));
        home.addProperty("orderNum", String.valueOf(orders.size()));
        home.addProperty("orderMoney", sum(orders, "paymentAmount"));
        return home;
    }

    /** The days a chart request covers: queryType 1/2/3 = last 7/30/90 days, 4 = start..end (last six months only). */
    private static LocalDate[] range(Request r) {
        LocalDate today = LocalDate.now();
        String type = r.str("queryType");
        if ("4".equals(type) && r.str("start") != null && r.str("end") != null) {
            LocalDate start = parseDay(r.str("start"));
            LocalDate end = parseDay(r.str("end"));
            if (start.isAfter(end)) {
                throw new StubServer.Fail("开始时间不能大于结束时间");
            }
            if (start.isBefore(today.minusMonths(6)) || end.isAfter(today)) {
                throw new StubServer.Fail("请选择最近六个月的记录");
            }
            return new LocalDate[]{start, end};
        }
        int days = "2".equals(type) ? 30 : "3".equals(type) ? 90 : 7;
        return new LocalDate[]{today.minusDays(days - 1), today};
    }

    private static List<JsonObject> inRange(List<JsonObject> orders, LocalDate[] range) {
        return orders.stream().filter(o -> !day(o).isBefore(range[0]) && !day(o).isAfter(range[1])).collect(Collectors.toList());
    }

    /** One FormInfo (date, money, num, quantity) per day of the range. */
    private static JsonArray chart(List<JsonObject> orders, LocalDate[] range, String field) {
        JsonArray out = new JsonArray();
        long days = ChronoUnit.DAYS.between(range[0], range[1]);
        for (long i = 0; i <= days; i++) {
            LocalDate d = range[0].plusDays(i);
            List<JsonObject> that = orders.stream().filter(o -> day(o).equals(d)).collect(Collectors.toList());
            JsonObject f = new JsonObject();
            f.addProperty("date", d.format(DAY));
            f.addProperty("money", sum(that, field));
            f.addProperty("num", String.valueOf(that.size()));
            f.addProperty("quantity", String.valueOf(that.size()));
            out.add(f);
        }
        return out;
    }

    /** ServiceHomeBusinessInfo: receipts (paid orders), settled service fees, order amounts and their settled part. */
    private static Object businessCharts(List<JsonObject> all, Request r) {
        LocalDate[] range = range(r);
        List<JsonObject> orders = inRange(all, range);
        List<JsonObject> settledOrders = orders.stream().filter(ServiceApi::settled).collect(Collectors.toList());
        JsonObject info = new JsonObject();
        info.addProperty("recAmount", sum(orders, "paymentAmount"));
        info.addProperty("recSettleAmount", sum(settledOrders, "serviceSettleAmount"));
        info.addProperty("orderAmount", sum(orders, "paymentAmount"));
        info.addProperty("orderSettleAmount", sum(settledOrders, "paymentAmount"));
        info.add("recAmountChart", chart(orders, range, "paymentAmount"));
        info.add("recSettleChart", chart(settledOrders, range, "serviceSettleAmount"));
        info.add("orderAmountChart", chart(orders, range, "paymentAmount"));
        info.add("orderSettleChart", chart(settledOrders, range, "paymentAmount"));
        return info;
    }

    /** ServiceNetHomeInfo of a net or product manager: income (service fees) and orders. */
    private static Object managerHome(List<JsonObject> orders) {
        JsonObject home = new JsonObject();
        home.addProperty("totalAmount", sum(orders, "serviceSettleAmount"));
        home.addProperty("settledAmount", sum(orders.stream().filter(ServiceApi::settled).collect(Collectors.toList()), "serviceSettleAmount"));
        home.addProperty("orderAmount", sum(orders, "paymentAmount"));
        home.addProperty("orderNum", String.valueOf(orders.size()));
        return home;
    }

    private static Object managerChart(List<JsonObject> all, Request r) {
        LocalDate[] range = range(r);
        List<JsonObject> orders = inRange(all, range);
        JsonObject info = new JsonObject();
        info.addProperty("price", sum(orders, "serviceSettleAmount"));
        info.add("chars", chart(orders, range, "serviceSettleAmount"));
        return info;
    }

    // ---- suppliers, customers, bills ----

    private static Object mySuppliers(Store store, Request r) {
        List<JsonObject> orders = orders(store, r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject sup : suppliers(store, r)) {
            String id = str(sup, "suppierFirmId");
            List<JsonObject> of = orders.stream().filter(o -> str(o, "suppierFirmId").equals(id)).collect(Collectors.toList());
            JsonObject row = sup.deepCopy();
            row.addProperty("orderAmount", sum(of, "paymentAmount"));
            row.addProperty("orderNum", String.valueOf(of.size()));
            row.addProperty("purNum", String.valueOf(store.where("servicePurchasers", p -> str(p, "suppierFirmId").equals(id)).size()));
            out.add(row);
        }
        return out;
    }

    /** Orders filtered by supplier name, purchaser name, order number and dates (startDate/endDate or startTime/endTime). */
    private static List<JsonObject> filter(List<JsonObject> orders, Request r) {
        Predicate<JsonObject> keep = o -> true;
        String sup = r.str("suppierFirmName");
        String supId = r.str("suppierFirmId");
        String pur = r.str("purchaserFirmName") != null ? r.str("purchaserFirmName") : r.str("firmName");
        String no = r.str("orderNo");
        String start = r.str("startDate") != null ? r.str("startDate") : r.str("startTime");
        String end = r.str("endDate") != null ? r.str("endDate") : r.str("endTime");
        if (sup != null) keep = keep.and(o -> str(o, "suppierFirmName").equals(sup));
        if (supId != null) keep = keep.and(o -> str(o, "suppierFirmId").equals(supId));
        if (pur != null) keep = keep.and(o -> str(o, "purchaserFirmName").contains(pur));
        if (no != null) keep = keep.and(o -> str(o, "orderNo").contains(no));
        if (start != null) keep = keep.and(o -> !day(o).isBefore(parseDay(start)));
        if (end != null) keep = keep.and(o -> !day(o).isAfter(parseDay(end)));
        return orders.stream().filter(keep).collect(Collectors.toList());
    }

    private static Object customers(Store store, Request r) {
        List<JsonObject> orders = filter(orders(store, r), r);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : orders) {
            JsonObject row = new JsonObject();
            row.addProperty("orderDate", str(o, "orderTime").substring(0, 10));
            row.addProperty("purchaserFirmName", str(o, "purchaserFirmName"));
            row.addProperty("purchaserAddress", str(o, "receiverAddr"));
            row.addProperty("suppierFirmName", str(o, "suppierFirmName"));
            row.addProperty("orderAmount", str(o, "paymentAmount"));
            rows.add(row);
        }
        JsonObject out = new JsonObject();
        out.addProperty("num", String.valueOf(orders.stream().map(o -> str(o, "purchaserFirmName")).distinct().count()));
        out.addProperty("orderAmount", sum(orders, "paymentAmount"));
        out.addProperty("settleAmount", sum(orders.stream().filter(ServiceApi::settled).collect(Collectors.toList()), "serviceSettleAmount"));
        out.add("page", Store.page(rows, r));
        return out;
    }

    private static Object bills(Store store, Request r) {
        String sid = serviceId(r);
        int billState = r.integer("billState", 0);
        int settleState = r.integer("settleState", 0);
        String billNo = r.str("billNo");
        String settleNo = r.str("settleNo");
        List<JsonObject> rows = store.where("serviceBills", b -> str(b, "serviceId").equals(sid)
                && (billState == 0 || str(b, "billState").equals(String.valueOf(billState)))
                && (settleState == 0 || str(b, "settleState").equals(String.valueOf(settleState)))
                && (billNo == null || str(b, "billNo").contains(billNo))
                && (settleNo == null || str(b, "settleNo").contains(settleNo)));
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject b : rows) {
            JsonObject row = b.deepCopy();
            row.addProperty("settleState", stateName(SETTLE_STATES, str(b, "settleState")));
            row.addProperty("billState", stateName(BILL_STATES, str(b, "billState")));
            shown.add(row);
        }
        JsonObject out = new JsonObject();
        out.addProperty("num", String.valueOf(rows.size()));
        out.addProperty("recAmount", sum(rows, "recAmount"));
        out.addProperty("settleAmount", sum(rows, "settleAmount"));
        out.add("page", Store.page(shown, r));
        return out;
    }

    private static String stateName(String[] names, String code) {
        for (int i = 0; i < names.length; i += 2) {
            if (names[i].equals(code)) {
                return names[i + 1];
            }
        }
        return code;
    }

    // ---- orders ----

    /** ServiceOrderItemInfo: completed orders (state 10) as the order statistics list, with their number and amount. */
    private static Object businessOrders(Store store, Request r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : filter(orders(store, r), r)) {
            if (!"10".equals(str(o, "orderState"))) continue;
            JsonObject row = new JsonObject();
            row.addProperty("orderNo", str(o, "orderNo"));
            row.addProperty("suppierFirmName", str(o, "suppierFirmName"));
            row.addProperty("purchaserFirmName", str(o, "purchaserFirmName"));
            row.addProperty("orderDate", str(o, "orderTime"));
            row.addProperty("orderAmount", str(o, "paymentAmount"));
            rows.add(row);
        }
        JsonObject out = new JsonObject();
        out.addProperty("num", String.valueOf(rows.size()));
        out.addProperty("orderAmount", sum(rows, "orderAmount"));
        out.add("page", Store.page(rows, r));
        return out;
    }

    /** ServiceOrderInfo: orderState 1 待发货, 2 待验收 (state "7"), 3 已完成 (state "10"); serviceState 1/2. */
    private static Object orderList(Store store, Request r) {
        String state = r.str("orderState");
        String serviceState = r.str("serviceState");
        String stateCode = state == null ? null : "1".equals(state) ? "1" : "2".equals(state) ? "7" : "10";
        List<JsonObject> rows = filter(orders(store, r), r).stream()
                .filter(o -> stateCode == null || str(o, "orderState").equals(stateCode))
                .filter(o -> serviceState == null || str(o, "serviceState").equals(serviceState))
                .collect(Collectors.toList());
        return Store.page(rows, r);
    }

    private static Object orderTotal(List<JsonObject> orders) {
        List<JsonObject> settledOrders = orders.stream().filter(ServiceApi::settled).collect(Collectors.toList());
        List<JsonObject> open = orders.stream().filter(o -> !settled(o)).collect(Collectors.toList());
        JsonObject out = new JsonObject();
        out.addProperty("orderAmount", sum(orders, "paymentAmount"));
        out.addProperty("serviceSettleAmount", sum(settledOrders, "serviceSettleAmount"));
        out.addProperty("serviceUnSettleAmount", sum(open, "serviceSettleAmount"));
        return out;
    }

    private static JsonObject order(Store store, Request r, String orderNo) {
        for (JsonObject o : orders(store, r)) {
            if (str(o, "orderNo").equals(orderNo)) {
                return o;
            }
        }
        throw new StubServer.Fail("订单不存在");
    }

    /** Accepting a delivered order (state 7) completes it on the given date. */
    private static Object checkOrder(Store store, Request r) {
        JsonObject o = order(store, r, r.need("orderNo", "订单编号不能为空"));
        String time = r.need("checkTime", "请选择验收时间");
        if (!"7".equals(str(o, "orderState"))) {
            throw new StubServer.Fail("该订单不是待验收状态");
        }
        o.addProperty("orderState", "10");
        o.addProperty("orderStateCN", "已完成");
        o.addProperty("checkTime", time);
        return new StubServer.Reply(null, "验收成功");
    }

    /** ServiceOrderSubmitDTO: a purchase order placed for a purchaser of one of the provider's suppliers. */
    private static Object addOrder(Store store, Request r) {
        String sup = r.need("suppierFirmId", "请选择供应商");
        String pur = r.need("purchaserFirmId", "请选择采购商");
        String orderTime = r.need("orderTime", "请选择下单时间");
        JsonElement goodsList = r.params.get("goodsList");
        if (goodsList == null || !goodsList.isJsonArray() || goodsList.getAsJsonArray().size() == 0) {
            throw new StubServer.Fail("请选择商品");
        }
        JsonObject supplier = null;
        for (JsonObject s : suppliers(store, r)) {
            if (str(s, "suppierFirmId").equals(sup)) supplier = s;
        }
        if (supplier == null) {
            throw new StubServer.Fail("不是您服务的供应商");
        }
        JsonObject purchaser = null;
        for (JsonObject p : store.table("servicePurchasers")) {
            if (str(p, "suppierFirmId").equals(sup) && str(p, "purchaserFirmId").equals(pur)) purchaser = p;
        }
        if (purchaser == null) {
            throw new StubServer.Fail("采购商不存在");
        }
        BigDecimal total = BigDecimal.ZERO;
        JsonArray goods = new JsonArray();
        for (JsonElement e : goodsList.getAsJsonArray()) {
            JsonObject g = e.getAsJsonObject();
            JsonObject item = store.get("serviceGoods", "batchId", str(g, "batchId"), "商品不存在");
            BigDecimal qty = money(g, "quantity");
            BigDecimal price = money(g, "price");
            if (qty.signum() <= 0) {
                throw new StubServer.Fail("请输入" + str(item, "goodsName") + "的数量");
            }
            // The form counts a line as its quantity × price. For a whole-piece goods (saleType 2,
            // priceType 2) it sends the quantity in units (件 × pkgPackingNum) with the price per 件,
            // so the line goes back to 件; a split-sale goods (saleType 3) sent as priceType 2 keeps
            // the quantity as typed.
            BigDecimal pieces = "2".equals(str(g, "priceType")) && "2".equals(str(item, "saleType"))
                    ? qty.divide(money(item, "pkgPackingNum"), 4, BigDecimal.ROUND_HALF_UP) : qty;
            BigDecimal line = pieces.multiply(price).setScale(2, BigDecimal.ROUND_HALF_UP);
            total = total.add(line);
            JsonObject good = new JsonObject();
            for (String k : new String[]{"certifiNum", "chargeUnit", "effectTime", "goodsImg", "goodsName", "manufactory", "packingSpec"}) {
                good.addProperty(k, str(item, k));
            }
            good.addProperty("batchNum", str(item, "batchId"));
            good.addProperty("orderGoodsId", store.newId());
            good.addProperty("orderPrice", price.toPlainString());
            good.addProperty("realPrice", price.toPlainString());
            good.addProperty("quantity", qty.stripTrailingZeros().toPlainString());
            good.addProperty("payableAmount", line.toPlainString());
            good.addProperty("priceType", str(g, "priceType"));
            good.addProperty("hasDelivery", "1");
            good.addProperty("logisticsId", "");
            JsonObject check = new JsonObject();
            for (String k : new String[]{"checkCount", "checkState", "checkTime", "differImg", "differReason", "handlingResult", "handlingResultCN", "isGoodsReceipt", "objectionCount", "refundAmount"}) {
                check.addProperty(k, "");
            }
            good.add("check", check);
            goods.add(good);
        }
        boolean ended = "1".equals(r.str("isEndOrder"));
        JsonObject o = new JsonObject();
        o.addProperty("serviceId", serviceId(r));
        o.addProperty("orderNo", "SO" + store.newId());
        o.addProperty("orderTime", orderTime);
        o.addProperty("suppierFirmId", sup);
        o.addProperty("suppierFirmName", str(supplier, "suppierFirmName"));
        o.addProperty("suppierFirmLogo", "");
        o.addProperty("suppierUserId", "");
        o.addProperty("purchaserFirmId", pur);
        o.addProperty("purchaserFirmName", str(purchaser, "purchaserFirmName"));
        o.addProperty("receiverAddr", str(purchaser, "purchaserAddress"));
        o.addProperty("orderState", ended ? "10" : "7");
        o.addProperty("orderStateCN", ended ? "已完成" : "待验收");
        o.addProperty("serviceState", 1);
        o.addProperty("paymentAmount", total.toPlainString());
        o.addProperty("goodsTotalAmount", total.toPlainString());
        o.addProperty("serviceSettleAmount", "0");
        o.addProperty("logisticsAmount", "0.00");
        o.addProperty("actDiscount", "0.00");
        o.addProperty("tradeType", r.str("tradeType") == null ? "1" : r.str("tradeType"));
        o.addProperty("evalState", "0");
        o.addProperty("leaveMsg", "");
        o.addProperty("payTime", r.str("payTime") == null ? "" : r.str("payTime"));
        JsonArray sendInfo = parseArray(r.str("sendInfo"));
        o.addProperty("lastDeliverTime", sendInfo.size() == 0 ? "" : str(sendInfo.get(sendInfo.size() - 1).getAsJsonObject(), "t"));
        o.add("payInfo", parseArray(r.str("payInfo")));
        JsonArray prove = new JsonArray();
        if (r.str("payProve") != null) {
            for (String p : r.str("payProve").split(",")) prove.add(p);
        }
        o.add("payProve", prove);
        o.add("deliverys", new JsonArray());
        o.add("objections", new JsonArray());
        o.add("goods", goods);
        store.table("serviceOrders").add(o);
        return new StubServer.Reply(null, "提交成功");
    }

    private static JsonArray parseArray(String json) {
        if (json == null) return new JsonArray();
        JsonElement e = JsonParser.parseString(json);
        return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }
}
