/*
 * Backs a screen where the user confirms files to send into a chat, with an optional caption and
 * reply. The initialize method seeds the state: it loads the toolbar title from the chat meta
 * lookup, builds the preview list with UpdateFilesListUseCase, and may watch a reply and set a
 * caption. Later user actions only push partial view states, which the reducer merges. A change to
 * the message text runs validation, and validation drives the error label. Sending turns the
 * previews' upload ids into a result intent and finishes the screen.
 */
package ch.beekeeper.features.chat.ui.sendconfirmation.files.viewmodels

import android.app.Application
import android.net.Uri
import android.text.Spanned

import ch.beekeeper.features.chat.ui.chat.models.HyperlinkState
import ch.beekeeper.features.chat.ui.chat.models.MessageBarState
import ch.beekeeper.features.chat.ui.chat.models.SendButtonState
import ch.beekeeper.features.chat.ui.chat.usecases.ChatMetaLookupUseCase
import ch.beekeeper.features.chat.ui.chat.utils.ReplyingStateManager
import ch.beekeeper.features.chat.ui.chat.validator.MessageLengthValidator
import ch.beekeeper.features.chat.ui.sendconfirmation.files.SendFilesConfirmationActivity
import ch.beekeeper.features.chat.ui.sendconfirmation.files.events.SendFilesConfirmationEvent
import ch.beekeeper.features.chat.ui.sendconfirmation.files.usecases.UpdateFilesListUseCase
import ch.beekeeper.features.chat.ui.sendconfirmation.files.viewstate.PartialSendFilesConfirmationViewState
import ch.beekeeper.features.chat.ui.sendconfirmation.files.viewstate.SendFilesConfirmationViewState
import ch.beekeeper.features.chat.ui.sendconfirmation.files.viewstate.SendFilesConfirmationViewStateReducer
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.utils.html.asRichText
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable
import ch.beekeeper.sdk.ui.viewmodels.BaseActivityViewModel

import javax.inject.Inject

