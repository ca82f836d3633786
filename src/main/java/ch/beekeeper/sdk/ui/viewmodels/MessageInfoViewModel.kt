/*
 * Supplies the four playback state fields and the event stream that the default methods of
 * WithVoiceRecordings read, change and emit through.
 */
package ch.beekeeper.sdk.ui.viewmodels

import android.app.Application
import android.net.Uri

import ch.beekeeper.sdk.ui.utils.audio.PlaybackState

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

@Deprecated("Should be removed once Chats v1 is no longer needed")
class MessageInfoViewModel(application: Application) : BaseDestroyableViewModel(application), WithVoiceRecordings {

    override var currentVoiceRecordingMessageUUID: String? = null
    override var currentVoiceRecordingPlaybackPercentage = 0
    override var currentVoiceRecordingUrl: Uri? = null
    override var currentVoiceRecordingState: PlaybackState = PlaybackState.PAUSED

    /* Events */

    private val eventsSubject: PublishSubject<WithVoiceRecordings.ConversationViewModelEvent> = PublishSubject.create()

    /**
     * PublishSubject replays nothing, so subscribers see only events emitted after they subscribe,
     * and events emitted with no subscriber are dropped.
     */
    override val events: Observable<WithVoiceRecordings.ConversationViewModelEvent> get() = eventsSubject

    override fun emitEvent(event: WithVoiceRecordings.ConversationViewModelEvent) {
        eventsSubject.onNext(event)
    }
}
