/*
 * Shows one chat conversation. The fragment reads its arguments, hands them once to ChatViewModel,
 * then wires the list, message bar, reply bar and attachment sheet so that every user action is
 * forwarded to the view model. Each emitted view state redraws the whole screen. One-off
 * view-model events, such as scrolling, setting text, opening pickers or asking for permissions,
 * arrive through handleEvent. Activity results from the pickers and the confirmation screens go
 * back into the view model. The attachment sheet, the reply bar and the message bar share bottom
 * space through adjustViewsPadding, which reuses the last sheet slide offset stored in a field.
 */
package ch.beekeeper.features.chat.ui.chat

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spanned
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.dagger.provideChatFragmentSubcomponent
import ch.beekeeper.features.chat.extensions.getUrl
import ch.beekeeper.features.chat.ui.chat.adapters.ChatMessageAdapter
import ch.beekeeper.features.chat.ui.chat.events.ChatEvent
import ch.beekeeper.features.chat.ui.chat.models.AttachmentType
import ch.beekeeper.features.chat.ui.chat.models.RepliedMessage
import ch.beekeeper.features.chat.ui.chat.usecases.OnFilesPickedUseCase
import ch.beekeeper.features.chat.ui.chat.utils.ListRangeViewedScrollListener
import ch.beekeeper.features.chat.ui.chat.viewmodels.ChatViewModel
import ch.beekeeper.features.chat.ui.chat.views.AttachmentOptionsView
import ch.beekeeper.features.chat.ui.chat.views.FloatingDateView
import ch.beekeeper.features.chat.ui.chat.views.JumpToBottomButton
import ch.beekeeper.features.chat.ui.chat.views.MessageBarView
import ch.beekeeper.features.chat.ui.chat.views.ProgressBar
import ch.beekeeper.features.chat.ui.chat.views.ReplyingView
import ch.beekeeper.features.chat.ui.chat.views.helpers.JumpToBottomScrollHelper
import ch.beekeeper.features.chat.ui.chat.viewstate.PartialChatViewState
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.adapters.layoutmanagers.OverScrollLayoutManager
import ch.beekeeper.sdk.ui.customviews.ErrorBarView
import ch.beekeeper.sdk.ui.customviews.ThemedSmoothProgressBar
import ch.beekeeper.sdk.ui.domains.profiles.models.Avatar
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.fragments.FragmentBuilder
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationDTO
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationHandler
import ch.beekeeper.sdk.ui.utils.PermissionManager
import ch.beekeeper.sdk.ui.utils.SnackbarUtil
import ch.beekeeper.sdk.ui.utils.animation.AnimationUtils
import ch.beekeeper.sdk.ui.utils.extensions.addTranslateKeyboardAnimationCallback
import ch.beekeeper.sdk.ui.utils.extensions.bindArgument
import ch.beekeeper.sdk.ui.utils.extensions.bindEndlessScrolling
import ch.beekeeper.sdk.ui.utils.extensions.bindInjectableViewModel
import ch.beekeeper.sdk.ui.utils.extensions.bindOptionalArgument
import ch.beekeeper.sdk.ui.utils.extensions.bindScrollListener
import ch.beekeeper.sdk.ui.utils.extensions.bindScrollToEdgeOnLoadingItem
import ch.beekeeper.sdk.ui.utils.extensions.bindScrollToStartOnNewItem
import ch.beekeeper.sdk.ui.utils.extensions.dimen
import ch.beekeeper.sdk.ui.utils.extensions.enableFluidKeyboardAnimations
import ch.beekeeper.sdk.ui.utils.extensions.getFirstVisiblePosition
import ch.beekeeper.sdk.ui.utils.extensions.getLastVisiblePosition
import ch.beekeeper.sdk.ui.utils.extensions.observe
import ch.beekeeper.sdk.ui.utils.extensions.scrollToPositionWhenDataAvailable
import ch.beekeeper.sdk.ui.utils.extensions.scrollToTop
import ch.beekeeper.sdk.ui.utils.extensions.setFooterLoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.setHeaderLoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.setThrottledOnClickListener
import ch.beekeeper.sdk.ui.utils.extensions.startActivity
import ch.beekeeper.sdk.ui.utils.extensions.visible
import ch.beekeeper.sdk.ui.utils.html.HtmlTag
import ch.beekeeper.sdk.ui.utils.intent.FilePickerIntent
import com.bumptech.glide.RequestManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import javax.inject.Inject
import kotterknife.bindView

