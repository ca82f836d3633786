/*
 * Starts a subscription change for a stream through the repository. While an earlier change is
 * still running, it returns null instead of a Completable, so callers must handle a missing
 * result.
 */
package ch.beekeeper.sdk.ui.domains.streams.streamdetails.usecases

import ch.beekeeper.sdk.core.domains.streams.StreamRepository
import ch.beekeeper.sdk.ui.viewmodels.usecases.ParamsUseCase

import io.reactivex.Completable

import javax.inject.Inject

internal class ChangeStreamSubscriptionUseCase @Inject constructor(
    private val streamRepository: StreamRepository
) : ParamsUseCase<ChangeStreamSubscriptionUseCase.Params, Completable?>() {
    data class Params(
        val streamId: Int,
        val subscribe: Boolean
    )

    /**
     * Set when a Completable is built and cleared only by doFinally, which runs after that
     * Completable completes, fails or is disposed.
     */
    private var inProgress = false

    override fun buildUseCase(params: Params): Completable? {
        // Ignore new requests while a change is still running
        if (inProgress) return null
        inProgress = true
        return streamRepository.changeStreamSubscription(params.streamId, params.subscribe)
            .doFinally { inProgress = false }
    }
}
