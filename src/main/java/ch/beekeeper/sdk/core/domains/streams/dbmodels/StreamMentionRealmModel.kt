/*
 * Stores a mention's key and detail in Realm and builds its profile URL from the key each time url
 * is read.
 */
package ch.beekeeper.sdk.core.domains.streams.dbmodels

import ch.beekeeper.sdk.core.utils.UrlRepository
import io.realm.RealmObject

open class StreamMentionRealmModel(
    var key: String = "",
    var detail: String = ""
) : RealmObject() {

    val url: String
        get() = UrlRepository.profileUrl(key).toString()
}
