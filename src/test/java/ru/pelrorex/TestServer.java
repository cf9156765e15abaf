/*
 * Starts a JDK HttpServer on a free loopback port and publishes its base URL in the api.base
 * system property; proxy() also routes plain HTTP through it. Tests register bodies with answer()
 * and header(), then read the public fields. Apart from the running request count, those fields
 * describe only the most recent request. Requests are handled one at a time under the object's
 * lock. close() stops the server and clears all three properties it may set, so one test's
 * settings do not leak into the next.
 */
package ru.pelrorex;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * A local HTTP server for tests: answers each path (or path and raw query) with the body set for it
 * and records the last request.
 */
public class TestServer implements AutoCloseable {

    private final HttpServer server;
    private final Map<String, String> bodies = new HashMap<String, String>();
    private final Map<String, String> responseHeaders = new HashMap<String, String>();
    public int status = 200;
    public int requests;
    public String method;
    public String path;
    public String cookie;
    public String body;
    public final Map<String, String> params = new HashMap<String, String>();

    public TestServer() throws IOException {
        // Port 0 lets the system pick a free port; base() reads the actual port back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        System.setProperty("api.base", base());
    }

    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public TestServer answer(String path, String body) {
        bodies.put(path, body);
        return this;
    }

    public TestServer header(String name, String value) {
        responseHeaders.put(name, value);
        return this;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        requests++;
        method = exchange.getRequestMethod();
        path = exchange.getRequestURI().getPath();
        cookie = exchange.getRequestHeaders().getFirst("Cookie");
        params.clear();
        body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        // The raw query and the body are both parsed as form pairs, the body second, so the body
        // wins on a repeated name. A body starting with "{" is taken as JSON and skipped. For
        // example, a=1&b gives a→1 and b→"".
        for (String query : new String[]{exchange.getRequestURI().getRawQuery(), body}) {
            if (query == null || query.isEmpty() || query.startsWith("{")) continue;
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                params.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        responseHeaders.forEach((k, v) -> exchange.getResponseHeaders().add(k, v));
        String query = exchange.getRequestURI().getRawQuery();
        // An exact path?query key wins over the bare path, and anything else gets an empty body.
        // With no query the key ends in "?null", so the bare path is used.
        byte[] bytes = bodies.getOrDefault(path + "?" + query, bodies.getOrDefault(path, "")).getBytes(StandardCharsets.UTF_8);
        // For HttpServer, -1 means no body follows, while 0 would mean a chunked body.
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Sends OkHttp's requests to this server, as the JVM's HTTP proxy. */
    public void proxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    /** Runs the main looper until the condition holds, while background threads work. */
    public static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of 10 ms, about 5 seconds. A condition that stays false is not
        // reported here, so the caller's assertions must catch it.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Override
    public void close() {
        server.stop(0);
        System.clearProperty("api.base");
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }
}
