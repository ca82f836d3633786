/*
 * Saves a playback position for a file id in the video repository. Params carries both values, and
 * no scheduler is applied here.
 */
package ch.beekeeper.sdk.ui.domains.videos.usecases

import ch.beekeeper.sdk.core.domains.videos.VideoRepository
import ch.beekeeper.sdk.ui.viewmodels.usecases.CompletableParamsUseCase
import io.reactivex.Completable
import javax.inject.Inject
import kotlin.time.Duration

class StoreVideoPositionUseCase @Inject constructor(
    private val videoRepository: VideoRepository
) : CompletableParamsUseCase<StoreVideoPositionUseCase.Params>() {

    data class Params(val fileId: Int, val position: Duration)

    override fun buildUseCase(params: Params): Completable =
        videoRepository.storeVideoPosition(params.fileId, params.position)
}
