// Stand-in for the app's own backend (not available): a small server on this machine, JDK HttpServer + Gson, state in memory.
// Every answer is computed from the request and the state; payment answers "unpaid", third-party
// sign-in trusts the given ids, and codes a real server would send by SMS or e-mail are kept for
// /_stub/code. Start it alone with: java -cp <classes>:<gson.jar> backend.Backend --port 0
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The replacement backend. API paths are served at the root, with or without a leading slash, in
 * the envelope {errno, errmsg, consume, time, data}. Other routes: /h5/* (plain pages), /log/*
 * (dots), /files/* (uploads), /sns/oauth2/access_token (WeChat stand-in), /_stub/code?account=,
 * /_stub/inbox?uid=&after=seq, /_stub/imUser?token= (both for the IM stand-in), /_stub/tags?uid= (the tags
 * given to a user after calls), /_stub/notice?uid=&text=&type= (a notice of the platform's operators)
 * and /_stub/rtc?action=join|leave|members&channel=&uid= (the video channel roster of the Agora
 * stand-in) (test hooks).
 *
 * <p>Error codes: 1001 not logged in, 1002 bad parameter, 1003 wrong password, 1004 wrong or
 * expired code, 1005 already exists, 1006 not found; as the app knows them: 1150 / 10120 message
 * refused, 60102 not enough diamonds, 101017 gift only in a call.
 */
public class Backend {
    public static final String CUSTOMER_SERVICE_UID = "30000000";
    public static final String QA_UID = "666666";
    /** Seeded sign-in of the QA user. */
    public static final String QA_MOBILE = "13800138000";
    public static final String QA_PASSWORD = "123456";

    static final long CODE_TTL_MS = 10 * 60 * 1000L;
    static final int SLICE_SIZE = 1024 * 1024;
    static final int DEFAULT_CALL_PRICE = 10;
    static final byte[] SEED_PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAFklEQVR42mOwzltBEmIY1TCqYfhqAAC8PVEQyVznigAAAABJRU5ErkJggg==");

    private static Backend running;

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer server;
    private ExecutorService executor;
    private String base;

    // state
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, Code> codes = new HashMap<>();
    /** follower -> (followee -> notice on) */
    final Map<String, Map<String, Boolean>> follows = new HashMap<>();
    final Map<String, Video> videos = new LinkedHashMap<>();
    final Map<String, List<Map<String, Object>>> comments = new HashMap<>();
    final Map<String, Upload> uploads = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> config = new LinkedHashMap<>();
    final List<String> cities = new ArrayList<>();
    final List<Map<String, Object>> gifts = new ArrayList<>();
    final List<Map<String, Object>> giftTags = new ArrayList<>();
    final List<Map<String, Object>> goods = new ArrayList<>();
    final List<Map<String, Object>> orders = new ArrayList<>();
    final Map<Integer, Link> links = new LinkedHashMap<>();
    final Map<String, List<Map<String, Object>>> inboxes = new HashMap<>();
    final List<Map<String, Object>> reports = new ArrayList<>();
    final Map<String, List<String>> userTags = new HashMap<>();
    final Map<String, Map<String, Object>> shares = new HashMap<>();
    final List<Map<String, Object>> dots = new ArrayList<>();
    final Map<String, Set<String>> rooms = new HashMap<>();
    final Map<String, List<Map<String, Object>>> roomMessages = new HashMap<>();
    final Map<String, Set<String>> silenced = new HashMap<>();
    /** video channel (the call's link id) -> uids in it, as the Agora stand-in reports them */
    final Map<String, Set<Integer>> rtcChannels = new HashMap<>();
    int nextUid = 10001;
    int nextVideo = 1001;
    int nextComment = 1;
    int nextLink = 1;
    int nextOrder = 1;
    int nextFile = 1;
    long nextSeq = 1;

    // ---------------------------------------------------------------- start and stop

    public static void main(String[] args) throws IOException {
        int port = 0;
        for (int i = 0; i < args.length - 1; i++) {
            if ("--port".equals(args[i])) {
                port = Integer.parseInt(args[i + 1]);
            }
        }
        Backend backend = start(port);
        System.out.println(backend.baseUrl());
    }

    /** Starts a fresh backend on 127.0.0.1 (port 0 = a free port); it becomes the running one. */
    public static synchronized Backend start(int port) throws IOException {
        Backend backend = new Backend();
        backend.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        backend.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        backend.server.setExecutor(backend.executor);
        backend.server.createContext("/", backend::handle);
        backend.server.start();
        backend.base = "http://127.0.0.1:" + backend.server.getAddress().getPort() + "/";
        backend.seed();
        running = backend;
        return backend;
    }

