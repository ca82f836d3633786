/*
 * Opens the matched terms-of-service URL in the in-app browser, passing a localized page title
 * along.
 */
package ch.beekeeper.sdk.ui.urls

import android.content.Context
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.InternalBrowserActivity

internal class TermsOfServiceUrl(result: MatchResult) : MatchedInternalUrl(result) {

    override fun execute(context: Context) {
        // The title is added as a query parameter on a copy of the matched URL, leaving its path
        // and other parameters unchanged.
        val uri = url.buildUpon()
            .appendQueryParameter("bkpr_title", context.getString(R.string.title_terms_of_service))
            .build()
        InternalBrowserActivity.IntentBuilder(uri).startActivity(context)
    }

    companion object {
        const val PATH_EXPRESSION = "/terms-of-service"
    }
}
