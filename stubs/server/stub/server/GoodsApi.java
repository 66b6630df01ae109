// Part of the backend stand-in (see StubServer): a wholesaler's goods, the goods base library,
// units and customer levels, goods batches, a product manager's firms and goods sales.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class GoodsApi implements StubServer.Api {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    @Override
    public void register(StubServer s) {
        Store store = s.store;
        s.on("/goods/list", r -> goodsList(store, r));
        s.on("/goods/baselib", r -> baseLib(store, r));
        s.on("/goods/baselib/detail", r -> {
            JsonObject lib = store.get("goodsBaseLib", "prodCode", r.need("goodsCode", "缺少商品编码"), "基准库中没有该商品").deepCopy();
            lib.add("levelList", levels(store));
            return lib;
        });
        s.on("/goods/unit", r -> store.table("goodsUnits"));
        s.on("/goods/level/list", r -> levels(store));
        s.on("/goods/batch/custlevel", r -> levels(store));
        s.on("/goods/addGoods", r -> addGoods(store, r));
        s.on("/goods/edit", r -> editGoods(store, r));
        s.on("/goods/detail", r -> detail(store, myGoods(store, r)));
        s.on("/goods/images", r -> detail(store, myGoods(store, r)));
        s.on("/goods/images/edit", r -> {
            JsonObject g = myGoods(store, r);
            if ("0".equals(str(g, "goodsImgState"))) {
                throw new StubServer.Fail("图片审核中，请勿重复提交");
            }
            if (r.str("goodsImg1") == null) {
                throw new StubServer.Fail("请上传商品图片");
            }
            for (int i = 1; i <= 5; i++) {
                g.addProperty("goodsImg" + i, r.str("goodsImg" + i));
            }
            g.addProperty("goodsImg", r.str("goodsImg1"));
            g.addProperty("goodsImgState", "0");
            return null;
        });
        s.on("/goods/offshelf", r -> setState(store, r, "3", "4", "只有上架中的商品可以下架"));
        s.on("/goods/onshelf", r -> setState(store, r, "4", "2", "只有已下架的商品可以上架"));
        s.on("/goods/delGoods", r -> {
            JsonObject g = myGoods(store, r);
            if ("3".equals(str(g, "goodsState"))) {
                throw new StubServer.Fail("上架中的商品不能删除，请先下架");
            }
            store.table("goods").remove(g);
            store.table("goodsBatches").removeIf(b -> str(g, "goodsId").equals(str(b, "goodsId")));
            return null;
        });
        s.on("/goods/showPrice", r -> showPrice(store, r, "2"));
        s.on("/goods/closePrice", r -> showPrice(store, r, "1"));
        s.on("/trade/report/goods/sales", r -> sales(store, r));
        s.on("/goods/batch/list", r -> batchList(store, r));
        s.on("/goods/batch/add", r -> {
            JsonObject g = myGoods(store, r);
            JsonObject b = new JsonObject();
            b.addProperty("batchId", store.newId());
            b.addProperty("goodsId", str(g, "goodsId"));
            b.addProperty("batchState", "1");
            b.addProperty("totalSale", "0");
            b.addProperty("adObjectType", "0");
            b.addProperty("onShelfTime", LocalDateTime.now().format(TIME));
            fillBatch(g, b, r);
            store.table("goodsBatches").add(b);
            return null;
        });
        s.on("/goods/batch/edit", r -> {
            JsonObject b = myBatch(store, r);
            JsonObject g = store.find("goods", "goodsId", str(b, "goodsId"));
            if (r.str("modifyTime") != null && !r.str("modifyTime").equals(str(b, "modifyTime"))) {
                throw new StubServer.Fail("批号信息已被修改，请刷新后再试");
            }
            fillBatch(g, b, r);
            return null;
        });
        s.on("/goods/batch/detail", r -> {
            JsonObject b = myBatch(store, r).deepCopy();
            b.add("levelPriceList", b.has("levelPriceListDTO") ? b.get("levelPriceListDTO") : new JsonArray());
            return b;
        });
        s.on("/goods/batch/onshelf", r -> batchState(store, r, "9", "1", "该批号已上架"));
        s.on("/goods/batch/offshelf", r -> batchState(store, r, "1", "9", "该批号已下架"));
        s.on("/goods/firm/list", r -> {
            String serviceId = str(r.me(), "serviceId");
            List<JsonObject> firms = store.where("goodsFirms", f -> str(f, "serviceId").equals(serviceId));
            return Store.page(firms, r);
        });
    }

    // ---- goods

    /** The firm whose goods the request acts on: a wholesaler's own, or one of a product manager's firms. */
    static String firmOf(Store store, Request r) {
        JsonObject me = r.me();
        if (me.has("firmId")) {
            return str(me, "firmId");
        }
        String firmId = r.str("suppierFirmId");
        if (firmId == null) {
            firmId = r.str("firmId");
        }
        String serviceId = str(me, "serviceId");
        for (JsonObject f : store.table("goodsFirms")) {
            if (str(f, "serviceId").equals(serviceId) && (firmId == null || str(f, "firmId").equals(firmId))) {
                return str(f, "firmId");
            }
        }
        throw new StubServer.Fail("没有可管理的企业");
    }

    /** The goods named by goodsId, if it belongs to the signed-in firm (or to a firm the manager serves). */
    static JsonObject myGoods(Store store, Request r) {
        JsonObject g = store.get("goods", "goodsId", r.need("goodsId", "缺少商品ID"), "商品不存在");
        JsonObject me = r.me();
        boolean mine = me.has("firmId") ? str(me, "firmId").equals(str(g, "suppierFirmId"))
                : !store.where("goodsFirms", f -> str(f, "serviceId").equals(str(me, "serviceId"))
                && str(f, "firmId").equals(str(g, "suppierFirmId"))).isEmpty();
        if (!mine) {
            throw new StubServer.Fail("商品不存在");
        }
        return g;
    }

    private static Object goodsList(Store store, Request r) {
        String firmId = firmOf(store, r);
        String ad = r.str("adObjectType");
        String state = r.str("goodsState");
        String name = r.str("goodsName");
        String start = r.str("startTime");
        String end = r.str("endTime");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : store.table("goods")) {
            if (!firmId.equals(str(g, "suppierFirmId"))
                    || ad != null && !ad.equals(str(g, "adObjectType"))
                    || state != null && !state.equals(str(g, "goodsState"))
                    || name != null && !str(g, "goodsName").contains(name)) {
                continue;
            }
            String created = createTime(g);
            if (start != null && created.compareTo(day(start)) < 0 || end != null && created.substring(0, 10).compareTo(day(end)) > 0) {
                continue;
            }
            rows.add(withCounts(store, g.deepCopy()));
        }
        Comparator<JsonObject> bySales = Comparator.comparingInt(g -> Integer.parseInt(str(g, "totalSale")));
        rows.sort("desc".equals(r.str("saleSort")) ? bySales.reversed() : bySales);
        return Store.page(rows, r);
    }

    /** Seeded goods carry their age in days (createdDaysAgo), so date filters stay meaningful on any day. */
    private static String createTime(JsonObject g) {
        if (!g.has("createTime")) {
            g.addProperty("createTime", LocalDateTime.now().minusDays(g.get("createdDaysAgo").getAsInt()).format(TIME));
        }
        return str(g, "createTime");
    }

    /** "2020-1-5" → "2020-01-05", so texts compare as dates. */
    private static String day(String d) {
        String[] p = d.trim().split("[- ]");
        return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2])).format(DAY);
    }

    private static JsonObject withCounts(Store store, JsonObject g) {
        int on = 0, off = 0, stock = 0;
        for (JsonObject b : batches(store, str(g, "goodsId"))) {
            if ("1".equals(str(b, "batchState"))) {
                on++;
                stock += Integer.parseInt(str(b, "stock"));
            } else {
                off++;
            }
        }
        g.addProperty("onShelfBatchCount", String.valueOf(on));
        g.addProperty("offShelfBatchCount", String.valueOf(off));
        g.addProperty("totalStock", stock);
        g.addProperty("batchTotalSale", str(g, "totalSale"));
        return g;
    }

    private static List<JsonObject> batches(Store store, String goodsId) {
        return store.where("goodsBatches", b -> goodsId.equals(str(b, "goodsId")));
    }

    private static Object detail(Store store, JsonObject g) {
        JsonObject d = withCounts(store, g.deepCopy());
        JsonArray list = new JsonArray();
        for (JsonObject b : batches(store, str(g, "goodsId"))) {
            list.add(b);
        }
        d.add("goodsB2bMedicalBatchVOList", list);
        return d;
    }

    private static Object baseLib(Store store, Request r) {
        String firmId = firmOf(store, r);
        String name = r.str("seachName");
        String cert = r.str("certifiNum");
        String maker = r.str("manufacturer");
        String catalog = r.str("productCatalog");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject lib : store.table("goodsBaseLib")) {
            if (name != null && !str(lib, "prodName").contains(name)
                    || cert != null && !str(lib, "certifiNum").contains(cert)
                    || maker != null && !str(lib, "manufacturer").contains(maker)
                    || catalog != null && !"0".equals(catalog) && !catalog.equals(str(lib, "productCatalog"))) {
                continue;
            }
            JsonObject row = lib.deepCopy();
            boolean published = !store.where("goods", g -> firmId.equals(str(g, "suppierFirmId"))
                    && str(lib, "prodCode").equals(str(g, "goodsCode"))).isEmpty();
            row.addProperty("isPublish", published ? "1" : "0");
            row.addProperty("goodsCode", str(lib, "prodCode"));
            rows.add(row);
        }
        return Store.page(rows, r);
    }

    private static JsonArray levels(Store store) {
        JsonArray a = new JsonArray();
        store.table("goodsLevels").forEach(a::add);
        return a;
    }

    /** The rules both the add and the edit check. */
    private static void checkForm(Request r) {
        if ("1".equals(r.str("saleCtrl")) && r.str("guidePrice") == null) {
            throw new StubServer.Fail("请输入控销指导价");
        }
        if (r.str("goodsImg1") == null) {
            throw new StubServer.Fail("请上传商品图片");
        }
    }

    private static Object addGoods(Store store, Request r) {
        String firmId = firmOf(store, r);
        String code = r.need("goodsCode", "请选择基准库商品");
        JsonObject lib = store.get("goodsBaseLib", "prodCode", code, "基准库中没有该商品");
        if (!store.where("goods", g -> firmId.equals(str(g, "suppierFirmId")) && code.equals(str(g, "goodsCode"))).isEmpty()) {
            throw new StubServer.Fail("该商品已发布");
        }
        checkForm(r);
        JsonObject batch = r.params.has("batchAddDTO") && r.params.get("batchAddDTO").isJsonObject()
                ? r.params.getAsJsonObject("batchAddDTO") : null;
        if (batch == null || str(batch, "batchNum").isEmpty()) {
            throw new StubServer.Fail("请输入批号");
        }
        JsonObject g = new JsonObject();
        String goodsId = store.newId();
        g.addProperty("goodsId", goodsId);
        g.addProperty("suppierFirmId", firmId);
        g.addProperty("goodsCode", code);
        g.addProperty("goodsName", str(lib, "prodName"));
        g.addProperty("catName", str(lib, "catName"));
        g.addProperty("catFullName", str(lib, "catFullName"));
        g.addProperty("goodsType", str(lib, "showType"));
        g.addProperty("showType", str(lib, "showType"));
        g.addProperty("productCatalog", str(lib, "productCatalog"));
        g.addProperty("goodsState", "2");
        g.addProperty("adObjectType", "0");
        g.addProperty("totalSale", "0");
        g.addProperty("isShowPrice", "1");
        g.addProperty("goodsImgState", "1");
        g.addProperty("createTime", LocalDateTime.now().format(TIME));
        copyForm(g, r);
        g.addProperty("chargeUnit", r.str("chargeUnit") != null ? r.str("chargeUnit") : str(lib, "chargeUnit"));
        g.addProperty("isCtrlSale", "1".equals(r.str("saleCtrl")) ? "2" : "1");
        store.table("goods").add(g);
        JsonObject b = new JsonObject();
        b.addProperty("batchId", store.newId());
        b.addProperty("goodsId", goodsId);
        b.addProperty("batchState", "1");
        b.addProperty("totalSale", "0");
        b.addProperty("adObjectType", "0");
        b.addProperty("onShelfTime", LocalDateTime.now().format(TIME));
        fillBatch(g, b, batch);
        store.table("goodsBatches").add(b);
        return null;
    }

    private static void copyForm(JsonObject g, Request r) {
        for (String k : new String[]{"sellType", "isWholeSell", "wholeMinBuyNum", "centerPackNum", "pkgPackingNum",
                "clType", "clMinBuy", "saleCtrl", "guidePrice", "certifiNum", "manufactory", "manufactoryAddr",
                "packingSpec", "goodsImg1", "goodsImg2", "goodsImg3", "goodsImg4", "goodsImg5", "isDraft"}) {
            if (r.params.has(k)) {
                g.addProperty(k, r.str(k));
            }
        }
        g.addProperty("saleType", r.str("sellType"));
        g.addProperty("goodsImg", r.str("goodsImg1"));
    }

    private static Object editGoods(Store store, Request r) {
        JsonObject g = myGoods(store, r);
        if ("3".equals(str(g, "goodsState"))) {
            throw new StubServer.Fail("上架中的商品不能编辑，请先下架");
        }
        if (r.str("editTime") != null && !r.str("editTime").equals(str(g, "editTime"))) {
            throw new StubServer.Fail("商品已被修改，请刷新后再试");
        }
        checkForm(r);
        copyForm(g, r);
        g.addProperty("isCtrlSale", "1".equals(r.str("saleCtrl")) ? "2" : "1");
        g.addProperty("editTime", LocalDateTime.now().format(TIME));
        g.addProperty("goodsState", "2");
        return null;
    }

    private static Object setState(Store store, Request r, String from, String to, String refusal) {
        JsonObject g = myGoods(store, r);
        if (!from.equals(str(g, "goodsState"))) {
            throw new StubServer.Fail(refusal);
        }
        g.addProperty("goodsState", to);
        if ("4".equals(to)) {
            // Taking goods off the shelf drops its batch numbers.
            store.table("goodsBatches").removeIf(b -> str(g, "goodsId").equals(str(b, "goodsId")));
        }
        return null;
    }

    private static Object showPrice(Store store, Request r, String value) {
        JsonObject g = myGoods(store, r);
        if (!"2".equals(str(g, "isCtrlSale"))) {
            throw new StubServer.Fail("非控销商品无需开启底价显示");
        }
        g.addProperty("isShowPrice", value);
        return null;
    }

    /** Sales of one goods item: today (1), the last month (2) or all (3). */
    private static Object sales(Store store, Request r) {
        JsonObject g = myGoods(store, r);
        int type = r.integer("queryType", 1);
        double money = 0;
        int num = 0;
        java.util.Set<String> buyers = new java.util.HashSet<>();
        for (JsonObject sale : store.where("goodsSales", x -> str(g, "goodsId").equals(str(x, "goodsId")))) {
            int daysAgo = sale.get("daysAgo").getAsInt();
            if (type == 1 && daysAgo > 0 || type == 2 && daysAgo > 30) {
                continue;
            }
            num += sale.get("num").getAsInt();
            money += sale.get("money").getAsDouble();
            buyers.add(str(sale, "buyerFirmId"));
        }
        JsonObject out = new JsonObject();
        out.addProperty("num", String.valueOf(num));
        out.addProperty("money", String.format("%.2f", money));
        out.addProperty("purCount", String.valueOf(buyers.size()));
        return out;
    }

    // ---- batches

    private static JsonObject myBatch(Store store, Request r) {
        JsonObject b = store.get("goodsBatches", "batchId", r.need("batchId", "缺少批次ID"), "批号不存在");
        JsonObject g = store.find("goods", "goodsId", str(b, "goodsId"));
        JsonObject me = r.me();
        if (g == null || me.has("firmId") && !str(me, "firmId").equals(str(g, "suppierFirmId"))) {
            throw new StubServer.Fail("批号不存在");
        }
        return b;
    }

    private static Object batchList(Store store, Request r) {
        JsonObject g = myGoods(store, r);
        String state = r.str("batchState");
        String num = r.str("batchNum");
        List<JsonObject> rows = store.where("goodsBatches", b -> str(g, "goodsId").equals(str(b, "goodsId"))
                && (state == null || state.equals(str(b, "batchState")))
                && (num == null || str(b, "batchNum").contains(num)));
        JsonObject out = withCounts(store, g.deepCopy());
        out.add("batchListPage", Store.page(rows, r));
        return out;
    }

    private static void fillBatch(JsonObject g, JsonObject b, Request r) {
        fillBatch(g, b, r.params);
    }

    /** Checks and copies a batch form (BatchAddDTO's fields) into the batch record. */
    private static void fillBatch(JsonObject g, JsonObject b, JsonObject f) {
        String num = str(f, "batchNum");
        if (num.isEmpty()) {
            throw new StubServer.Fail("请输入批号");
        }
        String stock = str(f, "stock");
        if (stock.isEmpty()) {
            throw new StubServer.Fail("请输入库存");
        }
        if (Double.parseDouble(stock) > 999999) {
            throw new StubServer.Fail("库存不能大于999999");
        }
        String whole = str(f, "wholeNotaxPrice");
        String zero = str(f, "zeroNotaxPrice");
        if (!whole.isEmpty() && !zero.isEmpty() && Double.parseDouble(whole) > Double.parseDouble(zero)) {
            throw new StubServer.Fail("整件价不能大于零散价");
        }
        b.addProperty("batchNum", num);
        b.addProperty("stock", String.valueOf((int) Double.parseDouble(stock)));
        b.addProperty("wholeNotaxPrice", whole);
        b.addProperty("zeroNotaxPrice", zero);
        b.addProperty("batchProduceTime", str(f, "batchProdTime"));
        b.addProperty("effectTime", str(f, "batchProdEndTime"));
        if (f.has("levelPriceListDTO") && f.get("levelPriceListDTO").isJsonArray()) {
            b.add("levelPriceListDTO", f.get("levelPriceListDTO"));
        }
        b.addProperty("modifyTime", LocalDateTime.now().format(TIME) + "." + System.nanoTime() % 1000);
        if (g != null) {
            b.addProperty("chargeUnit", str(g, "chargeUnit"));
        }
    }

    private static Object batchState(Store store, Request r, String from, String to, String refusal) {
        JsonObject b = myBatch(store, r);
        if (!from.equals(str(b, "batchState"))) {
            throw new StubServer.Fail(refusal);
        }
        b.addProperty("batchState", to);
        return null;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
