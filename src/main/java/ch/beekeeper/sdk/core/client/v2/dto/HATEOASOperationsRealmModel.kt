/*
 * Realm-persisted, deprecated counterpart of HATEOASOperations that keeps operation names in a
 * RealmList.
 */
package ch.beekeeper.sdk.core.client.v2.dto

import io.realm.RealmList
import io.realm.RealmObject

@Deprecated("Use HATEOASOperations and DTOs instead")
open class HATEOASOperationsRealmModel(
    var operations: RealmList<String> = RealmList()
) : RealmObject()
