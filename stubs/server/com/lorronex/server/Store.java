package com.lorronex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * The backend replacement's data (not part of the app): the seed file's records plus everything
 * the requests change (tokens, likes, shares, reads, collects, comments, follows, course progress).
 * Records are kept as Gson objects in the wire shape the app parses; keys starting with "_" are the
 * store's own (which columns a story is in, base counters, passwords, ...) and never leave it.
 * String values of the seed may contain "{base}", replaced by the server's base URL on load.
 */
public final class Store {

    final String baseUrl;
    final JsonObject app;
    final List<JsonObject> columns = new ArrayList<>();
    final Map<String, JsonObject> stories = new LinkedHashMap<>();
    final List<JsonObject> specials = new ArrayList<>();
    final List<JsonObject> media = new ArrayList<>();
    final List<JsonObject> mediaCategories = new ArrayList<>();
    final List<JsonObject> users = new ArrayList<>();
    final List<JsonObject> hotWordGroups = new ArrayList<>();
    final List<JsonObject> hotWords = new ArrayList<>();
    final List<JsonObject> comments = new ArrayList<>();
    final List<JsonObject> ads = new ArrayList<>();
    final List<JsonObject> activities = new ArrayList<>();
    final List<JsonObject> services = new ArrayList<>();
    final List<JsonObject> courses = new ArrayList<>();

    // state changed by requests
    final Map<String, String> tokens = new HashMap<>();                 // token -> user uuid
    final Set<String> captchas = new LinkedHashSet<>();                 // issued, not yet used
    final Map<String, String> smsCodes = new HashMap<>();               // mobile -> code
    final Map<String, Set<String>> storyLikes = new HashMap<>();        // story id -> liker keys
    final Map<String, Set<String>> commentLikes = new HashMap<>();      // comment uuid -> liker keys
    final Map<String, int[]> storyCounters = new HashMap<>();           // story id -> {reads, shares}
    final Map<String, int[]> behaviors = new HashMap<>();               // story id -> recorded {read, like, share, comment}
    final Map<String, LinkedHashMap<String, JsonObject>> collects = new HashMap<>(); // user -> story -> record
    final Map<String, LinkedHashMap<String, String>> mediaFollows = new HashMap<>(); // user -> media -> time
    final Map<String, LinkedHashMap<String, String>> userFollows = new HashMap<>();  // user -> user -> time
    final Map<String, Map<String, JsonObject>> progress = new HashMap<>();  // trainee -> lesson -> record
    final Map<String, String> faces = new HashMap<>();                   // user -> face photo fingerprint
    final Map<String, Integer> faceChecks = new HashMap<>();             // user -> passed face checks
    final Map<String, Map<String, Integer>> adEvents = new HashMap<>();     // ad id -> event -> count
    final List<JsonObject> feedback = new ArrayList<>();
    final List<JsonObject> tipOffs = new ArrayList<>();
    final List<JsonObject> devices = new ArrayList<>();
    final Map<String, Integer> points = new HashMap<>();                // user -> points
    final Map<String, Set<LocalDate>> signs = new HashMap<>(); // user -> days signed in
    final List<String> appStarts = new ArrayList<>();                   // "device|user DEVICEID TIME"

    /** Push registrations as posted (device-cid, imei), each with its kind and time; a copy. */
    public synchronized List<JsonObject> devices() {
        return new ArrayList<>(devices);
    }

    /** App starts reported, "device|user DEVICEID TIME"; a copy. */
    public synchronized List<String> appStarts() {
        return new ArrayList<>(appStarts);
    }

    /** Ad events: ad id -> event ("show", "click") -> count; a copy. */
    public synchronized Map<String, Map<String, Integer>> adEvents() {
        Map<String, Map<String, Integer>> copy = new HashMap<>();
        adEvents.forEach((id, events) -> copy.put(id, new HashMap<>(events)));
        return copy;
    }

