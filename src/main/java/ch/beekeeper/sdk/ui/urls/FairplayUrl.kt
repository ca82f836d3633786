package ch.beekeeper.sdk.ui.urls

import android.content.Context
import ch.beekeeper.sdk.ui.activities.InternalBrowserActivity

/**
 * "/fairplay": the tenant's fairplay rules page, shown in the in-app browser.
 */
class FairplayUrl(result: MatchResult) : MatchedInternalUrl(result) {

    override fun execute(context: Context) {
        InternalBrowserActivity.IntentBuilder(url).startActivity(context)
    }
}
