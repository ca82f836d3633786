/*
 * Reports which messages have been on screen: scrolling or checkNow() triggers a debounced check
 * that, after a quiet interval of SCROLL_IDLE_TIMEOUT, reads the first and last visible adapter
 * items and emits a MessageRange on readMessages. A short first-in-first-out list of recently
 * emitted ranges suppresses repeats, so re-showing the same window emits nothing new.
 */
package ch.beekeeper.sdk.ui.adapters.scrolllisteners

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.ui.adapters.messages.MessagesAdapter
import ch.beekeeper.sdk.ui.domains.legacy_chats.dto.MessageRange
import ch.beekeeper.sdk.ui.utils.extensions.getFirstVisiblePosition
import ch.beekeeper.sdk.ui.utils.extensions.getLastVisiblePosition
import ch.beekeeper.sdk.ui.utils.tasks.DebouncedTask
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotlin.time.Duration.Companion.milliseconds

class MessageReadObserver(
    private val adapter: MessagesAdapter,
    private val layoutManager: LinearLayoutManager
) : RecyclerView.OnScrollListener(), Destroyable {

    companion object {
        private const val MESSAGE_RANGE_CACHE_MAX_SIZE = 30
        private val SCROLL_IDLE_TIMEOUT = 400.milliseconds
    }

    val readMessages: Observable<MessageRange>
        get() = readMessagesSubject

    /**
     * Scroll events only re-arm this task, so the position check does not run on every scroll
     * frame.
     */
    private val checkScrollPositionTask = DebouncedTask({ checkScrollPosition() }, SCROLL_IDLE_TIMEOUT)
    private val readMessagesSubject: PublishSubject<MessageRange> = PublishSubject.create()
    // Recently emitted ranges, used to avoid emitting the same range twice
    private val recentMessageRanges: MutableList<MessageRange> = mutableListOf()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        checkScrollPositionTask.invoke()
    }

    fun checkNow() {
        checkScrollPositionTask.invoke()
    }

    private fun checkScrollPosition() {
        // Stops silently when nothing is laid out or either edge item carries no message, so no
        // partial range is emitted.
        val firstVisiblePosition = layoutManager.getFirstVisiblePosition() ?: return
        val lastVisiblePosition = layoutManager.getLastVisiblePosition() ?: return

        val firstVisibleMessage = adapter.getItem(firstVisiblePosition)?.message ?: return
        val lastVisibleMessage = adapter.getItem(lastVisiblePosition)?.message ?: return

        // The last visible message's id goes first and the first visible one's second, matching
        // MessageRange's constructor order.
        markRangeAsReadIfNeeded(MessageRange(lastVisibleMessage.id, firstVisibleMessage.id))
    }

    private fun markRangeAsReadIfNeeded(messageRange: MessageRange) {
        // Duplicates are found through MessageRange equality, so an identical window emits
        // nothing.
        if (recentMessageRanges.contains(messageRange)) return

        // The oldest range is evicted first; because the check uses > before adding, the list can
        // reach 31 entries.
        if (recentMessageRanges.size > MESSAGE_RANGE_CACHE_MAX_SIZE) {
            recentMessageRanges.removeAt(0)
        }
        recentMessageRanges.add(messageRange)
        readMessagesSubject.onNext(messageRange)
    }

    override fun destroy() {
        // Only the debounced task is destroyed; readMessagesSubject is not completed.
        checkScrollPositionTask.destroy()
    }
}
