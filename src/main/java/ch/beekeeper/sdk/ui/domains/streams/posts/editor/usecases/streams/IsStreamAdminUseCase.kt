/*
 * Decides whether the current user administers a given stream, emitting one Boolean. The user is
 * fetched first, and the stream is loaded only when that user is not a global admin.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.streams

import ch.beekeeper.sdk.ui.domains.user.usecases.GetCurrentUserUseCase
import ch.beekeeper.sdk.ui.viewmodels.usecases.ParamsUseCase

import io.reactivex.Single

import javax.inject.Inject

class IsStreamAdminUseCase @Inject constructor(
    private val getStreamUseCase: GetStreamUseCase,
    private val getCurrentUserUseCase: GetCurrentUserUseCase
) : ParamsUseCase<IsStreamAdminUseCase.Params, Single<Boolean>>() {

    data class Params(
        val streamId: Int
    )

    override fun buildUseCase(params: Params): Single<Boolean> {
        return getCurrentUserUseCase()
            .flatMap { user ->
                if (user.isGlobalAdmin) {
                    // Global admins short-circuit to true without loading the stream.
                    Single.just(true)
                } else {
                    // A stream with no self entry counts as not admin, because null == true is
                    // false.
                    getStreamUseCase(GetStreamUseCase.Params(params.streamId)).map { stream ->
                        stream.self?.isStreamAdmin == true
                    }
                }
            }
    }
}
