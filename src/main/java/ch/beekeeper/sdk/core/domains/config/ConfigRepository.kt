/*
 * Forwards current-user and XMPP-config reads to the injected ConfigDAO without altering the
 * streams, so the bound implementation determines how querying and updates behave.
 */
package ch.beekeeper.sdk.core.domains.config

import ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel
import ch.beekeeper.sdk.core.domains.config.dbmodels.XMPPConfigRealmModel
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class ConfigRepository @Inject constructor(private val configDAO: ConfigDAO) {

    fun getCurrentUser(): Single<UserRealmModel> {
        return configDAO.getCurrentUser()
    }

    fun getXMPPConfig(): Observable<XMPPConfigRealmModel> {
        return configDAO.getXMPPConfig()
    }

}
