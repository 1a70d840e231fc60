package com.evtemex.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/**
 * State and endpoints of the backend stand-in (see {@link StubServer}). Everything lives in
 * memory; callers hold the lock of this object around every call.
 */
final class Backend {

    /** A raw answer (an uploaded file or a page) instead of JSON. */
    static final class Blob {
        final byte[] bytes;
        final String contentType;

        Blob(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    private interface Handler {
        Object handle(Request r, User me);
    }

    private static final class Route {
        final boolean login;
        final Handler handler;

        Route(boolean login, Handler handler) {
            this.login = login;
            this.handler = handler;
        }
    }

    static final class User {
        String uid, mobile, password, nickname, gender;
        String avatar = "", signText, signAudioUrl, tags, location, background, wx, qq;
        String verification = "0", roleCode = "user";
        int bodyHeight, signAudioDur;
        long birthday, logTime, onlineTime;
        String authState;
        final String[] authUrl = new String[2], authThumb = new String[2];
        final int[] authDur = new int[2];
        Double latitude, longitude;
        String country, province, city, cityCode;
        long locationTime;
        int wallet, sysVal, withdrawVal;
        long walletTime, vipStart, vipEnd, vipUpdate;
        LocalDate lastCheckIn;
        int continuousDays, lastReward, lastExt;
        long checkInTime;
        final Set<String> verificationFiles = new HashSet<>();
        boolean cancelled;
    }

    private static final class Msg {
        String msgId, from, to, type, content;
        long logTime;
        int readState, audioState, redPacketState, showTime;
        boolean goneForFrom, goneForTo;
    }

    private static final class Packet {
        String packetId, from, to;
        int val, state;
        long logTime, recvTime;
    }

    private static final class Active {
        String activeId, userId, type, text, location, videoUrl, videoThumb;
        final List<String> imgs = new ArrayList<>();
        int videoDur, scanCount;
        final Set<String> likes = new HashSet<>();
        long logTime, updateTime;
    }

    private static final class Comment {
        String commentId, parentId, userId, atUserId, text;
        long logTime;
    }

    private static final class Photo {
        String photoId, userId, type, url;
        final Set<String> likes = new HashSet<>();
        long logTime;
    }

    private static final class GiftRecord {
        String itemId, from, to, giftId;
        int count, value;
        long logTime;
    }

    private static final class WalletLog {
        String userId, remark;
        int val;
        long logTime;
    }

    private static final class Order {
        String orderId, uid, kind;
        int months, shells;
        double price;
        boolean paid;
        long logTime;
    }

    private static final class Video {
        String id, userId, fileName, url, thumb;
        int size, dur, playCount;
        final Set<String> likes = new HashSet<>();
        long logTime;
    }

    private static final String HI_TEXT = "你好，很高兴认识你";
    private static final long DAY = 24L * 3600 * 1000;

    private final String base;
    private final Map<String, Route> routes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final ZoneId zone = ZoneId.systemDefault();

    private JsonObject data;
    private long lastTime;
    private int nextId;
    private String kfUid;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String[]> smsCodes = new HashMap<>();
    private final Map<String, String> lastSms = new HashMap<>();
    private final Map<String, Map<String, Long>> follows = new HashMap<>();
    private final Map<String, Map<String, Long>> blocks = new HashMap<>();
    private final Map<String, Map<String, Long>> visits = new HashMap<>();
    private final List<Msg> msgs = new ArrayList<>();
    private final Map<String, Packet> packets = new LinkedHashMap<>();
    private final Map<String, Active> actives = new LinkedHashMap<>();
    private final Map<String, Comment> activeComments = new LinkedHashMap<>();
    private final Map<String, Photo> photos = new LinkedHashMap<>();
    private final Map<String, Comment> photoComments = new LinkedHashMap<>();
    private final List<GiftRecord> giftRecords = new ArrayList<>();
    private final List<WalletLog> walletLogs = new ArrayList<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, Video> videos = new LinkedHashMap<>();
    private final Map<String, Blob> files = new HashMap<>();
    private final Map<String, String> shareDays = new HashMap<>();
    private final List<Map<String, Object>> records = new ArrayList<>();

    Backend(String base) {
        this.base = base;
        registerRoutes();
        reset();
    }

    // ------------------------------------------------------------------ test API

    void reset() {
        data = loadData();
        nextId = 100000;
        for (Map<?, ?> m : List.of(users, tokens, smsCodes, lastSms, follows, blocks, visits, packets,
                actives, activeComments, photos, photoComments, orders, videos, files, shareDays)) {
            m.clear();
        }
        msgs.clear();
        giftRecords.clear();
        walletLogs.clear();
        records.clear();
        for (JsonElement e : data.getAsJsonArray("gifts")) {
            files.put("gift-" + str(e.getAsJsonObject(), "giftId"), placeholder(0xE91E63));
        }
        for (JsonElement e : data.getAsJsonArray("articles")) {
            files.put("article-" + str(e.getAsJsonObject(), "articleId"), placeholder(0x3F51B5));
        }
        JsonObject kf = data.getAsJsonObject("kfUser");
        User k = newUser(str(kf, "mobile"), null, str(kf, "nickname"), str(kf, "gender"));
        k.roleCode = "kf";
        kfUid = k.uid;
    }

    String lastSmsCode(String mobile) {
        return lastSms.get(mobile);
    }

    boolean markOrderPaid(String orderId) {
        Order o = orders.get(orderId);
        if (o == null || o.paid) {
            return false;
        }
        o.paid = true;
        User u = users.get(o.uid);
        if ("vip".equals(o.kind)) {
            long t = now();
            if (u.vipEnd < t) {
                u.vipStart = t;
                u.vipEnd = t;
            }
            u.vipEnd += o.months * 30L * DAY;
            u.vipUpdate = t;
        } else {
            credit(u, o.shells, "充值贝壳");
        }
        return true;
    }

    /** Passes the real-name review of user {@code uid}, as the backend's reviewers would. */
    boolean approveVerification(String uid) {
        User u = users.get(uid);
        if (u == null) {
            return false;
        }
        u.verification = "2";
        return true;
    }

    /** Sends {@code toUid} a web-page message from {@code fromUid}, as the backend's operators do. */
    boolean sendWebPage(String fromUid, String toUid, String title, String url) {
        User from = users.get(fromUid);
        User to = users.get(toUid);
        if (from == null || to == null) {
            return false;
        }
        JsonObject o = new JsonObject();
        o.addProperty("msgtype", "webpage");
        o.addProperty("title", title);
        o.addProperty("url", url);
        deliver(from, to, "webpage", o.toString(), null);
        return true;
    }

    /**
     * Offers app version {@code versionCode}, named {@code versionName}, as the latest until the next reset,
     * with its package served here.
     */
    void publishAppUpdate(String versionCode, String versionName) {
        JsonObject update = data.getAsJsonObject("appUpdate");
        update.addProperty("tVersionCode", Integer.parseInt(versionCode));
        update.addProperty("tVersionName", versionName);
        String apk = "app-" + versionCode + ".apk";
        // The package served under the Android package MIME type holds only the UTF-8 bytes of the
        // version name and is not an APK archive, so Android's package installer would fail to
        // parse it if the app tried to install it.
        files.put(apk, new Blob(versionName.getBytes(StandardCharsets.UTF_8), "application/vnd.android.package-archive"));
        update.addProperty("apkUrl", base + "files/" + apk);
    }

    // ------------------------------------------------------------------ dispatch

    Object dispatch(Request r) {
        if ("GET".equals(r.method) && r.path.startsWith("files/")) {
            Blob blob = files.get(r.path.substring("files/".length()));
            if (blob == null) {
                throw new Refusal(404, "文件不存在");
            }
            return blob;
        }
        Route route = routes.get(r.method + " " + r.path);
        if (route == null) {
            throw new Refusal(404, "接口不存在");
        }
        User me = null;
        if (r.uid != null && r.token != null && r.uid.equals(tokens.get(r.token))) {
            me = users.get(r.uid);
            if (me != null && me.cancelled) {
                me = null;
            }
        }
        if (route.login && me == null) {
            throw new Refusal(401, r.token == null ? "请先登录" : "登录已失效，请重新登录");
        }
        if (me != null) {
            me.onlineTime = System.currentTimeMillis();
        }
        return route.handler.handle(r, me);
    }

    private void get(String path, boolean login, Handler h) {
        routes.put("GET " + path, new Route(login, h));
    }

    private void post(String path, boolean login, Handler h) {
        routes.put("POST " + path, new Route(login, h));
    }

    private void registerRoutes() {
        accountRoutes();
        profileRoutes();
        userRoutes();
        chatRoutes();
        activeRoutes();
        photoRoutes();
        giftAndWalletRoutes();
        appRoutes();
    }

    // ------------------------------------------------------------------ accounts

    private void accountRoutes() {
        post("sms/register/verification/code", false, (r, me) -> {
            String mobile = mobile(r);
            if (byMobile(mobile) != null) {
                throw new Refusal(409, "该手机号已注册");
            }
            return sendSms("register", mobile);
        });
        post("sms/reset/pwd/verification/code", false, (r, me) -> {
            String mobile = mobile(r);
            if (byMobile(mobile) == null) {
                throw new Refusal(404, "该手机号未注册");
            }
            return sendSms("reset", mobile);
        });
        post("sms/bind/mobile/verification/code", true, (r, me) -> {
            String mobile = mobile(r);
            User owner = byMobile(mobile);
            if (owner != null && owner != me) {
                throw new Refusal(409, "该手机号已被其他账号绑定");
            }
            return sendSms("bind", mobile);
        });
        post("register/phone/number", false, (r, me) -> {
            String mobile = mobile(r);
            String password = password(r, "password");
            String nickname = r.str("nickname");
            String gender = gender(r.str("gender"));
            long birthday = date(r.str("birthday"));
            int height = r.integer("height");
            Request.Upload avatar = r.file("avatarFile");
            if (avatar == null) {
                throw new Refusal(400, "请上传头像");
            }
            if (byMobile(mobile) != null) {
                throw new Refusal(409, "该手机号已注册");
            }
            checkSms("register", mobile, r.str("smsCode"));
            User u = newUser(mobile, password, nickname, gender);
            u.birthday = birthday;
            u.bodyHeight = height;
            u.avatar = save(avatar);
            return m("userId", u.uid, "mobile", u.mobile);
        });
        post("register/reset/password", false, (r, me) -> {
            String mobile = mobile(r);
            String password = password(r, "password");
            User u = byMobile(mobile);
            if (u == null) {
                throw new Refusal(404, "该手机号未注册");
            }
            checkSms("reset", mobile, r.str("smsCode"));
            u.password = password;
            tokens.values().removeIf(u.uid::equals);
            return true;
        });
        post("login/using/phone/number", false, (r, me) -> {
            User u = byMobile(r.str("phone"));
            if (u == null || u.password == null || !u.password.equals(r.str("password"))) {
                throw new Refusal(403, "手机号或密码错误");
            }
            String token = hex(16);
            tokens.put(token, u.uid);
            return m("uid", u.uid, "token", token, "accountType", "mobile");
        });
        post("login/using/wx", false, (r, me) -> {
            throw new Refusal(403, "暂不支持微信登录，请使用手机号登录");
        });
        post("login/using/qq/number", false, (r, me) -> {
            throw new Refusal(403, "暂不支持QQ登录，请使用手机号登录");
        });
        post("logout/off", true, (r, me) -> {
            tokens.remove(r.token);
            return true;
        });
        post("password/update", true, (r, me) -> {
            if (me.password == null || !me.password.equals(r.str("password"))) {
                return m("result", false, "msg", "原密码错误");
            }
            me.password = password(r, "newPassword");
            return m("result", true, "msg", "密码已修改");
        });
        post("mobile/bind/mobile", true, (r, me) -> {
            String mobile = mobile(r);
            String password = password(r, "password");
            User owner = byMobile(mobile);
            if (owner != null && owner != me) {
                throw new Refusal(409, "该手机号已被其他账号绑定");
            }
            checkSms("bind", mobile, r.str("smsCode"));
            me.mobile = mobile;
            me.password = password;
            return m("userId", me.uid, "mobile", me.mobile);
        });
        // The app sends a fresh random id in "password" with each confirmation; the login is
        // what identifies the account.
        post("account/cancel", true, (r, me) -> {
            me.cancelled = true;
            me.mobile = null;
            tokens.values().removeIf(me.uid::equals);
            return true;
        });
    }

    private boolean sendSms(String purpose, String mobile) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(purpose + ":" + mobile, new String[]{code, Long.toString(System.currentTimeMillis())});
        lastSms.put(mobile, code);
        System.out.println("[stub-server] SMS code for " + mobile + " (" + purpose + "): " + code);
        return true;
    }

