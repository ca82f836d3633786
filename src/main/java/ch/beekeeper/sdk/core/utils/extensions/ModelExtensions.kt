/*
 * Helpers for cached models and Realm: staleness checks over lists of Updatable or
 * SessionUpdatable items, date bounds over ListData, and wrappers for Realm transactions,
 * detaching and queries. The transaction wrappers log failures rather than propagate them.
 */
package ch.beekeeper.sdk.core.utils.extensions

import ch.beekeeper.sdk.core.data.ListData
import ch.beekeeper.sdk.core.database.model.HasDate
import ch.beekeeper.sdk.core.database.model.SessionUpdatable
import ch.beekeeper.sdk.core.database.model.Updatable
import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.utils.ThreadUtils
import io.realm.Realm
import io.realm.RealmObject
import io.realm.RealmQuery
import java.util.Date
import kotlin.time.Duration

fun List<Updatable>.isOutdated(maxAge: Duration? = null): Boolean =
    any { updatable -> updatable.isOutdated(maxAge) }

/**
 * An empty list needs an update only when includeEmpty is set; otherwise one outdated item is
 * enough.
 */
fun List<Updatable>.shouldUpdate(maxAge: Duration? = null, includeEmpty: Boolean = true): Boolean =
    (includeEmpty && isEmpty()) || isOutdated(maxAge)

fun List<SessionUpdatable>.isOutdated(sessionId: String): Boolean =
    any { updatable -> updatable.isOutdated(sessionId) }

fun List<SessionUpdatable>.shouldUpdate(sessionId: String, includeEmpty: Boolean = true): Boolean =
    (includeEmpty && isEmpty()) || isOutdated(sessionId)

@Deprecated("Deprecated because HasData is deprecated")
val ListData<out HasDate>.oldestCreationDate: Date
    get() {
        // Starts at the current time, so an empty or all-invalid list yields now.
        var oldest = Date()
        // Realm objects that are no longer valid are skipped
        filter { !(it is RealmObject && !it.isValid) }.forEach {
            if (it.date.before(oldest)) {
                oldest = it.date
            }
        }
        return oldest
    }

@Deprecated("Deprecated because HasData is deprecated")
val ListData<out HasDate>.newestCreationDate: Date
    get() {
        // Starts at the epoch, so an empty list yields Date(0).
        var newest = Date(0)
        // Realm objects that are no longer valid are skipped
        filter { !(it is RealmObject && !it.isValid) }.forEach {
            if (it.date.after(newest)) {
                newest = it.date
            }
        }
        return newest
    }

/**
 * Errors thrown by the block are logged and rethrown inside executeTransaction, so the transaction
 * rolls back whatever was written before the failure instead of committing it.
 */
fun Realm.executeSafeTransaction(transaction: (realm: Realm) -> Unit) {
    try {
        this.executeTransaction { realm ->
            try {
                transaction.invoke(realm)
            } catch (e: Throwable) {
                Logging.exception(javaClass.name, e)
                throw e
            }
        }
    } catch (e: Throwable) {
        // The inner rethrow makes executeTransaction cancel the transaction; this catch logs the
        // error again and swallows it, so callers never see it.
        Logging.exception(javaClass.name, e)
    }
}

fun Realm.executeSafeTransaction(transaction: Realm.Transaction) {
    try {
        this.executeTransaction { realm ->
            try {
                transaction.execute(realm)
            } catch (e: Throwable) {
                Logging.exception(javaClass.name, e)
                throw e
            }
        }
    } catch (e: Throwable) {
        Logging.exception(javaClass.name, e)
    }
}

/**
 * Unmanaged objects have no realm and are returned as they are; managed ones are copied out of
 * their Realm.
 */
fun <T : RealmObject> T.detachFromRealm(): T =
    realm?.copyFromRealm(this) ?: this

fun <T : RealmObject> List<T>.detachFromRealm(): List<T> =
    if (isEmpty()) emptyList() else firstOrNull()?.realm?.copyFromRealm(this) ?: this

fun Realm.cancelAllTransactions() {
    // Cancels only while a transaction is open, and logs rather than throws on failure.
    if (isInTransaction) {
        try {
            logDebug("Cancelling Realm transactions")
            cancelTransaction()
        } catch (e: Throwable) {
            Logging.exception(javaClass.name, e)
        }
    }
}

fun <T> RealmQuery<T>.forEach(action: (T) -> Unit) {
    // Throws IllegalStateException on the main thread, because findAll runs the query
    // synchronously.
    check(!ThreadUtils.isMainThread()) { "Must not be used inside on main thread" }

    findAll().forEach(action)
}