    /** The backend started last, or null. */
    public static synchronized Backend running() {
        return running;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    /** http://127.0.0.1:PORT/ */
    public String baseUrl() {
        return base;
    }

    /** The last code issued for a mobile number or e-mail address (what the SMS would carry). */
    public synchronized String codeFor(String account) {
        Code code = codes.get(account);
        return code == null ? null : code.code;
    }

    // ---------------------------------------------------------------- model

    static class User {
        // An unset birth is "0000-00-00", the form the app's age display reads as unset.
        String uid, mobile, email, pwd, nickname, avatar = "", signature = "", gender = "M", birth = "0000-00-00",
                location = "", region = "china", channel = "", imToken, pushId;
        long diamond, ticket, coin, star, exp, addtime = now() / 1000;
        int level = 1, vip, callPrice = DEFAULT_CALL_PRICE;
        final Map<String, String> options = new HashMap<>();
        /** a real-name verification (the app's UserInfoBeen.VerifiedInfo), or null */
        Map<String, Object> verifiedinfo;
        /** source -> rid */
        final Map<String, String> binds = new LinkedHashMap<>();
    }

    static class Code {
        String code, type;
        long expires;
    }

    static class Video {
        String id, uid, mp4, cover, point, topic, title, subtitle, province, city, iscapture;
        int width, height, shares, replies;
        long duration, addtime;
        final Set<String> praisedBy = new LinkedHashSet<>();
    }

    static class Upload {
        String id, filename, owner;
        long size;
        int slices;
        final TreeMap<Integer, byte[]> parts = new TreeMap<>();
        final TreeMap<Integer, String> partMd5 = new TreeMap<>();
    }

    static class Link {
        int id, giftid;
        String caller, callee, videoid, status;
        int price;
        long started, lastBeat, ended;
    }

    static class Part {
        String filename;
        byte[] bytes;
    }

    static class Req {
        String method, path;
        final Map<String, String> params = new HashMap<>();
        final Map<String, Part> files = new HashMap<>();
        String headerToken;
        User user;

        String p(String name) {
            return params.get(name);
        }

        String p(String name, String def) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? def : v;
        }

        String need(String name) {
            String v = params.get(name);
            if (v == null || v.isEmpty()) {
                throw new Fail(1002, "missing " + name);
            }
            return v;
        }

        int i(String name, int def) {
            String v = params.get(name);
            if (v == null || v.isEmpty()) {
                return def;
            }
            try {
                return (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw new Fail(1002, "bad " + name);
            }
        }
    }

    static class Fail extends RuntimeException {
        final int errno;

        Fail(int errno, String msg) {
            super(msg);
            this.errno = errno;
        }
    }

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    static class Route {
        final boolean open;
        final Handler handler;

        Route(boolean open, Handler handler) {
            this.open = open;
            this.handler = handler;
        }
    }

    // ---------------------------------------------------------------- http

    private void handle(HttpExchange ex) throws IOException {
        long t0 = now();
        try {
            String path = ex.getRequestURI().getPath();
            while (path.startsWith("/")) {
                path = path.substring(1);
            }
            if (path.startsWith("files/")) {
                byte[] bytes;
                synchronized (this) {
                    bytes = files.get(path.substring("files/".length()));
                }
                send(ex, bytes == null ? 404 : 200, contentType(path), bytes == null ? new byte[0] : bytes);
                return;
            }
            Req r = parse(ex, path);
            if (path.startsWith("h5/")) {
                send(ex, 200, "text/html; charset=utf-8", h5Page(path.substring(3), r).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.equals("sns/oauth2/access_token")) {
                send(ex, 200, "application/json; charset=utf-8", gson.toJson(weChatToken(r)).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Object data;
            int errno = 0;
            String errmsg = "ok";
            int status = 200;
            try {
                data = dispatch(path, r);
            } catch (Fail f) {
                errno = f.errno;
                errmsg = f.getMessage();
                data = null;
                if (f.errno == 404) {
                    status = 404;
                }
            } catch (Exception e) {
                errno = 500;
                errmsg = String.valueOf(e);
                data = null;
                status = 500;
            }
            Map<String, Object> env = new LinkedHashMap<>();
            env.put("errno", errno);
            env.put("errmsg", errmsg);
            env.put("consume", (int) (now() - t0));
            env.put("time", now() / 1000);
            env.put("data", data == null ? new LinkedHashMap<>() : data);
            send(ex, status, "application/json; charset=utf-8", gson.toJson(env).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private synchronized Object dispatch(String path, Req r) throws Exception {
        if (path.startsWith("log/")) {
            return dot(path.substring(4), r);
        }
        Route route = routes.get(path);
        if (route == null) {
            throw new Fail(404, "no such endpoint: " + path);
        }
        if (!route.open) {
            r.user = me(r);
        }
        return route.handler.handle(r);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private Req parse(HttpExchange ex, String path) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = path;
        r.headerToken = ex.getRequestHeaders().getFirst("token");
        parseForm(ex.getRequestURI().getRawQuery(), r.params);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (body.length > 0 && type != null) {
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), r.params);
            } else if (type.startsWith("multipart/")) {
                parseMultipart(body, type, r);
            }
        }
        return r;
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(byte[] body, String type, Req r) {
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int next = indexOf(body, delim, headerEnd + 4);
            if (next < 0) {
                break;
            }
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, next - 2));
            String name = headerValue(headers, "name");
            String filename = headerValue(headers, "filename");
            if (name != null) {
                if (filename != null) {
                    Part part = new Part();
                    part.filename = filename;
                    part.bytes = content;
                    r.files.put(name, part);
                } else {
                    r.params.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String headerValue(String headers, String key) {
        for (String piece : headers.split(";|\r\n")) {
            String p = piece.trim();
            if (p.startsWith(key + "=")) {
                return p.substring(key.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static String contentType(String path) {
        String p = path.toLowerCase(Locale.ROOT);
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".mp4")) return "video/mp4";
        return "application/octet-stream";
    }

    // ---------------------------------------------------------------- helpers

    static long now() {
        return System.currentTimeMillis();
    }

    public static String md5(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String md5(String s) {
        return md5(s.getBytes(StandardCharsets.UTF_8));
    }

    private String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private User me(Req r) {
        String token = r.p("token");
        if (token == null || token.isEmpty()) {
            token = r.headerToken;
        }
        String uid = token == null ? null : tokens.get(token);
        if (uid == null) {
            throw new Fail(1001, "not logged in");
        }
        return users.get(uid);
    }

    private User user(String uid) {
        User u = uid == null ? null : users.get(uid);
        if (u == null) {
            throw new Fail(1006, "no such user");
        }
        return u;
    }

    private User byAccount(String account) {
        for (User u : users.values()) {
            if (account.equals(u.mobile) || account.equalsIgnoreCase(String.valueOf(u.email)) || account.equals(u.uid)) {
                return u;
            }
        }
        return null;
    }

    private String login(User u) {
        if (u.imToken == null) {
            u.imToken = md5(u.uid + ":" + newToken());
        }
        tokens.values().removeIf(uid -> uid.equals(u.uid));
        String token = newToken();
        tokens.put(token, u.uid);
        return token;
    }

    private User newUser(String nickname) {
        User u = new User();
        u.uid = String.valueOf(nextUid++);
        u.nickname = nickname;
        u.avatar = base + "files/seed/avatar.png";
        users.put(u.uid, u);
        return u;
    }

    boolean followsUser(String a, String b) {
        Map<String, Boolean> m = follows.get(a);
        return m != null && m.containsKey(b);
    }

    boolean friends(String a, String b) {
        return followsUser(a, b) && followsUser(b, a);
    }

    private List<String> followersOf(String uid) {
        List<String> out = new ArrayList<>();
        for (Map.Entry<String, Map<String, Boolean>> e : follows.entrySet()) {
            if (e.getValue().containsKey(uid)) {
                out.add(e.getKey());
            }
        }
        return out;
    }

    private List<String> followingsOf(String uid) {
        return new ArrayList<>(follows.getOrDefault(uid, Collections.emptyMap()).keySet());
    }

    private boolean living(String uid) {
        for (Link l : links.values()) {
            if (("active".equals(l.status) || "paused".equals(l.status)) && (uid.equals(l.caller) || uid.equals(l.callee))) {
                return true;
            }
        }
        return false;
    }

    /** UserInfoBeen as seen by viewer; balances and token only for the user itself. */
    Map<String, Object> userJson(User u, User viewer, String token) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uid", u.uid);
        m.put("vid", u.uid);
        m.put("nickname", u.nickname);
        m.put("avatar", u.avatar);
        m.put("signature", u.signature);
        m.put("gender", u.gender);
        m.put("birth", u.birth);
        m.put("location", u.location);
        m.put("region", u.region);
        m.put("level", u.level);
        m.put("exp", u.exp);
        m.put("medal", new ArrayList<>());
        m.put("vip", u.vip);
        m.put("channel", u.channel);
        m.put("addtime", u.addtime);
        m.put("verified", u.verifiedinfo != null);
        m.put("verifiedinfo", u.verifiedinfo);
        boolean self = viewer != null && viewer.uid.equals(u.uid);
        m.put("followed", viewer != null && !self && followsUser(viewer.uid, u.uid));
        if (viewer != null && !self) {
            m.put("notice", follows.getOrDefault(viewer.uid, Collections.emptyMap()).getOrDefault(u.uid, false));
        }
        int praises = 0;
        for (Video v : videos.values()) {
            if (v.uid.equals(u.uid)) {
                praises += v.praisedBy.size();
            }
        }
        m.put("praises", praises);
        m.put("followings", followingsOf(u.uid).size());
        m.put("followers", followersOf(u.uid).size());
        int friendCount = 0;
        for (String f : followingsOf(u.uid)) {
            if (followsUser(f, u.uid)) {
                friendCount++;
            }
        }
        m.put("friends", String.valueOf(friendCount));
        m.put("isLive", living(u.uid));
        if (self) {
            m.put("diamond", u.diamond);
            m.put("ticket", u.ticket);
            m.put("coin", u.coin);
            m.put("star", u.star);
        }
        if (token != null) {
            m.put("token", token);
        }
        return m;
    }

    private Map<String, Object> feedJson(Video v, User viewer) {
        Map<String, Object> feed = new LinkedHashMap<>();
        feed.put("type", 1);
        feed.put("relateid", v.id);
        feed.put("cover", v.cover);
        feed.put("mp4", v.mp4);
        feed.put("width", v.width);
        feed.put("height", v.height);
        feed.put("title", v.title);
        feed.put("describe", v.title);
        feed.put("city", v.city);
        feed.put("addtime", String.valueOf(v.addtime));
        feed.put("duration", v.duration);
        feed.put("praises", v.praisedBy.size());
        feed.put("praise_status", viewer != null && v.praisedBy.contains(viewer.uid) ? 1 : 0);
        feed.put("video_shares", v.shares);
        feed.put("video_replys", v.replies);
        List<String> topics = new ArrayList<>();
        if (v.topic != null && !v.topic.isEmpty()) {
            topics.addAll(Arrays.asList(v.topic.split(",")));
        }
        feed.put("topic", topics);
        feed.put("subtitle", v.subtitle);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("feed", feed);
        m.put("author", userJson(users.get(v.uid), viewer, null));
        return m;
    }

    /** Videos newest first. */
    private List<Video> videosNewestFirst() {
        List<Video> list = new ArrayList<>(videos.values());
        list.sort((a, b) -> Long.compare(b.addtime, a.addtime) != 0 ? Long.compare(b.addtime, a.addtime) : b.id.compareTo(a.id));
        return list;
    }

    private <T> List<T> page(List<T> all, int offset, int num) {
        if (offset < 0) offset = 0;
        if (num <= 0) num = 20;
        if (offset >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(offset, Math.min(all.size(), offset + num)));
    }

    private Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private void queue(String uid, String kind, String from, Object content) {
        inboxes.computeIfAbsent(uid, k -> new ArrayList<>()).add(map("seq", nextSeq++, "kind", kind, "from", from, "to", uid,
                "content", content, "time", now()));
    }

    /** An IM message as the app parses it: the sender's profile and relation as the receiver sees them. */
    private String imPayload(int type, User from, User to, String text) {
        String relation = friends(to.uid, from.uid) ? "friend" : followsUser(to.uid, from.uid) ? "following"
                : followsUser(from.uid, to.uid) ? "follower" : "stranger";
        return gson.toJson(map("type", type, "userid", to.uid, "time", now() / 1000, "text", text, "traceid", UUID.randomUUID().toString(),
                "extra", map("userid", from.uid, "nickname", from.nickname, "avatar", from.avatar, "level", from.level, "relation", relation)));
    }

    private Map<String, Object> accountJson(User u) {
        return map("cash", 0, "coin", u.coin, "diamond", u.diamond, "star", u.star, "ticket", u.ticket, "type", 0);
    }

    private Video video(String id) {
        Video v = id == null ? null : videos.get(id);
        if (v == null) {
            throw new Fail(1006, "no such video");
        }
        return v;
    }

    private Link link(Req r) {
        Link l = links.get(r.i("linkid", -1));
        if (l == null) {
            throw new Fail(1006, "no such call");
        }
        return l;
    }

    private Link pending(String caller, String callee) {
        for (Link l : links.values()) {
            if ("apply".equals(l.status) && l.caller.equals(caller) && l.callee.equals(callee)) {
                return l;
            }
        }
        throw new Fail(1006, "no such call request");
    }

    private void checkCode(String account, String type, String code) {
        Code c = codes.get(account);
        if (c == null || c.expires < now() || !c.code.equals(code) || (type != null && !type.equals(c.type))) {
            throw new Fail(1004, "wrong or expired code");
        }
        codes.remove(account);
    }

    // ---------------------------------------------------------------- seed

    private void seed() {
        files.put("seed/cover.png", SEED_PNG);
        files.put("seed/avatar.png", SEED_PNG);
        files.put("seed/gift.png", SEED_PNG);
        files.put("seed/video.mp4", new byte[0]);

        User cs = new User();
        cs.uid = CUSTOMER_SERVICE_UID;
        cs.nickname = "Customer Service";
        cs.avatar = base + "files/seed/avatar.png";
        users.put(cs.uid, cs);
        User qa = new User();
        qa.uid = QA_UID;
        qa.nickname = "QA";
        qa.mobile = QA_MOBILE;
        qa.pwd = md5(QA_PASSWORD);
        qa.avatar = base + "files/seed/avatar.png";
        qa.diamond = 100;
        qa.ticket = 1000;
        qa.options.put("option_stranger_message", "Y");
        qa.verifiedinfo = map("type", 1, "realname", "QA", "credentials", "", "official", false, "label", new ArrayList<>());
        users.put(qa.uid, qa);

        cities.addAll(Arrays.asList("北京", "上海", "广州", "深圳", "杭州", "成都", "重庆", "武汉", "南京", "西安",
                "长沙", "天津", "苏州", "厦门", "青岛", "昆明"));
        String[][] seedVideos = {{"深圳", "Morning walk"}, {"广州", "Street food"}, {"深圳", "Sea view"}};
        for (String[] sv : seedVideos) {
            Video v = new Video();
            v.id = String.valueOf(nextVideo++);
            v.uid = QA_UID;
            v.mp4 = base + "files/seed/video.mp4";
            v.cover = base + "files/seed/cover.png";
            v.city = sv[0];
            v.province = "广东";
            v.title = sv[1];
            v.subtitle = "";
            v.topic = "";
            v.width = 720;
            v.height = 1280;
            v.duration = 15;
            v.addtime = now() / 1000 - 3600L * (4 - Integer.parseInt(v.id) % 1000);
            videos.put(v.id, v);
        }

        giftTags.add(map("id", "1", "name", "Hot"));
        giftTags.add(map("id", "2", "name", "Luxury"));
        Object[][] seedGifts = {{1, "Rose", 1, 1, "1"}, {2, "Heart", 5, 5, "1"}, {3, "Kiss", 10, 10, "1"},
                {4, "Car", 100, 100, "2"}, {5, "Yacht", 500, 500, "2"}};
        for (Object[] g : seedGifts) {
            gifts.add(map("giftid", g[0], "name", g[1], "label", "", "type", 1, "image", base + "files/seed/gift.png",
                    "url", "", "price", g[2], "ticket", g[3], "tag", g[4], "region", "china"));
        }
        List<Map<String, Object>> rides = new ArrayList<>();
        rides.add(map("productid", "101", "name", "Bicycle", "price", 10, "unit", "day", "unit_str", "1 day",
                "cateid", "1", "image", base + "files/seed/gift.png", "currency", 1, "type", 1));
        rides.add(map("productid", "102", "name", "Sports car", "price", 200, "unit", "month", "unit_str", "30 days",
                "cateid", "1", "image", base + "files/seed/gift.png", "currency", 1, "type", 1));
        goods.add(map("name", "Rides", "list", rides));

        config.put("cover", gson.toJson(map("image", base + "files/seed/cover.png", "url", base + "h5/app_h5/app_help.html",
                "jumptime", 3, "title", "Welcome")));
        config.put("recharge_list", gson.toJson(Arrays.asList(map("amount", "6", "diamond", "60"),
                map("amount", "30", "diamond", "300"), map("amount", "98", "diamond", "980"))));
        config.put("tab_list", gson.toJson(Arrays.asList(
                map("cn_name", "关注", "en_name", "Follow", "tw_name", "關注", "type", 2, "visible", 1, "rank", 1),
                map("cn_name", "推荐", "en_name", "For you", "tw_name", "推薦", "type", 1, "visible", 1, "rank", 2))));
        config.put("user_tags", gson.toJson(Arrays.asList(map("id", "1", "img", "", "value", "Friendly"),
                map("id", "2", "img", "", "value", "Funny"), map("id", "3", "img", "", "value", "Good listener"),
                map("id", "4", "img", "", "value", "Kind"), map("id", "5", "img", "", "value", "Talented"),
                map("id", "6", "img", "", "value", "Cheerful"))));
        config.put("app_config", gson.toJson(map("rankList", 0, "otherRecharge", 0, "billRecord", 1, "exchange_switch", 1)));
        config.put("play_config_android", gson.toJson(map("buffering_cache_duration_min", 500, "drop_period", 5)));
        config.put("topic_official_list", gson.toJson(Arrays.asList(map("name", "Travel"), map("name", "Food"),
                map("name", "Daily"))));

        routes();
    }

    // ---------------------------------------------------------------- routes

    private void on(String path, Handler h) {
        routes.put(path, new Route(false, h));
    }

    private void open(String path, Handler h) {
        routes.put(path, new Route(true, h));
    }

    private void routes() {
        // accounts
        Handler getCode = r -> {
            boolean email = r.path.endsWith("getEmailCode");
            String account = r.need(email ? "email" : "mobile");
            String type = r.p("type", "reg");
            User u = byAccount(account);
            if ("reg".equals(type) && u != null) throw new Fail(1005, "account already registered");
            if ("forgot".equals(type) && u == null) throw new Fail(1006, "no such account");
            Code c = new Code();
            c.code = String.format("%06d", random.nextInt(1000000));
            c.type = type;
            c.expires = now() + CODE_TTL_MS;
            codes.put(account, c);
            return null;
        };
        open("user/getCode", getCode);
        open("user/getEmailCode", getCode);
        Handler register = r -> {
            boolean email = r.path.endsWith("registerEmail");
            String account = r.need(email ? "email" : "mobile");
            String pwd = r.need("password");
            if (byAccount(account) != null) throw new Fail(1005, "account already registered");
            checkCode(account, "reg", r.need("code"));
            User u = newUser(email ? account.split("@")[0] : "user" + account.substring(Math.max(0, account.length() - 4)));
            if (email) u.email = account; else u.mobile = account;
            u.binds.put(email ? "email" : "mobile", account);
            u.pwd = pwd;
            u.options.put("option_stranger_message", "Y");
            return userJson(u, u, login(u));
        };
        open("user/register", register);
        open("user/registerEmail", register);
        open("user/login", r -> {
            User u = byAccount(r.need("username"));
            if (u == null || u.pwd == null) throw new Fail(1006, "no such account");
            if (!u.pwd.equalsIgnoreCase(r.need("password"))) throw new Fail(1003, "wrong password");
            return userJson(u, u, login(u));
        });
        open("user/resetPassword", r -> {
            String account = r.need("username");
            User u = byAccount(account);
            if (u == null) throw new Fail(1006, "no such account");
            String pwd = r.need("password");
            checkCode(account, "forgot", r.need("code"));
            u.pwd = pwd;
            return map("token", login(u));
        });
        open("user/active", r -> {
            String source = r.need("source");
            String rid = r.need("rid");
            User found = null;
            for (User u : users.values()) {
                if (rid.equals(u.binds.get(source))) found = u;
            }
            if (found == null) {
                found = newUser(source + "_" + rid.substring(0, Math.min(6, rid.length())));
                found.binds.put(source, rid);
                found.options.put("option_stranger_message", "Y");
            }
            return userJson(found, found, login(found));
        });
        on("user/fastLogin", r -> {
            String token = r.p("token", r.headerToken);
            return userJson(r.user, r.user, token);
        });
        on("user/getMyUserInfo", r -> userJson(r.user, r.user, null));
        on("user/getUserInfo", r -> userJson(user(r.need("uid")), r.user, null));
        on("user/logout", r -> {
            tokens.values().removeIf(uid -> uid.equals(r.user.uid));
            return null;
        });
        on("user/getBinds", r -> {
            List<Map<String, Object>> binds = new ArrayList<>();
            // A user made with a mobile number (the seeded ones) is bound to it too.
            if (r.user.mobile != null && !r.user.binds.containsKey("mobile")) binds.add(map("rid", r.user.mobile, "source", "mobile"));
            for (Map.Entry<String, String> b : r.user.binds.entrySet()) {
                binds.add(map("rid", b.getValue(), "source", b.getKey()));
            }
            return map("binds", binds);
        });
        on("profile/getProfile", r -> {
            User u = r.p("uid") == null ? r.user : user(r.p("uid"));
            return map("option_stranger_message", u.options.getOrDefault("option_stranger_message", "Y"));
        });
        on("profile/sync", r -> {
            JsonObject p;
            try {
                p = JsonParser.parseString(r.need("profiles")).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new Fail(1002, "bad profiles");
            }
            User u = r.user;
            for (Map.Entry<String, JsonElement> e : p.entrySet()) {
                String v = e.getValue().isJsonNull() ? "" : e.getValue().getAsString();
                switch (e.getKey()) {
                    case "nickname": u.nickname = v; break;
                    case "signature": u.signature = v; break;
                    case "gender": u.gender = v; break;
                    case "location": u.location = v; break;
                    case "birth": u.birth = v; break;
                    case "avatar": u.avatar = v; break;
                    default: u.options.put(e.getKey(), v);
                }
            }
            return null;
        });

        // config and catalogues
        open("config/gets", r -> {
            String names = r.p("names");
            Map<String, Object> out = new LinkedHashMap<>();
            Set<String> wanted = names == null || names.isEmpty() ? config.keySet() : new LinkedHashSet<>(Arrays.asList(names.split(",")));
            for (String name : wanted) {
                if (config.containsKey(name)) {
                    out.put(name, map("expire", 0, "cached", false, "value", config.get(name)));
                }
            }
            return out;
        });
        open("system/getConfig", r -> map("region", "CN".equalsIgnoreCase(r.p("countryCode")) ? "china" : "overseas"));
        open("gift/getList", r -> map("gift_list", gifts, "tag_list", giftTags));
        open("video/getCityList", r -> {
            Map<String, Integer> count = new LinkedHashMap<>();
            for (String c : cities) count.put(c, 0);
            for (Video v : videos.values()) {
                if (v.city != null && !v.city.isEmpty()) count.merge(v.city, 1, Integer::sum);
            }
            List<String> hot = new ArrayList<>(count.keySet());
            hot.sort((a, b) -> count.get(b) - count.get(a));
            return map("cityList", new ArrayList<>(count.keySet()), "hotCityList", page(hot, 0, 6));
        });

        // feeds and videos
        on("feed/getVideoFeeds", r -> {
            // repeatId (the videos shown) is the cursor: the unseen ones come first; a refresh
            // (offset 0) once every video was shown starts over
            Set<String> repeat = new HashSet<>(Arrays.asList(r.p("repeatId", "").split(",")));
            List<Video> all = new ArrayList<>();
            for (Video v : videosNewestFirst()) if (!repeat.contains(v.id)) all.add(v);
            if (all.isEmpty() && r.i("offset", 0) == 0) all = videosNewestFirst();
            List<Map<String, Object>> feeds = new ArrayList<>();
            for (Video v : page(all, 0, r.i("num", 10))) feeds.add(feedJson(v, r.user));
            return map("offset", r.i("offset", 0) + feeds.size(), "shardId", r.p("shardId", "0"),
                    "total", String.valueOf(all.size()), "feeds", feeds);
        });
        on("feed/getFollowVideoFeeds", r -> {
            List<Video> all = new ArrayList<>();
            for (Video v : videosNewestFirst()) if (followsUser(r.user.uid, v.uid)) all.add(v);
            return feedPage(all, r, "0");
        });
        on("video/getVideo", r -> {
            String type = r.p("type", "1");
            // same city: the keyword is a city (the picker) or a province (the location); a
            // municipality is both
            String place = r.p("cityName");
            List<Video> all = new ArrayList<>();
            for (Video v : videosNewestFirst()) {
                if ("2".equals(type) ? v.uid.equals(r.p("uid")) : place != null && (place.equals(v.city) || place.equals(v.province))) all.add(v);
            }
            int offset = r.i("offset", 0);
            List<Map<String, Object>> feeds = new ArrayList<>();
            for (Video v : page(all, offset, r.i("num", 20))) feeds.add(feedJson(v, r.user));
            return map("feeds", feeds, "offset", String.valueOf(offset + feeds.size()), "total", all.size());
        });
        on("feed/getActivingLive", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (String uid : r.p("uids", "").split(",")) {
                if (!uid.isEmpty()) out.add(map("uid", uid, "fid", uid, "living", living(uid),
                        "followed", followsUser(r.user.uid, uid)));
            }
            return map("users", out);
        });
        on("video/praise", r -> {
            Video v = video(r.need("videoid"));
            if (!v.praisedBy.remove(r.user.uid)) v.praisedBy.add(r.user.uid);
            return map("praises", v.praisedBy.size(), "praise_status", v.praisedBy.contains(r.user.uid) ? 1 : 0);
        });
        on("video/add", r -> {
            Video v = new Video();
            v.id = String.valueOf(nextVideo++);
            v.uid = r.user.uid;
            v.mp4 = r.need("mp4");
            v.cover = r.p("cover", "");
            v.duration = r.i("duration", 0);
            v.width = r.i("width", 0);
            v.height = r.i("height", 0);
            v.point = r.p("point", "");
            v.topic = r.p("topic", "");
            v.title = r.p("title", "");
            v.subtitle = r.p("subtitle", "");
            v.iscapture = r.p("iscapture", "N");
            v.province = r.p("province", "");
            v.city = r.p("city", "");
            v.addtime = now() / 1000;
            videos.put(v.id, v);
            return map("videoid", v.id, "addtime", String.valueOf(v.addtime));
        });

        // uploads
        on("upload/createTask", r -> {
            long size = Long.parseLong(r.need("filesize"));
            if (size <= 0) throw new Fail(1002, "bad filesize");
            Upload u = new Upload();
            u.id = UUID.randomUUID().toString();
            u.filename = r.need("filename");
            u.size = size;
            u.owner = r.user.uid;
            u.slices = (int) ((size + SLICE_SIZE - 1) / SLICE_SIZE);
            uploads.put(u.id, u);
            return map("uploadid", u.id, "slices", u.slices, "slicesize", SLICE_SIZE, "filename", u.filename);
        });
        on("upload/uploadPart", r -> {
            Upload u = uploads.get(r.need("uploadid"));
            if (u == null) throw new Fail(1006, "no such upload");
            Part part = r.files.get("file");
            if (part == null) throw new Fail(1002, "missing file");
            String md5 = md5(part.bytes);
            if (!md5.equalsIgnoreCase(r.need("md5"))) throw new Fail(1002, "part md5 mismatch");
            int n = r.i("partnumber", u.parts.size());
            u.parts.put(n, part.bytes);
            u.partMd5.put(n, md5);
            return null;
        });
        on("upload/completeTask", r -> {
            Upload u = uploads.get(r.need("uploadid"));
            if (u == null) throw new Fail(1006, "no such upload");
            if (u.parts.size() != u.slices) throw new Fail(1002, "missing parts");
            String joined = md5(String.join("", u.partMd5.values()));
            if (!joined.equalsIgnoreCase(r.need("md5"))) throw new Fail(1002, "md5 mismatch");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (byte[] b : u.parts.values()) out.write(b);
            uploads.remove(u.id);
            return map("url", store("video", u.filename, out.toByteArray()));
        });
        on("upload/abortTask", r -> {
            uploads.remove(r.need("uploadid"));
            return null;
        });
        on("upload/uploadImage", r -> {
            Part part = r.files.get("file");
            if (part == null && !r.files.isEmpty()) part = r.files.values().iterator().next();
            if (part == null || part.bytes.length == 0) throw new Fail(1002, "missing file");
            return map("url", store(r.p("kind", "image"), part.filename, part.bytes));
        });

        // follows
        Handler follow = r -> {
            User target = user(r.need("uid"));
            if (target.uid.equals(r.user.uid)) throw new Fail(1002, "cannot follow yourself");
            if (r.path.endsWith("add")) {
                if (follows.computeIfAbsent(r.user.uid, k -> new LinkedHashMap<>()).putIfAbsent(target.uid, true) == null) {
                    queue(target.uid, "text", r.user.uid, imPayload(411, r.user, target, ""));
                }
            } else {
                follows.getOrDefault(r.user.uid, new HashMap<>()).remove(target.uid);
            }
            String relation = friends(r.user.uid, target.uid) ? "friend" : followsUser(r.user.uid, target.uid) ? "follow" : "none";
            return map("relation", relation);
        };
        on("follow/add", follow);
        on("follow/cancel", follow);
        on("follow/isFollowed", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (String fid : r.p("fids", "").split(",")) {
                if (!fid.isEmpty()) out.add(map("fid", fid, "uid", fid, "followed", followsUser(r.user.uid, fid), "living", living(fid)));
            }
            return map("users", out);
        });
        on("follow/isFriend", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (String fid : r.p("fids", "").split(",")) {
                if (!fid.isEmpty()) out.add(map("fid", fid, "friend", friends(r.user.uid, fid)));
            }
            return map("friends", out);
        });
        on("follow/getFollowings", r -> userPage(followingsOf(r.user.uid), r));
        on("follow/getFollowers", r -> userPage(followersOf(r.user.uid), r));
        on("follow/getFriends", r -> {
            List<String> list = new ArrayList<>();
            for (String f : followingsOf(r.user.uid)) if (followsUser(f, r.user.uid)) list.add(f);
            return userPage(list, r);
        });
        on("follow/setOptionNotice", r -> {
            Map<String, Boolean> m = follows.get(r.user.uid);
            String fid = r.need("fid");
            if (m == null || !m.containsKey(fid)) throw new Fail(1006, "not following");
            m.put(fid, "Y".equalsIgnoreCase(r.p("notice")));
            return null;
        });

        // comments and shares
        on("reply/getReplies", r -> {
            List<Map<String, Object>> all = new ArrayList<>(comments.getOrDefault(r.need("pid"), new ArrayList<>()));
            Collections.reverse(all);
            int offset = r.i("offset", 0);
            List<Map<String, Object>> replies = page(all, offset, r.i("num", 20));
            return map("replies", replies, "total", all.size(), "offset", offset + replies.size(),
                    "return_total", replies.size(), "more", offset + replies.size() < all.size());
        });
        on("reply/add", r -> {
            Video v = video(r.need("pid"));
            String content = r.need("content");
            List<Map<String, Object>> list = comments.computeIfAbsent(v.id, k -> new ArrayList<>());
            Map<String, Object> c = map("rid", String.valueOf(nextComment++), "floor", list.size() + 1, "content", content,
                    "addtime", String.valueOf(now() / 1000), "user", userJson(r.user, null, null), "quote", map("deleted", false));
            list.add(c);
            v.replies++;
            return c;
        });
        on("share/index", r -> {
            String relateid = r.p("relateid", "");
            Video v = videos.get(relateid);
            User author = users.get(r.p("author", v == null ? "" : v.uid));
            String shareid = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
            Map<String, Object> s = map("title", (author == null ? "Atlas" : author.nickname) + "'s video",
                    "content", v == null ? "" : v.title, "shareid", shareid, "type", r.p("type", ""), "relateid", relateid,
                    "target", r.p("target", ""), "userId", author == null ? "" : author.uid, "nickname", author == null ? "" : author.nickname);
            shares.put(shareid, s);
            return s;
        });
        on("share/callback", r -> {
            Map<String, Object> s = shares.get(r.need("shareid"));
            if (s == null) throw new Fail(1006, "no such share");
            if (!Boolean.TRUE.equals(s.get("done"))) {
                Video v = videos.get(String.valueOf(s.get("relateid")));
                if (v != null) v.shares++;
                s.put("done", true);
            }
            Map<String, Object> out = new LinkedHashMap<>(s);
            out.remove("done");
            return out;
        });

        // store, balances, payment (unpaid stand-in)
        on("product/getGoodsList", r -> map("list", goods));
        // The bag: nothing in the app buys, so the seeded QA user owns the first ride, bought today for 30 days.
        on("product/getPurchasedList", r -> {
            List<Map<String, Object>> bag = new ArrayList<>();
            if (QA_UID.equals(r.user.uid)) {
                java.time.LocalDate today = java.time.LocalDate.now(java.time.ZoneId.of("GMT+8"));
                Map<String, Object> ride = new LinkedHashMap<>(((List<Map<String, Object>>) goods.get(0).get("list")).get(0));
                ride.put("bagid", "1");
                ride.put("addtime", today.toString());
                ride.put("expiretime", today.plusDays(30).toString());
                ride.put("status", "N");
                bag.add(ride);
            }
            return map("name", "bag", "list", bag);
        });
        on("account/getAccountInfo", r -> accountJson(r.p("uid") == null || r.p("uid").isEmpty() ? r.user : user(r.p("uid"))));
        on("account/transferList", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (int ticket : new int[]{100, 500, 1000, 5000}) {
                out.add(map("ticket", ticket, "diamond", ticket / 10, "is_convert", r.user.ticket >= ticket ? 1 : 0));
            }
            return out;
        });
        on("account/transfer", r -> {
            int ticket = r.i("ticket", 0);
            if (ticket <= 0 || ticket % 10 != 0) throw new Fail(1002, "bad ticket amount");
            if (r.user.ticket < ticket) throw new Fail(60102, "not enough tickets");
            r.user.ticket -= ticket;
            r.user.diamond += ticket / 10;
            return accountJson(r.user);
        });
        on("withdraw/getWithdrawPrice", r -> map("medal", "", "ticket", String.valueOf(r.user.ticket), "price", "0.01",
                "total_price", String.format(Locale.ROOT, "%.2f", r.user.ticket * 0.01),
                "percent", map("employe", 0, "family", 0, "author", 0.5, "author_percent_medal", 0)));
        on("deposit/getDepositList", r -> {
            List<Map<String, Object>> mine = new ArrayList<>();
            for (int i = orders.size() - 1; i >= 0; i--) if (r.user.uid.equals(orders.get(i).get("uid"))) mine.add(orders.get(i));
            int offset = r.i("offset", 0);
            List<Map<String, Object>> list = page(mine, offset, r.i("num", 20));
            return map("offset", String.valueOf(offset + list.size()), "more", offset + list.size() < mine.size(), "list", list);
        });
        on("deposit/prepare", r -> {
            String source = r.p("source", "alipay");
            String orderid = "stub" + (nextOrder++);
            orders.add(map("id", orderid, "orderid", orderid, "uid", r.user.uid, "amount", r.need("amount"),
                    "currency", r.p("currency", "CNY"), "source", source, "status", "P",
                    // the record's time as the row shows it
                    "addtime", java.time.LocalDateTime.now(java.time.ZoneId.of("GMT+8"))
                            .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))));
            if ("wechat".equals(source)) {
                return map("orderid", orderid, "noncestr", "stub", "partnerid", "stub", "prepayid", "stub-" + orderid,
                        "s", "Sign=WXPay", "sign", "unsigned", "timestamp", String.valueOf(now() / 1000));
            }
            return map("alipayStr", "out_trade_no=" + orderid + "&sign=unsigned", "orderid", orderid);
        });
        on("deposit/verify", r -> map("result", false));
        Handler notifyPay = r -> {
            String orderid = r.need("orderid");
            for (Map<String, Object> o : orders) {
                if (orderid.equals(o.get("orderid")) && r.user.uid.equals(o.get("uid")) && "P".equals(o.get("status"))) o.put("status", "C");
            }
            return accountJson(r.user);
        };
        on("deposit/notify_wechat", notifyPay);
        on("deposit/notify_alipay", notifyPay);

        // messages
        on("message/getToken", r -> {
            if (r.user.imToken == null) r.user.imToken = md5(r.user.uid + ":" + newToken());
            return map("token", r.user.imToken);
        });
        on("message/send", r -> {
            User to = user(r.need("receiver"));
            String content = r.need("content");
            if (reported(to.uid, r.user.uid)) throw new Fail(10120, "the receiver does not accept your messages");
            if ("N".equals(to.options.get("option_stranger_message")) && !friends(r.user.uid, to.uid)) {
                throw new Fail(1150, "the receiver does not accept messages from strangers");
            }
            boolean service = CUSTOMER_SERVICE_UID.equals(to.uid) || CUSTOMER_SERVICE_UID.equals(r.user.uid);
            queue(to.uid, "text", r.user.uid, imPayload(service ? 402 : 400, r.user, to, content));
            return null;
        });
        on("videoMessage/send", r -> {
            User to = user(r.need("receiver"));
            // the call chat line (418) as the IM client parses it, from the sender
            queue(to.uid, "call_chat", r.user.uid, gson.toJson(map("type", 418, "userid", to.uid, "time", now() / 1000,
                    "text", r.need("content"), "traceid", "chat-" + r.user.uid + "-" + now(), "extra",
                    map("userid", r.user.uid, "nickname", r.user.nickname, "avatar", r.user.avatar, "level", r.user.level))));
            return null;
        });
        on("chat/joinRoom", r -> {
            rooms.computeIfAbsent(r.need("liveid"), k -> new LinkedHashSet<>()).add(r.user.uid);
            return null;
        });
        on("chat/addSilence", r -> {
            silenced.computeIfAbsent(r.need("liveid"), k -> new HashSet<>()).add(r.need("userid"));
            return null;
        });
        on("chat/delSilence", r -> {
            silenced.getOrDefault(r.need("liveid"), new HashSet<>()).remove(r.need("userid"));
            return null;
        });
        on("chat/send", r -> {
            String room = r.need("liveid");
            if (silenced.getOrDefault(room, Collections.emptySet()).contains(r.user.uid)) throw new Fail(1002, "silenced");
            roomMessages.computeIfAbsent(room, k -> new ArrayList<>()).add(map("from", r.user.uid, "content", r.need("content"),
                    "relateids", r.p("relateids", ""), "time", now()));
            return null;
        });
        on("report/add", r -> {
            User target = user(r.need("uid"));
            reports.add(map("from", r.user.uid, "uid", target.uid, "reason", r.p("reason", ""), "type", r.p("type", "user"),
                    "time", now()));
            return null;
        });
        on("UserTag/setUserTag", r -> {
            User target = user(r.need("receiver"));
            userTags.computeIfAbsent(target.uid, k -> new ArrayList<>()).addAll(Arrays.asList(r.need("tags").split(",")));
            return null;
        });
        on("jpush/reportRegisterId", r -> {
            r.user.pushId = r.need("registerid");
            return null;
        });

        // calls
        Handler apply = r -> {
            User target = user(r.need("uid"));
            if (target.uid.equals(r.user.uid)) throw new Fail(1002, "cannot call yourself");
            // a new request replaces the caller's earlier one
            for (Link l : links.values()) {
                if ("apply".equals(l.status) && l.caller.equals(r.user.uid)) {
                    l.status = "cancel";
                }
            }
            boolean friend = friends(r.user.uid, target.uid);
            int price = friend ? 0 : target.callPrice;
            if (r.user.diamond < price) throw new Fail(60102, "not enough diamonds");
            Link l = new Link();
            l.id = nextLink++;
            l.caller = r.user.uid;
            l.callee = target.uid;
            l.videoid = r.p("videoid", "");
            l.giftid = r.i("giftid", 0);
            l.price = price;
            l.status = "apply";
            links.put(l.id, l);
            callMessage(412, r.user, target.uid, l);
            return map("user", userJson(target, r.user, null), "link_type", friend ? 1 : 2, "diamond", String.valueOf(price));
        };
        on("linkConn/apply", apply);
        on("linkConn/cancel", r -> {
            Link l = pending(r.user.uid, r.need("uid"));
            l.status = "cancel";
            callMessage(413, r.user, l.callee, l);
            return null;
        });
        on("linkConn/accept", r -> {
            Link l = pending(r.need("uid"), r.user.uid);
            l.status = "accepted";
            callMessage(415, r.user, l.caller, l);
            return map("linkid", l.id);
        });
        on("linkConn/refuse", r -> {
            if (r.p("linkid") != null && !r.p("linkid").isEmpty()) {
                Link l = link(r);
                if ("apply".equals(l.status)) {
                    l.status = "refused";
                    callMessage(414, users.get(l.callee), l.caller, l);
                }
                return null;
            }
            Link l = pending(r.need("uid"), r.user.uid);
            l.status = "refused";
            callMessage(414, r.user, l.caller, l);
            return null;
        });
        on("linkConn/success", r -> {
            Link l = link(r);
            if (!"active".equals(l.status)) {
                l.status = "active";
                l.started = now();
            }
            l.lastBeat = now();
            return null;
        });
        on("linkConn/heartbeat", r -> {
            link(r).lastBeat = now();
            return null;
        });
        on("linkConn/pause", r -> {
            Link l = link(r);
            if ("active".equals(l.status)) l.status = "paused";
            return null;
        });
        on("linkConn/resume", r -> {
            Link l = link(r);
            if ("paused".equals(l.status)) l.status = "active";
            l.lastBeat = now();
            return null;
        });
        on("linkConn/disconnect", r -> {
            Link l = link(r);
            if (l.ended == 0) {
                l.ended = now();
                if (l.started > 0) {
                    long minutes = Math.max(1, (l.ended - l.started + 59999) / 60000);
                    User caller = users.get(l.caller);
                    User callee = users.get(l.callee);
                    long charge = Math.min(caller.diamond, minutes * l.price);
                    caller.diamond -= charge;
                    callee.ticket += charge;
                }
                l.status = "ended";
                String other = r.user.uid.equals(l.caller) ? l.callee : l.caller;
                callMessage(416, r.user, other, l);
            }
            return null;
        });
        on("linkConn/setGift", r -> {
            int id = r.i("giftid", 0);
            Map<String, Object> option = null;
            for (Map<String, Object> o : diamondOptions()) if (((Integer) o.get("id")) == id) option = o;
            if (option == null) throw new Fail(1006, "no such option");
            Link l = pending(r.user.uid, r.need("uid"));
            if (r.user.diamond < (Integer) option.get("num")) throw new Fail(60102, "not enough diamonds");
            l.price = (Integer) option.get("num");
            callMessage(417, r.user, l.callee, l);
            return null;
        });
        on("linkConn/getDiamondConfig", r -> map("diamond", diamondOptions()));
        on("linkConn/getDiamondList", r -> map("diamond", diamondOptions()));
        on("linkConn/getUserFees", r -> map("diamond", user(r.need("uid")).callPrice));
        on("gift/send", r -> {
            User to = user(r.need("receiver"));
            Map<String, Object> gift = null;
            for (Map<String, Object> g : gifts) if (String.valueOf(g.get("giftid")).equals(r.need("giftid"))) gift = g;
            if (gift == null) throw new Fail(1006, "no such gift");
            Link l = links.get(r.i("linkid", -1));
            boolean inCall = l != null && ("active".equals(l.status) || "paused".equals(l.status))
                    && (l.caller.equals(r.user.uid) && l.callee.equals(to.uid) || l.callee.equals(r.user.uid) && l.caller.equals(to.uid));
            if (!inCall) throw new Fail(101017, "gifts can only be sent in a call");
            int num = Math.max(1, r.i("num", 1));
            long cost = (long) (Integer) gift.get("price") * num;
            if (r.user.diamond < cost) throw new Fail(60102, "not enough diamonds");
            r.user.diamond -= cost;
            to.ticket += (long) (Integer) gift.get("ticket") * num;
            queue(to.uid, "gift", r.user.uid, map("giftid", gift.get("giftid"), "num", num, "linkid", l.id));
            return map("diamond", r.user.diamond);
        });

        // test hooks
        open("_stub/code", r -> {
            Code c = codes.get(r.need("account"));
            if (c == null) throw new Fail(1006, "no code");
            return map("code", c.code, "type", c.type);
        });
        open("_stub/inbox", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            long after = Long.parseLong(r.p("after", "0"));
            for (Map<String, Object> e : inboxes.getOrDefault(r.need("uid"), new ArrayList<>())) {
                if ((Long) e.get("seq") > after) out.add(e);
            }
            return out;
        });
        open("_stub/notice", r -> {
            // A notice of the platform's operators (type 501 system message, 500 official notice), sent from the service account.
            User to = user(r.need("uid"));
            String text = gson.toJson(map("contentType", 0, "content", r.need("text"), "description", ""));
            queue(to.uid, "text", CUSTOMER_SERVICE_UID, imPayload(r.i("type", 501), user(CUSTOMER_SERVICE_UID), to, text));
            return null;
        });
        open("_stub/imUser", r -> {
            for (User u : users.values()) {
                if (u.imToken != null && u.imToken.equals(r.need("token"))) return map("uid", u.uid);
            }
            throw new Fail(1001, "unknown IM token");
        });
        open("_stub/tags", r -> map("tags", userTags.getOrDefault(r.need("uid"), new ArrayList<>())));
        open("_stub/rtc", r -> {
            String channel = r.need("channel");
            Set<Integer> members = rtcChannels.computeIfAbsent(channel, k -> new LinkedHashSet<>());
            String action = r.p("action", "members");
            if ("join".equals(action)) members.add(r.i("uid", 0));
            else if ("leave".equals(action)) members.remove(r.i("uid", 0));
            else if (!"members".equals(action)) throw new Fail(1002, "bad action");
            return map("members", new ArrayList<>(members));
        });
    }

    /**
     * Queues a call message (412 apply, 413 cancelled, 414 refused, 415 accepted, 416 ended, 417 price
     * changed) for the IM client as the app parses it: {type, userid, time, text, traceid, extra} with
     * the sender, the link and a deadline in seconds; relation is the sender's to the receiver.
     */
    private void callMessage(int type, User from, String to, Link l, Object... more) {
        String relation = friends(from.uid, to) ? "friend" : followsUser(from.uid, to) ? "following"
                : followsUser(to, from.uid) ? "follower" : "stranger";
        Map<String, Object> extra = map("userid", from.uid, "nickname", from.nickname, "avatar", from.avatar,
                "level", from.level, "relation", relation, "linkid", l.id, "diamond", l.price,
                "deadline", now() / 1000 + 61, "link_type", "friend".equals(relation) ? 1 : 2);
        for (int i = 0; i + 1 < more.length; i += 2) extra.put((String) more[i], more[i + 1]);
        queue(to, "call", from.uid, gson.toJson(map("type", type, "userid", to, "time", now() / 1000, "text", "",
                "traceid", "link" + l.id + "-" + type + "-" + now(), "extra", extra)));
    }

    private List<Map<String, Object>> diamondOptions() {
        return Arrays.asList(map("id", 1, "num", 10, "title", "10 / min"), map("id", 2, "num", 20, "title", "20 / min"),
                map("id", 3, "num", 50, "title", "50 / min"));
    }

    private boolean reported(String reporter, String target) {
        for (Map<String, Object> rep : reports) {
            if (reporter.equals(rep.get("from")) && target.equals(rep.get("uid"))) return true;
        }
        return false;
    }

    private Map<String, Object> feedPage(List<Video> all, Req r, String shardId) {
        int offset = r.i("offset", 0);
        List<Map<String, Object>> feeds = new ArrayList<>();
        for (Video v : page(all, offset, r.i("num", 10))) feeds.add(feedJson(v, r.user));
        return map("offset", offset + feeds.size(), "shardId", shardId, "total", String.valueOf(all.size()), "feeds", feeds);
    }

    private Map<String, Object> userPage(List<String> uids, Req r) {
        int offset = r.i("offset", 0);
        List<Map<String, Object>> list = new ArrayList<>();
        for (String uid : page(uids, offset, r.i("num", 20))) {
            User u = users.get(uid);
            if (u != null) list.add(userJson(u, r.user, null));
        }
        return map("offset", offset + list.size(), "more", offset + list.size() < uids.size(), "users", list,
                "is_remind_forbidden", false);
    }

    private String store(String kind, String filename, byte[] bytes) {
        String safe = (filename == null ? "file" : filename).replaceAll("[^A-Za-z0-9._-]", "_");
        String path = kind.replaceAll("[^A-Za-z0-9_-]", "_") + "/" + (nextFile++) + "_" + safe;
        files.put(path, bytes);
        return base + "files/" + path;
    }

    private synchronized Object dot(String uri, Req r) {
        dots.add(map("uri", uri, "params", new LinkedHashMap<>(r.params), "time", now()));
        return null;
    }

    /**
     * WeChat's own access_token endpoint also needs appid, secret and grant_type, and accepts a
     * code only once and only for a few minutes. This stub ignores those parameters and turns any
     * non-empty code into the same tokens and openid every time, as md5 of the code with a fixed
     * prefix.
     */
    private synchronized Map<String, Object> weChatToken(Req r) {
        String code = r.p("code");
        if (code == null || code.isEmpty()) {
            return map("errcode", 40029, "errmsg", "invalid code");
        }
        String openid = md5("openid:" + code);
        return map("access_token", md5("token:" + code), "expires_in", 7200, "refresh_token", md5("refresh:" + code),
                "openid", openid, "scope", "snsapi_userinfo", "unionid", md5("unionid:" + code));
    }

    private String h5Page(String page, Req r) {
        String title = page.replaceAll(".*/", "").replaceAll("\\.(php|html)$", "").replace('_', ' ');
        String body;
        if (page.endsWith("h5_pay.php")) {
            body = "<p>Payment is unavailable on this server. Nothing was charged.</p>";
        } else if (page.endsWith("_share.php")) {
            synchronized (this) {
                Video v = videos.get(r.p("relateid", r.p("videoid", "")));
                body = v == null ? "<p>Shared content</p>"
                        : "<p>" + esc(v.title) + "</p><video src=\"" + esc(v.mp4) + "\" poster=\"" + esc(v.cover) + "\"></video>";
            }
        } else {
            body = "<p>" + esc(title) + "</p>";
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>"
                + esc(title) + "</h1>" + body + "</body></html>";
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
