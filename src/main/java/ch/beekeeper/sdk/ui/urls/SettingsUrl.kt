/*
 * Opens the notification settings or the general settings, depending on the matched path.
 */
package ch.beekeeper.sdk.ui.urls

import android.content.Context
import ch.beekeeper.sdk.ui.activities.SettingsActivity
import ch.beekeeper.sdk.ui.domains.settings.NotificationSettingsActivity

/**
 * "/settings" opens the settings; "/settings/notifications" the notification settings.
 */
class SettingsUrl(result: MatchResult) : MatchedInternalUrl(result) {

    companion object {
        private const val NOTIFICATIONS_PATH = "/settings/notifications"
        val PATH_EXPRESSIONS = setOf("/settings", NOTIFICATIONS_PATH)
    }

    override fun execute(context: Context) {
        // Trimming the trailing slash lets /settings/notifications/ reach the notification
        // settings; /settings or a null path opens the general settings.
        if (url.path?.trimEnd('/') == NOTIFICATIONS_PATH) {
            NotificationSettingsActivity.IntentBuilder().startActivity(context)
        } else {
            SettingsActivity.IntentBuilder().startActivity(context)
        }
    }
}
