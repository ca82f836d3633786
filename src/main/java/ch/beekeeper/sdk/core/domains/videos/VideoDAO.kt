/*
 * Declares reactive access to stored video playback positions by integer file id, with a read that
 * emits a Single and a write that returns a Completable.
 */
package ch.beekeeper.sdk.core.domains.videos

import ch.beekeeper.sdk.core.domains.videos.dbmodels.VideoPlaybackPositionRealmModel

import io.reactivex.Completable
import io.reactivex.Single

import kotlin.time.Duration

interface VideoDAO {

    fun getVideoPosition(fileId: Int): Single<VideoPlaybackPositionRealmModel>

    fun storeVideoPosition(fileId: Int, position: Duration): Completable
}
