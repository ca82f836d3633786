/*
 * Shows a screen where files picked for a chat are previewed and can be sent with an optional
 * rich-text caption and reply. The Builder packs the arguments into a Bundle, and onCreate hands
 * them to the view model once. Each viewState emission then redraws the file list, the error bars,
 * the message bar and the reply banner. User events from the adapter, the message bar and the
 * replying view go to the view model. The view model's own events either set the caption text or
 * open the system file picker, whose result is passed back through onFilesPicked.
 */
package ch.beekeeper.features.chat.ui.sendconfirmation.files

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spanned
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.dagger.provideChatFragmentSubcomponent
import ch.beekeeper.features.chat.ui.chat.models.RepliedMessage
import ch.beekeeper.features.chat.ui.chat.views.MessageBarView
import ch.beekeeper.features.chat.ui.chat.views.ReplyingView
import ch.beekeeper.features.chat.ui.sendconfirmation.files.adapters.FilePreviewAdapter
import ch.beekeeper.features.chat.ui.sendconfirmation.files.events.SendFilesConfirmationEvent
import ch.beekeeper.features.chat.ui.sendconfirmation.files.viewmodels.SendFilesConfirmationViewModel
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.adapters.layoutmanagers.NPALinearLayoutManager
import ch.beekeeper.sdk.ui.customviews.ErrorBarView
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.fragments.FragmentBuilder
import ch.beekeeper.sdk.ui.utils.LazyWithTarget
import ch.beekeeper.sdk.ui.utils.animation.AnimationUtils
import ch.beekeeper.sdk.ui.utils.extensions.addTranslateKeyboardAnimationCallback
import ch.beekeeper.sdk.ui.utils.extensions.bindArgument
import ch.beekeeper.sdk.ui.utils.extensions.bindOptionalArgument
import ch.beekeeper.sdk.ui.utils.extensions.enableFluidKeyboardAnimations
import ch.beekeeper.sdk.ui.utils.extensions.observe
import ch.beekeeper.sdk.ui.utils.extensions.startActivity
import ch.beekeeper.sdk.ui.utils.extensions.visible
import ch.beekeeper.sdk.ui.utils.html.HtmlTag
import ch.beekeeper.sdk.ui.utils.intent.FilePickerIntent
import kotterknife.bindView
import kotlin.reflect.KProperty

class SendFilesConfirmationFragment : BaseFragment() {

