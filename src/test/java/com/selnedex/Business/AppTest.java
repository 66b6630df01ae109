package com.selnedex.Business;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selnedex.Business.base.MyApplication;
import com.selnedex.Business.entity.UserInfo;
import com.zds.base.util.Preference;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stub.server.StubServer;

/**
 * Runs the app under Robolectric against the stand-in server, started once per JVM and reset to its
 * seed before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StubServer server;

    @Before
    public void startServer() {
        server = StubServer.get();
        server.reset();
    }

    /**
     * Lets the test's requests still on their way finish, so none reaches the server after the next
     * test's reset, then runs what the test left posted (ButterKnife re-enables clicks for the next
     * test by a post).
     */
    @After
    public void settle() throws Exception {
        java.lang.reflect.Field field = com.selnedex.Business.http.ApiClient.class.getDeclaredField("client");
        field.setAccessible(true);
        OkHttpClient client = (OkHttpClient) field.get(null);
        for (long end = System.currentTimeMillis() + 5000; client.dispatcher().runningCallsCount() > 0 && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view and runs what the click posted (ButterKnife re-enables clicks by a post). */
    protected static void click(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads). */
    protected void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /**
     * Signs in as LoginActivity leaves things: the login's token and user id, the role picked
     * (selPos 0 wholesaler, 1 retailer, 2 service provider) and the user info.
     */
    protected UserInfo signIn(String loginName, int selPos) throws Exception {
        JSONObject login = new JSONObject();
        login.put("loginName", loginName);
        login.put("loginPwd", "123456");
        login.put("userType", selPos == 2 ? "3" : "2");
        JSONObject token = call(selPos == 1 ? "/b2c/account/login" : "/account/login", null, login.toJSONString());
        String infoPath = selPos == 0 ? "/account/info" : selPos == 1 ? "/b2c/account/percen/per/detail" : "/service/market/userInfo";
        UserInfo info = JSON.parseObject(JSON.toJSONString(call(infoPath, token.getString("token"), "{}")), UserInfo.class);
        info.setToken(token.getString("token"));
        info.setUserId(token.getString("userId"));
        Preference.saveStringPreferences(RuntimeEnvironment.getApplication(), "userId", info.getUserId());
        Preference.saveIntPreferences(RuntimeEnvironment.getApplication(), "selPos", selPos);
        MyApplication.getInstance().saveUserInfo(info);
        return info;
    }

    /** A direct call to the stand-in server; returns the reply's data, failing on an error reply. */
    protected JSONObject call(String path, String token, String json) throws Exception {
        Request.Builder request = new Request.Builder().url(server.url() + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json));
        if (token != null) {
            request.header("token", token);
        }
        String text = new OkHttpClient().newCall(request.build()).execute().body().string();
        JSONObject reply = JSON.parseObject(text);
        if (reply.getIntValue("code") != 200) {
            throw new AssertionError(path + ": " + text);
        }
        return reply.getJSONObject("data");
    }
}
