/*
 * Part of the stand-in server: stands in for the music catalog the consumer reads through
 * CatalogApi (catalog/{storefront}/songs, playlists, charts, search, search/hints), served on the
 * backend host under catalog/ or v1/catalog/. A request needs a token from POST apple_music/tokens.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import okhttp3.mockwebserver.MockResponse;

final class Catalog {
    private final Store store;

    Catalog(Store store) {
        this.store = store;
    }

    MockResponse handle(Req r) {
        List<String> path = r.segments.subList(r.segments.get(0).equals("v1") ? 1 : 0, r.segments.size());
        if (!r.method.equals("GET") || path.size() < 3) return null;
        String token = Req.bearer(r.header("Authorization"));
        if (token == null || store.first("music_tokens", t -> token.equals(Json.s(t, "token"))) == null) {
            return Req.json(401, Json.obj("errors", Json.array(List.of(Json.obj("status", "401", "title", "Unauthorized")))));
        }
        // The storefront segment is skipped and never checked, so every storefront gets the same
        // songs and playlists, unlike Apple Music, whose catalog differs by storefront.
        String what = String.join("/", path.subList(2, path.size()));
        switch (what) {
            case "songs": {
                List<JsonElement> songs = new ArrayList<>();
                for (String id : ids(r.q("ids"))) {
                    JsonObject song = song(id);
                    if (song != null) songs.add(render(song));
                }
                return Req.ok(Json.obj("data", Json.array(songs)));
            }
            case "playlists": {
                List<JsonElement> playlists = new ArrayList<>();
                for (String id : ids(r.q("ids"))) {
                    JsonObject playlist = store.first("playlists", p -> id.equals(Json.s(p, "catalog_id")));
                    if (playlist != null) playlists.add(Json.obj("id", id, "attributes", playlistAttributes(playlist),
                            "relationships", Json.obj("tracks", Json.obj("data", tracks(playlist)))));
                }
                return Req.ok(Json.obj("data", Json.array(playlists)));
            }
            // Any types parameter is ignored here, so songs and playlists both come back every
            // time, unlike Apple Music, which returns only the chart types the request names.
            case "charts": {
                List<JsonObject> chart = store.where("songs", s -> Json.l(s, "chart") > 0);
                chart.sort((a, b) -> Long.compare(Json.l(a, "chart"), Json.l(b, "chart")));
                List<JsonElement> songs = new ArrayList<>();
                for (JsonObject song : chart) songs.add(render(song));
                List<JsonElement> playlists = new ArrayList<>();
                for (JsonObject playlist : store.all("playlists")) {
                    playlists.add(Json.obj("id", Json.s(playlist, "catalog_id"), "attributes", playlistAttributes(playlist)));
                }
                return Req.ok(Json.obj("results", Json.obj(
                        "songs", Json.array(List.of(Json.obj("name", "Top Songs", "data", Json.array(songs)))),
                        "playlists", Json.array(List.of(Json.obj("name", "Top Playlists", "data", Json.array(playlists)))))));
            }
            case "search/hints": {
                List<JsonElement> terms = new ArrayList<>();
                for (JsonObject song : search(r.q("term"))) terms.add(Json.tree(Json.s(song, "name").toLowerCase(Locale.ROOT)));
                return Req.ok(Json.obj("results", Json.obj("terms", Json.array(terms))));
            }
            // Only songs are searched and returned, whatever types the request asks for, unlike
            // Apple Music, which searches and returns each requested type.
            case "search": {
                List<JsonElement> songs = new ArrayList<>();
                for (JsonObject song : search(r.q("term"))) if (songs.size() < r.qInt("limit", 25)) songs.add(render(song));
                return Req.ok(Json.obj("results", Json.obj("songs", Json.obj("data", Json.array(songs)))));
            }
            default:
                return null;
        }
    }

    private static List<String> ids(String ids) {
        return ids == null || ids.isEmpty() ? List.of() : Arrays.asList(ids.split(","));
    }

    private JsonObject song(String id) {
        return store.first("songs", s -> id.equals(Json.s(s, "catalog_id")));
    }

    private List<JsonObject> search(String term) {
        String t = term == null ? "" : term.toLowerCase(Locale.ROOT).trim();
        return store.where("songs", s -> !t.isEmpty() && (Json.s(s, "name").toLowerCase(Locale.ROOT).contains(t)
                || Json.s(s, "artistName").toLowerCase(Locale.ROOT).contains(t)));
    }

    private com.google.gson.JsonArray tracks(JsonObject playlist) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement id : Json.a(playlist, "song_ids")) {
            JsonObject song = song(id.getAsString());
            if (song != null) out.add(render(song));
        }
        return Json.array(out);
    }

    private static JsonObject playlistAttributes(JsonObject playlist) {
        return Json.obj("name", Json.s(playlist, "name"),
                "artwork", Json.obj("url", "https://backend.example/media/playlist-" + Json.s(playlist, "id") + ".png"));
    }

    /**
     * Artwork here is one fixed url with no size, unlike Apple Music, whose artwork url holds
     * width and height placeholders and comes with the image's width and height.
     */
    private static JsonObject render(JsonObject song) {
        String id = Json.s(song, "catalog_id");
        return Json.obj("id", id, "type", "songs", "attributes", Json.obj("name", Json.s(song, "name"),
                "artistName", Json.s(song, "artistName"), "durationInMillis", Json.l(song, "durationInMillis"),
                "artwork", Json.obj("url", "https://backend.example/media/song-" + id + ".png"),
                "previews", Json.array(List.of(Json.obj("url", "https://backend.example/media/song-" + id + ".wav")))));
    }
}
