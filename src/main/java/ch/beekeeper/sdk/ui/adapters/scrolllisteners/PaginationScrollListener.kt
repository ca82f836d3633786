/*
 * Emits paging hints for a RecyclerView driven by an OverScrollLayoutManager: each scroll compares
 * the visible positions with itemThreshold and, depending on scroll direction and reverseLayout,
 * pushes a CLOSE_TO_TOP or CLOSE_TO_BOTTOM event into a subject. Both subjects are throttled and
 * merged into events, and observe() subscribes the caller to that stream and to the layout
 * manager's own events under one lifecycle owner.
 */
package ch.beekeeper.sdk.ui.adapters.scrolllisteners

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.sdk.ui.adapters.layoutmanagers.OverScrollLayoutManager
import ch.beekeeper.sdk.ui.utils.extensions.getFirstVisiblePosition
import ch.beekeeper.sdk.ui.utils.extensions.getLastVisiblePosition
import ch.beekeeper.sdk.ui.utils.extensions.observe
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class PaginationScrollListener(
    private val layoutManager: OverScrollLayoutManager,
    private val itemThreshold: Int = DEFAULT_THRESHOLD
) : RecyclerView.OnScrollListener() {

    companion object {
        const val DEFAULT_THRESHOLD = 10
        private const val THROTTLE_TIMEOUT = 200L
    }

    enum class PaginationEvent {
        CLOSE_TO_TOP, CLOSE_TO_BOTTOM, OVER_SCROLL_TOP, OVER_SCROLL_BOTTOM
    }

    private val closeToTopSubject = PublishSubject.create<PaginationEvent>()
    private val closeToBottomSubject = PublishSubject.create<PaginationEvent>()
    /**
     * throttleLatest with emitLast true passes the first event right away and then at most one,
     * the latest, per 200 ms window.
     */
    private val events = closeToTopSubject
        .throttleLatest(THROTTLE_TIMEOUT, TimeUnit.MILLISECONDS, true)
        .mergeWith(closeToBottomSubject
            .throttleLatest(THROTTLE_TIMEOUT, TimeUnit.MILLISECONDS, true))

    fun observe(lifecycleOwner: LifecycleOwner, onEvent: Consumer<PaginationEvent>) {
        events.observe(lifecycleOwner, onEvent)
        layoutManager.events.observe(lifecycleOwner, onEvent)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        checkIfCloseToEdge(dy)
    }

    private fun checkIfCloseToEdge(dy: Int) {
        val firstVisibleItemPosition = layoutManager.getFirstVisiblePosition() ?: return
        val lastVisibleItemPosition = layoutManager.getLastVisiblePosition() ?: return
        val totalItemCount = layoutManager.itemCount

        // The end is checked first, so when a short list is near both edges only the end branch
        // runs; with 15 items and threshold 10, last position 14 gives 24 > 15.
        if (totalItemCount > 0 && (lastVisibleItemPosition + itemThreshold) > totalItemCount) {
            onCloseToEnd(dy)
        } else if ((firstVisibleItemPosition - itemThreshold) < 0) {
            onCloseToStart(dy)
        }
    }

    private fun onCloseToStart(dy: Int) {
        // In a reversed layout the adapter's start sits at the visual bottom, so the event names
        // the screen edge being approached, and dy must point toward it or no event is sent.
        val event: PaginationEvent? = when {
            layoutManager.reverseLayout && (dy > 0) -> PaginationEvent.CLOSE_TO_BOTTOM
            !layoutManager.reverseLayout && (dy < 0) -> PaginationEvent.CLOSE_TO_TOP
            else -> null
        }
        event?.let { closeToBottomSubject.onNext(it) }
    }

    private fun onCloseToEnd(dy: Int) {
        // For example with reverseLayout and dy < 0 the user scrolls up toward the adapter's end,
        // which is on screen at the top, so CLOSE_TO_TOP is chosen.
        val event: PaginationEvent? = when {
            layoutManager.reverseLayout && (dy < 0) -> PaginationEvent.CLOSE_TO_TOP
            !layoutManager.reverseLayout && (dy > 0) -> PaginationEvent.CLOSE_TO_BOTTOM
            else -> null
        }
        event?.let { closeToBottomSubject.onNext(it) }
    }

}
