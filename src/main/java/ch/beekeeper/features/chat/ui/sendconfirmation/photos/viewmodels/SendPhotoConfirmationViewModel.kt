/*
 * Drives a confirmation screen where the user reviews picked photos, edits a caption and may keep
 * a reply before sending. Each user action either changes a private field or runs a use case, and
 * each result becomes a partial view state handed to the base class, which folds it with
 * SendPhotoConfirmationViewStateReducer. The photo list stored in the current view state is the
 * working copy: updatePhotoList reads it and the use case's emission replaces it. The selected
 * photo is taken from that list and starts a separate active-preview subscription. initialize must
 * run first; sending finishes the activity with upload ids, caption and the reply flag.
 */
package ch.beekeeper.features.chat.ui.sendconfirmation.photos.viewmodels

import android.app.Application
import android.net.Uri
import android.text.Spanned
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.chat.models.HyperlinkState
import ch.beekeeper.features.chat.ui.chat.models.MessageBarState
import ch.beekeeper.features.chat.ui.chat.models.SendButtonState
import ch.beekeeper.features.chat.ui.chat.usecases.ChatMetaLookupUseCase
import ch.beekeeper.features.chat.ui.chat.utils.ReplyingStateManager
import ch.beekeeper.features.chat.ui.chat.validator.MessageLengthValidator
import ch.beekeeper.features.chat.ui.sendconfirmation.photos.SendPhotoConfirmationActivity
import ch.beekeeper.features.chat.ui.sendconfirmation.photos.events.SendPhotoConfirmationEvent
import ch.beekeeper.features.chat.ui.sendconfirmation.photos.models.PhotoPreviewData
import ch.beekeeper.features.chat.ui.sendconfirmation.photos.usecases.UpdateActivePreviewUseCase
import ch.beekeeper.features.chat.ui.sendconfirmation.photos.usecases.UpdatePhotosListUseCase
import ch.beekeeper.features.chat.ui.sendconfirmation.photos.viewstate.PartialSendPhotoConfirmationViewState
import ch.beekeeper.features.chat.ui.sendconfirmation.photos.viewstate.SendPhotoConfirmationViewState
import ch.beekeeper.features.chat.ui.sendconfirmation.photos.viewstate.SendPhotoConfirmationViewStateReducer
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

