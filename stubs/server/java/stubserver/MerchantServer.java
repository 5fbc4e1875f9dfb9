/*
 * Stand-in for the app's backend, which can't be had here: a small working server on this machine's
 * loopback. It keeps its own state, seeded from stubs/server/data.json, answers the app's form posts
 * under /merchant/api/ with the {code, msg, data} envelope (200 is success), takes uploads under
 * /stage/wap/, and serves its files and pages under /static/.
 *
 * Run alone: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=stubserver.MerchantServer
 * (optional argument: the port; 8080 when none is given).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class MerchantServer {
    static final int OK = 200;
    static final int REFUSED = 400;
    static final int TOKEN_INVALID = 100010;
    static final int SMS_LOGIN = 100007;
    private static final String API = "/merchant/api/";
    private static final String UPLOAD = "/stage/wap/";
    private static final String STATIC = "/static/";
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final List<String[]> posts = new ArrayList<>();
    State state;
    final String base;
    private volatile boolean down;

    private MerchantServer(HttpServer http, State state) {
        this.http = http;
        this.state = state;
        this.base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Starts a server on this port of the loopback (0 picks a free one), seeded from the data file. */
    public static MerchantServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        MerchantServer server = new MerchantServer(http, State.load(dataDir()));
        http.createContext("/", server::handle);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        return server;
    }

    /** The folder of data.json and static/, found from the working folder. */
    static Path dataDir() {
        Path dir = Paths.get(System.getProperty("stubserver.data", "stubs/server"));
        return Files.isDirectory(dir) ? dir : Paths.get("../stubs/server");
    }

    /** The address the app takes as storymer.server. */
    public String url() {
        return base;
    }

    public void stop() {
        http.stop(0);
    }

    /** Goes back to the seeded state. */
    public synchronized void reset() throws IOException {
        state = State.load(dataDir());
        posts.clear();
    }

    /** The forms the app has posted to this endpoint, oldest first. */
    public synchronized List<Map<String, String>> posted(String endpoint) {
        List<Map<String, String>> forms = new ArrayList<>();
        for (String[] post : posts) {
            if (post[0].equals(endpoint)) {
                forms.add(parseForm(post[1]));
            }
        }
        return forms;
    }

    /** The SMS gateway's stand-in inbox: the last code sent to the phone for this type, or null. */
    public String smsCode(String phone, String type) {
        return state.smsCodes.get(phone + ":" + type);
    }

    /** Publishes a new app version, as the backend's operators do; app_update offers it from then on. */
    public synchronized void publishUpdate(String version, String content, int force) {
        com.google.gson.JsonObject update = state.data.getAsJsonObject("update");
        update.addProperty("version", version);
        update.addProperty("content", content);
        update.addProperty("is_force", force);
    }

    /** Takes the API down or brings it back, as an outage does: while down every call answers 503. */
    public void setDown(boolean down) {
        this.down = down;
    }

    /** Ends every session, as a server does when tokens expire. */
    public void expireSessions() {
        state.sessions.clear();
    }

    public static void main(String[] args) throws IOException {
        MerchantServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Replacement server at " + server.url() + " (API " + server.url() + API.substring(1) + ")");
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith(STATIC)) {
                Path file = state.file(path.substring(STATIC.length()));
                if (file == null) {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    serveFile(exchange, file);
                }
                return;
            }
            if (down && path.startsWith(API)) {
                send(exchange, 503, "text/plain", "down".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, Object> reply;
            if (path.startsWith(UPLOAD)) {
                reply = state.upload(path.substring(UPLOAD.length()), exchange.getRequestHeaders().getFirst("Content-Type"),
                        readAll(exchange.getRequestBody()), base);
            } else if (path.startsWith(API)) {
                String endpoint = path.substring(API.length());
                String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
                synchronized (this) {
                    posts.add(new String[]{endpoint, body});
                }
                Map<String, String> form = parseForm(body);
                String token = exchange.getRequestHeaders().getFirst("token");
                log(endpoint + " " + form);
                reply = state.call(endpoint, form, token, base);
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Serves a file, from the byte the Range header names on (the app resumes downloads so). */
    private static void serveFile(HttpExchange exchange, Path file) throws IOException {
        byte[] bytes = Files.readAllBytes(file);
        String range = exchange.getRequestHeaders().getFirst("RANGE");
        int from = 0;
        if (range != null && range.startsWith("bytes=")) {
            String start = range.substring(6, range.indexOf('-') > 0 ? range.indexOf('-') : range.length());
            from = Math.min(bytes.length, Integer.parseInt(start.trim()));
        }
        String name = file.getFileName().toString();
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") ? "image/jpeg"
                : name.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream";
        if (from > 0) {
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (bytes.length - 1) + "/" + bytes.length);
        }
        byte[] part = java.util.Arrays.copyOfRange(bytes, from, bytes.length);
        send(exchange, from > 0 ? 206 : 200, type, part);
    }

    static void log(String line) {
        System.out.println("[server] " + line);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static Map<String, String> parseForm(String body) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            form.put(key, value);
        }
        return form;
    }

    static Map<String, Object> reply(int code, String msg, Object data) {
        Map<String, Object> reply = new HashMap<>();
        reply.put("code", code);
        reply.put("msg", msg);
        reply.put("data", data);
        return reply;
    }
}