    private void checkSms(String purpose, String mobile, String code) {
        String[] sent = smsCodes.get(purpose + ":" + mobile);
        if (sent == null || !sent[0].equals(code)
                || System.currentTimeMillis() - Long.parseLong(sent[1]) > 10 * 60 * 1000) {
            throw new Refusal(400, "验证码错误或已过期");
        }
        smsCodes.remove(purpose + ":" + mobile);
    }

    // ------------------------------------------------------------------ my profile

    private void profileRoutes() {
        get("my/profile", true, (r, me) -> myInfo(me));
        post("my/profile/update", true, (r, me) -> {
            if (r.json == null) {
                throw new Refusal(400, "缺少资料");
            }
            String nickname = r.jsonStr("nickname");
            if (nickname != null) {
                if (nickname.isBlank()) {
                    throw new Refusal(400, "昵称不能为空");
                }
                me.nickname = nickname.trim();
            }
            if (r.json.has("birthday") && r.json.get("birthday").getAsLong() > 0) {
                me.birthday = r.json.get("birthday").getAsLong();
            }
            if (r.json.has("bodyHeight") && r.json.get("bodyHeight").getAsInt() > 0) {
                me.bodyHeight = r.json.get("bodyHeight").getAsInt();
            }
            for (String field : List.of("signText", "tags", "location", "background", "wx", "qq")) {
                String value = r.jsonStr(field);
                if (value == null) {
                    continue;
                }
                switch (field) {
                    case "signText": me.signText = value; break;
                    case "tags": me.tags = value; break;
                    case "location": me.location = value; break;
                    case "background": me.background = value; break;
                    case "wx": me.wx = value; break;
                    default: me.qq = value; break;
                }
            }
            return myInfo(me);
        });
        post("my/upload/portrait/file", true, (r, me) -> {
            me.avatar = save(required(r, "file"));
            return m("imgUrl", me.avatar, "thumbUrl", me.avatar);
        });
        post("my/update/sign", true, (r, me) -> {
            me.signText = r.opt("signText");
            if (r.integer("del", 0) == 1) {
                me.signAudioUrl = null;
                me.signAudioDur = 0;
            } else if (r.file("file") != null) {
                me.signAudioUrl = save(r.file("file"));
                me.signAudioDur = r.integer("dur", 0);
            }
            return m("signText", me.signText, "signAudioUrl", me.signAudioUrl, "signAudioDur", me.signAudioDur);
        });
        post("my/upload/verification/file", true, (r, me) -> {
            String url = save(required(r, "file"));
            String name = url.substring(url.lastIndexOf('/') + 1);
            me.verificationFiles.add(name);
            return m("result", true, "filename", name);
        });
        post("my/add/verification", true, (r, me) -> {
            String username = r.str("username");
            String cardId = r.str("cardId");
            if (!cardId.matches("\\d{17}[\\dXx]")) {
                throw new Refusal(400, "身份证号格式错误");
            }
            for (String card : List.of(r.str("card1"), r.str("card2"), r.str("card3"))) {
                if (!me.verificationFiles.contains(card)) {
                    throw new Refusal(400, "请先上传证件照片");
                }
            }
            if ("2".equals(me.verification)) {
                throw new Refusal(409, "已通过实名认证");
            }
            me.verification = "1";
            records.add(m("type", "verification", "uid", me.uid, "username", username, "cardId", cardId));
            return true;
        });
        post("my/auth/video/upload", true, (r, me) -> {
            String url = save(required(r, "videoFile"));
            String thumb = save(required(r, "videoThumbFile"));
            me.authUrl[1] = me.authUrl[0];
            me.authThumb[1] = me.authThumb[0];
            me.authDur[1] = me.authDur[0];
            me.authUrl[0] = url;
            me.authThumb[0] = thumb;
            me.authDur[0] = r.integer("videoDur", 0);
            me.authState = "100";
            return m("approveState", me.authState, "videoUrl", url, "videoDur", me.authDur[0], "videoThumbUrl", thumb);
        });
        get("my/auth/video/detail", true, (r, me) -> m("approveState", me.authState,
                "videoUrl1", me.authUrl[0], "videoUrl2", me.authUrl[1],
                "videoThumbUrl1", me.authThumb[0], "videoThumbUrl2", me.authThumb[1],
                "videoDur1", me.authDur[0], "videoDur2", me.authDur[1]));
        get("my/stat", true, (r, me) -> m("uid", me.uid, "followingCount", following(me.uid).size(),
                "followerCount", followers(me.uid).size(), "visitorCount", visitors(me.uid).size(),
                "giftCount", giftCount(me.uid)));
        post("my/add/checkin", true, (r, me) -> {
            LocalDate today = LocalDate.now(zone);
            if (today.equals(me.lastCheckIn)) {
                throw new Refusal(409, "今天已经签到过了");
            }
            JsonObject rule = data.getAsJsonObject("checkIn");
            me.continuousDays = today.minusDays(1).equals(me.lastCheckIn) ? me.continuousDays + 1 : 1;
            me.lastReward = rule.get("rewardVal").getAsInt();
            me.lastExt = Math.min(me.continuousDays - 1, rule.get("maxExtVal").getAsInt())
                    * rule.get("rewardExtVal").getAsInt();
            me.lastCheckIn = today;
            me.checkInTime = now();
            credit(me, me.lastReward + me.lastExt, "签到奖励");
            return m("errorCode", 0, "checkInDate", today.toString(), "rewardVal", me.lastReward,
                    "rewardExtVal", me.lastExt, "wealthVal", me.wallet, "continuousDays", me.continuousDays,
                    "logTime", me.checkInTime);
        });
        get("my/checkin/info", true, (r, me) -> {
            LocalDate today = LocalDate.now(zone);
            boolean alive = me.lastCheckIn != null && !me.lastCheckIn.isBefore(today.minusDays(1));
            return m("userId", me.uid, "checkInDate", me.lastCheckIn == null ? null : me.lastCheckIn.toString(),
                    "continuousDays", alive ? me.continuousDays : 0, "rewardVal", me.lastReward,
                    "rewardExtVal", me.lastExt, "wealthVal", me.wallet, "logTime", me.checkInTime);
        });
        get("user/tags/list", false, (r, me) -> {
            List<Object> tags = new ArrayList<>();
            for (JsonElement t : data.getAsJsonArray("tags")) {
                tags.add(m("tag", t.getAsString()));
            }
            return tags;
        });
    }

