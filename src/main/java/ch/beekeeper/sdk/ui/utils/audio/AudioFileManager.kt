/*
 * Downloads an audio file and plays it through an owned audio player, reporting duration and
 * position as kotlin Durations built from milliseconds. load streams the download and, once a
 * local URI is resolved, hands it to the player. A failed resolve pushes a load-failed event into
 * a subject that events merges with the player's own events. The destroyer owns the download
 * helper and the player, so destroy releases both.
 */
package ch.beekeeper.sdk.ui.utils.audio

import android.content.Context
import android.net.Uri
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.logWarn
import ch.beekeeper.sdk.ui.utils.FileDownloadUtils
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

class AudioFileManager(
    context: Context,
) : Destroyable {

    private val destroyer = Destroyer()

    private val fileDownloadUtils  = destroyer.own(FileDownloadUtils(context))

    private val audioPlayer = destroyer.own(AudioPlayerImpl(context))

    private val eventsSubject: PublishSubject<AudioPlayer.Event> = PublishSubject.create()

    /**
     * Each read builds a new merged stream, and the PublishSubject does not replay, so failure
     * events emitted before subscribing are missed.
     */
    val events: Observable<AudioPlayer.Event>
        get() = eventsSubject
            .mergeWith(audioPlayer.events)

    val mediaDuration: Duration?
        get() = audioPlayer.mediaDuration?.milliseconds

    val currentPosition: Duration
        get() = audioPlayer.currentPosition.milliseconds

    fun load(url: Uri) = fileDownloadUtils
        .startDownloadAndObserve(url)
        .flatMapCompletable { download ->
            fileDownloadUtils.getUriForDownloadedFile(download.downloadManagerId)
                ?.let { path ->
                    audioPlayer.load(path)
                    Completable.complete()
                } ?: run {
                logWarn("Failed to download audio file")
                eventsSubject.onNext(AudioPlayer.Event.AudioLoadFailed(Uri.EMPTY))
                fileDownloadUtils.removeDownload(download)
            }
        }

    override fun destroy() {
        destroyer.destroy()
    }

    fun play() = audioPlayer.play()

    fun seekTo(percentage: Int) = audioPlayer.seekTo(percentage)

    fun pause() = audioPlayer.legacyPause()

    fun isPlaying(): Boolean = audioPlayer.isPlaying
}
