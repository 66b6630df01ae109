// Part of the backend stand-in (see StubServer): the retailer's goods (medical and non-medical),
// full-reduction promotions, group-buys and firm information (seed/retail_goods.json). Sales
// figures are summed from the retail orders of seed/retail_orders.json.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class RetailGoodsApi implements StubServer.Api {

    private static final String GOODS = "retailGoods";
    private static final String ACTS = "retailActs";
    private static final String GROUPS = "retailGroups";

    @Override
    public void register(StubServer s) {
        Store st = s.store;
        s.on("/b2c/goods/manage/medical/list", r -> goodsList(st, r, true));
        s.on("/b2c/goods/manage/nonmedical/list", r -> goodsList(st, r, false));
        s.on("/b2c/goods/manage/detail", r -> goodsDetail(st, r));
        s.on("/b2c/trade/report/goods/sales", r -> goodsSales(st, r));
        s.on("/b2c/goods/manage/onShelfMedical", r -> shelf(st, r, true, "5", "3", "只有已下架的商品可以上架"));
        s.on("/b2c/goods/manage/onShelfNonMedical", r -> shelf(st, r, false, "5", "3", "只有已下架的商品可以上架"));
        s.on("/b2c/goods/manage/offShelfMedical", r -> shelf(st, r, true, "3", "5", "只有上架中的商品可以下架"));
        s.on("/b2c/goods/manage/offShelfNonMedical", r -> shelf(st, r, false, "3", "5", "只有上架中的商品可以下架"));
        s.on("/b2c/goods/manage/deleteMedical", r -> deleteGoods(st, r, true));
        s.on("/b2c/goods/manage/deleteNonMedical", r -> deleteGoods(st, r, false));
        s.on("/b2c/goods/manage/editPrice", r -> editPrice(st, r));

        s.on("/b2c/activity/manage", r -> actList(st, r));
        s.on("/b2c/activity/manage/add", r -> saveAct(st, r, null));
        s.on("/b2c/activity/manage/editAct", r -> saveAct(st, r, act(st, r)));
        s.on("/b2c/activity/manage/detail", r -> actDetail(st, r));
        s.on("/b2c/activity/manage/close", r -> closeAct(st, r));
        s.on("/b2c/activity/manage/del", r -> deleteAct(st, r));
        s.on("/b2c/activity/manage/getMedicalGoodsList", r -> pickGoods(st, r, true));
        s.on("/b2c/activity/manage/getNonmedicalGoodsList", r -> pickGoods(st, r, false));

        s.on("/b2c/activity/group/manage", r -> groupList(st, r));
        s.on("/b2c/activity/group/manage/goodsList", r -> groupGoods(st, r));
        s.on("/b2c/activity/group/manage/add", r -> saveGroup(st, r, null));
        s.on("/b2c/activity/group/manage/edit", r -> saveGroup(st, r, group(st, r, r.need("actId", "缺少活动编号"))));
        s.on("/b2c/activity/group/manage/detail", r -> groupDetail(st, group(st, r, r.need("id", "缺少活动编号"))));
        s.on("/b2c/activity/group/manage/close", r -> closeGroup(st, r));
        s.on("/b2c/activity/group/manage/del", r -> deleteGroup(st, r));

        s.on("/b2c/firm/info", r -> firmInfo(st, r));
    }

    // ---- goods ----

    private static String firm(Request r) {
        return r.me().has("firmId") ? r.me().get("firmId").getAsString() : "";
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static List<JsonObject> myGoods(Store st, Request r, boolean medical) {
        String firm = firm(r);
        return st.where(GOODS, g -> firm.equals(s(g, "sellerFirmId")) && g.get("medical").getAsBoolean() == medical);
    }

    private static JsonObject goods(Store st, Request r, String goodsId) {
        JsonObject g = st.find(GOODS, "goodsId", goodsId);
        if (g == null || !firm(r).equals(s(g, "sellerFirmId"))) {
            throw new StubServer.Fail("商品不存在");
        }
        return g;
    }

    /** Quantity sold (retail orders neither cancelled nor closed, RetailOrderApi's table) of one goods item within the days. */
    private static BigDecimal[] sales(Store st, String goodsId, LocalDate from) {
        BigDecimal num = BigDecimal.ZERO;
        BigDecimal money = BigDecimal.ZERO;
        java.util.Set<String> buyers = new java.util.HashSet<>();
        for (JsonObject o : st.where("retailOrders", o -> !Orders.in(o, "7", "8"))) {
            if (from != null && Orders.day(o).isBefore(from)) {
                continue;
            }
            for (JsonElement e : o.getAsJsonArray("goods")) {
                JsonObject line = e.getAsJsonObject();
                if (goodsId.equals(s(line, "goodsId"))) {
                    num = num.add(Orders.num(line, "quantity"));
                    money = money.add(Orders.num(line, "sellPrice").multiply(Orders.num(line, "quantity")));
                    buyers.add(s(o, "receiverCellphone"));
                }
            }
        }
        return new BigDecimal[]{num, money, BigDecimal.valueOf(buyers.size())};
    }

    private static String day(JsonObject g) {
        return LocalDate.now().minusDays(g.get("onShelfDaysAgo").getAsInt()).format(Orders.DAY);
    }

    /** A goods record as the app's RetailGoodsItemInfo reads it. */
    private static JsonObject item(Store st, JsonObject g) {
        JsonObject o = g.deepCopy();
        o.addProperty("onShelfTime", day(g));
        o.addProperty("totalSales", sales(st, s(g, "goodsId"), null)[0].toPlainString());
        o.addProperty("goodsImg1", s(g, "goodsImg"));
        return o;
    }

    private static boolean inAct(Store st, String goodsId) {
        for (JsonObject a : st.table(ACTS)) {
            for (JsonElement id : a.getAsJsonArray("goodsIds")) {
                if (goodsId.equals(id.getAsString())) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Filters: goodsState, activityType (1 in a promotion, 2 in a group-buy), goodsName, publishTimeS/E; sorted by sales. */
    private static Object goodsList(Store st, Request r, boolean medical) {
        String state = r.str("goodsState");
        String type = r.str("activityType");
        String name = r.str("goodsName");
        LocalDate from = r.str("publishTimeS") == null ? null : Orders.parse(r.str("publishTimeS"));
        LocalDate to = r.str("publishTimeE") == null ? null : Orders.parse(r.str("publishTimeE"));
        List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonObject g : myGoods(st, r, medical)) {
            String id = s(g, "goodsId");
            LocalDate d = LocalDate.now().minusDays(g.get("onShelfDaysAgo").getAsInt());
            if ((state == null || state.equals(s(g, "goodsState")))
                    && (type == null || ("1".equals(type) && inAct(st, id)) || ("2".equals(type) && st.find(GROUPS, "goodsId", id) != null))
                    && (name == null || s(g, "goodsName").contains(name))
                    && (from == null || !d.isBefore(from)) && (to == null || !d.isAfter(to))) {
                rows.add(item(st, g));
            }
        }
        Comparator<JsonObject> bySales = Comparator.comparing(o -> new BigDecimal(s(o, "totalSales")));
        rows.sort("desc".equals(r.str("salesSort")) ? bySales.reversed() : bySales);
        return Store.page(rows, r);
    }

    private static Object goodsDetail(Store st, Request r) {
        return item(st, goods(st, r, r.need("goodsId", "缺少商品编号")));
    }

    /** queryType 1: today, 2: the last month, 3: all. */
    private static Object goodsSales(Store st, Request r) {
        String id = goods(st, r, r.need("goodsId", "缺少商品编号")).get("goodsId").getAsString();
        String type = String.valueOf(r.str("queryType"));
        LocalDate from = "1".equals(type) ? LocalDate.now() : "2".equals(type) ? LocalDate.now().minusMonths(1) : null;
        BigDecimal[] v = sales(st, id, from);
        JsonObject o = new JsonObject();
        o.addProperty("num", v[0].toPlainString());
        o.addProperty("money", Orders.money(v[1]));
        o.addProperty("purCount", v[2].toPlainString());
        return o;
    }

    private static JsonObject kindGoods(Store st, Request r, boolean medical) {
        JsonObject g = goods(st, r, r.need("goodsId", "缺少商品编号"));
        if (g.get("medical").getAsBoolean() != medical) {
            throw new StubServer.Fail("商品不存在");
        }
        return g;
    }

    private static Object shelf(Store st, Request r, boolean medical, String from, String to, String refusal) {
        JsonObject g = kindGoods(st, r, medical);
        if (!from.equals(s(g, "goodsState"))) {
            throw new StubServer.Fail(refusal);
        }
        g.addProperty("goodsState", to);
        if ("3".equals(to)) {
            g.addProperty("onShelfDaysAgo", 0);
        }
        return null;
    }

    /** Drafts, refused, off-shelf, banned and prohibited goods (1, 4–7) can be deleted. */
    private static Object deleteGoods(Store st, Request r, boolean medical) {
        JsonObject g = kindGoods(st, r, medical);
        if (!Arrays.asList("1", "4", "5", "6", "7").contains(s(g, "goodsState"))) {
            throw new StubServer.Fail("该状态的商品不能删除");
        }
        st.table(GOODS).remove(g);
        return null;
    }

    private static BigDecimal amount(Request r, String key, String msg) {
        try {
            BigDecimal v = new BigDecimal(r.need(key, msg));
            if (v.signum() <= 0) {
                throw new StubServer.Fail(msg);
            }
            return v;
        } catch (NumberFormatException e) {
            throw new StubServer.Fail(msg);
        }
    }

    /** Only goods on the shelf; the market price may not be below the shop price. */
    private static Object editPrice(Store st, Request r) {
        JsonObject g = goods(st, r, r.need("goodsId", "缺少商品编号"));
        if (!"3".equals(s(g, "goodsState"))) {
            throw new StubServer.Fail("只有上架中的商品可以修改价格");
        }
        BigDecimal sell = amount(r, "sellPrice", "请输入正确的商城价");
        BigDecimal market = amount(r, "marketPrice", "请输入正确的市场价");
        if (market.compareTo(sell) < 0) {
            throw new StubServer.Fail("市场价不能低于商城价");
        }
        int stock = r.integer("stock", -1);
        if (stock < 0) {
            throw new StubServer.Fail("请输入正确的库存");
        }
        g.addProperty("sellPrice", Orders.money(sell));
        g.addProperty("marketPrice", Orders.money(market));
        g.addProperty("stock", stock);
        g.addProperty("totalStock", stock);
        return null;
    }

    // ---- promotions ----

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmssSSS"));
    }

    private static JsonObject act(Store st, Request r) {
        JsonObject a = st.find(ACTS, "actId", r.need("actId", "缺少活动编号"));
        if (a == null || !firm(r).equals(s(a, "firmId"))) {
            throw new StubServer.Fail("活动不存在");
        }
        return a;
    }

    /** The caller's modifyTime must be the record's: another change in between is refused. */
    private static void sameVersion(JsonObject row, String modifyTime) {
        if (modifyTime != null && !modifyTime.equals(s(row, "modifyTime"))) {
            throw new StubServer.Fail("数据已被修改，请刷新后重试");
        }
    }

    private static Object actList(Store st, Request r) {
        String firm = firm(r);
        String state = r.str("actState");
        String title = r.str("actTitle");
        List<JsonObject> rows = st.where(ACTS, a -> firm.equals(s(a, "firmId"))
                && (state == null || state.equals(s(a, "actState")))
                && (title == null || s(a, "actTitle").contains(title)));
        rows.sort(Comparator.comparing((JsonObject a) -> s(a, "modifyTime")).reversed());
        return Store.page(rows, r);
    }

    private static LocalDate date(Request r, String key, String msg) {
        try {
            return Orders.parse(r.need(key, msg));
        } catch (RuntimeException e) {
            if (e instanceof StubServer.Fail) {
                throw e;
            }
            throw new StubServer.Fail(msg);
        }
    }

    /** Add (act null) or edit: state 11 submits for audit, 99 keeps a draft. */
    private static Object saveAct(Store st, Request r, JsonObject act) {
        if (act != null) {
            if (!Arrays.asList("11", "21", "91", "99").contains(s(act, "actState"))) {
                throw new StubServer.Fail("该状态的活动不能修改");
            }
            sameVersion(act, r.str("modifyTimeParam"));
        }
        String state = r.need("actState", "缺少活动状态");
        if (!"11".equals(state) && !"99".equals(state)) {
            throw new StubServer.Fail("活动状态不正确");
        }
        String title = r.need("actTitle", "请输入标题");
        LocalDate b = date(r, "actBtime", "请选择开始时间");
        LocalDate e = date(r, "actEtime", "请选择结束时间");
        if (b.isAfter(e)) {
            throw new StubServer.Fail("开始时间不能大于结束时间");
        }
        BigDecimal require = amount(r, "requireAmount", "请输入正确的满额");
        BigDecimal discount = amount(r, "discountAmount", "请输入正确的减额");
        if (discount.compareTo(require) >= 0) {
            throw new StubServer.Fail("减免金额须小于满额");
        }
        JsonArray ids = new JsonArray();
        JsonElement list = r.params.get("actGoodsDTO");
        if (list != null && list.isJsonArray()) {
            for (JsonElement g : list.getAsJsonArray()) {
                ids.add(goods(st, r, s(g.getAsJsonObject(), "goodsId")).get("goodsId").getAsString());
            }
        }
        if (ids.size() == 0) {
            throw new StubServer.Fail("请选择活动商品");
        }
        if (act == null) {
            act = new JsonObject();
            act.addProperty("actId", st.newId());
            act.addProperty("firmId", firm(r));
            st.table(ACTS).add(act);
        }
        act.addProperty("actTitle", title);
        act.addProperty("actImg", r.need("actImg", "请选择图片"));
        act.addProperty("actDesc", r.str("actDesc") == null ? "" : r.str("actDesc"));
        act.addProperty("actBtime", r.str("actBtime"));
        act.addProperty("actEtime", r.str("actEtime"));
        act.addProperty("requireAmount", r.str("requireAmount"));
        act.addProperty("discountAmount", r.str("discountAmount"));
        act.addProperty("actState", state);
        act.addProperty("modifyTime", now());
        act.add("goodsIds", ids);
        return null;
    }

    private static Object actDetail(Store st, Request r) {
        JsonObject a = act(st, r);
        JsonObject o = a.deepCopy();
        o.remove("goodsIds");
        JsonArray list = new JsonArray();
        for (JsonElement id : a.getAsJsonArray("goodsIds")) {
            JsonObject g = st.find(GOODS, "goodsId", id.getAsString());
            if (g != null) {
                list.add(item(st, g));
            }
        }
        o.add("list", list);
        return o;
    }

    /** Only a running promotion (31) ends, with a reason. */
    private static Object closeAct(Store st, Request r) {
        JsonObject a = act(st, r);
        if (!"31".equals(s(a, "actState"))) {
            throw new StubServer.Fail("只有进行中的活动可以结束");
        }
        sameVersion(a, r.str("modifyTimeParam"));
        a.addProperty("closedDesc", r.need("desc", "请输入您要结束活动的理由"));
        a.addProperty("actState", "41");
        a.addProperty("modifyTime", now());
        return null;
    }

    private static Object deleteAct(Store st, Request r) {
        JsonObject a = act(st, r);
        if (!Arrays.asList("21", "41", "91", "99").contains(s(a, "actState"))) {
            throw new StubServer.Fail("该状态的活动不能删除");
        }
        sameVersion(a, r.str("modifyTimeParam"));
        st.table(ACTS).remove(a);
        return null;
    }

    /** Goods on the shelf that a promotion can hold, by name. */
    private static Object pickGoods(Store st, Request r, boolean medical) {
        String name = r.str("searchName");
        List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonObject g : myGoods(st, r, medical)) {
            if ("3".equals(s(g, "goodsState")) && (name == null || s(g, "goodsName").contains(name))) {
                rows.add(item(st, g));
            }
        }
        return Store.page(rows, r);
    }

    // ---- group-buys ----

    private static JsonObject group(Store st, Request r, String id) {
        JsonObject a = st.find(GROUPS, "actId", id);
        if (a == null || !firm(r).equals(s(a, "firmId"))) {
            throw new StubServer.Fail("团购活动不存在");
        }
        return a;
    }

    /** A group-buy with its goods' fields, as RetailGroupBuyInfo and GroupDetailInfo read it. */
    private static JsonObject groupView(Store st, JsonObject a) {
        JsonObject o = a.deepCopy();
        JsonObject g = st.find(GOODS, "goodsId", s(a, "goodsId"));
        if (g != null) {
            for (String k : Arrays.asList("goodsName", "catName", "certifiNum", "chargeUnit", "effectMonths", "manufactory",
                    "marketPrice", "sellPrice", "packingSpec", "sellerFirmId", "totalStock")) {
                o.add(k, g.get(k));
            }
            o.addProperty("goodsImg1", s(g, "goodsImg"));
        }
        return o;
    }

    private static Object groupList(Store st, Request r) {
        String firm = firm(r);
        String state = r.str("actState");
        String name = r.str("goodsName");
        List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonObject a : st.where(GROUPS, a -> firm.equals(s(a, "firmId")) && (state == null || state.equals(s(a, "actState"))))) {
            JsonObject v = groupView(st, a);
            if (name == null || s(v, "goodsName").contains(name)) {
                rows.add(v);
            }
        }
        rows.sort(Comparator.comparing((JsonObject a) -> s(a, "modifyTime")).reversed());
        return Store.page(rows, r);
    }

    /** Goods on the shelf, medical and not, that a group-buy can be set up for. */
    private static Object groupGoods(Store st, Request r) {
        String firm = firm(r);
        String name = r.str("goodsName");
        List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonObject g : st.where(GOODS, g -> firm.equals(s(g, "sellerFirmId")) && "3".equals(s(g, "goodsState")))) {
            if (name == null || s(g, "goodsName").contains(name)) {
                JsonObject o = item(st, g);
                o.remove("goodsTagNameList");
                rows.add(o);
            }
        }
        return Store.page(rows, r);
    }

    /** Add (group null) or edit; the group price may not exceed the goods' shop price. */
    private static Object saveGroup(Store st, Request r, JsonObject group) {
        if (group != null) {
            if (!Arrays.asList("11", "21", "91", "99").contains(s(group, "actState"))) {
                throw new StubServer.Fail("该状态的团购不能修改");
            }
            sameVersion(group, r.str("modifyTime"));
        }
        String state = r.need("actState", "缺少活动状态");
        if (!"11".equals(state) && !"99".equals(state)) {
            throw new StubServer.Fail("活动状态不正确");
        }
        JsonObject g = goods(st, r, r.need("goodsId", "请选择团购商品"));
        if (group == null && !"3".equals(s(g, "goodsState"))) {
            throw new StubServer.Fail("只有上架中的商品可以发起团购");
        }
        String title = r.need("actTitle", "请填写团购标题");
        LocalDate b = date(r, "actBtime", "请选择起止时间");
        LocalDate e = date(r, "actEtime", "请选择起止时间");
        if (b.isAfter(e)) {
            throw new StubServer.Fail("开始时间不能大于结束时间");
        }
        BigDecimal price = amount(r, "actPrice", "请填写正确的团购价格");
        if (price.compareTo(new BigDecimal(s(g, "sellPrice"))) > 0) {
            throw new StubServer.Fail("团购价格不得大于商城价");
        }
        if (group == null) {
            group = new JsonObject();
            group.addProperty("actId", st.newId());
            group.addProperty("firmId", firm(r));
            group.addProperty("createTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            st.table(GROUPS).add(group);
        }
        group.addProperty("goodsId", s(g, "goodsId"));
        group.addProperty("actTitle", title);
        group.addProperty("actImg", r.need("actImg", "请选择团购图片"));
        group.addProperty("actPrice", Orders.money(price));
        group.addProperty("actDesc", r.str("actDesc") == null ? "" : r.str("actDesc"));
        group.addProperty("actBtime", r.str("actBtime"));
        group.addProperty("actEtime", r.str("actEtime"));
        group.addProperty("actState", state);
        group.addProperty("modifyTime", now());
        return null;
    }

    private static Object groupDetail(Store st, JsonObject group) {
        return groupView(st, group);
    }

    private static Object closeGroup(Store st, Request r) {
        JsonObject a = group(st, r, r.need("actId", "缺少活动编号"));
        if (!"31".equals(s(a, "actState"))) {
            throw new StubServer.Fail("只有进行中的团购可以结束");
        }
        sameVersion(a, r.str("modifyTime"));
        a.addProperty("actState", "41");
        a.addProperty("modifyTime", now());
        return null;
    }

    private static Object deleteGroup(Store st, Request r) {
        JsonObject a = group(st, r, r.need("actId", "缺少活动编号"));
        if (!Arrays.asList("21", "41", "91", "99").contains(s(a, "actState"))) {
            throw new StubServer.Fail("该状态的团购不能删除");
        }
        st.table(GROUPS).remove(a);
        return null;
    }

    // ---- firm ----

    /** firmId is what the app sends (the user's id): it names the account whose firm is shown. */
    private static Object firmInfo(Store st, Request r) {
        String id = r.need("firmId", "缺少企业编号");
        JsonObject account = st.find("accounts", "userId", id);
        String firmId = account != null && account.has("firmId") ? s(account, "firmId") : id;
        if (!firmId.equals(firm(r))) {
            throw new StubServer.Fail("无权查看该企业信息");
        }
        return st.get("retailFirms", "firmId", firmId, "企业不存在");
    }
}