    // ------------------------------------------------------------------ users

    private void userRoutes() {
        get("user/new/list", true, (r, me) -> others(me, u -> true).stream()
                .sorted(Comparator.comparingLong((User u) -> u.logTime).reversed())
                .map(u -> card(u, me, u.logTime)).collect(Collectors.toList()));
        get("user/samecity/list", true, (r, me) -> {
            if (me.city == null) {
                return new ArrayList<>();
            }
            return others(me, u -> me.city.equals(u.city)).stream()
                    .sorted(Comparator.comparingLong((User u) -> u.onlineTime).reversed())
                    .map(u -> card(u, me, u.logTime)).collect(Collectors.toList());
        });
        get("user/recommend/list", true, (r, me) -> others(me, u -> !u.gender.equals(me.gender)).stream()
                .sorted(Comparator.comparingInt((User u) -> charm(u.uid)).reversed())
                .map(u -> card(u, me, u.logTime)).collect(Collectors.toList()));
        get("user/featured/user/list", true, (r, me) -> others(me, u -> true).stream()
                .sorted(Comparator.comparingInt((User u) -> followers(u.uid).size()).reversed()
                        .thenComparing(Comparator.comparingInt((User u) -> charm(u.uid)).reversed()))
                .map(u -> card(u, me, u.logTime)).collect(Collectors.toList()));
        get("user/photo/user/list", true, (r, me) -> {
            List<Object> list = new ArrayList<>();
            for (User u : others(me, u -> !userPhotos(u.uid, "public").isEmpty())) {
                List<Photo> ps = userPhotos(u.uid, "public");
                Photo last = ps.get(0);
                list.add(m("userId", u.uid, "headImgThumb", u.avatar, "gender", u.gender, "nickname", u.nickname,
                        "vip", vip(u), "logTime", last.logTime, "photoCount", ps.size(),
                        "photoThumbUrl", last.url, "photoUrl", last.url,
                        "accessCount", ps.stream().mapToInt(p -> p.likes.size()).sum()));
            }
            return list;
        });
        get("online/nearby/items", true, (r, me) -> {
            double lon = r.decimal("longitude");
            double lat = r.decimal("latitude");
            return others(me, u -> u.latitude != null).stream()
                    .sorted(Comparator.comparingDouble(u -> distance(lat, lon, u.latitude, u.longitude)))
                    .map(u -> {
                        Map<String, Object> c = card(u, me, u.locationTime);
                        c.put("dist", distance(lat, lon, u.latitude, u.longitude));
                        return c;
                    }).collect(Collectors.toList());
        });
        get("visitor/recent/items", true, (r, me) -> visitors(me.uid).entrySet().stream()
                .sorted(Map.Entry.<String, Long>comparingByValue().reversed())
                .filter(e -> live(e.getKey()) != null)
                .map(e -> {
                    User v = users.get(e.getKey());
                    return m("userId", v.uid, "uid", me.uid, "nickname", v.nickname, "avatar", v.avatar,
                            "type", 0, "logTime", e.getValue());
                }).collect(Collectors.toList()));
        get("user/profile", true, (r, me) -> {
            User u = target(r);
            if (u != me) {
                visits.computeIfAbsent(u.uid, k -> new HashMap<>()).put(me.uid, now());
            }
            return userInfo(u, me);
        });
        get("user/simple", true, (r, me) -> simple(target(r)));
        get("user/item", true, (r, me) -> {
            User u = target(r);
            return m("nickname", u.nickname, "gender", u.gender, "userId", u.uid, "imgUrl", u.avatar,
                    "logTime", u.logTime);
        });
        get("user/first/kf", false, (r, me) -> {
            User k = users.get(kfUid);
            return m("userId", k.uid, "nickname", k.nickname, "imgUrl", k.avatar, "gender", k.gender,
                    "logTime", k.logTime);
        });
        get("shake/user", true, (r, me) -> {
            List<User> pool = others(me, u -> !u.gender.equals(me.gender));
            if (pool.isEmpty()) {
                pool = others(me, u -> true);
            }
            if (pool.isEmpty()) {
                throw new Refusal(404, "暂时没有摇到人，再试一次吧");
            }
            User u = pool.get(random.nextInt(pool.size()));
            return m("uid", me.uid, "userId", u.uid, "nickname", u.nickname, "portraitThumb", u.avatar,
                    "gender", u.gender, "tags", u.tags);
        });
        get("search/items", true, (r, me) -> {
            String kw = r.str("kw");
            List<Object> list = new ArrayList<>();
            for (User u : others(me, u -> u.nickname.contains(kw) || u.uid.equals(kw))) {
                list.add(m("type", "user", "userId", u.uid, "nickname", u.nickname, "signText", u.signText,
                        "gender", u.gender, "tags", u.tags, "headImg", u.avatar));
            }
            for (JsonElement e : data.getAsJsonArray("articles")) {
                JsonObject a = e.getAsJsonObject();
                if (str(a, "title").contains(kw) || str(a, "summary").contains(kw)) {
                    list.add(m("type", "article", "articleId", str(a, "articleId"), "contentId", str(a, "articleId"),
                            "title", str(a, "title"), "summary", str(a, "summary"),
                            "imgUrl", articleImg(a), "accessUrl", articleUrl(a)));
                }
            }
            return list;
        });
        post("follow/add", true, (r, me) -> {
            User u = target(r);
            if (u == me) {
                throw new Refusal(400, "不能关注自己");
            }
            if (blocked(u.uid, me.uid)) {
                throw new Refusal(403, "对方已将你拉黑");
            }
            if (following(me.uid).containsKey(u.uid)) {
                throw new Refusal(409, "已经关注过了");
            }
            following(me.uid).put(u.uid, now());
            return true;
        });
        post("follow/delete", true, (r, me) -> {
            User u = target(r);
            if (following(me.uid).remove(u.uid) == null) {
                throw new Refusal(409, "尚未关注");
            }
            return true;
        });
        get("follow/follower/list", true, (r, me) -> followers(me.uid).entrySet().stream()
                .sorted(Map.Entry.<String, Long>comparingByValue().reversed())
                .filter(e -> live(e.getKey()) != null)
                .map(e -> card(users.get(e.getKey()), me, e.getValue())).collect(Collectors.toList()));
        get("follow/following/list", true, (r, me) -> following(me.uid).entrySet().stream()
                .sorted(Map.Entry.<String, Long>comparingByValue().reversed())
                .filter(e -> live(e.getKey()) != null)
                .map(e -> card(users.get(e.getKey()), me, e.getValue())).collect(Collectors.toList()));
        post("hi/single/add", true, (r, me) -> {
            User u = target(r);
            String text = r.opt("text") == null || r.opt("text").isBlank() ? HI_TEXT : r.opt("text");
            if (u == me) {
                return m("result", false, "msg", "不能和自己打招呼");
            }
            if (blocked(u.uid, me.uid)) {
                return m("result", false, "msg", "对方已将你拉黑");
            }
            deliver(me, u, "text", textContent(text), null);
            return m("result", true, "msg", "招呼已发送");
        });
        get("hi/group/items", true, (r, me) -> {
            List<Object> list = new ArrayList<>();
            for (User u : others(me, u -> !u.gender.equals(me.gender) && !following(me.uid).containsKey(u.uid)
                    && !talked(me.uid, u.uid) && !"kf".equals(u.roleCode))) {
                if (list.size() == 9) {
                    break;
                }
                list.add(m("type", "hi", "userId", u.uid, "nickname", u.nickname, "avatar", u.avatar,
                        "gender", u.gender, "bodyHeight", u.bodyHeight, "birthday", u.birthday,
                        "sort", list.size() + 1));
            }
            return list;
        });
        post("hi/group/submit", true, (r, me) -> {
            String ids = r.str("userIds");
            for (String id : ids.split(",")) {
                User u = live(id.trim());
                if (u != null && u != me && !blocked(u.uid, me.uid)) {
                    deliver(me, u, "text", textContent(HI_TEXT), null);
                }
            }
            return true;
        });
        post("blackList/add/item", true, (r, me) -> {
            User u = target(r);
            if (u == me) {
                throw new Refusal(400, "不能拉黑自己");
            }
            blocks.computeIfAbsent(me.uid, k -> new HashMap<>()).put(u.uid, now());
            following(me.uid).remove(u.uid);
            return true;
        });
        post("blackList/delete/item", true, (r, me) -> {
            User u = target(r);
            if (blocks.getOrDefault(me.uid, new HashMap<>()).remove(u.uid) == null) {
                throw new Refusal(409, "对方不在黑名单中");
            }
            return true;
        });
        get("blackList/items", true, (r, me) -> blocks.getOrDefault(me.uid, new HashMap<>()).entrySet().stream()
                .sorted(Map.Entry.<String, Long>comparingByValue().reversed())
                .map(e -> {
                    User u = users.get(e.getKey());
                    return m("uid", me.uid, "userId", u.uid, "nickname", u.nickname, "avatar", u.avatar,
                            "logTime", e.getValue());
                }).collect(Collectors.toList()));
        post("report/add", true, (r, me) -> {
            User u = target(r);
            records.add(m("type", "report", "uid", me.uid, "userId", u.uid, "reason", r.str("reason"), "logTime", now()));
            return true;
        });
    }

