// Stand-in for the app's own server, which is not part of this project: one small process on one
// port serving the HTTP API (/api/), the IM WebSocket (/im?uid=N), the presign service (/presign)
// and a path-style object store (/{bucket}/{key}). Its data lives in memory, loaded from seed.json
// (with seed-picture.png and seed-avatar.png stored under the seed's picture and avatar keys).
// Run on its own: StubServer [port]; from tests: new StubServer().start(0).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import okio.ByteString;

/**
 * Serves every request through one synchronized dispatch over in-memory maps, with the object
 * store at /{bucket}/{key} answering only PUT, GET and DELETE. Any path outside /im, /presign,
 * /admin/broadcast and /api/ is taken as a bucket and key. Unlike S3, the bucket never has to
 * exist, signatures are not checked, and a HEAD request gets 405.
 */
public class StubServer extends Dispatcher {
    static final long ACCESS_TTL = 15 * 60_000L;
    static final int SIGNIN_EXP = 10, STREAK_BONUS = 5;

    static class User {
        int id, age, experience, streak;
        String name, email, password, avatar, gender, address;
        transient LocalDate lastSignin;
        final Set<Integer> following = new LinkedHashSet<>(), friends = new LinkedHashSet<>();
        final Set<Long> liked = new LinkedHashSet<>(), favorites = new LinkedHashSet<>(), viewed = new LinkedHashSet<>();
    }

    static class Comment {
        int userId;
        String content, createAt;
    }

    public static class Post {
        public long id;
        public int userId, stut, views;
        public String title, content, createdAt;
        public List<String> pics = new ArrayList<>(), videos = new ArrayList<>();
        List<Comment> comments = new ArrayList<>();
    }

    private final Gson gson = new Gson();
    private final MockWebServer server = new MockWebServer();
    private final Map<Integer, User> users = new HashMap<>();
    private final List<Post> posts = new ArrayList<>();
    private final Map<String, long[]> accessTokens = new HashMap<>();   // token -> {uid, expiresAt}
    private final Map<String, Integer> refreshTokens = new HashMap<>();
    private final Map<String, String> emailCodes = new HashMap<>();
    private final Map<String, byte[]> objects = new HashMap<>();
    private final Map<Integer, WebSocket> online = new HashMap<>();
    private final Map<Integer, List<String>> pending = new HashMap<>();
    private final Random random = new Random();

    public static void main(String[] args) throws IOException {
        StubServer s = new StubServer();
        s.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server at " + s.baseUrl());
        s.settings().forEach((k, v) -> System.out.println("  -D" + k + "=" + v));
    }

    /** Starts on the port (0: a free one) and loads the seed data. */
    public StubServer start(int port) throws IOException {
        server.setDispatcher(this);
        server.start(InetAddress.getByName("127.0.0.1"), port);
        reset();
        return this;
    }

