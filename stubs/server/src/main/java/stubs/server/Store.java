/*
 * Part of the stand-in server for the app's backend, Giphy, media and realtime hosts: the
 * in-memory data (tables of JSON rows loaded from seed.json), sessions, tokens, likes, uploads
 * and the outbox of mails and text messages the backend would have sent.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class Store {

    /** A file kept by the media host. */
    static final class Upload {
        final String contentType;
        final byte[] bytes;

        Upload(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private final Map<String, Map<Long, JsonObject>> tables = new LinkedHashMap<>();
    private final Map<String, Long> accessTokens = new HashMap<>();
    private final Map<String, Long> idpTokens = new HashMap<>();
    final Map<String, String> magicTokens = new HashMap<>();
    final Map<String, String> phoneCodes = new HashMap<>();
    final Map<String, Upload> uploads = new HashMap<>();
    final List<JsonObject> outbox = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();

    Store() {
        try (Reader reader = new InputStreamReader(Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            JsonObject seed = JsonParser.parseReader(reader).getAsJsonObject();
            for (Map.Entry<String, JsonElement> table : seed.entrySet()) {
                for (JsonElement row : table.getValue().getAsJsonArray()) insert(table.getKey(), row.getAsJsonObject());
            }
        } catch (Exception e) {
            throw new IllegalStateException("seed.json could not be read", e);
        }
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    String token() {
        byte[] bytes = new byte[18];
        random.nextBytes(bytes);
        StringBuilder out = new StringBuilder();
        for (byte b : bytes) out.append(String.format("%02x", b));
        return out.toString();
    }

    // ---- tables ----

    private Map<Long, JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    /** Adds a row, giving it the next id and created_at/updated_at when it has none. */
    JsonObject insert(String table, JsonObject row) {
        Map<Long, JsonObject> rows = table(table);
        if (!Json.has(row, "id")) {
            long next = 1;
            for (long id : rows.keySet()) next = Math.max(next, id + 1);
            row.addProperty("id", next);
        }
        if (!Json.has(row, "created_at")) row.addProperty("created_at", now());
        if (!Json.has(row, "updated_at")) row.addProperty("updated_at", Json.l(row, "created_at"));
        rows.put(Json.l(row, "id"), row);
        return row;
    }

    JsonObject find(String table, long id) {
        return table(table).get(id);
    }

    /** The row, or a 404 reply. */
    JsonObject get(String table, long id) {
        JsonObject row = find(table, id);
        if (row == null) throw new Req.Reply(Req.error(404, "errors", "This no longer exists"));
        return row;
    }

    JsonObject remove(String table, long id) {
        return table(table).remove(id);
    }

    List<JsonObject> all(String table) {
        return new ArrayList<>(table(table).values());
    }

    List<JsonObject> where(String table, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table(table).values()) if (test.test(row)) out.add(row);
        return out;
    }

    JsonObject first(String table, Predicate<JsonObject> test) {
        for (JsonObject row : table(table).values()) if (test.test(row)) return row;
        return null;
    }

    int count(String table, Predicate<JsonObject> test) {
        return where(table, test).size();
    }

    static <T extends JsonObject> List<T> newestFirst(List<T> rows) {
        rows.sort((a, b) -> Long.compare(Json.l(b, "id"), Json.l(a, "id")));
        return rows;
    }

    // ---- users and sessions ----

    JsonObject userByEmail(String email) {
        if (email == null) return null;
        return first("users", u -> email.equalsIgnoreCase(Json.s(u, "email")));
    }

    JsonObject userForToken(String token) {
        Long id = token == null ? null : accessTokens.get(token);
        return id == null ? null : find("users", id);
    }

    JsonObject userForIdpToken(String token) {
        Long id = token == null ? null : idpTokens.get(token);
        return id == null ? null : find("users", id);
    }

    /** Opens a session: returns {access token, identity token}. */
    String[] signIn(JsonObject user) {
        String access = token();
        String idp = token();
        accessTokens.put(access, Json.l(user, "id"));
        idpTokens.put(idp, Json.l(user, "id"));
        return new String[]{access, idp};
    }

    void signOut(String access, String idp) {
        if (access != null) accessTokens.remove(access);
        if (idp != null) idpTokens.remove(idp);
    }

    void signOutEverywhere(long userId) {
        accessTokens.values().removeIf(id -> id == userId);
        idpTokens.values().removeIf(id -> id == userId);
    }

    // ---- likes: rows of table "likes" {kind, target_id, user_id} ----

    boolean liked(String kind, long target, long userId) {
        return first("likes", like -> matches(like, kind, target) && Json.l(like, "user_id") == userId) != null;
    }

    /** Adds the like, or takes it back when there is one; returns whether it is liked now. */
    boolean toggleLike(String kind, long target, long userId) {
        JsonObject like = first("likes", l -> matches(l, kind, target) && Json.l(l, "user_id") == userId);
        if (like != null) {
            remove("likes", Json.l(like, "id"));
            return false;
        }
        insert("likes", Json.obj("kind", kind, "target_id", target, "user_id", userId));
        return true;
    }

    List<JsonObject> likes(String kind, long target) {
        return where("likes", like -> matches(like, kind, target));
    }

    int likeCount(String kind, long target) {
        return likes(kind, target).size();
    }

    private static boolean matches(JsonObject row, String kind, long target) {
        return kind.equals(Json.s(row, "kind")) && Json.l(row, "target_id") == target;
    }

    /** Records a mail or text message the real backend would have sent. */
    void send(String to, String subject, String body) {
        outbox.add(Json.obj("to", to, "subject", subject, "body", body, "sent_at", now()));
    }
}
