// Part of the backend stand-in (see StubServer): the wholesaler's orders (seed/orders.json):
// overview, lists by state, detail, and every action on an order, each changing the order so
// later lists and details show it.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;

public class OrderApi implements StubServer.Api {
    /** Days a delayed delivery is put back by. */
    static final int DELAY_DAYS = 3;
    static final String[][] STATES = {
            {"1", "待审核"}, {"2", "待付款"}, {"4", "待配货"}, {"5", "待发货"}, {"6", "部分发货"},
            {"7", "待验收"}, {"8", "存在异议"}, {"9", "已取消"}, {"10", "已完成"}};

    @Override
    public void register(StubServer s) {
        Store store = s.store;
        s.on("/trade/order/manage/home", r -> home(Orders.mine(store, r, "wholesale")));
        s.on("/trade/order/manage/home/statis", r -> statis(r, Orders.mine(store, r, "wholesale")));
        s.on("/trade/order/manage", r -> list(r, Orders.mine(store, r, "wholesale")));
        s.on("/trade/order/manage/detail", r -> detail(order(store, r)));
        s.on("/common/logistics", r -> store.table("logisticsCompanies"));
        s.on("/trade/order/manage/audit", r -> audit(r, order(store, r)));
        s.on("/trade/order/manage/cancel", r -> {
            JsonObject o = order(store, r);
            need(o, "只能取消待审核的订单", "1");
            o.addProperty("cancelReason", r.need("cancelReason", "请输入取消原因"));
            setState(o, "9");
            return null;
        });
        s.on("/trade/order/manage/remove", r -> {
            JsonObject o = order(store, r);
            need(o, "只能删除已取消的订单", "9");
            store.table("orders").remove(o);
            return null;
        });
        s.on("/trade/order/manage/modifyprice", r -> modifyPrice(r, order(store, r)));
        s.on("/trade/order/manage/modifygoods", r -> modifyGoods(r, order(store, r)));
        s.on("/trade/order/manage/delivery", r -> deliver(store, r, order(store, r)));
        s.on("/trade/order/manage/delivery/delay", r -> {
            JsonObject o = order(store, r);
            need(o, "该订单不能延期发货", "5", "6");
            if (o.has("delayReason")) {
                throw new StubServer.Fail("该订单已延期发货");
            }
            o.addProperty("delayReason", r.need("reason", "请输入延期原因"));
            return null;
        });
        s.on("/trade/order/manage/delivery/delay/date", r -> String.valueOf(DELAY_DAYS));
        s.on("/trade/order/manage/objection/exchange", r -> objection(r, order(store, r), "换货"));
        s.on("/trade/order/manage/objection/return", r -> objection(r, order(store, r), "退货"));
        s.on("/trade/order/manage/delivery/detail", r -> deliveryDetail(r, order(store, r)));
    }

    /** The signed-in firm's order named by orderNo. */
    static JsonObject order(Store store, Request r) {
        String no = r.need("orderNo", "缺少订单编号");
        for (JsonObject o : Orders.mine(store, r, "wholesale")) {
            if (no.equals(o.get("orderNo").getAsString())) {
                return o;
            }
        }
        throw new StubServer.Fail("订单不存在");
    }

    static void need(JsonObject o, String msg, String... states) {
        if (!Orders.in(o, states)) {
            throw new StubServer.Fail(msg);
        }
    }

    static void setState(JsonObject o, String state) {
        o.addProperty("orderState", state);
    }

    static String stateCN(String state) {
        for (String[] s : STATES) {
            if (s[0].equals(state)) {
                return s[1];
            }
        }
        return "";
    }

    /** Counts and amounts per state group. */
    private static Object home(List<JsonObject> orders) {
        JsonObject info = new JsonObject();
        group(info, "all", orders);
        group(info, "audit", Orders.filter(orders, o -> Orders.in(o, "1")));
        group(info, "unPaid", Orders.filter(orders, o -> Orders.in(o, "2")));
        group(info, "unSend", Orders.filter(orders, o -> Orders.in(o, "4", "5", "6")));
        group(info, "unCheck", Orders.filter(orders, o -> Orders.in(o, "7")));
        group(info, "objection", Orders.filter(orders, o -> Orders.in(o, "8")));
        group(info, "success", Orders.filter(orders, o -> Orders.in(o, "10")));
        return info;
    }

