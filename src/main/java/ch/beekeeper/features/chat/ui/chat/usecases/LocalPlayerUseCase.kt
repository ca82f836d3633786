package ch.beekeeper.features.chat.ui.chat.usecases

import android.net.Uri
import ch.beekeeper.sdk.ui.utils.audio.AudioPlayer
import ch.beekeeper.sdk.ui.viewmodels.usecases.UseCase
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Plays local audio files through one AudioPlayer. The player can only play or seek once a file is
 * loaded, so a Play or SeekTo for a file that is not loaded yet loads it and runs when its
 * AudioLoaded event arrives.
 */
class LocalPlayerUseCase @Inject constructor(
    private val audioPlayer: AudioPlayer,
) : UseCase<Observable<AudioPlayer.Event>>() {

    sealed class Action {
        open val uri: Uri? = null

        data class Load(override val uri: Uri) : Action()
        data class Play(override val uri: Uri) : Action()
        object Pause : Action()
        data class SeekTo(override val uri: Uri, val percentage: Int) : Action()
        object Unload : Action()
    }

    private var loadedUri: Uri? = null
    private var requestedUri: Uri? = null
    private val pendingActions = mutableListOf<Action>()

    override fun buildUseCase(): Observable<AudioPlayer.Event> {
        return audioPlayer.events.doOnNext { event ->
            when (event) {
                is AudioPlayer.Event.AudioLoaded -> {
                    loadedUri = event.uri
                    val (actions, others) = pendingActions.partition { it.uri == event.uri }
                    pendingActions.clear()
                    actions.forEach { onNewAction(it) }
                    others.forEach { onNewAction(it) }
                }
                is AudioPlayer.Event.AudioLoadFailed -> {
                    requestedUri = null
                    pendingActions.clear()
                }
                is AudioPlayer.Event.AudioUnloaded -> loadedUri = null
                else -> Unit
            }
        }
    }

    fun onNewAction(action: Action) {
        when (action) {
            is Action.Load -> load(action.uri)
            is Action.Play -> if (isLoaded(action.uri)) audioPlayer.play() else loadThen(action)
            is Action.SeekTo -> if (isLoaded(action.uri)) audioPlayer.seekTo(action.percentage) else loadThen(action)
            is Action.Pause -> {
                pendingActions.clear()
                if (audioPlayer.isLoaded) audioPlayer.pause()
            }
            is Action.Unload -> {
                pendingActions.clear()
                requestedUri = null
                if (audioPlayer.isLoaded) audioPlayer.unload()
                loadedUri = null
            }
        }
    }

    private fun isLoaded(uri: Uri): Boolean = audioPlayer.isLoaded && loadedUri == uri

    private fun loadThen(action: Action) {
        pendingActions += action
        action.uri?.let { load(it) }
    }

    private fun load(uri: Uri) {
        // The player refuses a second load while one is being prepared; the pending action then
        // waits for that load.
        if (requestedUri == uri || audioPlayer.isLoading) return
        requestedUri = uri
        audioPlayer.load(uri)
    }
}