internal class SendPhotoConfirmationViewModel @Inject constructor(
    application: Application,
    private val updatePhotosListUseCase: UpdatePhotosListUseCase,
    private val updateActivePreviewUseCase: UpdateActivePreviewUseCase,
    private val messageLengthValidator: MessageLengthValidator,
    private val chatMetaLookupUseCase: ChatMetaLookupUseCase,
    private val replyingStateManager: ReplyingStateManager,
) : BaseActivityViewModel<SendPhotoConfirmationViewState, PartialSendPhotoConfirmationViewState>(application) {

    override val viewStateReducer get() = SendPhotoConfirmationViewStateReducer

    /**
     * Mirrors the item flagged isSelected in the last list emission, or a photo the user clicked.
     * It is passed to the list use case as the selected item and compared in updateSelectedPhoto
     * before a preview is restarted.
     */
    private var selectedPhotoUri: Uri? = null
    /**
     * Handles to the running list and preview subscriptions. Each is destroyed before a new one
     * starts, so an older emission cannot overwrite a newer result.
     */
    private var updatePhotoListDestroyable: Destroyable? = null
    private var updateActivePreviewDestroyable: Destroyable? = null
    /**
     * Set from replyStanzaId in initialize and cleared by onReplyDismissed. Its value at send time
     * becomes withReply in the result intent.
     */
    private var hasReply: Boolean = false
    /**
     * Assigning a different text revalidates its length. The result goes to messageLengthError,
     * whose own setter emits a partial state only when the error changes, so keystrokes that keep
     * the same error emit nothing.
     */
    private var messageText: Spanned = "".asRichText()
        set(value) {
            // Only revalidate when the text actually changed
            if (field != value) {
                field = value
                // Validation sees only the characters, because toString drops the formatting spans
                // of the Spanned text.
                messageLengthError = messageLengthValidator.validateWithMessage(value.toString())
            }
        }
    private var messageLengthError: Localizable? = null
        set(value) {
            if (field != value) {
                field = value
                updatePartialViewState(
                    PartialSendPhotoConfirmationViewState.MessageErrorState(value)
                )
            }
        }

    /**
     * Starting state: no title, send disabled, empty hidden photo list, active preview loading
     * with no uri, no errors, link editor hidden and no reply.
     */
    override fun initNewViewState() = SendPhotoConfirmationViewState(
        PartialSendPhotoConfirmationViewState.Toolbar(null),
        PartialSendPhotoConfirmationViewState.SendButton(SendButtonState.SEND_DISABLED),
        PartialSendPhotoConfirmationViewState.RemovePhotoButton(false),
        PartialSendPhotoConfirmationViewState.PhotoListErrorState(null),
        PartialSendPhotoConfirmationViewState.ActivePreview(null, true, null),
        PartialSendPhotoConfirmationViewState.PhotoPreviews(false, emptyList()),
        PartialSendPhotoConfirmationViewState.MessageErrorState(null),
        PartialSendPhotoConfirmationViewState.MessageBarViewState(MessageBarState.FullWithFormatting(HyperlinkState.Hidden)),
        PartialSendPhotoConfirmationViewState.Replying(null)
    )

    fun initialize(chatId: ChatId, photoUrls: List<Uri>, caption: Spanned?, replyStanzaId: String?) {
        // A null replyStanzaId means the screen opens without a reply.
        hasReply = replyStanzaId != null
        fetchChatMetaInformation(chatId)
        // The initial uris are passed positionally as itemsToAdd to the currently empty list.
        updatePhotoList(photoUrls)

        if (hasReply) {
            // The reply observer is attached before applyReply, so the reply that call sets is
            // already being observed.
            replyingStateManager.observe(chatId)
                .subscribe { replyMessage ->
                    updatePartialViewState(PartialSendPhotoConfirmationViewState.Replying(replyMessage.value))
                }
                .ownedBy(destroyer)
            replyingStateManager.applyReply(replyStanzaId)
        }

        caption?.let {
            // Assigned through the setter so that an initial caption that is too long shows its
            // error right away. The event copies the text into the input field.
            this.messageText = it
            emitEvent(SendPhotoConfirmationEvent.SetMessageText(it))
        }
    }

    fun onAdapterPhotoClicked(uri: Uri) {
        // The selection changes first so that the list use case, which runs with no additions or
        // removals, receives the new selectedItem and can recompute the per-item flags.
        updateSelectedPhoto(uri)
        updatePhotoList()
    }

    fun onSendButtonClicked() {
        // Only previews that already have an upload id are sent. For example, three photos with
        // one id still null yield two ids.
        val fileUploadIds = currentViewState.photoPreviews.data.mapNotNull { it.fileUploadId }
        val resultIntent = SendPhotoConfirmationActivity.ResultIntentBuilder(
            fileUploadIds = fileUploadIds,
            caption = messageText,
            withReply = hasReply
        ).build()

        emitEvent(BaseActivityEvent.FinishWithResult(resultIntent = resultIntent))
    }

    fun onMessageTextChanged(text: Spanned) {
        messageText = text
    }

    fun onDeleteButtonClicked() {
        // Only the selected photo is removed; with no selection nothing happens.
        selectedPhotoUri?.let { photoUri -> updatePhotoList(itemsToRemove = listOf(photoUri)) }
    }

    fun onSelectAttachmentButtonClicked() {
        emitEvent(SendPhotoConfirmationEvent.OpenImageGallery)
    }

    fun onImagesPicked(files: List<Uri>) {
        updatePhotoList(itemsToAdd = files)
    }

    private fun fetchChatMetaInformation(chatId: ChatId) {
        chatMetaLookupUseCase.invoke(ChatMetaLookupUseCase.Params(chatId))
            .subscribe(
                { metaInformation ->
                    updatePartialViewState(
                        PartialSendPhotoConfirmationViewState.Toolbar(
                            StringResLocalizable(
                                R.string.title_send_attachment_confirmation_screen,
                                metaInformation.title
                            )
                        )
                    )
                },
                ::logException
            )
            .ownedBy(destroyer)
    }

    private fun updatePhotoList(
        itemsToAdd: List<Uri>? = null,
        itemsToRemove: List<Uri>? = null,
    ) {
        // Cancels a list update that is still running, since the new one starts from the current
        // list.
        updatePhotoListDestroyable?.destroy()

        updatePhotosListUseCase.invoke(
            UpdatePhotosListUseCase.Params(
                currentList = currentViewState.photoPreviews.data,
                selectedItem = selectedPhotoUri,
                itemsToAdd = itemsToAdd,
                itemsToRemove = itemsToRemove
            )
        ).subscribe(
            { outputParams ->
                updatePhotosPreviews(outputParams.photoListVisible, outputParams.photoList)
                // The use case decides whether sending is allowed and whether an error label is
                // shown, so this class never counts photos itself.
                updateSendButton(outputParams.sendButtonState)
                updatePhotoListErrorLabel(outputParams.photoListErrorLabel)
            },
            ::logException
        ).also {
            updatePhotoListDestroyable = it.ownedBy(destroyer)
        }
    }

    private fun updatePhotosPreviews(photoListVisible: Boolean, photoList: List<PhotoPreviewData>) {
        updatePartialViewState(
            PartialSendPhotoConfirmationViewState.PhotoPreviews(
                visible = photoListVisible,
                data = photoList
            )
        )
        // Selection is derived from the new list. If no item is flagged, null is passed and the
        // active preview is reset with no uri.
        updateSelectedPhoto(photoList.firstOrNull { it.isSelected }?.uri)

        // When the last photo is removed, the window is hidden.
        if (photoList.isEmpty())
            emitEvent(BaseActivityEvent.HideWindow)
    }

    private fun updateSendButton(sendButtonState: SendButtonState) {
        updatePartialViewState(
            PartialSendPhotoConfirmationViewState.SendButton(sendButtonState)
        )
    }

    private fun updatePhotoListErrorLabel(photoListErrorLabel: Localizable?) {
        updatePartialViewState(
            PartialSendPhotoConfirmationViewState.PhotoListErrorState(photoListErrorLabel)
        )
    }

    private fun updateSelectedPhoto(uri: Uri?) {
        // Stops the preview from reloading when the selection did not change, for example on every
        // list emission that keeps the same selected photo.
        if (selectedPhotoUri == uri) return
        selectedPhotoUri = uri
        // The lookup reads currentViewState. updatePhotosPreviews pushes the new list before
        // calling here so the lookup can find the entry and its upload id.
        val selectedPhotoPreview = currentViewState.photoPreviews.data.firstOrNull { it.uri == uri }
        val fileUploadId = selectedPhotoPreview?.fileUploadId

        // Only the newest selection's preview may update the state.
        updateActivePreviewDestroyable?.destroy()
        updateActivePreviewUseCase
            .invoke(UpdateActivePreviewUseCase.Params(uri, fileUploadId))
            .subscribe(
                { outputParams ->
                    updateActivePreview(outputParams)
                },
                ::logException
            )
            .also {
                updateActivePreviewDestroyable = it.ownedBy(destroyer)
            }
    }

    private fun updateActivePreview(outputParams: UpdateActivePreviewUseCase.OutputParams) {
        updatePartialViewState(
            PartialSendPhotoConfirmationViewState.ActivePreview(
                uri = outputParams.uri,
                isLoading = outputParams.isLoading,
                error = outputParams.photoError
            )
        )
    }

    /**
     * A preview shows an existing link at the given range, while onAddHyperlink opens it for
     * editing. Both keep the full formatting bar.
     */
    fun onPreviewLink(link: String, range: IntRange) = onHyperlinkFormatting(isPreview = true, link, range)

    fun onAddHyperlink(link: String, range: IntRange) = onHyperlinkFormatting(isPreview = false, link, range)

    private fun onHyperlinkFormatting(
        isPreview: Boolean,
        link: String,
        range: IntRange
    ) {
        updatePartialViewState(
            PartialSendPhotoConfirmationViewState.MessageBarViewState(
                data = MessageBarState.FullWithFormatting(
                    hyperlinkState = if (isPreview) {
                        HyperlinkState.Preview(link = link, range = range)
                    } else {
                        HyperlinkState.Edit(link = link, range = range)
                    }
                )
            )
        )
    }

    /**
     * Returns the bar to its default formatting mode with the link editor hidden.
     */
    fun discardLinkEdit() {
        updatePartialViewState(
            PartialSendPhotoConfirmationViewState.MessageBarViewState(
                data = MessageBarState.FullWithFormatting(
                    hyperlinkState = HyperlinkState.Hidden
                )
            )
        )
    }

    fun onReplyDismissed() {
        // Clearing the flag makes the next send report no reply. applyReply(null) clears the reply
        // held by the manager.
        hasReply = false
        replyingStateManager.applyReply(null)
    }
}
