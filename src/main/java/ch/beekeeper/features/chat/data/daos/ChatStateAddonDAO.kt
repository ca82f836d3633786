/*
 * Contract for the chat-state addons kept per chat: a one-shot Single read, a live Observable
 * read, and a Completable write of a whole addon list.
 */
package ch.beekeeper.features.chat.data.daos

import ch.beekeeper.features.chat.data.dbmodels.ChatStateAddonsRealmModel
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.features.chat.xmpp.dto.ChatStateAddon
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

internal interface ChatStateAddonDAO {
    fun getObservableChatStateAddons(chatId: ChatId): Observable<ChatStateAddonsRealmModel>
    fun getChatStateAddons(chatId: ChatId): Single<ChatStateAddonsRealmModel>
    fun updateChatStateAddons(chatId: ChatId, addons: List<ChatStateAddon>): Completable
}
