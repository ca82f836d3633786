/*
 * Base for chat DAOs that routes every write through BaseDAO.commitTransaction and picks which
 * chat Realm database receives it, with the one-argument commit defaulting to MAIN.
 */
package ch.beekeeper.features.chat.data.daos

import ch.beekeeper.features.chat.data.ChatsRealmType
import ch.beekeeper.sdk.core.database.BaseDAO
import ch.beekeeper.sdk.core.database.RealmFactory
import ch.beekeeper.sdk.core.database.RealmTransactionHandler
import io.reactivex.Completable
import io.realm.Realm

abstract class BaseChatDAO(
    realmFactory: RealmFactory,
    realmTransactionHandler: RealmTransactionHandler
) : BaseDAO(realmFactory, realmTransactionHandler) {

    protected fun commit(transaction: Realm.Transaction): Completable =
        commitTransaction(ChatsRealmType.MAIN.realmType, transaction)

    protected fun commit(realmType: ChatsRealmType, transaction: Realm.Transaction): Completable =
        commitTransaction(realmType.realmType, transaction)

    /**
     * Runs the same transaction against MAIN, TEMPORARY_MESSAGES and DETACHED_MESSAGES; mergeWith
     * subscribes to all three, completes once each finishes and fails as soon as any one errors.
     */
    protected fun commitAcrossDBs(transaction: Realm.Transaction): Completable {
        return commit(ChatsRealmType.MAIN, transaction)
            .mergeWith(commit(ChatsRealmType.TEMPORARY_MESSAGES, transaction))
            .mergeWith(commit(ChatsRealmType.DETACHED_MESSAGES, transaction))
    }
}
