/*
 * Embedded Realm object stored inside its parent, holding whether receipts are hidden.
 */
package ch.beekeeper.features.chat.data.dbmodels

import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass(embedded = true)
open class MessageHintsRealmModel(
    var hideReceipts: Boolean = false,
) : RealmObject()
