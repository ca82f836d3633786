package ch.beekeeper.sdk.core.data

import ch.beekeeper.sdk.core.utils.ProcessedResult
import io.reactivex.Single

/**
 * Positional list with change notifications; updaters are optional and may be null.
 */
@Deprecated("Use MVI pattern instead")
abstract class ListData<T>: ObservableData(), Iterable<T> {

    abstract operator fun get(position: Int): T
    abstract val count: Int

    /**
     * It should return a [Single] which returns a more recent list of data than the currently set items.
     * If there are no items then the new items should be inserted from position 0, otherwise above or below the set items.
     */
    open var initialUpdater: (() -> Single<ProcessedResult>)? = null

    /**
     * This method is expected to return a [Single] which provides data previous to the set items.
     * The new items should be inserted above the set items.
     */
    open var prevUpdater: (() -> Single<ProcessedResult>)? = null
    /**
     * This method is expected to return a [Single] which provides data after the set items.
     * The new items should be inserted below the set items.
     */
    open var nextUpdater: (() -> Single<ProcessedResult>)? = null

    open val isLoaded: Boolean
        get() = true

    /**
     * Derived from count, so subclasses reporting 0 until loaded also read as empty.
     */
    val isEmpty: Boolean get() = count == 0

    override fun iterator(): Iterator<T> {
        return object : Iterator<T> {

            var offset = -1

            override fun hasNext(): Boolean {
                // Reads count on every call, so the iteration follows the list if it shrinks or
                // grows meanwhile.
                return (offset + 1) < count
            }

            override fun next(): T {
                // Pre-increment: offset starts at -1, so the first call reads position 0.
                return get(++offset)
            }
        }
    }
}
