/*
 * Drives ApiClient's request helpers against the test server and checks what reaches a
 * ResultListener: each request ends in onSuccess or onFailure, followed by onFinish. A Recorder
 * collects those callbacks as strings in arrival order. It also tracks whether onSuccess and
 * onFailure ran on the main looper. Each test fires requests, waits until the recorder holds the
 * expected entries, then reads the payloads back.
 */
package com.selnedex.Business.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.selnedex.Business.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class ApiClientTest extends AppTest {

    /** Records what reached the listener, and on which thread. */
    static class Recorder implements ResultListener {
        /**
         * Entries read "success " plus the JSON, "failure " plus the message, or "finish"; the
         * tests tell that a request has ended by its "finish" entry.
         */
        final List<String> calls = new ArrayList<>();
        /**
         * Starts true and is ANDed on every success or failure, so one callback off the main
         * looper leaves it false for good; onFinish is not checked.
         */
        boolean onMain = true;

        @Override
        public void onSuccess(String json, String msg) {
            onMain &= Looper.myLooper() == Looper.getMainLooper();
            calls.add("success " + json);
        }

        @Override
        public void onFailure(String msg) {
            onMain &= Looper.myLooper() == Looper.getMainLooper();
            calls.add("failure " + msg);
        }

        @Override
        public void onFinish() {
            calls.add("finish");
        }
    }

    @Test
    public void successDeliversTheDataOnTheMainThreadWithTheStoredToken() throws Exception {
        signIn("13800000001", 0);
        Recorder recorder = new Recorder();
        ApiClient.requestJsonNetHandle(RuntimeEnvironment.getApplication(), AppConfig.getUserInfo, null, "", recorder);
        waitFor(() -> recorder.calls.contains("finish"));
        // Exactly two entries means success then finish, with no failure between them.
        assertEquals(2, recorder.calls.size());
        // substring(8) drops the 8-character "success " prefix, leaving only the JSON for fastjson
        // to parse.
        assertEquals("华康医药批发", JSON.parseObject(recorder.calls.get(0).substring(8)).getString("userName"));
        assertTrue(recorder.onMain);
    }

    @Test
    public void serverErrorsReachOnFailureWithTheirMessageThenOnFinish() throws Exception {
        Recorder recorder = new Recorder();
        // Sent before any signIn, so this request has no stored token and the server refuses it.
        ApiClient.requestJsonNetHandle(RuntimeEnvironment.getApplication(), AppConfig.getUserInfo, null, "", recorder);
        java.util.Map<String, String> dto = new java.util.HashMap<>();
        dto.put("loginName", "13800000001");
        dto.put("loginPwd", "wrong");
        dto.put("userType", "2");
        ApiClient.requestJsonNetHandle(RuntimeEnvironment.getApplication(), AppConfig.toLoginUrl, null, dto, recorder);
        // Both requests share one recorder and may end in either order, so the wait is for four
        // entries (two failures, two finishes) and the checks use contains rather than positions.
        waitFor(() -> recorder.calls.size() == 4);
        assertTrue(recorder.calls.contains("failure 登录已失效，请重新登录"));
        assertTrue(recorder.calls.contains("failure 账号或密码错误"));
        assertTrue(recorder.onMain);
    }

    @Test
    public void formAndGetRequestsCarryTheirFields() throws Exception {
        Recorder recorder = new Recorder();
        java.util.Map<String, Object> form = new java.util.HashMap<>();
        form.put("loginName", "13800000002");
        form.put("loginPwd", "123456");
        form.put("userType", "2");
        ApiClient.requestPostNetHandle(RuntimeEnvironment.getApplication(), AppConfig.retailToLogin, null, form, recorder);
        waitFor(() -> recorder.calls.contains("finish"));
        assertEquals("1002", JSON.parseObject(recorder.calls.get(0).substring(8)).getString("userId"));
        // Clearing puts the GET request's first entry back at index 0.
        recorder.calls.clear();
        // The same map as the form POST, now sent as a GET to the same path.
        ApiClient.requestJsonGetNetHandle(RuntimeEnvironment.getApplication(), AppConfig.retailToLogin, null, form, recorder);
        waitFor(() -> recorder.calls.contains("finish"));
        assertTrue(recorder.calls.get(0).startsWith("success"));
    }
}
