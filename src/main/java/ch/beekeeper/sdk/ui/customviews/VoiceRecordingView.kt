/*
 * Shows a voice-recording attachment as a play button, loading spinner, seek bar and time label.
 * Taps and finished seek gestures are not handled locally; they are sent to `eventsObserver` as
 * events carrying the medium URL and `messageUUID`. The player reports back through
 * `setVoiceRecordingState`, which applies the update only if its URL matches this view's medium
 * and otherwise resets the view to paused. Each change to `state` refreshes the controls, and the
 * label shows the reported playback time or, failing that, the medium's duration.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.graphics.PorterDuff
import android.net.Uri
import android.widget.SeekBar
import android.widget.TextView
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel
import ch.beekeeper.sdk.core.utils.ColorUtils
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.domains.legacy_chats.dto.VoiceRecordingPlaybackState
import ch.beekeeper.sdk.ui.utils.DateUtils
import ch.beekeeper.sdk.ui.utils.SimpleOnSeekBarChangeListener
import ch.beekeeper.sdk.ui.utils.audio.PlaybackState
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import io.reactivex.Observer
import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotterknife.bindView

class VoiceRecordingView(context: Context, isPlacedOnLinkColor: Boolean) : AttachmentView<MediumRealmModel>(context) {

    @Inject
    lateinit var colors: BeekeeperColors

    private val playButton: VoiceRecordingPlayButton by bindView(R.id.play_button)
    private val loadingSpinner: ThemedProgressSpinner by bindView(R.id.voice_recording_loading_spinner)
    private val progressView: SeekBar by bindView(R.id.play_progress)
    private val timeView: TextView by bindView(R.id.playback_time)

    private val defaultTextColor by lazy { color(R.color.text_high_emphasis) }

    private var medium: MediumRealmModel? = null
    var messageUUID: String? = null

    /**
     * Unlike the button's flags, this setter refreshes the views on every assignment, even when
     * the value is unchanged.
     */
    private var state: PlaybackState? = null
        set(value) {
            field = value
            updateViews()
        }

    /**
     * This is the position reported by the player, and it takes precedence over the medium's own
     * duration in the time label.
     */
    private var playbackTime: kotlin.time.Duration? = null

    private val isLoading: Boolean
        get() = state == PlaybackState.LOADING

    /**
     * True only when the URL is non-null and non-empty; it controls whether the play button is
     * clickable and whether seeking is allowed.
     */
    private val hasMedium: Boolean
        get() = !medium?.url.isNullOrEmpty()

    var eventsObserver: Observer<Any>? = null

    init {
        // Must run before the color setup below, which reads the injected `colors`.
        provideUIComponent(context).inject(this)
        setContentView(R.layout.voice_recording_view)

        playButton.isPlacedOnLinkColor = isPlacedOnLinkColor
        loadingSpinner.setPlacedOnLinkColor(isPlacedOnLinkColor)

        // With no medium, clicks send nothing; `updateViews` also makes the button non-clickable
        // when the URL is missing.
        playButton.setOnClickListener {
            medium?.let { medium ->
                eventsObserver?.onNext(
                    VoiceRecordingPlayEvent(Uri.parse(medium.url), messageUUID)
                )
            }
        }

        progressView.setOnSeekBarChangeListener(object : SimpleOnSeekBarChangeListener() {
            // Only the release of a drag emits an event, so the player gets one seek per gesture
            // instead of one per progress tick.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                medium?.let { medium ->
                    eventsObserver?.onNext(
                        VoiceRecordingSeekEvent(
                            Uri.parse(medium.url),
                            progressView.progress,
                            messageUUID
                        )
                    )
                }
            }
        })

        timeView.setTextColor(if (isPlacedOnLinkColor) colors.linkContrast else defaultTextColor)

        with(colors) {
            val linkColor: Int = if (isPlacedOnLinkColor) linkContrast else link
            // The thumb uses the full link color and the progress track uses the same color at
            // half alpha.
            val progressColor = ColorUtils.adjustAlpha(linkColor, 0.5f)
            progressView.thumb.setColorFilter(linkColor, PorterDuff.Mode.SRC_ATOP)
            progressView.progressDrawable.setColorFilter(progressColor, PorterDuff.Mode.SRC_ATOP)
        }

        updateViews()
    }

    private fun updateViews() {
        // Loading also shows the pause icon, so the button looks active while the spinner is
        // visible.
        playButton.isPause = state == PlaybackState.PLAYING || state == PlaybackState.LOADING
        loadingSpinner.setVisible(isLoading)
        progressView.isEnabled = !isLoading && hasMedium
        playButton.isClickable = hasMedium
        updateTimeView()
    }

    private fun updateTimeView() {
        timeView.text = getTimeViewText()
    }

    /**
     * Uses `playbackTime` first, then the medium duration in milliseconds, and otherwise an empty
     * label. For example, with no playback time and a duration of 65000, a 65-second `Duration` is
     * formatted.
     */
    private fun getTimeViewText(): String {
        val duration = playbackTime
            ?: medium
            ?.duration
            ?.toDuration(DurationUnit.MILLISECONDS)
            ?: return ""

        return DateUtils.formatDuration(duration)
    }

    /**
     * A null attachment clears only `medium` and `playbackTime`; the controls refresh on the next
     * non-null attachment or state update.
     */
    override fun setAttachment(attachment: MediumRealmModel?) {
        medium = attachment
        if (attachment == null) {
            playbackTime = null
        } else {
            updateViews()
        }
    }

    override fun reset() {
        setAttachment(null)
    }

    fun setVoiceRecordingState(voiceRecordingPlaybackState: VoiceRecordingPlaybackState) {
        // Compares the state's URI as a string with the medium URL. If both are null, the update
        // is still applied.
        if (voiceRecordingPlaybackState.url?.toString() == medium?.url) {
            state = voiceRecordingPlaybackState.state
            // A null offset leaves the current seek position unchanged.
            voiceRecordingPlaybackState.offsetPercentage?.let { offset ->
                progressView.progress = offset
            }
            playbackTime = voiceRecordingPlaybackState.playbackTime
        } else {
            // An update for some other recording resets this view to paused at the start, so only
            // the matching view shows playback.
            state = PlaybackState.PAUSED
            progressView.progress = 0
            playbackTime = null
        }

        // Needed because the `state` setter refreshed the views before `playbackTime` was
        // assigned.
        updateTimeView()
    }

    class VoiceRecordingPlayEvent(val url: Uri, val messageUUID: String?)
    class VoiceRecordingSeekEvent(val url: Uri, val percentage: Int, val messageUUID: String?)
}
