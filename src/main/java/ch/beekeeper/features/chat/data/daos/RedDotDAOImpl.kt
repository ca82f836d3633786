/*
 * Realm-backed red dot counter on the MAIN chats realm. The observable reads whatever
 * RedDotRealmModel rows exist and reduces them to one number; storing writes a new model through a
 * create-or-update transaction, and decreasing edits the stored row in place inside a commit.
 */
package ch.beekeeper.features.chat.data.daos

import ch.beekeeper.features.chat.data.ChatsRealmType
import ch.beekeeper.features.chat.data.dbmodels.RedDotRealmModel
import ch.beekeeper.sdk.core.database.RealmFactory
import ch.beekeeper.sdk.core.database.RealmTransactionHandler
import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import io.reactivex.Completable
import io.reactivex.Observable

internal class RedDotDAOImpl(
    realmFactory: RealmFactory,
    realmTransactionHandler: RealmTransactionHandler
) : BaseChatDAO(realmFactory, realmTransactionHandler), RedDotDAO {

    /**
     * Emits 0 while nothing is stored.
     */
    override fun getObservableRedDotCount(): Observable<Long> {
        // Only the first row is used; further rows, if any, do not change the emitted count.
        return queryListWithLiveUpdating(ChatsRealmType.MAIN.realmType) { realm ->
            realm.where(RedDotRealmModel::class.java)
        }.map { redDots -> redDots.firstOrNull()?.unreadCount ?: 0L }
    }

    override fun storeRedDotCount(count: Long): Completable {
        // The count is stored as given; the floor at 0 applies only in decreaseRedDotCount.
        return commit(CreateOrUpdateTransaction(RedDotRealmModel(count)))
    }

    /**
     * Never goes below 0.
     */
    override fun decreaseRedDotCount(): Completable {
        // With no stored row the lambda does nothing, so the observable keeps emitting 0; e.g. a
        // stored 1 becomes 0 and a stored 0 stays 0.
        return commit { realm ->
            realm.where(RedDotRealmModel::class.java).findFirst()?.let { redDot ->
                redDot.unreadCount = (redDot.unreadCount - 1).coerceAtLeast(0)
            }
        }
    }
}
