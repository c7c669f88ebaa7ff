/*
 * Part of the stand-in server for the app's backend, Giphy, media and realtime hosts: hands each
 * request to the stand-in of the host it names, once no test holds it back.
 */
package stubs.server;

import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

final class Routes {
    private final Store store;
    private final Realtime realtime;
    private final Media media;
    private final Giphy giphy;
    private final Backend backend;
    /** Requests ("GET /api/v1/events/7/comments") that a test's PUT stub/holds keeps unanswered until it lets them go, and those not answered yet. */
    private final Set<String> held = new HashSet<>();
    private final List<String> waiting = new ArrayList<>();

    Routes(Store store) {
        this.store = store;
        this.realtime = new Realtime(store);
        this.media = new Media(store);
        this.giphy = new Giphy(store);
        this.backend = new Backend(store, media, realtime);
    }

    MockResponse dispatch(RecordedRequest raw) {
        String request = raw.getMethod() + " " + String.valueOf(raw.getPath()).replaceFirst("\\?.*", "");
        synchronized (held) {
            if (request.equals("PUT /stub/holds")) {
                // the requests named are held from now on, the others let go; the answer lists those not answered yet
                held.clear();
                JsonParser.parseString(raw.getBody().readUtf8()).getAsJsonObject().getAsJsonArray("requests").forEach(it -> held.add(it.getAsString()));
                held.notifyAll();
                return Req.ok(Json.obj("waiting", waiting));
            }
            waiting.add(request);
            while (held.contains(request)) {
                try {
                    held.wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        }
        try {
            return answer(raw);
        } finally {
            synchronized (held) {
                waiting.remove(request);
            }
        }
    }

    private MockResponse answer(RecordedRequest raw) {
        // Requests are served one at a time, so handlers need no locking of their own.
        synchronized (store) {
            try {
                Req r = new Req(raw, store);
                MockResponse out;
                switch (r.host) {
                    case "realtime.example":
                        out = realtime.handle(r);
                        break;
                    case "api.giphy.com":
                        out = giphy.handle(r);
                        break;
                    case "api.cloudinary.com":
                    case "res.cloudinary.com":
                        out = media.handle(r);
                        break;
                    case "preview.solterex.com":
                        out = Media.avatarPreview(r);
                        break;
                    default:
                        out = backend.handle(r);
                }
                return out != null ? out : Req.error(404, "errors", "no such endpoint");
            } catch (Req.Reply reply) {
                return reply.response;
            } catch (RuntimeException e) {
                e.printStackTrace();
                return Req.error(500, "errors", "server_error");
            }
        }
    }
}
