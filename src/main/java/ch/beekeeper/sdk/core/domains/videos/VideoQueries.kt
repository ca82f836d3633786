/*
 * Builds Realm queries for video playback positions and returns them without running them, so
 * callers decide how to execute them.
 */
package ch.beekeeper.sdk.core.domains.videos

import ch.beekeeper.sdk.core.domains.videos.dbmodels.VideoPlaybackPositionRealmModel

import io.realm.Realm
import io.realm.RealmQuery

internal object VideoQueries {

    /**
     * The "fileId" string must match the model's field name exactly.
     */
    fun getVideoPlaybackPosition(realm: Realm, fileId: Int): RealmQuery<VideoPlaybackPositionRealmModel> {
        return realm.where(VideoPlaybackPositionRealmModel::class.java)
            .equalTo("fileId", fileId)
    }
}
