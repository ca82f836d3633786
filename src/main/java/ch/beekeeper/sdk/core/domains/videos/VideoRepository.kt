/*
 * Exposes reads and writes of video playback positions by passing each call unchanged to the
 * injected VideoDAO.
 */
package ch.beekeeper.sdk.core.domains.videos

import javax.inject.Inject

import kotlin.time.Duration

class VideoRepository @Inject constructor(private val fileDAO: VideoDAO) {

    fun getVideoPosition(fileId: Int) = fileDAO.getVideoPosition(fileId)
    fun storeVideoPosition(fileId: Int, position: Duration) = fileDAO.storeVideoPosition(fileId, position)
}
