/*
 * Turns the remote audio player's event stream into chat updates: playback view states tied to a
 * message, plus snackbar events when loading fails. onNewAction records which remote uri belongs
 * to which message and forwards the action to the player. The observable from buildUseCase looks
 * up each player event's uri in that same map to find its message. The subscription to the player
 * is owned by the destroyer from observableWithDestroyer.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import android.net.Uri
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.data.models.MessageId
import ch.beekeeper.features.chat.ui.chat.models.MessageVoiceRecordingState
import ch.beekeeper.features.chat.ui.chat.models.MessageVoiceRecordingState.PlaybackState.LOADING
import ch.beekeeper.features.chat.ui.chat.models.MessageVoiceRecordingState.PlaybackState.PAUSED
import ch.beekeeper.features.chat.ui.chat.models.MessageVoiceRecordingState.PlaybackState.PLAYING
import ch.beekeeper.features.chat.ui.chat.viewstate.PartialChatViewState
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.observableWithDestroyer
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.utils.audio.AudioPlayer
import ch.beekeeper.sdk.ui.utils.localization.DurationLocalizable
import ch.beekeeper.sdk.ui.viewmodels.usecases.UseCase
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import javax.inject.Inject

internal class MessagesPlayerUseCase @Inject constructor(
    private val remotePlayerUseCase: RemotePlayerUseCase
) : UseCase<Observable<MessagesPlayerUseCase.Update>>() {

    // Remote audio uri per message, used to map player events back to their message.
    private val messageIdMap: MutableMap<MessageId, Uri> = mutableMapOf()

    /**
     * Either a playback view state for one message, or a one-off activity event such as a
     * snackbar.
     */
    sealed interface Update {
        data class ViewState(val viewState: PartialChatViewState.VoiceMessagePlaybackState) : Update
        data class Event(val event: BaseActivityEvent) : Update
    }

    override fun buildUseCase(): Observable<Update> {
        return observableWithDestroyer { emitter, destroyer ->
            observeRemotePlayerEvents(emitter, destroyer)
        }
    }

    /**
     * The action is always forwarded, even when no mapping is recorded because the message id or
     * the uri is null. A later action for the same message replaces its uri. Entries are never
     * removed.
     */
    fun onNewAction(messageId: MessageId?, newAction: RemotePlayerUseCase.Action) {
        val uri = newAction.uri
        if (messageId != null && uri != null) {
            messageIdMap[messageId] = uri
        }
        remotePlayerUseCase.onNewAction(newAction)
    }

    private fun observeRemotePlayerEvents(
        emitter: ObservableEmitter<Update>,
        destroyer: Destroyer
    ) {
        remotePlayerUseCase
            .invoke()
            .subscribe { playerEvent ->
                val remoteUri = playerEvent.remoteUri
                val isLoading = playerEvent.isLoading
                val fetchFailed = playerEvent.fetchFailed
                val event = playerEvent.event
                // This is a linear scan of the map. If several messages map to the same uri, the
                // first in insertion order wins. If none match, messageId is null and the view
                // state is still emitted with a null id.
                val messageId = messageIdMap.entries.firstOrNull { it.value == remoteUri }?.key
                // This runs before the state mapping. For an AudioLoadFailed event the snackbar
                // update is therefore emitted first, followed by a paused, zero-percent view
                // state.
                if (fetchFailed || event is AudioPlayer.Event.AudioLoadFailed) {
                    showErrorFailedToLoadVoiceRecording(emitter)
                }
                // Example: PlaybackPaused with offset and percentage 40 yields PAUSED showing that
                // offset at 40. Load failure, unload and completion reset to PAUSED at 0. Other
                // event types map to null and emit nothing.
                val voiceMessagePlaybackState = when (event) {
                    is AudioPlayer.Event.PlaybackStarted ->
                        MessageVoiceRecordingState(remoteUri, PLAYING)

                    is AudioPlayer.Event.PlaybackPaused ->
                        MessageVoiceRecordingState(
                            uri = remoteUri,
                            state = PAUSED,
                            durationLocalizable = DurationLocalizable(event.offset),
                            percentage = event.percentage
                        )

                    is AudioPlayer.Event.PlaybackProgressChanged ->
                        MessageVoiceRecordingState(
                            uri = remoteUri,
                            state = PLAYING,
                            durationLocalizable = DurationLocalizable(event.offset),
                            percentage = event.percentage
                        )

                    is AudioPlayer.Event.AudioLoadFailed,
                    is AudioPlayer.Event.AudioUnloaded,
                    is AudioPlayer.Event.PlaybackComplete ->
                        MessageVoiceRecordingState(
                            uri = remoteUri,
                            state = PAUSED,
                            percentage = 0
                        )

                    // With no player event, only the loading flag decides: LOADING while fetching,
                    // otherwise PAUSED with no duration or percentage.
                    null -> MessageVoiceRecordingState(
                        uri = remoteUri,
                        state = if (isLoading) LOADING else PAUSED
                    )

                    else -> null
                }


                // Only a non-null state is emitted, so unhandled event types produce no view-state
                // update.
                voiceMessagePlaybackState?.let {
                    emitter.onNext(
                        Update.ViewState(
                            PartialChatViewState.VoiceMessagePlaybackState(
                                messageId,
                                it
                            )
                        )
                    )
                }
            }
            .ownedBy(destroyer)
    }

    /**
     * Emitted as an Event update rather than a view state, so the snackbar is a one-off
     * notification and does not change message state.
     */
    private fun showErrorFailedToLoadVoiceRecording(emitter: ObservableEmitter<Update>) {
        emitter.onNext(
            Update.Event(
                BaseActivityEvent.ShowSnackbar(R.string.error_failed_to_load_voice_recording)
            )
        )
    }

}
