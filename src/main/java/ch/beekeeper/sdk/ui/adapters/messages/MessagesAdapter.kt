/*
 * Feeds a chat screen's RecyclerView with two sources: messages still being sent, which take the
 * lowest positions, and saved messages from the message controller, which follow them. Each
 * position is wrapped in a MessageWrapper and bound to one of three holders: sent bubbles,
 * received bubbles or event lines. Each bind also gets the neighbouring items so the holder can
 * draw date separators, group margins, avatars and sender names. A Restarter refreshes the list
 * from both sources while started. Rx work started from holders (deletion, resend, translation,
 * consent) is owned by a Destroyer, so destroy() disposes it all. Bubble events flow out through
 * the events observable.
 */
package ch.beekeeper.sdk.ui.adapters.messages

import android.content.Context
import android.graphics.Typeface
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.sdk.core.analytics.domains.LegacyChatAnalytics
import ch.beekeeper.sdk.core.client.v2.BeekeeperServiceException
import ch.beekeeper.sdk.core.data.ListDataWrapper
import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileAttachmentRealmModel
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel
import ch.beekeeper.sdk.core.domains.files.models.FileUsageType
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.Conversation
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.Message
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.MessageReceiptState
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.MessageWrapper
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.chatmarkers.ChatMarker
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.MessageInfoActivity
import ch.beekeeper.sdk.ui.adapters.BaseViewHolder
import ch.beekeeper.sdk.ui.adapters.ClearableViewHolder
import ch.beekeeper.sdk.ui.adapters.HeaderFooterAdapter
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.controllers.ConversationController
import ch.beekeeper.sdk.ui.controllers.MessageController
import ch.beekeeper.sdk.ui.customviews.AvatarView
import ch.beekeeper.sdk.ui.customviews.ChatMarkerView
import ch.beekeeper.sdk.ui.customviews.LinkifyTextView
import ch.beekeeper.sdk.ui.customviews.MessageBubbleView
import ch.beekeeper.sdk.ui.customviews.ReceivedMessageBubbleView
import ch.beekeeper.sdk.ui.customviews.SentMessageBubbleView
import ch.beekeeper.sdk.ui.dialogs.MenuDialogBuilder
import ch.beekeeper.sdk.ui.dialogs.showIfPossible
import ch.beekeeper.sdk.ui.domains.legacy_chats.dto.VoiceRecordingPlaybackState
import ch.beekeeper.sdk.ui.utils.ClipboardUtils
import ch.beekeeper.sdk.ui.utils.ErrorHandler
import ch.beekeeper.sdk.ui.utils.LinkHandler
import ch.beekeeper.sdk.ui.utils.emoji.EmojiUtils
import ch.beekeeper.sdk.ui.utils.extensions.handleChangeSet
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.restarter.Restartable
import ch.beekeeper.sdk.ui.utils.restarter.Restarter
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil
import com.bumptech.glide.RequestManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.realm.OrderedCollectionChangeSet
import javax.inject.Inject
import kotlin.math.abs
import kotlin.properties.Delegates
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotterknife.bindView
import ly.iterative.itly.ChatMessageContextMenuOpened
import org.apache.commons.lang3.time.DateUtils

/**
 * Callers must call start() to receive data updates and stop() to pause them, and destroy() when
 * the screen goes away so pending subscriptions are disposed.
 */