    /** Drops all data and loads the seed data again. */
    public synchronized void reset() throws IOException {
        users.clear();
        posts.clear();
        accessTokens.clear();
        refreshTokens.clear();
        emailCodes.clear();
        objects.clear();
        pending.clear();
        try (Reader r = new InputStreamReader(StubServer.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            JsonObject seed = JsonParser.parseReader(r).getAsJsonObject();
            String oss = baseUrl();
            for (JsonElement e : seed.getAsJsonArray("users")) {
                User u = gson.fromJson(e.toString().replace("{oss}", oss), User.class);
                users.put(u.id, u);
                seedPicture(u.avatar, "/seed-avatar.png");
            }
            for (JsonElement e : seed.getAsJsonArray("posts")) {
                Post p = gson.fromJson(e.toString().replace("{oss}", oss), Post.class);
                posts.add(p);
                for (String pic : p.pics) seedPicture(pic, "/seed-picture.png");
            }
        }
    }

    /** Stores the plain seed picture (a solid-colour PNG beside seed.json) under the URL's key. */
    private void seedPicture(String url, String resource) throws IOException {
        if (!url.endsWith(".png")) return;
        try (java.io.InputStream in = StubServer.class.getResourceAsStream(resource)) {
            objects.put(url.substring(baseUrl().length() + 1), in.readAllBytes());
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getPort();
    }

    /** The app's four settings, pointed at this server. */
    public Map<String, String> settings() {
        Map<String, String> m = new HashMap<>();
        m.put("api.url", baseUrl() + "/api/");
        m.put("im.url", "ws://127.0.0.1:" + server.getPort() + "/im");
        m.put("presign.url", baseUrl() + "/presign");
        m.put("oss.url", baseUrl());
        return m;
    }

    /** Issues a token pair for the user; a negative ttl gives an access token that has expired. */
    public synchronized String[] issueTokens(int uid, long accessTtl) {
        String access = UUID.randomUUID().toString(), refresh = UUID.randomUUID().toString();
        accessTokens.put(access, new long[]{uid, System.currentTimeMillis() + accessTtl});
        refreshTokens.put(refresh, uid);
        return new String[]{access, refresh};
    }

    public int requestCount() {
        return server.getRequestCount();
    }

    public synchronized byte[] object(String bucketAndKey) {
        return objects.get(bucketAndKey);
    }

    public synchronized List<String> objectKeys() {
        return new ArrayList<>(objects.keySet());
    }

    public synchronized boolean online(int uid) {
        return online.containsKey(uid);
    }

    public synchronized boolean follows(int uid, int other) {
        return users.get(uid).following.contains(other);
    }

    public synchronized boolean friends(int uid, int other) {
        return users.get(uid).friends.contains(other);
    }

    public synchronized String nameOf(int uid) {
        return users.get(uid).name;
    }

    public synchronized int likesOf(long postId) {
        return count(u -> u.liked.contains(postId));
    }

    public synchronized int favoritesOf(long postId) {
        return count(u -> u.favorites.contains(postId));
    }

    public synchronized String emailCode(String email) {
        return emailCodes.get(email);
    }

    /** The published posts of a user, any state, newest first. */
    public synchronized List<Post> postsOf(int uid) {
        List<Post> out = new ArrayList<>();
        for (Post p : posts) if (p.userId == uid) out.add(0, p);
        return out;
    }

    /* ---------------- dispatch ---------------- */

    @Override
    public synchronized MockResponse dispatch(RecordedRequest req) {
        HttpUrl url = req.getRequestUrl();
        String path = url.encodedPath();
        try {
            if (path.equals("/im")) return im(Integer.parseInt(url.queryParameter("uid")));
            if (path.equals("/presign")) return json(obj("url", baseUrl() + "/test-123/" + url.queryParameter("key")));
            if (path.equals("/admin/broadcast")) return broadcast(body(req).get("body").getAsString());
            if (path.startsWith("/api/")) return api(req, url, path.substring(5));
            return objectStore(req, path.substring(1));
        } catch (RuntimeException e) {
            return new MockResponse().setResponseCode(400).setBody(String.valueOf(e));
        }
    }

    private MockResponse api(RecordedRequest req, HttpUrl url, String path) {
        String[] seg = path.split("/");
        boolean post = req.getMethod().equals("POST");
        if (post) switch (path) {
            case "login": return login(body(req));
            case "token/verify": return verify(req.getHeader("Authorization"));
            case "token/refresh": return refresh(body(req));
            case "email/code": return emailCode(body(req));
            case "register": return register(body(req));
            case "user/signin": return signin(body(req));
            case "post/state": return postState(body(req));
            case "post/action": return postAction(body(req));
            case "deliver/post": return deliver(body(req));
            case "user/information": return information(body(req));
            case "user/update": return update(body(req));
            case "user/state": return userState(body(req));
        }
        if (post && seg.length == 3 && seg[0].equals("post") && seg[2].equals("comment"))
            return comment(Long.parseLong(seg[1]), body(req));
        if (!post && path.equals("feed")) return page(approved(null), url);
        if (!post && seg.length == 3 && seg[0].equals("search")) return page(approved(url.pathSegments().get(3)), url);
        if (!post && seg.length == 3 && seg[0].equals("post") && seg[2].equals("state")) return stateCount(post(Long.parseLong(seg[1])));
        if (!post && seg.length == 3 && seg[0].equals("post") && seg[2].equals("getcomment")) return comments(post(Long.parseLong(seg[1])));
        if (!post && seg.length == 3 && seg[0].equals("user")) {
            User u = user(Integer.parseInt(seg[1]));
            switch (seg[2]) {
                case "getpost": return page(postsOf(u.id), url);
                case "postlike": return page(byIds(u.liked), url);
                case "postfavorite": return page(byIds(u.favorites), url);
                case "postview": return page(byIds(u.viewed), url);
            }
        }
        return new MockResponse().setResponseCode(404);
    }

    private MockResponse login(JsonObject b) {
        String account = b.get("account").getAsString(), password = b.get("password").getAsString();
        for (User u : users.values()) {
            if ((account.equals(u.email) || account.equals(u.name)) && password.equals(u.password)) {
                JsonObject o = userJson(u);
                String[] t = issueTokens(u.id, ACCESS_TTL);
                o.addProperty("access", t[0]);
                o.addProperty("refresh", t[1]);
                return json(o);
            }
        }
        return json(obj("id", 0));
    }

    private MockResponse verify(String auth) {
        long[] t = auth == null ? null : accessTokens.get(auth.replaceFirst("^Bearer ", ""));
        boolean valid = t != null && t[1] > System.currentTimeMillis();
        JsonObject o = obj("valid", valid);
        o.addProperty("uid", valid ? (int) t[0] : 0);
        return json(o);
    }

    private MockResponse refresh(JsonObject b) {
        Integer uid = refreshTokens.remove(b.get("refresh").getAsString());
        if (uid == null) return new MockResponse().setResponseCode(401);
        String[] t = issueTokens(uid, ACCESS_TTL);
        JsonObject o = obj("access", t[0]);
        o.addProperty("refresh", t[1]);
        return json(o);
    }

    private MockResponse emailCode(JsonObject b) {
        String email = b.get("email").getAsString();
        if (email.isEmpty()) return json(result(1, "邮箱不能为空"));
        if (userByEmail(email) != null) return json(result(1, "该邮箱已注册"));
        String code = String.valueOf(100000 + random.nextInt(900000));
        emailCodes.put(email, code);
        System.out.println("email code for " + email + ": " + code);
        return json(result(0, "ok"));
    }

    private MockResponse register(JsonObject b) {
        String email = b.get("email").getAsString();
        // RegisterReq carries the password as "account" and its confirmation as "password".
        String password = b.get("account").getAsString();
        if (!String.valueOf(b.get("code").getAsInt()).equals(emailCodes.get(email))) return json(result(-1, "验证码错误"));
        if (userByEmail(email) != null) return json(result(-1, "该邮箱已注册"));
        if (!password.equals(b.get("password").getAsString())) return json(result(-1, "两次密码不一致"));
        emailCodes.remove(email);
        User u = new User();
        u.id = users.keySet().stream().max(Integer::compare).orElse(0) + 1;
        u.name = b.get("name").getAsString();
        u.email = email;
        u.password = password;
        u.address = b.has("city") ? b.get("city").getAsString() : null;
        u.gender = "私密";
        u.avatar = "";
        users.put(u.id, u);
        JsonObject o = result(0, "ok");
        o.addProperty("uid", u.id);
        return json(o);
    }

    private MockResponse signin(JsonObject b) {
        User u = users.get(b.get("userId").getAsInt());
        if (u == null) return json(result(404, "用户不存在"));
        LocalDate today = LocalDate.now();
        if (today.equals(u.lastSignin)) return json(result(409, "今日已签到"));
        u.streak = today.minusDays(1).equals(u.lastSignin) ? u.streak + 1 : 1;
        u.lastSignin = today;
        int bonus = u.streak % 7 == 0 ? STREAK_BONUS : 0;
        u.experience += SIGNIN_EXP + bonus;
        JsonObject o = result(200, "签到成功");
        o.addProperty("expGained", SIGNIN_EXP + bonus);
        o.addProperty("baseExp", SIGNIN_EXP);
        o.addProperty("bonusExp", bonus);
        o.addProperty("continuousDays", u.streak);
        o.addProperty("newTotalExp", u.experience);
        return json(o);
    }

    private MockResponse postState(JsonObject b) {
        Post p = post(b.get("postId").getAsLong());
        User u = user(b.get("userId").getAsInt());
        boolean on = b.get("state").getAsInt() == 1;
        String action = b.get("action").getAsString();
        switch (action) {
            case "like":
                if (on && u.liked.add(p.id) && p.userId != u.id) push(p.userId, interaction(u, p.userId, "like"));
                if (!on) u.liked.remove(p.id);
                break;
            case "favorite":
                if (on) u.favorites.add(p.id); else u.favorites.remove(p.id);
                break;
            case "view":
                p.views++;
                u.viewed.remove(p.id);
                u.viewed.add(p.id);
                break;
            default:
                return json(obj("ok", false));
        }
        return json(obj("ok", true));
    }

    private MockResponse postAction(JsonObject b) {
        Post p = post(b.get("postId").getAsLong());
        User u = user(b.get("userId").getAsInt());
        JsonObject o = obj("like", u.liked.contains(p.id) ? 1 : 0);
        o.addProperty("favorite", u.favorites.contains(p.id) ? 1 : 0);
        o.addProperty("comment", (int) p.comments.stream().filter(c -> c.userId == u.id).count());
        o.addProperty("view", u.viewed.contains(p.id) ? 1 : 0);
        return json(o);
    }

    private MockResponse stateCount(Post p) {
        JsonObject o = obj("likes", count(x -> x.liked.contains(p.id)));
        o.addProperty("favorites", count(x -> x.favorites.contains(p.id)));
        o.addProperty("views", p.views);
        o.addProperty("comments", p.comments.size());
        return json(o);
    }

    private MockResponse comments(Post p) {
        JsonArray a = new JsonArray();
        for (Comment c : p.comments) {
            JsonObject o = obj("content", c.content);
            o.addProperty("createAt", c.createAt);
            o.add("user", userJson(user(c.userId)));
            a.add(o);
        }
        JsonObject o = obj("code", 0);
        o.add("data", a);
        o.addProperty("page", 1);
        o.addProperty("size", a.size());
        return json(o);
    }

    private MockResponse comment(long postId, JsonObject b) {
        Post p = post(postId);
        Comment c = new Comment();
        c.userId = user(b.get("userId").getAsInt()).id;
        c.content = b.get("content").getAsString().trim();
        if (c.content.isEmpty()) return json(obj("success", false));
        c.createAt = LocalDateTime.now().withNano(0).toString();
        p.comments.add(c);
        return json(obj("success", true));
    }

    private MockResponse deliver(JsonObject b) {
        Post p = gson.fromJson(b, Post.class);
        if (empty(p.title) && empty(p.content)) return json(obj("ok", false));
        p.userId = user(b.get("uid").getAsInt()).id;
        p.id = posts.stream().mapToLong(x -> x.id).max().orElse(0) + 1;
        p.stut = 0;   // waits for review
        p.createdAt = LocalDateTime.now().withNano(0).toString();
        if (p.pics == null) p.pics = new ArrayList<>();
        if (b.has("video") && b.get("video").isJsonArray()) p.videos = gson.fromJson(b.get("video"), List.class);
        posts.add(p);
        return json(obj("ok", true));
    }

    private MockResponse information(JsonObject b) {
        User author = user(b.get("authorId").getAsInt());
        User viewer = users.get(b.get("userId").getAsInt());
        JsonObject o = obj("followers", count(x -> x.following.contains(author.id)));
        o.addProperty("following", author.following.size());
        o.addProperty("likes", count(x -> x.liked.stream().anyMatch(id -> post(id).userId == author.id)));
        JsonObject tag = obj("gender", author.gender);
        tag.addProperty("age", author.age);
        tag.addProperty("address", author.address);
        o.add("tag", tag);
        JsonObject rel = obj("pay_attention", viewer != null && viewer.following.contains(author.id) ? 1 : 0);
        rel.addProperty("addfriend", viewer != null && viewer.friends.contains(author.id) ? 1 : 0);
        rel.addProperty("subscribe", 0);
        o.add("relation", rel);
        o.addProperty("userExp", author.experience);
        return json(o);
    }

    private MockResponse update(JsonObject b) {
        User u = users.get(b.get("id").getAsInt());
        if (u == null) return json(result(404, "用户不存在"));
        if (b.has("name")) u.name = b.get("name").getAsString();
        if (b.has("gender")) u.gender = b.get("gender").getAsString();
        if (b.has("avatar")) u.avatar = b.get("avatar").getAsString();
        u.age = b.get("age").getAsInt();
        return json(result(200, "ok"));
    }

    private MockResponse userState(JsonObject b) {
        User author = user(b.get("authorId").getAsInt()), u = user(b.get("userId").getAsInt());
        boolean on = b.get("state").getAsInt() == 1;
        switch (b.get("action").getAsString()) {
            case "pay_attention":
                if (on && u.following.add(author.id)) push(author.id, interaction(u, author.id, "pay_attention"));
                if (!on) u.following.remove(author.id);
                break;
            case "addfriend":
                if (on) { u.friends.add(author.id); author.friends.add(u.id); }
                else { u.friends.remove(author.id); author.friends.remove(u.id); }
                break;
            default:
                return json(obj("ok", false));
        }
        return json(obj("ok", true));
    }

    /* ---------------- IM ---------------- */

    private MockResponse im(int uid) {
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override public void onOpen(WebSocket ws, Response response) {
                synchronized (StubServer.this) {
                    online.put(uid, ws);
                    List<String> queued = pending.remove(uid);
                    if (queued != null) queued.forEach(ws::send);
                }
            }

            @Override public void onMessage(WebSocket ws, String text) {
                synchronized (StubServer.this) {
                    JsonObject j = JsonParser.parseString(text).getAsJsonObject();
                    String type = j.get("type").getAsString();
                    if (!type.equals("chat") && !type.equals("addfriend")) return;
                    User from = users.get(uid);
                    if (from == null) return;
                    j.addProperty("from", String.valueOf(uid));
                    j.add("user", userJson(from));
                    push(j.get("to").getAsInt(), j);
                }
            }

            @Override public void onClosing(WebSocket ws, int code, String reason) {
                ws.close(1000, null);
                gone(uid, ws);
            }

            @Override public void onFailure(WebSocket ws, Throwable t, Response response) {
                gone(uid, ws);
            }
        });
    }

