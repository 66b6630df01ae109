// Part of the backend stand-in (see StubServer): one request's fields, from its query string,
// its form or JSON body, or its multipart upload, and the signed-in user its token names.
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class Request {
    public final String method;
    public final String path;
    /** The query, form and JSON object fields together. */
    public final JsonObject params = new JsonObject();
    /** The JSON body as sent (an object, an array or null). */
    public JsonElement body;
    /** The uploaded file of a multipart request. */
    public byte[] file;
    public String fileName;
    private final String token;
    private final String serviceId;
    private final Store store;

    Request(HttpExchange ex, Store store) throws IOException {
        this.store = store;
        method = ex.getRequestMethod();
        path = ex.getRequestURI().getPath();
        token = ex.getRequestHeaders().getFirst("token");
        serviceId = ex.getRequestHeaders().getFirst("serviceId");
        addForm(ex.getRequestURI().getRawQuery());
        byte[] raw = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            readMultipart(raw, type.substring(type.indexOf("boundary=") + 9));
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            addForm(new String(raw, StandardCharsets.UTF_8));
        } else if (raw.length > 0) {
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            if (!text.isEmpty()) {
                body = JsonParser.parseString(text);
                if (body.isJsonObject()) {
                    for (String key : body.getAsJsonObject().keySet()) {
                        params.add(key, body.getAsJsonObject().get(key));
                    }
                }
            }
        }
    }

    /** The signed-in account, or null. */
    public JsonObject user() {
        return token == null ? null : store.sessions.get(token);
    }

    /** The signed-in account; the request fails without one. */
    public JsonObject me() {
        JsonObject me = user();
        if (me == null) {
            throw new StubServer.Fail(401, "登录已失效，请重新登录");
        }
        return me;
    }

    public String token() {
        return token;
    }

    /** The service id the app sends with each request (the provider chosen on the service home), or null. */
    public String serviceId() {
        return serviceId;
    }

    /** A field as text, or null when it is absent, null or blank. */
    public String str(String key) {
        JsonElement e = params.get(key);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        String s = e.isJsonPrimitive() ? e.getAsString() : e.toString();
        return s.trim().isEmpty() ? null : s;
    }

    /** A field that must be present; the request fails with msg otherwise. */
    public String need(String key, String msg) {
        String s = str(key);
        if (s == null) {
            throw new StubServer.Fail(msg);
        }
        return s;
    }

    public int integer(String key, int otherwise) {
        String s = str(key);
        try {
            return s == null ? otherwise : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            throw new StubServer.Fail(key + " 不是数字");
        }
    }

    private void addForm(String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            params.addProperty(key, eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private void readMultipart(byte[] raw, String boundary) {
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String value = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            String name = between(head, "name=\"", "\"");
            if (head.contains("filename=\"")) {
                fileName = between(head, "filename=\"", "\"");
                file = value.getBytes(StandardCharsets.ISO_8859_1);
            } else if (name != null) {
                params.addProperty(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String between(String s, String from, String to) {
        int a = s.indexOf(from);
        if (a < 0) {
            return null;
        }
        int b = s.indexOf(to, a + from.length());
        return s.substring(a + from.length(), b);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
