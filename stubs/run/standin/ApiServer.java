/*
 * Stand-in for the app's API servers, on this machine only (JDK HttpServer). Reads answer from
 * stubs/run/data: GET .../<name>.json is looked up in data/<name>.json, a JSON object keyed by the
 * request's selecting parameters (all but from and count, sorted, "k=v" joined with "&"; "" for
 * none); from and count page a top-level array; no key answers 404. Writes keep real state in
 * memory: logins against data/users.json (a new rm_sid cookie each), registration, blog
 * subscriptions, comments and forum replies (served back by the comment and forum-post reads),
 * match chat (served back by match_chat.json), rates and the push sync. Writes without a valid
 * rm_sid are refused; each write taken is printed with its parameters or JSON body. Absolute request URIs are taken, so OkHttp can reach it as an HTTP proxy.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

public class ApiServer {

    private final HttpServer server;
    private final File data;
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, Set<String>> subscriptions = new HashMap<>();
    private final Map<String, JsonArray> written = new HashMap<>();
    private final Map<String, Integer> rates = new HashMap<>();
    private final Map<String, String> pushDevices = new HashMap<>();
    private int nextId = 1000;

    public ApiServer(File data, int port) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (RuntimeException e) {
                send(exchange, 500, "{\"error\":\"" + e + "\"}", null);
            }
        });
        server.start();
    }

    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> params = new TreeMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        if (!body.startsWith("{")) parse(body, params);
        String cookie = exchange.getRequestHeaders().getFirst("Cookie");
        String sid = cookie != null && cookie.contains("rm_sid=") ? cookie.split("rm_sid=")[1].split(";")[0] : null;
        String user = sid == null ? null : sessions.get(sid);

        if (path.endsWith("/ajax/user/authorization.html")) {
            took(path, params, body);
            JsonObject users = read("users");
            JsonElement password = users == null ? null : users.get(String.valueOf(params.get("login")));
            if (password != null && password.getAsString().equals(params.get("password"))) {
                send(exchange, 200, "{\"result\":true}", newSession(params.get("login")));
            } else {
                send(exchange, 200, "{\"result\":false}", null);
            }
        } else if (path.endsWith("/ajax/user/registration.html")) {
            took(path, params, body);
            if (params.get("social") == null) {
                send(exchange, 200, "{\"result\":false,\"error\":\"no social account\"}", null);
            } else {
                String login = params.get("social") + "_" + nextId++;
                send(exchange, 200, "{\"result\":true,\"login\":\"" + login + "\"}", newSession(login));
            }
        } else if (path.startsWith("/api/subscription/sync")) {
            took(path, params, body);
            pushDevices.put(JsonParser.parseString(body).getAsJsonObject().get("device_id").getAsString(), body);
            send(exchange, 200, "{\"result\":true}", null);
        } else if (path.endsWith("/stat/export/iphonechat/add") || path.endsWith("/import/add_comment.html")
                || path.endsWith("/api/comment/add.json") || path.endsWith("subscribe.html")
                || path.endsWith("/blog_subscribe_info.json") || path.startsWith("/rate/")) {
            if (user == null) {
                send(exchange, 403, "{\"result\":false,\"error\":\"not authorized\"}", null);
            } else {
                took(path, params, body);
                send(exchange, 200, write(path, params, user), null);
            }
        } else if (path.endsWith(".json")) {
            answer(exchange, path.substring(path.lastIndexOf('/') + 1, path.length() - 5), params);
        } else {
            send(exchange, 404, "{\"error\":\"not found\"}", null);
        }
    }

    private String write(String path, Map<String, String> params, String user) {
        int id = nextId++;
        JsonObject entry = new JsonObject();
        entry.addProperty("id", id);
        entry.addProperty("user_name", user);
        if (path.endsWith("/stat/export/iphonechat/add")) {
            entry.addProperty("message", params.get("message"));
            store("match_chat:messages:" + params.get("match_id"), entry);
            return "{\"result\":true}";
        } else if (path.endsWith("/import/add_comment.html")) {
            entry.addProperty("message", params.get("message"));
            store("comments:comments:" + params.get("doc_id"), entry);
            return "{\"result\":true,\"comment_id\":" + id + "}";
        } else if (path.endsWith("/api/comment/add.json")) {
            entry.addProperty("message", params.get("content"));
            store("forum_posts:posts:" + params.get("object_id"), entry);
            return "{\"result\":true,\"id\":" + id + "}";
        } else if (path.startsWith("/rate/")) {
            String key = path + ":" + params.get("id");
            rates.merge(key, 1, Integer::sum);
            return "{\"result\":true,\"rate_total\":" + rates.get(key) + "}";
        }
        Set<String> blogs = subscriptions.computeIfAbsent(user, u -> new HashSet<>());
        if (path.endsWith("/blog_subscribe_info.json")) {
            return "{\"subscribed\":" + blogs.contains(params.get("blog_id")) + "}";
        }
        boolean subscribe = !path.endsWith("unsubscribe.html");
        return "{\"result\":" + (subscribe ? blogs.add(params.get("blog_id")) : blogs.remove(params.get("blog_id"))) + "}";
    }

    private void store(String key, JsonObject entry) {
        written.computeIfAbsent(key, k -> new JsonArray()).add(entry);
    }

    private void answer(HttpExchange exchange, String name, Map<String, String> params) throws IOException {
        JsonObject store = read(name);
        Map<String, String> selecting = new TreeMap<>(params);
        selecting.remove("from");
        selecting.remove("count");
        StringBuilder key = new StringBuilder();
        selecting.forEach((k, v) -> key.append(key.length() == 0 ? "" : "&").append(k).append('=').append(v));
        JsonElement value = store == null ? null : store.get(key.toString());
        if (value == null) {
            send(exchange, 404, "{\"error\":\"no data for " + name + "?" + key + "\"}", null);
            return;
        }
        value = value.deepCopy();
        for (Map.Entry<String, JsonArray> entry : written.entrySet()) {
            String[] parts = entry.getKey().split(":", 3);
            if (parts[0].equals(name) && parts[2].equals(params.getOrDefault(name.equals("forum_posts") ? "forum_name" : "id", ""))
                    && value.isJsonObject()) {
                JsonObject object = value.getAsJsonObject();
                if (!object.has(parts[1])) object.add(parts[1], new JsonArray());
                object.getAsJsonArray(parts[1]).addAll(entry.getValue());
            }
        }
        if (value.isJsonArray() && (params.containsKey("from") || params.containsKey("count"))) {
            JsonArray all = value.getAsJsonArray();
            JsonArray page = new JsonArray();
            int from = Integer.parseInt(params.getOrDefault("from", "0"));
            int count = Integer.parseInt(params.getOrDefault("count", String.valueOf(all.size())));
            for (int i = from; i < Math.min(all.size(), from + count); i++) page.add(all.get(i));
            value = page;
        }
        send(exchange, 200, new Gson().toJson(value), null);
    }

    private JsonObject read(String name) throws IOException {
        File file = new File(data, name + ".json");
        return file.isFile() ? JsonParser.parseString(Files.readString(file.toPath())).getAsJsonObject() : null;
    }

    private String newSession(String login) {
        String sid = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sid, login);
        return sid;
    }

    private static void took(String path, Map<String, String> params, String body) {
        System.out.println("server took: " + path + " " + (body.startsWith("{") ? body : params));
    }

    private static void parse(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            String[] kv = pair.split("=", 2);
            into.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
    }

    private static void send(HttpExchange exchange, int status, String body, String newSid) throws IOException {
        if (newSid != null) exchange.getResponseHeaders().add("Set-Cookie", "rm_sid=" + newSid + "; path=/");
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
