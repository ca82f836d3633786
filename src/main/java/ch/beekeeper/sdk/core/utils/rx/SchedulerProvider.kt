/*
 * Gives callers main-thread, computation, io and owner-bound single-thread schedulers through one
 * injectable type, so implementations can be swapped.
 */
package ch.beekeeper.sdk.core.utils.rx

import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import io.reactivex.Scheduler

interface SchedulerProvider {

    fun mainThread(): Scheduler

    fun computation(): Scheduler

    fun io(): Scheduler

    fun createSingleThreadWorker(destroyer: Destroyer): Scheduler
}
