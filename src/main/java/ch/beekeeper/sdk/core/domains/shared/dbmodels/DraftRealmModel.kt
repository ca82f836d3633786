/*
 * Realm record that stores one draft message text under a unique string key, with FIELD_KEY naming
 * that key for queries.
 */
package ch.beekeeper.sdk.core.domains.shared.dbmodels

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

@Deprecated("This should be replaced with product domain specific models, as a generic class is ill-suited for the purpose")
public open class DraftRealmModel(
    @PrimaryKey
    public var key: String = "",
    public var message: String = ""
) : RealmObject() {
    public companion object {
        public const val FIELD_KEY = "key"
    }
}
