/*
 * Stand-in for the app's backend (see MerchantServer): the server's own state and what each endpoint
 * does with it.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static stubserver.MerchantServer.OK;
import static stubserver.MerchantServer.REFUSED;
import static stubserver.MerchantServer.SMS_LOGIN;
import static stubserver.MerchantServer.TOKEN_INVALID;
import static stubserver.MerchantServer.reply;

class State {
    private static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();
    /** Endpoints that need no session. */
    private static final Set<String> PUBLIC = Set.of("login", "sms_login", "register_one", "register_two", "send_sms",
            "forget_password_one", "forget_password_two", "init", "get_agreement", "app_update", "about/index");

    private final Path dir;
    final JsonObject data;
    /** phone -> account {phone, password, sms_only}. */
    final Map<String, JsonObject> accounts = new LinkedHashMap<>();
    /** token -> phone. */
    final Map<String, String> sessions = new HashMap<>();
    /** phone + ":" + sms type -> the last code sent. */
    final Map<String, String> smsCodes = new HashMap<>();
    /** phone + ":" + step the phone has passed (register, forget, edit). */
    private final Set<String> verified = new HashSet<>();
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, Path> uploads = new HashMap<>();
    private final Map<String, String> uploadNames = new HashMap<>();

    /** One endpoint: the request's fields and the session's phone (null on public endpoints) to a reply. */
    interface Handler {
        Map<String, Object> handle(Map<String, String> form, String phone);
    }

    private State(Path dir, JsonObject data) {
        this.dir = dir;
        this.data = data;
        for (JsonElement e : data.getAsJsonArray("accounts")) {
            accounts.put(e.getAsJsonObject().get("phone").getAsString(), e.getAsJsonObject());
        }
        registerAccountEndpoints();
        registerStartEndpoints();
        MerchantEndpoints.register(this);
    }

    static State load(Path dir) throws IOException {
        String json = new String(Files.readAllBytes(dir.resolve("data.json")), StandardCharsets.UTF_8);
        return new State(dir, GSON.fromJson(json, JsonObject.class));
    }

    void on(String endpoint, Handler handler) {
        handlers.put(endpoint, handler);
    }

    synchronized Map<String, Object> call(String endpoint, Map<String, String> form, String token, String base) {
        this.base = base;
        Handler handler = handlers.get(endpoint);
        if (handler == null) {
            return reply(REFUSED, "接口不存在: " + endpoint, null);
        }
        String phone = token == null ? null : sessions.get(token);
        if (phone == null && !PUBLIC.contains(endpoint)) {
            return reply(TOKEN_INVALID, "登录已失效，请重新登录", null);
        }
        return handler.handle(form, phone);
    }

    /** The server's own address, for the URLs it hands out. */
    String base;

    String url(String path) {
        return path == null || path.startsWith("http") ? path : base + path;
    }

    /** A file this server serves: a shipped one under static/, or an upload. */
    Path file(String name) {
        if (uploads.containsKey(name)) {
            return uploads.get(name);
        }
        Path file = dir.resolve("static").resolve(name).normalize();
        return file.startsWith(dir.resolve("static")) && Files.isRegularFile(file) ? file : null;
    }

    /** file_upload: keeps the file part under the folder the path part names, and answers its path and URL. */
    synchronized Map<String, Object> upload(String endpoint, String contentType, byte[] body, String base) throws IOException {
        this.base = base;
        if (!"file_upload".equals(endpoint)) {
            return reply(REFUSED, "上传接口不存在: " + endpoint, null);
        }
        Map<String, String> names = new HashMap<>();
        Map<String, byte[]> parts = Multipart.parse(contentType, body, names);
        byte[] file = parts.get("file");
        if (file == null || file.length == 0) {
            return refuse("请选择文件");
        }
        String folder = parts.containsKey("path") ? new String(parts.get("path"), StandardCharsets.UTF_8).replaceAll("[^\\w]", "") : "avatar";
        String original = names.getOrDefault("file", "file.jpg");
        String path = "uploads/" + (folder.isEmpty() ? "avatar" : folder) + "/" + UUID.randomUUID().toString().substring(0, 8)
                + "_" + original.replaceAll("[^\\w.]", "");
        Path stored = Files.createTempFile("upload", original.replaceAll("[^\\w.]", ""));
        Files.write(stored, file);
        stored.toFile().deleteOnExit();
        uploads.put(path, stored);
        uploadNames.put(path, original);
        Map<String, Object> bean = new HashMap<>();
        bean.put("file_path", path);
        bean.put("file_url", url("static/" + path));
        return ok(bean);
    }

    /** The name an uploaded file had on the phone. */
    String originalName(String path) {
        return uploadNames.getOrDefault(path, "");
    }

    static Map<String, Object> ok(Object data) {
        return reply(OK, "成功", data);
    }

    static Map<String, Object> ok(String msg, Object data) {
        return reply(OK, msg, data);
    }

    static Map<String, Object> refuse(String msg) {
        return reply(REFUSED, msg, null);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static boolean isPhone(String phone) {
        return phone != null && phone.matches("^1[1-9]\\d{9}$");
    }

    // ---------------------------------------------------------------- accounts

    private Map<String, Object> session(String phone) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, phone);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("Token", token);
        bean.put("phone", phone);
        return ok("登录成功", bean);
    }

    /** Checks the code a form sends under codeKey against its phone's code of this sms type; a code is good once. */
    boolean codeMatches(Map<String, String> form, String codeKey, String type) {
        String code = smsCodes.get(form.get("phone") + ":" + type);
        if (code != null && code.equals(form.get(codeKey))) {
            smsCodes.remove(form.get("phone") + ":" + type);
            return true;
        }
        return false;
    }

    private static String passwordProblem(Map<String, String> form) {
        String password = form.getOrDefault("password", "");
        if (password.length() < 8 || password.length() > 16) {
            return "密码长度为8-16位";
        }
        if (!password.equals(form.get("confirm_password"))) {
            return "两次输入的密码不一致";
        }
        return null;
    }

    private void registerAccountEndpoints() {
        on("send_sms", (form, phone) -> {
            String to = form.get("phone");
            String type = form.getOrDefault("type", "");
            if (!isPhone(to)) {
                return refuse("手机号格式不正确");
            }
            if ("21".equals(type) && accounts.containsKey(to)) {
                return refuse("该手机号已注册");
            }
            if (("20".equals(type) || "22".equals(type)) && !accounts.containsKey(to)) {
                return refuse("该手机号未注册");
            }
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            smsCodes.put(to + ":" + type, code);
            MerchantServer.log("SMS to " + to + " (type " + type + "): code " + code);
            return ok("验证码已发送", null);
        });
        on("login", (form, phone) -> {
            JsonObject account = accounts.get(form.get("phone"));
            if (account == null) {
                return refuse("该手机号未注册");
            }
            if (account.get("sms_only").getAsBoolean() || str(account, "password").isEmpty()) {
                return reply(SMS_LOGIN, "请使用验证码登录", null);
            }
            if (!str(account, "password").equals(form.get("password"))) {
                return refuse("账号或密码错误");
            }
            return session(form.get("phone"));
        });
        on("sms_login", (form, phone) -> {
            if (!accounts.containsKey(form.get("phone"))) {
                return refuse("该手机号未注册");
            }
            if (!codeMatches(form, "sms_code", "20")) {
                return refuse("验证码错误");
            }
            return session(form.get("phone"));
        });
        on("register_one", (form, phone) -> {
            if (accounts.containsKey(form.get("phone"))) {
                return refuse("该手机号已注册");
            }
            if (!codeMatches(form, "sms_code", "21")) {
                return refuse("验证码错误");
            }
            verified.add(form.get("phone") + ":register");
            return ok(null);
        });
        on("register_two", (form, phone) -> {
            String to = form.get("phone");
            if (!verified.remove(to + ":register")) {
                return refuse("请先验证手机号");
            }
            String problem = passwordProblem(form);
            if (problem != null) {
                verified.add(to + ":register");
                return refuse(problem);
            }
            JsonObject account = new JsonObject();
            account.addProperty("phone", to);
            account.addProperty("password", form.get("password"));
            account.addProperty("sms_only", false);
            accounts.put(to, account);
            return session(to);
        });
        on("forget_password_one", (form, phone) -> {
            if (!accounts.containsKey(form.get("phone"))) {
                return refuse("该手机号未注册");
            }
            if (!codeMatches(form, "sms_code", "22")) {
                return refuse("验证码错误");
            }
            verified.add(form.get("phone") + ":forget");
            return ok(null);
        });
        on("forget_password_two", (form, phone) -> {
            String to = form.get("phone");
            String problem = passwordProblem(form);
            if (problem != null) {
                return refuse(problem);
            }
            if (!verified.remove(to + ":forget")) {
                return refuse("请先验证手机号");
            }
            setPassword(to, form.get("password"));
            return ok("密码重置成功", null);
        });
        on("edit_password_one", (form, phone) -> {
            if (!str(accounts.get(phone), "password").equals(form.get("password"))) {
                return refuse("原密码错误");
            }
            verified.add(phone + ":edit");
            return ok(null);
        });
        on("edit_password_two", (form, phone) -> {
            String problem = passwordProblem(form);
            if (problem != null) {
                return refuse(problem);
            }
            if (!verified.remove(phone + ":edit") && !verified.remove(phone + ":forget")) {
                return refuse("请先验证原密码");
            }
            setPassword(phone, form.get("password"));
            return ok("密码修改成功", null);
        });
    }

    /** Sets a new password and ends the phone's sessions, so it logs in again. */
    private void setPassword(String phone, String password) {
        JsonObject account = accounts.get(phone);
        account.addProperty("password", password);
        account.addProperty("sms_only", false);
        sessions.values().removeIf(phone::equals);
    }

    // ---------------------------------------------------------------- start

    private void registerStartEndpoints() {
        on("init", (form, phone) -> {
            Map<String, Object> bean = new HashMap<>();
            bean.put("app_start_page", url(str(data, "splash")));
            return ok(bean);
        });
        on("get_agreement", (form, phone) -> {
            Map<String, Object> bean = new HashMap<>();
            JsonObject agreements = data.getAsJsonObject("agreements");
            for (String key : agreements.keySet()) {
                String value = agreements.get(key).getAsString();
                bean.put(key, key.endsWith("_path") ? url(value) : value);
            }
            return ok(bean);
        });
        on("about/index", (form, phone) -> ok(Map.of("path", url(str(data, "about")))));
        on("app_update", (form, phone) -> {
            JsonObject update = data.getAsJsonObject("update");
            String installed = form.getOrDefault("version", str(data, "client_version"));
            Map<String, Object> bean = new HashMap<>();
            bean.put("is_update", compareVersions(str(update, "version"), installed) > 0 ? 1 : 0);
            bean.put("is_force", update.get("is_force").getAsInt());
            bean.put("version", str(update, "version"));
            bean.put("content", str(update, "content"));
            bean.put("url", url(str(update, "file")));
            return ok(bean);
        });
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }
}
