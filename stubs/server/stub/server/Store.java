// Part of the backend stand-in (see StubServer): the in-memory data. Each seed file
// stubs/server/seed/<name>.json holds {"table": [records...], ...}; reset() reloads them all.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class Store {
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    /** token → account record */
    final Map<String, JsonObject> sessions = new HashMap<>();
    /** uploaded files by name, served under /files/ */
    final Map<String, byte[]> files = new HashMap<>();
    private int nextId;

    public synchronized void reset() {
        tables.clear();
        sessions.clear();
        files.clear();
        nextId = 10000;
        File[] seeds = new File(System.getProperty("stub.seed", "stubs/server/seed")).listFiles();
        if (seeds == null) {
            throw new IllegalStateException("no seed folder: run from the project's root or set stub.seed");
        }
        for (File seed : seeds) {
            if (!seed.getName().endsWith(".json")) {
                continue;
            }
            try {
                JsonObject all = JsonParser.parseString(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
                for (String name : all.keySet()) {
                    List<JsonObject> rows = table(name);
                    for (JsonElement row : all.getAsJsonArray(name)) {
                        rows.add(row.getAsJsonObject());
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The records of a table (created empty when unseeded); changes stay until reset(). */
    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public List<JsonObject> where(String table, Predicate<JsonObject> test) {
        return table(table).stream().filter(test).collect(Collectors.toList());
    }

    /** The first record whose field equals value, or null. */
    public JsonObject find(String table, String field, String value) {
        for (JsonObject row : table(table)) {
            if (row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsString().equals(value)) {
                return row;
            }
        }
        return null;
    }

    /** Like find, but the request fails with msg when there is no such record. */
    public JsonObject get(String table, String field, String value, String msg) {
        JsonObject row = find(table, field, value);
        if (row == null) {
            throw new StubServer.Fail(msg);
        }
        return row;
    }

    public String newId() {
        return String.valueOf(++nextId);
    }

    /** Signs the account in and returns its new token. */
    public String login(JsonObject account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, account);
        return token;
    }

    public void logout(String token) {
        sessions.remove(token);
    }

    /** Ends every session of the account. */
    public void logoutAll(JsonObject account) {
        sessions.values().removeIf(a -> a == account);
    }

    /** Keeps an uploaded file and returns its name under /files/. */
    public String keepFile(String name, byte[] data) {
        String stored = newId() + "-" + (name == null ? "file" : name.replaceAll("[^A-Za-z0-9._-]", "_"));
        files.put(stored, data);
        return stored;
    }

    /**
     * One page of rows in the shape the app's page entities read: pageData, currentPage,
     * pageSize, totalPage and totalRows (numbers as text, as the app parses them).
     */
    public static JsonObject page(List<JsonObject> rows, Request request) {
        int pageSize = Math.max(1, request.integer("pageSize", 10));
        int current = Math.max(1, request.integer("currentPage", 1));
        JsonArray data = new JsonArray();
        for (int i = (current - 1) * pageSize; i < Math.min(rows.size(), current * pageSize); i++) {
            data.add(rows.get(i));
        }
        JsonObject page = new JsonObject();
        page.add("pageData", data);
        page.addProperty("currentPage", String.valueOf(current));
        page.addProperty("pageSize", String.valueOf(pageSize));
        page.addProperty("totalPage", String.valueOf(Math.max(1, (rows.size() + pageSize - 1) / pageSize)));
        page.addProperty("totalRows", String.valueOf(rows.size()));
        return page;
    }
}
