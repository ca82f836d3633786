/*
 * Keeps a local inbox store in step with the chat server. Reads, replacements and appends go to
 * InboxDAO, and server fetches go to ChatActions. Archive, mute and read changes first resolve the
 * JID translator, then snapshot the stored items. They then hand the server call, the new per-chat
 * values, the snapshot values and a DAO writer to RepositoryUtil. The translator exists only while
 * ChatActions has one, so every path that needs it fails with XMPPException otherwise.
 */
package ch.beekeeper.features.chat.data.repositories

import ch.beekeeper.features.chat.data.daos.InboxDAO
import ch.beekeeper.features.chat.data.dbmodels.InboxItemRealmModel
import ch.beekeeper.features.chat.data.models.ChatState
import ch.beekeeper.features.chat.data.params.InboxUpdateParams
import ch.beekeeper.features.chat.data.toRealmModels
import ch.beekeeper.features.chat.extensions.toJIDs
import ch.beekeeper.features.chat.extensions.toJid
import ch.beekeeper.features.chat.xmpp.ChatActions
import ch.beekeeper.features.chat.xmpp.JIDTranslator
import ch.beekeeper.features.chat.xmpp.XMPPException
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.features.chat.xmpp.dto.InboxItem
import ch.beekeeper.sdk.core.utils.RepositoryUtil
import ch.beekeeper.sdk.core.utils.extensions.toDateFromNow
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Date
import javax.inject.Inject
import kotlin.time.Duration

