/*
 * Stand-in for the servers the app reaches and that can't be had here: its backend
 * (https://backend.example/, lite /api/v1/... and consumer paths), Giphy (https://api.giphy.com/v1/),
 * Cloudinary's upload and delivery hosts, the avatar previews, the music catalog and the realtime socket
 * (wss://realtime.example/connection/websocket). One HTTPS port serves every host name, chosen by
 * the Host header; all data lives in memory, starting from seed.json.
 */
package stubs.server;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.security.KeyStore;
import java.util.Collections;
import java.util.Properties;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import okhttp3.Protocol;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Starts and holds the one stand-in server of this JVM. */
public final class StandInServer {

    /** Set once a server of this JVM listens; holds the address it is bound to. */
    public static final String BOUND_PROPERTY = "stub.server.bound";

    private static StandInServer instance;

    private final String address;
    private final MockWebServer web;

    private StandInServer(String address, MockWebServer web) {
        this.address = address;
        this.web = web;
    }

    /**
     * Starts the server unless one of this JVM already listens (also one started by another class
     * loader, as Robolectric's sandbox is), and returns it.
     */
    public static synchronized StandInServer startOnce() {
        if (instance != null) return instance;
        // Made before the properties' lock is taken: loading the keystore and the seed takes other
        // JVM-wide locks (TimeZone's) that a library's thread may hold while it reads a property.
        SSLContext ssl;
        Routes routes;
        try {
            ssl = sslContext();
            routes = new Routes(new Store());
        } catch (Exception e) {
            throw new IllegalStateException("stand-in server could not load its keystore or seed", e);
        }
        // System properties are one table per JVM, so its lock is shared by every class loader.
        synchronized (System.getProperties()) {
            String bound = System.getProperty(BOUND_PROPERTY);
            if (bound != null) {
                instance = new StandInServer(bound, null);
                return instance;
            }
            String address = System.getProperty("stub.address", "127.0.0.1");
            try {
                MockWebServer web = new MockWebServer();
                web.setProtocols(Collections.singletonList(Protocol.HTTP_1_1));
                web.useHttps(ssl.getSocketFactory(), false);
                web.setDispatcher(new Dispatcher() {
                    @Override
                    public MockResponse dispatch(RecordedRequest request) {
                        return routes.dispatch(request);
                    }
                });
                web.start(InetAddress.getByName(address), 443);
                System.setProperty(BOUND_PROPERTY, address);
                instance = new StandInServer(address, web);
                return instance;
            } catch (Exception e) {
                throw new IllegalStateException("stand-in server could not start on " + address + ":443", e);
            }
        }
    }

    /** The address the server listens on (port 443). */
    public String address() {
        return address;
    }

    /** Whether this object started the listening server (false when another class loader did). */
    public boolean ownsServer() {
        return web != null;
    }

    private static SSLContext sslContext() throws Exception {
        String path = System.getProperty("stub.keystore", defaultKeystore());
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(path)) {
            keyStore.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, "changeit".toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    /** The keystore that the build of this module made, as stub.properties records it. */
    private static String defaultKeystore() throws IOException {
        Properties properties = new Properties();
        try (InputStream in = StandInServer.class.getResourceAsStream("stub.properties")) {
            if (in != null) properties.load(in);
        }
        return properties.getProperty("keystore", "stubs/server/target/stub-keystore.p12");
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = startOnce();
        System.out.println("stand-in server listening on https://" + server.address() + ":443");
        Thread.currentThread().join();
    }
}
