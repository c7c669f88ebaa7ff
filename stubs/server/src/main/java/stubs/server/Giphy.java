/*
 * Part of the stand-in server: stands in for Giphy's API (https://api.giphy.com/v1/stickers/search
 * and /stickers/trending), answering from the stickers it holds (seed table giphy_stickers),
 * whose pictures it serves under /media/.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import okhttp3.mockwebserver.MockResponse;

final class Giphy {
    private final Store store;

    Giphy(Store store) {
        this.store = store;
    }

    MockResponse handle(Req r) {
        if (r.is("GET", "media/*")) return Media.placeholder(r.param(0));
        boolean search = r.is("GET", "v1/stickers/search");
        if (!search && !r.is("GET", "v1/stickers/trending")) return null;
        if (r.q("api_key") == null || r.q("api_key").isEmpty()) {
            return Req.json(401, Json.obj("message", "No API key found in request."));
        }
        List<JsonObject> found = new ArrayList<>();
        if (search) {
            String term = r.q("q") == null ? "" : r.q("q").toLowerCase(Locale.ROOT).trim();
            for (JsonObject sticker : store.all("giphy_stickers")) {
                boolean hit = Json.s(sticker, "title").toLowerCase(Locale.ROOT).contains(term);
                for (JsonElement tag : Json.a(sticker, "tags")) hit |= tag.getAsString().equalsIgnoreCase(term);
                if (hit && !term.isEmpty()) found.add(sticker);
            }
        } else {
            found = store.where("giphy_stickers", s -> Json.l(s, "trending") > 0);
            found.sort((a, b) -> Long.compare(Json.l(a, "trending"), Json.l(b, "trending")));
        }
        int offset = Math.max(0, r.qInt("offset", 0));
        int limit = Math.max(0, r.qInt("limit", 25));
        List<JsonElement> page = new ArrayList<>();
        for (int i = offset; i < Math.min(found.size(), offset + limit); i++) page.add(render(found.get(i)));
        return Req.ok(Json.obj("data", Json.array(page),
                "pagination", Json.obj("total_count", found.size(), "count", page.size(), "offset", offset),
                "meta", Json.obj("status", 200, "msg", "OK")));
    }

    private static JsonObject render(JsonObject sticker) {
        String id = Json.s(sticker, "giphy_id");
        // Giphy serves these files from its media hosts, not from api.giphy.com; this stub points
        // them at its own media/ route instead.
        String base = "https://api.giphy.com/media/" + id;
        // Giphy returns more renditions and fixes only one side at 200; this stub gives just two,
        // both 200 by 200.
        return Json.obj("type", "sticker", "id", id, "username", Json.s(sticker, "username"), "title", Json.s(sticker, "title"),
                "images", Json.obj("id", id,
                        "fixed_width", Json.obj("url", base + "-200w.gif", "width", 200, "height", 200),
                        "fixed_height", Json.obj("url", base + "-200h.gif", "width", 200, "height", 200)));
    }
}