class InboxRepository @Inject constructor(
    private val chatActions: ChatActions,
    private val inboxDAO: InboxDAO,
    private val redDotRepository: RedDotRepository,
) {

    /**
     * Wrapping the getter in fromCallable turns a missing translator into an error signal at
     * subscription, instead of an exception thrown while the chain is built.
     */
    private fun getJidTranslatorSingle() = Single.fromCallable { jidTranslator }

    /**
     * Read anew from chatActions on every access, so a later connection is picked up; throws
     * XMPPException while chatActions has no translator.
     */
    private val jidTranslator: JIDTranslator
        get() = chatActions
            .jidTranslator
            ?: throw XMPPException("ChatActions not connected, cannot access JID Translator")

    fun shouldUpdateInbox(archive: Boolean, maxAge: Duration? = null) =
        inboxDAO.shouldUpdateInbox(archive, maxAge)

    fun fetchInbox(archive: Boolean, limit: Int, before: Date? = null) =
        chatActions.fetchInbox(archive, before, limit)

    /**
     * An empty lookup result makes first() throw NoSuchElementException, which fails the returned
     * stream.
     */
    fun getInboxItem(chatId: ChatId) = inboxDAO.getInboxItems(setOf(chatId)).map { it.first() }

    fun getInboxItems(archive: Boolean? = null, limit: Int? = null) =
        inboxDAO.getInboxItems(archive = archive, limit = limit)

    fun getOldestInboxItem(archive: Boolean) = inboxDAO.getOldestInboxItem(archive = archive)

    fun getObservableInboxItems(archive: Boolean? = null) =
        inboxDAO.getObservableInboxItems(archive)

    fun getObservableInboxItem(chatId: ChatId) = inboxDAO.getObservableInboxItem(chatId)

    /**
     * defer postpones the translator lookup and the model conversion to subscription time, so a
     * disconnected state arrives as an error rather than being thrown by this call.
     */
    fun replaceInbox(inboxItems: List<InboxItem>, archive: Boolean) = Completable.defer {
        inboxDAO.replaceInbox(
            inboxItems.toRealmModels(
                isArchived = archive,
                jidTranslator = jidTranslator,
            ),
            archive,
        )
    }

    /**
     * Same conversion as replaceInbox, but passed to appendInbox.
     */
    fun appendInbox(inboxItems: List<InboxItem>, archive: Boolean) = Completable.defer {
        inboxDAO.appendInbox(
            inboxItems.toRealmModels(
                isArchived = archive,
                jidTranslator = jidTranslator,
            ),
            archive,
        )
    }

    fun markInboxItemAsDeleted(chatId: ChatId, senderUserId: String, messageStanzaId: String) =
        inboxDAO.markInboxItemAsDeleted(chatId, senderUserId, messageStanzaId)

    fun updateInboxItem(chatId: ChatId, archive: Boolean, mutedUntil: Date?, read: Boolean) =
        inboxDAO.updateInboxItem(
            chatId = chatId,
            archive = archive,
            mutedUntil = mutedUntil,
            read = read,
        )

    /**
     * The red-dot decrease runs only after the reset completes, so a failed reset leaves the
     * red-dot count unchanged.
     */
    fun resetInboxItemUnreadCount(chatId: ChatId, stanzaId: String) = inboxDAO
        .resetInboxItemUnreadCount(chatId, stanzaId)
        .andThen(redDotRepository.decreaseRedDotCount())

    fun createOrUpdateInboxItem(params: InboxUpdateParams) = inboxDAO
        .createOrUpdateInboxItem(params)

    /**
     * The new-state lambda maps every requested id to the flag. For example, ids {A, B} with
     * archive=true give {A=true, B=true}. The snapshot lambda covers only ids the DAO returned, so
     * a chat missing locally has no prior value. The writer unwraps its map with !!, so it must
     * not receive null.
     */
    fun archiveChats(archive: Boolean, chatIds: Collection<ChatId>) =
        getJidTranslatorSingle().flatMapCompletable { jidTranslator ->
            inboxDAO.getInboxItems(chatIds).flatMapCompletable { inboxItems ->
                RepositoryUtil.changeStateImmediatelyOrRevert(
                    chatActions.archiveChats(archive, chatIds.toJIDs(jidTranslator)),
                    { chatIds.associateWith { archive } },
                    { inboxItems.associate { it.chatId to it.isArchived } },
                    { inboxDAO.archiveChats(it!!) },
                )
            }
        }

    /**
     * A null mutedFor maps each chat to a null mutedUntil. Otherwise each chat gets mutedFor added
     * to the moment the lambda runs, for example one hour gives now plus one hour.
     */
    fun muteChats(mutedFor: Duration?, chatIds: Collection<ChatId>) =
        getJidTranslatorSingle().flatMapCompletable { jidTranslator ->
            inboxDAO.getInboxItems(chatIds).flatMapCompletable { inboxItems ->
                RepositoryUtil.changeStateImmediatelyOrRevert(
                    chatActions.muteChats(mutedFor, chatIds.toJIDs(jidTranslator)),
                    { chatIds.associateWith { mutedFor?.toDateFromNow() } },
                    { inboxItems.associate { it.chatId to it.mutedUntil } },
                    { inboxDAO.muteChats(it!!) },
                )
            }
        }

    /**
     * Read is stored as an unread count: read=true sets 0 and read=false sets 1. The snapshot
     * keeps each stored chat's actual count.
     */
    fun markChatsAsRead(read: Boolean, chatIds: Collection<ChatId>) =
        getJidTranslatorSingle().flatMapCompletable { jidTranslator ->
            inboxDAO.getInboxItems(chatIds).flatMapCompletable { inboxItems ->
                RepositoryUtil.changeStateImmediatelyOrRevert(
                    chatActions.markChatsAsRead(read, chatIds.toJIDs(jidTranslator)),
                    { chatIds.associateWith { if (read) 0 else 1 } },
                    { inboxItems.associate { it.chatId to it.unreadMessageCount } },
                    { inboxDAO.setUnreadMessageCount(it!!) },
                )
            }
        }

    /**
     * defer resolves the translator per subscription, and only archived, mutedUntil and read are
     * copied into ChatState.
     */
    fun fetchChatState(chatId: ChatId) = Single.defer {
        chatActions.fetchConversationState(chatId.toJid(jidTranslator))
            .map { ChatState(archived = it.archived, mutedUntil = it.mutedUntil, read = it.read) }
    }
}
