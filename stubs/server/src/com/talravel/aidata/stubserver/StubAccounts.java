/*
 * Stand-in backend for local runs and tests (not part of the app): accounts and their state
 * (SMS codes, sessions, user info, team and licence, trial application, settings, id sets and
 * records), and the endpoints whose answers depend on that state. By default an account has no
 * team, its trial is not granted and an application stays "checking" (status 0); only a test's
 * own call (StubServer.seedLicensedTeam / seedTeam / setTrialStatus) changes that.
 */
package com.talravel.aidata.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

final class StubAccounts {

    /** An endpoint whose answer depends on account state. */
    interface Handler {
        JsonElement handle(StubRequest req, Account acc);
    }

    static final class Account {
        final int userId;
        String phone;
        final JsonObject userInfo = new JsonObject();
        /** auth-info (UserTeamInfo) of a licensed team; null = no team. */
        JsonObject team;
        /** get-team-info (TeamInfoBean); null = no team. */
        JsonObject teamInfo;
        /** Goods or shops a team may monitor. */
        int monitorLimit;
        /** is-apply status: null = never applied, 0 = checking, 1 = granted, 2 = rejected. */
        Integer trialStatus;
        JsonObject trialApplication;
        boolean trialRead;
        final Map<String, String> settings = new HashMap<>();
        final Map<String, LinkedHashSet<String>> sets = new HashMap<>();
        final Map<String, List<JsonObject>> records = new HashMap<>();

        Account(int userId, String phone, String region) {
            this.userId = userId;
            this.phone = phone;
            userInfo.addProperty("userId", userId);
            userInfo.addProperty("name", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
            userInfo.addProperty("phone", phone);
            userInfo.addProperty("region", region == null || region.isEmpty() ? "+86" : region);
            userInfo.addProperty("avatar", "/files/pic-1.png");
            userInfo.addProperty("sex", 0);
            userInfo.addProperty("city", "");
            userInfo.addProperty("profession", "");
            userInfo.addProperty("comment", "");
            userInfo.addProperty("intro", "");
            userInfo.addProperty("userType", 1);
        }

        /** A team that is present and not expired (signStatus "3"). */
        boolean licensed() {
            return team != null && !"3".equals(str(team, "signStatus"));
        }
    }

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final int TOKEN_SECONDS = 7 * 24 * 3600;

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> byPhone = new HashMap<>();
    private final Map<String, Account> byToken = new HashMap<>();
    /** purpose:phone -> code not yet used. */
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Handler> handlers = new HashMap<>();
    private final StubServer server;
    private int nextUserId = 10001;
    private int nextTeamId = 501;
    final long[] idSeq = {900001};

    StubAccounts(StubServer server) {
        this.server = server;
        register();
    }

    synchronized void reset() {
        byPhone.clear();
        byToken.clear();
        codes.clear();
        nextUserId = 10001; // a fresh backend: its first account is user 10001 again
    }

    /** Routes a caller may use without a session. */
    static boolean isPublic(String path) {
        return path.startsWith("/sso-auth/sms/")
                || path.equals("/sso-auth/auth/mobile-phone-code-login")
                || path.equals("/sso-auth/auth/refresh-token")
                || path.equals("/sso-api/mobile-trial/trial-enabled")
                || path.equals("/operation/common/position/list-task"); // the login screen's About dialog asks it
    }

    /** Routes a logged-in account may use without a licensed team: account, team, trial and start-up data. */
    static boolean isUngated(String path) {
        return path.startsWith("/sso-auth/") || path.startsWith("/sso-api/") || path.startsWith("/app-dataline/")
                || path.startsWith("/operation/common/") || path.startsWith("/api/collect/")
                || path.startsWith("/dataline-boot/android/version/") || path.startsWith("/dataline-boot/mobile/sys-msg/")
                || path.equals("/whether-booking");
    }

    synchronized Account forToken(String token) {
        return token == null || token.isEmpty() ? null : byToken.get(token);
    }

    Handler handler(String path) {
        return handlers.get(path);
    }

    synchronized Account account(String phone) {
        return byPhone.computeIfAbsent(phone, p -> new Account(nextUserId++, p, "+86"));
    }

    synchronized String code(String purpose, String phone) {
        return codes.get(purpose + ":" + phone);
    }

    // ------------------------------------------------------------------ seeding (tests only)

    synchronized void seedTeam(String phone, JsonObject userTeamInfo, JsonObject teamInfo, int monitorLimit) {
        Account a = account(phone);
        a.team = userTeamInfo;
        a.teamInfo = teamInfo;
        a.monitorLimit = monitorLimit;
    }

    /** A team whose products are all in effect for a year, the account its super admin. */
    synchronized void seedLicensedTeam(String phone, String teamType, List<String> productIds) {
        Account a = account(phone);
        String teamId = String.valueOf(nextTeamId++);
        LocalDateTime now = LocalDateTime.now();
        JsonObject team = new JsonObject();
        team.addProperty("teamId", teamId);
        team.addProperty("signStatus", "1");
        team.addProperty("teamType", teamType);
        team.addProperty("serviceEndTime", now.plusYears(1).format(TIME));
        JsonArray items = new JsonArray();
        for (String p : productIds) {
            JsonObject item = new JsonObject();
            item.addProperty("id", p);
            item.addProperty("name", "产品" + p);
            item.addProperty("effect", "1");
            item.addProperty("productId", p);
            items.add(item);
        }
        team.add("itemList", items);
        team.add("permList", new JsonArray());
        JsonObject info = new JsonObject();
        info.addProperty("teamId", teamId);
        info.addProperty("teamName", "测试团队" + teamId);
        info.addProperty("teamType", teamType);
        info.addProperty("memberType", "1");
        info.addProperty("memberCount", 1);
        info.addProperty("memberUpperLimit", "10");
        info.addProperty("serviceStartTime", now.format(TIME));
        info.addProperty("serviceEndTime", now.plusYears(1).format(TIME));
        info.addProperty("teamCreatedAt", now.format(TIME));
        JsonObject dep = new JsonObject();
        dep.addProperty("id", teamId + "01");
        dep.addProperty("title", "默认部门");
        info.add("department", dep);
        seedTeam(phone, team, info, 100);
    }

    synchronized void seedSet(String phone, String collection, List<String> ids) {
        account(phone).sets.computeIfAbsent(collection, k -> new LinkedHashSet<>()).addAll(ids);
    }

    synchronized void seedTeamPerm(String phone, String key) {
        JsonObject perm = new JsonObject();
        perm.addProperty("orderConfigurationKey", key);
        perm.addProperty("orderConfigurationValue", "1");
        account(phone).team.getAsJsonArray("permList").add(perm);
    }

