/*
 * Shows one legacy chat conversation: a reversed message list with paging, read tracking, a
 * floating date and a jump-to-bottom button, plus a message bar for text, images, files, voice
 * notes and mentions. Conversation, messages and the partner profile come from controllers as
 * observable data; updates to the conversation drive most of the UI in onConversationUpdated.
 * Lifecycle order matters: onAttach opens the typing connection, onCreate wires data and
 * listeners, and onViewCreated builds the list and the message bar. Pickers, confirmation and
 * details screens report back through onActivityResult, and drafts are saved in onStop.
 */
package ch.beekeeper.sdk.ui.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ch.beekeeper.sdk.core.analytics.domains.LegacyChatAnalytics
import ch.beekeeper.sdk.core.client.v2.BeekeeperServiceException
import ch.beekeeper.sdk.core.data.ListData
import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.core.data.SingleItemWrapper
import ch.beekeeper.sdk.core.database.DraftsDatabase
import ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel
import ch.beekeeper.sdk.core.domains.files.models.FileUsageType
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.Conversation
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.Message
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.NextMessageParametersAddon
import ch.beekeeper.sdk.core.domains.legacy_chats.dto.TypingNotification
import ch.beekeeper.sdk.core.domains.legacy_chats.utils.AddonUtils
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel
import ch.beekeeper.sdk.core.services.realtime.RealTimePresenceConnection
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.core.utils.extensions.detachFromRealm
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.onTrue
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.takeUnlessEmpty
import ch.beekeeper.sdk.core.utils.file.FileUtils
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.BaseActivity
import ch.beekeeper.sdk.ui.activities.ConversationActivity
import ch.beekeeper.sdk.ui.activities.FileConfirmationActivity
import ch.beekeeper.sdk.ui.activities.GroupConversationDetailsActivity
import ch.beekeeper.sdk.ui.activities.UserSelectorActivity
import ch.beekeeper.sdk.ui.adapters.layoutmanagers.NPALinearLayoutManager
import ch.beekeeper.sdk.ui.adapters.messages.MessagesAdapter
import ch.beekeeper.sdk.ui.adapters.scrolllisteners.EndlessScrollListener
import ch.beekeeper.sdk.ui.adapters.scrolllisteners.MessageReadObserver
import ch.beekeeper.sdk.ui.analytics.SharingAnalytics
import ch.beekeeper.sdk.ui.controllers.ConversationController
import ch.beekeeper.sdk.ui.controllers.DataIterator
import ch.beekeeper.sdk.ui.controllers.DataIteratorWithLoadingIndicator
import ch.beekeeper.sdk.ui.controllers.MessageController
import ch.beekeeper.sdk.ui.controllers.ProfileController
import ch.beekeeper.sdk.ui.controllers.UserController
import ch.beekeeper.sdk.ui.customviews.MessageBarView
import ch.beekeeper.sdk.ui.customviews.ScrollToBottomView
import ch.beekeeper.sdk.ui.customviews.ThemedSmoothProgressBar
import ch.beekeeper.sdk.ui.customviews.TypingNotificationsView
import ch.beekeeper.sdk.ui.customviews.VoiceRecordingView
import ch.beekeeper.sdk.ui.domains.legacy_chats.addons.inputoptions.AddonManager
import ch.beekeeper.sdk.ui.domains.legacy_chats.dto.RawMessage
import ch.beekeeper.sdk.ui.domains.legacy_chats.dto.VoiceRecordingPlaybackState
import ch.beekeeper.sdk.ui.domains.legacy_chats.utils.TypingNotificationsManager
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationDTO
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationHandler
import ch.beekeeper.sdk.ui.utils.DataLoader
import ch.beekeeper.sdk.ui.utils.DateUtils
import ch.beekeeper.sdk.ui.utils.LinkHandler
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.PermissionManager
import ch.beekeeper.sdk.ui.utils.PhoneUtils
import ch.beekeeper.sdk.ui.utils.SnackbarUtil
import ch.beekeeper.sdk.ui.utils.audio.AudioFileManager
import ch.beekeeper.sdk.ui.utils.audio.AudioPlayer
import ch.beekeeper.sdk.ui.utils.audio.PlaybackState
import ch.beekeeper.sdk.ui.utils.extensions.bindArgument
import ch.beekeeper.sdk.ui.utils.extensions.bindLoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.bindOptionalArgument
import ch.beekeeper.sdk.ui.utils.extensions.bindOptionalArgumentWithTransformation
import ch.beekeeper.sdk.ui.utils.extensions.bindViewModelOf
import ch.beekeeper.sdk.ui.utils.extensions.dimen
import ch.beekeeper.sdk.ui.utils.extensions.firstVisiblePosition
import ch.beekeeper.sdk.ui.utils.extensions.provideUIFragmentSubcomponent
import ch.beekeeper.sdk.ui.utils.extensions.scrollToTop
import ch.beekeeper.sdk.ui.utils.extensions.setDuration
import ch.beekeeper.sdk.ui.utils.extensions.setStartDelay
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.intent.FilePickerIntent
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil.attach
import ch.beekeeper.sdk.ui.viewmodels.ConversationViewModel
import ch.beekeeper.sdk.ui.viewmodels.WithVoiceRecordings

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes

import kotterknife.bindView

import ly.iterative.itly.ChatArchived

/**
 * Subscriptions and helpers go either to destroyer, released with the fragment, or to restarter
 * and viewRestarter, which tie them to the fragment and its view. Most state changes come in
 * through attach callbacks, not direct calls.
 */
class ConversationFragment : BaseFragment() {

    @Inject
    lateinit var pushNotificationHandler: PushNotificationHandler

    @Inject
    lateinit var drafts: DraftsDatabase

    @Inject
    lateinit var chatAnalytics: LegacyChatAnalytics

    @Inject
    lateinit var sharingAnalytics: SharingAnalytics

    @Inject
    lateinit var fileUtils: FileUtils

