package ch.beekeeper.sdk.ui.urls

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * "/external?url=<link>": a tenant link that asks for [targetUrl] to be opened outside the app,
 * in the browser or the app that handles it.
 */
class InternalExternalUrl(result: MatchResult) : MatchedInternalUrl(result) {

    companion object {
        val PATH_EXPRESSIONS = setOf("/external")
        private const val QUERY_PARAM_URL = "url"
    }

    val targetUrl: Uri?
        get() = url.getQueryParameter(QUERY_PARAM_URL)?.let(Uri::parse)

    override fun isValid(featureFlags: ch.beekeeper.sdk.core.utils.FeatureFlags): Boolean = targetUrl != null

    override fun execute(context: Context) {
        val intent = Intent(Intent.ACTION_VIEW, targetUrl ?: return)
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