    synchronized void seedRecords(String phone, String collection, List<JsonObject> records) {
        account(phone).records.computeIfAbsent(collection, k -> new ArrayList<>()).addAll(records);
    }

    synchronized String seedTeamMember(String phone, String name, String memberType) {
        Account a = account(phone);
        JsonObject m = new JsonObject();
        String id = String.valueOf(900000 + nextUserId++);
        m.addProperty("id", id);
        m.addProperty("name", name);
        m.addProperty("avatar", "/files/pic-2.png");
        m.addProperty("phone", "1390000" + id.substring(id.length() - 4));
        m.addProperty("region", "+86");
        m.addProperty("memberType", memberType);
        m.addProperty("status", "1");
        m.addProperty("joinStatus", 1);
        m.addProperty("freezeStatus", "1");
        m.addProperty("self", false);
        m.addProperty("department", "-");
        m.addProperty("createdAt", now());
        a.records.computeIfAbsent(TEAM_MEMBERS, k -> new ArrayList<>()).add(m);
        return id;
    }

    /** A member waiting for review (status "3"), invited by inviter when given. */
    synchronized String seedApplicant(String phone, String name, String inviter) {
        String id = seedTeamMember(phone, name, "3");
        JsonObject m = teamMember(account(phone), id);
        m.addProperty("status", "3");
        if (inviter != null) {
            m.addProperty("invitorName", inviter);
        }
        return id;
    }

    synchronized void seedHomeNews(String phone, String newerVersion) {
        Account a = account(phone);
        a.settings.put(NOTICE, "unread");
        if (newerVersion != null) {
            a.settings.put(NEWER_VERSION, newerVersion);
        }
    }

    /** The product a Home data-source tab belongs to, by its tabCode (趋势 and 风格 belong to none). */
    private static final Map<String, String> TAB_PRODUCTS = Map.ofEntries(Map.entry("dl_mobile_platform_taobao", "101"),
            Map.entry("dl_mobile_platform_dy", "102"), Map.entry("dl_mobile_platform_ins", "103"),
            Map.entry("dl_mobile_platform_xhs", "104"), Map.entry("dl_mobile_platform_runway", "105"),
            Map.entry("dl_mobile_platform_brand_selected", "106"), Map.entry("dl_mobile_platform_dewu", "109"),
            Map.entry("dl_mobile_platform_snap_shot", "110"), Map.entry("dl_mobile_platform_pinterest", "115"),
            Map.entry("dl_mobile_platform_fmp", "118"), Map.entry("dl_mobile_platform_zk_site", "100000001"),
            Map.entry("dl_mobile_platform_pattern", "122"));
    /** Settings keys of the start-up news a test seeded: the recent notice's state, the newer version. */
    private static final String NOTICE = "stub-notice";
    private static final String NEWER_VERSION = "stub-newer-version";

    /** The other members of an account's team that a test seeded (its records under this name). */
    private static final String TEAM_MEMBERS = "stub-team-members";

    synchronized void setTrialStatus(String phone, Integer status) {
        account(phone).trialStatus = status;
    }

    // ------------------------------------------------------------------ handlers

