package ch.beekeeper.features.chat.utils.bottomnavigation.usecases

import ch.beekeeper.features.chat.data.repositories.RedDotRepository
import ch.beekeeper.sdk.ui.viewmodels.usecases.UseCase
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Emits whether the chats tab shows its red dot: true while at least one chat is unread.
 */
class ShouldShowRedDotUseCase @Inject constructor(
    private val redDotRepository: RedDotRepository
) : UseCase<Observable<Boolean>>() {

    override fun buildUseCase(): Observable<Boolean> =
        redDotRepository.getObservableRedDotCount()
            .map { it > 0 }
            .distinctUntilChanged()
}
