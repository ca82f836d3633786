/*
 * A settings screen with four buttons, one per push channel. Each button starts the system's
 * channel settings screen for this app's package and that channel id. The page view is tracked on
 * every onCreate.
 */
package ch.beekeeper.sdk.ui.domains.settings

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.widget.TextView
import ch.beekeeper.sdk.core.analytics.domains.SettingsAnalytics
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.ActivityIntentBuilder
import ch.beekeeper.sdk.ui.activities.BaseActivity
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationChannels
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent
import javax.inject.Inject
import kotterknife.bindView

/**
 * One entry per notification channel (streams, chats, other, system); each opens the system's
 * settings of that channel, where sound, importance and blocking are chosen.
 */
class NotificationSettingsActivity : BaseActivity() {

    /**
     * Must be injected before onCreate reads it, otherwise the lateinit access throws.
     */
    @Inject
    lateinit var settingsAnalytics: SettingsAnalytics

    private val streamsButton by bindView<TextView>(R.id.notification_settings_streams)
    private val chatsButton by bindView<TextView>(R.id.notification_settings_chats)
    private val otherButton by bindView<TextView>(R.id.notification_settings_other)
    private val systemButton by bindView<TextView>(R.id.notification_settings_system)

    override fun inject() {
        provideUIActivitySubcomponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before the bound buttons below are first read, because
        // their views are looked up inside it.
        setContentView(R.layout.notification_settings_activity)
        setTitle(R.string.title_notification_settings)
        streamsButton.setOnClickListener { openChannelSettings(PushNotificationChannels.CHANNEL_ID_STREAMS) }
        chatsButton.setOnClickListener { openChannelSettings(PushNotificationChannels.CHANNEL_ID_CHATS) }
        otherButton.setOnClickListener { openChannelSettings(PushNotificationChannels.CHANNEL_ID_OTHER) }
        systemButton.setOnClickListener { openChannelSettings(PushNotificationChannels.CHANNEL_ID_SYSTEM) }
        // Tracked on each onCreate, so a recreated activity, e.g. after rotation, counts again.
        settingsAnalytics.trackNotificationSettingsPageViewed()
    }

    private fun openChannelSettings(channelId: String) {
        // The package and channel id extras select the channel. This intent action exists from
        // Android 8 (API 26), where notification channels were introduced.
        startActivity(
            Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                .putExtra(Settings.EXTRA_CHANNEL_ID, channelId)
        )
    }

    class IntentBuilder : ActivityIntentBuilder(NotificationSettingsActivity::class.java)
}