    @get:LayoutRes
    override val layoutResource: Int = R.layout.send_files_confirmation_fragment
    /**
     * The chat id is stored as a String in the arguments and parsed lazily by ChatId.fromString on
     * first use, which is the initialize call in onCreate.
     */
    private val chatIdString: String by bindArgument(ARG_CHAT_ID)
    private val chatId by lazy { ChatId.fromString(chatIdString) }
    /**
     * Declared as an ArrayList because the Builder stores the URIs with putParcelableArrayList.
     */
    private val fileUrls: ArrayList<Uri> by bindArgument(ARG_FILE_URLS)
    /**
     * Caption and reply id may be null, because the Builder puts them even when none were given.
     */
    private val caption by bindOptionalArgument<Spanned>(ARG_CAPTION)
    private val replyStanzaId by bindOptionalArgument<String>(ARG_REPLY_STANZA_ID)
    private val rootLayout by bindView<View>(R.id.root_layout)
    private val fileList by bindView<RecyclerView>(R.id.files_list)
    private val messageBar by bindView<MessageBarView>(R.id.message_bar)
    private val fileListErrorView by bindView<ErrorBarView>(R.id.file_list_error_view)
    private val messageErrorView by bindView<ErrorBarView>(R.id.message_error_view)
    private val replyingView by bindView<ReplyingView>(R.id.replying_view)
    /**
     * Created lazily with the injected viewModelFactory and scoped to this fragment, so the
     * factory must be ready at first access in onCreate.
     */
    private val viewModel: SendFilesConfirmationViewModel by LazyWithTarget { _: Fragment, _: KProperty<*> ->
        ViewModelProvider(this, viewModelFactory).get(SendFilesConfirmationViewModel::class.java)
    }
    /**
     * Assigned in initViews; reading either field before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var layoutManager: NPALinearLayoutManager
    private lateinit var adapter: FilePreviewAdapter

    override fun inject() {
        // Fills this fragment's injected fields, including viewModelFactory, from the chat feature
        // subcomponent.
        provideChatFragmentSubcomponent(requireContext()).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance rather than on every view recreation, so the arguments
        // are not re-applied when only the view is rebuilt.
        viewModel.initialize(chatId, fileUrls, caption, replyStanzaId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Order matters: initViews creates the adapter and layout manager that the listener and
        // observer setup below read.
        initViews()
        bindUserInputListeners()
        subscribeObservers()
        enableKeyboardAnimations()
    }

    private fun enableKeyboardAnimations() {
        enableFluidKeyboardAnimations()
        rootLayout.addTranslateKeyboardAnimationCallback()
    }

    private fun initViews() {
        layoutManager = NPALinearLayoutManager(requireContext())
        adapter = FilePreviewAdapter()
        with(fileList) {
            // The qualified this is needed because inside with(fileList) the bare names would
            // resolve to the RecyclerView's own properties.
            adapter = this@SendFilesConfirmationFragment.adapter
            layoutManager = this@SendFilesConfirmationFragment.layoutManager
        }

        //Fill list from bottom
        layoutManager.stackFromEnd = true

        messageBar.removeLengthFilter()
        // Limits the composer to bold, italic, underline, strikethrough and empty hyperlink
        // formatting.
        messageBar.setRtfTags(
            setOf(
                HtmlTag.Bold,
                HtmlTag.Italic,
                HtmlTag.Underline,
                HtmlTag.Strikethrough,
                HtmlTag.EMPTY_HYPERLINK
            )
        )
        messageBar.preventClosingRtfComposer()
        viewDestroyer.own(messageBar)
    }

    private fun bindUserInputListeners() {
        // Adapter and message-bar events are observed with the fragment as owner, while viewState
        // below uses viewLifecycleOwner.
        adapter.userEvents.observe(this) {
            when (it) {
                is FilePreviewAdapter.UserEvent.DeleteButtonClicked -> {
                    viewModel.onFileDeleteButtonClicked(it.uri)
                }
            }
        }

        messageBar.userEvents.observe(this) {
            when (it) {
                is MessageBarView.UserEvent.SendButtonClicked -> {
                    viewModel.onSendButtonClicked()
                }
                is MessageBarView.UserEvent.MessageTextChanged -> {
                    viewModel.onMessageTextChanged(it.text)
                }
                is MessageBarView.UserEvent.SelectAttachmentButtonClicked -> {
                    viewModel.onSelectAttachmentButtonClicked()
                }
                is MessageBarView.UserEvent.ImagePicked -> {
                    // A single picked image takes the same path as file-picker results, wrapped in
                    // a one-element list.
                    viewModel.onFilesPicked(listOf(it.uri))
                }
                is MessageBarView.UserEvent.AddHyperlink -> {
                    viewModel.onAddHyperlink(it.link, it.range)
                }
                is MessageBarView.UserEvent.PreviewHyperlink -> {
                    viewModel.onPreviewLink(it.link, it.range)
                }
                is MessageBarView.UserEvent.CloseHyperlink -> {
                    // Closing the link editor and starting to compose (below) both drop any
                    // pending link edit.
                    viewModel.discardLinkEdit()
                }
                is MessageBarView.UserEvent.StartComposingMessage -> {
                    viewModel.discardLinkEdit()
                }

                else -> Unit
            }
        }

        replyingView.userEvents.observe(this) {
            when (it) {
                is ReplyingView.UserEvent.ReplyDismissed -> { viewModel.onReplyDismissed() }
            }
        }
    }

    private fun subscribeObservers() {
        // Every emission redraws the whole screen from the state, so the view keeps no state of
        // its own.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            title = viewState.toolbar.title?.localize(requireContext())
            adapter.setItems(viewState.filePreviews.data)
            fileListErrorView.setError(viewState.fileListErrorLabel.error)
            messageErrorView.setError(viewState.messageErrorLabel.error)
            messageBar.setSendButtonState(viewState.sendButtonState)
            messageBar.setMessageBarState(viewState.messageBarViewState.data)
            setReplyingState(viewState.replying.repliedMessage)
        }
        viewModel.events.observe(this, this::handleEvent)
    }

    /**
     * For a non-null reply, it binds the reply and sets visible to true. When the reply becomes
     * null while the banner shows, it animates a collapse from its measured height with speed
     * factor 2 instead of hiding it at once. For null while already hidden, it only sets visible
     * to false again.
     */
    private fun setReplyingState(repliedMessage: RepliedMessage?) {
        repliedMessage?.let { replyingView.setRepliedMessage(it, glide) }
        if (replyingView.visible && repliedMessage == null) {
            AnimationUtils.collapseVertically(
                replyingView,
                replyingView.measuredHeight,
                REPLYING_VIEW_ANIMATION_SPEED_FACTOR
            )
        } else {
            replyingView.visible = repliedMessage != null
        }
    }

