/*
 * Runs the screen that confirms one or more photos, with an optional caption and reply, before
 * they are sent to a chat. The chat id, photo URIs, caption and reply id come from the arguments
 * bundle that Builder fills, and they are passed to the view model in onCreate. User input from
 * the preview list, the message bar, the replying view and the two delete buttons is forwarded to
 * the view model. Each viewState emission is rendered back into the views, and one-off events
 * either set the message text or open the gallery picker. Picker results return through
 * onActivityResult and go back to the view model.
 */
package ch.beekeeper.features.chat.ui.sendconfirmation.photos

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spanned
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Slide
import androidx.transition.TransitionManager
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.dagger.provideChatFragmentSubcomponent
import ch.beekeeper.features.chat.ui.chat.models.RepliedMessage
import ch.beekeeper.features.chat.ui.chat.views.MessageBarView
import ch.beekeeper.features.chat.ui.chat.views.ReplyingView
import ch.beekeeper.features.chat.ui.sendconfirmation.photos.adapters.PhotoPreviewAdapter
import ch.beekeeper.features.chat.ui.sendconfirmation.photos.events.SendPhotoConfirmationEvent
import ch.beekeeper.features.chat.ui.sendconfirmation.photos.models.PhotoPreviewData
import ch.beekeeper.features.chat.ui.sendconfirmation.photos.viewmodels.SendPhotoConfirmationViewModel
import ch.beekeeper.features.chat.ui.sendconfirmation.photos.viewstate.PartialSendPhotoConfirmationViewState
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.adapters.layoutmanagers.NPALinearLayoutManager
import ch.beekeeper.sdk.ui.customviews.CircularButton
import ch.beekeeper.sdk.ui.customviews.ErrorBarView
import ch.beekeeper.sdk.ui.customviews.GlideImageView
import ch.beekeeper.sdk.ui.customviews.ThemedButton
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.fragments.FragmentBuilder
import ch.beekeeper.sdk.ui.utils.LazyWithTarget
import ch.beekeeper.sdk.ui.utils.SnackbarUtil
import ch.beekeeper.sdk.ui.utils.animation.AnimationUtils
import ch.beekeeper.sdk.ui.utils.extensions.addTranslateAndScaleKeyboardAnimationCallback
import ch.beekeeper.sdk.ui.utils.extensions.addTranslateKeyboardAnimationCallback
import ch.beekeeper.sdk.ui.utils.extensions.bindArgument
import ch.beekeeper.sdk.ui.utils.extensions.bindOptionalArgument
import ch.beekeeper.sdk.ui.utils.extensions.enableFluidKeyboardAnimations
import ch.beekeeper.sdk.ui.utils.extensions.observe
import ch.beekeeper.sdk.ui.utils.extensions.setThrottledOnClickListener
import ch.beekeeper.sdk.ui.utils.extensions.startActivity
import ch.beekeeper.sdk.ui.utils.extensions.visible
import ch.beekeeper.sdk.ui.utils.html.HtmlTag
import ch.beekeeper.sdk.ui.utils.intent.FilePickerIntent
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import kotterknife.bindView

class SendPhotoConfirmationFragment() : BaseFragment() {

    private val chatIdString: String by bindArgument(ARG_CHAT_ID)
    /**
     * Builder stores the id with toString, so this parse has to accept that exact format; it runs
     * lazily on first access, which here is in onCreate.
     */
    private val chatId: ChatId by lazy { ChatId.fromString(chatIdString) }
    /**
     * Read back as an ArrayList because Builder writes it with putParcelableArrayList.
     */
    private val photoUrls: ArrayList<Uri> by bindArgument(ARG_PHOTO_URLS)
    /**
     * Written with putCharSequence and may be null when no caption was given.
     */
    private val caption: Spanned? by bindOptionalArgument(ARG_CAPTION)
    private val replyStanzaId: String? by bindOptionalArgument(ARG_REPLY_STANZA_ID)

    private val rootLayout: ViewGroup by bindView(R.id.root_layout)

