/*
 * Stand-in for Firebase Cloud Messaging's client (com.google.firebase:firebase-messaging), a push service that cannot
 * be reached here and whose real library needs an initialised FirebaseApp and Google's servers for a token. It hands
 * out this installation's token (made here, kept until deleted) and, while it has one, keeps the device's connection
 * to Firebase's servers (fcm.googleapis.com: the stand-in in stubs/server): each data message for the token is handed
 * to the app's messaging service as Firebase does, by starting it through the app's Context with the
 * com.google.firebase.MESSAGING_EVENT intent. Deleting the token unregisters it there. Only the members the app calls.
 */
package com.google.firebase.messaging;

import android.app.ActivityThread;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.UUID;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private static final String CONNECTION = "https://fcm.googleapis.com/fcm/connect/";
    static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";

    private String token;

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public synchronized Task<String> getToken() {
        if (token == null) {
            token = UUID.randomUUID().toString();
            String connected = token;
            Thread connection = new Thread(() -> receive(connected), "Firebase-Messaging-Connection");
            connection.setDaemon(true);
            connection.start();
        }
        return Tasks.forResult(token);
    }

    public synchronized Task<Void> deleteToken() {
        String deleted = token;
        token = null;
        if (deleted != null) {
            Thread unregister = new Thread(() -> {
                try {
                    request("DELETE", deleted);
                } catch (IOException ignored) {
                    // the connection ends with the token all the same
                }
            }, "Firebase-Messaging-Unregister");
            unregister.setDaemon(true);
            unregister.start();
        }
        return Tasks.forResult(null);
    }

    private synchronized boolean isCurrent(String token) {
        return token.equals(this.token);
    }

    /** The device's connection: takes the token's messages while the token is this installation's. */
    private void receive(String token) {
        long after = 0; // the last message taken, which the next connection tells
        while (isCurrent(token)) {
            try {
                JSONArray messages = new JSONArray(request("GET", token + "?after=" + after));
                for (int i = 0; i < messages.length() && isCurrent(token); i++) {
                    after = Long.parseLong((String) messages.getJSONObject(i).remove("google.message_id"));
                    deliver(messages.getJSONObject(i));
                }
            } catch (Exception e) {
                // Firebase's servers out of reach: the device tries again a little later
                try {
                    Thread.sleep(5_000);
                } catch (InterruptedException interrupted) {
                    return;
                }
            }
        }
    }

    private static String request(String method, String token) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(CONNECTION + token).openConnection();
        c.setRequestMethod(method);
        c.setConnectTimeout(10_000);
        c.setReadTimeout(70_000);
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toString(StandardCharsets.UTF_8.name());
        } finally {
            c.disconnect();
        }
    }

    /** As Firebase does: the app's messaging service is started with the message's data, from the main thread. */
    private static void deliver(JSONObject data) throws Exception {
        Context app = ActivityThread.currentApplication();
        Intent intent = new Intent(ACTION_MESSAGING_EVENT).setPackage(app.getPackageName());
        for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
            String key = keys.next();
            intent.putExtra(key, data.getString(key));
        }
        new Handler(Looper.getMainLooper()).post(() -> app.startService(intent));
    }
}
