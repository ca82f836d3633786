/*
 * Keeps the local Realm store of legacy chat conversations and members in step with the server,
 * and exposes them to the UI as live list or single-item data. Reads are served from
 * persistedRealm at once, while attached updater lambdas fetch pages through client and call and
 * write the results through realmTransactionHandler. Write operations call the server first and
 * then mirror the outcome locally, or go through changeStateImmediatelyOrRevert with lambdas that
 * read and write the old and new local values. Analytics events are sent from the Rx chains, so
 * they fire only when the preceding steps succeed.
 */
package ch.beekeeper.sdk.ui.controllers

import android.content.Context
import ch.beekeeper.sdk.core.analytics.domains.LegacyChatAnalytics
import ch.beekeeper.sdk.core.client.v2.dto.ConversationConsent
import ch.beekeeper.sdk.core.client.v2.dto.CreateConversation
import ch.beekeeper.sdk.core.client.v2.dto.GroupConversationImageUpdate
import ch.beekeeper.sdk.core.client.v2.dto.MutingOption
import ch.beekeeper.sdk.core.client.v2.dto.RenamedConversation
import ch.beekeeper.sdk.core.data.ListData
import ch.beekeeper.sdk.core.data.RealmResultsData
import ch.beekeeper.sdk.core.data.RealmResultsSingleItemData
import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.core.database.RealmUtils
import ch.beekeeper.sdk.core.database.Repository
import ch.beekeeper.sdk.core.database.transactions.CompositeTransaction
import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.database.transactions.DeleteIfExistsTransaction
import ch.beekeeper.sdk.core.database.transactions.ReplaceTransaction
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.Conversation
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationMember
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.Message
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.PendingMessage
import ch.beekeeper.sdk.core.utils.DateUtil
import ch.beekeeper.sdk.core.utils.ProcessedResult
import ch.beekeeper.sdk.core.utils.extensions.oldestCreationDate
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import io.reactivex.Completable
import io.reactivex.Single
import io.realm.Realm
import io.realm.RealmQuery
import java.io.IOException
import java.util.Date
import javax.inject.Inject
import kotlin.time.Duration.Companion.hours
import ly.iterative.itly.ChatArchived

/**
 * Every member depends on services from BaseController and on chatAnalytics, which the init block
 * injects.
 */
@Deprecated(message = "Should be deleted once we don't need Chats v1 anymore")
class ConversationController(context: Context) : BaseController(context) {

    @Inject
    lateinit var chatAnalytics: LegacyChatAnalytics

    /**
     * chatAnalytics is lateinit, so the injection here must happen before any operation below
     * reaches an analytics call; otherwise the access throws.
     */
    init {
        context.provideUIComponent().inject(this)
    }

    /**
     * Each read of these properties builds a new RealmResultsData with its own updaters, rather
     * than returning a shared instance.
     */
    val conversationsInInbox get() = getConversations("inbox", true)

    val conversationsInArchive get() = getConversations("archive", true)

    val conversationsInInboxWithoutSurveys get() = getConversations("inbox", false)

    /**
     * The folder strings are "inbox" and "archive", the same values archiveAll writes into
     * Conversation.folder.
     */
    private fun getConversations(folder: String, includeSurveys: Boolean): ListData<Conversation> {
        // The filter is kept as a function of Realm so it can be rebuilt against the Realm it is
        // given: here against persistedRealm, and inside ReplaceTransaction against whichever
        // Realm that transaction uses.
        val query: (Realm) -> RealmQuery<Conversation> = { realm -> Repository.getConversations(realm, folder, includeSurveys) }
        return RealmResultsData(query(persistedRealm)).apply {
            // The first page goes through ReplaceTransaction with the folder query, while later
            // pages only create or update. The ProcessedResult flag is true only for a full page,
            // e.g. 40 results give true and 25 give false.
            initialUpdater = {
                call(client.conversations.getAll(folder, CONVERSATIONS_LIMIT))
                        .flatMap { conversations ->
                            realmTransactionHandler.commit(ReplaceTransaction(conversations, query))
                                    .toSingle { ProcessedResult(conversations.size >= CONVERSATIONS_LIMIT) }
                        }
            }
            // Next page: conversations older than the oldest one already loaded
            nextUpdater = {
                call(client.conversations.getAll(folder, CONVERSATIONS_LIMIT, DateUtil.formatDate(oldestCreationDate)))
                        .flatMap { conversations ->
                            realmTransactionHandler.commit(CreateOrUpdateTransaction(conversations))
                                    .toSingle { ProcessedResult(conversations.size >= CONVERSATIONS_LIMIT) }
                        }
            }
        }
    }

