/*
 * Wires account, interaction and course routes onto a NewsServer and serves them from the shared
 * collections of one Store, so every handler reads and changes the same users, tokens, codes,
 * likes, collects, comments, follows, sign-ins, points and progress. register builds the single
 * UserApi instance whose handlers all share that Store. Captcha codes are removed when a password
 * login uses them, and SMS codes are removed by useSmsCode once they match. A handler reads
 * request fields or path parts, checks them, updates the Store and answers JSON or a plain value,
 * or throws an ApiError carrying one of the numeric codes above.
 */
package com.lorronex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import static com.lorronex.server.Store.arr;
import static com.lorronex.server.Store.intOf;
import static com.lorronex.server.Store.list;
import static com.lorronex.server.Store.pub;
import static com.lorronex.server.Store.str;

/**
 * The backend replacement's account and interaction endpoints (not part of the app): captcha, SMS
 * codes, login, register, profile, likes, collects, comments, follows, course info and progress.
 * "private" calls need the token that login answered, sent as "Authorization: Bearer TOKEN" (or a
 * "token"/"access_token" parameter); without it they answer code 401. Likes may also come from a
 * device (the IMEI header the calls send).
 */
final class UserApi {

    static final int NOT_SIGNED_IN = 401;
    static final int BAD_CAPTCHA = 40001;
    static final int BAD_PASSWORD = 40002;
    static final int BAD_SMS_CODE = 40003;
    static final int ACCOUNT_EXISTS = 40004;
    static final int NO_ACCOUNT = 40005;
    static final int EMPTY = 40006;

    private final Store store;
    private final Random random = new Random();

    private UserApi(Store store) {
        this.store = store;
    }

    static void register(NewsServer s, Store store) {
        UserApi api = new UserApi(store);
        // account
        s.get("ucs/api/v1/captchas", r -> api.captcha());
        s.post("/ucs/api/v1/oauth/token", api::token);
        s.post("ucs/api/v1/user-token/register-mobile", r -> api.smsCode(r, false));
        s.post("ucs/api/v1/user-token/login-mobile", r -> api.smsCode(r, true));
        s.post("ucs/api/v1/user-token/forget-mobile", r -> api.smsCode(r, true));
        s.post("ucs/api/v1/user-token/bind-mobile", r -> api.smsCode(r, false));
        s.post("/ucs/api/v1/register/mobile", api::registerUser);
        s.post("/ucs/api/v1/passwords/reset", api::resetPassword);
        s.post("/ucs/api/v1/private/bindMobile", api::bindMobile);
        s.get("ucs/api/v1/private/profile", r -> api.userEntity(store.requireUser(r)));
        s.put("/ucs/api/v1/private/profile", api::saveProfile);
        s.post("/ucs/api/v1/private/avatars", api::avatar);
        s.delete("/ucs/api/v1/private/logOff", api::deleteAccount);
        s.get("/ucs/api/v1/title/getMyTitle", r -> api.title(store.requireUser(r)));
        s.get("ucs/api/v1/invitation-code/getUcsInvitationCodeByAccount", api::inviteCode);
        s.post("/ucs/api/v1/invitation-code/setReferrer", api::setReferrer);
        s.get("/ucs/api/v1/invitation-code/checkReferrer", api::referrer);
        s.post("ucs/api/v1/feedback/add", api::feedback);
        s.get("/ucs/api/v1/trade/list", r -> Store.toArray(list(store.requireUser(r), "_trades")));
        s.get("/ucs/api/v1/point/private_point", api::points);
        s.post("/ucs/api/v1/point/updateMyPoints", api::addPoints);
        s.post("ucs/api/v1/signin/checkSignin", r -> api.signs(r).contains(Instant.ofEpochMilli(
                Long.parseLong(r.param("checkDate"))).atZone(ZoneId.systemDefault()).toLocalDate()) ? 1 : 0);
        s.get("/ucs/api/v1/signin/weekSignin", api::weekSign);
        s.get("v3/api/have_signin", api::signData);
        s.post("/ucs/api/v1/signin/add", api::addSign);
        s.post("/ucs/api/v1/device-cid", r -> api.device(r, "cid"));
        s.post("/ucs/api/v1/imei/enc/add", r -> api.device(r, "imei"));
        // likes, counters, collects
        s.get("v3/api/article_extnum/{id}", r -> api.extNum(r.path("id")));
        s.get("uis/api/v1/articlelike/articles/{articleId}/likes-count",
                r -> store.likes(store.requireStory(r.path("articleId")).get("id").getAsString()).size());
        s.get("uis/api/v1/private/likes/checkarticle/{articleId}", api::checkLike);
        s.post("uis/api/v1/private/likes/articles/{articleId}", r -> api.like(r, true));
        s.delete("uis/api/v1/private/likes/remove/article/{articleId}", r -> api.like(r, false));
        s.get("uis/api/v1/private/favorite-articles/check/{articleId}",
                r -> api.myCollects(r).containsKey(r.path("articleId")) ? 1 : 0);
        s.post("uis/api/v1/private/favorite-articles", api::collect);
        s.get("uis/api/v1/private/favorite-articles", api::collectList);
        s.delete("uis/api/v1/private/favorite-articles", api::uncollect);
        // comments
        s.get("uis/api/v1/articles/{articleId}/comments", api::commentCount);
        s.get("uis/api/v1/articles/{articleId}/comments/allCommentAndReply", api::commentPage);
        s.get("uis/api/v1/articles/{articleId}/comments/{commentId}/replies", api::replyPage);
        s.get("uis/api/v1/articles/{articel_id}/comments/hotLike-reply-count", api::hotComments);
        s.post("uis/api/v1/private/{articleId}/comments", r -> api.postComment(r, r.path("articleId"), null));
        s.post("/uis/api/v1/private/{article_id}/comments/{comment_id}/replies",
                r -> api.postComment(r, r.path("article_id"), r.path("comment_id")));
        s.post("/uis/api/v1/private/likes/{comment_id}/likes", r -> api.likeComment(r, true));
        s.delete("/uis/api/v1/private/likes/remove/comment/{comment_id}", r -> api.likeComment(r, false));
        s.get("/uis/api/v1/private/comments", api::myComments);
        s.get("v3/api/article/{id}/discuss", api::discuss);
        s.post("v3/api/article/{id}/comments_new", r -> api.postComment(r, r.path("id"), null));
        s.get("/uis/api/v1/private/tipsoff-type", r -> Store.toArray(list(store.app, "reportTypes")));
        s.post("/uis/api/v1/private/create-tipoff", api::tipOff);
        // follows
        s.get("/mps-web/api/v1/private/channels/{channelId}/follow-publishers", api::followedMedia);
        s.post("/mps-web/api/v1/private/channels/{channelId}/follow-publishers", api::followMedia);
        s.get("/mps-web/api/v1/private/channels/{channelId}/follow-publishers/all", api::followedMediaIds);
        s.delete("/mps-web/api/v1/private/channels/{channelId}/follow-publishers/{publisherId}", api::unfollowMedia);
        s.get("/ucs/api/v1/follow/users", r -> api.userList(r, true));
        s.get("/ucs/api/v1/follow/follows", r -> api.userList(r, false));
        s.post("/ucs/api/v1/follow/{userIds}", r -> api.followUsers(r, true));
        s.delete("/ucs/api/v1/follow/{userIds}", r -> api.followUsers(r, false));
        s.get("/ics-web/api/v1/private/user-follows/all", api::followedUsers);
        s.get("/ics-web/oapi/user-follows/{userId}/followed-and-fans-count.json", api::followCounts);
        s.get("/ics-web/oapi/likes/users/{userId}/total-liked-count.json", api::likedCount);
        s.get("/ics-web/api/v1/private/circle-follows/count", r -> {
            store.requireUser(r);
            return 0;
        });
        // courses
        s.get("/cos/app/v1/courses/{courseId}/detail.json", api::courseInfo);
        s.get("/cos/app/v1/courses/{courseId}/trainee-count", r -> String.valueOf(api.traineeCount(store.course(r.path("courseId")))));
        s.get("/cos/app/v1/courses/{courseId}/chapters.json", api::chapters);
        s.get("/cos/app/v1/class-modules/{id}/coursewares.json", api::coursewares);
        s.get("/cos/app/v1/customer-service.json", r -> pub(store.app.getAsJsonObject("customerInfo")));
        s.get("/cos/api/v1/private/courses/{courseId}/progress", api::courseProgress);
        s.post("/cos/api/v1/private/trainee-schedule", api::saveSchedules);
        s.get("/cos/api/v1/private/trainee-schedule", api::schedule);
        s.post("/cos/api/v1/private/face/upload", r -> api.face(r, false));
        s.post("/cos/api/v1/private/face/verify", r -> api.face(r, true));
    }

