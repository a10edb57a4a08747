/*
 * Stand-in for the job board's REST API, written for this project.
 *
 * A small HTTP server on 127.0.0.1 (a free port chosen at start) that answers the paths the app
 * calls (network/interfaces/*) from the data it keeps in memory (ApiData). The native core's
 * stand-in (ShadowRequestObject) sends the app's requests here. Requests under /users/me need the
 * session's bearer token, which names the user; errors come back as the list of
 * {code, codeName, message, fieldName, type} the app parses.
 *
 * Routes so far: GET /users/me/profile.
 */
package standin.api;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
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

        Call(String method, String path, String query, String user, byte[] body, Matcher match) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.user = user;
            this.body = body;
            this.match = match;
        }

        public String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }

    /** An answer: status and JSON body (null for none). */
    public static final class Reply {
        final int status;
        final JsonNode body;

        Reply(int status, JsonNode body) {
            this.status = status;
            this.body = body;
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

        routes.add(new Route("GET", "/users/me/profile", true, call -> ok(data.profile(call.user))));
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
        byte[] bytes = reply.body == null ? new byte[0] : ApiData.JSON.writeValueAsBytes(reply.body);
        if (reply.body != null) {
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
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
            return route.handler.handle(new Call(method, path, query, user, body, matcher));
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

    static Reply error(int status, int code, String codeName, String message) {
        ArrayNode errors = ApiData.JSON.createArrayNode();
        ObjectNode error = errors.addObject();
        error.put("code", code);
        error.put("codeName", codeName);
        error.put("message", message);
        error.put("fieldName", "");
        error.put("type", "basic");
        return new Reply(status, errors);
    }
}
