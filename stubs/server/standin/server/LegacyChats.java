/*
 * Stand-in for the app's servers (REST API, web login page, XMPP server, upload target).
 * The older REST conversations (conversations/..., their messages and receipts) of the REST API.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import standin.server.RestApi.HttpError;
import standin.server.RestApi.Req;
import standin.server.Store.ConvMessage;
import standin.server.Store.Conversation;
import standin.server.Store.User;

final class LegacyChats {

    private LegacyChats() {
    }

    /** Answers the conversations endpoints, or null when the request is not one of them. */
    static Object route(RestApi api, Req r) {
        Store store = api.store();
        User me = r.user;
        if (r.seg.length == 0 || !r.seg[0].equals("conversations")) return null;
        if (r.is("GET", "conversations")) {
            String folder = r.q("folder") == null ? "inbox" : r.q("folder");
            Date before = Store.parseDate(r.q("before"));
            List<Conversation> list = store.conversations.values().stream()
                    .filter(c -> c.members.containsKey(me.id))
                    .filter(c -> folder.equals(c.archivedBy.contains(me.id) ? "archive" : "inbox"))
                    .filter(c -> before == null || c.modified.before(before))
                    .sorted(Comparator.comparing((Conversation c) -> c.modified).reversed())
                    .limit(r.qi("limit", 20)).collect(Collectors.toList());
            JsonArray a = new JsonArray();
            for (Conversation c : list) a.add(conversationJson(api, c, me, 1));
            return a;
        }
        if (r.is("POST", "conversations")) {
            JsonObject b = r.obj();
            Conversation c = new Conversation();
            c.id = store.nextId();
            c.type = b.has("conversation_type") ? b.get("conversation_type").getAsString() : "group";
            c.name = Store.str(b, "name");
            c.modified = new Date();
            c.members.put(me.id, true);
            if (b.has("user_ids")) for (JsonElement e : b.getAsJsonArray("user_ids")) c.members.putIfAbsent(e.getAsString(), false);
            JsonObject image = b.has("group_image") ? store.registeredFiles.get(b.get("group_image").getAsInt()) : null;
            if (image != null) c.avatar = image.get("url").getAsString();
            store.conversations.put(c.id, c);
            return conversationJson(api, c, me, 20);
        }
        if (r.is("POST", "conversations/consent")) return new JsonObject();
        if (r.is("GET", "conversations/by_user/*")) {
            User other = store.userByNameOrId(r.seg[2]);
            if (other == null) throw new HttpError(404, "No such user");
            for (Conversation c : store.conversations.values()) {
                if ("one_on_one".equals(c.type) && c.members.containsKey(me.id) && c.members.containsKey(other.id)
                        && (c.members.size() == 2 || me == other)) {
                    return conversationJson(api, c, me, r.qi("limit", 20));
                }
            }
            Conversation c = new Conversation();
            c.id = store.nextId();
            c.modified = new Date();
            c.members.put(me.id, false);
            c.members.put(other.id, false);
            store.conversations.put(c.id, c);
            return conversationJson(api, c, me, r.qi("limit", 20));
        }
        // bulk actions: ids joined with commas in the path
        if (r.seg.length == 3 && r.seg[2].endsWith("_all")) {
            for (String id : r.seg[1].split(",")) {
                Conversation c = store.conversations.get(Integer.parseInt(id.trim()));
                if (c == null || !c.members.containsKey(me.id)) continue;
                boolean on = r.method.equals("POST");
                switch (r.seg[2]) {
                    case "archive_all": toggle(c.archivedBy, me.id, on); break;
                    case "mute_all":
                        if (on) c.mutedUntil.put(me.id, new Date(System.currentTimeMillis() + r.obj().get("hours").getAsLong() * 3600_000));
                        else c.mutedUntil.remove(me.id);
                        break;
                    case "read_all": toggle(c.unreadFor, me.id, !on); break;
                    default: throw new HttpError(404, "Unknown action");
                }
            }
            return new JsonObject();
        }
        Conversation c = store.conversations.get(r.id(1));
        if (c == null || !c.members.containsKey(me.id)) throw new HttpError(404, "No such conversation");
        if (r.is("GET", "conversations/*")) return conversationJson(api, c, me, r.qi("limit", 20));
        if (r.is("PUT", "conversations/*")) {
            JsonObject b = r.obj();
            if (b.has("name")) c.name = Store.str(b, "name");
            if (b.has("group_image")) {
                JsonObject f = store.registeredFiles.get(b.get("group_image").getAsInt());
                c.avatar = f != null ? f.get("url").getAsString() : null;
            }
            c.modified = new Date();
            return conversationJson(api, c, me, 20);
        }
        if (r.is("GET", "conversations/*/members")) {
            JsonArray a = new JsonArray();
            List<String> ids = new ArrayList<>(c.members.keySet());
            int offset = r.qi("offset", 0), limit = r.qi("limit", 50);
            for (int i = offset; i < ids.size() && i < offset + limit; i++) a.add(memberJson(store, c, ids.get(i)));
            return a;
        }
        if (r.is("PUT", "conversations/*/members/*")) {
            String uid = r.seg[3];
            if (!store.users.containsKey(uid)) throw new HttpError(404, "No such user");
            // a body with a role sets it (make or unmake admin); none adds the user; both answer the member, as the app stores it
            if (r.obj().has("role")) c.members.put(uid, "admin".equals(Store.str(r.obj(), "role")));
            else c.members.putIfAbsent(uid, false);
            return memberJson(store, c, uid);
        }
        if (r.is("DELETE", "conversations/*/members/*")) {
            c.members.remove(r.seg[3]);
            return new JsonObject();
        }
        if (r.is("POST", "conversations/*/leave")) {
            c.members.remove(me.id);
            return new JsonObject();
        }
        if (r.is("POST", "conversations/*/archive") || r.is("DELETE", "conversations/*/archive")) {
            toggle(c.archivedBy, me.id, r.method.equals("POST"));
            return conversationJson(api, c, me, 1);
        }
        if (r.is("GET", "conversations/*/messages")) return messages(api, c, me, r);
        if (r.is("POST", "conversations/*/messages")) {
            JsonObject b = r.obj();
            String uuid = Store.str(b, "uuid");
            for (ConvMessage m : c.messages) if (uuid != null && uuid.equals(m.uuid)) return messageJson(api, m, me);
            ConvMessage m = new ConvMessage();
            m.id = store.nextId();
            m.conversationId = c.id;
            m.userId = me.id;
            m.uuid = uuid;
            m.text = Store.str(b, "text");
            m.created = new Date();
            if (b.has("media") && b.get("media").isJsonArray()) m.media = b.getAsJsonArray("media").deepCopy();
            if (b.has("files") && b.get("files").isJsonArray()) m.files = b.getAsJsonArray("files").deepCopy();
            m.readBy.add(me.id);
            c.messages.add(m);
            c.modified = m.created;
            c.unreadFor.clear();
            c.unreadFor.addAll(c.members.keySet());
            c.unreadFor.remove(me.id);
            c.archivedBy.clear();
            store.notify(me.id, c.members.keySet(), me.displayName + ": " + (m.text == null ? "" : m.text),
                    "/conversations/" + c.id, "chats", "uri");
            publish(api, c, m);
            for (String uid : c.members.keySet()) {
                if (!uid.equals(me.id)) store.pushes.chatMessage(uid, me, "one_on_one".equals(c.type) ? null : c.name,
                        m.text == null || m.text.isEmpty() ? "sent a file" : m.text, "/conversations/" + c.id);
            }
            return messageJson(api, m, me);
        }
        if (r.is("POST", "conversations/*/messages/*/read")) {
            int last = r.id(3), first = r.qi("first_message_id", 0);
            for (ConvMessage m : c.messages) {
                // the author's app hears that the message is read
                if (m.id >= first && m.id <= last && m.readBy.add(me.id) && store.users.containsKey(m.userId)) {
                    store.realtime.update(m.userId, "message", messageJson(api, m, store.users.get(m.userId)));
                }
            }
            c.unreadFor.remove(me.id);
            return new JsonObject();
        }
        if (r.is("GET", "conversations/*/message_info/*")) {
            ConvMessage m = message(c, r.id(3));
            JsonObject o = new JsonObject();
            o.addProperty("id", m.id);
            o.add("message", messageJson(api, m, me));
            JsonArray receipts = new JsonArray();
            for (String uid : c.members.keySet()) {
                if (uid.equals(m.userId)) continue;
                JsonObject rc = new JsonObject();
                rc.addProperty("id", m.id + "-" + uid);
                rc.addProperty("message_id", m.id);
                rc.addProperty("receipt_type", m.readBy.contains(uid) ? "read" : "delivered");
                rc.add("user", memberUser(store, uid));
                rc.addProperty("created", Store.formatDate(m.created));
                receipts.add(rc);
            }
            o.add("message_receipts", receipts);
            return o;
        }
        if (r.is("DELETE", "conversations/*/messages/*")) {
            ConvMessage m = message(c, r.id(3));
            if (!m.userId.equals(me.id)) throw new HttpError(403, "Not your message");
            m.text = null;
            m.type = "deleted";
            m.media = new JsonArray();
            m.files = new JsonArray();
            publish(api, c, m);
            return messageJson(api, m, me);
        }
        if (r.is("GET", "conversations/*/messages/*/translation")) {
            ConvMessage m = message(c, r.id(3));
            JsonObject o = new JsonObject();
            o.addProperty("message_id", m.id);
            o.addProperty("conversation_id", c.id);
            // The text is not translated here: the stub only puts the requested language code in
            // brackets before the original text, where a real translation endpoint would answer
            // with the text in that language.
            o.addProperty("text", "[" + r.q("language") + "] " + m.text);
            o.addProperty("language", r.q("language"));
            return o;
        }
        return null;
    }

    private static void toggle(java.util.Set<String> set, String id, boolean on) {
        if (on) set.add(id);
        else set.remove(id);
    }

    /** The message as each member sees it, on their update channel. */
    private static void publish(RestApi api, Conversation c, ConvMessage m) {
        for (String uid : c.members.keySet()) {
            User u = api.store().users.get(uid);
            if (u != null) api.store().realtime.update(uid, "message", messageJson(api, m, u));
        }
    }

    private static ConvMessage message(Conversation c, int id) {
        for (ConvMessage m : c.messages) if (m.id == id) return m;
        throw new HttpError(404, "No such message");
    }

    private static RestApi.Status messages(RestApi api, Conversation c, User me, Req r) {
        int limit = r.qi("limit", 20);
        List<ConvMessage> all = c.messages;
        int from, to; // [from, to)
        if (r.q("before") != null) {
            Date before = Store.parseDate(r.q("before"));
            to = 0;
            while (to < all.size() && all.get(to).created.before(before)) to++;
            from = Math.max(0, to - limit);
        } else if (r.q("after") != null) {
            Date after = Store.parseDate(r.q("after"));
            from = 0;
            while (from < all.size() && !all.get(from).created.after(after)) from++;
            to = Math.min(all.size(), from + limit);
        } else if (r.q("message_id") != null) {
            int idx = 0;
            for (int i = 0; i < all.size(); i++) if (all.get(i).id == r.qi("message_id", 0)) idx = i;
            from = Math.max(0, idx - limit / 2);
            to = Math.min(all.size(), from + limit);
        } else {
            to = all.size();
            from = Math.max(0, to - limit);
        }
        JsonArray a = new JsonArray();
        for (int i = to - 1; i >= from; i--) a.add(messageJson(api, all.get(i), me));
        return new HeaderStatus(a, from > 0, to < all.size());
    }

    /** A message page with the X-Has-More-Before/After headers. */
    static final class HeaderStatus extends RestApi.Status {
        final boolean moreBefore, moreAfter;

        HeaderStatus(JsonElement body, boolean moreBefore, boolean moreAfter) {
            super(200, body);
            this.moreBefore = moreBefore;
            this.moreAfter = moreAfter;
        }
    }

    /** A message's text, or for one without text (a photo, a file, a voice message) its file's name. */
    private static String snippet(ConvMessage m) {
        JsonArray named = m.media.size() > 0 ? m.media : m.files;
        return (m.text == null || m.text.isEmpty()) && named.size() > 0 ? Store.str(named.get(0).getAsJsonObject(), "name") : m.text;
    }

    static JsonObject conversationJson(RestApi api, Conversation c, User me, int messageLimit) {
        Store store = api.store();
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("conversation_type", c.type);
        String otherId = null;
        for (String uid : c.members.keySet()) if (!uid.equals(me.id)) otherId = uid;
        User other = otherId == null ? null : store.users.get(otherId);
        boolean oneOnOne = "one_on_one".equals(c.type);
        o.addProperty("name", oneOnOne && other != null ? other.displayName : c.name);
        o.addProperty("subtitle", oneOnOne ? "" : c.members.size() + " members");
        o.addProperty("avatar", oneOnOne && other != null ? other.avatar : c.avatar);
        o.addProperty("user_id", oneOnOne && other != null ? other.id : null);
        o.addProperty("profile", oneOnOne && other != null ? other.name : null);
        ConvMessage last = c.messages.isEmpty() ? null : c.messages.get(c.messages.size() - 1);
        o.addProperty("snippet", last == null ? "" : snippet(last));
        o.addProperty("modified", Store.formatDate(c.modified));
        o.addProperty("folder", c.archivedBy.contains(me.id) ? "archive" : "inbox");
        o.addProperty("is_admin", Boolean.TRUE.equals(c.members.get(me.id)));
        o.addProperty("is_unread", c.unreadFor.contains(me.id));
        Date mutedUntil = c.mutedUntil.get(me.id);
        boolean muted = mutedUntil != null && mutedUntil.after(new Date());
        o.addProperty("muted", muted);
        o.addProperty("muted_until", muted ? Store.formatDate(mutedUntil) : null);
        JsonObject features = new JsonObject();
        for (String f : new String[]{"chat_message_deletion", "chat_inline_translations", "chat_message_receipts", "chat_typing_notifications"}) {
            JsonObject e = new JsonObject();
            e.addProperty("enabled", true);
            if (f.equals("chat_typing_notifications")) {
                e.add("typing_notifications_channel", store.realtime.credentials(store.realtime.typingChannel(c.id)));
            }
            features.add(f, e);
        }
        o.add("features", features);
        o.add("chat_markers", new JsonArray());
        JsonArray msgs = new JsonArray();
        for (int i = c.messages.size() - 1; i >= 0 && i >= c.messages.size() - messageLimit; i--) msgs.add(messageJson(api, c.messages.get(i), me));
        o.add("messages", msgs);
        return o;
    }

    static JsonObject messageJson(RestApi api, ConvMessage m, User me) {
        User author = api.store().users.get(m.userId);
        JsonObject o = new JsonObject();
        o.addProperty("id", m.id);
        o.addProperty("conversation_id", m.conversationId);
        o.addProperty("uuid", m.uuid);
        o.addProperty("message_type", "user".equals(m.type) ? "regular" : m.type);
        o.addProperty("text", m.text);
        o.addProperty("avatar", author != null ? author.avatar : null);
        o.addProperty("name", author != null ? author.displayName : null);
        o.addProperty("user_id", m.userId);
        o.addProperty("created", Store.formatDate(m.created));
        o.add("media", m.media.deepCopy());
        o.add("files", m.files.deepCopy());
        o.add("links", new JsonArray());
        o.add("addons", new JsonArray());
        boolean readByOthers = m.readBy.size() > 1;
        o.addProperty("current_receipt_state", m.userId.equals(me.id) ? (readByOthers ? "read" : "delivered") : null);
        return o;
    }

    private static JsonObject memberJson(Store store, Conversation c, String uid) {
        JsonObject o = new JsonObject();
        o.addProperty("role", Boolean.TRUE.equals(c.members.get(uid)) ? "admin" : "member");
        o.addProperty("conversation_id", c.id);
        o.add("user", memberUser(store, uid));
        return o;
    }

    private static JsonObject memberUser(Store store, String uid) {
        User u = store.users.get(uid);
        JsonObject o = new JsonObject();
        o.addProperty("id", uid);
        o.addProperty("name", u != null ? u.name : "");
        o.addProperty("display_name", u != null ? u.displayName : "Deleted user");
        o.addProperty("display_name_extension", "");
        o.addProperty("avatar", u != null && u.avatar != null ? u.avatar : "");
        return o;
    }
}
