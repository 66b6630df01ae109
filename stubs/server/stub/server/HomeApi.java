// Part of the backend stand-in (see StubServer): the wholesaler's and retailer's home figures and
// charts, computed from the firm's seeded orders (seed/orders.json).
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class HomeApi implements StubServer.Api {

    @Override
    public void register(StubServer s) {
        Store store = s.store;
        s.on("/account/home/sup", r -> wholesaleHome(r, Orders.mine(store, r, "wholesale")));
        s.on("/account/home/sup/char", r -> wholesaleChart(r, Orders.mine(store, r, "wholesale")));
        s.on("/b2c/trade/report/orderSalesMain", r -> retailHome(r, Orders.mine(store, r, "retail")));
        s.on("/b2c/trade/report/orderSales", r -> retailChart(r, Orders.mine(store, r, "retail")));
    }

    /** Cancelled orders (wholesale 9) count in no amount. */
    private static Object wholesaleHome(Request r, List<JsonObject> orders) {
        List<JsonObject> valid = Orders.filter(orders, o -> !Orders.in(o, "9"));
        List<JsonObject> today = Orders.filter(valid, o -> Orders.day(o).equals(LocalDate.now()));
        JsonObject info = new JsonObject();
        info.addProperty("firmName", r.me().get("userName").getAsString());
        info.addProperty("allCount", String.valueOf(orders.size()));
        info.addProperty("allMoney", Orders.money(sum(valid)));
        info.addProperty("auditCount", String.valueOf(Orders.filter(orders, o -> Orders.in(o, "1")).size()));
        info.addProperty("unPaidCount", String.valueOf(Orders.filter(orders, o -> Orders.in(o, "2")).size()));
        info.addProperty("unSendCount", String.valueOf(Orders.filter(orders, o -> Orders.in(o, "4", "5", "6")).size()));
        info.addProperty("todayCount", String.valueOf(today.size()));
        info.addProperty("todayGoodsCount", String.valueOf(goods(today)));
        info.addProperty("todayMoney", Orders.money(sum(today)));
        return info;
    }

    private static Object wholesaleChart(Request r, List<JsonObject> orders) {
        List<JsonObject> valid = Orders.filter(orders, o -> !Orders.in(o, "9"));
        LocalDate[] range = Orders.range(r);
        JsonObject info = new JsonObject();
        info.add("orderMoney", Orders.series(valid, range, "money", Orders::payment));
        info.add("orderNum", Orders.series(valid, range, "quantity", o -> BigDecimal.ONE));
        return info;
    }

    /**
     * Retail states (RetailOrderApi): 1 unpaid, 2 and 3 waiting for the seller, 4/40/41 refunds,
     * 7 cancelled and 8 closed count in no amount; objectionFlag 2/3 marks an objection.
     */
    private static boolean retailValid(JsonObject o) {
        return !Orders.in(o, "7", "8");
    }

    private static Object retailHome(Request r, List<JsonObject> orders) {
        List<JsonObject> valid = Orders.filter(orders, HomeApi::retailValid);
        List<JsonObject> today = Orders.filter(valid, o -> Orders.day(o).equals(LocalDate.now()));
        Set<String> goods = new HashSet<>();
        for (JsonObject o : orders) {
            for (JsonElement g : o.getAsJsonArray("goods")) {
                goods.add(g.getAsJsonObject().get("goodsId").getAsString());
            }
        }
        JsonObject info = new JsonObject();
        info.addProperty("firmName", r.me().get("userName").getAsString());
        info.addProperty("allCount", String.valueOf(orders.size()));
        info.addProperty("allMoney", Orders.money(retailSum(valid)));
        info.addProperty("goodsNum", String.valueOf(goods.size()));
        info.addProperty("objectionCount", String.valueOf(Orders.filter(orders, o -> Orders.in(o, "4", "40", "41")
                || (o.has("objectionFlag") && ("2".equals(o.get("objectionFlag").getAsString()) || "3".equals(o.get("objectionFlag").getAsString())))).size()));
        info.addProperty("orderNum", String.valueOf(today.size()));
        info.addProperty("salesMoney", Orders.money(retailSum(today)));
        info.addProperty("unPaidCount", String.valueOf(Orders.filter(orders, o -> Orders.in(o, "1")).size()));
        info.addProperty("unSendCount", String.valueOf(Orders.filter(orders, o -> Orders.in(o, "2", "3")).size()));
        return info;
    }

    private static Object retailChart(Request r, List<JsonObject> orders) {
        LocalDate[] range = Orders.range(r);
        List<JsonObject> valid = Orders.filter(orders, o -> retailValid(o) && Orders.within(o, range));
        Set<String> buyers = new HashSet<>();
        JsonArray buyerChart = new JsonArray();
        for (LocalDate d = range[0]; !d.isAfter(range[1]); d = d.plusDays(1)) {
            Set<String> day = new HashSet<>();
            for (JsonObject o : valid) {
                if (Orders.day(o).equals(d)) {
                    day.add(buyer(o));
                    buyers.add(buyer(o));
                }
            }
            JsonObject p = new JsonObject();
            p.addProperty("date", d.format(Orders.DAY));
            p.addProperty("quantity", String.valueOf(day.size()));
            buyerChart.add(p);
        }
        JsonObject info = new JsonObject();
        info.addProperty("salesMoney", Orders.money(retailSum(valid)));
        info.addProperty("orderNum", String.valueOf(valid.size()));
        info.addProperty("buyerNum", String.valueOf(buyers.size()));
        info.add("salesMoneyChart", Orders.series(valid, range, "money", Orders::retailPayment));
        info.add("orderNumChart", Orders.series(valid, range, "quantity", o -> BigDecimal.ONE));
        info.add("buyerNumChart", buyerChart);
        return info;
    }

    private static String buyer(JsonObject o) {
        return o.has("receiverCellphone") ? o.get("receiverCellphone").getAsString() : o.get("orderNo").getAsString();
    }

    private static BigDecimal retailSum(List<JsonObject> orders) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject o : orders) {
            sum = sum.add(Orders.retailPayment(o));
        }
        return sum;
    }

    private static BigDecimal sum(List<JsonObject> orders) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject o : orders) {
            sum = sum.add(Orders.payment(o));
        }
        return sum;
    }

    private static int goods(List<JsonObject> orders) {
        int n = 0;
        for (JsonObject o : orders) {
            n += Orders.goodsCount(o);
        }
        return n;
    }
}
