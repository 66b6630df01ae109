// Part of the backend stand-in (see StubServer): the trade reports, computed from the seeded
// wholesale orders (seed/orders.json) and retail orders (seed/retail_orders.json): store-wide
// sales by period and city, completed/invalid orders, purchasing customers by type, one goods
// item's sales.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

public class ReportApi implements StubServer.Api {
    /** Wholesale customer types (custType of an order). */
    static final String[][] CUST_TYPES = {{"1", "零售药店"}, {"2", "诊所"}};

    @Override
    public void register(StubServer s) {
        Store store = s.store;
        s.on("/trade/report", r -> wholesaleReport(r, Orders.mine(store, r, "wholesale")));
        s.on("/b2c/trade/report/orderAllSales", r -> retailReport(r, Orders.mine(store, r, "retail")));
        s.on("/trade/report/order", r -> finished(r, Orders.mine(store, r, "wholesale"), false));
        s.on("/b2c/trade/report/orderFinish", r -> finished(r, Orders.mine(store, r, "retail"), true));
        s.on("/trade/report/cust/type", r -> {
            JsonArray types = new JsonArray();
            for (String[] t : CUST_TYPES) {
                JsonObject c = new JsonObject();
                c.addProperty("key", t[0]);
                c.addProperty("value", t[1]);
                c.addProperty("check", false);
                types.add(c);
            }
            return types;
        });
        s.on("/trade/report/cust", r -> customers(r, Orders.mine(store, r, "wholesale")));
        s.on("/trade/report/goods/chars", r -> goods(r, Orders.mine(store, r, "wholesale"), false));
        s.on("/b2c/trade/report/goods/chars", r -> goods(r, Orders.mine(store, r, "retail"), true));
    }

    /** Orders of the period (and city, when areaId is given), cancelled ones left out. */
    private static List<JsonObject> period(Request r, List<JsonObject> orders, LocalDate[] range, boolean retail) {
        String area = r.str("areaId");
        return Orders.filter(orders, o -> Orders.within(o, range)
                && !(retail ? Orders.in(o, "7", "8") : Orders.in(o, "9"))
                && (area == null || (o.has("areaId") && area.equals(o.get("areaId").getAsString()))));
    }

