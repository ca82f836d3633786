package ch.beekeeper.features.chat.data.repositories

import ch.beekeeper.features.chat.data.daos.UnreadMarkerDAO
import ch.beekeeper.features.chat.data.dbmodels.UnreadMarkerRealmModel
import ch.beekeeper.features.chat.extensions.toJid
import ch.beekeeper.features.chat.xmpp.ChatActions
import ch.beekeeper.features.chat.xmpp.XMPPException
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.features.chat.xmpp.dto.UnreadMarker
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

/**
 * The last message the user read per chat (the chat server's smart marker), kept locally.
 */
class UnreadMarkerRepository @Inject constructor(
    private val chatActions: ChatActions,
    private val unreadMarkerDAO: UnreadMarkerDAO
) {

    fun fetchUnreadMarker(chatId: ChatId): Single<UnreadMarker> = Single.defer {
        val jidTranslator = chatActions.jidTranslator ?: throw XMPPException("Not connected")
        chatActions.fetchUnreadMarker(chatId.toJid(jidTranslator))
    }

    fun getUnreadMarker(chatId: ChatId): Single<UnreadMarkerRealmModel> = unreadMarkerDAO.getUnreadMarker(chatId)

    fun storeUnreadMarker(chatId: ChatId, lastReadMessageStanzaId: String?): Completable =
        unreadMarkerDAO.storeUnreadMarker(chatId, lastReadMessageStanzaId)

    fun storeUnreadMarkers(unreadMarkers: Map<ChatId, String?>): Completable =
        unreadMarkerDAO.storeUnreadMarkers(unreadMarkers)

    fun deleteUnreadMarker(chatId: ChatId): Completable = unreadMarkerDAO.deleteUnreadMarker(chatId)
}