    // ---------------------------------------------------------------- captcha, sms, login

    /**
     * A new 4-digit captcha as a PNG (digits drawn as segments, no fonts needed). The code is also in
     * the "X-Captcha-Code" header, for tests that cannot read the picture. Each code works once.
     */
    NewsServer.Reply captcha() {
        String code = String.format("%04d", random.nextInt(10000));
        store.captchas.add(code);
        BufferedImage img = new BufferedImage(120, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 120, 48);
        g.setColor(new Color(0xD9, 0x00, 0x20));
        int[] segments = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
        for (int i = 0; i < 4; i++) {
            int bits = segments[code.charAt(i) - '0'];
            int x = 10 + i * 27;
            int[][] rects = {{x + 3, 6, 14, 3}, {x + 17, 8, 3, 15}, {x + 17, 25, 3, 15}, {x + 3, 40, 14, 3},
                    {x, 25, 3, 15}, {x, 8, 3, 15}, {x + 3, 23, 14, 3}};
            for (int b = 0; b < 7; b++) {
                if ((bits & (1 << b)) != 0) {
                    g.fillRect(rects[b][0], rects[b][1], rects[b][2], rects[b][3]);
                }
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        NewsServer.Reply reply = NewsServer.Reply.bytes("image/png", out.toByteArray());
        reply.headers.put("X-Captcha-Code", code);
        reply.headers.put("Cache-Control", "no-store");
        return reply;
    }

    /**
     * TokenEntity for "username" + "password" + "captcha" (password login), or "username" + SMS
     * code in "password" when "authType" is sent (code login). Each captcha and SMS code works once.
     */
    Object token(NewsServer.Req r) {
        String account = r.field("username");
        String secret = r.field("password");
        if (account == null || account.isEmpty() || secret == null || secret.isEmpty()) {
            throw new NewsServer.ApiError(EMPTY, "请输入账号和密码");
        }
        JsonObject user;
        if (r.field("authType") != null) {
            useSmsCode(account, secret);
            user = store.userByAccount(account);
            if (user == null) {
                throw new NewsServer.ApiError(NO_ACCOUNT, "账号不存在");
            }
        } else {
            String captcha = r.field("captcha");
            if (captcha == null || !store.captchas.remove(captcha.trim())) {
                throw new NewsServer.ApiError(BAD_CAPTCHA, "图形验证码错误");
            }
            user = store.userByAccount(account);
            if (user == null || !secret.equals(str(user, "_password"))) {
                throw new NewsServer.ApiError(BAD_PASSWORD, "账号或密码错误");
            }
        }
        JsonObject t = new JsonObject();
        t.addProperty("access_token", store.issueToken(user));
        t.addProperty("token_type", "bearer");
        t.addProperty("expires_in", 7 * 24 * 3600);
        return t;
    }

    /**
     * Sends (here: answers) a 6-digit SMS code for "mobile". mustExist: the account must exist (login,
     * reset); otherwise it must not (register; binding checks the signed-in user).
     */
    Object smsCode(NewsServer.Req r, boolean mustExist) {
        String mobile = r.field("mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            throw new NewsServer.ApiError(EMPTY, "请输入正确的手机号");
        }
        JsonObject user = store.userByAccount(mobile);
        if (mustExist && user == null) {
            throw new NewsServer.ApiError(NO_ACCOUNT, "账号不存在");
        }
        if (!mustExist && user != null) {
            throw new NewsServer.ApiError(ACCOUNT_EXISTS, "该手机号已注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        store.smsCodes.put(mobile, code);
        return code;
    }

    private void useSmsCode(String mobile, String code) {
        if (code == null || !code.equals(store.smsCodes.get(mobile))) {
            throw new NewsServer.ApiError(BAD_SMS_CODE, "短信验证码错误");
        }
        store.smsCodes.remove(mobile);
    }

    /** LoginData: the new user's info and token. */
    Object registerUser(NewsServer.Req r) {
        String mobile = r.field("mobile");
        String password = r.field("password");
        if (mobile == null || password == null || password.length() < 6) {
            throw new NewsServer.ApiError(EMPTY, "请输入手机号和至少6位的密码");
        }
        if (store.userByAccount(mobile) != null) {
            throw new NewsServer.ApiError(ACCOUNT_EXISTS, "该手机号已注册");
        }
        useSmsCode(mobile, r.field("vcode"));
        JsonObject u = new JsonObject();
        u.addProperty("uuid", Store.newId());
        u.addProperty("mobile", mobile);
        u.addProperty("_username", r.param("username", mobile));
        u.addProperty("_password", password);
        u.addProperty("nicknamePublish", "用户" + mobile.substring(mobile.length() - 4));
        u.addProperty("created", Store.now());
        store.users.add(u);
        return loginData(u, store.issueToken(u));
    }

    JsonObject loginData(JsonObject u, String token) {
        JsonObject info = new JsonObject();
        info.addProperty("id", str(u, "uuid"));
        info.addProperty("name", str(u, "_username"));
        info.addProperty("nickName", str(u, "nicknamePublish"));
        info.addProperty("relname", str(u, "fullName"));
        info.addProperty("head", str(u, "headImgUrl"));
        info.addProperty("mobile", str(u, "mobile"));
        info.addProperty("email", str(u, "email"));
        info.addProperty("address", str(u, "address"));
        info.addProperty("birthday", str(u, "birthday"));
        info.addProperty("introduction", str(u, "comment"));
        info.addProperty("sex", "男".equals(str(u, "sex")) ? 1 : 0);
        int points = store.points.getOrDefault(str(u, "uuid"), 0);
        info.addProperty("scoreNow", String.valueOf(points));
        info.addProperty("level_name", levelName(points));
        info.addProperty("myCode", inviteCodeOf(u));
        info.addProperty("reporterID", str(u, "_reporterId"));
        info.addProperty("qqName", (String) null);
        info.addProperty("wechatName", (String) null);
        info.addProperty("weiboName", (String) null);
        info.add("lable", new JsonArray());
        JsonObject t = new JsonObject();
        t.addProperty("token", token);
        JsonObject data = new JsonObject();
        data.add("user_info", info);
        data.add("token", t);
        return data;
    }

    /** Body {account, token: SMS code, password}. */
    Object resetPassword(NewsServer.Req r) {
        String account = r.field("account");
        JsonObject u = store.userByAccount(account);
        if (u == null) {
            throw new NewsServer.ApiError(NO_ACCOUNT, "账号不存在");
        }
        String password = r.field("password");
        if (password == null || password.length() < 6) {
            throw new NewsServer.ApiError(EMPTY, "密码至少6位");
        }
        useSmsCode(account, r.field("token"));
        u.addProperty("_password", password);
        return "密码已修改";
    }

    Object bindMobile(NewsServer.Req r) {
        JsonObject u = store.requireUser(r);
        String mobile = r.field("mobile");
        useSmsCode(mobile, r.field("vcode"));
        u.addProperty("mobile", mobile);
        return loginData(u, r.token());
    }

    /** UserEntity of the signed-in user. */
    JsonObject userEntity(JsonObject u) {
        return pub(u);
    }

    /** Saves the profile fields the app sends (nickname, sex, birthday, fullName, comment, ...). */
    Object saveProfile(NewsServer.Req r) {
        JsonObject u = store.requireUser(r);
        String nickname = r.field("nickname");
        if (nickname != null) {
            if (nickname.isBlank()) {
                throw new NewsServer.ApiError(EMPTY, "昵称不能为空");
            }
            u.addProperty("nicknamePublish", nickname);
        }
        for (String key : new String[]{"address", "sex", "birthday", "fullName", "comment", "email", "socialPosition"}) {
            if (r.field(key) != null) {
                u.addProperty(key, r.field(key));
            }
        }
        return "保存成功";
    }

    /** Takes the multipart avatar upload; the profile then points at a stored copy. */
    Object avatar(NewsServer.Req r) {
        JsonObject u = store.requireUser(r);
        if (r.body.isEmpty()) {
            throw new NewsServer.ApiError(EMPTY, "请选择图片");
        }
        String url = store.baseUrl + "files/avatar-" + str(u, "uuid") + "-" + System.currentTimeMillis() + ".png";
        u.addProperty("headImgPublishUrl", url);
        return url;
    }

    Object deleteAccount(NewsServer.Req r) {
        JsonObject u = store.requireUser(r);
        store.users.remove(u);
        store.tokens.values().removeIf(id -> id.equals(str(u, "uuid")));
        return "账号已注销";
    }

    Object title(JsonObject u) {
        int p = store.points.getOrDefault(str(u, "uuid"), 0);
        JsonObject t = new JsonObject();
        t.addProperty("title", levelName(p));
        t.addProperty("points", p);
        return t;
    }

    static String levelName(int points) {
        return points >= 500 ? "资深读者" : points >= 100 ? "活跃读者" : "新手读者";
    }

    /** Every user has an invitation code: its letters and digits of the uuid, upper case. */
    static String inviteCodeOf(JsonObject u) {
        if (str(u, "_inviteCode") == null) {
            u.addProperty("_inviteCode", str(u, "uuid").replaceAll("[^A-Za-z0-9]", "").toUpperCase());
        }
        return str(u, "_inviteCode");
    }

    Object inviteCode(NewsServer.Req r) {
        JsonObject u = store.requireUser(r);
        JsonObject o = new JsonObject();
        o.addProperty("invitationCode", inviteCodeOf(u));
        o.addProperty("referrer", str(u, "_referrer"));
        return o;
    }

    /** The nickname of the user whose code I entered; null when none. */
    Object referrer(NewsServer.Req r) {
        JsonObject referrer = store.user(str(store.requireUser(r), "_referrer"));
        return referrer == null ? null : str(referrer, "nicknamePublish");
    }

    Object setReferrer(NewsServer.Req r) {
        JsonObject u = store.requireUser(r);
        String code = r.field("invitationCode");
        for (JsonObject other : store.users) {
            if (other != u && code != null && code.equalsIgnoreCase(inviteCodeOf(other))) {
                if (str(u, "_referrer") != null) {
                    throw new NewsServer.ApiError(ACCOUNT_EXISTS, "已绑定邀请人");
                }
                u.addProperty("_referrer", str(other, "uuid"));
                return null;
            }
        }
        throw new NewsServer.ApiError(404, "邀请码不存在");
    }

    Object feedback(NewsServer.Req r) {
        String content = r.field("content");
        if (content == null || content.isBlank()) {
            throw new NewsServer.ApiError(EMPTY, "请输入反馈内容");
        }
        JsonObject f = new JsonObject();
        f.addProperty("content", content);
        f.addProperty("contact", r.field("contact"));
        JsonObject u = store.userOf(r);
        f.addProperty("userId", u == null ? null : str(u, "uuid"));
        f.addProperty("created", Store.now());
        store.feedback.add(f);
        return store.feedback.size();
    }

    Set<LocalDate> signs(NewsServer.Req r) {
        return store.signs.computeIfAbsent(str(store.requireUser(r), "uuid"), k -> new HashSet<>());
    }

    /** This week, Sunday to Saturday: each day's date, weekday (0 Sunday) and whether it is signed. */
    Object weekSign(NewsServer.Req r) {
        Set<LocalDate> mine = signs(r);
        LocalDate sunday = LocalDate.now().minusDays(LocalDate.now().getDayOfWeek().getValue() % 7);
        JsonArray a = new JsonArray();
        for (int i = 0; i < 7; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("day", sunday.plusDays(i).toString());
            o.addProperty("week", i);
            o.addProperty("sign", mine.contains(sunday.plusDays(i)));
            a.add(o);
        }
        return a;
    }

    /** SignData: how often the user liked (praise), commented (discuss), collected and followed media (order). */
    Object signData(NewsServer.Req r) {
        String me = str(store.requireUser(r), "uuid");
        JsonObject o = new JsonObject();
        o.addProperty("praise_count", store.storyLikes.values().stream().filter(l -> l.contains(me)).count());
        o.addProperty("discuss_count", store.comments.stream().filter(c -> me.equals(str(c, "_userId"))).count());
        o.addProperty("collect_count", store.collects.getOrDefault(me, new LinkedHashMap<>()).size());
        o.addProperty("order_count", store.mediaFollows.getOrDefault(me, new LinkedHashMap<>()).size());
        return o;
    }

    /** Signs in for today (once a day); answers SignEntity {signDays}. */
    Object addSign(NewsServer.Req r) {
        Set<LocalDate> mine = signs(r);
        if (!mine.add(LocalDate.now())) {
            throw new NewsServer.ApiError(ACCOUNT_EXISTS, "今日已签到");
        }
        JsonObject o = new JsonObject();
        o.addProperty("signDays", mine.size());
        return o;
    }

    Object points(NewsServer.Req r) {
        JsonObject u = store.requireUser(r);
        JsonObject o = new JsonObject();
        o.addProperty("points", store.points.getOrDefault(str(u, "uuid"), 0));
        return o;
    }

    /** Adds points: "point" (or "points") for the action "type"; answers the new total. */
    Object addPoints(NewsServer.Req r) {
        JsonObject u = store.requireUser(r);
        int add = r.intParam("point", r.intParam("points", 0));
        if (add < 0) {
            throw new NewsServer.ApiError(400, "point must not be negative");
        }
        int total = store.points.merge(str(u, "uuid"), add, Integer::sum);
        JsonObject o = new JsonObject();
        o.addProperty("type", r.field("type"));
        o.addProperty("point", add);
        o.addProperty("points", total);
        return o;
    }

    Object device(NewsServer.Req r, String kind) {
        JsonObject d = r.json().isJsonObject() ? r.json().getAsJsonObject().deepCopy() : new JsonObject();
        d.addProperty("kind", kind);
        d.addProperty("created", Store.now());
        store.devices.add(d);
        return null;
    }

    // ---------------------------------------------------------------- likes and collects

    /** NewsZanCountEntity: parise_num (likes) plus the other counters of the story. */
    Object extNum(String id) {
        JsonObject s = store.requireStory(id);
        int[] c = store.counters(id);
        JsonObject o = new JsonObject();
        o.addProperty("id", str(s, "id"));
        o.addProperty("parise_num", store.likes(id).size());
        o.addProperty("comment_num", allComments(id).size());
        o.addProperty("read_num", c[0]);
        o.addProperty("share_num", c[1]);
        o.addProperty("collect_num", store.collectCount(id));
        return o;
    }

    private String liker(NewsServer.Req r) {
        String who = store.actor(r, "IMEI");
        if (who == null) {
            throw new NewsServer.ApiError(NOT_SIGNED_IN, "请先登录");
        }
        return who;
    }

    Object checkLike(NewsServer.Req r) {
        String id = str(store.requireStory(r.path("articleId")), "id");
        String who = store.actor(r, "IMEI");
        return who != null && store.likes(id).contains(who) ? 1 : 0;
    }

    /** Like or unlike a story: answers {articleId, likeCount, liked} (NewsLikeEntity) or a message. */
    Object like(NewsServer.Req r, boolean on) {
        String id = str(store.requireStory(r.path("articleId")), "id");
        String who = liker(r);
        Set<String> likes = store.likes(id);
        if (on && !likes.add(who)) {
            throw new NewsServer.ApiError(ACCOUNT_EXISTS, "已经点过赞了");
        }
        if (!on && !likes.remove(who)) {
            throw new NewsServer.ApiError(404, "还没有点赞");
        }
        if (!on) {
            return "取消成功";
        }
        JsonObject o = new JsonObject();
        o.addProperty("articleId", id);
        o.addProperty("likeCount", likes.size());
        o.addProperty("liked", true);
        return o;
    }

    LinkedHashMap<String, JsonObject> myCollects(NewsServer.Req r) {
        return store.collects.computeIfAbsent(str(store.requireUser(r), "uuid"), k -> new LinkedHashMap<>());
    }

    /**
     * Collects a story (body "itemId", else "articleId"/"id"): CollectEntity {itemId, title, coverUrl:
     * covers as JSON text, jsonUrl: the list fields as JSON text, created}.
     */
    Object collect(NewsServer.Req r) {
        String id = r.field("itemId");
        if (id == null) {
            id = r.field("articleId") != null ? r.field("articleId") : r.field("id");
        }
        JsonObject s = store.requireStory(id);
        LinkedHashMap<String, JsonObject> mine = myCollects(r);
        if (mine.containsKey(id)) {
            throw new NewsServer.ApiError(ACCOUNT_EXISTS, "已收藏");
        }
        JsonObject c = new JsonObject();
        c.addProperty("uuid", Store.newId());
        c.addProperty("itemId", id);
        c.addProperty("title", str(s, "title"));
        JsonArray covers = arr(s, "covers").size() > 0 ? arr(s, "covers") : arr(s, "coverImages");
        c.addProperty("coverUrl", covers.toString());
        JsonObject json = new JsonObject();
        json.addProperty("coverStyle", String.valueOf(intOf(s, "coverStyle")));
        json.addProperty("source", str(s, "source"));
        json.addProperty("publishTime", str(s, "publishTime"));
        json.addProperty("storyType", str(s, "storyType"));
        json.addProperty("contentType", str(s, "contentType"));
        json.addProperty("original", Store.bool(s, "isOriginal"));
        c.addProperty("jsonUrl", json.toString());
        c.addProperty("created", Store.now());
        mine.put(id, c);
        return c;
    }

    /** PageEntity<CollectEntity>, newest first; "page" 0-based, "size". */
    Object collectList(NewsServer.Req r) {
        List<JsonObject> all = new ArrayList<>(myCollects(r).values());
        java.util.Collections.reverse(all);
        return Store.page(all, r.intParam("page", 0), Math.max(1, r.intParam("size", 10)));
    }

    /** Removes the collects named in "articleIds" (comma-separated); answers how many went. */
    Object uncollect(NewsServer.Req r) {
        String ids = r.param("articleIds");
        if (ids == null || ids.isBlank()) {
            throw new NewsServer.ApiError(EMPTY, "articleIds is required");
        }
        LinkedHashMap<String, JsonObject> mine = myCollects(r);
        int removed = 0;
        for (String id : ids.split(",")) {
            removed += mine.remove(id.trim()) != null ? 1 : 0;
        }
        if (removed == 0) {
            throw new NewsServer.ApiError(404, "未收藏");
        }
        return removed;
    }

    // ---------------------------------------------------------------- comments

    List<JsonObject> allComments(String articleId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : store.comments) {
            if (articleId.equals(str(c, "articleId"))) {
                out.add(c);
            }
        }
        return out;
    }

    private String viewer(NewsServer.Req r) {
        JsonObject u = store.userOf(r);
        return u != null ? str(u, "uuid") : store.actor(r, "imei");
    }

    /** With view=count (as the app sends it) the number of comments; otherwise a comment page. */
    Object commentCount(NewsServer.Req r) {
        String id = str(store.requireStory(r.path("articleId")), "id");
        if ("count".equals(r.param("view"))) {
            return allComments(id).size();
        }
        return commentPage(r);
    }

    /** CommentPageEntity of top-level comments, newest first, each with its replies as child. */
    Object commentPage(NewsServer.Req r) {
        String id = str(store.requireStory(r.path("articleId")), "id");
        String viewer = viewer(r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : store.commentsOf(id, null)) {
            out.add(store.commentOut(c, viewer, true));
        }
        return Store.page(out, r.intParam("page", 0), Math.max(1, r.intParam("size", 10)));
    }

    Object replyPage(NewsServer.Req r) {
        JsonObject parent = store.comment(r.path("commentId"));
        if (parent == null || !r.path("articleId").equals(str(parent, "articleId"))) {
            throw new NewsServer.ApiError(404, "no such comment: " + r.path("commentId"));
        }
        String viewer = viewer(r);
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> replies = store.commentsOf(r.path("articleId"), str(parent, "uuid"));
        replies.sort(Comparator.comparing(c -> String.valueOf(str(c, "created"))));
        for (JsonObject c : replies) {
            out.add(store.commentOut(c, viewer, false));
        }
        return Store.page(out, r.intParam("page", 0), Math.max(1, r.intParam("size", 10)));
    }

    /** The most liked top-level comments (at most "size", default 3), with replies. */
    Object hotComments(NewsServer.Req r) {
        String id = str(store.requireStory(r.path("articel_id")), "id");
        String viewer = viewer(r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : store.commentsOf(id, null)) {
            out.add(store.commentOut(c, viewer, true));
        }
        out.sort(Comparator.comparingInt((JsonObject c) -> intOf(c, "commentLikeCount")).reversed());
        return Store.toArray(Store.slice(out, 0, Math.max(1, r.intParam("size", 3))));
    }

    /** Posts a comment (or a reply to parentId) by the signed-in user; body/params "content". */
    Object postComment(NewsServer.Req r, String articleId, String parentId) {
        JsonObject u = store.requireUser(r);
        JsonObject story = store.requireStory(articleId);
        String content = r.field("content");
        if (content == null || content.isBlank()) {
            throw new NewsServer.ApiError(EMPTY, "评论内容不能为空");
        }
        if (parentId != null) {
            JsonObject parent = store.comment(parentId);
            if (parent == null || !articleId.equals(str(parent, "articleId"))) {
                throw new NewsServer.ApiError(404, "no such comment: " + parentId);
            }
            // replies hang on the top-level comment
            if (str(parent, "_parentId") != null) {
                parentId = str(parent, "_parentId");
            }
        }
        JsonObject c = new JsonObject();
        c.addProperty("uuid", Store.newId());
        c.addProperty("articleId", articleId);
        c.addProperty("title", str(story, "title"));
        c.addProperty("content", content.trim());
        c.addProperty("nickname", str(u, "nicknamePublish"));
        String avatar = str(u, "headImgPublishUrl");
        c.addProperty("avatar", avatar != null && !avatar.isEmpty() ? avatar : str(u, "headImgUrl"));
        c.addProperty("created", Store.now());
        c.addProperty("isEmotion", "1".equals(r.field("isEmotion")) ? 1 : 0);
        c.addProperty("_userId", str(u, "uuid"));
        c.addProperty("_parentId", parentId);
        store.comments.add(c);
        return store.commentOut(c, str(u, "uuid"), parentId == null);
    }

    Object likeComment(NewsServer.Req r, boolean on) {
        JsonObject c = store.comment(r.path("comment_id"));
        if (c == null) {
            throw new NewsServer.ApiError(404, "no such comment: " + r.path("comment_id"));
        }
        String who = store.actor(r, "IMEI");
        if (who == null) {
            throw new NewsServer.ApiError(NOT_SIGNED_IN, "请先登录");
        }
        Set<String> likers = store.commentLikes.computeIfAbsent(str(c, "uuid"), k -> new java.util.LinkedHashSet<>());
        boolean changed = on ? likers.add(who) : likers.remove(who);
        if (!changed) {
            throw new NewsServer.ApiError(on ? ACCOUNT_EXISTS : 404, on ? "已经点过赞了" : "还没有点赞");
        }
        JsonObject o = new JsonObject();
        o.addProperty("commentId", str(c, "uuid"));
        o.addProperty("likeCount", likers.size());
        o.addProperty("liked", on);
        return o;
    }

    Object myComments(NewsServer.Req r) {
        String me = str(store.requireUser(r), "uuid");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : store.comments) {
            if (me.equals(str(c, "_userId"))) {
                out.add(store.commentOut(c, me, false));
            }
        }
        out.sort(Comparator.comparing((JsonObject c) -> String.valueOf(str(c, "created"))).reversed());
        return Store.page(out, r.intParam("page", 0), Math.max(1, r.intParam("size", 10)));
    }

    /** NewDiscussData: total comments of the story and one page of them. */
    Object discuss(NewsServer.Req r) {
        String id = str(store.requireStory(r.path("id")), "id");
        JsonObject page = (JsonObject) commentPageFor(id, r);
        JsonObject o = new JsonObject();
        o.addProperty("total", allComments(id).size());
        o.add("list", page.get("content"));
        return o;
    }

    private Object commentPageFor(String id, NewsServer.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : store.commentsOf(id, null)) {
            out.add(store.commentOut(c, viewer(r), true));
        }
        return Store.page(out, r.intParam("page", 0), Math.max(1, r.intParam("size", 10)));
    }

    Object tipOff(NewsServer.Req r) {
        JsonObject u = store.requireUser(r);
        String item = r.field("itemId");
        String reason = r.field("content");
        if (item == null || reason == null || reason.isBlank()) {
            throw new NewsServer.ApiError(EMPTY, "请选择举报原因");
        }
        JsonObject t = new JsonObject();
        t.addProperty("uuid", Store.newId());
        t.addProperty("itemId", item);
        t.addProperty("itemTitle", r.field("itemTitle"));
        t.addProperty("content", reason);
        t.addProperty("userId", str(u, "uuid"));
        t.addProperty("created", Store.now());
        store.tipOffs.add(t);
        return t;
    }

    // ---------------------------------------------------------------- follows

    LinkedHashMap<String, String> myMedia(NewsServer.Req r) {
        return store.mediaFollows.computeIfAbsent(str(store.requireUser(r), "uuid"), k -> new LinkedHashMap<>());
    }

    /** PageFollowMedia: the followed accounts, latest first (FollowMediaEntity). */
    Object followedMedia(NewsServer.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, String> e : myMedia(r).entrySet()) {
            JsonObject m = store.mediaById(e.getKey());
            if (m != null) {
                out.add(0, followOut(m, e.getValue()));
            }
        }
        return Store.page(out, r.intParam("page", 0), Math.max(1, r.intParam("size", 10)));
    }

