/*
 * Builds an unfiltered Realm query over every stored status row, leaving callers to choose how
 * many results to read.
 */
package ch.beekeeper.sdk.core.domains.status

import ch.beekeeper.sdk.core.domains.status.dbmodels.StatusRealmModel

import io.realm.Realm
import io.realm.RealmQuery

internal object StatusQueries {

    fun getStatus(realm: Realm): RealmQuery<StatusRealmModel> =
        realm.where(StatusRealmModel::class.java)
}
