/*
 * Records the user's consent to inline message translations by returning the repository's consent
 * Completable unchanged, taking no parameters and adding no error handling.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.features.chat.data.repositories.MessageTranslationRepository
import ch.beekeeper.sdk.ui.viewmodels.usecases.CompletableUseCase
import io.reactivex.Completable
import javax.inject.Inject

class TranslationConsentUseCase @Inject constructor(
    private val messageTranslationRepository: MessageTranslationRepository,
) : CompletableUseCase() {

    override fun buildUseCase(): Completable {
        return messageTranslationRepository.consentToInlineTranslations()
    }
}
