/*
 * Sets, persists and clears cookies in the process-wide WebView CookieManager, so web content sees
 * the tenant login and the SDK cookies. Each cookie is written with path=/, so it covers every
 * page of the given origin.
 */
package ch.beekeeper.sdk.ui.utils

import android.content.Context
import android.net.Uri
import android.webkit.CookieManager
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials
import ch.beekeeper.sdk.core.utils.BeekeeperUrls
import org.jetbrains.anko.doAsync

internal object CookieHelper {

    fun setCookiesForTenant(context: Context, credentials: BeekeeperCredentials) {
        // Nothing is set unless both a domain and a token exist. The URL holds only the scheme and
        // the domain, so the cookies apply to the tenant's whole origin.
        if (credentials.hasDomainName() && credentials.hasToken()) {
            val url = Uri.Builder()
                .scheme(BeekeeperUrls.getUrlSchemeForDomainName(credentials.domainName, credentials.https))
                .authority(credentials.domainName).build()
                .toString()
            // On a key clash, map + keeps the right-hand value, but the two maps share no keys
            // here.
            val cookies = generateCookiesForTenant(credentials) + generateDefaultCookies(context)
            setCookies(url, cookies)
        }
    }

    private fun setCookies(url: String, cookies: Map<String, String>) = with(CookieManager.getInstance()) {
        for ((key, value) in cookies) {
            setCookie(url, "$key=$value; path=/")
        }
    }

    private fun generateCookiesForTenant(credentials: BeekeeperCredentials) = mapOf(
        "login" to credentials.token
    )

    fun persistCookies() {
        // The flush runs in the background, so the caller does not wait for the cookies to be
        // written.
        doAsync {
            CookieManager.getInstance().flush()
        }
    }

    fun clearCookies() {
        // With a null callback, the removal is neither awaited nor reported.
        CookieManager.getInstance().removeAllCookies(null)
    }

    fun setDefaultCookies(context: Context, baseUrl: String) {
        setCookies(baseUrl, generateDefaultCookies(context))
    }

    private fun generateDefaultCookies(context: Context) = mapOf(
        "bkpr_mode" to "hybrid",
        "sdk-version" to "8.11.0b234",
        "sdk-platform" to "android",
        "sdk-bundle-id" to context.packageName
    )
}