    private synchronized void gone(int uid, WebSocket ws) {
        online.remove(uid, ws);
    }

    /** Sends a packet to a user now, or when they next connect. */
    private void push(int to, JsonObject packet) {
        WebSocket ws = online.get(to);
        if (ws == null || !ws.send(packet.toString())) pending.computeIfAbsent(to, k -> new ArrayList<>()).add(packet.toString());
    }

    private JsonObject interaction(User from, int to, String action) {
        JsonObject j = obj("type", "interaction");
        j.addProperty("from", String.valueOf(from.id));
        j.addProperty("to", to);
        j.addProperty("action", action);
        j.addProperty("ts", System.currentTimeMillis());
        j.add("user", userJson(from));
        return j;
    }

    private MockResponse broadcast(String body) {
        JsonObject j = obj("type", "broadcast");
        j.addProperty("body", body);
        j.addProperty("ts", System.currentTimeMillis());
        online.values().forEach(ws -> ws.send(j.toString()));
        return json(obj("sent", online.size()));
    }

    /* ---------------- object store ---------------- */

    private MockResponse objectStore(RecordedRequest req, String key) {
        switch (req.getMethod()) {
            case "PUT":
                byte[] data = req.getBody().readByteArray();
                // The bucket is only the first part of the stored key, so a PUT to any bucket name
                // succeeds, unlike S3, which answers 404 NoSuchBucket for a bucket that does not
                // exist. The Authorization header is never read, whereas S3 rejects a signed PUT
                // whose signature does not match.
                if ("STREAMING-AWS4-HMAC-SHA256-PAYLOAD".equals(req.getHeader("x-amz-content-sha256"))) data = dechunk(data);
                objects.put(key, data);
                return new MockResponse().setResponseCode(200).setHeader("ETag", "\"" + ByteString.of(data).md5().hex() + "\"");
            case "DELETE":
                objects.remove(key);
                return new MockResponse().setResponseCode(204);
            case "GET":
                byte[] o = objects.get(key);
                // A missing key gives a bare 404 with an empty body, unlike S3, which sends an XML
                // NoSuchKey error. A found object comes back with no ETag or Content-Type header,
                // both of which S3 sends on GET.
                return o == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(new Buffer().write(o));
            default:
                // HEAD lands here and gets 405, unlike S3, which answers HEAD on an object with
                // its headers and no body.
                return new MockResponse().setResponseCode(405);
        }
    }

