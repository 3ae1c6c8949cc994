package com.lorronex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static com.lorronex.server.Store.arr;
import static com.lorronex.server.Store.intOf;
import static com.lorronex.server.Store.list;
import static com.lorronex.server.Store.pub;
import static com.lorronex.server.Store.str;

/**
 * The backend replacement's public content endpoints (not part of the app): app config, versions,
 * ads, columns, news lists, story details, specials, search, hot words, media accounts, affairs
 * services, activities and the statistics calls. Paths as news/common NetworkServiceI and the plain
 * OkHttp calls declare them.
 */
final class ContentApi {

    private final Store store;
    /** column id -> clicks; story id -> {read, like, share, comment} behaviour reports; searches. */
    private final Map<String, Integer> columnClicks = new HashMap<>();
    private final Map<String, Integer> searches = new HashMap<>();

    private ContentApi(Store store) {
        this.store = store;
    }

    static void register(NewsServer s, Store store) {
        ContentApi api = new ContentApi(store);
        // start: app config, version, ads, push prompt, statistics
        s.get("nams-res/apps/{channelId}/configs/app-config.json", r -> api.appConfig());
        s.get("v3/api/check_update", r -> api.latestRelease());
        s.get("nams-res/apps/{siteId}/releases/devices/1/releases.json", r -> api.latestRelease());
        s.get("v3/api/ad_page", api::ads);
        s.get("v3/api/ads", api::adList);
        s.post("v3/api/ads_click/{id}", api::adEvent);
        s.get("/push-config.json", r -> pub(store.app.getAsJsonObject("promptPush")));
        s.get("/safemonth-suspension.json", r -> Store.bool(store.app, "safeMonthSuspension"));
        s.get("/doas-rest/rest/api/v1/statistics/map", r -> pub(store.app.getAsJsonObject("statistics")));
        s.post("/doas-rest/rest/api/v1/statistics/user-login", r -> api.appStart(r, false));
        s.post("/doas-rest/api/v1/statistics/user-login", r -> api.appStart(r, true));
        s.post("/doas-rest/rest/api/v1/statistics/behavior", api::behavior);
        s.post("/doas-rest/rest/api/v1/statistics/fake-update-fans", r -> null);
        s.get("/doas-rest/rest/api/v1/statistics/{storyId}/get-share-num", api::shareNum);
        s.post("/doas-rest/rest/api/v1/statistics/column-behavior", api::columnClick);
        // columns and news lists
        s.get("columns.json", r -> api.homeColumns());
        s.get("columns/{column_uuid}/children.json", api::childColumns);
        s.get("columns/{column_id}/stories.json", r -> api.newsList(r.path("column_id"), 0, null));
        s.get("columns/{column_id}/pages/{page}/stories.json",
                r -> api.newsList(r.path("column_id"), pageOf(r.path("page")), null));
        s.post("/columns/{columnId}/withTop/stories.json", api::seenList);
        s.get("/channels/default/internal/columns/{columnId}/{ucsId}/hasPermission", api::internalPermission);
        s.get("v3/api/getColumnArticle", api::columnArticles);
        // stories
        s.get("/content/{story_id}.json", r -> api.detail(r.path("story_id")));
        s.get("/content/preview/{story_id}.json", r -> api.detail(r.path("story_id")));
        s.get("/subs/app/v1/enc/content/{story_id}.json", r -> api.detail(r.path("story_id")));
        s.get("/channels/{channelId}/stories/{articleId}/recommends.json",
                r -> store.storiesOut(api.recommends(store.requireStory(r.path("articleId")))));
        s.get("specials/{special_id}/special.json", api::special);
        // search and hot words
        s.get("search/", api::search);
        s.get("/cass/api/search/customHotWordGroup", r -> NewsServer.Reply.json(api.hotWordGroups()));
        s.get("/cass/api/search/customHotWord", api::hotWords);
        // media accounts (public part)
        s.get("/mps-web/pub/v1/channels/default/publishers/all/publishers.json", r -> api.allMedia());
        s.get("/mps-web/pub/v1/channels/default/publishers/{publisherId}/story-count.json",
                r -> api.mediaStories(r.path("publisherId")).size());
        s.get("/mps-web/pub/v1/channels/{channelId}/publishers/{keyword}/{subjectType}/{institutionId}/{categoryId}/{page}/{size}.json",
                api::searchMedia);
        s.get("/mps-web/pub/v1/channels/{channelId}/publishers/{publisherId}/contents_{page}.json",
                r -> store.storiesOut(Store.slice(api.mediaStories(r.path("publisherId")),
                        pageOf(r.path("page")), api.pageSize())));
        s.get("/mps-web/pub/v1/channels/{channelId}/publishers/codes/{code}.json", api::mediaDetail);
        s.get("/mps-web/pub/v1/channels/{channelId}/recommend-contents/stories.json", r -> api.mediaRecommend(0));
        s.get("/mps-web/pub/v1/channels/{channelId}/recommend-contents/pages/{page}/stories.json",
                r -> api.mediaRecommend(pageOf(r.path("page"))));
        s.get("/mps-web/pub/v1/catagories/list.json", r -> Store.toArray(pubAll(store.mediaCategories)));
        s.get("/mps-web/pub/v1/channels/{channelId}/contents/pages/{page}/all-{size}-per-page.json",
                r -> store.storiesOut(Store.slice(api.mediaStories(null), pageOf(r.path("page")),
                        Math.max(1, pageOf(r.path("size"))))));
        // affairs services, activities
        s.get("nams-res/apps/{channelId}/services/services.json", r -> Store.toArray(pubAll(store.services)));
        s.get("/cos/app/v1/ativities/apps/{channelId}/get-activity-list", api::activities);
        s.get("/cos/app/v1/ativities/apps/{channelId}/get-activity-list-status", api::activities);
        s.get("v3/api/hotActivity", api::hotActivities);
        // files the seed points at (images, media, apk): placeholders
        s.get("files/{name}", r -> Assets.placeholder(r.path("name")));
        s.get("h5/{name}", r -> Assets.page(r.path("name"), store));
        // the H5 app: media-account application (DetailUtils.showMediaRegister), lesson quiz, face-service text
        s.get("cos-h5/{name}", r -> "index.html".equals(r.path("name")) ? Assets.cosH5(store) : Assets.page(r.path("name"), store));
        // the poster template the share sheet loads (ResourcePreloadUtil.getShareTemplateURL)
        s.get("share/", r -> Assets.poster());
    }