    /**
     * Built in onCreate, before anything that reads it; messageReadObserver and the scroll
     * listeners need it.
     */
    private lateinit var adapter: MessagesAdapter
    private lateinit var addonManager: AddonManager
    /**
     * Becomes true when the conversation first arrives. After that, the conversation turning null
     * closes the screen instead of showing the loading view.
     */
    private var conversationInitialized = false
    /**
     * Set in initMessageList during onViewCreated. The lazy messageReadObserver reads it, so that
     * observer must not be touched before the view exists.
     */
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Assigned in setupProfileLoading, which onCreate runs before attaching conversation updates,
     * so setupProfile can call it safely.
     */
    private lateinit var profileDataLoader: DataLoader
    /**
     * Exists only between onAttach and onDetach. initTypingNotifications relies on onAttach having
     * already set it.
     */
    private var typingNotificationsConnection: RealTimePresenceConnection? = null

    /**
     * Keeps the jump to the initial or unread message to one time, even though messages and
     * conversation updates both ask for it.
     */
    private var scrolledToInitialMessage = false

    val conversationId: Int by bindArgument(ARG_CONVERSATION_ID)

    // The builder stores a missing message id as 0
    private val initialMessageId by bindOptionalArgumentWithTransformation(ARG_MESSAGE_ID) { messageId: Int? ->
        messageId?.takeUnless { it == 0 }
    }
    /**
     * Shared text passed by the builder; when not empty, it replaces a stored draft in the message
     * bar.
     */
    private val initialText by bindOptionalArgument<String>(ARG_TEXT)
    /**
     * Shared files passed by the builder; sent through the confirmation screen on first creation
     * only.
     */
    private val fileUris by bindOptionalArgument<ArrayList<Uri>>(ARG_FILE_URIS)

    /**
     * The controllers below are created on first use with the attached context and released by
     * destroyer, so they must not be used while the fragment is detached.
     */
    private val userController: UserController by lazy { destroyer.own(UserController(context!!)) }
    private val conversationController: ConversationController by lazy { destroyer.own(ConversationController(context!!)) }
    private val profileController: ProfileController by lazy { destroyer.own(ProfileController(context!!)) }
    /**
     * Holds the initial message id too, so the controller can start loading around that message
     * rather than at the newest one.
     */
    private val messageController: MessageController by lazy {
        destroyer.own(
            MessageController(
                context = context!!,
                conversationId = conversationId,
                initialMessageId = initialMessageId
            )
        )
    }

    private val conversationData: SingleItemData<Conversation> by lazy {
        conversationController.getConversation(conversationId)
    }

    private val messages: ListData<Message> by lazy { messageController.messages }
    private val currentUserData: SingleItemData<UserRealmModel> by lazy { userController.currentUser }
    /**
     * Empty until setupProfile fills it with the partner's profile, which happens only for
     * conversations that carry a userId.
     */
    private val profileData = SingleItemWrapper<ProfileRealmModel>()

    /**
     * State changes from the typing manager go out over the presence connection; while that
     * connection is null they are dropped.
     */
    private val typingNotificationsManager: TypingNotificationsManager by lazy {
        destroyer.own(
            TypingNotificationsManager(currentUserData) { user, type ->
                typingNotificationsConnection?.sendStateUpdate(user, type)
            }
        )
    }

    private val messageReadObserver: MessageReadObserver by lazy { destroyer.own(MessageReadObserver(adapter, layoutManager)) }

    private val audioFileManager: AudioFileManager by lazy { destroyer.own(AudioFileManager(context!!)) }

    /**
     * Returns false only for notifications whose URI path is this conversation's legacy chat URL,
     * and true for every other one. It is registered only while the fragment is visible.
     */
    private val pushNotificationFilter: (PushNotificationDTO) -> Boolean = { pushNotification ->
        pushNotification.uri?.path != UrlRepository.legacyChatUrl(conversationId).toString()
    }

    private val viewModel: ConversationViewModel by bindViewModelOf(ConversationViewModel::class.java)

    private val progressView by bindView<ThemedSmoothProgressBar>(R.id.beekeeper_messages_progress)
    private val messageListView by bindView<RecyclerView>(R.id.beekeeper_messages_list)
    private val dateView by bindView<TextView>(R.id.beekeeper_message_date)
    private val messageBarView by bindView<MessageBarView>(R.id.beekeeper_messages_messagebar)
    private val loadingView by bindView<View>(R.id.beekeeper_loading)
    private val typingNotificationsView by bindView<TypingNotificationsView>(R.id.typing_notifications)
    private val scrollToBottomButton by bindView<ScrollToBottomView>(R.id.scroll_to_bottom)

    /**
     * Pages through messageController.messages both ways. It drives the main indicator for the
     * first load and separate indicators for next and previous pages.
     */
    private val iterator: DataIterator by lazy {
        DataIteratorWithLoadingIndicator(
            controller = messageController,
            data = messageController.messages,
            loadingIndicator = loadingIndicator,
            nextLoadingIndicator = nextLoadingIndicator,
            prevLoadingIndicator = prevLoadingIndicator
        )
    }

    /**
     * Their changes add or remove the adapter's footer and header loading rows in
     * initInfiniteScroll.
     */
    private val nextLoadingIndicator = LoadingIndicator()
    private val prevLoadingIndicator = LoadingIndicator()
    private val permissionManager = PermissionManager()
    override val layoutResource: Int
        get() = R.layout.conversation_fragment

    /**
     * These flags read the current conversation each time. Missing data or features count as
     * disabled.
     */
    private val isMessageReceiptsEnabled: Boolean
        get() = conversationData.item?.features?.messageReceiptsFeature?.isEnabled == true

    private val isTypingNotificationsEnabled: Boolean
        get() = conversationData.item?.features?.typingNotificationsFeature?.isEnabled == true

    /**
     * True for group, campaign and survey conversations; in one-on-one chats the adapter hides
     * sender names.
     */
    private val isShowSenderNames: Boolean
        get() = conversationData.item?.isGroup == true ||
            conversationData.item?.isCampaign == true ||
            conversationData.item?.isSurvey == true

    public override fun inject() {
        requireContext().provideUIFragmentSubcomponent().inject(this)
    }

