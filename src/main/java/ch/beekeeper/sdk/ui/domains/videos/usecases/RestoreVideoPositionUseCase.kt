package ch.beekeeper.sdk.ui.domains.videos.usecases

import ch.beekeeper.sdk.core.domains.videos.VideoRepository
import ch.beekeeper.sdk.ui.viewmodels.usecases.SingleParamsUseCase
import io.reactivex.Single
import javax.inject.Inject
import kotlin.time.Duration

/**
 * The position a video file was left at; fails when none was stored.
 */
class RestoreVideoPositionUseCase @Inject constructor(
    private val videoRepository: VideoRepository
) : SingleParamsUseCase<Int, Duration>() {

    override fun buildUseCase(params: Int): Single<Duration> =
        videoRepository.getVideoPosition(params).map { it.playbackPosition }
}
