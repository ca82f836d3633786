/*
 * Exposes the locally stored status as single-item data and attaches a refresh step that fetches
 * status from the API and commits it to the database. The returned data wraps the local query and
 * the updater only writes, so fetched values reach callers through that query rather than through
 * a return value.
 */
package ch.beekeeper.sdk.ui.controllers

import android.content.Context
import ch.beekeeper.sdk.core.data.RealmResultsSingleItemData
import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.domains.status.StatusQueries
import ch.beekeeper.sdk.core.domains.status.dbmodels.StatusRealmModel
import ch.beekeeper.sdk.core.utils.InstallUtil

/**
 * @suppress
 */
@Suppress("DEPRECATION")
@Deprecated("Should be replaced with a view model")
internal class StatusController(
    context: Context,
) : BaseController(context) {
    /**
     * Lazy, so the store check runs at most once per controller, on the first refresh, and not
     * when the controller is built.
     */
    private val installedFromStore by lazy {
        InstallUtil.isAppInstalledFromStore(context)
    }

    fun getStatus(): SingleItemData<StatusRealmModel> {
        val statusResults = StatusQueries.getStatus(persistedRealm)

        return RealmResultsSingleItemData(statusResults).apply {
            updater = {
                call(client.status.getStatus(installedFromStore))
                    .flatMapCompletable { newStatus ->
                        realmTransactionHandler.commit(CreateOrUpdateTransaction(newStatus))
                    }
            }
        }
    }
}
