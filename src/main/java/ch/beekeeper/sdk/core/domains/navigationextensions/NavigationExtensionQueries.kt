/*
 * Builds the one query shared by the navigation extension DAO: every NavigationExtensionRealmModel
 * row, sorted by localPosition in ascending order.
 */
package ch.beekeeper.sdk.core.domains.navigationextensions

import ch.beekeeper.sdk.core.domains.navigationextensions.dbmodels.NavigationExtensionRealmModel

import io.realm.Realm
import io.realm.RealmQuery
import io.realm.Sort

object NavigationExtensionQueries {
    fun getNavigationExtensions(realm: Realm): RealmQuery<NavigationExtensionRealmModel> {
        return realm.where(NavigationExtensionRealmModel::class.java)
            .sort("localPosition", Sort.ASCENDING)
    }
}
