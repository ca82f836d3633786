/*
 * Handles the internal /support path by starting SupportActivity; the matched URL's content plays
 * no part in executing it.
 */
package ch.beekeeper.sdk.ui.urls

import android.content.Context
import ch.beekeeper.sdk.ui.activities.SupportActivity

internal class SupportUrl(result: MatchResult) : MatchedInternalUrl(result) {

    override fun execute(context: Context) {
        SupportActivity.IntentBuilder().startActivity(context)
    }

    companion object {
        const val PATH_EXPRESSION = "/support"
    }
}
