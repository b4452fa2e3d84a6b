// Stand-in for the app's backend: one HTTP proxy-style server answering every host the app calls, driven by data.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.IsoFields;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {

    interface Route { Object run(Req r) throws Exception; }

    static class Raw {
        final int status; final String type; final byte[] bytes;
        Raw(int status, String type, byte[] bytes) { this.status = status; this.type = type; this.bytes = bytes; }
    }

    static class User {
        int id; String avatar, nickName, intro = "", mobile = "", vipTime = ""; boolean isGuest;
        transient String key;
        transient Set<Integer> courses = new HashSet<>(), likes = new HashSet<>();
        transient Map<String, Integer> cursors = new HashMap<>();
        transient List<JsonObject> chat = new ArrayList<>();
        transient int artificial, unread;
    }

    static class Order {
        String orderNo, kind, name; int userId, priceId, wayId, contentId, amount, days, orderStatus;
    }

    class Req {
        String path, host, session; User user; byte[] body; JsonElement json = JsonNull.INSTANCE;
        Map<String, String> q = new HashMap<>(); Map<String, byte[]> files = new LinkedHashMap<>();
        String s(String k) { String v = q.get(k); return v == null ? "" : v; }
        int i(String k, int def) { try { return Integer.parseInt(s(k).trim()); } catch (NumberFormatException e) { return def; } }
    }

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final JsonObject d;
    private final HttpServer http;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final Random rnd = new Random();
    private final Map<Integer, JsonObject> contents = new LinkedHashMap<>(), cats = new HashMap<>(), tops = new HashMap<>();
    private final Map<Integer, Integer> parents = new HashMap<>(), views = new HashMap<>();
    private final List<User> users = new ArrayList<>();
    private final Map<String, User> sessions = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>(), adReports = new ArrayList<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private int seq = 100000, adLogSeq = 5000, msgSeq = 0;
    private boolean showVideo = true;

    public static BackendServer start(int port) throws Exception {
        return new BackendServer(port);
    }

    private BackendServer(int port) throws Exception {
        d = JsonParser.parseReader(new InputStreamReader(
                BackendServer.class.getResourceAsStream("/backend/data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement c : d.getAsJsonArray("categories")) index(c.getAsJsonObject(), null, c.getAsJsonObject());
        for (JsonElement c : d.getAsJsonArray("contents")) contents.put(c.getAsJsonObject().get("id").getAsInt(), c.getAsJsonObject());
        routes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", ex -> {
            synchronized (this) { serve(ex); }
        });
        http.start();
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    // ---- test-only API ----

    /** The only way an order turns paid. */
    public synchronized boolean markPaid(String orderNo) {
        Order o = orders.get(orderNo);
        if (o == null || o.orderStatus == 1) return false;
        o.orderStatus = 1;
        User u = users.stream().filter(x -> x.id == o.userId).findFirst().orElse(null);
        if (u == null) return true;
        if (o.kind.equals("vip")) u.vipTime = (vip(u) ? LocalDate.parse(u.vipTime) : LocalDate.now()).plusDays(o.days).toString();
        else u.courses.add(o.contentId);
        return true;
    }

    public synchronized void setShowVideo(boolean on) { showVideo = on; }

    public synchronized void setPageSize(int size) { d.addProperty("pageSize", size); }

    public synchronized void setAdSwitch(String slot, int on) { d.getAsJsonObject("adConfig").addProperty(slot, on); }

    public synchronized String lastVerifyCode(String mobile) { return codes.get(mobile); }

    public synchronized List<JsonObject> feedback() { return new ArrayList<>(feedback); }

    public synchronized List<JsonObject> adReports() { return new ArrayList<>(adReports); }

    // ---- routes ----

    private void on(String path, Route h) { routes.put(path, h); }

    private void auth(String path, Route h) { routes.put(path, r -> r.user == null ? err(1010, "用户未登录") : h.run(r)); }

    private void routes() {
        on("/api/chat/listCategory", r -> ok(categories(r.i("type", 1))));
        on("/api/chat/listContent", this::listContent);
        on("/api/chat/viewContent", this::viewContent);
        on("/api/chat/clickContent", r -> html(content(r.i("contentId", 0)), "content"));
        auth("/api/chat/likeContent", this::like);
        auth("/api/chat/searchContent", this::search);
        on("/api/chat/listHotSearch", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement w : d.getAsJsonArray("hotWords")) a.add(obj("id", a.size() + 1, "searchWord", w.getAsString()));
            return ok(a);
        });
        on("/api/chat/getAstrologyList", r -> ok(zodiacs()));
        auth("/api/chat/getFortune", this::fortune);
        auth("/api/chat/getPoems", this::poems);
        auth("/api/chat/getJokes", this::jokes);
        auth("/api/chat/getPuzzle", r -> {
            JsonArray pool = d.getAsJsonObject("puzzles").getAsJsonArray(r.s("type"));
            if (pool == null) return err(1001, "参数错误");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement p : pool) rows.add(p.getAsJsonObject());
            return page(rows, r.i("page", 1));
        });
        auth("/api/chat/getTiangou", r -> ok(obj("content", next(r, "tiangou"))));
        auth("/api/chat/getRainbowpi", r -> ok(obj("content", next(r, "rainbow"))));

        on("/api/course/listContent", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement c : d.getAsJsonArray("courses")) rows.add(course(c.getAsJsonObject(), r.user));
            return page(rows, r.i("page", 1));
        });
        auth("/api/course/contentDetail", r -> {
            JsonObject c = find(d.getAsJsonArray("courses"), "id", r.i("contentId", 0));
            return c == null ? err(3001, "课程不存在") : ok(course(c, r.user));
        });
        on("/api/order/getWays", r -> ok(obj("payWays", d.get("coursePayWays"))));
        auth("/api/order/createOrder", r -> {
            JsonObject c = find(d.getAsJsonArray("courses"), "id", r.i("contentId", 0));
            JsonObject way = find(d.getAsJsonArray("coursePayWays"), "id", r.i("payWayId", 0));
            if (c == null || way == null || c.get("priceId").getAsInt() != r.i("payPriceId", 0)) return err(2001, "请选择支付方式");
            if (r.user.courses.contains(c.get("id").getAsInt())) return err(2003, "您已购买该课程");
            return createOrder(r, "course", c.get("title").getAsString(), c.get("price").getAsInt(), 0, c.get("id").getAsInt(), way);
        });
        auth("/api/course/queryOrder", this::queryOrder);
        auth("/api/pay/queryOrder", this::queryOrder);
        auth("/api/pay/createOrder", r -> {
            JsonObject p = find(d.getAsJsonArray("vipPrices"), "id", r.i("payPriceId", 0));
            JsonObject way = find(d.getAsJsonArray("vipPayWays"), "id", r.i("payWayId", 0));
            if (p == null || way == null) return err(2001, "请选择时长或支付方式");
            return createOrder(r, "vip", p.get("name").getAsString(), p.get("discountPrice").getAsInt(), p.get("quantity").getAsInt(), 0, way);
        });
        on("/api/pay/getPrice", r -> ok(obj("payPrices", d.get("vipPrices"), "payWays", d.get("vipPayWays"),
                "thePrices", new JsonArray(), "theWays", new JsonArray())));
        on("/api/pay/getDiscountPrice", r -> ok(new JsonObject()));
        on("/api/app/getConfig", r -> ok(config(r.user)));

        on("/api/ad/view/", r -> {
            JsonArray out = new JsonArray(), slot = d.getAsJsonObject("ads").getAsJsonArray(r.path.substring(13));
            if (slot != null) for (JsonElement e : slot) {
                JsonObject o = merge(d.getAsJsonObject("adDefaults").deepCopy(), e.getAsJsonObject());
                o.addProperty("adLogId", ++adLogSeq);
                out.add(o);
            }
            return ok(out);
        });
        on("/api/ad/report", r -> {
            if (!r.json.isJsonArray()) return err(1001, "参数错误");
            for (JsonElement e : r.json.getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                o.addProperty("userId", r.user == null ? 0 : r.user.id);
                adReports.add(o);
            }
            return ok(null);
        });
        on("/api/ad/unlockVip", r -> {
            int id = r.i("adLogId", 0);
            return id > 5000 && id <= adLogSeq ? ok(new JsonObject()) : err(1001, "广告记录不存在");
        });

        on("/api/user/loginByUserToken", r -> {
            if (r.user != null) return login(r.user, r.session);
            String adrid = r.s("adrid");
            User u = adrid.isEmpty() ? null : byKey("guest:" + adrid);
            return login(u != null ? u : newUser(adrid.isEmpty() ? null : "guest:" + adrid, true), null);
        });
        on("/api/user/loginByQq", r -> {
            String key = r.s("adrid").isEmpty() ? null : "qq:" + r.s("adrid");
            User u = key == null ? null : byKey(key);
            return login(u != null ? u : newUser(key, false), null);
        });
        on("/api/user/loginByWxCode", r -> r.s("code").isEmpty() ? err(1003, "微信授权失败") : wxLogin("wx_" + r.s("code"), r));
        on("/api/user/loginByWxInfo", r -> {
            String id = !r.s("unionid").isEmpty() ? r.s("unionid") : r.s("openid");
            return id.isEmpty() ? err(1003, "微信授权失败") : wxLogin(id, r);
        });
        on("/api/user/getVerifyCode", r -> {
            String m = r.s("mobile");
            if (!m.matches("1\\d{10}")) return err(1001, "手机号格式不正确");
            String code = String.format("%06d", rnd.nextInt(1000000));
            codes.put(m, code);
            System.out.println("[backend] verify code for " + m + ": " + code);
            return ok(null);
        });
        on("/api/user/loginByMobileNew", r -> {
            String m = r.s("mobile");
            if (!codes.containsKey(m) || !codes.get(m).equals(r.s("verifyCode"))) return err(1002, "验证码错误");
            codes.remove(m);
            User u = byKey("mobile:" + m);
            if (u == null && r.user != null && r.user.isGuest) u = r.user;
            if (u == null) u = newUser(null, false);
            u.key = "mobile:" + m; u.mobile = m; u.isGuest = false;
            return login(u, null);
        });
        auth("/api/user/logout", r -> {
            if (r.i("isCloseAccount", 0) == 1) {
                User u = r.user;
                users.remove(u);
                sessions.values().removeIf(x -> x == u);
            } else sessions.remove(r.session);
            return ok(null);
        });
        auth("/api/user/updateInfo", r -> {
            if (!r.s("nickName").isEmpty()) r.user.nickName = r.s("nickName");
            if (!r.s("intro").isEmpty()) r.user.intro = r.s("intro");
            User u = r.user;
            return ok(obj("avatar", u.avatar, "nickName", u.nickName, "intro", u.intro, "mobile", u.mobile, "vipTime", u.vipTime));
        });
        auth("/api/user/updateAvatar", r -> {
            if (!r.files.containsKey("avatar")) return err(1001, "请选择头像");
            r.user.avatar = store(r, "avatar", r.files.get("avatar"));
            return ok(obj("avatar", r.user.avatar));
        });
        on("/api/user/feedback", r -> {
            if (r.s("data").trim().isEmpty()) return err(1001, "内容不能为空");
            feedback.add(obj("type", r.s("type"), "data", r.s("data"), "contacts", r.s("contacts"),
                    "contentId", r.s("contentId"), "userId", r.user == null ? 0 : r.user.id));
            return ok(null);
        });

        auth("/api/customer/getIsArtificial", r -> ok(obj("isArtificial", r.user.artificial)));
        auth("/api/customer/getNoReadCount", r -> ok(obj("msgCount", String.valueOf(r.user.unread))));
        auth("/api/customer/getUserChatList", this::chatList);
        auth("/api/customer/userSendMsg", this::sendMsg);
        auth("/api/customer/upUserServiceStatus", r -> {
            if (r.i("type", 0) == 1) r.user.artificial = 1;
            else if (r.i("type", 0) == 3) msg(r.user, 1, 3, 6, "感谢您的反馈", "");
            return ok("success");
        });
        auth("/api/customer/getImageFileUrl", r -> {
            JsonArray urls = new JsonArray();
            for (Map.Entry<String, byte[]> f : r.files.entrySet()) if (f.getKey().startsWith("imageFile")) urls.add(store(r, "img", f.getValue()));
            return urls.size() == 0 ? err(1001, "请选择图片") : ok(urls);
        });
        auth("/api/customer/getVideoFileUrl", r -> r.files.containsKey("videoFile")
                ? ok(obj("videoFileUrl", store(r, "video", r.files.get("videoFile")))) : err(1001, "请选择视频"));

        on("/files/", this::file);
        on("/html/", r -> {
            if (r.path.equals("/html/listContent")) {
                StringBuilder sb = new StringBuilder("<html><body><ul>");
                for (JsonObject c : contents.values())
                    if (inCat(c.get("categoryId").getAsInt(), r.i("categoryId", 0))) sb.append("<li>").append(c.get("title").getAsString()).append("</li>");
                return new Raw(200, "text/html;charset=UTF-8", sb.append("</ul></body></html>").toString().getBytes(StandardCharsets.UTF_8));
            }
            return html(d.getAsJsonObject("pages"), r.path.substring(6));
        });
        on("/pay/page", r -> {
            Order o = orders.get(r.s("orderNo"));
            if (o == null) return new Raw(404, "text/plain", "no such order".getBytes());
            String page = "<html><body><h3>" + o.name + "</h3><p>订单号：" + o.orderNo + "</p><p>金额：￥" + o.amount / 100 + "." + String.format("%02d", o.amount % 100)
                    + "</p><p>状态：" + (o.orderStatus == 1 ? "已支付" : "待支付") + "</p></body></html>";
            return new Raw(200, "text/html;charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
        });
    }

    // ---- transport ----

    private void serve(HttpExchange ex) throws java.io.IOException {
        Req r = new Req();
        r.path = ex.getRequestURI().getPath();
        r.host = ex.getRequestURI().getHost() != null ? ex.getRequestURI().getHost() : String.valueOf(ex.getRequestHeaders().getFirst("Host"));
        r.body = readAll(ex);
        parseQuery(ex.getRequestURI().getRawQuery(), r.q);
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (ct.startsWith("application/x-www-form-urlencoded")) parseQuery(new String(r.body, StandardCharsets.UTF_8), r.q);
        else if (ct.contains("json")) {
            try { r.json = JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8)); } catch (RuntimeException ignored) { }
            if (r.json.isJsonObject()) for (Map.Entry<String, JsonElement> e : r.json.getAsJsonObject().entrySet())
                if (e.getValue().isJsonPrimitive()) r.q.put(e.getKey(), e.getValue().getAsString());
        } else if (ct.startsWith("multipart/")) multipart(ct, r);
        for (String h : new String[]{"adrid", "oaid", "model", "ua"}) r.q.putIfAbsent(h, Objects.toString(ex.getRequestHeaders().getFirst(h), ""));
        r.session = Objects.toString(ex.getRequestHeaders().getFirst("sessionid"), "");
        r.user = sessions.get(r.session);

        Route h = routes.get(r.path);
        if (h == null) for (Map.Entry<String, Route> e : routes.entrySet()) if (e.getKey().endsWith("/") && r.path.startsWith(e.getKey())) h = e.getValue();
        Object out;
        try {
            out = h == null ? new Raw(404, "text/plain", "not found".getBytes()) : h.run(r);
        } catch (Exception e) {
            e.printStackTrace();
            out = err(500, "服务器错误");
        }
        Raw raw = out instanceof Raw ? (Raw) out
                : new Raw(200, "application/json;charset=UTF-8", gson.toJson((JsonElement) out).getBytes(StandardCharsets.UTF_8));
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.sendResponseHeaders(raw.status, raw.bytes.length == 0 ? -1 : raw.bytes.length);
        ex.getResponseBody().write(raw.bytes);
        ex.close();
    }

    private static byte[] readAll(HttpExchange ex) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = ex.getRequestBody().read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseQuery(String s, Map<String, String> into) throws java.io.UnsupportedEncodingException {
        if (s == null) return;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int eq = kv.indexOf('=');
            into.put(URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), "UTF-8"), eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
        }
    }

    private static final Pattern NAME = Pattern.compile("(?:^|[; ])name=\"([^\"]*)\""), FILE = Pattern.compile("filename=\"([^\"]*)\"");

    private void multipart(String ct, Req r) {
        String boundary = "--" + ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String all = new String(r.body, StandardCharsets.ISO_8859_1);
        for (String seg : all.split(Pattern.quote(boundary))) {
            int h = seg.indexOf("\r\n\r\n");
            if (h < 0) continue;
            Matcher n = NAME.matcher(seg.substring(0, h));
            if (!n.find()) continue;
            byte[] value = seg.substring(h + 4, Math.max(h + 4, seg.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
            if (FILE.matcher(seg.substring(0, h)).find()) {
                String key = n.group(1);
                while (r.files.containsKey(key)) key += "+";
                r.files.put(key, value);
            } else r.q.put(n.group(1), new String(value, StandardCharsets.UTF_8));
        }
    }

    private String store(Req r, String prefix, byte[] bytes) {
        String ext = bytes.length > 3 && (bytes[0] & 0xff) == 0x89 && bytes[1] == 'P' ? ".png"
                : bytes.length > 8 && bytes[4] == 'f' && bytes[5] == 't' ? ".mp4" : ".jpg";
        String path = "/files/up/" + prefix + "_" + r.user.id + "_" + (++seq) + ext;
        uploads.put(path, bytes);
        return "http://" + r.host + path;
    }

    private Object file(Req r) throws Exception {
        if (uploads.containsKey(r.path)) return new Raw(200, "application/octet-stream", uploads.get(r.path));
        String name = r.path.substring(7);
        if (name.endsWith(".png") || name.endsWith(".jpg")) {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            int rgb = name.hashCode() | 0x404040;
            for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, (x / 16 + y / 16) % 2 == 0 ? rgb : 0xffffff);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            String fmt = name.endsWith(".png") ? "png" : "jpg";
            ImageIO.write(img, fmt, out);
            return new Raw(200, "image/" + (fmt.equals("png") ? "png" : "jpeg"), out.toByteArray());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (name.endsWith(".mp4")) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'});
            out.write(new byte[]{0, 0, 0, 8, 'f', 'r', 'e', 'e'});
            return new Raw(200, "video/mp4", out.toByteArray());
        }
        if (name.endsWith(".apk")) return new Raw(200, "application/vnd.android.package-archive", new byte[]{'P', 'K', 3, 4, 20, 0});
        if (name.endsWith(".mp3")) {
            for (int f = 0; f < 10; f++) { out.write(new byte[]{(byte) 0xFF, (byte) 0xFB, (byte) 0x90, 0x64}); out.write(new byte[413]); }
            return new Raw(200, "audio/mpeg", out.toByteArray());
        }
        return new Raw(404, "text/plain", "not found".getBytes());
    }

    private Raw html(JsonObject src, String key) {
        return src == null || !src.has(key) ? new Raw(404, "text/plain", "not found".getBytes())
                : new Raw(200, "text/html;charset=UTF-8", src.get(key).getAsString().getBytes(StandardCharsets.UTF_8));
    }

    // ---- JSON helpers ----

    private JsonObject ok(Object data) {
        JsonObject o = err(0, "success");
        o.add("data", data instanceof JsonElement ? (JsonElement) data : data == null ? JsonNull.INSTANCE : new JsonPrimitive(data.toString()));
        return o;
    }

    private JsonObject err(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", JsonNull.INSTANCE);
        o.add("pageInfo", JsonNull.INSTANCE);
        return o;
    }

    private JsonObject page(List<JsonObject> rows, int page) {
        int ps = d.get("pageSize").getAsInt(), total = rows.size();
        page = Math.max(1, page);
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * ps; i < Math.min(total, page * ps); i++) data.add(rows.get(i));
        JsonObject o = ok(data);
        o.add("pageInfo", obj("currentPage", page, "currentSize", data.size(), "pageSize", ps, "totalPages", (total + ps - 1) / ps, "totalSize", total));
        return o;
    }

    private JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : v == null ? JsonNull.INSTANCE : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    private static JsonObject merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) into.add(e.getKey(), e.getValue().deepCopy());
        return into;
    }

    private static JsonObject find(JsonArray a, String key, int value) {
        for (JsonElement e : a) if (e.getAsJsonObject().get(key).getAsInt() == value) return e.getAsJsonObject();
        return null;
    }

    private String next(Req r, String pool) {
        JsonArray a = d.getAsJsonArray(pool);
        return a.get((r.user.cursors.merge(pool, 1, Integer::sum) - 1) % a.size()).getAsString();
    }

    // ---- content ----

    private void index(JsonObject c, Integer parent, JsonObject top) {
        int id = c.get("id").getAsInt();
        cats.put(id, c); tops.put(id, top);
        if (parent != null) parents.put(id, parent);
        if (c.has("childCategories")) for (JsonElement k : c.getAsJsonArray("childCategories")) index(k.getAsJsonObject(), id, top);
    }

    private JsonArray categories(int type) {
        JsonArray out = new JsonArray();
        for (JsonElement e : d.getAsJsonArray("categories"))
            if (e.getAsJsonObject().get("catType").getAsInt() == type) out.add(category(e.getAsJsonObject()));
        return out;
    }

    private JsonObject category(JsonObject c) {
        JsonObject o = c.deepCopy();
        o.remove("catType"); o.remove("all");
        JsonArray kids = new JsonArray();
        if (c.has("childCategories")) for (JsonElement k : c.getAsJsonArray("childCategories")) kids.add(category(k.getAsJsonObject()));
        o.add("childCategories", kids);
        return o;
    }

    private boolean inCat(int cid, int want) {
        if (!cats.containsKey(want)) return false;
        if (cats.get(want).has("all")) return tops.get(cid).get("catType").equals(tops.get(want).get("catType"));
        for (Integer c = cid; c != null; c = parents.get(c)) if (c == want) return true;
        return false;
    }

    private int typeOf(JsonObject c) { return tops.get(c.get("categoryId").getAsInt()).get("catType").getAsInt(); }

    private boolean vip(User u) { return u != null && !u.vipTime.isEmpty() && u.vipTime.compareTo(LocalDate.now().toString()) >= 0; }

    private JsonObject content(int id) {
        JsonObject c = contents.get(id);
        return c == null ? null : obj("content", c.has("content") ? c.get("content") : new JsonPrimitive(""));
    }

    private JsonObject row(JsonObject c, User u) {
        int id = c.get("id").getAsInt();
        JsonObject o = merge(d.getAsJsonObject("contentDefaults").deepCopy(), c);
        o.remove("isRecommend");
        o.addProperty("content", "");
        o.addProperty("categoryName", cats.get(c.get("categoryId").getAsInt()).get("name").getAsString());
        o.addProperty("categoryType", typeOf(c));
        if (vip(u)) o.addProperty("isFree", 1);
        for (JsonElement a : o.getAsJsonArray("answers")) a.getAsJsonObject().add("isFree", o.get("isFree"));
        o.addProperty("viewCount", o.get("viewCount").getAsInt() + views.getOrDefault(id, 0));
        o.addProperty("likeCount", o.get("likeCount").getAsInt() + (int) users.stream().filter(x -> x.likes.contains(id)).count());
        o.addProperty("isLiked", u != null && u.likes.contains(id) ? 1 : 0);
        return o;
    }

    private Object listContent(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : contents.values()) {
            boolean hit = r.q.containsKey("categoryId") ? inCat(c.get("categoryId").getAsInt(), r.i("categoryId", 0)) : typeOf(c) == r.i("type", 0);
            if (hit && (r.i("isRecommend", 0) != 1 || c.has("isRecommend"))) rows.add(row(c, r.user));
        }
        return page(rows, r.i("page", 1));
    }

    private Object viewContent(Req r) {
        int id = r.i("contentId", 0);
        JsonObject c = contents.get(id);
        if (c == null) return err(3001, "内容不存在");
        views.merge(id, 1, Integer::sum);
        JsonObject o = row(c, r.user);
        if (c.has("content")) o.add("content", c.get("content"));
        return ok(obj("isLiked", o.get("isLiked"), "isFaved", 0, "content", o));
    }

    private Object like(Req r) {
        int id = r.i("contentId", 0);
        if (!contents.containsKey(id)) return err(3001, "内容不存在");
        if (!r.user.likes.remove(id)) r.user.likes.add(id);
        return ok(obj("isLiked", r.user.likes.contains(id) ? 1 : 0, "likeCount", row(contents.get(id), r.user).get("likeCount")));
    }

    private Object search(Req r) {
        String w = r.s("word").trim();
        if (w.isEmpty()) return err(1001, "请输入搜索内容");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : contents.values()) {
            if (typeOf(c) > 3) continue;
            boolean hit = c.get("title").getAsString().contains(w) || (c.has("content") && c.get("content").getAsString().contains(w));
            if (c.has("answers")) for (JsonElement a : c.getAsJsonArray("answers")) hit |= a.getAsJsonObject().get("answer").getAsString().contains(w);
            if (hit) rows.add(row(c, r.user));
        }
        return page(rows, r.i("page", 1));
    }

    private Object jokes(Req r) {
        JsonArray pool = d.getAsJsonObject("jokes").getAsJsonArray(r.s("type"));
        if (pool == null) return err(1001, "参数错误");
        int n = r.user.cursors.merge("joke" + r.s("type"), 1, Integer::sum) - 1;
        String v = pool.get(n % pool.size()).getAsString();
        boolean pic = r.s("type").equals("2");
        JsonArray a = new JsonArray();
        a.add(obj("text", pic ? "" : v, "img", pic ? v : ""));
        return ok(obj("jokes", a));
    }

    private Object poems(Req r) {
        String word = r.s("word").trim();
        int len = r.i("poemType", 5), hide = r.i("hideType", 1);
        if (word.isEmpty() || !word.codePoints().allMatch(cp -> Character.UnicodeScript.of(cp) == Character.UnicodeScript.HAN))
            return ok(obj("poems", new JsonArray()));
        List<String> pool = new ArrayList<>();
        for (JsonElement p : d.getAsJsonArray("poemPhrases")) if (p.getAsString().length() == len - 1) pool.add(p.getAsString());
        JsonArray poems = new JsonArray();
        if (pool.isEmpty()) return ok(obj("poems", poems));
        int[] cps = word.codePoints().toArray();
        for (int v = 0; v < 3; v++) {
            StringBuilder poem = new StringBuilder();
            Set<Integer> used = new HashSet<>();
            for (int i = 0; i < cps.length; i++) {
                int k = Math.floorMod(cps[i] + i + r.i("rhyme", 1) + v, pool.size());
                while (used.contains(k) && used.size() < pool.size()) k = (k + 1) % pool.size();
                used.add(k);
                // hideType: 1 head, 2 tail, 3 middle, 4 one further each line, 5 one back each line
                int at = hide == 2 ? len - 1 : hide == 3 ? len / 2 : hide == 4 ? Math.min(i, len - 1) : hide == 5 ? Math.max(len - 1 - i, 0) : 0;
                String line = pool.get(k);
                poem.append(line, 0, at).append(Character.toChars(cps[i])).append(line.substring(at)).append(i % 2 == 0 ? "，" : "。");
            }
            poems.add(poem.toString());
        }
        return ok(obj("poems", poems));
    }

    // ---- fortunes ----

    private JsonObject fp() { return d.getAsJsonObject("fortune"); }

    private String pick(String pool, int seed, int salt) {
        JsonArray a = pool.contains(".") ? fp().getAsJsonObject("general").getAsJsonArray(pool.substring(8)) : fp().getAsJsonArray(pool);
        return a.get(Math.floorMod(seed * 31 + salt, a.size())).getAsString();
    }

    private static int star(int seed, int salt) { return 1 + Math.floorMod(seed * 17 + salt * 7, 5); }

    private String sign(int seed, int salt) { return d.getAsJsonArray("stars").get(Math.floorMod(seed + salt, 12)).getAsJsonArray().get(0).getAsString(); }

    private Object fortune(Req r) {
        String type = r.s("type"), date = r.s("date");
        LocalDate t = LocalDate.now().plusDays(type.equals("tomorrow") ? 1 : 0);
        String kind = type.equals("tomorrow") ? "day" : type;
        if (!kind.matches("day|week|month|year")) return err(1001, "参数错误");
        try {
            LocalDate.of(2024, Integer.parseInt(date.substring(0, 2)), Integer.parseInt(date.substring(2)));
            if (!date.matches("\\d{4}")) return ok(new JsonObject());
        } catch (RuntimeException e) {
            return ok(new JsonObject());
        }
        String star = "摩羯座";
        for (JsonElement s : d.getAsJsonArray("stars")) if (s.getAsJsonArray().get(1).getAsString().compareTo(date) <= 0) star = s.getAsJsonArray().get(0).getAsString();
        LocalDate monday = t.with(DayOfWeek.MONDAY);
        String period = kind.equals("day") ? t.toString() : kind.equals("week") ? t.get(IsoFields.WEEK_BASED_YEAR) + "W" + t.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR)
                : kind.equals("month") ? t.toString().substring(0, 7) : String.valueOf(t.getYear());
        int s = Objects.hash(star, kind, period);
        JsonObject f = obj("star", star, "general_txt", pick("general." + kind, s, 0), "love_txt", pick("love", s, 1), "money_txt", pick("money", s, 2), "work_txt", pick("work", s, 3));
        switch (kind) {
            case "day":
                merge(f, obj("time", t.toString(), "day_notice", pick("notices", s, 4), "grxz", sign(s, 5), "lucky_color", pick("colors", s, 6),
                        "lucky_direction", pick("directions", s, 7), "lucky_num", String.valueOf(1 + Math.floorMod(s, 9)), "lucky_time", pick("times", s, 8),
                        "love_star", star(s, 1), "money_star", star(s, 2), "summary_star", star(s, 0), "work_star", star(s, 3)));
                break;
            case "week":
                merge(f, obj("time", monday + "至" + monday.plusDays(6), "week_notice", pick("notices", s, 4), "grxz", sign(s, 5), "xrxz", sign(s, 9),
                        "health_txt", pick("health", s, 10), "lucky_color", pick("colors", s, 6), "lucky_day", pick("weekdays", s, 11),
                        "lucky_direction", pick("directions", s, 7), "lucky_num", String.valueOf(1 + Math.floorMod(s, 9)),
                        "love_star", star(s, 1), "money_star", star(s, 2), "summary_star", star(s, 0), "work_star", star(s, 3)));
                break;
            case "month":
                merge(f, obj("time", t.getYear() + "年" + t.getMonthValue() + "月", "grxz", sign(s, 5), "xrxz", sign(s, 9), "yfxz", sign(s, 3),
                        "lucky_direction", star(s, 7), "month_advantage", star(s, 8), "month_weakness", star(s, 9),
                        "love_star", star(s, 1), "money_star", star(s, 2), "summary_star", star(s, 0), "work_star", star(s, 3)));
                break;
            default:
                merge(f, obj("time", String.valueOf(t.getYear()), "general_index", (60 + Math.floorMod(s, 40)) + "分", "love_index", String.valueOf(star(s, 1)),
                        "money_index", String.valueOf(star(s, 2)), "work_index", String.valueOf(star(s, 3)), "health_txt", pick("health", s, 10),
                        "oneword", pick("onewords", s, 4)));
        }
        return ok(obj("fortune", f));
    }

    private JsonArray zodiacs() {
        JsonArray out = new JsonArray(), z = d.getAsJsonArray("zodiacs");
        LocalDate today = LocalDate.now();
        for (int i = 0; i < z.size(); i++) {
            String name = z.get(i).getAsJsonArray().get(0).getAsString();
            JsonObject fj = obj("ret_code", 0, "remark", "", "shenxiao", name, "sx", z.get(i).getAsJsonArray().get(1).getAsString());
            String[][] periods = {{"day", "day", today.toString()}, {"tomorrow", "day", today.plusDays(1).toString()},
                    {"week", "week", today.get(IsoFields.WEEK_BASED_YEAR) + "W" + today.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR)},
                    {"month", "month", today.toString().substring(0, 7)}, {"year", "year", String.valueOf(today.getYear())}};
            for (String[] p : periods) {
                int s = Objects.hash(name, p[1], p[2]);
                fj.add(p[0], obj("time", p[2], "total_txt", pick("general." + p[1], s, 0), "summary_txt", pick("general." + p[1], s, 0),
                        "love_txt", pick("love", s, 1), "career_txt", pick("work", s, 3), "money_txt", pick("money", s, 2), "health_txt", pick("health", s, 10),
                        "advice_txt", pick("notices", s, 4), "other_txt", "", "review_txt", "", "lucky_color", pick("colors", s, 6),
                        "lucky_direction", pick("directions", s, 7), "lucky_jewelry", pick("jewelry", s, 11), "lucky_num", String.valueOf(1 + Math.floorMod(s, 9)),
                        "lucky_noble", "属" + z.get(Math.floorMod(s, 12)).getAsJsonArray().get(0).getAsString(),
                        "career_star", star(s, 3), "love_star", star(s, 1), "money_star", star(s, 2)));
            }
            out.add(obj("id", i + 1, "isDefault", i == Math.floorMod(today.getYear() - 4, 12) ? 1 : 0, "name", name, "fortuneJson", fj));
        }
        return out;
    }

    // ---- courses, orders, config ----

    private JsonObject course(JsonObject c, User u) {
        JsonObject o = c.deepCopy();
        boolean bought = u != null && u.courses.contains(c.get("id").getAsInt());
        o.addProperty("isFree", bought ? 1 : 0);
        o.addProperty("showForView", false);
        o.addProperty("courseCount", c.getAsJsonArray("files").size());
        for (JsonElement f : o.getAsJsonArray("files")) {
            f.getAsJsonObject().addProperty("isFree", bought ? 1 : 0);
            if (!bought && f.getAsJsonObject().get("isTry").getAsInt() != 1) f.getAsJsonObject().addProperty("filePath", "");
        }
        return o;
    }

    private Object createOrder(Req r, String kind, String name, int amount, int days, int contentId, JsonObject way) throws Exception {
        Order o = new Order();
        o.orderNo = (kind.equals("vip") ? "VO" : "CO") + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + (++seq);
        o.kind = kind; o.name = name; o.amount = amount; o.days = days; o.contentId = contentId; o.userId = r.user.id;
        o.priceId = r.i("payPriceId", 0); o.wayId = way.get("id").getAsInt();
        orders.put(o.orderNo, o);
        JsonObject acc = d.getAsJsonObject("payAccount"), data = obj("orderNo", o.orderNo);
        String channel = way.get("channelKey").getAsString();
        if (channel.equals("h5")) data.addProperty("payUrl", "http://" + r.host + "/pay/page?orderNo=" + o.orderNo);
        else if (channel.equals("wx_mini")) {
            data.add("openAppId", acc.get("appId"));
            data.add("payParam", obj("openAppId", acc.get("appId"), "reqUserName", acc.get("miniUserName"), "reqPath", acc.get("miniPath"),
                    "orderNo", o.orderNo, "money", String.valueOf(amount), "body", name));
        } else {
            String nonce = UUID.randomUUID().toString().replace("-", ""), ts = String.valueOf(System.currentTimeMillis() / 1000);
            String prepay = "wx" + ts + nonce.substring(0, 16);
            // The signed string holds only the six payment fields in name order, with no merchant
            // API key appended. WeChat Pay's MD5 signing for app payments adds "&key=" and the
            // merchant key before hashing, so WeChat would not accept this sign.
            String base = "appid=" + acc.get("appId").getAsString() + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid="
                    + acc.get("partnerId").getAsString() + "&prepayid=" + prepay + "&timestamp=" + ts;
            StringBuilder sign = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(base.getBytes(StandardCharsets.UTF_8))) sign.append(String.format("%02X", b));
            data.add("payParam", obj("appId", acc.get("appId"), "partnerId", acc.get("partnerId"), "prepayId", prepay,
                    "noncestr", nonce, "timestamp", ts, "sign", sign.toString()));
        }
        return ok(data);
    }

    private Object queryOrder(Req r) {
        Order o = orders.get(r.s("orderNo"));
        if (o == null || o.userId != r.user.id) return err(2002, "订单不存在");
        return ok(obj("orderNo", o.orderNo, "orderStatus", o.orderStatus));
    }

    private JsonObject config(User u) {
        JsonObject c = d.getAsJsonObject("config").deepCopy();
        c.addProperty("isShowVideo", showVideo ? "1" : "0");
        c.addProperty("adConfig", gson.toJson(d.get("adConfig")));
        c.addProperty("isLogin", u == null ? 0 : 1);
        c.addProperty("isGuest", u == null || u.isGuest);
        c.addProperty("vipIsValid", vip(u) ? 1 : 0);
        c.addProperty("vipTime", u == null ? "" : u.vipTime);
        return c;
    }

    // ---- users ----

    private User byKey(String key) {
        for (User u : users) if (key.equals(u.key)) return u;
        return null;
    }

    private User newUser(String key, boolean guest) {
        User u = new User();
        u.id = ++seq; u.key = key; u.isGuest = guest;
        u.nickName = (guest ? "游客" : "用户") + u.id;
        u.avatar = d.get("defaultAvatar").getAsString();
        users.add(u);
        return u;
    }

    private JsonObject login(User u, String sid) {
        if (sid == null) sid = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sid, u);
        return ok(obj("sessionid", sid, "vipIsValid", vip(u) ? 1 : 0, "isShareVip", 0, "user", gson.toJsonTree(u)));
    }

    private Object wxLogin(String id, Req r) {
        User u = byKey("wx:" + id);
        if (u == null) u = newUser("wx:" + id, false);
        if (!r.s("nickName").isEmpty() && !r.s("nickName").equals("null")) u.nickName = r.s("nickName");
        if (r.s("avatar").startsWith("http")) u.avatar = r.s("avatar");
        return login(u, null);
    }

    // ---- customer service ----

    private void msg(User u, int contentType, int userType, int type, String content, String replyId) {
        u.chat.add(obj("id", ++msgSeq, "content", content, "createTime", LocalDateTime.now().format(TIME), "contentType", contentType,
                "userType", userType, "type", type, "appProblemReplyId", replyId));
        if (userType != 1) u.unread++;
    }

    private void greet(User u) {
        if (!u.chat.isEmpty()) return;
        JsonObject svc = d.getAsJsonObject("service");
        List<String> parts = new ArrayList<>(), qs = new ArrayList<>();
        for (JsonElement p : svc.getAsJsonArray("welcome")) parts.add(p.getAsString());
        for (JsonElement f : svc.getAsJsonArray("faq")) qs.add(f.getAsJsonObject().get("q").getAsString());
        msg(u, 1, 3, 1, String.join("&", parts), "");
        msg(u, 1, 3, 2, String.join("&", qs), "");
    }

    private Object chatList(Req r) {
        User u = r.user;
        greet(u);
        int ps = d.get("pageSize").getAsInt(), n = u.chat.size(), p = Math.max(1, r.i("page", 1));
        if (p == 1) u.unread = 0;
        JsonArray data = new JsonArray();
        for (int i = Math.max(0, n - p * ps); i < n - (p - 1) * ps; i++) data.add(u.chat.get(i));
        JsonObject o = ok(data);
        o.add("pageInfo", obj("currentPage", p, "currentSize", data.size(), "pageSize", ps, "totalPages", (n + ps - 1) / ps, "totalSize", n));
        return o;
    }

    private Object sendMsg(Req r) {
        User u = r.user;
        int t = r.i("type", 2);
        String c = r.s("content").trim();
        if (c.isEmpty()) return err(1001, "内容不能为空");
        greet(u);
        if (t == 3) for (String url : c.split("&")) msg(u, 2, 1, 0, url, "");
        else msg(u, t == 4 ? 3 : 1, 1, t, c, "");
        if (t == 5) {
            String[] f = c.split("\t", 2);
            feedback.add(obj("type", "service", "data", f.length > 1 ? f[1] : c, "contacts", f.length > 1 ? f[0] : "", "contentId", "0", "userId", u.id));
            msg(u, 1, 3, 6, "感谢您的反馈，我们会尽快处理", "");
        } else if (t == 2 && c.equals("人工服务")) {
            u.artificial = 1;
            msg(u, 1, 3, 6, "正在为您转接人工客服，请稍候", "");
        } else if (t == 1 || t == 2) {
            List<JsonObject> hits = new ArrayList<>();
            for (JsonElement f : d.getAsJsonObject("service").getAsJsonArray("faq")) {
                String q = f.getAsJsonObject().get("q").getAsString();
                if (t == 1 ? q.equals(c) : q.contains(c) || c.contains(q)) hits.add(f.getAsJsonObject());
            }
            if (hits.size() == 1) msg(u, 1, 3, 8, hits.get(0).get("a").getAsString(), hits.get(0).get("id").getAsString());
            else if (hits.size() > 1) {
                List<String> qs = new ArrayList<>();
                for (JsonObject h : hits) qs.add(h.get("q").getAsString());
                msg(u, 1, 3, 10, String.join("&", qs), "");
            } else msg(u, 1, 3, 7, "抱歉，我还没学会回答这个问题", "");
        }
        return ok("success");
    }
}
