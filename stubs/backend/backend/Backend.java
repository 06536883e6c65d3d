// Stand-in for the app's backend server (not available here): an HTTP server on loopback over an
// in-memory store seeded from seed.json. Every ApiService path is a route registered by one of the
// area classes (LoginApi, NearApi, ...); replies are computed from the store and the request.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class Backend {

    /** A route: computes the reply (serialised to JSON) from the request. */
    public interface Route {
        Object handle(Req req) throws Exception;
    }

    private static Backend running;

    public final Store store = new Store();
    /** login token -> user id of the signed-in account (sessions) */
    public final Map<String, String> sessions = new HashMap<>();
    /** phone -> last SMS code issued */
    public final Map<String, String> codes = new HashMap<>();
    /** every request path in order, for a test or the start program to read */
    public final List<String> calls = new ArrayList<>();
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private HttpServer server;
    private int port;

    /** Starts the backend on loopback at port (once per JVM; later calls return the running one). */
    public static synchronized Backend start(int port) throws IOException {
        if (running == null) {
            Backend b = new Backend();
            b.port = port;
            LoginApi.register(b);
            NearApi.register(b);
            ContentApi.register(b);
            CourseApi.register(b);
            ClassApi.register(b);
            PeopleApi.register(b);
            InstitutionApi.register(b);
            OnlineApi.register(b);
            MeApi.register(b);
            b.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            b.server.setExecutor(Executors.newCachedThreadPool());
            b.server.createContext("/", b::serve);
            b.server.start();
            running = b;
        }
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running = null;
        }
    }

    public static Backend get() {
        return running;
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** Base address, e.g. http://127.0.0.1:18980/ — image URLs in the data start with it. */
    public String base() {
        return "http://127.0.0.1:" + port + "/";
    }

    /** Back to the seed data, with no sessions, codes or calls. */
    public synchronized void reset() {
        store.load(base());
        sessions.clear();
        codes.clear();
        calls.clear();
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        byte[] reply;
        String type = "application/json; charset=utf-8";
        int status = 200;
        try {
            if (path.startsWith("img/")) {
                reply = Placeholder.png();
                type = "image/png";
            } else {
                Route route = routes.get(path);
                Req req = new Req(this, ex);
                if (req.expired()) {
                    reply = new Gson().toJson(Reply.fail(401, "登录已过期")).getBytes(StandardCharsets.UTF_8);
                } else if (route == null) {
                    status = 404;
                    reply = ("{\"code\":404,\"msg\":\"no such api: " + path + "\",\"success\":false}").getBytes(StandardCharsets.UTF_8);
                } else {
                    Object result;
                    synchronized (this) {
                        calls.add(path);
                        result = route.handle(req);
                    }
                    // a route that answers with text serves a web page
                    if (result instanceof String) type = "text/html; charset=utf-8";
                    reply = (result instanceof String ? (String) result : new Gson().toJson(result)).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            reply = ("{\"code\":500,\"msg\":\"" + e + "\",\"success\":false}").getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, reply.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply);
        }
    }

    /** One request: form fields and query parameters, a JSON body, multipart parts, the session. */
    public static class Req {
        private final Backend backend;
        public final Map<String, List<String>> params = new HashMap<>();
        public JsonElement json;
        public final String token;

        Req(Backend backend, HttpExchange ex) throws IOException {
            this.backend = backend;
            this.token = ex.getRequestHeaders().getFirst("token");
            parse(ex.getRequestURI().getRawQuery());
            String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            byte[] body = read(ex.getRequestBody());
            String text = new String(body, StandardCharsets.UTF_8);
            if (contentType.startsWith("application/x-www-form-urlencoded")) {
                parse(text);
            } else if (contentType.startsWith("multipart/form-data")) {
                Multipart.parse(contentType, body, params);
            } else if (text.trim().length() > 0) {
                json = new JsonParser().parse(text);
            }
        }

        private void parse(String encoded) throws IOException {
            if (encoded == null || encoded.isEmpty()) return;
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                params.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
        }

        /** A form field or query parameter ("" when absent). */
        public String p(String name) {
            List<String> v = params.get(name);
            return v == null || v.isEmpty() ? "" : v.get(0);
        }

        public List<String> all(String name) {
            List<String> v = params.get(name);
            return v == null ? new ArrayList<>() : v;
        }

        public int i(String name) {
            String v = p(name);
            try {
                return v.isEmpty() || "null".equals(v) ? 0 : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        /** The JSON body as an object (empty when there is none). */
        public JsonObject body() {
            return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        }

        /** The signed-in user's id, or null for a visitor. */
        public String userId() {
            return token == null ? null : backend.sessions.get(token);
        }

        /** A token was sent but its session is gone: the login has expired. */
        boolean expired() {
            return token != null && !token.isEmpty() && !backend.sessions.containsKey(token);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