    private String newCode(String purpose, StubRequest req) {
        String phone = req.param("phone");
        if (phone == null || phone.trim().isEmpty()) {
            throw new StubServer.Failure(200, "STUB_PHONE_EMPTY", "请输入手机号");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        synchronized (this) {
            codes.put(purpose + ":" + phone.trim(), code);
        }
        server.log("SMS code for " + phone.trim() + " (" + purpose + "): " + code);
        return "";
    }

    private synchronized void useCode(String purpose, String phone, String code) {
        String want = phone == null ? null : codes.get(purpose + ":" + phone.trim());
        if (want == null || code == null || !want.equals(code.trim())) {
            throw new StubServer.Failure(200, "STUB_CODE_WRONG", "验证码错误");
        }
        codes.remove(purpose + ":" + phone.trim());
    }

    private synchronized String newSession(Account a) {
        String token = UUID.randomUUID().toString().replace("-", "");
        byToken.put(token, a);
        return token;
    }

    private static Account need(Account a) {
        if (a == null) {
            throw new StubServer.Failure(401, "L09", "登录已失效，请重新登录");
        }
        return a;
    }

    /** Stamps pictures with their inspiration's id, their collect id and the viewer's rights in it. */
    private void stampInspiration(JsonArray pictures, String id) {
        for (JsonObject ins : server.records("InspirationDetailBean")) {
            if (String.valueOf(id).equals(str(ins, "id"))) {
                for (JsonElement e : pictures) {
                    JsonObject p = e.getAsJsonObject();
                    p.addProperty("inspirationId", id);
                    p.addProperty("collectId", id + "-" + str(p, "imageGroupEntityId"));
                    p.add("loginUserInfo", ins.get("loginUserInfo"));
                }
            }
        }
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int toInt(String s) {
        try {
            return s == null ? 0 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private void on(String path, Handler h) {
        handlers.put(path, h);
    }

    private void register() {
        on("/sso-auth/sms/send-login-code", (r, a) -> new JsonPrimitive(newCode("login", r)));
        on("/sso-auth/sms/send-bind-code", (r, a) -> new JsonPrimitive(newCode("bind", r)));
        on("/sso-auth/sms/send-unbind-code", (r, a) -> new JsonPrimitive(newCode("unbind", r)));
        on("/sso-auth/sms/send-quit-code", (r, a) -> {
            newCode("quit", r);
            return JsonNull.INSTANCE;
        });

        on("/sso-auth/auth/mobile-phone-code-login", (r, a) -> {
            String phone = r.param("phone");
            useCode("login", phone, r.param("code"));
            Account acc;
            synchronized (this) {
                acc = byPhone.computeIfAbsent(phone.trim(), p -> new Account(nextUserId++, p, r.param("region")));
            }
            JsonObject out = new JsonObject();
            out.addProperty("token", newSession(acc));
            return out;
        });
        on("/sso-auth/auth/refresh-token", (r, a) -> {
            Account acc = need(forToken(r.param("token")));
            JsonObject out = new JsonObject();
            out.addProperty("token", newSession(acc));
            out.addProperty("expire", TOKEN_SECONDS);
            JsonObject user = new JsonObject();
            synchronized (this) {
                user.addProperty("avatar", str(acc.userInfo, "avatar"));
                user.addProperty("name", str(acc.userInfo, "name"));
                user.addProperty("phone", acc.phone);
            }
            out.add("retUser", user);
            return out;
        });
        on("/sso-auth/user/check-bind-code", (r, a) -> {
            String phone = r.param("phone");
            useCode("bind", phone, r.param("code"));
            synchronized (this) {
                Account other = byPhone.get(phone.trim());
                if (other != null && other != a) {
                    throw new StubServer.Failure(200, "STUB_PHONE_TAKEN", "该手机号已绑定其他账号");
                }
                byPhone.remove(a.phone);
                a.phone = phone.trim();
                a.userInfo.addProperty("phone", a.phone);
                byPhone.put(a.phone, a);
            }
            return new JsonPrimitive("");
        });
        on("/sso-auth/user/check-unbind-code", (r, a) -> {
            String phone = r.param("phone");
            synchronized (this) {
                if (phone == null || !phone.trim().equals(a.phone)) {
                    throw new StubServer.Failure(200, "STUB_PHONE_WRONG", "手机号与当前账号不符");
                }
            }
            useCode("unbind", phone, r.param("code"));
            return new JsonPrimitive("");
        });

        on("/sso-api/user/get-info", (r, a) -> {
            synchronized (this) {
                return a.userInfo.deepCopy();
            }
        });
        on("/sso-api/user/edit-info", (r, a) -> {
            JsonObject body = r.allParams();
            if (body.has("name") && str(body, "name").trim().isEmpty()) {
                throw new StubServer.Failure(200, "STUB_BLANK_NAME", "昵称不能为空");
            }
            synchronized (this) {
                for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                    if (!e.getKey().equals("userId") && !e.getKey().equals("phone")) {
                        a.userInfo.add(e.getKey(), e.getValue());
                    }
                }
            }
            return JsonNull.INSTANCE;
        });
        on("/sso-api/common/user/upload-avatar", (r, a) -> {
            byte[] file = r.firstPart();
            if (file == null || file.length == 0) {
                throw new StubServer.Failure(200, "STUB_NO_FILE", "未收到图片");
            }
            String path;
            synchronized (this) {
                path = "/files/avatar/" + a.userId + "-" + idSeq[0]++ + ".jpg";
                a.userInfo.addProperty("avatar", path);
            }
            server.storeUpload(path, file);
            return new JsonPrimitive(path);
        });
        on("/sso-api/common/setting/get", (r, a) -> {
            synchronized (this) {
                String v = a.settings.get(String.valueOf(r.param("key")));
                return v == null ? JsonNull.INSTANCE : new JsonPrimitive(v);
            }
        });
        on("/sso-api/common/setting/set", (r, a) -> {
            String v = r.param("value");
            synchronized (this) {
                a.settings.put(String.valueOf(r.param("key")), v == null ? "" : v);
            }
            return new JsonPrimitive(v == null ? "" : v);
        });
        on("/sso-api/common/get-oss-upload-token", (r, a) -> {
            JsonObject sign = new JsonObject();
            sign.addProperty("AccessKeyId", "STUB.local-key");
            sign.addProperty("AccessKeySecret", "stub-local-secret");
            sign.addProperty("SecurityToken", "stub-local-token-" + a.userId);
            sign.addProperty("Expiration", LocalDateTime.now(ZoneOffset.UTC).plusHours(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")));
            sign.addProperty("StatusCode", "200");
            JsonObject out = new JsonObject();
            out.addProperty("leftUploadCount", 100);
            out.add("sign", sign);
            return out;
        });

        // picture search history: the pictures add-image-search-history recorded, newest first
        on("/zhikuan/v2-0/search/add-image-search-history", (r, a) -> {
            JsonObject h = new JsonObject();
            synchronized (this) {
                List<JsonObject> list = a.records.computeIfAbsent("image-search-history", k -> new ArrayList<>());
                h.addProperty("id", String.valueOf(list.size() + 1));
                h.addProperty("mainUrl", String.valueOf(r.param("mainUrl")));
                h.addProperty("createdAt", now());
                list.add(0, h);
            }
            return new JsonPrimitive(true);
        });
        on("/zhikuan/v2-0/search/list-image-search-history", (r, a) -> {
            JsonArray out = new JsonArray();
            synchronized (this) {
                a.records.getOrDefault("image-search-history", new ArrayList<>()).forEach(out::add);
            }
            return out;
        });

        // browsing history: each entity whose detail was opened (add-history), newest first and once, with the picture
        // of the stand-in's record of it (goods of 淘系 8 or 抖音 18, else a picture), before the stand-in's records
        // (ops.tsv unhidden) not of the same entity; del-history takes them off too (all when it names none)
        on("/zhikuan/v2-0/history/add-history", (r, a) -> {
            String id = String.valueOf(r.param("entityId"));
            String platform = String.valueOf(r.param("platformId"));
            JsonObject h = new JsonObject();
            h.addProperty("entityId", id);
            h.addProperty("itemId", id);
            h.addProperty("platformId", toInt(platform));
            String[] from = "8".equals(platform) ? new String[] {"GoodsDetailBean", "itemId", "picUrl"} : "18".equals(platform)
                    ? new String[] {"TiktokGoodsDetailBean", "itemId", "picUrl"} : new String[] {"BasePictureBean", "imageGroupEntityId", "mainUrl"};
            for (JsonObject o : server.records(from[0])) {
                if (id.equals(str(o, from[1]))) {
                    h.addProperty("picUrl", str(o, from[2]));
                }
            }
            synchronized (this) {
                List<JsonObject> list = a.records.computeIfAbsent("history", k -> new ArrayList<>());
                list.removeIf(o -> id.equals(str(o, "entityId")) && platform.equals(str(o, "platformId")));
                list.add(0, h);
            }
            return new JsonObject();
        });
        on("/zhikuan/v2-0/history/list-records-v2", (r, a) -> {
            List<JsonObject> out = new ArrayList<>();
            synchronized (this) {
                List<JsonObject> viewed = a.records.getOrDefault("history", new ArrayList<>());
                viewed.forEach(o -> out.add(o.deepCopy()));
                for (JsonElement e : server.runOp(r, a).getAsJsonArray()) {
                    JsonObject o = e.getAsJsonObject();
                    if (viewed.stream().noneMatch(v -> str(v, "entityId").equals(str(o, "entityId")) && str(v, "platformId").equals(str(o, "platformId")))) {
                        out.add(o);
                    }
                }
            }
            return StubData.listOf(out, r);
        });
        on("/zhikuan/v2-0/history/del-history", (r, a) -> {
            List<String> ids = r.values("entityId");
            synchronized (this) {
                a.records.getOrDefault("history", new ArrayList<>()).removeIf(o -> ids.isEmpty() || ids.contains(str(o, "entityId")));
                return server.runOp(r, a);
            }
        });

        // Home's data-source tabs: those whose product the team holds (趋势 and 风格 belong to no product), in the
        // order and shown or hidden as the user last sorted them (tab/update: the tabs sent), the others after
        on("/zhikuan/v2-0/homepage/tab/update", (r, a) -> {
            List<JsonObject> sorted = new ArrayList<>();
            r.body.getAsJsonArray().forEach(e -> sorted.add(e.getAsJsonObject()));
            synchronized (this) {
                a.records.put("home-tab", sorted);
            }
            return JsonNull.INSTANCE;
        });
        on("/zhikuan/v2-0/homepage/tab/list-new", (r, a) -> {
            LinkedHashSet<String> held = new LinkedHashSet<>();
            List<String> codes = new ArrayList<>();
            List<JsonObject> sorted;
            synchronized (this) {
                JsonElement items = a.team == null ? null : a.team.get("itemList");
                if (items != null && items.isJsonArray()) {
                    items.getAsJsonArray().forEach(e -> held.add(str(e.getAsJsonObject(), "productId")));
                }
                sorted = a.records.getOrDefault("home-tab", new ArrayList<>());
                sorted.forEach(t -> codes.add(str(t, "tabCode")));
            }
            List<JsonObject> tabs = server.records("TabNameBean");
            tabs.sort(java.util.Comparator.comparingInt(t -> codes.contains(str(t, "tabCode")) ? codes.indexOf(str(t, "tabCode")) : codes.size()));
            JsonArray out = new JsonArray();
            for (JsonObject tab : tabs) {
                if (codes.contains(str(tab, "tabCode"))) {
                    tab.add("isVisible", sorted.get(codes.indexOf(str(tab, "tabCode"))).get("isVisible"));
                }
                String p = TAB_PRODUCTS.get(str(tab, "tabCode"));
                if (p == null || held.contains(p)) {
                    out.add(tab);
                }
            }
            return out;
        });

        // licence and trial
        on("/sso-api/team/auth-info", (r, a) -> {
            synchronized (this) {
                return a.team == null ? new JsonObject() : a.team.deepCopy();
            }
        });
        on("/sso-api/team/user-exist-team", (r, a) -> {
            synchronized (this) {
                return new JsonPrimitive(a.team != null);
            }
        });
        on("/sso-api/team/list-item", (r, a) -> {
            JsonArray out = new JsonArray();
            synchronized (this) {
                if (a.team == null) {
                    return out;
                }
                String want = r.param("signStatus");
                String sign = str(a.team, "signStatus");
                // signStatus 0 asks for every item (MineTeamPresenter), another value for the items in that state
                if (want != null && !want.isEmpty() && !"0".equals(want) && !want.equals(sign)) {
                    return out;
                }
                JsonElement items = a.team.get("itemList");
                if (items != null && items.isJsonArray()) {
                    for (JsonElement e : items.getAsJsonArray()) {
                        JsonObject it = e.getAsJsonObject();
                        JsonObject o = new JsonObject();
                        o.addProperty("productId", str(it, "productId"));
                        o.addProperty("productName", str(it, "name"));
                        o.addProperty("name", str(it, "name"));
                        o.addProperty("effect", "1".equals(str(it, "effect")) ? 1 : 0);
                        o.addProperty("signStatus", sign);
                        o.addProperty("serviceStartTime", a.teamInfo == null ? "" : String.valueOf(str(a.teamInfo, "serviceStartTime")));
                        o.addProperty("serviceEndTime", String.valueOf(str(a.team, "serviceEndTime")));
                        out.add(o);
                    }
                }
            }
            return out;
        });
        on("/sso-api/team/rename", (r, a) -> {
            synchronized (this) {
                if (a.teamInfo == null) {
                    throw new StubServer.Failure(200, "STUB_NO_TEAM", "未加入团队");
                }
                a.teamInfo.addProperty("teamName", String.valueOf(r.param("teamName")));
            }
            return new JsonPrimitive("");
        });
        on("/sso-api/mobile-trial/is-apply", (r, a) -> {
            synchronized (this) {
                if (a.trialStatus == null) {
                    return JsonNull.INSTANCE;
                }
                JsonObject o = new JsonObject();
                o.addProperty("status", a.trialStatus);
                return o;
            }
        });
        on("/sso-api/mobile-trial/apply-trial", (r, a) -> {
            synchronized (this) {
                a.trialApplication = r.allParams();
                a.trialStatus = 0;
            }
            return new JsonPrimitive("");
        });
        on("/sso-api/mobile-trial/trial-enabled", (r, a) -> new JsonPrimitive(false));
        on("/sso-api/mobile-trial/is-read", (r, a) -> {
            synchronized (this) {
                return new JsonPrimitive(a.trialRead);
            }
        });
        on("/sso-api/mobile-trial/update-read", (r, a) -> {
            synchronized (this) {
                a.trialRead = true;
            }
            return new JsonPrimitive(true);
        });
        on("/whether-booking", (r, a) -> {
            synchronized (this) {
                return new JsonPrimitive(a.trialApplication != null);
            }
        });

        // team
        on("/app-dataline/mobile/data-line/team/get-team-info", (r, a) -> {
            synchronized (this) {
                return a.teamInfo == null ? JsonNull.INSTANCE : a.teamInfo.deepCopy();
            }
        });
        on("/app-dataline/mobile/data-line/team/team-sharing-setting", (r, a) -> {
            synchronized (this) {
                if (a.team == null) {
                    return JsonNull.INSTANCE;
                }
                JsonObject o = new JsonObject();
                o.addProperty("teamSharingType", a.settings.getOrDefault("teamSharingType", "1"));
                return o;
            }
        });
        on("/app-dataline/mobile/data-line/team/member", (r, a) -> {
            // queryType "1": the joined members; "3": those waiting for review (their status)
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject m : members(a)) {
                String q = r.param("queryType");
                if (q == null || q.isEmpty() || q.equals(str(m, "status"))) {
                    list.add(m);
                }
            }
            return StubData.page(list, r);
        });
        // the team's 淘系 monitor groups: the stand-in's, then those made, renamed and deleted here
        on("/dataline-boot/mobile/v2-5-30/group/type-group-list-new", (r, a) -> {
            JsonObject o = server.records("TypeGroupBean").get(0).deepCopy();
            JsonArray mine = new JsonArray();
            synchronized (this) {
                for (JsonObject g : taobaoGroups(a)) {
                    mine.add(g.deepCopy());
                }
            }
            o.add("myGroupList", mine);
            return o;
        });
        // a shop's (or goods') 分组设置: the account's groups, each checked when add-shop-item filed the shop in it (the
        // recommendation is recommend-group's), then the team's; the record's teamGroupList repeats its own groups,
        // which are listed once
        on("/dataline-boot/android/group/shop-item-all-groups", (r, a) -> {
            JsonObject o = server.records("TypeGroupBean").get(0).deepCopy();
            String id = r.param("shopId", "itemId");
            JsonArray mine = new JsonArray();
            synchronized (this) {
                for (JsonObject g : taobaoGroups(a)) {
                    JsonObject c = g.deepCopy();
                    LinkedHashSet<String> in = a.sets.get("shop-group-" + str(g, "groupId"));
                    c.addProperty("isChecked", in != null && in.contains(id) ? 1 : 0);
                    c.remove("isRecommend");
                    mine.add(c);
                }
            }
            JsonArray team = new JsonArray();
            for (JsonElement e : o.getAsJsonArray("teamGroupList")) {
                if (!o.getAsJsonArray("myGroupList").contains(e)) {
                    team.add(e);
                }
            }
            o.add("myGroupList", mine);
            o.add("teamGroupList", team);
            return o;
        });
        on("/dataline-boot/mobile/monitor/create-new-group", (r, a) -> {
            JsonObject g = r.allParams();
            synchronized (this) {
                g.addProperty("groupId", String.valueOf(idSeq[0]++));
                g.addProperty("shopCount", 0);
                g.addProperty("itemCount", 0);
                g.addProperty("userId", String.valueOf(a.userId));
                g.addProperty("userName", str(a.userInfo, "name"));
                g.addProperty("createdTime", now());
                taobaoGroups(a).add(g);
            }
            return new JsonPrimitive(str(g, "groupId"));
        });
        on("/dataline-boot/mobile/monitor/alter-group", (r, a) -> {
            synchronized (this) {
                for (JsonObject g : taobaoGroups(a)) {
                    if (String.valueOf(r.param("groupId")).equals(str(g, "groupId"))) {
                        for (Map.Entry<String, JsonElement> e : r.allParams().entrySet()) {
                            g.add(e.getKey(), e.getValue());
                        }
                        g.addProperty("groupName", r.param("newGroupName")); // groupName carries the old name
                        return new JsonPrimitive(str(g, "groupId"));
                    }
                }
            }
            throw new StubServer.Failure(200, "STUB_NO_GROUP", "分组不存在");
        });
        on("/dataline-boot/mobile/monitor/delete-groups", (r, a) -> {
            List<String> ids = r.values("groupIds");
            synchronized (this) {
                taobaoGroups(a).removeIf(g -> ids.contains(str(g, "groupId")));
            }
            return JsonNull.INSTANCE;
        });
        on("/dataline-boot/mobile/monitor/set-group-order", (r, a) -> {
            List<String> ids = r.values("groupIds");
            synchronized (this) { // the groups in the order sent, any not sent after them
                taobaoGroups(a).sort(java.util.Comparator.comparingInt(g ->
                        ids.contains(str(g, "groupId")) ? ids.indexOf(str(g, "groupId")) : ids.size()));
            }
            return JsonNull.INSTANCE;
        });
        on("/app-dataline/mobile/data-line/team/generate-invite-url", (r, a) ->
                new JsonPrimitive("https://picapp.example/invite?teamId=" + r.param("teamId") + "&code=" + (idSeq[0]++)));
        on("/app-dataline/mobile/department/save", (r, a) -> {
            // kept with the departments list's records (ops.tsv "department"), named as DepartmentBean reads it
            JsonObject d = new JsonObject();
            synchronized (this) {
                d.addProperty("id", String.valueOf(idSeq[0]++));
                d.addProperty("departmentTitle", r.param("title"));
                d.addProperty("memberCounts", 0);
                d.addProperty("createdAt", now());
                a.records.computeIfAbsent("department", k -> new ArrayList<>()).add(0, d);
            }
            return JsonNull.INSTANCE;
        });
        on("/app-dataline/mobile/department/update-name", (r, a) -> {
            // a department made here renamed (its title under DepartmentBean's name)
            synchronized (this) {
                for (JsonObject d : a.records.getOrDefault("department", new ArrayList<>())) {
                    if (String.valueOf(r.param("id")).equals(str(d, "id"))) {
                        d.addProperty("departmentTitle", r.param("title"));
                    }
                }
            }
            return JsonNull.INSTANCE;
        });
        on("/sso-auth/team/transfer-super-admin", (r, a) -> {
            // the member taken becomes super admin, the account an admin
            JsonObject m = teamMember(a, r.param("newSuperAdminId"));
            synchronized (this) {
                m.addProperty("memberType", "1");
                a.teamInfo.addProperty("memberType", "2");
            }
            return JsonNull.INSTANCE;
        });
        on("/app-dataline/mobile/data-line/team/review-member", (r, a) -> {
            // status "1" accepts, "4" refuses; the app takes "1" as done
            teamMember(a, r.param("userId")).addProperty("status", String.valueOf(r.param("status")));
            return new JsonPrimitive("1");
        });
        on("/app-dataline/mobile/data-line/team/search-member", (r, a) -> {
            JsonArray list = new JsonArray();
            for (JsonObject m : members(a)) {
                String type = r.param("memberType");
                String freeze = r.param("freezeStatus");
                if ("1".equals(str(m, "status")) // joined, not waiting for review
                        && (type == null || type.isEmpty() || type.equals(str(m, "memberType")))
                        && (freeze == null || freeze.isEmpty() || freeze.equals(str(m, "freezeStatus")))) {
                    list.add(m);
                }
            }
            JsonObject o = new JsonObject();
            o.add("memberList", list);
            return o;
        });
        on("/app-dataline/mobile/data-line/team/edit-member-role", (r, a) -> {
            teamMember(a, r.param("userId")).addProperty("memberType", String.valueOf(r.param("memberType")));
            return JsonNull.INSTANCE;
        });
        on("/app-dataline/mobile/data-line/team/update-user-freeze-status", (r, a) -> {
            teamMember(a, r.param("userId")).addProperty("freezeStatus", String.valueOf(r.param("freezeStatus")));
            return JsonNull.INSTANCE;
        });
        on("/app-dataline/mobile/data-line/team/remove-member", (r, a) -> {
            JsonObject m = teamMember(a, r.param("userId"));
            synchronized (this) {
                a.records.get(TEAM_MEMBERS).remove(m);
            }
            return JsonNull.INSTANCE;
        });
        on("/app-dataline/mobile/data-line/team/member-summary", (r, a) -> {
            JsonObject o = new JsonObject();
            synchronized (this) {
                int joined = 0;
                for (JsonObject m : members(a)) {
                    joined += "1".equals(str(m, "status")) ? 1 : 0;
                }
                o.addProperty("memberCount", joined);
                o.addProperty("memberLimit", toInt(str(a.teamInfo, "memberUpperLimit")));
                o.addProperty("reviewCount", members(a).size() - joined);
            }
            return o;
        });
        Handler quit = (r, a) -> {
            synchronized (this) {
                a.team = null;
                a.teamInfo = null;
            }
            return new JsonPrimitive("");
        };
        on("/app-dataline/mobile/data-line/team/quit-team-derectly", quit);
        on("/sso-auth/team/quit-team", (r, a) -> {
            useCode("quit", a.phone, r.param("code"));
            quit.handle(r, a);
            return JsonNull.INSTANCE;
        });

        // an inspiration's pictures (ops.tsv members) carry its id, their collect id and what the viewer may do
        // in it (the inspiration record's loginUserInfo), as the app's marks, moves and list updates read them
        on("/zhikuan/v2-0/image-bus/inspiration/list-blog", (r, a) -> {
            JsonElement out;
            synchronized (this) {
                out = server.runOp(r, a);
            }
            if (out.isJsonObject() && out.getAsJsonObject().has("resultList")) {
                stampInspiration(out.getAsJsonObject().getAsJsonArray("resultList"), r.param("inspirationId"));
            }
            return out;
        });
        // a picture opened from an inspiration (ops.tsv match: its record by blogId) carries the same stamps, so its
        // collect id and rights agree with the list it was opened from
        on("/zhikuan/v2-0/inspiration/blog-detail-v2", (r, a) -> {
            JsonElement out;
            synchronized (this) {
                out = server.runOp(r, a);
            }
            if (out.isJsonArray()) {
                stampInspiration(out.getAsJsonArray(), r.param("inspirationId"));
            }
            return out;
        });
        // pictures moved: out of their inspiration's members, into the one chosen
        on("/zhikuan/v2-0/inspiration/move-blogs-to-inspiration", (r, a) -> {
            List<String> blogs = r.values("blogParamList.blogId");
            List<String> from = r.values("blogParamList.fromInspirationId");
            synchronized (this) {
                for (int i = 0; i < blogs.size(); i++) {
                    a.sets.computeIfAbsent("inspiration-blog-" + from.get(i), k -> new LinkedHashSet<>()).remove(blogs.get(i));
                    a.sets.computeIfAbsent("inspiration-blog-" + r.param("toInspirationId"), k -> new LinkedHashSet<>()).add(blogs.get(i));
                }
            }
            return JsonNull.INSTANCE;
        });
        // an inspiration's page: the team's record of that id (made or renamed: ops.tsv's inspiration records) over the
        // stand-in's detail of that id; one the team made carries the viewer's rights of the stand-in's first
        on("/zhikuan/v2-0/inspiration/get-inspiration-info", (r, a) -> {
            JsonObject detail = StubData.pick(server.records("InspirationDetailBean"), r);
            synchronized (this) {
                for (JsonObject held : a.records.getOrDefault("inspiration", new ArrayList<>())) {
                    if (String.valueOf(r.param("inspirationId")).equals(str(held, "id"))) {
                        JsonObject o = str(held, "id").equals(str(detail, "id")) ? detail : new JsonObject();
                        o.add("loginUserInfo", detail.get("loginUserInfo"));
                        held.entrySet().forEach(e -> o.add(e.getKey(), e.getValue().deepCopy()));
                        o.addProperty("inspirationId", str(held, "id"));
                        return o;
                    }
                }
            }
            return detail;
        });
        // a sample made (ops.tsv create) is stamped with its maker's name, the V2 card's title, as the backend does
        on("/zhikuan/v2-0/mn/sample/add-sample-info", (r, a) -> {
            synchronized (this) {
                JsonElement out = server.runOp(r, a);
                a.records.get("sample").get(0).addProperty("createName", str(a.userInfo, "name"));
                return out;
            }
        });
        // an inspiration made (ops.tsv create) is stamped with its maker's name, the page's owner line, as the backend does
        on("/zhikuan/v2-0/inspiration/save-inspiration-info", (r, a) -> {
            synchronized (this) {
                JsonElement out = server.runOp(r, a);
                a.records.get("inspiration").get(0).addProperty("ownerName", str(a.userInfo, "name"));
                return out;
            }
        });
        // pictures uploaded into an inspiration, listed first among its pictures (ops.tsv members of
        // inspiration-blog-<id>): upload-img makes a style of each, collect-img one style of them all (cover mainUrl)
        Handler upload = (r, a) -> {
            boolean one = r.path.endsWith("/collect-img");
            // a picture put to the object store is kept here under its name; served as /files/<store host>/<name>
            java.util.function.UnaryOperator<String> stored = u -> "/files/" + StubServer.OSS_HOST + u.substring(u.lastIndexOf('/'));
            JsonObject style = null;
            synchronized (this) {
                List<JsonObject> list = a.records.computeIfAbsent("inspiration-blog-" + r.param("inspirationId"), k -> new ArrayList<>());
                for (JsonElement e : r.bodyObject().getAsJsonArray("imgList")) {
                    JsonObject img = e.getAsJsonObject();
                    if (style == null || !one) {
                        style = new JsonObject();
                        style.addProperty("id", String.valueOf(idSeq[0]++));
                        style.addProperty("imageGroupEntityId", str(style, "id"));
                        style.addProperty("inspirationId", r.param("inspirationId"));
                        style.addProperty("platformId", 26); // the app's PLATFORM_ID_USER_UPLOAD: a picture the user uploaded
                        style.addProperty("mainUrl", stored.apply(one && r.param("mainUrl") != null ? r.param("mainUrl") : str(img, "url")));
                        style.add("width", img.get("width"));
                        style.add("height", img.get("height"));
                        style.addProperty("createdAt", now());
                        style.add("imgUrlList", new JsonArray());
                        list.add(0, style);
                    }
                    style.getAsJsonArray("imgUrlList").add(stored.apply(str(img, "url")));
                }
            }
            return one && style != null ? style.deepCopy() : new JsonPrimitive(true);
        };
        on("/zhikuan/v2-0/user-img/upload-img", upload);
        on("/zhikuan/v2-0/user-img/collect-img", upload);
        // a comment added on a picture, by the account's user, listed first among the picture's comments (ops.tsv members
        // of "comment-<collectOrSampleId>", which count-user-comment counts; they were kept once per account, so every
        // picture listed every comment); its id answers, as the add dialog waits for a result to close
        on("/zhikuan/ins/inspiration/comment/add-user-comment", (r, a) -> {
            JsonObject c = r.allParams();
            synchronized (this) {
                c.addProperty("id", String.valueOf(idSeq[0]++));
                c.addProperty("userId", String.valueOf(a.userId));
                c.addProperty("userName", str(a.userInfo, "name"));
                c.addProperty("userAvatar", str(a.userInfo, "avatar"));
                c.addProperty("status", "1");
                c.addProperty("createdAt", now());
                a.records.computeIfAbsent("comment-" + r.param("collectOrSampleId"), k -> new ArrayList<>()).add(0, c);
            }
            return new JsonPrimitive(str(c, "id"));
        });
        // a comment deleted, named by its id alone, leaves whichever picture's comments hold it
        on("/zhikuan/ins/inspiration/comment/delete-user-comment", (r, a) -> {
            String id = r.param("id");
            synchronized (this) {
                a.sets.forEach((k, set) -> { if (k.startsWith("comment-")) set.remove(id); });
                a.records.forEach((k, list) -> list.removeIf(c -> k.startsWith("comment-") && String.valueOf(id).equals(str(c, "id"))));
            }
            return new JsonPrimitive(true);
        });

        // an INS account looked up by its link (blogger/detail: the account it names, ops.tsv match); one no record holds
        // answered success with an empty record, where the backend fails with INS0027, the code the app words
        on("/zhikuan/v2-0/blogger/detail", (r, a) -> {
            JsonObject found = server.runOp(r, a).getAsJsonObject();
            if (found.size() == 0) {
                throw new StubServer.Failure(200, "INS0027", "该INS账号不存在");
            }
            return found;
        });
        // an INS blogger asked by the nickname a link gave (ops.tsv match); one no record holds, or none asked, answers
        // success with no result (the app's 未收录 path), not the first record
        on("/zhikuan/v2-0/blogger/get-blogger-info-by-nickname", (r, a) -> {
            JsonObject found = server.runOp(r, a).getAsJsonObject();
            return r.values("bloggerId").isEmpty() || found.size() == 0 ? JsonNull.INSTANCE : found;
        });
        // an INS account submitted for inclusion is kept by its nickName: answers 1 (submitted) the first time, 2 (already
        // being included) once that account was submitted
        on("/zhikuan/v2-0/blogger/subscribe-blogger-and-include", (r, a) -> {
            synchronized (this) {
                boolean first = a.sets.computeIfAbsent("ins-included", k -> new LinkedHashSet<>()).add(String.valueOf(r.param("nickName")));
                return new JsonPrimitive(first ? 1 : 2);
            }
        });
        // an INS account bound (bind-blogger: the account found) is kept first among the bound ones (ops.tsv kept
        // ins-bound), its posts being imported (status 1)
        on("/zhikuan/v2-0/blogger/bind-blogger", (r, a) -> {
            JsonObject b = r.allParams();
            b.addProperty("status", 1);
            b.addProperty("updatedAt", now());
            synchronized (this) {
                a.records.computeIfAbsent("ins-bound", k -> new ArrayList<>()).add(0, b);
            }
            return server.records("InsBindResultBean").get(0);
        });
        // a Douyin host recorded by its link (submit-record: the host the link names, ops.tsv match; none, not found) and
        // then bound (bind carries the same link) is kept first among the bound hosts (ops.tsv kept douyin-bound), bound
        // by the account's user
        on("/dataline-boot/mobile/v1-1-4/streamer/submit-record", (r, a) -> {
            JsonObject host = server.runOp(r, a).getAsJsonObject();
            if (host.size() == 0) {
                throw new StubServer.Failure(200, "STUB_NOT_FOUND", "未找到该达人");
            }
            host.addProperty("url", r.param("url"));
            synchronized (this) {
                a.records.computeIfAbsent("douyin-recorded", k -> new ArrayList<>()).add(0, host);
            }
            return host;
        });
        on("/dataline-boot/mobile/v1-0-7/live-bus/streamer/bind", (r, a) -> {
            synchronized (this) {
                for (JsonObject h : a.records.getOrDefault("douyin-recorded", new ArrayList<>())) {
                    if (String.valueOf(r.param("url")).equals(str(h, "url"))) {
                        JsonObject b = new JsonObject();
                        for (String k : new String[] {"streamerId", "username", "avatar"}) {
                            b.addProperty(k, str(h, k));
                        }
                        b.addProperty("status", "1");
                        b.addProperty("bindUserId", String.valueOf(a.userId));
                        b.addProperty("bindUsername", str(a.userInfo, "name"));
                        b.addProperty("bindTime", now());
                        a.records.computeIfAbsent("douyin-bound", k -> new ArrayList<>()).add(0, b);
                        return JsonNull.INSTANCE;
                    }
                }
            }
            throw new StubServer.Failure(200, "STUB_NOT_RECORDED", "请先收录该达人");
        });

        // a pasted link answers the record whose id or name it holds (else none: its kind alone, an INS one with its handle as
        // nickName, the app's 未收录 path),
        // typed by its host: Taobao a shop (202) or goods (201), INS a blogger (401), 小红书 a blogger (301) or post (302);
        // other text keeps the record's type
        on("/zhikuan/v2-0/search/accurate-matching", (r, a) -> {
            String url = String.valueOf(r.param("matchingUrl"));
            List<JsonObject> all = server.records("AnalysisUrlResultBean");
            JsonObject o = new JsonObject();
            for (JsonObject rec : all) {
                if (rec.entrySet().stream().anyMatch(e -> (e.getKey().endsWith("Id") || e.getKey().endsWith("Name"))
                        && e.getValue().isJsonPrimitive() && Pattern.compile("(?<!\\d)" + Pattern.quote(e.getValue().getAsString())
                        + "(?!\\d)").matcher(url).find())) {
                    o = rec;
                    break;
                }
            }
            String host = url.replaceFirst("(?s)^\\w+://([^/?#]*).*", "$1");
            String kind = host.matches(".*\\b(taobao|tmall)\\.com") ? (url.contains("shop") ? "202" : "201") : host.endsWith("instagram.com")
                    ? "401" : host.matches(".*\\b(xiaohongshu|xhslink)\\.com") ? (url.contains("/user/") ? "301" : "302") : null;
            if (kind != null) {
                o.addProperty("type", kind);
            }
            if ("401".equals(kind) && !o.has("nickName")) { // an INS account no record holds: the handle the link names
                o.addProperty("nickName", url.replaceAll("/*([?#].*)?$", "").replaceAll(".*/", ""));
            }
            return o;
        });

        // start-up news: the recent notice until it is read, a newer version when seeded
        on("/dataline-boot/mobile/sys-msg/recent", (r, a) -> {
            synchronized (this) {
                if (!"unread".equals(a.settings.get(NOTICE))) {
                    return JsonNull.INSTANCE;
                }
            }
            return server.records("NoticeBean").get(0).deepCopy();
        });
        on("/dataline-boot/mobile/sys-msg/click", (r, a) -> {
            synchronized (this) {
                if ("unread".equals(a.settings.get(NOTICE))) {
                    a.settings.put(NOTICE, "read");
                }
            }
            return JsonNull.INSTANCE;
        });
        on("/dataline-boot/android/version/new-info", (r, a) -> {
            JsonObject o = server.records("VersionCheckBean").get(0).deepCopy();
            synchronized (this) {
                String newer = a.settings.get(NEWER_VERSION);
                if (newer != null) {
                    o.addProperty("version", newer);
                    o.addProperty("isUpdate", true);
                    o.addProperty("comment", "新版本 " + newer + "：修复已知问题，提升稳定性");
                    o.addProperty("downUrl", "/files/aidata-" + newer + ".apk");
                }
            }
            return o;
        });

        // monitor quota of the team
        on("/dataline-boot/android/account/item-monitor-remain-number", (r, a) -> {
            synchronized (this) {
                return new JsonPrimitive(Math.max(0, a.monitorLimit - size(a, "taobao-item")));
            }
        });
        on("/dataline-boot/android/account/team-monitor-number", (r, a) -> {
            JsonObject o = new JsonObject();
            synchronized (this) {
                o.addProperty("monitoredNumber", size(a, "taobao-shop"));
                o.addProperty("restfulNumber", Math.max(0, a.monitorLimit - size(a, "taobao-shop")));
            }
            return o;
        });
        // 监控动态's cards (ops.tsv count: how many the team monitors): the figure counts the stand-in's records of what
        // the monitored ones brought out, the shops' new goods, the hosts' live goods, the bloggers' posts
        monitorCard("/dataline-boot/mobile/homepage/taobao", "yesterdayNewItemCount", "taobao-shop", "HomeMainGoodsBean", "shopId");
        monitorCard("/dataline-boot/mobile/homepage/dy", "yesterdayLiveGoodsCount", "douyin-streamer", "TiktokLiveGoodsBean", "streamerId");
        monitorCard("/zhikuan/v2-0/subscribe/homepage/ins", "blogNum", "blogger-1", "BasePictureBean", "insDataDTO.bloggerId");

        // image search re-hosts a picture on the object store; here: under /files/<store host>/
        on("/zhikuan/v2-0/search/upload-tmp-img", (r, a) -> {
            String url = r.param("imageUrl");
            if (url == null || url.isEmpty()) {
                throw new StubServer.Failure(200, "STUB_NO_IMAGE", "图片地址为空");
            }
            String local = server.localPath(url);
            if (local == null) {
                local = "/files/pic-1.png";
            }
            String name = local.startsWith("/files/") ? local.substring("/files/".length()) : local.substring(1);
            return new JsonPrimitive("/files/" + StubServer.OSS_HOST + "/" + name);
        });
    }

    /** A monitor card: its ops.tsv count, with figure the number of the bean's records whose owner field is in the set. */
    private void monitorCard(String path, String figure, String set, String bean, String owner) {
        on(path, (r, a) -> {
            synchronized (this) {
                JsonObject o = server.runOp(r, a).getAsJsonObject();
                LinkedHashSet<String> ids = a.sets.getOrDefault(set, new LinkedHashSet<>());
                o.addProperty(figure, server.records(bean).stream().map(rec -> StubData.field(rec, owner))
                        .filter(id -> id != null && id.isJsonPrimitive() && ids.contains(id.getAsString())).count());
                return o;
            }
        });
    }

    private static int size(Account a, String set) {
        LinkedHashSet<String> s = a.sets.get(set);
        return s == null ? 0 : s.size();
    }

    /** The team's members: the account itself while it has a team. */
    private synchronized List<JsonObject> members(Account a) {
        List<JsonObject> out = new ArrayList<>();
        if (a.teamInfo == null) {
            return out;
        }
        JsonObject m = new JsonObject();
        m.addProperty("id", String.valueOf(a.userId));
        m.addProperty("name", str(a.userInfo, "name"));
        m.addProperty("avatar", str(a.userInfo, "avatar"));
        m.addProperty("phone", a.phone);
        m.addProperty("region", str(a.userInfo, "region"));
        m.addProperty("memberType", str(a.teamInfo, "memberType"));
        m.addProperty("status", "1");
        m.addProperty("joinStatus", 1);
        m.addProperty("freezeStatus", "1"); // "1" active, "3" frozen (as update-user-freeze-status sets)
        m.addProperty("self", true);
        JsonElement dep = a.teamInfo.get("department");
        if (dep != null && dep.isJsonObject()) {
            m.addProperty("departmentId", str(dep.getAsJsonObject(), "id"));
            m.addProperty("department", str(dep.getAsJsonObject(), "title"));
        }
        m.addProperty("createdAt", str(a.teamInfo, "teamCreatedAt"));
        out.add(m);
        for (JsonObject other : a.records.getOrDefault(TEAM_MEMBERS, new ArrayList<>())) {
            out.add(other.deepCopy());
        }
        return out;
    }

    /** A seeded member of the account's team by id (not the account itself). */
    /** The account's 淘系 groups, first the stand-in's own (TypeGroupBean's myGroupList). */
    private synchronized List<JsonObject> taobaoGroups(Account a) {
        return a.records.computeIfAbsent("taobao-group", k -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : server.records("TypeGroupBean").get(0).getAsJsonArray("myGroupList")) {
                list.add(e.getAsJsonObject().deepCopy());
            }
            return list;
        });
    }

    private synchronized JsonObject teamMember(Account a, String id) {
        for (JsonObject m : a.records.getOrDefault(TEAM_MEMBERS, new ArrayList<>())) {
            if (String.valueOf(id).equals(str(m, "id"))) {
                return m;
            }
        }
        throw new StubServer.Failure(200, "STUB_NO_MEMBER", "成员不存在");
    }
}