    /**
     * The local results are a findAll on id, so they are empty until the updater has stored the
     * conversation.
     */
    fun getConversation(conversationId: Int, withMessages: Boolean = false): SingleItemData<Conversation> =
        RealmResultsSingleItemData(persistedRealm.where(Conversation::class.java).equalTo("id", conversationId).findAll()).apply {
            // With withMessages the request asks for MESSAGES_LIMIT (30) messages, otherwise 0,
            // and persistConversationWithMessages stores both parts in one commit.
            updater = {
                call(client.conversations.getById(conversationId, if (withMessages) MESSAGES_LIMIT else 0))
                    .flatMapCompletable {
                        realmTransactionHandler.commit(persistConversationWithMessages(it))
                    }
            }
        }

    /**
     * Fetches the conversation again; after the first load ([ignoreOfflineErrors] > 0) being
     * offline is not an error.
     */
    fun updateConversation(conversationId: Int, ignoreOfflineErrors: Int): Completable =
        update(getConversation(conversationId)).onErrorComplete { ignoreOfflineErrors > 0 && it is IOException }

    /**
     * Fetches the members of the conversation again, like [updateConversation].
     */
    fun updateConversationMembers(conversationId: Int, ignoreOfflineErrors: Int): Completable =
        update(getConversationMembers(conversationId)).ignoreElement()
            .onErrorComplete { ignoreOfflineErrors > 0 && it is IOException }

    /**
     * A stored conversation matching the username or user id is returned without any network call.
     * Otherwise the server result is committed first, and its id is emitted only after that commit
     * completes.
     */
    fun getConversationIdForUser(usernameOrUserId: String, withMessages: Boolean = false): Single<Int> {
        val existingConversation = Repository.getConversationByUsernameOrUserId(persistedRealm, usernameOrUserId)
        return if (existingConversation != null) {
            Single.just(existingConversation.id)
        } else {
            call(client.conversations.getByUsernameOrUserId(usernameOrUserId, if (withMessages) MESSAGES_LIMIT else 0))
                .flatMap { newConversation ->
                    realmTransactionHandler.commit(persistConversationWithMessages(newConversation)).toSingle { newConversation.id }
                }
        }
    }

    /**
     * Members are fetched by offset: the first page starts at 0 and replaces the stored members
     * for this conversation, and later pages start at count and are merged in. Each page holds
     * GROUP_MEMBERS_LIMIT (30) members.
     */
    fun getConversationMembers(conversationId: Int): ListData<ConversationMember> {
        val query: Realm.() -> RealmQuery<ConversationMember> = { Repository.getConversationMembers(this, conversationId) }
        return RealmResultsData(Repository.getConversationMembers(persistedRealm, conversationId)).apply {
            initialUpdater = {
                call(client.conversations.getConversationMembers(conversationId, 0, GROUP_MEMBERS_LIMIT))
                    .flatMap { members ->
                        realmTransactionHandler.commit(
                            ReplaceTransaction(transformConversationMembers(members, conversationId), query)
                        ).toSingle { ProcessedResult(members.size >= GROUP_MEMBERS_LIMIT) }
                    }
            }
            // Every page is passed through transformConversationMembers, so each stored member
            // carries the conversationId that Repository.getConversationMembers filters on.
            nextUpdater = {
                call(client.conversations.getConversationMembers(conversationId, count, GROUP_MEMBERS_LIMIT))
                    .flatMap { members ->
                        realmTransactionHandler.commit(
                            CreateOrUpdateTransaction(transformConversationMembers(members, conversationId))
                        ).toSingle { ProcessedResult(members.size >= GROUP_MEMBERS_LIMIT) }
                    }
            }
        }
    }

