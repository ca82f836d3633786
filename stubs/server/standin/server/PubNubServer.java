/*
 * Stand-in for PubNub's network (the realtime service the app's pubnub-gson client calls at its default origin,
 * ps.pndsn.com, which the hosts file and the stand-in's certificate point at this machine).
 * The part of PubNub's HTTP API that the client calls: the subscribe long-poll (messages and presence events of the
 * channels after a timetoken), presence heartbeat and leave, and a user's presence state (set, with a state-change
 * event on the channel's presence channel, and get); and the time. The app's server publishes through publish().
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PubNubServer {

    static final String PRESENCE = "-pnpres";
    /** How long a subscribe waits for a message before it answers with none (the client waits 310 s). */
    private static final long LONG_POLL_MILLIS = 280_000;
    /** The messages kept per channel for subscribers that come back with an older timetoken. */
    private static final int KEPT = 100;

    /** One published message or presence event. */
    private static final class Published {
        final long timetoken;
        final String channel, publisher;
        final JsonElement payload;

        Published(long timetoken, String channel, String publisher, JsonElement payload) {
            this.timetoken = timetoken;
            this.channel = channel;
            this.publisher = publisher;
            this.payload = payload;
        }
    }

    private final String subscribeKey;
    private final Map<String, List<Published>> log = new HashMap<>();
    /** Per channel: the uuids present (subscribed, not left) with their state (an empty object when none is set). */
    private final Map<String, Map<String, JsonElement>> present = new HashMap<>();
    private long lastTimetoken;

    PubNubServer(String subscribeKey) {
        this.subscribeKey = subscribeKey;
    }

    /** A timetoken: 100-ns units since the epoch, rising with each call. */
    private long nextTimetoken() {
        lastTimetoken = Math.max(lastTimetoken + 1, System.currentTimeMillis() * 10_000);
        return lastTimetoken;
    }

    /** Publishes a message on the channel, as the app's server does through PubNub's publish API. */
    synchronized void publish(String channel, String publisher, JsonElement payload) {
        List<Published> list = log.computeIfAbsent(channel, k -> new ArrayList<>());
        list.add(new Published(nextTimetoken(), channel, publisher, payload));
        if (list.size() > KEPT) list.remove(0);
        notifyAll();
    }

    /** A presence event (join, leave, state-change) on the channel's presence channel. */
    private void presenceEvent(String channel, String action, String uuid, JsonElement state) {
        JsonObject e = new JsonObject();
        e.addProperty("action", action);
        e.addProperty("uuid", uuid);
        e.addProperty("occupancy", present.getOrDefault(channel, Map.of()).size());
        e.addProperty("timestamp", System.currentTimeMillis() / 1000);
        if (state != null) e.add("data", state);
        publish(channel + PRESENCE, uuid, e);
    }

    private void join(String channel, String uuid) {
        if (channel.endsWith(PRESENCE)) return;
        Map<String, JsonElement> here = present.computeIfAbsent(channel, k -> new LinkedHashMap<>());
        if (!here.containsKey(uuid)) {
            here.put(uuid, new JsonObject());
            presenceEvent(channel, "join", uuid, null);
        }
    }

    void handle(HttpExchange ex) throws IOException {
        try {
            String[] seg = ex.getRequestURI().getPath().substring(1).split("/");
            Map<String, String> q = new HashMap<>();
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) {
                for (String kv : query.split("&")) {
                    int i = kv.indexOf('=');
                    if (i > 0) q.put(RestApi.decode(kv.substring(0, i)), RestApi.decode(kv.substring(i + 1)));
                }
            }
            RestApi.readAll(ex.getRequestBody());
            JsonElement answer = null;
            boolean subscribe = seg.length == 5 && seg[1].equals("subscribe");
            boolean presence = seg.length >= 7 && seg[1].equals("presence") && seg[4].equals("channel");
            if (seg.length == 2 && seg[0].equals("time")) {
                JsonArray a = new JsonArray();
                synchronized (this) {
                    a.add(nextTimetoken());
                }
                answer = a;
            } else if ((subscribe || presence) && !subscribeKey.equals(seg[subscribe ? 2 : 3])) {
                JsonObject o = status(400, "Invalid Subscribe Key");
                o.addProperty("error", true);
                RestApi.send(ex, 400, o.toString());
                return;
            } else if (subscribe) {
                answer = subscribe(channels(seg[3]), q);
            } else if (presence) {
                answer = presence(channels(seg[5]), Arrays.copyOfRange(seg, 6, seg.length), q);
            }
            if (answer != null) RestApi.send(ex, 200, answer.toString());
            else RestApi.send(ex, 404, status(404, "Not Found").toString());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            ex.close();
        }
    }

    private static List<String> channels(String csv) {
        List<String> list = new ArrayList<>();
        for (String c : csv.split(",")) if (!c.isEmpty()) list.add(RestApi.decode(c));
        return list;
    }

    private static JsonObject status(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", code);
        o.addProperty("message", message);
        o.addProperty("service", "Presence");
        return o;
    }

    /**
     * GET v2/subscribe/{key}/{channels}/0?tt=..: without a timetoken (or 0) the current one at once; else the messages
     * of the channels published after it, waiting for one up to the long-poll time.
     */
    private synchronized JsonElement subscribe(List<String> channels, Map<String, String> q) throws InterruptedException {
        String uuid = q.getOrDefault("uuid", "");
        for (String c : channels) join(c, uuid);
        long tt = q.containsKey("tt") ? Long.parseLong(q.get("tt")) : 0;
        List<Published> found = new ArrayList<>();
        if (tt != 0) {
            long deadline = System.currentTimeMillis() + LONG_POLL_MILLIS;
            for (long left = LONG_POLL_MILLIS; found.isEmpty() && left > 0; left = deadline - System.currentTimeMillis()) {
                for (String c : channels) {
                    for (Published p : log.getOrDefault(c, List.of())) if (p.timetoken > tt) found.add(p);
                }
                if (found.isEmpty()) wait(left);
            }
        }
        found.sort((a, b) -> Long.compare(a.timetoken, b.timetoken));
        JsonObject t = new JsonObject();
        t.addProperty("t", String.valueOf(found.isEmpty() ? (tt == 0 ? nextTimetoken() : tt) : found.get(found.size() - 1).timetoken));
        t.addProperty("r", 1);
        JsonArray m = new JsonArray();
        for (Published p : found) {
            JsonObject o = new JsonObject();
            o.addProperty("a", "1");
            o.addProperty("f", 0);
            o.addProperty("i", p.publisher);
            JsonObject meta = new JsonObject();
            meta.addProperty("t", String.valueOf(p.timetoken));
            meta.addProperty("r", 1);
            o.add("p", meta);
            o.addProperty("k", subscribeKey);
            o.addProperty("c", p.channel);
            o.add("d", p.payload);
            m.add(o);
        }
        JsonObject envelope = new JsonObject();
        envelope.add("t", t);
        envelope.add("m", m);
        return envelope;
    }

    /**
     * v2/presence/sub-key/{key}/channel/{channels}/ heartbeat | leave | uuid/{uuid} (the state) | uuid/{uuid}/data?state=
     * (sets it). State is kept for the plain channel, whichever of the two names it is set on.
     */
    private synchronized JsonElement presence(List<String> channels, String[] rest, Map<String, String> q) {
        String uuid = q.getOrDefault("uuid", "");
        if (rest.length == 1 && rest[0].equals("heartbeat")) {
            for (String c : channels) join(c, uuid);
            return status(200, "OK");
        }
        if (rest.length == 1 && rest[0].equals("leave")) {
            for (String c : channels) {
                Map<String, JsonElement> here = present.get(c);
                if (here != null && here.remove(uuid) != null) presenceEvent(c, "leave", uuid, null);
            }
            JsonObject o = status(200, "OK");
            o.addProperty("action", "leave");
            return o;
        }
        if (rest.length < 2 || !rest[0].equals("uuid")) return null;
        String who = RestApi.decode(rest[1]);
        if (rest.length == 3 && rest[2].equals("data")) {
            JsonElement state = JsonParser.parseString(q.getOrDefault("state", "{}"));
            for (String c : channels) {
                String plain = c.endsWith(PRESENCE) ? c.substring(0, c.length() - PRESENCE.length()) : c;
                present.computeIfAbsent(plain, k -> new LinkedHashMap<>()).put(who, state);
                presenceEvent(plain, "state-change", who, state);
            }
            JsonObject o = status(200, "OK");
            o.add("payload", state);
            return o;
        }
        if (rest.length != 2) return null;
        JsonObject o = status(200, "OK");
        if (channels.size() == 1) {
            o.addProperty("uuid", who);
            o.addProperty("channel", channels.get(0));
            o.add("payload", present.getOrDefault(channels.get(0), Map.of()).getOrDefault(who, new JsonObject()));
        } else {
            JsonObject byChannel = new JsonObject();
            for (String c : channels) byChannel.add(c, present.getOrDefault(c, Map.of()).getOrDefault(who, new JsonObject()));
            JsonObject payload = new JsonObject();
            payload.add("channels", byChannel);
            o.add("payload", payload);
        }
        return o;
    }
}
