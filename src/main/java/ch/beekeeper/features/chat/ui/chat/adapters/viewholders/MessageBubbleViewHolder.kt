/*
 * Binds a regular chat message into a bubble layout and turns every tap, long-press, link, media,
 * attachment, reply and voice interaction into a ChatMessageAdapter.UserEvent sent to one
 * listener. setItem stores the message id, the base class then calls updateViews to fill the
 * bubble, and the id is kept afterwards as previousMessageId for the next bind. The callbacks read
 * messageId only when they fire, so they report whatever message is bound at that moment. Voice
 * playback state pushed through `state` shows only on the holder bound to the matching id.
 * handleAnimation expands or collapses the time and tip rows, and clear resets the bubble for
 * reuse.
 */
package ch.beekeeper.features.chat.ui.chat.adapters.viewholders

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.data.models.MessageId
import ch.beekeeper.features.chat.ui.chat.adapters.ChatMessageAdapter
import ch.beekeeper.features.chat.ui.chat.models.MessageListItem
import ch.beekeeper.features.chat.ui.chat.models.MessageSpacing
import ch.beekeeper.features.chat.ui.chat.views.MessageBubbleView
import ch.beekeeper.features.chat.ui.chat.views.MessageVoiceRecordingView
import ch.beekeeper.features.chat.ui.chat.viewstate.PartialChatViewState
import ch.beekeeper.sdk.core.utils.extensions.trueOrNull
import ch.beekeeper.sdk.ui.adapters.ClearableViewHolder
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.animation.AnimationUtils
import ch.beekeeper.sdk.ui.utils.extensions.replaceWithClickableUrlSpan
import ch.beekeeper.sdk.ui.utils.extensions.setText
import ch.beekeeper.sdk.ui.utils.extensions.setThrottledOnClickListener
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import com.bumptech.glide.RequestManager
import kotterknife.bindView

