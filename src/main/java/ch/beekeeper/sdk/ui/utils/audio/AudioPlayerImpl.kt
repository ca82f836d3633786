/*
 * Plays one audio Uri at a time through a single MediaPlayer and reports its lifecycle as
 * AudioPlayer.Event values on a PublishSubject. load() resets the player and prepares it
 * asynchronously. The prepared listener then marks it loaded, after which play(), pause(),
 * seekTo() and unload() pass assertValidState(). While playing, a 250 ms ticker emits progress as
 * a percentage of the media duration. Every event carries currentUri, so nothing is emitted once
 * unload() clears it, and destroy() unloads and then releases the MediaPlayer.
 */
package ch.beekeeper.sdk.ui.utils.audio

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import ch.beekeeper.sdk.core.utils.extensions.logWarn
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class AudioPlayerImpl @Inject constructor(
    private val context: Context,
) : AudioPlayer {

    /**
     * One MediaPlayer is reused for every load(); it is reset for each new source and released
     * only by destroy().
     */
    private val mediaPlayer = MediaPlayer()
    /**
     * A PublishSubject does not replay, so subscribers only see events emitted after they
     * subscribe.
     */
    internal val eventsSubject = PublishSubject.create<AudioPlayer.Event>()
    private var tickerDisposable: Disposable? = null
    /**
     * loaded becomes true only in the prepared listener and gates every playback call; loading is
     * true from load() until the prepared or error callback, or until an unload.
     */
    private var loaded = false
    private var destroyed = false
    private var loading = false
    private var currentUri: Uri? = null

    override val events: Observable<AudioPlayer.Event> get() = eventsSubject

    val isPlaying: Boolean get() = mediaPlayer.isPlaying
    val currentPosition: Int get() = if (isLoaded) mediaPlayer.currentPosition else 0
    override val isLoading: Boolean get() = loading
    override val isLoaded: Boolean get() = loaded
    override val isDestroyed: Boolean get() = destroyed
    /**
     * MediaPlayer reports -1 when no duration is available; that becomes null here, which makes
     * both percentage conversions return null.
     */
    override val mediaDuration: Int?
        get() = mediaPlayer.duration.takeIf { it != -1 }

    init {
        // After completion, pause() stops the progress ticker; it runs the state check, so the
        // player must still be loaded and not destroyed.
        mediaPlayer.setOnCompletionListener {
            emitPlaybackComplete()
            pause()
        }

        mediaPlayer.setOnPreparedListener {
            // A prepare that finishes after unload() or destroy() has cleared loading is ignored,
            // so no stale AudioLoaded is emitted.
            if (isLoading && !isDestroyed) {
                loaded = true
                loading = false
                emitAudioLoaded()
            }
        }

        mediaPlayer.setOnErrorListener { _, what, extra ->
            loading = false
            logWarn("Failed to play audio file ($what, $extra)")

            executeWithCurrentUri {
                eventsSubject.onNext(AudioPlayer.Event.AudioLoadFailed(it))
            }

            // Returning true marks the error as handled, so MediaPlayer does not go on to call the
            // completion listener.
            return@setOnErrorListener true
        }
    }

    override fun load(uri: Uri ) {
        // Loading the current Uri again is a no-op, even while it is still preparing; a different
        // Uri while preparing makes check() throw IllegalStateException.
        if (currentUri == uri) {
            return
        }

        check(!isLoading) { "Previous data source has not been prepared yet." }

        loaded = false
        loading = true

        with(mediaPlayer) {
            reset()
            // currentUri is set before setDataSource so that the error listener can report the Uri
            // that failed.
            currentUri = uri
            setDataSource(context, uri)
            setAudioChannel()
            prepareAsync()
        }
    }

    private fun setAudioChannel() {
        with(mediaPlayer) {
            setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build()
            )
        }
    }

    override fun play() {
        assertValidState()

        if (isPlaying) {
            return
        }

        AudioUtils.requestAudioFocus(context)
        mediaPlayer.start()
        emitPlaybackStarted()
        startTicker()
    }

    override fun seekTo(percentage: Int) {
        assertValidState()

        // For example, a 60000 ms duration and 25 percent seek to 60000 * 25 / 100 = 15000 ms;
        // with no known duration the seek is skipped.
        percentageToMilliseconds(percentage)?.let { timeInMsec ->
            mediaPlayer.seekTo(timeInMsec)
        }
    }

    override fun pause() {
        performPause(requireValidState = true)
    }

    /**
     * Same as pause() but without the loaded and destroyed checks, so it can be called in any
     * state.
     */
    @Deprecated("Please use pause() instead")
    fun legacyPause() {
        performPause(requireValidState = false)
    }

    override fun unload() {
        performUnload(requireValidState = true)
    }

    @Deprecated("Please use unload() instead")
    fun legacyUnload() {
        performUnload(requireValidState = false)
    }

    override fun destroy() {
        if (isDestroyed) {
            return
        }

        // Unload runs without state checks, so destroy() works whether or not audio was loaded; a
        // repeated destroy() returns early above.
        performUnload(requireValidState = false)
        destroyed = true
        mediaPlayer.release()
    }

    private fun performUnload(requireValidState: Boolean) {
        performPause(requireValidState)
        loaded = false
        loading = false
        // AudioUnloaded must be emitted before currentUri is cleared, because
        // executeWithCurrentUri emits nothing once it is null.
        emitAudioUnloaded()
        currentUri = null
    }

    private fun performPause(requireValidState: Boolean) {
        if (requireValidState) {
            assertValidState()
        }

        stopTicker()

        if (!isPlaying) {
            return
        }

        mediaPlayer.pause()

        executeWithCurrentUri {
            // The pause event is sent only when the duration is known, carrying the offset in
            // milliseconds and its integer percentage.
            millisecondsToPercentage(mediaPlayer.currentPosition)?.let { percentage ->
                eventsSubject.onNext(
                    AudioPlayer.Event.PlaybackPaused(
                        uri = it,
                        offset = mediaPlayer.currentPosition.toDuration(DurationUnit.MILLISECONDS),
                        percentage = percentage,
                    )
                )

            }
        }
    }

    private fun startTicker() {
        if (tickerDisposable == null) {
            // Starts with no delay and fires every 250 ms on the computation scheduler; each tick
            // is handled on the main thread. A second start while running is a no-op.
            tickerDisposable = Observable.interval(0, TICK_INTERVAL, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    millisecondsToPercentage(mediaPlayer.currentPosition)?.also { percentage ->
                        emitProgressChanged(percentage)
                    }
                }
        }
    }

    private fun emitProgressChanged(percentage: Int) {
        if (!isPlaying) {
            return
        }

        executeWithCurrentUri {
            eventsSubject.onNext(
                AudioPlayer.Event.PlaybackProgressChanged(
                    uri = it,
                    offset = mediaPlayer.currentPosition.toDuration(DurationUnit.MILLISECONDS),
                    percentage = percentage,
                )
            )
        }
    }

    private fun emitAudioLoaded() {
        executeWithCurrentUri {
            eventsSubject.onNext(AudioPlayer.Event.AudioLoaded(uri = it))
        }
    }

    private fun emitAudioUnloaded() {
        executeWithCurrentUri {
            eventsSubject.onNext(AudioPlayer.Event.AudioUnloaded(uri = it))
        }
    }

    private fun emitPlaybackStarted() {
        executeWithCurrentUri {
            eventsSubject.onNext(AudioPlayer.Event.PlaybackStarted(uri = it))
        }
    }

    private fun emitPlaybackComplete() {
        executeWithCurrentUri {
            eventsSubject.onNext(AudioPlayer.Event.PlaybackComplete(uri = it))
        }
    }

    private fun assertValidState() {
        check(isLoaded) { "Audio Player must be loaded first." }
        check(!isDestroyed) { "Audio Player cannot be used after calling destroy() method." }
    }

    /**
     * Reads the field once into a local, so the null check and the call use the same value.
     */
    private fun executeWithCurrentUri(method: (Uri) -> Unit) {
        val currentUri = currentUri
        if (currentUri != null) {
            method(currentUri)
        }
    }

    private fun stopTicker() {
        tickerDisposable?.dispose()
        tickerDisposable = null
    }

    /**
     * Integer division truncates: 15000 ms of a 60000 ms track gives 1500000 / 60000 = 25, and
     * 15599 ms also gives 25.
     */
    private fun millisecondsToPercentage(milliseconds: Int): Int? {
        return mediaDuration?.let { mediaDuration ->
            milliseconds * 100 / mediaDuration
        }
    }

    private fun percentageToMilliseconds(percentage: Int): Int? {
        return mediaDuration?.let { mediaDuration ->
            mediaDuration * percentage / 100
        }
    }

    companion object {
        private const val TICK_INTERVAL = 250L
    }

}