    private Store(String baseUrl, JsonObject seed) {
        this.baseUrl = baseUrl;
        this.app = seed.getAsJsonObject("app");
        addAll(seed, "columns", columns);
        for (JsonObject s : list(seed, "stories")) {
            stories.put(s.get("id").getAsString(), s);
        }
        addAll(seed, "specials", specials);
        addAll(seed, "media", media);
        addAll(seed, "mediaCategories", mediaCategories);
        addAll(seed, "users", users);
        addAll(seed, "hotWordGroups", hotWordGroups);
        addAll(seed, "hotWords", hotWords);
        addAll(seed, "comments", comments);
        addAll(seed, "ads", ads);
        addAll(seed, "activities", activities);
        addAll(seed, "services", services);
        addAll(seed, "courses", courses);
        for (JsonObject c : comments) {
            Set<String> likers = commentLikes.computeIfAbsent(str(c, "uuid"), k -> new LinkedHashSet<>());
            for (int i = 0; i < intOf(c, "_likes"); i++) {
                likers.add("seed-" + i);
            }
        }
        for (JsonObject u : users) {
            for (JsonElement m : arr(u, "_follows")) {
                mediaFollows.computeIfAbsent(str(u, "uuid"), k -> new LinkedHashMap<>()).put(m.getAsString(), now());
            }
            for (JsonElement f : arr(u, "_followUsers")) {
                userFollows.computeIfAbsent(str(u, "uuid"), k -> new LinkedHashMap<>()).put(f.getAsString(), now());
            }
            points.put(str(u, "uuid"), intOf(u, "_points"));
        }
    }

    /** Sets a switch of the app settings (the seed's "app"), e.g. "safeMonthSuspension", as an operator would. */
    public void setAppSetting(String key, boolean value) {
        app.addProperty(key, value);
    }

    /** Sets the app config's theme (3 festival, 4 grey), as an operator would. */
    public void setTheme(int theme) {
        app.getAsJsonObject("config").getAsJsonObject("theme").addProperty("theme", theme);
    }

    static Store load(Path seed, String baseUrl) throws IOException {
        String text = new String(Files.readAllBytes(seed), StandardCharsets.UTF_8).replace("{base}", baseUrl);
        return new Store(baseUrl, JsonParser.parseString(text).getAsJsonObject());
    }

    // ---------------------------------------------------------------- json helpers

    private static void addAll(JsonObject seed, String key, List<JsonObject> into) {
        into.addAll(list(seed, key));
    }

    static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(o, key)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    static JsonArray arr(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    static int intOf(JsonObject o, String key) {
        try {
            return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean bool(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsBoolean();
    }

    /** A copy without the store's own "_" keys, at every depth. */
    static JsonElement publicCopy(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                if (!en.getKey().startsWith("_")) {
                    out.add(en.getKey(), publicCopy(en.getValue()));
                }
            }
            return out;
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) {
                out.add(publicCopy(x));
            }
            return out;
        }
        return e;
    }

    static JsonObject pub(JsonObject o) {
        return publicCopy(o).getAsJsonObject();
    }

    static JsonArray toArray(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    /** Spring-style page object: content, number (0-based), size, totalElements, totalPages. */
    static JsonObject page(List<? extends JsonElement> all, int page, int size) {
        JsonObject p = new JsonObject();
        p.add("content", toArray(slice(all, page, size)));
        p.addProperty("number", page);
        p.addProperty("size", size);
        p.addProperty("totalElements", all.size());
        p.addProperty("totalPages", size <= 0 ? 1 : (all.size() + size - 1) / size);
        return p;
    }

    static <T> List<T> slice(List<T> all, int page, int size) {
        int from = Math.max(0, page) * size;
        if (size <= 0 || from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        return f.format(new Date());
    }

    static String newId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 24);
    }

    // ---------------------------------------------------------------- columns

    JsonObject column(String uuid) {
        for (JsonObject c : columns) {
            if (uuid != null && uuid.equals(str(c, "uuid"))) {
                return c;
            }
        }
        return null;
    }

