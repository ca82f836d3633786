/*
 * Stand-in for Sentry (io.sentry:sentry-android-core / sentry-android-okhttp), an error-reporting service that cannot
 * be reached here; the real library refuses the app's DSN, which the sources keep as a placeholder. It keeps what the
 * app hands it (DSN, scope tags, contexts and user, breadcrumbs) and writes breadcrumbs to the Android log.
 * Only the members the app calls.
 */
package io.sentry.android.core;

import android.content.Context;

import io.sentry.Sentry;

public final class SentryAndroid {
    private SentryAndroid() {
    }

    public static void init(Context context, Sentry.OptionsConfiguration<SentryAndroidOptions> configuration) {
        SentryAndroidOptions options = new SentryAndroidOptions();
        configuration.configure(options);
        Sentry.init(options);
    }
}