    /** Decodes a streaming-signed (aws-chunked) body: "hex-size;chunk-signature=...\r\n" data "\r\n", ending in size 0. */
    static byte[] dechunk(byte[] body) {
        Buffer in = new Buffer().write(body), out = new Buffer();
        try {
            while (true) {
                String head = in.readUtf8LineStrict();
                // Only the hex size before ';' is used, so each chunk-signature is dropped
                // unchecked. S3 instead checks each chunk's signature against the one before it
                // and rejects the upload on a mismatch.
                long size = Long.parseLong(head.split(";")[0].trim(), 16);
                if (size == 0) return out.readByteArray();
                out.write(in, size);
                in.readUtf8LineStrict();
            }
        } catch (IOException e) {
            throw new IllegalArgumentException("bad aws-chunked body", e);
        }
    }

    /* ---------------- helpers ---------------- */

    private List<Post> approved(String kw) {
        List<Post> out = new ArrayList<>();
        for (Post p : posts) {
            if (p.stut != 1) continue;
            if (kw == null || contains(p.title, kw) || contains(p.content, kw)) out.add(0, p);
        }
        return out;
    }

    private List<Post> byIds(Set<Long> ids) {
        List<Post> out = new ArrayList<>();
        for (long id : ids) out.add(0, post(id));
        return out;
    }

