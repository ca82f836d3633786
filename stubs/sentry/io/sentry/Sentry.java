/*
 * Stand-in for Sentry (io.sentry:sentry-android-core / sentry-android-okhttp), an error-reporting service that cannot
 * be reached here; the real library refuses the app's DSN, which the sources keep as a placeholder. It keeps what the
 * app hands it (DSN, scope tags, contexts and user) and writes breadcrumbs to the Android log.
 * Only the members the app calls.
 */
package io.sentry;

public final class Sentry {
    private static final Scope SCOPE = new Scope();
    private static String dsn;

    private Sentry() {
    }

    public interface OptionsConfiguration<T> {
        void configure(T options);
    }

    /** Called by SentryAndroid.init with the configured options. */
    public static synchronized void init(SentryOptions options) {
        dsn = options.getDsn();
    }

    public static synchronized boolean isEnabled() {
        return dsn != null;
    }

    public static synchronized void configureScope(ScopeCallback callback) {
        callback.run(SCOPE);
    }

    public static synchronized void addBreadcrumb(Breadcrumb breadcrumb) {
        if (dsn == null) return;
        android.util.Log.println(android.util.Log.DEBUG, "Sentry", breadcrumb.getMessage());
    }
}
