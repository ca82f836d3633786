/*
 * Stand-in for Sentry (io.sentry:sentry-android-core / sentry-android-okhttp), an error-reporting service that cannot
 * be reached here; the real library refuses the app's DSN, which the sources keep as a placeholder. It keeps what the
 * app hands it (DSN, scope tags, contexts and user, breadcrumbs) and writes breadcrumbs to the Android log.
 * Only the members the app calls.
 */
package io.sentry.android.okhttp;

import java.io.IOException;

import io.sentry.Breadcrumb;
import io.sentry.Sentry;
import io.sentry.SentryLevel;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Adds a breadcrumb for each HTTP call: method, URL and status, or the failure. */
public final class SentryOkHttpInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Breadcrumb breadcrumb = new Breadcrumb();
        breadcrumb.setType("http");
        breadcrumb.setCategory("http");
        try {
            Response response = chain.proceed(request);
            breadcrumb.setMessage(request.method() + " " + request.url() + " " + response.code());
            breadcrumb.setLevel(response.isSuccessful() ? SentryLevel.INFO : SentryLevel.WARNING);
            return response;
        } catch (IOException e) {
            breadcrumb.setMessage(request.method() + " " + request.url() + " failed: " + e);
            breadcrumb.setLevel(SentryLevel.ERROR);
            throw e;
        } finally {
            Sentry.addBreadcrumb(breadcrumb);
        }
    }
}
