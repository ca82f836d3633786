/*
 * Stand-in for the app's servers (REST API, web login page, XMPP server, upload target).
 * The XMPP chat server: plain TCP (no TLS), SASL SCRAM-SHA-1 or PLAIN with the user's XMPP secret,
 * resource binding, stream management with resumption (XEP-0198: a session whose connection is lost
 * keeps what reaches it until its client resumes it), carbons, ping; routes 1:1 and MUC Light group
 * messages between connected users, stores them, and answers the app's inbox, archive, mute, read,
 * message history (MAM), message details, red-dot and unread-marker queries from the stored messages.
 */
package standin.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import standin.server.Store.GroupChat;
import standin.server.Store.User;

/**
 * Runs an in-memory chat server whose stanzas are all handled under the store's lock, but it does
 * less than RFC 6120 and RFC 6121 ask of a server: a roster get always answers with an empty
 * roster, and after SASL success nothing obliges the client to restart its stream, since handle
 * looks only at the authenticated flag.
 */
final class XmppServer {

    static final String NS_SASL = "urn:ietf:params:xml:ns:xmpp-sasl";
    static final String NS_BIND = "urn:ietf:params:xml:ns:xmpp-bind";
    static final String NS_SID = "urn:xmpp:sid:0";
    static final String NS_FORWARD = "urn:xmpp:forward:0";
    static final String NS_DELAY = "urn:xmpp:delay";
    static final String NS_CARBONS = "urn:xmpp:carbons:2";
    static final String NS_MAM = "urn:xmpp:mam:2";
    static final String NS_RSM = "http://jabber.org/protocol/rsm";
    static final String NS_DATA = "jabber:x:data";
    static final String NS_INBOX = "erlang-solutions.com:xmpp:inbox:0";
    static final String NS_INBOX_CONV = "erlang-solutions.com:xmpp:inbox:0#conversation";
    static final String NS_MARKERS = "bkpr:xmpp:markers:0";
    static final String NS_CHAT_MARKERS = "urn:xmpp:chat-markers:0";
    static final String NS_FASTEN = "urn:xmpp:fasten:0";
    static final String NS_RETRACT = "urn:esl:message-retract-by-stanza-id:0";
    static final String NS_CHATSTATES = "http://jabber.org/protocol/chatstates";
    static final String NS_ACK = "urn:bkpr:xmpp:stanza-ack:0";
    static final String NS_TIMESTAMP = "urn:bkpr:xmpp:timestamp";
    static final String NS_RED_DOT = "urn:bkpr:red-dot";
    static final String NS_SMART_MARKERS = "esl:xmpp:smart-markers:0";
    static final String NS_FILES = "urn:bkpr:xmpp:files:0";
    static final String NS_EVENT = "urn:bkpr:xmpp:event:0";
    static final String NS_ADDONS = "bkpr:xmpp:addons:0";
    static final String NS_HINTS = "urn:xmpp:hints";
    static final String NS_SM = "urn:xmpp:sm:3";
    /** How long a session whose connection is lost waits for its client to resume it, in seconds. */
    static final int SM_MAX = 300;

    /** One stored chat message. */
    static final class Msg {
        String sid, queryId, fromUser, toUser, roomId;
        final List<Xml> payload = new ArrayList<>();
        Date created;
        boolean deleted;
        final Map<String, Date> readBy = new LinkedHashMap<>();

        boolean group() {
            return roomId != null;
        }

        String body() {
            for (Xml x : payload) if (x.local().equals("body")) return x.text();
            return null;
        }
    }

    /** Per user and chat: the inbox entry state. */
    static final class InboxState {
        boolean archived;
        Date mutedUntil;
        String lastRead;
    }

    private final Store store;
    private final List<Msg> messages = new ArrayList<>();
    private final Map<String, Map<String, InboxState>> inbox = new HashMap<>(); // userId -> chat JID -> state
    private final Map<String, List<Session>> sessions = new HashMap<>();
    private final List<Socket> sockets = new CopyOnWriteArrayList<>();
    private final Map<String, Session> resumable = new HashMap<>(); // stream management id -> session
    private final Timer timer = new Timer("standin-xmpp-resumption", true);
    private final AtomicLong counter = new AtomicLong();
    private final AtomicLong lastStamp = new AtomicLong();
    private final SecureRandom random = new SecureRandom();
    private ServerSocket serverSocket;

    XmppServer(Store store) {
        this.store = store;
        // seeded group chats start with their creation event, so they show in the members' inboxes
        for (GroupChat g : store.groupChats.values()) {
            String creator = g.members.keySet().iterator().next();
            for (Map.Entry<String, String> m : g.members.entrySet()) if ("ADMIN".equals(m.getValue())) creator = m.getKey();
            groupChanged(g, creator, "chat_created", Collections.emptyMap());
        }
    }

    void start(int port) throws IOException {
        serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread t = new Thread(() -> {
            while (!serverSocket.isClosed()) {
                try {
                    Socket s = serverSocket.accept();
                    sockets.add(s);
                    Thread c = new Thread(() -> new Session(s).run(), "standin-xmpp-session");
                    c.setDaemon(true);
                    c.start();
                } catch (IOException e) {
                    if (!serverSocket.isClosed()) e.printStackTrace();
                }
            }
        }, "standin-xmpp-accept");
        t.setDaemon(true);
        t.start();
    }

    int port() {
        return serverSocket.getLocalPort();
    }

    void close() {
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
        // (after the server socket: a session that loses its connection from now on waits for no resumption)
        synchronized (store) {
            timer.cancel();
        }
        for (Socket s : sockets) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }

    // ---- addresses ----------------------------------------------------------------------------

    String userJid(String userId) {
        return userId + "@" + store.domain;
    }

    String roomJid(String roomId) {
        return roomId + "@muclight." + store.domain;
    }

    private String userIdOf(String jid) {
        if (jid == null) return null;
        String bare = bare(jid);
        String suffix = "@" + store.domain;
        return bare.endsWith(suffix) ? bare.substring(0, bare.length() - suffix.length()) : null;
    }

    private String roomIdOf(String jid) {
        if (jid == null) return null;
        String bare = bare(jid);
        String suffix = "@muclight." + store.domain;
        return bare.endsWith(suffix) ? bare.substring(0, bare.length() - suffix.length()) : null;
    }

