/*
 * Stand-in for the app's servers (REST API, web login page, XMPP server, upload target).
 * The pushes the app's server sends, through Firebase (FirebaseServer), to each device a user registered (PUT
 * devices) and has not logged out from: a data message with the payload the app's push service reads (category,
 * title, message, sender, url, avatar_url, tracking_type, badge, timestamp) for the events of the app's push
 * categories: streams (each notification of Store.notify: a post in a followed stream, a comment on or a like of
 * one's post or comment, a mention), chats (a conversation or chat message while the user's chat connection is not
 * up), system (an announcement) and other (a prompt); after notifications are marked opened, the unread count alone
 * (category and badge), which the app's launcher badge follows. A device whose token Firebase refuses is forgotten.
 */
package standin.server;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

import standin.server.Store.Notification;
import standin.server.Store.User;

final class Pushes {

    private final Store store;
    private final FirebaseServer firebase;
    /** Whether the user's chat connection (an XMPP session) is up: chat messages reach such a user there, not by push. */
    Predicate<String> chatConnected = userId -> false;

    Pushes(Store store, FirebaseServer firebase) {
        this.store = store;
        this.firebase = firebase;
    }

    /** The push of a notification of the notifications list, titled with the one who acted. */
    void notification(Notification n) {
        User actor = store.users.get(n.actorId);
        send(n.userId, n.category, actor != null ? actor.displayName : null, n.text, null, n.uri, n.type, actor != null ? actor.avatar : null);
    }

    /** A conversation's or chat's new message; a group's title names the chat, the sender then is named apart. */
    void chatMessage(String userId, User sender, String groupTitle, String text, String path) {
        if (chatConnected.test(userId)) return;
        send(userId, "chats", groupTitle != null ? groupTitle : sender.displayName, text, groupTitle != null ? sender.displayName : null,
                path, "new_message", sender.avatar);
    }

    /** The unread count alone, after the user's notifications were marked opened. */
    void badge(String userId) {
        send(userId, "streams", null, null, null, null, null, null);
    }

    /** A push to every user of the tenant (an announcement, a prompt). */
    void everyone(String category, String title, String message, String url, String trackingType) {
        for (String userId : store.users.keySet()) send(userId, category, title, message, null, url, trackingType, null);
    }

    private void send(String userId, String category, String title, String message, String sender, String url, String trackingType,
            String avatar) {
        User user = store.users.get(userId);
        if (user == null || user.devices.isEmpty()) return;
        Map<String, String> data = new LinkedHashMap<>();
        data.put("category", category);
        if (title != null) data.put("title", title);
        if (message != null) data.put("message", message);
        if (sender != null) data.put("sender", sender);
        if (url != null) data.put("url", url.startsWith("/") ? "http://" + store.domain + url : url);
        if (avatar != null) data.put("avatar_url", avatar);
        if (trackingType != null) data.put("tracking_type", trackingType);
        data.put("badge", String.valueOf(store.notifications.stream().filter(n -> n.userId.equals(userId) && !n.opened).count()));
        if (trackingType != null) data.put("timestamp", String.valueOf(System.currentTimeMillis()));
        for (Iterator<String> tokens = user.devices.values().iterator(); tokens.hasNext(); ) {
            if (!firebase.send(tokens.next(), data)) tokens.remove();
        }
    }
}