    private val photoPreview: GlideImageView by bindView(R.id.photo_preview)
    private val previewLoadingView: View by bindView(R.id.preview_loading)
    private val deleteButton: CircularButton by bindView(R.id.delete_button)
    private val photoList: RecyclerView by bindView(R.id.photo_list)
    private val messageBar: MessageBarView by bindView(R.id.message_bar)
    private val errorContainer: View by bindView(R.id.error_preview_container)
    private val errorPhotoPreviewWrapper: ViewGroup by bindView(R.id.error_photo_preview_wrapper)
    private val errorPhotoPreview: GlideImageView by bindView(R.id.error_photo_preview)
    private val errorPhotoFileName: TextView by bindView(R.id.error_photo_file_name)
    private val errorTitle: TextView by bindView(R.id.error_title)
    private val errorDescription: TextView by bindView(R.id.error_description)
    private val errorRemovePhotoButton: ThemedButton by bindView(R.id.error_remove_photo_button)
    private val photoListErrorView: ErrorBarView by bindView(R.id.photo_list_error_view)
    private val messageErrorView: ErrorBarView by bindView(R.id.message_error_view)
    private val replyingView: ReplyingView by bindView(R.id.replying_view)
    private val divider: View by bindView(R.id.divider)

    override val layoutResource: Int = R.layout.send_photo_confirmation_fragment

    /**
     * Scoped to this fragment through ViewModelProvider, so a view rebuild gets the same view
     * model; the factory is read on first access.
     */
    private val viewModel: SendPhotoConfirmationViewModel by LazyWithTarget { _, _ ->
        ViewModelProvider(this, viewModelFactory)
            .get(SendPhotoConfirmationViewModel::class.java)
    }
    /**
     * Assigned in initViews; reading either lateinit field before onViewCreated throws.
     */
    private lateinit var adapter: PhotoPreviewAdapter
    private lateinit var layoutManager: NPALinearLayoutManager

    override fun inject() {
        provideChatFragmentSubcomponent(requireContext()).inject(this)
    }

    /**
     * Initializing here rather than in onViewCreated ties it to the fragment instance instead of
     * to each rebuilt view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.initialize(chatId, photoUrls, caption, replyStanzaId)
    }

    /**
     * The order matters: initViews creates the adapter that the listeners and the state observer
     * both use.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
        bindUserInputListeners()
        subscribeObservers()
        enableKeyboardAnimations()
    }

    /**
     * Views at the bottom only move with the keyboard, while the preview and error areas move and
     * also scale to fit the space that is left.
     */
    private fun enableKeyboardAnimations() {
        enableFluidKeyboardAnimations()
        divider.addTranslateKeyboardAnimationCallback()
        replyingView.addTranslateKeyboardAnimationCallback()
        messageBar.addTranslateKeyboardAnimationCallback()
        photoList.addTranslateKeyboardAnimationCallback()
        errorContainer.addTranslateAndScaleKeyboardAnimationCallback()
        photoPreview.addTranslateAndScaleKeyboardAnimationCallback()
        previewLoadingView.addTranslateAndScaleKeyboardAnimationCallback()
    }

    /**
     * The thumbnails scroll sideways under the large preview.
     */
    private fun initViews() {
        layoutManager = NPALinearLayoutManager(requireContext()).apply {
            orientation = RecyclerView.HORIZONTAL
        }
        photoList.layoutManager = layoutManager
        adapter = PhotoPreviewAdapter(colors, glide)
        photoList.adapter = adapter
        messageBar.apply {
            // Captions have no length limit on this screen.
            removeLengthFilter()
            // Only these formatting options are offered in the rich text composer.
            setRtfTags(
                setOf(
                    HtmlTag.Bold,
                    HtmlTag.Italic,
                    HtmlTag.Underline,
                    HtmlTag.Strikethrough,
                    HtmlTag.EMPTY_HYPERLINK
                )
            )
            preventClosingRtfComposer()
            // Hands the message bar to viewDestroyer, which manages it when the view goes away.
            viewDestroyer.own(this)
        }
        photoPreview.apply {
            // With no placeholder and a cross-fade on each load, switching thumbnails blends the
            // old photo into the new one.
            hasPlaceholder = false
            crossFadeOnEachReload = true
        }
        // The error thumbnail is cropped to fill its frame.
        errorPhotoPreview.scaleType = ImageView.ScaleType.CENTER_CROP
    }