    /**
     * If the conversation is not stored, the safe call makes this commit a no-op.
     */
    fun invalidateConversationInCache(conversationId: Int) = realmTransactionHandler.commit { realm ->
        Repository.getConversationById(realm, conversationId)?.invalidateCacheTimestamp()
    }

    /**
     * The analytics event receives the id only after the server returned the new conversation and
     * it was committed locally.
     */
    fun createGroupConversation(groupName: String, groupImage: Int?, userIds: List<String>) = call(client.conversations.create(CreateConversation(groupName, userIds, groupImage)))
        .flatMap { realmTransactionHandler.commit(CreateOrUpdateTransaction(it)).toSingle { it.id } }
        .doOnSuccess { chatAnalytics.trackConversationCreated(it) }

    /**
     * The leave event is tracked as soon as the server succeeds, before the local delete, so it is
     * sent even if that delete then fails.
     */
    fun leave(conversationId: Int) = call(client.conversations.leave(conversationId))
        .doOnSuccess { chatAnalytics.trackConversationLeft(conversationId) }
        .flatMapCompletable { realmTransactionHandler.commit(DeleteIfExistsTransaction(Conversation::class.java, "id", conversationId)) }

    /**
     * One transaction both stores the returned member and invalidates the cache timestamps of
     * every stored member of the conversation, the new one included.
     */
    fun addConversationMember(conversationId: Int, userId: String) = call(client.conversations.addConversationMember(conversationId, userId))
            .flatMapCompletable { conversationMember ->
                realmTransactionHandler.commit(Realm.Transaction { realm ->
                    conversationMember.conversationId = conversationId
                    // conversationId is set before saving so the member matches the conversationId
                    // query on the next line and in getConversationMembers.
                    CreateOrUpdateTransaction(conversationMember).execute(realm)

                    realm.where(ConversationMember::class.java).equalTo("conversationId", conversationId).findAll()
                            .forEach {  it.invalidateCacheTimestamp() }
                })
            }.doOnComplete{
                chatAnalytics.trackChatMemberAdded(conversationId)
            }

    /**
     * The request body is a fresh ConversationMember with only role set. getOldState reads the
     * first stored match, or null when none is stored, while setState rewrites every matching row.
     */
    fun setConversationMemberRole(conversationId: Int, userId: String, role: String) = changeStateImmediatelyOrRevert(
        apiCall = client.conversations.makeAdmin(conversationId, userId, ConversationMember().apply { this.role = role }),
        handleResponse = { member ->
            member.conversationId = conversationId
            member.role = role
            realmTransactionHandler.commit(CreateOrUpdateTransaction(member))
        },
        getNewState = { role },
        getOldState = {
            persistedRealm.where(ConversationMember::class.java)
                    .equalTo("conversationId", conversationId)
                    .equalTo(RealmUtils.linkedFields("user", "id"), userId)
                    .findFirst()?.role
        },
        setState = { memberRole ->
            realmTransactionHandler.commit { realm ->
                realm.where(ConversationMember::class.java)
                        .equalTo("conversationId", conversationId)
                        .equalTo(RealmUtils.linkedFields("user", "id"), userId)
                        .findAll()
                        .forEach { it.role = memberRole }
            }
        }
    )

    /**
     * The local delete matches on conversation and linked user id; zero matching rows is not an
     * error.
     */
    fun removeFromGroup(conversationId: Int, userId: String) = call(client.conversations.removeFromGroup(conversationId, userId))
        .flatMapCompletable {
            realmTransactionHandler.commit { realm ->
                realm.where(ConversationMember::class.java)
                    .equalTo("conversationId", conversationId)
                    .equalTo(RealmUtils.linkedFields("user", "id"), userId)
                    .findAll()
                    .deleteAllFromRealm()
            }
        }
        .doOnComplete {
            chatAnalytics.trackChatMemberRemoved(conversationId)
        }