class ChatFragment : BaseFragment() {

    private val chatIdString by bindArgument<String>(ARG_CHAT_ID)
    /**
     * Parsed lazily so the argument bundle is read on first use, after the Builder has attached
     * it, not while the fragment is being constructed.
     */
    private val chatId by lazy { ChatId.fromString(chatIdString) }
    /**
     * Only the path of this URL is used, by pushNotificationFilter, to recognise notifications
     * that belong to this chat.
     */
    private val chatUrl by lazy { chatId.getUrl() }
    private val initialMessageStanzaId by bindOptionalArgument<String>(ARG_MESSAGE_STANZA_ID)
    private val textToShare by bindOptionalArgument<String>(ARG_TEXT_TO_SHARE)
    private val filesToShare by bindOptionalArgument<ArrayList<Uri>>(ARG_FILES_TO_SHARE)
    /**
     * Falls back to true when the Builder never called trackSharing.
     */
    private val trackSharing by bindArgument<Boolean>(ARG_TRACK_SHARING, fallback = true)

    private val rootLayout: View by bindView(R.id.root_layout)
    private val progressBar: ThemedSmoothProgressBar by bindView(R.id.progress_bar)
    private val list: RecyclerView by bindView(R.id.items_list)
    private val foregroundContainer: View by bindView(R.id.foreground_container)
    private val messageBar: MessageBarView by bindView(R.id.message_bar)
    private val chatProgressBar: ProgressBar by bindView(R.id.chat_progress_bar)
    private val jumpToBottomButton: JumpToBottomButton by bindView(R.id.jump_to_bottom_button)
    private val floatingDate: FloatingDateView by bindView(R.id.floating_date)
    private val attachmentOptionsView: AttachmentOptionsView by bindView(R.id.attachment_options)
    private val replyingView: ReplyingView by bindView(R.id.replying_view)
    private val errorBarView: ErrorBarView by bindView(R.id.error_bar_view)

    private val permissionManager = PermissionManager()

    override val layoutResource: Int = R.layout.chat_fragment

    private val viewModel: ChatViewModel by bindInjectableViewModel()

    /**
     * Yields false only for a notification whose URI path equals this chat's URL path, and true
     * for every other chat. A notification without a URI compares as null against the path.
     */
    private val pushNotificationFilter: (PushNotificationDTO) -> Boolean = { pushNotification ->
        pushNotification.uri?.path != chatUrl.path
    }

    /**
     * Assigned in initViews. bindUserInputListeners and subscribeObservers read it, so they must
     * run after initViews or the lateinit access throws.
     */
    private lateinit var adapter: ChatMessageAdapter
    private lateinit var layoutManager: OverScrollLayoutManager
    private lateinit var attachmentOptionsBehavior: BottomSheetBehavior<View>
    /**
     * Last sheet slide offset seen in onSlide. Message-bar height changes and the reply-bar
     * animation reuse it to recompute padding without a new slide. It is reset in onDestroyView.
     */
    private var attachmentOptionsSlideOffset = 0f

    /**
     * Filled by inject() through the chat fragment subcomponent, like pushNotificationHandler
     * below.
     */
    @Inject
    lateinit var jumpToBottomScrollHelper: JumpToBottomScrollHelper

    @Inject
    lateinit var pushNotificationHandler: PushNotificationHandler

    override fun inject() {
        provideChatFragmentSubcomponent(requireContext()).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, which is called once per fragment instance, so the chat id, jump
        // target and shared content are handed over once. A recreated view only triggers
        // onViewReloaded.
        viewModel.initialize(
            chatId = chatId,
            initialMessageStanzaId = initialMessageStanzaId,
            textToShare = textToShare,
            filesToShare = filesToShare,
            trackSharing = trackSharing,
        )
    }

