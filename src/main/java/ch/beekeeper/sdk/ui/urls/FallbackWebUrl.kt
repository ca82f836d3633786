package ch.beekeeper.sdk.ui.urls

import android.content.Context
import android.net.Uri
import ch.beekeeper.sdk.ui.activities.InternalBrowserActivity

/**
 * A tenant page no screen of the app stands for: it is shown as a web page inside the app.
 */
class FallbackWebUrl(override val url: Uri) : MatchedUrl() {

    override fun execute(context: Context) {
        InternalBrowserActivity.IntentBuilder(url).startActivity(context)
    }
}