    private fun bindUserInputListeners() {
        // Tapping a thumbnail lets the view model choose which photo is shown large.
        adapter.userEvents.observe(this) {
            when (it) {
                is PhotoPreviewAdapter.UserEvent.PhotoClicked ->
                    viewModel.onAdapterPhotoClicked(it.uri)
            }
        }

        // A picked image arrives as a single URI and is wrapped in a list so it shares the path
        // with multi-select picker results; message bar events not listed here are ignored.
        messageBar.userEvents.observe(this) { event ->
            when (event) {
                is MessageBarView.UserEvent.SendButtonClicked -> viewModel.onSendButtonClicked()
                is MessageBarView.UserEvent.MessageTextChanged -> viewModel.onMessageTextChanged(
                    event.text
                )
                is MessageBarView.UserEvent.SelectAttachmentButtonClicked -> viewModel.onSelectAttachmentButtonClicked()
                is MessageBarView.UserEvent.ImagePicked -> viewModel.onImagesPicked(
                    listOf(event.uri)
                )
                is MessageBarView.UserEvent.AddHyperlink -> viewModel.onAddHyperlink(
                    event.link,
                    event.range
                )
                is MessageBarView.UserEvent.PreviewHyperlink -> viewModel.onPreviewLink(
                    event.link,
                    event.range
                )
                is MessageBarView.UserEvent.CloseHyperlink -> viewModel.discardLinkEdit()
                is MessageBarView.UserEvent.StartComposingMessage -> viewModel.discardLinkEdit()
                else -> Unit
            }
        }

        replyingView.userEvents.observe(this) { event ->
            when (event) {
                is ReplyingView.UserEvent.ReplyDismissed -> viewModel.onReplyDismissed()
            }
        }

        // Both buttons remove the current photo, and the throttled listener drops repeated quick
        // taps.
        deleteButton.setThrottledOnClickListener {
            viewModel.onDeleteButtonClicked()
        }
        errorRemovePhotoButton.setThrottledOnClickListener {
            viewModel.onDeleteButtonClicked()
        }
    }

