// Part of the backend stand-in (see StubServer): the app's configuration: agreement lists and
// texts, the service telephone, and the latest app version (seed/appconfig.json).
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;

public class AppConfigApi implements StubServer.Api {

    /** The agreement texts' paths, each answering with the agreements row whose api it is. */
    private static final String[] AGREEMENT_PATHS = {
            "/appconfig/agreement1", "/appconfig/agreement2", "/appconfig/agreement3", "/appconfig/agreement4"};

    @Override
    public void register(StubServer s) {
        Store store = s.store;
        s.onOpen("/appconfig/agreementbussioness", r -> agreements(store, "business"));
        s.onOpen("/appconfig/agreementservicer", r -> agreements(store, "servicer"));
        for (String path : AGREEMENT_PATHS) {
            s.onOpen(path, r -> {
                JsonObject row = store.get("agreements", "api", path, "协议不存在");
                JsonObject law = new JsonObject();
                law.addProperty("name", row.get("name").getAsString());
                law.addProperty("content", row.get("content").getAsString());
                return law;
            });
        }
        s.onOpen("/appconfig/telephone", r -> {
            if (store.table("appTelephone").isEmpty()) {
                throw new StubServer.Fail("暂无客服电话");
            }
            return store.table("appTelephone").get(0).get("phone").getAsString();
        });
        s.onOpen("/appconfig/version", r -> version(s, store, r));
    }

    /** The agreements (name and api) of one list, in seed order. */
    private static JsonArray agreements(Store store, String list) {
        JsonArray out = new JsonArray();
        for (JsonObject row : store.table("agreements")) {
            if (Arrays.asList(row.get("lists").getAsString().split(",")).contains(list)) {
                JsonObject info = new JsonObject();
                info.addProperty("name", row.get("name").getAsString());
                info.addProperty("api", row.get("api").getAsString());
                out.add(info);
            }
        }
        return out;
    }

    /**
     * Compares the installed versionNo with the latest of the app's appBusType/appType:
     * need2Update "1" when older, isForced "1" when older than the latest's forcedBelow.
     */
    private static Object version(StubServer s, Store store, Request r) {
        String busType = r.need("appBusType", "appBusType 不能为空");
        String appType = r.need("appType", "appType 不能为空");
        String installed = r.need("versionNo", "versionNo 不能为空");
        JsonObject latest = null;
        for (JsonObject row : store.where("appVersions", v -> busType.equals(v.get("appBusType").getAsString())
                && appType.equals(v.get("appType").getAsString()))) {
            if (latest == null || compare(row.get("versionNo").getAsString(), latest.get("versionNo").getAsString()) > 0) {
                latest = row;
            }
        }
        JsonObject info = new JsonObject();
        boolean older = latest != null && compare(installed, latest.get("versionNo").getAsString()) < 0;
        boolean forced = older && compare(installed, latest.get("forcedBelow").getAsString()) < 0;
        info.addProperty("need2Update", older ? "1" : "0");
        info.addProperty("isForced", forced ? "1" : "0");
        info.addProperty("versionNo", latest == null ? installed : latest.get("versionNo").getAsString());
        info.addProperty("uri", latest == null ? "" : s.url() + "/files/" + latest.get("apk").getAsString());
        return info;
    }

    /** Compares dotted version numbers part by part. */
    static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? number(x[i]) : 0;
            int q = i < y.length ? number(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int number(String part) {
        String digits = part.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