    static String bare(String jid) {
        int i = jid.indexOf('/');
        return i < 0 ? jid : jid.substring(0, i);
    }

    /** The chat JID as seen by the user: the other user, or the room. */
    private String chatJidFor(Msg m, String userId) {
        if (m.group()) return roomJid(m.roomId);
        return userJid(m.fromUser.equals(userId) ? m.toUser : m.fromUser);
    }

    private boolean participant(Msg m, String userId) {
        if (m.group()) {
            GroupChat g = store.groupChats.get(m.roomId);
            return g != null && g.members.containsKey(userId);
        }
        return m.fromUser.equals(userId) || m.toUser.equals(userId);
    }

    private InboxState state(String userId, String chatJid) {
        return inbox.computeIfAbsent(userId, k -> new HashMap<>()).computeIfAbsent(chatJid, k -> new InboxState());
    }

    private List<Msg> chatMessages(String userId, String chatJid) {
        List<Msg> list = new ArrayList<>();
        for (Msg m : messages) if (participant(m, userId) && chatJidFor(m, userId).equals(chatJid)) list.add(m);
        return list;
    }

    private int unread(String userId, String chatJid) {
        int n = 0;
        // as the app counts live messages (no inbox-snippet says otherwise): one's own message resets the count
        for (Msg m : chatMessages(userId, chatJid)) n = m.fromUser.equals(userId) ? 0 : !m.deleted && !m.readBy.containsKey(userId) ? n + 1 : n;
        return n;
    }

    private int redDot(String userId) {
        Set<String> chats = new java.util.LinkedHashSet<>();
        for (Msg m : messages) if (participant(m, userId)) chats.add(chatJidFor(m, userId));
        int n = 0;
        for (String c : chats) if (!state(userId, c).archived && unread(userId, c) > 0) n++;
        return n;
    }

    private String newStanzaId() {
        return String.format(Locale.ROOT, "%013d-%06d", System.currentTimeMillis(), counter.incrementAndGet());
    }

    /** A new message's time: now, or just after the last message's, so that each message's stamp is newer than the last (as its stanza id). */
    private Date newStamp() {
        return new Date(lastStamp.updateAndGet(last -> Math.max(last + 1, System.currentTimeMillis())));
    }

