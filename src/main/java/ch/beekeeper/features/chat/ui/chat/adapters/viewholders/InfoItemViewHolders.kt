package ch.beekeeper.features.chat.ui.chat.adapters.viewholders

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.chat.models.MessageListItem
import ch.beekeeper.sdk.ui.customviews.AvatarView
import ch.beekeeper.sdk.ui.utils.extensions.dimen
import ch.beekeeper.sdk.ui.utils.extensions.setText
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import com.bumptech.glide.RequestManager
import kotterknife.bindView

/**
 * The list rows that are not message bubbles: chat events, time separators, the unread marker
 * and the typing line.
 */
internal class EventMessageViewHolder(parent: ViewGroup) :
    MessageViewHolder<MessageListItem.EventMessage>(R.layout.chat_message_event, parent) {

    private val text: TextView by bindView(R.id.event_message_text)

    override fun updateViews(message: MessageListItem.EventMessage) {
        text.setText(message.text)
    }
}

internal class TimeSeparatorViewHolder(parent: ViewGroup) :
    MessageViewHolder<MessageListItem.TimeSeparator>(R.layout.chat_message_time_separator, parent) {

    private val text: TextView by bindView(R.id.time_separator_text)

    override fun updateViews(message: MessageListItem.TimeSeparator) {
        text.setText(message.localizedTimestamp)
    }
}

internal class UnreadMarkerViewHolder(parent: ViewGroup) :
    MessageViewHolder<MessageListItem.UnreadMarker>(R.layout.chat_message_unread_marker, parent)

internal class TypingMessageViewHolder(parent: ViewGroup, private val glide: RequestManager) :
    MessageViewHolder<MessageListItem.TypingMessage>(R.layout.chat_message_typing, parent) {

    private val avatars: LinearLayout by bindView(R.id.typing_avatars)
    private val label: TextView by bindView(R.id.typing_label)

    override fun updateViews(message: MessageListItem.TypingMessage) {
        avatars.removeAllViews()
        val size = context.dimen(R.dimen.material_std_dim_32dp)
        message.avatarUrls.forEach { avatars.addView(AvatarView(context).apply { setAvatarUrl(it, glide) }, size, size) }
        label.setText(message.label)
        label.setVisible(message.label != null)
    }
}