    /**
     * Setup order matters: the adapter first, then loaders so profileDataLoader exists, then the
     * unread marker, and then the attachments whose callbacks use all of these.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        adapter = destroyer.own(
            restarter.own(
                MessagesAdapter(
                    context!!,
                    glide,
                    conversationData,
                    messageController,
                    conversationController
                )
            )
        )

        setupDataLoading()
        setupMessageSending()

        // Called now in case the conversation is already cached; onConversationUpdated calls it
        // again when data arrives.
        initUnreadMarker()

        restarter.own(attach(permissionManager.permissionResponses, ::handlePermissionsResponse))
        restarter.own(attach(conversationData, ::onConversationUpdated))
        // Each messages change retries the jump to the initial message, because its position is
        // known only once that page is loaded.
        restarter.own(
            attach(messages) {
                scrollToInitialMessage()
            }
        )

        // The call menu item depends on the profile, so the menu is rebuilt when the profile
        // changes.
        restarter.own(attach(profileData) { invalidateOptionsMenu() })
        iterator.onPrev { messageReadObserver.checkNow() }
        // After a next page loads while previous pages are still available, the last page is
        // preloaded so the jump-to-bottom button can switch to it. Preload errors are ignored.
        iterator.onNext {
            if (iterator.hasPrev()) {
                messageController.preloadLastPage().subscribe({}, {}).ownedBy(destroyer)
            }
            messageReadObserver.checkNow()
        }
        // Once older pages start loading, the unread marker stops moving.
        iterator.onNext { adapter.unreadMarkerFrozen = true }

        destroyer.own(drafts)

        initTypingNotifications()

        initAudio()
    }

    /**
     * Only a granted camera permission opens the image picker; denials and other request codes do
     * nothing.
     */
    private fun handlePermissionsResponse(permissionsResponse: PermissionManager.PermissionsResponse) {
        if (!permissionsResponse.isGranted) return

        when (permissionsResponse.requestCode) {
            PERMISSION_REQUEST_SELECT_IMAGE -> openImagePicker()
        }
    }

    private fun initTypingNotifications() {
        // Channel credentials may come with a later conversation update, so the connection is
        // reconfigured on every update.
        restarter.own(attach(conversationData) { updateTypingNotificationsConnection() })
        restarter.own(
            attach(typingNotificationsConnection!!.realTimeItems) { item ->
                if (isTypingNotificationsEnabled && item is TypingNotification) {
                    typingNotificationsManager.onReceiveNotification(item)
                }
            }
        )
        restarter.own(
            attach(typingNotificationsManager.typingNotifications) {
                typingNotificationsView.displayNotifications(it)
            }
        )
    }

    /**
     * Two streams work in a loop. View model events control the audio player in doOnNext, and
     * audio player events report back to the view model. After each view model event, the adapter
     * gets a new playback state on the main thread.
     */
    private fun initAudio() {
        viewModel.events
            .doOnNext { event ->
                when (event) {
                    is WithVoiceRecordings.VoiceRecordingChangedEvent -> {
                        // A change without a URL loads nothing. A load failure shows a snackbar
                        // and tells the view model, the same as a failure reported by the player.
                        event.url?.let { url ->
                            audioFileManager.load(url).subscribe(
                                {},
                                { error ->
                                    logException(error)
                                    showSnackbar(R.string.error_failed_to_load_voice_recording)
                                    viewModel.onVoiceRecordingLoadFailed()
                                }
                            ).ownedBy(destroyer)
                        }
                    }
                    is WithVoiceRecordings.VoiceRecordingPlayStateChangedEvent -> {
                        when (viewModel.currentVoiceRecordingState) {
                            PlaybackState.PLAYING -> {
                                // Analytics are tracked only on a real transition, so a PLAYING
                                // event while audio already plays is not counted twice. The same
                                // check guards the pause below.
                                if (!audioFileManager.isPlaying()) {
                                    chatAnalytics.trackVoiceRecordingPlaybackStarted(
                                        audioFileManager.mediaDuration,
                                        viewModel.currentVoiceRecordingPlaybackPercentage,
                                        viewModel.currentVoiceRecordingMessageUUID
                                    )
                                }

                                audioFileManager.play()
                            }
                            PlaybackState.PAUSED -> {
                                if (audioFileManager.isPlaying()) {
                                    chatAnalytics.trackVoiceRecordingPlaybackPaused(
                                        audioFileManager.mediaDuration,
                                        viewModel.currentVoiceRecordingPlaybackPercentage,
                                        viewModel.currentVoiceRecordingMessageUUID
                                    )
                                }

                                audioFileManager.pause()
                            }
                            else -> {
                                audioFileManager.pause()
                            }
                        }
                    }
                    is WithVoiceRecordings.VoiceRecordingSeekToEvent -> {
                        // Tracking runs before the seek, so it reports the view model's percentage
                        // at that time. Playback always resumes after a seek.
                        chatAnalytics.trackVoiceRecordingPlaybackSeekTo(
                            audioFileManager.mediaDuration,
                            viewModel.currentVoiceRecordingPlaybackPercentage,
                            viewModel.currentVoiceRecordingMessageUUID
                        )

                        audioFileManager.seekTo(event.percentage)
                        audioFileManager.play()
                    }
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { event ->
                    adapter.voiceRecordingState =
                        VoiceRecordingPlaybackState(
                            viewModel.currentVoiceRecordingUrl,
                            viewModel.currentVoiceRecordingState,
                            audioFileManager.currentPosition,
                            viewModel.currentVoiceRecordingPlaybackPercentage
                        )
                },
                { logException(it) }
            )
            .ownedBy(destroyer)

        // Player events are mapped to view model callbacks on the main thread. Unloaded, paused
        // and started events need no reaction here.
        audioFileManager.events
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { event ->
                    when (event) {
                        is AudioPlayer.Event.AudioLoaded -> viewModel.onVoiceRecordingLoaded()
                        is AudioPlayer.Event.AudioLoadFailed -> {
                            showSnackbar(R.string.error_failed_to_load_voice_recording)
                            viewModel.onVoiceRecordingLoadFailed()
                        }
                        is AudioPlayer.Event.PlaybackComplete -> {
                            chatAnalytics.trackVoiceRecordingPlaybackComplete(
                                audioFileManager.mediaDuration
                            )

                            viewModel.onPlaybackComplete()
                        }
                        is AudioPlayer.Event.PlaybackProgressChanged -> {
                            viewModel.onPlaybackProgressChanged(event.percentage)
                        }
                        is AudioPlayer.Event.AudioUnloaded,
                        is AudioPlayer.Event.PlaybackPaused,
                        is AudioPlayer.Event.PlaybackStarted -> Unit
                    }
                },
                { logException(it) }
            ).ownedBy(destroyer)
    }