    /**
     * Order matters: initViews creates adapter and layoutManager, which the listener and observer
     * bindings that follow depend on.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
        viewModel.onViewReloaded()
        bindUserInputListeners()
        subscribeObservers()
        enableKeyboardAnimations()
    }

    private fun enableKeyboardAnimations() {
        enableFluidKeyboardAnimations()
        rootLayout.addTranslateKeyboardAnimationCallback()
    }

    private fun initViews() {
        // With reverseLayout, adapter position 0 is drawn at the bottom of the screen, so the
        // list's start is its visual bottom.
        layoutManager = OverScrollLayoutManager(requireContext()).apply { reverseLayout = true }
        list.layoutManager = layoutManager
        adapter = ChatMessageAdapter(colors, glide)
        // Both bindings receive the fragment as lifecycle owner and react to changes in this
        // adapter through the shared layout manager.
        list.bindScrollToStartOnNewItem(this, layoutManager, adapter)
        list.bindScrollToEdgeOnLoadingItem(this, layoutManager, adapter)
        list.adapter = adapter

        messageBar.run {
            // The bar is limited to bold, italic, underline, strikethrough and empty-hyperlink
            // rich-text tags.
            removeLengthFilter()
            setRtfTags(
                setOf(
                    HtmlTag.Bold,
                    HtmlTag.Italic,
                    HtmlTag.Underline,
                    HtmlTag.Strikethrough,
                    HtmlTag.EMPTY_HYPERLINK
                )
            )
            // Registers the bar with viewDestroyer so that it is tied to the view's lifetime.
            viewDestroyer.own(this)
        }

        // The attachment options view acts as a bottom sheet. Its slide position drives both
        // layout padding and the attachment button rotation.
        attachmentOptionsBehavior = BottomSheetBehavior.from(attachmentOptionsView)
        attachmentOptionsBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) = Unit

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Any offset outside -1..1 is treated as 0 rather than clamped to the nearer edge.
                // For example, 1.2 becomes 0, while 0.4 is kept.
                val offset = if (slideOffset in -1f..1f) slideOffset else 0f
                attachmentOptionsSlideOffset = offset

                adjustViewsPadding(offset)
                updateAttachmentButtonIcon(offset)
            }
        })

        // Swiping a message is turned into controller events. Only ShowReply is acted on, by
        // starting a reply to that message id, and any other event is ignored.
        val callback = MessageReplyController(requireContext()) { event ->
            when (event) {
                is MessageReplyController.Event.ShowReply -> {
                    viewModel.onReplyToMessage(event.messageId)
                }
                else -> {}
            }
        }
        ItemTouchHelper(callback).attachToRecyclerView(list)
    }

    private fun bindUserInputListeners() {
        // Each adapter event maps to one view-model call carrying the message id, plus whatever
        // the event holds (image width, voice URI, seek percentage or link URL).
        adapter.userEvents.observe(this@ChatFragment) { event ->
            when (event) {
                is ChatMessageAdapter.UserEvent.MessageClicked -> {
                    viewModel.onMessageClicked(event.messageId)
                }
                is ChatMessageAdapter.UserEvent.MessageLongPressed -> {
                    viewModel.onMessageLongPressed(event.messageId)
                }
                is ChatMessageAdapter.UserEvent.MessageAvatarClicked -> {
                    viewModel.onMessageAvatarClicked(event.messageId)
                }
                is ChatMessageAdapter.UserEvent.MessageImageClicked -> {
                    viewModel.onMessageImageClicked(
                        event.messageId,
                        event.imageWidth,
                    )
                }
                is ChatMessageAdapter.UserEvent.VoiceRecordingEvent.Play -> {
                    viewModel.onMessageVoiceRecordingPlayClicked(
                        event.messageId,
                        event.uri,
                    )
                }
                is ChatMessageAdapter.UserEvent.VoiceRecordingEvent.SeekStart -> {
                    // SeekStart marks the start of a drag on a message's voice seek bar. Seek
                    // below reports the release with the final percentage.
                    viewModel.onMessageVoiceRecordingSeekBarDragged(
                        event.messageId,
                    )
                }
                is ChatMessageAdapter.UserEvent.VoiceRecordingEvent.Seek -> {
                    viewModel.onMessageVoiceRecordingSeekBarReleased(
                        messageId = event.messageId,
                        uri = event.uri,
                        percentage = event.percentage,
                    )
                }
                is ChatMessageAdapter.UserEvent.FileAttachmentClicked -> {
                    viewModel.onFileAttachmentClicked(
                        messageId = event.messageId,
                    )
                }
                is ChatMessageAdapter.UserEvent.RepliedMessageClicked -> {
                    viewModel.onRepliedMessageClicked(
                        messageId = event.messageId,
                    )
                }
                is ChatMessageAdapter.UserEvent.MessageLinkClicked -> {
                    viewModel.onMessageLinkClicked(
                        event.url
                    )
                }
            }
        }

        // Message-bar events are likewise forwarded one by one.
        messageBar.userEvents.observe(this@ChatFragment) { event ->
            when (event) {
                is MessageBarView.UserEvent.SendButtonClicked -> viewModel.onSendButtonClicked()
                is MessageBarView.UserEvent.SendButtonHeld -> viewModel.onSendButtonHeld()
                is MessageBarView.UserEvent.SendButtonReleased -> viewModel.onSendButtonReleased()
                is MessageBarView.UserEvent.MessageTextChanged -> viewModel.onMessageTextChanged(
                    event.text
                )

                is MessageBarView.UserEvent.SelectAttachmentButtonClicked -> viewModel.onSelectAttachmentButtonClicked()
                is MessageBarView.UserEvent.ImagePicked -> viewModel.onFilesPicked(
                    listOf(event.uri)
                )

                is MessageBarView.UserEvent.CustomKeyboardOptionSelected -> viewModel.onCustomKeyboardOptionSelected(
                    event.index
                )

                is MessageBarView.UserEvent.DiscardButtonClicked -> viewModel.onDiscardButtonClicked()
                is MessageBarView.UserEvent.VoiceRecordingPlayerPlayButtonClicked -> viewModel.onVoiceRecordingPlayButtonClicked()

                is MessageBarView.UserEvent.VoiceRecordingSeekBarReleased -> viewModel.onVoiceRecordingSeekBarReleased(
                    percentage = event.percentage
                )

                is MessageBarView.UserEvent.VoiceRecordingSeekBarDragStarted -> {
                    viewModel.onVoiceRecordingSeekBarDragStarted()
                }

                is MessageBarView.UserEvent.DiscardRtfComposerClicked -> {
                    viewModel.closeRtfComposer()
                }

                is MessageBarView.UserEvent.AddHyperlink -> {
                    viewModel.onAddHyperlink(event.link, event.range)
                }

                is MessageBarView.UserEvent.PreviewHyperlink -> {
                    viewModel.onPreviewLink(event.link, event.range)
                }

                is MessageBarView.UserEvent.CloseHyperlink -> {
                    viewModel.discardLinkEdit()
                }

                is MessageBarView.UserEvent.StartComposingMessage -> {
                    viewModel.onStartMessageCompose()
                }
            }
        }

        // The list and foreground padding depend on messageBar.height, so a bar height change
        // re-runs the padding with the current sheet offset.
        messageBar.layoutEvents.observe(this@ChatFragment) { event ->
            when (event) {
                is MessageBarView.LayoutEvent.HeightChanged -> adjustViewsPadding(attachmentOptionsSlideOffset)
            }
        }

        replyingView.userEvents.observe(this@ChatFragment) { event ->
            when (event) {
                is ReplyingView.UserEvent.ReplyDismissed -> viewModel.onReplyDismissed()
            }
        }

        attachmentOptionsView.userEvents.observe(this@ChatFragment) { event ->
            when (event) {
                is AttachmentOptionsView.UserEvent.AttachmentTypePicked -> viewModel.onAttachmentTypePicked(
                    event.attachmentType
                )
            }
        }

        // Subscribe to the pagination end-of-list event
        list.bindEndlessScrolling(
            this,
            layoutManager,
            viewModel = viewModel,
            threshold = SCROLL_ITEM_THRESHOLD,
        )

        // Reports the first and last positions of the viewed range to the view model as the list
        // scrolls.
        ListRangeViewedScrollListener.bind(
            lifecycleOwner = this,
            list = list,
            layoutManager = layoutManager,
            adapter = adapter
        ) { range ->
            viewModel.onVisibleMessageRangeChanged(range.firstPosition, range.lastPosition)
        }

        jumpToBottomButton.setThrottledOnClickListener {
            viewModel.onJumpToBottomButtonClicked()
        }

        // onListScrolled passes scrolling-state changes. The trailing block reads the first and
        // last visible positions and skips the report when either is missing, for example when
        // nothing is laid out.
        list.bindScrollListener(
            lifecycleOwner = this,
            onListScrolled = viewModel::onScrollingStateChanged
        ) {
            val first = layoutManager.getFirstVisiblePosition() ?: return@bindScrollListener
            val last = layoutManager.getLastVisiblePosition() ?: return@bindScrollListener
            viewModel.onPartiallyVisibleMessageRangeChanged(first, last)
        }
    }

    private fun subscribeObservers() {
        // Observed with viewLifecycleOwner, so rendering stops when the view is destroyed and
        // resumes with a new view.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            showLoading(viewState.pageLoading)

            // Header and footer are swapped on purpose: with the reversed layout, the adapter
            // header sits at the visual bottom and the footer at the top.
            setHeaderLoadingView(viewState.messagesLoadingBottom)
            setFooterLoadingView(viewState.messagesLoadingTop)

            updateToolbar(viewState.toolbar)
            progressBar.setInProgress(viewState.actionLoading.data)
            adapter.setItems(viewState.messages.data)
            adapter.setState(viewState.voiceMessagePlaybackState)
            messageBar.setSendButtonState(viewState.sendButtonState)
            messageBar.setMessageBarState(viewState.messageBarState)
            messageBar.setSelectedInputOptionIndex(viewState.selectedInputOptionIndex.data)
            messageBar.setCustomKeyboardPrompt(viewState.customKeyboardPrompt)
            chatProgressBar.setPercentage(viewState.chatProgressBar.percentage)
            updateAttachmentPicker(viewState.attachmentPickerOptions)
            setReplyingState(viewState.replying.repliedMessage, glide)
            updateDialogState(viewState.contextMenuDialog.config, viewModel)
            jumpToBottomButton.isShowing = viewState.jumpToBottomButtonVisible.data
            jumpToBottomButton.isBadgeVisible = viewState.jumpToBottomButtonBadgeVisible.data
            floatingDate.setText(viewState.floatingDate.data.localize(requireContext()))
            errorBarView.setError(viewState.errorState.error)
        }

        viewModel.events.observe(viewLifecycleOwner, ::handleEvent)

        // Only a granted camera request leads to an action, which opens the camera picker. Denials
        // and other request codes are ignored here.
        permissionManager.permissionResponses.observe(viewLifecycleOwner) { permissionResponse ->
            if (permissionResponse.isGranted) {
                when (permissionResponse.requestCode) {
                    REQUEST_CAMERA -> openCamera()
                }
            }
        }
    }

    private fun setHeaderLoadingView(isLoading: Boolean) {
        adapter.setHeaderLoadingIndicator(isLoading, handler, layoutInflater, list, true)
    }

    private fun setFooterLoadingView(isLoading: Boolean) {
        adapter.setFooterLoadingIndicator(isLoading, handler, layoutInflater, list, true)
    }

    /**
     * Content is only replaced when a reply exists, so a collapsing bar keeps showing the last
     * replied message. The animation starts only when the current visibility differs from the
     * target. For example, two states in a row that both carry a reply leave the bar untouched.
     */
    private fun setReplyingState(repliedMessage: RepliedMessage?, glide: RequestManager) {
        if (repliedMessage != null) {
            replyingView.setRepliedMessage(repliedMessage, glide)
        }

        val isVisible = repliedMessage != null
        if (replyingView.visible != isVisible) {
            animateReplyingView(isVisible)
        }
    }

