package ch.beekeeper.sdk.ui.urls

import android.content.Context
import android.content.Intent
import android.net.Uri
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.ui.activities.HomeActivity
import ch.beekeeper.sdk.ui.utils.extensions.startActivity
import ch.beekeeper.sdk.ui.utils.intent.IntentHandler

/**
 * A link the app knows how to open itself.
 */
abstract class MatchedUrl {

    abstract val url: Uri

    /**
     * Whether the app may open the link itself; when not, the link is treated like an unknown one.
     */
    open fun isValid(featureFlags: FeatureFlags): Boolean = true

    abstract fun execute(context: Context)

    /**
     * Opening from the home screen ([performer]); [isAppEntry] tells that the link started the app.
     */
    open fun execute(context: Context, performer: IntentHandler.Performer, isAppEntry: Boolean) = execute(context)

    /**
     * Hands the link to the home screen, which opens it with itself as the performer (a tab link switches the tab).
     */
    protected fun executeOnHomeScreen(context: Context) {
        Intent(context, HomeActivity::class.java).setData(url).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).startActivity(context)
    }
}
