/*
 * Part of the stand-in server for the app's backend, Giphy, media and realtime hosts: hands each
 * request to the stand-in of the host it names.
 */
package stubs.server;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

final class Routes {
    private final Store store;
    private final Realtime realtime;
    private final Media media;
    private final Giphy giphy;
    private final Backend backend;

    Routes(Store store) {
        this.store = store;
        this.realtime = new Realtime(store);
        this.media = new Media(store);
        this.giphy = new Giphy(store);
        this.backend = new Backend(store, media, realtime);
    }

    MockResponse dispatch(RecordedRequest raw) {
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
