package ch.beekeeper.features.chat.usecases.unreadmarker

import ch.beekeeper.features.chat.data.dbmodels.UnreadMarkerRealmModel
import ch.beekeeper.features.chat.data.repositories.UnreadMarkerRepository
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.utils.Optional
import ch.beekeeper.sdk.ui.viewmodels.usecases.SingleParamsUseCase
import io.reactivex.Single
import javax.inject.Inject

/**
 * The stored unread marker of a chat, empty when none is stored.
 */
class GetUnreadMarkerUseCase @Inject constructor(
    private val unreadMarkerRepository: UnreadMarkerRepository
) : SingleParamsUseCase<GetUnreadMarkerUseCase.Params, Optional<UnreadMarkerRealmModel>>() {

    data class Params(val chatId: ChatId)

    override fun buildUseCase(params: Params): Single<Optional<UnreadMarkerRealmModel>> =
        unreadMarkerRepository.getUnreadMarker(params.chatId)
            .map { Optional(it) }
            .onErrorReturn { error ->
                if (error is NoSuchElementException) Optional(null) else throw error
            }
}
