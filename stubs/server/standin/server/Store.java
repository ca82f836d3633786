/*
 * Stand-in for the app's servers (REST API, web login page, XMPP server, upload target).
 * The in-memory data of the stand-in backend, seeded from stubs/server/seed.json.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

/** All state; callers synchronize on the store. */
final class Store {

    static final class User {
        String id, name, password, token, publicId, quickLoginCode, displayName, firstname, email, mobile, role, avatar, xmppSecret;
        Date firstLogin, lastLogin;
        JsonArray customFields = new JsonArray();
        /** The user's registered devices: device id -> push token. */
        final Map<String, String> devices = new LinkedHashMap<>();
    }

    static final class Stream {
        int id;
        String name, description;
        Date created;
        final Set<String> subscribers = new LinkedHashSet<>(), writers = new LinkedHashSet<>(), admins = new LinkedHashSet<>();
        final List<String> highlightedLabels = new ArrayList<>();
        final Set<String> muted = new LinkedHashSet<>();
    }

    static final class PollOption {
        int id;
        String text;
        final Set<String> votes = new LinkedHashSet<>();
    }

    static final class Post {
        int id, streamId;
        String userId, title = "", text = "", uuid, status = "published", language = "en";
        /** The post's translations (seeded, as the tenant's translation service made them) by language: title and text. */
        JsonObject translations = new JsonObject();
        Date created, edited;
        boolean sticky, locked;
        final List<String> labels = new ArrayList<>();
        JsonArray media = new JsonArray(), files = new JsonArray();
        final List<PollOption> options = new ArrayList<>();
        final Set<String> likes = new LinkedHashSet<>(), favorites = new LinkedHashSet<>(),
                subscribers = new LinkedHashSet<>(), reporters = new LinkedHashSet<>();
        boolean deleted;
    }

    static final class Comment {
        int id, postId;
        String userId, text, uuid, language = "en";
        Date created, edited;
        final Set<String> likes = new LinkedHashSet<>(), reporters = new LinkedHashSet<>();
        boolean deleted;
    }

    static final class Notification {
        int id;
        String userId, text, uri, category, type, actorId;
        Date created;
        boolean opened;
    }

    static final class Upload {
        String key, mediaType, fileName;
        byte[] data;
    }

    // Legacy REST conversations
    static final class Conversation {
        int id;
        String name, type = "one_on_one";
        Date modified;
        final Map<String, Boolean> members = new LinkedHashMap<>(); // userId -> admin
        final Set<String> archivedBy = new LinkedHashSet<>(), unreadFor = new LinkedHashSet<>();
        final Map<String, Date> mutedUntil = new LinkedHashMap<>(); // userId -> muted until
        final List<ConvMessage> messages = new ArrayList<>();
        String avatar;
    }

    static final class ConvMessage {
        int id, conversationId;
        String userId, text, uuid, type = "user";
        Date created;
        JsonArray files = new JsonArray(), media = new JsonArray();
        final Set<String> readBy = new LinkedHashSet<>();
    }

    // XMPP group chats (MUC Light) kept by the REST chats/groups endpoints
    static final class GroupChat {
        String id, title = "", description, avatar;
        final Map<String, String> members = new LinkedHashMap<>(); // userId -> ADMIN | MEMBER
    }

    final String domain;
    final int seedXmppPort;
    /** The tenant's identity provider (single sign-on): the stand-in's /sso page, on a host other than the tenant's. */
    final String ssoUrl;
    final JsonObject tenantConfig;
    final JsonObject encChannel;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<Integer, Stream> streams = new LinkedHashMap<>();
    final Map<Integer, Post> posts = new LinkedHashMap<>();
    final Map<Integer, Comment> comments = new LinkedHashMap<>();
    final List<Notification> notifications = new ArrayList<>();
    final List<JsonObject> extensions = new ArrayList<>();
    final Map<String, Upload> uploads = new LinkedHashMap<>();
    final Map<Integer, JsonObject> registeredFiles = new LinkedHashMap<>();
    /** The link previews' ids, one for each URL (posts' links). */
    final Map<String, Integer> linkIds = new LinkedHashMap<>();
    final Map<Integer, Conversation> conversations = new LinkedHashMap<>();
    final Map<String, GroupChat> groupChats = new LinkedHashMap<>();
    final Set<String> consents = new LinkedHashSet<>();
    final AtomicInteger ids = new AtomicInteger(10000);

    /** The active user prompts of GET prompts (seeded, or added by StandInServer.prompt). */
    final List<JsonObject> prompts = new ArrayList<>();
    /** The announcement that GET status carries (seeded, or set by StandInServer.announce), or null. */
    JsonObject announcement;
    /** The app update that GET status carries (seeded), or null. */
    JsonObject update;

