/*
 * Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), a crash-reporting service that
 * cannot be reached here and whose real library needs an initialised FirebaseApp. It keeps what the app hands it
 * (collection switch, custom keys, user id) and writes log lines and recorded exceptions to the Android log.
 * Only the members the app calls.
 */
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseCrashlytics {
    private static final String TAG = "Crashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private boolean collectionEnabled = true;
    private String userId = "";
    private final Map<String, String> customKeys = new LinkedHashMap<>();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public synchronized void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public synchronized void setCustomKey(String key, String value) {
        customKeys.put(key, value);
        Log.d(TAG, key + " = " + value);
    }

    public void setCustomKey(String key, boolean value) {
        setCustomKey(key, String.valueOf(value));
    }

    public synchronized void setUserId(String id) {
        userId = id;
    }

    public synchronized void log(String message) {
        if (!collectionEnabled) return;
        Log.d(TAG, message);
    }

    public synchronized void recordException(Throwable throwable) {
        if (!collectionEnabled) return;
        Log.e(TAG, "recorded for user " + userId + " " + customKeys, throwable);
    }
}
