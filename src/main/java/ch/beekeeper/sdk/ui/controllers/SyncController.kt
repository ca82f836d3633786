/*
 * Keeps a sync marker in the local database and refreshes it by asking the sync endpoint for
 * changes since the stored timestamp. Inside one commit block, the response's comments and
 * conversations are upserted. Notifications are written only while that table is empty, and a new
 * marker carrying the response's syncedAt is written last. The next refresh reads that marker, so
 * each sync continues from where the previous response ended.
 */
package ch.beekeeper.sdk.ui.controllers

import android.content.Context
import ch.beekeeper.sdk.core.data.RealmResultsSingleItemData
import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.domains.notifications.dbmodels.NotificationRealmModel
import ch.beekeeper.sdk.core.domains.shared.dbmodels.SyncRealmModel

/**
 * @suppress
 */
@Suppress("DEPRECATION")
@Deprecated(
    """
    Should be refactored or possibly deleted entirely, as the Sync endpoint doesn't serve much of a purpose anyway,
    especially once Chats v1 is removed.
"""
)
internal class SyncController(
    context: Context
) : BaseController(context) {

    fun getSync(): SingleItemData<SyncRealmModel> {
        val syncResults = persistedRealm.where(SyncRealmModel::class.java)

        return RealmResultsSingleItemData(syncResults).apply {
            // The marker is read when the updater runs, not when getSync is called, so a sync
            // committed in between is picked up.
            updater = {
                val lastSync = syncResults.findFirst()?.syncedAt
                call(client.sync.getSync(lastSync.orEmpty()))
                    .flatMapCompletable { data ->
                        realmTransactionHandler.commit { realm ->
                            CreateOrUpdateTransaction(data.comments).execute(realm)

                            val notificationsResults = realm.where(NotificationRealmModel::class.java)
                            // Notifications from the sync are only stored while none exist locally yet.
                            if (notificationsResults.count() == 0L) {
                                CreateOrUpdateTransaction(data.notifications).execute(realm)
                            }

                            CreateOrUpdateTransaction(data.conversations).execute(realm)

                            // A fresh model is built from the response timestamp instead of
                            // editing the stored marker in place.
                            val newSync = SyncRealmModel()
                            newSync.syncedAt = data.syncedAt
                            CreateOrUpdateTransaction(newSync).execute(realm)
                        }
                    }
            }
        }
    }

}
