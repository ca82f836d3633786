/*
 * Turns MessageTranslationService calls into Rx types and maps a server precondition error to a
 * domain exception. fetchMessageTranslation picks the group or one-on-one endpoint from the ChatId
 * subtype. If the server answers with a precondition-required error, callers receive
 * ConsentRequiredException instead. consentToInlineTranslations posts the inline-translations
 * consent and completes without a value.
 */
package ch.beekeeper.features.chat.data.services

import ch.beekeeper.features.chat.dagger.scopes.ChatScope
import ch.beekeeper.features.chat.data.dtos.ConsentDTO
import ch.beekeeper.features.chat.data.dtos.MessageTranslationDTO
import ch.beekeeper.features.chat.data.services.exceptions.ConsentRequiredException
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.client.v2.APIManager
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient
import ch.beekeeper.sdk.core.client.v2.BeekeeperServiceException
import ch.beekeeper.sdk.core.client.v2.services.BaseServiceProvider
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

@ChatScope
internal class MessageTranslationServiceProvider @Inject constructor(
    apiManager: APIManager,
    client: BeekeeperClient
) : BaseServiceProvider<MessageTranslationService>(apiManager, client, MessageTranslationService::class.java) {

    fun fetchMessageTranslation(chatId: ChatId, stanzaId: String): Single<MessageTranslationDTO> =
        call(
            when (chatId) {
                is ChatId.GroupChatId -> service.getTranslationForGroupMessage(chatId.groupChatId, stanzaId)
                is ChatId.UserChatId -> service.getTranslationForOneOnOneChatMessage(chatId.userId, stanzaId)
            }
        )
            .onErrorResumeNext { error ->
                if (error is BeekeeperServiceException && error.isPreconditionRequiredError) Single.error(ConsentRequiredException())
                else Single.error(error)
            }

    fun consentToInlineTranslations(): Completable =
        call(service.consent(ConsentDTO.inlineTranslations()))
            .ignoreElement()
}
