package ch.beekeeper.features.chat.ui.chat.adapters.viewholders

import android.view.View
import android.view.ViewGroup
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.chat.adapters.ChatMessageAdapter
import ch.beekeeper.features.chat.ui.chat.models.MessageListItem
import ch.beekeeper.features.chat.ui.chat.views.ReceivedMessageBubbleView
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.customviews.AvatarView
import ch.beekeeper.sdk.ui.utils.extensions.setThrottledOnClickListener
import com.bumptech.glide.RequestManager
import kotterknife.bindView

/**
 * A message of another person: sender name in the bubble and, for the last message of a group,
 * the sender's avatar beside it (the space stays when the avatar is not shown).
 */
internal class ReceivedMessageViewHolder(
    parent: ViewGroup,
    eventListener: (ChatMessageAdapter.UserEvent) -> Unit,
    glide: RequestManager,
    colors: BeekeeperColors,
) : MessageBubbleViewHolder<MessageListItem.RegularMessage.ReceivedMessage>(
    R.layout.chat_message_received, parent, eventListener, glide, colors
) {

    val avatarContainer: View by bindView(R.id.message_avatar_container)
    private val avatarView: AvatarView by bindView(R.id.message_avatar)

    override val defaultBubbleColor: Int
        get() = context.getColor(R.color.background_very_light)

    init {
        avatarView.setThrottledOnClickListener {
            currentMessageId?.let { eventListener(ChatMessageAdapter.UserEvent.MessageAvatarClicked(it)) }
        }
    }

    override fun updateViews(message: MessageListItem.RegularMessage.ReceivedMessage) {
        super.updateViews(message)
        (messageBubble as? ReceivedMessageBubbleView)?.setSenderName(message.senderName)
        avatarView.visibility = if (message.showAvatar) View.VISIBLE else View.INVISIBLE
        message.avatar?.let { avatarView.setAvatarUrl(it.avatarUrl, glide) }
    }
}
