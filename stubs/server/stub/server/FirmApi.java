// Part of the backend stand-in (see StubServer): the signed-in firm's enterprise information,
// shop and qualifications, and the evaluations it received (seed/firm.json).
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

public class FirmApi implements StubServer.Api {

    @Override
    public void register(StubServer s) {
        Store store = s.store;
        s.on("/firm/detail", r -> {
            JsonObject f = firm(store, r).deepCopy();
            for (String k : Arrays.asList("shop", "authedQc", "authingQc")) {
                f.remove(k);
            }
            return f;
        });
        s.on("/firm/shop/detail", r -> {
            JsonObject f = firm(store, r);
            JsonObject shop = f.getAsJsonObject("shop").deepCopy();
            shop.add("firmId", f.get("firmId"));
            return shop;
        });
        s.on("/firm/store/detail", r -> storeDetail(store, firm(store, r)));
        s.on("/firm/getAuthedQcInfo", r -> qcInfo(firm(store, r), "authedQc"));
        s.on("/firm/getAuthingQcInfo", r -> qcInfo(firm(store, r), "authingQc"));
        s.on("/firm/shop/edit", r -> {
            JsonObject shop = firm(store, r).getAsJsonObject("shop");
            shop.addProperty("shopName", r.need("shopName", "请输入店铺名称"));
            for (String k : Arrays.asList("logoImg", "notice", "deliveryExplain", "afterSaleExplain")) {
                if (r.params.has(k) && !r.params.get(k).isJsonNull()) {
                    shop.addProperty(k, r.params.get(k).getAsString());
                }
            }
            return null;
        });
        // Changed qualification photos wait for the platform's review: they join the pending list.
        s.on("/firm/subFirmQcInfo", r -> {
            JsonObject f = firm(store, r);
            JsonElement list = r.params.get("qcList");
            if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
                throw new StubServer.Fail("请上传资质照片");
            }
            JsonArray authing = f.getAsJsonArray("authingQc");
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject qc = e.getAsJsonObject();
                String name = qc.has("qcName") ? qc.get("qcName").getAsString() : "";
                if (!qc.has("qcPic") || qc.get("qcPic").isJsonNull() || qc.get("qcPic").getAsString().isEmpty()) {
                    throw new StubServer.Fail("请上传" + name + "照片");
                }
                JsonElement old = null;
                for (JsonElement a : authing) {
                    if (name.equals(a.getAsJsonObject().get("qcName").getAsString())) {
                        old = a;
                    }
                }
                if (old != null) {
                    authing.remove(old);
                }
                authing.add(qc.deepCopy());
            }
            f.addProperty("applyState", "0");
            return new JsonObject();
        });
        s.on("/account/home/sup/eval/goods", r -> evals(store, r, "goods"));
        s.on("/account/home/sup/eval/deliver", r -> evals(store, r, "deliver"));
        s.on("/account/home/sup/eval/service", r -> evals(store, r, "service"));
        s.on("/b2c/eval/seller/eval/goods", r -> evals(store, r, "goods"));
        s.on("/b2c/eval/seller/eval/deliver", r -> evals(store, r, "deliver"));
        s.on("/b2c/eval/seller/eval/service", r -> evals(store, r, "service"));
    }

    static JsonObject firm(Store store, Request r) {
        String firmId = r.me().has("firmId") ? r.me().get("firmId").getAsString() : "";
        return store.get("firms", "firmId", firmId, "企业信息不存在");
    }

    /**
     * FirmStoreDetailInfo: the shop's notice; storeQualDeliVO, the firm's supply range and
     * qualifications with the shop's delivery and after-sale texts; storeInfoVO, the shop's card
     * with its goods on sale, its evaluations and their mean service and delivery stars.
     */
    private static Object storeDetail(Store store, JsonObject f) {
        JsonObject shop = f.getAsJsonObject("shop");
        String firmId = f.get("firmId").getAsString();
        JsonObject qual = new JsonObject();
        qual.add("supplierScope", f.get("supplierScope"));
        qual.add("deliveryExplain", shop.get("deliveryExplain"));
        qual.add("afterSaleExplain", shop.get("afterSaleExplain"));
        qual.add("auditState", f.get("auditState"));
        qual.add("qual", f.getAsJsonArray("authedQc").deepCopy());
        List<JsonObject> evals = store.where("evaluations", e -> firmId.equals(e.get("firmId").getAsString()));
        JsonObject card = new JsonObject();
        card.add("firmId", f.get("firmId"));
        card.add("firmName", f.get("firmName"));
        card.add("firmCat", f.get("firmCat"));
        card.add("storeName", shop.get("shopName"));
        card.add("logoImg", shop.get("logoImg"));
        card.addProperty("goodsCount", store.where("goods", g -> firmId.equals(GoodsApi.str(g, "suppierFirmId"))
                && "3".equals(GoodsApi.str(g, "goodsState"))).size());
        card.addProperty("evalCount", evals.size());
        card.addProperty("storeServiceStar", meanStar(evals, "service"));
        card.addProperty("storeDeliveryStar", meanStar(evals, "deliver"));
        JsonObject info = new JsonObject();
        info.add("notice", shop.get("notice"));
        info.add("storeQualDeliVO", qual);
        info.add("storeInfoVO", card);
        return info;
    }

    /** The mean star of one kind of evaluation, to one decimal ("" when there is none). */
    private static String meanStar(List<JsonObject> evals, String kind) {
        int n = 0;
        int sum = 0;
        for (JsonObject e : evals) {
            if (kind.equals(e.get("kind").getAsString())) {
                n++;
                sum += e.get("star").getAsInt();
            }
        }
        return n == 0 ? "" : new BigDecimal(sum).divide(new BigDecimal(n), 1, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** AuthingQcInfo: the firm's fields with one of its qualification lists. */
    private static Object qcInfo(JsonObject f, String list) {
        JsonObject info = new JsonObject();
        for (String k : Arrays.asList("firmId", "firmName", "firmCat", "firmArea", "firmAreaId", "firmAddress", "firmContact", "applyState", "remark")) {
            info.add(k, f.get(k));
        }
        info.add("qcList", f.getAsJsonArray(list).deepCopy());
        return info;
    }

    /**
     * One kind of evaluation of the firm, filtered by star and by startDate/endDate, newest first,
     * paged, with the number of evaluations per star over the same dates.
     */
    private static Object evals(Store store, Request r, String kind) {
        String firmId = r.me().has("firmId") ? r.me().get("firmId").getAsString() : "";
        String star = r.str("star");
        LocalDate from = r.str("startDate") == null ? null : Orders.parse(r.str("startDate"));
        LocalDate to = r.str("endDate") == null ? null : Orders.parse(r.str("endDate"));
        if (from != null && to != null && from.isAfter(to)) {
            throw new StubServer.Fail("开始时间不能大于结束时间");
        }
        List<JsonObject> dated = store.where("evaluations", e -> firmId.equals(e.get("firmId").getAsString())
                && kind.equals(e.get("kind").getAsString())
                && (from == null || !Orders.day(e).isBefore(from)) && (to == null || !Orders.day(e).isAfter(to)));
        dated.sort((a, b) -> Integer.compare(a.get("daysAgo").getAsInt(), b.get("daysAgo").getAsInt()));
        int[] counts = new int[6];
        for (JsonObject e : dated) {
            counts[e.get("star").getAsInt()]++;
        }
        JsonObject stars = new JsonObject();
        for (int i = 1; i <= 5; i++) {
            stars.addProperty("star" + i + "Num", counts[i]);
        }
        List<JsonObject> rows = Orders.filter(dated, e -> star == null || star.equals(e.get("star").getAsString()));
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject e : rows) {
            JsonObject row = e.deepCopy();
            row.addProperty("evalTime", Orders.day(e).format(Orders.DAY));
            out.add(row);
        }
        JsonObject info = new JsonObject();
        info.add("supEvalStarVO", stars);
        info.add("pager", Store.page(out, r));
        return info;
    }
}