    static String xmppDate(Date d) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(d);
    }

    static Date parseXmppDate(String s) {
        if (s == null || s.isEmpty()) return null;
        String[] forms = {"yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'"};
        for (String form : forms) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(form, Locale.ENGLISH);
                f.setTimeZone(TimeZone.getTimeZone("UTC"));
                return f.parse(s);
            } catch (java.text.ParseException ignored) {
            }
        }
        return null;
    }

    // ---- delivery -----------------------------------------------------------------------------

    private void deliver(String userId, Xml stanza) {
        List<Session> list = sessions.get(userId);
        if (list == null) return;
        for (Session s : new ArrayList<>(list)) {
            Xml copy = stanza.copy();
            if (copy.attr("to") == null) copy.attr("to", s.fullJid);
            s.send(copy.toString());
        }
    }

    private void deliverExcept(String userId, Session except, Xml stanza) {
        List<Session> list = sessions.get(userId);
        if (list == null) return;
        for (Session s : new ArrayList<>(list)) if (s != except) s.send(stanza.copy().toString());
    }

    /** The message as a stanza for the given viewer: live delivery, MAM or inbox. */
    private Xml render(Msg m, String viewer, boolean history) {
        Xml x = new Xml("message");
        x.attr("type", m.group() ? "groupchat" : "chat");
        if (m.group()) {
            x.attr("from", roomJid(m.roomId) + "/" + userJid(m.fromUser));
            x.attr("to", roomJid(m.roomId));
        } else {
            x.attr("from", userJid(m.fromUser));
            x.attr("to", userJid(m.toUser));
        }
        x.attr("id", m.queryId);
        if (m.deleted) {
            x.add(new Xml("retracted", NS_RETRACT));
        } else {
            for (Xml p : m.payload) x.add(p.copy());
        }
        x.add(new Xml("stanza-id", NS_SID).attr("id", m.sid).attr("by", m.group() ? roomJid(m.roomId) : userJid(viewer)));
        x.add(new Xml("timestamp", NS_TIMESTAMP).attr("stamp", xmppDate(m.created)));
        if (history) {
            if (m.fromUser.equals(viewer)) x.add(new Xml("receipt", NS_MARKERS).attr("status", receiptState(m)));
            else x.add(new Xml("marked", NS_MARKERS).attr("status", m.readBy.containsKey(viewer)));
        }
        return x;
    }

    private String receiptState(Msg m) {
        List<String> others = new ArrayList<>();
        if (m.group()) {
            GroupChat g = store.groupChats.get(m.roomId);
            if (g != null) for (String u : g.members.keySet()) if (!u.equals(m.fromUser)) others.add(u);
        } else {
            others.add(m.toUser);
        }
        int read = 0;
        for (String u : others) if (m.readBy.containsKey(u)) read++;
        return read == 0 ? "not-read" : read < others.size() ? "partially-read" : "fully-read";
    }

    private static Xml forwarded(Xml inner, Date stamp) {
        Xml inner2 = inner.copy();
        inner2.attrs.put("xmlns", "jabber:client");
        Xml f = new Xml("forwarded", NS_FORWARD);
        if (stamp != null) f.add(new Xml("delay", NS_DELAY).attr("stamp", xmppDate(stamp)));
        f.add(inner2);
        return f;
    }

    private void pushUnreadCount(String userId) {
        int n = redDot(userId);
        Xml x = new Xml("message").attr("from", store.domain);
        x.add(new Xml("unread-count", NS_RED_DOT).attr("count", n).text(String.valueOf(n)));
        deliver(userId, x);
    }

    private void pushConversationState(String userId, String chatJid) {
        Xml x = new Xml("message").attr("from", store.domain);
        x.add(conversationState(new Xml("x", NS_INBOX_CONV).attr("jid", chatJid), userId, chatJid));
        deliver(userId, x);
    }

    private Xml conversationState(Xml into, String userId, String chatJid) {
        InboxState st = state(userId, chatJid);
        into.addText("archive", st.archived);
        into.addText("mute", st.mutedUntil != null && st.mutedUntil.after(new Date()) ? xmppDate(st.mutedUntil) : "0");
        into.addText("read", unread(userId, chatJid) == 0);
        return into;
    }

    // ---- messages -----------------------------------------------------------------------------

    private void onMessage(Session s, Xml m) {
        String to = m.attr("to");
        if (to == null) return;
        String roomId = roomIdOf(to);
        String toUser = roomId == null ? userIdOf(to) : null;
        if (roomId == null && (toUser == null || !store.users.containsKey(toUser))) return;
        GroupChat g = roomId == null ? null : store.groupChats.get(roomId);
        if (roomId != null && (g == null || !g.members.containsKey(s.userId))) {
            Xml err = new Xml("message").attr("type", "error").attr("from", to).attr("id", m.attr("id"));
            err.add(new Xml("error").attr("type", "cancel").add(new Xml("forbidden", "urn:ietf:params:xml:ns:xmpp-stanzas")));
            s.send(err.toString());
            return;
        }
        String chatJid = roomId != null ? roomJid(roomId) : userJid(toUser);
        List<Xml> marks = m.childrenNamed("mark", NS_MARKERS);
        Xml displayed = m.child("displayed", NS_CHAT_MARKERS);
        if (!marks.isEmpty() || displayed != null) {
            List<String> ids = new ArrayList<>();
            for (Xml mark : marks) ids.add(mark.attr("stanza-id"));
            markRead(s.userId, chatJid, ids, displayed != null ? displayed.attr("id") : null);
        }
        Xml applyTo = m.child("apply-to", NS_FASTEN);
        if (applyTo != null && applyTo.child("retract", NS_RETRACT) != null) {
            retract(s, m, chatJid, roomId, toUser, applyTo.attr("id"));
            return;
        }
        boolean content = false;
        for (Xml c : m.children()) {
            if (c.local().equals("body") || NS_FILES.equals(c.ns) || NS_EVENT.equals(c.ns)) content = true;
        }
        if (!content) {
            if (marks.isEmpty() && displayed == null) relayEphemeral(s, m, roomId, toUser);
            return;
        }
        Msg msg = new Msg();
        msg.sid = newStanzaId();
        msg.queryId = m.attr("id");
        msg.fromUser = s.userId;
        msg.toUser = toUser;
        msg.roomId = roomId;
        msg.created = newStamp();
        for (Xml c : m.children()) {
            if (NS_HINTS.equals(c.ns) || NS_SID.equals(c.ns) || "urn:xmpp:sid:0".equals(c.ns) || NS_MARKERS.equals(c.ns)
                    || NS_CHAT_MARKERS.equals(c.ns) || NS_CARBONS.equals(c.ns)) continue;
            msg.payload.add(c.copy());
        }
        messages.add(msg);
        // a new message brings the chat back from the archive for everyone in it
        for (String u : participants(msg)) state(u, chatJidFor(msg, u)).archived = false;
        if (!msg.group()) {
            Xml ack = new Xml("message").attr("from", store.domain).attr("to", s.fullJid);
            ack.add(new Xml("stanza-ack", NS_ACK).attr("id", msg.queryId));
            ack.add(new Xml("stanza-id", NS_SID).attr("id", msg.sid).attr("by", userJid(s.userId)));
            ack.add(new Xml("timestamp", NS_TIMESTAMP).attr("stamp", xmppDate(msg.created)));
            s.send(ack.toString());
            Xml live = render(msg, toUser, false);
            live.attrs.put("from", s.fullJid);
            deliver(toUser, live);
            Xml carbon = new Xml("message").attr("type", "chat").attr("from", userJid(s.userId));
            carbon.add(new Xml("sent", NS_CARBONS).add(forwarded(render(msg, s.userId, false).attr("from", s.fullJid), null)));
            for (Session other : sessionsOf(s.userId)) if (other != s && other.carbons) other.send(carbon.copy().attr("to", other.fullJid).toString());
            pushUnreadCount(toUser);
            store.pushes.chatMessage(toUser, store.users.get(s.userId), null, pushText(msg), "/chats/user/" + s.userId);
        } else {
            for (String u : g.members.keySet()) {
                deliver(u, render(msg, u, false));
                if (!u.equals(s.userId)) pushUnreadCount(u);
                if (!u.equals(s.userId)) store.pushes.chatMessage(u, store.users.get(s.userId), g.title, pushText(msg), "/chats/" + roomId);
            }
        }
    }

    private static String pushText(Msg m) {
        return m.body() != null ? m.body() : "sent a file";
    }

    /** Whether the user's chat connection is up: a session bound and not waiting to be resumed. */
    boolean connected(String userId) {
        for (Session s : sessionsOf(userId)) if (!s.detached) return true;
        return false;
    }

    private List<String> participants(Msg m) {
        if (m.group()) {
            GroupChat g = store.groupChats.get(m.roomId);
            return g == null ? Collections.emptyList() : new ArrayList<>(g.members.keySet());
        }
        List<String> l = new ArrayList<>();
        l.add(m.fromUser);
        if (!m.toUser.equals(m.fromUser)) l.add(m.toUser);
        return l;
    }

    private List<Session> sessionsOf(String userId) {
        List<Session> l = sessions.get(userId);
        return l == null ? Collections.emptyList() : new ArrayList<>(l);
    }

    /** Typing notifications and other stanzas without content: passed on, not stored. */
    private void relayEphemeral(Session s, Xml m, String roomId, String toUser) {
        Xml copy = m.copy();
        copy.attrs.remove("to");
        if (roomId != null) {
            copy.attrs.put("from", roomJid(roomId) + "/" + userJid(s.userId));
            GroupChat g = store.groupChats.get(roomId);
            for (String u : g.members.keySet()) if (!u.equals(s.userId)) deliver(u, copy.copy().attr("to", userJid(u)));
        } else {
            copy.attrs.put("from", s.fullJid);
            deliver(toUser, copy.attr("to", userJid(toUser)));
        }
    }

    private void markRead(String reader, String chatJid, List<String> ids, String displayedId) {
        List<Msg> chat = chatMessages(reader, chatJid);
        List<Msg> newlyRead = new ArrayList<>();
        Date now = new Date();
        for (Msg m : chat) {
            boolean hit = ids.contains(m.sid);
            if (!hit && displayedId != null) {
                // everything up to the displayed message counts as seen
                int idx = indexOf(chat, displayedId);
                hit = idx >= 0 && chat.indexOf(m) <= idx;
            }
            if (hit && !m.fromUser.equals(reader) && !m.readBy.containsKey(reader)) {
                m.readBy.put(reader, now);
                newlyRead.add(m);
            }
        }
        InboxState st = state(reader, chatJid);
        String last = displayedId != null ? displayedId : ids.isEmpty() ? null : ids.get(ids.size() - 1);
        if (last != null) st.lastRead = last;
        for (Msg m : newlyRead) {
            Xml toSender = new Xml("message").attr("from", m.group() ? roomJid(m.roomId) + "/" + userJid(reader) : userJid(reader));
            toSender.add(new Xml("mark", NS_MARKERS).attr("stanza-id", m.sid).attr("status", receiptState(m)));
            deliver(m.fromUser, toSender);
            Xml toReader = new Xml("message").attr("from", userJid(reader));
            toReader.add(new Xml("mark", NS_MARKERS).attr("stanza-id", m.sid).attr("status", "true"));
            deliver(reader, toReader);
        }
        if (!newlyRead.isEmpty()) {
            pushUnreadCount(reader);
            if (unread(reader, chatJid) == 0) pushConversationState(reader, chatJid);
        }
    }

    private static int indexOf(List<Msg> list, String sid) {
        for (int i = 0; i < list.size(); i++) if (list.get(i).sid.equals(sid)) return i;
        return -1;
    }

    private void retract(Session s, Xml m, String chatJid, String roomId, String toUser, String sid) {
        Msg target = null;
        for (Msg x : chatMessages(s.userId, chatJid)) if (x.sid.equals(sid)) target = x;
        if (target == null || !target.fromUser.equals(s.userId)) return;
        target.deleted = true;
        Xml live = new Xml("message").attr("type", roomId != null ? "groupchat" : "chat").attr("id", m.attr("id"));
        live.add(m.child("apply-to", NS_FASTEN).copy());
        String newSid = newStanzaId();
        if (roomId != null) {
            live.attr("from", roomJid(roomId) + "/" + userJid(s.userId));
            live.add(new Xml("stanza-id", NS_SID).attr("id", newSid).attr("by", roomJid(roomId)));
            for (String u : store.groupChats.get(roomId).members.keySet()) deliver(u, live.copy().attr("to", userJid(u)));
        } else {
            live.attr("from", s.fullJid).attr("to", userJid(toUser));
            live.add(new Xml("stanza-id", NS_SID).attr("id", newSid).attr("by", userJid(toUser)));
            deliver(toUser, live);
            Xml carbon = new Xml("message").attr("type", "chat").attr("from", userJid(s.userId));
            carbon.add(new Xml("sent", NS_CARBONS).add(forwarded(live, null)));
            for (Session other : sessionsOf(s.userId)) if (other != s && other.carbons) other.send(carbon.copy().attr("to", other.fullJid).toString());
        }
    }

    // ---- IQs ----------------------------------------------------------------------------------

    private void onIq(Session s, Xml iq) {
        String type = iq.attr("type");
        String id = iq.attr("id");
        if ("result".equals(type) || "error".equals(type)) return;
        Xml q = iq.children().isEmpty() ? null : iq.children().get(0);
        String ns = q == null ? "" : q.ns;
        String name = q == null ? "" : q.local();
        Xml result = new Xml("iq").attr("type", "result").attr("id", id);
        if (iq.attr("to") != null) result.attr("from", iq.attr("to"));
        result.attr("to", s.fullJid);
        switch (ns) {
            case NS_BIND:
                // handled before authentication completes; a second bind gets the same answer
                result.add(new Xml("bind", NS_BIND).add(new Xml("jid").text(s.fullJid)));
                break;
            case "urn:ietf:params:xml:ns:xmpp-session":
            case "urn:xmpp:ping":
                break;
            case NS_CARBONS:
                s.carbons = name.equals("enable");
                break;
            case "jabber:iq:roster":
                if ("get".equals(type)) result.add(new Xml("query", "jabber:iq:roster"));
                break;
            case "http://jabber.org/protocol/disco#info": {
                Xml r = new Xml("query", ns);
                if (q.attr("node") != null) r.attr("node", q.attr("node"));
                r.add(new Xml("identity").attr("category", "server").attr("type", "im").attr("name", "stand-in"));
                for (String f : new String[]{"http://jabber.org/protocol/disco#info", NS_CARBONS, NS_MAM, "urn:xmpp:ping",
                        NS_INBOX, NS_MARKERS, "urn:xmpp:muclight:0", NS_SMART_MARKERS, NS_RED_DOT}) {
                    r.add(new Xml("feature").attr("var", f));
                }
                result.add(r);
                break;
            }
            case "http://jabber.org/protocol/disco#items":
                result.add(new Xml("query", ns));
                break;
            case NS_INBOX:
                inboxQuery(s, iq, q);
                return;
            case NS_INBOX_CONV:
                if (!conversationIq(s, iq, q, result)) return;
                break;
            case NS_MAM:
                mamQuery(s, iq, q);
                return;
            case NS_MARKERS:
                result.add(messageDetails(s, iq.attr("to"), q));
                break;
            case NS_RED_DOT: {
                int n = redDot(s.userId);
                result.add(new Xml("query", NS_RED_DOT).attr("count", n).add(new Xml("unread-count").text(String.valueOf(n))));
                break;
            }
            case NS_SMART_MARKERS: {
                String chat = q.attr("peer") != null ? q.attr("peer") : iq.attr("to");
                Xml r = new Xml("query", NS_SMART_MARKERS);
                if (chat != null) {
                    String last = state(s.userId, bare(chat)).lastRead;
                    if (last != null) {
                        r.add(new Xml("marker").attr("from", userJid(s.userId)).attr("to", bare(chat)).attr("id", last)
                                .attr("type", "displayed").attr("timestamp", xmppDate(new Date())));
                    }
                }
                result.add(r);
                break;
            }
            default: {
                Xml err = new Xml("iq").attr("type", "error").attr("id", id).attr("to", s.fullJid);
                if (iq.attr("to") != null) err.attr("from", iq.attr("to"));
                if (q != null) err.add(q.copy());
                err.add(new Xml("error").attr("type", "cancel").add(new Xml("service-unavailable", "urn:ietf:params:xml:ns:xmpp-stanzas")));
                s.send(err.toString());
                return;
            }
        }
        s.send(result.toString());
    }

    private static Map<String, String> formFields(Xml parent) {
        Map<String, String> m = new HashMap<>();
        Xml x = parent == null ? null : parent.child("x", NS_DATA);
        if (x == null) return m;
        for (Xml f : x.childrenNamed("field", null)) {
            Xml v = f.child("value");
            m.put(f.attr("var"), v == null ? "" : v.text());
        }
        return m;
    }

    private void inboxQuery(Session s, Xml iq, Xml q) {
        Map<String, String> form = formFields(q);
        boolean archive = Boolean.parseBoolean(form.getOrDefault("archive", "false"));
        Date end = parseXmppDate(form.get("end"));
        Xml set = q.child("set", NS_RSM);
        int max = set != null && set.child("max") != null ? Integer.parseInt(set.child("max").text().trim()) : 100;
        Map<String, Msg> lastPerChat = new LinkedHashMap<>();
        for (Msg m : messages) if (participant(m, s.userId)) lastPerChat.put(chatJidFor(m, s.userId), m);
        List<Map.Entry<String, Msg>> entries = new ArrayList<>(lastPerChat.entrySet());
        entries.sort((a, b) -> b.getValue().created.compareTo(a.getValue().created));
        int sent = 0;
        for (Map.Entry<String, Msg> e : entries) {
            if (sent >= max) break;
            InboxState st = state(s.userId, e.getKey());
            if (st.archived != archive) continue;
            if (end != null && !e.getValue().created.before(end)) continue;
            Msg m = e.getValue();
            Xml inner;
            if (m.deleted) {
                inner = render(m, s.userId, false);
                inner.content.removeIf(c -> c instanceof Xml && NS_RETRACT.equals(((Xml) c).ns));
                inner.add(new Xml("apply-to", NS_FASTEN).attr("id", m.sid).add(new Xml("retract", NS_RETRACT)));
            } else {
                inner = render(m, s.userId, false);
            }
            Xml result = new Xml("result", NS_INBOX).attr("queryid", iq.attr("id")).attr("unread", unread(s.userId, e.getKey()));
            result.add(forwarded(inner, m.created));
            if (st.lastRead != null) result.add(new Xml("marker").attr("id", st.lastRead));
            result.addText("mute", st.mutedUntil != null && st.mutedUntil.after(new Date()) ? xmppDate(st.mutedUntil) : "0");
            Xml wrapper = new Xml("message").attr("from", userJid(s.userId)).attr("to", s.fullJid).attr("id", newStanzaId());
            wrapper.add(result);
            s.send(wrapper.toString());
            sent++;
        }
        s.send(new Xml("iq").attr("type", "result").attr("id", iq.attr("id")).attr("to", s.fullJid).toString());
    }

    /** Conversation state get, or archive / read / mute set (answered with an empty result). */
    private boolean conversationIq(Session s, Xml iq, Xml q, Xml result) {
        String chat = bare(q.attr("jid"));
        InboxState st = state(s.userId, chat);
        if ("get".equals(iq.attr("type"))) {
            result.add(conversationState(new Xml("query", NS_INBOX_CONV), s.userId, chat));
            return true;
        }
        Xml archive = q.child("archive"), read = q.child("read"), mute = q.child("mute");
        if (archive != null) st.archived = Boolean.parseBoolean(archive.text().trim());
        if (mute != null) {
            long seconds = Long.parseLong(mute.text().trim());
            st.mutedUntil = seconds <= 0 ? null : new Date(System.currentTimeMillis() + seconds * 1000);
        }
        if (read != null) {
            boolean isRead = Boolean.parseBoolean(read.text().trim());
            List<Msg> chatMsgs = chatMessages(s.userId, chat);
            if (isRead) {
                Date now = new Date();
                for (Msg m : chatMsgs) if (!m.fromUser.equals(s.userId)) m.readBy.putIfAbsent(s.userId, now);
                if (!chatMsgs.isEmpty()) st.lastRead = chatMsgs.get(chatMsgs.size() - 1).sid;
            } else {
                for (int i = chatMsgs.size() - 1; i >= 0; i--) {
                    Msg m = chatMsgs.get(i);
                    if (!m.fromUser.equals(s.userId) && !m.deleted) {
                        m.readBy.remove(s.userId);
                        break;
                    }
                }
            }
        }
        s.send(result.toString());
        pushConversationState(s.userId, chat);
        pushUnreadCount(s.userId);
        return false;
    }

    private void mamQuery(Session s, Xml iq, Xml q) {
        String queryId = q.attr("queryid");
        Map<String, String> form = formFields(q);
        String to = iq.attr("to");
        List<Msg> candidates;
        String roomId = roomIdOf(to);
        if (roomId != null) {
            GroupChat g = store.groupChats.get(roomId);
            if (g == null || !g.members.containsKey(s.userId)) {
                Xml err = new Xml("iq").attr("type", "error").attr("id", iq.attr("id")).attr("from", to).attr("to", s.fullJid);
                err.add(new Xml("error").attr("type", "auth").add(new Xml("forbidden", "urn:ietf:params:xml:ns:xmpp-stanzas")));
                s.send(err.toString());
                return;
            }
            candidates = chatMessages(s.userId, roomJid(roomId));
        } else {
            String with = form.get("with");
            candidates = new ArrayList<>();
            for (Msg m : messages) {
                if (m.group() || !participant(m, s.userId)) continue;
                if (with != null && !with.isEmpty() && !chatJidFor(m, s.userId).equals(bare(with))) continue;
                candidates.add(m);
            }
        }
        int fromIdx = form.containsKey("from_id") ? indexOf(candidates, form.get("from_id")) : -1;
        int toIdx = form.containsKey("to_id") ? indexOf(candidates, form.get("to_id")) : -1;
        int lo = 0, hi = candidates.size() - 1;
        if (fromIdx >= 0 && toIdx >= 0) {
            lo = Math.min(fromIdx, toIdx);
            hi = Math.max(fromIdx, toIdx);
        } else if (fromIdx >= 0) {
            lo = fromIdx;
        } else if (toIdx >= 0) {
            hi = toIdx;
        } else if (form.containsKey("from_id") || form.containsKey("to_id")) {
            lo = 0;
            hi = -1; // asked for unknown ids
        }
        Xml set = q.child("set", NS_RSM);
        int max = set != null && set.child("max") != null ? Integer.parseInt(set.child("max").text().trim()) : Integer.MAX_VALUE;
        Xml before = set == null ? null : set.child("before");
        Xml after = set == null ? null : set.child("after");
        if (before != null && !before.text().trim().isEmpty()) {
            int b = indexOf(candidates, before.text().trim());
            hi = Math.min(hi, b < 0 ? hi : b - 1);
        }
        if (after != null && !after.text().trim().isEmpty()) {
            int a = indexOf(candidates, after.text().trim());
            lo = Math.max(lo, a < 0 ? lo : a + 1);
        }
        boolean fromStart = (fromIdx >= 0 && toIdx < 0 && before == null) || (after != null && before == null);
        int from, until; // [from, until]
        boolean complete;
        if (hi < lo) {
            from = 0;
            until = -1;
            complete = true;
        } else if (fromStart) {
            from = lo;
            until = (int) Math.min(hi, (long) lo + max - 1);
            complete = until >= hi;
        } else {
            until = hi;
            from = (int) Math.max(lo, (long) hi - max + 1);
            complete = from <= lo;
        }
        for (int i = from; i <= until; i++) {
            Msg m = candidates.get(i);
            Xml result = new Xml("result", NS_MAM).attr("queryid", queryId).attr("id", m.sid);
            result.add(forwarded(render(m, s.userId, true), m.created));
            Xml wrapper = new Xml("message").attr("to", s.fullJid).attr("id", newStanzaId());
            if (roomId != null) wrapper.attr("from", roomJid(roomId));
            wrapper.add(result);
            s.send(wrapper.toString());
        }
        Xml fin = new Xml("fin", NS_MAM).attr("complete", complete);
        if (queryId != null) fin.attr("queryid", queryId);
        Xml rsm = new Xml("set", NS_RSM);
        if (until >= from) {
            rsm.add(new Xml("first").attr("index", from).text(candidates.get(from).sid));
            rsm.add(new Xml("last").text(candidates.get(until).sid));
        }
        rsm.add(new Xml("count").text(String.valueOf(candidates.size())));
        fin.add(rsm);
        if ("true".equals(form.get("chat-state-addons"))) {
            for (int i = candidates.size() - 1; i >= 0; i--) {
                Msg m = candidates.get(i);
                Xml addons = null;
                for (Xml p : m.payload) if (p.local().equals("chat-state-addons")) addons = p;
                if (addons != null && !m.fromUser.equals(s.userId)) {
                    fin.add(addons.copy());
                    break;
                }
            }
        }
        Xml res = new Xml("iq").attr("type", "result").attr("id", iq.attr("id")).attr("to", s.fullJid);
        if (to != null) res.attr("from", to);
        res.add(fin);
        s.send(res.toString());
    }

    private Xml messageDetails(Session s, String chatJid, Xml q) {
        Map<String, String> form = formFields(q);
        String sid = form.get("stanza-id");
        Xml r = new Xml("query", NS_MARKERS);
        if (chatJid == null) return r;
        for (Msg m : chatMessages(s.userId, bare(chatJid))) {
            if (!m.sid.equals(sid)) continue;
            for (String u : participants(m)) {
                if (u.equals(m.fromUser)) continue;
                Date when = m.readBy.get(u);
                if (when != null) r.add(new Xml("read").attr("timestamp", xmppDate(when)).attr("by", userJid(u)));
                else r.add(new Xml("unread").attr("by", userJid(u)));
            }
        }
        return r;
    }

    // ---- hooks for the REST side ---------------------------------------------------------------

    /**
     * A group chat was created or changed through chats/groups: an event message in the room,
     * <event-message xmlns='urn:bkpr:xmpp:event:0' type='TYPE'> with one child per payload field
     * (a list value becomes an element with one child element per item).
     */
    void groupChanged(GroupChat g, String actorId, String type, Map<String, Object> fields) {
        Msg msg = new Msg();
        msg.sid = newStanzaId();
        msg.queryId = "event-" + msg.sid;
        msg.fromUser = actorId;
        msg.roomId = g.id;
        msg.created = newStamp();
        Xml event = new Xml("event-message", NS_EVENT).attr("type", type);
        event.addText("actor", actorId);
        for (Map.Entry<String, Object> f : fields.entrySet()) {
            if (f.getValue() instanceof List) {
                Xml list = new Xml(f.getKey());
                for (Object item : (List<?>) f.getValue()) list.addText(f.getKey().replaceAll("s$", ""), item);
                event.add(list);
            } else {
                event.addText(f.getKey(), f.getValue() == null ? "" : f.getValue());
            }
        }
        msg.payload.add(event);
        messages.add(msg);
        // the app counts an event as unread and unarchives its chat (no inbox-snippet says otherwise): so does the server
        for (String u : g.members.keySet()) state(u, roomJid(g.id)).archived = false;
        for (String u : g.members.keySet()) deliver(u, render(msg, u, false));
    }

    /** A member left or was removed: the event reaches the removed member too. */
    void memberRemoved(GroupChat g, String actorId, String memberId) {
        g.members.put(memberId, "MEMBER");
        groupChanged(g, actorId, "member_removed", Collections.singletonMap("member", memberId));
        g.members.remove(memberId);
    }

    /** The body of a stored message, for translations. */
    String messageBody(String stanzaId) {
        for (Msg m : messages) if (m.sid.equals(stanzaId)) return m.body();
        return null;
    }

    /** The users the user has one-on-one chats with, for the chats' search page. */
    Set<String> chatPartners(String userId) {
        Set<String> others = new java.util.LinkedHashSet<>();
        for (Msg m : messages) if (!m.group() && participant(m, userId)) others.add(userIdOf(chatJidFor(m, userId)));
        return others;
    }

    // ---- one client connection ----------------------------------------------------------------

    final class Session {
        final Socket socket;
        OutputStream out;
        String userId, fullJid;
        boolean authenticated, carbons;
        // stream management: the stanzas handled from the client since it enabled it, and those sent to it that it has
        // not acknowledged yet; with resumption (smId) a lost connection leaves the session detached, keeping them
        String smId;
        volatile boolean sm, detached;
        boolean replaced;
        long handled, acked;
        final List<String> unacked = new ArrayList<>();
        private String scramClientFirstBare, scramServerFirst, scramNonce;
        private byte[] scramSalt;
        private static final int SCRAM_ITERATIONS = 4096;

        Session(Socket socket) {
            this.socket = socket;
        }

        void send(String xml) {
            try {
                synchronized (this) {
                    boolean stanza = sm && (xml.startsWith("<message") || xml.startsWith("<iq") || xml.startsWith("<presence"));
                    if (stanza) unacked.add(xml);
                    if (detached) return;
                    out.write(xml.getBytes(StandardCharsets.UTF_8));
                    // asks for an acknowledgement now and then, so the unacknowledged stanzas do not pile up
                    if (stanza && unacked.size() >= 5) out.write(("<r xmlns='" + NS_SM + "'/>").getBytes(StandardCharsets.UTF_8));
                    out.flush();
                }
            } catch (IOException e) {
                close();
            }
        }

        void run() {
            Xml.StreamReader reader = null;
            try {
                out = socket.getOutputStream();
                reader = new Xml.StreamReader(new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8)));
                for (Xml x = reader.next(); x != null; x = reader.next()) {
                    if (x.attrs.containsKey("_open")) {
                        openStream();
                        continue;
                    }
                    synchronized (store) {
                        handle(x);
                    }
                }
                send("</stream:stream>");
            } catch (IOException | RuntimeException e) {
                if (!(e instanceof java.net.SocketException)) e.printStackTrace();
            } finally {
                close(reader != null && reader.ended);
            }
        }

        private void openStream() {
            StringBuilder b = new StringBuilder("<?xml version='1.0'?><stream:stream xmlns='jabber:client' xmlns:stream='http://etherx.jabber.org/streams' id='")
                    .append(Long.toHexString(random.nextLong())).append("' from='").append(store.domain).append("' version='1.0' xml:lang='en'>");
            b.append("<stream:features>");
            if (!authenticated) {
                b.append("<mechanisms xmlns='").append(NS_SASL).append("'><mechanism>SCRAM-SHA-1</mechanism><mechanism>PLAIN</mechanism></mechanisms>");
            } else {
                b.append("<bind xmlns='").append(NS_BIND).append("'/>");
                b.append("<session xmlns='urn:ietf:params:xml:ns:xmpp-session'><optional/></session>");
                b.append("<sm xmlns='").append(NS_SM).append("'/>");
            }
            b.append("</stream:features>");
            send(b.toString());
        }

        private void handle(Xml x) {
            String name = x.local();
            // Any other element sent before authentication is dropped without an answer, whereas
            // RFC 6120 has a server close the stream with a not-authorized stream error.
            if (!authenticated) {
                if (name.equals("auth")) auth(x);
                else if (name.equals("response")) scramFinal(x.text().trim());
                else if (name.equals("abort")) saslFailure("aborted");
                return;
            }
            if (fullJid == null) {
                if (name.equals("resume") && NS_SM.equals(x.ns)) resume(x);
                if (name.equals("iq") && x.child("bind", NS_BIND) != null) {
                    Xml res = x.child("bind", NS_BIND).child("resource");
                    String resource = res != null && !res.text().trim().isEmpty() ? res.text().trim() : "r" + Long.toHexString(random.nextLong());
                    fullJid = userJid(userId) + "/" + resource;
                    sessions.computeIfAbsent(userId, k -> new ArrayList<>()).add(this);
                    Xml result = new Xml("iq").attr("type", "result").attr("id", x.attr("id"));
                    result.add(new Xml("bind", NS_BIND).add(new Xml("jid").text(fullJid)));
                    send(result.toString());
                }
                return;
            }
            if (sm && (name.equals("iq") || name.equals("message") || name.equals("presence"))) handled++;
            switch (name) {
                case "iq": onIq(this, x); break;
                case "message": onMessage(this, x); break;
                case "enable": if (NS_SM.equals(x.ns)) enable(x); break;
                case "r": if (sm) send("<a xmlns='" + NS_SM + "' h='" + handled + "'/>"); break;
                // h is parsed as a plain long. XEP-0198 wraps the counter to 0 after 2^32 − 1, and
                // a wrapped value is not handled here: acknowledged then removes nothing from
                // unacked and sets acked to the smaller number.
                case "a": if (sm) acknowledged(Long.parseLong(x.attr("h"))); break;
                default: break; // presence and others: nothing to do
            }
        }

        private void enable(Xml x) {
            sm = true;
            handled = 0;
            if (!"true".equals(x.attr("resume")) && !"1".equals(x.attr("resume"))) {
                send("<enabled xmlns='" + NS_SM + "'/>");
                return;
            }
            smId = Long.toHexString(random.nextLong());
            resumable.put(smId, this);
            send("<enabled xmlns='" + NS_SM + "' id='" + smId + "' resume='true' max='" + SM_MAX + "'/>");
        }

        void acknowledged(long h) {
            synchronized (this) {
                for (long n = h - acked; n > 0 && !unacked.isEmpty(); n--) unacked.remove(0);
                acked = h;
            }
        }

        /** The client resumes its session on this connection: the session goes on here, first with what it missed. */
        private void resume(Xml x) {
            Session old = resumable.get(x.attr("previd"));
            if (old == null || !old.userId.equals(userId)) {
                send("<failed xmlns='" + NS_SM + "'><item-not-found xmlns='urn:ietf:params:xml:ns:xmpp-stanzas'/></failed>");
                return;
            }
            old.acknowledged(Long.parseLong(x.attr("h")));
            // the old connection ends here, if the server had not seen it end
            old.replaced = true;
            try {
                old.socket.close();
            } catch (IOException ignored) {
            }
            List<String> missed;
            synchronized (old) {
                missed = new ArrayList<>(old.unacked);
            }
            fullJid = old.fullJid;
            carbons = old.carbons;
            smId = old.smId;
            handled = old.handled;
            acked = old.acked;
            sm = true;
            List<Session> list = sessions.get(userId);
            list.set(list.indexOf(old), this);
            resumable.put(smId, this);
            send("<resumed xmlns='" + NS_SM + "' h='" + handled + "' previd='" + smId + "'/>");
            for (String stanza : missed) send(stanza);
        }

        private void auth(Xml x) {
            String mechanism = x.attr("mechanism");
            String data = x.text().trim();
            byte[] decoded = data.isEmpty() || data.equals("=") ? new byte[0] : Base64.getDecoder().decode(data);
            if ("PLAIN".equals(mechanism)) {
                String[] parts = new String(decoded, StandardCharsets.UTF_8).split("\0", -1);
                // The authorization identity in parts[0] is ignored. Under RFC 4616 a non-empty
                // one names the identity to act as, and the server must check that the
                // authenticated user may act as it.
                if (parts.length == 3 && login(parts[1], parts[2])) saslSuccess(null);
                else saslFailure("not-authorized");
            } else if ("SCRAM-SHA-1".equals(mechanism)) {
                String clientFirst = new String(decoded, StandardCharsets.UTF_8);
                int bareStart = clientFirst.indexOf(',', clientFirst.indexOf(',') + 1) + 1;
                scramClientFirstBare = clientFirst.substring(bareStart);
                Map<String, String> attrs = scramAttrs(scramClientFirstBare);
                String user = attrs.getOrDefault("n", "").replace("=2C", ",").replace("=3D", "=");
                User u = store.users.get(user);
                if (u == null) u = store.userByNameOrId(user);
                if (u == null) {
                    saslFailure("not-authorized");
                    return;
                }
                userId = u.id;
                byte[] nonce = new byte[18];
                random.nextBytes(nonce);
                scramNonce = attrs.get("r") + Base64.getEncoder().encodeToString(nonce);
                scramSalt = new byte[16];
                random.nextBytes(scramSalt);
                scramServerFirst = "r=" + scramNonce + ",s=" + Base64.getEncoder().encodeToString(scramSalt) + ",i=" + SCRAM_ITERATIONS;
                send("<challenge xmlns='" + NS_SASL + "'>" + Base64.getEncoder().encodeToString(scramServerFirst.getBytes(StandardCharsets.UTF_8)) + "</challenge>");
            } else {
                saslFailure("invalid-mechanism");
            }
        }

        private void scramFinal(String data) {
            if (scramServerFirst == null || userId == null) {
                saslFailure("not-authorized");
                return;
            }
            try {
                String clientFinal = new String(Base64.getDecoder().decode(data), StandardCharsets.UTF_8);
                int p = clientFinal.lastIndexOf(",p=");
                String withoutProof = clientFinal.substring(0, p);
                byte[] proof = Base64.getDecoder().decode(clientFinal.substring(p + 3));
                if (!scramNonce.equals(scramAttrs(withoutProof).get("r"))) {
                    saslFailure("not-authorized");
                    return;
                }
                String password = store.users.get(userId).xmppSecret;
                SecretKeyFactory f = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
                byte[] salted = f.generateSecret(new PBEKeySpec(password.toCharArray(), scramSalt, SCRAM_ITERATIONS, 160)).getEncoded();
                byte[] clientKey = hmac(salted, "Client Key");
                byte[] storedKey = MessageDigest.getInstance("SHA-1").digest(clientKey);
                String authMessage = scramClientFirstBare + "," + scramServerFirst + "," + withoutProof;
                byte[] clientSignature = hmac(storedKey, authMessage);
                byte[] expected = new byte[clientKey.length];
                for (int i = 0; i < expected.length; i++) expected[i] = (byte) (clientKey[i] ^ clientSignature[i]);
                if (!MessageDigest.isEqual(expected, proof)) {
                    userId = null;
                    saslFailure("not-authorized");
                    return;
                }
                byte[] serverSignature = hmac(hmac(salted, "Server Key"), authMessage);
                authenticated = true;
                saslSuccess("v=" + Base64.getEncoder().encodeToString(serverSignature));
            } catch (Exception e) {
                saslFailure("not-authorized");
            }
        }

        private boolean login(String user, String password) {
            User u = store.users.get(user);
            if (u == null) u = store.userByNameOrId(user);
            if (u == null || !u.xmppSecret.equals(password)) return false;
            userId = u.id;
            authenticated = true;
            return true;
        }

        private void saslSuccess(String additional) {
            send("<success xmlns='" + NS_SASL + "'>" + (additional == null ? "" : Base64.getEncoder().encodeToString(additional.getBytes(StandardCharsets.UTF_8))) + "</success>");
        }

        private void saslFailure(String condition) {
            send("<failure xmlns='" + NS_SASL + "'><" + condition + "/></failure>");
        }

        /** The connection is lost: a resumable session stays, detached, for a while. */
        void close() {
            close(false);
        }

        /** ended: the client closed its stream, which ends its session. */
        void close(boolean ended) {
            synchronized (store) {
                if (smId != null && !ended && !replaced && !serverSocket.isClosed()) {
                    if (!detached) {
                        detached = true;
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                synchronized (store) {
                                    if (resumable.get(smId) == Session.this) end();
                                }
                            }
                        }, SM_MAX * 1000L);
                    }
                } else if (!replaced) {
                    end();
                }
            }
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            sockets.remove(socket);
        }

        private void end() {
            List<Session> list = sessions.get(userId);
            if (list != null) list.remove(this);
            if (smId != null) resumable.remove(smId);
        }
    }

    private static Map<String, String> scramAttrs(String s) {
        Map<String, String> m = new HashMap<>();
        for (String part : s.split(",")) {
            int i = part.indexOf('=');
            if (i > 0) m.put(part.substring(0, i), part.substring(i + 1));
        }
        return m;
    }

    private static byte[] hmac(byte[] key, String data) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(key, "HmacSHA1"));
        return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
    }
}
