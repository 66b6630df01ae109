/*
 * Builds OkHttp requests in four shapes (JSON body, query string, form, one-file multipart) and
 * passes each to send. send shows the loading text, adds the stored headers and enqueues the call
 * on one shared client. The callback unwraps the envelope and hands the outcome to deliver, which
 * hides the loading view and calls the listener. Every public method returns at once, and results
 * arrive only through the listener.
 */
package com.selnedex.Business.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selnedex.Business.base.BaseActivity;
import com.selnedex.Business.base.Storage;
import com.zds.base.log.XLog;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Calls the platform's API. Every reply is the envelope {"code":200,"msg":"…","data":…}: code 200
 * hands data (JSON, or the plain text of a text value) and msg to onSuccess, any other code hands
 * msg to onFailure. Listeners run on the main thread, and onFinish runs after either. The stored
 * token goes in the "token" header and the stored service id (the provider chosen on the service
 * home) in the "serviceId" header; a non-empty loading text shows on the calling screen.
 */
public class ApiClient {
    /**
     * Content type of every JSON body, including the "{}" sent when there are no params.
     */
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    /**
     * One client is shared by all calls; a connect over 15 s or a read gap over 30 s ends in
     * onFailure with the network message.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    /**
     * Listener calls are posted onto the main looper because OkHttp runs its callbacks on its own
     * threads.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** POSTs params (a DTO, a map, a list, or a JSON string) as a JSON body. */
    public static void requestJsonNetHandle(Context context, String url, String loadingText, Object params, ResultListener listener) {
        // null or "" becomes an empty object, any other String is sent unchecked, and anything
        // else is serialized by fastjson, e.g. a map {page=1} gives {"page":1}.
        String json;
        if (params == null || "".equals(params)) {
            json = "{}";
        } else if (params instanceof String) {
            json = (String) params;
        } else {
            json = JSON.toJSONString(params);
        }
        send(context, loadingText, new Request.Builder().url(url).post(RequestBody.create(JSON_TYPE, json)), listener);
    }

    public static void requestJsonNetHandle(Context context, String url, String loadingText, ResultListener listener) {
        requestJsonNetHandle(context, url, loadingText, null, listener);
    }

    /** GETs url with params as its query. */
    public static void requestJsonGetNetHandle(Context context, String url, String loadingText, Map<?, ?> params, ResultListener listener) {
        // HttpUrl.get throws IllegalArgumentException for a malformed url, before any loading view
        // is shown. A null value is sent empty, e.g. {page=1, key=null} gives ?page=1&key=.
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<?, ?> entry : params.entrySet()) {
                builder.addQueryParameter(String.valueOf(entry.getKey()), entry.getValue() == null ? "" : String.valueOf(entry.getValue()));
            }
        }
        send(context, loadingText, new Request.Builder().url(builder.build()).get(), listener);
    }

    public static void requestJsonGetNetHandle(Context context, String url, String loadingText, ResultListener listener) {
        requestJsonGetNetHandle(context, url, loadingText, null, listener);
    }

    /** POSTs params as a form. */
    public static void requestPostNetHandle(Context context, String url, String loadingText, Map<?, ?> params, ResultListener listener) {
        // Uses the same rule as the query: keys and values go through String.valueOf, and a null
        // value is sent empty.
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<?, ?> entry : params.entrySet()) {
                form.add(String.valueOf(entry.getKey()), entry.getValue() == null ? "" : String.valueOf(entry.getValue()));
            }
        }
        send(context, loadingText, new Request.Builder().url(url).post(form.build()), listener);
    }

    /** POSTs a map as a JSON body. */
    public static void requestPostNetHandleJson(Context context, String url, String loadingText, Map<?, ?> params, ResultListener listener) {
        requestJsonNetHandle(context, url, loadingText, params, listener);
    }

    /** Uploads one file as the multipart field "file". */
    public static void requestNetHandleFile(Context context, String url, String loadingText, File file, ResultListener listener) {
        // The multipart part carries the file's own name, and the file is read when the body is
        // written, so it must still exist then.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        send(context, loadingText, new Request.Builder().url(url).post(body), listener);
    }

    private static void send(Context context, String loadingText, Request.Builder request, final ResultListener listener) {
        // A loading view is used only when the caller is a BaseActivity and gave text. The same
        // reference goes to deliver so the dismiss matches the show.
        final BaseActivity screen = context instanceof BaseActivity && !TextUtils.isEmpty(loadingText) ? (BaseActivity) context : null;
        if (screen != null) {
            screen.showLoading(loadingText);
        }
        // Both values are read from Storage on every call, so a token saved after login applies to
        // the next request. An empty value leaves the header off.
        String token = Storage.getToken();
        if (!TextUtils.isEmpty(token)) {
            request.header("token", token);
        }
        String serviceId = Storage.getServiceId();
        if (!TextUtils.isEmpty(serviceId)) {
            request.header("serviceId", serviceId);
        }
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Transport errors such as a timeout never reach the envelope check; the listener
                // gets a fixed message.
                XLog.e("ApiClient", call.request().url() + ": " + e);
                deliver(screen, listener, false, null, "网络连接失败，请稍后重试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body() == null ? "" : response.body().string();
                try {
                    // Any RuntimeException while reading the envelope, for example from text that
                    // is not a JSON object, falls to the catch below.
                    JSONObject envelope = JSON.parseObject(text);
                    Object data = envelope.get("data");
                    String msg = envelope.getString("msg");
                    if (envelope.getIntValue("code") == Constant.CODESUCCESS) {
                        // data is flattened to text: null gives "", a string passes unquoted, and
                        // an object or array is re-serialized, e.g. {"id":5} arrives as {"id":5}.
                        deliver(screen, listener, true, data == null ? "" : data instanceof String ? (String) data : JSON.toJSONString(data), msg);
                    } else {
                        deliver(screen, listener, false, null, msg);
                    }
                } catch (RuntimeException e) {
                    XLog.e("ApiClient", call.request().url() + " answered " + response.code() + ": " + text);
                    // The message carries the HTTP status, e.g. an HTML error page sent with 502
                    // gives "服务器异常(502)".
                    deliver(screen, listener, false, null, "服务器异常(" + response.code() + ")");
                }
            }
        });
    }

    private static void deliver(final BaseActivity screen, final ResultListener listener, final boolean success, final String data, final String msg) {
        // onFinish sits in finally, so it runs after either branch even when the listener throws;
        // a ParseException is only logged.
        mainHandler.post(() -> {
            if (screen != null) {
                screen.dismissLoading();
            }
            try {
                if (success) {
                    listener.onSuccess(data, msg);
                } else {
                    listener.onFailure(msg);
                }
            } catch (java.text.ParseException e) {
                XLog.e("ApiClient", "reply not understood: " + e);
            } finally {
                listener.onFinish();
            }
        });
    }
}
