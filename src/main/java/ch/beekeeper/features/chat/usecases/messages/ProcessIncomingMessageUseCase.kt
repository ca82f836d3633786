/*
 * Moves a chat's unread marker to a new message when the current user sent that message. Messages
 * that cannot carry a marker finish at once; the rest load the current user and compare it with
 * the sender.
 */
package ch.beekeeper.features.chat.usecases.messages

import ch.beekeeper.features.chat.data.repositories.ChatRepository
import ch.beekeeper.features.chat.extensions.toChatId
import ch.beekeeper.features.chat.usecases.unreadmarker.UpdateUnreadMarkerUseCase
import ch.beekeeper.features.chat.xmpp.dto.Message
import ch.beekeeper.sdk.core.domains.config.ConfigRepository
import ch.beekeeper.sdk.ui.viewmodels.usecases.CompletableParamsUseCase
import io.reactivex.Completable
import javax.inject.Inject

/**
 * After a live message is stored: a message the user sent (also from another device) counts as
 * read, so the chat's unread marker moves to it.
 */
class ProcessIncomingMessageUseCase @Inject constructor(
    private val chatRepository: ChatRepository,
    private val configRepository: ConfigRepository,
    private val updateUnreadMarkerUseCase: UpdateUnreadMarkerUseCase
) : CompletableParamsUseCase<ProcessIncomingMessageUseCase.Params>() {

    /**
     * Carries the single stored message to check.
     */
    data class Params(val message: Message)

    override fun buildUseCase(params: Params): Completable {
        val message = params.message
        val sender = message.sender
        val stanzaId = message.stanzaId
        /**
         * Without a sender or a stanza id, or for an invisible message, there is nothing to move
         * the marker to, so it completes without loading the user.
         */
        if (sender == null || stanzaId == null || message.isInvisible) return Completable.complete()
        return configRepository.getCurrentUser()
            .flatMapCompletable { currentUser ->
                val jidTranslator = chatRepository.jidTranslator
                // The sender's user id comes from the JID, and only a match with the current user
                // moves the marker to this stanza id.
                if (jidTranslator.getUserIdFromJID(sender) == currentUser.id) {
                    updateUnreadMarkerUseCase(
                        UpdateUnreadMarkerUseCase.Params(message.chat.toChatId(jidTranslator), stanzaId)
                    )
                } else {
                    // Messages from others leave the marker unchanged.
                    Completable.complete()
                }
            }
    }
}
