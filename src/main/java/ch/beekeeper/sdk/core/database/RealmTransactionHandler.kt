/*
 * Every commit overload ends in the RealmType lambda form, and DEFAULT is used when no type is
 * given. Each subscription builds a new RealmFactory and Realm, runs the work inside
 * executeTransaction, and closes the instance through use. Nothing runs until the returned
 * Completable is subscribed.
 */
package ch.beekeeper.sdk.core.database

import android.content.Context

import ch.beekeeper.sdk.core.utils.extensions.logException

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import io.realm.Realm

import javax.inject.Inject

/**
 * Commits Realm transactions on the IO scheduler, each with its own Realm instance.
 */
class RealmTransactionHandler @Inject constructor(
    context: Context
) {

    /**
     * Keeping only the application context means a shorter-lived caller context is not kept alive.
     */
    private val context = context.applicationContext

    /**
     * Uses [RealmType.DEFAULT]
     */
    fun commit(transaction: Realm.Transaction) = commit(transaction::execute)

    fun commit(realmType: RealmType, transaction: Realm.Transaction) = commit(realmType, transaction::execute)

    /**
     * Uses [RealmType.DEFAULT]
     */
    fun commit(transaction: (realm: Realm) -> Unit) = commit(realmType = RealmType.DEFAULT, transaction)

    fun commit(realmType: RealmType, transaction: (realm: Realm) -> Unit): Completable =
        Completable.create { emitter ->
            try {
                RealmFactory(context).createInstance(realmType).use {
                    it.executeTransaction(transaction)
                }
                emitter.onComplete()
            } catch (ex: Exception) {
                // Failures, including RealmUnavailableException from instance creation, are logged
                // and emitted as errors instead of thrown.
                logException(ex)
                emitter.onError(ex)
            }
        }.subscribeOn(Schedulers.io())
}
