/*
 * Part of the stand-in server: stands in for the app's backend at https://backend.example/.
 * Here: sign-up, sign-in (password, magic link, identity provider), sign-out, the upload presigns,
 * the mail outbox, and the user as both halves of the app read it; the lite (/api/v1/...) and
 * consumer routes are in Lite and Consumer, the music catalog in Catalog.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import okhttp3.mockwebserver.MockResponse;

final class Backend {
    final Store store;
    final Media media;
    final Realtime realtime;
    private final Lite lite;
    private final Consumer consumer;
    private final Catalog catalog;

    Backend(Store store, Media media, Realtime realtime) {
        this.store = store;
        this.media = media;
        this.realtime = realtime;
        this.lite = new Lite(this);
        this.consumer = new Consumer(this);
        this.catalog = new Catalog(store);
    }

    MockResponse handle(Req r) {
        if (r.is("GET", "media/*")) return Media.placeholder(r.param(0));
        if (r.is("GET", "stub/outbox")) {
            String to = r.q("to");
            return Req.ok(Json.array(store.outbox.stream().filter(m -> to == null || to.equalsIgnoreCase(Json.s(m, "to")))
                    .collect(java.util.stream.Collectors.toList())));
        }
        MockResponse out = auth(r);
        if (out != null) return out;
        if (r.is("GET", "api/v1/cloudinary/files/presign") || r.is("GET", "api/v1/cloudinary/images/presign")) {
            r.user();
            return Req.ok(media.presign(r.segments.get(3), true, r));
        }
        if (r.is("GET", "cloudinary/images/presign") || r.is("GET", "cloudinary/attachment_videos/presign")) {
            r.user();
            return Req.ok(media.presign(r.segments.get(1), false, r));
        }
        if (!r.segments.isEmpty() && (r.segments.get(0).equals("catalog")
                || r.segments.size() > 1 && r.segments.get(0).equals("v1") && r.segments.get(1).equals("catalog"))) {
            return catalog.handle(r);
        }
        if (r.segments.size() > 2 && r.segments.get(0).equals("api") && r.segments.get(1).equals("v1")) return lite.handle(r);
        return consumer.handle(r);
    }

    // ---- sign-up, sign-in, sign-out ----

    private MockResponse auth(Req r) {
        if (r.is("POST", "signup")) {
            JsonObject body = r.json();
            JsonObject data = Json.has(body, "sign_up") ? Json.o(body, "sign_up") : body;
            String email = Json.s(data, "email");
            // The consumer app (its sign_up form) looks error keys up as strings; the lite app shows the sentence.
            boolean keys = Json.has(body, "sign_up");
            if (email == null || !email.contains("@")) throw Req.fail(422, "email", keys ? "invalid" : "is invalid");
            if (store.userByEmail(email) != null) throw Req.fail(422, "email", keys ? "taken" : "has already been taken");
            JsonObject user = Json.has(body, "sign_up")
                    ? newUser(email, Json.s(data, "first_name"), Json.s(data, "last_name"), true)
                    : newUser(email, Json.s(data, "full_name"), null, false);
            if (Json.has(data, "password")) user.addProperty("password", Json.s(data, "password"));
            if (!Json.has(body, "sign_up")) {
                // A lite sign-up starts a trial: the new owner names a workspace and a team next.
                user.addProperty("role", "owner");
                store.insert("trials", Json.obj("user_id", Json.l(user, "id"), "flow", "company", "processed", false,
                        "initial_name", Json.s(user, "full_name")));
            }
            return session(201, user, r);
        }
        if (r.is("POST", "login")) {
            JsonObject data = Json.o(r.json(), "sign_in");
            String email = Json.s(data, "email");
            JsonObject user = store.userByEmail(email);
            if (Json.has(data, "password")) {
                if (user == null || !Json.s(data, "password").equals(Json.s(user, "password"))) {
                    throw Req.fail(401, "base", "invalid_credentials");
                }
            } else {
                JsonObject byIdp = store.userForIdpToken(Req.bearer(r.header("IDP-Authorization")));
                if (byIdp == null || user == null || Json.l(byIdp, "id") != Json.l(user, "id")) {
                    throw Req.fail(401, "base", "invalid_credentials");
                }
            }
            return session(200, user, r);
        }
        if (r.is("DELETE", "logout")) {
            JsonObject user = r.user();
            store.signOut(Req.bearer(r.header("Authorization")), Req.bearer(r.header("IDP-Authorization")));
            return Req.ok(Json.obj("id", Json.l(user, "id")));
        }
        if (r.is("POST", "magic_link")) {
            String email = Json.s(r.json(), "email");
            if (store.userByEmail(email) == null) throw new Req.Reply(Req.error(404, "error", "No account uses this email"));
            mailSignInLink(store, email);
            return Req.ok(Json.obj("email", email));
        }
        if (r.is("PUT", "magic_link")) {
            JsonObject body = r.json();
            String email = Json.s(body, "email");
            String token = Json.s(body, "magic_token");
            if (email == null || token == null || !token.equals(store.magicTokens.get(email.toLowerCase()))) {
                throw new Req.Reply(Req.error(401, "error", "This sign-in link is invalid or has expired"));
            }
            store.magicTokens.remove(email.toLowerCase());
            return session(200, store.userByEmail(email), r);
        }
        if (r.is("GET", "*/auth/*") && (r.param(0).equals("managers") || r.param(0).equals("employees"))) {
            return Req.ok(Json.obj("provider_passthru_url", "https://backend.example/auth/" + encode(r.param(1))
                    + "/callback?app=lite&role=" + r.param(0)));
        }
        if (r.is("GET", "auth/*")) {
            return Req.ok(Json.obj("provider_passthru_url", "https://backend.example/auth/" + encode(r.param(0)) + "/callback?app=consumer"));
        }
        if (r.is("GET", "auth/*/callback")) return providerCallback(r);
        return null;
    }

    /**
     * The identity provider's page, ended: signs in the account given by ?email= (for lite, else the
     * first of the role) and sends the browser back to the app with both tokens.
     */
    private MockResponse providerCallback(Req r) {
        boolean lite = "lite".equals(r.q("app"));
        String email = r.q("email");
        JsonObject user = store.userByEmail(email);
        if (user == null && lite && email == null) {
            boolean managers = "managers".equals(r.q("role"));
            user = store.first("users", u -> Json.has(u, "team_id")
                    && ("employee".equals(Json.s(u, "role")) != managers));
        }
        String scheme = lite ? "lite-idp-login" : "idp-login";
        if (user == null && lite) return new MockResponse().setResponseCode(302).setHeader("Location", scheme + "://sp_invalid_user");
        if (user == null) {
            String address = email != null ? email : r.param(0) + "-" + store.token().substring(0, 8) + "@mail.example";
            user = newUser(address, address.substring(0, address.indexOf('@')), null, false);
            user.addProperty("registered", false);
        }
        String[] tokens = store.signIn(user);
        return new MockResponse().setResponseCode(302)
                .setHeader("Location", scheme + "://token=" + tokens[0] + "&idp_token=" + tokens[1]);
    }

    private MockResponse session(int code, JsonObject user, Req r) {
        String[] tokens = store.signIn(user);
        return Req.json(code, user(user, Json.l(user, "id")))
                .setHeader("Authorization", "Bearer " + tokens[0])
                .setHeader("Set-Idptoken", tokens[1]);
    }

    JsonObject newUser(String email, String firstOrFull, String last, boolean consumer) {
        String full = last == null ? firstOrFull : (firstOrFull + " " + last).trim();
        if (full == null || full.isEmpty()) full = email.substring(0, email.indexOf('@'));
        String first = last == null ? full.split(" ")[0] : firstOrFull;
        String rest = last == null ? full.substring(first.length()).trim() : last;
        return store.insert("users", Json.obj("email", email, "full_name", full, "first_name", first, "last_name", rest,
                "username", email.substring(0, email.indexOf('@')).replaceAll("[^A-Za-z0-9_]", "") + (store.all("users").size() + 1),
                "registered", true, "verified", false, "active", true, "premium", false, "phone_number_verified", false,
                "onboarding_completed", consumer, "one_time_gift_available", consumer, "gold", 0,
                "invite_status", "accepted", "confirmed_at", Store.now()));
    }

    // ---- the user, as lite's ProfileResponse and the consumer's User read it ----

    JsonObject user(JsonObject u, long viewerId) {
        long id = Json.l(u, "id");
        JsonObject out = Json.pick(u, "id", "email", "full_name", "first_name", "last_name", "username", "about", "active",
                "confirmed_at", "cover_image", "department", "invite_status", "invited_at", "address", "city", "country",
                "position", "private", "profile_image_url", "role", "team_id", "latitude", "longitude", "solterex_data",
                "premium", "phone_number_verified", "phone_number", "onboarding_completed", "profile_photo_url",
                "profile_video_url", "registered", "verified", "one_time_gift_available");
        out.addProperty("slug", Json.has(u, "username") ? Json.s(u, "username") : "user-" + id);
        out.addProperty("phone", Json.s(u, "phone_number"));
        out.addProperty("bio", Json.s(u, "about"));
        out.addProperty("followers_count", store.count("follows", f -> Json.l(f, "followee_id") == id));
        out.addProperty("followings_count", store.count("follows", f -> Json.l(f, "follower_id") == id));
        out.addProperty("followed_by_current_user",
                store.first("follows", f -> Json.l(f, "followee_id") == id && Json.l(f, "follower_id") == viewerId) != null);
        List<JsonObject> sent = store.where("feed_instances", f -> Json.l(f, "sender_id") == id);
        out.addProperty("sent_feed_instances_count", sent.size());
        out.addProperty("received_feed_instances_count", store.count("surprises", s -> Json.l(s, "receiver_id") == id));
        int likes = 0;
        for (JsonObject feedInstance : sent) likes += store.likeCount("FeedInstance", Json.l(feedInstance, "id"));
        out.addProperty("received_likes_count", likes);
        return out;
    }

    /** The user's team, or null. */
    JsonObject team(JsonObject user) {
        return Json.has(user, "team_id") ? store.find("teams", Json.l(user, "team_id")) : null;
    }

    JsonObject company(JsonObject user) {
        JsonObject team = team(user);
        return team == null ? null : store.find("companies", Json.l(team, "company_id"));
    }

    /** Applies a profile update (PUT profile) of either half to the user. */
    void updateUser(JsonObject user, JsonObject changes) {
        updateUser(user, changes, false);
    }

    /** keys: errors carry keys (the consumer app's error_<key> strings) in place of sentences. */
    void updateUser(JsonObject user, JsonObject changes, boolean keys) {
        for (String key : changes.keySet()) {
            switch (key) {
                case "profile":
                    JsonObject nested = Json.o(changes, "profile");
                    if (nested != null) updateUser(user, nested, keys);
                    break;
                case "profile_image":
                case "profile_photo":
                case "profile_video": {
                    JsonObject file = changes.get(key).isJsonObject() ? changes.getAsJsonObject(key) : Json.obj("id", Json.s(changes, key));
                    JsonObject attachment = media.attachmentFor(Json.s(file, "id"));
                    if (attachment == null) throw Req.fail(422, key, keys ? "not_found" : "upload not found");
                    String url = Json.s(attachment, "file_url");
                    if (key.equals("profile_video")) {
                        user.addProperty("profile_video_url", url);
                    } else {
                        user.addProperty("profile_image_url", url);
                        user.addProperty("profile_photo_url", url);
                    }
                    break;
                }
                case "full_name":
                    if (Json.s(changes, key) == null || Json.s(changes, key).trim().isEmpty()) {
                        throw Req.fail(422, key, keys ? "blank" : "can't be blank");
                    }
                    user.add(key, changes.get(key));
                    String[] names = Json.s(changes, key) == null ? new String[]{""} : Json.s(changes, key).split(" ", 2);
                    user.addProperty("first_name", names[0]);
                    user.addProperty("last_name", names.length > 1 ? names[1] : "");
                    break;
                case "bio":
                    user.add("about", changes.get(key));
                    break;
                case "username":
                    String name = Json.s(changes, key);
                    long id = Json.l(user, "id");
                    if (name != null && store.first("users", u -> name.equalsIgnoreCase(Json.s(u, "username")) && Json.l(u, "id") != id) != null) {
                        throw Req.fail(422, "username", keys ? "taken" : "has already been taken");
                    }
                    user.add(key, changes.get(key));
                    break;
                case "id":
                case "email":
                case "role":
                case "team_id":
                case "password":
                case "gold":
                    break;
                default:
                    user.add(key, changes.get(key));
            }
        }
        if (Json.has(changes, "first_name") || Json.has(changes, "last_name")) {
            user.addProperty("full_name", (Json.s(user, "first_name") + " " + Json.s(user, "last_name")).trim());
        }
        if (Json.has(changes, "latitude") && Json.has(changes, "longitude") && !Json.has(changes, "city")) {
            JsonObject city = nearestCity(Json.d(changes, "latitude"), Json.d(changes, "longitude"));
            if (city != null) {
                user.addProperty("city", Json.s(city, "name"));
                user.addProperty("country", Json.s(city, "country"));
            }
        }
        user.addProperty("updated_at", Store.now());
    }

    /** The known city within 50 km of a point (the consumer app sends coordinates only), or null. */
    private JsonObject nearestCity(double latitude, double longitude) {
        JsonObject nearest = null;
        double best = 50;
        for (JsonObject city : store.all("cities")) {
            double dLat = Math.toRadians(Json.d(city, "latitude") - latitude);
            double dLng = Math.toRadians(Json.d(city, "longitude") - longitude);
            double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(latitude))
                    * Math.cos(Math.toRadians(Json.d(city, "latitude"))) * Math.pow(Math.sin(dLng / 2), 2);
            double km = 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
            if (km <= best) {
                best = km;
                nearest = city;
            }
        }
        return nearest;
    }

    static JsonArray ids(JsonArray values) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < values.size(); i++) if (!values.get(i).isJsonNull()) out.add(values.get(i).getAsLong());
        return out;
    }

    /** Mails a new sign-in link as a long dynamic link, the form the app reads: the sign-in URL in its `link` parameter. */
    static void mailSignInLink(Store store, String email) {
        String token = store.token();
        store.magicTokens.put(email.toLowerCase(), token);
        String link = "https://backend.example/magic-link?email=" + encode(email) + "&magic_token=" + token;
        store.send(email, "Your sign-in link", "https://backend.example/magic-link?link=" + encode(link));
    }

    static String encode(String text) {
        return URLEncoder.encode(text, StandardCharsets.UTF_8);
    }
}
