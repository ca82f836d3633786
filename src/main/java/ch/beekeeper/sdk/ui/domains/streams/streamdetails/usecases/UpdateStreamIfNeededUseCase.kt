/*
 * Supplies the stream-specific check to the base update-if-needed use case, which also receives
 * the connectivity service. Whether a stream needs refreshing is decided by the repository for the
 * given id.
 */
package ch.beekeeper.sdk.ui.domains.streams.streamdetails.usecases

import ch.beekeeper.sdk.core.domains.streams.StreamRepository
import ch.beekeeper.sdk.core.network.ConnectivityService
import ch.beekeeper.sdk.ui.viewmodels.usecases.UpdateIfNeededUseCase

import io.reactivex.Single

import javax.inject.Inject

internal class UpdateStreamIfNeededUseCase @Inject constructor(
    private val streamRepository: StreamRepository,
    network: ConnectivityService
) : UpdateIfNeededUseCase<UpdateStreamIfNeededUseCase.Params>(network) {
    data class Params(val streamId: Int)

    /**
     * Passes the repository's answer for this stream id through unchanged.
     */
    override fun shouldUpdate(params: Params): Single<Boolean> =
        streamRepository.shouldUpdateStream(params.streamId)
}