    /**
     * Expanding grows the bar from 0 to the reply-bar height dimension, and collapsing shrinks it
     * from its measured height, both at speed factor 2. Each animation frame re-pads the list so
     * that messages stay above the bar.
     */
    private fun animateReplyingView(visible: Boolean) {
        if (visible) {
            AnimationUtils.expandVertically(
                view = replyingView,
                height = dimen(R.dimen.chat_replying_view_height),
                speedFactor = REPLYING_VIEW_ANIMATION_SPEED_FACTOR,
                startHeight = 0,
                onUpdate = {
                    adjustViewsPadding(attachmentOptionsSlideOffset)
                }
            )
        } else {
            AnimationUtils.collapseVertically(
                view = replyingView,
                height = replyingView.measuredHeight,
                speedFactor = REPLYING_VIEW_ANIMATION_SPEED_FACTOR,
                onUpdate = {
                    adjustViewsPadding(attachmentOptionsSlideOffset)
                }
            )
        }
    }

    private fun updateToolbar(viewState: PartialChatViewState.Toolbar) {
        // A missing title or subtitle is shown as an empty string.
        title = viewState.title
            ?.localize(requireContext())
            ?: ""
        subtitle = viewState.subtitle
            ?.localize(requireContext())
            ?: ""

        (activity as? ChatActivity)?.also { activity ->
            viewState.avatar
                ?.getAvatar()
                ?.let(activity::setAvatar)
        }
    }