class MessagesAdapter(
    private val context: Context,
    private val glide: RequestManager,
    private val conversationData: SingleItemData<Conversation>,
    private val messageController: MessageController,
    private val conversationController: ConversationController,
) : HeaderFooterAdapter<MessageWrapper>(), Restartable, Destroyable {

    companion object {
        private const val ALPHA_NORMAL = 1f
        private const val ALPHA_DIMMED = 0.5f
        private const val UPLOADING_IMAGE_PLACEHOLDER_WIDTH = 200
        private const val UPLOADING_IMAGE_PLACEHOLDER_HEIGHT = 400
        private const val SENT_MESSAGE_VIEW_ID = 0
        private const val RECEIVED_MESSAGE_VIEW_ID = 1
        private const val EVENT_MESSAGE_VIEW_ID = 2
        /**
         * Neighbouring messages further apart than this get the larger time-gap margin inside a
         * group.
         */
        private val TIME_GAP_BETWEEN_MESSAGES = 5.toDuration(DurationUnit.MINUTES)

        /**
         * Returns false when either wrapper or its creation date is null, so a missing neighbour
         * never counts as a gap. Example: 10:00 and 10:06 differ by 6 minutes, which is more than
         * 5, so true; exactly 5 minutes apart gives false because the comparison is strict.
         */
        private fun isThereATimeGap(message: MessageWrapper?, otherMessage: MessageWrapper?): Boolean {
            val time = message?.created?.time ?: return false
            val otherTime = otherMessage?.created?.time ?: return false
            return abs(time - otherTime) > TIME_GAP_BETWEEN_MESSAGES.inWholeMilliseconds
        }

        /**
         * Dimmed items are drawn at half opacity, all others fully opaque.
         */
        private fun getAlpha(dimmed: Boolean) = if (dimmed) ALPHA_DIMMED else ALPHA_NORMAL

        /**
         * ORIGINAL shows the message text, LOADING shows a spinner while a translation is fetched,
         * TRANSLATION shows the translated text.
         */
        private enum class TranslationStatus { ORIGINAL, LOADING, TRANSLATION }
    }

    @Inject lateinit var chatAnalytics: LegacyChatAnalytics
    @Inject lateinit var colors: BeekeeperColors
    @Inject lateinit var errorHandler: ErrorHandler
    @Inject lateinit var preferences: UserPreferences

    /**
     * Saved messages. Its changes reach the list through onDataChanged as fine-grained
     * notifications.
     */
    private val messages = ListDataWrapper(messageController.visibleMessages)
    /**
     * Pending messages. Any change to them rebinds the whole list, because it shifts every saved
     * message's position.
     */
    private val pendingMessages = messageController.pendingMessages
    private val photoProvider: MessagesPhotoProvider
    private val destroyer = Destroyer()
    /**
     * Both attachments are owned by this Restarter, so start() and stop() turn both data listeners
     * on and off together.
     */
    private val restarter = Restarter().apply {
        own(RestarterUtil.attach(messages, this@MessagesAdapter::onDataChanged))
        own(RestarterUtil.attach(pendingMessages) { notifyDataSetChanged() })
    }
    /**
     * Shared by every bubble holder as its eventsObserver, so each bubble's events are re-emitted
     * through events.
     */
    private val eventsSubject: PublishSubject<Any> = PublishSubject.create()
    /**
     * getItemAt builds a new wrapper on every call, so stable ids come from this generator rather
     * than from object identity.
     */
    private val messageIdGenerator = MessageWrapperIdGenerator()
    /**
     * Tells the base adapter that insertions are reported one by one through handleChangeSet
     * rather than as a full refresh.
     */
    override val usesFineGrainedInsertionNotify: Boolean = true

    init {
        // Injection must run before any holder reads colors, preferences, errorHandler or
        // chatAnalytics.
        context.provideUIComponent().inject(this)
        photoProvider = MessagesPhotoProvider(messages)
        // Stable ids let the RecyclerView keep item animations and views across the full rebinds
        // that the property setters below trigger.
        setHasStableIds(true)
    }

    /**
     * Any assignment rebinds every item, so each bubble picks up the new playback state in
     * updateViews.
     */
    var voiceRecordingState: VoiceRecordingPlaybackState = VoiceRecordingPlaybackState()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Passed to handleChangeSet on each saved-message change. It is only stored here and must be
     * kept current by the owner.
     */
    var isScrolledToBottom: Boolean = false

    /**
     * Delegates.observable fires on every assignment, so setting the same value again still
     * rebinds the whole list.
     */
    var isShowSenderNames: Boolean by Delegates.observable(false) { _, _, _ -> notifyDataSetChanged() }

    var isGroupConversation: Boolean by Delegates.observable(false) { _, _, _ -> notifyDataSetChanged() }

    var highlightLastMessage: Boolean by Delegates.observable(false) { _, _, _ -> notifyDataSetChanged() }

    var isMessageReceiptsEnabled: Boolean by Delegates.observable(false) { _, _, _ -> notifyDataSetChanged() }

    /**
     * Assignments are ignored while unreadMarkerFrozen is true or when the value is unchanged.
     * Only a real change rebinds the list. This keeps the marker in place while frozen even if
     * newer read state arrives.
     */
    var unreadMarker: ChatMarker? = null
        set(value) {
            if (field != value && !unreadMarkerFrozen) {
                field = value
                notifyDataSetChanged()
            }
        }

    /**
     * Setting this back to false does not apply any marker that was ignored meanwhile. A later
     * assignment is needed for that.
     */
    var unreadMarkerFrozen: Boolean = false

    override fun start() {
        restarter.start()
    }

    override fun stop() {
        restarter.stop()
    }

    /**
     * Emits whatever the bubble views push into eventsSubject. The adapter itself does not filter
     * them.
     */
    val events: Observable<Any>
        get() = eventsSubject

    /**
     * False when the conversation is not loaded yet or the feature block is missing. Each of these
     * three checks reads the current conversation on every call.
     */
    fun isInlineTranslationsEnabled(): Boolean =
        conversationData.item?.features?.inlineTranslations?.isEnabled == true

    fun isCreateTaskFromMessageEnabled(): Boolean =
        conversationData.item?.features?.createTaskFeature?.isEnabled == true

    fun isMessageDeletionEnabled(): Boolean =
        conversationData.item?.features?.deleteMessageFeature?.isEnabled == true

    /**
     * Converts Realm change-set indices, which count saved messages only, into adapter positions
     * through getPositionForSavedMessageIndex.
     */
    private fun onDataChanged(changeSet: OrderedCollectionChangeSet?) =
        this.handleChangeSet(changeSet, isScrolledToBottom, ::getPositionForSavedMessageIndex)

    /**
     * Linear scan over every position. Returns null when no wrapper's message has this id,
     * including wrappers that carry no saved message.
     */
    fun getPositionOfMessage(messageId: Int): Int? =
        (0 until getCount()).firstOrNull { getItem(it)?.message?.id == messageId }

    /**
     * Saved messages sit after the pending ones. Example: with 2 pending messages, saved index 0
     * is list index 2, which getPositionForIndex then maps to an adapter position.
     */
    private fun getPositionForSavedMessageIndex(index: Int) = getPositionForIndex(index + pendingMessages.count)

    /**
     * Only the three ids returned by getItemItemViewType are valid. Any other value fails fast.
     */
    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        SENT_MESSAGE_VIEW_ID -> SentMessageViewHolder(parent)
        RECEIVED_MESSAGE_VIEW_ID -> ReceivedMessageViewHolder(parent)
        EVENT_MESSAGE_VIEW_ID -> EventMessageViewHolder(parent)
        else -> error("Unknown viewType $viewType")
    }

    /**
     * The neighbour at position + 1 is passed as the previous message and the one at position - 1
     * as the next. The first and last positions get null on the missing side, which the holders
     * treat as "no neighbour".
     */
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MessageViewHolder).setMessage(
            getItemAt(position),
            previousMessageWrapper = if (position + 1 < getCount()) getItemAt(position + 1) else null,
            nextMessageWrapper = if (position - 1 >= 0) getItemAt(position - 1) else null,
        )
    }

    /**
     * Order matters: an event is never drawn as a bubble, even when it belongs to the current
     * user.
     */
    override fun getItemItemViewType(position: Int): Int {
        val message = getItemAt(position)

        return when {
            message.isEvent -> EVENT_MESSAGE_VIEW_ID
            // Pending messages are always the user's own. Saved ones are sent only when their user
            // id equals the logged-in user id.
            message.isPendingMessage || preferences.userId == message.message?.userId -> SENT_MESSAGE_VIEW_ID
            else -> RECEIVED_MESSAGE_VIEW_ID
        }
    }

    /**
     * Total count of pending plus saved messages.
     */
    override fun getCount() = pendingMessages.count + messages.count

    /**
     * Positions 0 until pendingMessages.count map to pending messages; the rest map to saved
     * messages shifted by that count. Example: with 3 pending, position 5 is saved message 2.
     */
    override fun getItemAt(position: Int): MessageWrapper {
        val numberOfPendingMessages = pendingMessages.count
        return when {
            position < numberOfPendingMessages -> MessageWrapper(pendingMessages[position])
            else -> MessageWrapper(messages[position - numberOfPendingMessages])
        }
    }

    override fun getItemIdAt(position: Int) = messageIdGenerator.getId(getItemAt(position))

    override fun destroy() {
        destroyer.destroy()
    }

    /**
     * Base holder that remembers the bound wrapper and its neighbours. It draws the date separator
     * and the unread marker shared by every view type.
     */
    private abstract inner class MessageViewHolder(layoutId: Int, parent: ViewGroup) : BaseViewHolder(layoutId, parent) {
        protected lateinit var messageWrapper: MessageWrapper
        protected var nextMessageWrapper: MessageWrapper? = null
        protected var previousMessageWrapper: MessageWrapper? = null

        protected val timeSeparatorView: TextView by bindView(R.id.beekeeper_time_separator)
        protected val unreadMarkerView: ChatMarkerView by bindView(R.id.unread_chat_marker)

        /**
         * True for position 0, the only item with no next neighbour, so highlightLastMessage
         * leaves exactly that item undimmed.
         */
        protected val isLastMessage: Boolean
            get() = nextMessageWrapper == null

        /**
         * Neighbours must be stored before updateViews runs, because the subclasses read them for
         * grouping, dimming and date separators.
         */
        fun setMessage(messageWrapper: MessageWrapper, previousMessageWrapper: MessageWrapper?, nextMessageWrapper: MessageWrapper?) {
            this.messageWrapper = messageWrapper
            this.previousMessageWrapper = previousMessageWrapper
            this.nextMessageWrapper = nextMessageWrapper
            updateUnreadMarker()
            updateViews()
        }

        /**
         * The marker is shown only on the message whose id equals the adapter's marker message id.
         * Every other holder clears it, which matters because holders are recycled.
         */
        private fun updateUnreadMarker() {
            unreadMarkerView.marker =
                if (unreadMarker != null && this@MessagesAdapter.unreadMarker != null && messageWrapper.message?.id == this@MessagesAdapter.unreadMarker?.messageId) {
                    unreadMarker
                } else {
                    null
                }
        }

        abstract fun updateViews()

        /**
         * A separator shows above the first item with no previous neighbour and wherever the day
         * changes. Example: previous at 23:50 and this at 00:10 the next day gives a separator.
         * Both creation dates must be non-null or the !! throws.
         */
        protected fun showDate(messageWrapper: MessageWrapper, previousMessageWrapper: MessageWrapper?) {
            val showSeparator = previousMessageWrapper?.let {
                !DateUtils.isSameDay(messageWrapper.created!!, it.created!!)
            } ?: true
            if (showSeparator) {
                timeSeparatorView.text =
                    ch.beekeeper.sdk.ui.utils.DateUtils.getFormattedDate(context, messageWrapper.created!!)
            }
            timeSeparatorView.setVisible(showSeparator)
        }
    }

    /**
     * Bubble for another user's message, with an avatar on the left that opens the sender's
     * profile when tapped.
     */
    private inner class ReceivedMessageViewHolder(parent: ViewGroup) : MessageBubbleViewHolder(R.layout.message_other, parent) {

        public override val bubbleType = MessageBubbleView.BUBBLE_ORIGIN_LEFT

        private val avatarView: AvatarView by bindView(R.id.beekeeper_message_avatar)
        private val avatarContainerView: View by bindView(R.id.message_avatar_container)

        init {
            // Sets the bubble origin explicitly for this holder as well.
            messageView.bubbleOrigin = MessageBubbleView.BUBBLE_ORIGIN_LEFT
            avatarView.setOnClickListener {
                // Does nothing when the bound message has no user id.
                messageWrapper.message?.userId?.let {
                    LinkHandler.handle(context, UrlRepository.profileUrl(it))
                }
            }
        }

        override fun updateViews() {
            super.updateViews()

            // Received holders are only created for saved messages, which getItemItemViewType
            // guarantees, so the message is expected to be present.
            val message = messageWrapper.message!!

            // While highlightLastMessage is on, every received bubble except the newest is dimmed,
            // together with its avatar.
            messageView.setAlpha(getAlpha(highlightLastMessage && !isLastMessage))
            avatarView.setAlpha(getAlpha(highlightLastMessage && !isLastMessage))

            (messageView as ReceivedMessageBubbleView).setSenderText(
                when {
                    isShowSenderNames -> message.name
                    else -> null
                }
            )

            avatarView.setAvatarUrl(message.avatar, glide)
        }

        /**
         * INVISIBLE keeps the avatar's space, so bubbles in one group stay aligned and only the
         * bottom bubble of a group shows the face.
         */
        override fun connectWithNextMessage(isSameGroup: Boolean, hasTimeGap: Boolean) {
            super.connectWithNextMessage(isSameGroup, hasTimeGap)

            avatarContainerView.visibility = when {
                isSameGroup -> View.INVISIBLE
                else -> View.VISIBLE
            }
        }

        /**
         * The sender name is shown only at the start of a group, and only when sender names are
         * turned on, so it is not repeated on each bubble.
         */
        override fun connectWithPreviousMessage(isSameGroup: Boolean, hasTimeGap: Boolean) {
            super.connectWithPreviousMessage(isSameGroup, hasTimeGap)

            (messageView as ReceivedMessageBubbleView).setSenderTextVisible(
                when {
                    isShowSenderNames && !isSameGroup -> true
                    else -> false
                }
            )
        }

        /**
         * Entries are added in a fixed order and each only when its check passes. showIfHasEntries
         * shows nothing when none were added.
         */
        override fun showContextMenu() {
            MenuDialogBuilder(context)
                .let {
                    if (canCopy()) it.addEntry(
                        R.string.btn_copy_message,
                        onClick = { copyMessageText() }
                    ) else it
                }.let {
                    if (canTranslate()) addTranslationMenuEntry(it) else it
                }.let {
                    if (canCreateTaskFromMessage()) it.addEntry(
                        R.string.btn_create_task_from_message,
                        onClick = { openTaskEditor() }
                    ) else it
                }.showIfHasEntries()
        }

        /**
         * Drives the visibility of the ellipsis button. An emoji-only message never shows the
         * button, but a long press still reaches showContextMenu.
         */
        override fun hasContextMenuItems(): Boolean {
            return (canCopy() || (canTranslate() || canCreateTaskFromMessage())) && !containsEmojisOnly()
        }
    }

    /**
     * Bubble for the current user's messages. It handles both pending messages, drawn locally with
     * placeholders, and saved ones, drawn by the base class.
     */
    private inner class SentMessageViewHolder(parent: ViewGroup) : MessageBubbleViewHolder(R.layout.message_own, parent) {

        public override val bubbleType = MessageBubbleView.BUBBLE_ORIGIN_RIGHT

        private val progressBarView: ProgressBar by bindView(R.id.beekeeper_message_upload_progress)

        override fun updateViews() {
            val messageView = messageView as SentMessageBubbleView

            // Pending messages are always dimmed. Saved ones are dimmed only by the
            // highlightLastMessage rule.
            messageView.setAlpha(getAlpha(!messageWrapper.isSavedMessage || (highlightLastMessage && !isLastMessage)))
            messageView.setMessageReceiptBadgeVisible(isMessageReceiptsEnabled)

            // The pending branch does not call super.updateViews, so it has to repeat the date,
            // translation and margin handling here itself.
            if (!messageWrapper.isSavedMessage) {
                val pendingMessage = messageWrapper.pendingMessage!!

                messageView.setMessageText(messageWrapper.text, messageWrapper.mentions)
                val localFile = pendingMessage.localFile
                // A recycled holder may still have a translation running for an earlier message.
                // Disposing it and forcing ORIGINAL prevents that result from landing on this
                // pending bubble.
                translationDisposable?.dispose()
                updateTranslationViews(TranslationStatus.ORIGINAL)
                when {
                    // The first matching case wins: image upload, then voice recording, then any
                    // other file, then text only. Each case empties the other attachment kinds so
                    // a recycled holder shows nothing stale.
                    localFile != null && pendingMessage.fileUsageType?.isImage() == true -> {
                        messageView.setPhotos(
                            listOf(
                                MediumRealmModel().apply {
                                    url = localFile.toString()
                                    setUsageType(FileUsageType.ATTACHMENT_IMAGE)
                                    width = UPLOADING_IMAGE_PLACEHOLDER_WIDTH
                                    height = UPLOADING_IMAGE_PLACEHOLDER_HEIGHT
                                }
                            )
                        )
                        messageView.setVoiceRecordings(emptyList())
                        messageView.setFiles(emptyList())
                        // The upload spinner is hidden once the message needs the user to act,
                        // meaning it failed.
                        progressBarView.setVisible(!pendingMessage.isUserInteractionRequired)
                    }
                    localFile != null && pendingMessage.fileUsageType?.isVoiceRecording() == true -> {
                        messageView.setVoiceRecordings(
                            listOf(
                                MediumRealmModel().apply {
                                    url = ""
                                    setUsageType(FileUsageType.VOICE_RECORDING)
                                    duration = pendingMessage.fileMediaDuration
                                }
                            )
                        )
                        messageView.setPhotos(emptyList())
                        messageView.setFiles(emptyList())
                        progressBarView.setVisible(false)
                    }
                    localFile != null -> {
                        messageView.setPhotos(emptyList())
                        // Falls back to a generic name when the pending message has none, and
                        // marks the file as uploading.
                        messageView.setFiles(listOf(FileAttachmentRealmModel(
                            url = localFile.toString(),
                            name = (pendingMessage.fileName ?: "file"),
                            size = pendingMessage.fileSize,
                            isUploading = true,
                        )))
                        messageView.setVoiceRecordings(emptyList())
                        progressBarView.setVisible(false)
                    }
                    else -> {
                        messageView.setPhotos(emptyList())
                        messageView.setFiles(emptyList())
                        messageView.setVoiceRecordings(emptyList())
                        progressBarView.setVisible(false)
                    }
                }
                // Pending messages have no server time yet, so a dash is shown instead.
                messageView.timeText = "-"
                messageView.contextMenuButton.setVisible(hasContextMenuItems())
                messageView.setMessageReceiptState(
                    when {
                        // FAILED when the user must resend or delete; otherwise SENDING.
                        pendingMessage.isUserInteractionRequired -> MessageReceiptState.FAILED
                        else -> MessageReceiptState.SENDING
                    }
                )

                showDate(messageWrapper, previousMessageWrapper)
                connectWithPreviousMessage(
                    isSameGroup = areMessagesInSameGroup(previousMessageWrapper, messageWrapper),
                    hasTimeGap = isThereATimeGap(previousMessageWrapper, messageWrapper)
                )
                connectWithNextMessage(
                    isSameGroup = areMessagesInSameGroup(messageWrapper, nextMessageWrapper),
                    hasTimeGap = isThereATimeGap(messageWrapper, nextMessageWrapper)
                )
            } else {
                // Saved messages go through the shared bubble rendering. Only the spinner and the
                // receipt state are specific to this holder.
                super.updateViews()
                progressBarView.setVisible(false)

                val message = messageWrapper.message!!
                messageView.setMessageReceiptState(message.receiptState)
            }
        }

        /**
         * Offers copy, translate, info, create task, resend, cancel and delete, each only when its
         * check passes. Resend and cancel apply to pending messages; info and delete apply to
         * saved ones.
         */
        override fun showContextMenu() {
            MenuDialogBuilder(context)
                .let {
                    if (canCopy()) it.addEntry(
                        R.string.btn_copy_message,
                        onClick = { copyMessageText() }
                    ) else it
                }.let {
                    if (canTranslate()) addTranslationMenuEntry(it) else it
                }.let {
                    // Info also needs a current receipt state, which hasContextMenuItems does not
                    // check.
                    if (canShowMessageInfo() &&
                        messageWrapper.message?.currentReceiptState != null
                    ) it.addEntry(
                        R.string.btn_show_message_info,
                        onClick = { showMessageInfo(messageWrapper.message!!) }
                    ) else it
                }.let {
                    if (canCreateTaskFromMessage()) it.addEntry(
                        R.string.btn_create_task_from_message,
                        onClick = { openTaskEditor() }
                    ) else it
                }.let {
                    if (messageWrapper.pendingMessage?.isUserInteractionRequired == true) it.addEntry(
                        R.string.btn_message_resend,
                        onClick = { retrySending(messageWrapper.pendingMessage!!.uuid) }
                    ) else it
                }.let {
                    // For a pending message, delete cancels the send rather than deleting a saved
                    // message.
                    if (isPendingMessage()) it.addEntry(
                        R.string.btn_message_delete,
                        onClick = { cancelSending(messageWrapper.pendingMessage!!.uuid) }
                    ) else it
                }.let {
                    if (canDelete()) it.addEntry(
                        R.string.btn_message_delete,
                        onClick = { showDeletionConfirmationDialog(messageWrapper) }
                    ) else it
                }.showIfHasEntries()
        }

        /**
         * Drives the ellipsis button. Emoji-only messages hide it whatever else is possible.
         */
        override fun hasContextMenuItems(): Boolean {
            return (canCopy() || canTranslate() || isPendingMessage() || canDelete() || canShowMessageInfo()) && !containsEmojisOnly()
        }

        /**
         * Receipt details exist only for saved messages and only when receipts are enabled.
         */
        private fun canShowMessageInfo() = messageWrapper.isSavedMessage && isMessageReceiptsEnabled

        private fun isPendingMessage() = messageWrapper.isPendingMessage

        /**
         * Deletion also needs the conversation's delete feature to be enabled.
         */
        private fun canDelete() = messageWrapper.isSavedMessage && isMessageDeletionEnabled()

        /**
         * Tracks the open before starting the activity, and passes the group flag so the info
         * screen can adapt.
         */
        private fun showMessageInfo(message: Message) {
            messageController.trackOpenMessageInfo(message)
            MessageInfoActivity.IntentBuilder(message.conversationId, message.id)
                .isGroupConversation(isGroupConversation)
                .startActivity(context)
        }

        /**
         * Deletion runs only after the user confirms. Failures are only logged, with no message
         * shown to the user.
         */
        private fun showDeletionConfirmationDialog(messageWrapper: MessageWrapper) {
            AlertDialog.Builder(context)
                .setMessage(R.string.warning_delete_chat_message)
                .setPositiveButton(R.string.btn_delete) { _, _ ->
                    if (!messageWrapper.isValid) return@setPositiveButton
                    messageController.trackMessageDeleted(messageWrapper)
                    messageController.deleteMessage(messageWrapper.id!!)
                        .subscribe({ /* success */ }, { exception ->
                            logException(exception)
                        })
                        .ownedBy(destroyer)
                }
                .setNegativeButton(R.string.btn_cancel, null)
                .showIfPossible()
        }

        /**
         * Errors go to the shared error handler. The subscription is disposed by destroy() if the
         * adapter goes away first.
         */
        private fun retrySending(pendingMessageUuid: String) {
            messageController.retrySending(pendingMessageUuid)
                .subscribe({ /* success */ }, { t -> errorHandler.handle(t) })
                .ownedBy(destroyer)
        }

        /**
         * Removes the unsent message by its uuid. Errors are handled like a failed resend.
         */
        private fun cancelSending(pendingMessageUuid: String) {
            messageController.deletePendingMessage(pendingMessageUuid)
                .subscribe({ /* success */ }, { t -> errorHandler.handle(t) })
                .ownedBy(destroyer)
        }
    }

    /**
     * Shared logic for sent and received bubbles: attachments, time, grouping margins, context
     * menu, and inline translation with its own per-holder state.
     */
    private abstract inner class MessageBubbleViewHolder(layoutId: Int, parent: ViewGroup) : MessageViewHolder(layoutId, parent), ClearableViewHolder {

        protected abstract val bubbleType: Int
        protected val messageView: MessageBubbleView by bindView(R.id.beekeeper_message_bubble_view)

        /**
         * Per-holder state that survives rebinding and is reset or kept in updateViews depending
         * on the bound message id.
         */
        protected var translationStatus = TranslationStatus.ORIGINAL
        protected var translationDisposable: Disposable? = null
        /**
         * Id of the message whose translation request is in flight, used to tell whether a rebind
         * is for the same message.
         */
        private var translationMessageId: Int? = null

        /**
         * Listeners are set once per holder and read messageWrapper when they fire, so they always
         * act on the currently bound message.
         */
        init {
            messageView.eventsObserver = eventsSubject
            messageView.glide = glide
            messageView.bubbleOrigin = bubbleType
            messageView.setOnLongClickListener {
                onLongPress()
                true
            }
            messageView.contextMenuButton.setOnClickListener { onContextMenuClick() }
        }

        override fun updateViews() {
            // Only saved messages reach this method, because the sent holder handles pending ones
            // itself.
            val message = messageWrapper.message!!

            messageView.setMessageText(messageWrapper.text, messageWrapper.mentions)
            messageView.setPhotos(message.photos, photoProvider)
            messageView.setFiles(message.files)
            messageView.setLinks(message.links)
            messageView.setVoiceRecordings(message.voiceRecordings, message.uuid)
            messageView.setVoiceRecordingState(voiceRecordingState)
            // Saved messages show their creation time formatted for the device.
            messageView.timeText = ch.beekeeper.sdk.ui.utils.DateUtils.getFormattedTime(context, message.created)
            messageView.contextMenuButton.setVisible(hasContextMenuItems())

            // A request for the same message is kept running across rebinds. One for a different
            // message is disposed so its result cannot land on this holder.
            if (messageWrapper.id != translationMessageId) translationDisposable?.dispose()
            // Resets the status from the data on each bind. A stored translation is shown at once;
            // otherwise the bubble goes back to the original text.
            translationStatus = if (message.translation != null) TranslationStatus.TRANSLATION else TranslationStatus.ORIGINAL
            updateTranslationViews()

            showDate(messageWrapper, previousMessageWrapper)
            connectWithPreviousMessage(
                isSameGroup = areMessagesInSameGroup(previousMessageWrapper, messageWrapper),
                hasTimeGap = isThereATimeGap(previousMessageWrapper, messageWrapper)
            )
            connectWithNextMessage(
                isSameGroup = areMessagesInSameGroup(messageWrapper, nextMessageWrapper),
                hasTimeGap = isThereATimeGap(messageWrapper, nextMessageWrapper)
            )
        }

        /**
         * Passing null redraws with the current status. Passing a value stores it first. LOADING
         * keeps whatever text is currently shown and only changes the indicator views.
         */
        protected fun updateTranslationViews(status: TranslationStatus? = null) {
            if (status != null) translationStatus = status
            when (translationStatus) {
                TranslationStatus.ORIGINAL -> {
                    messageView.translationLoadingSpinner.setVisible(false)
                    messageView.translationSeparator.setVisible(false)
                    messageView.translationInfo.setVisible(false)
                    messageView.setMessageText(messageWrapper.text, messageWrapper.mentions)
                }
                TranslationStatus.LOADING -> {
                    messageView.translationLoadingSpinner.setVisible(true)
                    messageView.translationSeparator.setVisible(false)
                    messageView.translationInfo.setVisible(true)
                    messageView.translationInfo.setText(R.string.label_translation_in_progress)
                    messageView.translationInfo.setTypeface(null, Typeface.BOLD_ITALIC)
                }
                TranslationStatus.TRANSLATION -> {
                    // Uses an empty text when the wrapper has no translation yet.
                    messageView.setMessageText(messageWrapper.translation?.text.orEmpty(), messageWrapper.mentions)
                    messageView.translationLoadingSpinner.setVisible(false)
                    messageView.translationSeparator.setVisible(true)
                    messageView.translationInfo.setVisible(true)
                    messageView.translationInfo.setTypeface(null, Typeface.BOLD)
                    messageView.translationInfo.setText(R.string.label_translated)
                }
            }
        }

        /**
         * ORIGINAL offers to translate. LOADING and TRANSLATION both offer to go back, which also
         * cancels a request still in flight.
         */
        protected fun addTranslationMenuEntry(it: MenuDialogBuilder): MenuDialogBuilder = when (translationStatus) {
            TranslationStatus.ORIGINAL -> it.addEntry(
                R.string.btn_translate_message,
                onClick = { showTranslation() }
            )
            TranslationStatus.LOADING,
            TranslationStatus.TRANSLATION -> it.addEntry(
                R.string.btn_show_original,
                onClick = {
                    translationDisposable?.dispose()
                    updateTranslationViews(TranslationStatus.ORIGINAL)
                }
            )
        }

        /**
         * Called when the holder is cleared. It stops any translation still running and resets the
         * bubble for its next message.
         */
        override fun clear() {
            translationDisposable?.dispose()
            messageView.reset()
        }

        /**
         * Copy is possible for any message with non-empty text.
         */
        protected fun canCopy(): Boolean = messageWrapper.text.isNotEmpty()
        protected fun canTranslate(): Boolean =
            messageWrapper.text.isNotEmpty() && isInlineTranslationsEnabled() && !containsEmojisOnly()

        /**
         * Pending messages have no id yet, which openTaskEditor needs for the message link, so
         * they never offer a task.
         */
        protected fun canCreateTaskFromMessage(): Boolean =
            !messageWrapper.isPendingMessage && messageWrapper.text.isNotEmpty() && isCreateTaskFromMessageEnabled()

        protected fun containsEmojisOnly(): Boolean = EmojiUtils.isEmojiOnlyText(messageWrapper.text, context)

        /**
         * Tracking happens only for valid wrappers, but the menu opens either way. The item view
         * type tells the tracker whether the message is the user's own.
         */
        fun onLongPress() {
            if (messageWrapper.isValid) {
                messageController.trackOpenContextMenu(
                    messageWrapper,
                    itemViewType == SENT_MESSAGE_VIEW_ID,
                    ChatMessageContextMenuOpened.OpenMethod.LONG_PRESS,
                )
            }
            showContextMenu()
        }

        fun onContextMenuClick() {
            if (messageWrapper.isValid) {
                messageController.trackOpenContextMenu(
                    messageWrapper,
                    itemViewType == SENT_MESSAGE_VIEW_ID,
                    ChatMessageContextMenuOpened.OpenMethod.ELLIPSIS,
                )
            }
            showContextMenu()
        }

        abstract fun showContextMenu()
        abstract fun hasContextMenuItems(): Boolean

        /**
         * Two messages form a group only when both exist with creation dates, fall on the same
         * day, are neither an event, come from the same user, and the second is not the
         * unread-marker message. Example: two messages from one user at 09:00 and 09:02 group
         * together unless the marker sits on the 09:02 one, which then starts a new group.
         */
        protected fun areMessagesInSameGroup(firstMessage: MessageWrapper?, secondMessage: MessageWrapper?): Boolean {
            val firstMessageCreated = firstMessage?.created ?: return false
            val secondMessageCreated = secondMessage?.created ?: return false
            if (!DateUtils.isSameDay(
                    firstMessageCreated,
                    secondMessageCreated
                )
            ) return false
            if (firstMessage.isEvent || secondMessage.isEvent) return false
            if (!isSameUser(firstMessage, secondMessage)) return false
            if (unreadMarker != null && secondMessage.message?.id == unreadMarker?.messageId) return false

            return true
        }

        /**
         * Both ids go through getUserId, so two messages that both lack a user id count as the
         * current user's.
         */
        private fun isSameUser(message: MessageWrapper, otherMessage: MessageWrapper): Boolean {
            val messageUserId: String = getUserId(message)
            val otherMessageUserId: String = getUserId(otherMessage)
            return messageUserId == otherMessageUserId
        }

        /**
         * A wrapper with no user id is treated as the current user's, so it can group with the
         * user's saved messages.
         */
        private fun getUserId(message: MessageWrapper): String {
            return message.userId ?: preferences.userId
        }

        /**
         * Picks the top margin: a time-gap margin inside a group with a gap, a tight margin inside
         * a group without one, and the normal margin between groups. The time gap is ignored
         * across groups.
         */
        protected open fun connectWithPreviousMessage(isSameGroup: Boolean, hasTimeGap: Boolean) {
            val layoutParams = itemView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = context.resources.getDimensionPixelOffset(
                when {
                    isSameGroup -> when {
                        hasTimeGap -> R.dimen.message_vertical_time_gap_margin
                        else -> R.dimen.message_vertical_same_group_margin
                    }
                    else -> R.dimen.message_vertical_margin
                }
            )
            // Assigning the params back makes the view lay itself out again with the new margin.
            itemView.layoutParams = layoutParams
        }

        /**
         * Same margin choice as the top edge, applied to the bottom margin against the next
         * message.
         */
        protected open fun connectWithNextMessage(isSameGroup: Boolean, hasTimeGap: Boolean) {
            val layoutParams = itemView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.bottomMargin = context.resources.getDimensionPixelOffset(
                when {
                    isSameGroup -> when {
                        hasTimeGap -> R.dimen.message_vertical_time_gap_margin
                        else -> R.dimen.message_vertical_same_group_margin
                    }
                    else -> R.dimen.message_vertical_margin
                }
            )
            itemView.layoutParams = layoutParams
        }

        /**
         * Copies the original text even while a translation is shown.
         */
        protected fun copyMessageText() {
            if (messageWrapper.isValid) {
                ClipboardUtils.copyToClipboard(context, messageWrapper.text)
            }
        }

        /**
         * Returns silently when the conversation is not loaded. The new task is named after the
         * message text and its content links back to this chat message, which needs a saved
         * message id.
         */
        protected fun openTaskEditor() {
            val conversation: Conversation = conversationData.item ?: return
            if (messageWrapper.isValid) {
                chatAnalytics.trackChatMessageToTaskClicked(messageWrapper, conversation)
                LinkHandler.handle(
                    context,
                    UrlRepository.newTaskUrl(
                        name = messageWrapper.text,
                        content = UrlRepository.legacyChatMessageUrl(
                            legacyChatId = conversation.id,
                            legacyChatMessageId = messageWrapper.id!!,
                        ),
                    ),
                )
            }
        }

        /**
         * A stored translation is shown at once without a request. Otherwise, for a valid message,
         * LOADING is shown and the translation is fetched on the main thread. An invalid message
         * with no translation does nothing.
         */
        fun showTranslation() {
            when {
                messageWrapper.translation != null -> {
                    updateTranslationViews(TranslationStatus.TRANSLATION)
                }
                messageWrapper.isValid -> {
                    updateTranslationViews(TranslationStatus.LOADING)
                    translationMessageId = messageWrapper.id
                    translationDisposable = messageController.getMessageTranslation(
                        conversationId = messageWrapper.message!!.conversationId,
                        messageId = messageWrapper.message!!.id,
                    )
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // The success value is not used; TRANSLATION reads the text from the
                            // wrapper.
                            updateTranslationViews(TranslationStatus.TRANSLATION)
                        }, { error ->
                            handleTranslationError(error)
                        })
                    // Also owned by the destroyer, so destroy() disposes it even when the holder
                    // is not cleared first.
                    translationDisposable?.ownedBy(destroyer)
                }
            }
        }

        /**
         * Always reverts to the original text first. A precondition-required error means consent
         * is missing, so the consent dialog opens instead of the generic error.
         */
        private fun handleTranslationError(error: Throwable) {
            updateTranslationViews(TranslationStatus.ORIGINAL)
            when {
                error is BeekeeperServiceException && error.isPreconditionRequiredError -> {
                    showTranslationConsentDialog()
                }
                else -> {
                    AlertDialog.Builder(context)
                        .setTitle(R.string.error_title_message_translation)
                        .setMessage(R.string.error_body_message_translation)
                        .setPositiveButton(R.string.btn_ok) { _, _ ->
                            // Nothing else to do
                        }
                        .showIfPossible()
                }
            }
        }

        /**
         * On OK the consent is sent, and on success showTranslation retries. Failures show a
         * generic error and ignore offline errors.
         */
        private fun showTranslationConsentDialog() {
            AlertDialog
                .Builder(context)
                .setTitle(R.string.dialog_title_translation_consent)
                .setView(R.layout.message_translation_consent_dialog_body)
                .setNegativeButton(R.string.btn_cancel) { _, _ -> }
                .setPositiveButton(R.string.btn_ok) { _, _ ->
                    conversationController
                        .giveTranslationConsent()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            showTranslation()
                        }, {
                            errorHandler.handle(
                                ErrorHandler.Builder()
                                    .ignoreOffline()
                                    .message(R.string.error_action_failed)
                            )
                        })
                        .ownedBy(destroyer)
                }
                .create()
                .apply {
                    // The body view exists only once the dialog is shown, so links in it are made
                    // clickable from the show listener.
                    setOnShowListener { dialog ->
                        (dialog as AlertDialog).findViewById<LinkifyTextView>(R.id.consent_dialog_body)!!
                            .movementMethod = LinkMovementMethod.getInstance()
                    }
                    // Only the buttons close the dialog; a tap outside does not.
                    setCanceledOnTouchOutside(false)
                }.showIfPossible()
        }
    }

    /**
     * Renders conversation events as plain text lines with clickable links, a date separator and
     * no bubble, avatar or context menu.
     */
    private inner class EventMessageViewHolder(parent: ViewGroup) : MessageViewHolder(R.layout.message_event, parent) {

        private val textView: TextView by bindView(R.id.beekeeper_message_event_text)

        override fun updateViews() {
            // Follows the same dimming rule as the bubbles, so only the newest item stays fully
            // opaque while highlighting.
            textView.setAlpha(getAlpha(highlightLastMessage && !isLastMessage))

            // Events take part in date separators but never in grouping margins.
            showDate(messageWrapper, previousMessageWrapper)

            textView.text = messageWrapper.text
            // Makes links in the event text clickable, coloured with the configured link colour.
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.setLinkTextColor(colors.link)
        }
    }
}
