/*
 * Declares the storage contract for inbox entries keyed by ChatId, with the archive flag choosing
 * between the archived and the non-archived list. Reads return one-shot Singles or Observables,
 * and every change returns a Completable. Bulk edits take maps from chat id to the new value, so
 * one call can archive, mute or set unread counts for several chats.
 */
package ch.beekeeper.features.chat.data.daos

import ch.beekeeper.features.chat.data.dbmodels.InboxItemRealmModel
import ch.beekeeper.features.chat.data.params.InboxUpdateParams
import ch.beekeeper.features.chat.xmpp.dto.ChatId

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import java.util.Date

import kotlin.time.Duration

interface InboxDAO {

  /**
   * maxAge defaults to null, so callers may omit it.
   */
  fun shouldUpdateInbox(archive: Boolean, maxAge: Duration? = null): Single<Boolean>

  /**
   * Every filter defaults to null, so a bare call passes no chat, archive or limit restriction.
   */
  fun getInboxItems(
    chatIds: Collection<ChatId>? = null,
    archive: Boolean? = null,
    limit: Int? = null
  ): Single<List<InboxItemRealmModel>>

  fun getObservableInboxItems(archive: Boolean? = null): Observable<List<InboxItemRealmModel>>

  fun getOldestInboxItem(archive: Boolean): Single<InboxItemRealmModel>

  /**
   * appendInbox and replaceInbox both use the archive flag to pick which list the given items
   * belong to.
   */
  fun appendInbox(newInboxItems: List<InboxItemRealmModel>, archive: Boolean): Completable

  fun replaceInbox(newInboxItems: List<InboxItemRealmModel>, archive: Boolean): Completable

  fun getObservableInboxItem(chatId: ChatId): Observable<InboxItemRealmModel>

  fun markInboxItemAsDeleted(chatId: ChatId, senderUserId: String, messageStanzaId: String): Completable

  fun updateInboxItem(chatId: ChatId, archive: Boolean, mutedUntil: Date?, read: Boolean): Completable

  fun archiveChats(data: Map<ChatId, Boolean>): Completable

  /**
   * Map values are nullable, so a chat can be given a null mute date.
   */
  fun muteChats(data: Map<ChatId, Date?>): Completable

  fun resetInboxItemUnreadCount(chatId: ChatId, stanzaId: String): Completable

  fun setUnreadMessageCount(data: Map<ChatId, Int>): Completable

  fun createOrUpdateInboxItem(params: InboxUpdateParams): Completable

  fun removeInboxItem(chatId: ChatId): Completable
}
