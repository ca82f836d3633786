/*
 * Opens the app information screen; nothing in the URL except the matched route is used.
 */
package ch.beekeeper.sdk.ui.urls

import android.content.Context
import ch.beekeeper.sdk.ui.domains.information.InformationActivity

/**
 * "/information": the app information screen.
 */
class InformationUrl(result: MatchResult) : MatchedInternalUrl(result) {

    override fun execute(context: Context) {
        InformationActivity.IntentBuilder().startActivity(context)
    }
}
