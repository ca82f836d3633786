/*
 * Wraps the previous default uncaught-exception handler. A RealmError, or a message containing
 * "realm" in any case, is logged and runs the cleanup task. Every exception then reaches the
 * wrapped handler, if there is one.
 */
package ch.beekeeper.sdk.core.database

import ch.beekeeper.sdk.core.utils.extensions.logException

import io.realm.exceptions.RealmError

class RealmCorruptionHandler(
    private val originalHandler: Thread.UncaughtExceptionHandler?,
    private val cleanupTask: () -> Unit
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(t: Thread, e: Throwable) {
        if (e is RealmError || e.message?.contains("realm", true) == true) {
            logException(IllegalStateException("Realm corruption detected", e))
            cleanupTask()
        }
        originalHandler?.uncaughtException(t, e)
    }
}
