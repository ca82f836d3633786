/*
 * Implements the status DAO on Realm, running the notification reset inside a transaction supplied
 * by BaseDAO.
 */
package ch.beekeeper.sdk.core.domains.status

import ch.beekeeper.sdk.core.database.BaseDAO
import ch.beekeeper.sdk.core.database.RealmFactory
import ch.beekeeper.sdk.core.database.RealmTransactionHandler

import io.reactivex.Completable

internal class StatusDAOImpl(
    realmFactory: RealmFactory,
    realmTransactionHandler: RealmTransactionHandler
) : BaseDAO(realmFactory, realmTransactionHandler), StatusDAO {

    override fun resetNotificationCount(): Completable =
        commitTransaction {
            // Only the first matching status row is changed; if no status row exists, the safe
            // call writes nothing.
            StatusQueries.getStatus(it).findFirst()?.setNotifications(0)
        }
}
