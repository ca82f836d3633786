package ch.beekeeper.sdk.ui.utils.audio

import android.net.Uri
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import io.reactivex.Observable
import kotlin.time.Duration

/**
 * Plays one audio file at a time and reports what happens to it through [events].
 */
interface AudioPlayer : Destroyable {

    val events: Observable<Event>
    val isLoading: Boolean
    val isLoaded: Boolean
    val isDestroyed: Boolean

    /**
     * Length of the loaded file in milliseconds, null while unknown.
     */
    val mediaDuration: Int?

    fun load(uri: Uri)
    fun play()

    /**
     * Moves playback to [percentage] (0 to 100) of the file.
     */
    fun seekTo(percentage: Int)
    fun pause()
    fun unload()

    sealed class Event {
        abstract val uri: Uri

        data class AudioLoaded(override val uri: Uri) : Event()
        data class AudioLoadFailed(override val uri: Uri) : Event()
        data class AudioUnloaded(override val uri: Uri) : Event()
        data class PlaybackStarted(override val uri: Uri) : Event()
        data class PlaybackComplete(override val uri: Uri) : Event()
        data class PlaybackPaused(override val uri: Uri, val offset: Duration, val percentage: Int) : Event()
        data class PlaybackProgressChanged(override val uri: Uri, val offset: Duration, val percentage: Int) : Event()
    }
}
