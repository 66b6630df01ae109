// Part of the backend stand-in (see StubServer): a service provider's marketing-service activities
// (seed/manage.json: manageActions, the activity types with their options/modes/channels/upload
// tip, the purchaser and supplier firms and goods an activity can name, and manageOrderActions,
// the activities linked to an order). An activity belongs to the service provider (serviceId) who
// saved it; its list fields (actionOption, serviceMode, serviceChannel, goodsIds, actionImages) are
// kept as comma-separated text, as the app sends them.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

public class ManageApi implements StubServer.Api {
    private static final String BASE = "/service/market/action";
    /** The fields the add and update requests carry, stored as sent. */
    private static final String[] FIELDS = {"actionType", "serviceObjectType", "firmId", "firmName", "firmContact",
            "firmDepa", "serviceContact", "contactPost", "serviceDate", "actionPlace", "latitude", "longitude", "remark",
            "actionOption", "serviceMode", "serviceChannel", "serviceArea", "goodsIds", "actionImages"};

    @Override
    public void register(StubServer s) {
        Store store = s.store;
        s.on(BASE + "/actionTypes", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject t : store.table("manageActionTypes")) {
                list.add(pair(text(t, "key"), text(t, "value")));
            }
            return list;
        });
        s.on(BASE + "/actionTypes/options", r -> choices(store, r, "options"));
        s.on(BASE + "/actionTypes/mode", r -> choices(store, r, "modes"));
        s.on(BASE + "/actionTypes/channels", r -> choices(store, r, "channels"));
        s.on(BASE + "/actionTypes/filenote", r -> {
            JsonObject t = type(store, r.str("actionType"));
            return t == null || text(t, "tip").isEmpty() ? null : pair(text(t, "key"), text(t, "tip"));
        });
        s.on(BASE + "/service/pur", r -> {
            String name = r.str("purchaserFirmName");
            return Store.page(store.where("managePurchasers", p -> mine(p, r)
                    && (name == null || text(p, "purchaserFirmName").contains(name))), r);
        });
        s.on(BASE + "/service/sup", r -> store.where("manageSuppliers", p -> mine(p, r)));
        s.on(BASE + "/service/goods", r -> {
            // A supplier's own goods; for a purchaser (or no firm), the goods of every supplier.
            String firmId = store.find("manageSuppliers", "suppierFirmId", String.valueOf(r.str("firmId"))) == null
                    ? null : r.str("firmId");
            String name = r.str("goodsName");
            return Store.page(store.where("manageGoods", g -> (firmId == null || firmId.equals(text(g, "firmId")))
                    && (name == null || text(g, "goodsName").contains(name))), r);
        });
        s.on(BASE + "/item", r -> view(store, action(store, r, r.need("actionId", "缺少活动编号"))));
        s.on(BASE, r -> Store.page(rows(store, filter(store, r)), r));
        s.on(BASE + "/order/actions", r -> {
            String orderNo = r.need("orderNo", "缺少订单号");
            List<String> linked = linked(store, orderNo);
            return Store.page(rows(store, filter(store, r).stream()
                    .filter(a -> !linked.contains(text(a, "actionId"))).collect(Collectors.toList())), r);
        });
        s.on(BASE + "/order/action/add", r -> {
            String orderNo = r.need("orderNo", "缺少订单号");
            String ids = r.need("actionId", "请选择相关服务");
            List<String> linked = linked(store, orderNo);
            for (String id : ids.split(",")) {
                action(store, r, id.trim());
            }
            for (String id : ids.split(",")) {
                if (!linked.contains(id.trim())) {
                    JsonObject link = new JsonObject();
                    link.addProperty("orderNo", orderNo);
                    link.addProperty("actionId", id.trim());
                    store.table("manageOrderActions").add(link);
                }
            }
            return null;
        });
        s.on(BASE + "/order", r -> {
            List<String> linked = linked(store, r.need("orderNo", "缺少订单号"));
            return rows(store, store.where("manageActions", a -> linked.contains(text(a, "actionId"))));
        });
        s.on(BASE + "/remove", r -> {
            JsonObject a = action(store, r, r.need("actionId", "缺少活动编号"));
            store.table("manageActions").remove(a);
            store.table("manageOrderActions").removeIf(l -> text(l, "actionId").equals(text(a, "actionId")));
            return null;
        });
        s.on(BASE + "/add", r -> {
            check(store, r);
            JsonObject a = new JsonObject();
            a.addProperty("serviceId", text(r.me(), "serviceId"));
            a.addProperty("actionId", store.newId());
            a.addProperty("state", "1");
            save(a, r);
            store.table("manageActions").add(a);
            return new StubServer.Reply(null, "新增成功");
        });
        s.on(BASE + "/update", r -> {
            JsonObject a = action(store, r, r.need("actionId", "缺少活动编号"));
            check(store, r);
            save(a, r);
            return new StubServer.Reply(null, "修改成功");
        });
    }

    /** The rules an activity must keep: a known type, a subject, a client, and a date unless the subject is 其他. */
    private static void check(Store store, Request r) {
        if (type(store, r.need("actionType", "请选择服务项目")) == null) {
            throw new StubServer.Fail("服务项目不存在");
        }
        String object = r.need("serviceObjectType", "请选择企业类型");
        if (!"1".equals(object) && !"2".equals(object) && !"3".equals(object)) {
            throw new StubServer.Fail("请选择企业类型");
        }
        r.need("firmName", "请填写客户名称");
        if (!"3".equals(object)) {
            r.need("serviceDate", "请选择服务日期");
        }
    }

    private static void save(JsonObject a, Request r) {
        for (String f : FIELDS) {
            String v = r.str(f);
            a.addProperty(f, v == null ? "" : v);
        }
    }

    /** The signed-in provider's activities matching the list's fields. */
    private static List<JsonObject> filter(Store store, Request r) {
        String type = r.str("actionType");
        String object = r.str("serviceObjectType");
        String firm = r.str("firmName");
        String start = r.str("startDate");
        String end = r.str("endDate");
        return store.where("manageActions", a -> mine(a, r)
                && (type == null || type.equals(text(a, "actionType")))
                && (object == null || object.equals(text(a, "serviceObjectType")))
                && (firm == null || text(a, "firmName").contains(firm))
                && (start == null || prefix(text(a, "serviceDate"), start).compareTo(start.trim()) >= 0)
                && (end == null || prefix(text(a, "serviceDate"), end).compareTo(end.trim()) <= 0));
    }

    /** The date cut to the length of the bound it is compared with ("2025-06-03 10" vs "2025-06-03"). */
    private static String prefix(String date, String bound) {
        return date.substring(0, Math.min(date.length(), bound.trim().length()));
    }

    private static List<JsonObject> rows(Store store, List<JsonObject> actions) {
        List<JsonObject> sorted = new ArrayList<>(actions);
        sorted.sort(Comparator.comparing((JsonObject a) -> text(a, "serviceDate")).reversed());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : sorted) {
            rows.add(view(store, a));
        }
        return rows;
    }

    /** An activity as the list rows and the detail read it (names and lists resolved). */
    private static JsonObject view(Store store, JsonObject a) {
        JsonObject v = a.deepCopy();
        JsonObject t = type(store, text(a, "actionType"));
        v.addProperty("actionTypeName", t == null ? "" : text(t, "value"));
        String object = text(a, "serviceObjectType");
        v.addProperty("serviceObjectTypeName", "1".equals(object) ? "采购商" : "2".equals(object) ? "供应商" : "其他");
        v.addProperty("actionStartTime", text(a, "serviceDate"));
        v.addProperty("actionEndTime", "");
        v.add("images", split(text(a, "actionImages")));
        names(v, t, "actionOption", "options", "actionOptionNames");
        names(v, t, "serviceMode", "modes", "serviceModeName");
        names(v, t, "serviceChannel", "channels", "serviceChannelName");
        JsonObject area = store.find("areas", "areaId", text(a, "serviceArea"));
        v.addProperty("serviceAreaName", area == null ? "" : text(area, "areaName"));
        JsonArray goods = new JsonArray();
        for (JsonElement id : split(text(a, "goodsIds"))) {
            JsonObject g = store.find("manageGoods", "goodsId", id.getAsString());
            if (g != null) {
                goods.add(g);
            }
        }
        v.add("goods", goods);
        return v;
    }

    /** Replaces the comma text of field with its keys, and names them from the type's choices. */
    private static void names(JsonObject v, JsonObject type, String field, String choices, String namesField) {
        JsonArray keys = split(text(v, field));
        JsonArray names = new JsonArray();
        for (JsonElement k : keys) {
            if (type != null) {
                for (JsonElement c : type.getAsJsonArray(choices)) {
                    if (text(c.getAsJsonObject(), "key").equals(k.getAsString())) {
                        names.add(text(c.getAsJsonObject(), "value"));
                    }
                }
            }
        }
        v.add(field, keys);
        v.add(namesField, names);
    }

    private static JsonArray choices(Store store, Request r, String which) {
        JsonObject t = type(store, r.str("actionType"));
        return t == null ? new JsonArray() : t.getAsJsonArray(which).deepCopy();
    }

    private static JsonObject type(Store store, String key) {
        return key == null ? null : store.find("manageActionTypes", "key", key);
    }

    /** One of the signed-in provider's activities. */
    private static JsonObject action(Store store, Request r, String actionId) {
        JsonObject a = store.find("manageActions", "actionId", actionId);
        if (a == null || !mine(a, r)) {
            throw new StubServer.Fail("该服务不存在");
        }
        return a;
    }

    private static List<String> linked(Store store, String orderNo) {
        return store.where("manageOrderActions", l -> orderNo.equals(text(l, "orderNo"))).stream()
                .map(l -> text(l, "actionId")).collect(Collectors.toList());
    }

    private static boolean mine(JsonObject row, Request r) {
        return text(row, "serviceId").equals(text(r.me(), "serviceId"));
    }

    private static JsonArray split(String text) {
        JsonArray list = new JsonArray();
        for (String s : text.split(",")) {
            if (!s.trim().isEmpty()) {
                list.add(s.trim());
            }
        }
        return list;
    }

    private static JsonObject pair(String key, String value) {
        JsonObject p = new JsonObject();
        p.addProperty("key", key);
        p.addProperty("value", value);
        return p;
    }

    private static String text(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
