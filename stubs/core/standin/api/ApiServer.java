/*
 * Stand-in for the job board's REST API, written for this project.
 *
 * A small HTTP server on 127.0.0.1 (a free port chosen at start) that answers the paths the app
 * calls (network/interfaces/*) from the data it keeps in memory (ApiData). The native core's
 * stand-in (ShadowRequestObject) sends the app's requests here. Requests under /users/me need the
 * session's bearer token, which names the user (a deleted user's requests answer 404 with code
 * 1002); errors come back as the list of {code, codeName, message, fieldName, type} the app parses.
 *
 * Routes: the profile, its sections, the avatar, the CV made from it and the account's files
 * (ProfileRoutes); the note on an offer and an employer's profile page (OfferRoutes).
 */
package standin.api;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ApiServer {
    /** A request as the routes see it. */
    public static final class Call {
        public final String method;
        public final String path;
        public final String query;
        /** The user named by the bearer token, or null without one. */
        public final String user;
        public final byte[] body;
        public final Matcher match;
        final Headers headers;

        Call(String method, String path, String query, String user, byte[] body, Matcher match, Headers headers) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.user = user;
            this.body = body;
            this.match = match;
            this.headers = headers;
        }

        public String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** A request header, or null. */
        public String header(String name) {
            return headers.getFirst(name);
        }

        /** The body as JSON. */
        public JsonNode json() throws IOException {
            return ApiData.JSON.readTree(body.length == 0 ? "null".getBytes(StandardCharsets.UTF_8) : body);
        }

        /** The values of a query parameter, decoded, in order. */
        public List<String> queryValues(String name) {
            List<String> values = new ArrayList<>();
            if (query == null) {
                return values;
            }
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                if (key.equals(name)) {
                    values.add(eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            return values;
        }
    }

    /** An answer: status and JSON body (null for none), or raw bytes of a content type, and headers. */
    public static final class Reply {
        final int status;
        final JsonNode body;
        final byte[] bytes;
        final String contentType;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, JsonNode body) {
            this(status, body, null, null);
        }

        Reply(int status, JsonNode body, byte[] bytes, String contentType) {
            this.status = status;
            this.body = body;
            this.bytes = bytes;
            this.contentType = contentType;
        }

        Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    interface Handler {
        Reply handle(Call call) throws IOException;
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final boolean needsUser;
        final Handler handler;

        Route(String method, String path, boolean needsUser, Handler handler) {
            this.method = method;
            this.path = Pattern.compile(path);
            this.needsUser = needsUser;
            this.handler = handler;
        }
    }

    /** The error code of a request for a user whose account is gone. */
    static final int ERROR_USER_DOES_NOT_EXIST = 1002;

    private static ApiServer running;

    private final HttpServer server;
    private final ExecutorService executor;
    private final ApiData data = new ApiData();
    private final List<Route> routes = new ArrayList<>();

    private ApiServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::serve);

        ProfileRoutes.add(this, data);
        OfferRoutes.add(this, data);
    }

    /** Adds a route; a path is a regular expression over the whole path (no query). */
    void add(String method, String path, boolean needsUser, Handler handler) {
        routes.add(new Route(method, path, needsUser, handler));
    }

    /** Starts the server (once per class loader) and returns it. */
    public static synchronized ApiServer start() {
        if (running == null) {
            try {
                ApiServer server = new ApiServer();
                server.server.start();
                running = server;
            } catch (IOException e) {
                throw new IllegalStateException("the API server cannot start", e);
            }
        }
        return running;
    }

    /** The running server, or null. */
    public static synchronized ApiServer running() {
        return running;
    }

    public synchronized void stop() {
        server.stop(0);
        executor.shutdownNow();
        if (running == this) {
            running = null;
        }
    }

    /** The base URL, e.g. http://127.0.0.1:41234 (no trailing slash). */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public ApiData data() {
        return data;
    }

    // ---- serving ----

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = route(exchange);
        } catch (Exception e) {
            reply = error(500, 500, "InternalError", String.valueOf(e));
        }
        byte[] bytes;
        if (reply.bytes != null) {
            bytes = reply.bytes;
            exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        } else {
            bytes = reply.body == null ? new byte[0] : ApiData.JSON.writeValueAsBytes(reply.body);
            if (reply.body != null) {
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            }
        }
        for (Map.Entry<String, String> header : reply.headers.entrySet()) {
            exchange.getResponseHeaders().set(header.getKey(), header.getValue());
        }
        exchange.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Reply route(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath();
        if (path.length() > 1 && path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        String query = exchange.getRequestURI().getRawQuery();
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }

        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher matcher = route.path.matcher(path);
            if (!matcher.matches()) {
                continue;
            }
            pathKnown = true;
            if (!route.method.equals(method)) {
                continue;
            }
            String user = user(exchange.getRequestHeaders().getFirst("Authorization"));
            if (route.needsUser && user == null) {
                return error(401, 401, "Unauthorized", "Authorization required");
            }
            if (route.needsUser && data.isDeleted(user)) {
                return error(404, ERROR_USER_DOES_NOT_EXIST, "UserDoesNotExist", "The user's account was deleted");
            }
            return route.handler.handle(new Call(method, path, query, user, body, matcher, exchange.getRequestHeaders()));
        }
        return pathKnown
            ? error(405, 405, "MethodNotAllowed", method + " " + path)
            : error(404, 404, "NotFound", "No resource " + path);
    }

    /** "Bearer <token>": the token names the user. */
    private static String user(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            return null;
        }
        String token = authorization.substring("Bearer ".length()).trim();
        return token.isEmpty() ? null : token;
    }

    static Reply ok(JsonNode body) {
        return new Reply(200, body);
    }

    /** A 2xx answer with no body. */
    static Reply noContent() {
        return new Reply(204, null);
    }

    /** Raw bytes of a content type. */
    static Reply bytes(int status, byte[] bytes, String contentType) {
        return new Reply(status, null, bytes, contentType);
    }

    static Reply error(int status, int code, String codeName, String message) {
        return error(status, code, codeName, message, "", "basic");
    }

    /** The list of one error the app parses (network/responses/ErrorResponse). */
    static Reply error(int status, int code, String codeName, String message, String fieldName, String type) {
        ArrayNode errors = ApiData.JSON.createArrayNode();
        ObjectNode error = errors.addObject();
        error.put("code", code);
        error.put("codeName", codeName);
        error.put("message", message);
        error.put("fieldName", fieldName);
        error.put("type", type);
        return new Reply(status, errors);
    }
}
