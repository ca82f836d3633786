/*
 * Contract for reading the stored current user once, as a Single, and observing the XMPP
 * configuration as an Observable.
 */
package ch.beekeeper.sdk.core.domains.config

import ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel
import ch.beekeeper.sdk.core.domains.config.dbmodels.XMPPConfigRealmModel
import io.reactivex.Observable
import io.reactivex.Single

interface ConfigDAO {

    fun getCurrentUser(): Single<UserRealmModel>

    fun getXMPPConfig(): Observable<XMPPConfigRealmModel>

}
