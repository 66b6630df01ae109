// Part of the backend stand-in (see StubServer): settings and account care (password, image and
// SMS codes, closing the account, binding a new phone), help documents, system messages, chat with
// a receiver, and reports.
package stub.server;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Registers handlers for password change, SMS code checks, rebinding a phone, closing the account,
 * help and system-message lists, chat between two users (under both the plain and /b2c prefixes)
 * and reports; the handlers read and change records in the shared Store, and a matching SMS code
 * is removed from smsCodes so it works once.
 */
public class SettingsApi implements StubServer.Api {

    @Override
    public void register(StubServer s) {
        Store store = s.store;
        s.on("/account/login/pwdreset", r -> {
            JsonObject me = r.me();
            String oldPwd = r.need("oldPwd", "请输入原密码");
            String newPwd = r.need("newPwd", "请输入新密码");
            if (!me.get("loginPwd").getAsString().equals(oldPwd)) {
                throw new StubServer.Fail("原密码错误");
            }
            me.addProperty("loginPwd", newPwd);
            return new StubServer.Reply(null, "密码修改成功");
        });
        s.onOpen("/account/register/check/sms", r -> {
            checkSms(store, r.need("cellphone", "请输入手机号"), r.need("validInfo", "请输入手机验证码"));
            return null;
        });
        s.on("/account/login/phone/bind", r -> {
            JsonObject me = r.me();
            String cellphone = r.need("cellphone", "请先验证原手机号");
            String newPhone = r.need("newPhone", "请输入新手机号");
            if (!cellphone.equals(str(me, "cellphone"))) {
                throw new StubServer.Fail("原手机号不正确");
            }
            JsonObject other = store.find("accounts", "cellphone", newPhone);
            if (other != null && other != me || store.find("accounts", "loginName", newPhone) != null) {
                throw new StubServer.Fail("该手机号已被绑定");
            }
            checkSms(store, newPhone, r.need("validInfo", "请输入手机验证码"));
            if (cellphone.equals(str(me, "loginName"))) {
                me.addProperty("loginName", newPhone);
            }
            me.addProperty("cellphone", newPhone);
            return new StubServer.Reply(null, "绑定成功");
        });
        s.on("/account/logoff", r -> {
            JsonObject me = r.me();
            String cellphone = r.need("cellphone", "请输入手机号");
            if (!cellphone.equals(str(me, "cellphone"))) {
                throw new StubServer.Fail("手机号与当前账号不符");
            }
            checkSms(store, cellphone, r.need("validInfo", "请输入手机验证码"));
            store.table("accounts").remove(me);
            store.logoutAll(me);
            return new StubServer.Reply(null, "账号已注销");
        });
        s.on("/info/help/service/list", r -> {
            List<JsonObject> rows = new ArrayList<>(store.table("helps"));
            rows.sort(Comparator.comparing((JsonObject h) -> str(h, "createTime")).reversed());
            return Store.page(rows, r);
        });
        s.on("/info/help/detail", r -> store.get("helps", "id", r.need("id", "缺少id"), "该帮助文档不存在"));
        s.on("/account/sysmsg", r -> {
            String me = str(r.me(), "userId");
            List<JsonObject> rows = store.where("sysmsgs", m -> !m.has("userId") || me.equals(str(m, "userId")));
            rows.sort(Comparator.comparing((JsonObject m) -> str(m, "msgTime")).reversed());
            return Store.page(rows, r);
        });
        for (String prefix : new String[]{"", "/b2c"}) {
            s.on(prefix + "/chat/list", r -> chatList(store, r));
            s.on(prefix + "/chat/sendmsg", r -> chatSend(store, r));
            s.on(prefix + "/chat/deleteMsg", r -> {
                String me = str(r.me(), "userId");
                String other = r.need("userId", "缺少userId");
                store.table("chatMsgs").removeIf(m -> between(m, me, other));
                return null;
            });
            s.on(prefix + "/chat/readMsg", r -> {
                String me = str(r.me(), "userId");
                String other = r.need("userId", "缺少userId");
                for (JsonObject m : store.where("chatMsgs", m -> me.equals(str(m, "recUserId")) && other.equals(str(m, "sendUserId")))) {
                    m.addProperty("readed", "1");
                }
                return null;
            });
        }
        s.on("/report", r -> {
            JsonObject report = new JsonObject();
            report.addProperty("id", store.newId());
            report.addProperty("userId", str(r.me(), "userId"));
            report.addProperty("phone", r.need("phone", "请输入手机号"));
            report.addProperty("content", r.need("content", "请输入内容"));
            report.addProperty("createTime", now());
            store.table("reports").add(report);
            return new StubServer.Reply(null, "提交成功");
        });
    }

    /** The SMS code last sent to the phone must match; it is used up by a match. */
    private static void checkSms(Store store, String phone, String code) {
        JsonObject sent = store.find("smsCodes", "phone", phone);
        if (sent == null || !sent.get("code").getAsString().equals(code.trim())) {
            throw new StubServer.Fail("手机验证码错误");
        }
        store.table("smsCodes").remove(sent);
    }

    /** A conversation page: page 1 is the newest messages, each page oldest first. */
    private static Object chatList(Store store, Request r) {
        String me = str(r.me(), "userId");
        String other = r.need("userId", "缺少userId");
        List<JsonObject> rows = store.where("chatMsgs", m -> between(m, me, other));
        rows.sort(Comparator.comparing((JsonObject m) -> str(m, "msgTime")).thenComparing(m -> Long.parseLong(str(m, "id"))).reversed());
        JsonObject page = Store.page(rows, r);
        List<Object> data = new ArrayList<>();
        page.getAsJsonArray("pageData").forEach(data::add);
        Collections.reverse(data);
        page.add("pageData", StubServer.GSON.toJsonTree(data));
        return page;
    }

    private static Object chatSend(Store store, Request r) {
        JsonObject me = r.me();
        String receiver = r.need("recUserId", "接收人不存在");
        String content = r.need("msgContent", "请输入消息内容");
        JsonObject other = null;
        for (JsonObject m : store.where("chatMsgs", m -> receiver.equals(str(m, "sendUserId")) || receiver.equals(str(m, "recUserId")))) {
            other = m;
        }
        JsonObject msg = new JsonObject();
        msg.addProperty("id", store.newId());
        msg.addProperty("msgContent", content);
        msg.addProperty("msgTime", now());
        msg.addProperty("msgType", r.need("msgType", "缺少msgType"));
        msg.addProperty("sendUserId", str(me, "userId"));
        msg.addProperty("sendFirmId", str(me, "firmId"));
        msg.addProperty("sendNickname", str(me, "userName"));
        msg.addProperty("recUserId", receiver);
        boolean otherSent = other != null && receiver.equals(str(other, "sendUserId"));
        msg.addProperty("recFirmId", other == null ? "" : str(other, otherSent ? "sendFirmId" : "recFirmId"));
        msg.addProperty("recNickname", other == null ? "" : str(other, otherSent ? "sendNickname" : "recNickname"));
        msg.addProperty("readed", "0");
        store.table("chatMsgs").add(msg);
        return msg;
    }

    private static boolean between(JsonObject m, String a, String b) {
        String send = str(m, "sendUserId");
        String rec = str(m, "recUserId");
        return a.equals(send) && b.equals(rec) || b.equals(send) && a.equals(rec);
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