    private fun openFilePicker() {
        // Lets the user pick several files from storage only, with the camera option turned off.
        val intent = FilePickerIntent.Builder(requireContext())
            .title(R.string.title_select_file)
            .includeCamera(false)
            .includeStorage(true)
            .files()
            .multiple(true)
            .build()

        // The request code is matched in onActivityResult to route the chosen files back.
        intent.startActivity(this, REQUEST_FILE_PICKER)
    }

    /**
     * Handles the two screen-specific events here and passes every other event to the base class.
     */
    override fun handleEvent(event: BaseActivityEvent) {
        when (event) {
            is SendFilesConfirmationEvent.SetMessageText -> messageBar.setMessageText(event.text)
            is SendFilesConfirmationEvent.OpenFilePicker -> openFilePicker()
            else -> super.handleEvent(event)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        // Cancelled picks and results for other request codes are ignored, apart from the super
        // call.
        if (requestCode == REQUEST_FILE_PICKER && resultCode == Activity.RESULT_OK) {
            // Turns the result intent into the picked files, which the view model adds through the
            // same path as a single image pick.
            val filePickerResult = FilePickerIntent.Parser().getFiles(requireContext(), intent)
            viewModel.onFilesPicked(filePickerResult)
        }
    }

    /**
     * Builds the fragment with its arguments in a Bundle, so the fragment can be recreated by the
     * system with the same inputs.
     */
    class Builder(
        chatId: ChatId,
        fileUrls: List<Uri>,
        caption: Spanned?,
        replyStanzaId: String?
    ) : FragmentBuilder<SendFilesConfirmationFragment> {
        private val arguments = Bundle().apply {
            // The ChatId is written as its string form and read back through ChatId.fromString.
            putString(ARG_CHAT_ID, chatId.toString())
            // Copied into an ArrayList because putParcelableArrayList accepts only that type.
            putParcelableArrayList(ARG_FILE_URLS, ArrayList(fileUrls))
            putCharSequence(ARG_CAPTION, caption)
            putString(ARG_REPLY_STANZA_ID, replyStanzaId)
        }

        override fun build(): SendFilesConfirmationFragment {
            return SendFilesConfirmationFragment().also { it.arguments = arguments }
        }
    }

    companion object {
        /**
         * Passed to collapseVertically when the reply banner is dismissed.
         */
        private const val REPLYING_VIEW_ANIMATION_SPEED_FACTOR = 2f
        /**
         * Identifies the file-picker result in onActivityResult.
         */
        private const val REQUEST_FILE_PICKER = 1
        private const val ARG_CHAT_ID = "chat_id"
        private const val ARG_FILE_URLS = "file_urls"
        private const val ARG_CAPTION = "caption"
        private const val ARG_REPLY_STANZA_ID = "reply_stanza_id"
    }
}
