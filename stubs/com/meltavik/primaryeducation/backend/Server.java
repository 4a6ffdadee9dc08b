package com.meltavik.primaryeducation.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.meltavik.primaryeducation.utils.AesUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the app's backend, which is not in the tree: the API on port 80 of 203.0.113.x,
 * the static-file server on port 8000 and the Aliyun OSS bucket mhxysgs. It listens on 127.0.0.1
 * and the app reaches it through the JVM proxy settings, so it gets absolute-form request URIs.
 * Accounts, tokens and everything posted live in memory; content comes from seed.json, whose
 * path entries the generic handler in {@link #content} reads (see the "@" keys there).
 */
public class Server {

    /** Paths answered without a valid token. */
    private static final List<String> PUBLIC = Arrays.asList("/login/", "/registered/", "/tourist_login/",
            "/phone_sms/", "/modify_password_phone_sms/", "/external_phone_sms/", "/forget_password/",
            "/banding_phone/", "/get_config/", "/get_app_update/", "/get_sts_authorize/");
    private static final int PAGE_SIZE = 10;

    private final HttpServer http;
    private final JsonObject seed;
    private final Random random = new Random();
    private int nextId = 1000;
    private final Map<String, JsonObject> users = new HashMap<>();      // uid -> user (RegisterBean fields)
    private final Map<String, String> passwords = new HashMap<>();      // uid -> password
    private final Map<String, String> tokens = new HashMap<>();         // token -> uid
    private final Map<String, String> devices = new HashMap<>();       // did -> uid last logged in there
    private final Map<String, String> smsCodes = new HashMap<>();       // phone -> last code sent
    private final Map<String, String> staticKeys = new HashMap<>();     // :8000 id -> key
    private final Map<String, String> staticUsers = new HashMap<>();    // :8000 id -> uid it was handed to
    private final Map<String, String> stsKeys = new HashMap<>();        // OSS AccessKeyId -> secret
    private final Map<String, byte[]> uploads = new HashMap<>();        // "static/upload/..." -> bytes
    private final Map<String, List<JsonObject>> store = new HashMap<>(); // posted records by collection

    /** An answer other than success: status and message of the envelope. */
    static class Fail extends Exception {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private Server(int port) throws IOException {
        try (InputStream in = Server.class.getResourceAsStream("seed.json")) {
            if (in == null) {
                throw new IOException("seed.json is not on the class path (stubs/ must be a resource root)");
            }
            seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        drills();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /**
     * Fills each oral lesson (/math/get_oral_lesson_topic/) up to the count of questions the unit
     * list gives it (topic_number) with questions worked out like its first one: "a×b", "a+b" or
     * "a-b" of numbers to 9 (sums and differences within 10), each also an error-book question
     * (items "math_topics") like that one's.
     */
    private void drills() {
        JsonObject paths = seed.getAsJsonObject("paths");
        JsonObject lessons = paths.getAsJsonObject("/math/get_oral_lesson_topic/").getAsJsonObject("@items");
        JsonArray errorBook = seed.getAsJsonObject("items").getAsJsonArray("math_topics");
        int id = 0;
        for (Map.Entry<String, JsonElement> l : lessons.entrySet()) {
            for (JsonElement t : l.getValue().getAsJsonObject().getAsJsonArray("topic_list")) {
                id = Math.max(id, num(str(t.getAsJsonObject(), "id")));
            }
        }
        for (JsonElement u : paths.getAsJsonObject("/math/get_oral_unit_list/").getAsJsonObject("@data").getAsJsonArray("list")) {
            for (JsonElement e : u.getAsJsonObject().getAsJsonArray("lesson_list")) {
                JsonArray topics = lessons.getAsJsonObject(str(e.getAsJsonObject(), "id")).getAsJsonArray("topic_list");
                JsonObject first = topics.get(0).getAsJsonObject();
                Matcher m = Pattern.compile("\\d+([×+-])\\d+=").matcher(str(first.getAsJsonObject("content"), "stem"));
                String op = m.find() ? m.group(1) : null;
                JsonObject book = null;
                for (JsonElement b : errorBook) {
                    book = str(b.getAsJsonObject(), "id").equals(str(first, "id")) ? b.getAsJsonObject() : book;
                }
                List<String> stems = new ArrayList<>();
                for (JsonElement t : topics) {
                    stems.add(str(t.getAsJsonObject().getAsJsonObject("content"), "stem"));
                }
                Random pick = new Random(id);
                while (op != null && topics.size() < num(str(e.getAsJsonObject(), "topic_number"))) {
                    int a = 1 + pick.nextInt(9);
                    int b = 1 + pick.nextInt(op.equals("×") ? 9 : 10 - a);
                    String stem = (op.equals("-") ? (a + b) + "-" + b : a + op + b) + "=\\square";
                    if (stems.contains(stem)) {
                        continue;
                    }
                    stems.add(stem);
                    JsonObject t = first.deepCopy();
                    t.addProperty("id", ++id);
                    t.getAsJsonObject("content").addProperty("stem", stem);
                    t.getAsJsonObject("content").getAsJsonArray("true_result").set(0,
                            new JsonPrimitive(String.valueOf(op.equals("×") ? a * b : op.equals("+") ? a + b : a)));
                    topics.add(t);
                    JsonObject q = book.deepCopy();
                    q.addProperty("id", id);
                    q.getAsJsonArray("list").get(0).getAsJsonObject().addProperty("id", id);
                    q.getAsJsonArray("list").get(0).getAsJsonObject().getAsJsonObject("content").addProperty("stem", stem);
                    errorBook.add(q);
                }
            }
        }
    }

    /** Starts the server on a free port of 127.0.0.1. */
    public static Server start() throws IOException {
        return new Server(0);
    }

    public static void main(String[] args) throws IOException {
        Server s = new Server(args.length > 0 ? Integer.parseInt(args[0]) : 8088);
        System.out.println("[backend] listening on 127.0.0.1:" + s.getPort()
                + " (run the app with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + s.getPort() + ")");
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** Points this JVM's HTTP clients at the server (the app's URLs stay as written). */
    public Server useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(getPort()));
        // https too (e.g. a payment SDK's own calls): they end here, on this machine, and fail
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(getPort()));
        return this;
    }

    /** Stops the server; the proxy setting, if it points here, is cleared. */
    public void stop() {
        if (String.valueOf(getPort()).equals(System.getProperty("http.proxyPort"))) {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            System.clearProperty("https.proxyHost");
            System.clearProperty("https.proxyPort");
        }
        http.stop(0);
    }

    /** The last SMS code sent to this phone (also printed on the console), or null. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** An account for this phone and password, as a test's set-up (the app registers by SMS code). */
    public synchronized void addUser(String phone, String password) {
        if (findByPhone(phone) == null) {
            JsonObject u = newUser("", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
            u.addProperty("phone", phone);
            passwords.put(str(u, "uid"), password);
        }
    }

    /** Makes the account of this phone a member of the given level (1 or 6 = VIP) until the date. */
    public synchronized void setVip(String phone, int level, String expiresDate) {
        for (JsonObject u : users.values()) {
            if (phone.equals(str(u, "phone"))) {
                u.addProperty("level", level);
                u.addProperty("expires_date", expiresDate);
            }
        }
    }

    /** The account of phone "from" follows that of phone "to", as a test's set-up (a fan of "to"). */
    public synchronized void follow(String from, String to) {
        toggle("attention", str(findByPhone(from), "uid"), "target", str(findByPhone(to), "uid"));
    }

    /** The account of this phone posts to path these parameters (JSON), as a test's set-up (another user's record). */
    public synchronized void post(String phone, String path, String json) {
        try {
            call(path, new JsonParser().parse(json).getAsJsonObject(), str(findByPhone(phone), "uid"), new HashMap<String, List<byte[]>>());
        } catch (Fail f) {
            throw new IllegalStateException(f.getMessage());
        }
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String host = uri.getHost() != null ? uri.getHost() : "127.0.0.1";
            String path = uri.getPath();
            Map<String, String> query = decodeForm(uri.getRawQuery());
            if (host.endsWith("aliyuncs.com")) {
                oss(ex, host, path);
            } else if (uri.getPort() == 8000 && !path.equals("/get_sts_authorize/") || path.startsWith("/static/")) {
                String key = staticKeys.get(query.get("id"));
                if (key == null || !key.equals(query.get("key"))) {
                    send(ex, 403, "text/plain", "forbidden".getBytes(StandardCharsets.UTF_8));
                } else {
                    paperDownload(query.get("id"), path.substring(1));
                    file(ex, path.substring(1));
                }
            } else {
                api(ex, path, uri.getPort() == 8000);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void oss(HttpExchange ex, String host, String path) throws IOException {
        // Virtual-host style (mhxysgs.oss-…) or path style (/mhxysgs/…); the request must be signed
        // with an AccessKeyId that /get_sts_authorize/ handed out.
        String object = host.startsWith("mhxysgs.") ? path.substring(1)
                : path.startsWith("/mhxysgs/") ? path.substring("/mhxysgs/".length()) : null;
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        Matcher m = Pattern.compile("OSS ([^:]+):").matcher(auth == null ? "" : auth);
        if (object == null || !"GET".equals(ex.getRequestMethod())) {
            send(ex, 404, "application/xml", "<Error><Code>NoSuchKey</Code></Error>".getBytes(StandardCharsets.UTF_8));
        } else if (!m.find() || !stsKeys.containsKey(m.group(1))) {
            send(ex, 403, "application/xml", "<Error><Code>AccessDenied</Code></Error>".getBytes(StandardCharsets.UTF_8));
        } else {
            ex.getResponseHeaders().add("x-oss-request-id", UUID.randomUUID().toString());
            file(ex, object);
        }
    }

    /** An uploaded file, or the shipped placeholder of the path's kind. */
    private void file(HttpExchange ex, String path) throws IOException {
        byte[] up = uploads.get(path);
        if (up == null && seedPage(path) != null) {
            send(ex, 200, "text/html; charset=utf-8", seedPage(path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
        // a book's page (static/page/) is a page-sized image its hot-spot areas lie on
        String name = ext.matches("png|jpe?g|gif|webp|bmp") ? (path.startsWith("static/page/") ? "placeholder-page.png" : "placeholder.png")
                : ext.matches("mp3|wav|m4a|aac|amr|pcm") ? "placeholder.mp3"
                : ext.matches("html?") ? "placeholder.html" : ext.matches("pdf|lrc") ? "placeholder." + ext : null;
        if (up == null && name == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = name == null ? "application/octet-stream" : name.endsWith("png") ? "image/png"
                : name.endsWith("mp3") ? "audio/mpeg" : name.endsWith("pdf") ? "application/pdf"
                : name.endsWith("lrc") ? "text/plain; charset=utf-8" : "text/html; charset=utf-8";
        send(ex, 200, type, up != null ? up : readAll(Server.class.getResourceAsStream(name)));
    }

    private void api(HttpExchange ex, String path, boolean port8000) throws Exception {
        Map<String, String> form = new HashMap<>();
        Map<String, List<byte[]>> files = new HashMap<>();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(ex.getRequestBody());
        if (type != null && type.startsWith("multipart/form-data")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), form, files);
        } else {
            form = decodeForm(new String(body, StandardCharsets.UTF_8));
        }
        JsonObject out = new JsonObject();
        JsonObject info = new JsonObject();
        try {
            JsonObject p = new JsonObject();
            if (form.get("data") != null && !form.get("data").isEmpty()) {
                try {
                    p = new JsonParser().parse(AesUtils.decrypt(form.get("data"))).getAsJsonObject();
                } catch (Exception e) {
                    throw new Fail(1500, "数据解析失败");
                }
            }
            // the app's type, a header of every request, stands for an app_type the form leaves out
            String appType = ex.getRequestHeaders().getFirst("app_type");
            if (!p.has("app_type") && appType != null) {
                p.addProperty("app_type", appType);
            }
            String uid = null;
            if (!PUBLIC.contains(path)) {
                uid = tokens.get(form.get("token"));
                if (uid == null && path.equals("/automatic/") && (form.get("token") == null || form.get("token").isEmpty())) {
                    // with no token at all (prefs wiped) the device id names the account last used on it
                    uid = devices.get(str(p, "did"));
                }
                if (uid == null) {
                    throw new Fail(5101, "登录已失效，请重新登录");
                }
            }
            JsonElement data;
            synchronized (this) {
                data = port8000 ? staticKey(tokens.get(form.get("token"))) : call(path, p, uid, files);
            }
            out.addProperty("status", 1200);
            info.addProperty("message", "成功");
            out.add("statusInfo", info);
            out.addProperty("data", AesUtils.encrypt(data == null ? "{}" : data.toString()));
        } catch (Fail f) {
            out.addProperty("status", f.status);
            info.addProperty("message", f.getMessage());
            out.add("statusInfo", info);
            out.addProperty("data", "");
        }
        System.out.println("[backend] " + path + " -> " + out.get("status") + " " + info.get("message").getAsString());
        send(ex, 200, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
    }

    // ---- API ----

    private JsonElement call(String path, JsonObject p, String uid, Map<String, List<byte[]>> files) throws Fail {
        JsonObject me = uid == null ? null : users.get(uid);
        JsonElement studied = studied(path, p, uid, me, files);
        if (studied != PASS) {
            return studied;
        }
        switch (path) {
            case "/phone_sms/":
            case "/modify_password_phone_sms/":
            case "/external_phone_sms/": {
                String phone = need(p, "phone");
                boolean known = findByPhone(phone) != null;
                if (path.equals("/phone_sms/") && known) {
                    throw new Fail(5103, "该手机号已注册");
                }
                if (path.equals("/modify_password_phone_sms/") && !known) {
                    throw new Fail(5203, "该手机号未注册");
                }
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(phone, code);
                System.out.println("[backend] SMS code for " + phone + ": " + code);
                return null;
            }
            case "/registered/": {
                String phone = need(p, "phone");
                checkCode(phone, need(p, "ver_number"));
                if (findByPhone(phone) != null) {
                    throw new Fail(5103, "该手机号已注册");
                }
                JsonObject u = newUser(str(p, "did"), "用户" + phone.substring(Math.max(0, phone.length() - 4)));
                u.addProperty("phone", phone);
                passwords.put(str(u, "uid"), need(p, "password"));
                return login(u);
            }
            case "/login/": {
                JsonObject u = findByPhone(need(p, "phone"));
                if (u == null || !need(p, "password").equals(passwords.get(str(u, "uid")))) {
                    throw new Fail(5102, "手机号或密码错误");
                }
                u.addProperty("did", str(p, "did"));
                return login(u);
            }
            case "/tourist_login/": {
                String did = need(p, "did");
                for (JsonObject u : users.values()) {
                    if (did.equals(str(u, "did")) && str(u, "phone").isEmpty()) {
                        return login(u);
                    }
                }
                return login(newUser(did, "游客" + (nextId + 1)));
            }
            case "/banding_phone/": {
                String phone = need(p, "phone");
                checkCode(phone, need(p, "ver_number"));
                JsonObject u = findByPhone(phone);
                if (u == null) {
                    u = newUser(str(p, "did"), p.has("name") ? str(p, "name") : "用户" + phone);
                    u.addProperty("phone", phone);
                }
                if (p.has("iconurl")) {
                    u.addProperty("avatar", str(p, "iconurl"));
                }
                return login(u);
            }
            case "/forget_password/": {
                String phone = need(p, "phone");
                checkCode(phone, need(p, "ver_number"));
                JsonObject u = findByPhone(phone);
                if (u == null) {
                    throw new Fail(5203, "该手机号未注册");
                }
                passwords.put(str(u, "uid"), need(p, "password"));
                return null;
            }
            case "/automatic/": {
                if (p.has("cid") && !str(p, "cid").isEmpty()) {
                    me.addProperty("cid", str(p, "cid"));
                }
                return registerBean(me, tokenOf(uid));
            }
            case "/edit_me/":
                me.addProperty("name", need(p, "name"));
                return registerBean(me, tokenOf(uid));
            case "/edit_avatar/": {
                List<byte[]> f = files.get("file");
                if (f == null) {
                    throw new Fail(1500, "缺少参数 file");
                }
                me.addProperty("avatar", upload(f.get(0), "jpg"));
                return registerBean(me, tokenOf(uid));
            }
            case "/me/": {
                JsonObject r = merge(seed.getAsJsonObject("me"), me);
                r.add("nickname", me.get("name"));
                r.addProperty("attention_number", count("attention", "uid", uid));
                return r;
            }
            case "/get_sts_authorize/": {
                JsonObject r = new JsonObject();
                String id = "STS." + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
                String secret = UUID.randomUUID().toString().replace("-", "");
                stsKeys.put(id, secret);
                r.addProperty("accessKeyId", id);
                r.addProperty("accessKeySecret", secret);
                r.addProperty("securityToken", UUID.randomUUID().toString());
                return r;
            }
            case "/attention/": {
                String other = need(p, "uid");
                if (!users.containsKey(other)) {
                    throw new Fail(5203, "用户不存在");
                }
                toggle("attention", uid, "target", other);
                return null;
            }
            case "/get_attention_list/":
            case "/be_attention_list/": {
                boolean fans = path.equals("/be_attention_list/");
                JsonArray list = new JsonArray();
                for (JsonObject r : records("attention")) {
                    if (str(r, fans ? "target" : "uid").equals(uid)) {
                        String other = str(r, fans ? "uid" : "target");
                        list.add(person(other, uid));
                    }
                }
                JsonObject r = new JsonObject();
                r.addProperty("total", list.size());
                r.add("list", page(list, p));
                return r;
            }
            case "/get_leader_board/": {
                // Each user's best score on the lesson (of the lesson_type asked: a Chinese test's
                // type) in the chosen window (type 1 day, 2 week, 3 month).
                String ht = str(p, "history_type");
                String coll = ht.equals("english_spoken") ? "spoken_history" : ht.equals("math_exam") ? "math_history"
                        : ht.equals("chinese_exam") ? "chinese_history" : "exam_history";
                String key = coll.equals("spoken_history") ? "SLE_id" : coll.equals("exam_history") ? "LE_id" : "lid";
                int days = str(p, "type").equals("1") ? 1 : str(p, "type").equals("2") ? 7 : 31;
                String since = new SimpleDateFormat("yyyy-MM-dd")
                        .format(new Date(System.currentTimeMillis() - (days - 1) * 86400000L));
                Map<String, JsonObject> best = new HashMap<>();
                for (JsonObject r : records(coll)) {
                    JsonObject b = best.get(str(r, "uid"));
                    if (str(r, key).equals(need(p, "lid")) && str(r, "create_time").compareTo(since) >= 0
                            && (str(p, "lesson_type").isEmpty() || str(r, "type").equals(str(p, "lesson_type")))
                            && (b == null || num(str(r, "fraction")) > b.get("fraction").getAsInt())) {
                        b = person(str(r, "uid"), uid);
                        b.addProperty("fraction", num(str(r, "fraction")));
                        b.addProperty("time", num(str(r, r.has("second") ? "second" : "time")));
                        best.put(str(r, "uid"), b);
                    }
                }
                List<JsonObject> ranked = new ArrayList<>(best.values());
                ranked.sort((a, b) -> b.get("fraction").getAsInt() - a.get("fraction").getAsInt());
                JsonArray list = new JsonArray();
                ranked.forEach(list::add);
                JsonObject r = new JsonObject();
                r.add("list", list);
                return r;
            }
            case "/purchase/member/wx_unified_order/":
            case "/purchase/member/zfb_unified_order/": {
                // The order is kept unpaid (it shows in the purchase records as such): no payment
                // ever completes here.
                JsonObject plan = null;
                for (JsonElement e : seed.getAsJsonObject("paths").getAsJsonObject("/member/get_member_commodity_list/")
                        .getAsJsonObject("@data").getAsJsonArray("list")) {
                    if (str(e.getAsJsonObject(), "product_id").equals(need(p, "product_id"))) {
                        plan = e.getAsJsonObject();
                    }
                }
                if (plan == null) {
                    throw new Fail(5203, "商品不存在");
                }
                JsonObject order = add("member_history", uid, p);
                order.addProperty("out_trade_no", "PE" + System.currentTimeMillis() + str(order, "id"));
                // the discounted price while there is one, as the plan list shows it
                String price = Double.parseDouble(str(plan, "discount_monty")) > 0 ? str(plan, "discount_monty") : str(plan, "money");
                order.addProperty("money", price);
                order.add("purchase_date", order.get("create_time"));
                order.addProperty("transaction_type", path.contains("wx") ? 1 : 2);
                order.addProperty("transaction_status", 0);
                // the plan's length as chosen; no expiry while it is unpaid
                order.add("month", plan.get("month"));
                order.addProperty("expires_date", "");
                JsonObject r = seed.getAsJsonObject(path.contains("wx") ? "wx_order" : "zfb_order").deepCopy();
                if (r.has("order_info")) {
                    r.getAsJsonObject("order_info").addProperty("prepayid", str(order, "out_trade_no"));
                } else {
                    r.addProperty("order_string", "out_trade_no=" + str(order, "out_trade_no")
                            + "&total_amount=" + price);
                }
                return r;
            }
            case "/e/get_spoken_history/": {
                // The work as posted: each sentence's scores (result_list) with the lesson's
                // sentence and the recording uploaded for it (audio_list, in the same order).
                JsonObject r = content(path, p, uid, files).getAsJsonObject();
                JsonElement lesson = seed.getAsJsonObject("paths").getAsJsonObject("/e/get_spoken_lesson/")
                        .getAsJsonObject("@items").get(str(r, "SLE_id"));
                JsonArray audio = array(r.get("audio_list"));
                JsonArray list = new JsonArray();
                JsonArray results = str(r, "result_list").isEmpty() ? new JsonArray()
                        : new JsonParser().parse(str(r, "result_list")).getAsJsonArray();
                for (int i = 0; i < results.size(); i++) {
                    JsonObject s = results.get(i).getAsJsonObject();
                    JsonObject row = new JsonObject();
                    for (JsonElement e : lesson == null ? new JsonArray() : lesson.getAsJsonObject().getAsJsonArray("list")) {
                        if (str(e.getAsJsonObject(), "id").equals(str(s, "id"))) {
                            row = e.getAsJsonObject().deepCopy();
                        }
                    }
                    for (String k : new String[]{"id", "fraction", "accuracy", "fluency", "integrity"}) {
                        row.addProperty(k, num(str(s, k)));
                    }
                    row.addProperty("audio_path", i < audio.size() ? audio.get(i).getAsString() : "");
                    list.add(row);
                }
                r.add("list", list);
                r.addProperty("time", num(str(r, "second")));
                // each opening is a listen
                JsonObject listen = new JsonObject();
                listen.addProperty("sh_id", str(r, "id"));
                add("spoken_listen", uid, listen);
                return spoken(r, uid);
            }
            case "/e/post_word_history/": {
                // A dictation scored as the share of the words used that are not among the wrong
                // ones, named by the unit posted (as /exercise/ lists it), its words marked.
                content(path, p, uid, files);
                JsonObject r = records("word_history").get(records("word_history").size() - 1);
                List<String> used = list(p, "use_word_id_list");
                List<String> wrong = list(p, "error_word_id");
                JsonArray words = new JsonArray();
                for (JsonElement e : seed.getAsJsonObject("items").getAsJsonArray("words")) {
                    if (used.contains(str(e.getAsJsonObject(), "id"))) {
                        JsonObject w = e.getAsJsonObject().deepCopy();
                        w.addProperty("is_right", !wrong.contains(str(w, "id")));
                        words.add(w);
                    }
                }
                r.addProperty("fraction", used.isEmpty() ? 0 : 100 * (used.size() - wrong.size()) / used.size());
                r.add("word_list", words);
                for (JsonElement e : seed.getAsJsonObject("paths").getAsJsonObject("/exercise/")
                        .getAsJsonObject("@data").getAsJsonArray("unit_list")) {
                    if (str(e.getAsJsonObject(), "id").equals(str(p, "u_id"))) {
                        r.add("unit_name", e.getAsJsonObject().get("name"));
                    }
                }
                return null;
            }
            case "/english/get_error_topic/": {
                // Each kept wrong question (tid) as the user's latest test with it wrong marked it:
                // the question, the answer given, the day it was kept.
                JsonObject r = content(path, p, uid, files).getAsJsonObject();
                List<JsonObject> tests = new ArrayList<>(records("exam_history"));
                tests.addAll(records("knowledge_exam"));
                tests.sort((a, b) -> a.get("id").getAsInt() - b.get("id").getAsInt());
                JsonArray list = new JsonArray();
                for (JsonElement e : r.getAsJsonArray("list")) {
                    JsonObject q = null;
                    for (JsonObject t : tests) {
                        for (JsonElement o : str(t, "uid").equals(uid) && t.has("topic_list") ? t.getAsJsonArray("topic_list") : new JsonArray()) {
                            if (str(o.getAsJsonObject(), "id").equals(str(e.getAsJsonObject(), "tid"))
                                    && !o.getAsJsonObject().get("is_right").getAsBoolean()) {
                                q = o.getAsJsonObject();
                            }
                        }
                    }
                    if (q != null) {
                        JsonObject item = new JsonObject();
                        for (String k : new String[]{"topic_type", "content", "title", "false_result"}) {
                            item.add(k, q.get(k));
                        }
                        item.add("id", e.getAsJsonObject().get("id"));
                        try {
                            item.addProperty("add_time", String.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                                    .parse(str(e.getAsJsonObject(), "create_time")).getTime() / 1000));
                        } catch (java.text.ParseException x) {
                            throw new Fail(1500, "记录时间有误");
                        }
                        list.add(item);
                    }
                }
                r.add("list", list);
                return r;
            }
            case "/english/get_knowledge_statistics/": {
                // Mastery of each point as a share of 1: the user's last test of it (0 without one).
                JsonObject r = content(path, p, uid, files).getAsJsonObject();
                for (JsonElement e : r.getAsJsonArray("list")) {
                    double share = 0;
                    for (JsonObject h : records("knowledge_exam")) {
                        if (str(h, "uid").equals(uid) && str(h, "kid").equals(str(e.getAsJsonObject(), "id"))) {
                            share = num(str(h, "fraction")) / 100.0;
                        }
                    }
                    e.getAsJsonObject().addProperty("fraction", share);
                }
                return r;
            }
            case "/english/get_error_word/": {
                // The new-word book, newest first, by cursor: the words after last_id; with none
                // left the answer is "{}", which the book reads as the end.
                JsonArray all = content(path, p, uid, files).getAsJsonObject().getAsJsonArray("list");
                JsonArray rest = new JsonArray();
                boolean after = num(str(p, "last_id")) == 0;
                for (JsonElement e : all) {
                    if (after) {
                        rest.add(e);
                    }
                    after |= str(e.getAsJsonObject(), "id").equals(str(p, "last_id"));
                }
                JsonObject r = new JsonObject();
                if (rest.size() > 0) {
                    r.add("list", rest);
                }
                return r;
            }
            case "/get_user_commodity/": {
                // The user's point-read books of the subject asked (app_type; the English page
                // leaves it to the header).
                JsonObject r = content(path, p, uid, files).getAsJsonObject();
                JsonArray books = new JsonArray();
                for (JsonElement e : r.getAsJsonArray("commodity_list")) {
                    if (str(e.getAsJsonObject(), "app_type").equals(str(p, "app_type"))) {
                        books.add(e);
                    }
                }
                r.add("commodity_list", books);
                return r;
            }
            case "/report/english/":
            case "/report/chinese/":
            case "/report/math/": {
                // Each part from the user's records of the month, as are the study minutes of each
                // day, the readings counted ("@counts": field -> coll) and the analysis.
                JsonObject r = content(path, p, uid, files).getAsJsonObject();
                String month = String.format("%04d-%02d", num(need(p, "year")), num(need(p, "month")));
                String[] parts = path.contains("english") ? new String[]{"exam", "exam_history", "spoken", "spoken_history", "word", "word_history"}
                        : path.contains("chinese") ? new String[]{"exam", "chinese_history"} : new String[]{"oral", "math_history", "exam", "math_history"};
                java.util.TreeSet<String> days = new java.util.TreeSet<>();
                for (int i = 1; i < parts.length; i += 2) {
                    for (JsonObject h : records(parts[i])) {
                        if (str(h, "uid").equals(uid) && str(h, "create_time").startsWith(month)) {
                            days.add(str(h, "create_time").substring(0, 10));
                        }
                    }
                }
                for (int i = 0; i < parts.length; i += 2) {
                    r.add(parts[i], reportPart(uid, month, parts[i + 1], parts[i], new ArrayList<>(days)));
                }
                JsonArray belong = new JsonArray();
                JsonArray minutes = new JsonArray();
                for (String day : days) {
                    belong.add(day);
                    minutes.add(totals(uid, day)[1]);
                }
                r.add("belong_time", belong);
                r.add("study_time", minutes);
                for (Map.Entry<String, JsonElement> c : seed.getAsJsonObject("paths").getAsJsonObject(path).getAsJsonObject("@counts").entrySet()) {
                    int n = 0;
                    int ends = 0;
                    for (JsonObject h : records(c.getValue().getAsString())) {
                        if (str(h, "uid").equals(uid) && str(h, "create_time").startsWith(month)) {
                            ends += str(h, "is_read").equals("1") ? 1 : 0;
                            n += str(h, "is_read").equals("1") ? 0 : 1;
                        }
                    }
                    // a book played through is posted again (is_read 1): the same play; where
                    // only the end is posted (phonics videos), each end is a play
                    r.addProperty(c.getKey(), n > 0 ? n : ends);
                }
                int done = 0;
                int sum = 0;
                for (int i = 0; i < parts.length; i += 2) {
                    for (JsonElement h : r.getAsJsonObject(parts[i]).getAsJsonArray("history_list")) {
                        done++;
                        sum += h.getAsJsonObject().get("fraction").getAsInt();
                    }
                }
                r.addProperty("analysis", done == 0 ? "本月还没有练习记录" : "本月练习【" + done + "】次，平均【" + sum / done + "】分");
                return r;
            }
            case "/report/total/": {
                int year = num(need(p, "year"));
                int month = num(need(p, "month"));
                int[] now = totals(uid, String.format("%04d-%02d", year, month));
                int[] before = totals(uid, month == 1 ? String.format("%04d-12", year - 1)
                        : String.format("%04d-%02d", year, month - 1));
                JsonObject r = new JsonObject();
                String[] names = {"total_day", "total_study_time", "total_topic_number"};
                String[] contrasts = {"day_contrast", "study_time_contrast", "topic_contrast"};
                for (int i = 0; i < 3; i++) {
                    r.addProperty(names[i], now[i]);
                    r.addProperty(contrasts[i], before[i] == 0 ? 0 : (now[i] - before[i]) * 100 / before[i]);
                }
                return r;
            }
            case "/team/add_team/":
            case "/team/modify_team/": {
                // One class per user: the class's id and name as the class search finds them, the
                // name the student gave as user_name.
                JsonObject team = null;
                for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("paths").getAsJsonObject("/team/search_team/")
                        .getAsJsonObject("@items").entrySet()) {
                    for (JsonElement c : e.getValue().getAsJsonObject().getAsJsonArray("list")) {
                        if (str(c.getAsJsonObject(), "id").equals(need(p, "team_id"))) {
                            team = c.getAsJsonObject();
                        }
                    }
                }
                if (team == null) {
                    throw new Fail(5203, "班级不存在");
                }
                records("team").removeIf(r -> str(r, "uid").equals(uid));
                JsonObject q = new JsonObject();
                q.addProperty("user_name", need(p, "name"));
                JsonObject r = add("team", uid, q);
                r.add("id", team.get("id"));
                r.add("name", team.get("name"));
                return null;
            }
            case "/book/get_page_info/": {
                // A page of one of the user's point-read books (cid), as long as the book is: the
                // seed's hot-spots on its own image; pages from 22 on are for members only.
                int page = num(need(p, "page"));
                int total = 0;
                for (JsonElement e : content("/get_user_commodity/", new JsonObject(), uid, files).getAsJsonObject().getAsJsonArray("commodity_list")) {
                    total = str(e.getAsJsonObject(), "id").equals(need(p, "cid")) ? num(str(e.getAsJsonObject(), "total")) : total;
                }
                if (page < 1 || page > total) {
                    throw new Fail(5203, "内容不存在");
                }
                if (page >= 22 && !member(me)) {
                    throw new Fail(1300, "开通会员即可阅读全部页面");
                }
                JsonObject r = content(path, new JsonObject(), uid, files).getAsJsonObject();
                r.addProperty("page_image_path", "static/page/clickreadbook_" + page + ".jpg");
                return r;
            }
            case "/judge_permanent_commodity/":
                // Books are owned for good only once bought, and no payment completes here.
                need(p, "cid");
                throw new Fail(1301, "未购买该教材");
            case "/chinese/post_history/": {
                // A Chinese test (type 1 before class, 2 after class, 0 unit) marked against the
                // answers of /chinese/get_lesson_exam/: a question is right when the posted result
                // is its true_result (joined by ","); a reading passage when all its questions are.
                JsonObject exam = content("/chinese/get_lesson_exam/", p, uid, files).getAsJsonObject();
                Map<String, String> answers = new HashMap<>();
                for (JsonElement e : new JsonParser().parse(need(p, "result_list")).getAsJsonArray()) {
                    answers.put(str(e.getAsJsonObject(), "id"), str(e.getAsJsonObject(), "result"));
                }
                int[] count = new int[2];
                JsonArray topics = mark(exam.getAsJsonArray("topic_list"), answers, count);
                for (JsonElement e : exam.getAsJsonArray("comprehension_list")) {
                    int[] part = new int[2];
                    e.getAsJsonObject().add("topic_list", mark(e.getAsJsonObject().getAsJsonArray("topic_list"), answers, part));
                    e.getAsJsonObject().addProperty("is_right", part[0] == part[1]);
                    count[0] += part[0] == part[1] ? 1 : 0;
                    count[1]++;
                }
                JsonObject r = add("chinese_history", uid, p);
                r.remove("result_list");
                r.add("name", exam.get("lesson_name"));
                r.add("lesson_name", exam.get("lesson_name"));
                r.add("commit_time", r.get("create_time"));
                r.add("topic_list", topics);
                r.add("comprehension_list", exam.get("comprehension_list"));
                r.addProperty("fraction", count[1] == 0 ? 0 : 100 * count[0] / count[1]);
                r.addProperty("error_topic_number", count[1] - count[0]);
                JsonObject id = new JsonObject();
                id.add("id", r.get("id"));
                return id;
            }
            case "/chinese/get_history_info/": {
                // The user's last test of this lesson and type; a record without its questions
                // (a seeded one) shows the test's, unmarked.
                JsonObject hit = null;
                for (JsonObject r : records("chinese_history")) {
                    if (str(r, "uid").equals(uid) && str(r, "lid").equals(need(p, "lid"))
                            && str(r, "type").equals(need(p, "type"))) {
                        hit = r;
                    }
                }
                if (hit == null) {
                    throw new Fail(5203, "记录不存在");
                }
                return merge(content("/chinese/get_lesson_exam/", p, uid, files).getAsJsonObject(), hit);
            }
            case "/chinese/get_unit_test/": {
                // A unit is done (is_todo) once the user has posted its test (type 0), with that score.
                JsonObject r = content(path, p, uid, files).getAsJsonObject();
                for (JsonElement e : r.getAsJsonArray("list")) {
                    for (JsonObject h : records("chinese_history")) {
                        if (str(h, "uid").equals(uid) && str(h, "type").equals("0")
                                && str(h, "lid").equals(str(e.getAsJsonObject(), "id"))) {
                            e.getAsJsonObject().addProperty("is_todo", true);
                            e.getAsJsonObject().add("fraction", h.get("fraction"));
                        }
                    }
                }
                return r;
            }
            case "/chinese/listen_book_info/":
            case "/chinese/search_listen_book/": {
                // Each play (post_read_listen_book as it starts) counts as a reading; one played
                // through (posted again with is_read 1) is marked read for that user only.
                JsonObject r = content(path, p, uid, files).getAsJsonObject();
                for (JsonElement e : r.getAsJsonArray("list")) {
                    JsonObject book = e.getAsJsonObject();
                    book.addProperty("read_number", 0);
                    for (JsonObject h : records("listen_read")) {
                        if (str(h, "lb_id").equals(str(book, "id"))) {
                            book.addProperty("read_number", num(str(book, "read_number")) + (str(h, "is_read").equals("1") ? 0 : 1));
                            book.addProperty("is_read", book.get("is_read").getAsBoolean()
                                    || str(h, "uid").equals(uid) && str(h, "is_read").equals("1"));
                        }
                    }
                }
                return r;
            }
            case "/chinese/get_history_error_info/": {
                // A kept test with only its wrongly answered questions.
                JsonObject r = content(path, p, uid, files).getAsJsonObject();
                for (String k : new String[]{"topic_list", "comprehension_list"}) {
                    JsonArray wrong = new JsonArray();
                    for (JsonElement t : r.getAsJsonArray(k)) {
                        if (!t.getAsJsonObject().get("is_right").getAsBoolean()) {
                            wrong.add(t);
                        }
                    }
                    r.add(k, wrong);
                }
                return r;
            }
            case "/chinese/get_history_list/":
            case "/chinese/get_history_error_list/": {
                // The user's tests of this type (only those with wrong answers for the wrong-question
                // book), newest first, grouped by day.
                boolean errors = path.contains("error");
                JsonArray days = new JsonArray();
                List<JsonObject> mine = new ArrayList<>(records("chinese_history"));
                java.util.Collections.reverse(mine);
                for (JsonObject r : mine) {
                    if (!str(r, "uid").equals(uid) || !str(r, "type").equals(need(p, "type"))
                            || errors && num(str(r, "error_topic_number")) == 0) {
                        continue;
                    }
                    String day = str(r, "create_time").substring(0, 10);
                    JsonObject group = days.size() > 0 ? days.get(days.size() - 1).getAsJsonObject() : null;
                    if (group == null || !str(group, "time").equals(day)) {
                        group = new JsonObject();
                        group.addProperty("time", day);
                        group.add("list", new JsonArray());
                        days.add(group);
                    }
                    JsonObject row = new JsonObject();
                    for (String k : new String[]{"id", "lid", "name", "fraction", "error_topic_number", "commit_time"}) {
                        row.add(k, r.get(k));
                    }
                    group.getAsJsonArray("list").add(row);
                }
                JsonObject r = new JsonObject();
                r.add("list", page(days, p));
                return r;
            }
            case "/chinese/word_distinguish/":
                // Handwriting recognition is not rebuilt: the strokes are taken, nothing is recognised.
                need(p, "word_str");
                return new JsonPrimitive("");
            default: {
                JsonElement r = content(path, p, uid, files);
                gate(r, member(me));
                return r;
            }
        }
    }

    /**
     * Generic handler of the seed's "paths". An entry is its data ("@data", or the entry itself
     * when it has no "@" keys), the top-level lists filtered (see {@link #filter}) and paged by
     * "page", "total" set to the count of the list named by "@total". "@by": param picks
     * "@items"[value] ("@data" answers a request without it).
     * "@store": coll (or a list of {coll, one, explode, as, tag, pair, file}) keeps the posted parameters and
     * files, with the fields of "@with" set, as the user's record ("one": the only one; "explode":
     * one record per element of that list param, under "as"), scores it ("@score") and answers "@reply" merged with it, the
     * record id also under "@id". "@from": coll answers "@data" with its list "@list" made of the
     * user's records (everyone's with "@all"; fields as in "@where") each merged over the
     * template's first item and under the seed "items" entry it names ("@join": {items, key, keep});
     * without "@list" the last record whose "@key" (id) is param "@by" (the first of a list of
     * them that the request has), or the user's last record. "@delete": coll removes the records
     * whose "@key" (id) is listed in param "@by"; "@toggle": coll adds or removes the record of
     * param "@by"; "@set": coll sets "@field" to "@value" on the record whose id is param "@by".
     */
    private JsonElement content(String path, JsonObject p, String uid, Map<String, List<byte[]>> files) throws Fail {
        JsonObject spec = seed.getAsJsonObject("paths").getAsJsonObject(path);
        if (spec == null) {
            throw new Fail(1500, "未知接口 " + path);
        }
        if (spec.has("@store")) {
            JsonObject rec = null;
            JsonArray stores = spec.get("@store").isJsonArray() ? spec.getAsJsonArray("@store") : new JsonArray();
            if (stores.size() == 0) {
                stores.add(spec.get("@store"));
            }
            for (JsonElement e : stores) {
                JsonObject st = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                String coll = e.isJsonObject() ? str(st, "coll") : e.getAsString();
                if (st.has("explode")) {
                    String key = str(st, "explode");
                    List<String> values = optionalList(p, key);
                    for (int i = 0; i < values.size(); i++) {
                        String v = values.get(i);
                        if (!v.isEmpty() && find(coll, uid, str(st, "as"), v) == null) {
                            JsonObject q = new JsonObject();
                            q.addProperty(str(st, "as"), v);
                            if (st.has("tag")) {
                                // tag {field, then, else, from, by, list, wrong, when}: "then" if the
                                // question ids posted are those of that item (see asks)
                                JsonObject t = st.getAsJsonObject("tag");
                                q.addProperty(str(t, "field"), str(t, asks(t, p) ? "then" : "else"));
                            }
                            // pair {field: list param}: the element of that list at the same place
                            for (Map.Entry<String, JsonElement> pair : st.has("pair") ? st.getAsJsonObject("pair").entrySet()
                                    : new JsonObject().entrySet()) {
                                String param = pair.getValue().getAsString();
                                List<String> got = optionalList(p, param);
                                q.addProperty(pair.getKey(), i < got.size() ? got.get(i) : "");
                            }
                            add(coll, uid, q);
                        }
                    }
                    continue;
                }
                if (st.has("one")) {
                    records(coll).removeIf(r -> str(r, "uid").equals(uid));
                }
                JsonObject r = add(coll, uid, spec.has("@with") ? merge(p, spec.getAsJsonObject("@with")) : p);
                for (Map.Entry<String, List<byte[]>> f : files.entrySet()) {
                    JsonArray paths = new JsonArray();
                    for (byte[] b : f.getValue()) {
                        paths.add(upload(b, f.getKey().contains("audio") ? "mp3" : "jpg"));
                    }
                    r.add(st.has("file") ? str(st, "file") : f.getKey(), paths.size() == 1 ? paths.get(0) : paths);
                }
                if (spec.has("@id")) {
                    r.add(str(spec, "@id"), r.get("id"));
                }
                if (spec.has("@score") && rec == null) {
                    score(spec.getAsJsonObject("@score"), p, r);
                }
                rec = rec == null ? r : rec;
            }
            return spec.has("@reply") ? merge(spec.getAsJsonObject("@reply"), rec) : null;
        }
        if (spec.has("@delete")) {
            List<String> ids = list(p, str(spec, "@by"));
            String key = spec.has("@key") ? str(spec, "@key") : "id";
            records(str(spec, "@delete")).removeIf(r -> str(r, "uid").equals(uid) && ids.contains(str(r, key)));
            return null;
        }
        if (spec.has("@toggle")) {
            String key = str(spec, "@by");
            toggle(str(spec, "@toggle"), uid, key, need(p, key));
            return null;
        }
        if (spec.has("@set")) {
            JsonObject r = find(str(spec, "@set"), uid, "id", need(p, str(spec, "@by")));
            if (r == null) {
                throw new Fail(5203, "记录不存在");
            }
            r.add(str(spec, "@field"), spec.get("@value"));
            return null;
        }
        if (spec.has("@from")) {
            JsonObject data = spec.getAsJsonObject("@data");
            JsonArray recs = new JsonArray();
            for (JsonObject r : records(str(spec, "@from"))) {
                boolean keep = spec.has("@all") || str(r, "uid").equals(uid);
                for (Map.Entry<String, JsonElement> w : spec.has("@where") ? spec.getAsJsonObject("@where").entrySet()
                        : new JsonObject().entrySet()) {
                    keep &= str(r, w.getKey()).equals(w.getValue().getAsString());
                }
                if (keep) {
                    recs.add(r);
                }
            }
            if (!spec.has("@list")) {
                // "@by"/"@key" may be lists: the first param the request has is used
                JsonArray by = array(spec.get("@by"));
                JsonArray keys = spec.has("@key") ? array(spec.get("@key")) : new JsonArray();
                String param = by.size() > 0 ? by.get(0).getAsString() : null;
                String key = keys.size() > 0 ? keys.get(0).getAsString() : "id";
                for (int i = by.size() - 1; i >= 0; i--) {
                    if (!str(p, by.get(i).getAsString()).isEmpty()) {
                        param = by.get(i).getAsString();
                        key = i < keys.size() ? keys.get(i).getAsString() : "id";
                    }
                }
                JsonObject hit = null;
                for (JsonElement r : recs) {
                    if (param == null || str(r.getAsJsonObject(), key).equals(need(p, param))) {
                        hit = r.getAsJsonObject();
                    }
                }
                if (hit == null) {
                    throw new Fail(5203, "记录不存在");
                }
                return merge(data, hit);
            }
            String at = str(spec, "@list");
            JsonArray tpl = data.getAsJsonArray(at);
            JsonObject join = spec.getAsJsonObject("@join");
            JsonArray found = filter(recs, p, spec);
            JsonArray list = new JsonArray();
            for (int i = found.size() - 1; i >= 0; i--) {
                JsonObject rec = found.get(i).getAsJsonObject();
                JsonObject item = merge(tpl.size() > 0 ? tpl.get(0).getAsJsonObject() : new JsonObject(), rec);
                if (join != null) {
                    // the joined content keeps its own id
                    for (JsonElement e : seed.getAsJsonObject("items").getAsJsonArray(str(join, "items"))) {
                        if (str(e.getAsJsonObject(), "id").equals(str(rec, str(join, "key")))) {
                            item = merge(item, e.getAsJsonObject());
                        }
                    }
                    // "keep": a field of the record also set on each element of the item's "list"
                    for (JsonElement t : join.has("keep") && item.has("list") ? item.getAsJsonArray("list") : new JsonArray()) {
                        t.getAsJsonObject().addProperty(str(join, "keep"), str(rec, str(join, "keep")));
                    }
                }
                list.add(item);
            }
            JsonObject r = merge(data, new JsonObject());
            r.add(at, page(list, p));
            return r;
        }
        if (spec.has("@by") && !(spec.has("@data") && str(p, str(spec, "@by")).isEmpty())) {
            JsonElement e = spec.getAsJsonObject("@items").get(need(p, str(spec, "@by")));
            if (e == null) {
                throw new Fail(5203, "内容不存在");
            }
            return e.deepCopy();
        }
        JsonElement data = spec.has("@data") ? spec.get("@data") : spec;
        if (!data.isJsonObject()) {
            return data;
        }
        JsonObject r = data.getAsJsonObject().deepCopy();
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject().entrySet()) {
            if (e.getValue().isJsonArray()) {
                JsonArray found = filter(r.getAsJsonArray(e.getKey()), p, spec);
                if (e.getKey().equals(str(spec, "@total"))) {
                    r.addProperty("total", found.size());
                }
                r.add(e.getKey(), page(found, p));
            }
        }
        return r;
    }

    /**
     * The VIP gate: in every list only the first item is free ("open" 0 / "is_open" true); the
     * others are locked ("open" 1 / "is_open" false) unless the user is a member.
     */
    private static void gate(JsonElement e, boolean vip) {
        if (e != null && e.isJsonArray()) {
            for (int i = 0; i < e.getAsJsonArray().size(); i++) {
                JsonElement item = e.getAsJsonArray().get(i);
                if (item.isJsonObject() && item.getAsJsonObject().has("open")) {
                    item.getAsJsonObject().addProperty("open", vip || i == 0 ? 0 : 1);
                }
                if (item.isJsonObject() && item.getAsJsonObject().has("is_open")) {
                    item.getAsJsonObject().addProperty("is_open", vip || i == 0);
                }
                gate(item, vip);
            }
        } else if (e != null && e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                gate(f.getValue(), vip);
            }
        }
    }

    /**
     * Scores a posted test ("@score": {from, by, list, wrong, field}): the share of the questions
     * of the seed entry "from" (its item of param "by", list "list") not named in param "wrong";
     * the record also gets those questions as "topic_list", each marked is_right or not, with the
     * wrong answer given (param false_topic_result_list). Optional: "alt" {when, ...} scores a post
     * whose question ids (params "wrong" and "when") are those of its item by its own spec
     * (see {@link #asks}) and on those questions only; "with" gives fields the record gets; "right"/"total" name fields for the counts, "lesson"
     * one for {id, name} of the item (its name also under "lesson"_name).
     */
    private void score(JsonObject sc, JsonObject p, JsonObject rec) throws Fail {
        if (sc.has("alt") && asks(sc.getAsJsonObject("alt"), p)) {
            sc = sc.getAsJsonObject("alt");
        }
        for (Map.Entry<String, JsonElement> w : sc.has("with") ? sc.getAsJsonObject("with").entrySet() : new JsonObject().entrySet()) {
            rec.add(w.getKey(), w.getValue());
        }
        JsonElement test = seed.getAsJsonObject("paths").getAsJsonObject(str(sc, "from"))
                .getAsJsonObject("@items").get(str(p, str(sc, "by")));
        JsonArray topics = test == null ? new JsonArray() : test.getAsJsonObject().getAsJsonArray(str(sc, "list"));
        List<String> wrong = optionalList(p, str(sc, "wrong"));
        List<String> answers = str(p, "false_topic_result_list").isEmpty() ? wrong : list(p, "false_topic_result_list");
        if (sc.has("when")) {
            // a drill is scored on the questions it was given, not on all of its lesson's
            JsonArray asked = new JsonArray();
            List<String> when = optionalList(p, str(sc, "when"));
            for (JsonElement t : topics) {
                String id = str(t.getAsJsonObject(), "id");
                if (wrong.contains(id) || when.contains(id)) {
                    asked.add(t);
                }
            }
            topics = asked;
        }
        JsonArray marked = new JsonArray();
        int right = 0;
        for (JsonElement t : topics) {
            JsonObject o = t.getAsJsonObject().deepCopy();
            int k = wrong.indexOf(str(o, "id"));
            o.addProperty("is_right", k < 0);
            o.addProperty("false_result", k >= 0 && k < answers.size() ? answers.get(k) : "");
            right += k < 0 ? 1 : 0;
            marked.add(o);
        }
        rec.addProperty(str(sc, "field"), topics.size() == 0 ? 0 : 100 * right / topics.size());
        rec.add("topic_list", marked);
        if (sc.has("right")) {
            rec.addProperty(str(sc, "right"), right);
            rec.addProperty(str(sc, "total"), topics.size());
        }
        if (sc.has("lesson") && test != null) {
            JsonObject lesson = new JsonObject();
            lesson.addProperty("id", num(str(p, str(sc, "by"))));
            lesson.add("name", test.getAsJsonObject().get("name"));
            rec.add(str(sc, "lesson"), lesson);
            rec.add(str(sc, "lesson") + "_name", lesson.get("name"));
        }
    }

    /**
     * Copies of the questions, each marked is_right, with the answer given as false_result; adds
     * the right ones to count[0] and all to count[1].
     */
    private static JsonArray mark(JsonArray topics, Map<String, String> answers, int[] count) {
        JsonArray out = new JsonArray();
        for (JsonElement t : topics) {
            JsonObject o = t.getAsJsonObject().deepCopy();
            List<String> truth = new ArrayList<>();
            for (JsonElement a : o.getAsJsonObject("content").getAsJsonArray("true_result")) {
                truth.add(a.getAsString());
            }
            String given = answers.containsKey(str(o, "id")) ? answers.get(str(o, "id")) : "";
            boolean right = given.equals(String.join(",", truth));
            o.addProperty("is_right", right);
            o.addProperty("false_result", given);
            count[0] += right ? 1 : 0;
            count[1]++;
            out.add(o);
        }
        return out;
    }

    private static JsonArray array(JsonElement e) {
        JsonArray a = new JsonArray();
        if (e != null && e.isJsonArray()) {
            a.addAll(e.getAsJsonArray());
        } else if (e != null) {
            a.add(e);
        }
        return a;
    }

    /** Days studied, minutes studied and questions answered by the user in a month (yyyy-MM) or day. */
    private int[] totals(String uid, String month) {
        java.util.Set<String> days = new java.util.HashSet<>();
        int seconds = 0;
        int topics = 0;
        for (String coll : Arrays.asList("use_time", "exam_history", "word_history", "spoken_history",
                "math_history", "analysis_history", "chinese_history")) {
            for (JsonObject r : records(coll)) {
                // the time posted at a start (use_time, in seconds) is that of the day before
                String day = coll.equals("use_time") ? new SimpleDateFormat("yyyy-MM-dd")
                        .format(new Date((num(str(r, "use_time")) - 86400L) * 1000)) : str(r, "create_time").substring(0, 10);
                if (str(r, "uid").equals(uid) && day.startsWith(month)) {
                    int second = num(str(r, r.has("second") ? "second" : "time"));
                    // a day whose use time is none is no study day (a record of work done is one)
                    if (second > 0 || !coll.equals("use_time")) {
                        days.add(day);
                    }
                    seconds += second;
                    topics += r.has("topic_list") ? r.getAsJsonArray("topic_list").size() : 0;
                }
            }
        }
        return new int[]{days.size(), seconds / 60, topics};
    }

    /**
     * A part of the parents' report (ParentMixBean) from the user's records of coll in the month:
     * newest first as history_list (ids as kept, so they open), the counts, the best and worst
     * score, and per day of "days" the number of records and their average score. Math records
     * are oral ("oral") when kept as drills (type 2, see {@link #asks}).
     */
    private JsonObject reportPart(String uid, String month, String coll, String part, List<String> days) {
        List<JsonObject> rows = new ArrayList<>();
        int topics = 0;
        int right = 0;
        int max = 0;
        int min = 0;
        int[] count = new int[days.size()];
        double[] sum = new double[days.size()];
        for (JsonObject h : records(coll)) {
            if (!str(h, "uid").equals(uid) || !str(h, "create_time").startsWith(month)
                    || coll.equals("math_history") && part.equals("oral") != str(h, "type").equals("2")) {
                continue;
            }
            int fraction = num(str(h, "fraction"));
            JsonObject row = new JsonObject();
            row.add("id", h.get("id"));
            row.addProperty("lid", num(str(h, coll.equals("exam_history") ? "LE_id" : coll.equals("spoken_history") ? "SLE_id"
                    : coll.equals("word_history") ? "u_id" : "lid")));
            row.addProperty("name", reportName(coll, h));
            row.addProperty("fraction", fraction);
            row.add("commit_time", h.get("commit_time"));
            row.addProperty("type", num(str(h, "type")));
            row.addProperty("time", num(str(h, h.has("second") ? "second" : "time")));
            row.addProperty("is_release", str(h, "is_release").equals("true"));
            rows.add(row);
            JsonArray items = h.has("word_list") ? h.getAsJsonArray("word_list") : h.has("topic_list") ? h.getAsJsonArray("topic_list")
                    : str(h, "result_list").isEmpty() ? new JsonArray() : new JsonParser().parse(str(h, "result_list")).getAsJsonArray();
            for (JsonElement t : items) {
                topics++;
                right += !t.getAsJsonObject().has("is_right") || t.getAsJsonObject().get("is_right").getAsBoolean() ? 1 : 0;
            }
            max = rows.size() == 1 ? fraction : Math.max(max, fraction);
            min = rows.size() == 1 ? fraction : Math.min(min, fraction);
            int d = days.indexOf(str(h, "create_time").substring(0, 10));
            count[d]++;
            sum[d] += fraction;
        }
        JsonArray history = new JsonArray();
        for (int i = rows.size() - 1; i >= 0; i--) {
            history.add(rows.get(i));
        }
        JsonObject r = new JsonObject();
        r.addProperty("lesson_total", rows.size());
        r.addProperty("topic_number", topics);
        r.addProperty("true_topic_number", right);
        r.addProperty("false_topic_number", topics - right);
        r.addProperty("max_branch", max);
        r.addProperty("mix_branch", min);
        r.add("history_list", history);
        JsonArray lessons = new JsonArray();
        JsonArray averages = new JsonArray();
        for (int i = 0; i < days.size(); i++) {
            lessons.add(count[i]);
            averages.add(count[i] == 0 ? 0 : sum[i] / count[i]);
        }
        r.add("lesson_number", lessons);
        r.add("average_branch", averages);
        return r;
    }

    /** The name a kept record goes by in the report: its lesson's or unit's. */
    private String reportName(String coll, JsonObject h) {
        JsonObject paths = seed.getAsJsonObject("paths");
        if (coll.equals("exam_history")) {
            JsonElement lesson = paths.getAsJsonObject("/lesson_exam/").getAsJsonObject("@items").get(str(h, "LE_id"));
            return lesson == null ? "" : str(lesson.getAsJsonObject(), "name");
        }
        if (coll.equals("spoken_history")) {
            for (Map.Entry<String, JsonElement> u : paths.getAsJsonObject("/e/get_spoken_unit/").getAsJsonObject("@items").entrySet()) {
                for (JsonElement l : u.getValue().getAsJsonObject().getAsJsonArray("lesson_list")) {
                    if (str(l.getAsJsonObject(), "id").equals(str(h, "SLE_id"))) {
                        return str(l.getAsJsonObject(), "name");
                    }
                }
            }
        }
        return h.has("unit_name") ? str(h, "unit_name") : h.has("lesson_name") ? str(h, "lesson_name") : str(h, "name");
    }

    private static int num(String s) {
        try {
            return (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The values of a list parameter, sent as a JSON array or as "1,2,3". */
    private static List<String> list(JsonObject p, String key) throws Fail {
        List<String> r = new ArrayList<>();
        try {
            for (JsonElement e : new JsonParser().parse(need(p, key)).getAsJsonArray()) {
                r.add(e.getAsString());
            }
        } catch (RuntimeException e) {
            r.clear();
            r.addAll(Arrays.asList(need(p, key).split(",")));
            r.remove("");
        }
        return r;
    }

    /** The values of a list parameter, none when the request doesn't send it. */
    private static List<String> optionalList(JsonObject p, String key) throws Fail {
        return str(p, key).isEmpty() ? new ArrayList<String>() : list(p, key);
    }

    /**
     * The items whose fields named in the entry's "@filter" equal the request's parameters and,
     * with "@search": [param, field, ...] pairs, whose field contains each value of that parameter.
     */
    private JsonArray filter(JsonArray list, JsonObject p, JsonObject spec) throws Fail {
        JsonArray out = new JsonArray();
        JsonArray search = spec.has("@search") ? spec.getAsJsonArray("@search") : null;
        for (JsonElement e : list) {
            boolean keep = true;
            JsonObject o = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            for (JsonElement k : spec.has("@filter") ? spec.getAsJsonArray("@filter") : new JsonArray()) {
                String key = k.getAsString();
                keep &= !o.has(key) || str(p, key).isEmpty() || str(o, key).equals(str(p, key));
            }
            for (int i = 0; search != null && i + 1 < search.size(); i += 2) {
                String param = search.get(i).getAsString();
                for (String w : optionalList(p, param)) {
                    keep &= str(o, search.get(i + 1).getAsString()).contains(w);
                }
            }
            if (keep) {
                out.add(e);
            }
        }
        return out;
    }

    private JsonArray page(JsonArray list, JsonObject p) {
        if (!p.has("page")) {
            return list;
        }
        int from = (Math.max(1, num(str(p, "page"))) - 1) * PAGE_SIZE;
        JsonArray out = new JsonArray();
        for (int i = from; i < list.size() && i < from + PAGE_SIZE; i++) {
            out.add(list.get(i));
        }
        return out;
    }

    // ---- Chinese, Math and class answers made from the user's records ----

    /** What {@link #studied} answers for a path it leaves to the rest of {@link #call}. */
    private static final JsonElement PASS = new JsonPrimitive("pass");

    /**
     * Paths whose answer the seed alone does not make: compositions with their kept likes and
     * reads, math scores and drill counts from the user's history, class members with those who
     * joined and the joined class's own feed and homework, the videos watched, each lesson's word
     * count, and read counts of the readings kept ("@reads", see {@link #reads}).
     */
    private JsonElement studied(String path, JsonObject p, String uid, JsonObject me, Map<String, List<byte[]>> files) throws Fail {
        JsonObject spec = seed.getAsJsonObject("paths").getAsJsonObject(path);
        JsonElement r;
        switch (path) {
            case "/chinese/submit_composition/": {
                // under my name, with my text as its summary
                content(path, p, uid, files);
                JsonObject c = records("compositions").get(records("compositions").size() - 1);
                c.add("author", me.get("name"));
                c.add("synopsis", p.get("content"));
                return null;
            }
            case "/chinese/my_composition/":
            case "/chinese/contribute_composition_list/":
                r = content(path, p, uid, files);
                for (JsonElement e : r.getAsJsonObject().getAsJsonArray("list")) {
                    JsonObject c = e.getAsJsonObject();
                    if (path.contains("/my_")) {
                        c.add("author", me.get("name"));
                    }
                    c.addProperty("awesome_number", count("composition_like", "cid", str(c, "id")));
                    c.addProperty("read_number", count("composition_read", "cid", str(c, "id")));
                }
                break;
            case "/chinese/get_composition_awesome_list/":
                // each liker by user id, with the number of compositions they submitted
                r = content(path, p, uid, files);
                for (JsonElement e : r.getAsJsonObject().getAsJsonArray("list")) {
                    e.getAsJsonObject().addProperty("id", num(str(e.getAsJsonObject(), "uid")));
                    e.getAsJsonObject().addProperty("composition_number", count("compositions", "uid", str(e.getAsJsonObject(), "uid")));
                }
                break;
            case "/chinese/get_composition_info/": {
                // a seeded essay or a user's composition; each opening is a reading
                String id = need(p, "c_id");
                JsonObject c = spec.getAsJsonObject("@items").has(id) ? spec.getAsJsonObject("@items").getAsJsonObject(id).deepCopy() : null;
                for (JsonObject s : records("compositions")) {
                    if (c == null && str(s, "id").equals(id)) {
                        c = merge(s, new JsonObject());
                        c.add("author", users.get(str(s, "uid")).get("name"));
                    }
                }
                if (c == null) {
                    throw new Fail(5203, "内容不存在");
                }
                JsonObject read = new JsonObject();
                read.addProperty("cid", id);
                add("composition_read", uid, read);
                c.addProperty("is_awesome", find("composition_like", uid, "cid", id) != null);
                c.addProperty("awesome_number", count("composition_like", "cid", id));
                c.addProperty("read_number", count("composition_read", "cid", id));
                return c;
            }
            case "/math/get_unit/":
            case "/unit/":
                // English lessons are the user's exams (LE_id), math ones the lesson tests (type 1)
                r = content(path, p, uid, files);
                lessonScores(r.getAsJsonObject(), uid, path.equals("/unit/"));
                break;
            case "/math/get_exercise/":
            case "/exercise/": {
                // a unit's score: the mean of the user's scores on its lessons done
                boolean english = path.equals("/exercise/");
                r = content(path, p, uid, files);
                for (JsonElement e : r.getAsJsonObject().getAsJsonArray(english ? "unit_list" : "list")) {
                    JsonElement unit = seed.getAsJsonObject("paths").getAsJsonObject(english ? "/unit/" : "/math/get_unit/")
                            .getAsJsonObject("@items").get(str(e.getAsJsonObject(), "id"));
                    int[] done = unit == null ? new int[2] : lessonScores(unit.getAsJsonObject().deepCopy(), uid, english);
                    e.getAsJsonObject().addProperty("fraction", done[1] == 0 ? 0 : done[0] / done[1]);
                }
                break;
            }
            case "/english/superior_spoken_history_list/": {
                // the published works of the lesson asked (lid), 最赞 (type 2) by likes, 最新 newest first
                JsonObject all = p.deepCopy();
                all.remove("page");
                r = content(path, all, uid, files);
                List<JsonObject> works = new ArrayList<>();
                for (JsonElement e : r.getAsJsonObject().getAsJsonArray("list")) {
                    if (str(e.getAsJsonObject(), "SLE_id").equals(str(p, "lid"))) {
                        works.add(spoken(e.getAsJsonObject(), uid));
                    }
                }
                if (str(p, "type").equals("2")) {
                    works.sort((a, b) -> b.get("awesome_number").getAsInt() - a.get("awesome_number").getAsInt());
                }
                JsonArray list = new JsonArray();
                works.forEach(list::add);
                r.getAsJsonObject().add("list", page(list, p));
                break;
            }
            case "/english/get_spoken_release_list/":
                r = content(path, p, uid, files);
                for (JsonElement e : r.getAsJsonObject().getAsJsonArray("list")) {
                    spoken(e.getAsJsonObject(), uid);
                }
                break;
            case "/math/get_oral_unit_list/":
                // "已练N次": the user's drills of each lesson
                r = content(path, p, uid, files);
                for (JsonElement u : r.getAsJsonObject().getAsJsonArray("list")) {
                    for (JsonElement l : u.getAsJsonObject().getAsJsonArray("lesson_list")) {
                        int n = 0;
                        for (JsonObject h : records("math_history")) {
                            n += str(h, "uid").equals(uid) && str(h, "type").equals("2")
                                    && str(h, "lid").equals(str(l.getAsJsonObject(), "id")) ? 1 : 0;
                        }
                        l.getAsJsonObject().addProperty("test_number", n);
                    }
                }
                break;
            case "/math/get_oral_lesson_topic/": {
                // as many of the lesson's questions as the drill asks for (topic_number)
                r = content(path, p, uid, files);
                JsonArray all = r.getAsJsonObject().getAsJsonArray("topic_list");
                JsonArray asked = new JsonArray();
                int n = str(p, "topic_number").isEmpty() ? all.size() : num(str(p, "topic_number"));
                for (int i = 0; i < all.size() && i < n; i++) {
                    asked.add(all.get(i));
                }
                r.getAsJsonObject().add("topic_list", asked);
                break;
            }
            case "/english/get_user_read_picture_book/": {
                // the books this user opened (picture_book_read, see "@reads"), last read first
                r = content(path, p, uid, files);
                JsonArray read = new JsonArray();
                List<JsonObject> reads = records("picture_book_read");
                for (int i = reads.size() - 1; i >= 0; i--) {
                    for (JsonElement b : r.getAsJsonObject().getAsJsonArray("list")) {
                        if (str(reads.get(i), "uid").equals(uid) && str(b.getAsJsonObject(), "id").equals(str(reads.get(i), "pb_id")) && !read.contains(b)) {
                            read.add(b);
                        }
                    }
                }
                r.getAsJsonObject().add("list", read);
                break;
            }
            case "/team/get_team_user_list/": {
                JsonObject list = new JsonObject();
                list.add("list", members(need(p, "tid")));
                return list;
            }
            case "/team/get_team_info/":
                r = content(path, p, uid, files);
                r.getAsJsonObject().addProperty("count", members(str(r.getAsJsonObject(), "id")).size());
                break;
            case "/team/search_team/":
                // the class the user joined is in_team
                r = content(path, p, uid, files);
                for (JsonElement c : r.getAsJsonObject().getAsJsonArray("list")) {
                    c.getAsJsonObject().addProperty("in_team", find("team", uid, "id", str(c.getAsJsonObject(), "id")) != null);
                }
                break;
            case "/team/get_team_dynamic_list/":
            case "/team/get_team_task_list/": {
                // the user's class's own: its members' entries, the homework set to it (team_id)
                String tid = null;
                for (JsonObject t : records("team")) {
                    tid = str(t, "uid").equals(uid) ? str(t, "id") : tid;
                }
                List<String> names = new ArrayList<>();
                for (JsonElement m : tid == null ? new JsonArray() : members(tid)) {
                    names.add(str(m.getAsJsonObject(), "name"));
                }
                JsonObject all = p.deepCopy();
                all.remove("page");
                r = content(path, all, uid, files);
                JsonArray list = new JsonArray();
                for (JsonElement e : r.getAsJsonObject().getAsJsonArray("list")) {
                    JsonObject o = e.getAsJsonObject();
                    if (o.has("user") ? names.contains(str(o.getAsJsonObject("user"), "name")) : str(o, "team_id").equals(tid)) {
                        list.add(e);
                    }
                }
                r.getAsJsonObject().add("list", page(list, p));
                break;
            }
            case "/chinese/get_chinese_exercise/":
                // a lesson's number: its words, as /chinese/get_lesson_word/ lists them
                r = content(path, p, uid, files);
                for (JsonElement u : r.getAsJsonObject().getAsJsonArray("list")) {
                    for (JsonElement l : u.getAsJsonObject().getAsJsonArray("lesson_list")) {
                        JsonElement words = seed.getAsJsonObject("paths").getAsJsonObject("/chinese/get_lesson_word/")
                                .getAsJsonObject("@items").get(str(l.getAsJsonObject(), "id"));
                        l.getAsJsonObject().addProperty("number", words == null ? 0 : words.getAsJsonObject().getAsJsonArray("list").size());
                    }
                }
                break;
            case "/english/get_phonics_set/":
                // a video this user watched to its end (post_read_phonics_book, pid) is read
                r = content(path, p, uid, files);
                for (JsonElement v : r.getAsJsonObject().getAsJsonArray("list")) {
                    v.getAsJsonObject().addProperty("is_read", find("phonics_read", uid, "pid", str(v.getAsJsonObject(), "id")) != null);
                }
                break;
            default:
                if (spec == null || !spec.has("@reads")) {
                    return PASS;
                }
                r = content(path, p, uid, files);
                reads(r.getAsJsonObject(), spec.getAsJsonArray("@reads"), p, uid);
        }
        gate(r, member(me));
        return r;
    }

    /**
     * Marks each lesson of the unit done (is_todo) with the user's last score on it, counts
     * those who did any of them as "people"; the sum of the user's scores and the lessons done.
     * English lessons are kept exams (LE_id), math ones lesson tests (type 1 of math_history).
     */
    private int[] lessonScores(JsonObject unit, String uid, boolean english) {
        int[] done = new int[2];
        java.util.Set<String> people = new java.util.HashSet<>();
        for (JsonElement e : unit.getAsJsonArray("lesson_list")) {
            JsonObject lesson = e.getAsJsonObject();
            JsonObject last = null;
            for (JsonObject h : records(english ? "exam_history" : "math_history")) {
                if ((english || str(h, "type").equals("1")) && str(h, english ? "LE_id" : "lid").equals(str(lesson, "id"))) {
                    people.add(str(h, "uid"));
                    last = str(h, "uid").equals(uid) ? h : last;
                }
            }
            if (last != null) {
                lesson.addProperty("is_todo", true);
                lesson.addProperty("fraction", num(str(last, "fraction")));
                done[0] += num(str(last, "fraction"));
                done[1]++;
            }
        }
        unit.addProperty("people", people.size());
        return done;
    }

    /** A spoken work's likes (and whether this user liked it), listens, author's id and follow. */
    private JsonObject spoken(JsonObject w, String uid) {
        String id = str(w, "id");
        w.addProperty("awesome_number", count("spoken_like", "sh_id", id));
        w.addProperty("is_awesome", find("spoken_like", uid, "sh_id", id) != null);
        w.addProperty("read_number", count("spoken_listen", "sh_id", id));
        w.addProperty("is_attention", find("attention", uid, "target", str(w, "uid")) != null);
        w.addProperty("uid", num(str(w, "uid")));
        return w;
    }

    /** A class's members: its seeded classmates and the users who joined it, by the names they gave. */
    private JsonArray members(String tid) throws Fail {
        JsonObject q = new JsonObject();
        q.addProperty("tid", tid);
        JsonArray list = content("/team/get_team_user_list/", q, null, new HashMap<String, List<byte[]>>())
                .getAsJsonObject().getAsJsonArray("list");
        for (JsonObject t : records("team")) {
            if (str(t, "id").equals(tid)) {
                JsonObject u = users.get(str(t, "uid"));
                JsonObject m = new JsonObject();
                m.add("name", t.get("user_name"));
                m.add("avatar", u.get("avatar"));
                m.addProperty("is_vip", member(u));
                m.addProperty("tid", num(tid));
                list.add(m);
            }
        }
        return list;
    }

    /**
     * "@reads": [coll, param]: a request naming an item by param is a reading of it, kept in coll;
     * the item's read_number, or that of each item of the answer's lists, counts its readings.
     */
    private void reads(JsonObject r, JsonArray spec, JsonObject p, String uid) {
        String coll = spec.get(0).getAsString();
        String param = spec.get(1).getAsString();
        if (!str(p, param).isEmpty()) {
            JsonObject read = new JsonObject();
            read.addProperty(param, str(p, param));
            add(coll, uid, read);
            r.addProperty("read_number", count(coll, param, str(p, param)));
            return;
        }
        for (Map.Entry<String, JsonElement> e : r.entrySet()) {
            for (JsonElement i : e.getValue().isJsonArray() ? e.getValue().getAsJsonArray() : new JsonArray()) {
                if (i.isJsonObject() && i.getAsJsonObject().has("read_number")) {
                    i.getAsJsonObject().addProperty("read_number", count(coll, param, str(i.getAsJsonObject(), "id")));
                }
            }
        }
    }

    /**
     * Whether the question ids posted (list params "wrong" and "when" of sc) are questions of sc's
     * seed item ({from, by, list}): some are posted and all of them are.
     */
    private boolean asks(JsonObject sc, JsonObject p) throws Fail {
        List<String> posted = new ArrayList<>();
        for (String k : new String[]{str(sc, "wrong"), str(sc, "when")}) {
            posted.addAll(optionalList(p, k));
        }
        JsonElement test = seed.getAsJsonObject("paths").getAsJsonObject(str(sc, "from"))
                .getAsJsonObject("@items").get(str(p, str(sc, "by")));
        List<String> ids = new ArrayList<>();
        for (JsonElement t : test == null ? new JsonArray() : test.getAsJsonObject().getAsJsonArray(str(sc, "list"))) {
            ids.add(str(t.getAsJsonObject(), "id"));
        }
        return !posted.isEmpty() && ids.containsAll(posted);
    }

    /** The page a seed entry's "@pages" gives for this :8000 path, or null. */
    private String seedPage(String path) {
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("paths").entrySet()) {
            JsonObject pages = e.getValue().getAsJsonObject().getAsJsonObject("@pages");
            if (pages != null && pages.has(path)) {
                return pages.get(path).getAsString();
            }
        }
        return null;
    }

    // ---- accounts ----

    private JsonObject newUser(String did, String name) {
        JsonObject u = merge(seed.getAsJsonObject("user"), new JsonObject());
        String uid = String.valueOf(++nextId);
        u.addProperty("uid", Integer.parseInt(uid));
        u.addProperty("did", did == null ? "" : did);
        u.addProperty("name", name);
        users.put(uid, u);
        // Each account starts with the seed's "records" (e.g. earlier test histories) as its own.
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("records").entrySet()) {
            for (JsonElement r : e.getValue().getAsJsonArray()) {
                add(e.getKey(), uid, r.getAsJsonObject());
            }
        }
        return u;
    }

    private JsonObject findByPhone(String phone) {
        for (JsonObject u : users.values()) {
            if (phone.equals(str(u, "phone"))) {
                return u;
            }
        }
        return null;
    }

    private void checkCode(String phone, String code) throws Fail {
        if (!code.equals(smsCodes.get(phone))) {
            throw new Fail(5105, "验证码错误");
        }
        smsCodes.remove(phone);
    }

    /** A new token for the user; the user's earlier tokens stop working. */
    private JsonObject login(JsonObject u) {
        String uid = str(u, "uid");
        tokens.values().removeIf(uid::equals);
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, uid);
        devices.put(str(u, "did"), uid);
        return registerBean(u, token);
    }

    private String tokenOf(String uid) {
        for (Map.Entry<String, String> e : tokens.entrySet()) {
            if (e.getValue().equals(uid)) {
                return e.getKey();
            }
        }
        return "";
    }

    private JsonObject registerBean(JsonObject u, String token) {
        JsonObject r = merge(u, new JsonObject());
        r.addProperty("token", token);
        // The English book the client names by cid, else the first seeded one.
        JsonObject book = null;
        for (JsonElement e : seed.getAsJsonObject("items").getAsJsonArray("books")) {
            if (book == null || str(e.getAsJsonObject(), "id").equals(str(u, "cid"))) {
                book = e.getAsJsonObject();
            }
        }
        r.add("commodity", book);
        return r;
    }

    /**
     * The :8000 static-file id/key pair (AuthorizationBean), handed to the user whose token was
     * posted (the posted uid is not kept on registering: it is empty, or an earlier account's).
     */
    private JsonObject staticKey(String uid) throws Fail {
        if (uid == null) {
            throw new Fail(1500, "请先登录");
        }
        String id = UUID.randomUUID().toString().replace("-", "").substring(0, 20);
        String key = UUID.randomUUID().toString().replace("-", "");
        staticKeys.put(id, key);
        staticUsers.put(id, uid);
        JsonObject r = new JsonObject();
        r.addProperty("accessKeyId", id);
        r.addProperty("accessKeySecret", key);
        r.addProperty("second", 3600);
        return r;
    }

    /** A math test paper's file (of /math/get_test_paper_unit_list/) fetched with a user's key: that user's paper_download. */
    private synchronized void paperDownload(String id, String path) {
        for (JsonElement u : seed.getAsJsonObject("paths").getAsJsonObject("/math/get_test_paper_unit_list/").getAsJsonObject("@data").getAsJsonArray("list")) {
            for (JsonElement t : u.getAsJsonObject().getAsJsonArray("test_paper_list")) {
                if (str(t.getAsJsonObject(), "file_path").equals(path)) {
                    JsonObject r = new JsonObject();
                    r.add("pid", t.getAsJsonObject().get("id"));
                    add("paper_download", staticUsers.get(id), r);
                }
            }
        }
    }

    // ---- records ----

    private List<JsonObject> records(String coll) {
        return store.computeIfAbsent(coll, k -> new ArrayList<>());
    }

    private JsonObject add(String coll, String uid, JsonObject p) {
        JsonObject r = merge(p, new JsonObject());
        r.addProperty("id", ++nextId);
        r.addProperty("uid", uid);
        JsonObject u = users.get(uid);
        if (u != null && !r.has("name")) {
            r.add("name", u.get("name"));
        }
        if (u != null && !r.has("avatar")) {
            r.add("avatar", u.get("avatar"));
        }
        r.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        if (!r.has("commit_time")) {
            r.add("commit_time", r.get("create_time"));
        }
        records(coll).add(r);
        return r;
    }

    private JsonObject find(String coll, String uid, String key, String value) {
        for (JsonObject r : records(coll)) {
            if (str(r, "uid").equals(uid) && str(r, key).equals(value)) {
                return r;
            }
        }
        return null;
    }

    private void toggle(String coll, String uid, String key, String value) {
        JsonObject r = find(coll, uid, key, value);
        if (r != null) {
            records(coll).remove(r);
        } else {
            JsonObject p = new JsonObject();
            p.addProperty(key, value);
            add(coll, uid, p);
        }
    }

    private int count(String coll, String key, String value) {
        int n = 0;
        for (JsonObject r : records(coll)) {
            n += str(r, key).equals(value) ? 1 : 0;
        }
        return n;
    }

    /** Another user as the friend, fan and rank lists show them. */
    private JsonObject person(String other, String uid) {
        JsonObject u = users.get(other);
        JsonObject r = new JsonObject();
        r.addProperty("id", Integer.parseInt(other));
        r.add("name", u.get("name"));
        r.add("avatar", u.get("avatar"));
        r.addProperty("is_me", other.equals(uid));
        r.addProperty("is_attention", find("attention", uid, "target", other) != null);
        return r;
    }

    private String upload(byte[] bytes, String ext) {
        String path = "static/upload/" + (++nextId) + "." + ext;
        uploads.put(path, bytes);
        return path;
    }

    // ---- helpers ----

    /** A deep copy of base with the fields of over put on top. */
    private static JsonObject merge(JsonObject base, JsonObject over) {
        JsonObject r = base == null ? new JsonObject() : base.deepCopy();
        for (Map.Entry<String, JsonElement> e : over.entrySet()) {
            r.add(e.getKey(), e.getValue().deepCopy());
        }
        return r;
    }

    /** Whether this user (none when signed out) is a member: level 1 or 6. */
    private static boolean member(JsonObject user) {
        int level = user == null ? 0 : user.get("level").getAsInt();
        return level == 1 || level == 6;
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String need(JsonObject p, String k) throws Fail {
        if (str(p, k).isEmpty()) {
            throw new Fail(1500, "缺少参数 " + k);
        }
        return str(p, k);
    }

    private static Map<String, String> decodeForm(String s) throws IOException {
        Map<String, String> m = new HashMap<>();
        if (s != null && !s.isEmpty()) {
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                m.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"),
                        i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        }
        return m;
    }

    /** Splits a multipart body into text fields and files (ISO-8859-1 keeps the bytes as they are). */
    private static void multipart(byte[] body, String boundary, Map<String, String> form,
                                  Map<String, List<byte[]>> files) {
        String s = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : s.split(Pattern.quote("--" + boundary))) {
            int h = part.indexOf("\r\n\r\n");
            Matcher m = Pattern.compile("name=\"([^\"]*)\"").matcher(h < 0 ? "" : part.substring(0, h));
            if (!m.find()) {
                continue;
            }
            String v = part.substring(h + 4);
            v = v.endsWith("\r\n") ? v.substring(0, v.length() - 2) : v;
            byte[] bytes = v.getBytes(StandardCharsets.ISO_8859_1);
            if (part.substring(0, h).contains("filename=")) {
                files.computeIfAbsent(m.group(1), k -> new ArrayList<>()).add(bytes);
            } else {
                form.put(m.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
