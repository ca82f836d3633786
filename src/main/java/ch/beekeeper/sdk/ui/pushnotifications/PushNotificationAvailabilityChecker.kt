/*
 * Shows two dialogs tied to push delivery: a warning when Google Play services are unusable, and a
 * prompt to open the app's notification settings when notifications are off. Dependencies are
 * injected in init, before either prompt can read preferences. Each prompt checks its own
 * UserPreferences flag, so the user is not asked again once it is set.
 */
package ch.beekeeper.sdk.ui.pushnotifications

import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.dialogs.showIfPossible
import ch.beekeeper.sdk.ui.utils.IntentUtils
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.startActivity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import javax.inject.Inject
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class PushNotificationAvailabilityChecker(private val context: Context) {

    companion object {
        val DISPLAY_DELAY: Duration = 3.toDuration(DurationUnit.SECONDS)
    }

    init {
        // Fills the lateinit preferences field, which both prompts read.
        context.provideUIComponent().inject(this)
    }

    @Inject
    lateinit var preferences: UserPreferences

    fun promptPlayStoreServicesAvailabilityIfNecessary() {
        // Only tapping OK sets this flag. A dialog dismissed any other way appears again on the
        // next call.
        if (preferences.acceptedPlayServicesError) {
            return
        }

        if (!isPlayServicesAvailable()) {
            AlertDialog.Builder(context)
                .setTitle(R.string.error_google_play_service_title)
                .setMessage(R.string.error_google_play_service_message)
                .setPositiveButton(R.string.btn_ok) { _, _ ->
                    preferences.acceptedPlayServicesError = true
                }.showIfPossible()
        }
    }

    fun promptActivatePushNotificationIfNecessary() {
        val notificationSettingsIntent = getNotificationSettingsIntent()

        // All four conditions must hold and are checked in this order: Play services present,
        // prompt not yet shown, some activity can handle the settings intent, and notifications
        // currently disabled.
        if (isPlayServicesAvailable() &&
            !preferences.activatePushNotificationDialogShown &&
            IntentUtils.canIntentBeHandled(context, notificationSettingsIntent) &&
            !NotificationManagerCompat.from(context).areNotificationsEnabled()
        ) {
            AlertDialog.Builder(context)
                .setTitle(R.string.title_no_user_notifications)
                .setMessage(R.string.message_no_user_notifications)
                .setPositiveButton(R.string.button_text_no_user_notifications) { _, _ ->
                    notificationSettingsIntent.startActivity(context)
                }.showIfPossible()?.run {
                    // The flag is set when showIfPossible returns a non-null result, not when the
                    // button is tapped. So the prompt is not offered again, whatever the user
                    // chooses.
                    preferences.activatePushNotificationDialogShown = true
                }
        }
    }

    private fun getNotificationSettingsIntent(): Intent =
        Intent().apply {
            action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            // From API 26 the package travels in EXTRA_APP_PACKAGE. Older releases get the
            // app_package extra instead, and every release also gets app_uid.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            } else {
                putExtra("app_package", context.packageName)
            }
            putExtra("app_uid", context.applicationInfo.uid)
        }

    /**
     * Any result other than SUCCESS, for example an outdated or disabled services install, counts
     * as unavailable.
     */
    private fun isPlayServicesAvailable(): Boolean =
        GoogleApiAvailability
            .getInstance()
            .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
}
