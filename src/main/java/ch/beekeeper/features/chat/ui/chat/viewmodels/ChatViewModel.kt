/*
 * Runs one chat screen. The composer text, the pending reply, the voice recording and the visible
 * range live in private fields, and each visible change goes out as a PartialChatViewState that
 * ChatViewStateReducer folds into ChatViewState; one-off UI actions go out as events instead.
 * initialize must be called first, because it sets chatId and starts bootstrapping. onInitialized
 * then wires the message, message-bar, progress, player and draft streams, and scroll, click and
 * send callbacks act on the data those streams provide. Sending text or attachments passes through
 * prepareForSending, which stops when failed messages exist. A voice clip goes from a held button
 * through recording ticks, a finished file, local playback and an upload, and the upload id is
 * then sent through the same path as typed text.
 */
package ch.beekeeper.features.chat.ui.chat.viewmodels

import android.app.Application
import android.net.Uri
import android.text.Spanned
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.analytics.ChatAnalytics
import ch.beekeeper.features.chat.data.dbmodels.ChatMessage
import ch.beekeeper.features.chat.data.dbmodels.getInnerText
import ch.beekeeper.features.chat.data.models.MessageId
import ch.beekeeper.features.chat.data.models.Reply
import ch.beekeeper.features.chat.routing.UrlRepository.chatMessageInfoUrl
import ch.beekeeper.features.chat.routing.UrlRepository.chatMessageUrl
import ch.beekeeper.features.chat.ui.chat.events.ChatEvent
import ch.beekeeper.features.chat.ui.chat.models.AttachmentType
import ch.beekeeper.features.chat.ui.chat.models.HyperlinkState
import ch.beekeeper.features.chat.ui.chat.models.MessageBarState
import ch.beekeeper.features.chat.ui.chat.models.MessageListItem
import ch.beekeeper.features.chat.ui.chat.models.MessageVoiceRecordingState
import ch.beekeeper.features.chat.ui.chat.models.SendButtonState
import ch.beekeeper.features.chat.ui.chat.models.VoiceRecordingState
import ch.beekeeper.features.chat.ui.chat.usecases.AttachmentTypeOptionsUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.AudioRecorderUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.CanShareFilesUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.CancelMessageSendingUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.ChatBootstrappingUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.ChatMessagesUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.ChatMetaLookupUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.CheckFailedMessagesUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.CreateTaskLinkUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.CustomKeyboardOptionSelectedUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.DeleteMessageDialogUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.DeleteMessageUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.DetermineMessageBarStateUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.FileAttachmentClickedUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.FloatingDateUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.HasUnreadMessagesUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.LoadMessageDraftUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.LocalPlayerUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.MarkMessagesAsReadUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.MessageLongPressedUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.MessagesPlayerUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.OnFilesPickedUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.OpenFileWhenDownloadedUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.OpenLinkUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.ProgressBarUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.RefetchOwnMessagesUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.RemotePlayerUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.RemoveMessageTranslationUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.RemovedFromChatUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.ResendMessageDialogUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.ResendMessagesUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.SendFileMessagesUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.SendMessageUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.StoreMessageDraftUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.TrackChatOpenedUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.TrackContentSharedIntoChatUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.TrackMessageReceiptsOpenedUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.TranslateMessageUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.TranslationConsentUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.UserTypingUseCase
import ch.beekeeper.features.chat.ui.chat.utils.ReplyingStateManager
import ch.beekeeper.features.chat.ui.chat.validator.MessageLengthValidator
import ch.beekeeper.features.chat.ui.chat.viewstate.ChatViewState
import ch.beekeeper.features.chat.ui.chat.viewstate.ChatViewStateReducer
import ch.beekeeper.features.chat.ui.chat.viewstate.PartialChatViewState
import ch.beekeeper.features.chat.ui.chatdetails.usecases.ArchiveChatUseCase
import ch.beekeeper.features.chat.usecases.settings.IsRtfComposerVisibleUseCase
import ch.beekeeper.features.chat.usecases.settings.UpdateSettingUseCase
import ch.beekeeper.features.chat.workers.sync.ActiveChatMonitor
import ch.beekeeper.features.chat.workers.sync.LoadingChatMonitor
import ch.beekeeper.features.chat.workers.sync.LoadingInboxMonitor
import ch.beekeeper.features.chat.xmpp.XMPPConnectionMonitor
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.domains.files.models.FileUsageType
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.UrlRepository.groupChatDetailsUrl
import ch.beekeeper.sdk.core.utils.UrlRepository.newTaskUrl
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.subscribeWithExceptionLogging
import ch.beekeeper.sdk.core.utils.extensions.emptySubscribe
import ch.beekeeper.sdk.core.utils.extensions.delay
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.activities.ImagesActivity
import ch.beekeeper.sdk.ui.dialogs.events.AlertDialogButtonClicked
import ch.beekeeper.sdk.ui.dialogs.events.MenuItemSelected
import ch.beekeeper.sdk.ui.domains.files.usecases.FileUploadUseCase
import ch.beekeeper.sdk.ui.domains.profiles.usecases.ShowProfileUseCase
import ch.beekeeper.sdk.ui.utils.ClipboardUtils
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.PermissionChecker
import ch.beekeeper.sdk.ui.utils.audio.AudioPlayer
import ch.beekeeper.sdk.ui.utils.emoji.converter.EmojiConverter
import ch.beekeeper.sdk.ui.utils.extensions.bindLoadingIndicator
import ch.beekeeper.sdk.ui.utils.html.HtmlBuilder
import ch.beekeeper.sdk.ui.utils.html.asRichText
import ch.beekeeper.sdk.ui.utils.localization.DurationLocalizable
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable
import ch.beekeeper.sdk.ui.viewmodels.BaseActivityViewModel
import ch.beekeeper.sdk.ui.viewmodels.WithDialog
import ch.beekeeper.sdk.ui.viewmodels.WithPagination
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlin.ranges.IntRange
import kotlin.time.Duration
import javax.inject.Inject

/**
 * Injected through javax.inject. Each use case handles one concern; this class routes UI callbacks
 * to them and turns their results into partial view states or events. WithPagination supplies the
 * scroll callbacks and WithDialog the dialog callbacks that are overridden further down. Most
 * subscriptions are registered with destroyer, so they end together with the view model.
 */
