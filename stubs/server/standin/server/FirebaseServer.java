/*
 * Stand-in for Firebase Cloud Messaging's servers (fcm.googleapis.com, which the hosts file and the stand-in's
 * certificate point at this machine). A server sends a data message to a device's registration token (send); the
 * device's Firebase (the stand-in in stubs/firebase-messaging) keeps a connection that takes the messages of its
 * token: GET /fcm/connect/<token>?after=<id> answers them as a JSON list, waiting for one (long poll), each with its
 * google.message_id, until a later connection says it took them (after: the last id taken); DELETE /fcm/connect/<token>
 * unregisters the token (deleteToken), after which sending to it fails, as FCM's UNREGISTERED.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class FirebaseServer {

    private static final long LONG_POLL_MILLIS = 50_000;

    private final Map<String, List<Map<String, String>>> pending = new HashMap<>();
    private final Set<String> unregistered = new HashSet<>();
    private long lastId;

    /** Sends a data message to the token, kept until its device takes it; false when the token is unregistered. */
    synchronized boolean send(String token, Map<String, String> data) {
        if (unregistered.contains(token)) return false;
        Map<String, String> message = new LinkedHashMap<>(data);
        message.put("google.message_id", String.valueOf(++lastId));
        pending.computeIfAbsent(token, k -> new ArrayList<>()).add(message);
        notifyAll();
        return true;
    }

    void handle(HttpExchange ex) throws IOException {
        try {
            String[] seg = ex.getRequestURI().getPath().substring(1).split("/");
            RestApi.readAll(ex.getRequestBody());
            if (seg.length != 3 || !seg[1].equals("connect")) {
                RestApi.send(ex, 404, "{}");
                return;
            }
            String token = RestApi.decode(seg[2]);
            if (ex.getRequestMethod().equals("DELETE")) {
                synchronized (this) {
                    unregistered.add(token);
                    pending.remove(token);
                    notifyAll();
                }
                RestApi.send(ex, 200, "{}");
                return;
            }
            String query = ex.getRequestURI().getQuery();
            long after = query != null && query.startsWith("after=") ? Long.parseLong(query.substring(6)) : 0;
            JsonArray messages = new JsonArray();
            synchronized (this) {
                // those the device took go; the others are answered again (a connection cut on the way lost them)
                pending.getOrDefault(token, new ArrayList<>()).removeIf(m -> Long.parseLong(m.get("google.message_id")) <= after);
                long deadline = System.currentTimeMillis() + LONG_POLL_MILLIS;
                for (long left = LONG_POLL_MILLIS; pending.getOrDefault(token, List.of()).isEmpty() && !unregistered.contains(token) && left > 0;
                        left = deadline - System.currentTimeMillis()) {
                    wait(left);
                }
                for (Map<String, String> data : pending.getOrDefault(token, List.of())) {
                    JsonObject o = new JsonObject();
                    data.forEach(o::addProperty);
                    messages.add(o);
                }
            }
            RestApi.send(ex, unregistered(token) ? 404 : 200, messages.toString());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            ex.close();
        }
    }

    private synchronized boolean unregistered(String token) {
        return unregistered.contains(token);
    }
}