    /** PubNub's network and Firebase's servers, and what the app's server publishes and pushes through them. */
    final PubNubServer pubnub;
    final Realtime realtime;
    final FirebaseServer firebase = new FirebaseServer();
    final Pushes pushes = new Pushes(this, firebase);

    /** The XMPP port announced by config/client (the one actually listened on). */
    int xmppPort;

    Store(JsonObject seed) {
        JsonObject tenant = seed.getAsJsonObject("tenant");
        domain = tenant.get("domain").getAsString();
        seedXmppPort = tenant.get("xmpp_port").getAsInt();
        ssoUrl = tenant.get("sso_url").getAsString();
        xmppPort = seedXmppPort;
        tenantConfig = tenant.getAsJsonObject("config");
        encChannel = tenant.getAsJsonObject("enc_channel");
        pubnub = new PubNubServer(tenantConfig.getAsJsonObject("integrations").getAsJsonObject("pubnub").get("subscribe_key").getAsString());
        realtime = new Realtime(pubnub, encChannel);
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.id = str(o, "id");
            u.name = str(o, "name");
            u.password = str(o, "password");
            u.token = str(o, "token");
            u.publicId = str(o, "public_id");
            u.quickLoginCode = str(o, "quick_login_code");
            u.displayName = str(o, "display_name");
            u.firstname = str(o, "firstname");
            u.email = str(o, "email");
            u.mobile = str(o, "mobile");
            u.role = str(o, "role");
            u.avatar = str(o, "avatar");
            u.xmppSecret = str(o, "xmpp_secret");
            if (o.has("custom_fields")) u.customFields = o.getAsJsonArray("custom_fields");
            u.firstLogin = parseDate("2024-01-01T08:00:00");
            users.put(u.id, u);
        }
        for (JsonElement e : seed.getAsJsonArray("streams")) {
            JsonObject o = e.getAsJsonObject();
            Stream s = new Stream();
            s.id = o.get("id").getAsInt();
            s.name = str(o, "name");
            s.description = str(o, "description");
            s.created = parseDate("2024-01-01T08:00:00");
            addAll(s.subscribers, o.getAsJsonArray("subscribers"));
            addAll(s.writers, o.getAsJsonArray("writers"));
            addAll(s.admins, o.getAsJsonArray("admins"));
            addAll(s.highlightedLabels, o.getAsJsonArray("highlighted_labels"));
            streams.put(s.id, s);
        }
        for (JsonElement e : seed.getAsJsonArray("posts")) {
            JsonObject o = e.getAsJsonObject();
            Post p = new Post();
            p.id = o.get("id").getAsInt();
            p.streamId = o.get("stream_id").getAsInt();
            p.userId = str(o, "user_id");
            p.title = str(o, "title");
            p.text = str(o, "text");
            p.created = parseDate(str(o, "created"));
            p.sticky = o.has("sticky") && o.get("sticky").getAsBoolean();
            if (o.has("language")) p.language = str(o, "language");
            if (o.has("translations")) p.translations = o.getAsJsonObject("translations");
            addAll(p.labels, o.getAsJsonArray("labels"));
            addAll(p.likes, o.getAsJsonArray("likes"));
            if (o.has("options")) {
                for (JsonElement oe : o.getAsJsonArray("options")) {
                    PollOption po = new PollOption();
                    po.id = oe.getAsJsonObject().get("id").getAsInt();
                    po.text = str(oe.getAsJsonObject(), "text");
                    addAll(po.votes, oe.getAsJsonObject().getAsJsonArray("votes"));
                    p.options.add(po);
                }
            }
            p.subscribers.add(p.userId);
            posts.put(p.id, p);
        }
        for (JsonElement e : seed.getAsJsonArray("comments")) {
            JsonObject o = e.getAsJsonObject();
            Comment c = new Comment();
            c.id = o.get("id").getAsInt();
            c.postId = o.get("post_id").getAsInt();
            c.userId = str(o, "user_id");
            c.text = str(o, "text");
            c.created = parseDate(str(o, "created"));
            if (o.has("language")) c.language = str(o, "language");
            addAll(c.likes, o.getAsJsonArray("likes"));
            comments.put(c.id, c);
        }
        for (JsonElement e : seed.getAsJsonArray("extensions")) {
            extensions.add(e.getAsJsonObject());
        }
        if (seed.has("announcement") && seed.get("announcement").isJsonObject()) announcement = seed.getAsJsonObject("announcement");
        if (seed.has("update") && seed.get("update").isJsonObject()) update = seed.getAsJsonObject("update");
        if (seed.has("prompts")) for (JsonElement e : seed.getAsJsonArray("prompts")) prompts.add(e.getAsJsonObject());
        if (seed.has("group_chats")) {
            for (JsonElement e : seed.getAsJsonArray("group_chats")) {
                JsonObject o = e.getAsJsonObject();
                GroupChat g = new GroupChat();
                g.id = str(o, "id");
                g.title = str(o, "title");
                g.description = str(o, "description");
                for (Map.Entry<String, JsonElement> m : o.getAsJsonObject("members").entrySet()) {
                    g.members.put(m.getKey(), m.getValue().getAsString());
                }
                groupChats.put(g.id, g);
            }
        }
    }

    int nextId() {
        return ids.incrementAndGet();
    }

    User userByToken(String token) {
        for (User u : users.values()) if (u.token.equals(token)) return u;
        return null;
    }

    User userByNameOrId(String nameOrId) {
        for (User u : users.values()) if (u.id.equals(nameOrId) || u.name.equalsIgnoreCase(nameOrId)) return u;
        return null;
    }

    /** A notification for each user but the actor, as the server would send after an action, and its push. */
    void notify(String actorId, Set<String> recipients, String text, String uri, String category, String type) {
        for (String r : recipients) {
            if (r.equals(actorId) || !users.containsKey(r)) continue;
            Notification n = new Notification();
            n.id = nextId();
            n.userId = r;
            n.actorId = actorId;
            n.text = text;
            n.uri = uri;
            n.category = category;
            n.type = type;
            n.created = new Date();
            notifications.add(n);
            // a conversation's message is pushed by the conversations, while the user's chat connection is not up
            if (!"chats".equals(category)) pushes.notification(n);
        }
    }

    // ---- seed loading -------------------------------------------------------------------------

    /** Reads the seed from -Dstandin.seed, else stubs/server/seed.json near the working directory or the classes. */
    static JsonObject loadSeed() {
        try {
            String prop = System.getProperty("standin.seed");
            if (prop != null) return withBase(parse(Files.readAllBytes(new File(prop).toPath())), new File(prop).getAbsoluteFile().getParentFile());
            InputStream in = Store.class.getResourceAsStream("/seed.json");
            if (in != null) {
                try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    return JsonParser.parseReader(r).getAsJsonObject();
                }
            }
            List<File> roots = new ArrayList<>();
            roots.add(new File(System.getProperty("user.dir")));
            URL code = Store.class.getProtectionDomain().getCodeSource() != null
                    ? Store.class.getProtectionDomain().getCodeSource().getLocation() : null;
            if (code != null && "file".equals(code.getProtocol())) roots.add(new File(code.toURI()));
            for (File root : roots) {
                for (File dir = root.getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
                    File f = new File(dir, "stubs/server/seed.json");
                    if (f.isFile()) return parse(Files.readAllBytes(f.toPath()));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read the stand-in seed data", e);
        }
        throw new IllegalStateException("stubs/server/seed.json not found (set -Dstandin.seed=<file>)");
    }

    /** A seed variant names the seed it changes ("extends": a file beside it): its objects are merged into that seed's, its other values replace that seed's. */
    private static JsonObject withBase(JsonObject seed, File dir) throws java.io.IOException {
        if (!seed.has("extends")) return seed;
        JsonObject base = withBase(parse(Files.readAllBytes(new File(dir, seed.remove("extends").getAsString()).toPath())), dir);
        merge(base, seed);
        return base;
    }

    private static void merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            JsonElement old = into.get(e.getKey());
            if (old != null && old.isJsonObject() && e.getValue().isJsonObject()) merge(old.getAsJsonObject(), e.getValue().getAsJsonObject());
            else into.add(e.getKey(), e.getValue());
        }
    }

    private static JsonObject parse(byte[] bytes) {
        return JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    // ---- helpers ------------------------------------------------------------------------------

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static <T extends java.util.Collection<String>> void addAll(T target, JsonArray a) {
        if (a != null) for (JsonElement e : a) target.add(e.getAsString());
    }

    /** The app's date form: yyyy-MM-dd'T'HH:mm:ss in UTC (sdk DateUtil). */
    static String formatDate(Date d) {
        return d == null ? null : fmt().format(d);
    }

    static Date parseDate(String s) {
        if (s == null || s.isEmpty()) return null;
        try {
            return fmt().parse(s);
        } catch (ParseException e) {
            return null;
        }
    }

    private static SimpleDateFormat fmt() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f;
    }
}
