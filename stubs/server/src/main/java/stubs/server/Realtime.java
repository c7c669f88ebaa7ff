/*
 * Part of the stand-in server: stands in for the realtime server
 * (wss://realtime.example/connection/websocket?format=protobuf), speaking the centrifuge client
 * protocol in protobuf (the protocol classes come with the served centrifuge-java): connect with a
 * token from POST centrifugo/tokens, subscribe, unsubscribe, and publications the backend pushes.
 */
package stubs.server;

import io.github.centrifugal.centrifuge.internal.protocol.Protocol;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okio.ByteString;

final class Realtime {
    private final Store store;
    /** Channels each open socket is subscribed to. */
    private final Map<WebSocket, Set<String>> sockets = new ConcurrentHashMap<>();

    Realtime(Store store) {
        this.store = store;
    }

    MockResponse handle(Req r) {
        if (!r.is("GET", "connection/websocket")) return null;
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket socket, Response response) {
                sockets.put(socket, ConcurrentHashMap.newKeySet());
            }

            @Override
            public void onMessage(WebSocket socket, ByteString bytes) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try (ByteArrayInputStream in = new ByteArrayInputStream(bytes.toByteArray())) {
                    while (in.available() > 0) {
                        Protocol.Command command = Protocol.Command.parseDelimitedFrom(in);
                        if (command == null) break;
                        reply(socket, command).writeDelimitedTo(out);
                    }
                } catch (IOException e) {
                    socket.close(1003, "bad message");
                    return;
                }
                if (out.size() > 0) socket.send(ByteString.of(out.toByteArray()));
            }

            @Override
            public void onClosing(WebSocket socket, int code, String reason) {
                sockets.remove(socket);
                socket.close(1000, null);
            }

            @Override
            public void onFailure(WebSocket socket, Throwable t, Response response) {
                sockets.remove(socket);
            }
        });
    }

    private Protocol.Reply reply(WebSocket socket, Protocol.Command command) {
        Protocol.Reply.Builder reply = Protocol.Reply.newBuilder().setId(command.getId());
        Set<String> channels = sockets.computeIfAbsent(socket, k -> ConcurrentHashMap.newKeySet());
        if (command.hasConnect()) {
            boolean known;
            synchronized (store) {
                String token = command.getConnect().getToken();
                known = store.first("socket_tokens", t -> token.equals(Json.s(t, "token"))) != null;
            }
            if (!known) {
                return reply.setError(Protocol.Error.newBuilder().setCode(101).setMessage("unauthorized")).build();
            }
            return reply.setConnect(Protocol.ConnectResult.newBuilder().setClient(store.token()).setVersion("stand-in")).build();
        }
        if (command.hasSubscribe()) {
            // A subscribe is accepted even before a successful connect and on any channel, while
            // Centrifugo requires a connect first and can refuse channels.
            channels.add(command.getSubscribe().getChannel());
            return reply.setSubscribe(Protocol.SubscribeResult.newBuilder()).build();
        }
        if (command.hasUnsubscribe()) {
            channels.remove(command.getUnsubscribe().getChannel());
            return reply.setUnsubscribe(Protocol.UnsubscribeResult.newBuilder()).build();
        }
        // Client publishes are always accepted and fanned out, while Centrifugo refuses them with
        // a permission error unless publishing is enabled for the channel.
        if (command.hasPublish()) {
            publish(command.getPublish().getChannel(), command.getPublish().getData().toStringUtf8());
            return reply.setPublish(Protocol.PublishResult.newBuilder()).build();
        }
        if (command.hasPing()) return reply.setPing(Protocol.PingResult.newBuilder()).build();
        return reply.setError(Protocol.Error.newBuilder().setCode(104).setMessage("method not found")).build();
    }

    /** Sends data (JSON) to every socket subscribed to channel. */
    void publish(String channel, String data) {
        Protocol.Reply push = Protocol.Reply.newBuilder().setPush(Protocol.Push.newBuilder().setChannel(channel)
                .setPub(Protocol.Publication.newBuilder().setData(com.google.protobuf.ByteString.copyFrom(data, StandardCharsets.UTF_8))))
                .build();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            push.writeDelimitedTo(out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (Map.Entry<WebSocket, Set<String>> socket : sockets.entrySet()) {
            if (socket.getValue().contains(channel)) socket.getKey().send(ByteString.of(out.toByteArray()));
        }
    }
}
