/*
 * Supplies the RxJava schedulers the app uses: the Android main thread, the shared computation and
 * io pools, and single-thread schedulers tied to an owner.
 */
package ch.beekeeper.sdk.core.utils.rx

import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors

class AppSchedulerProvider : SchedulerProvider {

    override fun mainThread() =
            AndroidSchedulers.mainThread()!!

    override fun computation() =
            Schedulers.computation()!!

    override fun io() =
            Schedulers.io()!!

    override fun createSingleThreadWorker(destroyer: Destroyer): Scheduler {
        val executor = Executors.newSingleThreadExecutor()
        // Each call gets its own executor, and the destroyer shuts it down with shutdownNow. This
        // interrupts a running task and ends the thread together with its owner.
        destroyer.own {
            executor.shutdownNow()
        }
        return Schedulers.from(executor)
    }
}