    private JsonObject followOut(JsonObject m, String created) {
        JsonObject o = new JsonObject();
        o.addProperty("uuid", str(m, "uuid"));
        o.addProperty("publisherId", str(m, "uuid"));
        o.addProperty("publisherName", str(m, "name"));
        o.addProperty("publisherCode", str(m, "code"));
        o.addProperty("publisherAvatar", str(m, "avatarUrl"));
        JsonObject profile = m.getAsJsonObject("profile");
        o.addProperty("publisherIntroduction", str(profile, "introduction"));
        o.addProperty("created", created);
        o.addProperty("fansCount", store.fans(m));
        return o;
    }

    /** Body {publisherId}: follows the account; answers the follow (MediaFollow). */
    Object followMedia(NewsServer.Req r) {
        String id = r.field("publisherId");
        JsonObject m = store.mediaById(id);
        if (m == null) {
            throw new NewsServer.ApiError(404, "no such media account: " + id);
        }
        LinkedHashMap<String, String> mine = myMedia(r);
        if (mine.containsKey(str(m, "uuid"))) {
            throw new NewsServer.ApiError(ACCOUNT_EXISTS, "已关注");
        }
        mine.put(str(m, "uuid"), Store.now());
        return followOut(m, mine.get(str(m, "uuid")));
    }

