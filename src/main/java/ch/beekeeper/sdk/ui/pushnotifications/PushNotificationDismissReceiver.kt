package ch.beekeeper.sdk.ui.pushnotifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import ch.beekeeper.sdk.ui.utils.extensions.provideUIBroadcastReceiverSubcomponent
import javax.inject.Inject

/**
 * Told when the user swipes a notification away or opens it; forgets the notifications shown
 * under that id, so they do not come back with the next push of the thread.
 */
class PushNotificationDismissReceiver : BroadcastReceiver() {

    @Inject
    lateinit var pushNotificationHandler: PushNotificationHandler

    override fun onReceive(context: Context, intent: Intent) {
        context.provideUIBroadcastReceiverSubcomponent().inject(this)
        val notificationId = intent.getIntExtra(EXTRA_NOTIFICATION_ID, 0)
        if (notificationId == 0) return
        pushNotificationHandler.removeNotifications { notification -> notification.notificationId == notificationId }
    }

    companion object {
        private const val EXTRA_NOTIFICATION_ID =
            "ch.beekeeper.sdk.ui.pushnotifications.PushNotificationDismissReceiver.notificationId"

        fun getDismissIntent(context: Context, notificationId: Int): Intent =
            Intent(context, PushNotificationDismissReceiver::class.java)
                .putExtra(EXTRA_NOTIFICATION_ID, notificationId)
    }
}
