/*
 * Turns scroll positions in a RecyclerView into paging calls on a DataIterator: onScrolled checks
 * whether the last visible item is within threshold of the end, or the first within threshold of
 * the start, and if so posts iterator.next() or iterator.prev() through a handler. When a page
 * arrives, the iterator's callbacks post the same check again, so paging keeps going while the
 * viewport stays near an edge. An iterator error sets a stop flag that only a reset clears, and
 * destroy() tears down the handler and the page subscriptions, which the shared Destroyer owns.
 */
package ch.beekeeper.sdk.ui.adapters.scrolllisteners

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.destroyer.DestroyableHandler
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.controllers.DataIterator
import ch.beekeeper.sdk.ui.utils.extensions.getFirstVisiblePosition
import ch.beekeeper.sdk.ui.utils.extensions.getLastVisiblePosition

@Deprecated("Use PaginationScrollListener instead")
class EndlessScrollListener(
        private val iterator: DataIterator,
        private val layoutManager: LinearLayoutManager,
        private val threshold: Int
) : RecyclerView.OnScrollListener(), Destroyable {

    // Set after an iterator error, cleared again when the iterator is reset
    private var stopped: Boolean = false

    /**
     * Owns the handler and every page subscription, so destroy() releases them all together.
     */
    private val destroyer = Destroyer()
    private val handler = destroyer.own(DestroyableHandler())

    private val loadNextRunnable: Runnable = Runnable { loadNextIfNecessary() }
    private val loadPrevRunnable: Runnable = Runnable { loadPrevIfNecessary() }

    private val loading: Boolean
        get() = iterator.isLoading()

    init {
        // Re-checks after each loaded page, so a short page that leaves the user near the edge
        // fetches again without waiting for another scroll.
        this.iterator.onNext({ handler.post(loadNextRunnable) })

        this.iterator.onPrev({ handler.post(loadPrevRunnable) })

        this.iterator.onReset({ this.stopped = false })

        this.iterator.onError({ this.stopped = true })
    }

    private val isCurrentlyAbleToLoadNext: Boolean
        get() {
            // No request while one is in flight, after an error, or when the iterator reports no
            // further page.
            if (loading || stopped || !iterator.hasNext()) return false

            val lastVisibleItemPosition = layoutManager.getLastVisiblePosition() ?: return false
            val totalItemCount = layoutManager.itemCount
            // Example with threshold 10 and 50 items: a last visible position of 41 gives 51 > 50
            // and loads, but 40 gives 50, which does not.
            return totalItemCount > 0 && lastVisibleItemPosition + threshold > totalItemCount
        }

    private val isCurrentlyAbleToLoadPrev: Boolean
        get() {
            if (loading || stopped || !iterator.hasPrev()) return false
            val firstVisibleItemPosition = layoutManager.getFirstVisiblePosition() ?: return false
            // True when the first visible position is below threshold, for example position 9 with
            // threshold 10.
            return layoutManager.itemCount > 0 && firstVisibleItemPosition - threshold < 0
        }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        loadNextIfNecessary()
        loadPrevIfNecessary()
    }

    private fun loadNextIfNecessary(): Boolean {
        if (isCurrentlyAbleToLoadNext) {
            handler.post(Runnable {
                // Both callbacks are empty, so failures are not handled here; the iterator's
                // onError callback sets stopped instead.
                iterator.next().subscribe({}, {}).ownedBy(destroyer)
            })
            return true
        }

        return false
    }

    private fun loadPrevIfNecessary(): Boolean {
        if (isCurrentlyAbleToLoadPrev) {
            handler.post(Runnable {
                iterator.prev().subscribe({}, {}).ownedBy(destroyer)
            })
            return true
        }

        return false
    }

    override fun destroy() {
        destroyer.destroy()
    }
}