    Object unfollowMedia(NewsServer.Req r) {
        JsonObject m = store.mediaById(r.path("publisherId"));
        String id = m == null ? r.path("publisherId") : str(m, "uuid");
        LinkedHashMap<String, String> mine = myMedia(r);
        String created = mine.remove(id);
        if (created == null) {
            throw new NewsServer.ApiError(404, "未关注");
        }
        return m == null ? null : followOut(m, created);
    }

    Object followedMediaIds(NewsServer.Req r) {
        JsonArray a = new JsonArray();
        myMedia(r).keySet().forEach(a::add);
        return a;
    }

    LinkedHashMap<String, String> followsOf(String uuid) {
        return store.userFollows.computeIfAbsent(uuid, k -> new LinkedHashMap<>());
    }

    /** PageEntity<UserListEntity>: my fans (fans=true) or the users I follow. */
    Object userList(NewsServer.Req r, boolean fans) {
        String me = str(store.requireUser(r), "uuid");
        List<JsonObject> out = new ArrayList<>();
        if (fans) {
            for (JsonObject u : store.users) {
                if (followsOf(str(u, "uuid")).containsKey(me)) {
                    out.add(userListEntity(store.user(me), u));
                }
            }
        } else {
            for (String id : followsOf(me).keySet()) {
                JsonObject other = store.user(id);
                if (other != null) {
                    out.add(0, userListEntity(other, store.user(me)));
                }
            }
        }
        return Store.page(out, r.intParam("page", 0), Math.max(1, r.intParam("size", 10)));
    }