internal abstract class MessageBubbleViewHolder<T : MessageListItem.RegularMessage>(
    @LayoutRes layoutResId: Int,
    parent: ViewGroup,
    private val eventListener: (ChatMessageAdapter.UserEvent) -> Unit,
    protected val glide: RequestManager,
    protected val colors: BeekeeperColors,
) : MessageViewHolder<T>(layoutResId, parent), ClearableViewHolder {

    /**
     * Throws until the first setItem has run.
     */
    protected val messageId: MessageId
        get() = _messageId ?: throw UninitializedPropertyAccessException("lateinit property messageId has not been initialized")
    /**
     * Nullable form of the bound id, for callers that may run before any bind.
     */
    val currentMessageId: MessageId? get() = _messageId
    private var _messageId: MessageId? = null

    /**
     * Updated only after updateViews finishes, so during updateViews it still holds the id from
     * the previous bind.
     */
    private var previousMessageId: MessageId? = null

    val messageTimeWrapper: View by bindView(R.id.message_time_wrapper)
    private val messageTime: TextView by bindView(R.id.message_time)
    val messageBubble: MessageBubbleView by bindView(R.id.message_bubble_view)
    val messageTipWrapper: View by bindView(R.id.message_tip_wrapper)
    private val messageTip: TextView by bindView(R.id.message_tip)

    /**
     * Copied from the item's isReplyingEnabled on each bind.
     */
    var isReplyable: Boolean = false
        private set

    /**
     * Created once as fields, so every bind hands the bubble the same lambda instances; messageId
     * is read when the lambda runs, not when it is created.
     */
    private val mediumClickListener: (Int) -> Unit = {
        eventListener(ChatMessageAdapter.UserEvent.MessageImageClicked(messageId, it))
    }
    private val fileAttachmentClickListener: () -> Unit = {
        eventListener(ChatMessageAdapter.UserEvent.FileAttachmentClicked(messageId))
    }
    private val repliedMessageClickListener: () -> Unit = {
        eventListener(ChatMessageAdapter.UserEvent.RepliedMessageClicked(messageId))
    }

    /**
     * An event with a null uri is dropped and nothing reaches eventListener.
     */
    private val voiceRecordingEventListener: (MessageVoiceRecordingView.VoiceRecordingEvent) -> Unit = { event ->
        event.uri?.also { uri ->
            val voiceRecordingEvent = when (event) {
                is MessageVoiceRecordingView.VoiceRecordingEvent.Seek -> ChatMessageAdapter.UserEvent.VoiceRecordingEvent.Seek(uri, messageId, event.percentage)
                is MessageVoiceRecordingView.VoiceRecordingEvent.Play -> ChatMessageAdapter.UserEvent.VoiceRecordingEvent.Play(uri, messageId)
                is MessageVoiceRecordingView.VoiceRecordingEvent.SeekStart -> ChatMessageAdapter.UserEvent.VoiceRecordingEvent.SeekStart(uri, messageId)
            }
            eventListener(voiceRecordingEvent)
        }
    }

    /**
     * This can be set before any item is bound; the null check skips the update then, because
     * updateVoiceRecordingState reads messageId, which would throw. updateViews also reapplies it
     * on each bind.
     */
    var state: PartialChatViewState.VoiceMessagePlaybackState? = null
        set(value) {
            field = value
            if (_messageId == null) return
            updateVoiceRecordingState(state)
        }

    /**
     * The row and the bubble get the same handlers, so a tap on either reports the message; the
     * long-press handlers return true to consume the event.
     */
    init {
        messageBubble.glide = glide
        itemView.setThrottledOnClickListener { onClicked() }
        messageBubble.setThrottledOnClickListener { onClicked() }
        itemView.setOnLongClickListener { onLongClicked(); true }
        messageBubble.setOnLongClickListener { onLongClicked(); true }
    }

    override fun setItem(item: T) {
        // Must come before super.setItem, because updateViews reads messageId.
        this._messageId = item.messageId
        super.setItem(item)
        previousMessageId = messageId
    }

    private fun onClicked() {
        eventListener(ChatMessageAdapter.UserEvent.MessageClicked(messageId))
    }

    private fun onLongClicked() {
        eventListener(ChatMessageAdapter.UserEvent.MessageLongPressed(messageId))
    }

    internal fun onLinkClicked(url: Uri) {
        eventListener(ChatMessageAdapter.UserEvent.MessageLinkClicked(url))
    }

    override fun updateViews(message: T) {
        // Binding id 7 again right after id 7 gives true; binding id 8 after id 7 gives false.
        val samePerson = messageId == previousMessageId

        val clickableBody = message.body.localize(context)
            .replaceWithClickableUrlSpan { onLinkClicked(it) }

        // Either the low-opacity link color or null, chosen by useLinkColorBackground.
        messageBubble.customBubbleColor = message.useLinkColorBackground.trueOrNull()?.let { colors.linkVeryLowOpacity }
        messageBubble.setMessageText(clickableBody)

        setMessageTime(message.localizedTimestamp, message.showTime)
        setMessageTip(message.selectedMessageHint, message.actionBarVisible)
        messageBubble.textItalic = message.italic
        messageBubble.setHighlighted(message.isHighlighted, samePerson)
        setMessageSpacing(message.previousMessageSpacing, message.nextMessageSpacing)
        // A medium goes to the photo slot only if it is an image and to the voice slot only if it
        // is a voice recording; otherwise each slot receives null.
        messageBubble.setPhoto(message.medium?.takeIf { it.isImage() }, mediumClickListener)
        messageBubble.setVoiceRecording(message.medium?.takeIf { it.isVoiceRecording() }, voiceRecordingEventListener)
        messageBubble.setFileAttachment(message.attachment, fileAttachmentClickListener)
        messageBubble.setRepliedMessage(message.replyContext, repliedMessageClickListener)
        messageBubble.setTranslationLabel(message.translationLabel)
        messageBubble.updateWidth()
        // Reapplied after the voice recording is set, so a recycled holder drops playback from its
        // previous message and picks up state for the new one.
        updateVoiceRecordingState(state)

        this.isReplyable = message.isReplyingEnabled
    }

    fun handleAnimation(animation: ChatMessageAdapter.ChangePayload.Animation) {
        // Any other field value starts no animation.
        when (animation.field) {
            ChatMessageAdapter.ChangePayload.Animation.ExpandableField.TIME -> messageTimeWrapper.startAnimation(animation.type)
            ChatMessageAdapter.ChangePayload.Animation.ExpandableField.TIP -> messageTipWrapper.startAnimation(animation.type)
            ChatMessageAdapter.ChangePayload.Animation.ExpandableField.TIME_AND_TIP -> {
                messageTimeWrapper.startAnimation(animation.type)
                messageTipWrapper.startAnimation(animation.type)
            }
            else -> Unit
        }
    }

    private fun View.startAnimation(animationType: ChatMessageAdapter.ChangePayload.Animation.Type) {
        when (animationType) {
            ChatMessageAdapter.ChangePayload.Animation.Type.EXPAND -> AnimationUtils.expandVertically(this, animateAlpha = true, startDelay = 0)
            ChatMessageAdapter.ChangePayload.Animation.Type.COLLAPSE -> AnimationUtils.collapseVertically(this, animateAlpha = true, startDelay = 0)
            else -> Unit
        }
    }

    private fun setMessageSpacing(
        topGroupSpacing: MessageSpacing,
        bottomGroupSpacing: MessageSpacing,
    ) {
        (itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            topMargin = topGroupSpacing.getSpacingPixels()
            bottomMargin = bottomGroupSpacing.getSpacingPixels()
            itemView.layoutParams = this
        }
    }

    private fun MessageSpacing.getSpacingPixels(): Int {
        val resourceId = when (this) {
            MessageSpacing.DIFFERENT_GROUPS -> R.dimen.message_vertical_margin
            MessageSpacing.SAME_GROUP_LARGE_TIME_GAP -> R.dimen.message_vertical_time_gap_margin
            MessageSpacing.SAME_GROUP_SMALL_TIME_GAP -> R.dimen.message_vertical_same_group_margin
        }
        return context.resources.getDimensionPixelOffset(resourceId)
    }

    private fun updateVoiceRecordingState(state: PartialChatViewState.VoiceMessagePlaybackState?) {
        // Only the holder whose message matches the playback id shows the data; every other holder
        // is reset to null.
        if (state != null && messageId == state.messageId) {
            messageBubble.setVoiceRecordingState(state.data)
        } else {
            messageBubble.setVoiceRecordingState(null)
        }
    }

    private fun setMessageTime(text: Localizable, visible: Boolean) {
        messageTimeWrapper.setVisible(visible)
        messageTime.setText(text)
    }

    private fun setMessageTip(text: Localizable, visible: Boolean) {
        messageTipWrapper.setVisible(visible)
        messageTip.setText(text)
    }

    /**
     * Only the bubble is reset; the stored ids and state keep their values.
     */
    override fun clear() {
        messageBubble.reset()
    }

    /**
     * Subclasses supply this value; this class never reads it.
     */
    abstract val defaultBubbleColor: Int
}
