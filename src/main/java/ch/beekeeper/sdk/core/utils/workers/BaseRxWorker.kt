/*
 * Base for RxWorker jobs: it injects dependencies before running the subclass work and turns any
 * error into a logged failure result.
 */
package ch.beekeeper.sdk.core.utils.workers

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import ch.beekeeper.sdk.core.utils.extensions.logException
import io.reactivex.Single

abstract class BaseRxWorker(context: Context, params: WorkerParameters) :
    RxWorker(context, params) {

    abstract fun inject()

    abstract fun doWork(): Single<Result>

    /**
     * Single.defer makes exceptions thrown synchronously by inject or doWork reach onErrorReturn.
     */
    final override fun createWork(): Single<Result> = Single.defer {
        inject()

        doWork()
    }.onErrorReturn {
        logException(it)

        Result.failure()
    }
}
