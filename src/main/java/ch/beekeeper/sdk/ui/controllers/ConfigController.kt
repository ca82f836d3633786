/*
 * Exposes the stored client configuration as single-item data and attaches an updater that fetches
 * a fresh config from the API. The updater only builds a Completable and does nothing until the
 * data holder subscribes to it. When it runs, it refreshes the user's timestamp and hands the
 * result to the app state. It then notifies listeners if a tenant is present and commits the
 * config to the persisted Realm.
 */
package ch.beekeeper.sdk.ui.controllers

import android.content.Context

import ch.beekeeper.sdk.core.data.ObservableData
import ch.beekeeper.sdk.core.data.RealmResultsSingleItemData
import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.core.database.RealmUtils
import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.domains.config.dbmodels.ClientConfigRealmModel
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.ui.utils.AppStateHelper
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent

import io.reactivex.Completable
import io.realm.RealmObject

import javax.inject.Inject

@Deprecated("Should be refactored to ConfigRepository")
class ConfigController @Inject constructor(
    context: Context
) : BaseController(context) {

    @Inject lateinit var appState: AppStateHelper
    @Inject lateinit var preferences: UserPreferences

    init {
        // Injection runs in init so that appState and preferences are set before any updater from
        // getClientConfig executes, since reading a lateinit property earlier throws.
        provideUIComponent(context).inject(this)
    }

    fun getClientConfig(): SingleItemData<ClientConfigRealmModel> {
        val realm = persistedRealm
        val data = RealmResultsSingleItemData(realm.where(ClientConfigRealmModel::class.java).findAll())
        // The updater captures this same data object so that it can notify that object's
        // listeners.
        data.updater = createUpdater(data)
        return data
    }

    private fun createUpdater(config: SingleItemData<*>): () -> Completable {
        return {
            call(client.config.getClientConfig())
                .flatMapCompletable { result ->
                    result.user?.let { RealmUtils.updateTimestamp(it) }
                    appState.onConfigUpdated(result)
                    // Listeners are notified here, before the commit below is subscribed, so they
                    // run ahead of the Realm write.
                    if (result.tenant != null) {
                        (config as ObservableData).notifyChangeListeners()
                    }
                    realmTransactionHandler.commit(CreateOrUpdateTransaction(result as RealmObject))
                }
        }
    }
}
