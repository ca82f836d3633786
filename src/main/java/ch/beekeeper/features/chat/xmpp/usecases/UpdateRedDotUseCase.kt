/*
 * Passes the pushed count straight to RedDotRepository. No range check is made, so zero or any
 * other value is forwarded unchanged.
 */
package ch.beekeeper.features.chat.xmpp.usecases

import ch.beekeeper.features.chat.data.repositories.RedDotRepository
import ch.beekeeper.sdk.ui.viewmodels.usecases.CompletableParamsUseCase
import io.reactivex.Completable
import javax.inject.Inject

/**
 * Stores the unread-chat count pushed by the chat server.
 */
class UpdateRedDotUseCase @Inject constructor(
    private val redDotRepository: RedDotRepository
) : CompletableParamsUseCase<UpdateRedDotUseCase.Params>() {

    data class Params(val count: Long)

    override fun buildUseCase(params: Params): Completable = redDotRepository.updateRedDotCount(params.count)
}