    private JsonObject userListEntity(JsonObject followed, JsonObject follower) {
        JsonObject o = new JsonObject();
        o.addProperty("followUserId", str(followed, "uuid"));
        o.addProperty("followUserNickname", str(followed, "nicknamePublish"));
        o.addProperty("followUserHeadimg", str(followed, "headImgUrl"));
        o.addProperty("followUserComment", str(followed, "comment"));
        o.addProperty("userId", str(follower, "uuid"));
        o.addProperty("userNickname", str(follower, "nicknamePublish"));
        o.addProperty("userHeadimg", str(follower, "headImgUrl"));
        o.addProperty("userComment", str(follower, "comment"));
        return o;
    }

    /** Follows (or unfollows) the comma-separated users; answers how many I follow now. */
    Object followUsers(NewsServer.Req r, boolean on) {
        String me = str(store.requireUser(r), "uuid");
        LinkedHashMap<String, String> mine = followsOf(me);
        for (String id : r.path("userIds").split(",")) {
            id = id.trim();
            if (store.user(id) == null || id.equals(me)) {
                throw new NewsServer.ApiError(404, "no such user: " + id);
            }
            if (on) {
                mine.putIfAbsent(id, Store.now());
            } else {
                mine.remove(id);
            }
        }
        return mine.size();
    }