    static int pageOf(String s) {
        try {
            return Math.max(0, Integer.parseInt(s.trim()));
        } catch (RuntimeException e) {
            throw new NewsServer.ApiError(400, "bad page number: " + s);
        }
    }

    static List<JsonObject> pubAll(List<JsonObject> items) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items) {
            out.add(pub(o));
        }
        return out;
    }

    int pageSize() {
        return Math.max(1, intOf(store.app, "pageSize"));
    }

    // ---------------------------------------------------------------- start

    JsonObject appConfig() {
        JsonObject config = store.app.getAsJsonObject("config");
        if (config == null) {
            throw new NewsServer.ApiError(404, "no app config");
        }
        return pub(config);
    }

    /** The release with the highest build number (AppVersionEntity: version, build, note, path, force). */
    JsonObject latestRelease() {
        JsonObject best = null;
        for (JsonObject r : list(store.app, "releases")) {
            if (best == null || Long.parseLong(str(r, "build")) > Long.parseLong(str(best, "build"))) {
                best = r;
            }
        }
        if (best == null) {
            throw new NewsServer.ApiError(404, "no release");
        }
        return pub(best);
    }

    /**
     * Ads by space code ("type": GPA launch ad, DPA list ads, ...; all spaces when absent), optionally
     * only those of a column and region, grouped one AdsData per space: {space, ads:[AdsItem]}. Each
     * item also carries the AdModel fields (url, openUrl, width, height, listNum).
     */
    /** The app's ads (no columnId) or one column's list ads, each with its space and list position. */
    JsonArray adList(NewsServer.Req r) {
        String column = r.param("columnId");
        JsonArray out = new JsonArray();
        for (JsonObject ad : store.ads) {
            boolean ofColumn = ad.has("_columnId");
            if (Store.bool(ad, "_disabled") || (column == null ? ofColumn : !column.equals(str(ad, "_columnId")))) {
                continue;
            }
            JsonObject item = pub(ad);
            item.addProperty("space", str(ad, "_space"));
            out.add(item);
        }
        return out;
    }

    JsonArray ads(NewsServer.Req r) {
        String type = r.param("type", r.param("space"));
        String region = r.param("region_code");
        String column = r.param("columnId");
        Map<String, JsonArray> bySpace = new LinkedHashMap<>();
        for (JsonObject ad : store.ads) {
            String space = str(ad, "_space");
            if (type != null && !type.equalsIgnoreCase(space)) {
                continue;
            }
            if (region != null && !region.isEmpty() && ad.has("_regions") && !contains(arr(ad, "_regions"), region)) {
                continue;
            }
            if (column != null && !column.equals(str(ad, "_columnId"))) {
                continue;
            }
            if (Store.bool(ad, "_disabled")) {
                continue;
            }
            bySpace.computeIfAbsent(space, k -> new JsonArray()).add(pub(ad));
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> e : bySpace.entrySet()) {
            JsonObject data = new JsonObject();
            data.addProperty("space", e.getKey());
            data.add("ads", e.getValue());
            out.add(data);
        }
        return out;
    }

    private static boolean contains(JsonArray a, String v) {
        for (JsonElement e : a) {
            if (v.startsWith(e.getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** Records an ad event ("show", "click", ...): answers the ad's count of that event. */
    Object adEvent(NewsServer.Req r) {
        String id = r.path("id");
        boolean known = false;
        for (JsonObject ad : store.ads) {
            known |= id.equals(str(ad, "id")) || id.equals(str(ad, "adId"));
        }
        if (!known) {
            throw new NewsServer.ApiError(404, "no such ad: " + id);
        }
        String event = r.param("event", "click");
        return store.adEvents.computeIfAbsent(id, k -> new HashMap<>()).merge(event, 1, Integer::sum);
    }

    Object appStart(NewsServer.Req r, boolean signedIn) {
        store.appStarts.add((signedIn ? "user " : "device ") + r.param("deviceId", "?") + " " + Store.now());
        return store.appStarts.size();
    }

    /** behaviorType 0 read, 1 like, 2 share, 3 comment: the story's counter goes up. */
    Object behavior(NewsServer.Req r) {
        String storyId = r.field("storyId");
        if (storyId == null || storyId.isEmpty()) {
            throw new NewsServer.ApiError(400, "storyId is required");
        }
        int type = Integer.parseInt(r.field("behaviorType") == null ? "0" : r.field("behaviorType"));
        if (type < 0 || type > 3) {
            throw new NewsServer.ApiError(400, "unknown behaviorType " + type);
        }
        int[] b = store.behaviors.computeIfAbsent(storyId, k -> new int[4]);
        b[type]++;
        if (store.story(storyId) != null) {
            int[] c = store.counters(storyId);
            if (type == 0) {
                c[0]++;
            } else if (type == 2) {
                c[1]++;
            }
        }
        return b[type];
    }

    Object shareNum(NewsServer.Req r) {
        String id = r.path("storyId");
        if (store.story(id) == null) {
            int[] b = store.behaviors.get(id);
            return b == null ? 0 : b[2];
        }
        return store.counters(id)[1];
    }

    Object columnClick(NewsServer.Req r) {
        String id = r.field("columnId");
        if (id == null) {
            throw new NewsServer.ApiError(400, "columnId is required");
        }
        return columnClicks.merge(id, 1, Integer::sum);
    }

    // ---------------------------------------------------------------- columns and lists

    /** The home channel's columns (top level, "_channel" home), in display order, with children. */
    JsonArray homeColumns() {
        List<JsonObject> top = new ArrayList<>();
        for (JsonObject c : store.columns) {
            if ("home".equals(str(c, "_channel")) && str(c, "parentId") == null) {
                top.add(c);
            }
        }
        top.sort(Comparator.comparingInt(c -> intOf(c, "displayOrder")));
        JsonArray out = new JsonArray();
        for (JsonObject c : top) {
            out.add(store.columnOut(c));
        }
        return out;
    }

    Object childColumns(NewsServer.Req r) {
        JsonObject parent = requireColumn(r.path("column_uuid"));
        JsonArray out = new JsonArray();
        for (JsonObject c : store.childrenOf(str(parent, "uuid"))) {
            out.add(store.columnOut(c));
        }
        return out;
    }

    JsonObject requireColumn(String id) {
        JsonObject c = store.column(id);
        if (c == null) {
            throw new NewsServer.ApiError(404, "no such column: " + id);
        }
        return c;
    }

    /**
     * NewsMainData of a column (and its sub-columns): on the first page the block stories ("_block":
     * 0 banner, 1 topping) as blocks, then the other stories newest first, one page of pageSize.
     */
    JsonObject newsList(String columnId, int page, Set<String> hasRead) {
        JsonObject col = requireColumn(columnId);
        Set<String> ids = store.columnTree(str(col, "uuid"));
        JsonObject data = new JsonObject();
        JsonArray blocks = new JsonArray();
        if (page == 0) {
            Map<Integer, JsonArray> byType = new LinkedHashMap<>();
            for (JsonObject s : store.storiesIn(ids, s -> s.has("_block"))) {
                byType.computeIfAbsent(intOf(s, "_block"), k -> new JsonArray()).add(store.storyOut(s));
            }
            for (Map.Entry<Integer, JsonArray> e : byType.entrySet()) {
                JsonObject block = new JsonObject();
                block.addProperty("contentShowType", e.getKey());
                block.add("storyList", e.getValue());
                blocks.add(block);
            }
        }
        List<JsonObject> rest = store.storiesIn(ids, s -> !s.has("_block"));
        List<JsonObject> pageItems = Store.slice(rest, page, pageSize());
        data.add("blocks", blocks);
        data.add("storyList", store.storiesOut(pageItems));
        if (hasRead != null) {
            List<JsonObject> unread = new ArrayList<>();
            for (JsonObject s : pageItems) {
                if (!hasRead.contains(str(s, "id"))) {
                    unread.add(s);
                }
            }
            data.add("unReadStory", store.storiesOut(unread));
        }
        return data;
    }

    /** The first page of a column with the stories not in the body's "hasRead" ids as unReadStory. */
    Object seenList(NewsServer.Req r) {
        Set<String> read = new LinkedHashSet<>();
        JsonElement body = r.json();
        if (body.isJsonObject()) {
            for (JsonElement e : arr(body.getAsJsonObject(), "hasRead")) {
                read.add(e.getAsString());
            }
        }
        return newsList(r.path("columnId"), 0, read);
    }

    /** Whether the user is staff of the internal column ("_staff" of it or of a parent column). */
    Object internalPermission(NewsServer.Req r) {
        JsonObject col = requireColumn(r.path("columnId"));
        String user = r.path("ucsId");
        for (JsonObject c = col; c != null; c = store.column(str(c, "parentId"))) {
            for (JsonElement e : arr(c, "_staff")) {
                if (e.getAsString().equals(user)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Hot news of a column: "columnId" (or column "code"), "page", "size". */
    Object columnArticles(NewsServer.Req r) {
        String id = r.param("columnId", r.param("column_id"));
        if (id == null && r.param("code") != null) {
            for (JsonObject c : store.columns) {
                if (r.param("code").equals(str(c, "code"))) {
                    id = str(c, "uuid");
                }
            }
        }
        if (id == null) {
            throw new NewsServer.ApiError(400, "columnId is required");
        }
        JsonObject col = requireColumn(id);
        List<JsonObject> all = store.storiesIn(store.columnTree(str(col, "uuid")), s -> true);
        all.sort(Comparator.comparingInt((JsonObject s) -> store.counters(str(s, "id"))[0]).reversed());
        JsonObject data = new JsonObject();
        data.add("blocks", new JsonArray());
        data.add("storyList", store.storiesOut(Store.slice(all, r.intParam("page", 0), r.intParam("size", pageSize()))));
        return data;
    }

    // ---------------------------------------------------------------- stories

    /** A story by id with up to three recommended reads; each fetch counts as a read. */
    JsonObject detail(String id) {
        JsonObject s = store.requireStory(id);
        store.counters(id)[0]++;
        JsonObject out = store.storyOut(s);
        if (!out.has("recommendReads")) {
            out.add("recommendReads", store.storiesOut(recommends(s)));
        }
        return out;
    }

    /** Other stories of the story's columns, newest first, at most three. */
    List<JsonObject> recommends(JsonObject story) {
        String id = str(story, "id");
        return Store.slice(store.storiesIn(store.columnsOf(story), s -> !id.equals(str(s, "id"))), 0, 3);
    }

    /** SpecialEntity: the special with its sub-columns as children. */
    Object special(NewsServer.Req r) {
        String id = r.path("special_id");
        for (JsonObject sp : store.specials) {
            if (id.equals(str(sp, "uuid"))) {
                JsonObject out = pub(sp);
                JsonArray children = new JsonArray();
                for (JsonObject c : store.childrenOf(id)) {
                    JsonObject child = new JsonObject();
                    child.addProperty("uuid", str(c, "uuid"));
                    child.addProperty("name", str(c, "name"));
                    children.add(child);
                }
                out.add("children", children);
                return out;
            }
        }
        throw new NewsServer.ApiError(404, "no such special: " + id);
    }

    // ---------------------------------------------------------------- search

    /**
     * SearchPage without the envelope: stories whose title, text, keywords or source contain the
     * keyword (case-insensitive), optionally within a column ("ext[parentColumnIds.eq]") and of a
     * story/content type ("ext[storyType.eq]", "ext[contentType.eq]"); "page" 0-based, "size".
     */
    Object search(NewsServer.Req r) {
        String keyword = r.param("keyword", "").trim();
        int page = r.intParam("page", 0);
        int size = Math.max(1, r.intParam("size", pageSize()));
        List<JsonObject> hits = new ArrayList<>();
        if (!keyword.isEmpty()) {
            searches.merge(keyword, 1, Integer::sum);
            String column = r.param("ext[parentColumnIds.eq]");
            Set<String> scope = column == null || column.isEmpty() ? null : store.columnTree(column);
            String storyType = r.param("ext[storyType.eq]");
            String contentType = r.param("ext[contentType.eq]");
            String k = keyword.toLowerCase(Locale.ROOT);
            for (JsonObject s : store.stories.values()) {
                JsonObject home = store.column(str(s, "columnId"));
                if ("internal".equals(str(home, "_channel"))) {
                    continue;   // internal columns are for staff, found through their column only
                }
                if (scope != null) {
                    Set<String> in = store.columnsOf(s);
                    in.retainAll(scope);
                    if (in.isEmpty()) {
                        continue;
                    }
                }
                if (storyType != null && !storyType.equalsIgnoreCase(str(s, "storyType"))) {
                    continue;
                }
                if (contentType != null && !contentType.equals(str(s, "contentType"))) {
                    continue;
                }
                StringBuilder text = new StringBuilder();
                text.append(str(s, "title")).append(' ').append(str(s, "source")).append(' ')
                        .append(String.valueOf(str(s, "content")).replaceAll("<[^>]*>", " "));
                for (JsonElement kw : arr(s, "keywords")) {
                    text.append(' ').append(kw.getAsString());
                }
                if (text.toString().toLowerCase(Locale.ROOT).contains(k)) {
                    hits.add(s);
                }
            }
            hits.sort(Comparator.comparing((JsonObject s) -> String.valueOf(str(s, "publishTime"))).reversed());
        }
        JsonObject p = Store.page(new ArrayList<JsonObject>(), page, size);
        p.add("content", store.storiesOut(Store.slice(hits, page, size)));
        p.addProperty("totalElements", hits.size());
        p.addProperty("totalPages", (hits.size() + size - 1) / size);
        return NewsServer.Reply.json(p);
    }

    /** A hot word's heat: its seed heat plus the searches made for it. */
    int heat(JsonObject w) {
        return intOf(w, "_heat") + searches.getOrDefault(str(w, "word"), 0);
    }

    JsonArray hotWordGroups() {
        List<JsonObject> groups = new ArrayList<>(store.hotWordGroups);
        groups.sort(Comparator.comparingInt(g -> intOf(g, "displayOrder")));
        return Store.toArray(pubAll(groups));
    }

    /**
     * With "groupId" (the OkHttp calls): a bare array of the group's words ranked by heat, each with
     * its rank as displayOrder and its story as storyJson, at most "size". Without (the Retrofit
     * call): the envelope with every hot word [{uuid, word}] ranked by heat.
     */
    Object hotWords(NewsServer.Req r) {
        String group = r.param("groupId");
        int size = Math.max(1, r.intParam("size", 20));
        List<JsonObject> words = new ArrayList<>();
        for (JsonObject w : store.hotWords) {
            if (group == null || group.equals(str(w, "_groupId"))) {
                words.add(w);
            }
        }
        words.sort(Comparator.comparingInt(this::heat).reversed());
        words = Store.slice(words, 0, size);
        JsonArray out = new JsonArray();
        int rank = 1;
        for (JsonObject w : words) {
            JsonObject o = pub(w);
            if (group != null) {
                o.addProperty("displayOrder", String.valueOf(rank++));
                JsonObject s = store.story(str(w, "storyId"));
                if (s != null) {
                    o.addProperty("storyType", str(s, "storyType"));
                    o.addProperty("contentType", str(s, "contentType"));
                    o.add("storyJson", store.storyOut(s));
                }
            } else {
                o = new JsonObject();
                o.addProperty("uuid", str(w, "uuid"));
                o.addProperty("word", str(w, "word"));
            }
            out.add(o);
        }
        return group != null ? NewsServer.Reply.json(out) : out;
    }

    // ---------------------------------------------------------------- media accounts

    JsonArray allMedia() {
        JsonArray out = new JsonArray();
        for (JsonObject m : store.media) {
            out.add(store.mediaOut(m));
        }
        return out;
    }

    /** A media account's stories, newest first (all media stories when id is null). */
    List<JsonObject> mediaStories(String mediaId) {
        JsonObject m = mediaId == null ? null : store.mediaById(mediaId);
        if (mediaId != null && m == null) {
            throw new NewsServer.ApiError(404, "no such media account: " + mediaId);
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : store.stories.values()) {
            String owner = str(s, "_media");
            if (owner != null && (m == null || owner.equals(str(m, "uuid")))) {
                out.add(s);
            }
        }
        out.sort(Comparator.comparing((JsonObject s) -> String.valueOf(str(s, "publishTime"))).reversed());
        return out;
    }

    /** PageMediaEntity: media accounts by keyword and/or category ("undefined" = no filter). */
    Object searchMedia(NewsServer.Req r) {
        String keyword = r.path("keyword");
        String category = r.path("categoryId");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject m : store.media) {
            if (!"undefined".equals(keyword) && !keyword.isEmpty()
                    && !String.valueOf(str(m, "name")).toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT))) {
                continue;
            }
            if (!"undefined".equals(category) && !category.isEmpty() && !category.equals(str(m, "_category"))) {
                continue;
            }
            hits.add(store.mediaOut(m));
        }
        return Store.page(hits, pageOf(r.path("page")), Math.max(1, pageOf(r.path("size"))));
    }

    Object mediaDetail(NewsServer.Req r) {
        JsonObject m = store.mediaById(r.path("code"));
        if (m == null) {
            throw new NewsServer.ApiError(404, "no such media account: " + r.path("code"));
        }
        return store.mediaOut(m);
    }

    /** NewsMainData of the media feed: its first page opens with the card of recommended accounts. */
    Object mediaRecommend(int page) {
        JsonObject data = new JsonObject();
        data.add("blocks", new JsonArray());
        JsonArray list = new JsonArray();
        if (page == 0 && !store.media.isEmpty()) {
            list.add(mediaCard());
        }
        list.addAll(store.storiesOut(Store.slice(mediaStories(null), page, pageSize())));
        data.add("storyList", list);
        return data;
    }

    /** A style card (display type "0104", the media card) listing every media account of the store. */
    JsonObject mediaCard() {
        JsonArray items = new JsonArray();
        for (JsonObject m : store.media) {
            JsonObject item = new JsonObject();
            item.addProperty("uuid", str(m, "uuid"));
            item.addProperty("code", str(m, "code"));
            item.addProperty("name", str(m, "name"));
            item.addProperty("imgUrl", str(m, "avatarUrl"));
            items.add(item);
        }
        JsonObject card = new JsonObject();
        card.addProperty("displayType", "0104");
        card.add("items", items);
        JsonObject s = new JsonObject();
        s.addProperty("id", "media-card");
        s.addProperty("title", "推荐媒体号");
        s.addProperty("storyType", "STYLECARD");
        s.addProperty("contentType", "0");
        s.addProperty("columnId", "col-media");
        s.add("styleCard", card);
        return store.storyOut(s);
    }

    // ---------------------------------------------------------------- activities

    /** An activity with its status from the clock: "0" not started, "1" running, "2" over. */
    JsonObject activityOut(JsonObject a) {
        JsonObject out = pub(a);
        String now = Store.now();
        String start = String.valueOf(str(a, "startTime"));
        String finish = String.valueOf(str(a, "finishTime"));
        out.addProperty("activityStatus", now.compareTo(start) < 0 ? "0" : now.compareTo(finish) > 0 ? "2" : "1");
        return out;
    }

    Object activities(NewsServer.Req r) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject a : store.activities) {
            all.add(activityOut(a));
        }
        all.sort(Comparator.comparing((JsonObject a) -> String.valueOf(str(a, "startTime"))).reversed());
        return Store.page(all, r.intParam("page", 0), Math.max(1, r.intParam("size", pageSize())));
    }

    Object hotActivities(NewsServer.Req r) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject a : store.activities) {
            all.add(activityOut(a));
        }
        all.sort(Comparator.comparingInt((JsonObject a) -> intOf(a, "participantCnt")).reversed());
        return Store.toArray(Store.slice(all, 0, Math.max(1, r.intParam("size", 5))));
    }

    // ---------------------------------------------------------------- files

    /** Placeholders for the files the seed names: a small PNG for images, a few bytes otherwise. */
    static final class Assets {
        private static final byte[] PNG = java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGNgYPgPAAEDAQAIicLsAAAAAElFTkSuQmCC");

        static NewsServer.Reply placeholder(String name) {
            String n = name.toLowerCase(Locale.ROOT);
            if (n.endsWith(".png") || n.endsWith(".jpg") || n.endsWith(".jpeg") || n.endsWith(".gif")) {
                return NewsServer.Reply.bytes("image/png", PNG);
            }
            if (n.endsWith(".pdf")) {
                return NewsServer.Reply.bytes("application/pdf", pdf());
            }
            String type = n.endsWith(".mp4") ? "video/mp4" : n.endsWith(".mp3") ? "audio/mpeg"
                    : n.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
            return NewsServer.Reply.bytes(type, ("placeholder " + name).getBytes(StandardCharsets.UTF_8));
        }

        /**
         * The poster template: it asks the app for the article (app_call.getArticleInfo()), shows its
         * title and link, and its button asks the app to save the page as an image (sharePicDownload).
         */
        static NewsServer.Reply poster() {
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>poster</title></head><body>"
                    + "<h2 id=\"title\"></h2><p id=\"link\"></p>"
                    + "<button onclick=\"app_call.sharePicDownload()\">保存图片</button>"
                    + "<script>var a = JSON.parse(app_call.getArticleInfo());"
                    + "document.getElementById('title').textContent = a.title || '';"
                    + "document.getElementById('link').textContent = a.shareUrl || '';</script>"
                    + "</body></html>";
            return NewsServer.Reply.bytes("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }

        /**
         * The H5 app "cos-h5/index.html", one page routed by its #fragment (which the browser keeps): the
         * lesson quiz "#/CourseKnowledge/Index?classModuleId=ID" (the lesson and its number of questions), the
         * face-service "#/Authorization" text, else the route's name.
         */
        static NewsServer.Reply cosH5(Store store) {
            JsonObject lessons = new JsonObject();
            for (JsonObject c : store.courses) {
                for (JsonObject l : store.lessons(c)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("name", str(l, "name"));
                    o.addProperty("questions", intOf(l, "answerCount"));
                    lessons.add(str(l, "uuid"), o);
                }
            }
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>index.html</title></head><body>"
                    + "<h1 id=\"t\"></h1><p id=\"c\"></p><script>var L=" + lessons + ";"
                    + "var h=location.hash,m=/classModuleId=([^&]*)/.exec(h),l=m&&L[decodeURIComponent(m[1])];"
                    + "if(h.indexOf('#/Authorization')==0){t.textContent='服务授权书';"
                    + "c.textContent='为核验学员身份，课程学习前需采集并比对您的人脸照片，照片仅用于本课程的实名学习。';}"
                    + "else if(h.indexOf('#/CourseKnowledge')==0){t.textContent=l?l.name+' 课后习题':'本章节无练习题';"
                    + "c.textContent=l?'共'+l.questions+'题':'';}"
                    + "else{t.textContent=h.substring(2)||'index.html';}</script></body></html>";
            return NewsServer.Reply.bytes("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }

        /** A one-page PDF (A4) holding one grey rectangle. */
        static byte[] pdf() {
            String[] objects = {
                    "<< /Type /Catalog /Pages 2 0 R >>",
                    "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                    "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R >>",
                    "<< /Length 25 >>\nstream\n0.8 g 72 600 451 170 re f\nendstream"};
            StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
            StringBuilder xref = new StringBuilder("xref\n0 5\n0000000000 65535 f \n");
            for (int i = 0; i < objects.length; i++) {
                xref.append(String.format("%010d 00000 n \n", pdf.length()));
                pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
            }
            int start = pdf.length();
            pdf.append(xref).append("trailer\n<< /Size 5 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
            return pdf.toString().getBytes(StandardCharsets.US_ASCII);
        }

        /** A plain HTML page for the link/H5 stories and agreement urls of the seed. */
        static NewsServer.Reply page(String name, Store store) {
            String title = name;
            for (JsonObject s : store.stories.values()) {
                if (String.valueOf(str(s, "linkUrl")).endsWith("/" + name) || String.valueOf(str(s, "url")).endsWith("/" + name)) {
                    title = str(s, "title");
                }
            }
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                    + "<body><h1>" + title + "</h1></body></html>";
            return NewsServer.Reply.bytes("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }
}
