package ch.beekeeper.features.chat.ui.chat.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ch.beekeeper.sdk.core.utils.extensions.debounce
import ch.beekeeper.sdk.ui.adapters.DiffAdapter
import ch.beekeeper.sdk.ui.utils.extensions.observe

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * A scroll listener that determines the visible range of elements in a [RecyclerView].
 *
 * This class emits events after a short timeout following the end of scrolling.
 *
 * The visible range is calculated after the specified debounce timeout of inactivity.
 *
 * Two types of ranges are considered:
 * - The completely visible range.
 * - Fallback: The fully or partially visible range.
 */
class ListRangeViewedScrollListener(
    private val layoutManager: LinearLayoutManager,
) : RecyclerView.OnScrollListener() {
    data class VisibleRange(val firstPosition: Int, val lastPosition: Int)

    private val scrollEvents = PublishSubject.create<Unit>()

    /**
     * Returns the events stream for the range.
     */
    val events: Observable<VisibleRange> get() =
        scrollEvents
            .debounce(SCROLL_IDLE_TIMEOUT)
            .map {
                // Positions are read after the debounce, so they reflect the list once scrolling
                // has been idle for the timeout.
                var firstPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                var lastPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                // Either position being -1 means no item is completely visible, for example when a
                // single item is taller than the list.
                if (firstPosition == -1 || lastPosition == -1) {
                    // No element fully visible, take fully or partially visible elements
                    // for the required range.
                    firstPosition = layoutManager.findFirstVisibleItemPosition()
                    lastPosition = layoutManager.findLastVisibleItemPosition()
                }
                VisibleRange(firstPosition, lastPosition)
            }
            .filter { it.firstPosition != -1 && it.lastPosition != -1 }

    companion object {
        /**
         * Definition of a scrolling as being idle.
         */
        private val SCROLL_IDLE_TIMEOUT = 400.toDuration(DurationUnit.MILLISECONDS)

        /**
         * Attaches a new listener to the list for the lifecycle of [lifecycleOwner] and
         * delivers its visible ranges to [onEvent].
         */
        internal fun <T : Any> bind(
            lifecycleOwner: LifecycleOwner,
            list: RecyclerView,
            layoutManager: LinearLayoutManager,
            adapter: DiffAdapter<T>,
            onEvent: Consumer<VisibleRange>,
        ) {
            val listener = ListRangeViewedScrollListener(layoutManager)

            val insertListener = object : DiffAdapter.OnDataChangedListener {
                override fun onItemsInsertedAtStart(count: Int) {
                    // Inserting items at the start shifts what is visible without necessarily
                    // calling onScrolled, so a range check is triggered here as well.
                    listener.checkOnceScrollingStopped()
                }
            }

            // Listeners are attached on create and detached on destroy so the adapter and list do
            // not keep the listener past the lifecycle.
            lifecycleOwner.lifecycle.addObserver(
                object : DefaultLifecycleObserver {
                    override fun onCreate(owner: LifecycleOwner) {
                        adapter.addOnDataChangedListener(insertListener)
                        list.addOnScrollListener(listener)
                    }

                    override fun onDestroy(owner: LifecycleOwner) {
                        adapter.removeOnDataChangedListener(insertListener)
                        list.removeOnScrollListener(listener)
                    }
                }
            )

            // Each read of events builds a new debounced stream, so bind subscribes exactly once
            // per listener.
            listener.events.observe(lifecycleOwner, onEvent)
        }
    }

    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int,
    ) {
        checkOnceScrollingStopped()
    }

    /**
     * Every call restarts the debounce window; a range is emitted only once calls stop for the
     * timeout.
     */
    internal fun checkOnceScrollingStopped() {
        scrollEvents.onNext(Unit)
    }
}