    List<JsonObject> childrenOf(String parentId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : columns) {
            if (parentId != null && parentId.equals(str(c, "parentId"))) {
                out.add(c);
            }
        }
        out.sort(Comparator.comparingInt(c -> intOf(c, "displayOrder")));
        return out;
    }

    /** A column in the ColumnData shape, with its sub-columns (recursively) as children. */
    JsonObject columnOut(JsonObject c) {
        JsonObject out = pub(c);
        JsonArray children = new JsonArray();
        for (JsonObject child : childrenOf(str(c, "uuid"))) {
            children.add(columnOut(child));
        }
        out.add("children", children);
        return out;
    }

    /** The column and all its sub-columns' ids. */
    Set<String> columnTree(String uuid) {
        Set<String> ids = new LinkedHashSet<>();
        ids.add(uuid);
        for (JsonObject child : childrenOf(uuid)) {
            ids.addAll(columnTree(str(child, "uuid")));
        }
        return ids;
    }

    // ---------------------------------------------------------------- stories

    JsonObject story(String id) {
        return id == null ? null : stories.get(id);
    }

    JsonObject requireStory(String id) {
        JsonObject s = story(id);
        if (s == null) {
            throw new NewsServer.ApiError(404, "no such story: " + id);
        }
        return s;
    }

    Set<String> columnsOf(JsonObject story) {
        Set<String> ids = new LinkedHashSet<>();
        if (str(story, "columnId") != null) {
            ids.add(str(story, "columnId"));
        }
        for (JsonElement e : arr(story, "_columns")) {
            ids.add(e.getAsString());
        }
        return ids;
    }

    /** Stories in any of the columns, newest first. */
    List<JsonObject> storiesIn(Set<String> columnIds, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : stories.values()) {
            Set<String> in = columnsOf(s);
            in.retainAll(columnIds);
            if (!in.isEmpty() && filter.test(s)) {
                out.add(s);
            }
        }
        out.sort(Comparator.comparing((JsonObject s) -> String.valueOf(str(s, "publishTime"))).reversed());
        return out;
    }

    /** A story in the NewsStoryEntity shape: its column and media publisher filled from the store. */
    JsonObject storyOut(JsonObject s) {
        JsonObject out = pub(s);
        JsonObject col = column(str(s, "columnId"));
        if (col != null) {
            JsonObject c = new JsonObject();
            c.addProperty("uuid", str(col, "uuid"));
            c.addProperty("name", str(col, "name"));
            c.addProperty("code", str(col, "code"));
            c.addProperty("position", intOf(col, "position"));
            c.addProperty("storyContent", intOf(col, "storyContent"));
            out.add("column", c);
            out.addProperty("columnName", str(col, "name"));
        }
        // the Kotlin entity's field is "isOriginal"; "original" for readers named after isOriginal()
        out.addProperty("original", bool(s, "isOriginal"));
        JsonObject m = mediaById(str(s, "_media"));
        if (m != null) {
            out.add("mpsPublisher", mediaOut(m));
        }
        return out;
    }

    JsonArray storiesOut(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject s : list) {
            a.add(storyOut(s));
        }
        return a;
    }

    int[] counters(String storyId) {
        JsonObject s = story(storyId);
        return storyCounters.computeIfAbsent(storyId, k -> new int[]{intOf(s, "_reads"), intOf(s, "_shares")});
    }

    Set<String> likes(String storyId) {
        return storyLikes.computeIfAbsent(storyId, k -> {
            Set<String> set = new LinkedHashSet<>();
            for (int i = 0; i < intOf(story(storyId), "_likes"); i++) {
                set.add("seed-" + i);
            }
            return set;
        });
    }

    /** How many like the story, and whether a user collected it (read by tests). */
    public int likeCount(String storyId) {
        return likes(storyId).size();
    }

    public boolean isCollected(String userUuid, String storyId) {
        return collects.getOrDefault(userUuid, new LinkedHashMap<>()).containsKey(storyId);
    }

    /** The story's share counter (read by tests). */
    public int shareCount(String storyId) {
        return counters(storyId)[1];
    }

    int collectCount(String storyId) {
        int n = intOf(story(storyId), "_collects");
        for (LinkedHashMap<String, JsonObject> m : collects.values()) {
            if (m.containsKey(storyId)) {
                n++;
            }
        }
        return n;
    }

    List<JsonObject> commentsOf(String articleId, String parentId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : comments) {
            if (articleId.equals(str(c, "articleId")) && java.util.Objects.equals(parentId, str(c, "_parentId"))) {
                out.add(c);
            }
        }
        out.sort(Comparator.comparing((JsonObject c) -> String.valueOf(str(c, "created"))).reversed());
        return out;
    }

    /** The texts of an article's comments under parentId (null: the top-level ones), newest first (read by tests). */
    public List<String> commentContents(String articleId, String parentId) {
        List<String> out = new ArrayList<>();
        for (JsonObject c : commentsOf(articleId, parentId)) {
            out.add(str(c, "content"));
        }
        return out;
    }

    /** How often a story's behaviour (0 read, 1 like, 2 share, 3 comment) was recorded (read by tests). */
    public synchronized int behaviorCount(String storyId, int type) {
        return behaviors.getOrDefault(storyId, new int[4])[type];
    }

    /** How many like a comment (read by tests). */
    public int commentLikeCount(String commentUuid) {
        return commentLikes.getOrDefault(commentUuid, new LinkedHashSet<>()).size();
    }

    JsonObject comment(String uuid) {
        for (JsonObject c : comments) {
            if (uuid != null && uuid.equals(str(c, "uuid"))) {
                return c;
            }
        }
        return null;
    }

    /** A comment in the CommentEntity shape; likes counted for the comment, flagged for the viewer. */
    JsonObject commentOut(JsonObject c, String viewer, boolean withChildren) {
        JsonObject out = pub(c);
        Set<String> likers = commentLikes.computeIfAbsent(str(c, "uuid"), k -> new LinkedHashSet<>());
        int flag = viewer != null && likers.contains(viewer) ? 1 : 0;
        out.addProperty("commentLikeCount", likers.size());
        out.addProperty("commentLikeFlag", flag);
        out.addProperty("replyLikeCount", likers.size());
        out.addProperty("replyLikedFlag", flag);
        JsonObject story = story(str(c, "articleId"));
        if (story != null && !out.has("title")) {
            out.addProperty("title", str(story, "title"));
        }
        if (withChildren) {
            JsonArray child = new JsonArray();
            List<JsonObject> replies = commentsOf(str(c, "articleId"), str(c, "uuid"));
            replies.sort(Comparator.comparing(r -> String.valueOf(str(r, "created"))));
            for (JsonObject r : replies) {
                child.add(commentOut(r, viewer, false));
            }
            out.add("child", child);
        }
        return out;
    }

    // ---------------------------------------------------------------- media

    JsonObject mediaById(String idOrCode) {
        for (JsonObject m : media) {
            if (idOrCode != null && (idOrCode.equals(str(m, "uuid")) || idOrCode.equals(str(m, "code")))) {
                return m;
            }
        }
        return null;
    }

    /** The uuids of the media accounts a user follows, in follow order (read by tests). */
    public List<String> followedMedia(String userUuid) {
        return new ArrayList<>(mediaFollows.getOrDefault(userUuid, new LinkedHashMap<>()).keySet());
    }

    int fans(JsonObject m) {
        int n = intOf(m, "_fans");
        for (LinkedHashMap<String, String> f : mediaFollows.values()) {
            if (f.containsKey(str(m, "uuid"))) {
                n++;
            }
        }
        return n;
    }

    /**
     * A media account in the shape both MediaEntity and MediaInfoEntity read (their profiles differ:
     * coverUrl/introduction and uuid/signature/credentialType; the object carries all of them).
     */
    JsonObject mediaOut(JsonObject m) {
        JsonObject out = pub(m);
        out.addProperty("fansCount", fans(m));
        return out;
    }

    // ---------------------------------------------------------------- users

    JsonObject user(String uuid) {
        for (JsonObject u : users) {
            if (uuid != null && uuid.equals(str(u, "uuid"))) {
                return u;
            }
        }
        return null;
    }

    JsonObject userByAccount(String account) {
        for (JsonObject u : users) {
            if (account != null && (account.equals(str(u, "mobile")) || account.equals(str(u, "_username")))) {
                return u;
            }
        }
        return null;
    }

    String issueToken(JsonObject user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, str(user, "uuid"));
        return token;
    }

    /** The signed-in user of the request, or null. */
    JsonObject userOf(NewsServer.Req req) {
        String t = req.token();
        return t == null ? null : user(tokens.get(t));
    }

    JsonObject requireUser(NewsServer.Req req) {
        JsonObject u = userOf(req);
        if (u == null) {
            throw new NewsServer.ApiError(401, "请先登录");
        }
        return u;
    }

    /** Who acts: the signed-in user's uuid, else the device id the call sends, else null. */
    String actor(NewsServer.Req req, String deviceHeader) {
        JsonObject u = userOf(req);
        if (u != null) {
            return str(u, "uuid");
        }
        String device = deviceHeader == null ? null : req.header(deviceHeader);
        if (device == null || device.isBlank()) {
            device = req.param("userId");
        }
        return device == null || device.isBlank() ? null : "device:" + device;
    }

    // ---------------------------------------------------------------- courses

    JsonObject course(String uuid) {
        for (JsonObject c : courses) {
            if (uuid != null && uuid.equals(str(c, "uuid"))) {
                return c;
            }
        }
        throw new NewsServer.ApiError(404, "no such course: " + uuid);
    }

    /** The lessons (class modules) of a course in order, each with courseId and courseChaptersId set. */
    List<JsonObject> lessons(JsonObject course) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject ch : list(course, "chapters")) {
            for (JsonObject l : list(ch, "classModules")) {
                JsonObject copy = l.deepCopy();
                copy.addProperty("courseId", str(course, "uuid"));
                copy.addProperty("courseChaptersId", str(ch, "uuid"));
                out.add(copy);
            }
        }
        return out;
    }
}
