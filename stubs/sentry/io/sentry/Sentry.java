/*
 * Stand-in for Sentry (io.sentry:sentry-android-core / sentry-android-okhttp), an error-reporting service that cannot
 * be reached here; the real library refuses the app's DSN, which the sources keep as a placeholder. It keeps what the
 * app hands it (DSN, scope tags, contexts and user, breadcrumbs) and writes breadcrumbs to the Android log.
 * Only the members the app calls.
 */
package io.sentry;

import java.util.ArrayList;
import java.util.List;

public final class Sentry {
    private static final int MAX_BREADCRUMBS = 100;
    private static final Scope SCOPE = new Scope();
    private static final List<Breadcrumb> BREADCRUMBS = new ArrayList<>();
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
        if (BREADCRUMBS.size() == MAX_BREADCRUMBS) BREADCRUMBS.remove(0);
        BREADCRUMBS.add(breadcrumb);
        android.util.Log.println(android.util.Log.DEBUG, "Sentry", breadcrumb.getMessage());
    }

    /** The breadcrumbs that reached the sink, oldest first. */
    public static synchronized List<Breadcrumb> getBreadcrumbs() {
        return new ArrayList<>(BREADCRUMBS);
    }

    public static synchronized Scope getScope() {
        return SCOPE;
    }
}
