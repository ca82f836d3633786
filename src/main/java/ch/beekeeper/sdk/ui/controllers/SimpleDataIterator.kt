/*
 * Pages a ListData through a BaseController in both directions. It keeps at most one cached next
 * task and one cached prev task, so repeated calls share one run, and a request in one direction
 * is chained after a pending task in the other. The first load in either direction calls
 * controller.update, gated by controller.shouldUpdate unless forced. Later loads call fetchNext or
 * fetchPrev, and their results set hasNext and hasPrev. reset clears this state and starts a fresh
 * next load.
 */
package ch.beekeeper.sdk.ui.controllers

import ch.beekeeper.sdk.core.data.ListData
import ch.beekeeper.sdk.core.utils.extensions.onTrue
import ch.beekeeper.sdk.ui.utils.LoadingIndicator

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

open class SimpleDataIterator<T>(
        private val controller: BaseController,
        private val data: ListData<T>) : AbstractDataIterator() {

    /**
     * Both flags start true so the first call in either direction attempts a load.
     */
    private var hasNext = true
    private var hasPrev = true

    /**
     * Set only when a load completes; until then both directions call controller.update instead of
     * fetching a page.
     */
    protected var initialized = false
    /**
     * When true, the not-yet-initialized load skips controller.shouldUpdate and always runs.
     */
    private var forceReset = false
    private var resetting = false

    private var cachedNext: Completable? = null
    private var cachedPrev: Completable? = null

    private val loadingIndicator = LoadingIndicator()

    override fun isLoading(): Boolean {
        return loadingIndicator.isInProgress
    }

    /**
     * With initialized cleared, the next() returned here goes through update rather than
     * fetchNext.
     */
    override fun reset(force: Boolean): Completable {
        if (!resetting) {
            cachedNext = null
            cachedPrev = null
            hasNext = true
            hasPrev = true
            initialized = false
            forceReset = force
            notifyReset()
        }
        return next()
    }

    /**
     * If only a next task is already pending, it is returned unchanged; cache() lets every
     * subscriber share that single execution.
     */
    override fun next(): Completable {
        when {
            // Initialize next completable task.
            cachedNext == null && cachedPrev == null -> cachedNext = getNext().cache()
            // Chain after the pending prev task.
            cachedPrev != null -> cachedNext = cachedPrev!!.andThen(getNext()).cache()
        }

        return cachedNext!!
    }

    private fun getNext(): Completable {
        return when {
            hasNext -> shouldUpdate().onTrue {
                val update = when {
                    !initialized -> controller.update(data)
                    else -> controller.fetchNext(data)
                }
                val completable = update.observeOn(AndroidSchedulers.mainThread())
                        .doOnSuccess {
                            // A missing hasNext counts as the end of the list, while a missing
                            // hasPrev keeps the previous value. The doOnEvent and doOnDispose
                            // below clear cachedNext after success, error or cancellation, so the
                            // next call builds a new task.
                            hasNext = it.hasNext ?: false
                            hasPrev = it.hasPrev ?: hasPrev
                            notifyNext()
                        }.ignoreElement()
                        .doOnEvent { cachedNext = null }
                        .doOnDispose { cachedNext = null }
                handleCompletable(completable, RequestType.NEXT)
            }
            else -> Completable.complete()
        }
    }

    private fun shouldUpdate(): Single<Boolean> {
        return when {
            // Asks the controller only before the first load of a non-forced reset; every later
            // load proceeds unconditionally.
            !initialized && !forceReset -> controller.shouldUpdate(data)
            else -> Single.just(true)
        }
    }

    /**
     * Mirrors next(): a pending prev task is returned as is, and a pending next task gets the prev
     * load chained after it.
     */
    override fun prev(): Completable {
        when {
            // Initialize prev completable task.
            cachedPrev == null && cachedNext == null -> cachedPrev = getPrev().cache()
            // Chain after the pending next task.
            cachedNext != null -> cachedPrev = cachedNext!!.andThen(getPrev()).cache()
        }

        return cachedPrev!!
    }

    private fun getPrev(): Completable {
        return when {
            hasPrev -> shouldUpdate().onTrue {
                val update = when {
                    !initialized -> controller.update(data)
                    else -> controller.fetchPrev(data)
                }
                val completable = update.observeOn(AndroidSchedulers.mainThread())
                        .doOnSuccess {
                            // A missing hasPrev ends backward paging, while a missing hasNext
                            // keeps its current value.
                            hasPrev = it.hasPrev ?: false
                            hasNext = it.hasNext ?: hasNext
                            notifyPrev()
                        }.ignoreElement()
                        .doOnEvent { cachedPrev = null }
                        .doOnDispose { cachedPrev = null }
                handleCompletable(completable, RequestType.PREV)
            }
            else -> Completable.complete()
        }
    }

    override fun hasNext(): Boolean {
        return hasNext
    }

    override fun hasPrev(): Boolean {
        return hasPrev
    }

    /**
     * Marks the iterator initialized on completion, reports errors through notifyError, and clears
     * resetting on either outcome. The loading indicator transformer wraps the whole chain, so
     * isLoading covers the entire request.
     */
    protected open fun handleCompletable(completable: Completable, requestType: RequestType): Completable {
        return completable.doOnComplete {
            initialized = true
        }.doOnError(::notifyError)
                .doOnEvent { resetting = false }
                .compose(loadingIndicator.transformer())
    }

    enum class RequestType {
        PREV,
        NEXT
    }
}
