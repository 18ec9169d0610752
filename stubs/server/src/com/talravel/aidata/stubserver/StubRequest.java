/*
 * Stand-in backend for local runs and tests (not part of the app): one request as the stand-in
 * server sees it, with its parameters read from the query, a form body or a JSON body.
 */
package com.talravel.aidata.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class StubRequest {

    /** The app's interceptor puts this before most paths; routes are matched without it. */
    static final String BACKEND_PREFIX = "/backend-api";

    final String method;
    /** Path without the optional /backend-api prefix. */
    final String path;
    final String rawQuery;
    final Headers headers;
    final byte[] bytes;
    final String contentType;
    final Map<String, List<String>> query;
    final Map<String, List<String>> form;
    /** The JSON body, or null when the body is not JSON. */
    final JsonElement body;

    StubRequest(String method, String rawPath, String rawQuery, Headers headers, byte[] bytes) {
        this.method = method;
        String p = rawPath == null || rawPath.isEmpty() ? "/" : rawPath;
        if (p.equals(BACKEND_PREFIX) || p.startsWith(BACKEND_PREFIX + "/")) {
            p = p.substring(BACKEND_PREFIX.length());
        }
        this.path = p.isEmpty() ? "/" : p;
        this.rawQuery = rawQuery;
        this.headers = headers;
        this.bytes = bytes;
        String ct = headers.getFirst("Content-Type");
        this.contentType = ct == null ? "" : ct.toLowerCase();
        this.query = decodePairs(rawQuery);
        // Form bodies are always decoded as UTF-8, and any charset parameter in the Content-Type
        // is not used.
        this.form = contentType.startsWith("application/x-www-form-urlencoded")
                ? decodePairs(new String(bytes, StandardCharsets.UTF_8)) : new LinkedHashMap<>();
        this.body = parseJson();
    }

    private JsonElement parseJson() {
        if (bytes.length == 0 || contentType.startsWith("multipart/")
                || contentType.startsWith("application/x-www-form-urlencoded")) {
            return null;
        }
        String text = new String(bytes, StandardCharsets.UTF_8).trim();
        if (!text.startsWith("{") && !text.startsWith("[")) {
            return null;
        }
        try {
            return JsonParser.parseString(text);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Map<String, List<String>> decodePairs(String s) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) {
            return out;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            out.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return out;
    }

    String header(String name) {
        return headers.getFirst(name);
    }

    JsonObject bodyObject() {
        return body != null && body.isJsonObject() ? body.getAsJsonObject() : null;
    }

    /** First value of a parameter from the query, the form or the JSON body object; null when absent. */
    String param(String name) {
        List<String> q = query.get(name);
        if (q != null && !q.isEmpty()) {
            return q.get(0);
        }
        List<String> f = form.get(name);
        if (f != null && !f.isEmpty()) {
            return f.get(0);
        }
        JsonObject o = bodyObject();
        if (o != null && o.has(name) && !o.get(name).isJsonNull()) {
            JsonElement e = o.get(name);
            if (e.isJsonPrimitive()) {
                return e.getAsString();
            }
            if (e.isJsonArray() && e.getAsJsonArray().size() > 0 && e.getAsJsonArray().get(0).isJsonPrimitive()) {
                return e.getAsJsonArray().get(0).getAsString();
            }
        }
        return null;
    }

    /** First of several parameter names that is present. */
    String param(String... names) {
        for (String n : names) {
            String v = param(n);
            if (v != null && !v.isEmpty()) {
                return v;
            }
        }
        return null;
    }

    Integer intParam(String... names) {
        String v = param(names);
        if (v == null) {
            return null;
        }
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * All values of a parameter: repeated or comma-separated query/form values, or a JSON array.
     * The name "[]" means the JSON body itself is the array of values.
     */
    List<String> values(String name) {
        List<String> out = new ArrayList<>();
        if (name.contains("|")) {
            // Alternatives, the first that holds values: e.g. "blogIdList|blogList.blogId".
            for (String one : name.split("\\|")) {
                out = values(one);
                if (!out.isEmpty()) {
                    break;
                }
            }
            return out;
        }
        JsonObject at = bodyObject();
        int dot = name.indexOf('.');
        if (dot > 0 && at != null && at.has(name.substring(0, dot)) && at.get(name.substring(0, dot)).isJsonArray()) {
            // A field of the body's array of objects: e.g. "blogList.blogId".
            for (JsonElement e : at.getAsJsonArray(name.substring(0, dot))) {
                JsonElement v = e.isJsonObject() ? e.getAsJsonObject().get(name.substring(dot + 1)) : null;
                if (v != null && v.isJsonPrimitive()) {
                    out.add(v.getAsString());
                }
            }
            return out;
        }
        if ("[]".equals(name)) {
            if (body != null && body.isJsonArray()) {
                addAll(out, body.getAsJsonArray());
            }
            return out;
        }
        for (Map<String, List<String>> m : Arrays.asList(query, form)) {
            List<String> l = m.get(name);
            if (l != null) {
                for (String v : l) {
                    for (String part : v.split(",")) {
                        if (!part.trim().isEmpty()) {
                            out.add(part.trim());
                        }
                    }
                }
            }
        }
        JsonObject o = bodyObject();
        if (out.isEmpty() && o != null && o.has(name) && !o.get(name).isJsonNull()) {
            JsonElement e = o.get(name);
            if (e.isJsonArray()) {
                addAll(out, e.getAsJsonArray());
            } else if (e.isJsonPrimitive()) {
                for (String part : e.getAsString().split(",")) {
                    if (!part.trim().isEmpty()) {
                        out.add(part.trim());
                    }
                }
            }
        }
        return out;
    }

    private static void addAll(List<String> out, JsonArray a) {
        for (JsonElement e : a) {
            if (e != null && e.isJsonPrimitive()) {
                out.add(e.getAsString());
            }
        }
    }

    /** Query, form and JSON body fields in one object (body fields win), for records the app creates. */
    JsonObject allParams() {
        JsonObject out = new JsonObject();
        for (Map<String, List<String>> m : Arrays.asList(query, form)) {
            for (Map.Entry<String, List<String>> e : m.entrySet()) {
                out.addProperty(e.getKey(), e.getValue().get(0));
            }
        }
        JsonObject o = bodyObject();
        if (o != null) {
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                out.add(e.getKey(), e.getValue());
            }
        }
        return out;
    }

    /** Content of the first part of a multipart body (the uploaded file), or null. */
    byte[] firstPart() {
        int b = contentType.indexOf("boundary=");
        if (!contentType.startsWith("multipart/") || b < 0) {
            return null;
        }
        String boundary = headers.getFirst("Content-Type");
        boundary = boundary.substring(boundary.toLowerCase().indexOf("boundary=") + 9).split(";")[0].trim();
        if (boundary.startsWith("\"") && boundary.endsWith("\"")) {
            boundary = boundary.substring(1, boundary.length() - 1);
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        // Only the first part is returned, with its part headers such as the file name dropped,
        // though a multipart body may hold several parts; when a form field comes before the file,
        // that field's value is what comes back, and with no closing delimiter the rest of the
        // body is taken as the part.
        int start = indexOf(bytes, delim, 0);
        if (start < 0) {
            return null;
        }
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int h = indexOf(bytes, headerEnd, start);
        if (h < 0) {
            return null;
        }
        int from = h + headerEnd.length;
        int end = indexOf(bytes, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), from);
        if (end < 0) {
            end = bytes.length;
        }
        return Arrays.copyOfRange(bytes, from, end);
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
}
