package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the game SDK's server, on this machine only. It stores what it is sent and answers
 * from that and from its data file stubs/server/data.json: heartbeat (its config), event reports
 * (kept in memory, listed by GET /v1/report), products and orders, users (one per device), their game
 * data, WeChat sign-in codes and a placeholder image (placeholder.png). A billing stand-in: every
 * order stays unpaid (status 0) unless a test's own call to markPaid marks it paid.
 * Run: java ... server.SdkServer [port]; the app reaches it through -Dgamesdk.server=http://127.0.0.1:port
 */
public class SdkServer {
    private final HttpServer http;
    private final Gson gson = new Gson();
    /** The data file's content (heartbeat config, products, order settings); a test may change it. */
    public final JsonObject data;
    /** Each heartbeat and each report as received: {"headers": {...}, "body": {...}}. */
    public final List<JsonObject> heartbeats = Collections.synchronizedList(new ArrayList<>());
    public final List<JsonObject> reports = Collections.synchronizedList(new ArrayList<>());
    /** The status every request gets; a test may set another to act as a server that is down. */
    public volatile int status = 200;
    /** Orders by record id (WeChat) and by merchant order number (sign URL). */
    public final Map<String, JsonObject> orders = new ConcurrentHashMap<>();
    /** Users by device uid, and the game data stored by user id. */
    public final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    public final Map<String, JsonElement> gameData = new ConcurrentHashMap<>();
    private final AtomicInteger sequence = new AtomicInteger();

    public SdkServer(int port) throws IOException {
        data = JsonParser.parseString(read("data.json")).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private static String read(String name) throws IOException {
        return new String(Files.readAllBytes(Paths.get("stubs/server", name)), StandardCharsets.UTF_8);
    }

    private static String sha256(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%064x", new BigInteger(1, digest));
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String path = exchange.getRequestURI().getPath();
        if (status != 200) {
            reply(exchange, status, "{\"code\":" + status + "}");
            return;
        }
        if (path.startsWith("/v1/image/")) {
            byte[] png = Files.readAllBytes(Paths.get("stubs/server", "placeholder.png"));
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, png.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(png);
            }
            return;
        }
        try {
            JsonObject params = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            switch (path) {
                case "/v1/heartbeat":
                    heartbeats.add(received(exchange, body));
                    JsonObject answer = new JsonObject();
                    answer.addProperty("code", 0);
                    answer.addProperty("logEnabled", false);
                    answer.add("data", data.get("heartbeat"));
                    reply(exchange, 200, answer.toString());
                    break;
                case "/v1/report":
                    if ("GET".equals(exchange.getRequestMethod())) {
                        reply(exchange, 200, gson.toJson(reports));
                    } else {
                        reports.add(received(exchange, body));
                        reply(exchange, 200, "{\"code\":0}");
                    }
                    break;
                case "/v1/item/list":
                    JsonObject productList = new JsonObject();
                    productList.add("productList", data.get("products"));
                    ok(exchange, productList);
                    break;
                case "/b/wx":
                    ok(exchange, wechatOrder(params));
                    break;
                case "/b":
                    ok(exchange, signUrlOrder(params));
                    break;
                case "/b/wx/check":
                    ok(exchange, order(query(exchange, "id")).get("status"));
                    break;
                case "/b/check":
                    JsonObject state = order(query(exchange, "orderNo")).deepCopy();
                    state.remove("signUrl");
                    ok(exchange, state);
                    break;
                case "/v1/user/login":
                    ok(exchange, users.computeIfAbsent(params.get("uid").getAsString(), uid -> newUser()));
                    break;
                case "/v1/game-data/save":
                    gameData.put(params.get("userId").getAsString(), params.get("data"));
                    ok(exchange, new JsonObject());
                    break;
                case "/v1/game-data/load":
                    ok(exchange, gameData.getOrDefault(params.get("userId").getAsString(), new JsonObject()));
                    break;
                case "/v1/wx/login":
                    // A sign-in stand-in: the code WeChat gave the app names the WeChat user.
                    String openid = "o" + sha256(params.get("code").getAsString()).substring(0, 27);
                    // The openid depends only on the code, so the same code signs in the same
                    // WeChat user on every call, unlike WeChat, where a sign-in code can be
                    // exchanged only once.
                    JsonObject wechatUser = new JsonObject();
                    wechatUser.addProperty("openid", openid);
                    wechatUser.addProperty("sex", 0);
                    wechatUser.addProperty("nickname", "wx_" + openid.substring(1, 7));
                    ok(exchange, wechatUser);
                    break;
                default:
                    reply(exchange, 404, "{\"code\":404,\"message\":\"no such endpoint: " + path + "\"}");
            }
        } catch (Exception e) {
            JsonObject answer = new JsonObject();
            answer.addProperty("code", 1);
            answer.addProperty("message", e.getMessage());
            reply(exchange, 200, answer.toString());
        }
    }

