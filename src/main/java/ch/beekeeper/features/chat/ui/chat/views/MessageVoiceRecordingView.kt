/*
 * Renders one voice recording in a chat message and turns taps and drags into VoiceRecordingEvent
 * values. Assigning medium runs setState(null), so a reused view drops the old playback and shows
 * the new recording's duration until the caller pushes a MessageVoiceRecordingState. Events
 * compute uri when they fire, so they carry the current medium's url, or null.
 */
package ch.beekeeper.features.chat.ui.chat.views

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.dagger.provideChatComponent
import ch.beekeeper.features.chat.ui.chat.models.MessageVoiceRecordingState
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel
import ch.beekeeper.sdk.core.utils.extensions.toUri
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.setText
import ch.beekeeper.sdk.ui.utils.localization.DurationLocalizable
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds
import kotterknife.bindView

/**
 * Play button, seek bar and duration of one voice recording. Taps and seeks are reported through
 * eventListener with the recording's uri; the playback state comes from setState.
 */
class MessageVoiceRecordingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    sealed class VoiceRecordingEvent {
        abstract val uri: Uri?

        data class Play(override val uri: Uri?) : VoiceRecordingEvent()
        data class SeekStart(override val uri: Uri?) : VoiceRecordingEvent()
        data class Seek(override val uri: Uri?, val percentage: Int) : VoiceRecordingEvent()
    }

    @Inject
    lateinit var colors: BeekeeperColors

    private val playButton: MessageVoiceRecordingPlayButton by bindView(R.id.voice_recording_play_button)
    private val seekBar: SeekBar by bindView(R.id.voice_recording_seek_bar)
    private val durationView: TextView by bindView(R.id.voice_recording_duration)

    var eventListener: ((VoiceRecordingEvent) -> Unit)? = null

    /**
     * The recording shown; its duration is the label until a playback state says otherwise.
     */
    var medium: MediumRealmModel? = null
        set(value) {
            field = value
            setState(null)
        }

    /**
     * An empty url counts as missing, so toUri only runs on non-empty strings.
     */
    private val uri: Uri?
        get() = medium?.url?.takeIf { it.isNotEmpty() }?.toUri()

    init {
        // Injection comes first so the injected fields are set early, and the layout is inflated
        // before the listener calls below first touch the bound views.
        provideChatComponent(context).inject(this)
        setContentView(R.layout.chat_message_voice_recording)
        playButton.setOnClickListener { eventListener?.invoke(VoiceRecordingEvent.Play(uri)) }
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Progress changes are ignored, including those that setState makes, so only the start
            // and end of a drag send events.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) = Unit

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                eventListener?.invoke(VoiceRecordingEvent.SeekStart(uri))
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // The reported percentage is the bar's progress at the moment the finger lifts.
                eventListener?.invoke(VoiceRecordingEvent.Seek(uri, seekBar.progress))
            }
        })
    }

    /**
     * A null state shows the recording paused at its start with its full duration.
     */
    fun setState(state: MessageVoiceRecordingState?) {
        // Only PLAYING sets isPaused, and only LOADING disables the button. A null state leaves
        // the button unpaused and enabled.
        playButton.isPaused = state?.state == MessageVoiceRecordingState.PlaybackState.PLAYING
        playButton.isEnabled = state?.state != MessageVoiceRecordingState.PlaybackState.LOADING
        if (state == null) {
            seekBar.progress = 0
        } else {
            // A state without a percentage leaves the bar where it was.
            state.percentage?.let { seekBar.progress = it }
        }
        // The state's label wins. Otherwise the medium's duration is read as milliseconds, so
        // 65000 shows as one minute five seconds. With neither, the old text stays.
        val label: Localizable? = state?.durationLocalizable
            ?: medium?.duration?.let { DurationLocalizable(it.milliseconds) }
        label?.let { durationView.setText(it) }
    }
}
