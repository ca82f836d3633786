/*
 * Drives page-by-page loading: fetchMore picks the offset source from the current state, fetchData
 * loads a page, onResult post-processes it, and hasMore decides whether to stop. The first fetch
 * passes a null offset, and later ones use nextOffset, or null if it emits nothing. A fetching
 * flag makes overlapping calls return null, and it is cleared on success, error or disposal.
 */
package ch.beekeeper.sdk.core.utils

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Simple implementation of pagination
 */
abstract class Paginator<DataType, OffsetType>(skipInitialState: Boolean = false) {

    private var paginationState = if (skipInitialState) PaginationState.HAS_MORE else PaginationState.INITIAL
    private var fetching = false

    /**
     * Returns null when the end has been reached or when a fetch is still in flight.
     */
    fun fetchMore(): Completable? = when (paginationState) {
        PaginationState.INITIAL -> fetch(initial = true)
        PaginationState.HAS_MORE -> fetch(initial = false)
        PaginationState.END_REACHED -> null
    }

    private fun fetch(initial: Boolean): Completable? {
        if (fetching) {
            return null
        }
        fetching = true
        return (if (initial) Maybe.empty() else nextOffset())
            .map { OffsetWrapper(it) }
            .defaultIfEmpty(OffsetWrapper(null))
            .flatMapSingle { offsetWrapper ->
                fetchData(offsetWrapper.offset)
                    .flatMap { result ->
                        onResult(offsetWrapper.offset, result)
                            .toSingleDefault(result)
                    }
            }
            .doOnSuccess { result ->
                paginationState = if (hasMore(result)) PaginationState.HAS_MORE else PaginationState.END_REACHED
            }
            .ignoreElement()
            .doOnEvent {
                fetching = false
            }
            .doOnDispose {
                fetching = false
            }
    }

    protected abstract fun fetchData(offset: OffsetType?): Single<DataType>

    protected open fun onResult(offset: OffsetType?, result: DataType): Completable {
        return Completable.complete()
    }

    protected abstract fun nextOffset(): Maybe<OffsetType>

    protected abstract fun hasMore(result: DataType): Boolean

    /**
     * Only reopens a paginator that has finished, so an initial state stays initial.
     */
    fun resetHasMore() {
        if (paginationState == PaginationState.END_REACHED) {
            paginationState = PaginationState.HAS_MORE
        }
    }

    fun reset() {
        paginationState = PaginationState.INITIAL
    }

    /**
     * Lets an absent offset travel through the chain, because RxJava 2 streams cannot carry null
     * values.
     */
    data class OffsetWrapper<T>(val offset: T?)

    private enum class PaginationState {
        INITIAL, HAS_MORE, END_REACHED
    }

}
