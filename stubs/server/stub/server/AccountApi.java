// Part of the backend stand-in (see StubServer): accounts, sign-in and -out, user info, uploads.
package stub.server;

import com.google.gson.JsonObject;

public class AccountApi implements StubServer.Api {

    /** The login reply's userType for a service provider, by its serviceType 1, 2 and 3. */
    private static final String[] SERVICE_TYPES = {"", "MARKETING_PROMOTE_SERVICER", "NETWORK_PROMOTE_SERVICER", "PRODUCT_PROMOTE_SERVICER"};

    @Override
    public void register(StubServer s) {
        Store store = s.store;
        s.onOpen("/account/login", r -> login(store, r, false));
        s.onOpen("/b2c/account/login", r -> login(store, r, true));
        s.on("/account/info", r -> userInfo(r.me()));
        s.on("/b2c/account/percen/per/detail", r -> userInfo(r.me()));
        s.on("/service/market/userInfo", r -> userInfo(r.me()));
        s.on("/service/net/userInfo", r -> userInfo(r.me()));
        s.on("/service/product/userInfo", r -> userInfo(r.me()));
        StubServer.Handler logout = r -> {
            store.logout(r.token());
            return null;
        };
        s.on("/account/logout", logout);
        s.on("/b2c/account/logout", logout);
        s.on("/common/upload", r -> {
            if (r.file == null) {
                throw new StubServer.Fail("请选择文件");
            }
            JsonObject info = new JsonObject();
            info.addProperty("uri", s.url() + "/files/" + store.keepFile(r.fileName, r.file));
            return info;
        });
    }

    /**
     * Retail accounts sign in at the /b2c path only; service providers send userType "3" and get
     * back their service type's name, by which the app picks its user-info endpoint.
     */
    private static Object login(Store store, Request r, boolean retail) {
        String name = r.need("loginName", "请输入账号");
        String pwd = r.need("loginPwd", "请输入密码");
        JsonObject account = store.find("accounts", "loginName", name);
        if (account == null || !account.get("loginPwd").getAsString().equals(pwd)) {
            throw new StubServer.Fail("账号或密码错误");
        }
        String role = account.get("role").getAsString();
        boolean service = "service".equals(role);
        if (retail != "retail".equals(role) || service != "3".equals(r.str("userType"))) {
            throw new StubServer.Fail("该账号不是所选身份的账号");
        }
        JsonObject token = new JsonObject();
        token.addProperty("userId", account.get("userId").getAsString());
        token.addProperty("token", store.login(account));
        token.addProperty("userType", service ? SERVICE_TYPES[account.get("serviceType").getAsInt()] : "2");
        return token;
    }

    private static Object userInfo(JsonObject account) {
        JsonObject info = account.deepCopy();
        info.remove("loginPwd");
        return info;
    }
}