    private static BigDecimal sum(List<JsonObject> orders, Function<JsonObject, BigDecimal> value) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject o : orders) {
            sum = sum.add(value.apply(o));
        }
        return sum;
    }

    private static Set<String> buyers(List<JsonObject> orders, String key) {
        Set<String> set = new HashSet<>();
        for (JsonObject o : orders) {
            set.add(o.has(key) ? o.get(key).getAsString() : o.get("orderNo").getAsString());
        }
        return set;
    }

    /** Distinct buyers per day. */
    private static JsonArray buyerSeries(List<JsonObject> orders, LocalDate[] range, String key) {
        JsonArray out = new JsonArray();
        for (LocalDate d = range[0]; !d.isAfter(range[1]); d = d.plusDays(1)) {
            final LocalDate day = d;
            JsonObject p = new JsonObject();
            p.addProperty("date", d.format(Orders.DAY));
            p.addProperty("quantity", String.valueOf(buyers(Orders.filter(orders, o -> Orders.day(o).equals(day)), key).size()));
            out.add(p);
        }
        return out;
    }

    /** TradeChartInfo. Coupons are not part of the seeded orders: their figures are 0. */
    private static Object wholesaleReport(Request r, List<JsonObject> orders) {
        LocalDate[] range = Orders.range(r);
        List<JsonObject> in = period(r, orders, range, false);
        List<JsonObject> done = Orders.filter(in, o -> Orders.in(o, "10"));
        JsonObject info = new JsonObject();
        info.addProperty("orderMoney", Orders.money(sum(in, Orders::payment)));
        info.addProperty("orderNum", String.valueOf(in.size()));
        info.addProperty("purNum", String.valueOf(buyers(in, "purchaserUserId").size()));
        info.addProperty("succeeMoney", Orders.money(sum(done, Orders::payment)));
        info.addProperty("couponsMoney", "0.00");
        info.addProperty("couponsNum", "0");
        info.add("orderMoneyChart", Orders.series(in, range, "money", Orders::payment));
        info.add("orderNumChart", Orders.series(in, range, "quantity", o -> BigDecimal.ONE));
        info.add("purNumChart", buyerSeries(in, range, "purchaserUserId"));
        info.add("succeeMoneyChart", Orders.series(done, range, "money", Orders::payment));
        info.add("couponsMoneyChart", Orders.series(new ArrayList<>(), range, "money", o -> BigDecimal.ZERO));
        info.add("couponsNumChart", Orders.series(new ArrayList<>(), range, "quantity", o -> BigDecimal.ZERO));
        return info;
    }

    /** RetailTradeChartInfo: completed are state 6, invalid 7 and 8. */
    private static Object retailReport(Request r, List<JsonObject> orders) {
        LocalDate[] range = Orders.range(r);
        List<JsonObject> in = period(r, orders, range, true);
        List<JsonObject> done = Orders.filter(in, o -> Orders.in(o, "6"));
        List<JsonObject> invalid = Orders.filter(orders, o -> Orders.within(o, range) && Orders.in(o, "7", "8"));
        JsonObject info = new JsonObject();
        info.addProperty("salesMoney", Orders.money(sum(in, Orders::retailPayment)));
        info.addProperty("orderNum", String.valueOf(in.size()));
        info.addProperty("buyerNum", String.valueOf(buyers(in, "receiverCellphone").size()));
        info.addProperty("succeeMoney", Orders.money(sum(done, Orders::retailPayment)));
        info.addProperty("invalidMoney", Orders.money(sum(invalid, Orders::retailPayment)));
        info.addProperty("coupMoney", "0.00");
        info.addProperty("coupNum", "0");
        info.add("salesMoneyChart", Orders.series(in, range, "money", Orders::retailPayment));
        info.add("orderNumChart", Orders.series(in, range, "quantity", o -> BigDecimal.ONE));
        info.add("buyerNumChart", buyerSeries(in, range, "receiverCellphone"));
        info.add("succeeMoneyChart", Orders.series(done, range, "money", Orders::retailPayment));
        info.add("invalidMoneyChart", Orders.series(invalid, range, "money", Orders::retailPayment));
        info.add("coupMoneyChart", Orders.series(new ArrayList<>(), range, "money", o -> BigDecimal.ZERO));
        info.add("coupNumChart", Orders.series(new ArrayList<>(), range, "quantity", o -> BigDecimal.ZERO));
        return info;
    }

    /** TradeOrderChartInfo: completed and invalid (cancelled/closed) orders, by customer types. */
    private static Object finished(Request r, List<JsonObject> orders, boolean retail) {
        LocalDate[] range = Orders.range(r);
        String types = r.str("custType");
        List<JsonObject> in = Orders.filter(orders, o -> Orders.within(o, range)
                && (types == null || !o.has("custType") || (("," + types + ",").contains("," + o.get("custType").getAsString() + ","))));
        Function<JsonObject, BigDecimal> pay = retail ? Orders::retailPayment : Orders::payment;
        List<JsonObject> done = Orders.filter(in, o -> retail ? Orders.in(o, "6") : Orders.in(o, "10"));
        List<JsonObject> invalid = Orders.filter(in, o -> retail ? Orders.in(o, "7", "8") : Orders.in(o, "9"));
        JsonObject info = new JsonObject();
        info.addProperty("succeeMoney", Orders.money(sum(done, pay)));
        info.addProperty("invalidMoney", Orders.money(sum(invalid, pay)));
        info.add("succeeMoneyChart", Orders.series(done, range, "money", pay));
        info.add("invalidMoneyChart", Orders.series(invalid, range, "money", pay));
        return info;
    }

    /** List<QuantityCharInfo>: per customer type, its buyers and their number per day. */
    private static Object customers(Request r, List<JsonObject> orders) {
        LocalDate[] range = Orders.range(r);
        String types = r.str("custType");
        List<JsonObject> in = period(r, orders, range, false);
        JsonArray out = new JsonArray();
        for (String[] t : CUST_TYPES) {
            if (types != null && !("," + types + ",").contains("," + t[0] + ",")) {
                continue;
            }
            List<JsonObject> mine = Orders.filter(in, o -> t[0].equals(o.get("custType").getAsString()));
            JsonObject c = new JsonObject();
            c.addProperty("custType", t[1]);
            c.addProperty("num", String.valueOf(buyers(mine, "purchaserUserId").size()));
            c.add("chars", buyerSeries(mine, range, "purchaserUserId"));
            out.add(c);
        }
        return out;
    }

    /**
     * GoodsFromBean: one goods item's sales (its lines at the ordered price), net sales (at the price
     * the line was settled at), orders and buyers per day.
     */
    private static Object goods(Request r, List<JsonObject> orders, boolean retail) {
        String goodsId = r.need("goodsId", "缺少商品编号");
        LocalDate[] range = Orders.range(r);
        List<JsonObject> in = Orders.filter(period(r, orders, range, retail), o -> line(o, goodsId) != null);
        Function<JsonObject, BigDecimal> qty = o -> Orders.num(line(o, goodsId), "quantity");
        Function<JsonObject, BigDecimal> sales = o -> Orders.num(line(o, goodsId), retail ? "sellPrice" : "orderPrice").multiply(qty.apply(o));
        Function<JsonObject, BigDecimal> amount = o -> Orders.num(line(o, goodsId), retail ? "sellPrice" : "realPrice").multiply(qty.apply(o));
        String buyer = retail ? "receiverCellphone" : "purchaserUserId";
        JsonObject info = new JsonObject();
        info.addProperty("totalSales", Orders.money(sum(in, sales)));
        info.add("sales", Orders.series(in, range, "money", sales));
        info.addProperty("totalNetSales", Orders.money(sum(in, amount)));
        info.add("netSales", Orders.series(in, range, "money", amount));
        info.addProperty("totalOrder", String.valueOf(in.size()));
        info.add("orders", Orders.series(in, range, "quantity", o -> BigDecimal.ONE));
        info.addProperty("totalPur", String.valueOf(buyers(in, buyer).size()));
        info.add("purs", buyerSeries(in, range, buyer));
        return info;
    }

    private static JsonObject line(JsonObject o, String goodsId) {
        for (JsonElement g : o.getAsJsonArray("goods")) {
            if (goodsId.equals(g.getAsJsonObject().get("goodsId").getAsString())) {
                return g.getAsJsonObject();
            }
        }
        return null;
    }
}
