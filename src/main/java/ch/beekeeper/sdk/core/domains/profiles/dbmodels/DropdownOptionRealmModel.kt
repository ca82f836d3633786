/*
 * Realm-stored dropdown choice: an optional integer key plus display text, which toString returns.
 */
package ch.beekeeper.sdk.core.domains.profiles.dbmodels

import io.realm.RealmObject

open class DropdownOptionRealmModel(

    var key: Int? = null,

    var value: String = ""

) : RealmObject() {

    override fun toString(): String = value
}
