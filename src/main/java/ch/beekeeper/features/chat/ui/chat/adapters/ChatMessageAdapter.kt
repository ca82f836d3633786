package ch.beekeeper.features.chat.ui.chat.adapters

import android.net.Uri
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.features.chat.data.models.MessageId
import ch.beekeeper.features.chat.ui.chat.adapters.viewholders.EventMessageViewHolder
import ch.beekeeper.features.chat.ui.chat.adapters.viewholders.MessageBubbleViewHolder
import ch.beekeeper.features.chat.ui.chat.adapters.viewholders.MessageViewHolder
import ch.beekeeper.features.chat.ui.chat.adapters.viewholders.ReceivedMessageViewHolder
import ch.beekeeper.features.chat.ui.chat.adapters.viewholders.SentMessageViewHolder
import ch.beekeeper.features.chat.ui.chat.adapters.viewholders.TimeSeparatorViewHolder
import ch.beekeeper.features.chat.ui.chat.adapters.viewholders.TypingMessageViewHolder
import ch.beekeeper.features.chat.ui.chat.adapters.viewholders.UnreadMarkerViewHolder
import ch.beekeeper.features.chat.ui.chat.models.MessageListItem
import ch.beekeeper.features.chat.ui.chat.viewstate.PartialChatViewState
import ch.beekeeper.sdk.ui.adapters.DiffAdapter
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import com.bumptech.glide.RequestManager
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The chat's message list. Taps, long presses and voice recording controls are reported through
 * userEvents; a change of only the time or tip of a message animates them instead of rebinding.
 */
internal class ChatMessageAdapter(
    private val colors: BeekeeperColors,
    private val glide: RequestManager,
) : DiffAdapter<MessageListItem>() {

    sealed class UserEvent {
        data class MessageClicked(val messageId: MessageId) : UserEvent()
        data class MessageLongPressed(val messageId: MessageId) : UserEvent()
        data class MessageAvatarClicked(val messageId: MessageId) : UserEvent()
        data class MessageImageClicked(val messageId: MessageId, val imageWidth: Int) : UserEvent()
        data class FileAttachmentClicked(val messageId: MessageId) : UserEvent()
        data class RepliedMessageClicked(val messageId: MessageId) : UserEvent()
        data class MessageLinkClicked(val url: Uri) : UserEvent()

        sealed class VoiceRecordingEvent : UserEvent() {
            abstract val uri: Uri
            abstract val messageId: MessageId

            data class Play(override val uri: Uri, override val messageId: MessageId) : VoiceRecordingEvent()
            data class SeekStart(override val uri: Uri, override val messageId: MessageId) : VoiceRecordingEvent()
            data class Seek(override val uri: Uri, override val messageId: MessageId, val percentage: Int) : VoiceRecordingEvent()
        }
    }

    sealed class ChangePayload {
        data class Animation(val field: ExpandableField, val type: Type) : ChangePayload() {
            enum class ExpandableField { TIME, TIP, TIME_AND_TIP }
            enum class Type { EXPAND, COLLAPSE }
        }
    }

    private val userEventSubject = PublishSubject.create<UserEvent>()
    val userEvents: Observable<UserEvent> = userEventSubject

    private var playbackState: PartialChatViewState.VoiceMessagePlaybackState? = null
    private val boundHolders = mutableSetOf<MessageBubbleViewHolder<*>>()

    fun setState(state: PartialChatViewState.VoiceMessagePlaybackState) {
        if (playbackState == state) return
        playbackState = state
        boundHolders.forEach { it.state = state }
    }

    override fun getItemItemViewType(position: Int): Int = when (getItemAt(position)) {
        is MessageListItem.RegularMessage.SentMessage -> TYPE_SENT
        is MessageListItem.RegularMessage.ReceivedMessage -> TYPE_RECEIVED
        is MessageListItem.EventMessage -> TYPE_EVENT
        is MessageListItem.TimeSeparator -> TYPE_TIME_SEPARATOR
        is MessageListItem.UnreadMarker -> TYPE_UNREAD_MARKER
        is MessageListItem.TypingMessage -> TYPE_TYPING
    }

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val listener: (UserEvent) -> Unit = { userEventSubject.onNext(it) }
        return when (viewType) {
            TYPE_SENT -> SentMessageViewHolder(parent, listener, glide, colors)
            TYPE_RECEIVED -> ReceivedMessageViewHolder(parent, listener, glide, colors)
            TYPE_EVENT -> EventMessageViewHolder(parent)
            TYPE_TIME_SEPARATOR -> TimeSeparatorViewHolder(parent)
            TYPE_UNREAD_MARKER -> UnreadMarkerViewHolder(parent)
            else -> TypingMessageViewHolder(parent, glide)
        }.also { holder ->
            if (holder is MessageBubbleViewHolder<*>) {
                holder.state = playbackState
                boundHolders += holder
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? MessageViewHolder<MessageListItem>)?.setItem(getItemAt(position))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        payloads.filterIsInstance<ChangePayload.Animation>().forEach { animation ->
            (holder as? MessageBubbleViewHolder<*>)?.handleAnimation(animation)
        }
    }

    override fun areItemsTheSame(oldItem: MessageListItem, newItem: MessageListItem): Boolean = when {
        oldItem is MessageListItem.RegularMessage && newItem is MessageListItem.RegularMessage ->
            oldItem.stableId == newItem.stableId
        oldItem is MessageListItem.EventMessage && newItem is MessageListItem.EventMessage ->
            oldItem.stableId == newItem.stableId
        oldItem is MessageListItem.TimeSeparator && newItem is MessageListItem.TimeSeparator ->
            oldItem.created == newItem.created
        else -> oldItem::class == newItem::class
    }

    /**
     * When only showTime or actionBarVisible changed, the time and tip rows are animated open or
     * closed.
     */
    override fun getChangePayload(oldItem: MessageListItem, newItem: MessageListItem): Any? {
        if (oldItem !is MessageListItem.RegularMessage || newItem !is MessageListItem.RegularMessage) return null
        val timeChanged = oldItem.showTime != newItem.showTime
        val tipChanged = oldItem.actionBarVisible != newItem.actionBarVisible
        val field = when {
            timeChanged && tipChanged -> ChangePayload.Animation.ExpandableField.TIME_AND_TIP
            timeChanged -> ChangePayload.Animation.ExpandableField.TIME
            tipChanged -> ChangePayload.Animation.ExpandableField.TIP
            else -> return null
        }
        val expand = if (timeChanged) newItem.showTime else newItem.actionBarVisible
        return ChangePayload.Animation(
            field,
            if (expand) ChangePayload.Animation.Type.EXPAND else ChangePayload.Animation.Type.COLLAPSE
        )
    }

    companion object {
        private const val TYPE_SENT = 1
        private const val TYPE_RECEIVED = 2
        private const val TYPE_EVENT = 3
        private const val TYPE_TIME_SEPARATOR = 4
        private const val TYPE_UNREAD_MARKER = 5
        private const val TYPE_TYPING = 6
    }
}
