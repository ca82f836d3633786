/*
 * Stand-in for Sentry (io.sentry:sentry-android-core / sentry-android-okhttp), an error-reporting service that cannot
 * be reached here; the real library refuses the app's DSN, which the sources keep as a placeholder. It keeps what the
 * app hands it (DSN, scope tags, contexts and user, breadcrumbs) and writes breadcrumbs to the Android log.
 * Only the members the app calls.
 */
package io.sentry;

import io.sentry.protocol.User;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Scope {
    private final Map<String, String> tags = new LinkedHashMap<>();
    private final Map<String, Object> contexts = new LinkedHashMap<>();
    private User user;

    public void setTag(String key, String value) {
        tags.put(key, value);
    }

    public void setContexts(String key, Object value) {
        contexts.put(key, value);
    }

    public void setUser(User user) {
        this.user = user;
    }
}