    /**
     * Maps the toolbar avatar state. Avatar becomes a custom avatar with its URL and grayed-out
     * flag, Disabled becomes the disabled placeholder drawable, and any other state gives null,
     * which updateToolbar skips.
     */
    private fun PartialChatViewState.Toolbar.ChatAvatar.getAvatar(): Avatar? {
        return when (this) {
            is PartialChatViewState.Toolbar.ChatAvatar.Avatar -> {
                Avatar.Custom(
                    url = url,
                    isGrayedOut = grayedOut
                )
            }
            PartialChatViewState.Toolbar.ChatAvatar.Disabled -> {
                Avatar.Placeholder(
                    placeholder = R.drawable.ic_disabled_avatar
                )
            }
            else -> {
                null
            }
        }
    }

    /**
     * Gallery picker: storage only, no camera, multiple selection. Its result returns to
     * onActivityResult under REQUEST_IMAGE_PICKER.
     */
    private fun openImagePicker() {
        FilePickerIntent.Builder(requireContext())
            .title(R.string.title_select_picture)
            .includeCamera(false)
            .includeStorage(true)
            .multiple(true)
            .build()
            .run { startActivity(this@ChatFragment, REQUEST_IMAGE_PICKER) }
    }

    /**
     * Reached only after camera permission is granted. It offers the camera without storage, and
     * its result comes back under REQUEST_CAMERA.
     */
    private fun openCamera() {
        FilePickerIntent.Builder(requireContext())
            .title(R.string.title_select_picture)
            .includeCamera(true)
            .includeStorage(false)
            .multiple(true)
            .build()
            .run { startActivity(this@ChatFragment, REQUEST_CAMERA) }
    }

