/*
 * Emits every loaded page through a PublishSubject exposed as results, so subscribers only get
 * pages emitted after they subscribe. The next offset is whatever updateNextOffset last stored;
 * until it is first called, nextOffset() completes empty.
 */
package ch.beekeeper.sdk.core.utils

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

abstract class ObservablePaginator<DataType : Any, OffsetType>(skipInitialState: Boolean = false) :
    Paginator<DataType, OffsetType>(skipInitialState) {

    private val resultsSubject: PublishSubject<DataType> = PublishSubject.create()
    val results: Observable<DataType> = resultsSubject

    private var nextOffset: OffsetType? = null

    fun updateNextOffset(offset: OffsetType) {
        nextOffset = offset
    }

    override fun nextOffset(): Maybe<OffsetType> {
        // The local copy lets the mutable field be smart-cast to non-null.
        val nextOffset = nextOffset

        return if (nextOffset != null) Maybe.just(nextOffset) else Maybe.empty()
    }

    override fun onResult(offset: OffsetType?, result: DataType) =
        Completable.fromAction { resultsSubject.onNext(result) }
}
