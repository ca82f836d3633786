/*
 * Stand-in for the app's servers (REST API, web login page, XMPP server, upload target).
 * The REST API under /api/2/: the endpoints the app's Retrofit services call, answered from the
 * in-memory store. Authorization: Token <token>; 401 for a missing or unknown token.
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import standin.server.Store.Comment;
import standin.server.Store.ConvMessage;
import standin.server.Store.Conversation;
import standin.server.Store.GroupChat;
import standin.server.Store.Notification;
import standin.server.Store.PollOption;
import standin.server.Store.Post;
import standin.server.Store.Stream;
import standin.server.Store.User;

final class RestApi {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /** A URL in a text: its host, then a path that ends before trailing punctuation. */
    private static final Pattern URL = Pattern.compile("https?://([\\w-]+(?:\\.[\\w-]+)*)(?:[:/?#]\\S*[^\\s.,;:!?)])?");

    private final Store store;
    private final XmppServer xmpp;

    RestApi(Store store, XmppServer xmpp) {
        this.store = store;
        this.xmpp = xmpp;
    }

    /** One request: method, path below /api/2/, query, body and the signed-in user. */
    static final class Req {
        String method, path, host, accept;
        String[] seg;
        Map<String, String> query = new HashMap<>();
        JsonElement body;
        User user;

        String q(String key) {
            return query.get(key);
        }

        int qi(String key, int def) {
            String v = query.get(key);
            try {
                return v == null ? def : Integer.parseInt(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        JsonObject obj() {
            return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }

        boolean is(String m, String pattern) {
            if (!method.equals(m)) return false;
            String[] p = pattern.split("/");
            if (p.length != seg.length) return false;
            for (int i = 0; i < p.length; i++) if (!p[i].equals("*") && !p[i].equals(seg[i])) return false;
            return true;
        }

        int id(int i) {
            return Integer.parseInt(seg[i]);
        }
    }

    static final class HttpError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        HttpError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    void handle(HttpExchange ex) throws IOException {
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            String raw = ex.getRequestURI().getRawPath().substring("/api/2/".length());
            while (raw.endsWith("/")) raw = raw.substring(0, raw.length() - 1);
            r.path = raw;
            r.seg = Arrays.stream(raw.split("/")).map(RestApi::decode).toArray(String[]::new);
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) {
                for (String kv : query.split("&")) {
                    int i = kv.indexOf('=');
                    if (i < 0) r.query.put(decode(kv), "");
                    else r.query.put(decode(kv.substring(0, i)), decode(kv.substring(i + 1)));
                }
            }
            r.host = ex.getRequestHeaders().getFirst("Host");
            r.accept = ex.getRequestHeaders().getFirst("Accept");
            byte[] bytes = readAll(ex.getRequestBody());
            if (bytes.length > 0) {
                try {
                    r.body = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8));
                } catch (RuntimeException ignored) {
                    r.body = null;
                }
            }
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            Object result;
            synchronized (store) {
                if (auth != null && auth.startsWith("Token ")) r.user = store.userByToken(auth.substring(6).trim());
                if (r.is("POST", "token/check")) {
                    JsonObject o = new JsonObject();
                    o.addProperty("token_status", r.user != null ? "valid" : "invalid");
                    result = o;
                } else if (r.user == null) {
                    throw new HttpError(401, "Authentication credentials were not provided or are invalid.");
                } else {
                    result = route(r);
                }
            }
            if (result instanceof Status) {
                Status s = (Status) result;
                if (s instanceof LegacyChats.HeaderStatus) {
                    LegacyChats.HeaderStatus h = (LegacyChats.HeaderStatus) s;
                    ex.getResponseHeaders().set("X-Has-More-Before", String.valueOf(h.moreBefore));
                    ex.getResponseHeaders().set("X-Has-More-After", String.valueOf(h.moreAfter));
                }
                send(ex, s.code, s.body == null ? null : GSON.toJson(s.body));
            } else {
                send(ex, 200, result == null ? "{}" : GSON.toJson((JsonElement) result));
            }
        } catch (HttpError e) {
            JsonObject o = new JsonObject();
            o.addProperty("error", e.getMessage());
            send(ex, e.code, GSON.toJson(o));
        } catch (NumberFormatException e) {
            JsonObject o = new JsonObject();
            o.addProperty("error", "Not found");
            send(ex, 404, GSON.toJson(o));
        } catch (RuntimeException e) {
            e.printStackTrace();
            JsonObject o = new JsonObject();
            o.addProperty("error", String.valueOf(e));
            send(ex, 500, GSON.toJson(o));
        } finally {
            ex.close();
        }
    }

    /** A reply with a status code other than 200, or 200 with extra headers handled by send. */
    static class Status {
        final int code;
        final JsonElement body;

        Status(int code, JsonElement body) {
            this.code = code;
            this.body = body;
        }
    }

    /** Unit replies: 200 with an empty object, which Retrofit's Unit converter accepts (a 204 gives a null body). */
    private static final Status NO_CONTENT = new Status(200, new JsonObject());

    // ---- routing ------------------------------------------------------------------------------

    private Object route(Req r) {
        User me = r.user;
        // session, config, status
        if (r.is("GET", "config/client")) return clientConfig(me, r);
        if (r.is("GET", "status")) return status(me);
        if (r.is("GET", "sync")) return sync(me, r);
        if (r.is("POST", "logout")) {
            me.token = "token-" + UUID.randomUUID(); // the session ends: the old token is refused from now on
            if (r.q("device_id") != null) me.devices.remove(r.q("device_id")); // and its device gets no more pushes
            return NO_CONTENT;
        }
        if (r.is("POST", "login")) return tokenBundle(me);
        if (r.is("PUT", "devices")) {
            String id = Store.str(r.obj(), "id");
            if (id != null) {
                for (User u : store.users.values()) u.devices.remove(id); // a device gets the pushes of its last user only
                me.devices.put(id, Store.str(r.obj(), "token"));
            }
            return NO_CONTENT;
        }
        // users
        if (r.is("GET", "users/me")) return userJson(me);
        if (r.is("PUT", "users/me")) return updateMe(me, r.obj());
        if (r.is("PUT", "users/me/password")) return changePassword(me, r.obj());
        if (r.is("POST", "users")) return createUser(r.obj());
        if (r.is("POST", "users/*/send_instructions")) return NO_CONTENT;
        // profiles
        if (r.is("GET", "profiles/suggest")) return profileSuggestions(r.q("q"));
        if (r.is("GET", "profiles")) return profiles(me, r);
        if (r.is("GET", "profiles/*")) return profileWrapper(me, r.seg[1], "true".equals(r.q("include_totals")));
        // streams
        if (r.is("GET", "streams")) {
            JsonArray list = new JsonArray();
            for (Stream s : store.streams.values()) list.add(streamJson(s, me));
            return isV2Streams(r) ? wrap("streams", list) : list;
        }
        if (r.is("GET", "streams/*")) return streamJson(stream(r.id(1)), me);
        if (r.is("POST", "streams/*/subscribe")) {
            Stream s = stream(r.id(1));
            s.subscribers.add(me.id);
            return streamJson(s, me);
        }
        if (r.is("DELETE", "streams/*/subscribe")) {
            Stream s = stream(r.id(1));
            s.subscribers.remove(me.id);
            return streamJson(s, me);
        }
        if (r.is("GET", "streams/*/labels/suggest")) return labelSuggestions(r.id(1), r.q("q"));
        if (r.is("GET", "streams/*/posts")) return streamPosts(me, r);
        if (r.is("POST", "streams/*/posts")) return createPost(me, r.id(1), r.obj());
        // posts
        if (r.is("GET", "posts/*")) {
            // the post read: the user's notifications of its kind about it are opened (the app tells only of a notification of type uri)
            Post p = post(r.id(1));
            boolean read = false;
            for (Notification n : store.notifications) {
                if (n.userId.equals(me.id) && !n.opened && !"uri".equals(n.type) && n.uri != null && n.uri.matches("/posts/" + p.id + "(/.*)?")) n.opened = read = true;
            }
            if (read) store.pushes.badge(me.id);
            return postJson(p, me, true);
        }
        if (r.is("PUT", "posts/*")) return updatePost(me, post(r.id(1)), r.obj());
        if (r.is("DELETE", "posts/*") || r.is("POST", "posts/*/kill")) {
            Post p = post(r.id(1));
            p.deleted = true;
            return new JsonObject();
        }
        if (r.is("POST", "posts/*/like")) return togglePost(me, r.id(1), "like", true);
        if (r.is("DELETE", "posts/*/like")) return togglePost(me, r.id(1), "like", false);
        if (r.is("POST", "posts/*/favorite")) return togglePost(me, r.id(1), "favorite", true);
        if (r.is("DELETE", "posts/*/favorite")) return togglePost(me, r.id(1), "favorite", false);
        if (r.is("POST", "posts/*/subscribe")) return togglePost(me, r.id(1), "subscribe", true);
        if (r.is("DELETE", "posts/*/subscribe")) return togglePost(me, r.id(1), "subscribe", false);
        if (r.is("POST", "posts/*/report")) return togglePost(me, r.id(1), "report", true);
        if (r.is("GET", "posts/*/likes")) return profilesOf(post(r.id(1)).likes, me);
        if (r.is("POST", "posts/*/vote/*")) return vote(me, post(r.id(1)), r.id(3));
        if (r.is("POST", "posts/*/move")) {
            Post p = post(r.id(1));
            p.streamId = stream(r.obj().get("new_stream_id").getAsInt()).id;
            return postJson(p, me, false);
        }
        if (r.is("GET", "posts/*/move_destinations")) {
            Post p = post(r.id(1));
            JsonArray list = new JsonArray();
            for (Stream s : store.streams.values()) if (s.id != p.streamId && s.writers.contains(me.id)) list.add(streamJson(s, me));
            return isV2Streams(r) ? wrap("streams", list) : list;
        }
        // comments
        if (r.is("GET", "posts/*/comments")) {
            Post p = post(r.id(1));
            return commentsOf(p, me, r.qi("limit", 100));
        }
        if (r.is("POST", "posts/*/comments")) return createComment(me, post(r.id(1)), r.obj());
        if (r.is("PUT", "comments/*")) {
            Comment c = comment(r.id(1));
            if (!c.userId.equals(me.id)) throw new HttpError(403, "Not your comment");
            c.text = Store.str(r.obj(), "text");
            c.edited = new Date();
            publish(post(c.postId), c);
            return commentJson(c, me);
        }
        if (r.is("DELETE", "comments/*") || r.is("POST", "comments/*/kill")) {
            comment(r.id(1)).deleted = true;
            return new JsonObject();
        }
        if (r.is("POST", "comments/*/like")) return likeComment(me, comment(r.id(1)), true);
        if (r.is("DELETE", "comments/*/like")) return likeComment(me, comment(r.id(1)), false);
        if (r.is("POST", "comments/*/report")) {
            Comment c = comment(r.id(1));
            c.reporters.add(me.id);
            return commentJson(c, me);
        }
        if (r.is("GET", "comments/*/likes")) return profilesOf(comment(r.id(1)).likes, me);
        // translations
        if (r.is("GET", "translations/post/*")) {
            Post p = post(r.id(2));
            JsonObject o = new JsonObject();
            o.addProperty("id", p.id);
            o.addProperty("state_id", stateId(p.id, p.edited));
            JsonObject known = p.translations.getAsJsonObject(String.valueOf(r.q("language")));
            o.addProperty("title", known != null ? Store.str(known, "title") : translate(p.title, r.q("language")));
            o.addProperty("text", known != null ? Store.str(known, "text") : translate(p.text, r.q("language")));
            o.add("html", JsonNull.INSTANCE);
            return o;
        }
        if (r.is("GET", "translations/comment/*")) {
            Comment c = comment(r.id(2));
            JsonObject o = new JsonObject();
            o.addProperty("id", c.id);
            o.addProperty("state_id", stateId(c.id, c.edited));
            o.addProperty("text", translate(c.text, r.q("language")));
            return o;
        }
        // notifications
        if (r.is("GET", "notifications")) return notifications(me, r);
        if (r.is("PUT", "notification/*/opened")) {
            for (Notification n : store.notifications) if (n.id == r.id(1) && n.userId.equals(me.id)) n.opened = true;
            store.pushes.badge(me.id);
            return NO_CONTENT;
        }
        if (r.is("POST", "notifications/opened")) {
            for (Notification n : store.notifications) if (n.userId.equals(me.id)) n.opened = true;
            store.pushes.badge(me.id);
            return NO_CONTENT;
        }
        // navigation extensions, prompts, artifacts
        if (r.is("GET", "extensions")) {
            JsonArray a = new JsonArray();
            store.extensions.forEach(e -> a.add(e.deepCopy()));
            return a;
        }
        if (r.is("GET", "prompts")) {
            JsonArray a = new JsonArray();
            store.prompts.forEach(p -> a.add(p.deepCopy()));
            return wrap("prompts", a);
        }
        if (r.is("POST", "prompts/events")) {
            // a prompt the user answered is no longer active
            String promptId = Store.str(r.obj(), "prompt_id");
            store.prompts.removeIf(p -> Store.str(p, "id").equals(promptId));
            return NO_CONTENT;
        }
        if (r.is("GET", "artifacts/*")) return artifact(r);
        // files
        if (r.is("GET", "files/*/upload/token")) return uploadToken(r);
        if (r.is("POST", "files/*/upload")) return registerUpload(r.seg[1], r.obj(), r);
        // legacy conversations
        Object conv = LegacyChats.route(this, r);
        if (conv != null) return conv;
        // chats (XMPP companion REST)
        Object chats = routeChats(r);
        if (chats != null) return chats;
        throw new HttpError(404, "No stand-in for " + r.method + " " + r.path);
    }

    // ---- config, status, users ----------------------------------------------------------------

    private JsonObject clientConfig(User me, Req r) {
        JsonObject o = new JsonObject();
        o.add("user", userJson(me));
        o.add("enc_channel", store.realtime.credentials(store.realtime.userChannel(me.id)));
        JsonObject x = new JsonObject();
        x.addProperty("host", store.domain);
        x.addProperty("port", store.xmppPort);
        x.addProperty("domain", store.domain);
        x.addProperty("username", me.id);
        x.addProperty("secret", me.xmppSecret);
        x.addProperty("jid_pattern", "{{user.id}}@" + store.domain);
        x.addProperty("muc_light_jid_pattern", "{{chat.id}}@muclight." + store.domain);
        o.add("xmpp", x);
        o.add("tenant", store.tenantConfig.deepCopy());
        JsonArray tracking = new JsonArray();
        JsonObject kv = new JsonObject();
        kv.addProperty("key", "role");
        kv.addProperty("value", me.role);
        tracking.add(kv);
        o.add("user_tracking_properties", tracking);
        return o;
    }

    private JsonObject status(User me) {
        JsonObject o = new JsonObject();
        o.addProperty("id", 0);
        o.addProperty("notifications", (int) store.notifications.stream().filter(n -> n.userId.equals(me.id) && !n.opened).count());
        int unread = 0;
        for (Conversation c : store.conversations.values()) if (c.unreadFor.contains(me.id)) unread++;
        o.addProperty("unread_messages", unread);
        o.add("update", store.update != null ? store.update.deepCopy() : JsonNull.INSTANCE);
        o.add("announcement", store.announcement != null ? store.announcement.deepCopy() : JsonNull.INSTANCE);
        return o;
    }

    private JsonObject sync(User me, Req r) {
        Date after = Store.parseDate(r.q("after"));
        JsonObject o = new JsonObject();
        o.addProperty("id", 0);
        o.addProperty("synced_at", Store.formatDate(new Date()));
        JsonArray posts = new JsonArray(), comments = new JsonArray(), notifications = new JsonArray(), convs = new JsonArray();
        for (Post p : store.posts.values()) if (!p.deleted && newer(p.edited != null ? p.edited : p.created, after)) posts.add(postJson(p, me, false));
        for (Comment c : store.comments.values()) if (!c.deleted && newer(c.edited != null ? c.edited : c.created, after)) comments.add(commentJson(c, me));
        for (Notification n : store.notifications) if (n.userId.equals(me.id) && newer(n.created, after)) notifications.add(notificationJson(n));
        for (Conversation c : store.conversations.values()) if (c.members.containsKey(me.id) && newer(c.modified, after)) convs.add(LegacyChats.conversationJson(this, c, me, 1));
        o.add("posts", posts);
        o.add("comments", comments);
        o.add("notifications", notifications);
        o.add("conversations", convs);
        return o;
    }

    private static boolean newer(Date d, Date after) {
        return after == null || (d != null && d.after(after));
    }

    private JsonObject tokenBundle(User me) {
        JsonObject o = new JsonObject();
        o.addProperty("token", me.token);
        o.addProperty("https", false);
        o.addProperty("public_id", me.publicId);
        return o;
    }

    JsonObject userJson(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("name", u.name);
        o.addProperty("email", u.email);
        o.addProperty("mobile", u.mobile);
        o.addProperty("display_name", u.displayName);
        o.addProperty("display_name_extension", "");
        o.addProperty("firstname", u.firstname);
        o.addProperty("role", u.role);
        // the picture the user set, else the tenant's default one (the More tab's profile item shows it)
        o.addProperty("avatar", u.avatar != null ? u.avatar : "http://" + store.domain + "/avatars/" + u.id + ".png");
        o.add("custom_fields", u.customFields.deepCopy());
        o.addProperty("first_login", Store.formatDate(u.firstLogin));
        o.addProperty("last_login", Store.formatDate(u.lastLogin));
        return o;
    }

    private JsonObject updateMe(User me, JsonObject b) {
        if (b.has("display_name") && !b.get("display_name").isJsonNull()) me.displayName = b.get("display_name").getAsString();
        if (b.has("firstname") && !b.get("firstname").isJsonNull()) me.firstname = b.get("firstname").getAsString();
        if (b.has("email")) me.email = Store.str(b, "email");
        if (b.has("mobile")) me.mobile = Store.str(b, "mobile");
        if (b.has("avatar")) me.avatar = Store.str(b, "avatar");
        if (b.has("custom_fields") && b.get("custom_fields").isJsonArray()) me.customFields = b.getAsJsonArray("custom_fields");
        return userJson(me);
    }

    private Status changePassword(User me, JsonObject b) {
        String current = firstOf(b, "current_password", "old_password", "currentPassword", "oldPassword");
        String next = firstOf(b, "new_password", "password", "newPassword");
        if (current != null && !current.equals(me.password)) throw new HttpError(400, "The current password is wrong.");
        if (next == null || next.isEmpty()) throw new HttpError(400, "A new password is required.");
        me.password = next;
        return NO_CONTENT;
    }

    private JsonObject createUser(JsonObject b) {
        User u = new User();
        u.id = "u-" + store.nextId();
        u.name = b.has("name") && !b.get("name").isJsonNull() ? b.get("name").getAsString() : u.id;
        u.displayName = b.has("display_name") ? b.get("display_name").getAsString() : u.name;
        u.firstname = Store.str(b, "firstname");
        u.email = Store.str(b, "email");
        u.mobile = Store.str(b, "mobile");
        u.role = "member";
        u.password = UUID.randomUUID().toString();
        u.token = "token-" + UUID.randomUUID();
        u.publicId = "pub-" + u.id;
        u.xmppSecret = "xmpp-" + UUID.randomUUID();
        store.users.put(u.id, u);
        return userJson(u);
    }

    private static String firstOf(JsonObject b, String... keys) {
        for (String k : keys) if (b.has(k) && !b.get(k).isJsonNull()) return b.get(k).getAsString();
        return null;
    }

    // ---- profiles -----------------------------------------------------------------------------

    JsonObject profileJson(User u, User viewer, boolean totals) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("user_id", u.id);
        o.addProperty("name", u.name);
        o.addProperty("display_name", u.displayName);
        o.addProperty("display_name_short", u.firstname != null ? u.firstname : u.displayName);
        o.addProperty("display_name_extension", "");
        o.addProperty("firstname", u.firstname);
        // every profile has an avatar (the app's badges take it as given): "" when the user set none, as the chats do
        o.addProperty("avatar", u.avatar != null ? u.avatar : "");
        o.addProperty("created", Store.formatDate(u.firstLogin));
        o.addProperty("suspended", false);
        o.addProperty("is_bot", false);
        o.addProperty("url", "http://" + store.domain + "/profiles/" + u.name);
        JsonArray fields = new JsonArray();
        if (u.email != null) fields.add(field("email", "E-mail", "email", u.email));
        if (u.mobile != null) fields.add(field("mobile", "Mobile", "phone", u.mobile));
        for (JsonElement e : u.customFields) fields.add(e.deepCopy());
        o.add("custom_fields", fields);
        if (totals) {
            o.addProperty("total_posts", store.posts.values().stream().filter(p -> !p.deleted && p.userId.equals(u.id)).count());
            o.addProperty("total_comments", store.comments.values().stream().filter(c -> !c.deleted && c.userId.equals(u.id)).count());
            o.addProperty("total_likes", store.posts.values().stream().filter(p -> !p.deleted && p.userId.equals(u.id)).mapToInt(p -> p.likes.size()).sum()
                    + store.comments.values().stream().filter(c -> !c.deleted && c.userId.equals(u.id)).mapToInt(c -> c.likes.size()).sum());
        }
        return o;
    }

    private static JsonObject field(String key, String label, String type, String value) {
        JsonObject f = new JsonObject();
        f.addProperty("key", key);
        f.addProperty("label", label);
        f.addProperty("type", type);
        f.addProperty("visibility", "public");
        f.addProperty("value", value);
        f.addProperty("required", false);
        f.addProperty("editable", true);
        f.add("options", new JsonArray());
        return f;
    }

    private JsonArray profiles(User me, Req r) {
        List<User> list = new ArrayList<>();
        String ids = r.q("user_ids");
        if (ids != null) {
            Set<String> wanted = new LinkedHashSet<>(Arrays.asList(ids.split(",")));
            for (User u : store.users.values()) if (wanted.contains(u.id)) list.add(u);
        } else {
            String q = r.q("q");
            for (User u : store.users.values()) {
                if (q == null || q.isEmpty() || matches(u, q)) list.add(u);
            }
            list.sort(Comparator.comparing(u -> u.displayName.toLowerCase(Locale.ROOT)));
        }
        int offset = r.qi("offset", 0), limit = r.qi("limit", 50);
        JsonArray a = new JsonArray();
        for (int i = offset; i < list.size() && i < offset + limit; i++) a.add(profileJson(list.get(i), me, false));
        return a;
    }

    private static boolean matches(User u, String q) {
        String s = q.toLowerCase(Locale.ROOT);
        return u.displayName.toLowerCase(Locale.ROOT).contains(s) || u.name.toLowerCase(Locale.ROOT).contains(s);
    }

    private JsonObject profileWrapper(User me, String nameOrId, boolean totals) {
        User u = store.userByNameOrId(nameOrId);
        if (u == null) throw new HttpError(404, "No such profile");
        JsonObject o = new JsonObject();
        o.add("user", profileJson(u, me, totals));
        JsonObject self = new JsonObject();
        self.addProperty("is_managed_by_me", "admin".equals(me.role) && u != me);
        self.addProperty("is_me", u == me);
        o.add("self", self);
        return o;
    }

    private JsonArray profileSuggestions(String q) {
        JsonArray a = new JsonArray();
        for (User u : store.users.values()) {
            if (q != null && !q.isEmpty() && !matches(u, q)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("key", u.name);
            o.addProperty("value", u.displayName);
            o.addProperty("url", "http://" + store.domain + "/profiles/" + u.name);
            o.addProperty("extension", "");
            o.addProperty("avatar", u.avatar);
            a.add(o);
        }
        return a;
    }

    private JsonArray profilesOf(Collection<String> ids, User me) {
        JsonArray a = new JsonArray();
        for (String id : ids) {
            User u = store.users.get(id);
            if (u != null) a.add(profileJson(u, me, false));
        }
        return a;
    }

    // ---- streams ------------------------------------------------------------------------------

    private Stream stream(int id) {
        Stream s = store.streams.get(id);
        if (s == null) throw new HttpError(404, "No such stream");
        return s;
    }

    private static boolean isV2Streams(Req r) {
        return r.accept != null && r.accept.contains("streams+json");
    }

    JsonObject streamJson(Stream s, User me) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s.id);
        o.addProperty("name", s.name);
        o.addProperty("description", s.description);
        o.add("coverimage", JsonNull.INSTANCE);
        o.addProperty("created", Store.formatDate(s.created));
        o.addProperty("path", "/streams/" + s.id);
        JsonArray labels = new JsonArray();
        s.highlightedLabels.forEach(labels::add);
        o.add("highlighted_labels", labels);
        o.addProperty("is_frozen", false);
        o.addProperty("lock", "unlocked");
        o.add("enc_channel", store.realtime.credentials(store.realtime.streamChannel(s.id)));
        JsonObject self = new JsonObject();
        self.addProperty("subscribed", s.subscribers.contains(me.id));
        JsonArray perms = new JsonArray();
        perms.add("read");
        if (s.writers.contains(me.id)) perms.add("write");
        if (s.admins.contains(me.id)) perms.add("community_admin");
        self.add("permission", perms);
        self.addProperty("unread", 0);
        o.add("self", self);
        List<String> ops = new ArrayList<>();
        if (s.writers.contains(me.id)) ops.add("create_post");
        o.add("_operations", operations(ops));
        return o;
    }

    private JsonArray labelSuggestions(int streamId, String q) {
        Set<String> labels = new LinkedHashSet<>(stream(streamId).highlightedLabels);
        for (Post p : store.posts.values()) if (p.streamId == streamId && !p.deleted) labels.addAll(p.labels);
        JsonArray a = new JsonArray();
        for (String l : labels) {
            if (q != null && !q.isEmpty() && !l.toLowerCase(Locale.ROOT).startsWith(q.toLowerCase(Locale.ROOT))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("key", l);
            o.addProperty("value", l);
            a.add(o);
        }
        return a;
    }

    // ---- posts --------------------------------------------------------------------------------

    private Post post(int id) {
        Post p = store.posts.get(id);
        if (p == null || p.deleted) throw new HttpError(404, "No such post");
        return p;
    }

    private Comment comment(int id) {
        Comment c = store.comments.get(id);
        if (c == null || c.deleted) throw new HttpError(404, "No such comment");
        return c;
    }

    private Object streamPosts(User me, Req r) {
        int streamId = r.id(1);
        stream(streamId);
        String filter = r.q("filter");
        boolean pending = filter != null && filter.contains("prepared");
        String labels = r.q("labels");
        Date before = Store.parseDate(r.q("before"));
        int limit = r.qi("limit", 20);
        List<Post> list = store.posts.values().stream()
                .filter(p -> !p.deleted && p.streamId == streamId)
                .filter(p -> pending == "prepared".equals(p.status))
                .filter(p -> labels == null || labels.isEmpty() || p.labels.stream().anyMatch(l -> Arrays.asList(labels.split(",")).contains(l)))
                .filter(p -> before == null || (p.created.getTime() < before.getTime() + 1000 && !p.sticky))
                // the first page lists the pinned posts first; the later ones (after the oldest post not pinned) none of them
                .sorted(Comparator.comparing((Post p) -> before == null && p.sticky).thenComparing(p -> p.created).thenComparing(p -> p.id).reversed())
                .collect(Collectors.toList());
        // the cursor is a whole second: all posts of its second come again (the app merges them by id), then up to limit older ones
        long again = before == null ? 0 : list.stream().filter(p -> !p.created.before(before)).count();
        JsonArray a = new JsonArray();
        for (Post p : list.subList(0, pending ? list.size() : (int) Math.min(list.size(), limit + again))) a.add(postJson(p, me, false));
        boolean v3 = r.accept != null && r.accept.contains("posts+json");
        return v3 ? wrap("posts", a) : a;
    }

    JsonObject postJson(Post p, User me, boolean withComments) {
        User author = store.users.get(p.userId);
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        o.addProperty("streamid", p.streamId);
        o.addProperty("user_id", p.userId);
        o.addProperty("name", author != null ? author.name : "");
        o.addProperty("display_name", author != null ? author.displayName : "Deleted user");
        o.addProperty("display_name_extension", "");
        o.addProperty("avatar", author != null ? author.avatar : null);
        o.addProperty("title", p.title);
        o.addProperty("text", p.text);
        o.add("html", JsonNull.INSTANCE);
        o.addProperty("is_html", false);
        o.addProperty("digest", 0);
        o.addProperty("created", Store.formatDate(p.created));
        o.addProperty("edited", Store.formatDate(p.edited));
        o.add("scheduled_at", JsonNull.INSTANCE);
        o.addProperty("status", p.status);
        o.addProperty("state_id", stateId(p.id, p.edited));
        JsonArray labels = new JsonArray();
        p.labels.forEach(labels::add);
        o.add("labels", labels);
        o.add("media", p.media.deepCopy());
        o.add("files", p.files.deepCopy());
        o.add("links", links(p.text));
        o.add("mention_details", mentionDetails(p.title, p.text));
        JsonArray options = new JsonArray();
        int votes = 0;
        boolean voted = false;
        for (PollOption po : p.options) {
            JsonObject oo = new JsonObject();
            oo.addProperty("id", po.id);
            oo.addProperty("text", po.text);
            oo.addProperty("vote_count", po.votes.size());
            oo.addProperty("voted", po.votes.contains(me.id));
            options.add(oo);
            votes += po.votes.size();
            voted |= po.votes.contains(me.id);
        }
        o.add("options", options);
        o.addProperty("vote_count", votes);
        o.addProperty("voted", voted);
        List<Comment> cs = commentList(p);
        o.addProperty("comment_count", cs.size());
        o.addProperty("like_count", p.likes.size());
        o.addProperty("liked_by_user", p.likes.contains(me.id));
        o.addProperty("subscribed_by_user", p.subscribers.contains(me.id));
        o.addProperty("favorite", p.favorites.contains(me.id));
        o.addProperty("reported_by_user", p.reporters.contains(me.id));
        o.addProperty("posted_by_user", p.userId.equals(me.id));
        o.addProperty("reportable", !p.userId.equals(me.id));
        o.addProperty("sticky", p.sticky);
        o.addProperty("locked", p.locked);
        o.add("language_information", languageInfo(p.language));
        List<String> ops = new ArrayList<>();
        Stream s = store.streams.get(p.streamId);
        boolean admin = "admin".equals(me.role) || (s != null && s.admins.contains(me.id));
        if (p.userId.equals(me.id) || admin) {
            ops.add("update");
            ops.add("delete");
        }
        if (admin) {
            ops.add("pin");
            ops.add("lock");
            ops.add("move");
        }
        if (!p.locked) ops.add("comment");
        o.add("_operations", operations(ops));
        if (withComments) {
            JsonArray a = new JsonArray();
            for (Comment c : cs) a.add(commentJson(c, me));
            o.add("comments", a);
        }
        return o;
    }

    /** The ids of the users the texts mention ("@name"). */
    private Set<String> mentioned(String... texts) {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonElement m : mentionDetails(texts)) ids.add(store.userByNameOrId(Store.str(m.getAsJsonObject(), "key")).id);
        return ids;
    }

    /** A published post as each user sees it, on their update channel (after the comment that was added to it, if any). */
    private void publish(Post p, Comment added) {
        if (!"published".equals(p.status)) return;
        for (User u : store.users.values()) {
            if (added != null) store.realtime.update(u.id, "comment", commentJson(added, u));
            store.realtime.update(u.id, "post", postJson(p, u, false));
        }
    }

    /** The text's link previews, as the server makes them: one for each URL (however often written), its host as title (no page fetched). */
    private JsonArray links(String text) {
        JsonArray a = new JsonArray();
        Set<String> urls = new LinkedHashSet<>();
        for (Matcher m = URL.matcher(text == null ? "" : text); m.find(); ) {
            if (!urls.add(m.group())) continue;
            JsonObject l = new JsonObject();
            l.addProperty("id", store.linkIds.computeIfAbsent(m.group(), url -> store.nextId()));
            l.addProperty("url", m.group());
            l.addProperty("title", m.group(1));
            a.add(l);
        }
        return a;
    }

    /** The users the texts mention ("@name"): their name as key, their display name as detail. */
    private JsonArray mentionDetails(String... texts) {
        JsonArray a = new JsonArray();
        for (User u : store.users.values()) {
            Pattern mention = Pattern.compile("@" + Pattern.quote(u.name) + "\\b");
            if (Arrays.stream(texts).anyMatch(t -> t != null && mention.matcher(t).find())) {
                JsonObject m = new JsonObject();
                m.addProperty("key", u.name);
                m.addProperty("detail", u.displayName);
                a.add(m);
            }
        }
        return a;
    }

    private static JsonObject languageInfo(String language) {
        JsonObject o = new JsonObject();
        o.addProperty("language", language);
        o.addProperty("reliable", true);
        return o;
    }

    private static String stateId(int id, Date edited) {
        return id + "-" + (edited == null ? 0 : edited.getTime());
    }

    /**
     * Translation here only puts the language code in brackets before the unchanged text: "Hello"
     * with language de gives "[de] Hello". With no language it gives "[?] Hello", and a null or
     * empty text comes back as it is. A real translation would return the text in that language.
     */
    private static String translate(String text, String language) {
        return text == null || text.isEmpty() ? text : "[" + (language == null ? "?" : language) + "] " + text;
    }

    private JsonObject createPost(User me, int streamId, JsonObject b) {
        Stream s = stream(streamId);
        if (!s.writers.contains(me.id)) throw new HttpError(403, "You cannot post in this stream");
        String uuid = Store.str(b, "uuid");
        if (uuid != null) {
            for (Post p : store.posts.values()) if (uuid.equals(p.uuid) && !p.deleted) return postJson(p, me, true);
        }
        Post p = new Post();
        p.id = store.nextId();
        p.streamId = streamId;
        p.userId = me.id;
        p.uuid = uuid;
        if (b.has("language")) p.language = Store.str(b, "language");
        p.created = new Date();
        p.subscribers.add(me.id);
        applyPostEdit(p, b);
        if (b.has("options") && b.get("options").isJsonArray()) {
            for (JsonElement e : b.getAsJsonArray("options")) {
                PollOption po = new PollOption();
                po.id = store.nextId();
                po.text = Store.str(e.getAsJsonObject(), "text");
                p.options.add(po);
            }
        }
        store.posts.put(p.id, p);
        store.notify(me.id, s.subscribers, me.displayName + " posted in " + s.name,
                "/posts/" + p.id, "streams", "new_post");
        store.notify(me.id, mentioned(p.title, p.text), me.displayName + " mentioned you in a post", "/posts/" + p.id, "streams", "mentioned_you");
        publish(p, null);
        return postJson(p, me, true);
    }

    private Object updatePost(User me, Post p, JsonObject b) {
        if (b.has("sticky")) p.sticky = b.get("sticky").getAsBoolean();
        else if (b.has("locked")) p.locked = b.get("locked").getAsBoolean();
        else {
            if (!p.userId.equals(me.id) && !"admin".equals(me.role)) throw new HttpError(403, "Not your post");
            applyPostEdit(p, b);
            p.edited = new Date();
        }
        publish(p, null);
        return postJson(p, me, true);
    }

    private void applyPostEdit(Post p, JsonObject b) {
        if (b.has("title")) p.title = Store.str(b, "title");
        if (b.has("text")) p.text = Store.str(b, "text");
        if (b.has("labels") && b.get("labels").isJsonArray()) {
            p.labels.clear();
            for (JsonElement e : b.getAsJsonArray("labels")) p.labels.add(e.getAsString());
        }
        if (b.has("media") && b.get("media").isJsonArray()) p.media = resolveFiles(b.getAsJsonArray("media"));
        if (b.has("files") && b.get("files").isJsonArray()) p.files = resolveFiles(b.getAsJsonArray("files"));
    }

    /** Files referenced by id are replaced by what the upload registration stored. */
    private JsonArray resolveFiles(JsonArray in) {
        JsonArray out = new JsonArray();
        for (JsonElement e : in) {
            JsonObject o = e.getAsJsonObject();
            JsonObject known = o.has("id") ? store.registeredFiles.get(o.get("id").getAsInt()) : null;
            out.add(known != null ? known.deepCopy() : o.deepCopy());
        }
        return out;
    }

    private JsonObject togglePost(User me, int postId, String what, boolean on) {
        Post p = post(postId);
        Set<String> set;
        switch (what) {
            case "like": set = p.likes; break;
            case "favorite": set = p.favorites; break;
            case "subscribe": set = p.subscribers; break;
            default: set = p.reporters;
        }
        boolean changed = on ? set.add(me.id) : set.remove(me.id);
        if (changed && on && what.equals("like")) {
            store.notify(me.id, setOf(p.userId), me.displayName + " liked your post",
                    "/posts/" + p.id, "streams", "liked_your_post");
        }
        if (changed && what.equals("like")) publish(p, null);
        return postJson(p, me, false);
    }

    private JsonObject vote(User me, Post p, int optionId) {
        PollOption chosen = null;
        for (PollOption po : p.options) if (po.id == optionId) chosen = po;
        if (chosen == null) throw new HttpError(404, "No such option");
        for (PollOption po : p.options) po.votes.remove(me.id);
        chosen.votes.add(me.id);
        publish(p, null);
        return postJson(p, me, false);
    }

    // ---- comments -----------------------------------------------------------------------------

    private List<Comment> commentList(Post p) {
        return store.comments.values().stream().filter(c -> c.postId == p.id && !c.deleted)
                .sorted(Comparator.comparing((Comment c) -> c.created)).collect(Collectors.toList());
    }

    private JsonArray commentsOf(Post p, User me, int limit) {
        List<Comment> cs = commentList(p);
        JsonArray a = new JsonArray();
        for (int i = Math.max(0, cs.size() - limit); i < cs.size(); i++) a.add(commentJson(cs.get(i), me));
        return a;
    }

    JsonObject commentJson(Comment c, User me) {
        User author = store.users.get(c.userId);
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("postid", c.postId);
        o.addProperty("user_id", c.userId);
        o.addProperty("name", author != null ? author.name : "");
        o.addProperty("display_name", author != null ? author.displayName : "Deleted user");
        o.addProperty("display_name_extension", "");
        o.addProperty("avatar", author != null ? author.avatar : null);
        o.addProperty("text", c.text);
        o.addProperty("like_count", c.likes.size());
        o.addProperty("liked_by_user", c.likes.contains(me.id));
        o.addProperty("posted_by_user", c.userId.equals(me.id));
        o.addProperty("reported_by_user", c.reporters.contains(me.id));
        o.addProperty("reportable", !c.userId.equals(me.id));
        o.addProperty("created", Store.formatDate(c.created));
        o.addProperty("edited", Store.formatDate(c.edited));
        o.add("language_information", languageInfo(c.language));
        o.addProperty("state_id", stateId(c.id, c.edited));
        o.add("mention_details", mentionDetails(c.text));
        return o;
    }

    private JsonObject createComment(User me, Post p, JsonObject b) {
        if (p.locked) throw new HttpError(403, "The post is locked");
        String uuid = Store.str(b, "uuid");
        for (Comment known : commentList(p)) if (uuid != null && uuid.equals(known.uuid)) return commentJson(known, me);
        Comment c = new Comment();
        c.uuid = uuid;
        c.id = store.nextId();
        c.postId = p.id;
        c.userId = me.id;
        c.text = Store.str(b, "text");
        if (b.has("language")) c.language = Store.str(b, "language");
        c.created = new Date();
        store.comments.put(c.id, c);
        Set<String> others = new LinkedHashSet<>(p.subscribers);
        for (Comment other : commentList(p)) others.add(other.userId);
        others.remove(p.userId);
        String uri = "/posts/" + p.id + "/comments/" + c.id;
        store.notify(me.id, setOf(p.userId), me.displayName + " commented on your post", uri, "streams", "commented_on_your_post");
        store.notify(me.id, others, me.displayName + " also commented on a post", uri, "streams", "also_commented_on_post");
        store.notify(me.id, mentioned(c.text), me.displayName + " mentioned you in a comment", uri, "streams", "mentioned_you");
        p.subscribers.add(me.id);
        publish(p, c);
        return commentJson(c, me);
    }

    private JsonObject likeComment(User me, Comment c, boolean on) {
        boolean changed = on ? c.likes.add(me.id) : c.likes.remove(me.id);
        if (changed && on) {
            store.notify(me.id, setOf(c.userId), me.displayName + " liked your comment",
                    "/posts/" + c.postId + "/comments/" + c.id, "streams", "liked_your_comment");
        }
        return commentJson(c, me);
    }

    // ---- notifications ------------------------------------------------------------------------

    private JsonArray notifications(User me, Req r) {
        Date before = Store.parseDate(r.q("before"));
        int limit = r.qi("limit", 20);
        List<Notification> list = store.notifications.stream()
                .filter(n -> n.userId.equals(me.id) && (before == null || n.created.getTime() < before.getTime() + 1000))
                .sorted(Comparator.comparing((Notification n) -> n.created).thenComparing(n -> n.id).reversed())
                .collect(Collectors.toList());
        // the cursor is a whole second: all notifications of its second come again (the app merges them by id), then up to limit older ones
        long again = before == null ? 0 : list.stream().filter(n -> !n.created.before(before)).count();
        JsonArray a = new JsonArray();
        for (Notification n : list.subList(0, (int) Math.min(list.size(), limit + again))) a.add(notificationJson(n));
        return a;
    }

    JsonObject notificationJson(Notification n) {
        User actor = store.users.get(n.actorId);
        JsonObject o = new JsonObject();
        o.addProperty("id", n.id);
        o.addProperty("created", Store.formatDate(n.created));
        o.addProperty("text", n.text);
        o.addProperty("opened", n.opened);
        o.addProperty("uri", n.uri);
        o.addProperty("avatar", actor != null ? actor.avatar : null);
        o.addProperty("category", n.category);
        o.addProperty("type", n.type);
        o.addProperty("in_app", true);
        o.addProperty("profile", actor != null ? actor.name : null);
        return o;
    }

    // ---- files --------------------------------------------------------------------------------

    private JsonObject uploadToken(Req r) {
        String key = "uploads/" + UUID.randomUUID() + "/${filename}";
        JsonObject o = new JsonObject();
        o.addProperty("upload_url", baseUrl(r) + "/upload");
        JsonArray form = new JsonArray();
        form.add(nv("key", key));
        form.add(nv("Content-Type", r.q("media_type")));
        form.add(nv("success_action_status", "201"));
        o.add("additional_form_data", form);
        return o;
    }

    private static JsonObject nv(String name, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("value", value);
        return o;
    }

    private JsonObject registerUpload(String usageType, JsonObject b, Req r) {
        String key = Store.str(b, "key");
        if (key == null || !store.uploads.containsKey(key)) throw new HttpError(400, "Unknown upload key");
        int id = store.nextId();
        String url = baseUrl(r) + "/files/" + key;
        String mediaType = Store.str(b, "media_type");
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", Store.str(b, "name"));
        o.addProperty("url", url);
        o.addProperty("key", key);
        o.addProperty("usage_type", usageType);
        o.addProperty("media_type", mediaType);
        if (b.has("size")) o.add("size", b.get("size"));
        o.addProperty("status", "ready");
        if (b.has("width")) o.add("width", b.get("width"));
        if (b.has("height")) o.add("height", b.get("height"));
        if (b.has("duration")) o.add("duration", b.get("duration"));
        JsonArray versions = new JsonArray();
        if (mediaType != null && mediaType.startsWith("image/")) {
            JsonObject v = new JsonObject();
            v.addProperty("url", url);
            v.addProperty("name", "original");
            v.addProperty("height", b.has("height") ? b.get("height").getAsInt() : 0);
            v.addProperty("width", b.has("width") ? b.get("width").getAsInt() : 0);
            v.addProperty("media_type", mediaType);
            versions.add(v);
        }
        o.add("versions", versions);
        o.add("thumbnails", versions.deepCopy());
        store.registeredFiles.put(id, o);
        return o;
    }

    private JsonObject artifact(Req r) {
        String id = r.seg[1];
        JsonObject meta = new JsonObject();
        JsonObject o = new JsonObject();
        for (JsonObject f : store.registeredFiles.values()) {
            if (id.equals(f.get("id").getAsString()) || id.equals(Store.str(f, "key"))) {
                meta.addProperty("url", f.get("url").getAsString());
                meta.addProperty("mimeType", Store.str(f, "media_type"));
                o.add("metadata", meta);
                // the name without the extension of its type: the app adds the type's extension
                String name = Store.str(f, "name"), type = Store.str(f, "media_type");
                int dot = name == null ? -1 : name.lastIndexOf('.');
                o.addProperty("name", dot > 0 && type != null && type.equals(java.net.URLConnection.guessContentTypeFromName(name)) ? name.substring(0, dot) : name);
                o.addProperty("type", "file");
                return o;
            }
        }
        throw new HttpError(404, "No such artifact");
    }

    String baseUrl(Req r) {
        return "http://" + (r.host != null ? r.host : store.domain);
    }

    // ---- chats (REST part of the XMPP chats) --------------------------------------------------

    private Object routeChats(Req r) {
        User me = r.user;
        if (r.is("GET", "chats/groups")) {
            JsonArray a = new JsonArray();
            String ids = r.q("ids");
            for (String id : ids == null ? new String[0] : ids.split(",")) {
                GroupChat g = store.groupChats.get(id);
                if (g != null) a.add(groupJson(g, me));
            }
            return wrap("chats", a);
        }
        if (r.is("POST", "chats/groups")) {
            JsonObject b = r.obj();
            GroupChat g = new GroupChat();
            g.id = "g-" + store.nextId();
            g.title = Store.str(b, "title") != null ? Store.str(b, "title") : "";
            g.avatar = Store.str(b, "avatar");
            g.members.put(me.id, "ADMIN");
            if (b.has("members")) {
                for (JsonElement e : b.getAsJsonArray("members")) {
                    JsonObject m = e.getAsJsonObject();
                    g.members.putIfAbsent(Store.str(m, "user_id"), m.has("role") ? m.get("role").getAsString() : "MEMBER");
                }
            }
            store.groupChats.put(g.id, g);
            xmpp.groupChanged(g, me.id, "chat_created", new java.util.LinkedHashMap<>());
            List<String> added = new ArrayList<>(g.members.keySet());
            added.remove(me.id);
            if (!added.isEmpty()) xmpp.groupChanged(g, me.id, "members_added", java.util.Collections.singletonMap("members", added));
            return groupJson(g, me);
        }
        if (r.is("PUT", "chats/groups/*")) {
            GroupChat g = group(r.seg[2], me);
            JsonObject b = r.obj();
            String title = b.has("title") && !b.get("title").isJsonNull() ? b.get("title").getAsString() : g.title;
            String description = b.has("description") ? Store.str(b, "description") : g.description;
            String avatar = b.has("avatar") ? Store.str(b, "avatar") : g.avatar;
            if (!java.util.Objects.equals(title, g.title)) {
                g.title = title;
                xmpp.groupChanged(g, me.id, "chat_title_changed", java.util.Collections.singletonMap("new_title", title));
            }
            if (!java.util.Objects.equals(description, g.description)) {
                g.description = description;
                xmpp.groupChanged(g, me.id, "chat_description_changed", java.util.Collections.singletonMap("new_description", description));
            }
            if (!java.util.Objects.equals(avatar, g.avatar)) {
                g.avatar = avatar;
                xmpp.groupChanged(g, me.id, "chat_avatar_changed", java.util.Collections.singletonMap("new_avatar", avatar));
            }
            return groupJson(g, me);
        }
        if (r.is("GET", "chats/groups/*/members")) {
            GroupChat g = group(r.seg[2], me);
            JsonArray a = new JsonArray();
            for (String uid : g.members.keySet()) a.add(memberJson(g, uid, me));
            return wrap("members", a);
        }
        if (r.is("POST", "chats/groups/*/members")) {
            GroupChat g = group(r.seg[2], me);
            String uid = Store.str(r.obj(), "user_id");
            if (!store.users.containsKey(uid)) throw new HttpError(404, "No such user");
            if (g.members.putIfAbsent(uid, r.obj().has("role") ? r.obj().get("role").getAsString() : "MEMBER") == null) {
                xmpp.groupChanged(g, me.id, "members_added", java.util.Collections.singletonMap("members", java.util.Collections.singletonList(uid)));
            }
            return memberJson(g, uid, me);
        }
        if (r.is("PUT", "chats/groups/*/members/*")) {
            GroupChat g = group(r.seg[2], me);
            String uid = r.seg[4];
            if (!g.members.containsKey(uid)) throw new HttpError(404, "Not a member");
            if (r.obj().has("role")) g.members.put(uid, r.obj().get("role").getAsString());
            return memberJson(g, uid, me);
        }
        if (r.is("DELETE", "chats/groups/*/members/*")) {
            GroupChat g = group(r.seg[2], me);
            if (g.members.remove(r.seg[4]) != null) xmpp.memberRemoved(g, me.id, r.seg[4]);
            return NO_CONTENT;
        }
        if (r.is("POST", "chats/consent")) {
            store.consents.add(me.id + ":" + Store.str(r.obj(), "consent_type"));
            return NO_CONTENT;
        }
        if (r.is("GET", "chats/users/*/messages/*/translation") || r.is("GET", "chats/groups/*/messages/*/translation")) {
            String body = xmpp.messageBody(r.seg[4]);
            if (body == null) throw new HttpError(404, "No such message");
            // 428 Precondition Required until the user has consented to inline translations
            if (!store.consents.contains(me.id + ":inline_translations")) throw new HttpError(428, "Consent to inline translations required");
            JsonObject o = new JsonObject();
            o.addProperty("translated_body", translate(body, "en"));
            return o;
        }
        return null;
    }

    private GroupChat group(String id, User me) {
        GroupChat g = store.groupChats.get(id);
        if (g == null || !g.members.containsKey(me.id)) throw new HttpError(404, "No such group chat");
        return g;
    }

    private JsonObject groupJson(GroupChat g, User me) {
        JsonObject o = new JsonObject();
        o.addProperty("id", g.id);
        o.addProperty("avatar", g.avatar);
        o.addProperty("title", g.title);
        o.addProperty("description", g.description);
        o.add("badge_icon", JsonNull.INSTANCE);
        List<String> ops = new ArrayList<>();
        if (g.members.containsKey(me.id)) ops.add("leave");
        if ("ADMIN".equals(g.members.get(me.id))) ops.addAll(Arrays.asList("update_avatar", "update_title", "update_description", "add_member"));
        o.add("_operations", operations(ops));
        return o;
    }

    private JsonObject memberJson(GroupChat g, String uid, User me) {
        JsonObject o = new JsonObject();
        o.addProperty("user_id", uid);
        o.addProperty("role", g.members.get(uid));
        List<String> ops = new ArrayList<>();
        if ("ADMIN".equals(g.members.get(me.id)) && !uid.equals(me.id)) {
            ops.add("remove");
            ops.add("ADMIN".equals(g.members.get(uid)) ? "revoke_admin" : "grant_admin");
        }
        o.add("_operations", operations(ops));
        return o;
    }

    // ---- shared -------------------------------------------------------------------------------

    static JsonObject operations(List<String> ops) {
        JsonObject o = new JsonObject();
        JsonArray a = new JsonArray();
        ops.forEach(a::add);
        o.add("operations", a);
        return o;
    }

    static JsonObject wrap(String key, JsonArray a) {
        JsonObject o = new JsonObject();
        o.add(key, a);
        return o;
    }

    static Set<String> setOf(String... ids) {
        return new LinkedHashSet<>(Arrays.asList(ids));
    }

    Store store() {
        return store;
    }

    XmppServer xmpp() {
        return xmpp;
    }

    static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static void send(HttpExchange ex, int code, String json) throws IOException {
        if (json == null || code == 204) {
            ex.sendResponseHeaders(code == 204 ? 204 : code, -1);
            return;
        }
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
