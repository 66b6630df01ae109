// Stand-in for the platform's backend API: a small HTTP server on the JDK's com.sun.net.httpserver.
// Every reply is computed from the in-memory Store (seeded from stubs/server/seed/*.json) and the
// request, in the envelope the app's ApiClient parses: {"code":200,"msg":"...","data":...}.
// Each area of the app adds its endpoints in its own Api class, listed in AREAS below.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

public class StubServer {

    /** One area's endpoints. */
    public interface Api {
        void register(StubServer server);
    }

    /** One endpoint: returns the reply's data, or throws Fail for an error reply. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** An error reply with the server's message. */
    public static class Fail extends RuntimeException {
        public final int code;

        public Fail(String msg) {
            this(500, msg);
        }

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A success reply whose msg is not the default. */
    public static class Reply {
        final Object data;
        final String msg;

        public Reply(Object data, String msg) {
            this.data = data;
            this.msg = msg;
        }
    }

    static final Api[] AREAS = {
            new AccountApi(),
            new ServiceApi(),
            new SettingsApi(),
            new RegisterApi(),
            new AppConfigApi(),
            new HomeApi(),
            new OrderApi(),
            new ReportApi(),
            new FirmApi(),
            new RetailGoodsApi(),
            new RetailOrderApi(),
            new ManageApi(),
            new GoodsApi(),
            new PromotionApi(),
    };

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static StubServer instance;

    private final HttpServer http;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    public final Store store = new Store();

    /** Starts the server once per JVM on a free loopback port and points the app at it. */
    public static synchronized StubServer get() {
        if (instance == null) {
            try {
                instance = new StubServer(Integer.getInteger("stub.port", 0));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("app.baseService", instance.url());
        }
        return instance;
    }

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.createContext("/files/", ex -> {
            byte[] data = store.files.get(ex.getRequestURI().getPath().substring("/files/".length()));
            ex.sendResponseHeaders(data == null ? 404 : 200, data == null ? -1 : data.length);
            if (data != null) {
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(data);
                }
            }
            ex.close();
        });
        http.setExecutor(Executors.newFixedThreadPool(4));
        for (Api api : AREAS) {
            api.register(this);
        }
        store.reset();
        http.start();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Restores the seeded data and forgets all sessions. */
    public void reset() {
        store.reset();
    }

    /** An endpoint that needs a signed-in user. */
    public void on(String path, Handler handler) {
        handlers.put(path, handler);
    }

    /** An endpoint that answers without a token. */
    public void onOpen(String path, Handler handler) {
        handlers.put(path, handler);
        open.add(path);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        JsonObject out = new JsonObject();
        try {
            Handler handler = handlers.get(path);
            if (handler == null) {
                throw new Fail(404, "no such endpoint: " + path);
            }
            Request request = new Request(ex, store);
            if (!open.contains(path) && request.user() == null) {
                throw new Fail(401, "登录已失效，请重新登录");
            }
            Object result;
            synchronized (store) {
                result = handler.handle(request);
            }
            String msg = "操作成功";
            if (result instanceof Reply) {
                msg = ((Reply) result).msg;
                result = ((Reply) result).data;
            }
            out.addProperty("code", 200);
            out.addProperty("msg", msg);
            out.add("data", result instanceof JsonElement ? (JsonElement) result : GSON.toJsonTree(result));
        } catch (Fail f) {
            out.addProperty("code", f.code);
            out.addProperty("msg", f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            out.addProperty("code", 500);
            out.addProperty("msg", String.valueOf(e));
        }
        byte[] body = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
