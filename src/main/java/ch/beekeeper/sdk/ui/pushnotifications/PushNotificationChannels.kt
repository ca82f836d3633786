/*
 * Declares the four notification channels used by push categories and registers them with the
 * system on API 26 and above. Older releases have no channels, so getLegacyPriorityForChannel
 * gives an equivalent per-notification priority for the same IDs. setup can run repeatedly:
 * registering an existing channel ID again updates its name but keeps any settings the user has
 * changed.
 */
package ch.beekeeper.sdk.ui.pushnotifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.extensions.color

object PushNotificationChannels {

    const val CHANNEL_ID_STREAMS = "streams"
    /**
     * The chats channel ID is conversations, not the CHATS category key chats. Changing an ID here
     * would register a new channel and leave the old one on the device.
     */
    const val CHANNEL_ID_CHATS = "conversations"
    const val CHANNEL_ID_OTHER = "other"
    const val CHANNEL_ID_SYSTEM = "system"

    @Suppress("NewApi")
    fun setup(context: Context) {
        // NotificationChannel exists only from API 26, so older devices skip registration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).also {
                it.createNotificationChannel(createStreamChannel(context))
                it.createNotificationChannel(createChatChannel(context))
                it.createNotificationChannel(createOtherChannel(context))
                it.createNotificationChannel(createSystemChannel(context))
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createStreamChannel(context: Context): NotificationChannel =
        NotificationChannel(
            CHANNEL_ID_STREAMS,
            context.getString(R.string.title_notification_settings_stream),
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            enableLights(true)
            enableVibration(true)
            lightColor = context.color(R.color.cl_primary)
            // VISIBILITY_PRIVATE is used on every channel here; it hides notification content on a
            // secure lock screen.
            lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createChatChannel(context: Context): NotificationChannel =
        NotificationChannel(
            CHANNEL_ID_CHATS,
            context.getString(R.string.title_notification_settings_chats),
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            enableLights(true)
            enableVibration(true)
            lightColor = context.color(R.color.cl_primary)
            lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createOtherChannel(context: Context): NotificationChannel =
        NotificationChannel(
            CHANNEL_ID_OTHER,
            context.getString(R.string.title_notification_settings_other),
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            // High importance but no sound, lights or vibration. Notifications in this channel may
            // still appear on screen, but they stay silent.
            setSound(null, null)
            enableLights(false)
            enableVibration(false)
            lightColor = context.color(R.color.cl_primary)
            lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createSystemChannel(context: Context): NotificationChannel =
        NotificationChannel(
            CHANNEL_ID_SYSTEM,
            context.getString(R.string.title_notification_settings_system),
            NotificationManager.IMPORTANCE_LOW
        ).apply {
            // Low importance and no sound, lights or vibration. The matching legacy priority in
            // getLegacyPriorityForChannel is also LOW.
            setSound(null, null)
            enableLights(false)
            enableVibration(false)
            lightColor = context.color(R.color.cl_primary)
            lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        }

    /**
     * Used instead of channel importance before API 26, and any unknown ID gets PRIORITY_MIN.
     * Example: system gives PRIORITY_LOW, other gives PRIORITY_HIGH, and foo gives PRIORITY_MIN.
     */
    fun getLegacyPriorityForChannel(channelId: String): Int =
        when (channelId) {
            CHANNEL_ID_STREAMS -> NotificationCompat.PRIORITY_HIGH
            CHANNEL_ID_CHATS -> NotificationCompat.PRIORITY_HIGH
            CHANNEL_ID_OTHER -> NotificationCompat.PRIORITY_HIGH
            CHANNEL_ID_SYSTEM -> NotificationCompat.PRIORITY_LOW
            else -> NotificationCompat.PRIORITY_MIN
        }
}