    /** Marks the order with this record id or merchant order number paid. */
    public void markPaid(String orderKey) {
        order(orderKey).addProperty("status", 1);
    }

    private JsonObject order(String orderKey) {
        JsonObject order = orders.get(String.valueOf(orderKey));
        if (order == null) {
            throw new IllegalArgumentException("no such order: " + orderKey);
        }
        return order;
    }

    private JsonObject newOrder(JsonObject params) {
        int itemId = params.get("itemId").getAsInt();
        boolean known = false;
        for (JsonElement product : data.getAsJsonArray("products")) {
            known |= product.getAsJsonObject().get("productId").getAsInt() == itemId;
        }
        if (!known) {
            throw new IllegalArgumentException("no such item: " + itemId);
        }
        JsonObject order = new JsonObject();
        order.addProperty("orderId", "O" + sequence.incrementAndGet());
        order.addProperty("productId", itemId);
        order.add("userId", params.get("userId"));
        order.addProperty("status", 0);
        return order;
    }

    /** A new user: a new id, a nickname from it and the placeholder as head image. */
    private JsonObject newUser() {
        int userId = sequence.incrementAndGet();
        JsonObject user = new JsonObject();
        user.addProperty("userId", userId);
        user.addProperty("nickName", "player" + userId);
        user.addProperty("headUrl", url() + "/v1/image/head.png");
        user.addProperty("sex", 0);
        user.addProperty("canRewarded", true);
        return user;
    }

    /** A WeChat order: the fields WeChat's pay request takes, signed, and its record id. */
    private JsonObject wechatOrder(JsonObject params) throws Exception {
        JsonObject order = newOrder(params);
        JsonObject wechat = data.getAsJsonObject("wechat");
        order.add("appId", wechat.get("appId"));
        order.add("partnerId", wechat.get("partnerId"));
        order.addProperty("prepayId", "wx" + UUID.randomUUID().toString().replace("-", ""));
        order.addProperty("packageValue", "Sign=WXPay");
        order.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", ""));
        order.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        // This sign is a SHA-256 of the bare field values with no key, unlike a WeChat Pay app
        // sign, which covers the sorted name=value pairs (package included) plus the merchant's
        // API key.
        order.addProperty("sign", sha256(order.get("appId").getAsString() + order.get("partnerId").getAsString()
                + order.get("prepayId").getAsString() + order.get("nonceStr").getAsString() + order.get("timeStamp").getAsString()));
        order.addProperty("recordId", "R" + order.get("orderId").getAsString());
        orders.put(order.get("recordId").getAsString(), order);
        return order;
    }

    /** A sign-URL order: the channel code, the merchant order number and the URL that pays it. */
    private JsonObject signUrlOrder(JsonObject params) {
        JsonObject order = newOrder(params);
        order.add("channelCode", data.get("signChannelCode"));
        order.addProperty("mhtOrderNo", "M" + order.get("orderId").getAsString());
        order.addProperty("signUrl", "weixin://wxpay/bizpayurl?orderNo=" + order.get("mhtOrderNo").getAsString());
        orders.put(order.get("mhtOrderNo").getAsString(), order);
        return order;
    }

    private static String query(HttpExchange exchange, String name) {
        for (String pair : exchange.getRequestURI().getQuery().split("&")) {
            if (pair.startsWith(name + "=")) {
                return pair.substring(name.length() + 1);
            }
        }
        return null;
    }

    private static void ok(HttpExchange exchange, JsonElement data) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.add("data", data);
        reply(exchange, 200, answer.toString());
    }

    private JsonObject received(HttpExchange exchange, String body) {
        JsonObject headers = new JsonObject();
        exchange.getRequestHeaders().forEach((name, values) -> headers.addProperty(name.toLowerCase(), values.get(0)));
        JsonObject entry = new JsonObject();
        entry.add("headers", headers);
        entry.add("body", JsonParser.parseString(body));
        return entry;
    }

    private static void reply(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        SdkServer server = new SdkServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("SDK server stand-in at " + server.url());
    }
}
