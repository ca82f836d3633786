/*
 * Base for data access objects, giving subclasses helpers that commit write transactions through a
 * RealmTransactionHandler and read with queries built against a Realm of a chosen RealmType. Live
 * readers wrap RealmResultsObservable and emit on each change; one-shot readers open a Realm on
 * the IO scheduler, pass results through detachFromRealm and close it. The shouldUpdate helpers
 * run a one-shot query and apply a freshness check to the rows found.
 */
package ch.beekeeper.sdk.core.database

import ch.beekeeper.sdk.core.data.RealmResultsObservable
import ch.beekeeper.sdk.core.database.model.SessionUpdatable
import ch.beekeeper.sdk.core.database.model.Updatable
import ch.beekeeper.sdk.core.utils.extensions.detachFromRealm
import ch.beekeeper.sdk.core.utils.extensions.shouldUpdate

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import io.realm.RealmObject
import io.realm.RealmQuery

import kotlin.time.Duration

abstract class BaseDAO(
    private val realmFactory: RealmFactory,
    private val realmTransactionHandler: RealmTransactionHandler
) {

    protected fun commitTransaction(transaction: Realm.Transaction): Completable {
        return realmTransactionHandler.commit(transaction)
    }

    protected fun commitTransaction(
        realmType: RealmType = RealmType.DEFAULT,
        transaction: Realm.Transaction
    ): Completable {
        return realmTransactionHandler.commit(realmType, transaction)
    }

    protected fun <T : RealmObject> queryListWithLiveUpdating(
        realmType: RealmType = RealmType.DEFAULT,
        query: (Realm) -> RealmQuery<T>
    ): Observable<List<T>> {
        return RealmResultsObservable(realmFactory, realmType, query)
    }

    protected fun <T : RealmObject> queryItemWithLiveUpdating(
        realmType: RealmType = RealmType.DEFAULT,
        query: (Realm) -> RealmQuery<T>
    ): Observable<T> {
        // Empty lists are dropped rather than emitted, so subscribers see nothing until a matching
        // row exists, and each later change re-emits the first row.
        return queryListWithLiveUpdating(realmType, query)
            .filter { it.isNotEmpty() }
            .map { it.first() }
    }

    protected fun <T : RealmObject> queryList(
        realmType: RealmType = RealmType.DEFAULT,
        query: (Realm) -> RealmQuery<T>
    ): Single<List<T>> {
        return Single
            .fromCallable {
                // Results pass through detachFromRealm before use closes the realm at the end of
                // the block, which keeps the returned objects usable afterwards.
                realmFactory.createInstance(realmType).use { realm ->
                    query(realm).findAll().detachFromRealm()
                }
            }
            .subscribeOn(Schedulers.io())
    }

    protected fun <T : RealmObject> queryItem(
        realmType: RealmType = RealmType.DEFAULT,
        query: (Realm) -> RealmQuery<T>
    ): Single<T> {
        // An empty list fails the Single with NoSuchElementException instead of emitting null.
        return queryList(realmType, query)
            .map { it.firstOrNull() ?: throw NoSuchElementException() }
    }

    protected fun <T> shouldUpdate(
        realmType: RealmType = RealmType.DEFAULT,
        maxAge: Duration? = null,
        includeEmpty: Boolean = true,
        query: (Realm) -> RealmQuery<T>
    ): Single<Boolean> where T : RealmObject, T : Updatable {
        // maxAge and includeEmpty pass straight to the list's shouldUpdate extension.
        return queryList(realmType, query)
            .map { it.shouldUpdate(maxAge, includeEmpty) }
    }

    protected fun <T> shouldUpdate(
        realmType: RealmType = RealmType.DEFAULT,
        sessionId: String,
        includeEmpty: Boolean = true,
        query: (Realm) -> RealmQuery<T>
    ): Single<Boolean> where T : RealmObject, T : SessionUpdatable {
        return queryList(realmType, query)
            .map { it.shouldUpdate(sessionId, includeEmpty) }
    }

}
