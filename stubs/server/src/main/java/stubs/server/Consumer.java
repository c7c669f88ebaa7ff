/*
 * Part of the stand-in server: stands in for the consumer half of the app's backend
 * (https://backend.example/, relative paths): video surprises and stories (feed instances),
 * comments, likes, favourites, follows, invitations, sticker streaks and prizes, gold, the daily
 * drawing's leaderboards (also pushed on the realtime socket). Paged lists carry Total-Pages.
 * Payments are refused ("unpaid") unless a test's own call to PUT stub/payments accepts them.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import okhttp3.mockwebserver.MockResponse;

final class Consumer {
    private static final Pattern HASHTAG = Pattern.compile("#(\\w+)");
    private static final int PAGE = 25;

    private final Backend backend;
    private final Store store;
    /** Whether payments go through; only a test's own PUT stub/payments changes it. */
    private boolean acceptPayments;

    Consumer(Backend backend) {
        this.backend = backend;
        this.store = backend.store;
    }

    MockResponse handle(Req r) {
        MockResponse out = open(r);
        // the daily drawing is served to any caller of the app, a guest too (its tab is shown to guests)
        if (out == null) out = drawing(r, Json.l(r.userOrNull(), "id"));
        if (out != null) return out;
        JsonObject me = r.user();
        long my = Json.l(me, "id");
        out = account(r, me, my);
        if (out == null) out = feed(r, me, my);
        if (out == null) out = surprises(r, me, my);
        if (out == null) out = streaks(r, me, my);
        return out;
    }

    // ---- without a session ----

    private MockResponse open(Req r) {
        if (r.is("PUT", "stub/payments")) {
            acceptPayments = Json.b(r.json(), "accept");
            return Req.ok(Json.obj("accept", acceptPayments));
        }
        if (r.is("GET", "app_configs")) return Req.ok(Json.obj("data", Json.o(store.get("configs", 2), "data")));
        // the music catalog's token, which the app asks for at every start, signed in or not
        if (r.is("POST", "apple_music/tokens")) return Req.ok(Json.obj("token", Json.s(store.insert("music_tokens", Json.obj("token", store.token())), "token")));
        if (r.is("GET", "public/feed")) {
            return Req.ok(Json.array(Store.newestFirst(store.where("feed_instances", f -> "among_all".equals(Json.s(f, "share_type"))))
                    .stream().map(f -> feedInstance(f, 0)).collect(Collectors.toList())));
        }
        if (r.is("GET", "public/feed_instances/*")) {
            JsonObject f = store.get("feed_instances", r.id(0));
            JsonObject surprise = Json.has(f, "surprise_id") ? store.find("surprises", Json.l(f, "surprise_id")) : null;
            JsonObject attachment = store.get("attachments", Json.l(f, "attachment_id"));
            return Req.ok(Json.obj("id", Json.l(f, "id"), "sender", publicUser(store.get("users", Json.l(f, "sender_id"))),
                    "attachment", Json.pick(attachment, "id", "file_thumbnail_url"),
                    "source_surprise", surprise == null ? null : Json.obj("id", Json.l(surprise, "id"),
                            "receiver", Json.has(surprise, "receiver_id") ? publicUser(store.get("users", Json.l(surprise, "receiver_id"))) : null),
                    "source_story", Json.has(f, "story_id") ? Json.obj("id", Json.l(f, "story_id")) : null));
        }
        if (r.is("GET", "public/users/*")) return Req.ok(publicUser(store.get("users", r.id(0))));
        if (r.is("POST", "validations/invitation_tokens")) {
            invitation(Json.s(r.json(), "invitation_token"));
            return Req.ok(new JsonObject());
        }
        if (r.is("PUT", "invitation")) {
            JsonObject body = r.json();
            JsonObject invitation = invitation(Json.s(body, "invitation_token"));
            String email = Json.s(body, "email");
            if (email == null || !email.contains("@")) throw Req.fail(422, "email", "invalid");
            if (store.userByEmail(email) != null) throw Req.fail(422, "email", "taken");
            JsonObject user = backend.newUser(email, Json.s(body, "first_name"), Json.s(body, "last_name"), true);
            user.addProperty("password", Json.s(body, "password"));
            claimInvitation(invitation, user);
            String[] tokens = store.signIn(user);
            return Req.json(201, backend.user(user, Json.l(user, "id")))
                    .setHeader("Authorization", "Bearer " + tokens[0]).setHeader("Set-Idptoken", tokens[1]);
        }
        if (r.is("POST", "feed_instances/*/guest_views")) {
            JsonObject f = store.get("feed_instances", r.id(0));
            JsonObject body = r.json();
            store.insert("views", Json.obj("feed_instance_id", Json.l(f, "id"), "device_token", Json.s(body, "device_token"),
                    "view_time", Json.l(body, "view_time"), "total_time", Json.l(body, "total_time")));
            publish(f);
            return Req.ok(new JsonObject());
        }
        return null;
    }

    private JsonObject publicUser(JsonObject u) {
        JsonObject out = Json.pick(u, "id", "first_name", "last_name", "full_name", "email", "profile_photo_url", "registered");
        out.addProperty("phone", Json.s(u, "phone_number"));
        return out;
    }

    private JsonObject invitation(String token) {
        JsonObject invitation = store.first("invitations", i -> token != null && token.equals(Json.s(i, "token")) && !Json.b(i, "used"));
        if (invitation == null) throw Req.fail(422, "invitation_token", "invalid");
        return invitation;
    }

    private void claimInvitation(JsonObject invitation, JsonObject user) {
        for (JsonElement id : Json.a(invitation, "surprise_ids")) {
            JsonObject surprise = store.get("surprises", id.getAsLong());
            surprise.addProperty("receiver_id", Json.l(user, "id"));
            giveInstantWin(surprise);
        }
        invitation.addProperty("used", true);
    }

    // ---- profile, users, follows, devices, gold, music ----

    private MockResponse account(Req r, JsonObject me, long my) {
        if (r.is("GET", "profile")) return Req.ok(backend.user(me, my));
        if (r.is("PUT", "profile")) {
            backend.updateUser(me, r.json(), true);
            return Req.ok(backend.user(me, my));
        }
        if (r.is("DELETE", "solterex")) {
            me.remove("solterex_data");
            return Req.ok(backend.user(me, my));
        }
        if (r.is("GET", "users/*")) return Req.ok(backend.user(store.get("users", r.id(0)), my));
        if (r.is("GET", "users")) return r.pages(search(store.all("users"), r.q("search_text"), my), PAGE);
        if (r.is("GET", "users/*/followers") || r.is("GET", "users/*/followings")) {
            long user = Json.l(store.get("users", r.id(0)), "id");
            boolean followers = r.segments.get(2).equals("followers");
            List<JsonObject> people = store.where("follows", f -> Json.l(f, followers ? "followee_id" : "follower_id") == user).stream()
                    .map(f -> store.get("users", Json.l(f, followers ? "follower_id" : "followee_id"))).collect(Collectors.toList());
            return r.pages(search(people, r.q("search_text"), my), PAGE);
        }
        if (r.is("POST", "users/*/follows")) {
            JsonObject user = store.get("users", r.id(0));
            long id = Json.l(user, "id");
            if (id == my) throw Req.fail(422, "base", "follow_yourself");
            JsonObject follow = store.first("follows", f -> Json.l(f, "follower_id") == my && Json.l(f, "followee_id") == id);
            if (follow != null) store.remove("follows", Json.l(follow, "id"));
            else store.insert("follows", Json.obj("follower_id", my, "followee_id", id));
            return Req.ok(backend.user(user, my));
        }
        if (r.is("POST", "devices")) {
            JsonObject device = store.insert("devices", Json.obj("user_id", my, "token", Json.s(r.json(), "device_token")));
            return Req.json(201, Json.pick(device, "id", "token"));
        }
        if (r.is("PUT", "devices/*")) {
            JsonObject device = owned(store.get("devices", r.id(0)), "user_id", my);
            device.addProperty("token", Json.s(r.json(), "device_token"));
            return Req.ok(Json.pick(device, "id", "token"));
        }
        if (r.is("DELETE", "devices/*")) {
            store.remove("devices", Json.l(owned(store.get("devices", r.id(0)), "user_id", my), "id"));
            return Req.ok(new JsonObject());
        }
        if (r.is("POST", "transfer_surprises")) {
            claimInvitation(invitation(Json.s(r.json(), "invitation_token")), me);
            return Req.ok(new JsonObject());
        }
        if (r.is("GET", "gold/packages")) return Req.ok(Json.array(store.all("gold_packages")));
        if (r.is("GET", "gold/balance")) return Req.ok(balance(me));
        if (r.is("POST", "gold/packages/*/buy")) {
            JsonObject pack = store.get("gold_packages", r.id(0));
            charge(Json.s(r.json(), "stripe_token"));
            me.addProperty("gold", Json.l(me, "gold") + Json.l(pack, "value"));
            return Req.ok(balance(me));
        }
        if (r.is("GET", "favorite_music")) return Req.ok(Json.obj("sounds", Json.a(me, "favorite_sounds")));
        if (r.is("PUT", "favorite_music") || r.is("DELETE", "favorite_music")) {
            String sound = Json.s(r.json(), "sound_id");
            if (sound == null) throw Req.fail(422, "sound_id", "blank");
            JsonArray sounds = Json.a(me, "favorite_sounds");
            JsonArray updated = new JsonArray();
            for (JsonElement s : sounds) if (!s.getAsString().equals(sound)) updated.add(s);
            if (r.method.equals("PUT")) updated.add(sound);
            me.add("favorite_sounds", updated);
            return Req.ok(Json.obj("sounds", updated));
        }
        if (r.is("GET", "pile_on_items")) return Req.ok(Json.array(store.all("pile_on_items")));
        if (r.is("POST", "users/*/pile_on")) {
            JsonObject user = store.get("users", r.id(0));
            JsonObject body = r.json();
            JsonObject item = store.get("pile_on_items", Json.l(body, "pile_on_item_id"));
            long cost = Json.l(item, "price_in_gold") * Math.max(1, Json.l(body, "size"));
            if (Json.l(me, "gold") < cost) throw Req.fail(422, "gold", "not_enough");
            me.addProperty("gold", Json.l(me, "gold") - cost);
            store.insert("pile_ons", Json.obj("user_id", my, "receiver_id", Json.l(user, "id"), "pile_on_item_id", Json.l(item, "id"), "gold", cost));
            return Req.ok(backend.user(user, my));
        }
        if (r.is("GET", "hashtags")) {
            String name = r.q("name") == null ? "" : r.q("name").replace("#", "").toLowerCase(Locale.ROOT);
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JsonObject f : store.all("feed_instances")) {
                Matcher matcher = HASHTAG.matcher(String.valueOf(Json.s(f, "message")));
                while (matcher.find()) counts.merge(matcher.group(1).toLowerCase(Locale.ROOT), 1, Integer::sum);
            }
            return Req.ok(Json.array(counts.entrySet().stream().filter(e -> e.getKey().startsWith(name))
                    .map(e -> Json.obj("id", (long) e.getKey().hashCode() & 0xffffffL, "name", e.getKey(), "feed_instances_count", e.getValue()))
                    .collect(Collectors.toList())));
        }
        return null;
    }

    private List<JsonObject> search(List<JsonObject> users, String text, long my) {
        String t = text == null ? "" : text.toLowerCase(Locale.ROOT);
        return users.stream().filter(u -> (Json.s(u, "full_name") + " " + Json.s(u, "username")).toLowerCase(Locale.ROOT).contains(t))
                .map(u -> backend.user(u, my)).collect(Collectors.toList());
    }

    private JsonObject balance(JsonObject me) {
        return Json.obj("id", Json.l(me, "id"), "available_balance", Json.l(me, "gold"));
    }

    /**
     * No payment service is called: any non-empty token is accepted or declined by the
     * acceptPayments flag alone, unlike a real card charge, whose outcome depends on the token and
     * the card behind it.
     */
    private void charge(String paymentToken) {
        if (paymentToken == null || paymentToken.isEmpty()) throw Req.fail(422, "payment", "blank");
        if (!acceptPayments) throw Req.fail(402, "payment", "declined");
    }

    // ---- feed instances, comments, likes, favourites, views, shares ----

    private MockResponse feed(Req r, JsonObject me, long my) {
        if (r.is("GET", "feed")) {
            return Req.ok(Json.array(Store.newestFirst(store.where("feed_instances", f -> visible(f, my))).stream()
                    .map(f -> feedInstance(f, my)).collect(Collectors.toList())));
        }
        if (r.is("GET", "feed_instances")) {
            Long sent = r.qLong("sent_by_user");
            Long received = r.qLong("received_by_user");
            Long favorite = r.qLong("favorite_by_user");
            String hashtag = r.q("hashtag");
            String sound = r.q("sound");
            List<JsonObject> found = Store.newestFirst(store.where("feed_instances", f -> {
                if (sent != null) return Json.l(f, "sender_id") == sent;
                if (received != null) {
                    JsonObject s = Json.has(f, "surprise_id") ? store.find("surprises", Json.l(f, "surprise_id")) : null;
                    return s != null && Json.l(s, "receiver_id") == received;
                }
                if (favorite != null) return store.liked("Favorite", Json.l(f, "id"), favorite);
                boolean tag = hashtag == null || hashtag.isEmpty()
                        || Pattern.compile("#" + Pattern.quote(hashtag.replace("#", "")) + "\\b", Pattern.CASE_INSENSITIVE).matcher(String.valueOf(Json.s(f, "message"))).find();
                boolean song = sound == null || sound.isEmpty() || sound.equals(Json.s(Json.o(f, "data"), "id"));
                return tag && song && "among_all".equals(Json.s(f, "share_type"));
            }));
            return r.pages(found.stream().filter(f -> visible(f, my)).map(f -> feedInstance(f, my)).collect(Collectors.toList()), PAGE);
        }
        if (r.is("GET", "feed_instances/*")) return Req.ok(feedInstance(seen(store.get("feed_instances", r.id(0)), my), my));
        if (r.is("DELETE", "feed_instances/*")) {
            JsonObject f = owned(store.get("feed_instances", r.id(0)), "sender_id", my);
            JsonObject out = feedInstance(f, my);
            store.remove("feed_instances", Json.l(f, "id"));
            return Req.ok(out);
        }
        if (r.is("POST", "feed_instances/*/likes") || r.is("POST", "feed_instances/*/favorites")) {
            JsonObject f = seen(store.get("feed_instances", r.id(0)), my);
            store.toggleLike(r.segments.get(2).equals("likes") ? "FeedInstance" : "Favorite", Json.l(f, "id"), my);
            publish(f);
            return Req.ok(feedInstance(f, my));
        }
        if (r.is("POST", "feed_instances/*/views")) {
            JsonObject f = seen(store.get("feed_instances", r.id(0)), my);
            JsonObject body = r.json();
            store.insert("views", Json.obj("feed_instance_id", Json.l(f, "id"), "user_id", my,
                    "view_time", Json.l(body, "view_time"), "total_time", Json.l(body, "total_time")));
            publish(f);
            return Req.ok(new JsonObject());
        }
        if (r.is("GET", "feed_instances/*/shares")) {
            JsonObject f = seen(store.get("feed_instances", r.id(0)), my);
            return Req.ok(Json.obj("share_url", "https://link.example/feed_instances/" + Json.l(f, "id")));
        }
        if (r.is("POST", "feed_instances/*/shares")) {
            JsonObject f = seen(store.get("feed_instances", r.id(0)), my);
            JsonObject body = r.json();
            store.insert("shares", Json.obj("feed_instance_id", Json.l(f, "id"), "user_id", my, "destination", Json.s(body, "destination")));
            publish(f);
            return Req.ok(Json.obj("shares_count", shares(f)));
        }
        if (r.is("POST", "feed_instances/*/moderation_requests")) {
            JsonObject f = store.get("feed_instances", r.id(0));
            JsonObject body = r.json();
            store.insert("moderation_requests", Json.obj("feed_instance_id", Json.l(f, "id"), "user_id", my,
                    "reason_id", Json.s(body, "reason_id"), "description", Json.s(body, "description")));
            return Req.ok(new JsonObject());
        }
        if (r.is("GET", "feed_instances/*/comments")) {
            long id = Json.l(seen(store.get("feed_instances", r.id(0)), my), "id");
            return r.pages(Store.newestFirst(store.where("ccomments", c -> Json.l(c, "feed_instance_id") == id && !Json.has(c, "parent_comment_id")))
                    .stream().map(c -> comment(c, my)).collect(Collectors.toList()), PAGE);
        }
        if (r.is("GET", "comments/*/replies")) {
            long id = Json.l(store.get("ccomments", r.id(0)), "id");
            return r.pages(store.where("ccomments", c -> Json.l(c, "parent_comment_id") == id).stream()
                    .map(c -> comment(c, my)).collect(Collectors.toList()), 10);
        }
        if (r.is("POST", "feed_instances/*/comments")) {
            JsonObject f = seen(store.get("feed_instances", r.id(0)), my);
            if (!Json.b(f, "allow_comments")) throw Req.fail(422, "base", "comments_disabled");
            return Req.ok(comment(addComment(f, null, r, my), my));
        }
        if (r.is("POST", "comments/*/replies")) {
            JsonObject parent = store.get("ccomments", r.id(0));
            JsonObject f = store.get("feed_instances", Json.l(parent, "feed_instance_id"));
            return Req.ok(comment(addComment(f, parent, r, my), my));
        }
        if (r.is("POST", "comments/*/likes")) {
            JsonObject c = store.get("ccomments", r.id(0));
            store.toggleLike("Comment", Json.l(c, "id"), my);
            return Req.ok(comment(c, my));
        }
        if (r.is("DELETE", "comments/*")) {
            JsonObject c = store.get("ccomments", r.id(0));
            JsonObject f = store.get("feed_instances", Json.l(c, "feed_instance_id"));
            if (Json.l(c, "user_id") != my && Json.l(f, "sender_id") != my) throw new Req.Reply(Req.error(403, "errors", "forbidden"));
            JsonObject out = comment(c, my);
            store.remove("ccomments", Json.l(c, "id"));
            for (JsonObject reply : store.where("ccomments", x -> Json.l(x, "parent_comment_id") == Json.l(c, "id"))) {
                store.remove("ccomments", Json.l(reply, "id"));
            }
            publish(f);
            return Req.ok(out);
        }
        return null;
    }

    /** Whether the user may see the feed instance: public ones, and the rest to its sender, receiver and the sender's followers. */
    private boolean visible(JsonObject f, long my) {
        long sender = Json.l(f, "sender_id");
        if (sender == my || "among_all".equals(Json.s(f, "share_type"))) return true;
        JsonObject s = Json.has(f, "surprise_id") ? store.find("surprises", Json.l(f, "surprise_id")) : null;
        if (s != null && Json.l(s, "receiver_id") == my) return true;
        return "among_friends".equals(Json.s(f, "share_type"))
                && store.first("follows", x -> Json.l(x, "follower_id") == my && Json.l(x, "followee_id") == sender) != null;
    }

    private JsonObject seen(JsonObject f, long my) {
        if (!visible(f, my)) throw new Req.Reply(Req.error(404, "errors", "not_found"));
        return f;
    }

    private JsonObject addComment(JsonObject f, JsonObject parent, Req r, long my) {
        JsonObject body = r.json();
        String message = Json.s(body, "message");
        if (message == null || message.trim().isEmpty()) throw Req.fail(422, "message", "blank");
        JsonObject c = store.insert("ccomments", Json.obj("feed_instance_id", Json.l(f, "id"), "user_id", my, "message", message,
                "mentions", Json.a(body, "mentions"), "parent_comment_id", parent == null ? null : Json.l(parent, "id")));
        publish(f);
        return c;
    }

    private int shares(JsonObject f) {
        return store.count("shares", s -> Json.l(s, "feed_instance_id") == Json.l(f, "id"));
    }

    // ---- surprises, stories, reactions, prize options ----

    private MockResponse surprises(Req r, JsonObject me, long my) {
        if (r.is("GET", "prize_selector_options")) {
            Double swap = r.q("swap_value") == null ? null : Double.parseDouble(r.q("swap_value"));
            return Req.ok(Json.array(store.all("prize_selector_options").stream().map(this::option)
                    .filter(o -> swap == null || Json.d(Json.o(o, "sticker"), "price") <= swap)
                    .limit(r.qInt("items", 500)).collect(Collectors.toList())));
        }
        if (r.is("POST", "price_calculation")) {
            JsonObject body = r.json();
            double value;
            try {
                value = Json.d(body, "prize_value");
            } catch (NumberFormatException notANumber) {
                throw Req.fail(422, "prize_value", "invalid");
            }
            return Req.ok(price(value, Json.s(body, "coupon_code")));
        }
        if (r.is("POST", "validations/coupons")) {
            coupon(Json.s(r.json(), "code"));
            return Req.ok(new JsonObject());
        }
        if (r.is("POST", "stories")) {
            JsonObject body = r.json();
            JsonObject f = newFeedInstance(body, my, null);
            JsonObject story = store.insert("stories", Json.obj("feed_instance_id", Json.l(f, "id"), "user_id", my));
            f.addProperty("story_id", Json.l(story, "id"));
            publish(f);
            return Req.ok(Json.obj("id", Json.l(story, "id"), "feed_instance_id", Json.l(f, "id")));
        }
        if (r.is("POST", "surprises")) {
            JsonObject body = r.json();
            JsonObject option = Json.has(body, "prize_selector_option_id") ? store.get("prize_selector_options", Json.l(body, "prize_selector_option_id")) : null;
            if (option != null) {
                JsonObject cost = price(Double.parseDouble(Json.s(option, "prize_value")), Json.s(body, "coupon_code"));
                if (Double.parseDouble(Json.s(cost, "price")) > 0) charge(Json.s(body, "payment_token"));
            }
            JsonObject receiver = receiver(body);
            JsonObject source = Json.has(body, "source_feed_instance_id") ? store.get("feed_instances", Json.l(body, "source_feed_instance_id")) : null;
            JsonObject f = newFeedInstance(body, my, source);
            JsonObject surprise = store.insert("surprises", Json.obj("feed_instance_id", Json.l(f, "id"), "sender_id", my,
                    "receiver_id", receiver == null ? null : Json.l(receiver, "id"), "status", "created", "instant_win", Json.b(body, "instant_win"),
                    "prize_selector_option_id", option == null ? null : Json.l(option, "id"),
                    "sticker_id", option == null ? null : Json.l(option, "sticker_id"), "surprise_type", Json.s(body, "surprise_type")));
            f.addProperty("surprise_id", Json.l(surprise, "id"));
            giveInstantWin(surprise);
            if (receiver == null && Json.has(body, "receiver_value")) {
                String token = store.token();
                store.insert("invitations", Json.obj("token", token, "surprise_ids", Json.array(List.of(Json.tree(Json.l(surprise, "id")))),
                        "value", Json.s(body, "receiver_value"), "value_type", Json.s(body, "receiver_value_type")));
                store.send(Json.s(body, "receiver_value"), "A surprise is waiting for you",
                        "https://link.example/invitation?feed_instance=" + Json.l(f, "id") + "&token=" + token
                                + "&sms=" + "phone".equals(Json.s(body, "receiver_value_type")));
            }
            publish(f);
            return Req.json(201, surprise(surprise, my));
        }
        if (r.is("POST", "surprises/*/reveal")) {
            JsonObject surprise = owned(store.get("surprises", r.id(0)), "receiver_id", my);
            if ("revealed".equals(Json.s(surprise, "status"))) throw Req.fail(422, "base", "already_revealed");
            surprise.addProperty("status", "revealed");
            if (Json.has(surprise, "sticker_id") && !Json.b(surprise, "instant_win")) addSticker(my, Json.l(surprise, "sticker_id"), Json.l(surprise, "sender_id"), Json.l(surprise, "id"));
            return Req.ok(new JsonObject());
        }
        if (r.is("POST", "surprises/*/reaction")) {
            JsonObject surprise = owned(store.get("surprises", r.id(0)), "receiver_id", my);
            JsonObject body = r.json();
            JsonObject attachment = backend.media.attachmentFor(Json.s(body, "attachment_id"));
            if (attachment == null) throw Req.fail(422, "attachment_id", "not_found");
            JsonObject reaction = store.insert("creactions", Json.obj("surprise_id", Json.l(surprise, "id"), "user_id", my,
                    "attachment_id", Json.l(attachment, "id"), "share_type", Json.s(body, "share_type"), "data", Json.o(body, "data")));
            surprise.addProperty("reaction_id", Json.l(reaction, "id"));
            return Req.ok(reaction(reaction));
        }
        return null;
    }

    /**
     * An instant win gives its receiver the prize at once: a streak of its own that its one sticker completes,
     * which the receiver redeems from the revealed surprise.
     */
    private void giveInstantWin(JsonObject surprise) {
        if (!Json.b(surprise, "instant_win") || !Json.has(surprise, "receiver_id") || !Json.has(surprise, "sticker_id")) return;
        JsonObject streak = store.insert("treasure_streaks", Json.obj("user_id", Json.l(surprise, "receiver_id"),
                "sticker_id", Json.l(surprise, "sticker_id"), "status", "active", "stickers_needed", 1));
        store.insert("treasure_stickers", Json.obj("streak_id", Json.l(streak, "id"), "sender_id", Json.l(surprise, "sender_id"),
                "surprise_id", Json.l(surprise, "id"), "source", "surprise"));
    }

    private JsonObject newFeedInstance(JsonObject body, long my, JsonObject source) {
        JsonObject attachment = source != null ? store.get("attachments", Json.l(source, "attachment_id"))
                : backend.media.attachmentFor(Json.s(body, "attachment_id"));
        if (attachment == null) throw Req.fail(422, "attachment_id", "not_found");
        String message = Json.s(body, "message");
        return store.insert("feed_instances", Json.obj("sender_id", my, "message", message == null ? "" : message,
                "share_type", Json.has(body, "share_type") ? Json.s(body, "share_type") : "direct",
                "allow_comments", !body.has("allow_comments") || Json.b(body, "allow_comments"), "allow_pile_on", true,
                "attachment_id", Json.l(attachment, "id"), "data", Json.o(body, "data"), "mentions", Json.a(body, "mentions")));
    }

    private JsonObject receiver(JsonObject body) {
        String value = Json.s(body, "receiver_value");
        if (value == null) return null;
        switch (String.valueOf(Json.s(body, "receiver_value_type"))) {
            case "id": return store.get("users", Long.parseLong(value));
            case "email": return store.userByEmail(value);
            case "phone": return store.first("users", u -> value.equals(Json.s(u, "phone_number")));
            default: return null;
        }
    }

    private JsonObject coupon(String code) {
        JsonObject coupon = store.first("coupons", c -> code != null && code.equalsIgnoreCase(Json.s(c, "code")));
        if (coupon == null) throw Req.fail(422, "coupon_code", "invalid");
        return coupon;
    }

    /** The cost of a prize: its value plus a 10% fee, less the coupon's discount. */
    private JsonObject price(double value, String couponCode) {
        double fee = Math.round(value * 10) / 100.0;
        double discount = couponCode == null || couponCode.isEmpty() ? 0 : Math.min(value + fee, Json.d(coupon(couponCode), "discount"));
        return Json.obj("prize_value", money(value), "fee", money(fee), "discount", money(discount), "price", money(value + fee - discount));
    }

    private static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    // ---- sticker streaks (treasure chest) ----

    private MockResponse streaks(Req r, JsonObject me, long my) {
        if (r.is("GET", "users/*/stickers_streaks")) {
            long user = r.id(0);
            boolean close = "true".equals(r.q("close_to_completion"));
            // Active and used streaks alike (the chest's past page shows the used ones); close_to_completion asks for
            // active streaks that lack one sticker at most.
            return Req.ok(Json.array(Store.newestFirst(store.where("treasure_streaks", s -> Json.l(s, "user_id") == user
                    && (!close || "active".equals(Json.s(s, "status")) && lack(s) <= 1))).stream().limit(r.qInt("items", 100))
                    .map(this::streak).collect(Collectors.toList())));
        }
        if (r.is("POST", "users/*/stickers/one_time_gift")) {
            if (r.id(0) != my || !Json.b(me, "one_time_gift_available")) throw Req.fail(422, "base", "gift_taken");
            me.addProperty("one_time_gift_available", false);
            JsonObject streak = addSticker(my, Json.l(store.all("stickers").get(0), "id"), 0, 0);
            return Req.ok(Json.array(List.of(streak(streak))));
        }
        if (!r.is("POST", "users/*/stickers_streaks/*/redeem") && !r.is("POST", "users/*/stickers_streaks/*/pay_forward")
                && !r.is("POST", "users/*/stickers_streaks/*/complete") && !r.is("POST", "users/*/stickers_streaks/*/swap")) {
            return null;
        }
        // Completing with gold may be done for another user's streak too (a pile-on): the caller pays.
        boolean complete = r.is("POST", "users/*/stickers_streaks/*/complete");
        if (r.id(0) != my && !complete) throw new Req.Reply(Req.error(403, "errors", "forbidden"));
        JsonObject streak = owned(store.get("treasure_streaks", r.id(1)), "user_id", r.id(0));
        if (!"active".equals(Json.s(streak, "status"))) throw Req.fail(422, "base", "streak_used");
        JsonObject sticker = store.get("stickers", Json.l(streak, "sticker_id"));
        switch (r.segments.get(4)) {
            case "redeem": {
                if (lack(streak) > 0) throw Req.fail(422, "base", "streak_incomplete");
                JsonObject instance = store.insert("prize_instances", Json.obj("user_id", my, "prize_id", Json.l(sticker, "prize_id"),
                        "claim_url", "https://backend.example/claims/" + store.token(), "type", "DefinedPrize"));
                streak.addProperty("status", "used");
                streak.addProperty("prize_instance_id", Json.l(instance, "id"));
                // an instant win's surprise is claimed with its streak (the app reopens it at its claimed step)
                for (JsonObject given : store.where("treasure_stickers", x -> Json.l(x, "streak_id") == Json.l(streak, "id"))) {
                    JsonObject surprise = store.find("surprises", Json.l(given, "surprise_id"));
                    if (Json.b(surprise, "instant_win")) surprise.addProperty("status", "claimed");
                }
                return Req.ok(Json.pick(instance, "id", "claim_url"));
            }
            case "pay_forward":
                if (lack(streak) > 0) throw Req.fail(422, "base", "streak_incomplete");
                streak.addProperty("status", "used");
                streak.addProperty("paid_forward", true);
                return Req.ok(streak(streak));
            case "complete": {
                long cost = goldToComplete(streak);
                if (Json.l(me, "gold") < cost) throw Req.fail(422, "gold", "not_enough");
                me.addProperty("gold", Json.l(me, "gold") - cost);
                for (long i = lack(streak); i > 0; i--) store.insert("treasure_stickers", Json.obj("streak_id", Json.l(streak, "id"), "source", "gold"));
                return Req.ok(streak(streak));
            }
            default: {
                JsonObject other = store.get("stickers", Json.l(r.json(), "sticker_id"));
                if (Json.d(other, "price") > Json.d(sticker, "price") * collected(streak).size()) throw Req.fail(422, "sticker_id", "worth_more");
                streak.addProperty("status", "used");
                return Req.ok(streak(addSticker(my, Json.l(other, "id"), 0, 0)));
            }
        }
    }

    /** Gives the user one sticker: onto their active streak of that sticker, or a new one. */
    private JsonObject addSticker(long user, long stickerId, long senderId, long surpriseId) {
        JsonObject streak = store.first("treasure_streaks", s -> Json.l(s, "user_id") == user && Json.l(s, "sticker_id") == stickerId
                && "active".equals(Json.s(s, "status")) && lack(s) > 0);
        if (streak == null) {
            streak = store.insert("treasure_streaks", Json.obj("user_id", user, "sticker_id", stickerId, "status", "active", "stickers_needed", 3));
        }
        store.insert("treasure_stickers", Json.obj("streak_id", Json.l(streak, "id"), "sender_id", senderId == 0 ? null : senderId,
                "surprise_id", surpriseId == 0 ? null : surpriseId, "source", senderId == 0 ? "gift" : "surprise"));
        return streak;
    }

    private List<JsonObject> collected(JsonObject streak) {
        return store.where("treasure_stickers", s -> Json.l(s, "streak_id") == Json.l(streak, "id"));
    }

    private long lack(JsonObject streak) {
        return Math.max(0, Json.l(streak, "stickers_needed") - collected(streak).size());
    }

    private long goldToComplete(JsonObject streak) {
        // The missing stickers of a streak cost the sticker's gold price once, as the app shows it.
        return lack(streak) > 0 ? Json.l(store.get("stickers", Json.l(streak, "sticker_id")), "price_in_gold") : 0;
    }

    // ---- the daily drawing ----

    private MockResponse drawing(Req r, long my) {
        if (r.is("POST", "centrifugo/tokens")) {
            return Req.ok(Json.obj("token", Json.s(store.insert("socket_tokens", Json.obj("user_id", my, "token", store.token())), "token")));
        }
        if (r.is("GET", "leaderboards/countries")) return r.pages(store.all("countries").stream().map(this::country).collect(Collectors.toList()), 20);
        if (r.is("GET", "countries/*")) return Req.ok(country(countryByCode(r.param(0))));
        if (r.is("GET", "countries")) {
            // an empty code (a device without a network country): the caller's own country, else the first one
            JsonObject own = store.first("countries", c -> my != 0 && Json.s(c, "code").equalsIgnoreCase(Json.s(store.find("users", my), "country")));
            return Req.ok(country(own != null ? own : store.all("countries").get(0)));
        }
        if (r.is("GET", "leaderboards/*/stickers")) {
            countryByCode(r.param(0));
            return Req.ok(Json.array(prizeStickers()));
        }
        if (r.is("GET", "leaderboards/*")) return Req.ok(Json.array(leaderboard(countryByCode(r.param(0)), Long.MAX_VALUE)));
        if (r.is("GET", "daily_drawings/*")) {
            JsonObject country = countryByCode(r.param(0));
            // the app sends an empty timestamp for today's drawing
            long at = r.q("timestamp") == null || r.q("timestamp").isEmpty() ? Store.now() : (long) Double.parseDouble(r.q("timestamp"));
            List<JsonObject> board = leaderboard(country, at);
            List<JsonObject> prizes = prizeStickers();
            List<JsonElement> leaders = new ArrayList<>();
            for (int i = 0; i < Math.min(board.size(), prizes.size()); i++) {
                JsonObject entry = board.get(i);
                leaders.add(Json.obj("id", i + 1, "rank", i + 1, "score", Json.l(entry, "score"), "feed_instance", entry, "prize", prizes.get(i)));
            }
            return Req.ok(Json.obj("leaders", Json.array(leaders)));
        }
        return null;
    }

    private JsonObject countryByCode(String code) {
        JsonObject country = store.first("countries", c -> Json.s(c, "code").equalsIgnoreCase(code));
        if (country == null) throw new Req.Reply(Req.error(404, "errors", "not_found"));
        return country;
    }

    private JsonObject country(JsonObject c) {
        ZoneId zone = ZoneId.of(Json.s(c, "time_zone"));
        ZonedDateTime now = ZonedDateTime.now(zone);
        ZonedDateTime next = now.withHour((int) Json.l(c, "melronia_hour")).withMinute(0).withSecond(0).withNano(0);
        if (!next.isAfter(now)) next = next.plusDays(1);
        return Json.obj("id", Json.l(c, "id"), "name", Json.s(c, "name"), "code", Json.s(c, "code"), "time_zone", Json.s(c, "time_zone"),
                "dst", zone.getRules().isDaylightSavings(Instant.now()), "melronia_time", next.toEpochSecond(),
                "utc_offset", zone.getRules().getOffset(Instant.now()).getTotalSeconds(), "show_melronia_history", Json.b(c, "show_melronia_history"));
    }

    private List<JsonObject> prizeStickers() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : store.all("stickers")) {
            out.add(Json.obj("id", Json.l(s, "id"), "name", Json.s(s, "name"), "image_url", Json.s(s, "image_url"), "isMainPrize", out.isEmpty()));
        }
        return out;
    }

    /** The country's feed instances made before the given time, best score first. */
    private List<JsonObject> leaderboard(JsonObject country, long before) {
        String code = Json.s(country, "code");
        List<JsonObject> entries = store.where("feed_instances", f -> Json.l(f, "created_at") <= before
                && "among_all".equals(Json.s(f, "share_type"))
                && code.equalsIgnoreCase(Json.s(store.find("users", Json.l(f, "sender_id")), "country")))
                .stream().map(this::leaderboardEntry).collect(Collectors.toList());
        entries.sort(Comparator.comparingLong((JsonObject e) -> Json.l(e, "score")).reversed().thenComparingLong(e -> Json.l(e, "id")));
        for (int i = 0; i < entries.size(); i++) entries.get(i).addProperty("rank", i + 1);
        return entries;
    }

    private JsonObject leaderboardEntry(JsonObject f) {
        long id = Json.l(f, "id");
        int likes = store.likeCount("FeedInstance", id);
        int comments = store.count("ccomments", c -> Json.l(c, "feed_instance_id") == id);
        int views = store.count("views", v -> Json.l(v, "feed_instance_id") == id);
        int shares = shares(f);
        JsonObject attachment = store.get("attachments", Json.l(f, "attachment_id"));
        JsonObject surprise = Json.has(f, "surprise_id") ? store.find("surprises", Json.l(f, "surprise_id")) : null;
        JsonObject latest = Store.newestFirst(store.where("ccomments", c -> Json.l(c, "feed_instance_id") == id)).stream().findFirst().orElse(null);
        return Json.obj("id", id, "attachment", Json.obj("file_thumbnail_url", Json.s(attachment, "file_thumbnail_url"), "file_gif_url", Json.s(attachment, "gif_url")),
                "sender", userData(store.get("users", Json.l(f, "sender_id"))), "leaderboard", Json.array(List.of(Json.obj("feed_instance_id", id))),
                "source_surprise", surprise == null ? null : Json.obj("receiver", Json.has(surprise, "receiver_id") ? userData(store.get("users", Json.l(surprise, "receiver_id"))) : null),
                "source_story", Json.has(f, "story_id") ? Json.obj("id", Json.l(f, "story_id")) : null,
                "score", likes * 3 + comments * 2 + shares * 2 + views, "rank", 0, "likes_count", likes, "shares_count", shares,
                "comments_count", comments, "views_count", views,
                "latest_comment", latest == null ? null : Json.obj("id", Json.l(latest, "id"), "message", Json.s(latest, "message"),
                        "author", userData(store.get("users", Json.l(latest, "user_id"))), "mentions", Json.a(latest, "mentions")));
    }

    private JsonObject userData(JsonObject u) {
        return Json.pick(u, "id", "first_name", "last_name", "full_name", "profile_photo_url");
    }

    /** Pushes the feed instance's new standing to its country's leaderboard channel. */
    private void publish(JsonObject f) {
        JsonObject sender = store.find("users", Json.l(f, "sender_id"));
        if (sender == null || !Json.has(sender, "country") || !"among_all".equals(Json.s(f, "share_type"))) return;
        JsonObject country = store.first("countries", c -> Json.s(c, "code").equalsIgnoreCase(Json.s(sender, "country")));
        if (country == null) return;
        for (JsonObject entry : leaderboard(country, Long.MAX_VALUE)) {
            if (Json.l(entry, "id") == Json.l(f, "id")) backend.realtime.publish("sdc-consumer:leaderboard:" + Json.s(country, "code"), entry.toString());
        }
    }

    // ---- renderings ----

    JsonObject feedInstance(JsonObject f, long my) {
        long id = Json.l(f, "id");
        JsonObject attachment = store.get("attachments", Json.l(f, "attachment_id"));
        JsonObject surprise = Json.has(f, "surprise_id") ? store.find("surprises", Json.l(f, "surprise_id")) : null;
        return Json.obj("id", id, "message", Json.s(f, "message"), "share_type", Json.s(f, "share_type"),
                "allow_pile_on", Json.b(f, "allow_pile_on"), "allow_comments", Json.b(f, "allow_comments"), "data", Json.o(f, "data"),
                "liked_by_current_user", store.liked("FeedInstance", id, my), "likes_count", store.likeCount("FeedInstance", id),
                "favorite_by_current_user", store.liked("Favorite", id, my),
                "comments_count", store.count("ccomments", c -> Json.l(c, "feed_instance_id") == id), "shares_count", shares(f),
                "views_count", store.count("views", v -> Json.l(v, "feed_instance_id") == id),
                "current_user_views_count", store.count("views", v -> Json.l(v, "feed_instance_id") == id && Json.l(v, "user_id") == my),
                "attachment", Json.obj("id", Json.l(attachment, "id"), "file_url", Json.s(attachment, "file_url"),
                        "file_thumbnail_url", Json.s(attachment, "file_thumbnail_url"), "file_stream_url", Json.s(attachment, "stream_url"),
                        "file_optimized_url", Json.s(attachment, "optimized_url"), "file_gif_url", Json.s(attachment, "gif_url")),
                "sender", backend.user(store.get("users", Json.l(f, "sender_id")), my), "mentions", Json.a(f, "mentions"),
                "source_surprise", surprise == null ? null : surprise(surprise, my),
                "source_story", Json.has(f, "story_id") ? Json.obj("id", Json.l(f, "story_id")) : null);
    }

    private JsonObject surprise(JsonObject s, long my) {
        JsonObject sticker = Json.has(s, "sticker_id") ? store.find("stickers", Json.l(s, "sticker_id")) : null;
        JsonObject reaction = Json.has(s, "reaction_id") ? store.find("creactions", Json.l(s, "reaction_id")) : null;
        JsonObject streak = null;
        for (JsonObject given : store.where("treasure_stickers", x -> Json.l(x, "surprise_id") == Json.l(s, "id"))) {
            JsonObject owner = store.find("treasure_streaks", Json.l(given, "streak_id"));
            if (owner != null) streak = streak(owner);
        }
        return Json.obj("id", Json.l(s, "id"), "feed_instance_id", Json.l(s, "feed_instance_id"), "status", Json.s(s, "status"),
                "instant_win", Json.b(s, "instant_win"),
                "receiver", Json.has(s, "receiver_id") ? backend.user(store.get("users", Json.l(s, "receiver_id")), my) : null,
                // the sticker is the receiver's to peel: others (the sender, a viewer) get none, as the app reads it
                "sticker", sticker == null || Json.l(s, "receiver_id") != my ? null : sticker(sticker), "stickers_streak", streak, "reaction", reaction == null ? null : reaction(reaction));
    }

    private JsonObject reaction(JsonObject x) {
        JsonObject attachment = store.get("attachments", Json.l(x, "attachment_id"));
        return Json.obj("id", Json.l(x, "id"), "share_type", Json.s(x, "share_type"), "attachment", Json.obj("id", Json.l(attachment, "id"),
                "file_url", Json.s(attachment, "file_url"), "file_thumbnail_url", Json.s(attachment, "file_thumbnail_url"),
                "file_stream_url", Json.s(attachment, "stream_url"), "file_optimized_url", Json.s(attachment, "optimized_url"),
                "file_gif_url", Json.s(attachment, "gif_url")));
    }

    private JsonObject comment(JsonObject c, long my) {
        long id = Json.l(c, "id");
        long creator = Json.l(store.get("feed_instances", Json.l(c, "feed_instance_id")), "sender_id");
        return Json.obj("id", id, "message", Json.s(c, "message"), "created_at", Json.l(c, "created_at"), "updated_at", Json.l(c, "updated_at"),
                "parent_comment_id", Json.lOrNull(c, "parent_comment_id"), "mentions", Json.a(c, "mentions"),
                "replies_count", store.count("ccomments", x -> Json.l(x, "parent_comment_id") == id),
                "likes_count", store.likeCount("Comment", id), "liked_by_current_user", store.liked("Comment", id, my),
                "liked_by_creator", store.liked("Comment", id, creator), "by_creator", Json.l(c, "user_id") == creator,
                "by_current_user", Json.l(c, "user_id") == my, "author", backend.user(store.get("users", Json.l(c, "user_id")), my));
    }

    private JsonObject sticker(JsonObject s) {
        JsonObject prize = store.get("prizes", Json.l(s, "prize_id"));
        return Json.obj("id", Json.l(s, "id"), "name", Json.s(s, "name"), "image_url", Json.s(s, "image_url"),
                "price", Json.d(s, "price"), "price_in_gold", Json.l(s, "price_in_gold"),
                "prize", Json.obj("id", Json.l(prize, "id"), "name", Json.s(prize, "name"), "description", Json.s(prize, "description"),
                        "image_url", Json.s(prize, "image_url"), "identifier", "prize-" + Json.l(prize, "id"), "value", Json.d(prize, "value"),
                        "prizes_category", Json.pick(store.get("prize_categories", Json.l(prize, "prizes_category_id")), "id", "name")));
    }

    private JsonObject option(JsonObject o) {
        return Json.obj("id", Json.l(o, "id"), "type", Json.s(o, "type"), "prize_value", Json.s(o, "prize_value"),
                "sticker", sticker(store.get("stickers", Json.l(o, "sticker_id"))));
    }

    /**
     * A sticker streak as TreasureChestStreak: each sticker names where it came from, a surprise
     * (source_surprise with its sender), a purchase with gold (source_purchase), or neither (a gift).
     */
    private JsonObject streak(JsonObject s) {
        JsonObject sticker = sticker(store.get("stickers", Json.l(s, "sticker_id")));
        List<JsonElement> stickers = new ArrayList<>();
        for (JsonObject given : collected(s)) {
            JsonObject sender = Json.has(given, "sender_id") ? store.find("users", Json.l(given, "sender_id")) : null;
            stickers.add(Json.obj("id", Json.l(given, "id"), "sticker", sticker,
                    "source_surprise", sender == null ? null : Json.obj("id", Json.lOrNull(given, "surprise_id"), "sender", backend.user(sender, 0)),
                    "source_purchase", "gold".equals(Json.s(given, "source")) ? Json.obj("id", Json.l(given, "id")) : null));
        }
        JsonObject instance = Json.has(s, "prize_instance_id") ? store.find("prize_instances", Json.l(s, "prize_instance_id")) : null;
        return Json.obj("id", Json.l(s, "id"), "status", Json.s(s, "status"), "sticker", sticker, "prize", sticker.get("prize"),
                "stickers", Json.array(stickers), "prize_instance", instance == null ? null : Json.pick(instance, "id", "claim_url"));
    }

    private static JsonObject owned(JsonObject row, String key, long my) {
        if (Json.l(row, key) != my) throw new Req.Reply(Req.error(403, "errors", "forbidden"));
        return row;
    }
}