internal class SendFilesConfirmationViewModel @Inject constructor(
    application: Application,
    private val updateFilesListUseCase: UpdateFilesListUseCase,
    private val messageLengthValidator: MessageLengthValidator,
    private val chatMetaLookupUseCase: ChatMetaLookupUseCase,
    private val replyingStateManager: ReplyingStateManager
) : BaseActivityViewModel<SendFilesConfirmationViewState, PartialSendFilesConfirmationViewState>(application) {

    /**
     * Returns the reducer object that merges each partial view state into the current
     * SendFilesConfirmationViewState.
     */
    override val viewStateReducer get() = SendFilesConfirmationViewStateReducer

    /**
     * Holds the subscription of the latest file list update, so the next update can cancel it
     * first.
     */
    private var updateFileListDestroyable: Destroyable? = null
    /**
     * Goes into the result intent when sending. It is set from the reply id in initialize and
     * cleared by onReplyDismissed.
     */
    private var hasReply = false
    /**
     * Starts as empty rich text. The setter revalidates only when the new value is unequal to the
     * stored one, so repeating the same text triggers no validation.
     */
    private var messageText: Spanned = "".asRichText()
        set(value) {
            if (field != value) {
                field = value
                // The result feeds messageLengthError, whose own setter pushes the label. A typed
                // character therefore updates the view only when the error value actually changes.
                messageLengthError = messageLengthValidator.validateWithMessage(value.toString())
            }
        }

    /**
     * A null value is pushed as a label with no error, which hides any previous error.
     */
    private var messageLengthError: Localizable? = null
        set(value) {
            if (field != value) {
                field = value
                updatePartialViewState(PartialSendFilesConfirmationViewState.MessageErrorLabel(value))
            }
        }

    /**
     * Starts with the send button disabled and an empty file list. It also has no errors, no
     * title, no replied message and a hidden hyperlink editor, until initialize and the use cases
     * fill them in.
     */
    override fun initNewViewState() = SendFilesConfirmationViewState(
        toolbar = PartialSendFilesConfirmationViewState.Toolbar(title = null),
        sendButtonStateFromSendFilesState = PartialSendFilesConfirmationViewState.SendButton(data = SendButtonState.SEND_DISABLED),
        filePreviews = PartialSendFilesConfirmationViewState.FilePreviews(data = emptyList()),
        fileListErrorLabel = PartialSendFilesConfirmationViewState.FileListErrorLabel(error = null),
        messageErrorLabel = PartialSendFilesConfirmationViewState.MessageErrorLabel(error = null),
        messageBarViewState = PartialSendFilesConfirmationViewState.MessageBarViewState(data = MessageBarState.FullWithFormatting(hyperlinkState = HyperlinkState.Hidden)),
        replying =  PartialSendFilesConfirmationViewState.Replying(repliedMessage = null)
    )

    fun initialize(
        chatId: ChatId,
        filesUrls: List<Uri>,
        caption: Spanned?,
        replyStanzaId: String?
    ) {
        // Set before the file list and reply logic run, so a send later in the session reports
        // whether a reply id was given.
        hasReply = replyStanzaId != null
        fetchChatMetaInformation(chatId)
        // The current preview list is still empty here, so the passed URIs become the whole
        // initial list.
        updateFilesList(itemsToAdd = filesUrls)

        if (hasReply){
            // Subscribes before applyReply is called, so the change made by applyReply can reach
            // this observer. An empty optional sets repliedMessage to null.
            replyingStateManager.observe(chatId)
                .subscribe { optionalReply ->
                    updatePartialViewState(PartialSendFilesConfirmationViewState.Replying(repliedMessage = optionalReply.value))
                }
                .ownedBy(destroyer)
            replyingStateManager.applyReply(stanzaId = replyStanzaId)
        }
        // Assigning the field runs length validation on the caption. The event then puts the same
        // text into the input, which is not otherwise filled in.
        caption?.let {
            messageText = it
            emitEvent(SendFilesConfirmationEvent.SetMessageText(text = it))
        }
    }

    fun onSendButtonClicked() {
        // Sending works only when the last file list update left the button in SEND. Any other
        // state makes the click do nothing.
        if (currentViewState.sendButtonState != SendButtonState.SEND) return
        // Previews with no upload id are skipped. For example, three previews where one has no id
        // yet give two ids.
        val fileIds = currentViewState.filePreviews.data.mapNotNull { it.fileUploadId }
        val intent = SendFilesConfirmationActivity.ResultIntentBuilder(
            fileIds,
            messageText,
            hasReply,
        ).build()
        // The finished result carries the ids, the current text and the reply flag.
        emitEvent(BaseActivityEvent.FinishWithResult(resultIntent = intent))
    }

    fun onMessageTextChanged(text: Spanned) {
        // Runs through the setter chain above, so each keystroke may revalidate and update the
        // error label.
        messageText = text
    }

    fun onSelectAttachmentButtonClicked() {
        emitEvent(SendFilesConfirmationEvent.OpenFilePicker)
    }

    fun onFilesPicked(files: List<Uri>) {
        updateFilesList(itemsToAdd = files)
    }

    private fun fetchChatMetaInformation(chatId: ChatId) {
        chatMetaLookupUseCase(
            params = ChatMetaLookupUseCase.Params(chatId = chatId)
        )
            .subscribe(
                { chatMeta ->
                    updatePartialViewState(PartialSendFilesConfirmationViewState.Toolbar(title = StringResLocalizable(ch.beekeeper.features.chat.R.string.title_send_attachment_confirmation_screen, chatMeta.title)))
                },
                { error ->
                    logException(error)
                }
            )
            .ownedBy(destroyer)
    }

    private fun updateFilesList(
        itemsToAdd: List<Uri>? = null,
        itemsToRemove: List<Uri>? = null
    ) {
        // Cancels an update still running, so an older result cannot overwrite the list after a
        // newer add or remove.
        updateFileListDestroyable?.destroy()
        // Passes the list as it stands now. Adds and removes are applied against the latest
        // previews rather than the initial ones.
        updateFileListDestroyable = updateFilesListUseCase(
            params = UpdateFilesListUseCase.Params(
                currentList = currentViewState.filePreviews.data,
                itemsToAdd = itemsToAdd,
                itemsToRemove = itemsToRemove
            )
        )
            .subscribe(
                { params ->
                    updatePartialViewState(
                        PartialSendFilesConfirmationViewState.FilePreviews(data = params.fileList),
                        PartialSendFilesConfirmationViewState.SendButton(data = params.sendButtonState),
                        PartialSendFilesConfirmationViewState.FileListErrorLabel(error = params.fileListErrorLabel)
                    )
                    // For example, deleting the last remaining file empties the list and hides the
                    // window.
                    if (params.fileList.isEmpty()) {
                        emitEvent(BaseActivityEvent.HideWindow)
                    }
                },
                { error ->
                    logException(error)
                }
            )
            .ownedBy(destroyer)
    }

    fun onFileDeleteButtonClicked(uri: Uri) {
        updateFilesList(itemsToRemove = listOf(uri))
    }

    fun onPreviewLink(link: String, range: IntRange) {
        onHyperlinkFormatting(
            isPreview = true,
            link = link,
            range = range,
        )
    }

    fun onAddHyperlink(link: String, range: IntRange) {
        onHyperlinkFormatting(
            isPreview = false,
            link = link,
            range = range
        )
    }

    private fun onHyperlinkFormatting(
        isPreview: Boolean,
        link: String,
        range: IntRange
    ) {
        // A preview shows the link at the range. Adding a link opens it for editing instead.
        val hyperlinkState = when {
            isPreview -> HyperlinkState.Preview(
                link = link,
                range = range,
            )

            else -> HyperlinkState.Edit(
                link = link,
                range = range,
            )
        }

        updatePartialViewState(
            PartialSendFilesConfirmationViewState.MessageBarViewState(
                    data = MessageBarState.FullWithFormatting(
                    hyperlinkState = hyperlinkState
                )
            )
        )
    }

    /**
     * Returns the message bar to the same hidden hyperlink state it starts with.
     */
    fun discardLinkEdit() {
        updatePartialViewState(
            PartialSendFilesConfirmationViewState.MessageBarViewState(
                data = MessageBarState.FullWithFormatting(
                    hyperlinkState = HyperlinkState.Hidden
                )
            )
        )
    }

    fun onReplyDismissed() {
        // Clears the flag so a later send is not marked as a reply. Clearing the reply lets the
        // observer started in initialize push a null replied message.
        hasReply = false
        replyingStateManager.applyReply(stanzaId = null)
    }
}
