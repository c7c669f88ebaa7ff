/*
 * Part of the stand-in server: stands in for the lite (workplace) half of the app's backend,
 * https://backend.example/api/v1/...: feed events, posts, comments, likes, nominations and the
 * surprise boxes they lead to, sticker streaks and prizes, missions, reviews, tasks, teams,
 * notifications. Lists are sent as bare arrays with Has-More-Page and Total-Count (read by the
 * app's PaginationInterceptor), but GET events, which the app reads as a plain array.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.temporal.IsoFields;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import okhttp3.mockwebserver.MockResponse;

final class Lite {
    private static final Pattern HASHTAG = Pattern.compile("#(\\w+)");
    private static final int STICKERS_PER_STREAK = 3;

    private final Backend backend;
    private final Store store;

    Lite(Backend backend) {
        this.backend = backend;
        this.store = backend.store;
    }

    MockResponse handle(Req r) {
        // The app config is read signed out too: LiteActivity's update check runs before sign-in.
        if (r.is("GET", "api/v1/app_configs")) return Req.ok(Json.obj("data", Json.o(store.get("configs", 1), "data")));
        JsonObject me = r.user();
        long my = Json.l(me, "id");
        MockResponse out = feed(r, me, my);
        if (out == null) out = nominations(r, me, my);
        if (out == null) out = missions(r, me, my);
        if (out == null) out = people(r, me, my);
        return out;
    }

    // ---- feed: events, posts, comments, likes, reactions, shares ----

    private MockResponse feed(Req r, JsonObject me, long my) {
        if (r.is("GET", "api/v1/events")) {
            // A bare array without paging headers: the app reads it with NoUnwrap.
            JsonObject team = backend.team(me);
            List<JsonObject> events = Store.newestFirst(store.where("events", e -> !"team".equals(r.q("type"))
                    || team != null && Json.l(e, "team_id") == Json.l(team, "id")));
            return Req.ok(list(events, e -> event(e, my)));
        }
        if (r.is("GET", "api/v1/events/*")) return Req.ok(event(store.get("events", r.id(0)), my));
        if (r.is("POST", "api/v1/events/*/views")) {
            JsonObject event = store.get("events", r.id(0));
            store.insert("event_views", Json.obj("event_id", Json.l(event, "id"), "user_id", my, "duration", Json.l(r.json(), "duration")));
            return Req.ok(new JsonObject());
        }
        if (r.is("POST", "api/v1/events/*/likes")) {
            JsonObject event = store.get("events", r.id(0));
            if (store.toggleLike("Event", Json.l(event, "id"), my)) notify(Json.l(event, "author_id"), my, "event_like", "liked your post", event);
            return Req.ok(event(event, my));
        }
        if (r.is("GET", "api/v1/events/*/likes")) return r.page(likers("Event", store.get("events", r.id(0))), 20);
        if (r.is("POST", "api/v1/attachments/*/likes")) {
            JsonObject attachment = store.get("attachments", r.id(0));
            store.toggleLike("Attachment", Json.l(attachment, "id"), my);
            return Req.ok(attachment(attachment, my));
        }
        if (r.is("GET", "api/v1/events/*/comments")) {
            return r.page(comments("Event", Json.l(store.get("events", r.id(0)), "id"), my), 20);
        }
        if (r.is("GET", "api/v1/attachments/*/comments")) {
            return r.page(comments("Attachment", Json.l(store.get("attachments", r.id(0)), "id"), my), 20);
        }
        if (r.is("GET", "api/v1/reactions/*/comments")) {
            return r.page(comments("Reaction", Json.l(store.get("reactions", r.id(0)), "id"), my), 20);
        }
        if (r.is("GET", "api/v1/comments/*/replies")) {
            return r.page(comments("Comment", Json.l(store.get("comments", r.id(0)), "id"), my), 3);
        }
        if (r.is("POST", "api/v1/events/*/comments")) {
            JsonObject event = store.get("events", r.id(0));
            return Req.ok(comment(addComment("Event", event, Json.l(event, "author_id"), r, my, event), my));
        }
        if (r.is("POST", "api/v1/attachments/*/comments")) {
            JsonObject attachment = store.get("attachments", r.id(0));
            JsonObject event = eventOfAttachment(Json.l(attachment, "id"));
            return Req.ok(comment(addComment("Attachment", attachment, event == null ? 0 : Json.l(event, "author_id"), r, my, event), my));
        }
        if (r.is("POST", "api/v1/reactions/*/comments")) {
            JsonObject reaction = store.get("reactions", r.id(0));
            return Req.ok(comment(addComment("Reaction", reaction, Json.l(reaction, "user_id"), r, my, eventOf("Reaction", reaction)), my));
        }
        if (r.is("POST", "api/v1/comments/*/replies")) {
            JsonObject parent = store.get("comments", r.id(0));
            return Req.ok(comment(addComment("Comment", parent, Json.l(parent, "user_id"), r, my, null), my));
        }
        if (r.is("POST", "api/v1/comments/*/likes")) {
            JsonObject comment = store.get("comments", r.id(0));
            store.toggleLike("Comment", Json.l(comment, "id"), my);
            return Req.ok(comment(comment, my));
        }
        if (r.is("GET", "api/v1/comments/*/likes")) return r.page(likers("Comment", store.get("comments", r.id(0))), 20);
        if (r.is("POST", "api/v1/posts")) {
            JsonObject post = store.insert("posts", Json.obj("author_id", my));
            writePost(post, r.json());
            addEvent(me, "Post", post);
            return Req.ok(parent("Post", post, my));
        }
        if (r.is("PUT", "api/v1/posts/*")) {
            JsonObject post = mine(store.get("posts", r.id(0)), "author_id", my);
            writePost(post, r.json());
            JsonObject event = eventOf("Post", post);
            if (event != null) event.addProperty("updated_at", Store.now());
            return Req.ok(parent("Post", post, my));
        }
        if (r.is("DELETE", "api/v1/posts/*")) {
            JsonObject post = mine(store.get("posts", r.id(0)), "author_id", my);
            removeWithEvent("posts", "Post", post);
            return Req.ok(new JsonObject());
        }
        if (r.is("GET", "api/v1/reactions")) {
            return r.page(Store.newestFirst(store.all("reactions")).stream().map(x -> reaction(x, my)).collect(Collectors.toList()), 20);
        }
        if (r.is("POST", "api/v1/reactions")) {
            JsonObject body = r.json();
            JsonObject attachment = backend.media.attachmentFor(Json.s(Json.o(Json.o(body, "attachment"), "file_data"), "id"));
            if (attachment == null) throw Req.fail(422, "attachment", "upload not found");
            String parentType = Json.s(body, "parent_type");
            JsonObject reaction = store.insert("reactions", Json.obj("user_id", my, "attachment_id", Json.l(attachment, "id"),
                    "parent_type", parentType, "parent_id", Json.l(body, "parent_id"), "description", reactionTitle(parentType, Json.l(body, "parent_id"))));
            addEvent(me, "Reaction", reaction);
            JsonObject out = reaction(reaction, my);
            out.add("attachment", attachment(attachment, my));
            out.addProperty("parent_type", parentType);
            out.addProperty("parent", Json.s(reaction, "description"));
            return Req.ok(out);
        }
        if (r.is("POST", "api/v1/reactions/*/likes")) {
            JsonObject reaction = store.get("reactions", r.id(0));
            store.toggleLike("Reaction", Json.l(reaction, "id"), my);
            return Req.ok(reaction(reaction, my));
        }
        if (r.is("DELETE", "api/v1/reactions/*")) {
            JsonObject reaction = mine(store.get("reactions", r.id(0)), "user_id", my);
            removeWithEvent("reactions", "Reaction", reaction);
            return Req.ok(new JsonObject());
        }
        if (r.is("GET", "api/v1/events/*/shares")) {
            JsonObject event = store.get("events", r.id(0));
            event.addProperty("shares_count", Json.l(event, "shares_count") + 1);
            return Req.ok(Json.obj("share_url", "https://backend.example/sharing/event/" + Json.l(event, "id")));
        }
        if (r.is("GET", "api/v1/feed_instances/*/shares")) {
            JsonObject instance = store.get("feed_instances", r.id(0));
            return Req.ok(Json.obj("share_url", "https://backend.example/shared/feed_instances/" + Json.l(instance, "id")));
        }
        if (r.is("GET", "api/v1/surprise_day")) {
            ZonedDateTime now = ZonedDateTime.now(ZoneOffset.UTC);
            ZonedDateTime next = now.with(TemporalAdjusters.nextOrSame(DayOfWeek.FRIDAY)).withHour(15).withMinute(0).withSecond(0).withNano(0);
            if (!next.isAfter(now)) next = next.plusWeeks(1);
            return Req.ok(Json.obj("surprise_day_at", next.toEpochSecond()));
        }
        return null;
    }

    private void writePost(JsonObject post, JsonObject body) {
        String message = Json.s(body, "message");
        if (message == null || message.trim().isEmpty() && Json.a(body, "attachments").size() == 0) {
            throw Req.fail(422, "message", "can't be blank");
        }
        JsonArray attachments = new JsonArray();
        for (JsonElement item : Json.a(body, "attachments")) {
            String fileId = Json.s(Json.o(item.getAsJsonObject(), "file_data"), "id");
            JsonObject attachment = backend.media.attachmentFor(fileId);
            if (attachment == null) throw Req.fail(422, "attachments", "upload not found: " + fileId);
            attachments.add(Json.l(attachment, "id"));
        }
        post.addProperty("message", message);
        post.add("mentions", Json.a(body, "mentions"));
        post.add("attachment_ids", attachments);
        for (String key : new String[]{"address", "latitude", "longitude"}) post.add(key, Json.tree(body.get(key)));
        post.addProperty("updated_at", Store.now());
    }

    private JsonObject addEvent(JsonObject author, String parentType, JsonObject parent) {
        return store.insert("events", Json.obj("author_id", Json.l(author, "id"), "parent_type", parentType,
                "parent_id", Json.l(parent, "id"), "team_id", Json.lOrNull(author, "team_id")));
    }

    private JsonObject eventOf(String parentType, JsonObject parent) {
        long id = Json.l(parent, "id");
        return store.first("events", e -> parentType.equals(Json.s(e, "parent_type")) && Json.l(e, "parent_id") == id);
    }

    private JsonObject eventOfAttachment(long attachmentId) {
        JsonObject post = store.first("posts", p -> contains(Json.a(p, "attachment_ids"), attachmentId));
        if (post != null) return eventOf("Post", post);
        JsonObject nomination = store.first("nominations", n -> Json.l(n, "attachment_id") == attachmentId);
        if (nomination != null) return eventOf("Nomination", nomination);
        JsonObject reaction = store.first("reactions", x -> Json.l(x, "attachment_id") == attachmentId);
        return reaction == null ? null : eventOf("Reaction", reaction);
    }

    private void removeWithEvent(String table, String parentType, JsonObject row) {
        JsonObject event = eventOf(parentType, row);
        if (event != null) store.remove("events", Json.l(event, "id"));
        store.remove(table, Json.l(row, "id"));
    }

    private JsonObject addComment(String kind, JsonObject target, long ownerId, Req r, long my, JsonObject event) {
        JsonObject body = r.json();
        String text = Json.s(body, "body");
        if (text == null || text.trim().isEmpty()) throw Req.fail(422, "body", "can't be blank");
        JsonObject comment = store.insert("comments", Json.obj("commentable_type", kind, "commentable_id", Json.l(target, "id"),
                "user_id", my, "body", text, "mentions", Json.a(body, "mentions")));
        notify(ownerId, my, "Attachment".equals(kind) ? "attachment_comment" : "Comment".equals(kind) ? "reply" : "event_comment", "commented: " + text, event);
        return comment;
    }

    private List<JsonObject> comments(String kind, long target, long my) {
        return store.where("comments", c -> kind.equals(Json.s(c, "commentable_type")) && Json.l(c, "commentable_id") == target)
                .stream().map(c -> comment(c, my)).collect(Collectors.toList());
    }

    private List<JsonObject> likers(String kind, JsonObject target) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject like : Store.newestFirst(store.likes(kind, Json.l(target, "id")))) {
            JsonObject user = store.find("users", Json.l(like, "user_id"));
            if (user == null) continue;
            JsonObject row = Json.obj("id", Json.l(like, "id"), "created_at", Json.l(like, "created_at"),
                    "user_id", Json.l(user, "id"), "user_full_name", Json.s(user, "full_name"),
                    "user_position", Json.s(user, "position"), "user_profile_image_url", Json.s(user, "profile_image_url"));
            out.add(row);
        }
        return out;
    }

    private String reactionTitle(String parentType, long parentId) {
        JsonObject parent = null;
        if ("Nomination".equals(parentType)) parent = store.find("nominations", parentId);
        if ("SubCategory".equals(parentType)) parent = store.find("sub_categories", parentId);
        if (parent == null) return "Surprise day";
        return Json.has(parent, "name") ? Json.s(parent, "name") : Json.s(parent, "message");
    }

    // ---- nominations, surprise boxes, sticker streaks, prizes ----

    private MockResponse nominations(Req r, JsonObject me, long my) {
        if (r.is("GET", "api/v1/categories")) return r.page(store.all("categories"), 50);
        if (r.is("GET", "api/v1/categories/*/sub_categories")) {
            long category = r.id(0);
            return r.page(store.where("sub_categories", s -> Json.l(s, "category_id") == category).stream()
                    .map(this::subCategory).collect(Collectors.toList()), 50);
        }
        if (r.is("POST", "api/v1/nominations")) {
            JsonObject body = r.json();
            JsonArray candidates = Backend.ids(Json.a(body, "candidate_ids"));
            if (candidates.size() == 0) throw Req.fail(422, "candidate_ids", "can't be blank");
            for (JsonElement id : candidates) store.get("users", id.getAsLong());
            String fileId = Json.s(Json.o(Json.o(body, "attachment"), "file_data"), "id");
            JsonObject attachment = fileId == null ? null : backend.media.attachmentFor(fileId);
            if (fileId != null && attachment == null) throw Req.fail(422, "attachment", "upload not found");
            JsonObject nomination = store.insert("nominations", Json.obj("nominator_id", my, "candidate_ids", candidates,
                    "message", Json.s(body, "message"), "mentions", Json.a(body, "mentions"),
                    "sub_category_ids", Backend.ids(Json.a(body, "sub_category_ids")), "prize_value", Json.lOrNull(body, "prize_value"),
                    "guaranteed_surprise", Json.b(body, "guaranteed_surprise"), "status", "pending",
                    "attachment_id", attachment == null ? null : Json.l(attachment, "id")));
            JsonObject event = addEvent(me, "Nomination", nomination);
            for (JsonElement id : candidates) notify(id.getAsLong(), my, "nomination", "nominated you", event);
            return Req.ok(Json.obj("id", Json.l(nomination, "id"), "nominator_id", my, "message", Json.s(nomination, "message"),
                    // NominateResponse's attachment is the app's FeedAttachment, read by its field names.
                    "attachment", attachment == null ? null : Json.obj("id", Json.l(attachment, "id"), "fileId", Json.s(attachment, "file_id"),
                            "resourceType", "video".equals(Json.s(attachment, "resource_type")) ? "video" : "photo",
                            "liked", false, "likesCount", 0, "commentsCount", 0)));
        }
        if (r.is("PUT", "api/v1/nominations/*")) {
            JsonObject nomination = mine(store.get("nominations", r.id(0)), "nominator_id", my);
            JsonObject body = r.json();
            nomination.addProperty("message", Json.s(body, "message"));
            nomination.add("mentions", Json.a(body, "mentions"));
            nomination.addProperty("updated_at", Store.now());
            return Req.ok(parent("Nomination", nomination, my));
        }
        if (r.is("GET", "api/v1/manager/surprise_boxes")) {
            requireManager(me);
            JsonObject team = backend.team(me);
            List<JsonObject> pending = Store.newestFirst(store.where("nominations", n -> "pending".equals(Json.s(n, "status"))
                    && team != null && Json.l(nominator(n), "team_id") == Json.l(team, "id")));
            return r.page(pending.stream().map(n -> {
                JsonObject nominator = nominator(n);
                JsonObject candidate = store.find("users", Json.a(n, "candidate_ids").get(0).getAsLong());
                return Json.obj("id", Json.l(n, "id"), "created_at", Json.l(n, "created_at"),
                        "candidate_full_name", Json.s(candidate, "full_name"), "nominator_id", Json.l(nominator, "id"),
                        "nominator_full_name", Json.s(nominator, "full_name"), "nominator_profile_image_url", Json.s(nominator, "profile_image_url"),
                        "sub_category_name", subCategoryName(n));
            }).collect(Collectors.toList()), 20);
        }
        if (r.is("POST", "api/v1/manager/surprise_boxes/*/approve") || r.is("POST", "api/v1/manager/surprise_boxes/*/decline")) {
            requireManager(me);
            JsonObject nomination = store.get("nominations", r.id(0));
            if (!"pending".equals(Json.s(nomination, "status"))) throw Req.fail(422, "base", "nomination is already " + Json.s(nomination, "status"));
            boolean approve = r.segments.get(5).equals("approve");
            nomination.addProperty("status", approve ? "approved" : "declined");
            if (approve) {
                nomination.addProperty("prize_value", Json.l(r.json(), "prize_value"));
                for (JsonElement id : Json.a(nomination, "candidate_ids")) {
                    store.insert("surprise_boxes", Json.obj("receiver_id", id.getAsLong(), "nomination_id", Json.l(nomination, "id"),
                            "nominator_id", Json.l(nomination, "nominator_id"), "revealed", false));
                    notify(id.getAsLong(), my, "surprise_box_approved", "approved a surprise box for you", eventOf("Nomination", nomination));
                }
            }
            return Req.ok(new JsonObject());
        }
        if (r.is("GET", "api/v1/surprise_boxes/amount")) {
            long weekAgo = Store.now() - 7 * 86400;
            return Req.ok(Json.obj("received_this_week", store.count("surprise_boxes", b -> Json.l(b, "receiver_id") == my && Json.l(b, "created_at") >= weekAgo),
                    "unopened", store.count("surprise_boxes", b -> Json.l(b, "receiver_id") == my && !Json.b(b, "revealed"))));
        }
        if (r.is("GET", "api/v1/surprise_boxes")) {
            return r.page(Store.newestFirst(store.where("surprise_boxes", b -> Json.l(b, "receiver_id") == my && !Json.b(b, "revealed")))
                    .stream().map(this::box).collect(Collectors.toList()), 20);
        }
        if (r.is("POST", "api/v1/surprise_boxes/*/reveal")) {
            JsonObject box = mine(store.get("surprise_boxes", r.id(0)), "receiver_id", my);
            if (Json.b(box, "revealed")) throw Req.fail(422, "base", "This surprise box is already open");
            box.addProperty("revealed", true);
            box.addProperty("revealed_at", Store.now());
            JsonObject streak = store.first("sticker_streaks", s -> Json.l(s, "user_id") == my && "active".equals(Json.s(s, "state")));
            if (streak == null) {
                List<JsonObject> prizes = store.where("prizes", p -> Json.b(p, "active"));
                JsonObject prize = prizes.get((int) (Json.l(box, "id") % prizes.size()));
                streak = store.insert("sticker_streaks", Json.obj("user_id", my, "prize_id", Json.l(prize, "id"), "state", "active"));
            }
            JsonObject prize = store.get("prizes", Json.l(streak, "prize_id"));
            JsonObject sticker = store.insert("users_stickers", Json.obj("user_id", my, "sticker_id", Json.l(prize, "sticker_id"),
                    "streak_id", Json.l(streak, "id"), "surprise_box_id", Json.l(box, "id")));
            box.addProperty("users_sticker_id", Json.l(sticker, "id"));
            long streakId = Json.l(streak, "id");
            if (store.count("users_stickers", s -> Json.l(s, "streak_id") == streakId) >= STICKERS_PER_STREAK) {
                streak.addProperty("state", "collected");
            }
            return Req.ok(streak(streak));
        }
        if (r.is("GET", "api/v1/recent_winners") || r.is("GET", "api/v1/recent_nominations")) {
            boolean winners = r.segments.get(2).equals("recent_winners");
            JsonObject company = backend.company(me);
            return r.page(Store.newestFirst(store.where("surprise_boxes", b -> Json.b(b, "revealed") == winners
                    && company != null && sameCompany(store.find("users", Json.l(b, "receiver_id")), company)))
                    .stream().map(this::winnerBox).collect(Collectors.toList()), 20);
        }
        if (r.is("GET", "api/v1/stickers_streaks")) {
            List<String> states = r.qAll("state[]");
            return r.page(Store.newestFirst(store.where("sticker_streaks", s -> Json.l(s, "user_id") == my
                    && (states.isEmpty() || states.contains(Json.s(s, "state"))))).stream().map(this::streak).collect(Collectors.toList()), 20);
        }
        if (r.is("POST", "api/v1/stickers_streaks/*/claim")) {
            JsonObject streak = mine(store.get("sticker_streaks", r.id(0)), "user_id", my);
            if ("used".equals(Json.s(streak, "state"))) throw Req.fail(422, "base", "This streak is already claimed");
            if (!"collected".equals(Json.s(streak, "state"))) throw Req.fail(422, "base", "Collect all stickers of this streak first");
            JsonObject prize = store.get("prizes", Json.l(streak, "prize_id"));
            JsonObject instance = store.insert("prize_instances", Json.obj("user_id", my, "prize_id", Json.l(prize, "id"),
                    "claim_url", "https://backend.example/claims/" + store.token(), "type", Json.s(prize, "type")));
            streak.addProperty("state", "used");
            streak.addProperty("prize_instance_id", Json.l(instance, "id"));
            addEvent(me, "Prize", prize);
            return Req.ok(Json.pick(instance, "id", "claim_url", "type"));
        }
        if (r.is("GET", "api/v1/prizes_categories")) {
            return r.page(store.all("prize_categories").stream().filter(c -> !"true".equals(r.q("with_merchant"))
                    || store.first("prizes", p -> Json.l(p, "prizes_category_id") == Json.l(c, "id") && Json.has(p, "merchant")) != null)
                    .collect(Collectors.toList()), 50);
        }
        if (r.is("GET", "api/v1/defined_prizes")) {
            String category = r.q("category");
            String search = r.q("search_text") == null ? "" : r.q("search_text").toLowerCase(Locale.ROOT);
            return r.page(store.where("prizes", p -> Json.b(p, "active")
                    && (category == null || category.isEmpty() || category.equals(String.valueOf(Json.l(p, "prizes_category_id")))
                    || category.equalsIgnoreCase(Json.s(store.find("prize_categories", Json.l(p, "prizes_category_id")), "name")))
                    && (search.isEmpty() || Json.s(p, "name").toLowerCase(Locale.ROOT).contains(search)
                    || String.valueOf(Json.s(p, "merchant")).toLowerCase(Locale.ROOT).contains(search)))
                    .stream().map(this::prize).collect(Collectors.toList()), 20);
        }
        if (r.is("GET", "api/v1/prizes/pending_reviews")) {
            Set<Long> prizeIds = new LinkedHashSet<>();
            for (JsonObject s : Store.newestFirst(store.where("sticker_streaks", s -> Json.l(s, "user_id") == my && "used".equals(Json.s(s, "state"))))) {
                long prizeId = Json.l(s, "prize_id");
                if (store.first("prize_ratings", x -> Json.l(x, "prize_id") == prizeId && Json.l(x, "user_id") == my) == null) prizeIds.add(prizeId);
            }
            return r.page(prizeIds.stream().map(id -> prize(store.get("prizes", id))).collect(Collectors.toList()), 20);
        }
        if (r.is("POST", "api/v1/prizes/*/rating")) {
            JsonObject prize = store.get("prizes", r.id(0));
            double rating = Json.d(r.json(), "rating");
            // The feed rates with its icons' values (0, 0.5, 1); a rating runs up to 5
            if (rating < 0 || rating > 5) throw Req.fail(422, "rating", "must be between 0 and 5");
            JsonObject existing = store.first("prize_ratings", x -> Json.l(x, "prize_id") == Json.l(prize, "id") && Json.l(x, "user_id") == my);
            if (existing != null) existing.addProperty("rating", rating);
            else store.insert("prize_ratings", Json.obj("prize_id", Json.l(prize, "id"), "user_id", my, "rating", rating));
            return Req.ok(Json.obj("rating", prize(prize).get("rating")));
        }
        return null;
    }

    private void requireManager(JsonObject me) {
        String role = Json.s(me, "role");
        if (!"owner".equals(role) && !"admin".equals(role)) throw new Req.Reply(Req.error(403, "errors", "forbidden"));
    }

    private JsonObject nominator(JsonObject nomination) {
        return store.get("users", Json.l(nomination, "nominator_id"));
    }

    private String subCategoryName(JsonObject nomination) {
        JsonArray ids = Json.a(nomination, "sub_category_ids");
        return ids.size() == 0 ? null : Json.s(store.find("sub_categories", ids.get(0).getAsLong()), "name");
    }

    private boolean sameCompany(JsonObject user, JsonObject company) {
        JsonObject other = user == null ? null : backend.company(user);
        return other != null && Json.l(other, "id") == Json.l(company, "id");
    }

    // ---- missions, reviews, tasks ----

    private MockResponse missions(Req r, JsonObject me, long my) {
        if (r.is("GET", "api/v1/users/*/missions")) {
            long user = r.id(0);
            return r.page(store.where("missions", m -> Json.l(m, "user_id") == user).stream()
                    .map(m -> goal(m, user, r)).collect(Collectors.toList()), 50);
        }
        if (r.is("GET", "api/v1/system_missions")) {
            return r.page(store.all("system_missions").stream().map(m -> goal(m, my, r)).collect(Collectors.toList()), 50);
        }
        if (r.is("GET", "api/v1/users/*/missions/*")) return Req.ok(goalDetailed(mission(r)));
        if (r.is("GET", "api/v1/users/*/missions/*/timelines")) {
            long missionId = Json.l(mission(r), "id");
            return r.page(Store.newestFirst(store.where("timelines", t -> Json.l(t, "mission_id") == missionId)), 20);
        }
        if (r.is("GET", "api/v1/users/*/missions/*/daily_stats") || r.is("GET", "api/v1/users/*/missions/*/weekly_stats")
                || r.is("GET", "api/v1/users/*/missions/*/monthly_stats") || r.is("GET", "api/v1/users/*/missions/*/quarterly_stats")) {
            String period = r.segments.get(6).replace("_stats", "").replace("ly", "").replace("dai", "day");
            return r.page(stats(mission(r), period), 20);
        }
        if (r.is("POST", "api/v1/users/*/missions/*/fulfill")) {
            JsonObject mission = mine(mission(r), "user_id", my);
            fulfill("missions", mission, my);
            JsonObject sub = store.find("sub_categories", Json.l(mission, "sub_category_id"));
            store.insert("timelines", Json.obj("mission_id", Json.l(mission, "id"), "parent_type", "Mission",
                    "title", Json.s(sub, "name"), "message", Json.s(mission, "description"), "icon_url", Json.s(sub, "icon_image_url"),
                    "measure_success_type", Json.s(mission, "mission_type"), "full_name", Json.s(me, "full_name"),
                    "rating", String.valueOf(fulfillments("missions", mission, my).size()),
                    "stringified_rating", String.valueOf(fulfillments("missions", mission, my).size()), "hashtags", new JsonArray()));
            return Req.ok(goal(mission, my));
        }
        if (r.is("POST", "api/v1/system_missions/*/fulfill")) {
            JsonObject mission = store.get("system_missions", r.id(0));
            fulfill("system_missions", mission, my);
            return Req.ok(goal(mission, my));
        }
        if (r.is("POST", "api/v1/users/*/missions/*/share")) {
            JsonObject mission = mine(mission(r), "user_id", my);
            mission.addProperty("share", !Json.b(mission, "share"));
            return Req.ok(goal(mission, my));
        }
        if (r.is("GET", "api/v1/reviews")) {
            return r.page(Store.newestFirst(store.where("reviews", x -> Json.l(x, "reviewer_id") == my)).stream()
                    .map(this::review).collect(Collectors.toList()), 20);
        }
        if (r.is("GET", "api/v1/reviews/*")) return Req.ok(review(store.get("reviews", r.id(0))));
        if (r.is("PUT", "api/v1/reviews/*")) {
            JsonObject review = mine(store.get("reviews", r.id(0)), "reviewer_id", my);
            JsonObject body = r.json();
            if (!Json.has(body, "rating")) throw Req.fail(422, "rating", "can't be blank");
            review.add("rating", body.get("rating"));
            review.addProperty("message", Json.s(body, "message"));
            review.add("tags", Json.a(body, "tags"));
            review.addProperty("updated_at", Store.now());
            JsonObject sub = store.find("sub_categories", Json.l(review, "sub_category_id"));
            store.insert("timelines", Json.obj("review_id", Json.l(review, "id"), "user_id", Json.l(review, "user_id"),
                    "parent_type", "Review", "title", Json.s(sub, "name"), "message", Json.s(review, "message"),
                    "rating", Json.s(review, "rating"), "stringified_rating", Json.s(review, "rating"),
                    "measure_success_type", Json.s(review, "measure_success_type"), "full_name", Json.s(me, "full_name"), "hashtags", new JsonArray()));
            return Req.ok(review(review));
        }
        if (r.is("GET", "api/v1/tasks")) return r.page(Store.newestFirst(store.where("tasks", t -> Json.l(t, "user_id") == my)), 100);
        if (r.is("POST", "api/v1/tasks")) {
            String description = Json.s(r.json(), "description");
            if (description == null || description.trim().isEmpty()) throw Req.fail(422, "description", "can't be blank");
            return Req.ok(store.insert("tasks", Json.obj("user_id", my, "description", description, "completed", false)));
        }
        if (r.is("PUT", "api/v1/tasks/*")) {
            JsonObject task = mine(store.get("tasks", r.id(0)), "user_id", my);
            task.addProperty("description", Json.s(r.json(), "description"));
            task.addProperty("updated_at", Store.now());
            return Req.ok(task);
        }
        if (r.is("POST", "api/v1/tasks/*/complete")) {
            JsonObject task = mine(store.get("tasks", r.id(0)), "user_id", my);
            task.addProperty("completed", true);
            task.addProperty("updated_at", Store.now());
            return Req.ok(task);
        }
        if (r.is("DELETE", "api/v1/tasks/*")) {
            store.remove("tasks", Json.l(mine(store.get("tasks", r.id(0)), "user_id", my), "id"));
            return Req.ok(new JsonObject());
        }
        return null;
    }

    private JsonObject mission(Req r) {
        JsonObject mission = store.get("missions", r.id(1));
        if (Json.l(mission, "user_id") != r.id(0)) throw new Req.Reply(Req.error(404, "errors", "not_found"));
        return mission;
    }

    private List<JsonObject> fulfillments(String table, JsonObject mission, long user) {
        long id = Json.l(mission, "id");
        return store.where("fulfillments", f -> table.equals(Json.s(f, "table")) && Json.l(f, "mission_id") == id && Json.l(f, "user_id") == user);
    }

    private void fulfill(String table, JsonObject mission, long user) {
        long[] period = period(Json.s(mission, "frequency"), Store.now());
        for (JsonObject f : fulfillments(table, mission, user)) {
            if (Json.l(f, "created_at") >= period[0] && Json.l(f, "created_at") < period[1]) throw Req.fail(422, "base", "Already fulfilled for this period");
        }
        store.insert("fulfillments", Json.obj("table", table, "mission_id", Json.l(mission, "id"), "user_id", user,
                "expires_at", period[1], "fulfilled", true));
    }

    /** Start and end (epoch seconds, UTC) of the period of frequency that holds time. */
    private static long[] period(String frequency, long time) {
        LocalDate day = LocalDate.ofEpochDay(Math.floorDiv(time, 86400));
        LocalDate start;
        LocalDate end;
        switch (frequency == null ? "" : frequency) {
            case "daily": case "day": start = day; end = day.plusDays(1); break;
            case "weekly": case "week": start = day.with(DayOfWeek.MONDAY); end = start.plusWeeks(1); break;
            case "monthly": case "month": start = day.withDayOfMonth(1); end = start.plusMonths(1); break;
            case "quarterly": case "quarter": start = day.with(IsoFields.DAY_OF_QUARTER, 1); end = start.plusMonths(3); break;
            // a boundless goal has no period: nothing done before stops the next one (the app keeps the cooldown)
            case "boundless": start = day; end = day; break;
            default: start = LocalDate.ofEpochDay(0); end = LocalDate.ofEpochDay(365L * 1000);
        }
        return new long[]{start.toEpochDay() * 86400, end.toEpochDay() * 86400};
    }

    private List<JsonObject> stats(JsonObject mission, String period) {
        List<JsonObject> out = new ArrayList<>();
        long time = Store.now();
        long target = Math.max(1, (long) Double.parseDouble(Json.has(mission, "target") ? Json.s(mission, "target") : "1"));
        for (int i = 0; i < 6; i++) {
            long[] bounds = period(period, time);
            int done = (int) fulfillments("missions", mission, Json.l(mission, "user_id")).stream()
                    .filter(f -> Json.l(f, "created_at") >= bounds[0] && Json.l(f, "created_at") < bounds[1]).count();
            out.add(Json.obj("id", bounds[0], "expires_at", bounds[1], "value", String.valueOf(done),
                    "status", done == 0 ? "missed" : done >= target ? "fulfilled" : "partially_fulfilled"));
            time = bounds[0] - 1;
        }
        return out;
    }

    private JsonObject goal(JsonObject mission, long user) {
        return goal(mission, user, null);
    }

    /**
     * The goal as the lists show it; with a request that gives start_time and end_time (the week the
     * calendar shows, end_time the start of its last day), only the fulfillments made in those days.
     */
    private JsonObject goal(JsonObject mission, long user, Req week) {
        Long start = week == null ? null : week.qLong("start_time");
        Long end = week == null ? null : week.qLong("end_time");
        String table = Json.has(mission, "user_id") ? "missions" : "system_missions";
        List<JsonObject> done = fulfillments(table, mission, user);
        long[] now = period(Json.s(mission, "frequency"), Store.now());
        boolean fulfilled = done.stream().anyMatch(f -> Json.l(f, "created_at") >= now[0] && Json.l(f, "created_at") < now[1]);
        JsonObject sub = store.find("sub_categories", Json.l(mission, "sub_category_id"));
        return Json.obj("id", Json.l(mission, "id"), "frequency", Json.s(mission, "frequency"), "fulfillable", !fulfilled,
                "fulfilled", fulfilled, "share", Json.b(mission, "share"), "user_id", user, "description", Json.s(mission, "description"),
                "fulfillments", Json.array(done.stream()
                        .filter(f -> start == null || end == null || Json.l(f, "created_at") >= start && Json.l(f, "created_at") < end + 86400)
                        .map(f -> Json.pick(f, "id", "expires_at", "fulfilled")).collect(Collectors.toList())),
                "sub_category_id", Json.l(mission, "sub_category_id"), "sub_category_name", Json.s(sub, "name"),
                "sub_category_icon_image_url", Json.s(sub, "icon_image_url"), "mission_type", Json.s(mission, "mission_type"),
                "next_fulfill_at", fulfilled ? now[1] : null);
    }

    private JsonObject goalDetailed(JsonObject mission) {
        long user = Json.l(mission, "user_id");
        JsonObject goal = goal(mission, user);
        JsonObject owner = store.get("users", user);
        JsonObject sub = store.find("sub_categories", Json.l(mission, "sub_category_id"));
        int mine = fulfillments("missions", mission, user).size();
        List<Integer> team = new ArrayList<>();
        for (JsonObject other : store.where("missions", m -> Json.l(m, "sub_category_id") == Json.l(mission, "sub_category_id"))) {
            team.add(fulfillments("missions", other, Json.l(other, "user_id")).size());
        }
        double average = team.stream().mapToInt(Integer::intValue).average().orElse(0);
        int top = team.stream().mapToInt(Integer::intValue).max().orElse(0);
        for (String key : new String[]{"baseline", "target", "strategic", "created_at", "updated_at", "completion_date"}) {
            goal.add(key, Json.tree(mission.get(key)));
        }
        goal.addProperty("strategic", Json.b(mission, "strategic"));
        goal.addProperty("measure_success_type", Json.s(mission, "mission_type"));
        goal.addProperty("sub_category_description", Json.s(sub, "description"));
        goal.addProperty("team_average_value", average);
        goal.addProperty("team_top_value", top);
        goal.addProperty("user_current_value", mine);
        goal.addProperty("user_current_value_stringified", String.valueOf(mine));
        goal.addProperty("user_top_value", String.valueOf(mine));
        goal.addProperty("user_full_name", Json.s(owner, "full_name"));
        goal.addProperty("user_profile_image_url", Json.s(owner, "profile_image_url"));
        return goal;
    }

    private JsonObject review(JsonObject review) {
        JsonObject reviewer = store.get("users", Json.l(review, "reviewer_id"));
        JsonObject user = store.get("users", Json.l(review, "user_id"));
        String[] person = {"id", "full_name", "role", "active", "profile_image_url", "position", "department"};
        return Json.obj("id", Json.l(review, "id"), "created_at", Json.l(review, "created_at"), "rating", Json.tree(review.get("rating")),
                "measure_success_type", Json.s(review, "measure_success_type"), "reviewer", Json.pick(reviewer, person),
                "user", Json.pick(user, person), "sub_category", subCategory(store.find("sub_categories", Json.l(review, "sub_category_id"))));
    }

    // ---- people: profile, users, teams, notifications, devices, trial, config ----

    private MockResponse people(Req r, JsonObject me, long my) {
        if (r.is("GET", "api/v1/profile")) return Req.ok(backend.user(me, my));
        if (r.is("PUT", "api/v1/profile")) {
            backend.updateUser(me, r.json());
            return Req.ok(backend.user(me, my));
        }
        if (r.is("DELETE", "api/v1/solterex")) {
            me.remove("solterex_data");
            return Req.ok(backend.user(me, my));
        }
        if (r.is("POST", "api/v1/devices")) {
            JsonObject body = r.json();
            JsonObject device = store.insert("devices", Json.obj("user_id", my, "token", Json.s(body, "device_token"), "service", Json.s(body, "service")));
            return Req.json(201, Json.pick(device, "id", "token"));
        }
        if (r.is("DELETE", "api/v1/devices/*")) {
            JsonObject device = mine(store.get("devices", r.id(0)), "user_id", my);
            store.remove("devices", Json.l(device, "id"));
            return Req.ok(Json.pick(device, "id", "token"));
        }
        if (r.is("GET", "api/v1/users")) {
            String search = r.q("search_text") == null ? "" : r.q("search_text").toLowerCase(Locale.ROOT);
            JsonObject company = backend.company(me);
            return r.page(store.where("users", u -> company != null && sameCompany(u, company)
                    && Json.s(u, "full_name").toLowerCase(Locale.ROOT).contains(search)).stream()
                    .map(u -> backend.user(u, my)).collect(Collectors.toList()), 20);
        }
        if (r.is("GET", "api/v1/users/*/highlights")) {
            JsonObject user = store.get("users", r.id(0));
            long id = Json.l(user, "id");
            JsonObject company = backend.company(user);
            long days = (Store.now() - Json.l(user, "created_at")) / 86400;
            return Req.ok(Json.obj("prizes_count", store.count("sticker_streaks", s -> Json.l(s, "user_id") == id && "used".equals(Json.s(s, "state"))),
                    "surprise_boxes_count", store.count("surprise_boxes", b -> Json.l(b, "receiver_id") == id),
                    "with_company", company == null ? null : Json.obj("company_name", Json.s(company, "name"),
                            "company_image_url", Json.s(company, "image_url"), "amount", String.valueOf(days), "measure_type", "days")));
        }
        if (r.is("GET", "api/v1/users/*/users_stickers")) {
            long user = r.id(0);
            return r.page(Store.newestFirst(store.where("users_stickers", s -> Json.l(s, "user_id") == user)).stream().map(s -> Json.obj(
                    "id", Json.l(s, "id"), "sticker", sticker(Json.l(s, "sticker_id")),
                    "surprise_box", Json.has(s, "surprise_box_id") ? box(store.get("surprise_boxes", Json.l(s, "surprise_box_id"))) : null))
                    .collect(Collectors.toList()), 50);
        }
        if (r.is("GET", "api/v1/users/*/surprise_boxes")) {
            long user = r.id(0);
            return r.page(Store.newestFirst(store.where("surprise_boxes", b -> Json.l(b, "receiver_id") == user)).stream()
                    .map(this::winnerBox).collect(Collectors.toList()), 50);
        }
        if (r.is("GET", "api/v1/users/*/sub_categories")) {
            long user = r.id(0);
            Set<Long> ids = new LinkedHashSet<>();
            for (JsonObject m : store.where("missions", m -> Json.l(m, "user_id") == user)) ids.add(Json.l(m, "sub_category_id"));
            for (JsonObject n : store.where("nominations", n -> contains(Json.a(n, "candidate_ids"), user))) {
                for (JsonElement id : Json.a(n, "sub_category_ids")) ids.add(id.getAsLong());
            }
            return r.page(ids.stream().map(id -> store.find("sub_categories", id))
                    .filter(s -> s != null && (r.q("type") == null || r.q("type").equals(Json.s(s, "type"))))
                    .map(this::subCategory).collect(Collectors.toList()), 20);
        }
        if (r.is("GET", "api/v1/teams/*/members")) {
            long team = r.id(0);
            return r.page(store.where("users", u -> Json.l(u, "team_id") == team).stream().map(this::member).collect(Collectors.toList()), 20);
        }
        if (r.is("GET", "api/v1/teams/*/members/*")) {
            JsonObject user = store.get("users", r.id(1));
            if (Json.l(user, "team_id") != r.id(0)) throw new Req.Reply(Req.error(404, "errors", "not_found"));
            return Req.ok(member(user));
        }
        if (r.is("GET", "api/v1/teams/*/sub_categories")) {
            long team = r.id(0);
            String search = r.q("search_text") == null ? "" : r.q("search_text").toLowerCase(Locale.ROOT);
            return r.page(store.where("sub_categories", s -> Json.l(s, "team_id") == team
                    && (r.q("type") == null || r.q("type").isEmpty() || r.q("type").equals(Json.s(s, "type")))
                    && Json.s(s, "name").toLowerCase(Locale.ROOT).contains(search)).stream().map(this::subCategory).collect(Collectors.toList()), 20);
        }
        if (r.is("GET", "api/v1/teams/*/manager")) {
            JsonObject team = store.get("teams", r.id(0));
            JsonObject manager = store.get("users", Json.l(team, "manager_id"));
            return Req.ok(Json.pick(manager, "id", "active", "email", "full_name", "profile_image_url"));
        }
        if (r.is("GET", "api/v1/notifications/unread")) {
            return Req.ok(Json.obj("unread", store.count("notifications", n -> Json.l(n, "receiver_id") == my && !Json.b(n, "seen"))));
        }
        if (r.is("GET", "api/v1/notifications")) {
            List<JsonObject> mine = Store.newestFirst(store.where("notifications", n -> Json.l(n, "receiver_id") == my));
            List<JsonObject> rendered = new ArrayList<>();
            for (JsonObject n : mine) rendered.add(notification(n));
            MockResponse page = r.page(rendered, 20);
            // What was shown is seen from now on.
            for (JsonElement shown : com.google.gson.JsonParser.parseString(page.getBody().clone().readUtf8()).getAsJsonArray()) {
                store.get("notifications", shown.getAsJsonObject().get("id").getAsLong()).addProperty("seen", true);
            }
            return page;
        }
        if (r.is("POST", "api/v1/phone_verification/codes")) {
            String phone = Json.s(r.json(), "phone_number");
            if (phone == null || !phone.matches("\\+?[0-9 ()-]{6,}")) throw Req.fail(422, "phone_number", "is invalid");
            JsonObject last = store.first("phone_codes", c -> Json.l(c, "user_id") == my && Json.l(c, "next_request_at") > Store.now());
            if (last != null) {
                return Req.json(422, Json.obj("errors", Json.obj("phone_number", Json.array(List.of(Json.tree("was sent a code moments ago")))),
                        "next_request_at", Json.l(last, "next_request_at")));
            }
            String code = String.format("%06d", (int) (Math.random() * 1_000_000));
            store.phoneCodes.put(my + ":" + phone.replaceAll("[^0-9]", ""), code);
            JsonObject request = store.insert("phone_codes", Json.obj("user_id", my, "next_request_at", Store.now() + 60));
            store.send(phone, "Verification code", code);
            return Req.ok(Json.obj("id", Json.l(request, "id"), "next_request_at", Json.l(request, "next_request_at"),
                    "phone_number_verified", Json.b(me, "phone_number_verified")));
        }
        if (r.is("POST", "api/v1/phone_verification/codes_validation")) {
            JsonObject body = r.json();
            String phone = Json.s(body, "phone_number");
            // a number is the same however it is written: "+1 201-555-0123" and "12015550123"
            String number = phone == null ? "" : phone.replaceAll("[^0-9]", "");
            if (Json.s(body, "code") == null || !Json.s(body, "code").equals(store.phoneCodes.get(my + ":" + number))) {
                throw Req.fail(422, "code", "is invalid");
            }
            store.phoneCodes.remove(my + ":" + number);
            me.addProperty("phone_number", phone);
            me.addProperty("phone_number_verified", true);
            return Req.ok(new JsonObject());
        }
        if (r.is("GET", "api/v1/trial_signup_datum")) {
            JsonObject trial = store.first("trials", t -> Json.l(t, "user_id") == my);
            if (trial == null) throw new Req.Reply(Req.error(404, "errors", "not_found"));
            return Req.ok(Json.obj("team_id", Json.lOrNull(me, "team_id"),
                    "trial_flow", Json.pick(trial, "flow", "processed", "workspace", "initial_name")));
        }
        if (r.is("PUT", "api/v1/trial_flow/company")) {
            JsonObject trial = store.first("trials", t -> Json.l(t, "user_id") == my);
            String workspace = Json.s(r.json(), "workspace");
            if (trial == null) throw new Req.Reply(Req.error(403, "errors", "forbidden"));
            if (workspace == null || !workspace.matches("[A-Za-z0-9-]{2,}")) throw Req.fail(422, "workspace", "is invalid");
            String domain = workspace.toLowerCase(Locale.ROOT) + ".example";
            JsonObject company = store.first("companies", c -> domain.equals(Json.s(c, "domain")));
            if (company != null && Json.l(company, "owner_id") != my) throw Req.fail(422, "workspace", "has already been taken");
            if (company == null) company = store.insert("companies", Json.obj("name", workspace, "domain", domain, "owner_id", my));
            // the sign-up's success screen, after this step and the team's, tells the new owner a sign-in link was sent
            Backend.mailSignInLink(store, Json.s(me, "email"));
            trial.addProperty("workspace", workspace);
            trial.addProperty("company_id", Json.l(company, "id"));
            trial.addProperty("flow", "team");
            return Req.ok(Json.pick(company, "id", "domain"));
        }
        if (r.is("PUT", "api/v1/trial_flow/team")) {
            JsonObject trial = store.first("trials", t -> Json.l(t, "user_id") == my);
            String name = Json.s(r.json(), "name");
            if (trial == null || !Json.has(trial, "company_id")) throw Req.fail(422, "base", "Create the workspace first");
            if (name == null || name.trim().isEmpty()) throw Req.fail(422, "name", "can't be blank");
            JsonObject team = Json.has(me, "team_id") ? store.find("teams", Json.l(me, "team_id")) : null;
            if (team == null) {
                team = store.insert("teams", Json.obj("company_id", Json.l(trial, "company_id"), "manager_id", my, "keep_prizes_fresh", true));
            }
            team.addProperty("name", name);
            me.addProperty("team_id", Json.l(team, "id"));
            trial.addProperty("processed", true);
            trial.addProperty("flow", "done");
            Backend.mailSignInLink(store, Json.s(me, "email"));
            return Req.ok(Json.pick(team, "id", "company_id", "keep_prizes_fresh", "name"));
        }
        return null;
    }

    private JsonObject member(JsonObject u) {
        JsonObject out = Json.pick(u, "id", "team_id", "email", "cover_image", "position", "full_name", "role", "city", "country",
                "solterex_data", "department", "about", "latitude", "longitude");
        out.addProperty("profile_image", Json.s(u, "profile_image_url"));
        out.addProperty("slug", Json.s(u, "username"));
        out.addProperty("state", Json.s(u, "state"));
        return out;
    }

    private void notify(long receiver, long sender, String type, String body, JsonObject event) {
        if (receiver == 0 || receiver == sender) return;
        // The app shows the body as HTML, with no name of its own: the body names the sender.
        store.insert("notifications", Json.obj("receiver_id", receiver, "sender_id", sender, "notification_type", type,
                "body", "<b>" + Json.s(store.find("users", sender), "full_name") + "</b> " + body, "event_id", event == null ? null : Json.l(event, "id"), "seen", false));
    }

    private JsonObject notification(JsonObject n) {
        JsonObject sender = store.find("users", Json.l(n, "sender_id"));
        JsonObject receiver = store.find("users", Json.l(n, "receiver_id"));
        JsonObject out = Json.pick(n, "id", "created_at", "body", "event_id", "notification_type", "receiver_id", "seen", "sender_id");
        out.addProperty("receiver_full_name", Json.s(receiver, "full_name"));
        out.addProperty("sender_full_name", Json.s(sender, "full_name"));
        out.addProperty("sender_profile_image_url", Json.s(sender, "profile_image_url"));
        JsonObject event = Json.has(n, "event_id") ? store.find("events", Json.l(n, "event_id")) : null;
        JsonObject nomination = event != null && "Nomination".equals(Json.s(event, "parent_type")) ? store.find("nominations", Json.l(event, "parent_id")) : null;
        out.addProperty("subcategory", nomination == null ? null : subCategoryName(nomination));
        return out;
    }

    // ---- renderings, as the app's response classes read them ----

    private JsonArray list(List<JsonObject> rows, java.util.function.Function<JsonObject, JsonObject> render) {
        return Json.array(rows.stream().map(render).collect(Collectors.toList()));
    }

    private JsonObject event(JsonObject e, long my) {
        long id = Json.l(e, "id");
        String type = Json.s(e, "parent_type");
        JsonObject parentRow = store.find(table(type), Json.l(e, "parent_id"));
        JsonObject author = store.find("users", Json.l(e, "author_id"));
        JsonObject team = author == null ? null : backend.team(author);
        JsonObject company = author == null ? null : backend.company(author);
        JsonObject out = Json.obj("id", id, "author_type", "User", "parent_type", type, "created_at", Json.l(e, "created_at"),
                "updated_at", Json.l(e, "updated_at"), "shares_count", Json.l(e, "shares_count"),
                "comments_count", store.count("comments", c -> "Event".equals(Json.s(c, "commentable_type")) && Json.l(c, "commentable_id") == id),
                "likes_count", store.likeCount("Event", id), "liked", store.liked("Event", id, my),
                "author", author == null ? null : Json.obj("id", Json.l(author, "id"), "full_name", Json.s(author, "full_name"),
                        "profile_image_url", Json.s(author, "profile_image_url"), "team_id", Json.lOrNull(author, "team_id"),
                        "team_name", Json.s(team, "name"), "company_domain", Json.s(company, "domain")),
                "parent", parentRow == null ? null : parent(type, parentRow, my));
        List<JsonElement> tags = new ArrayList<>();
        Matcher matcher = HASHTAG.matcher(parentRow == null ? "" : String.valueOf(Json.s(parentRow, "message")));
        while (matcher.find()) {
            String tag = matcher.group(1).toLowerCase(Locale.ROOT);
            tags.add(Json.obj("id", (long) tag.hashCode() & 0xffffffL, "name", tag, "events_count", hashtagCount(tag)));
        }
        out.add("hashtags", Json.array(tags));
        return out;
    }

    private int hashtagCount(String tag) {
        Pattern exact = Pattern.compile("#" + Pattern.quote(tag) + "\\b", Pattern.CASE_INSENSITIVE);
        return store.count("events", e -> {
            JsonObject parent = store.find(table(Json.s(e, "parent_type")), Json.l(e, "parent_id"));
            return parent != null && exact.matcher(String.valueOf(Json.s(parent, "message"))).find();
        });
    }

    private static String table(String parentType) {
        switch (parentType == null ? "" : parentType) {
            case "Post": return "posts";
            case "Nomination": return "nominations";
            case "Prize": return "prizes";
            case "Reaction": return "reactions";
            default: return "none";
        }
    }

    /** A post, nomination, prize or reaction as ParentDto. */
    private JsonObject parent(String type, JsonObject row, long my) {
        JsonObject out = Json.obj("id", Json.l(row, "id"), "message", Json.s(row, "message"), "mentions", mentions(Json.a(row, "mentions")));
        switch (type) {
            case "Post": {
                out.addProperty("author_id", String.valueOf(Json.l(row, "author_id")));
                out.addProperty("author_type", "User");
                for (String key : new String[]{"address", "latitude", "longitude"}) out.addProperty(key, Json.s(row, key));
                List<JsonElement> attachments = new ArrayList<>();
                for (JsonElement id : Json.a(row, "attachment_ids")) attachments.add(attachment(store.get("attachments", id.getAsLong()), my));
                out.add("attachments", Json.array(attachments));
                break;
            }
            case "Nomination": {
                JsonObject nominator = nominator(row);
                List<JsonElement> candidates = new ArrayList<>();
                for (JsonElement id : Json.a(row, "candidate_ids")) {
                    candidates.add(Json.pick(store.get("users", id.getAsLong()), "id", "full_name", "profile_image_url", "active"));
                }
                JsonObject first = candidates.isEmpty() ? null : candidates.get(0).getAsJsonObject();
                out.add("candidates", Json.array(candidates));
                out.addProperty("candidate_id", Json.lOrNull(first, "id"));
                out.addProperty("candidate_full_name", Json.s(first, "full_name"));
                out.addProperty("candidate_profile_image_url", Json.s(first, "profile_image_url"));
                out.addProperty("nominator_id", Json.l(nominator, "id"));
                out.addProperty("nominator_full_name", Json.s(nominator, "full_name"));
                out.addProperty("nominator_profile_image_url", Json.s(nominator, "profile_image_url"));
                out.addProperty("premium", Json.b(row, "guaranteed_surprise"));
                List<JsonElement> subs = new ArrayList<>();
                for (JsonElement id : Json.a(row, "sub_category_ids")) subs.add(subCategory(store.get("sub_categories", id.getAsLong())));
                out.add("sub_categories", Json.array(subs));
                if (Json.has(row, "attachment_id")) out.add("attachment", attachment(store.get("attachments", Json.l(row, "attachment_id")), my));
                break;
            }
            case "Prize": {
                JsonObject prize = prize(row);
                out.add("name", prize.get("name"));
                out.add("message", prize.get("description"));
                out.add("premium", prize.get("premium"));
                out.add("sticker", prize.get("sticker"));
                out.add("prizes_media", prize.get("prizes_media"));
                break;
            }
            case "Reaction": {
                out.addProperty("message", Json.s(row, "description"));
                out.add("attachments", Json.array(List.of(attachment(store.get("attachments", Json.l(row, "attachment_id")), my))));
                out.addProperty("parent_type", Json.s(row, "parent_type"));
                JsonObject nomination = "Nomination".equals(Json.s(row, "parent_type")) ? store.find("nominations", Json.l(row, "parent_id")) : null;
                if (nomination != null) out.add("parent", parent("Nomination", nomination, my));
                break;
            }
            default:
        }
        return out;
    }

    private JsonArray mentions(JsonArray input) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement item : input) {
            JsonObject mention = item.getAsJsonObject();
            JsonObject user = store.find("users", Json.l(mention, "user_id"));
            out.add(Json.obj("id", out.size() + 1, "mentionable_id", Json.l(mention, "user_id"), "mentionable_type", "User",
                    "position", Json.l(mention, "position"), "user_id", Json.l(mention, "user_id"),
                    "user_full_name", Json.s(user, "full_name"), "user_slug", Json.s(user, "username")));
        }
        return Json.array(out);
    }

    private JsonObject attachment(JsonObject a, long my) {
        long id = Json.l(a, "id");
        JsonObject out = Json.pick(a, "id", "file_url", "file_thumbnail_url", "resource_type", "gif_url", "optimized_url", "status", "stream_url");
        out.addProperty("file_id", Json.has(a, "file_id") ? Json.s(a, "file_id") : Json.s(a, "key"));
        out.addProperty("resource_type", "video".equals(Json.s(a, "resource_type")) ? "video" : "photo");
        out.addProperty("liked", store.liked("Attachment", id, my));
        out.addProperty("likes_count", store.likeCount("Attachment", id));
        out.addProperty("comments_count", store.count("comments", c -> "Attachment".equals(Json.s(c, "commentable_type")) && Json.l(c, "commentable_id") == id));
        return out;
    }

    private JsonObject comment(JsonObject c, long my) {
        long id = Json.l(c, "id");
        JsonObject user = store.find("users", Json.l(c, "user_id"));
        JsonObject company = user == null ? null : backend.company(user);
        JsonObject out = Json.pick(c, "id", "body", "commentable_id", "commentable_type", "created_at", "updated_at", "user_id");
        out.add("mentions", mentions(Json.a(c, "mentions")));
        out.addProperty("liked", store.liked("Comment", id, my));
        out.addProperty("likes_count", store.likeCount("Comment", id));
        out.addProperty("replies_count", store.count("comments", x -> "Comment".equals(Json.s(x, "commentable_type")) && Json.l(x, "commentable_id") == id));
        out.addProperty("user_full_name", Json.s(user, "full_name"));
        out.addProperty("user_profile_image_url", Json.s(user, "profile_image_url"));
        out.addProperty("user_company_domain", Json.s(company, "domain"));
        return out;
    }

    private JsonObject reaction(JsonObject x, long my) {
        long id = Json.l(x, "id");
        JsonObject attachment = attachment(store.get("attachments", Json.l(x, "attachment_id")), my);
        attachment.addProperty("status", "processed");
        return Json.obj("id", id, "description", Json.s(x, "description"), "likes_count", store.likeCount("Reaction", id),
                "liked", store.liked("Reaction", id, my), "attachment", attachment,
                "comments_count", store.count("comments", c -> "Reaction".equals(Json.s(c, "commentable_type")) && Json.l(c, "commentable_id") == id));
    }

    private JsonObject subCategory(JsonObject s) {
        return Json.pick(s, "id", "name", "description", "icon_image_url", "background_color", "status", "active");
    }

    private JsonObject sticker(long id) {
        return Json.pick(store.get("stickers", id), "id", "name", "description", "image_url");
    }

    private JsonObject prize(JsonObject p) {
        long id = Json.l(p, "id");
        JsonObject out = Json.pick(p, "id", "active", "description", "illustration_image_url", "image_url", "locations", "merchant",
                "merchant_image_url", "name", "premium", "recent", "trending", "type", "value");
        List<JsonObject> ratings = store.where("prize_ratings", x -> Json.l(x, "prize_id") == id);
        out.addProperty("reviews_count", ratings.size());
        out.add("rating", ratings.isEmpty() ? null : Json.tree(ratings.stream().mapToDouble(x -> Json.d(x, "rating")).average().getAsDouble()));
        out.add("prizes_category", Json.pick(store.find("prize_categories", Json.l(p, "prizes_category_id")), "id", "name"));
        out.add("sticker", Json.has(p, "sticker_id") ? sticker(Json.l(p, "sticker_id")) : null);
        out.add("prizes_media", Json.array(List.of(Json.obj("id", id, "position", 0, "attachment", Json.obj("id", id,
                "file_url", Json.s(p, "image_url"), "file_thumbnail_url", Json.s(p, "image_url"), "resource_type", "image", "status", "processed")))));
        return out;
    }

    private JsonObject streak(JsonObject s) {
        long id = Json.l(s, "id");
        JsonObject instance = Json.has(s, "prize_instance_id") ? store.find("prize_instances", Json.l(s, "prize_instance_id")) : null;
        List<JsonElement> stickers = new ArrayList<>();
        for (JsonObject us : store.where("users_stickers", x -> Json.l(x, "streak_id") == id)) {
            stickers.add(Json.obj("id", Json.l(us, "id"), "sticker", sticker(Json.l(us, "sticker_id")),
                    "surprise_box", Json.has(us, "surprise_box_id") ? box(store.get("surprise_boxes", Json.l(us, "surprise_box_id"))) : null));
        }
        return Json.obj("id", id, "state", Json.s(s, "state"), "prize", prize(store.get("prizes", Json.l(s, "prize_id"))),
                "prize_instance", instance == null ? null : Json.pick(instance, "id", "claim_url", "type"), "users_stickers", Json.array(stickers));
    }

    private JsonObject box(JsonObject b) {
        JsonObject nomination = store.find("nominations", Json.l(b, "nomination_id"));
        JsonObject nominator = store.find("users", Json.l(b, "nominator_id"));
        return Json.obj("id", Json.l(b, "id"), "created_at", Json.l(b, "created_at"), "nominator_id", Json.lOrNull(b, "nominator_id"),
                "nominator_full_name", Json.s(nominator, "full_name"), "nominator_profile_image_url", Json.s(nominator, "profile_image_url"),
                "sub_category_name", nomination == null ? null : subCategoryName(nomination));
    }

    private JsonObject winnerBox(JsonObject b) {
        JsonObject out = box(b);
        JsonObject candidate = store.find("users", Json.l(b, "receiver_id"));
        out.addProperty("candidate_id", Json.l(b, "receiver_id"));
        out.addProperty("candidate_full_name", Json.s(candidate, "full_name"));
        out.addProperty("candidate_profile_image_url", Json.s(candidate, "profile_image_url"));
        JsonObject usersSticker = Json.has(b, "users_sticker_id") ? store.find("users_stickers", Json.l(b, "users_sticker_id")) : null;
        out.add("users_sticker", usersSticker == null ? null : sticker(Json.l(usersSticker, "sticker_id")));
        out.add("stickers_streak", usersSticker == null ? null : streak(store.get("sticker_streaks", Json.l(usersSticker, "streak_id"))));
        return out;
    }

    private static JsonObject mine(JsonObject row, String ownerKey, long my) {
        if (Json.l(row, ownerKey) != my) throw new Req.Reply(Req.error(403, "errors", "forbidden"));
        return row;
    }

    private static boolean contains(JsonArray ids, long id) {
        for (JsonElement item : ids) if (!item.isJsonNull() && item.getAsLong() == id) return true;
        return false;
    }
}
