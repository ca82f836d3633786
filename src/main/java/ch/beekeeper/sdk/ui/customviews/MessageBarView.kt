/*
 * A chat composer view that lets the user type text with mentions, hold a button to record a voice
 * message and play it back, or answer through an input options view built from an addon. Two
 * fields drive the layout: messageInputState, chosen by setMessageInputState, and
 * voiceRecordingState, whose setter reruns updateViews on each change. Touches on the send/record
 * button and audio player events are observed on the main thread. Recording moves NOT_RECORDING to
 * STARTING, RECORDING, STOPPING and FINISHED_RECORDING, and sending or discarding returns it to
 * NOT_RECORDING. Messages, addon actions, images and other events leave through separate Rx
 * streams, and callers forward lifecycle through start, stop and destroy.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.graphics.PorterDuff
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import ch.beekeeper.sdk.core.analytics.domains.LegacyChatAnalytics
import ch.beekeeper.sdk.core.data.RealmSingleItemData
import ch.beekeeper.sdk.core.domains.config.models.maxVoiceRecordingLength
import ch.beekeeper.sdk.core.domains.files.models.FileUsageType
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.AddonWrapper
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.InputOptionsAddon
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.MentionsAddon
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.ProgressAddon
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.actions.Action
import ch.beekeeper.sdk.core.domains.profiles.ProfileServiceProvider
import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.StringFormatter
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.adapters.ConversationMentionSuggestionAdapter
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.domains.legacy_chats.addons.inputoptions.InputOptionsView
import ch.beekeeper.sdk.ui.domains.legacy_chats.addons.inputoptions.InputOptionsViewFactory
import ch.beekeeper.sdk.ui.domains.legacy_chats.dto.RawMessage
import ch.beekeeper.sdk.ui.utils.DateUtils
import ch.beekeeper.sdk.ui.utils.MentionUtils
import ch.beekeeper.sdk.ui.utils.PermissionChecker
import ch.beekeeper.sdk.ui.utils.RemoveFormattingTextWatcher
import ch.beekeeper.sdk.ui.utils.SimpleOnSeekBarChangeListener
import ch.beekeeper.sdk.ui.utils.SimpleTextWatcher
import ch.beekeeper.sdk.ui.utils.VibrationUtils
import ch.beekeeper.sdk.ui.utils.audio.AudioPlayer
import ch.beekeeper.sdk.ui.utils.audio.AudioPlayerImpl
import ch.beekeeper.sdk.ui.utils.audio.AudioRecorder
import ch.beekeeper.sdk.ui.utils.audio.ClickOrHoldTouchListener
import ch.beekeeper.sdk.ui.utils.audio.events.AudioRecordingTickEvent
import ch.beekeeper.sdk.ui.utils.audio.events.AudioRecordingTimeExceededEvent
import ch.beekeeper.sdk.ui.utils.extensions.bindTextChangeListener
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.dimen
import ch.beekeeper.sdk.ui.utils.extensions.bindEditorActionListener
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.extensions.hideSoftKeyboard
import ch.beekeeper.sdk.ui.utils.restarter.Restartable
import ch.beekeeper.sdk.ui.utils.restarter.Restarter
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil

import com.bumptech.glide.RequestManager

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class MessageBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), Restartable, Destroyable {

    /**
     * Filled by the inject call at the top of init, so nothing may read them in a property
     * initializer that runs before that call.
     */
    @Inject lateinit var colors: BeekeeperColors
    @Inject lateinit var schedulerProvider: SchedulerProvider
    @Inject lateinit var vibrationUtils: VibrationUtils
    @Inject lateinit var permissionChecker: PermissionChecker
    @Inject lateinit var featureFlags: FeatureFlags
    @Inject lateinit var chatAnalytics: LegacyChatAnalytics
    lateinit var glide: RequestManager
    @Inject lateinit var profileService: ProfileServiceProvider
    @Inject lateinit var preferences: UserPreferences

    /**
     * The options view currently in inputOptionsViewContainer, or null; it is replaced only when
     * the addon's inputType changes.
     */
    private var inputOptionsView: InputOptionsView? = null
    /**
     * inputType of the last addon handled by onInputOptionsChanged; it starts null, so a first
     * call without an addon takes neither the create path nor the update path.
     */
    private var previousInputOptionsType: String? = null
    /**
     * Subscription to the current options view's messageBarUpdates; it is disposed when that view
     * is torn down.
     */
    private var updateSubscription: Disposable? = null

    /**
     * Each getter runs findViewById on every access and keeps no reference, so these resolve only
     * after the inflate call in init.
     */
    private val messageInputContainer get() = findViewById<View>(R.id.message_input_container)
    private val photoButton get() = findViewById<ImageView>(R.id.beekeeper_messages_addphoto_button)
    private val discardVoiceRecordingButton get() = findViewById<ImageView>(R.id.beekeeper_discard_recording_button)
    private val attachmentButton get() = findViewById<ImageView>(R.id.beekeeper_messages_add_attachment_button)
    private val messageInput get() = findViewById<ConversationMentionEditText>(R.id.beekeeper_messages_addmessage)
    private val voiceRecordingIcon get() = findViewById<ImageView>(R.id.recording_icon)
    private val currentVoiceRecordingTime get() = findViewById<TextView>(R.id.current_recording_time)
    private val voiceRecordingPlayButton get() = findViewById<VoiceRecordingPlayButton>(R.id.play_button)
    private val voiceRecordingSeekBar get() = findViewById<SeekBar>(R.id.play_progress)
    private val voiceRecordingPlaybackTime get() = findViewById<TextView>(R.id.voice_recording_playback_time)
    private val sendMessageOrRecordButton get() = findViewById<CircularButton>(R.id.beekeeper_messages_addmessage_button)
    private val inputOptionsViewContainer get() = findViewById<FrameLayout>(R.id.input_options_view_container)
    private val progressSpinner get() = findViewById<View>(R.id.input_options_progress)
    private val progressBar get() = findViewById<ConversationProgressView>(R.id.conversation_progress)

    /**
     * uuid of the last addon handled, set to "" when there was none; onInputOptionsChanged
     * compares it to decide whether a same-type addon must be pushed to the existing view.
     */
    private var inputOptionsAddonUuid: String = ""

    /**
     * Holds the addon passed to setMessageInputState; init attaches onInputOptionsChanged to it.
     */
    private val inputOptionsAddon: RealmSingleItemData<InputOptionsAddon> = RealmSingleItemData()
    /**
     * Collects the attachments made in init and initMentionSupport; this view's start and stop are
     * forwarded to it.
     */
    private val restarter = Restarter()
    /**
     * The public streams below are these subjects; each emits on whatever thread calls onNext.
     */
    private val eventsSubject = PublishSubject.create<Event>()
    private val messagesSubject = PublishSubject.create<RawMessage>()
    private val actionsSubject = PublishSubject.create<Action>()
    private val imagesSubject = PublishSubject.create<Uri>()

    /**
     * Changed only in setMessageInputState; it selects the layout in updateInputElements and gates
     * text, photo and file input.
     */
    private var messageInputState = MessageInputState.REGULAR_MESSAGE

    /**
     * The setter ignores a repeated value, so updateViews and RecordingStateChangedEvent fire once
     * per real transition; setting RECORDING while already RECORDING does nothing.
     */
    private var voiceRecordingState = VoiceRecordingState.NOT_RECORDING
        set(value) {
            if (field != value) {
                field = value
                updateViews()
                eventsSubject.onNext(RecordingStateChangedEvent())
            }
        }

    /**
     * True only when text input is allowed and the trimmed text is non-empty, so an input of "   "
     * counts as no message.
     */
    private val hasRegularMessage get() = isTextInputAllowed() && hasMessage()
    /**
     * Example: empty input, REGULAR_MESSAGE, flag on and NOT_RECORDING give true and the
     * microphone icon; typing "hi" makes hasRegularMessage true and this false. TEXT_ONLY_INPUT
     * always gives false.
     */
    private val canStartRecording get() = isVoiceRecordingAllowed() && !hasRegularMessage && voiceRecordingState != VoiceRecordingState.FINISHED_RECORDING && messageInputState != MessageInputState.TEXT_ONLY_INPUT
    private val hasVoiceRecordingReadyToSend get() = voiceRecordingState == VoiceRecordingState.FINISHED_RECORDING
    val isRecording get() = voiceRecordingState == VoiceRecordingState.RECORDING

    /**
     * Photo and file buttons are offered only in REGULAR_MESSAGE, each also gated by its own
     * feature flag.
     */
    private fun isPhotoUploadAllowed() =
        messageInputState == MessageInputState.REGULAR_MESSAGE && featureFlags.isPhotoUploadInChatEnabled()
    private fun isFileUploadAllowed() =
        messageInputState == MessageInputState.REGULAR_MESSAGE && featureFlags.isFileUploadInLegacyChatEnabled()
    private fun isTextInputAllowed() =
        messageInputState == MessageInputState.REGULAR_MESSAGE || messageInputState == MessageInputState.TEXT_ONLY_INPUT
    private fun isVoiceRecordingAllowed() = featureFlags.canMakeVoiceRecordings()

    /**
     * Receives the subscriptions registered with ownedBy in this class; destroy forwards to it.
     */
    internal val destroyer = Destroyer()
    private val audioPlayer = AudioPlayerImpl(context)
    /**
     * Built on first access, which is the getEvents call in init, after injection has set
     * preferences; the maximum recording length comes from the tenant config.
     */
    private val audioRecorder: AudioRecorder by lazy { AudioRecorder(context, preferences.tenantConfig.maxVoiceRecordingLength) }

    init {
        // Must run first: featureFlags, schedulerProvider and the other injected fields are read
        // further down in init.
        context.provideUIComponent().inject(this)
        // Inflates the layout into this view; every findViewById getter used below depends on it.
        LayoutInflater.from(context).inflate(R.layout.customviews_messagebarview, this, true)

        // The keyboard's send action goes through the same sendMessage as the button.
        messageInput.bindEditorActionListener(EditorInfo.IME_ACTION_SEND) { sendMessage() }.ownedBy(destroyer)
        messageInput.bindTextChangeListener { }.ownedBy(destroyer)

        restarter.own(
            RestarterUtil.attach(messageInput, object : SimpleTextWatcher() {
                // Each text change recomputes the send/record icon, since hasRegularMessage
                // depends on the text, and emits TypingEvent.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    updateSendOrRecordButton()
                    eventsSubject.onNext(TypingEvent())
                }
            })
        )

        restarter.own(
            RestarterUtil.attach(messageInput, RemoveFormattingTextWatcher())
        )

        // Touch events are moved to the main thread because every branch reads or changes views
        // and voiceRecordingState.
        sendMessageOrRecordButton.setOnTouchListener(ClickOrHoldTouchListener(schedulerProvider).also { enhancedClickListener ->
            enhancedClickListener.events.observeOn(AndroidSchedulers.mainThread()).subscribe { event ->
                when (event) {
                    is ClickOrHoldTouchListener.Event.ClickedEvent -> {
                        // A short tap sends text or a finished recording; with nothing to send it
                        // only reports the tap, as recording starts only on hold.
                        if (hasRegularMessage || voiceRecordingState == VoiceRecordingState.FINISHED_RECORDING) {
                            sendMessage()
                        } else {
                            chatAnalytics.trackVoiceRecordingButtonTapped()
                            eventsSubject.onNext(RecordButtonClickedEvent())
                        }
                    }
                    is ClickOrHoldTouchListener.Event.HoldEvent -> {
                        // Hold starts recording only from NOT_RECORDING and when canStartRecording
                        // allows; without microphone access it emits a permission request event
                        // instead.
                        if (voiceRecordingState == VoiceRecordingState.NOT_RECORDING && canStartRecording) {
                            if (permissionChecker.hasMicrophoneAccess()) {
                                startVoiceRecording()
                            } else {
                                eventsSubject.onNext(MicrophonePermissionRequestedEvent())
                            }
                        }
                    }
                    is ClickOrHoldTouchListener.Event.HoldReleasedEvent -> {
                        // Release stops an active recording, otherwise sends whatever is ready; in
                        // STARTING or STOPPING with no text neither branch runs.
                        when {
                            voiceRecordingState == VoiceRecordingState.RECORDING -> stopVoiceRecording()
                            hasRegularMessage || voiceRecordingState == VoiceRecordingState.FINISHED_RECORDING -> sendMessage()
                        }
                    }
                }
            }.ownedBy(destroyer)
        })

        restarter.own(
            RestarterUtil.attach(inputOptionsAddon) {
                onInputOptionsChanged()
            }
        )

        // Images from the text input are re-emitted on images.
        restarter.own(
            RestarterUtil.attach(messageInput.images) { uri -> imagesSubject.onNext(uri) }
        )

        // Recorder events go to handleRecorderEvents.
        restarter.own(RestarterUtil.attach(audioRecorder.getEvents()) { handleRecorderEvents(it) })

        photoButton.setOnClickListener { eventsSubject.onNext(PhotoButtonClickedEvent()) }
        attachmentButton.setOnClickListener { eventsSubject.onNext(AttachmentButtonClickedEvent()) }

        // The closing updateInputElements lays out the initial REGULAR_MESSAGE and NOT_RECORDING
        // state.
        setUpVoiceRecordingElements()
        updateInputElements()
    }

    /**
     * Trims every character up to and including space at both ends, so "  hi\n" reads as "hi"; the
     * setter trims the same way before writing.
     */
    var message: String
        get() = messageInput.text.toString().trim { it <= ' ' }
        set(value) {
            messageInput.setText(value.trim { it <= ' ' })
        }

    /**
     * Subjects are exposed as Observable so callers can subscribe but not emit.
     */
    val events: Observable<Event> get() = eventsSubject
    val messages: Observable<RawMessage> get() = messagesSubject
    fun getActions(): Observable<Action> = actionsSubject
    val images: Observable<Uri> get() = imagesSubject

    /**
     * The glide argument is only passed to the suggestion adapter; search queries from the input
     * are emitted as UserMentionSearchRequestedEvent for the caller to answer, for example through
     * addMention.
     */
    fun initMentionSupport(glide: RequestManager) {
        val mentionAdapter = ConversationMentionSuggestionAdapter(context, glide, profileService)
        messageInput.setAdapter(mentionAdapter)
        messageInput.setThreshold(1)
        restarter.own(
            RestarterUtil.attach(messageInput.searchRequests) { query ->
                eventsSubject.onNext(UserMentionSearchRequestedEvent(query))
            }
        )
    }

    private fun handleRecorderEvents(event: Any) {
        when (event) {
            is AudioRecordingTimeExceededEvent -> {
                // stopVoiceRecording ends with FINISHED_RECORDING only when it completes later,
                // so the bar moves into the finished state once the file is finalized.
                stopVoiceRecording()
                eventsSubject.onNext(RecordingTimeExceededEvent())
            }

            is AudioRecordingTickEvent -> {
                // Each tick emits RecordingStateChangedEvent although the state stays RECORDING,
                // then rewrites the elapsed time text.
                eventsSubject.onNext(RecordingStateChangedEvent())
                updateCurrentVoiceRecordingTime()
            }
        }
    }

    /**
     * Microphone is checked before send; a finished recording makes canStartRecording false, so it
     * shows send. With nothing applicable, such as TEXT_ONLY_INPUT with empty text, the icon is
     * null.
     */
    private fun updateSendOrRecordButton() {
        sendMessageOrRecordButton.setIconResource(
            when {
                canStartRecording -> R.drawable.microphone_button
                hasRegularMessage || hasVoiceRecordingReadyToSend -> R.drawable.send_button
                else -> null
            }
        )
    }

    private fun hasMessage() = message.isNotEmpty()

    /**
     * Returns true only when something was emitted, and the editor action listener receives this
     * result; a finished recording takes priority over text.
     */
    private fun sendMessage(): Boolean {
        return if (voiceRecordingState == VoiceRecordingState.FINISHED_RECORDING) {
            sendVoiceMessage()
        } else {
            if (hasMessage()) {
                logDebug("Sending text message in chat")

                // Mentions are read from the input's Editable before the input is cleared below,
                // since clearing removes that content.
                val mentions = MentionUtils.extractConversationMentions(messageInput.text)

                messagesSubject.onNext(
                    RawMessage(
                        text = message,
                        addons = if (mentions.isEmpty()) emptyList() else listOf(AddonWrapper(MentionsAddon(mentions))),
                    )
                )

                messageInput.setText("")
                true
            } else {
                false
            }
        }
    }

    /**
     * File uri and duration are read before resetVoiceRecording unloads the player and returns to
     * NOT_RECORDING; unlike the discard button, this path does not delete the file.
     */
    private fun sendVoiceMessage(): Boolean {
        messagesSubject.onNext(
            RawMessage(audioRecorder.getCurrentFileUri(), FileUsageType.VOICE_RECORDING, audioRecorder.getTotalDuration())
        )

        resetVoiceRecording()
        return true
    }

    /**
     * INVISIBLE rather than GONE keeps the options view's space in the layout while the spinner
     * shows.
     */
    private fun updateLoading() {
        val awaitingResponse = messageInputState == MessageInputState.AWAITING_RESPONSE
        progressSpinner.setVisible(awaitingResponse)
        inputOptionsView?.visibility = if (awaitingResponse) View.INVISIBLE else View.VISIBLE
    }

    private fun setUpVoiceRecordingElements() {
        voiceRecordingPlayButton.isPlacedOnLinkColor = false
        voiceRecordingPlayButton.setOnClickListener {
            playOrPauseVoiceRecording()
        }
        // Discard reports the duration, returns to NOT_RECORDING, then deletes the file; a failed
        // delete is only logged.
        discardVoiceRecordingButton.setOnClickListener {
            chatAnalytics.trackVoiceRecordingDiscarded(audioRecorder.getTotalDuration().toDuration(DurationUnit.MILLISECONDS))
            resetVoiceRecording()
            cleanupRecordingFile()
        }

        // Both the thumb and the progress drawable are tinted with action_button.
        val thumb = voiceRecordingSeekBar.thumb
        thumb.setColorFilter(color(R.color.action_button), PorterDuff.Mode.SRC_ATOP)
        val buttonBackground = voiceRecordingSeekBar.progressDrawable
        buttonBackground.setColorFilter(color(R.color.action_button), PorterDuff.Mode.SRC_ATOP)

        voiceRecordingSeekBar.setOnSeekBarChangeListener(object : SimpleOnSeekBarChangeListener() {
            // Seek bar progress is used as a percentage: it goes to seekTo and to analytics as
            // offsetPercentage, and PlaybackProgressChanged percentages are written back into it.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                audioPlayer.seekTo(voiceRecordingSeekBar.progress)
                updateVoiceRecordingPlaybackProgress(voiceRecordingSeekBar.progress)

                chatAnalytics.trackVoiceRecordingPlaybackSeekTo(
                    length = audioPlayer.mediaDuration?.toDuration(DurationUnit.MILLISECONDS),
                    offsetPercentage = voiceRecordingSeekBar.progress,
                    contentType = TRACKING_CONTENT_TYPE
                )
            }
        })

        audioPlayer.events.observeOn(AndroidSchedulers.mainThread()).subscribe { audioPlayerEvent ->
            when (audioPlayerEvent) {
                is AudioPlayer.Event.AudioLoaded -> {
                    // A first tap on play only loads the file; playback starts here once loading
                    // finishes, with the button shown as pause.
                    voiceRecordingPlayButton.isPause = true
                    audioPlayer.play()

                    chatAnalytics.trackVoiceRecordingPlaybackStarted(
                        length = audioPlayer.mediaDuration?.toDuration(DurationUnit.MILLISECONDS),
                        offsetPercentage = voiceRecordingSeekBar.progress,
                        contentType = TRACKING_CONTENT_TYPE
                    )
                }

                is AudioPlayer.Event.PlaybackComplete -> {
                    // On completion the player rewinds to 0 and the seek bar and label reset, so
                    // the next tap plays from the start.
                    voiceRecordingPlayButton.isPause = false
                    audioPlayer.seekTo(0)
                    updateVoiceRecordingPlaybackProgress()

                    chatAnalytics.trackVoiceRecordingPlaybackComplete(
                        length = audioPlayer.mediaDuration?.toDuration(DurationUnit.MILLISECONDS),
                        contentType = TRACKING_CONTENT_TYPE
                    )
                }

                is AudioPlayer.Event.PlaybackProgressChanged -> {
                    // Progress is applied only while the button shows pause, which the code sets
                    // whenever it starts playback.
                    if (voiceRecordingPlayButton.isPause) {
                        updateVoiceRecordingPlaybackProgress(audioPlayerEvent.percentage)
                    }
                }

                is AudioPlayer.Event.AudioLoadFailed -> {}
                is AudioPlayer.Event.AudioUnloaded -> {}
                is AudioPlayer.Event.PlaybackPaused -> {}
                is AudioPlayer.Event.PlaybackStarted -> {}
            }
        }.ownedBy(destroyer)
    }

    private fun startVoiceRecording() {
        chatAnalytics.trackVoiceRecordingStartedRecording()
        vibrationUtils.vibrateOnce(RECORDING_HAPTIC_FEEDBACK_DURATION)
        // doOnSubscribe sets STARTING as soon as subscription begins; STARTING reaches no branch
        // in updateInputElements, so the layout stays unchanged until RECORDING is set on the main
        // thread.
        audioRecorder.startRecording()
            .doOnSubscribe { voiceRecordingState = VoiceRecordingState.STARTING }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { voiceRecordingState = VoiceRecordingState.RECORDING }
            .ownedBy(destroyer)
    }

    private fun stopVoiceRecording() {
        // The guard blocks a second stop: after a time-exceeded stop the state is STOPPING, so a
        // later hold release skips this and, with no text, sends nothing.
        if (voiceRecordingState == VoiceRecordingState.RECORDING) {
            audioRecorder.stopRecording()
                .doOnSubscribe { voiceRecordingState = VoiceRecordingState.STOPPING }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Reset so the play button shows play before the finished layout appears.
                    voiceRecordingPlayButton.isPause = false
                    voiceRecordingState = VoiceRecordingState.FINISHED_RECORDING
                }
                .ownedBy(destroyer)
        }
    }

    /**
     * Three cases: playing leads to pause, loaded but paused leads to resume, and not loaded leads
     * to loading the recording, after which the AudioLoaded handler starts playback.
     */
    private fun playOrPauseVoiceRecording() {
        if (audioPlayer.isPlaying) {
            audioPlayer.legacyPause()
            voiceRecordingPlayButton.isPause = false
            chatAnalytics.trackVoiceRecordingPlaybackPaused(
                length = audioPlayer.mediaDuration?.toDuration(DurationUnit.MILLISECONDS),
                offsetPercentage = voiceRecordingSeekBar.progress,
                contentType = TRACKING_CONTENT_TYPE
            )
        } else if (audioPlayer.isLoaded) {
            audioPlayer.play()
            voiceRecordingPlayButton.isPause = true
            chatAnalytics.trackVoiceRecordingPlaybackStarted(
                length = audioPlayer.mediaDuration?.toDuration(DurationUnit.MILLISECONDS),
                offsetPercentage = voiceRecordingSeekBar.progress,
                contentType = TRACKING_CONTENT_TYPE
            )
        } else {
            audioPlayer.load(audioRecorder.getCurrentFileUri())
        }
    }

    /**
     * Unloads the player and resets seek bar and label before the state change, whose setter then
     * lays out the NOT_RECORDING views.
     */
    private fun resetVoiceRecording() {
        audioPlayer.legacyUnload()
        updateVoiceRecordingPlaybackProgress()
        voiceRecordingState = VoiceRecordingState.NOT_RECORDING
    }

    /**
     * A failure to delete is logged through Logging.exception and swallowed, so discarding does
     * not throw.
     */
    private fun cleanupRecordingFile() {
        try {
            audioRecorder.deleteRecordingFile()
        } catch (t: Throwable) {
            Logging.exception(javaClass.name, t)
        }
    }

    /**
     * The seek bar takes progress, which is 0 by default as in updateViews, while the label shows
     * the player's currentPosition rather than the progress value.
     */
    private fun updateVoiceRecordingPlaybackProgress(progress: Int = 0) {
        voiceRecordingSeekBar.progress = progress
        voiceRecordingPlaybackTime.text =
            DateUtils.formatDuration(audioPlayer.currentPosition.toDuration(DurationUnit.MILLISECONDS))
    }

    /**
     * Elapsed text is the recorder's total duration in milliseconds, formatted into
     * message_recording_voice_message.
     */
    private fun updateCurrentVoiceRecordingTime() {
        currentVoiceRecordingTime.text = StringFormatter.format(
            context.getString(R.string.message_recording_voice_message),
            DateUtils.formatDuration(audioRecorder.getTotalDuration().toDuration(DurationUnit.MILLISECONDS))
        )
    }

    /**
     * The icon is refreshed first; views then follow voiceRecordingState, and only NOT_RECORDING
     * also depends on messageInputState. STARTING and STOPPING change no views.
     */
    private fun updateInputElements() {
        updateSendOrRecordButton()
        when (voiceRecordingState) {
            VoiceRecordingState.NOT_RECORDING -> {
                when (messageInputState) {
                    MessageInputState.REGULAR_MESSAGE -> {
                        inputOptionsViewContainer.setVisible(false)
                        messageInputContainer.setVisible(true)
                        messageInput.isEnabled = true
                    }

                    MessageInputState.TEXT_ONLY_INPUT -> {
                        inputOptionsViewContainer.setVisible(false)
                        messageInputContainer.setVisible(true)
                        messageInput.isEnabled = true
                    }

                    // Options and awaiting-response share one layout; the text input is disabled
                    // and the keyboard hidden.
                    MessageInputState.INPUT_OPTIONS,
                    MessageInputState.AWAITING_RESPONSE -> {
                        inputOptionsViewContainer.setVisible(true)
                        messageInputContainer.setVisible(false)
                        messageInput.isEnabled = false
                        messageInput.hideSoftKeyboard()
                    }

                    MessageInputState.DISABLED -> {
                        inputOptionsViewContainer.setVisible(false)
                        messageInputContainer.setVisible(false)
                        messageInput.isEnabled = false
                        messageInput.hideSoftKeyboard()
                    }
                }

                // Recording controls are hidden in every input state, while photo and file buttons
                // follow their allowance checks.
                messageInput.setVisible(true)
                voiceRecordingIcon.setVisible(false)
                currentVoiceRecordingTime.setVisible(false)
                voiceRecordingPlayButton.setVisible(false)
                voiceRecordingSeekBar.setVisible(false)
                voiceRecordingPlaybackTime.setVisible(false)
                discardVoiceRecordingButton.setVisible(false)
                photoButton.setVisible(isPhotoUploadAllowed())
                attachmentButton.setVisible(isFileUploadAllowed())
            }
            // Only the recording icon and elapsed time replace the text input; attachments are
            // hidden while recording.
            VoiceRecordingState.RECORDING -> {
                inputOptionsViewContainer.setVisible(false)
                messageInputContainer.setVisible(true)
                messageInput.setVisible(false)
                voiceRecordingIcon.setVisible(true)
                currentVoiceRecordingTime.setVisible(true)
                voiceRecordingPlayButton.setVisible(false)
                voiceRecordingSeekBar.setVisible(false)
                voiceRecordingPlaybackTime.setVisible(false)
                discardVoiceRecordingButton.setVisible(false)
                photoButton.setVisible(false)
                attachmentButton.setVisible(false)
            }
            // Playback controls and the discard button replace the text input until the recording
            // is sent or discarded.
            VoiceRecordingState.FINISHED_RECORDING -> {
                inputOptionsViewContainer.setVisible(false)
                messageInputContainer.setVisible(true)
                messageInput.setVisible(false)
                voiceRecordingIcon.setVisible(false)
                currentVoiceRecordingTime.setVisible(false)
                voiceRecordingPlayButton.setVisible(true)
                voiceRecordingSeekBar.setVisible(true)
                voiceRecordingPlaybackTime.setVisible(true)
                discardVoiceRecordingButton.setVisible(true)
                photoButton.setVisible(false)
                attachmentButton.setVisible(false)
            }
            else -> { }
        }
    }

    /**
     * Example: an addon of type A with uuid u1 creates an A view; type A with uuid u2 only pushes
     * the new addon; a null addon changes the type to null, tears the view down, and stores "".
     */
    private fun onInputOptionsChanged() {
        if (previousInputOptionsType != inputOptionsAddon.item?.inputType) {
            previousInputOptionsType = inputOptionsAddon.item?.inputType

            // Teardown order: stop the view, dispose its update subscription, then remove it from
            // the container.
            if (inputOptionsView != null) {
                inputOptionsView?.stop()
                updateSubscription?.dispose()
                updateSubscription = null
                clearInputOptionsView()
                inputOptionsView = null
            }

            if (inputOptionsAddon.hasItem()) {
                // Runs only with an addon present; its inputType must be non-null or the !!
                // throws.
                inputOptionsView = InputOptionsViewFactory.createView(
                    context,
                    actionsSubject,
                    inputOptionsAddon.item!!.inputType!!
                )
                // Runs only when a view was created; the text input is cleared because the options
                // view replaces it.
                inputOptionsView?.let { inputOptionsView ->
                    clearInputOptionsView()
                    messageInput.setText("")
                    inputOptionsView.layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    // Each messageBarUpdates emission reruns updateViews for this bar.
                    updateSubscription = inputOptionsView.messageBarUpdates.subscribe {
                        updateViews()
                    }
                    inputOptionsViewContainer.addView(inputOptionsView)
                    inputOptionsViewContainer.setVisible(true)
                    inputOptionsView.setInputOptionsAddon(inputOptionsAddon.item!!)
                    inputOptionsView.start()
                }
            }
        } else if (inputOptionsView != null) {
            // Same type: the existing view gets the addon only when its uuid differs from the last
            // one handled.
            if (inputOptionsAddon.hasItem() && inputOptionsAddonUuid != inputOptionsAddon.item!!.uuid) {
                inputOptionsView?.setInputOptionsAddon(inputOptionsAddon.item!!)
            }
        }
        // Stored after both branches, then the whole bar is relaid out.
        inputOptionsAddonUuid = inputOptionsAddon.item?.uuid ?: ""
        updateViews()
    }

    /**
     * Removes at most one child, the one at index 1, and keeps the first child in place.
     */
    private fun clearInputOptionsView() {
        if (inputOptionsViewContainer.childCount > 1) {
            inputOptionsViewContainer.removeViewAt(1)
        }
    }

    fun addMention(displayName: String, url: String, originalSearch: String) {
        messageInput.addMention(displayName, url, originalSearch)
    }

    /**
     * Flags take priority in order: inputDisabled false, awaitingResponse true and textOnlyInput
     * true with an addon give AWAITING_RESPONSE; all false with no addon give REGULAR_MESSAGE. The
     * addon is stored first so hasItem reflects it.
     */
    fun setMessageInputState(
        inputOptionsAddon: InputOptionsAddon?,
        inputDisabled: Boolean,
        awaitingResponse: Boolean,
        textOnlyInput: Boolean
    ) {
        this.inputOptionsAddon.item = inputOptionsAddon
        messageInputState = when {
            inputDisabled -> MessageInputState.DISABLED
            awaitingResponse -> MessageInputState.AWAITING_RESPONSE
            textOnlyInput -> MessageInputState.TEXT_ONLY_INPUT
            this.inputOptionsAddon.hasItem() -> MessageInputState.INPUT_OPTIONS
            else -> MessageInputState.REGULAR_MESSAGE
        }
        updateViews()
    }

    /**
     * Order: spinner and options visibility, then input elements, then a seek bar reset to 0.
     */
    private fun updateViews() {
        updateLoading()
        updateInputElements()
        updateVoiceRecordingPlaybackProgress()
    }

    /**
     * Start and stop are forwarded to restarter and to the current options view, if any.
     */
    override fun start() {
        restarter.start()
        inputOptionsView?.start()
    }

    override fun stop() {
        restarter.stop()
        inputOptionsView?.stop()
    }

    enum class MessageInputState {
        REGULAR_MESSAGE,
        INPUT_OPTIONS,
        AWAITING_RESPONSE,
        DISABLED,
        TEXT_ONLY_INPUT
    }

    /**
     * STARTING and STOPPING are set while the recorder's start or stop is still pending.
     */
    enum class VoiceRecordingState {
        NOT_RECORDING,
        STARTING,
        RECORDING,
        STOPPING,
        FINISHED_RECORDING
    }

    /**
     * A null addon clears the progress bar; otherwise its percentage and text are shown.
     */
    fun setProgressAddon(progressAddon: ProgressAddon?) {
        if (progressAddon != null) {
            progressBar.percentage = progressAddon.percentage
            progressBar.label = progressAddon.text
        } else {
            progressBar.clear()
        }
    }

    /**
     * Emitted on events; only UserMentionSearchRequestedEvent carries data, the typed query.
     */
    abstract class Event
    class PhotoButtonClickedEvent : Event()
    class AttachmentButtonClickedEvent : Event()
    class MicrophonePermissionRequestedEvent : Event()
    class TypingEvent : Event()
    class RecordingStateChangedEvent : Event()
    class RecordButtonClickedEvent : Event()
    class RecordingTimeExceededEvent : Event()
    class UserMentionSearchRequestedEvent(val searchQuery: String) : Event()

    /**
     * Each size change forces the options container back to message_bar_input_options_height and
     * requests a new layout.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        inputOptionsViewContainer.layoutParams.height =
            dimen(R.dimen.message_bar_input_options_height)
        inputOptionsViewContainer.requestLayout()
    }

    override fun destroy() {
        destroyer.destroy()
    }

    companion object {
        /**
         * Content-type label sent with every playback analytics call; recording start vibrates
         * once for 50 ms.
         */
        private const val TRACKING_CONTENT_TYPE = "Voice Recorder"
        private val RECORDING_HAPTIC_FEEDBACK_DURATION: Duration = 50.toDuration(DurationUnit.MILLISECONDS)
    }
}
