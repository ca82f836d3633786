package ch.beekeeper.features.chat.usecases.unreadmarker

import ch.beekeeper.features.chat.data.repositories.MessageRepository
import ch.beekeeper.features.chat.data.repositories.UnreadMarkerRepository
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.viewmodels.usecases.SingleParamsUseCase
import io.reactivex.Single
import javax.inject.Inject

/**
 * The unread marker only moves forward: true when no marker is stored for the chat, when the
 * stored marker's message is unknown here, or when the given message is newer than it.
 */
class CheckIfCanUpdateUnreadMarkerUseCase @Inject constructor(
    private val unreadMarkerRepository: UnreadMarkerRepository,
    private val messageRepository: MessageRepository
) : SingleParamsUseCase<CheckIfCanUpdateUnreadMarkerUseCase.Params, Boolean>() {

    data class Params(val chatId: ChatId, val stanzaId: String)

    override fun buildUseCase(params: Params): Single<Boolean> =
        unreadMarkerRepository.getUnreadMarker(params.chatId)
            .flatMap { unreadMarker ->
                val lastReadStanzaId = unreadMarker.lastReadMessageStanzaId
                when (lastReadStanzaId) {
                    null -> Single.just(true)
                    params.stanzaId -> Single.just(false)
                    else -> messageRepository.getMessageByStanzaId(lastReadStanzaId)
                        .flatMap { lastReadMessage ->
                            messageRepository.getMessageByStanzaId(params.stanzaId)
                                .map { message -> message.created.after(lastReadMessage.created) }
                        }
                }
            }
            .onErrorReturn { error ->
                if (error is NoSuchElementException) true else throw error
            }
}
