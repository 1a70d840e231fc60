package com.evtemex.stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * A stand-in for the app's backend, which can't be had: a small HTTPS server that answers the
 * app's API ({@code repository/api/ServiceApi.kt}) under {@code /hs-app-api/} on 127.0.0.1:10443
 * only, keeping users, tokens, chats, wallets and the rest in memory. Catalogues (gifts, VIP
 * prices, shell shelf, tags, articles, client params) come from {@code stub-data.json} beside it.
 * The key pair for host {@code app.example} is {@code server.p12} (password {@code stubserver});
 * the app ships the same certificate as its asset {@code crt/server.crt} and reaches this server
 * as {@code https://app.example:10443/hs-app-api/} with app.example mapped to 127.0.0.1 (e.g. a
 * hosts file given by {@code -Djdk.net.hosts.file}).
 *
 * <p>Answers: success is HTTP 200 with the JSON DTO, list or bare {@code true}/{@code false};
 * a refusal is a non-2xx status whose plain-text body is the message the app shows. Requests
 * that need a login carry the headers {@code Uid} and {@code LoginToken} of a token issued by
 * {@code login/using/phone/number}; without them, or with a stale token, they get 401. SMS codes
 * are not sent anywhere: each is written to standard output and checked later. QQ and WeChat
 * log-in are refused. Orders are never paid by the server itself.
 *
 * <p>Test API:
 * <ul>
 *   <li>{@link #startShared()}: starts the server once per JVM and returns it (safe from many
 *       tests);</li>
 *   <li>{@link #reset()}: forgets all state (users, tokens, chats, ...) and reloads the data
 *       file;</li>
 *   <li>{@link #smsCode(String)}: the last SMS code sent to a mobile, as the log shows it;</li>
 *   <li>{@link #markOrderPaid(String)}: marks one order paid and applies it (VIP months or shells),
 *       once; for tests only;</li>
 *   <li>{@link #publishAppUpdate(String, String)}: offers a newer app version until the next
 *       reset; for tests only;</li>
 *   <li>{@link #approveVerification(String)}: passes a user's real-name review; for tests only;</li>
 *   <li>{@link #sendWebPage(String, String, String, String)}: a web-page message, as operators
 *       send; for tests only;</li>
 *   <li>{@link #stop()}.</li>
 * </ul>
 *
 * <p>Alone: {@code mvn -q -pl stubs/server exec:java} from the project root, or
 * {@code java -cp stubs/server/target/server-1.0.jar:$HOME/.m2/repository/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar com.evtemex.stubs.server.StubServer}.
 */
public final class StubServer {
    public static final String HOST = "127.0.0.1";
    public static final int PORT = 10443;
    /** Path under which the API answers. */
    public static final String ROOT = "/hs-app-api/";
    /** How the app addresses the server; file URLs handed out start with it. */
    public static final String PUBLIC_BASE = "https://app.example:" + PORT + ROOT;

    private static final String SHARED_KEY = "com.evtemex.stubs.server.shared";
    private static StubServer shared;

    private final Backend backend = new Backend(PUBLIC_BASE);
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private HttpsServer server;
    /** The server started by another class loader's copy of this class, when there is one. */
    private Object foreign;
    private ExecutorService executor;

    private StubServer() {
    }

    /**
     * Starts the server on 127.0.0.1:10443 the first time, and returns the running one after.
     * A copy of this class loaded by another class loader of the same JVM (e.g. a second
     * Robolectric sandbox) reuses the running server and forwards the test API to it.
     */
    public static StubServer startShared() {
        synchronized (System.getProperties()) {
            if (shared == null) {
                StubServer s = new StubServer();
                Object running = System.getProperties().get(SHARED_KEY);
                if (running == null) {
                    s.start();
                    System.getProperties().put(SHARED_KEY, s);
                } else {
                    s.foreign = running;
                }
                shared = s;
            }
            return shared;
        }
    }

    /** Clears every user, token, message and record, and reloads the catalogues. */
    public void reset() {
        if (foreign != null) {
            forward("reset");
            return;
        }
        synchronized (backend) {
            backend.reset();
        }
    }

    /** The last SMS code sent to this mobile, or null if none was sent. */
    public String smsCode(String mobile) {
        if (foreign != null) {
            return (String) forward("smsCode", mobile);
        }
        synchronized (backend) {
            return backend.lastSmsCode(mobile);
        }
    }

    /**
     * Test-only: marks the order paid and applies it (VIP months or shells) once. Returns false
     * for an unknown or already paid order.
     */
    public boolean markOrderPaid(String orderId) {
        if (foreign != null) {
            return (Boolean) forward("markOrderPaid", orderId);
        }
        synchronized (backend) {
            return backend.markOrderPaid(orderId);
        }
    }

    /** Test-only: passes the real-name review of user {@code uid}; false for an unknown user. */
    public boolean approveVerification(String uid) {
        if (foreign != null) {
            return (Boolean) forward("approveVerification", uid);
        }
        synchronized (backend) {
            return backend.approveVerification(uid);
        }
    }

    /** Test-only: a web-page message from one user to another; false for an unknown user. */
    public boolean sendWebPage(String fromUid, String toUid, String title, String url) {
        if (foreign != null) {
            return (Boolean) forward("sendWebPage", fromUid, toUid, title, url);
        }
        synchronized (backend) {
            return backend.sendWebPage(fromUid, toUid, title, url);
        }
    }

    /**
     * Test-only: offers a newer app version (the data file holds the app's own) until the next
     * {@link #reset()}.
     */
    public void publishAppUpdate(String versionCode, String versionName) {
        if (foreign != null) {
            forward("publishAppUpdate", versionCode, versionName);
            return;
        }
        synchronized (backend) {
            backend.publishAppUpdate(versionCode, versionName);
        }
    }

    /** Stops listening; a later {@link #startShared()} starts a new server. */
    public void stop() {
        synchronized (System.getProperties()) {
            if (foreign != null) {
                forward("stop");
            } else if (server != null) {
                server.stop(0);
                executor.shutdownNow();
                server = null;
                System.getProperties().remove(SHARED_KEY);
            }
            if (shared == this) {
                shared = null;
            }
        }
    }

    private Object forward(String method, String... args) {
        try {
            Class<?>[] types = new Class<?>[args.length];
            java.util.Arrays.fill(types, String.class);
            return foreign.getClass().getMethod(method, types).invoke(foreign, (Object[]) args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("backend stand-in: " + method + " failed", e);
        }
    }

    private void start() {
        try {
            server = HttpsServer.create(new InetSocketAddress(HOST, PORT), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            server.createContext(ROOT, this::handle);
            executor = Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            });
            server.setExecutor(executor);
            server.start();
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in could not start on " + HOST + ":" + PORT, e);
        }
    }

    private static SSLContext sslContext() throws Exception {
        char[] password = "stubserver".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = StubServer.class.getResourceAsStream("/server.p12")) {
            keyStore.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            Request request = new Request(exchange, ROOT);
            Object result;
            synchronized (backend) {
                result = backend.dispatch(request);
            }
            if (result instanceof Backend.Blob) {
                Backend.Blob blob = (Backend.Blob) result;
                out = blob.bytes;
                type = blob.contentType;
            } else {
                out = gson.toJson(result).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Refusal refusal) {
            status = refusal.status;
            out = refusal.getMessage().getBytes(StandardCharsets.UTF_8);
            type = "text/plain; charset=utf-8";
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = "服务器错误".getBytes(StandardCharsets.UTF_8);
            type = "text/plain; charset=utf-8";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(out);
        }
    }

    /** Runs the server alone until the process is stopped. */
    public static void main(String[] args) throws InterruptedException {
        startShared();
        System.out.println("[stub-server] listening on https://" + HOST + ":" + PORT + ROOT
                + " (host app.example)");
        Thread.currentThread().join();
    }
}
