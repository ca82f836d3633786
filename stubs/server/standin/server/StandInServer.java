/*
 * Stand-in for the app's servers (REST API, web login page, XMPP server, upload target).
 * Starts the stand-in backend on this machine: HTTP (REST API under /api/2/, the web login page,
 * the upload target and uploaded files) and the XMPP chat server, both bound to loopback.
 */
package standin.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StandInServer implements Closeable {

    private final HttpServer http;
    private final XmppServer xmpp;
    private final ExecutorService executor;
    final Store store;

    private StandInServer(HttpServer http, XmppServer xmpp, ExecutorService executor, Store store) {
        this.http = http;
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
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), httpPort), 50);
        ExecutorService executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        RestApi api = new RestApi(store, xmpp);
        http.createContext("/api/2/", api::handle);
        WebPages pages = new WebPages(store, xmpp);
        http.createContext("/", pages::handle);
        http.start();
        return new StandInServer(http, xmpp, executor, store);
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
        }
    }

    /** Publishes a user prompt with its page: GET prompts lists it until the user answers it. */
    public void prompt(String id, String url) {
        JsonObject p = new JsonObject();
        p.addProperty("id", id);
        p.addProperty("url", url);
        synchronized (store) {
            store.prompts.add(p);
        }
    }

    @Override
    public void close() {
        http.stop(0);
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
