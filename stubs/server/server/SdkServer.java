package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the game SDK's server, on this machine only. It stores what it is sent and answers
 * from that and from its data files: heartbeat (the config in stubs/server/config.json) and event
 * reports (kept in memory, listed by GET /v1/report).
 * Run: java ... server.SdkServer [port]; the app reaches it through -Dgamesdk.server=http://127.0.0.1:port
 */
public class SdkServer {
    private final HttpServer http;
    private final Gson gson = new Gson();
    /** The heartbeat's config; a test may change it. */
    public final JsonObject config;
    /** Each heartbeat and each report as received: {"headers": {...}, "body": {...}}. */
    public final List<JsonObject> heartbeats = Collections.synchronizedList(new ArrayList<>());
    public final List<JsonObject> reports = Collections.synchronizedList(new ArrayList<>());
    /** The status /v1/report answers; a test may set another to refuse reports. */
    public volatile int reportStatus = 200;

    public SdkServer(int port) throws IOException {
        config = JsonParser.parseString(read("config.json")).getAsJsonObject();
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

    private void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String path = exchange.getRequestURI().getPath();
        try {
            switch (path) {
                case "/v1/heartbeat":
                    heartbeats.add(received(exchange, body));
                    JsonObject answer = new JsonObject();
                    answer.addProperty("code", 0);
                    answer.addProperty("logEnabled", false);
                    answer.add("data", config);
                    reply(exchange, 200, answer.toString());
                    break;
                case "/v1/report":
                    if ("GET".equals(exchange.getRequestMethod())) {
                        reply(exchange, 200, gson.toJson(reports));
                    } else if (reportStatus != 200) {
                        reply(exchange, reportStatus, "{\"code\":" + reportStatus + "}");
                    } else {
                        reports.add(received(exchange, body));
                        reply(exchange, 200, "{\"code\":0}");
                    }
                    break;
                default:
                    reply(exchange, 404, "{\"code\":404,\"message\":\"no such endpoint: " + path + "\"}");
            }
        } catch (RuntimeException e) {
            reply(exchange, 400, "{\"code\":400,\"message\":\"" + e + "\"}");
        }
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