    // ------------------------------------------------------------------ chat and red packets

    private void chatRoutes() {
        post("msg/upload/files", true, (r, me) -> {
            List<String> urls = new ArrayList<>();
            for (Request.Upload upload : r.uploads) {
                urls.add(save(upload));
            }
            if (urls.isEmpty()) {
                throw new Refusal(400, "没有上传文件");
            }
            return m("urls", urls);
        });
        post("msg/send", true, (r, me) -> {
            String type = r.str("msgType");
            User to = target(r);
            String msgId = r.str("msgId");
            String content = r.str("msgContent");
            if (!List.of("text", "image", "audio", "short_video", "red_packet").contains(type)) {
                throw new Refusal(400, "不支持的消息类型");
            }
            JsonObject body;
            try {
                body = JsonParser.parseString(content).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new Refusal(400, "消息内容格式错误");
            }
            if (to == me) {
                throw new Refusal(400, "不能给自己发消息");
            }
            if (buyReminder(me, to)) {
                throw new Refusal(403, "开通VIP后才能发送消息");
            }
            for (Msg m : msgs) {
                if (m.msgId.equals(msgId)) {
                    return m("result", true, "logTime", m.logTime, "msgId", msgId);
                }
            }
            if (blocked(to.uid, me.uid)) {
                return m("result", false, "logTime", 0L, "msgId", msgId);
            }
            if ("red_packet".equals(type)) {
                Packet p = packets.get(str(body, "redPacketId"));
                if (p == null || !p.from.equals(me.uid) || !p.to.equals(to.uid)) {
                    throw new Refusal(400, "红包不存在");
                }
            }
            Msg msg = deliver(me, to, type, content, msgId);
            return m("result", true, "logTime", msg.logTime, "msgId", msg.msgId);
        });
        get("chat/item/list", true, (r, me) -> {
            long lt = r.longNum("lt", 0);
            return msgs.stream().filter(m -> m.to.equals(me.uid) && !m.goneForTo && m.logTime > lt)
                    .sorted(Comparator.comparingLong((Msg m) -> m.logTime).reversed())
                    .map(m -> m("userId", m.from, "uid", m.to, "msgId", m.msgId, "msgContent", m.content,
                            "direction", "In", "showTime", m.showTime, "readState", m.readState,
                            "logTime", m.logTime, "audioState", m.audioState))
                    .collect(Collectors.toList());
        });
        post("chat/update/msg/read/state", true, (r, me) -> {
            Set<String> ids = new HashSet<>(r.all("msgIds"));
            boolean any = false;
            for (Msg m : msgs) {
                if (ids.contains(m.msgId) && m.to.equals(me.uid)) {
                    m.readState = 1;
                    any = true;
                }
            }
            return any;
        });
        post("chat/update/msg/audio/state", true, (r, me) -> {
            Msg m = receivedMsg(me, r.str("msgId"));
            m.audioState = 1;
            return true;
        });
        post("chat/update/msg/redpacket/state", true, (r, me) -> {
            Msg m = receivedMsg(me, r.str("msgId"));
            if (!"red_packet".equals(m.type)) {
                throw new Refusal(400, "不是红包消息");
            }
            m.redPacketState = 1;
            return true;
        });
        post("chat/delete/msg", true, (r, me) -> {
            String msgId = r.str("msgId");
            for (Msg m : msgs) {
                if (m.msgId.equals(msgId) && (m.from.equals(me.uid) || m.to.equals(me.uid))) {
                    if (m.from.equals(me.uid)) {
                        m.goneForFrom = true;
                    }
                    if (m.to.equals(me.uid)) {
                        m.goneForTo = true;
                    }
                    return true;
                }
            }
            throw new Refusal(404, "消息不存在");
        });
        post("chat/delete/chat", true, (r, me) -> {
            String other = r.str("userId");
            for (Msg m : msgs) {
                if (m.from.equals(me.uid) && m.to.equals(other)) {
                    m.goneForFrom = true;
                } else if (m.to.equals(me.uid) && m.from.equals(other)) {
                    m.goneForTo = true;
                }
            }
            return true;
        });
        get("chat/attribute", true, (r, me) -> {
            User u = target(r);
            return m("userId", u.uid, "uid", me.uid, "background", null, "buyReminder", buyReminder(me, u),
                    "logTime", now());
        });
        post("redpacket/sent", true, (r, me) -> {
            User to = target(r);
            int val = r.integer("val");
            if (to == me) {
                throw new Refusal(400, "不能给自己发红包");
            }
            if (val <= 0) {
                throw new Refusal(400, "红包金额必须大于0");
            }
            debit(me, val, "发红包");
            Packet p = new Packet();
            p.packetId = "P" + (++nextId);
            p.from = me.uid;
            p.to = to.uid;
            p.val = val;
            p.logTime = now();
            packets.put(p.packetId, p);
            return packet(p);
        });
        post("redpacket/recv", true, (r, me) -> {
            Packet p = packetFor(me, r.str("packetId"));
            if (!p.to.equals(me.uid)) {
                throw new Refusal(403, "只有接收人可以领取红包");
            }
            if (p.state == 0) {
                p.state = 1;
                p.recvTime = now();
                credit(me, p.val, "收红包");
            }
            return packet(p);
        });
        get("redpacket/info", true, (r, me) -> packet(packetFor(me, r.str("packetId"))));
        get("redpacket/list", true, (r, me) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Packet p : packets.values()) {
                expire(p);
                if (p.from.equals(me.uid) || (p.to.equals(me.uid) && p.state == 1)) {
                    Map<String, Object> item = packet(p);
                    item.put("type", p.from.equals(me.uid) ? "sent" : "recv");
                    if (!p.from.equals(me.uid)) {
                        item.put("logTime", p.recvTime);
                    }
                    list.add(item);
                }
            }
            list.sort(Comparator.comparingLong((Map<String, Object> m) -> (Long) m.get("logTime")).reversed());
            return list;
        });
    }

    private Msg deliver(User from, User to, String type, String content, String msgId) {
        Msg msg = new Msg();
        msg.msgId = msgId != null ? msgId : from.uid + "-" + hex(16);
        msg.from = from.uid;
        msg.to = to.uid;
        msg.type = type;
        msg.content = content;
        msg.logTime = now();
        long previous = 0;
        for (Msg m : msgs) {
            if ((m.from.equals(from.uid) && m.to.equals(to.uid)) || (m.from.equals(to.uid) && m.to.equals(from.uid))) {
                previous = Math.max(previous, m.logTime);
            }
        }
        msg.showTime = msg.logTime - previous > 10 * 60 * 1000 ? 1 : 0;
        msgs.add(msg);
        return msg;
    }

    private Msg receivedMsg(User me, String msgId) {
        for (Msg m : msgs) {
            if (m.msgId.equals(msgId) && m.to.equals(me.uid)) {
                return m;
            }
        }
        throw new Refusal(404, "消息不存在");
    }

    private boolean talked(String a, String b) {
        for (Msg m : msgs) {
            if ((m.from.equals(a) && m.to.equals(b)) || (m.from.equals(b) && m.to.equals(a))) {
                return true;
            }
        }
        return false;
    }

    /** Men without VIP are asked to buy it before chatting; customer service is always open. */
    private boolean buyReminder(User me, User other) {
        return "1".equals(me.gender) && !vip(me) && !"kf".equals(other.roleCode) && !"kf".equals(me.roleCode);
    }

    private Packet packetFor(User me, String packetId) {
        Packet p = packets.get(packetId);
        if (p == null || !(p.from.equals(me.uid) || p.to.equals(me.uid))) {
            throw new Refusal(404, "红包不存在");
        }
        expire(p);
        return p;
    }

    /** An unopened packet older than the data file's limit expires and goes back to its sender once. */
    private void expire(Packet p) {
        long hours = data.get("redPacketExpireHours").getAsLong();
        if (p.state == 0 && System.currentTimeMillis() - p.logTime > hours * 3600 * 1000) {
            p.state = 4;
            credit(users.get(p.from), p.val, "红包过期退回");
        }
    }

    private Map<String, Object> packet(Packet p) {
        return m("packetId", p.packetId, "logTime", p.logTime, "recvTime", p.recvTime, "state", p.state,
                "uid", p.from, "userId", p.to, "val", p.val);
    }

    // ------------------------------------------------------------------ actives

    private void activeRoutes() {
        post("active/add/tiv", true, (r, me) -> {
            Active a = new Active();
            a.text = r.opt("text") == null || r.opt("text").isBlank() ? null : r.opt("text");
            a.location = r.opt("location") == null || r.opt("location").isBlank() ? null : r.opt("location");
            for (Request.Upload img : r.files("imgFile")) {
                a.imgs.add(save(img));
            }
            Request.Upload video = r.file("videoFile");
            if (video != null) {
                a.videoUrl = save(video);
                a.videoThumb = r.file("videoThumbFile") != null ? save(r.file("videoThumbFile")) : null;
                a.videoDur = r.integer("videoDur", 0);
                a.type = "shortVideo";
            } else {
                a.type = a.imgs.isEmpty() ? "text" : "images";
            }
            if ("text".equals(a.type) && a.text == null) {
                throw new Refusal(400, "动态内容不能为空");
            }
            a.activeId = "A" + (++nextId);
            a.userId = me.uid;
            a.logTime = now();
            a.updateTime = a.logTime;
            actives.put(a.activeId, a);
            return active(a, me);
        });
        get("active/items", true, (r, me) -> activeList(me, a -> true));
        get("active/following/items", true, (r, me) -> activeList(me, a -> following(me.uid).containsKey(a.userId)));
        get("active/my/items", true, (r, me) -> activeList(me, a -> a.userId.equals(me.uid)));
        get("active/my/last/items", true, (r, me) -> {
            long lastTime = r.longNum("lastTime", 0);
            return activeList(me, a -> a.userId.equals(me.uid) && a.updateTime > lastTime);
        });
        get("active/ta/items", true, (r, me) -> {
            User u = target(r);
            return activeList(me, a -> a.userId.equals(u.uid));
        });
        get("active/item", true, (r, me) -> {
            Active a = activeOf(r.str("activeId"));
            if (!a.userId.equals(me.uid)) {
                a.scanCount++;
            }
            return active(a, me);
        });
        get("active/user/last/item", true, (r, me) -> {
            User u = target(r);
            List<Object> list = activeList(me, a -> a.userId.equals(u.uid));
            if (list.isEmpty()) {
                throw new Refusal(404, "暂无动态");
            }
            return list.get(0);
        });
        post("active/like/add", true, (r, me) -> {
            if (!activeOf(r.str("activeId")).likes.add(me.uid)) {
                throw new Refusal(409, "已经点过赞了");
            }
            return true;
        });
        post("active/like/cancel", true, (r, me) -> {
            if (!activeOf(r.str("activeId")).likes.remove(me.uid)) {
                throw new Refusal(409, "尚未点赞");
            }
            return true;
        });
        post("active/add/comment", true, (r, me) -> {
            Active a = activeOf(r.str("activeId"));
            Comment c = new Comment();
            c.commentId = "C" + (++nextId);
            c.parentId = a.activeId;
            c.userId = me.uid;
            c.atUserId = r.opt("atUserId");
            c.text = r.str("text");
            c.logTime = now();
            activeComments.put(c.commentId, c);
            return activeComment(c);
        });
        post("active/delete/comment", true, (r, me) -> {
            Comment c = activeComments.get(r.str("commentId"));
            if (c == null) {
                throw new Refusal(404, "评论不存在");
            }
            Active a = actives.get(c.parentId);
            if (!c.userId.equals(me.uid) && (a == null || !a.userId.equals(me.uid))) {
                throw new Refusal(403, "只能删除自己的评论");
            }
            activeComments.remove(c.commentId);
            return true;
        });
        get("active/comment/list", true, (r, me) -> {
            Active a = activeOf(r.str("activeId"));
            Comment after = r.opt("commentId") == null ? null : activeComments.get(r.opt("commentId"));
            return activeComments.values().stream()
                    .filter(c -> c.parentId.equals(a.activeId) && (after == null || c.logTime > after.logTime))
                    .map(this::activeComment).collect(Collectors.toList());
        });
        post("active/delete", true, (r, me) -> {
            Active a = activeOf(r.str("activeId"));
            if (!a.userId.equals(me.uid)) {
                throw new Refusal(403, "只能删除自己的动态");
            }
            actives.remove(a.activeId);
            activeComments.values().removeIf(c -> c.parentId.equals(a.activeId));
            return true;
        });
    }

    private Active activeOf(String activeId) {
        Active a = actives.get(activeId);
        if (a == null || live(a.userId) == null) {
            throw new Refusal(404, "动态不存在");
        }
        return a;
    }

    private List<Object> activeList(User me, Predicate<Active> filter) {
        return actives.values().stream()
                .filter(a -> live(a.userId) != null && !blocked(me.uid, a.userId) && !blocked(a.userId, me.uid))
                .filter(filter)
                .sorted(Comparator.comparingLong((Active a) -> a.logTime).reversed())
                .map(a -> active(a, me)).collect(Collectors.toList());
    }

    private Map<String, Object> active(Active a, User viewer) {
        User u = users.get(a.userId);
        // An active plays its author's voice signature, the only voice the app records.
        Map<String, Object> m = m("activeId", a.activeId, "userId", a.userId, "nickname", u.nickname,
                "avatar", u.avatar, "gender", u.gender, "birthday", u.birthday, "bodyHeight", u.bodyHeight,
                "type", a.type, "text", a.text, "location", a.location,
                "likeCount", a.likes.size(), "liked", a.likes.contains(viewer.uid) ? 1 : 0,
                "commentCount", activeComments.values().stream().filter(c -> c.parentId.equals(a.activeId)).count(),
                "scanCount", a.scanCount, "logTime", a.logTime, "updateTime", a.updateTime,
                "audioUrl", u.signAudioUrl, "audioDuration", u.signAudioDur, "videoDuration", a.videoDur);
        if ("images".equals(a.type)) {
            String csv = String.join(",", a.imgs);
            m.put("imgUrls", csv);
            m.put("imgThumbUrls", csv);
            JsonArray urls = new JsonArray();
            a.imgs.forEach(urls::add);
            m.put("urls", urls.toString());
            m.put("thumbUrls", urls.toString());
        } else if ("shortVideo".equals(a.type)) {
            m.put("videoUrl", a.videoUrl);
            m.put("videoThumbUrl", a.videoThumb);
            m.put("urls", a.videoUrl);
            m.put("thumbUrls", a.videoThumb);
        }
        return m;
    }

    private Map<String, Object> activeComment(Comment c) {
        User u = users.get(c.userId);
        return m("commentId", c.commentId, "userId", c.userId, "activeId", c.parentId, "nickname", u.nickname,
                "imgUrl", u.avatar, "content", c.text, "logTime", c.logTime);
    }

    // ------------------------------------------------------------------ photos and videos

    private void photoRoutes() {
        post("photo/my/multi/upload", true, (r, me) -> {
            String type = galleryType(r);
            if (r.uploads.isEmpty()) {
                throw new Refusal(400, "请选择照片");
            }
            List<Object> added = new ArrayList<>();
            for (Request.Upload upload : r.uploads) {
                Photo p = new Photo();
                p.photoId = "F" + (++nextId);
                p.userId = me.uid;
                p.type = type;
                p.url = save(upload);
                p.logTime = now();
                photos.put(p.photoId, p);
                added.add(photo(p, me));
            }
            return added;
        });
        get("photo/my/photos", true, (r, me) -> userPhotos(me.uid, galleryType(r)).stream()
                .map(p -> photo(p, me)).collect(Collectors.toList()));
        get("user/gallery", true, (r, me) -> userPhotos(target(r).uid, galleryType(r)).stream()
                .map(p -> photo(p, me)).collect(Collectors.toList()));
        post("photo/delete/item", true, (r, me) -> {
            Photo p = photoOf(r.str("photoId"));
            if (!p.userId.equals(me.uid)) {
                throw new Refusal(403, "只能删除自己的照片");
            }
            photos.remove(p.photoId);
            photoComments.values().removeIf(c -> c.parentId.equals(p.photoId));
            return true;
        });
        post("photo/item/like/add", true, (r, me) -> {
            if (!photoOf(r.str("photoId")).likes.add(me.uid)) {
                throw new Refusal(409, "已经点过赞了");
            }
            return true;
        });
        post("photo/item/like/cancel", true, (r, me) -> {
            if (!photoOf(r.str("photoId")).likes.remove(me.uid)) {
                throw new Refusal(409, "尚未点赞");
            }
            return true;
        });
        post("photo/comment/item/add", true, (r, me) -> {
            Photo p = photoOf(r.str("photoId"));
            Comment c = new Comment();
            c.commentId = "C" + (++nextId);
            c.parentId = p.photoId;
            c.userId = me.uid;
            c.text = r.str("comment");
            c.logTime = now();
            photoComments.put(c.commentId, c);
            return true;
        });
        post("photo/comment/item/delete", true, (r, me) -> {
            Comment c = photoComments.get(r.str("commentId"));
            if (c == null) {
                throw new Refusal(404, "评论不存在");
            }
            Photo p = photos.get(c.parentId);
            if (!c.userId.equals(me.uid) && (p == null || !p.userId.equals(me.uid))) {
                throw new Refusal(403, "只能删除自己的评论");
            }
            photoComments.remove(c.commentId);
            return true;
        });
        get("photo/comment/items", true, (r, me) -> {
            String type = galleryType(r);
            return photoComments.values().stream()
                    .filter(c -> {
                        Photo p = photos.get(c.parentId);
                        return p != null && p.userId.equals(me.uid) && p.type.equals(type) && live(c.userId) != null;
                    })
                    .sorted(Comparator.comparingLong((Comment c) -> c.logTime).reversed())
                    .map(c -> {
                        User u = users.get(c.userId);
                        return m("commentId", c.commentId, "logTime", c.logTime, "photoId", c.parentId,
                                "userId", u.uid, "imgUrl", photos.get(c.parentId).url, "nickname", u.nickname,
                                "portrait", u.avatar, "comment", c.text);
                    }).collect(Collectors.toList());
        });
        post("video/my/upload", true, (r, me) -> {
            Request.Upload file = required(r, "videoFile");
            Video v = new Video();
            v.id = "V" + (++nextId);
            v.userId = me.uid;
            v.fileName = file.filename;
            v.size = file.bytes.length;
            v.url = save(file);
            v.thumb = save(required(r, "videoThumbFile"));
            v.dur = r.integer("videoDur", 0);
            v.logTime = now();
            videos.put(v.id, v);
            return myVideo(v);
        });
        get("video/my/list", true, (r, me) -> videos.values().stream().filter(v -> v.userId.equals(me.uid))
                .sorted(Comparator.comparingLong((Video v) -> v.logTime).reversed())
                .map(this::myVideo).collect(Collectors.toList()));
        post("video/delete/my/video", true, (r, me) -> {
            Video v = videoOf(r.str("videoId"));
            if (!v.userId.equals(me.uid)) {
                throw new Refusal(403, "只能删除自己的视频");
            }
            videos.remove(v.id);
            return true;
        });
        get("video/user/video/detail", true, (r, me) -> {
            Video v = videoOf(r.str("videoId"));
            User u = users.get(v.userId);
            return m("videoId", v.id, "userId", v.userId, "videoUrl", v.url, "videoThumbUrl", v.thumb,
                    "videoDesc", null, "logTime", v.logTime, "likeCount", v.likes.size(), "playCount", v.playCount,
                    "videoDur", v.dur, "liked", v.likes.contains(me.uid),
                    "followed", following(me.uid).containsKey(v.userId),
                    "headImg", u.avatar, "nickname", u.nickname, "gender", u.gender);
        });
        post("video/like/update", true, (r, me) -> {
            Video v = videoOf(r.str("videoId"));
            String like = r.str("like");
            if ("true".equals(like) || "1".equals(like)) {
                v.likes.add(me.uid);
            } else {
                v.likes.remove(me.uid);
            }
            return true;
        });
        post("video/update/play/count", true, (r, me) -> {
            videoOf(r.str("videoId")).playCount++;
            return true;
        });
    }

    private Video videoOf(String videoId) {
        Video v = videos.get(videoId);
        if (v == null || live(v.userId) == null) {
            throw new Refusal(404, "视频不存在");
        }
        return v;
    }

    private Map<String, Object> myVideo(Video v) {
        return m("id", v.id, "fileName", v.fileName, "videoFileSize", v.size, "videoUrl", v.url,
                "videoThumbUrl", v.thumb, "videoDuration", v.dur, "userId", v.userId, "approvalState", "100",
                "playCount", v.playCount, "likeCount", v.likes.size(), "logTime", v.logTime, "updateTime", v.logTime);
    }

    private String galleryType(Request r) {
        String type = r.str("galleryType");
        if (!type.equals("public") && !type.equals("private")) {
            throw new Refusal(400, "相册类型错误");
        }
        return type;
    }

    private List<Photo> userPhotos(String uid, String type) {
        return photos.values().stream().filter(p -> p.userId.equals(uid) && p.type.equals(type))
                .sorted(Comparator.comparingLong((Photo p) -> p.logTime).reversed()).collect(Collectors.toList());
    }

    private Photo photoOf(String photoId) {
        Photo p = photos.get(photoId);
        if (p == null || live(p.userId) == null) {
            throw new Refusal(404, "照片不存在");
        }
        return p;
    }

    private Map<String, Object> photo(Photo p, User viewer) {
        return m("photoId", p.photoId, "photoType", p.type, "userId", p.userId, "imgUrl", p.url,
                "thumbUrl", p.url, "descr", null, "logTime", p.logTime, "likeCount", p.likes.size(),
                "commentCount", photoComments.values().stream().filter(c -> c.parentId.equals(p.photoId)).count(),
                "liked", p.likes.contains(viewer.uid));
    }

    // ------------------------------------------------------------------ gifts, ranks, wallet, VIP, orders

    private void giftAndWalletRoutes() {
        get("gift/list", false, (r, me) -> {
            List<Object> list = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("gifts")) {
                list.add(gift(e.getAsJsonObject()));
            }
            return list;
        });
        post("gift/sent/gift", true, (r, me) -> {
            User to = target(r);
            JsonObject g = giftOf(r.str("giftId"));
            int count = r.integer("count");
            if (to == me) {
                throw new Refusal(400, "不能给自己送礼物");
            }
            if (count <= 0) {
                throw new Refusal(400, "礼物数量必须大于0");
            }
            int unit = g.get("discount").getAsInt() > 0 ? g.get("discount").getAsInt() : g.get("price").getAsInt();
            debit(me, unit * count, "赠送礼物 " + str(g, "name"));
            GiftRecord rec = new GiftRecord();
            rec.itemId = "G" + (++nextId);
            rec.from = me.uid;
            rec.to = to.uid;
            rec.giftId = str(g, "giftId");
            rec.count = count;
            rec.value = unit * count;
            rec.logTime = now();
            giftRecords.add(rec);
            return true;
        });
        get("gift/my/list", true, (r, me) -> {
            List<Object> list = new ArrayList<>();
            for (int i = giftRecords.size() - 1; i >= 0; i--) {
                GiftRecord rec = giftRecords.get(i);
                if (rec.to.equals(me.uid)) {
                    User from = users.get(rec.from);
                    JsonObject g = giftOf(rec.giftId);
                    list.add(m("itemId", rec.itemId, "uid", me.uid, "userId", from.uid, "nickname", from.nickname,
                            "avatar", from.avatar, "giftId", rec.giftId, "name", str(g, "name"),
                            "imgUrl", giftImg(g), "count", rec.count, "discount", g.get("discount").getAsInt(),
                            "price", g.get("price").getAsInt(), "logTime", rec.logTime));
                }
            }
            return list;
        });
        get("gift/user/detail/list", true, (r, me) -> {
            User u = target(r);
            Map<String, Map<String, Object>> byGift = new LinkedHashMap<>();
            for (GiftRecord rec : giftRecords) {
                if (rec.to.equals(u.uid)) {
                    JsonObject g = giftOf(rec.giftId);
                    Map<String, Object> item = byGift.computeIfAbsent(rec.giftId, k -> m("uid", u.uid,
                            "giftId", rec.giftId, "name", str(g, "name"), "imgUrl", giftImg(g), "count", 0));
                    item.put("count", (Integer) item.get("count") + rec.count);
                    item.put("logTime", rec.logTime);
                }
            }
            return new ArrayList<>(byGift.values());
        });
        get("rank/charm/items", true, (r, me) -> rank(me, true));
        get("rank/rich/items", true, (r, me) -> rank(me, false));
        get("wallet/info", true, (r, me) -> m("userId", me.uid, "val", me.wallet, "sysVal", me.sysVal,
                "withdrawVal", me.withdrawVal, "logTime", me.logTime, "updateTime", me.walletTime));
        get("wallet/log/list", true, (r, me) -> {
            List<Object> list = new ArrayList<>();
            for (int i = walletLogs.size() - 1; i >= 0; i--) {
                WalletLog log = walletLogs.get(i);
                if (log.userId.equals(me.uid)) {
                    list.add(m("val", log.val, "userId", log.userId, "logTime", log.logTime, "remark", log.remark));
                }
            }
            return list;
        });
        get("wallet/shell/shelf", false, (r, me) -> {
            List<Object> list = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("shellShelf")) {
                JsonObject item = plain(e.getAsJsonObject());
                item.addProperty("logTime", 0L);
                list.add(item);
            }
            return list;
        });
        get("vip/price/list", false, (r, me) -> plain(data.getAsJsonObject("vipPrices")));
        get("vip/my/vip", true, (r, me) -> m("userId", me.uid, "vip", vip(me), "startTime", me.vipStart,
                "endTime", me.vipEnd, "updateTime", me.vipUpdate, "logTime", me.logTime));
        post("order/add/vip", true, (r, me) -> {
            int index = r.integer("index");
            JsonObject prices = data.getAsJsonObject("vipPrices");
            if (!prices.has("val" + index)) {
                throw new Refusal(400, "VIP套餐不存在");
            }
            Order o = order(me, "vip", prices.get("price" + index).getAsDouble());
            o.months = prices.get("val" + index).getAsInt();
            return m("orderId", o.orderId, "val", (int) o.price, "vipMonths", o.months);
        });
        post("order/add/shell", true, (r, me) -> {
            String id = r.str("id");
            for (JsonElement e : data.getAsJsonArray("shellShelf")) {
                JsonObject item = e.getAsJsonObject();
                if (str(item, "id").equals(id)) {
                    Order o = order(me, "shell", Double.parseDouble(str(item, "discountPrice")));
                    o.shells = item.get("shellCount").getAsInt();
                    return m("orderId", o.orderId, "shellCount", o.shells, "price", o.price);
                }
            }
            throw new Refusal(400, "商品不存在");
        });
        post("pay/wx/params", true, (r, me) -> {
            Order o = orders.get(r.str("orderId"));
            if (o == null || !o.uid.equals(me.uid)) {
                throw new Refusal(404, "订单不存在");
            }
            if (o.paid) {
                throw new Refusal(409, "订单已支付");
            }
            JsonObject wx = data.getAsJsonObject("wxPay");
            // Here the prepay id is random, and the sign is a cut-down SHA-256 of four fields with
            // no merchant key. WeChat Pay's app payment instead needs a prepay id created by its
            // own order API and a sign computed over the payment fields with the merchant's API
            // key. The WeChat SDK would therefore not complete a payment from these values, and in
            // this code an order becomes paid only through markOrderPaid.
            String prepayId = "wx" + hex(14);
            String nonce = hex(8);
            String timeStamp = Long.toString(System.currentTimeMillis() / 1000);
            String sign = sha256(str(wx, "appId") + prepayId + nonce + timeStamp).substring(0, 32).toUpperCase();
            return m("appId", str(wx, "appId"), "partnerId", str(wx, "partnerId"), "prepayId", prepayId,
                    "nonceStr", nonce, "timeStamp", timeStamp, "packageVal", "Sign=WXPay", "sign", sign);
        });
    }

    private List<Object> rank(User me, boolean charm) {
        Map<String, Integer> totals = new HashMap<>();
        for (GiftRecord rec : giftRecords) {
            totals.merge(charm ? rec.to : rec.from, rec.value, Integer::sum);
        }
        List<Object> list = new ArrayList<>();
        totals.entrySet().stream().filter(e -> live(e.getKey()) != null)
                .sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
                .forEach(e -> {
                    User u = users.get(e.getKey());
                    list.add(m("userId", u.uid, "avatar", u.avatar, "upOrDown", null, "gender", u.gender,
                            "birthday", u.birthday, "bodyHeight", u.bodyHeight, "logTime", u.logTime,
                            "nickname", u.nickname, "rankIndex", list.size() + 1, "vip", vip(u)));
                });
        return list;
    }

    private JsonObject giftOf(String giftId) {
        for (JsonElement e : data.getAsJsonArray("gifts")) {
            if (str(e.getAsJsonObject(), "giftId").equals(giftId)) {
                return e.getAsJsonObject();
            }
        }
        throw new Refusal(404, "礼物不存在");
    }

    private Map<String, Object> gift(JsonObject g) {
        return m("giftId", str(g, "giftId"), "name", str(g, "name"), "imgUrl", giftImg(g),
                "price", g.get("price").getAsInt(), "discount", g.get("discount").getAsInt(), "logTime", 0L);
    }

    private String giftImg(JsonObject g) {
        return base + "files/gift-" + str(g, "giftId");
    }

    private Order order(User me, String kind, double price) {
        Order o = new Order();
        o.orderId = "O" + (++nextId);
        o.uid = me.uid;
        o.kind = kind;
        o.price = price;
        o.logTime = now();
        orders.put(o.orderId, o);
        return o;
    }

    private void credit(User u, int val, String remark) {
        u.wallet += val;
        u.walletTime = now();
        WalletLog log = new WalletLog();
        log.userId = u.uid;
        log.val = val;
        log.remark = remark;
        log.logTime = u.walletTime;
        walletLogs.add(log);
    }

    private void debit(User u, int val, String remark) {
        if (u.wallet < val) {
            throw new Refusal(402, "余额不足，请先充值");
        }
        credit(u, -val, remark);
    }

    // ------------------------------------------------------------------ app, location, articles

    private void appRoutes() {
        get("update/app/info", false, (r, me) -> plain(data.getAsJsonObject("appUpdate")));
        get("ad/splash/control", false, (r, me) -> data.get("splashAd").getAsBoolean());
        get("params/client/params", false, (r, me) -> plainList(data.getAsJsonArray("clientParams")));
        get("broadcast/items", false, (r, me) -> plainList(data.getAsJsonArray("broadcasts")));
        post("device/update/info", false, (r, me) -> {
            if (r.json == null) {
                throw new Refusal(400, "缺少设备信息");
            }
            records.add(m("type", "device", "uid", me == null ? null : me.uid, "info", r.json.toString()));
            return true;
        });
        post("push/device/push/update", false, (r, me) -> {
            records.add(m("type", "push", "uid", me == null ? null : me.uid, "channel", r.opt("channel"),
                    "channelId", r.opt("channelId"), "clientVersion", r.opt("clientVersion"),
                    "pushActivity", r.opt("pushActivity")));
            return true;
        });
        post("feedback/add", true, (r, me) -> {
            records.add(m("type", "feedback", "uid", me.uid, "content", r.str("feedbackContent"), "logTime", now()));
            return true;
        });
        get("share/info", true, (r, me) -> m("shareUrl",
                str(data.getAsJsonObject("share"), "shareUrl") + "?inv=" + me.uid, "shareType", r.str("shareType")));
        get("share/reward", false, (r, me) -> {
            JsonObject share = data.getAsJsonObject("share");
            return m("wxTimelineReward", share.get("wxTimelineReward").getAsInt(),
                    "wxSessionReward", share.get("wxSessionReward").getAsInt());
        });
        post("share/add/log", true, (r, me) -> {
            String channel = r.str("shareChannel");
            JsonObject share = data.getAsJsonObject("share");
            String key = channel.toLowerCase().contains("timeline") ? "wxTimelineReward" : "wxSessionReward";
            String today = LocalDate.now(zone).toString();
            if (!today.equals(shareDays.put(me.uid + ":" + key, today))) {
                credit(me, share.get(key).getAsInt(), "分享奖励");
            }
            return true;
        });
        post("location/device/update", false, (r, me) -> {
            if (r.json == null || r.jsonStr("latitude") == null || r.jsonStr("longitude") == null) {
                throw new Refusal(400, "缺少定位信息");
            }
            if (me != null) {
                me.latitude = r.json.get("latitude").getAsDouble();
                me.longitude = r.json.get("longitude").getAsDouble();
                me.country = r.jsonStr("country");
                me.province = r.jsonStr("province");
                me.city = r.jsonStr("city");
                me.cityCode = r.jsonStr("cityCode");
                me.locationTime = now();
                if (me.city != null) {
                    me.location = me.city;
                }
            }
            return true;
        });
        get("location/city/location", true, (r, me) -> {
            if (me.city == null) {
                throw new Refusal(404, "尚未定位");
            }
            return m("city", me.city, "country", me.country, "logTime", me.locationTime, "province", me.province,
                    "userId", me.uid);
        });
        get("lwArticle/sub/category/all", false, (r, me) -> plainList(data.getAsJsonArray("articleCategories")));
        get("lwArticle/article/list", false, (r, me) -> {
            String code = r.str("subCategoryCode");
            return articles(a -> str(a, "subCategoryCode").equals(code), false);
        });
        get("lwArticle/hot/article/list", false, (r, me) -> articles(a -> a.get("hot").getAsBoolean(), false));
        get("lwArticle/choice/article/list", false, (r, me) -> articles(a -> a.get("choice").getAsBoolean(), false));
        get("lwArticle/article/detail", false, (r, me) -> {
            String id = r.str("articleId");
            List<Map<String, Object>> found = articles(a -> str(a, "articleId").equals(id), true);
            if (found.isEmpty()) {
                throw new Refusal(404, "文章不存在");
            }
            return found.get(0);
        });
        get("lwArticle/page", false, (r, me) -> {
            String id = r.str("articleId");
            for (JsonElement e : data.getAsJsonArray("articles")) {
                JsonObject a = e.getAsJsonObject();
                if (str(a, "articleId").equals(id)) {
                    String html = "<html><head><meta charset=\"utf-8\"><title>" + str(a, "title") + "</title></head><body><h1>"
                            + str(a, "title") + "</h1>" + str(a, "content") + "</body></html>";
                    return new Blob(html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
                }
            }
            throw new Refusal(404, "文章不存在");
        });
    }

    private List<Map<String, Object>> articles(Predicate<JsonObject> filter, boolean detail) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("articles")) {
            JsonObject a = e.getAsJsonObject();
            if (!filter.test(a)) {
                continue;
            }
            Map<String, Object> item = m("articleId", str(a, "articleId"), "title", str(a, "title"),
                    "articleTime", a.get("articleTime").getAsLong(), "tags", str(a, "tags"),
                    "categoryCode", str(a, "categoryCode"), "subCategoryCode", str(a, "subCategoryCode"),
                    "requiredVip", a.get("requiredVip").getAsBoolean(), "charge", a.get("charge").getAsInt());
            if (detail) {
                item.put("content", str(a, "content"));
                item.put("url", articleUrl(a));
                item.put("source", str(a, "source"));
                item.put("editUser", str(a, "editUser"));
            } else {
                item.put("summary", str(a, "summary"));
                item.put("imgUrl", articleImg(a));
                item.put("sort", list.size() + 1);
                item.put("index", list.size() + 1);
            }
            list.add(item);
        }
        return list;
    }

    private String articleUrl(JsonObject a) {
        return base + "lwArticle/page?articleId=" + str(a, "articleId");
    }

    private String articleImg(JsonObject a) {
        return base + "files/article-" + str(a, "articleId");
    }

    // ------------------------------------------------------------------ users: helpers and shapes

    private User newUser(String mobile, String password, String nickname, String gender) {
        User u = new User();
        u.uid = Integer.toString(100000 + users.size());
        u.mobile = mobile;
        u.password = password;
        u.nickname = nickname;
        u.gender = gender;
        u.logTime = now();
        u.onlineTime = u.logTime;
        users.put(u.uid, u);
        return u;
    }

    private User byMobile(String mobile) {
        for (User u : users.values()) {
            if (!u.cancelled && mobile.equals(u.mobile)) {
                return u;
            }
        }
        return null;
    }

    private User live(String uid) {
        User u = uid == null ? null : users.get(uid);
        return u == null || u.cancelled ? null : u;
    }

    /** The user named by the userId parameter, who must exist. */
    private User target(Request r) {
        User u = live(r.str("userId"));
        if (u == null) {
            throw new Refusal(404, "用户不存在");
        }
        return u;
    }

    /** Every other live user, leaving out customer service and anyone blocked either way. */
    private List<User> others(User me, Predicate<User> filter) {
        List<User> list = new ArrayList<>();
        for (User u : users.values()) {
            if (!u.cancelled && u != me && !"kf".equals(u.roleCode) && !blocked(me.uid, u.uid)
                    && !blocked(u.uid, me.uid) && filter.test(u)) {
                list.add(u);
            }
        }
        return list;
    }

    private boolean blocked(String by, String whom) {
        return blocks.getOrDefault(by, Map.of()).containsKey(whom);
    }

    private Map<String, Long> following(String uid) {
        return follows.computeIfAbsent(uid, k -> new HashMap<>());
    }

    private Map<String, Long> followers(String uid) {
        Map<String, Long> result = new HashMap<>();
        follows.forEach((who, map) -> {
            if (map.containsKey(uid)) {
                result.put(who, map.get(uid));
            }
        });
        return result;
    }

    private Map<String, Long> visitors(String uid) {
        return visits.getOrDefault(uid, Map.of());
    }

    private int giftCount(String uid) {
        return giftRecords.stream().filter(g -> g.to.equals(uid)).mapToInt(g -> g.count).sum();
    }

    private int charm(String uid) {
        return giftRecords.stream().filter(g -> g.to.equals(uid)).mapToInt(g -> g.value).sum();
    }

    private boolean vip(User u) {
        return u.vipEnd > System.currentTimeMillis();
    }

    private Map<String, Object> simple(User u) {
        return m("userId", u.uid, "portrait", u.avatar, "nickname", u.nickname, "gender", u.gender);
    }

    /** One user in a list; the fields cover every list DTO (unknown names are ignored by the app). */
    private Map<String, Object> card(User u, User viewer, long logTime) {
        Map<String, Object> c = m("userId", u.uid, "nickname", u.nickname, "gender", u.gender,
                "headImg", u.avatar, "headThumbImg", u.avatar, "avatar", u.avatar, "imgUrl", u.avatar,
                "birthday", u.birthday, "bodyHeight", u.bodyHeight, "height", u.bodyHeight, "tags", u.tags,
                "signText", u.signText, "location", u.location, "cityCode", u.cityCode, "cityName", u.city,
                "province", u.province, "vip", vip(u), "vipLevel", vip(u) ? 1 : 0,
                "audioSign", u.signAudioUrl != null, "verification", u.verification,
                "verified", "2".equals(u.verification), "videoAuth", u.authUrl[0] != null,
                "onlineTime", u.onlineTime, "logTime", logTime, "sortValue", u.onlineTime, "value", charm(u.uid));
        if (viewer.latitude != null && u.latitude != null) {
            c.put("dist", distance(viewer.latitude, viewer.longitude, u.latitude, u.longitude));
        }
        return c;
    }

    private Map<String, Object> myInfo(User u) {
        return m("uid", u.uid, "mobile", u.mobile, "nickname", u.nickname, "gender", u.gender,
                "avatar", u.avatar, "avatarThumb", u.avatar, "background", u.background, "birthday", u.birthday,
                "bodyHeight", u.bodyHeight, "signText", u.signText, "signAudioUrl", u.signAudioUrl,
                "signAudioDur", u.signAudioDur, "authVideoUrl", u.authUrl[0], "authVideoThumbUrl", u.authThumb[0],
                "authVideoDur", u.authDur[0], "verification", u.verification, "wx", u.wx, "qq", u.qq,
                "tags", u.tags, "roleCode", u.roleCode, "vipLevel", vip(u) ? 1 : 0, "giftCount", giftCount(u.uid),
                "visitorCount", visitors(u.uid).size(), "followerCount", followers(u.uid).size(),
                "followingCount", following(u.uid).size(), "location", u.location, "vip", vip(u),
                "approve", "2".equals(u.verification) ? 1 : 0);
    }

    private Map<String, Object> userInfo(User u, User viewer) {
        List<Photo> pub = userPhotos(u.uid, "public");
        List<Photo> priv = userPhotos(u.uid, "private");
        Video lastVideo = null;
        for (Video v : videos.values()) {
            if (v.userId.equals(u.uid)) {
                lastVideo = v;
            }
        }
        String pubCsv = pub.stream().map(p -> p.url).collect(Collectors.joining(","));
        Map<String, Object> info = m("gender", u.gender, "nickname", u.nickname, "userId", u.uid,
                "portrait", u.avatar, "portraitThumb", u.avatar, "lastTime", u.onlineTime, "logTime", u.logTime,
                "bodyHeight", u.bodyHeight, "signText", u.signText, "birthday", u.birthday, "location", u.location,
                "wx", u.wx, "qq", u.qq, "chatFee", 0, "role", u.roleCode, "background", u.background,
                "photos", pubCsv, "photoCount", pub.size(), "photoList", pubCsv, "tags", u.tags,
                "activeCount", actives.values().stream().filter(a -> a.userId.equals(u.uid)).count(),
                "verification", u.verification, "vipLevel", vip(u) ? 1 : 0, "vip", vip(u),
                "lastVideoUrl", lastVideo == null ? null : lastVideo.url,
                "lastVideoId", lastVideo == null ? null : lastVideo.id,
                "authVideoUrl", u.authUrl[0], "authVideoThumbUrl", u.authThumb[0], "authVideoDur", u.authDur[0],
                "privatePhotos", priv.stream().map(p -> p.url).collect(Collectors.joining(",")),
                "privPhotoCount", priv.size(), "wxCard", u.wx == null ? 0 : 1,
                "signAudioUrl", u.signAudioUrl, "signAudioDur", u.signAudioDur,
                "black", blocked(viewer.uid, u.uid), "phoneApprove", u.mobile != null,
                "attention", following(viewer.uid).containsKey(u.uid),
                "friend", following(viewer.uid).containsKey(u.uid) && following(u.uid).containsKey(viewer.uid),
                "dist", 0.0);
        if (viewer.latitude != null && u.latitude != null) {
            info.put("dist", distance(viewer.latitude, viewer.longitude, u.latitude, u.longitude));
        }
        return info;
    }

    // ------------------------------------------------------------------ small helpers

    private String mobile(Request r) {
        String mobile = r.str("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw new Refusal(400, "手机号格式错误");
        }
        return mobile;
    }

    private static String password(Request r, String name) {
        String password = r.str(name);
        if (password.length() < 6) {
            throw new Refusal(400, "密码至少6位");
        }
        return password;
    }

    private static String gender(String gender) {
        if (!gender.equals("1") && !gender.equals("2")) {
            throw new Refusal(400, "性别错误");
        }
        return gender;
    }

    private long date(String text) {
        try {
            return LocalDate.parse(text).atStartOfDay(zone).toInstant().toEpochMilli();
        } catch (DateTimeParseException e) {
            throw new Refusal(400, "生日格式错误");
        }
    }

    private static Request.Upload required(Request r, String field) {
        Request.Upload upload = r.file(field);
        if (upload == null || upload.bytes.length == 0) {
            throw new Refusal(400, "缺少文件 " + field);
        }
        return upload;
    }

    /** Keeps an uploaded file and returns the URL it is served at. */
    private String save(Request.Upload upload) {
        String name = "U" + (++nextId) + extension(upload.filename);
        files.put(name, new Blob(upload.bytes,
                upload.contentType == null ? "application/octet-stream" : upload.contentType));
        return base + "files/" + name;
    }

    private static String extension(String filename) {
        int dot = filename == null ? -1 : filename.lastIndexOf('.');
        return dot < 0 ? "" : filename.substring(dot).replaceAll("[^.A-Za-z0-9]", "");
    }

    /** A plain one-colour square standing in for catalogue pictures. */
    private static Blob placeholder(int rgb) {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new Blob(out.toByteArray(), "image/png");
    }

    private static String textContent(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("text", text);
        o.addProperty("msgtype", "text");
        return o.toString();
    }

    /** A time in milliseconds, strictly later than every one handed out before. */
    private long now() {
        long t = Math.max(System.currentTimeMillis(), lastTime + 1);
        lastTime = t;
        return t;
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    private static String sha256(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Great-circle distance in kilometres. */
    private static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return Math.round(6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)) * 100) / 100.0;
    }

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    private static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }

    private static JsonObject plain(JsonObject o) {
        return o.deepCopy();
    }

    private static List<Object> plainList(JsonArray array) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : array) {
            list.add(plain(e.getAsJsonObject()));
        }
        return list;
    }

    private static JsonObject loadData() {
        try (InputStream in = Backend.class.getResourceAsStream("/stub-data.json")) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException | NullPointerException e) {
            throw new IllegalStateException("stub-data.json missing", e);
        }
    }
}
