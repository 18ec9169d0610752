/*
 * Stand-in backend for local runs and tests (not part of the app): the route table, the table of
 * simple state operations and the records per bean (all under stubs/server/data), and the generic
 * answers built from them: pages, lists, one record picked by id, and the state operations
 * (add/remove/contains/count/members over id sets, create/update/delete/records over records,
 * match: records narrowed by a filter the request carries, range: by a min/max range it carries).
 */
package com.talravel.aidata.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class StubData {

    /** One row of routes.tsv: an endpoint of the app's ApiService and the shape of its result. */
    static final class Route {
        final String method;
        final String path;
        /** page, list, object, any, string, bool, int or number. */
        final String shape;
        /** Beans whose records answer it (several when two ApiService methods share the path). */
        final List<String> beans;

        Route(String method, String path, String shape, List<String> beans) {
            this.method = method;
            this.path = path;
            this.shape = shape;
            this.beans = beans;
        }
    }

    /** One row of ops.tsv: a state operation on a named collection of the caller's account. */
    static final class Op {
        final String op;
        final String collection;
        /** Record field the ids are matched on. */
        final String field;
        /** Request parameter that carries the ids ("[]" = the JSON body array). */
        final String param;
        /** An add that the team's monitor limit caps. */
        final boolean capped;
        /** "path?name=v1,v2&name2=..." rows: the op applies only when each named parameter is one of its values ("*": any). */
        final Map<String, List<String>> when = new HashMap<>();
        /** The route bean whose records the op answers with (the row's sixth column), else the route's first. */
        String bean;

        Op(String op, String collection, String field, String param, boolean capped) {
            this.op = op;
            this.collection = collection;
            this.field = field;
            this.param = param;
            this.capped = capped;
        }
    }

    /** Parameters that carry a search word; a list is narrowed to records that contain it. */
    private static final String[] KEYWORD_PARAMS = {"keyword", "keyWord", "keyWords", "keywords", "searchStr", "searchKey", "searchWord",
            "searchKeyword", "itemLikeName", "shopLikeName", "likeName", "titleKey", "brandName", "brandLikeName", "brandSearchLike",
            "nicknameSearchLike", "searchLike", "queryTitle"};
    private static final int DEFAULT_PAGE_SIZE = 20;

    final Path dir;
    private final Map<String, Route> routes = new HashMap<>();
    private final Set<String> paths = new LinkedHashSet<>();
    /** The rows of each path, in table order (several when conditions tell its requests apart). */
    private final Map<String, List<Op>> ops = new HashMap<>();
    private final Map<String, JsonArray> entities = new HashMap<>();

    StubData(Path dir) {
        this.dir = dir;
        try {
            for (String[] row : readTsv(dir.resolve("routes.tsv"))) {
                if (row.length < 4) {
                    continue;
                }
                String path = row[1].replace("\\n", "\n");
                List<String> beans = "-".equals(row[3]) ? Collections.emptyList() : Arrays.asList(row[3].split("\\+"));
                routes.put(row[0] + " " + path, new Route(row[0], path, row[2], beans));
                paths.add(path);
            }
            for (String[] row : readTsv(dir.resolve("ops.tsv"))) {
                if (row.length < 3) {
                    continue;
                }
                String key = row.length > 3 ? row[3] : "";
                int eq = key.indexOf('=');
                String field = eq < 0 ? key : key.substring(0, eq);
                String param = eq < 0 ? key : key.substring(eq + 1);
                Op op = new Op(row[1], row[2], field, param, row.length > 4 && row[4].equals("capped"));
                int q = row[0].indexOf('?');
                for (String cond : q < 0 ? new String[0] : row[0].substring(q + 1).split("&")) {
                    String[] when = cond.split("=", 2);
                    op.when.put(when[0], Arrays.asList(when[1].split(",")));
                }
                op.bean = row.length > 5 ? row[5] : null;
                ops.computeIfAbsent(q < 0 ? row[0] : row[0].substring(0, q), k -> new ArrayList<>()).add(op);
            }
            Path ent = dir.resolve("entities");
            if (Files.isDirectory(ent)) {
                try (DirectoryStream<Path> ds = Files.newDirectoryStream(ent, "*.json")) {
                    for (Path p : ds) {
                        String name = p.getFileName().toString();
                        JsonElement e = JsonParser.parseString(Files.readString(p, StandardCharsets.UTF_8));
                        if (e.isJsonArray()) {
                            entities.put(name.substring(0, name.length() - 5), e.getAsJsonArray());
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("stub server data not readable under " + dir, e);
        }
    }

    private static List<String[]> readTsv(Path p) throws IOException {
        List<String[]> out = new ArrayList<>();
        if (!Files.exists(p)) {
            return out;
        }
        for (String line : Files.readAllLines(p, StandardCharsets.UTF_8)) {
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            out.add(line.split("\t"));
        }
        return out;
    }

    Route route(String method, String path) {
        return routes.get(method + " " + path);
    }

    boolean knowsPath(String path) {
        return paths.contains(path);
    }

    /** The first row of the request's path whose conditions (if any) the request's parameters meet. */
    Op op(StubRequest req) {
        for (Op op : ops.getOrDefault(req.path, Collections.emptyList())) {
            if (op.when.entrySet().stream().allMatch(w -> {
                String v = req.param(w.getKey());
                return w.getValue().contains(v) || w.getValue().contains("*") && v != null && !v.isEmpty(); // "*": any value sent
            })) {
                return op;
            }
        }
        return null;
    }

    /** Fresh copies of the records held for a bean. */
    List<JsonObject> records(String bean) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray a = entities.get(bean);
        if (a != null) {
            for (JsonElement e : a) {
                if (e.isJsonObject()) {
                    out.add(e.getAsJsonObject().deepCopy());
                }
            }
        }
        return out;
    }

    private List<JsonObject> records(Route r) {
        return r.beans.isEmpty() ? new ArrayList<>() : records(r.beans.get(0));
    }

    /** The answer of a route that has no state: built from the records of its bean. */
    JsonElement generic(Route r, StubRequest req) {
        switch (r.shape) {
            case "page":
                return page(filter(records(r), req), req);
            case "list": {
                JsonArray names = r.beans.isEmpty() ? null : entities.get(r.beans.get(0));
                if (names != null && names.size() > 0 && names.get(0).isJsonPrimitive()) {
                    return names.deepCopy(); // a list of names (a String bean, e.g. String.styleTags): whole
                }
                return listOf(filter(records(r), req), req);
            }
            case "object": {
                JsonObject merged = null;
                for (String bean : r.beans) {
                    JsonObject one = pick(records(bean), req);
                    if (one == null) {
                        continue;
                    }
                    if (merged == null) {
                        merged = one;
                    } else {
                        for (Map.Entry<String, JsonElement> e : one.entrySet()) {
                            if (!merged.has(e.getKey())) {
                                merged.add(e.getKey(), e.getValue());
                            }
                        }
                    }
                }
                return merged == null ? new JsonObject() : merged;
            }
            default:
                return plain(r, req, 0, null);
        }
    }

    /** Scalar answers: what a write returns on success, what a read returns when nothing is held. */
    static JsonElement plain(Route r, StubRequest req, int affected, String createdId) {
        boolean write = "POST".equals(req.method);
        switch (r.shape) {
            case "bool":
                return new JsonPrimitive(write || affected > 0);
            case "int":
            case "number":
                return new JsonPrimitive(affected > 0 ? affected : (write ? 1 : 0));
            case "string":
                return new JsonPrimitive(createdId == null ? "" : createdId);
            case "page":
                return page(new ArrayList<>(), req);
            case "list":
                return new JsonArray();
            case "object":
                return new JsonObject();
            default:
                return JsonNull.INSTANCE;
        }
    }

    /** Narrows records to those containing the request's search word in one of their texts. */
    static List<JsonObject> filter(List<JsonObject> in, StubRequest req) {
        String kw = req.param(KEYWORD_PARAMS);
        if (kw == null || kw.trim().isEmpty()) {
            return in;
        }
        String k = kw.trim().toLowerCase();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : in) {
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                JsonElement v = e.getValue();
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()
                        && v.getAsString().toLowerCase().contains(k)) {
                    out.add(o);
                    break;
                }
            }
        }
        return out;
    }

    /** A list answer: whole, or sliced when the request pages it. */
    static JsonArray listOf(List<JsonObject> all, StubRequest req) {
        List<JsonObject> part = all;
        if (req.param("start", "pageNo", "pageNum", "page") != null) {
            int size = pageSize(req);
            int off = Math.min(offset(all, req, size), all.size());
            part = all.subList(off, Math.min(all.size(), off + size));
        }
        JsonArray a = new JsonArray();
        part.forEach(a::add);
        return a;
    }

    private static int pageSize(StubRequest req) {
        Integer s = req.intParam("pageSize", "limit", "size");
        return s == null || s <= 0 ? DEFAULT_PAGE_SIZE : s;
    }

    /** Row offset: start (0-based row), else pageNo (1-based page), else after a cursor id. */
    private static int offset(List<JsonObject> all, StubRequest req, int size) {
        Integer start = req.intParam("start");
        if (start != null) {
            return Math.max(0, start);
        }
        Integer pageNo = req.intParam("pageNo", "pageNum", "page");
        if (pageNo != null) {
            return Math.max(0, (pageNo - 1) * size);
        }
        String cursor = req.param("boundaryId", "lastShopId", "lastId");
        if (cursor != null) {
            for (int i = 0; i < all.size(); i++) {
                if (cursor.equals(recordId(all.get(i)))) {
                    return i + 1;
                }
            }
        }
        return 0;
    }

    /** The page object the app's BasePageResponse reads. */
    static JsonObject page(List<JsonObject> all, StubRequest req) {
        int size = pageSize(req);
        int off = Math.min(offset(all, req, size), all.size());
        List<JsonObject> part = all.subList(off, Math.min(all.size(), off + size));
        JsonArray list = new JsonArray();
        part.forEach(list::add);
        int pages = (all.size() + size - 1) / size;
        JsonObject p = new JsonObject();
        p.add("param", JsonNull.INSTANCE);
        String boundary = part.isEmpty() ? null : recordId(part.get(part.size() - 1));
        p.add("boundaryId", boundary == null ? JsonNull.INSTANCE : new JsonPrimitive(boundary));
        p.addProperty("currentPageNo", off / size + 1);
        p.addProperty("needCount", true);
        p.addProperty("pageSize", size);
        p.addProperty("resultCount", all.size());
        p.add("resultList", list);
        p.addProperty("start", off);
        p.addProperty("totalPageCount", pages);
        p.addProperty("totallPageCount", pages);
        return p;
    }

    /** The record whose id field equals an id parameter of the request, else the first record. */
    static JsonObject pick(List<JsonObject> all, StubRequest req) {
        if (all.isEmpty()) {
            return null;
        }
        List<String> names = new ArrayList<>(req.query.keySet());
        names.addAll(req.form.keySet());
        JsonObject body = req.bodyObject();
        if (body != null) {
            names.addAll(body.keySet());
        }
        for (String n : names) {
            if (!(n.equals("id") || n.endsWith("Id") || n.endsWith("ID"))) {
                continue;
            }
            String v = req.param(n);
            if (v == null) {
                continue;
            }
            for (JsonObject o : all) {
                JsonElement f = o.get(n);
                if (f != null && f.isJsonPrimitive() && v.equals(f.getAsString())) {
                    return o;
                }
            }
        }
        return all.get(0);
    }

    /** The id of a record: its "id" field, else its first field named like "...Id". */
    static String recordId(JsonObject o) {
        JsonElement id = o.get("id");
        if (id == null) {
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                if (e.getKey().endsWith("Id") && e.getValue().isJsonPrimitive()) {
                    id = e.getValue();
                    break;
                }
            }
        }
        return id != null && id.isJsonPrimitive() ? id.getAsString() : null;
    }

    private static final Pattern PLACEHOLDER = Pattern.compile("\\{(\\w+)}");

    /** Collection name with {param} replaced by the request's value, so one table row can key by a parent id. */
    static String collectionName(Op op, StubRequest req) {
        Matcher m = PLACEHOLDER.matcher(op.collection);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            String v = req.param(m.group(1));
            m.appendReplacement(sb, Matcher.quoteReplacement(v == null ? "" : v));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * The sets an "add" writes: one per value when its {param} carries comma-separated ids (a shop filed into
     * its groups), else the one set of collectionName.
     */
    static List<String> collectionNames(Op op, StubRequest req) {
        Matcher m = PLACEHOLDER.matcher(op.collection);
        String v = m.find() ? req.param(m.group(1)) : null;
        if (v == null || !v.contains(",")) {
            return Collections.singletonList(collectionName(op, req));
        }
        List<String> out = new ArrayList<>();
        for (String each : v.split(",")) {
            out.add(op.collection.substring(0, m.start()) + each + op.collection.substring(m.end()));
        }
        return out;
    }

    /**
     * The records an op answers with: those of the row's bean, else the route's; a bean that is itself a page
     * (e.g. RecentUpdateBloggerBean) gives the records of its resultList.
     */
    private List<JsonObject> records(Op op, Route r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : op.bean == null ? records(r) : records(op.bean)) {
            if (o.has("resultList") && o.get("resultList").isJsonArray()) {
                o.getAsJsonArray("resultList").forEach(e -> out.add(e.getAsJsonObject()));
            } else {
                out.add(o);
            }
        }
        return out;
    }

    /** A record's field, or a nested one by a dotted path (e.g. a picture's insDataDTO.bloggerId). */
    static JsonElement field(JsonObject o, String path) {
        JsonElement e = o;
        for (String part : path.split("\\.")) {
            e = e != null && e.isJsonObject() ? e.getAsJsonObject().get(part) : null;
        }
        return e;
    }

    /** Records narrowed by the search word, as the route's shape answers them: a list, else a page. */
    private static JsonElement answer(List<JsonObject> records, Route r, StubRequest req) {
        return "list".equals(r.shape) ? listOf(filter(records, req), req) : page(filter(records, req), req);
    }

    /**
     * Runs a state operation against the caller's sets and records and returns the route's result.
     * Ids are kept as strings in the order they were added; the newest comes first in lists.
     */
    JsonElement runOp(Op op, Route r, StubRequest req, Map<String, LinkedHashSet<String>> sets,
                      Map<String, List<JsonObject>> held, long[] idSeq) {
        String name = collectionName(op, req);
        switch (op.op) {
            case "add": {
                int n = 0;
                for (String each : collectionNames(op, req)) {
                    LinkedHashSet<String> set = sets.computeIfAbsent(each, k -> new LinkedHashSet<>());
                    for (String v : req.values(op.param)) {
                        n += set.add(v) ? 1 : 0;
                    }
                }
                return plain(r, req, Math.max(n, 1), null);
            }
            case "remove": {
                LinkedHashSet<String> set = sets.computeIfAbsent(name, k -> new LinkedHashSet<>());
                int n = 0;
                for (String v : req.values(op.param)) {
                    n += set.remove(v) ? 1 : 0;
                    n += held.getOrDefault(name, new ArrayList<>()).removeIf(rec -> rec.get(op.field) != null
                            && v.equals(rec.get(op.field).getAsString())) ? 1 : 0; // or a record the app made into it
                }
                return plain(r, req, Math.max(n, 1), null);
            }
            case "contains": {
                String v = req.param(op.param);
                Set<String> set = sets.get(name);
                if ("object".equals(r.shape)) { // a record's page (e.g. a shop's): its record, followed while in the set
                    JsonObject o = pick(records(op, r), req);
                    int dot = op.field.lastIndexOf('.'); // the flag field, maybe nested (a host's douyinStreamerDO.collectFlag)
                    (dot < 0 ? o : field(o, op.field.substring(0, dot)).getAsJsonObject())
                            .addProperty(op.field.substring(dot + 1), v != null && set != null && set.contains(v));
                    return o;
                }
                return new JsonPrimitive(v != null && set != null && set.contains(v));
            }
            case "count": {
                Set<String> set = sets.get(name);
                int n = (set == null ? 0 : set.size()) + held.getOrDefault(name, new ArrayList<>()).size();
                if ("object".equals(r.shape)) { // a summary (e.g. Home's monitor card): its record, the field counting the set
                    JsonObject o = records(op, r).get(0);
                    o.addProperty(op.field, n);
                    return o;
                }
                return new JsonPrimitive(n);
            }
            case "members": {
                Set<String> set = sets.getOrDefault(name, new LinkedHashSet<>());
                if (name.endsWith("-")) {
                    // No parent id: the members of every parent (e.g. all the team's collected pictures).
                    set = new LinkedHashSet<>();
                    for (Map.Entry<String, LinkedHashSet<String>> e : sets.entrySet()) {
                        if (e.getKey().startsWith(name)) {
                            set.addAll(e.getValue());
                        }
                    }
                }
                List<String> order = new ArrayList<>(set);
                Collections.reverse(order);
                List<JsonObject> all = records(op, r);
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject o : held.getOrDefault(name, new ArrayList<>())) {
                    out.add(o.deepCopy()); // first those the app made into it (e.g. a comment added), newest first
                }
                for (String id : order) {
                    for (JsonObject o : all) {
                        JsonElement f = field(o, op.field);
                        if (f != null && f.isJsonPrimitive() && id.equals(f.getAsString())) {
                            // a member of the set is followed, subscribed (1) or collected (monitored goods),
                            // under whichever of those fields its bean has (records() gives fresh copies)
                            if (o.has("isFollowed")) {
                                o.addProperty("isFollowed", true);
                            }
                            if (o.has("currentSubscribed")) {
                                o.addProperty("currentSubscribed", 1);
                            }
                            if (o.has("collectFlag")) {
                                o.addProperty("collectFlag", true);
                            }
                            out.add(o);
                            break;
                        }
                    }
                }
                return answer(out, r, req);
            }
            case "create": {
                List<JsonObject> list = held.computeIfAbsent(name, k -> new ArrayList<>());
                JsonObject rec = req.allParams();
                String id = String.valueOf(idSeq[0]++);
                rec.addProperty(op.field, id);
                rec.addProperty("createdAt", StubAccounts.now());
                list.add(0, rec);
                return "object".equals(r.shape) ? rec.deepCopy() : plain(r, req, 1, id);
            }
            case "update": {
                String id = req.param(op.param);
                List<JsonObject> mine = held.computeIfAbsent(name, k -> new ArrayList<>());
                for (JsonObject o : records(op, r)) { // a listed record of the row's bean: edited as a copy held in its stead
                    JsonElement f = o.get(op.field);
                    if (id != null && f != null && id.equals(f.getAsString())
                            && sets.computeIfAbsent(name, k -> new LinkedHashSet<>()).add(id)) {
                        mine.add(0, o);
                    }
                }
                for (JsonObject rec : mine) {
                    JsonElement f = rec.get(op.field);
                    if (id != null && f != null && id.equals(f.getAsString())) {
                        JsonObject p = req.allParams();
                        p.remove(op.param);
                        for (Map.Entry<String, JsonElement> e : p.entrySet()) {
                            rec.add(e.getKey(), e.getValue());
                        }
                        rec.addProperty("updatedAt", StubAccounts.now());
                        return "object".equals(r.shape) ? rec.deepCopy() : plain(r, req, 1, id);
                    }
                }
                throw new StubServer.Failure(200, "STUB_NOT_FOUND", "记录不存在");
            }
            case "delete": {
                List<String> ids = req.values(op.param);
                List<JsonObject> list = held.getOrDefault(name, new ArrayList<>());
                int before = list.size();
                list.removeIf(rec -> rec.get(op.field) != null && ids.contains(rec.get(op.field).getAsString()));
                sets.computeIfAbsent(name, k -> new LinkedHashSet<>()).addAll(ids); // for "kept": the route's own records deleted
                return plain(r, req, Math.max(1, before - list.size()), null);
            }
            case "kept": {
                // The records the app made, newest first, then the route bean's records it has not deleted.
                Set<String> deleted = sets.getOrDefault(name, new LinkedHashSet<>());
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject o : held.getOrDefault(name, new ArrayList<>())) {
                    list.add(o.deepCopy());
                }
                for (JsonObject o : records(r)) {
                    JsonElement f = o.get(op.field);
                    if (f == null || !f.isJsonPrimitive() || !deleted.contains(f.getAsString())) {
                        list.add(o);
                    }
                }
                return answer(list, r, req);
            }
            case "records": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject o : held.getOrDefault(name, new ArrayList<>())) {
                    list.add(o.deepCopy());
                }
                return answer(list, r, req);
            }
            case "hide": {
                // The ids in param leave the route bean's records; no id at all hides every one ("*").
                LinkedHashSet<String> set = sets.computeIfAbsent(name, k -> new LinkedHashSet<>());
                List<String> ids = req.values(op.param);
                set.addAll(ids.isEmpty() ? Collections.singletonList("*") : ids);
                return plain(r, req, Math.max(ids.size(), 1), null);
            }
            case "unhidden": {
                Set<String> set = sets.getOrDefault(name, new LinkedHashSet<>());
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject o : set.contains("*") ? new ArrayList<JsonObject>() : records(op, r)) {
                    JsonElement f = o.get(op.field);
                    if (f == null || !f.isJsonPrimitive() || !set.contains(f.getAsString())) {
                        out.add(o);
                    }
                }
                if ("object".equals(r.shape)) { // e.g. the quick inspiration: none left when the test hides it
                    JsonObject one = pick(out, req);
                    return one == null ? new JsonObject() : one;
                }
                return answer(out, r, req);
            }
            case "match": {
                // A filter the request carries (e.g. a shop type): only the records whose field holds one of its values,
                // among those held under a named collection (e.g. seeded) and then the route's.
                List<String> wanted = req.values(op.param);
                // a link typed or pasted (e.g. a profile's) names its record by its last path segment (a handle or an id)
                wanted.replaceAll(w -> w.contains("://") ? w.replaceAll("/*([?#].*)?$", "").replaceAll(".*/", "") : w);
                List<JsonObject> all = new ArrayList<>();
                for (JsonObject o : held.getOrDefault(name, new ArrayList<>())) {
                    all.add(o.deepCopy());
                }
                all.addAll(records(op, r));
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject o : all) {
                    JsonElement f = field(o, op.field);
                    if (wanted.isEmpty() || f != null && f.isJsonPrimitive() && wanted.contains(f.getAsString())) {
                        out.add(o);
                    }
                }
                if ("object".equals(r.shape)) { // one record asked by a name or key (e.g. a brand): it, else {}
                    return out.isEmpty() ? new JsonObject() : out.get(0);
                }
                return answer(out, r, req);
            }
            case "range": {
                // A range the request carries (param "min,max", e.g. a price): only the records whose field lies in it;
                // "min,max,scale": the request's unit is the field's times scale (e.g. 100: a price in yuan asked in fen).
                String[] bounds = op.param.split(",");
                Integer min = req.intParam(bounds[0]);
                Integer max = req.intParam(bounds[1]);
                double scale = bounds.length > 2 ? Double.parseDouble(bounds[2]) : 1;
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject o : records(op, r)) {
                    JsonElement f = o.get(op.field);
                    double v = f != null && f.isJsonPrimitive() ? Double.parseDouble(f.getAsString()) * scale : 0;
                    if ((min == null || v >= min) && (max == null || v <= max)) {
                        out.add(o);
                    }
                }
                return answer(out, r, req);
            }
            default:
                throw new IllegalStateException("unknown op " + op.op + " in ops.tsv");
        }
    }
}
