/*
 * Detects when a user drag tries to move the list past its top or bottom edge. scrollVerticallyBy
 * records the direction of the latest overscroll while dragging, and onScrollStateChanged emits
 * that record once scrolling turns idle, then clears it. Subscribers read events, which are
 * throttled to one per 500 ms window, keeping the latest.
 */
package ch.beekeeper.sdk.ui.adapters.layoutmanagers

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.sdk.ui.adapters.scrolllisteners.PaginationScrollListener.PaginationEvent
import ch.beekeeper.sdk.ui.adapters.scrolllisteners.PaginationScrollListener.PaginationEvent.OVER_SCROLL_BOTTOM
import ch.beekeeper.sdk.ui.adapters.scrolllisteners.PaginationScrollListener.PaginationEvent.OVER_SCROLL_TOP
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * A [ch.beekeeper.sdk.ui.adapters.layoutmanagers.NPALinearLayoutManager] that is 'aware' of overscroll events.
 */
class OverScrollLayoutManager(context: Context) : NPALinearLayoutManager(context) {

    private var currentScrollState: Int? = null
    private var lastEvent: PaginationEvent? = null
    private val eventSubject = PublishSubject.create<PaginationEvent>()

    val events: Observable<PaginationEvent> =
        eventSubject.throttleLatest(THROTTLE_TIMEOUT, TimeUnit.MILLISECONDS, true)

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        // The stored state lets scrollVerticallyBy ignore flings and programmatic scrolls.
        currentScrollState = state

        // commit the event, when the SCROLL_STATE_IDLE flag is being set.
        if (state != RecyclerView.SCROLL_STATE_IDLE) return
        lastEvent?.let { eventSubject.onNext(it) }
        lastEvent = null
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val scrolled = super.scrollVerticallyBy(dy, recycler, state)
        if (currentScrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
            when {
                // dy is the requested distance and scrolled is what the list actually moved, so a
                // remainder means an edge was hit. For example, dy = 40 with scrolled = 10 leaves
                // 30 > 0, which is the bottom; dy = -40 with scrolled = 0 is the top.
                dy - scrolled > 0 -> lastEvent = OVER_SCROLL_BOTTOM
                dy - scrolled < 0 -> lastEvent = OVER_SCROLL_TOP
            }
        }
        return scrolled
    }

    companion object {
        private const val THROTTLE_TIMEOUT = 500L
    }

}
