package ch.beekeeper.features.chat.data.daos

import ch.beekeeper.features.chat.data.dbmodels.UnreadMarkerRealmModel
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Stores per chat the stanza id of the last message the user read.
 */
interface UnreadMarkerDAO {
    fun getUnreadMarker(chatId: ChatId): Single<UnreadMarkerRealmModel>
    fun storeUnreadMarker(chatId: ChatId, lastReadMessageStanzaId: String?): Completable
    fun storeUnreadMarkers(unreadMarkers: Map<ChatId, String?>): Completable
    fun deleteUnreadMarker(chatId: ChatId): Completable
}
