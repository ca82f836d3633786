/*
 * Stand-in for Firebase Cloud Messaging's service (com.google.firebase:firebase-messaging): the base of the app's
 * push service. Firebase (FirebaseMessaging) starts it with a com.google.firebase.MESSAGING_EVENT intent for each
 * push; as Firebase's, it hands the message to onMessageReceived on a thread of its own. onNewToken is for a new token.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class FirebaseMessagingService extends Service {

    private static final ExecutorService HANDLER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "Firebase-Messaging-Intent-Handle");
        t.setDaemon(true);
        return t;
    });

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null || !FirebaseMessaging.ACTION_MESSAGING_EVENT.equals(intent.getAction())) return START_NOT_STICKY;
        Map<String, String> data = new HashMap<>();
        Bundle extras = intent.getExtras();
        if (extras != null) for (String key : extras.keySet()) data.put(key, extras.getString(key));
        RemoteMessage message = new RemoteMessage(data);
        HANDLER.execute(() -> {
            onMessageReceived(message);
            stopSelf(startId);
        });
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
