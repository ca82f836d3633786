/*
 * Lets callers address voice messages by remote uri on top of LocalPlayerUseCase. An action for a
 * uri not yet downloaded starts a download and queues the local action, which is replayed once the
 * file arrives; after that, the uri map serves actions directly. The output merges download status
 * events with player events mapped back to remote uris.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import android.net.Uri
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import ch.beekeeper.sdk.ui.utils.audio.AudioPlayer
import ch.beekeeper.sdk.ui.viewmodels.usecases.UseCase
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * Plays voice messages stored on the server: each one is downloaded once and then played from its
 * local file. Player events are reported under the remote uri they belong to; isLoading and
 * fetchFailed report the download.
 */
internal class RemotePlayerUseCase @Inject constructor(
    private val voiceRecordingDownloadUseCase: VoiceRecordingDownloadUseCase,
    private val localPlayerUseCase: LocalPlayerUseCase,
    private val schedulerProvider: SchedulerProvider,
) : UseCase<Observable<RemotePlayerUseCase.PlayerEvent>>() {

    sealed class Action {
        /**
         * Pause carries no uri, so it keeps this null.
         */
        open val uri: Uri? = null

        data class Play(override val uri: Uri) : Action()
        object Pause : Action()
        data class SeekTo(override val uri: Uri, val percentage: Int) : Action()
    }

    data class PlayerEvent(
        val remoteUri: Uri?,
        val isLoading: Boolean = false,
        val fetchFailed: Boolean = false,
        val event: AudioPlayer.Event? = null,
    )

    /**
     * Maps a remote uri to its downloaded local uri. Only successful downloads add entries and
     * none are removed, so a fetched message is not downloaded again.
     */
    private val localUris = mutableMapOf<Uri, Uri>()
    private val downloadEvents = PublishSubject.create<PlayerEvent>()
    /**
     * Remote uri of the download in flight, or null. A repeated action for the same uri joins that
     * download instead of starting another.
     */
    private var downloadingUri: Uri? = null
    private var download: Disposable? = null
    /**
     * Local actions waiting for the in-flight download; each one receives the local uri once it is
     * known.
     */
    private val actionsAfterDownload = mutableListOf<(Uri) -> LocalPlayerUseCase.Action>()

    override fun buildUseCase(): Observable<PlayerEvent> {
        val playerEvents = localPlayerUseCase().map { event ->
            PlayerEvent(remoteUri = getRemoteUri(event.uri), event = event)
        }
        return Observable.merge(downloadEvents, playerEvents)
    }

    fun onNewAction(action: Action) {
        when (action) {
            is Action.Play -> perform(action.uri) { LocalPlayerUseCase.Action.Play(it) }
            is Action.SeekTo -> perform(action.uri) { LocalPlayerUseCase.Action.SeekTo(it, action.percentage) }
            is Action.Pause -> {
                // Clearing the queue stops a pending Play from starting after the user paused
                // mid-download. The download itself keeps running.
                actionsAfterDownload.clear()
                localPlayerUseCase.onNewAction(LocalPlayerUseCase.Action.Pause)
            }
        }
    }

    /**
     * Linear scan over the map. Events for a file not downloaded through this use case get a null
     * remote uri.
     */
    private fun getRemoteUri(localUri: Uri): Uri? =
        localUris.entries.firstOrNull { it.value == localUri }?.key

    private fun perform(remoteUri: Uri, localAction: (Uri) -> LocalPlayerUseCase.Action) {
        localUris[remoteUri]?.let { localUri ->
            localPlayerUseCase.onNewAction(localAction(localUri))
            return
        }

        if (downloadingUri != remoteUri) {
            // A newer request replaces a download still running for another message.
            download?.dispose()
            actionsAfterDownload.clear()
            downloadingUri = remoteUri
            downloadEvents.onNext(PlayerEvent(remoteUri = remoteUri, isLoading = true))
            download = voiceRecordingDownloadUseCase(VoiceRecordingDownloadUseCase.Params(remoteUri))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe(
                    { localUri ->
                        localUris[remoteUri] = localUri
                        downloadingUri = null
                        downloadEvents.onNext(PlayerEvent(remoteUri = remoteUri))
                        // The queue is copied and then cleared, so it is already empty when the
                        // actions replay on the local file in the order they were queued.
                        val actions = actionsAfterDownload.toList()
                        actionsAfterDownload.clear()
                        actions.forEach { localPlayerUseCase.onNewAction(it(localUri)) }
                    },
                    {
                        // On failure the queued actions are discarded and no map entry is made, so
                        // the next action for this uri retries the download.
                        downloadingUri = null
                        actionsAfterDownload.clear()
                        downloadEvents.onNext(PlayerEvent(remoteUri = remoteUri, fetchFailed = true))
                    }
                )
        }
        // Reached for both a new and an already running download. For example, Play followed by
        // SeekTo(50) on the same uri mid-download queues two actions.
        actionsAfterDownload += localAction
    }
}