    private fun subscribeObservers() {
        // Every emission re-renders the whole screen, so each update method has to be safe to call
        // with unchanged data.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            setTitle(viewState.toolbar.title?.localize(requireContext()))
            updatePhotoPreviewList(
                visible = viewState.photoPreviews.visible,
                photoPreviews = viewState.photoPreviews.data
            )
            adapter.setItems(viewState.photoPreviews.data)
            updateActivePreview(viewState.activePreview)
            updateErrorLabel(photoListErrorView, viewState.photoListErrorState.error)
            updateErrorLabel(messageErrorView, viewState.messageErrorState.error)
            messageBar.setSendButtonState(viewState.sendButtonState)
            messageBar.setMessageBarState(viewState.messageBarViewState.data)
            setReplyingState(viewState.replying.repliedMessage)
        }
        // One-off events are bound to the view lifecycle as well, so each rebuilt view has only one
        // observer driving the picker and the message text.
        viewModel.events.observe(viewLifecycleOwner) { event ->
            handleEvent(event)
        }
    }

    /**
     * Loads the quoted message when present, then hides the reply strip either with an animation
     * or right away.
     */
    private fun setReplyingState(repliedMessage: RepliedMessage?) {
        repliedMessage?.let {
            replyingView.setRepliedMessage(it, glide)
        }
        // For example, when a reply was showing and the user dismissed it, the state turns null
        // and the strip collapses from its measured height at speed factor 2; on the first render
        // with no reply it is simply hidden.
        if (replyingView.visible && repliedMessage == null) {
            AnimationUtils.collapseVertically(
                replyingView,
                replyingView.measuredHeight,
                REPLYING_VIEW_ANIMATION_SPEED_FACTOR
            )
        } else {
            replyingView.visible = repliedMessage != null
        }
        // The divider is shown only while no reply strip is present.
        divider.visible = repliedMessage == null
    }

    /**
     * Only one of the two image views holds a picture at a time: the error thumbnail when the
     * active photo failed, otherwise the large preview.
     */
    private fun updateActivePreview(activePreview: PartialSendPhotoConfirmationViewState.ActivePreview) {
        previewLoadingView.visible = activePreview.isLoading
        val hasError = activePreview.error != null
        if (hasError) {
            photoPreview.clear(glide)
            errorPhotoPreview.loadUri(activePreview.uri, glide)
        } else {
            photoPreview.loadUri(activePreview.uri, glide)
            errorPhotoPreview.clear(glide)
        }
        // The wrapper follows the URI alone, but it stays hidden behind errorContainer unless
        // there is an error.
        errorPhotoPreviewWrapper.visible = activePreview.uri != null
        // Empty strings clear error text that is left over from an earlier failed photo.
        errorPhotoFileName.text = activePreview.error?.fileName ?: ""
        errorTitle.text = activePreview.error?.title?.localize(requireContext()) ?: ""
        errorDescription.text = activePreview.error?.description?.localize(requireContext()) ?: ""
        errorContainer.visible = hasError
    }

    /**
     * A new Slide transition is started for each call and targets only this bar, so showing or
     * clearing an error slides it in from the top without animating other views.
     */
    private fun updateErrorLabel(errorView: ErrorBarView, errorLabel: Localizable?) {
        val slideTransitionDown = Slide(Gravity.TOP).apply {
            addTarget(errorView)
        }
        TransitionManager.beginDelayedTransition(rootLayout, slideTransitionDown)
        errorView.setError(errorLabel)
    }

    private fun updatePhotoPreviewList(visible: Boolean, photoPreviews: List<PhotoPreviewData>) {
        photoList.visible = visible
        adapter.setItems(photoPreviews)
    }

    /**
     * Opens a chooser limited to stored files, with the camera left out and multiple selection
     * allowed.
     */
    private fun openImagePicker() {
        val chooserIntent = FilePickerIntent.Builder(requireContext())
            .title(R.string.title_select_picture)
            .includeCamera(false)
            .includeStorage(true)
            .multiple(true)
            .build()
        chooserIntent.startActivity(this, REQUEST_IMAGE_PICKER)
    }

    /**
     * Only the two events for this screen are handled here; all others go to the base class.
     */
    override fun handleEvent(event: BaseActivityEvent) {
        when (event) {
            is SendPhotoConfirmationEvent.SetMessageText -> messageBar.setMessageText(event.text)
            is SendPhotoConfirmationEvent.OpenImageGallery -> openImagePicker()
            else -> super.handleEvent(event)
        }
    }

    /**
     * A cancelled picker or any other request code is ignored, so the selection stays as it was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == REQUEST_IMAGE_PICKER && resultCode == Activity.RESULT_OK) {
            // The parser turns the returned intent into a list of URIs, which may hold several
            // images.
            val imageUris = FilePickerIntent.Parser().getFiles(requireContext(), intent)
            viewModel.onImagesPicked(imageUris)
        }
    }

    /**
     * The snackbar is anchored to the large preview.
     */
    override fun showSnackbar(message: CharSequence) {
        SnackbarUtil.show(photoPreview, message)
    }

    /**
     * Creating the fragment through this builder makes sure every key read by the argument
     * delegates is present.
     */
    class Builder(
        chatId: ChatId,
        photoUrls: List<Uri>,
        caption: Spanned?,
        replyStanzaId: String?
    ) : FragmentBuilder<SendPhotoConfirmationFragment> {

        /**
         * The bundle is filled once when the builder is constructed; a null caption or reply id is
         * stored as null and read back as null by the optional delegates.
         */
        private val arguments = Bundle().apply {
            putString(ARG_CHAT_ID, chatId.toString())
            putParcelableArrayList(ARG_PHOTO_URLS, ArrayList(photoUrls))
            putCharSequence(ARG_CAPTION, caption)
            putString(ARG_REPLY_STANZA_ID, replyStanzaId)
        }

        override fun build(): SendPhotoConfirmationFragment =
            SendPhotoConfirmationFragment().apply {
                // The qualified label sets the fragment's arguments to the builder's bundle rather
                // than to itself.
                this.arguments = this@Builder.arguments
            }
    }

    companion object {
        /**
         * These keys link the Builder's bundle to the bindArgument delegates, so renaming one side
         * breaks reading on the other.
         */
        private const val ARG_CHAT_ID = "chat_id"
        private const val ARG_PHOTO_URLS = "photo_urls"
        private const val ARG_CAPTION = "caption"
        private const val ARG_REPLY_STANZA_ID = "reply_stanza_id"

        /**
         * Passed to collapseVertically when the reply strip is dismissed.
         */
        private const val REPLYING_VIEW_ANIMATION_SPEED_FACTOR = 2f
        /**
         * Matches picker results in onActivityResult.
         */
        private const val REQUEST_IMAGE_PICKER = 1
    }
}