    override fun onPause() {
        super.onPause()
        // Pauses voice playback whenever the screen loses the foreground.
        viewModel.pausePlayback()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Created here, before onCreate, because initTypingNotifications dereferences it without a
        // null check.
        typingNotificationsConnection = RealTimePresenceConnection(context)
    }

    override fun onDetach() {
        super.onDetach()
        typingNotificationsConnection?.destroy()
        typingNotificationsConnection = null
    }

    /**
     * Does nothing without a connection, with the feature disabled, or when the credentials are
     * missing.
     */
    private fun updateTypingNotificationsConnection() {
        if (typingNotificationsConnection != null && isTypingNotificationsEnabled) {
            conversationData.item
                ?.features
                ?.typingNotificationsFeature
                ?.channelCredentials
                ?.let { credentials ->
                    typingNotificationsConnection?.setChannelConfiguration(
                        credentials.channelName,
                        credentials.key
                    )
                }
        }
    }

    private fun setupDataLoading() {
        setupConversationLoading()
        setupProfileLoading()
    }

    /**
     * The loader passes its retry count. Each run asks the controller whether the conversation
     * needs a refresh, with profileData.hasItem() as the predicate, and loads only if the answer
     * is true.
     */
    private fun setupConversationLoading() {
        restarter.own(
            DataLoader(context!!) { retryCount ->
                conversationController
                    .shouldUpdate(conversationData, predicate = { profileData.hasItem() })
                    .onTrue { loadConversation(retryCount) }
            }
        )
    }

    /**
     * Errors are shown only on the first attempt and never for a not-found service error. For
     * example, retryCount 2 stays silent, and so does a not-found on attempt 0; any other error on
     * attempt 0 is shown.
     */
    private fun loadConversation(retryCount: Int): Completable {
        return conversationController
            .update(conversationData)
            .doOnError { error ->
                if (retryCount == 0 && (error !is BeekeeperServiceException || !error.isNotFoundError)) {
                    errorHandler.handle(error, R.string.error_failed_to_load_messages)
                }
            }
    }

    /**
     * Runs on every conversation update but sets the profile only once, the first time a
     * conversation with a userId is available. Then it starts the profile loader.
     */
    private fun setupProfile() {
        if (!profileData.hasItem()) {
            conversationData.item
                ?.userId
                ?.also { userId ->
                    profileData.setData(profileController.getProfile(userId, false))
                    profileDataLoader.load()
                }
        }
    }

    /**
     * Refreshes the profile when the controller reports it older than PROFILE_MAX_AGE, which is
     * ten minutes. The predicate always allows the update.
     */
    private fun setupProfileLoading() {
        profileDataLoader = DataLoader(context!!) {
            profileController
                .shouldUpdate(profileData, PROFILE_MAX_AGE) { true }
                .onTrue { loadProfile() }
        }

        restarter.own(profileDataLoader)
    }

    private fun loadProfile(): Completable = profileController
        .update(profileData)
        .bindLoadingIndicator(loadingIndicator)

    /**
     * Every 10 seconds, as long as the restarter keeps the subscription, the controller is asked
     * to start its message sending service.
     */
    private fun setupMessageSending() {
        restarter.own(
            attach(Observable.interval(10, TimeUnit.SECONDS)) {
                messageController.startMessageSendingService()
            }
        )
    }

    /**
     * The list must exist before the message box, because the AddonManager created there gets the
     * adapter. The draft or shared text is applied once the bar exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initMessageList()
        initMessageBox()
        initScrollToBottomButton()

        destroyer.own(progressView.attachLoadingIndicator(loadingIndicator))
        destroyer.own(messageBarView)

        viewRestarter.own(attach(adapter.events, ::handleMessageEvent))

        applyInitialMessage()

        // A recreated activity already handled the shared content, so files are not sent again and
        // sharing is not tracked twice.
        if (!(activity as BaseActivity).isRecreated) {
            sendInitialFiles()
            initialText?.takeUnlessEmpty()?.also { trackContentShared(text = it) }
        }
    }

    private fun handleMessageEvent(event: Any) {
        when (event) {
            is VoiceRecordingView.VoiceRecordingPlayEvent -> {
                viewModel.togglePlayState(event.url, event.messageUUID)
            }
            is VoiceRecordingView.VoiceRecordingSeekEvent -> {
                viewModel.seekTo(event.url, event.percentage, event.messageUUID)
            }
        }
    }

    /**
     * Shared text wins; null or empty shared text falls back to the saved draft for this
     * conversation.
     */
    private fun applyInitialMessage() {
        val message = initialText?.takeUnlessEmpty()
            ?: drafts.getDraft(DRAFT_TYPE, conversationId)

        messageBarView.message = message
    }

    /**
     * Does nothing when no files were shared. When both chat upload flags are off, only a snackbar
     * is shown and nothing is tracked.
     */
    private fun sendInitialFiles() {
        if (!fileUris.isNullOrEmpty()) {
            when {
                isSharingDisabled() -> showSnackbar(R.string.message_sharing_files_in_chat_disabled)
                else -> {
                    trackContentShared(files = fileUris)
                    openFileConfirmation(fileUris!!)
                }
            }
        }
    }

    private fun trackContentShared(
        text: String? = null,
        files: List<Uri>? = null
    ) {
        // Null files count as an empty list, so a text-only share reports zero images, videos and
        // files, and a null text reports a body length of 0.
        val filesByType = fileUtils.getFilesCountByType(files = files ?: emptyList())

        sharingAnalytics.trackContentShared(
            bodyLength = text?.length ?: 0,
            attachedImages = filesByType.images,
            attachedVideos = filesByType.videos,
            attachedFiles = filesByType.files
        )
    }

    /**
     * Sharing is blocked only when both photo upload and file upload are disabled. Either flag
     * alone allows it.
     */
    private fun isSharingDisabled(): Boolean {
        return !featureFlags.isPhotoUploadInChatEnabled() && !featureFlags.isFileUploadInLegacyChatEnabled()
    }

    /**
     * The layout is reversed, so adapter position 0 sits at the bottom of the screen. Scroll logic
     * below treats low positions as close to the bottom.
     */
    private fun initMessageList() {
        layoutManager = NPALinearLayoutManager(context!!).apply { reverseLayout = true }

        messageListView.layoutManager = layoutManager
        messageListView.adapter = adapter

        initFloatingDate()
        initInfiniteScroll()
        initMessageReadObserver()
    }

