package ch.beekeeper.features.chat.ui.chat.adapters.viewholders

import android.view.ViewGroup
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.chat.adapters.ChatMessageAdapter
import ch.beekeeper.features.chat.ui.chat.models.MessageListItem
import ch.beekeeper.features.chat.ui.chat.views.SentMessageBubbleView
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import com.bumptech.glide.RequestManager

internal class SentMessageViewHolder(
    parent: ViewGroup,
    eventListener: (ChatMessageAdapter.UserEvent) -> Unit,
    glide: RequestManager,
    colors: BeekeeperColors,
) : MessageBubbleViewHolder<MessageListItem.RegularMessage.SentMessage>(
    R.layout.chat_message_sent, parent, eventListener, glide, colors
) {

    override val defaultBubbleColor: Int
        get() = context.getColor(R.color.background_very_light)

    override fun updateViews(message: MessageListItem.RegularMessage.SentMessage) {
        super.updateViews(message)
        (messageBubble as? SentMessageBubbleView)?.setMessageReceiptState(message.receiptState)
    }
}