internal class ChatViewModel @Inject constructor(
    application: Application,
    private val preferences: UserPreferences,
    private val permissionChecker: PermissionChecker,
    private val chatMetaLookupUseCase: ChatMetaLookupUseCase,
    private val xmppConnectionMonitor: XMPPConnectionMonitor,
    private val sendMessageUseCase: SendMessageUseCase,
    private val sendFileMessagesUseCase: SendFileMessagesUseCase,
    private val markMessagesAsReadUseCase: MarkMessagesAsReadUseCase,
    private val refetchOwnMessagesUseCase: RefetchOwnMessagesUseCase,
    private val messageLongPressedUseCase: MessageLongPressedUseCase,
    private val resendMessageDialogUseCase: ResendMessageDialogUseCase,
    private val resendMessageUseCase: ResendMessagesUseCase,
    private val cancelMessageSendingUseCase: CancelMessageSendingUseCase,
    private val checkFailedMessagesUseCase: CheckFailedMessagesUseCase,
    private val trackMessageReceiptsOpenedUseCase: TrackMessageReceiptsOpenedUseCase,
    private val trackChatOpenedUseCase: TrackChatOpenedUseCase,
    private val removedFromChatUseCase: RemovedFromChatUseCase,
    private val userTypingUseCase: UserTypingUseCase,
    private val chatMessagesUseCase: ChatMessagesUseCase,
    private val hasUnreadMessagesUseCase: HasUnreadMessagesUseCase,
    private val loadMessageDraftUseCase: LoadMessageDraftUseCase,
    private val storeMessageDraftUseCase: StoreMessageDraftUseCase,
    private val floatingDateUseCase: FloatingDateUseCase,
    private val chatBootstrappingUseCase: ChatBootstrappingUseCase,
    private val attachmentTypeOptionsUseCase: AttachmentTypeOptionsUseCase,
    private val determineMessageBarStateUseCase: DetermineMessageBarStateUseCase,
    private val customKeyboardOptionSelectedUseCase: CustomKeyboardOptionSelectedUseCase,
    private val archiveChatUseCase: ArchiveChatUseCase,
    private val progressBarUseCase: ProgressBarUseCase,
    private val audioRecorderUseCase: AudioRecorderUseCase,
    private val fileUploadUseCase: FileUploadUseCase,
    private val voiceRecordingPlayerUseCase: LocalPlayerUseCase,
    private val messagesPlayerUseCase: MessagesPlayerUseCase,
    private val fileAttachmentClickedUseCase: FileAttachmentClickedUseCase,
    private val openFileWhenDownloadedUseCase: OpenFileWhenDownloadedUseCase,
    private val onFilesPickedUseCase: OnFilesPickedUseCase,
    private val createTaskLinkUseCase: CreateTaskLinkUseCase,
    private val messageLengthValidator: MessageLengthValidator,
    private val emojiConverter: EmojiConverter,
    private val deleteMessageUseCase: DeleteMessageUseCase,
    private val deleteMessageDialogUseCase: DeleteMessageDialogUseCase,
    private val showProfileUseCase: ShowProfileUseCase,
    private val translateMessageUseCase: TranslateMessageUseCase,
    private val removeMessageTranslationUseCase: RemoveMessageTranslationUseCase,
    private val translationConsentUseCase: TranslationConsentUseCase,
    private val isRtfComposerVisibleUseCase: IsRtfComposerVisibleUseCase,
    private val updateSettingUseCase: UpdateSettingUseCase,
    private val openLinkUseCase: OpenLinkUseCase,
    private val activeChatMonitor: ActiveChatMonitor,
    private val trackContentSharedIntoChatUseCase: TrackContentSharedIntoChatUseCase,
    private val canShareFilesUseCase: CanShareFilesUseCase,
    private val loadingChatMonitor: LoadingChatMonitor,
    private val chatAnalytics: ChatAnalytics,
    private val replyingStateManager: ReplyingStateManager,
    private val loadingInboxMonitor: LoadingInboxMonitor
) : BaseActivityViewModel<ChatViewState, PartialChatViewState>(application),
    WithPagination,
    WithDialog {

    companion object {
        /**
         * Compared with the first partially visible index, which is treated as the newest message.
         * With 2, the jump-to-bottom button appears at index 3 and above, and it hides again at 2
         * or below.
         */
        private const val JUMP_TO_BOTTOM_MESSAGE_THRESHOLD = 2
        /**
         * Time between setting a highlight and clearing it again in highlightMessage.
         */
        private val HIGHLIGHT_MESSAGE_DURATION: Duration = 2.toDuration(DurationUnit.SECONDS)
        /**
         * Recordings shorter than this are dropped in onVoiceRecordingFinished. A 0.8 s clip is
         * reset, while a clip of exactly 1 s is kept, because the check uses >=.
         */
        private val MIN_VOICE_RECORDING_LENGTH: Duration = 1.toDuration(DurationUnit.SECONDS)

        const val REQUEST_SEND_PHOTOS_CONFIRMATION = 13
        const val REQUEST_SEND_FILES_CONFIRMATION = 14
    }

    // Assigned once in initialize. Any method that reads it before then throws
    // UninitializedPropertyAccessException.
    private lateinit var chatId: ChatId
    // Current composer content as rich text. It is assigned only inside setMessageText, so the
    // draft, typing and length-error side effects stay in step with it.
    private var messageText: Spanned = "".asRichText()
    // Message the composer is replying to. It is assigned only inside setReply, which also keeps
    // the draft and replyingStateManager in step.
    private var reply: Reply? = null
    // Last error that was published, kept so the same ErrorState is not emitted again.
    private var messageLengthError: Localizable? = null

    // Readable from outside but written only through updateNewestVisibleMessageIndex, which also
    // drives the jump-to-bottom button.
    var newestVisibleMessageIndex: Int = 0
        private set

    private var oldestVisibleMessageIndex: Int = 0

    // Message the screen was opened at. When it is null, the first load scrolls to the unread
    // marker instead.
    private var initialMessageStanzaId: String? = null
    // Makes the initial scroll happen only once, even though the message stream keeps emitting new
    // lists.
    private var scrolledToInitialMessage: Boolean = false

    // Shared by the translation, consent and delete calls through bindLoadingIndicator. Its
    // changes are mapped to ActionLoading in initDataObserver.
    private val loadingIndicator = LoadingIndicator()
    // Handle for the running voice-recording upload, so that cancelVoiceRecording can stop just
    // that upload. It is cleared when the upload terminates.
    private var fileUploadDestroyable: Destroyable? = null

    // Id of a completed voice upload. When it is non-null, createAndSendMessageIfPossible sends
    // even if the text is empty.
    private var fileUploadId: String? = null
    // The share inputs below are consumed once after bootstrap and then set to null.
    private var textToShare: String? = null
    private var filesToShare: List<Uri>? = null
    private var trackSharing: Boolean = false

    // Last fully visible position range. It is replayed when inbox loading ends, and set to null
    // in onStop so that no outdated range is replayed.
    private var visibleMessagePositions: IntRange? = null

    // These two flags cache what was last published, so the partial states are emitted only when a
    // value actually changes.
    private var jumpToBottomButtonVisible: Boolean = false
    private var hasUnreadMessages: Boolean = false

    // Kept so that each onStart disposes the previous lookup before it starts a new one.
    private var chatMetaLookupDisposable: Disposable? = null

    // Read from preferences on each access, not cached.
    private val currentUserId: String
        get() = preferences.userId

    // Single entry point for composer changes. Both flags are computed before messageText is
    // overwritten. HasTextToSend is pushed only when blankness flips: "" to "a" emits true once,
    // and "a" to "ab" emits nothing. Any content change stores the draft with the current reply
    // and revalidates the length.
    private fun setMessageText(value: Spanned) {
        val isBlankDataChanged = messageText.isBlank() != value.isBlank()
        val isDataChanged = messageText != value
        messageText = value

        if (isBlankDataChanged) {
            updateHasTextToSend(value.toString())
        }

        if (isDataChanged) {
            // Clearing the field, for example after sending, is not reported as typing.
            if (value.isNotEmpty()) {
                notifyUserTypingUseCase()
            }

            storeMessageDraftUseCase.onMessageChanged(value, reply)

            setMessageLengthError(
                messageLengthValidator.validateWithMessage(value.toString())
            )
        }
    }

    // Acts only on a real change. It stores the draft with the current text and passes the stanza
    // and sender ids, or nulls when clearing, to replyingStateManager. The Replying view state
    // itself comes from replyingStateManager.observe in initialize, not from this method.
    private fun setReply(value: Reply?) {
        if (reply != value) {
            reply = value
            storeMessageDraftUseCase.onMessageChanged(messageText, value)
            replyingStateManager.applyReply(value?.stanzaId, value?.senderUserId)
        }
    }

    // A null value clears the error. ErrorState is emitted only when the value differs from the
    // cached one.
    private fun setMessageLengthError(value: Localizable?) {
        if (messageLengthError != value) {
            messageLengthError = value
            updatePartialViewState(PartialChatViewState.ErrorState(value))
        }
    }

    // When the index changes, it re-evaluates the button against the threshold. For example, index
    // 5 shows the button and index 1 hides it.
    private fun updateNewestVisibleMessageIndex(value: Int) {
        if (newestVisibleMessageIndex != value) {
            newestVisibleMessageIndex = value
            setJumpToBottomButtonVisible(value > JUMP_TO_BOTTOM_MESSAGE_THRESHOLD)
        }
    }

    // A change recomputes the floating date from the list item at this index.
    private fun setOldestVisibleMessageIndex(value: Int) {
        if (oldestVisibleMessageIndex != value) {
            oldestVisibleMessageIndex = value
            updateFloatingDate()
        }
    }

    private fun setJumpToBottomButtonVisible(value: Boolean) {
        if (jumpToBottomButtonVisible != value) {
            jumpToBottomButtonVisible = value
            updatePartialViewState(PartialChatViewState.JumpToBottomButtonVisible(value))
        }
    }

    private fun setHasUnreadMessages(value: Boolean) {
        if (hasUnreadMessages != value) {
            hasUnreadMessages = value
            updatePartialViewState(PartialChatViewState.JumpToBottomButtonBadgeVisible(value))
        }
    }

    // Read from the current view state rather than cached in a field.
    private val isAttachmentPickerVisible: Boolean
        get() = currentViewState.attachmentPickerOptions.visible

    // True while recording and while a finished clip waits in Playback, because both are non-null
    // data.
    private val hasVoiceRecording: Boolean
        get() = currentViewState.voiceRecordingState.data != null

    // True only when the formatting bar is showing a preview or edit hyperlink panel.
    private val isHyperlinkEditorVisible: Boolean
        get() = currentViewState.messageBarState.let { messageBarState ->
            messageBarState is MessageBarState.FullWithFormatting &&
                    messageBarState.hyperlinkState != HyperlinkState.Hidden
        }

    override val viewStateReducer: ChatViewStateReducer
        get() = ChatViewStateReducer

    // Starting state: the messages show the initial loading flag, and everything else is empty,
    // hidden or null. The message bar starts with formatting only if the stored RTF composer
    // setting says so, and the hyperlink panel starts Hidden.
    override fun initNewViewState(): ChatViewState =
        ChatViewState(
            messagesLoading = PartialChatViewState.MessagesLoading(
                initial = true
            ),
            actionLoading = PartialChatViewState.ActionLoading(data = false),
            messages = PartialChatViewState.Messages(data = emptyList()),
            toolbar = PartialChatViewState.Toolbar(null, null, null),
            hasTextToSend = PartialChatViewState.HasTextToSend(data = false),
            messageBarStateFromChatState = PartialChatViewState.MessageBarState(
                data = if (isRtfComposerVisibleUseCase()) {
                    MessageBarState.FullWithFormatting(hyperlinkState = HyperlinkState.Hidden)
                } else {
                    MessageBarState.Full()
                }
            ),
            selectedInputOptionIndex = PartialChatViewState.SelectedInputOptionIndex(null),
            voiceRecordingState = PartialChatViewState.VoiceRecordingState(null),
            chatProgressBar = PartialChatViewState.ChatProgressBar(null),
            contextMenuDialog = PartialChatViewState.Dialog(null),
            jumpToBottomButtonVisible = PartialChatViewState.JumpToBottomButtonVisible(false),
            jumpToBottomButtonBadgeVisible = PartialChatViewState.JumpToBottomButtonBadgeVisible(
                false
            ),
            floatingDate = PartialChatViewState.FloatingDate(Localizable.EMPTY),
            attachmentPickerOptions = PartialChatViewState.AttachmentPickerOptions(
                visible = false,
                data = emptyList()
            ),
            voiceMessagePlaybackState = PartialChatViewState.VoiceMessagePlaybackState(
                null,
                null
            ),
            replying = PartialChatViewState.Replying(repliedMessage = null),
            errorState = PartialChatViewState.ErrorState(null)
        )

    // A second call with the same chatId returns at once; a different chatId throws
    // IllegalStateException. It stores the launch inputs, refuses a one-to-one chat with the
    // current user, marks the chat active and starts bootstrapping. It also attaches the loading,
    // inbox and reply observers. A bootstrap success continues in onInitialized; a failure closes
    // the window with an offline error message.
    fun initialize(
        chatId: ChatId,
        initialMessageStanzaId: String?,
        textToShare: String?,
        filesToShare: List<Uri>?,
        trackSharing: Boolean
    ) {
        if (this::chatId.isInitialized) {
            if (this.chatId != chatId) {
                throw IllegalStateException("Already initialized")
            }
            return
        }

        // Assigned before the self-chat check, so a repeated call for the same id returns early
        // even after the window was hidden.
        this.chatId = chatId
        this.initialMessageStanzaId = initialMessageStanzaId
        this.textToShare = textToShare
        this.filesToShare = filesToShare
        this.trackSharing = trackSharing

        // Only a UserChatId can match. For a group id the safe cast yields null, which never
        // equals the user id.
        if ((chatId as? ChatId.UserChatId)?.userId == preferences.userId) {
            hideWindow()
            showSnackbar(R.string.error_cannot_open_chat_with_yourself)
            return
        }

        // The handle returned by activateChat is owned by destroyer, so it is released together
        // with the view model.
        destroyer.own(activeChatMonitor.activateChat(chatId))

        chatBootstrappingUseCase(ChatBootstrappingUseCase.Params(chatId))
            .subscribe(
                { onInitialized(it) },
                {
                    hideWindow()
                    handleError(it, R.string.error_message_cannot_open_chat_while_offline)
                }
            )
            .ownedBy(destroyer)

        // Copies the existing messagesLoading and replaces only top and bottom, so the initial
        // flag is kept.
        loadingChatMonitor.getChatLoadingState(chatId)
            .subscribe(
                { loadingStatus ->
                    updatePartialViewState(
                        currentViewState.messagesLoading.copy(
                            top = loadingStatus.loadingTop,
                            bottom = loadingStatus.loadingBottom
                        )
                    )
                },
                { logException(it) }
            )
            .ownedBy(destroyer)

        // Captured by the lambda below. The visible range is replayed only on a true-to-false
        // change. For the sequence false, true, false, only the last false replays; the first
        // false does nothing.
        var inboxWasLoading = false
        loadingInboxMonitor.getInboxLoadingState()
            .subscribeWithExceptionLogging { isLoading ->
                if (!isLoading && inboxWasLoading) {
                    // Nothing is replayed when no range is stored, which happens before the first
                    // report and after onStop.
                    visibleMessagePositions?.let {
                        onVisibleMessageRangeChanged(
                            firstPosition = it.first,
                            lastPosition = it.last
                        )
                    }
                }
                inboxWasLoading = isLoading
            }
            .ownedBy(destroyer)

        replyingStateManager.observe(chatId)
            .subscribe { replyingState ->
                updatePartialViewState(
                    PartialChatViewState.Replying(
                        replyingState.value
                    )
                )
            }
            .ownedBy(destroyer)
    }

    // Runs after bootstrap output arrives. It wires the data streams, tracks the open, starts
    // typing notifications, loads the draft and starts draft storing. Shared files are handled
    // before shared text.
    private fun onInitialized(bootstrappingParams: ChatBootstrappingUseCase.OutputParams) {
        initDataObserver(bootstrappingParams)

        trackChatOpenedUseCase(TrackChatOpenedUseCase.Params(chatId))
            .subscribe()
            .ownedBy(destroyer)

        // Started for this chat and handed to destroyer for teardown.
        userTypingUseCase.initializeAndStart(chatId)
        destroyer.own(userTypingUseCase)

        // textToShare is passed along to the draft load as well.
        loadMessageDraftUseCase(
            LoadMessageDraftUseCase.Params(chatId, textToShare)
        )
            .subscribe(
                { draft ->
                    setMessageText(draft.messageText)
                    // Text is applied before the reply. The draft store therefore first sees the
                    // text with the previous reply, and then the text with the loaded reply.
                    setReply(draft.reply)
                    // setMessageText updates only internal state, so the view's edit field has to
                    // be filled explicitly.
                    emitEvent(ChatEvent.SetMessageBarText(messageText))
                },
                { logException(it) }
            )
            .ownedBy(destroyer)

        // Subscribed for this chat for the view model's lifetime, alongside the onMessageChanged
        // calls made by setMessageText and setReply.
        storeMessageDraftUseCase(StoreMessageDraftUseCase.Params(chatId))
            .subscribe()
            .ownedBy(destroyer)

        handleFilesToShare()
        handleTextToShare()
    }

    // The view model outlives a recreated view, so the stored text is pushed back into the new
    // edit field.
    fun onViewReloaded() {
        emitEvent(ChatEvent.SetMessageBarText(messageText))
    }

    // Refreshes the toolbar and the inactive-user state each time the screen starts.
    fun onStart() {
        fetchChatMetaInformation()
    }

    // Sends the paused typing state as fire-and-forget, with errors ignored. It drops the stored
    // range so an inbox reload does not replay it. Both players are paused only when the stop is
    // not a configuration change, so playback continues across a rotation.
    fun onStop(isChangingConfiguration: Boolean) {
        userTypingUseCase.sendPausedStateIfNeeded().subscribe({}, {})
        visibleMessagePositions = null

        if (!isChangingConfiguration) {
            pauseMessageVoiceRecordingPlayback()
            pauseVoiceRecordingPlayback()
        }
    }

    // Paging requests are skipped while XMPP is disconnected. A later scroll event retries them.
    private fun fetchMoreMessages(topDirection: Boolean) {
        if (!xmppConnectionMonitor.isConnected) return
        when {
            topDirection -> chatMessagesUseCase.onScrolledCloseToTop()
            else -> chatMessagesUseCase.onScrolledCloseToBottom()
        }
    }

    // The toolbar avatar is Disabled for a deleted user; otherwise it is the avatar with the
    // suspended flag. A suspended or deleted user also gets a Disabled message bar with an error
    // text. Otherwise no MessageBarState is emitted here, so the value from
    // determineMessageBarStateUseCase stays.
    private fun fetchChatMetaInformation() {
        chatMetaLookupDisposable?.dispose()
        chatMetaLookupUseCase(ChatMetaLookupUseCase.Params(chatId))
            .subscribe(
                { chatMeta ->
                    updatePartialViewState(
                        *listOfNotNull(
                            PartialChatViewState.Toolbar(
                                title = chatMeta.title,
                                subtitle = chatMeta.subtitle,
                                avatar = when {
                                    chatMeta.isUserDeleted -> PartialChatViewState.Toolbar.ChatAvatar.Disabled
                                    else -> PartialChatViewState.Toolbar.ChatAvatar.Avatar(
                                        chatMeta.avatar,
                                        chatMeta.isUserSuspended
                                    )
                                }
                            ),
                            if (chatMeta.isUserSuspended || chatMeta.isUserDeleted) {
                                PartialChatViewState.MessageBarState(
                                    MessageBarState.Disabled(
                                        StringResLocalizable(R.string.error_send_message_for_inactive_user)
                                    )
                                )
                            } else {
                                null
                            }
                        ).toTypedArray()
                    )
                },
                { logException(it) }
            )
            .also { chatMetaLookupDisposable = it }
            .ownedBy(destroyer)
    }

    // Subscribes to every stream that feeds the screen after bootstrap, each owned by destroyer.
    // Message-list errors and state errors go through handleError.
    private fun initDataObserver(bootstrappingParams: ChatBootstrappingUseCase.OutputParams) {
        loadingIndicator.onChanged
            .subscribe { updatePartialViewState(PartialChatViewState.ActionLoading(it)) }
            .ownedBy(destroyer)

        // An id passed at launch takes precedence over the one from bootstrapping.
        val chatInitialStanzaId = initialMessageStanzaId
            ?: bootstrappingParams.initialStanzaId
        val unreadMarkerStanzaId = bootstrappingParams.unreadMarker?.lastReadMessageStanzaId
        chatMessagesUseCase(
            ChatMessagesUseCase.Params(
                chatId,
                unreadMarkerStanzaId,
                chatInitialStanzaId
            )
        )
            .subscribe(
                { messages -> updateMessageListInViewState(messages) },
                { handleError(it) }
            )
            .ownedBy(destroyer)

        // Goes through updateMessageBarState, so restrictive states also close the picker and any
        // recording.
        determineMessageBarStateUseCase(DetermineMessageBarStateUseCase.Params(chatId))
            .subscribe(
                { updateMessageBarState(it) },
                { handleError(it) }
            )
            .ownedBy(destroyer)

        progressBarUseCase(ProgressBarUseCase.Params(chatId))
            .subscribe(
                { updatePartialViewState(it) },
                { handleError(it) }
            )
            .ownedBy(destroyer)

        // Being removed from a group closes the screen and explains why in a snackbar.
        removedFromChatUseCase(RemovedFromChatUseCase.Params(chatId))
            .subscribe { _ ->
                hideWindow()
                showSnackbar(R.string.message_removed_from_group_chat)
            }
            .ownedBy(destroyer)

        hasUnreadMessagesUseCase(HasUnreadMessagesUseCase.Params(chatId))
            .subscribe { hasUnreadMessages -> setHasUnreadMessages(hasUnreadMessages) }
            .ownedBy(destroyer)

        floatingDateUseCase()
            .subscribe { updatePartialViewState(PartialChatViewState.FloatingDate(it)) }
            .ownedBy(destroyer)

        // Events of the local player used for the composer's own clip. Event types not listed here
        // are ignored.
        voiceRecordingPlayerUseCase()
            .subscribe(
                { event ->
                    when (event) {
                        is AudioPlayer.Event.AudioLoaded -> onAudioLoaded()
                        is AudioPlayer.Event.AudioLoadFailed -> onAudioLoadFailed()
                        is AudioPlayer.Event.PlaybackProgressChanged ->
                            onAudioPlaybackProgressChanged(event.percentage, event.offset)
                        is AudioPlayer.Event.PlaybackComplete -> onAudioPlaybackComplete()
                        else -> Unit
                    }
                },
                { logException(it) }
            )
            .ownedBy(destroyer)

        // The player for voice messages in the list emits either UI events or partial view states.
        // Both are forwarded unchanged.
        messagesPlayerUseCase()
            .subscribe { update ->
                when (update) {
                    is MessagesPlayerUseCase.Update.Event -> emitEvent(update.event)
                    is MessagesPlayerUseCase.Update.ViewState ->
                        updatePartialViewState(update.viewState)
                    else -> Unit
                }
            }
            .ownedBy(destroyer)

        openFileWhenDownloadedUseCase(OpenFileWhenDownloadedUseCase.Params(chatId))
            .subscribe { emitEvent(it) }
            .ownedBy(destroyer)
    }

    // A state that is not a MessageBarState.Full closes the attachment picker and cancels any
    // voice recording. A state that is neither Full nor TextOnly also hides the soft keyboard.
    private fun updateMessageBarState(newState: MessageBarState) {
        val isFull = newState is MessageBarState.Full

        if (!isFull) {
            closeAttachmentPicker()
            cancelVoiceRecording()
        }

        if (!isFull && newState != MessageBarState.TextOnly) {
            emitEvent(BaseActivityEvent.HideSoftKeyboard)
        }

        updatePartialViewState(PartialChatViewState.MessageBarState(newState))
    }

    // Publishes the list, clearing the initial loading flag the first time. Then, until the
    // initial scroll has happened once, it looks for the target item. For example, with no initial
    // stanza and the unread marker at index 7, it emits ScrollToMessage(7) and highlights nothing.
    // With no match, it returns and tries again on the next emission.
    private fun updateMessageListInViewState(messages: List<MessageListItem>) {
        val initStanzaId = initialMessageStanzaId

        buildList {
            add(PartialChatViewState.Messages(messages))
            if (currentViewState.messagesLoading.initial) {
                add(currentViewState.messagesLoading.copy(initial = false))
            }
        }.let { updatePartialViewState(*it.toTypedArray()) }

        if (scrolledToInitialMessage) return

        val initialMessageIndex = messages.indexOfFirst {
            // When an initial stanza is set, the let yields true or false, so a non-matching
            // message never falls back to the marker check. Only a null stanza id reaches the
            // UnreadMarker test.
            initStanzaId?.let { stanzaId ->
                (it as? MessageListItem.RegularMessage)?.messageId?.stanzaId == stanzaId
            } ?: (it is MessageListItem.UnreadMarker)
        }.takeIf { it != -1 } ?: return

        scrolledToInitialMessage = true
        emitEvent(ChatEvent.ScrollToMessage(position = initialMessageIndex))

        // Only an explicitly requested message is highlighted; scrolling to the unread marker is
        // not.
        val stanzaId = initialMessageStanzaId ?: return
        highlightMessage(stanzaId)
    }

    // Sets the highlight, waits HIGHLIGHT_MESSAGE_DURATION, then clears it by passing null.
    private fun highlightMessage(stanzaId: String) {
        Completable.fromAction { chatMessagesUseCase.highlightMessage(stanzaId) }
            .delay(HIGHLIGHT_MESSAGE_DURATION)
            .andThen(Completable.fromAction { chatMessagesUseCase.highlightMessage(null) })
            .subscribe()
            .ownedBy(destroyer)
    }

    // Unknown or deleted messages are ignored. A failed-send dialog takes priority. Otherwise only
    // messages without an attachment toggle selection, so an attachment message with no dialog
    // does nothing.
    fun onMessageClicked(messageId: MessageId) {
        val message = getMessageById(messageId)?.takeIf { !it.isDeleted } ?: return

        val resendMessageDialog = resendMessageDialogUseCase(
            ResendMessageDialogUseCase.Params(message)
        )

        when {
            resendMessageDialog != null -> updatePartialViewState(resendMessageDialog)
            message.attachment == null -> chatMessagesUseCase.toggleMessageSelected(message)
        }
    }

    fun onMessageLongPressed(messageId: MessageId) {
        openContextMenuForMessage(messageId)
    }

    private fun openContextMenuForMessage(messageId: MessageId) {
        val message = getMessageById(messageId)?.takeIf { !it.isDeleted } ?: return

        messageLongPressedUseCase(
            MessageLongPressedUseCase.Params(message, currentUserId)
        )
            .subscribe(
                { updatePartialViewState(it) },
                { handleError(it) }
            )
            .ownedBy(destroyer)
    }

    override fun onDialogCancelled() {
        hideContextMenuDialog()
    }

    // Every dialog event first clears the dialog state, then it is dispatched by the dialog id
    // string. If a payload has an unexpected type, the safe casts return without acting.
    override fun onDialogEvent(event: WithDialog.DialogEvent) {
        hideContextMenuDialog()
        when (event) {
            is AlertDialogButtonClicked -> {
                when (event.dialogId) {
                    "resend_message" -> {
                        val messageId = event.data as? MessageId ?: return
                        onResendDialogOptionSelected(
                            button = event.button,
                            messageId = messageId
                        )
                    }

                    "failed_messages_before_sending" -> {
                        // The failed-messages dialog shown before sending passes null as the
                        // message id to the resend and cancel use cases.
                        onResendDialogOptionSelected(
                            button = event.button,
                            messageId = null
                        )
                    }

                    "translations_consent" -> {
                        val messageId = event.data as? MessageId ?: return
                        onTranslationConsentDialogOptionSelected(
                            button = event.button,
                            messageId = messageId
                        )
                    }

                    "delete_message" -> {
                        val messageId = event.data as? MessageId ?: return
                        onDeleteMessageDialogOptionSelected(
                            button = event.button,
                            messageId = messageId
                        )
                    }

                    "open_link" -> {
                        val url = event.data as? Uri ?: return
                        onOpenLinkDialogOptionSelected(
                            button = event.button,
                            url = url
                        )
                    }
                }
            }

            is MenuItemSelected<*, *> -> {
                when (event.dialogId) {
                    "message_context_menu" -> with(event.action) {
                        onContextMenuButtonClicked(
                            dataId as MessageId?,
                            type as PartialChatViewState.Dialog.ActionType
                        )
                    }

                    "file_attachment_menu" -> with(event.action) {
                        val messageId = dataId as MessageId? ?: return
                        onFileAttachmentClicked(
                            messageId = messageId,
                            action = type as FileAttachmentClickedUseCase.Action
                        )
                    }
                }
            }
        }
    }

    // Does nothing if the id is null or no longer resolves to a visible message.
    private fun onContextMenuButtonClicked(
        dataId: MessageId?,
        type: PartialChatViewState.Dialog.ActionType
    ) {
        val message = dataId?.let { getMessageById(it) } ?: return

        when (type) {
            PartialChatViewState.Dialog.ActionType.COPY -> {
                // Messages without inner text, for example pure attachments, cannot be copied and
                // are skipped.
                val text = message.getInnerText() ?: return

                ClipboardUtils.copyToClipboard(context, text)
                showSnackbar(StringResLocalizable(R.string.message_text_copied))
            }

            PartialChatViewState.Dialog.ActionType.SHOW_MESSAGE_INFO -> {
                // Tracking runs even when the info page cannot be opened below.
                trackMessageReceiptsOpenedUseCase(TrackMessageReceiptsOpenedUseCase.Params(dataId))
                    .subscribe()
                    .ownedBy(destroyer)

                // The info URL needs a stanza id, so a message without one stops here.
                val stanzaId = message.stanzaId ?: return
                showMessageInfo(chatId, stanzaId)
            }

            PartialChatViewState.Dialog.ActionType.RESEND -> {
                resendMessages(messageId = message.id)
            }

            PartialChatViewState.Dialog.ActionType.CANCEL_SENDING -> {
                cancelMessageSending(messageId = message.id)
            }

            PartialChatViewState.Dialog.ActionType.REPLY -> {
                onReplyToMessage(messageId = message.id)
            }

            PartialChatViewState.Dialog.ActionType.DELETE -> {
                // A null result means no confirmation dialog is needed, and nothing is shown.
                val viewState = deleteMessageDialogUseCase(
                    DeleteMessageDialogUseCase.Params(message, currentUserId)
                )
                updatePartialViewState(viewState ?: return)
            }

            // Needs both the message text and a stanza id. The task link info is folded into the
            // new-task URL, which is then opened.
            PartialChatViewState.Dialog.ActionType.CREATE_TASK -> {
                val text = message.getInnerText() ?: return
                val stanzaId = message.stanzaId ?: return
                val createTaskLinkInfo = createTaskLinkUseCase(
                    CreateTaskLinkUseCase.Params(chatId, stanzaId)
                )
                val taskCreationUrl = newTaskUrl(text, createTaskLinkInfo)
                openLink(taskCreationUrl)
            }

            PartialChatViewState.Dialog.ActionType.SHOW_TRANSLATION ->
                fetchTranslation(messageId = message.id)

            PartialChatViewState.Dialog.ActionType.HIDE_TRANSLATION ->
                removeTranslation(messageId = message.id)

            else -> Unit
        }
    }

    // The use case result is shown as the dialog state, and errors go to handleError. The call is
    // bound to the shared loading indicator.
    private fun fetchTranslation(messageId: MessageId) {
        translateMessageUseCase(TranslateMessageUseCase.Params(messageId))
            .bindLoadingIndicator(loadingIndicator)
            .subscribe(
                { updatePartialViewState(PartialChatViewState.Dialog(it)) },
                { handleError(it) }
            )
            .ownedBy(destroyer)
    }

    private fun removeTranslation(messageId: MessageId) {
        removeMessageTranslationUseCase(RemoveMessageTranslationUseCase.Params(messageId))
            .subscribe(
                {},
                { handleError(it) }
            )
            .ownedBy(destroyer)
    }

    // A null messageId is passed to the use case as is. The failed-messages dialog relies on this.
    private fun resendMessages(messageId: MessageId? = null) {
        resendMessageUseCase(ResendMessagesUseCase.Params(chatId, messageId))
            .subscribe(
                {},
                { handleError(it) }
            )
            .ownedBy(destroyer)
    }

    private fun cancelMessageSending(messageId: MessageId? = null) {
        cancelMessageSendingUseCase(CancelMessageSendingUseCase.Params(chatId, messageId))
            .subscribe(
                {},
                { handleError(it) }
            )
            .ownedBy(destroyer)
    }

    private fun showMessageInfo(chatId: ChatId, messageStanzaId: String) {
        val url = chatMessageInfoUrl(chatId, messageStanzaId)

        openLink(url)
    }

    private fun hideContextMenuDialog() {
        updatePartialViewState(PartialChatViewState.Dialog(null))
    }

    private fun notifyUserTypingUseCase() {
        userTypingUseCase()
    }

    private fun updateHasTextToSend(messageText: String) {
        updatePartialViewState(
            PartialChatViewState.HasTextToSend(data = messageText.isNotBlank())
        )
    }

    // POSITIVE resends and NEGATIVE cancels sending; any other button does nothing.
    private fun onResendDialogOptionSelected(
        button: AlertDialogButtonClicked.Button,
        messageId: MessageId? = null
    ) {
        when (button) {
            AlertDialogButtonClicked.Button.POSITIVE -> resendMessages(messageId)
            AlertDialogButtonClicked.Button.NEGATIVE -> cancelMessageSending(messageId)
            else -> Unit
        }
    }

    private fun onDeleteMessageDialogOptionSelected(
        button: AlertDialogButtonClicked.Button,
        messageId: MessageId
    ) {
        if (button != AlertDialogButtonClicked.Button.POSITIVE) return
        deleteMessage(messageId)
    }

    // Only acceptance continues: consent is recorded first, and the translation is fetched after
    // that succeeds. Both steps are bound to the loading indicator.
    private fun onTranslationConsentDialogOptionSelected(
        button: AlertDialogButtonClicked.Button,
        messageId: MessageId
    ) {
        if (button != AlertDialogButtonClicked.Button.POSITIVE) return
        translationConsentUseCase()
            .bindLoadingIndicator(loadingIndicator)
            .subscribe(
                { fetchTranslation(messageId) },
                { handleError(it) }
            )
            .ownedBy(destroyer)
    }

    // Bound to the loading indicator, and each emitted result is forwarded as an event.
    private fun deleteMessage(messageId: MessageId) {
        deleteMessageUseCase(DeleteMessageUseCase.Params(messageId))
            .bindLoadingIndicator(loadingIndicator)
            .subscribe { emitEvent(it) }
            .ownedBy(destroyer)
    }

    private fun onOpenLinkDialogOptionSelected(button: AlertDialogButtonClicked.Button, url: Uri) {
        if (button != AlertDialogButtonClicked.Button.POSITIVE) return
        openLink(url)
    }

    // Overscroll and close-to-edge callbacks at the same edge lead to the same fetch.
    override fun onOverScrolledTop() {
        fetchMoreMessages(true)
    }

    override fun onScrolledCloseToTop() {
        fetchMoreMessages(true)
    }

    override fun onOverScrolledBottom() {
        fetchMoreMessages(false)
    }

    override fun onScrolledCloseToBottom() {
        fetchMoreMessages(false)
    }

    fun onMessageAvatarClicked(messageId: MessageId) {
        val userId = getMessageById(messageId)?.senderUserId ?: return
        showProfile(userId = userId)
    }

    private fun showProfile(userId: String) {
        showProfileUseCase(ShowProfileUseCase.Params(userId))
            .subscribe { emitEvent(it) }
            .ownedBy(destroyer)
    }

    // Resolves only messages currently held as visible by chatMessagesUseCase. Any other message
    // yields null, which makes the callers return silently.
    private fun getMessageById(messageId: MessageId): ChatMessage? {
        return chatMessagesUseCase.getVisibleMessageById(messageId)
    }

    // A one-to-one chat opens the partner's profile; a group chat opens its details link.
    fun onToolbarClicked() {
        when (val id = chatId) {
            is ChatId.UserChatId -> showProfile(userId = id.userId)
            is ChatId.GroupChatId -> openLink(groupChatDetailsUrl(id.groupChatId))
        }
    }

    // SEND checks for failed messages before sending. RECORD on a tap only gives a hint or asks
    // for permission. Other states are ignored.
    fun onSendButtonClicked() {
        when (currentViewState.sendButtonState) {
            SendButtonState.SEND -> prepareForSending(::createAndSendMessageIfPossible)
            SendButtonState.RECORD -> onVoiceRecordingButtonClicked()
            else -> Unit
        }
    }

    // When failed messages exist, that dialog is shown instead and onSuccess does not run.
    // Otherwise onSuccess runs; its default does nothing.
    private fun prepareForSending(onSuccess: () -> Unit = {}) {
        checkFailedMessagesUseCase(CheckFailedMessagesUseCase.Params(chatId = chatId))
            .subscribe(
                { error ->
                    when {
                        error.value != null -> updatePartialViewState(error.value!!)
                        else -> onSuccess()
                    }
                },
                { handleError(it) }
            )
            .ownedBy(destroyer)
    }

    // Returns null for null input. Otherwise the rich text is turned into escaped HTML and then
    // passed through the emoji converter.
    private fun makeMessage(richText: Spanned?): String? {
        richText ?: return null

        return HtmlBuilder(richText).escapeHtml()
            .let { emojiConverter.convert(it) }
    }

    // Text, upload id and reply are captured before the composer is reset, because the reset
    // clears all three. Nothing is sent when the body is empty and there is no upload. An uploaded
    // voice clip with no text is sent with body "" and its fileUploadId.
    private fun createAndSendMessageIfPossible() {
        val message = makeMessage(messageText) ?: ""
        val attachmentId = fileUploadId
        val reply = reply

        if (message.isEmpty() && attachmentId == null) return

        // Typing is stopped while the composer is reset and started again afterwards.
        userTypingUseCase.stop()
        setMessageText("".asRichText())
        fileUploadId = null
        setReply(null)
        cancelVoiceRecording()
        userTypingUseCase.start()

        // Clears the edit field in the view, since setMessageText changes only internal state.
        emitEvent(ChatEvent.SetMessageBarText("".asRichText()))

        sendMessage(
            SendMessageUseCase.Params(
                chatId = chatId,
                body = message,
                fileUploadId = attachmentId,
                reply = reply
            )
        )
            .subscribeWithExceptionLogging()
            .ownedBy(destroyer)
    }

    // On completion it jumps the list to the newest messages and scrolls the view there. Both the
    // composer and custom keyboard actions use it.
    private fun sendMessage(params: SendMessageUseCase.Params): Completable {
        return sendMessageUseCase(params).doOnComplete {
            chatMessagesUseCase.onJumpToBottom()
            emitEvent(ChatEvent.ScrollToBottom)
        }
    }

    // A tap does not record. With microphone access it shows the hold-to-record hint; without it,
    // it requests access.
    private fun onVoiceRecordingButtonClicked() {
        when {
            permissionChecker.hasMicrophoneAccess() -> {
                showSnackbar(R.string.message_press_to_record_voice_message)
            }

            else -> emitEvent(ChatEvent.RequestMicrophoneAccess)
        }
    }

    // Holding starts a recording only while the button is in RECORD mode.
    fun onSendButtonHeld() {
        if (currentViewState.sendButtonState == SendButtonState.RECORD) {
            onVoiceRecordingButtonHeld()
        }
    }

    private fun onVoiceRecordingButtonHeld() {
        when {
            permissionChecker.hasMicrophoneAccess() -> startVoiceRecording()
            else -> emitEvent(ChatEvent.RequestMicrophoneAccess)
        }
    }

    // Ignored while a clip is recording or waiting in Playback. It pauses list playback and sets
    // Recording(null) at once so the UI reacts before the first tick. Statuses are applied only
    // while the state is still Recording, so late ticks are ignored after a cancel has reset the
    // state. An error cancels the recording and is reported.
    private fun startVoiceRecording() {
        if (hasVoiceRecording) return
        pauseMessageVoiceRecordingPlayback()

        updatePartialViewState(
            PartialChatViewState.VoiceRecordingState(
                VoiceRecordingState.Recording(null)
            )
        )

        audioRecorderUseCase()
            .subscribe(
                { status ->
                    if (
                        currentViewState.voiceRecordingState.data
                            is VoiceRecordingState.Recording
                    ) {
                        when (status) {
                            is AudioRecorderUseCase.RecordingStatus.Recording ->
                                onVoiceRecordingTick(status)

                            is AudioRecorderUseCase.RecordingStatus.Finished ->
                                onVoiceRecordingFinished(status)
                        }
                    }
                },
                {
                    cancelVoiceRecording()
                    handleError(it)
                }
            )
            .ownedBy(destroyer)
    }

    fun onSendButtonReleased() {
        stopVoiceRecording()
    }

    // Stops the recorder only during an active recording. A finished status from the recorder is
    // handled in the subscriber in startVoiceRecording.
    private fun stopVoiceRecording() {
        if (
            currentViewState.voiceRecordingState.data
            is VoiceRecordingState.Recording
        ) {
            audioRecorderUseCase.stop()
        }
    }

    // Unloads the local player, destroys a running upload, forgets its id, clears the state and
    // stops the recorder. Several paths call it whether or not a recording exists.
    private fun cancelVoiceRecording() {
        performVoiceRecordingPlayerAction(LocalPlayerUseCase.Action.Unload)
        fileUploadDestroyable?.destroy()
        fileUploadDestroyable = null
        fileUploadId = null

        resetVoiceRecordingState()
        audioRecorderUseCase.stop()
    }

    private fun resetVoiceRecordingState() {
        updatePartialViewState(PartialChatViewState.VoiceRecordingState(null))
    }

    // A clip of at least MIN_VOICE_RECORDING_LENGTH is loaded into the local player and shown as
    // Playback in LOADING, with its full duration as the timestamp. The upload then starts. The
    // upload result is applied only while the state is still Playback, so a clip discarded
    // mid-upload drops the result. A shorter clip just resets the state.
    private fun onVoiceRecordingFinished(status: AudioRecorderUseCase.RecordingStatus.Finished) {
        if (status.duration >= MIN_VOICE_RECORDING_LENGTH) {
            performVoiceRecordingPlayerAction(LocalPlayerUseCase.Action.Load(status.file))
            updatePartialViewState(
                PartialChatViewState.VoiceRecordingState(
                    VoiceRecordingState.Playback(
                        duration = status.duration,
                        uploaded = false,
                        state = MessageVoiceRecordingState.PlaybackState.LOADING,
                        timestamp = DurationLocalizable(status.duration),
                        uri = status.file
                    )
                )
            )

            // Clears any previous id, so the clip cannot be sent until this upload has finished.
            fileUploadId = null

            fileUploadUseCase(
                FileUploadUseCase.Params(
                    uri = status.file,
                    usageType = FileUsageType.VOICE_RECORDING,
                    duration = status.duration
                )
            )
                .doOnTerminate { fileUploadDestroyable = null }
                .subscribe(
                    {
                        val voiceRecordingState =
                            currentViewState.voiceRecordingState.data as? VoiceRecordingState.Playback
                                ?: return@subscribe

                        fileUploadId = it.id

                        updatePartialViewState(
                            PartialChatViewState.VoiceRecordingState(
                                voiceRecordingState.copy(uploaded = true)
                            )
                        )
                    },
                    { handleError(it) }
                )
                .also { fileUploadDestroyable = it.ownedBy(destroyer) }
        } else {
            resetVoiceRecordingState()
        }
    }

    private fun onVoiceRecordingTick(status: AudioRecorderUseCase.RecordingStatus.Recording) {
        updatePartialViewState(
            PartialChatViewState.VoiceRecordingState(
                VoiceRecordingState.Recording(
                    duration = status.duration
                )
            )
        )
    }

    fun onMessageTextChanged(text: Spanned) {
        setMessageText(text)
    }

    // Stores the range, then maps those positions in the current list to stanza ids, skipping
    // items that are not WithMessageId. It resolves them against the use case's visible messages
    // and reports them for file opening, marking as read and refetching own messages. If
    // getVisibleMessages returns null, only the range is stored.
    fun onVisibleMessageRangeChanged(firstPosition: Int, lastPosition: Int) {
        visibleMessagePositions = firstPosition..lastPosition
        val newestMessages = chatMessagesUseCase.getVisibleMessages() ?: return
        val visibleMessageStanzaIds = currentViewState.messages.data
            .filterIndexed { index, _ -> index in firstPosition..lastPosition }
            .mapNotNull { (it as? MessageListItem.WithMessageId)?.messageId?.stanzaId }

        val visibleMessages = visibleMessageStanzaIds
            .mapNotNull { stanzaId -> newestMessages.find { it.stanzaId == stanzaId } }
        openFileWhenDownloadedUseCase.setVisibleMessage(visibleMessages)

        markMessagesAsReadUseCase(
            MarkMessagesAsReadUseCase.Params(chatId, visibleMessages, currentUserId)
        )
            .subscribe(
                {},
                { logException(it) }
            )
            .ownedBy(destroyer)

        refetchOwnMessagesUseCase(
            RefetchOwnMessagesUseCase.Params(chatId, visibleMessages, currentUserId)
        )
            .subscribe(
                {},
                { logException(it) }
            )
            .ownedBy(destroyer)
    }

    fun onJumpToBottomButtonClicked() {
        chatMessagesUseCase.onJumpToBottom()
        emitEvent(ChatEvent.ScrollToBottom)
    }

    // The first index is treated as the newest message and the last index as the oldest.
    fun onPartiallyVisibleMessageRangeChanged(firstIndex: Int, lastIndex: Int) {
        updateNewestVisibleMessageIndex(firstIndex)
        setOldestVisibleMessageIndex(lastIndex)
    }

    fun onScrollingStateChanged(isScrolling: Boolean) {
        floatingDateUseCase.onScrollingStateChanged(isScrolling)
    }

    // If the item at the oldest index carries no time, the floating date keeps its previous value.
    private fun updateFloatingDate() {
        val message = currentViewState.messages.data.getOrNull(
            index = oldestVisibleMessageIndex
        ) as? MessageListItem.WithTime ?: return
        floatingDateUseCase.setOldestVisibleMessage(message)
    }

    // Passes the current composer text as the caption and the reply stanza. A null result emits
    // nothing.
    fun onFilesPicked(files: List<Uri>) {
        onFilesPickedUseCase(
            OnFilesPickedUseCase.Params(
                context = context,
                files = files,
                caption = messageText,
                chatId = chatId,
                replyStanzaId = reply?.stanzaId
            )
        )?.also { emitEvent(it) }
    }

    // An empty id list returns before anything changes. Without withReply, the reply is cleared
    // first, so sendAttachments captures null. A non-null caption clears the composer and its
    // field before sending.
    fun onFilesConfirmed(fileUploadIds: List<String>, caption: Spanned?, withReply: Boolean) {
        when {
            fileUploadIds.isEmpty() -> return
            !withReply -> setReply(null)
        }

        when (caption) {
            null -> Unit
            else -> setMessageText("".asRichText()).also {
                emitEvent(ChatEvent.SetMessageBarText(messageText))
            }
        }

        closeAttachmentPicker()
        sendAttachments(fileUploadIds, caption)
    }

    // The reply is captured and then cleared, so it is attached to this batch only. A null caption
    // is sent as "". On success the list jumps to the bottom.
    private fun sendAttachments(
        fileUploadIds: List<String>,
        caption: Spanned?
    ) {
        val message = caption?.let { makeMessage(it) }
        val reply = reply

        setReply(null)

        sendFileMessagesUseCase(
            SendFileMessagesUseCase.Params(
                chatId = chatId,
                fileUploadIds = fileUploadIds,
                caption = message.orEmpty(),
                reply = reply
            )
        )
            .subscribe(
                {
                    chatMessagesUseCase.onJumpToBottom()
                    emitEvent(ChatEvent.ScrollToBottom)
                },
                { handleError(it) }
            )
            .ownedBy(destroyer)
    }

    // Builds a gallery from every visible message that has an attachment and opens it at the
    // tapped one. A tapped message without an attachment opens nothing.
    fun onMessageImageClicked(messageId: MessageId, imageWidth: Int) {
        val messages = chatMessagesUseCase.getVisibleMessages() ?: return
        val selectedImage = messages.find { it.id == messageId }?.attachment?.toMedium()
            ?: return
        val images = messages.mapNotNull {
            it.attachment?.toMedium()
        }

        sendIntent(
            ImagesActivity.IntentBuilder()
                .images(images, imageWidth)
                .selected(selectedImage)
                .build(context)
        )
    }

    // Pauses the composer clip first. If this message is playing, it pauses it. If another message
    // is playing, it sends Pause and then Play(uri). If this message is still loading, it does
    // nothing. Otherwise it plays. Both actions in the switch case are sent under the tapped
    // message's id.
    fun onMessageVoiceRecordingPlayClicked(messageId: MessageId, uri: Uri) {
        pauseVoiceRecordingPlayback()
        val voiceMessagePlaybackState = currentViewState.voiceMessagePlaybackState

        buildList {
            if (voiceMessagePlaybackState.data?.state ==
                MessageVoiceRecordingState.PlaybackState.PLAYING &&
                voiceMessagePlaybackState.messageId == messageId
            ) {
                add(RemotePlayerUseCase.Action.Pause)
            } else if (voiceMessagePlaybackState.data?.state ==
                MessageVoiceRecordingState.PlaybackState.PLAYING
            ) {
                add(RemotePlayerUseCase.Action.Pause)
                add(RemotePlayerUseCase.Action.Play(uri))
            } else if (
                voiceMessagePlaybackState.data?.state ==
                MessageVoiceRecordingState.PlaybackState.LOADING &&
                voiceMessagePlaybackState.messageId == messageId
            ) {
                /* do nothing */
            } else {
                add(RemotePlayerUseCase.Action.Play(uri))
            }
        }.forEach { action ->
            messagesPlayerUseCase.onNewAction(messageId, action)
        }
    }

    fun onMessageVoiceRecordingSeekBarDragged(messageId: MessageId) {
        pauseMessageVoiceRecordingPlayback(messageId)
    }

    // Pauses the composer clip, then seeks this message to the percentage and resumes it.
    fun onMessageVoiceRecordingSeekBarReleased(
        messageId: MessageId,
        uri: Uri,
        percentage: Int
    ) {
        pauseVoiceRecordingPlayback()

        listOf(
            RemotePlayerUseCase.Action.SeekTo(uri, percentage),
            RemotePlayerUseCase.Action.Play(uri)
        ).forEach { action ->
            messagesPlayerUseCase.onNewAction(messageId, action)
        }
    }

    fun onSelectAttachmentButtonClicked() {
        when {
            isAttachmentPickerVisible -> closeAttachmentPicker()
            else -> openAttachmentPicker()
        }
    }

    // Without an id, it pauses whichever message the playback state currently tracks.
    private fun pauseMessageVoiceRecordingPlayback(messageId: MessageId? = null) {
        messagesPlayerUseCase.onNewAction(
            messageId = messageId
                ?: currentViewState.voiceMessagePlaybackState.messageId,
            newAction = RemotePlayerUseCase.Action.Pause
        )
    }

    // An open hyperlink panel is hidden first.
    private fun openAttachmentPicker() {
        if (isHyperlinkEditorVisible) {
            discardLinkEdit()
        }

        updateAttachmentPicker(visible = true)
    }

    private fun closeAttachmentPicker() {
        updateAttachmentPicker(visible = false)
    }

    // The options are recomputed on each update, including when the picker closes.
    private fun updateAttachmentPicker(visible: Boolean) {
        updatePartialViewState(
            PartialChatViewState.AttachmentPickerOptions(
                visible,
                attachmentTypeOptionsUseCase()
            )
        )
    }

    // Back closes the picker first, then discards a recording, and only otherwise closes the
    // window.
    fun onBackPressed() {
        when {
            isAttachmentPickerVisible -> closeAttachmentPicker()

            hasVoiceRecording -> cancelVoiceRecording()

            else -> emitEvent(BaseActivityEvent.HideWindow)
        }
    }

    // Every type, Format included, goes through prepareForSending and then emits
    // ShowAttachmentPicker if no failed messages block it. Only Format continues past the when.
    fun onAttachmentTypePicked(attachmentType: AttachmentType) {
        prepareForSending {
            emitEvent(ChatEvent.ShowAttachmentPicker(attachmentType))
        }

        when (attachmentType) {
            AttachmentType.Format -> Unit
            else -> return
        }

        closeAttachmentPicker()

        // Toggles the formatting bar: visible becomes Full with the setting stored as false, and
        // hidden becomes FullWithFormatting with the setting stored as true.
        val isVisible = currentViewState.messageBarState is MessageBarState.FullWithFormatting
        updateIsRtfComposerVisibleSetting(!isVisible)

        if (isVisible) {
            updateMessageBarState(MessageBarState.Full())
        } else {
            updateMessageBarState(
                MessageBarState.FullWithFormatting(hyperlinkState = HyperlinkState.Hidden)
            )
        }
    }

    private fun updateIsRtfComposerVisibleSetting(isVisible: Boolean) {
        updateSettingUseCase(
            UpdateSettingUseCase.Params(UpdateSettingUseCase.Params.UpdateType.RtfComposer(isVisible))
        )
    }

    fun onPreviewLink(link: String, range: IntRange) {
        onHyperlinkFormatting(isPreview = true, link, range)
    }

    fun onAddHyperlink(link: String, range: IntRange) {
        onHyperlinkFormatting(isPreview = false, link, range)
    }

    // Preview and edit differ only in the HyperlinkState variant. Either one closes the picker and
    // shows the formatting bar.
    private fun onHyperlinkFormatting(isPreview: Boolean, link: String, range: IntRange) {
        val state = when {
            isPreview -> HyperlinkState.Preview(link, range)
            else -> HyperlinkState.Edit(link, range)
        }

        closeAttachmentPicker()
        updateMessageBarState(
            MessageBarState.FullWithFormatting(
                hyperlinkState = state
            )
        )
    }

    fun discardLinkEdit() {
        updateMessageBarState(
            MessageBarState.FullWithFormatting(
                hyperlinkState = HyperlinkState.Hidden
            )
        )
    }

    // Saves the setting as hidden and returns to the plain full bar.
    fun closeRtfComposer() {
        updateIsRtfComposerVisibleSetting(false)
        updateMessageBarState(MessageBarState.Full())
    }

    // Starting to type hides an open hyperlink panel and keeps the formatting bar.
    fun onStartMessageCompose() {
        if (isHyperlinkEditorVisible) {
            updateMessageBarState(
                MessageBarState.FullWithFormatting(
                    hyperlinkState = HyperlinkState.Hidden
                )
            )
        }
    }

    // Sends the tapped index with the current selection and applies the returned selection. The
    // returned actions run in order through concat, so a SendMessage followed by ArchiveChat
    // archives only after the send completes. If one action fails, the rest do not run.
    fun onCustomKeyboardOptionSelected(index: Int) {
        customKeyboardOptionSelectedUseCase(
            CustomKeyboardOptionSelectedUseCase.Params(
                chatId = chatId,
                index = index,
                selectedIndex = currentViewState.selectedInputOptionIndex.data
            )
        )
            .subscribe(
                { result ->
                    selectInputOption(result.selectedIndex)
                    Completable
                        .concat(
                            result.actions.map { performAction(it) }
                        )
                        .subscribeWithExceptionLogging()
                        .ownedBy(destroyer)
                },
                { handleError(it) }
            )
            .ownedBy(destroyer)
    }

    private fun selectInputOption(index: Int?) {
        updatePartialViewState(
            PartialChatViewState.SelectedInputOptionIndex(index)
        )
    }

    // The when has no else branch, so it has to cover every Action subtype.
    private fun performAction(action: CustomKeyboardOptionSelectedUseCase.Action): Completable {
        return when (action) {
            is CustomKeyboardOptionSelectedUseCase.Action.SendMessage -> sendMessage(
                SendMessageUseCase.Params(
                    chatId = chatId,
                    body = action.body,
                    chatStateAddons = action.chatStateAddons,
                    messageAddons = action.messageAddons
                )
            )

            is CustomKeyboardOptionSelectedUseCase.Action.ArchiveChat -> archiveAndCloseChat()
        }
    }

    // The window is closed only after archiving completes.
    private fun archiveAndCloseChat(): Completable =
        archiveChatUseCase(ArchiveChatUseCase.Params(chatId, archive = true))
            .doOnComplete { hideWindow() }

    fun onDiscardButtonClicked() {
        cancelVoiceRecording()
    }

    // Progress is applied only while the clip is in Playback.
    private fun onAudioPlaybackProgressChanged(percentage: Int, offset: Duration) {
        val voiceRecordingState =
            currentViewState.voiceRecordingState.data as? VoiceRecordingState.Playback
                ?: return

        updatePartialViewState(
            PartialChatViewState.VoiceRecordingState(
                voiceRecordingState.copy(
                    percentage = percentage,
                    timestamp = DurationLocalizable(offset)
                )
            )
        )
    }

    // Pauses the player and rewinds the UI to 0%, with the full duration shown again.
    private fun onAudioPlaybackComplete() {
        val voiceRecordingState =
            currentViewState.voiceRecordingState.data as? VoiceRecordingState.Playback
                ?: return

        performVoiceRecordingPlayerAction(LocalPlayerUseCase.Action.Pause)

        updatePartialViewState(
            PartialChatViewState.VoiceRecordingState(
                voiceRecordingState.copy(
                    state = MessageVoiceRecordingState.PlaybackState.PAUSED,
                    percentage = 0,
                    timestamp = DurationLocalizable(voiceRecordingState.duration)
                )
            )
        )
    }

    // LOADING becomes PAUSED, which enables the play button.
    private fun onAudioLoaded() {
        val voiceRecordingState =
            currentViewState.voiceRecordingState.data as? VoiceRecordingState.Playback
                ?: return

        updatePartialViewState(
            PartialChatViewState.VoiceRecordingState(
                voiceRecordingState.copy(
                    state = MessageVoiceRecordingState.PlaybackState.PAUSED
                )
            )
        )
    }

    private fun onAudioLoadFailed() {
        showSnackbar(R.string.error_failed_to_load_voice_recording)
    }

    // PAUSED pauses any list playback, then plays the clip. PLAYING pauses it. Any other state,
    // such as LOADING, is ignored.
    fun onVoiceRecordingPlayButtonClicked() {
        val voiceRecordingState =
            currentViewState.voiceRecordingState.data as? VoiceRecordingState.Playback
                ?: return

        when (voiceRecordingState.state) {
            MessageVoiceRecordingState.PlaybackState.PAUSED -> {
                pauseMessageVoiceRecordingPlayback()
                performVoiceRecordingPlayerAction(LocalPlayerUseCase.Action.Play(voiceRecordingState.uri))

                updatePartialViewState(
                    PartialChatViewState.VoiceRecordingState(
                        voiceRecordingState.copy(
                            state = MessageVoiceRecordingState.PlaybackState.PLAYING
                        )
                    )
                )
            }

            MessageVoiceRecordingState.PlaybackState.PLAYING -> {
                performVoiceRecordingPlayerAction(LocalPlayerUseCase.Action.Pause)

                updatePartialViewState(
                    PartialChatViewState.VoiceRecordingState(
                        voiceRecordingState.copy(
                            state = MessageVoiceRecordingState.PlaybackState.PAUSED
                        )
                    )
                )
            }

            else -> Unit
        }
    }

    fun onVoiceRecordingSeekBarDragStarted() {
        pauseVoiceRecordingPlayback()
    }

    // Pauses list playback, seeks the clip and plays it, then marks it PLAYING at the new
    // percentage.
    fun onVoiceRecordingSeekBarReleased(percentage: Int) {
        val voiceRecordingState =
            currentViewState.voiceRecordingState.data as? VoiceRecordingState.Playback
                ?: return

        pauseMessageVoiceRecordingPlayback()
        performVoiceRecordingPlayerAction(LocalPlayerUseCase.Action.SeekTo(voiceRecordingState.uri, percentage))
        performVoiceRecordingPlayerAction(LocalPlayerUseCase.Action.Play(voiceRecordingState.uri))

        updatePartialViewState(
            PartialChatViewState.VoiceRecordingState(
                voiceRecordingState.copy(
                    state = MessageVoiceRecordingState.PlaybackState.PLAYING,
                    percentage = percentage
                )
            )
        )
    }

    // Only a playing clip in Playback is paused and marked PAUSED.
    private fun pauseVoiceRecordingPlayback() {
        val state = currentViewState.voiceRecordingState.data

        if (state !is VoiceRecordingState.Playback) return

        if (state.state == MessageVoiceRecordingState.PlaybackState.PLAYING) {
            performVoiceRecordingPlayerAction(LocalPlayerUseCase.Action.Pause)

            updatePartialViewState(
                PartialChatViewState.VoiceRecordingState(
                    state.copy(
                        state = MessageVoiceRecordingState.PlaybackState.PAUSED
                    )
                )
            )
        }
    }

    private fun performVoiceRecordingPlayerAction(action: LocalPlayerUseCase.Action) {
        voiceRecordingPlayerUseCase.onNewAction(action)
    }

    // Allowed files go through the picker flow and are always tracked, whatever trackSharing says.
    // Otherwise a snackbar explains that sharing is disabled. Setting the field to null afterwards
    // makes a second call do nothing.
    private fun handleFilesToShare() {
        filesToShare?.let { files ->
            if (canShareFilesUseCase(CanShareFilesUseCase.Params(files))) {
                onFilesPicked(files)
                trackContentShared(text = null, files = files)
            } else {
                showSnackbar(R.string.message_sharing_files_in_chat_disabled)
            }
            filesToShare = null
        }
    }

    // Fills the composer and its field with the shared text, clears the input, and tracks it only
    // when trackSharing is set.
    private fun handleTextToShare() {
        textToShare?.let { textToShare ->
            onMessageTextChanged(textToShare.asRichText())
            emitEvent(ChatEvent.SetMessageBarText(messageText))
            this.textToShare = null

            if (trackSharing) {
                trackContentShared(textToShare, files = null)
            }
        }
    }

    private fun trackContentShared(text: String? = null, files: List<Uri>? = null) {
        trackContentSharedIntoChatUseCase(TrackContentSharedIntoChatUseCase.Params(text, files))
            .emptySubscribe()
            .ownedBy(destroyer)
    }

    // A direct tap passes a null action; menu choices pass one. The result opens either a dialog
    // or an intent, and the intent shows an error when no app can handle the file.
    fun onFileAttachmentClicked(
        messageId: MessageId,
        action: FileAttachmentClickedUseCase.Action? = null
    ) {
        val message = getMessageById(messageId)
        val attachment = message?.attachment ?: return

        fileAttachmentClickedUseCase(
            FileAttachmentClickedUseCase.Params(
                messageId = messageId,
                uri = attachment.uri,
                attachmentName = attachment.name,
                mediaType = attachment.mediaType,
                action = action
            )
        ).subscribe(
            { result ->
                when (result) {
                    is FileAttachmentClickedUseCase.Event.OpenDialog -> {
                        updatePartialViewState(
                            PartialChatViewState.Dialog(result.dialogConfig)
                        )
                    }

                    is FileAttachmentClickedUseCase.Event.OpenIntent -> {
                        emitEvent(
                            BaseActivityEvent.ActionIntent(
                                result.intent,
                                errorMessage = StringResLocalizable(R.string.error_no_application_for_file)
                            )
                        )
                    }
                }
            },
            { handleError(it) }
        ).ownedBy(destroyer)
    }

    // The use case decides the resulting partial state, which is applied directly.
    fun onMessageLinkClicked(url: Uri) {
        updatePartialViewState(
            openLinkUseCase(OpenLinkUseCase.Params(url))
        )
    }

    // If the original message is in the loaded list, it scrolls there and highlights it. Otherwise
    // it closes this window and opens a link to that message in this chat.
    fun onRepliedMessageClicked(messageId: MessageId) {
        val message = getMessageById(messageId)
        val replyStanzaId = message?.reply?.stanzaId ?: return

        chatAnalytics.trackChatMessageReplyClicked()

        val indexOfMessage = currentViewState.messages.data
            .indexOfFirst { item ->
                (item as? MessageListItem.RegularMessage)?.messageId?.stanzaId == replyStanzaId
            }
            .takeIf { it != -1 }

        if (indexOfMessage != null) {
            emitEvent(
                ChatEvent.ScrollToMessage(indexOfMessage)
            )
            highlightMessage(replyStanzaId)
        } else {
            hideWindow()
            openLink(chatMessageUrl(chatId, replyStanzaId))
        }
    }

    fun onReplyDismissed() {
        setReply(null)
    }

    // Needs both a stanza id and a sender id; a message missing either cannot be replied to.
    fun onReplyToMessage(
        messageId: MessageId
    ) {
        val message = getMessageById(messageId) ?: return
        val stanzaId = message.stanzaId ?: return
        val senderUserId = message.senderUserId ?: return

        setReply(
            Reply(
                stanzaId = stanzaId,
                senderUserId = senderUserId
            )
        )
    }
}
