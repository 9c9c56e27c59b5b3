/*
 * Stand-in for the app's HTTP backend (inventory/backend.md): a small server on 127.0.0.1 over the JDK's
 * com.sun.net.httpserver and Gson. Answers every path the app calls with the envelope {code,msg,data}
 * (HTTP 200, code 0 = success, 112003 when the token is unknown), computed from the in-memory Store
 * seeded from stubs/server/seed.json; uploaded files are kept in memory and served under /pic/.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import io.rong.imlib.ImStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

public class StubServer {

    /** Codes of backend.md 2.4. */
    public static final int OK = 0, SESSION_EXPIRED = 112003, DEREGISTERED = 100500, FAILED = 1;

    /** Paths answered without a session. */
    private static final Set<String> PUBLIC = new HashSet<>(Arrays.asList("/", "/user/login",
            "/user/getMobileAuthCode", "/user/confirmPasswordCode", "/user/resetPassword", "/web/chat/getJiYanId",
            "/user/countOpenAppTimes", "/app/check/upgrade", "/app/check/channelDataConfiguration",
            "/user/defaultProfilePicture", "/ping"));

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer server;
    final Store store;
    private final Map<String, Route> routes = new LinkedHashMap<>();

    /** A business error: answered as HTTP 200 with this code and msg in the envelope. */
    static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    interface Route {
        Object handle(Req r) throws Exception;
    }

    /** One request: caller, parameters from the query and the body (form, JSON or multipart), files. */
    static class Req {
        String path, base, userId;
        final Map<String, JsonElement> params = new LinkedHashMap<>();
        final List<String[]> fileNames = new ArrayList<>();   // {field, file name}
        final List<byte[]> fileBytes = new ArrayList<>();

        String str(String k) {
            JsonElement e = params.get(k);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        int num(String k, int def) {
            String s = str(k);
            try {
                return s == null || s.isEmpty() ? def : (int) Double.parseDouble(s);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String need(String k) {
            String s = str(k);
            if (s == null || s.isEmpty()) throw new ApiError(FAILED, "缺少参数 " + k);
            return s;
        }

        /** A JSON array, or a single or comma-separated value. */
        List<String> list(String k) {
            List<String> out = new ArrayList<>();
            JsonElement e = params.get(k);
            if (e == null || e.isJsonNull()) return out;
            if (e.isJsonArray()) {
                for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsString());
            } else {
                for (String s : e.getAsString().replace("[", "").replace("]", "").split(","))
                    if (!s.trim().isEmpty()) out.add(s.trim());
            }
            return out;
        }

        boolean has(String k) {
            return params.containsKey(k) && !params.get(k).isJsonNull();
        }
    }

    /** port 0 picks a free port. */
    public StubServer(int port) throws IOException {
        store = Store.load(new File(System.getProperty("stubserver.seed", "stubs/server/seed.json")));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::serve);
        Routes.register(this);
        ImStore.reset();
        syncGroups();
    }

    /** Tells the IM stand-in (started afresh with this server) who is in each group, as an app server tells its IM service. */
    private void syncGroups() {
        for (Store.Group g : store.groups) {
            Map<String, String> members = new HashMap<>();
            for (Store.Member m : g.members) members.put(m.userId, store.user(m.userId).nick);
            ImStore.syncGroup(g.groupId, members);
        }
    }

    void route(String path, Route r) {
        routes.put(path, r);
    }

    public StubServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The last SMS code "sent" to this mobile number (what the phone would show). */
    public String smsCode(String mobile) {
        synchronized (store) {
            return store.smsCodes.get(mobile);
        }
    }

    /** Puts out a release of the app: its version and update status (available, deprecated, obsolete). */
    public void release(String version, String status) {
        synchronized (store) {
            store.latestVersion.addProperty("version", version);
            store.latestVersion.addProperty("status", status);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = readAll(ex.getRequestBody());
        ex.getResponseHeaders().add("x-hit-server", "origin");
        if (path.startsWith("/pic/")) {
            byte[] file;
            synchronized (store) {
                file = store.files.get(path.substring(5));
            }
            send(ex, file == null ? 404 : 200, guessType(path), file == null ? new byte[0] : file);
            return;
        }
        JsonObject env = new JsonObject();
        try {
            Route route = routes.get(path);
            if (route == null) throw new ApiError(404, "接口不存在 " + path);
            Req r = parse(ex, path, body);
            Object data;
            synchronized (store) {
                String token = ex.getRequestHeaders().getFirst("Authorization");
                r.userId = token == null ? null : store.sessions.get(token);
                if (r.userId != null) store.user(r.userId).lastOnline = System.currentTimeMillis();
                if (r.userId == null && !PUBLIC.contains(path)) throw new ApiError(SESSION_EXPIRED, "登录过期,请重新登录");
                data = route.handle(r);
                syncGroups();
            }
            env.addProperty("code", OK);
            env.addProperty("msg", "success");
            env.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        } catch (ApiError e) {
            env.addProperty("code", e.code);
            env.addProperty("msg", e.getMessage());
            env.add("data", null);
        } catch (Exception e) {
            e.printStackTrace();
            env.addProperty("code", FAILED);
            env.addProperty("msg", String.valueOf(e));
            env.add("data", null);
        }
        log(ex.getRequestMethod() + " " + path + " -> " + env.get("code"));
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    private Req parse(HttpExchange ex, String path, byte[] body) {
        Req r = new Req();
        r.path = path;
        r.base = "http://" + ex.getRequestHeaders().getFirst("Host");
        putForm(r, ex.getRequestURI().getRawQuery());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.contains("multipart/")) {
            parseMultipart(r, body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (text.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet())
                r.params.put(e.getKey(), e.getValue());
        } else {
            putForm(r, text);
        }
        return r;
    }

    private static void putForm(Req r, String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = decode(i < 0 ? pair : pair.substring(0, i));
            if (!k.isEmpty()) r.params.put(k, new JsonPrimitive(i < 0 ? "" : decode(pair.substring(i + 1))));
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static void parseMultipart(Req r, byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;          // past the CRLF after the boundary
            int next = indexOf(body, delim, start);
            if (next < 0 || start >= body.length) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = attr(head, "name"), file = attr(head, "filename");
            if (file != null) {
                r.fileNames.add(new String[]{name, file});
                r.fileBytes.add(content);
            } else if (name != null) {
                r.params.put(name, new JsonPrimitive(new String(content, StandardCharsets.UTF_8)));
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) i = head.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int s = i + key.length() + 3;
        return head.substring(s, head.indexOf('"', s));
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (data[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static String guessType(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".gif")) return "image/gif";
        if (p.endsWith(".mp4")) return "video/mp4";
        return "application/octet-stream";
    }

    static void log(String line) {
        System.out.println("[stub-server] " + line);
    }

    /** Manual run: java -cp target/classes:GSON_JAR backend.StubServer [port] */
    public static void main(String[] args) throws IOException {
        StubServer s = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080).start();
        log("listening on http://127.0.0.1:" + s.getPort());
    }

    static JsonArray array(List<?> items) {
        JsonArray a = new JsonArray();
        for (Object o : items) a.add(o instanceof JsonElement ? (JsonElement) o : GSON.toJsonTree(o));
        return a;
    }
}
