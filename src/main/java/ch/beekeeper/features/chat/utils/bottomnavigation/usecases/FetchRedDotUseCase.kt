package ch.beekeeper.features.chat.utils.bottomnavigation.usecases

import ch.beekeeper.features.chat.data.repositories.RedDotRepository
import ch.beekeeper.sdk.ui.viewmodels.usecases.CompletableUseCase
import io.reactivex.Completable
import javax.inject.Inject

/**
 * Asks the chat server for the number of unread chats and stores it for the chats tab.
 */
class FetchRedDotUseCase @Inject constructor(
    private val redDotRepository: RedDotRepository
) : CompletableUseCase() {

    override fun buildUseCase(): Completable = redDotRepository.fetchRedDot()
}
