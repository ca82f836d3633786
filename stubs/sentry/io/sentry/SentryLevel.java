/*
 * Stand-in for Sentry (io.sentry:sentry-android-core / sentry-android-okhttp), an error-reporting service that cannot
 * be reached here; the real library refuses the app's DSN, which the sources keep as a placeholder. It keeps what the
 * app hands it (DSN, scope tags, contexts and user, breadcrumbs) and writes breadcrumbs to the Android log.
 * Only the members the app calls.
 */
package io.sentry;

public enum SentryLevel {
    DEBUG, INFO, WARNING, ERROR, FATAL
}
