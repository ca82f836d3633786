/*
 * Matches the user-prompt path and opens a prompt screen for the URL given in its "url" query
 * parameter.
 */
package ch.beekeeper.sdk.ui.urls

import android.content.Context
import android.net.Uri
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.extensions.toUri
import ch.beekeeper.sdk.ui.domains.prompts.UrlPromptActivity

internal class UrlPromptUrl(result: MatchResult) : MatchedInternalUrl(result) {

    /**
     * Parsed again on every read; null when the "url" parameter is missing.
     */
    val uri: Uri?
        get() {
            val rawUrl = result.url.getQueryParameter(QUERY_PARAM_URI) ?: return null
            return rawUrl.toUri()
        }

    override fun isValid(featureFlags: FeatureFlags): Boolean {
        return this.uri != null
    }

    override fun execute(context: Context) {
        // The !! relies on isValid having returned true first, as UrlDecider checks before
        // choosing Router.
        UrlPromptActivity.IntentBuilder(uri = this.uri!!).startActivity(context)
    }

    companion object {
        private const val QUERY_PARAM_URI = "url"

        const val PATH_EXPRESSION = "/__user-prompts/web"
    }
}