    /**
     * Not attached to the root; the adapter places it as a header or footer.
     */
    private fun createLoadingView(root: ViewGroup): View {
        return layoutInflater.inflate(R.layout.loading_list_item, root, false)
    }

    /**
     * Starts invisible and becomes visible on the first scroll that has a date. After that it
     * slides off screen and is never set invisible again.
     */
    private fun initFloatingDate() {
        dateView.visibility = View.INVISIBLE

        restarter.own(
            attach(
                messageListView,
                object : RecyclerView.OnScrollListener() {
                    // The last date shown. A repeated date is ignored, so animations are not
                    // restarted on every scroll frame.
                    private var visibleDate: String? = null

                    private fun showDate(date: String?) {
                        if (visibleDate != date) {

                            visibleDate = date
                            val hasDate = date?.isNotEmpty() ?: false

                            // Showing slides it to 0 over 200 ms after a 150 ms delay. Hiding
                            // moves it up by its own bottom over 250 ms after 500 ms, so the date
                            // stays briefly after scrolling stops.
                            ViewCompat.animate(dateView)
                                .translationY(if (hasDate) 0f else -dateView.bottom.toFloat())
                                .setDuration((if (hasDate) 200 else 250).milliseconds)
                                .setStartDelay((if (hasDate) 150 else 500).milliseconds)
                                .start()

                            if (hasDate) {
                                dateView.text = visibleDate
                            }
                            if (hasDate && dateView.visibility == View.INVISIBLE) {
                                dateView.visibility = View.VISIBLE
                            }
                        }
                    }

                    // In the reversed layout, the last visible position is the top row on screen,
                    // and its message's creation date is shown. A callback with no movement, as
                    // after a layout pass, hides the date.
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                        // Positions at or past getCount() are not message rows, such as a loading
                        // row, and have no date.
                        val canShowDate = lastVisibleItemPosition < adapter.getCount()

                        if (dx == 0 && dy == 0 || !canShowDate) {
                            showDate(null)
                            return
                        }

                        adapter.getItem(lastVisibleItemPosition)?.message?.let {
                            showDate(DateUtils.getFormattedDate(context!!, it.created))
                        }
                    }

                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            showDate(null)
                        }
                    }
                }
            )
        )
    }

    /**
     * Position 1 or lower with no previous page means the list counts as at the bottom. From
     * position 2 upward the button shows, and scrolling back below that clears its new-message
     * badge.
     */
    private fun initScrollToBottomButton() {
        restarter.own(
            attach(
                messageListView,
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        val firstVisiblePosition = layoutManager.firstVisiblePosition ?: return
                        val isScrolledToBottom = firstVisiblePosition <= SCROLLED_TO_BOTTOM_MESSAGE_THRESHOLD && !iterator.hasPrev()

                        adapter.isScrolledToBottom = isScrolledToBottom

                        val isScrolledEnoughToShowMyButton = firstVisiblePosition >= SCROLL_TO_BOTTOM_MESSAGE_THRESHOLD
                        scrollToBottomButton.isShowing = isScrolledEnoughToShowMyButton

                        if (!isScrolledEnoughToShowMyButton) {
                            scrollToBottomButton.isBadgeVisible = false
                        }
                    }
                }
            )
        )


        scrollToBottomButton.setOnClickListener { onScrollToBottomButtonClicked() }
        // Posted so the button appears after the current layout pass.
        handler.post { scrollToBottomButton.setVisible(true) }
    }

    /**
     * While the preloaded last page is not LOADED, this only scrolls the current list down. Once
     * it is LOADED, the controller switches to that page first and scrolls on success.
     */
    private fun onScrollToBottomButtonClicked() {
        val isLastPageNotPreloaded = messageController.preloadState != MessageController.PreloadState.LOADED

        chatAnalytics.trackConversationJumpToBottomButtonClicked(conversationData.item, isLastPageNotPreloaded)
        if (isLastPageNotPreloaded) {
            scrollToBottom()
        } else {
            messageController.switchToPreloadedLastPage()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { scrollToBottom() },
                    { error -> errorHandler.handle(error) }
                )
                .ownedBy(destroyer)
        }
    }

    /**
     * The endless scroll listener asks the iterator for more when the user comes within
     * FETCH_MORE_THRESHOLD, or 10, rows of an end.
     */
    private fun initInfiniteScroll() {
        restarter.own(attach(messageListView, EndlessScrollListener(iterator, layoutManager, FETCH_MORE_THRESHOLD)))
        restarter.own(
            attach(
                nextLoadingIndicator.onChanged,
                { showLoading -> adapter.footerView = if (showLoading && !messages.isEmpty) createLoadingView(messageListView) else null }
            )
        )
        restarter.own(
            attach(
                prevLoadingIndicator.onChanged,
                { showLoading -> adapter.headerView = if (showLoading && !messages.isEmpty) createLoadingView(messageListView) else null }
            )
        )
        // A failed page load shows an error and removes both loading rows so none stays visible.
        iterator.onError { error ->
            errorHandler.handle(error, R.string.error_failed_to_load_messages)
            adapter.headerView = null
            adapter.footerView = null
        }
    }

    private fun initMessageReadObserver() {
        // Ranges that the observer reports as read are marked read. Errors are ignored, and the
        // same range may be reported again.
        restarter.own(attach(messageListView, messageReadObserver))
        restarter.own(
            attach(messageReadObserver.readMessages) { range ->
                messageController.markMessagesInRangeAsRead(range).subscribe({}, {}).ownedBy(destroyer)
            }
        )
    }

    private fun initMessageBox() {
        if (featureFlags.shouldAllowMentionsInChats()) {
            messageBarView.initMentionSupport(glide)
        }
        // Events that come in after the fragment is detached are dropped, because their handlers
        // need a context.
        viewRestarter.own(attach(messageBarView.events) { event ->
            if (!isAdded) return@attach
            when (event) {
                is MessageBarView.PhotoButtonClickedEvent -> {
                    permissionManager.requestCamera(this, PERMISSION_REQUEST_SELECT_IMAGE)
                }
                is MessageBarView.AttachmentButtonClickedEvent -> {
                    if (featureFlags.isFileUploadInLegacyChatEnabled()) {
                        openFileUploadPicker()
                    }
                }
                is MessageBarView.MicrophonePermissionRequestedEvent -> {
                    permissionManager.requestMicrophoneAccess(this, PERMISSION_REQUEST_RECORD_MIC)
                }
                is MessageBarView.RecordButtonClickedEvent -> showSnackbar(R.string.message_press_to_record_voice_message)
                is MessageBarView.RecordingTimeExceededEvent -> showSnackbar(R.string.error_record_length_exceeded)
                is MessageBarView.TypingEvent -> {
                    // Typing state is only sent while the feature is on. Typing into an empty bar
                    // reports typing, and clearing it reports idle.
                    if (isTypingNotificationsEnabled) {
                        if (messageBarView.message.isNotEmpty()) {
                            typingNotificationsManager.onTyping()
                        } else {
                            typingNotificationsManager.onBecomeIdle()
                        }
                    }
                }
                is MessageBarView.RecordingStateChangedEvent -> {
                    if (isTypingNotificationsEnabled) {
                        if (messageBarView.isRecording) {
                            typingNotificationsManager.onRecording()
                        } else {
                            typingNotificationsManager.onBecomeIdle()
                        }
                    }
                }
                is MessageBarView.UserMentionSearchRequestedEvent -> {
                    // The chosen user comes back in onActivityResult under REQUEST_MENTION_SEARCH.
                    UserSelectorActivity.IntentBuilder()
                        .title(getString(R.string.title_mention_users))
                        .search(event.searchQuery)
                        .startActivity(this, REQUEST_MENTION_SEARCH)
                }
            }
        })
        viewRestarter.own(
            attach(messageBarView.messages) { message ->
                sendMessage(message)
            }
        )
        viewRestarter.own(
            attach(messageBarView.images) { imageUri ->
                openFileConfirmation(listOf(imageUri))
            }
        )
        viewRestarter.own(messageBarView)

        // Owned by both destroyer and viewRestarter, so it goes away with the view and with the
        // fragment.
        addonManager = destroyer.own(viewRestarter.own(AddonManager(
            conversationData = conversationData,
            messageController = messageController,
            actionPerformer = object : AddonManager.ActionPerformer {
                override fun archiveConversation() = this@ConversationFragment.archiveConversation(archive = true)
                // Reloads only while the network is connected; with no connection it does nothing
                // and returns Unit.
                override fun reloadConversation() = this@ConversationFragment.takeIf { network.isConnected }?.resetContent().run { }
            }
        )))

        addonManager.messageBarView = messageBarView
        addonManager.messagesAdapter = adapter

        viewRestarter.own(
            attach(addonManager.messages) { newMessages ->
                sendMessage(newMessages)
            }
        )
    }

    /**
     * Addons from the latest NextMessageParametersAddon are added first. After a successful send
     * the list scrolls down; errors go to the error handler.
     */
    private fun sendMessage(message: RawMessage) {
        augmentMessageIfNeeded(message)

        messageController
            .sendMessage(message)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { scrollToBottom() },
                { error -> errorHandler.handle(error) }
            )
            .ownedBy(destroyer)
    }

    /**
     * Uses only the first addon of that type among the manager's latest addons. A detached copy
     * provides the addons, so the appended objects do not depend on Realm.
     */
    private fun augmentMessageIfNeeded(message: RawMessage) {
        val nextMessageParametersAddon = AddonUtils.getFirstAddonOfType(
            addonManager.latestAddons,
            NextMessageParametersAddon::class.java
        )
        nextMessageParametersAddon?.detachFromRealm()?.let { message.appendAddons(it.addons) }
    }

    /**
     * Item 0 is at the bottom in the reversed layout, so scrollToTop brings the newest rows into
     * view. Smooth scrolling is used only within SMOOTH_SCROLL_THRESHOLD: from position 3 it
     * animates, from 40 it jumps. Nothing happens while no row is visible.
     */
    private fun scrollToBottom() {
        val firstVisiblePosition = layoutManager.firstVisiblePosition ?: return
        val shouldSmoothScroll = firstVisiblePosition < SMOOTH_SCROLL_THRESHOLD
        messageListView.scrollToTop(shouldSmoothScroll)
    }

    private fun openFileUploadPicker() {
        val intent = FilePickerIntent.Builder(context!!)
            .title(R.string.title_select_file)
            .files()
            .build()

        startActivityForResult(intent, REQUEST_SELECT_ATTACHMENT)
    }

    /**
     * Opened only after camera permission is granted; the result comes in under
     * REQUEST_SELECT_IMAGE.
     */
    private fun openImagePicker() {
        val intent = FilePickerIntent.Builder(context!!)
            .title(R.string.title_select_picture)
            .build()

        startActivityForResult(intent, REQUEST_SELECT_IMAGE)
    }

    /**
     * Every update of the conversation comes through here. The first non-null value tracks the
     * chat as opened and resets paging; a later null closes the screen. The remaining steps
     * refresh the adapter flags, the menu, the title and the visibility of the loading view and
     * message bar.
     */
    private fun onConversationUpdated() {
        val conversation = conversationData.item

        if (conversation == null && conversationInitialized) {
            finish()
            return
        }

        if (conversation != null && !conversationInitialized) {
            conversationInitialized = true
            chatAnalytics.trackChatOpened(conversation)
            resetContent()
        }

        adapter.isGroupConversation = conversation?.isGroup ?: false
        adapter.isMessageReceiptsEnabled = isMessageReceiptsEnabled
        adapter.isShowSenderNames = isShowSenderNames

        invalidateOptionsMenu()

        title = conversation?.name ?: ""
        subtitle = conversation?.subtitle ?: ""

        loadingView.setVisible(conversation == null)
        messageBarView.setVisible(conversation != null)

        // The badge follows the conversation's unread flag, which also covers a screen opened on
        // an unread chat.
        scrollToBottomButton.isBadgeVisible = conversation?.isUnread ?: false

        setupProfile()

        initUnreadMarker()
        scrollToInitialMessage()

        // The smart cast makes conversation non-null here, since the first check passes only for a
        // real false. Surveys and campaigns keep the activity's default avatar.
        if (conversation?.isSurvey == false && conversation.isCampaign == false) {
            (activity as? ConversationActivity)?.setAvatar(conversation?.avatar)
        }
    }

    /**
     * An explicit initial message takes priority over the unread marker. Nothing happens until
     * that message is loaded, and only the first success counts.
     */
    private fun scrollToInitialMessage() {
        val messageId = initialMessageId ?: adapter.unreadMarker?.messageId ?: return

        if (scrolledToInitialMessage) {
            return
        }

        val position = adapter.getPositionOfMessage(messageId) ?: return
        // Positions below getCount() move one step up in the reversed list; for example, a message
        // at position 5 of 20 scrolls to 6. The offset keeps that row a little away from the edge.
        val unreadMarkerPosition = if (position < adapter.getCount()) position + 1 else position

        layoutManager.scrollToPositionWithOffset(
            unreadMarkerPosition,
            dimen(R.dimen.message_last_seen_offset)
        )

        scrolledToInitialMessage = true
    }

    /**
     * With no conversation loaded there is no menu; the invalidateOptionsMenu calls on
     * conversation or profile changes build it later.
     */
    override fun onCreateOptionsMenu(menu: Menu) {
        val conversation = conversationData.item ?: return

        inflateMenu(menu, R.menu.conversation_fragment)

        menu.findItem(R.id.menubtn_details).isVisible = conversation.isGroup
        menu.findItem(R.id.menubtn_archive).isVisible = conversation.isInInbox
        menu.findItem(R.id.menubtn_unarchive).isVisible = conversation.isArchived
        menu.findItem(R.id.menubtn_call).isVisible = isCallButtonVisible && isCallButtonEnabled
    }

    /**
     * Elvis binds tighter than &&. A missing conversation counts as not one-on-one, and a missing
     * profile counts as not a bot.
     */
    private val isCallButtonVisible: Boolean
        get() {
            return featureFlags.shouldShowCallButtonOnProfile() &&  conversationData.item?.isOneOnOne ?: false
                && profileData.item?.isBot?.not() ?: true
                && PhoneUtils.canCallPhoneNumbers(context!!)
        }

    /**
     * The call item is shown only when it is both visible and enabled, so a profile without a
     * phone number hides it.
     */
    private val isCallButtonEnabled: Boolean
        get() = profileData.item?.phoneNumber != null

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menubtn_details -> openGroupChatDetails()
            R.id.menubtn_archive -> archiveConversation(archive = true)
            R.id.menubtn_unarchive -> archiveConversation(archive = false)
            R.id.menubtn_call -> callPhoneNumber()
            else -> return super.onOptionsItemSelected(item)
        }

        return true
    }

    private fun openGroupChatDetails() {
        conversationData.item?.let {
            chatAnalytics.trackChatInfoWindowOpened(it)
        }
        GroupConversationDetailsActivity.IntentBuilder(conversationId)
            .startActivity(this, REQUEST_OPEN_DETAILS)
    }

    private fun callPhoneNumber() {
        profileData.item?.phoneNumber?.let { phoneNumber ->
            chatAnalytics.trackCallChatButtonClicked()
            PhoneUtils.callPhoneNumber(context!!, phoneNumber)
        }
    }

    /**
     * Uses the loading indicator and, on success, returns the new state to the caller and closes
     * the screen.
     */
    private fun archiveConversation(archive: Boolean) {
        conversationController.archive(conversationId, archive, ChatArchived.TriggeredFrom.CHAT_VIEW)
            .bindLoadingIndicator(loadingIndicator)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onArchiveStateChange(archive) },
                { error -> errorHandler.handle(error) }
            )
            .ownedBy(destroyer)
    }

    /**
     * Archiving returns the id under EXTRA_ARCHIVED_CONVERSATION_ID, and unarchiving returns it
     * under EXTRA_UNARCHIVED_CONVERSATION_ID, always with RESULT_OK.
     */
    private fun onArchiveStateChange(isArchived: Boolean) {
        val extraKey = when (isArchived) {
            true -> EXTRA_ARCHIVED_CONVERSATION_ID
            false -> EXTRA_UNARCHIVED_CONVERSATION_ID
        }

        val data = Intent()
            .putExtra(extraKey, conversationId)

        setResult(Activity.RESULT_OK, data)

        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Gallery picks go through the confirmation screen; camera photos are sent right away
            // as image attachments.
            REQUEST_SELECT_IMAGE -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        val filePickerIntent = FilePickerIntent.Parser()
                        val isNotFromCamera = filePickerIntent.isFromCamera(context!!).not()
                        val files = filePickerIntent.getFiles(context!!, data)

                        if (isNotFromCamera) {
                            openFileConfirmation(files)
                        } else {
                            logDebug("Sending ${files.size} image(s) in chat")
                            files.forEach { file -> sendMessage(RawMessage(file, FileUsageType.ATTACHMENT_IMAGE)) }
                        }
                    }
                }
            }
            REQUEST_OPEN_DETAILS -> {
                // Result codes of the group conversation details screen
                when (resultCode) {
                    GroupConversationDetailsActivity.EVENT_LEFT_CHAT -> finish()
                    GroupConversationDetailsActivity.EVENT_ARCHIVE_CHAT -> onArchiveStateChange(isArchived = true)
                    GroupConversationDetailsActivity.EVENT_UNARCHIVE_CHAT -> onArchiveStateChange(isArchived = false)
                }
            }
            REQUEST_CONFIRM_FILE_SENDING -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // A missing extra ends handling without sending. Each URI is sent as its
                        // own message, typed as an image or a file by fileUtils.isImage.
                        val uris = data?.getParcelableArrayListExtra<Uri>("ch.beekeeper.sdk.ui.activities.FileConfirmationActivity.files") ?: return
                        logDebug("Sending ${uris.size} files(s) in chat")
                        uris.forEach { uri ->
                            val fileUsageType: FileUsageType = when (fileUtils.isImage(uri)) {
                                true -> FileUsageType.ATTACHMENT_IMAGE
                                false -> FileUsageType.ATTACHMENT_FILE
                            }
                            sendMessage(RawMessage(uri, fileUsageType))
                        }
                    }
                }
            }
            REQUEST_SELECT_ATTACHMENT -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        val files = FilePickerIntent.Parser().getFiles(context!!, data)
                        openFileConfirmation(files)
                    }
                }
            }
            REQUEST_MENTION_SEARCH -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // All three extras are required; if any is missing, no mention is added.
                        val username = data?.getStringExtra("ch.beekeeper.sdk.ui.activities.UserSelectorActivity.display_name") ?: return
                        val url = data.getStringExtra("ch.beekeeper.sdk.ui.activities.UserSelectorActivity.url") ?: return
                        val search = data.getStringExtra("ch.beekeeper.sdk.ui.activities.UserSelectorActivity.search") ?: return

                        messageBarView.addMention(username, url, search)
                    }
                }
            }
        }
    }

    /**
     * The confirmation screen shows the conversation's name and avatar. Its result comes back
     * under REQUEST_CONFIRM_FILE_SENDING.
     */
    private fun openFileConfirmation(fileUris: List<Uri>) {
        FileConfirmationActivity.IntentBuilder(fileUris)
            .subtitle(conversationData.item?.name).avatarUrl(conversationData.item?.avatar)
            .startActivity(this, REQUEST_CONFIRM_FILE_SENDING)
    }

    /**
     * Ignored unless the fragment is resumed or the conversation is loaded. Groups open the
     * details screen, and one-on-one chats open the partner's profile link when a userId exists.
     */
    fun onTitleClicked() {
        if (!isResumed) return

        val conversation = conversationData.item ?: return
        when (conversation.isGroup) {
            true -> openGroupChatDetails()
            false -> {
                val userId = conversation.userId ?: return
                LinkHandler.handle(context!!, UrlRepository.profileUrl(userId))
            }
        }
    }

    /**
     * Snackbars attach to the message list so they show inside this screen.
     */
    override fun showSnackbar(@StringRes messageId: Int) {
        SnackbarUtil.show(messageListView, messageId)
    }

    override fun showSnackbar(message: CharSequence) {
        SnackbarUtil.show(messageListView, message)
    }

    override fun onStop() {
        super.onStop()

        // The current bar text is stored on every stop, even when empty. Write errors are only
        // logged.
        drafts.setDraft(DRAFT_TYPE, conversationId, messageBarView.message)
            .subscribe(
                {},
                { error -> logException(error) }
            )
            .ownedBy(destroyer)
    }

    override fun onDestroy() {
        super.onDestroy()
        chatAnalytics.trackChatSessionCompletedWithConversation(conversationData.item)
    }

    /**
     * The badge is set only while the button shows and the message is from someone other than the
     * current user. The read check runs for every message.
     */
    fun onNewMessageReceived(message: Message) {
        if (scrollToBottomButton.isShowing && message.userId != currentUserData.item?.id) {
            scrollToBottomButton.isBadgeVisible = true
        }

        messageReadObserver.checkNow()
    }

    /**
     * Restarts paging from the controller's starting point. The result of this subscription is
     * ignored; the iterator's onError callback shows page errors.
     */
    fun resetContent() {
        iterator.reset().subscribe({}, {}).ownedBy(destroyer)
    }

    /**
     * Keeps the first marker it sees, so later updates do not move it while the user reads. The
     * copy is detached so it stays fixed when the stored conversation changes.
     */
    private fun initUnreadMarker() {
        conversationData.item?.also { conversation ->
            if (adapter.unreadMarker == null) {
                val unreadMarker = conversation.unreadMarker?.detachFromRealm()
                adapter.unreadMarker = unreadMarker
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        permissionManager.handle(requestCode, permissions, grantResults)
    }

    /**
     * Does nothing when the view does not exist or has no offline indicator.
     */
    fun updateOfflineIndicator(visible: Boolean) {
        val view = view ?: return
        view.findViewById<View>(R.id.offline_indicator)?.setVisible(visible)
    }

    /**
     * The filter is in place only while this conversation is on screen.
     */
    override fun onFragmentVisibilityChanged(visible: Boolean) {
        if (visible) {
            pushNotificationHandler.registerFilter(pushNotificationFilter)
        } else {
            pushNotificationHandler.unregisterFilter(pushNotificationFilter)
        }
    }

    /**
     * A null message id is stored as 0. The transformation on initialMessageId turns 0 back into
     * null, so 0 never works as a real id.
     */
    class Builder(conversationId: Int, messageId: Int?) : FragmentBuilder<ConversationFragment> {

        private val arguments = Bundle().apply {
            putInt(ARG_CONVERSATION_ID, conversationId)
            putInt(ARG_MESSAGE_ID, messageId ?: 0)
        }

        fun text(text: String?) = apply { arguments.putString(ARG_TEXT, text) }
        fun files(fileUris: ArrayList<Uri>) = apply { arguments.putParcelableArrayList(ARG_FILE_URIS, fileUris) }

        override fun build() = ConversationFragment().apply {
            this.arguments = this@Builder.arguments
        }
    }

    companion object {
        private const val ARG_CONVERSATION_ID = "ch.beekeeper.sdk.ui.fragments.ConversationFragment.conversation_id"
        /**
         * These argument keys only need to be unique within this fragment's own arguments bundle.
         */
        private const val ARG_TEXT = "text"
        private const val ARG_MESSAGE_ID = "message_id"
        private const val ARG_FILE_URIS = "file_uris"

        private const val DRAFT_TYPE = "ch.beekeeper.sdk.ui.fragments.ConversationFragment.conversation"

        /**
         * Callers read these extras from the result to learn which conversation was archived or
         * unarchived.
         */
        const val EXTRA_ARCHIVED_CONVERSATION_ID = "ch.beekeeper.sdk.ui.fragments.ConversationFragment.archived_conversation_id"
        const val EXTRA_UNARCHIVED_CONVERSATION_ID = "ch.beekeeper.sdk.ui.fragments.ConversationFragment.unarchived_conversation_id"

        private val PROFILE_MAX_AGE = 10.minutes
        private const val FETCH_MORE_THRESHOLD = 10
        private const val SMOOTH_SCROLL_THRESHOLD = 8
        /**
         * The activity request codes 1 to 5 are separate from the permission codes below, which go
         * through permissionManager. A shared value such as 1 does not clash.
         */
        private const val REQUEST_SELECT_IMAGE = 1
        private const val REQUEST_OPEN_DETAILS = 2
        private const val REQUEST_CONFIRM_FILE_SENDING = 3
        private const val REQUEST_SELECT_ATTACHMENT = 4
        private const val SCROLLED_TO_BOTTOM_MESSAGE_THRESHOLD = 1
        private const val SCROLL_TO_BOTTOM_MESSAGE_THRESHOLD = 2

        private const val PERMISSION_REQUEST_SELECT_IMAGE = 1
        private const val PERMISSION_REQUEST_RECORD_MIC = 3
        private const val REQUEST_MENTION_SEARCH = 5
    }
}
