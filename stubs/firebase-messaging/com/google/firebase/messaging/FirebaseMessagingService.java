/*
 * Stand-in for Firebase Cloud Messaging's service (com.google.firebase:firebase-messaging): the base of the app's
 * push service. The host hands it a push as Firebase would, by calling onMessageReceived on the started service,
 * and a new token by calling onNewToken.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
