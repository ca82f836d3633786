/*
 * Holds the playback logic for one voice recording at a time. View callbacks move
 * currentVoiceRecordingState among LOADING, PLAYING, PAUSED and COMPLETE, update the URL,
 * percentage and message id, then publish events through emitEvent so the view can react.
 * Implementers supply only the four state fields, the events stream and emitEvent, and every
 * transition lives in the default methods here. State is changed before its event is emitted
 * because two of the event types carry no data, so listeners read the fields.
 */
package ch.beekeeper.sdk.ui.viewmodels

import android.net.Uri

import ch.beekeeper.sdk.ui.utils.audio.PlaybackState

import io.reactivex.Observable

@Deprecated("Should be removed once Chats v1 is no longer needed")
interface WithVoiceRecordings : ViewModel {

    var currentVoiceRecordingUrl: Uri?
    var currentVoiceRecordingPlaybackPercentage: Int
    var currentVoiceRecordingState: PlaybackState
    var currentVoiceRecordingMessageUUID: String?

    /* Events */

    val events: Observable<ConversationViewModelEvent>
    fun emitEvent(event: ConversationViewModelEvent)

    /* View callbacks */

    fun onPlaybackComplete() {
        // Only a playing recording completes; the percentage resets to 0 so progress starts over.
        if (currentVoiceRecordingState == PlaybackState.PLAYING) {
            currentVoiceRecordingState = PlaybackState.COMPLETE
            currentVoiceRecordingPlaybackPercentage = 0
            emitVoiceRecordingPlayStateChangedEvent()
        }
    }

    fun onPlaybackProgressChanged(percentage: Int) {
        currentVoiceRecordingPlaybackPercentage = percentage
        emitVoiceRecordingPercentageChangedEvent()
    }

    fun onVoiceRecordingLoaded() {
        currentVoiceRecordingState = PlaybackState.PLAYING

        // A stored percentage, for example 40 set by seekTo before loading, is sent as a seek to
        // 40 instead of a plain play-state change.
        if (currentVoiceRecordingPlaybackPercentage != 0) {
            emitVoiceRecordingSeekEvent()

        } else {
            emitVoiceRecordingPlayStateChangedEvent()
        }
    }

    fun onVoiceRecordingLoadFailed() {
        // Clears the URL so the next togglePlayState with any URI, including the failed one, is
        // treated as a new load.
        currentVoiceRecordingUrl = null
        currentVoiceRecordingState = PlaybackState.PAUSED
        currentVoiceRecordingPlaybackPercentage = 0

        emitVoiceRecordingChangedEvent()
        emitVoiceRecordingPlayStateChangedEvent()
    }

    fun togglePlayState(url: Uri, messageUUID: String?) {
        // Same URI
        if (url == currentVoiceRecordingUrl) {
            // For the same URI, PLAYING pauses and PAUSED or COMPLETE plays; any other state, such
            // as LOADING, hits else and returns without an event, so taps during loading are
            // ignored.
            currentVoiceRecordingState = when (currentVoiceRecordingState) {
                PlaybackState.PLAYING -> PlaybackState.PAUSED
                PlaybackState.PAUSED, PlaybackState.COMPLETE -> PlaybackState.PLAYING
                else -> return
            }
            emitVoiceRecordingPlayStateChangedEvent()
            return
        }

        // Different URI
        currentVoiceRecordingState = PlaybackState.LOADING
        currentVoiceRecordingPlaybackPercentage = 0
        currentVoiceRecordingUrl = url
        currentVoiceRecordingMessageUUID = messageUUID

        emitVoiceRecordingPlayStateChangedEvent()
        emitVoiceRecordingChangedEvent()
    }

    fun seekTo(url: Uri, percentage: Int, messageUUID: String?) {
        if (url == currentVoiceRecordingUrl) {
            currentVoiceRecordingPlaybackPercentage = percentage
            currentVoiceRecordingState = PlaybackState.PLAYING
            emitVoiceRecordingSeekEvent()

        } else {
            currentVoiceRecordingState = PlaybackState.LOADING
            currentVoiceRecordingUrl = url
            currentVoiceRecordingMessageUUID = messageUUID
            emitVoiceRecordingPlayStateChangedEvent()

            // The percentage is stored after the play-state event, and onVoiceRecordingLoaded
            // later turns a nonzero value into a seek event.
            currentVoiceRecordingPlaybackPercentage = percentage
            emitVoiceRecordingChangedEvent()
        }
    }

    fun pausePlayback() {
        // Already paused, so it returns without emitting a duplicate event.
        if (currentVoiceRecordingState == PlaybackState.PAUSED) {
            return
        }

        currentVoiceRecordingState = PlaybackState.PAUSED
        emitVoiceRecordingPlayStateChangedEvent()
    }

    /* Event emitting */

    private fun emitVoiceRecordingChangedEvent() {
        val uri = currentVoiceRecordingUrl
        emitEvent(VoiceRecordingChangedEvent(uri))
    }

    private fun emitVoiceRecordingPlayStateChangedEvent() {
        emitEvent(VoiceRecordingPlayStateChangedEvent())
    }

    private fun emitVoiceRecordingPercentageChangedEvent() {
        emitEvent(VoiceRecordingPercentageChangedEvent())
    }

    private fun emitVoiceRecordingSeekEvent() {
        // Carries the current percentage, so that value must be set before this is called.
        emitEvent(VoiceRecordingSeekToEvent(currentVoiceRecordingPlaybackPercentage))
    }

    /* Events */

    abstract class ConversationViewModelEvent
    class VoiceRecordingPlayStateChangedEvent : ConversationViewModelEvent()
    class VoiceRecordingPercentageChangedEvent : ConversationViewModelEvent()
    class VoiceRecordingChangedEvent(val url: Uri?) : ConversationViewModelEvent()
    class VoiceRecordingSeekToEvent(val percentage: Int) : ConversationViewModelEvent()
}
