/*
 * Builds and classifies URIs. It recognises custom-scheme links for login, the QR scanner and deep
 * links, and web URLs on the current tenant or on known domain suffixes. It also picks between
 * http and https, where only hosts under DEV_TENANT_DOMAIN_SUFFIX may use plain http. Most web
 * checks also reject a URI that has an explicit port (hasNoPort).
 */
package ch.beekeeper.sdk.core.utils

import android.net.Uri
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials
import ch.beekeeper.sdk.core.utils.extensions.hasNoPort
import ch.beekeeper.sdk.core.utils.extensions.isHttps
import ch.beekeeper.sdk.core.utils.extensions.isWebUrl
import ch.beekeeper.sdk.core.utils.extensions.takeUnlessEmpty

object BeekeeperUrls {
    private const val BEEKEEPER_URL_SCHEME = "beekeeper"
    private const val EXTERNAL_APP_SCHEME = "app"

    private const val AUTHENTICATION_URL_HOST = "login"
    private const val QR_SCANNER_URL_HOST = "qr-scanner"

    private const val DEFAULT_URL_SCHEME = "https"
    private const val LOCAL_URL_SCHEME = "http"
    private const val DEV_TENANT_DOMAIN_SUFFIX = ".bkpr.link"
    private const val SELF_SERVICE_DOMAIN = "start.beekeeper.io"

    private const val DUMMY_DOMAIN = "beekeeper.beekeeper.io"

    private const val API_ROOT_PATH = "/api/2/"
    private const val LOGIN_PATH = "/login"
    private const val RESET_PASSWORD_PATH = "/reset-password"
    private const val QR_LOGIN_PATH = "quick-login"
    private const val DEEP_LINK_URL_HOST = "deep-link"

    fun getApiBaseUrl(): Uri {
        return Uri.Builder()
            .scheme(DEFAULT_URL_SCHEME)
            .authority(DUMMY_DOMAIN)
            .path(API_ROOT_PATH)
            .build()
    }

    fun isAuthenticationUri(uri: Uri): Boolean {
        return uri.scheme == BEEKEEPER_URL_SCHEME
            && uri.host == AUTHENTICATION_URL_HOST
            && uri.pathSegments.size >= 2
    }

    fun isQRScannerUri(uri: Uri): Boolean {
        return uri.scheme == BEEKEEPER_URL_SCHEME
            && uri.host == QR_SCANNER_URL_HOST
    }

    fun isLoginUrlPartOfLoginFlow(uri: Uri): Boolean {
        return isBeekeeperUri(uri) && (uri.path == LOGIN_PATH || uri.path == RESET_PASSWORD_PATH)
    }

    /**
     * Only the path shape is checked, not the scheme or host: "/quick-login/x" matches, while
     * "/quick-login" or "/quick-login/x/y" do not.
     */
    fun isQuickLoginUri(uri: Uri): Boolean {
        return uri.pathSegments.size == 2 && uri.pathSegments[0] == QR_LOGIN_PATH
    }

    fun isExternalAppUri(uri: Uri): Boolean {
        return uri.scheme == EXTERNAL_APP_SCHEME
    }

    /**
     * The host must equal either domainName or tenantFQDN, ignoring case. With allowInsecure, any
     * web URL scheme passes; otherwise isValidScheme applies. The URI must have no port.
     */
    fun isCurrentTenantUri(
        uri: Uri,
        credentials: BeekeeperCredentials,
        allowInsecure: Boolean = false
    ): Boolean {
        val isSameHost =
            uri.host.equals(credentials.domainName, ignoreCase = true) || uri.host.equals(
                credentials.tenantFQDN,
                ignoreCase = true
            )
        val isValidScheme = ((allowInsecure && uri.isWebUrl()) || isValidScheme(uri))
        return isSameHost && isValidScheme && uri.hasNoPort()
    }

    private fun isValidScheme(uri: Uri): Boolean =
        uri.isWebUrl() && (uri.isHttps() || requiresHttps(uri.host.orEmpty()).not())

    /**
     * Suffix matching is case-sensitive and includes the leading dot, so the bare host
     * "beekeeper.io" does not match.
     */
    fun isBeekeeperUri(uri: Uri): Boolean {
        val isFromSafeDomain =
            SAFE_DOMAIN_SUFFIXES.any { suffix -> uri.host?.endsWith(suffix) == true }
        return isFromSafeDomain
            && uri.isWebUrl()
            && uri.hasNoPort()
    }

    /**
     * The scheme may be either the fixed custom scheme or the app's package name; both
     * comparisons, and the host comparison, ignore case.
     */
    fun isDeepLinkingUri(uri: Uri?, packageName: String): Boolean {
        if (uri?.scheme == null) return false
        val host = uri.host ?: return false
        val isValidPathScheme = uri.scheme.equals(BEEKEEPER_URL_SCHEME, ignoreCase = true) ||
            uri.scheme.equals(packageName, ignoreCase = true)
        return isValidPathScheme &&
            host.equals(DEEP_LINK_URL_HOST, ignoreCase = true) &&
            uri.hasNoPort()
    }

    fun getBaseUrl(domainName: String, enforceHttps: Boolean): Uri {
        val urlScheme = getUrlSchemeForDomainName(domainName, enforceHttps)
        return Uri.Builder().scheme(urlScheme).authority(domainName).build()
    }

    /**
     * An empty domain falls back to SELF_SERVICE_DOMAIN before the scheme is chosen.
     */
    fun getLoginUrl(domainName: String, enforceHttps: Boolean): Uri {
        val actualDomainName = domainName.takeUnlessEmpty() ?: SELF_SERVICE_DOMAIN
        val urlScheme = getUrlSchemeForDomainName(actualDomainName, enforceHttps)
        return Uri.Builder().scheme(urlScheme).authority(actualDomainName).path(LOGIN_PATH).build()
    }

    /**
     * Examples: ("a.bkpr.link", false) gives http, ("a.bkpr.link", true) gives https, and
     * ("a.beekeeper.io", false) gives https.
     */
    fun getUrlSchemeForDomainName(domainName: String, enforceHttps: Boolean): String {
        return if (!enforceHttps && requiresHttps(domainName).not()) {
            LOCAL_URL_SCHEME
        } else {
            DEFAULT_URL_SCHEME
        }
    }

    private fun requiresHttps(domainName: String): Boolean {
        return domainName.endsWith(DEV_TENANT_DOMAIN_SUFFIX).not()
    }

    /**
     * Only known-suffix hosts outside the dev suffix are upgraded to https; every other URI is
     * returned unchanged.
     */
    fun forceHttpsIfNeeded(uri: Uri): Uri {
        return if (!uri.isHttps() && isBeekeeperUri(uri) && requiresHttps(uri.host.orEmpty())) {
            uri.buildUpon().scheme(DEFAULT_URL_SCHEME).build()
        } else {
            uri
        }
    }

    /**
     * A relative URI keeps its path and query and takes its scheme and authority from getBaseUrl,
     * so enforceHttps and the dev suffix rule apply here too.
     */
    fun toAbsoluteUrl(uri: Uri, domainName: String, enforceHttps: Boolean): Uri {
        return if (uri.isAbsolute) {
            uri
        } else {
            val baseUrl = getBaseUrl(domainName, enforceHttps)
            uri.buildUpon()
                .authority(baseUrl.authority)
                .scheme(baseUrl.scheme)
                .build()
        }
    }

    private val SAFE_DOMAIN_SUFFIXES: HashSet<String> =
        hashSetOf(".beekeeper.io", ".beekeeper.rocks", DEV_TENANT_DOMAIN_SUFFIX)
}
