/*
 * Builds unfiltered Realm queries over the stored user and XMPP config objects; callers decide how
 * to run them.
 */
package ch.beekeeper.sdk.core.domains.config

import ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel
import ch.beekeeper.sdk.core.domains.config.dbmodels.XMPPConfigRealmModel
import io.realm.Realm

object ConfigQueries {

    fun getUser(realm: Realm) = realm.where(UserRealmModel::class.java)

    fun getXMPPConfig(realm: Realm) = realm.where(XMPPConfigRealmModel::class.java)


}
