// Part of the backend stand-in (see StubServer): reading the seeded orders (seed/orders.json).
// An order's date is "daysAgo" days before today, turned into a date when it is served, so the
// home figures and charts always have recent data.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Helpers that the order handlers share for reading seeded orders held as JSON objects in a Store.
 * mine picks the signed-in firm's rows from the orders or retailOrders table and sorts them newest
 * first by day, which is today minus daysAgo, so the dates move with the clock. Amounts come from
 * num, which turns a missing, null or empty field into zero, and are either summed over the goods
 * lines or taken from a stored total when one is present. range turns queryType into an inclusive
 * date pair, which within and series use; series gives every day of that pair a point, a zero one
 * on days with no order.
 */
final class Orders {
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    private Orders() {
    }

    /**
     * The signed-in firm's orders, newest first: "wholesale" ones from the orders table, "retail"
     * ones from retailOrders (seed/retail_orders.json, served by RetailOrderApi).
     */
    static List<JsonObject> mine(Store store, Request r, String channel) {
        String firmId = r.me().has("firmId") ? r.me().get("firmId").getAsString() : "";
        List<JsonObject> list = store.where("retail".equals(channel) ? "retailOrders" : "orders",
                o -> firmId.equals(o.get("firmId").getAsString()));
        list.sort((a, b) -> day(b).compareTo(day(a)));
        return list;
    }

    static LocalDate day(JsonObject o) {
        return LocalDate.now().minusDays(o.get("daysAgo").getAsInt());
    }

    static String time(JsonObject o) {
        return day(o).format(DAY) + " 09:" + String.format("%02d", Math.abs(o.get("orderNo").getAsString().hashCode()) % 60) + ":00";
    }

    static BigDecimal num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? BigDecimal.ZERO : new BigDecimal(e.getAsString());
    }

    /** Sum of the lines' realPrice × quantity. */
    static BigDecimal goodsAmount(JsonObject o) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement g : o.getAsJsonArray("goods")) {
            sum = sum.add(num(g.getAsJsonObject(), "realPrice").multiply(num(g.getAsJsonObject(), "quantity")));
        }
        return sum;
    }

    /** What the buyer pays: the goods, plus freight, less the discount (or the changed amount). */
    static BigDecimal payment(JsonObject o) {
        if (o.has("paymentAmount")) {
            return num(o, "paymentAmount");
        }
        return goodsAmount(o).add(num(o, "logisticsAmount")).subtract(num(o, "actDiscount"));
    }

    /** A retail order's payable amount, as RetailOrderApi computes it. */
    static BigDecimal retailPayment(JsonObject o) {
        if (o.has("payableAmount")) {
            return num(o, "payableAmount");
        }
        BigDecimal goods = BigDecimal.ZERO;
        for (JsonElement g : o.getAsJsonArray("goods")) {
            goods = goods.add(num(g.getAsJsonObject(), "sellPrice").multiply(num(g.getAsJsonObject(), "quantity")));
        }
        return goods.subtract(num(o, "goodsDiscount")).add(num(o, "logisticsAmount")).subtract(num(o, "logisticsDiscount"))
                .subtract(num(o, "deductibleAmount")).subtract(num(o, "actDiscount"));
    }

    static int goodsCount(JsonObject o) {
        int n = 0;
        for (JsonElement g : o.getAsJsonArray("goods")) {
            n += num(g.getAsJsonObject(), "quantity").intValue();
        }
        return n;
    }

    static String money(BigDecimal v) {
        return v.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** queryType 1: 7 days, 2: 30 days, 3: 90 days, 4: start..end; other: 7 days. [first, last] */
    static LocalDate[] range(Request r) {
        LocalDate today = LocalDate.now();
        switch (String.valueOf(r.str("queryType"))) {
            case "2":
                return new LocalDate[]{today.minusDays(29), today};
            case "3":
                return new LocalDate[]{today.minusDays(89), today};
            case "4": {
                LocalDate start = parse(r.need("start", "请选择开始时间"));
                LocalDate end = parse(r.need("end", "请选择结束时间"));
                if (start.isAfter(end)) {
                    throw new StubServer.Fail("开始时间不能大于结束时间");
                }
                return new LocalDate[]{start, end};
            }
            default:
                return new LocalDate[]{today.minusDays(6), today};
        }
    }

    /** "2025-3-5" or "2025-03-05". */
    static LocalDate parse(String s) {
        String[] p = s.trim().split("[- :]");
        return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
    }

    static boolean within(JsonObject o, LocalDate[] range) {
        LocalDate d = day(o);
        return !d.isBefore(range[0]) && !d.isAfter(range[1]);
    }

    /** One point per day of the range: {date, money} or {date, quantity}, summed by value. */
    static JsonArray series(List<JsonObject> orders, LocalDate[] range, String key, java.util.function.Function<JsonObject, BigDecimal> value) {
        Map<LocalDate, BigDecimal> sums = new LinkedHashMap<>();
        for (LocalDate d = range[0]; !d.isAfter(range[1]); d = d.plusDays(1)) {
            sums.put(d, BigDecimal.ZERO);
        }
        for (JsonObject o : orders) {
            LocalDate d = day(o);
            if (sums.containsKey(d)) {
                sums.put(d, sums.get(d).add(value.apply(o)));
            }
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<LocalDate, BigDecimal> e : sums.entrySet()) {
            JsonObject p = new JsonObject();
            p.addProperty("date", e.getKey().format(DAY));
            p.addProperty(key, "money".equals(key) ? money(e.getValue()) : e.getValue().stripTrailingZeros().toPlainString());
            out.add(p);
        }
        return out;
    }

    static List<JsonObject> filter(List<JsonObject> list, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) {
            if (test.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    static boolean in(JsonObject o, String... states) {
        String s = o.get("orderState").getAsString();
        for (String state : states) {
            if (state.equals(s)) {
                return true;
            }
        }
        return false;
    }
}
