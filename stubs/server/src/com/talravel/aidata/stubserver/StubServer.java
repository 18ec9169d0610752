/*
 * Stand-in backend for local runs and tests (not part of the app). It answers the app's ApiService
 * endpoints on 127.0.0.1 only: the routes, the records per bean and the state operations come from
 * stubs/server/data (routes.tsv, ops.tsv, entities/, files/); login, user, team, licence, trial and
 * upload endpoints keep per-account state (StubAccounts). Licence gates stay: a new account has no
 * team and no granted trial, so data endpoints refuse it with UP1; only a test's own call to
 * seedLicensedTeam/seedTeam/setTrialStatus changes that.
 *
 * By hand: java -cp <gson-2.8.9.jar>:<classes> com.talravel.aidata.stubserver.StubServer [port] [data dir]
 * (port 0 or none = any free port; the address is printed). SMS codes are printed to stderr.
 */
package com.talravel.aidata.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    /** The object store host the app looks for in re-hosted image URLs; served here under /files/. */
    static final String OSS_HOST = "oss-cn-hangzhou.aliyuncs.com";

    /** An error answer: HTTP status plus the envelope's errorCode and errorDesc. */
    static final class Failure extends RuntimeException {
        final int status;
        final String code;

        Failure(int status, String code, String desc) {
            super(desc);
            this.status = status;
            this.code = code;
        }
    }

    /** One request the server received, as a test may check it. */
    public static final class RecordedRequest {
        public final String method;
        /** Path as sent, with /backend-api if the app put it there. */
        public final String path;
        public final String query;
        public final String body;
        /** Header names in lower case. */
        public final Map<String, String> headers;

        RecordedRequest(String method, String path, String query, String body, Map<String, String> headers) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.headers = headers;
        }

        @Override
        public String toString() {
            return method + " " + path + (query == null ? "" : "?" + query);
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final StubData data;
    private final StubAccounts accounts;
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final List<RecordedRequest> requests = Collections.synchronizedList(new ArrayList<>());
    private HttpServer http;
    private ExecutorService pool;
    private volatile int port = -1;

    /** Data from the system property stubserver.data, else stubs/server/data under the working directory or a parent. */
    public StubServer() {
        this(defaultDataDir());
    }

    public StubServer(Path dataDir) {
        this.data = new StubData(dataDir);
        this.accounts = new StubAccounts(this);
    }

    private static Path defaultDataDir() {
        String prop = System.getProperty("stubserver.data");
        if (prop != null && !prop.isEmpty()) {
            return Paths.get(prop);
        }
        Path dir = Paths.get("").toAbsolutePath();
        for (Path p = dir; p != null; p = p.getParent()) {
            Path candidate = p.resolve("stubs/server/data");
            if (Files.isDirectory(candidate)) {
                return candidate;
            }
        }
        return dir.resolve("stubs/server/data");
    }

    /** Listens on 127.0.0.1; port 0 takes any free port (see {@link #port()}). */
    public synchronized StubServer start(int port) throws IOException {
        if (http != null) {
            throw new IllegalStateException("already started on port " + port());
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
        this.port = http.getAddress().getPort();
        return this;
    }

    public int port() {
        if (port < 0) {
            throw new IllegalStateException("not started");
        }
        return port;
    }

    /** The base URL for the app's setting, e.g. http://127.0.0.1:18080/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            pool.shutdownNow();
            http = null;
            pool = null;
            port = -1;
        }
    }

    // ------------------------------------------------------------------ calls for tests

    /**
     * Test only: gives the account of this phone (created if new) a licensed team of type
     * teamType "1", with these product codes in effect for a year (e.g. "101" Taobao, "102"
     * Douyin, "103" inspiration), no limits in permList (the app's defaults apply), the account as
     * its super admin, and room for 100 monitors.
     */
    public void seedLicensedTeam(String phone, String... productIds) {
        accounts.seedLicensedTeam(phone, "1", Arrays.asList(productIds));
    }

    /** Test only: as {@link #seedLicensedTeam(String, String...)} with another team type ("4" = trial team). */
    public void seedLicensedTeam(String phone, String teamType, List<String> productIds) {
        accounts.seedLicensedTeam(phone, teamType, productIds);
    }

    /**
     * Test only: sets the account's team exactly: userTeamInfoJson is what auth-info answers
     * (teamId, signStatus, teamType, serviceEndTime, itemList, permList), teamInfoJson what
     * get-team-info answers (may be null), monitorLimit the monitors it may hold.
     * A null userTeamInfoJson removes the team.
     */
    public void seedTeam(String phone, String userTeamInfoJson, String teamInfoJson, int monitorLimit) {
        JsonObject team = userTeamInfoJson == null ? null : JsonParser.parseString(userTeamInfoJson).getAsJsonObject();
        JsonObject info = teamInfoJson == null ? null : JsonParser.parseString(teamInfoJson).getAsJsonObject();
        accounts.seedTeam(phone, team, info, monitorLimit);
    }

    /** Test only: Home's start-up news for the account: the stand-in's recent notice (until read), and a newer app version when one is named. */
    public void seedHomeNews(String phone, String newerVersion) {
        accounts.seedHomeNews(phone, newerVersion);
    }

    List<JsonObject> records(String bean) {
        return data.records(bean);
    }

    /** What ops.tsv's state operation for this request answers, else its route's records (for a handler that adds to it). */
    JsonElement runOp(StubRequest req, StubAccounts.Account acc) {
        StubData.Op op = data.op(req);
        StubData.Route route = data.route(req.method, req.path);
        return op == null ? data.generic(route, req) : data.runOp(op, route, req, acc.sets, acc.records, accounts.idSeq);
    }

    /** Test only: a permission of the account's licensed team (auth-info permList, e.g. "meinian_sample_manager"). */
    public void seedTeamPerm(String phone, String key) {
        accounts.seedTeamPerm(phone, key);
    }

    /**
     * Test only: the records of a bean (entities/<bean>.json) held in one of the account's record
     * collections of ops.tsv (e.g. "inspiration"), as if the team had made them.
     */
    public void seedRecords(String phone, String collection, String bean) {
        accounts.seedRecords(phone, collection, data.records(bean));
    }

    /**
     * Test only: one record (JSON in its bean's shape) held in one of the account's record collections of
     * ops.tsv; "{userId}" in it stands for the account's user id (e.g. a host bound by this user).
     */
    public void seedRecord(String phone, String collection, String json) {
        String id = String.valueOf(accounts.account(phone).userId);
        accounts.seedRecords(phone, collection,
            Collections.singletonList(JsonParser.parseString(json.replace("{userId}", id)).getAsJsonObject()));
    }

    /** Test only: another member of the account's team (memberType "1" super admin, "2" admin, "3" member); returns its id. */
    public String seedTeamMember(String phone, String name, String memberType) {
        return accounts.seedTeamMember(phone, name, memberType);
    }

    /** Test only: someone waiting for the team's review (新成员审核), invited by inviter when not null; returns their id. */
    public String seedApplicant(String phone, String name, String inviter) {
        return accounts.seedApplicant(phone, name, inviter);
    }

    /**
     * Test only: puts these ids into one of the account's id sets of ops.tsv (e.g. "taobao-shop",
     * "taobao-item"), as if the app had added them: what a team already monitors.
     */
    public void seedSet(String phone, String collection, String... ids) {
        accounts.seedSet(phone, collection, Arrays.asList(ids));
    }

    /** Test only: the trial application state is-apply reports (null none, 0 checking, 1 granted, 2 rejected). */
    public void setTrialStatus(String phone, Integer status) {
        accounts.setTrialStatus(phone, status);
    }

    /** The login code last sent to this phone and not yet used (also printed to stderr), or null. */
    public String lastSmsCode(String phone) {
        return accounts.code("login", phone);
    }

    /** The code last sent for "bind", "unbind" or "quit" to this phone, or null. */
    public String lastSmsCode(String purpose, String phone) {
        return accounts.code(purpose, phone);
    }

    /** Every request received so far, oldest first. */
    public List<RecordedRequest> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** Forgets accounts, sessions, codes, uploads and the request log. */
    public void reset() {
        accounts.reset();
        uploads.clear();
        requests.clear();
    }

    // ------------------------------------------------------------------ HTTP

    void log(String line) {
        System.err.println("[stub-server] " + line);
    }

    void storeUpload(String path, byte[] bytes) {
        uploads.put(path, bytes);
    }

    /** The path on this server of a URL that points here (or a bare path), or null for other hosts. */
    String localPath(String url) {
        String path;
        if (url.startsWith("/")) {
            path = url;
        } else {
            try {
                URI u = URI.create(url);
                if (!("127.0.0.1".equals(u.getHost()) || "localhost".equals(u.getHost())) || u.getPort() != port) {
                    return null;
                }
                path = u.getPath();
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
        return path == null || path.isEmpty() ? null : path;
    }

    private void handle(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            byte[] bytes = in.readAllBytes();
            URI uri = ex.getRequestURI();
            String method = ex.getRequestMethod().toUpperCase();
            StubRequest req = new StubRequest(method, uri.getPath(), uri.getRawQuery(), ex.getRequestHeaders(), bytes);
            record(ex, uri, method, bytes);
            if (method.equals("PUT")) {
                // object store upload: PUT /<bucket>/<key>
                storeUpload(uri.getPath(), bytes);
                ex.getResponseHeaders().set("ETag", "\"" + md5(bytes) + "\"");
                ex.getResponseHeaders().set("x-oss-request-id", Long.toHexString(System.nanoTime()));
                send(ex, 200, "text/plain", new byte[0]);
                return;
            }
            if ((method.equals("GET") || method.equals("HEAD")) && serveFile(ex, uri.getPath())) {
                return;
            }
            answer(ex, req);
        } catch (RuntimeException e) {
            log("error on " + ex.getRequestURI() + ": " + e);
            envelope(ex, 500, false, JsonNull.INSTANCE, "STUB_ERROR", String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    private void record(HttpExchange ex, URI uri, String method, byte[] bytes) {
        Map<String, String> headers = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
            headers.put(h.getKey().toLowerCase(), String.join(",", h.getValue()));
        }
        String ct = headers.getOrDefault("content-type", "");
        String body = ct.startsWith("multipart/") || method.equals("PUT")
                ? "<" + bytes.length + " bytes>" : new String(bytes, StandardCharsets.UTF_8);
        requests.add(new RecordedRequest(method, uri.getPath(), uri.getRawQuery(), body, headers));
    }

    private void answer(HttpExchange ex, StubRequest req) throws IOException {
        StubData.Route route = data.route(req.method, req.path);
        if (route == null) {
            log("404 " + req.method + " " + req.path);
            envelope(ex, 404, false, JsonNull.INSTANCE, "STUB_NO_ROUTE",
                    (data.knowsPath(req.path) ? "method not allowed: " : "no route: ") + req.method + " " + req.path);
            return;
        }
        StubAccounts.Account acc = accounts.forToken(req.header("Authorization"));
        if (acc == null && !StubAccounts.isPublic(req.path)) {
            envelope(ex, 401, false, JsonNull.INSTANCE, "L09", "登录已失效，请重新登录");
            return;
        }
        boolean licensed;
        synchronized (accounts) {
            licensed = acc != null && acc.licensed();
        }
        if (acc != null && !StubAccounts.isUngated(req.path) && !licensed) {
            envelope(ex, 200, false, JsonNull.INSTANCE, "UP1", "暂未开通该服务");
            return;
        }
        try {
            JsonElement result;
            StubAccounts.Handler h = accounts.handler(req.path);
            StubData.Op op = data.op(req);
            if (h != null) {
                result = h.handle(req, acc);
            } else if (op != null) {
                synchronized (accounts) {
                    if (op.capped && op.op.equals("add")) {
                        Set<String> held = acc.sets.get(StubData.collectionName(op, req));
                        if (held != null && held.size() >= acc.monitorLimit) {
                            throw new Failure(200, "R07", "监控数量已达上限");
                        }
                    }
                    result = data.runOp(op, route, req, acc.sets, acc.records, accounts.idSeq);
                }
            } else {
                result = data.generic(route, req);
            }
            envelope(ex, 200, true, result, null, null);
        } catch (Failure f) {
            envelope(ex, f.status, false, JsonNull.INSTANCE, f.code, f.getMessage());
        }
    }

    private void envelope(HttpExchange ex, int status, boolean success, JsonElement result, String code, String desc)
            throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.add("result", result == null ? JsonNull.INSTANCE : result);
        o.addProperty("errorCode", code);
        o.addProperty("errorDesc", desc);
        String json = GSON.toJson(o);
        // records hold picture paths as "/files/..."; the app gets them as URLs on this server
        json = json.replace("\"/files/", "\"http://127.0.0.1:" + port + "/files/");
        send(ex, status, "application/json;charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private boolean serveFile(HttpExchange ex, String path) throws IOException {
        byte[] bytes = uploads.get(path);
        if (bytes == null && path.startsWith("/files/")) {
            String rest = path.substring("/files/".length());
            if (rest.startsWith(OSS_HOST + "/")) {
                rest = rest.substring(OSS_HOST.length() + 1);
                bytes = uploads.get("/files/" + rest);
                if (bytes == null) {
                    bytes = uploads.get("/" + rest);
                }
            }
            if (bytes == null && !rest.contains("..")) {
                Path f = data.dir.resolve("files").resolve(rest);
                if (Files.isRegularFile(f)) {
                    bytes = Files.readAllBytes(f);
                }
            }
            if (bytes == null) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return true;
            }
        }
        if (bytes == null) {
            return false;
        }
        String lower = path.toLowerCase();
        String type = lower.endsWith(".png") ? "image/png" : lower.endsWith(".gif") ? "image/gif"
                : lower.endsWith(".webp") ? "image/webp" : lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg"
                : "application/octet-stream";
        send(ex, 200, type, ex.getRequestMethod().equalsIgnoreCase("HEAD") ? new byte[0] : bytes);
        return true;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stubserver.port", 0);
        StubServer s = args.length > 1 ? new StubServer(Paths.get(args[1])) : new StubServer();
        s.start(port);
        System.out.println("stub server listening on " + s.baseUrl());
    }
}
