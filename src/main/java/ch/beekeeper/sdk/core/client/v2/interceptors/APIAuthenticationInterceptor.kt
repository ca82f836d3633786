/*
 * Points each outgoing OkHttp request at the signed-in domain and adds default headers. For every
 * request it refreshes the authorization from the current credentials, swaps the URL's scheme and
 * host for the credentials' domain, keeps the path and query, and then proceeds.
 */
package ch.beekeeper.sdk.core.client.v2.interceptors

import android.content.Context
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials
import ch.beekeeper.sdk.core.network.HttpHeaderBuilder
import ch.beekeeper.sdk.core.utils.BeekeeperUrls
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class APIAuthenticationInterceptor @Inject constructor(
    context: Context,
    private val credentials: BeekeeperCredentials
) : Interceptor {

    private val headerBuilder = HttpHeaderBuilder(context).acceptJson().userAgent()

    override fun intercept(chain: Interceptor.Chain): Response {
        // The builder is shared between requests, so the token is set again on each call and a
        // changed credential reaches the next request.
        headerBuilder.authorization(credentials.token)

        val originalRequest: Request = chain.request()
        val domainUrl = originalRequest
            .url().newBuilder()
            .scheme(BeekeeperUrls.getUrlSchemeForDomainName(credentials.domainName, credentials.https))
            .host(credentials.domainName)
            .build()

        var requestBuilder = originalRequest.newBuilder()

        headerBuilder.build().forEach { (key, value) ->
            if (originalRequest.header(key).isNullOrEmpty()) {
                requestBuilder = requestBuilder.addHeader(key, value)
            }
        }

        val request = requestBuilder.url(domainUrl).build()
        return chain.proceed(request)
    }
}