    /**
     * An empty id list completes at once without a request. A null hours value unmutes, and any
     * other value mutes for that many hours.
     */
    fun mute(conversationIds: List<Int>, hours: Long?): Completable {
        if (conversationIds.isEmpty())
            return Completable.complete()

        // All ids go in one request as a comma-separated string, e.g. [3, 7] becomes "3,7".
        val conversationIdsString = conversationIds.joinToString(separator = ",")
        // The server response is not stored (handleResponse just completes), so only the values
        // written by setState change locally.
        val call = if (hours != null)
            client.conversations.mute(conversationIdsString, MutingOption(hours))
        else
            client.conversations.unmute(conversationIdsString)

        // Writes the new mutedUntil and isMuted values locally before the server answers. The
        // values read by getCurrentState are kept so they can be written back if the call fails.
        return changeStateImmediatelyOrRevert(
            call,
            handleResponse = { Completable.complete() },
            getNewState = {
                val mutedUntil = if (hours == null) null else Date(Date().time + hours.hours.inWholeMilliseconds)
                conversationIds.associate { Pair(it, mutedUntil) }
            },
            getOldState = {
                conversationIds.associateWith { Repository.getConversationById(persistedRealm, it)?.mutedUntil }
            },
            setState = { mutedUntil ->
                realmTransactionHandler.commit { realm ->
                    mutedUntil.forEach { (conversationId, date) ->
                        Repository.getConversationById(realm, conversationId)?.let {
                            // Writing mutedUntil and isMuted together keeps them consistent:
                            // isMuted is true exactly when a date is set. Ids with no stored
                            // conversation are skipped.
                            it.mutedUntil = date
                            it.isMuted = date != null
                        }
                    }
                }
            }
        ).doOnComplete {
            // One event per conversation is sent after the whole operation completes, e.g. muting
            // [3, 7] for 8 hours tracks two muted events with 8.
            conversationIds.forEach { conversationId ->
                if (hours != null) {
                    chatAnalytics.trackConversationMuted(conversationId, hours)
                } else {
                    chatAnalytics.trackConversationUnmuted(conversationId)
                }
            }
        }
    }

    /**
     * The old name is read from persistedRealm and is null when the conversation is not stored. On
     * success, the conversation the server returns is saved over the local one.
     */
    fun rename(conversationId: Int, newName: String) = changeStateImmediatelyOrRevert(
        apiCall = client.conversations.rename(conversationId, RenamedConversation(conversationId, newName)),
        handleResponse = { realmTransactionHandler.commit(CreateOrUpdateTransaction(it)) },
        getNewState = { newName },
        getOldState = { Repository.getConversationById(persistedRealm, conversationId)?.name },
        setState = { name ->
            realmTransactionHandler.commit { realm ->
                Repository.getConversationById(realm, conversationId)?.name = name
            }
        }
    )

    /**
     * Nothing is written before the server answers; the returned conversation is then saved as it
     * is.
     */
    fun changeGroupImage(conversationId: Int, imageId: Int) = call(client.conversations.updateGroupImage(conversationId, GroupConversationImageUpdate(conversationId, imageId)))
            .flatMapCompletable {
                realmTransactionHandler.commit(CreateOrUpdateTransaction(it))
            }

    fun archive(conversationId: Int, archive: Boolean, triggeredFrom: ChatArchived.TriggeredFrom) = call(
            if (archive) client.conversations.archive(conversationId)
            else client.conversations.unarchive(conversationId)
    ).doOnSuccess {
        // The analytics call receives the conversation returned by the server and runs before that
        // conversation is committed locally.
        if (archive) {
            chatAnalytics.trackConversationArchived(it, triggeredFrom)
        } else {
            chatAnalytics.trackConversationUnarchived(it)
        }
    }
    .flatMapCompletable {
            realmTransactionHandler.commit(
                    CreateOrUpdateTransaction(it)
            )
    }

