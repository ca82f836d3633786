/*
 * Runs a background sync of navigation extensions: the worker injects two use cases and chains an
 * update step into a fetch step, and Starter enqueues it as one-off work under a fixed tag.
 */
package ch.beekeeper.sdk.ui.domains.more.workers

import android.content.Context

import androidx.work.WorkerParameters

import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.workers.BaseRxWorker
import ch.beekeeper.sdk.core.utils.workers.WorkUtil
import ch.beekeeper.sdk.ui.domains.more.usecases.FetchNavigationExtensionsUseCase
import ch.beekeeper.sdk.ui.domains.more.usecases.UpdateNavigationExtensionsIfNeededUseCase
import ch.beekeeper.sdk.ui.utils.extensions.provideUIServiceSubcomponent

import io.reactivex.Single

import javax.inject.Inject

public class NavigationExtensionSyncWorker(
    context: Context,
    params: WorkerParameters,
) : BaseRxWorker(context, params) {

    @Inject
    lateinit var fetchNavigationExtensionsUseCase: FetchNavigationExtensionsUseCase

    @Inject
    lateinit var updateNavigationExtensionsIfNeededUseCase: UpdateNavigationExtensionsIfNeededUseCase

    /**
     * The lateinit use cases stay unset until this call fills them from the UI service
     * subcomponent.
     */
    override fun inject() {
        applicationContext.provideUIServiceSubcomponent().inject(this)
    }

    override fun doWork(): Single<Result> {
        return updateNavigationExtensionsIfNeededUseCase()
            .flatMapCompletable {
                fetchNavigationExtensionsUseCase()
            }
            .doOnError { logException(it) }
            .toSingleDefault(Result.success())
    }

    public class Starter @Inject constructor(
        private val workUtil: WorkUtil,
    ) {
        public fun start() {
            // The network requirement and the cancelling of earlier runs are passed as flags keyed
            // by TAG.
            workUtil.scheduleOnce(
                NavigationExtensionSyncWorker::class.java,
                TAG,
                requireNetwork = true,
                cancelPreviouslyScheduled = true,
            )
        }

        companion object {
            private const val TAG = "navigation-extension-sync"
        }
    }
}
