/*
 * Stand-in for the app's servers (REST API, web login page, XMPP server, upload target).
 * Starts the stand-in backend on this machine: HTTP (REST API under /api/2/, the web login page,
 * the upload target and uploaded files, PubNub's API and Firebase's device connection) and the XMPP chat server,
 * both bound to loopback; the same HTTP handlers over HTTPS on port 443 too when the JVM has a key store
 * (javax.net.ssl.keyStore, the build's standin-tls.p12), as for an account signed in with https (the SSO callback),
 * and for PubNub's and Firebase's hosts.
 */
package standin.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.Closeable;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLContext;

public final class StandInServer implements Closeable {

    private final HttpServer http;
    private final List<HttpServer> servers;
    private final XmppServer xmpp;
    private final ExecutorService executor;
    final Store store;

    private StandInServer(List<HttpServer> servers, XmppServer xmpp, ExecutorService executor, Store store) {
        this.http = servers.get(0);
        this.servers = servers;
        this.xmpp = xmpp;
        this.executor = executor;
        this.store = store;
    }

    /** Starts both servers with the seed data; xmppPort 0 picks a free port. */
    public static StandInServer start(int httpPort, int xmppPort) throws IOException {
        Store store = new Store(Store.loadSeed());
        XmppServer xmpp = new XmppServer(store);
        xmpp.start(xmppPort);
        store.xmppPort = xmpp.port();
        store.pushes.chatConnected = xmpp::connected;
        List<HttpServer> servers = new ArrayList<>();
        servers.add(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), httpPort), 50));
        if (System.getProperty("javax.net.ssl.keyStore") != null) {
            HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 50);
            try {
                https.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
            } catch (NoSuchAlgorithmException e) {
                throw new IOException(e);
            }
            servers.add(https);
        }
        ExecutorService executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-http");
            t.setDaemon(true);
            return t;
        });
        RestApi api = new RestApi(store, xmpp);
        WebPages pages = new WebPages(store, xmpp);
        for (HttpServer http : servers) {
            http.setExecutor(executor);
            http.createContext("/api/2/", api::handle);
            http.createContext("/", pages::handle);
            // PubNub's and Firebase's networks, at their own host names (resolved to this machine like the tenant's)
            http.createContext("/v2/", store.pubnub::handle);
            http.createContext("/time/", store.pubnub::handle);
            http.createContext("/fcm/", store.firebase::handle);
            http.start();
        }
        return new StandInServer(servers, xmpp, executor, store);
    }

    /** Starts with the XMPP port of the seed. */
    public static StandInServer start(int httpPort) throws IOException {
        return start(httpPort, Store.loadSeed().getAsJsonObject("tenant").get("xmpp_port").getAsInt());
    }

    public int httpPort() {
        return http.getAddress().getPort();
    }

    public int xmppPort() {
        return xmpp.port();
    }

    /** The tenant domain of the seed (resolved to this machine by the hosts file). */
    public String domain() {
        return store.domain;
    }

    /** Publishes an announcement, as the tenant's admin does: GET status carries it from now on. */
    public void announce(String id, String url, boolean dismissible) {
        JsonObject a = new JsonObject();
        a.addProperty("id", id);
        a.addProperty("url", url);
        a.addProperty("dismissible", dismissible);
        synchronized (store) {
            store.announcement = a;
            store.pushes.everyone("system", store.tenantConfig.getAsJsonObject("general").get("name").getAsString(), "New announcement", url, "announcement");
        }
    }

    /** Publishes a user prompt with its page: GET prompts lists it until the user answers it. */
    public void prompt(String id, String url) {
        JsonObject p = new JsonObject();
        p.addProperty("id", id);
        p.addProperty("url", url);
        synchronized (store) {
            store.prompts.add(p);
            store.pushes.everyone("other", store.tenantConfig.getAsJsonObject("general").get("name").getAsString(), "A new prompt awaits you", url, "prompt");
        }
    }

    @Override
    public void close() {
        for (HttpServer http : servers) http.stop(0);
        executor.shutdownNow();
        xmpp.close();
    }

    /** Usage: StandInServer [httpPort (default 80)] [xmppPort (default: the seed's)]. */
    public static void main(String[] args) throws Exception {
        int httpPort = args.length > 0 ? Integer.parseInt(args[0]) : 80;
        StandInServer server = args.length > 1 ? start(httpPort, Integer.parseInt(args[1])) : start(httpPort);
        System.out.println("Stand-in backend for " + server.domain() + ": HTTP on port " + server.httpPort()
                + ", XMPP on port " + server.xmppPort());
        Runtime.getRuntime().addShutdownHook(new Thread(server::close));
        Thread.currentThread().join();
    }
}
