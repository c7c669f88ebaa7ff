/*
 * Part of the stand-in server for the app's backend, Giphy, media and realtime hosts: one request
 * as the handlers read it, and the replies they give (JSON, lists, error bodies).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** One request: method, host, path segments, query, body, and the signed-in user. */
final class Req {

    /** Ends a handler with the given reply. */
    static final class Reply extends RuntimeException {
        final MockResponse response;

        Reply(MockResponse response) {
            super(null, null, false, false);
            this.response = response;
        }
    }

    final RecordedRequest raw;
    final Store store;
    final String method;
    final String host;
    final List<String> segments = new ArrayList<>();
    final Map<String, List<String>> query = new LinkedHashMap<>();
    final byte[] body;
    private final List<String> captured = new ArrayList<>();

    Req(RecordedRequest raw, Store store) {
        this.raw = raw;
        this.store = store;
        this.method = raw.getMethod();
        String hostHeader = raw.getHeader("Host");
        this.host = hostHeader == null ? "" : hostHeader.replaceFirst(":\\d+$", "").toLowerCase();
        String target = raw.getPath() == null ? "/" : raw.getPath();
        int mark = target.indexOf('?');
        String path = mark < 0 ? target : target.substring(0, mark);
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) segments.add(decode(segment));
        }
        if (mark >= 0) {
            for (String pair : target.substring(mark + 1).split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
                query.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
            }
        }
        this.body = raw.getBody().readByteArray();
    }

    private static String decode(String text) {
        // URLDecoder turns "+" into a space in path segments too, whereas standard URL parsing
        // keeps "+" literal in a path.
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    String path() {
        return "/" + String.join("/", segments);
    }

    String header(String name) {
        return raw.getHeader(name);
    }

    /** Whether method and path match; "*" matches one segment and is captured for {@link #id}. */
    boolean is(String method, String pattern) {
        if (!this.method.equals(method)) return false;
        List<String> parts = Arrays.asList(pattern.split("/"));
        if (parts.size() != segments.size()) return false;
        captured.clear();
        for (int i = 0; i < parts.size(); i++) {
            String part = parts.get(i);
            if (part.equals("*")) captured.add(segments.get(i));
            else if (!part.equals(segments.get(i))) return false;
        }
        return true;
    }

    String param(int index) {
        return captured.get(index);
    }

    long id(int index) {
        try {
            return Long.parseLong(captured.get(index));
        } catch (NumberFormatException e) {
            throw new Reply(error(404, "errors", "This no longer exists"));
        }
    }

    String q(String name) {
        List<String> values = query.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    List<String> qAll(String name) {
        return query.getOrDefault(name, new ArrayList<>());
    }

    Long qLong(String name) {
        String value = q(name);
        return value == null || value.isEmpty() ? null : (long) Double.parseDouble(value);
    }

    int qInt(String name, int fallback) {
        Long value = qLong(name);
        return value == null ? fallback : value.intValue();
    }

    String text() {
        return new String(body, StandardCharsets.UTF_8);
    }

    /** The JSON body, or an empty object when there is none. */
    JsonObject json() {
        String text = text().trim();
        if (text.isEmpty()) return new JsonObject();
        JsonElement element = JsonParser.parseString(text);
        return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    /** The user whose token the Authorization header carries; 401 for none or an unknown one. */
    JsonObject user() {
        JsonObject user = userOrNull();
        if (user == null) throw new Reply(error(401, "error", "unauthorized"));
        return user;
    }

    JsonObject userOrNull() {
        return store.userForToken(bearer(header("Authorization")));
    }

    long userId() {
        return Json.l(user(), "id");
    }

    static String bearer(String header) {
        if (header == null) return null;
        String value = header.trim();
        while (value.startsWith("Bearer ")) value = value.substring(7).trim();
        return value.isEmpty() ? null : value;
    }

    // ---- replies ----

    static MockResponse json(int code, JsonElement body) {
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(body.toString());
    }

    static MockResponse ok(JsonElement body) {
        return json(200, body);
    }

    static MockResponse empty(int code) {
        return new MockResponse().setResponseCode(code);
    }

    /**
     * An error body as the app's parsers read it: kind "errors" gives {"errors": {"base": [message]}},
     * kind "error" gives {"error": message}.
     */
    static MockResponse error(int code, String kind, String message) {
        return errorOn(code, kind, "base", message);
    }

    static MockResponse errorOn(int code, String kind, String field, String message) {
        JsonObject body = new JsonObject();
        if (kind.equals("error")) {
            body.addProperty("error", message);
        } else {
            JsonArray messages = new JsonArray();
            messages.add(message);
            JsonObject errors = new JsonObject();
            errors.add(field, messages);
            body.add("errors", errors);
        }
        return json(code, body);
    }

    static Reply fail(int code, String field, String message) {
        return new Reply(errorOn(code, "errors", field, message));
    }

    /**
     * One page of a lite list, cut by the cursors after/before (ids of items in the list's own
     * order) and items, sent as a bare array with the Has-More-Page and Total-Count headers.
     */
    MockResponse page(List<JsonObject> all, int defaultItems) {
        int from = 0;
        int to = all.size();
        Long after = qLong("after");
        Long before = qLong("before");
        if (after != null) from = indexOf(all, after) + 1;
        if (before != null) {
            int at = indexOf(all, before);
            if (at >= 0) to = at;
        }
        int items = qInt("items", defaultItems);
        if (from > to) from = to;
        JsonArray out = new JsonArray();
        int end = before != null ? to : Math.min(to, from + items);
        int start = before != null ? Math.max(from, to - items) : from;
        for (int i = start; i < end; i++) out.add(all.get(i));
        boolean more = before != null ? start > from : end < to;
        return ok(out).setHeader("Has-More-Page", String.valueOf(more))
                .setHeader("Total-Count", String.valueOf(all.size()));
    }

    private static int indexOf(List<JsonObject> all, long id) {
        for (int i = 0; i < all.size(); i++) {
            if (Json.l(all.get(i), "id") == id) return i;
        }
        return -1;
    }

    /** One page of a consumer list by ?page= (from 1), with the Total-Pages header. */
    MockResponse pages(List<JsonObject> all, int perPage) {
        int size = qInt("items", perPage);
        if (size <= 0) size = perPage;
        int page = Math.max(1, qInt("page", 1));
        int totalPages = (all.size() + size - 1) / size;
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) out.add(all.get(i));
        return ok(out).setHeader("Total-Pages", String.valueOf(totalPages));
    }
}