    Object followedUsers(NewsServer.Req r) {
        JsonArray a = new JsonArray();
        for (String id : followsOf(str(store.requireUser(r), "uuid")).keySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("followUserId", id);
            a.add(o);
        }
        return a;
    }

    Object followCounts(NewsServer.Req r) {
        String id = r.path("userId");
        if (store.user(id) == null) {
            throw new NewsServer.ApiError(404, "no such user: " + id);
        }
        int fans = 0;
        for (JsonObject u : store.users) {
            fans += followsOf(str(u, "uuid")).containsKey(id) ? 1 : 0;
        }
        JsonObject o = new JsonObject();
        // UserCnt.userFollowCount: the users following this one (the app shows it as the fans count)
        o.addProperty("userFollowCount", fans);
        o.addProperty("followCount", followsOf(id).size());
        o.addProperty("fansCount", fans);
        o.addProperty("mediaFollowCount", store.mediaFollows.getOrDefault(id, new LinkedHashMap<>()).size());
        return o;
    }

    /** Likes received on the user's comments. */
    Object likedCount(NewsServer.Req r) {
        String id = r.path("userId");
        int n = 0;
        for (JsonObject c : store.comments) {
            if (id.equals(str(c, "_userId"))) {
                n += store.commentLikes.getOrDefault(str(c, "uuid"), java.util.Collections.emptySet()).size();
            }
        }
        return n;
    }

