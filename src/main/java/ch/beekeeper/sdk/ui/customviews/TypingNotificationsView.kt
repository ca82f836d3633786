/*
 * Text view that starts hidden. Each displayNotifications call keeps only entries that are typing
 * or recording and shows one summary line for them.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import ch.beekeeper.sdk.core.domains.legacy_chats.dto.TypingNotification
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.extensions.setVisible

/**
 * One line under a conversation telling who is typing or recording; hidden when nobody is.
 */
class TypingNotificationsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    init {
        setVisible(false)
    }

    fun displayNotifications(notifications: Collection<TypingNotification>) {
        val active = notifications.filter { it.isTyping || it.isRecording }
        // Two or more active entries give the generic several-users text, even if one is
        // recording. A single entry shows its name with the recording or typing message. None
        // clears the text, and the view is hidden below.
        text = when {
            active.isEmpty() -> null
            active.size > 1 -> context.getString(R.string.message_multiple_users_typing)
            active.first().isRecording -> "${active.first().getDisplayName()}: ${context.getString(R.string.message_recording_voice_message)}"
            else -> context.getString(R.string.message_user_typing, active.first().getDisplayName())
        }
        setVisible(active.isNotEmpty())
    }
}