    private MockResponse page(List<Post> all, HttpUrl url) {
        int page = Math.max(1, Integer.parseInt(url.queryParameter("page")));
        int size = Integer.parseInt(url.queryParameter("size"));
        JsonArray feed = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) feed.add(postJson(all.get(i)));
        JsonObject o = new JsonObject();
        o.add("feed", feed);
        o.addProperty("page", page);
        o.addProperty("size", size);
        o.addProperty("total", all.size());
        return json(o);
    }

    private JsonObject postJson(Post p) {
        JsonObject o = obj("id", p.id);
        o.add("user", userJson(user(p.userId)));
        o.addProperty("title", p.title);
        o.addProperty("content", p.content);
        o.add("pics", gson.toJsonTree(p.pics));
        o.add("videos", gson.toJsonTree(p.videos));
        o.addProperty("stut", p.stut);
        o.addProperty("createdAt", p.createdAt);
        JsonObject state = obj("likes", count(x -> x.liked.contains(p.id)));
        state.addProperty("favorites", count(x -> x.favorites.contains(p.id)));
        state.addProperty("comments", p.comments.size());
        o.add("state", state);
        return o;
    }

    private JsonObject userJson(User u) {
        JsonObject o = obj("id", u.id);
        o.addProperty("name", u.name);
        o.addProperty("avatar", u.avatar);
        o.addProperty("gender", u.gender);
        o.addProperty("age", u.age);
        o.addProperty("address", u.address);
        o.addProperty("experience", u.experience);
        return o;
    }

    private int count(java.util.function.Predicate<User> p) {
        return (int) users.values().stream().filter(p).count();
    }

    private User user(int id) {
        User u = users.get(id);
        if (u == null) throw new IllegalArgumentException("no user " + id);
        return u;
    }

    private User userByEmail(String email) {
        return users.values().stream().filter(u -> email.equals(u.email)).findFirst().orElse(null);
    }

    private Post post(long id) {
        return posts.stream().filter(p -> p.id == id).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no post " + id));
    }

    private static boolean contains(String s, String kw) {
        return s != null && s.contains(kw);
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static JsonObject body(RecordedRequest req) {
        return JsonParser.parseString(req.getBody().readUtf8()).getAsJsonObject();
    }

    private static JsonObject result(int code, String msg) {
        JsonObject o = obj("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    private static JsonObject obj(String k, Object v) {
        JsonObject o = new JsonObject();
        if (v instanceof Number) o.addProperty(k, (Number) v);
        else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
        else o.addProperty(k, (String) v);
        return o;
    }

    private static MockResponse json(JsonObject o) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(o.toString());
    }
}