    // ---------------------------------------------------------------- courses

    /** Who learns: the signed-in user, else a "traineeId"/"studentId" parameter; null when neither. */
    private String trainee(NewsServer.Req r) {
        JsonObject u = store.userOf(r);
        if (u != null) {
            return str(u, "uuid");
        }
        String t = r.param("traineeId", r.param("studentId"));
        return t == null || t.isEmpty() ? null : t;
    }

    int traineeCount(JsonObject course) {
        Set<String> learners = new java.util.HashSet<>();
        for (Map.Entry<String, Map<String, JsonObject>> e : store.progress.entrySet()) {
            for (JsonObject p : e.getValue().values()) {
                if (str(course, "uuid").equals(str(p, "courseId"))) {
                    learners.add(e.getKey());
                }
            }
        }
        return intOf(course, "_trainees") + learners.size();
    }

    /** CourseDetailEntity: course, lecturers, counts, hours, quiz and the learner count. */
    Object courseInfo(NewsServer.Req r) {
        JsonObject c = store.course(r.path("courseId"));
        List<JsonObject> lessons = store.lessons(c);
        int seconds = 0;
        for (JsonObject l : lessons) {
            seconds += intOf(l, "studyTime");
        }
        JsonObject course = new JsonObject();
        for (String k : new String[]{"uuid", "name", "coverImg", "comment", "courseOutline"}) {
            course.addProperty(k, str(c, k));
        }
        course.addProperty("isCompulsory", str(c, "isCompulsory"));
        course.addProperty("isStatus", Store.bool(c, "status"));
        course.addProperty("isSign", Store.bool(c, "sign"));
        JsonObject o = new JsonObject();
        o.add("course", course);
        o.add("lecturers", arr(c, "lecturers").deepCopy());
        int chapters = arr(c, "chapters").size();
        o.addProperty("chaptersNum", chapters);
        o.addProperty("chapterCount", chapters);
        o.addProperty("classModuleNum", lessons.size());
        o.addProperty("lessonCount", lessons.size());
        o.addProperty("courseTime", String.format("%.1f", seconds / 3600.0));
        o.addProperty("studentCount", traineeCount(c));
        o.addProperty("quizName", str(c, "quizName"));
        o.addProperty("quizQuestionCount", intOf(c, "quizQuestionCount"));
        o.addProperty("quizH5Url", str(c, "quizH5Url"));
        return o;
    }

    /** [{chapters:{uuid,name,order}, classModules:[lesson with the learner's finish flag]}]. */
    Object chapters(NewsServer.Req r) {
        JsonObject c = store.course(r.path("courseId"));
        Map<String, JsonObject> mine = store.progress.getOrDefault(trainee(r), new LinkedHashMap<>());
        JsonArray out = new JsonArray();
        for (JsonObject ch : list(c, "chapters")) {
            JsonObject chapter = new JsonObject();
            chapter.addProperty("uuid", str(ch, "uuid"));
            chapter.addProperty("name", str(ch, "name"));
            chapter.addProperty("order", intOf(ch, "order"));
            JsonArray modules = new JsonArray();
            for (JsonObject l : store.lessons(c)) {
                if (!str(ch, "uuid").equals(str(l, "courseChaptersId"))) {
                    continue;
                }
                JsonObject m = pub(l);
                m.remove("coursewares");
                m.addProperty("coursewareCount", arr(l, "coursewares").size());
                m.addProperty("finish", Store.bool(mine.get(str(l, "uuid")), "finish"));
                modules.add(m);
            }
            JsonObject entry = new JsonObject();
            entry.add("chapters", chapter);
            entry.add("classModules", modules);
            out.add(entry);
        }
        return out;
    }

