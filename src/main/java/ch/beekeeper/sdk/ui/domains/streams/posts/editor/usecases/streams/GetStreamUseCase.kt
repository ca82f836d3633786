/*
 * Wraps the stream repository lookup as a parameterised use case that emits the stream model for
 * the given id.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.streams

import ch.beekeeper.sdk.core.domains.streams.StreamRepository
import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamRealmModel
import ch.beekeeper.sdk.ui.viewmodels.usecases.ParamsUseCase

import io.reactivex.Single

import javax.inject.Inject

class GetStreamUseCase @Inject constructor(
    private val streamRepository: StreamRepository
) : ParamsUseCase<GetStreamUseCase.Params, Single<StreamRealmModel>>() {

    data class Params(
        val streamId: Int
    )

    override fun buildUseCase(params: Params): Single<StreamRealmModel> {
        /**
         * No mapping or error handling is added here, so the Single's value and errors come
         * straight from the repository.
         */
        return streamRepository.getStream(params.streamId)
    }
}
