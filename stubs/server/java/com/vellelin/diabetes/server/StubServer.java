// Part of the stand-in for the app's backend (stubs/server): the HTTP server, its routing and the
// wire format shared with the app's DataEncryptInterceptor and DESUtils.
package com.vellelin.diabetes.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * The server stand-in: POST requests carry one form field JsonStr (DES/ECB/PKCS5 of the JSON
 * parameters, key "vellelin", upper-case hex); every answer is HTTP 200 with {"data": hex DES of
 * the envelope JSON}. GET images/NAME answers the image file NAME that it ships in its resources.
 */
public final class StubServer {
    private static final String KEY = "vellelin";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static HttpServer server;

    private StubServer() {
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8866;
        if (!bind(port)) {
            System.err.println("stub server: port " + port + " is already in use");
            System.exit(1);
        }
        System.out.println("stub server listening on http://localhost:" + port + "/");
    }

    /** Starts the server once per class loader; returns quietly when the port is already bound. */
    public static synchronized void start(int port) {
        bind(port);
    }

    private static synchronized boolean bind(int port) {
        if (server != null) {
            return true;
        }
        HttpServer created;
        try {
            created = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (BindException e) {
            return false;
        } catch (IOException e) {
            throw new IllegalStateException("stub server cannot start on port " + port, e);
        }
        final Store store = new Store(Content.load());
        created.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(store, exchange);
            }
        });
        ExecutorService pool = Executors.newFixedThreadPool(4, new ThreadFactory() {
            private int count;

            @Override
            public synchronized Thread newThread(Runnable r) {
                Thread t = new Thread(r, "stub-server-" + (++count));
                t.setDaemon(true);
                return t;
            }
        });
        created.setExecutor(pool);
        created.start();
        server = created;
        return true;
    }

    private static void serve(Store store, HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        while (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        if (path.startsWith("images/")) {
            serveImage(path, exchange);
            return;
        }
        JsonObject envelope;
        try {
            JsonObject params = params(exchange);
            envelope = params == null ? fail("400", "请求数据无法解析")
                    : store.handle(path, params, "http://" + exchange.getRequestHeaders().getFirst("Host") + "/images/");
        } catch (RuntimeException e) {
            e.printStackTrace();
            envelope = fail("500", "服务器内部错误");
        }
        JsonObject wire = new JsonObject();
        wire.addProperty("data", encode(GSON.toJson(envelope)));
        send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(wire).getBytes(StandardCharsets.UTF_8));
    }

    /** Answers the PNG file of this path from the resources, or 404 when there is none. */
    private static void serveImage(String path, HttpExchange exchange) throws IOException {
        InputStream image = StubServer.class.getResourceAsStream("/" + path);
        if (image == null) {
            send(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        try {
            send(exchange, 200, "image/png", readAll(image));
        } finally {
            image.close();
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        try {
            out.write(body);
        } finally {
            out.close();
        }
    }

    /** The request's JSON parameters: {} when it carries no JsonStr, null when it cannot be read. */
    private static JsonObject params(HttpExchange exchange) throws IOException {
        Map<String, String> fields = form(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
        String jsonStr = fields.get("JsonStr");
        if (jsonStr == null && exchange.getRequestURI().getRawQuery() != null) {
            Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
            jsonStr = query.containsKey("jsonStr") ? query.get("jsonStr") : query.get("JsonStr");
        }
        if (jsonStr == null || jsonStr.trim().isEmpty()) {
            return new JsonObject();
        }
        try {
            JsonElement json = JsonParser.parseString(decode(jsonStr.trim()));
            return json.isJsonObject() ? json.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Map<String, String> form(String body) throws IOException {
        Map<String, String> fields = new HashMap<String, String>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                fields.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (IllegalArgumentException e) {
                fields.put(name, value);
            }
        }
        return fields;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    // ---- envelopes ----

    static JsonObject ok(Object data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", "200");
        envelope.addProperty("message", "ok");
        if (data instanceof JsonElement) {
            envelope.add("data", (JsonElement) data);
        } else if (data != null) {
            envelope.addProperty("data", data.toString());
        }
        return envelope;
    }

    static JsonObject okList(JsonArray data, int lastPage) {
        JsonObject envelope = ok(data);
        envelope.addProperty("total", lastPage);
        return envelope;
    }

    static JsonObject fail(String code, String message) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("message", message);
        return envelope;
    }

    // ---- DES, as utils/DESUtils of the app ----

    static String encode(String plain) {
        byte[] bytes = crypt(Cipher.ENCRYPT_MODE, plain.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }

    static String decode(String hex) {
        if (hex.length() % 2 != 0) {
            throw new IllegalArgumentException("odd hex length");
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return new String(crypt(Cipher.DECRYPT_MODE, bytes), StandardCharsets.UTF_8);
    }

    private static byte[] crypt(int mode, byte[] input) {
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(mode, SecretKeyFactory.getInstance("DES")
                    .generateSecret(new DESKeySpec(KEY.getBytes(StandardCharsets.UTF_8))));
            return cipher.doFinal(input);
        } catch (Exception e) {
            throw new IllegalArgumentException("DES failed", e);
        }
    }
}
