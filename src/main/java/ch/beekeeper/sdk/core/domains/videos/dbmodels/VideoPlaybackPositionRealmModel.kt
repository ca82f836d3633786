/*
 * Stores in Realm one playback position per video file, keyed uniquely by fileId, as a raw
 * millisecond count.
 */
package ch.beekeeper.sdk.core.domains.videos.dbmodels

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

open class VideoPlaybackPositionRealmModel(@PrimaryKey var fileId: Int = 0,
                                           var playbackPositionMs: Long = 0L) : RealmObject() {

    companion object {
        const val FIELD_FILE_ID = "fileId"
    }

    /**
     * Converted on each read; e.g. 90500 ms gives a Duration of 1m 30.5s.
     */
    val playbackPosition: Duration get() = playbackPositionMs.toDuration(DurationUnit.MILLISECONDS)
}
