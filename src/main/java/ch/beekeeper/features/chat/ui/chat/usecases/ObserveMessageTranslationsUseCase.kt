/*
 * Observes the stored translations of one chat and re-emits each list as a map from stanza id to
 * translation. Each entry is either an in-progress marker or the translated body.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.features.chat.data.repositories.MessageTranslationRepository
import ch.beekeeper.features.chat.ui.chat.models.MessageTranslation
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.viewmodels.usecases.ParamsUseCase
import io.reactivex.Observable
import javax.inject.Inject

internal class ObserveMessageTranslationsUseCase @Inject constructor(
    private val messageTranslationRepository: MessageTranslationRepository,
) : ParamsUseCase<ObserveMessageTranslationsUseCase.Params, Observable<Map<String, MessageTranslation>>>() {

    override fun buildUseCase(params: Params): Observable<Map<String, MessageTranslation>> {
        return messageTranslationRepository.getObservableMessageTranslations(params.chatId).map { translations ->
            translations.associate {
                // An in-progress record becomes a marker with no text, so any body it already
                // holds is not passed on.
                val translation = if (it.isInProgress) {
                    MessageTranslation.InProgress
                } else {
                    MessageTranslation.Translated(it.body)
                }
                // If two records share a stanza id, associate keeps the later one.
                it.stanzaId to translation
            }
        }
    }

    data class Params(val chatId: ChatId)

}
