/*
 * Hands a chat's chat state addon reads and writes straight to ChatStateAddonDAO and adds no logic
 * of its own. getObservableChatStateAddons returns a stream of updates, getChatStateAddons a
 * single read.
 */
package ch.beekeeper.features.chat.data.repositories

import ch.beekeeper.features.chat.data.daos.ChatStateAddonDAO
import ch.beekeeper.features.chat.data.dbmodels.ChatStateAddonsRealmModel
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.features.chat.xmpp.dto.ChatStateAddon
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

internal class ChatStateAddonRepository @Inject constructor(
    private val chatStateAddonDAO: ChatStateAddonDAO
) {

    fun getObservableChatStateAddons(chatId: ChatId): Observable<ChatStateAddonsRealmModel> =
        chatStateAddonDAO.getObservableChatStateAddons(chatId)

    fun getChatStateAddons(chatId: ChatId): Single<ChatStateAddonsRealmModel> =
        chatStateAddonDAO.getChatStateAddons(chatId)

    /**
     * Whether the given list replaces the stored addons or is merged into them is left entirely to
     * the DAO.
     */
    fun updateChatStateAddons(chatId: ChatId, addons: List<ChatStateAddon>): Completable =
        chatStateAddonDAO.updateChatStateAddons(chatId, addons)
}
