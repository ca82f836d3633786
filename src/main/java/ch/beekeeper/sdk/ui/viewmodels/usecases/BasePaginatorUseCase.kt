/*
 * Keeps one lazily created paginator across calls, so each invocation fetches the next page; the
 * reset methods do nothing until a first fetch has created it.
 */
package ch.beekeeper.sdk.ui.viewmodels.usecases

import ch.beekeeper.sdk.core.utils.Paginator
import io.reactivex.Completable

abstract class BasePaginatorUseCase<T : Paginator<*, *>> : UseCase<Completable>() {

    private var paginator: T? = null

    override fun buildUseCase(): Completable {
        // A null from fetchMore becomes an already completed Completable.
        return getOrCreatePaginator().fetchMore() ?: Completable.complete()
    }

    protected fun getOrCreatePaginator(): T {
        return paginator ?: createPaginator().also { paginator = it }
    }

    protected abstract fun createPaginator(): T

    fun resetEndReached(): Any {
        return paginator?.resetHasMore() ?: Completable.complete()
    }

    fun reset() {
        paginator?.reset()
    }
}
