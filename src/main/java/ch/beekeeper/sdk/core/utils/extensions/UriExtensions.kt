/*
 * Extensions classify URIs by scheme and by internal bkpr query flags, and rewrite their queries.
 * appendInAppParameter adds the flag that isInAppUrl detects, and stripBkprInternalParams removes
 * both flags by filtering raw encoded query segments.
 */
package ch.beekeeper.sdk.core.utils.extensions

import android.net.Uri
import ch.beekeeper.sdk.core.utils.BeekeeperUrls

private const val SCHEME_HTTPS = "https"
private const val SCHEME_HTTP = "http"
private const val QUERY_PARAM_EXTERNAL = "bkpr-external"
private const val QUERY_PARAM_IN_APP = "bkpr-in-app"
/**
 * Matched as prefixes of each raw key=value query segment.
 */
private val INTERNAL_PARAMS = listOf(QUERY_PARAM_EXTERNAL, QUERY_PARAM_IN_APP)

fun Uri.isWebUrl(): Boolean = isHttps() || isHttp()

fun Uri.isHttps(): Boolean = scheme.equals(SCHEME_HTTPS, ignoreCase = true)

fun Uri.isHttp(): Boolean = scheme.equals(SCHEME_HTTP, ignoreCase = true)

fun Uri.hasNoPort(): Boolean = port == -1

fun Uri.isExternalUrl(): Boolean {
    // An absent flag counts as false; Android treats "false" or "0" as false and any other value
    // as true.
    return this.isWebUrl() && this.getBooleanQueryParameter(QUERY_PARAM_EXTERNAL, false)
}

fun Uri.isInAppUrl(): Boolean {
    return this.isHierarchical && this.getBooleanQueryParameter(QUERY_PARAM_IN_APP, false)
}

fun Uri.appendInAppParameterIf(predicate: Boolean): Uri {
    return if (predicate) this.appendInAppParameter() else this
}

fun Uri.appendInAppParameter(): Uri {
    return buildUpon()
        .appendQueryParameter(QUERY_PARAM_IN_APP, "true")
        .build()
}

fun Uri.stripBkprInternalParams(): Uri {
    // Skip auth_link URIs; their query is left untouched.
    if (!this.isHierarchical || this.isAuthLink()) return this

    // Filtering the encoded form leaves the escaping of the other parameters unchanged, and a URI
    // with no query passes null through.
    return this
        .buildUpon()
        .encodedQuery(
            this.encodedQuery
                ?.split("&")
                ?.filterNot { param -> INTERNAL_PARAMS.any { param.startsWith(it) } }
                ?.joinToString("&")
        )
        .build()
}

private fun Uri.isAuthLink(): Boolean {
    return this.path?.startsWith("/auth_link") == true
}

fun Uri.withoutQueryParameter(key: String): Uri {
    if (!this.isHierarchical) return this

    return this.buildUpon()
        .encodedQuery(
            this.encodedQuery
                ?.split("&")
                ?.filterNot { it.startsWith("$key=") }
                ?.joinToString("&")
        )
        .build()
}

fun Uri.copyQueryParametersFrom(uri: Uri): Uri {
    if (!uri.isHierarchical) return this

    var sourceBuilder = this.buildUpon()
    // Values are appended rather than replaced, and only the first value of each repeated name in
    // uri is copied.
    uri.queryParameterNames.forEach { param ->
        sourceBuilder = sourceBuilder.appendQueryParameter(param, uri.getQueryParameter(param))
    }
    return sourceBuilder.build()
}

fun Uri.toRelative(): Uri {
    return this.buildUpon().scheme(null).authority(null).build()
}

fun Uri.toAbsolute(domainName: String, enforceHttps: Boolean): Uri {
    return BeekeeperUrls.toAbsoluteUrl(this, domainName, enforceHttps)
}

fun String.toUri(): Uri = Uri.parse(this)
