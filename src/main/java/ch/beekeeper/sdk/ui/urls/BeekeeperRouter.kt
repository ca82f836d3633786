/*
 * Turns a link into a MatchedUrl: relative, deep-link and current-tenant links are normalized and
 * matched against registered path patterns, QR scanner links get their own type, and anything else
 * yields null. Match callbacks report through fields: routeInternalUrl sets the URL being matched,
 * the callback stores its MatchedUrl, and both are cleared afterwards.
 */
package ch.beekeeper.sdk.ui.urls

import android.content.Context
import android.net.Uri

import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials
import ch.beekeeper.sdk.core.utils.BeekeeperUrls
import ch.beekeeper.sdk.core.utils.extensions.toAbsolute
import ch.beekeeper.sdk.core.utils.extensions.toRelative
import ch.beekeeper.sdk.ui.dagger.scopes.UIScope

import com.bukalapak.urlrouter.Router
import com.bukalapak.urlrouter.RouterMap

import javax.inject.Inject

@UIScope
class BeekeeperRouter @Inject constructor(private val credentials: BeekeeperCredentials) {

    private var urlToMatch: Uri = Uri.EMPTY
    private var matchedUrl: MatchedUrl? = null
    private val router = Router()

    fun registerRoute(pathExpression: String, handler: (result: MatchResult) -> MatchedUrl) {
        router.map(
            RouterMap.builder()
                .addExpression("*")
                .addExpression("/")
                .addPath(pathExpression) {
                    // Reads urlToMatch, so this sees the right URL only while routeInternalUrl has
                    // it set.
                    matchedUrl = handler(MatchResult(urlToMatch, it))
                }
        )
    }

    /**
     * Keys may be a String or a collection of Strings, each pattern sharing the same handler; any
     * other key throws IllegalArgumentException, and entries handled before it stay registered.
     */
    fun registerRoutes(routes: Map<Any, (result: MatchResult) -> MatchedUrl>) {
        routes.forEach { (pathExpression, handler) ->
            when (pathExpression) {
                is String -> registerRoute(pathExpression, handler)
                is Collection<*> -> pathExpression.forEach {
                    if (it is String) {
                        registerRoute(it, handler)
                    } else {
                        throw IllegalArgumentException()
                    }
                }
                else -> throw IllegalArgumentException()
            }
        }
    }

    fun route(context: Context, url: Uri): MatchedUrl? {
        return when {
            isInternalUrl(context, url) -> routeInternalUrl(context, url)

            BeekeeperUrls.isQRScannerUri(url) -> QrScannerUrl(url)

            else -> null
        }
    }

    private fun isInternalUrl(context: Context, url: Uri): Boolean {
        return if (url.isRelative) {
            true
        } else {
            BeekeeperUrls.isDeepLinkingUri(url, context.packageName) ||
                    BeekeeperUrls.isCurrentTenantUri(url, credentials, allowInsecure = true)
        }
    }

    private fun routeInternalUrl(context: Context, url: Uri): MatchedUrl {
        try {
            val absoluteTenantUrl = toAbsoluteTenantUrl(url)
            urlToMatch = absoluteTenantUrl
            matchedUrl = null
            val relativeString = toRelativeString(absoluteTenantUrl)
            router.route(context, relativeString)

            // No pattern matched, so the normalized URL is wrapped in FallbackWebUrl; this method
            // therefore never returns null.
            return matchedUrl ?: FallbackWebUrl(absoluteTenantUrl)
        } finally {
            urlToMatch = Uri.EMPTY
            matchedUrl = null
        }
    }

    private fun toAbsoluteTenantUrl(url: Uri): Uri {
        // Rebuilds the URL on the tenant's domain and https setting taken from the credentials.
        return url.toRelative().toAbsolute(credentials.domainName, credentials.https)
    }

    private fun toRelativeString(url: Uri): String {
        // trimStart removes every leading slash, so "posts/5" and "//posts/5" both become
        // "/posts/5".
        val relative = url.toRelative().toString().trimStart('/')
        return "/$relative"
    }

}
