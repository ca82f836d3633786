/*
 * Keeps the voice recording playback fields WithVoiceRecordings requires, starting paused at 0
 * percent with no URL or message UUID, and relays each event passed to emitEvent to subscribers of
 * events.
 */
package ch.beekeeper.sdk.ui.viewmodels

import android.app.Application
import android.net.Uri

import ch.beekeeper.sdk.ui.utils.audio.PlaybackState

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

@Deprecated("Should be removed once Chats v1 is no longer needed")
class ConversationViewModel constructor(application: Application) : BaseDestroyableViewModel(application), WithVoiceRecordings {

    override var currentVoiceRecordingUrl: Uri? = null
    override var currentVoiceRecordingState: PlaybackState = PlaybackState.PAUSED
    override var currentVoiceRecordingPlaybackPercentage: Int = 0
    override var currentVoiceRecordingMessageUUID: String? = null

    /**
     * A PublishSubject, so events emitted before someone subscribes are not replayed to later
     * subscribers.
     */
    private val eventsSubject = PublishSubject.create<WithVoiceRecordings.ConversationViewModelEvent>()

    override val events: Observable<WithVoiceRecordings.ConversationViewModelEvent> = eventsSubject

    override fun emitEvent(event: WithVoiceRecordings.ConversationViewModelEvent) {
        eventsSubject.onNext(event)
    }
}