    private static void group(JsonObject info, String name, List<JsonObject> orders) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject o : orders) {
            sum = sum.add(Orders.payment(o));
        }
        info.addProperty(name + "Count", String.valueOf(orders.size()));
        info.addProperty(name + "Money", Orders.money(sum));
    }

    /** Orders placed in the last 7 / 30 / 90 days (dateType 1 / 2 / 3), cancelled ones left out. */
    private static Object statis(Request r, List<JsonObject> orders) {
        int days = "3".equals(r.str("dateType")) ? 90 : "2".equals(r.str("dateType")) ? 30 : 7;
        LocalDate first = LocalDate.now().minusDays(days - 1);
        List<JsonObject> in = Orders.filter(orders, o -> !Orders.in(o, "9") && !Orders.day(o).isBefore(first));
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject o : in) {
            sum = sum.add(Orders.payment(o));
        }
        JsonObject info = new JsonObject();
        info.addProperty("count", String.valueOf(in.size()));
        info.addProperty("money", Orders.money(sum));
        return info;
    }

    /** searchState: 1 待审核, 2 待付款, 3 待发货, 4 待验收, 5 待评价, 6 存在异议, else all. */
    static boolean inTab(JsonObject o, String searchState) {
        switch (String.valueOf(searchState)) {
            case "1":
                return Orders.in(o, "1");
            case "2":
                return Orders.in(o, "2");
            case "3":
                return Orders.in(o, "4", "5", "6");
            case "4":
                return Orders.in(o, "7");
            case "5":
                return Orders.in(o, "10") && "0".equals(o.get("evalState").getAsString());
            case "6":
                return Orders.in(o, "8");
            default:
                return true;
        }
    }

    private static Object list(Request r, List<JsonObject> orders) {
        String state = r.str("searchState");
        String no = r.str("orderNo");
        String start = r.str("startTime");
        String end = r.str("endTime");
        LocalDate from = start == null ? null : Orders.parse(start);
        LocalDate to = end == null ? null : Orders.parse(end);
        List<JsonObject> rows = Orders.filter(orders, o -> inTab(o, state)
                && (no == null || o.get("orderNo").getAsString().contains(no.trim()))
                && (from == null || !Orders.day(o).isBefore(from))
                && (to == null || !Orders.day(o).isAfter(to)));
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject o : rows) {
            out.add(row(o));
        }
        return Store.page(out, r);
    }

    /** A list row (OrderInfo). */
    static JsonObject row(JsonObject o) {
        JsonObject row = new JsonObject();
        for (String k : Arrays.asList("orderNo", "orderState", "evalState", "purchaserFirmName", "purchaserUserId", "suppierFirmId", "suppierFirmName", "tradeType")) {
            row.add(k, o.get(k));
        }
        JsonArray goods = o.getAsJsonArray("goods");
        row.addProperty("orderStateCN", stateCN(o.get("orderState").getAsString()));
        row.addProperty("goods", goods.size() == 0 ? "" : goods.get(0).getAsJsonObject().get("goodsName").getAsString());
        row.addProperty("goodsCount", String.valueOf(goods.size()));
        row.addProperty("paymentAmount", Orders.money(Orders.payment(o)));
        row.addProperty("orderTime", Orders.time(o));
        return row;
    }

    /** ServiceOrderDetailsInfo. */
    static Object detail(JsonObject o) {
        JsonObject d = row(o);
        d.addProperty("goodsTotalAmount", Orders.money(Orders.goodsAmount(o)));
        d.addProperty("logisticsAmount", Orders.money(Orders.num(o, "logisticsAmount")));
        d.addProperty("actDiscount", Orders.money(Orders.num(o, "actDiscount")));
        d.addProperty("receiverAddr", o.get("receiverAddr").getAsString());
        d.addProperty("leaveMsg", o.get("leaveMsg").getAsString());
        d.addProperty("suppierUserId", "");
        d.addProperty("suppierFirmLogo", "");
        d.add("payProve", new JsonArray());
        boolean paid = o.getAsJsonArray("payInfo").size() > 0;
        d.addProperty("payTime", paid ? Orders.time(o) : "");
        LocalDate last = Orders.day(o).plusDays(7 + (o.has("delayReason") ? DELAY_DAYS : 0));
        d.addProperty("lastDeliverTime", last.format(Orders.DAY));
        JsonArray goods = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject().deepCopy();
            g.addProperty("payableAmount", Orders.money(Orders.num(g, "realPrice").multiply(Orders.num(g, "quantity"))));
            JsonObject check = new JsonObject();
            for (String k : Arrays.asList("checkCount", "checkState", "checkTime", "differImg", "differReason", "handlingResult", "handlingResultCN", "isGoodsReceipt", "objectionCount", "refundAmount")) {
                check.addProperty(k, "");
            }
            // A line's acceptance: 1 normal, 2/3 refund or return, 4 exchange (after-sale tabs).
            if (g.has("checkState")) {
                check.add("checkState", g.remove("checkState"));
            }
            g.add("check", check);
            goods.add(g);
        }
        d.add("goods", goods);
        JsonArray pays = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("payInfo")) {
            JsonObject p = new JsonObject();
            p.addProperty("t", Orders.time(o));
            p.addProperty("m", Orders.money(Orders.payment(o)));
            pays.add(p);
        }
        d.add("payInfo", pays);
        d.add("deliverys", o.getAsJsonArray("deliverys"));
        JsonArray objections = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("objections")) {
            JsonObject src = e.getAsJsonObject();
            JsonObject ob = new JsonObject();
            ob.add("objectionType", src.get("objectionType"));
            ob.add("objectionTypeCN", src.get("objectionTypeCN"));
            JsonArray obGoods = new JsonArray();
            for (JsonElement id : src.getAsJsonArray("goods")) {
                for (JsonElement g : goods) {
                    if (g.getAsJsonObject().get("orderGoodsId").getAsString().equals(id.getAsString())) {
                        obGoods.add(g);
                    }
                }
            }
            ob.add("goods", obGoods);
            ob.add("processes", src.getAsJsonArray("processes"));
            objections.add(ob);
        }
        d.add("objections", objections);
        return d;
    }

    /** auditResult 1 approves (→ 待付款), 2 rejects with a reason (→ 已取消). */
    private static Object audit(Request r, JsonObject o) {
        need(o, "该订单不是待审核状态", "1");
        String result = r.need("auditResult", "请选择审核结果");
        if ("1".equals(result)) {
            setState(o, "2");
        } else if ("2".equals(result)) {
            String reason = r.need("reason", "请输入驳回原因");
            if (reason.length() > 50) {
                throw new StubServer.Fail("驳回原因不能超过50字");
            }
            o.addProperty("cancelReason", reason);
            setState(o, "9");
        } else {
            throw new StubServer.Fail("审核结果无效");
        }
        return null;
    }

    /** The goods amount may be set within [1, goods total]; the freight at 0 or more. */
    private static Object modifyPrice(Request r, JsonObject o) {
        need(o, "只能修改待配货订单的金额", "4");
        BigDecimal amount = new BigDecimal(r.need("orderAmount", "请输入订单金额"));
        BigDecimal freight = new BigDecimal(r.need("logisticsAmount", "请输入物流费用"));
        BigDecimal total = Orders.goodsAmount(o);
        if (amount.compareTo(BigDecimal.ONE) < 0 || amount.compareTo(total) > 0) {
            throw new StubServer.Fail("订单金额须在1到" + Orders.money(total) + "之间");
        }
        if (freight.signum() < 0) {
            throw new StubServer.Fail("物流费用不能小于0");
        }
        o.addProperty("logisticsAmount", Orders.money(freight));
        o.addProperty("actDiscount", Orders.money(total.subtract(amount)));
        return null;
    }

    private static Object modifyGoods(Request r, JsonObject o) {
        need(o, "只能修改待配货订单的商品", "4");
        JsonObject line = line(o, r.need("orderGoodsId", "请选择商品"));
        BigDecimal price = new BigDecimal(r.need("price", "请输入商品价格"));
        int quantity = r.integer("quantity", 0);
        if (price.signum() <= 0 || quantity <= 0) {
            throw new StubServer.Fail("商品单价和购买数量需大于0");
        }
        line.addProperty("realPrice", Orders.money(price));
        line.addProperty("quantity", String.valueOf(quantity));
        o.addProperty("actDiscount", "0.00");
        return null;
    }

    static JsonObject line(JsonObject o, String orderGoodsId) {
        for (JsonElement g : o.getAsJsonArray("goods")) {
            if (g.getAsJsonObject().get("orderGoodsId").getAsString().equals(orderGoodsId)) {
                return g.getAsJsonObject();
            }
        }
        throw new StubServer.Fail("订单中没有该商品");
    }

    /**
     * Sends the listed lines by own staff (contact) or by a carrier (company and waybill). The
     * order is 部分发货 until every line is sent, then 待验收.
     */
    private static Object deliver(Store store, Request r, JsonObject o) {
        need(o, "该订单不是待发货状态", "4", "5", "6");
        String ids = r.need("orderGoodsId", "请选择发货商品");
        String own = r.str("isOwn") != null ? r.str("isOwn") : r.str("own");
        JsonObject delivery = new JsonObject();
        if ("1".equals(own) || (own == null && r.str("contact") != null)) {
            delivery.addProperty("isOwn", "1");
            delivery.addProperty("contact", r.need("contact", "请输入联系方式"));
            delivery.addProperty("logisticeName", "");
            delivery.addProperty("logisticsNo", "");
        } else {
            delivery.addProperty("isOwn", "0");
            delivery.addProperty("contact", "");
            delivery.addProperty("logisticeName", r.need("logisticeName", "请选择物流公司"));
            delivery.addProperty("logisticeCode", r.need("logisticeCode", "请选择物流公司"));
            delivery.addProperty("logisticsNo", r.need("logisticsNo", "请输入物流单号"));
        }
        String sendTime = r.str("sendTime") != null ? r.str("sendTime")
                : LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        String logisticsId = store.newId();
        delivery.addProperty("logisticsId", logisticsId);
        delivery.addProperty("sendNo", "FH" + logisticsId);
        delivery.addProperty("sendTime", sendTime);
        for (String id : ids.split(",")) {
            JsonObject line = line(o, id.trim());
            if ("1".equals(line.get("hasDelivery").getAsString())) {
                throw new StubServer.Fail(line.get("goodsName").getAsString() + " 已发货");
            }
            line.addProperty("hasDelivery", "1");
            line.addProperty("logisticsId", logisticsId);
        }
        o.getAsJsonArray("deliverys").add(delivery);
        boolean all = true;
        for (JsonElement g : o.getAsJsonArray("goods")) {
            all &= "1".equals(g.getAsJsonObject().get("hasDelivery").getAsString());
        }
        setState(o, all ? "7" : "6");
        return null;
    }

    /** handlingResult 1 agrees, 2 refuses (with a reason); either way the objection is closed. */
    private static Object objection(Request r, JsonObject o, String kind) {
        need(o, "该订单没有待处理的异议", "8");
        String result = r.need("handlingResult", "请选择处理结果");
        String reason = r.str("reason");
        if ("2".equals(result) && reason == null) {
            throw new StubServer.Fail("请输入拒绝原因");
        }
        JsonObject process = new JsonObject();
        process.addProperty("operator", "2");
        process.addProperty("operatorCN", "卖家");
        process.addProperty("operatorTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        process.addProperty("results", ("1".equals(result) ? "同意" : "拒绝") + kind + (reason == null ? "" : "：" + reason));
        for (JsonElement e : o.getAsJsonArray("objections")) {
            e.getAsJsonObject().getAsJsonArray("processes").add(process);
        }
        setState(o, "10");
        return null;
    }

    /** One shipment (DeliverInfo): its goods and, for a carrier, the tracking steps. */
    private static Object deliveryDetail(Request r, JsonObject o) {
        String id = r.need("logisticsId", "缺少发货编号");
        for (JsonElement e : o.getAsJsonArray("deliverys")) {
            JsonObject d = e.getAsJsonObject();
            if (!id.equals(d.get("logisticsId").getAsString())) {
                continue;
            }
            JsonObject info = d.deepCopy();
            JsonArray goods = new JsonArray();
            for (JsonElement g : ((JsonObject) detail(o)).getAsJsonArray("goods")) {
                if (id.equals(g.getAsJsonObject().get("logisticsId").getAsString())) {
                    goods.add(g);
                }
            }
            info.add("goods", goods);
            JsonArray steps = new JsonArray();
            if ("0".equals(d.get("isOwn").getAsString())) {
                JsonObject step = new JsonObject();
                step.addProperty("areaCode", "");
                step.addProperty("areaName", "");
                step.addProperty("time", d.get("sendTime").getAsString());
                step.addProperty("context", d.get("logisticeName").getAsString() + " 已揽收，单号 " + d.get("logisticsNo").getAsString());
                step.addProperty("status", "揽收");
                steps.add(step);
            }
            info.add("logistics", steps);
            return info;
        }
        throw new StubServer.Fail("发货记录不存在");
    }
}
