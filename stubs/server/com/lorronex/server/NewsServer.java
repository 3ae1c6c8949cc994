package com.lorronex.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the news backend (not part of the app): a small HTTP server on loopback that answers
 * the app's Retrofit and OkHttp calls from a seed data file, computing every answer from its store
 * and the request. Run it as a program ({@link #main}: port, seed file) or start it in-process with
 * {@link #start(int, Path)}.
 *
 * <p>Replies use the app's envelope {"code":0,"message":"success","data":...}; a refused request gets
 * a non-zero code and a message (HTTP 200), an unknown path HTTP 404. Endpoints are rows of a small
 * route table (method + path pattern -> handler); see {@link ContentApi} and {@link UserApi}.
 */
public final class NewsServer {

    public static final int DEFAULT_PORT = 8089;
    public static final String DEFAULT_SEED = "stubs/server/seed.json";

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService executor;
    private final Store store;
    private final List<Route> routes = new ArrayList<>();

    private NewsServer(HttpServer http, ExecutorService executor, Store store) {
        this.http = http;
        this.executor = executor;
        this.store = store;
    }

    /** Starts the server on loopback at the given port (0 picks a free one) with the given seed file. */
    public static NewsServer start(int port, Path seed) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "news-server");
            t.setDaemon(true);
            return t;
        });
        int actualPort = http.getAddress().getPort();
        Store store = Store.load(seed, "http://localhost:" + actualPort + "/");
        NewsServer server = new NewsServer(http, executor, store);
        ContentApi.register(server, store);
        UserApi.register(server, store);
        http.createContext("/", server::handle);
        http.setExecutor(executor);
        http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        Path seed = Paths.get(args.length > 1 ? args[1] : DEFAULT_SEED);
        NewsServer server = start(port, seed);
        System.out.println("News backend replacement on " + server.baseUrl() + " (seed " + seed + ", "
                + server.routes.size() + " endpoints); Ctrl-C stops it.");
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://localhost:PORT/", the base URL the app's setting points at. */
    public String baseUrl() {
        return "http://localhost:" + port() + "/";
    }

    public Store store() {
        return store;
    }

    // ---------------------------------------------------------------- route table

    interface Handler {
        Object handle(Req req);
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names;
        final Handler handler;

        Route(String method, Pattern pattern, List<String> names, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.names = names;
            this.handler = handler;
        }
    }

    /**
     * Adds a row: the path is written as the interfaces declare it ("columns/{id}/stories.json",
     * "contents_{page}.json"), with or without a leading slash. A placeholder takes one path segment or
     * the part of a segment between its literal neighbours.
     */
    void route(String method, String path, Handler handler) {
        String p = path.startsWith("/") ? path : "/" + path;
        List<String> names = new ArrayList<>();
        StringBuilder regex = new StringBuilder();
        Matcher m = Pattern.compile("\\{([^}]+)}").matcher(p);
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(p.substring(last, m.start()))).append("([^/]+?)");
            names.add(m.group(1));
            last = m.end();
        }
        regex.append(Pattern.quote(p.substring(last)));
        routes.add(new Route(method, Pattern.compile(regex.toString()), names, handler));
    }

    void get(String path, Handler h) { route("GET", path, h); }

    void post(String path, Handler h) { route("POST", path, h); }

    void put(String path, Handler h) { route("PUT", path, h); }

    void delete(String path, Handler h) { route("DELETE", path, h); }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            reply = dispatch(ex);
        } catch (ApiError e) {
            reply = Reply.envelope(e.code, e.getMessage(), JsonNull.INSTANCE);
        } catch (RuntimeException e) {
            reply = Reply.envelope(500, "server error: " + e, JsonNull.INSTANCE);
            reply.status = 500;
        }
        byte[] body = reply.body;
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        for (Map.Entry<String, String> h : reply.headers.entrySet()) {
            ex.getResponseHeaders().set(h.getKey(), h.getValue());
        }
        ex.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private Reply dispatch(HttpExchange ex) throws IOException {
        String rawPath = ex.getRequestURI().getRawPath();
        // "/push-config.json " is declared with a trailing space, which arrives encoded.
        while (rawPath.endsWith("%20")) {
            rawPath = rawPath.substring(0, rawPath.length() - 3);
        }
        String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(rawPath);
            if (!m.matches()) {
                continue;
            }
            pathKnown = true;
            if (!route.method.equals(method)) {
                continue;
            }
            Req req = new Req(ex, method, rawPath);
            for (int i = 0; i < route.names.size(); i++) {
                req.pathParams.put(route.names.get(i), decode(m.group(i + 1)));
            }
            Object result;
            synchronized (store) {
                result = route.handler.handle(req);
            }
            return result instanceof Reply ? (Reply) result : Reply.ok(result);
        }
        Reply r = Reply.envelope(pathKnown ? 405 : 404,
                (pathKnown ? "method not allowed: " : "no such endpoint: ") + method + " " + rawPath, JsonNull.INSTANCE);
        r.status = pathKnown ? 405 : 404;
        return r;
    }

    static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------- request

    /** One request: path placeholders, query and form parameters, headers and the body. */
    static final class Req {
        final String method;
        final String path;
        final Map<String, String> pathParams = new LinkedHashMap<>();
        final Map<String, String> params = new LinkedHashMap<>();
        private final HttpExchange ex;
        final String body;
        private JsonElement json;

        Req(HttpExchange ex, String method, String path) throws IOException {
            this.ex = ex;
            this.method = method;
            this.path = path;
            parseForm(ex.getRequestURI().getRawQuery(), params);
            try (InputStream in = ex.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            String type = header("Content-Type");
            if (type != null && type.toLowerCase(Locale.ROOT).startsWith("application/x-www-form-urlencoded")) {
                parseForm(body, params);
            }
        }

        private static void parseForm(String raw, Map<String, String> into) {
            if (raw == null || raw.isEmpty()) {
                return;
            }
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                into.putIfAbsent(key, value);
            }
        }

        String path(String name) {
            return pathParams.get(name);
        }

        /** A query or form parameter; null when absent. */
        String param(String name) {
            return params.get(name);
        }

        String param(String name, String fallback) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? fallback : v;
        }

        int intParam(String name, int fallback) {
            String v = params.get(name);
            try {
                return v == null || v.isEmpty() ? fallback : Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                throw new ApiError(400, "parameter " + name + " is not a number: " + v);
            }
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        /** The JSON body (an empty object when there is none or it is not JSON). */
        JsonElement json() {
            if (json == null) {
                try {
                    json = body.isBlank() ? new JsonObject() : JsonParser.parseString(body);
                } catch (RuntimeException e) {
                    json = new JsonObject();
                }
            }
            return json;
        }

        /** A field of the JSON body object, else a query/form parameter of that name. */
        String field(String name) {
            JsonElement j = json();
            if (j.isJsonObject() && j.getAsJsonObject().has(name) && !j.getAsJsonObject().get(name).isJsonNull()) {
                JsonElement v = j.getAsJsonObject().get(name);
                return v.isJsonPrimitive() ? v.getAsString() : v.toString();
            }
            return param(name);
        }

        /** The bearer token of the Authorization header, else a "token" header, "access_token" or "token" parameter. */
        String token() {
            String auth = header("Authorization");
            if (auth != null && !auth.isBlank()) {
                auth = auth.trim();
                return auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : auth;
            }
            String t = header("token");
            if (t == null || t.isBlank()) {
                t = param("access_token");
            }
            return t != null ? t : field("token");
        }
    }

    // ---------------------------------------------------------------- reply

    static final class Reply {
        int status = 200;
        String contentType = "application/json; charset=utf-8";
        byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        static Reply envelope(int code, String message, JsonElement data) {
            JsonObject o = new JsonObject();
            o.addProperty("code", code);
            o.addProperty("message", message);
            o.add("data", data);
            return json(o);
        }

        static Reply ok(Object data) {
            return envelope(0, "success", toJson(data));
        }

        /** A body without the envelope (the calls that parse the payload directly). */
        static Reply json(JsonElement element) {
            Reply r = new Reply();
            r.body = GSON.toJson(element).getBytes(StandardCharsets.UTF_8);
            return r;
        }

        static Reply bytes(String contentType, byte[] body) {
            Reply r = new Reply();
            r.contentType = contentType;
            r.body = body;
            return r;
        }
    }

    static JsonElement toJson(Object data) {
        if (data == null) {
            return JsonNull.INSTANCE;
        }
        return data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data);
    }

    /** A refused request: answered with this code and message in the envelope. */
    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