    /**
     * Like the gallery picker, but in file mode, with its result under REQUEST_FILE_PICKER.
     */
    private fun openFilePicker() {
        FilePickerIntent.Builder(requireContext())
            .title(R.string.title_select_file)
            .includeCamera(false)
            .includeStorage(true)
            .files()
            .multiple(true)
            .build()
            .run { startActivity(this@ChatFragment, REQUEST_FILE_PICKER) }
    }

    fun onToolbarClicked() {
        viewModel.onToolbarClicked()
    }

    /**
     * Handles the chat-specific events and passes every other event to the base fragment.
     */
    override fun handleEvent(event: BaseActivityEvent) {
        when (event) {
            is ChatEvent.ScrollToMessage -> scrollToPositionWithOffset(event.position)
            is ChatEvent.ScrollToBottom -> scrollToBottom()
            is ChatEvent.SetMessageBarText -> messageBar.setMessageText(event.text)
            is ChatEvent.ShowAttachmentPicker -> showAttachmentPicker(event.attachmentType)
            is ChatEvent.RequestMicrophoneAccess -> requestMicrophoneAccess()
            else -> super.handleEvent(event)
        }
    }

    private fun scrollToBottom() {
        // The helper decides from the newest visible index and the current items whether to scroll
        // smoothly. The list then scrolls to its start, which the reversed layout shows at the
        // bottom. The subscription is owned by destroyer.
        jumpToBottomScrollHelper.shouldForceSmoothScroll(
            newestVisibleMessageIndex = viewModel.newestVisibleMessageIndex,
            messageListItems = viewModel.currentViewState.messages.data
        )
            .subscribe { shouldForceSmoothScroll ->
                list.scrollToTop(smooth = shouldForceSmoothScroll)
            }.ownedBy(destroyer)
    }

