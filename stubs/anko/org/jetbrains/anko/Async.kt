/*
 * Stand-in for org.jetbrains.anko's doAsync (anko-commons 0.10.x, not served by Maven Central): runs
 * the task on a background thread with an AnkoAsyncContext receiver. An exception goes to the
 * handler, or is printed when none is given.
 */
package org.jetbrains.anko

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

class AnkoAsyncContext<T> internal constructor()

private val backgroundExecutor: ExecutorService by lazy {
    Executors.newScheduledThreadPool(2 * Runtime.getRuntime().availableProcessors()) { runnable ->
        Thread(runnable, "doAsync").apply { isDaemon = true }
    }
}

fun <T> T.doAsync(
    exceptionHandler: ((Throwable) -> Unit)? = null,
    task: AnkoAsyncContext<T>.() -> Unit
): Future<Unit> {
    val context = AnkoAsyncContext<T>()
    return backgroundExecutor.submit<Unit> {
        try {
            context.task()
        } catch (throwable: Throwable) {
            exceptionHandler?.invoke(throwable) ?: throwable.printStackTrace()
        }
    }
}
