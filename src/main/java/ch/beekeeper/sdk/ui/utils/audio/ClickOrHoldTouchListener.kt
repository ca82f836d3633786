/*
 * Turns touches on a view into a tap, a hold start or a hold release. A press schedules a delayed
 * runnable on the view's handler, which emits the hold start only if the pressed flag is still
 * set. On release, the gesture's duration is compared with the same long-press timeout to decide
 * between a click and a hold release.
 */
package ch.beekeeper.sdk.ui.utils.audio

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class ClickOrHoldTouchListener(private val schedulerProvider: SchedulerProvider) : View.OnTouchListener {

    private val holdThreshold: Int = ViewConfiguration.getLongPressTimeout()
    private val eventsSubject = PublishSubject.create<Event>()
    private var isButtonPressed = false

    /**
     * Each access builds a new stream that delivers events on the main thread, and events emitted
     * before subscribing are not seen.
     */
    val events: Observable<Event>
        get() = eventsSubject.observeOn(schedulerProvider.mainThread())

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                v.isPressed = true
                onInitialTouch(v)
            }
            MotionEvent.ACTION_CANCEL -> {
                v.isPressed = false
                // A short cancelled gesture is dropped without any event, while a long one still
                // reports a hold release.
                if (isClick(event)) {
                    v.handler.removeCallbacks(longPressRunnable)
                    isButtonPressed = false
                } else {
                    onHoldRelease(v)
                }
            }
            MotionEvent.ACTION_UP -> {
                v.isPressed = false
                if (isClick(event)) {
                    onClickRelease(v)
                } else {
                    onHoldRelease(v)
                }
            }
        }
        // Always consumes the event, so the view's own touch handling is skipped and a click
        // reaches it only through performClick.
        return true
    }

    private fun onInitialTouch(view: View) {
        isButtonPressed = true
        view.handler.removeCallbacks(longPressRunnable)
        view.handler.postDelayed(longPressRunnable, holdThreshold.toLong())
    }

    private fun onHoldRelease(view: View) {
        view.handler.removeCallbacks(longPressRunnable)
        isButtonPressed = false
        eventsSubject.onNext(Event.HoldReleasedEvent)
    }

    private fun onClickRelease(view: View) {
        view.handler.removeCallbacks(longPressRunnable)
        isButtonPressed = false
        eventsSubject.onNext(Event.ClickedEvent)
        view.performClick()
    }

    private fun isClick(event: MotionEvent) =
        (event.eventTime - event.downTime) < holdThreshold

    private val longPressRunnable = Runnable {
        if (isButtonPressed) {
            eventsSubject.onNext(Event.HoldEvent)
        }
    }

    sealed interface Event {

        object ClickedEvent : Event
        object HoldEvent : Event
        object HoldReleasedEvent : Event
    }
}
