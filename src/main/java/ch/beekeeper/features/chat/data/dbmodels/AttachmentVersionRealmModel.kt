package ch.beekeeper.features.chat.data.dbmodels

import io.realm.RealmObject

/**
 * One size of an attachment's image.
 */
open class AttachmentVersionRealmModel(
    var width: Int = 0,
    var height: Int = 0,
    var url: String? = null,
    var name: String? = null
) : RealmObject()