    /** The coursewares of a lesson (class module), or of every lesson when the id is a course's. */
    Object coursewares(NewsServer.Req r) {
        String id = r.path("id");
        JsonArray out = new JsonArray();
        boolean found = false;
        for (JsonObject c : store.courses) {
            for (JsonObject l : store.lessons(c)) {
                if (id.equals(str(l, "uuid")) || id.equals(str(c, "uuid"))) {
                    found = true;
                    for (JsonElement w : arr(l, "coursewares")) {
                        out.add(w.deepCopy());
                    }
                }
            }
        }
        if (!found) {
            throw new NewsServer.ApiError(404, "no such lesson: " + id);
        }
        return out;
    }

    /** CourseDetailEntity with the learner's watchTime (seconds, all lessons) and finished lessons. */
    Object courseProgress(NewsServer.Req r) {
        JsonObject c = store.course(r.path("courseId"));
        String who = trainee(r);
        if (who == null) {
            throw new NewsServer.ApiError(NOT_SIGNED_IN, "请先登录");
        }
        Map<String, JsonObject> mine = store.progress.getOrDefault(who, new LinkedHashMap<>());
        int watch = 0;
        int finished = 0;
        for (JsonObject l : store.lessons(c)) {
            JsonObject p = mine.get(str(l, "uuid"));
            watch += intOf(p, "watchTime");
            finished += Store.bool(p, "finish") ? 1 : 0;
        }
        JsonObject o = new JsonObject();
        o.addProperty("watchTime", String.valueOf(watch));
        o.addProperty("finish", String.valueOf(finished));
        o.addProperty("lessonCount", store.lessons(c).size());
        return o;
    }

    /**
     * Body: a list of PlayProgress {traineeId, courseId, courseChaptersId, classModuleId, watchTime
     * (seconds), finish}. A lesson's watch time never goes down and a finished lesson stays finished.
     */
    Object saveSchedules(NewsServer.Req r) {
        JsonElement body = r.json();
        JsonArray items = body.isJsonArray() ? body.getAsJsonArray() : new JsonArray();
        if (body.isJsonObject()) {
            items.add(body);
        }
        if (items.size() == 0) {
            throw new NewsServer.ApiError(EMPTY, "no progress sent");
        }
        JsonObject u = store.userOf(r);
        int saved = 0;
        for (JsonElement e : items) {
            JsonObject p = e.getAsJsonObject();
            String who = u != null ? str(u, "uuid") : str(p, "traineeId");
            if (who == null || who.isEmpty()) {
                throw new NewsServer.ApiError(NOT_SIGNED_IN, "请先登录");
            }
            JsonObject course = store.course(str(p, "courseId"));
            String lessonId = str(p, "classModuleId");
            JsonObject lesson = null;
            for (JsonObject l : store.lessons(course)) {
                if (l.get("uuid").getAsString().equals(lessonId)) {
                    lesson = l;
                }
            }
            if (lesson == null) {
                throw new NewsServer.ApiError(404, "no such lesson: " + lessonId);
            }
            Map<String, JsonObject> mine = store.progress.computeIfAbsent(who, k -> new LinkedHashMap<>());
            JsonObject old = mine.get(lessonId);
            int watch = Math.max(intOf(old, "watchTime"), intOf(p, "watchTime"));
            JsonObject rec = new JsonObject();
            rec.addProperty("traineeId", who);
            rec.addProperty("courseId", str(course, "uuid"));
            rec.addProperty("courseChaptersId", str(lesson, "courseChaptersId"));
            rec.addProperty("classModuleId", lessonId);
            rec.addProperty("watchTime", watch);
            rec.addProperty("finish", Store.bool(old, "finish") || Store.bool(p, "finish"));
            mine.put(lessonId, rec);
            saved++;
        }
        return saved;
    }

    /** PlayProgress of a lesson for the learner ("classModuleId"; zero progress when none stored). */
    Object schedule(NewsServer.Req r) {
        String who = trainee(r);
        if (who == null) {
            throw new NewsServer.ApiError(NOT_SIGNED_IN, "请先登录");
        }
        String lessonId = r.param("classModuleId");
        if (lessonId == null) {
            throw new NewsServer.ApiError(EMPTY, "classModuleId is required");
        }
        JsonObject p = store.progress.getOrDefault(who, new LinkedHashMap<>()).get(lessonId);
        if (p != null) {
            return p;
        }
        JsonObject o = new JsonObject();
        o.addProperty("traineeId", who);
        o.addProperty("courseId", r.param("courseId"));
        o.addProperty("courseChaptersId", r.param("courseChaptersId"));
        o.addProperty("classModuleId", lessonId);
        o.addProperty("watchTime", 0);
        o.addProperty("finish", false);
        return o;
    }

    /**
     * The face photo of the signed-in user: the multipart part "file" (a picture). Upload keeps it
     * as the user's face; verify needs a face on file and counts the check.
     */
    NewsServer.Reply face(NewsServer.Req r, boolean verify) {
        JsonObject u = store.requireUser(r);
        String type = r.header("Content-Type");
        String boundary = type == null || !type.contains("boundary=") ? null : type.substring(type.indexOf("boundary=") + 9).trim();
        String photo = null;
        String fileName = null;
        if (boundary != null) {
            for (String part : r.body.split("--" + Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split > 0 && part.substring(0, split).contains("name=\"file\"")) {
                    Matcher m = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, split));
                    fileName = m.find() ? m.group(1) : "";
                    photo = part.substring(split + 4).replaceAll("\r\n$", "");
                }
            }
        }
        if (photo == null || photo.isEmpty()) {
            throw new NewsServer.ApiError(EMPTY, "请上传人脸照片");
        }
        if (!fileName.toLowerCase(Locale.ROOT).matches(".*\\.(jpe?g|png|webp|heic)")) {
            throw new NewsServer.ApiError(400, "照片格式不支持");
        }
        String who = str(u, "uuid");
        if (!verify) {
            store.faces.put(who, Integer.toHexString(photo.hashCode()));
            return NewsServer.Reply.envelope(0, "人脸录入成功", new JsonPrimitive(store.faces.get(who)));
        }
        if (!store.faces.containsKey(who)) {
            throw new NewsServer.ApiError(NO_ACCOUNT, "请先录入人脸");
        }
        store.faceChecks.merge(who, 1, Integer::sum);
        return NewsServer.Reply.envelope(0, "人脸验证通过", new JsonPrimitive(store.faces.get(who)));
    }
}
