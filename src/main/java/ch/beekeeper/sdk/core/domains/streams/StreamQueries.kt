/*
 * Holds the Realm queries StreamDAOImpl shares; the full list comes back sorted by localPosition
 * ascending, and lookups match on id.
 */
package ch.beekeeper.sdk.core.domains.streams

import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamRealmModel
import io.realm.Realm
import io.realm.RealmQuery

object StreamQueries {

    fun getStreams(realm: Realm): RealmQuery<StreamRealmModel> = realm.where(StreamRealmModel::class.java)
        .sort("localPosition")

    fun getStreamById(realm: Realm, streamId: Int): RealmQuery<StreamRealmModel> = realm.where(StreamRealmModel::class.java)
        .equalTo("id", streamId)
}