    /**
     * An empty collection completes without a request.
     */
    fun archiveAll(conversationIds: Collection<Int>, archive: Boolean) = if (conversationIds.isEmpty()) {
        Completable.complete()
    } else {
        // Only the folder field of stored conversations is changed; nothing from the server
        // response is written. Ids that are not stored are skipped.
        val folder = if (archive) "archive" else "inbox"
        call(
            (if (archive) client.conversations::archiveAll else client.conversations::unarchiveAll)
                    .invoke(conversationIds.joinToString(","))
        ).doOnSuccess {
            if (archive) {
                // Both event counts come from the size of the input collection, not from anything
                // in the response.
                chatAnalytics.trackConversationsArchived(conversationIds.size, ChatArchived.TriggeredFrom.INBOX)
            } else {
                chatAnalytics.trackConversationsUnarchived(conversationIds.size)
            }
        }.flatMapCompletable {
            realmTransactionHandler.commit { realm ->
                conversationIds.forEach {
                    Repository.getConversationById(realm, it)?.folder = folder
                }
            }
        }
    }

    /**
     * An empty collection completes without a request. Otherwise one comma-joined request goes to
     * the read or unread endpoint, chosen by unread.
     */
    fun markAllAsReadOrUnread(conversationIds: Collection<Int>, unread: Boolean) = if (conversationIds.isEmpty()) {
        Completable.complete()
    } else {
        call(
            (if (unread) client.conversations::markAllAsUnread else client.conversations::markAllAsRead)
                    .invoke(conversationIds.joinToString(","))
        ).doOnSuccess {
            chatAnalytics.trackConversationsMarkedAsRead(conversationIds.size)
        }.flatMapCompletable {
            // isUnread is set to the requested value on every stored conversation in the set, and
            // missing ids are skipped.
            realmTransactionHandler.commit(Realm.Transaction { realm ->
                conversationIds.forEach {
                    Repository.getConversationById(realm, it)?.isUnread = unread
                }
            })
        }
    }

    // Removes pending messages whose uuid already belongs to a stored message
    fun fixSentMessages() = realmTransactionHandler.commit { realm ->
        val uuids = realm.where(Message::class.java)
                .findAll()
                .mapNotNull { it.uuid }

        // Messages without a uuid were dropped by mapNotNull. Each remaining uuid runs its own
        // delete inside the same transaction, so the work grows with the number of stored
        // messages.
        uuids.forEach { uuid -> DeleteIfExistsTransaction(PendingMessage::class.java, "uuid", uuid).execute(realm) }
    }

    /**
     * Only completion matters here, because the response value is discarded by ignoreElement.
     */
    fun giveTranslationConsent() =
        call(client.conversations.giveConsent(ConversationConsent("inline_translations"))).ignoreElement()

    companion object {
        // Page sizes for conversations, members and messages. A page of exactly this size is
        // treated as full when the ProcessedResult flag is computed.
        private const val CONVERSATIONS_LIMIT = 40
        private const val GROUP_MEMBERS_LIMIT = 30
        private const val MESSAGES_LIMIT = 30

        // The messages are written before the conversation is created or updated, and both steps
        // run as one composite transaction.
        private fun persistConversationWithMessages(conversation: Conversation): Realm.Transaction = CompositeTransaction(
            Realm.Transaction { MessageController.appendOrReplaceMessages(conversation.id, conversation.messages, it) },
            CreateOrUpdateTransaction(conversation)
        )

        // The list is changed in place by onEach and the same list is returned, so callers' member
        // objects carry the new conversationId too.
        private fun transformConversationMembers(conversationMembers: List<ConversationMember>, conversationId: Int): List<ConversationMember> =
            conversationMembers.onEach { it.conversationId = conversationId }
    }
}
