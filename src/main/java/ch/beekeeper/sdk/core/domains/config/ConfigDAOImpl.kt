/*
 * Implements ConfigDAO by passing each query builder from ConfigQueries to an inherited BaseDAO
 * helper, which runs it using the realm factory and transaction handler.
 */
package ch.beekeeper.sdk.core.domains.config

import ch.beekeeper.sdk.core.database.BaseDAO
import ch.beekeeper.sdk.core.database.RealmFactory
import ch.beekeeper.sdk.core.database.RealmTransactionHandler
import ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel
import ch.beekeeper.sdk.core.domains.config.dbmodels.XMPPConfigRealmModel
import io.reactivex.Observable
import io.reactivex.Single

class ConfigDAOImpl(realmFactory: RealmFactory,
                    realmTransactionHandler: RealmTransactionHandler)
    : BaseDAO(realmFactory, realmTransactionHandler), ConfigDAO {

    override fun getCurrentUser(): Single<UserRealmModel> {
        // The lambda receives a realm and returns the query, so the helper chooses the realm.
        return queryItem { realm -> ConfigQueries.getUser(realm) }
    }

    /**
     * Uses the live-updating helper instead, so the result is an Observable rather than a Single.
     */
    override fun getXMPPConfig(): Observable<XMPPConfigRealmModel> {
        return queryItemWithLiveUpdating { realm -> ConfigQueries.getXMPPConfig(realm) }
    }

}