    private fun scrollToPositionWithOffset(position: Int) {
        list.scrollToPositionWhenDataAvailable(
            adapter = adapter,
            position = position,
            smooth = position < SMOOTH_SCROLL_THRESHOLD,
            offset = dimen(R.dimen.message_scroll_offset)
        )
    }

    private fun showAttachmentPicker(attachmentType: AttachmentType) {
        when (attachmentType) {
            is AttachmentType.Camera -> requestPermissionAndOpenCamera()
            // The Format option opens no picker here.
            AttachmentType.Format -> {}
            is AttachmentType.ImageGallery -> openImagePicker()
            is AttachmentType.File -> openFilePicker()
        }
    }

    private fun requestPermissionAndOpenCamera() {
        // The grant comes back through onRequestPermissionsResult, then permissionManager.handle,
        // then permissionResponses, and only then is openCamera called.
        permissionManager.requestCamera(this, REQUEST_CAMERA)
    }

    private fun requestMicrophoneAccess() {
        permissionManager.requestMicrophoneAccess(this)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Hands the raw result to the manager, which publishes it on permissionResponses for
        // subscribeObservers.
        permissionManager.handle(requestCode, permissions, grantResults)
    }

    @Suppress("NestedBlockDepth")
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Cancelled or failed results are dropped without telling the view model.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            REQUEST_IMAGE_PICKER,
            REQUEST_FILE_PICKER,
            REQUEST_CAMERA,
            -> {
                // All three picker request codes share one path: the picked URIs are parsed from
                // the result intent and sent to onFilesPicked.
                val uris = FilePickerIntent.Parser().getFiles(requireContext(), intent)
                viewModel.onFilesPicked(uris)
            }
            // Results of the send-confirmation screens started by OnFilesPickedUseCase, carrying
            // the confirmed upload ids, an optional caption and a reply flag.
            OnFilesPickedUseCase.REQUEST_SEND_PHOTOS_CONFIRMATION,
            OnFilesPickedUseCase.REQUEST_SEND_FILES_CONFIRMATION,
            -> {
                // Without the intent or the upload id list nothing is confirmed. The caption may
                // be null, and with_reply defaults to false.
                val data = intent ?: return
                val fileUploadIds = data.getStringArrayListExtra("file_upload_ids") ?: return
                val caption = data.getCharSequenceExtra("caption") as Spanned?
                val withReply = data.getBooleanExtra("with_reply", false)
                viewModel.onFilesConfirmed(fileUploadIds, caption, withReply)
            }
        }
    }

    override fun showSnackbar(message: CharSequence) {
        // Anchored to the message bar wrapper so that the snackbar appears above the input area
        // instead of over it.
        SnackbarUtil.show(list, message, anchorViewId = R.id.message_bar_wrapper)
    }

    fun updateOfflineIndicator(visible: Boolean) {
        // Does nothing when the fragment has no view, such as before onViewCreated or after the
        // view is destroyed.
        view?.findViewById<View>(R.id.offline_indicator)?.visible = visible
    }

    /**
     * The sheet expands when the options are visible and hides otherwise. The resulting slide
     * callbacks then update padding and the button rotation.
     */
    private fun updateAttachmentPicker(attachmentPickerOptions: PartialChatViewState.AttachmentPickerOptions) {
        attachmentOptionsView.setAttachmentOptions(attachmentPickerOptions.data)
        attachmentOptionsBehavior.state =
            if (attachmentPickerOptions.visible) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_HIDDEN
    }

    private fun adjustViewsPadding(offset: Float) {
        // Posted so that heights are read after layout. For example, a 300 px sheet at offset 0.5
        // gives the message bar 150 px bottom padding. The list and foreground container get the
        // bar height plus the reply bar height, and the reply height counts only while the reply
        // bar is visible.
        attachmentOptionsView.post {
            val paddingBottom = (attachmentOptionsView.height * offset).toInt()
            val replyingHeight = if (replyingView.visible) replyingView.height else 0
            messageBar.setPadding(0, 0, 0, paddingBottom)
            list.setPadding(0, 0, 0, messageBar.height + replyingHeight)
            foregroundContainer.setPadding(0, 0, 0, messageBar.height + replyingHeight)
        }
    }

    private fun updateAttachmentButtonIcon(offset: Float) {
        // Rotation follows the offset linearly. For example, 0.5 gives 22.5 degrees, and a fully
        // open sheet gives 45.
        val rotation = offset * ATTACHMENT_BUTTON_MAX_ROTATION
        messageBar.attachmentButtonRotation = rotation
    }

    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

    override fun onStop() {
        super.onStop()
        // A null activity counts as not changing configurations. This lets the view model tell a
        // rotation apart from actually leaving the screen.
        viewModel.onStop(isChangingConfiguration = activity?.isChangingConfigurations == true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A recreated view starts from a closed sheet offset, matching its fresh layout.
        attachmentOptionsSlideOffset = 0f
    }

    override fun handleBackPressed(): Boolean {
        // Always consumes the back press, and the view model decides what going back means.
        viewModel.onBackPressed()
        return true
    }

    override fun onFragmentVisibilityChanged(isVisible: Boolean) {
        // The filter is registered only while the fragment is visible, so this chat's
        // notifications are singled out only when the chat is on screen.
        if (isVisible) {
            pushNotificationHandler.registerFilter(pushNotificationFilter)
        } else {
            pushNotificationHandler.unregisterFilter(pushNotificationFilter)
        }
    }


    companion object {

        private const val ARG_CHAT_ID = "chat_id"
        private const val ARG_MESSAGE_STANZA_ID = "message_stanza_id"
        private const val ARG_TEXT_TO_SHARE = "text_to_share"
        private const val ARG_FILES_TO_SHARE = "files_to_share"
        private const val ARG_TRACK_SHARING = "track_sharing"

        /**
         * These request codes are matched in onActivityResult and, for the camera, in the
         * permission response handler.
         */
        private const val REQUEST_IMAGE_PICKER = 1
        private const val REQUEST_CAMERA = 2
        private const val REQUEST_FILE_PICKER = 3

        /**
         * Passed to bindEndlessScrolling as its threshold for pagination.
         */
        private const val SCROLL_ITEM_THRESHOLD = 10
        /**
         * Target positions below this value are scrolled to smoothly, and higher ones jump.
         */
        private const val SMOOTH_SCROLL_THRESHOLD = 8
        private const val REPLYING_VIEW_ANIMATION_SPEED_FACTOR = 2.0f
        private const val ATTACHMENT_BUTTON_MAX_ROTATION = 45f
    }

    /**
     * Collects the fragment arguments. The chat id is required and stored as a string that chatId
     * parses back with ChatId.fromString, while the other arguments are optional.
     */
    class Builder(chatId: ChatId) : FragmentBuilder<ChatFragment> {

        private val arguments = Bundle().apply {
            putString(ARG_CHAT_ID, chatId.toString())
        }

        fun messageStanzaId(messageStanzaId: String): Builder = apply {
            arguments.putString(ARG_MESSAGE_STANZA_ID, messageStanzaId)
        }

        fun textToShare(text: String): Builder = apply {
            arguments.putString(ARG_TEXT_TO_SHARE, text)
        }

        fun filesToShare(uris: List<Uri>): Builder = apply {
            // Copied into an ArrayList because the bundle stores a parcelable ArrayList, which the
            // fragment reads back with the same type.
            arguments.putParcelableArrayList(ARG_FILES_TO_SHARE, ArrayList(uris))
        }

        fun trackSharing(enabled: Boolean): Builder = apply {
            arguments.putBoolean(ARG_TRACK_SHARING, enabled)
        }

        /**
         * Attaches the collected bundle to a new fragment, so arguments set after build are not
         * seen by that fragment.
         */
        override fun build(): ChatFragment = ChatFragment().also {
            it.arguments = arguments
        }
    }
}
