/*
 * Coordinates group chats and their members between a local DAO layer and a remote service,
 * returning every operation as an Rx type. Fetch methods call the service and write what it
 * returns into the DAO, while the observable getters stream stored rows. Member edits change the
 * local row first, then call the server, and undo the local change if the server call fails.
 * Removing a chat from the cache clears the chat row, its inbox item and its members together.
 */
package ch.beekeeper.features.chat.data.repositories

import android.net.Uri
import ch.beekeeper.features.chat.data.toGroupChatMembers
import ch.beekeeper.features.chat.data.toGroupChats
import ch.beekeeper.features.chat.data.toRealmModel
import ch.beekeeper.features.chat.data.toRealmModels
import ch.beekeeper.features.chat.data.daos.GroupChatDAO
import ch.beekeeper.features.chat.data.daos.InboxDAO
import ch.beekeeper.features.chat.data.dbmodels.GroupChatMemberRealmModel
import ch.beekeeper.features.chat.data.dbmodels.GroupChatRealmModel
import ch.beekeeper.features.chat.data.dtos.GroupChatDTO
import ch.beekeeper.features.chat.data.dtos.GroupChatMemberDTO
import ch.beekeeper.features.chat.data.models.GroupChat
import ch.beekeeper.features.chat.data.models.GroupChatMember
import ch.beekeeper.features.chat.data.services.GroupChatServiceProvider
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.client.v2.BeekeeperServiceException
import ch.beekeeper.sdk.core.domains.config.ConfigDAO
import ch.beekeeper.sdk.core.utils.RepositoryUtil
import ch.beekeeper.sdk.core.utils.extensions.onErrorResumeNextAndRethrowError
import ch.beekeeper.sdk.core.utils.extensions.takeUnlessEmpty
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class GroupChatRepository @Inject internal constructor(
    private val groupChatDAO: GroupChatDAO,
    private val groupChatService: GroupChatServiceProvider,
    private val configDAO: ConfigDAO,
    private val inboxDAO: InboxDAO,
) {

    /**
     * Reads only the stored model and makes no service call.
     */
    fun getGroupChat(groupChatId: String): Single<GroupChatRealmModel> {
        return groupChatDAO.getGroupChat(groupChatId)
    }

    /**
     * Only ids that are absent or outdated locally are fetched. For example, with ids {a, b, c}, a
     * stored and fresh, and b stored but outdated, the service is asked for {b, c}. When every id
     * is fresh, the method completes with no network call.
     */
    fun fetchAndStoreGroupChatsIfNeeded(groupChatIds: Set<String>): Completable {
        return groupChatDAO.getGroupChats(groupChatIds)
            .flatMapCompletable { storedGroupChats ->
                val outdatedIds = getMissingGroupChatIds(storedGroupChats, groupChatIds).takeUnlessEmpty()

                // A null here means no id needs fetching, so the service is skipped.
                if (outdatedIds == null) {
                    Completable.complete()
                } else {
                    fetchAndStoreGroupChats(outdatedIds)
                }
            }
    }

    // Ids that are either not stored yet or whose stored chat is outdated
    private fun getMissingGroupChatIds(storedGroupChats: List<GroupChatRealmModel>, groupChatIds: Set<String>): Set<String> {
        // A stored chat counts as present only if it is not outdated. The set subtraction keeps
        // each requested id that is missing from this list, and stored chats that were not
        // requested have no effect.
        val existingIds = storedGroupChats
            .filterNot { it.isOutdated() }
            .map { it.id }

        return groupChatIds - existingIds
    }

    /**
     * Each emission of stored rows is converted to domain models, so subscribers get a new list
     * whenever the stored chats change.
     */
    fun getObservableGroupChats(groupChatIds: Set<String>): Observable<List<GroupChat>> {
        return groupChatDAO.getObservableGroupChats(groupChatIds)
            .map { it.toGroupChats() }
    }

    fun fetchAndStoreGroupChat(groupChatId: String): Completable {
        return fetchAndStoreGroupChats(setOf(groupChatId))
    }

    /**
     * Stores exactly what the service returns. A requested chat that is missing from the response
     * is neither stored nor removed locally.
     */
    fun fetchAndStoreGroupChats(groupChatIds: Set<String>): Completable {
        return groupChatService.fetchGroupChats(groupChatIds)
            .flatMapCompletable { newGroupChats ->
                groupChatDAO.storeGroupChats(newGroupChats.toRealmModels())
            }
    }

    /**
     * A not-found or forbidden response is treated as the chat no longer being available to this
     * user. The local copy is removed and the refresh completes normally, while any other error
     * still reaches the subscriber.
     */
    fun refreshGroupChat(groupChatId: String): Completable {
        return fetchAndStoreGroupChats(setOf(groupChatId))
            .onErrorResumeNext { error ->
                if (error is BeekeeperServiceException && (error.isNotFoundError || error.isForbidden)) {
                    removeGroupChatFromCache(groupChatId)
                } else {
                    Completable.error(error)
                }
            }
    }

    /**
     * mergeWith subscribes to all three removals at once rather than one after another. The result
     * completes once all of them finish and fails if any one fails.
     */
    fun removeGroupChatFromCache(groupChatId: String): Completable {
        return groupChatDAO.removeGroupChat(groupChatId)
            .mergeWith(inboxDAO.removeInboxItem(ChatId.GroupChatId(groupChatId)))
            .mergeWith(groupChatDAO.removeGroupChatMembers(groupChatId))
    }

    /**
     * The stored member list for the chat is replaced wholesale by the server's list. The emitted
     * list is built from the same models that were stored, and it is only emitted after the
     * replace completes.
     */
    fun fetchAndStoreGroupChatMembers(groupChatId: String): Single<List<GroupChatMember>> {
        return groupChatService.fetchGroupChatMembers(groupChatId)
            .flatMap { groupChatMembers ->
                val groupChatMembersRealmModels = groupChatMembers.toRealmModels(groupChatId)

                groupChatDAO.replaceMembersForGroupChat(groupChatMembersRealmModels, groupChatId)
                    .andThen(Single.just(groupChatMembersRealmModels.toGroupChatMembers()))
            }
    }

    fun getObservableGroupChatMembers(groupChatId: String): Observable<List<GroupChatMemberRealmModel>> {
        return groupChatDAO.getObservableGroupChatMembers(groupChatId)
    }

    /**
     * The currently stored member is read first so its role can serve as the old state. The helper
     * receives the requested role as the new state and a setter that writes a role into the DAO.
     */
    fun updateGroupChatMember(groupChatId: String, userId: String, role: GroupChatMember.Role): Completable {
        return groupChatDAO.getGroupChatMembers(groupChatId, userId)
            .flatMapCompletable { groupChatMembers ->
                val updateRole = GroupChatMemberDTO.Role.parse(role.value)
                val oldMember = groupChatMembers.firstOrNull()
                val oldRole = oldMember?.role

                // The member returned by the server is stored, so after success the local row
                // reflects the server's result rather than only the requested role.
                val completable = groupChatService.updateGroupChatMember(groupChatId, userId, updateRole)
                    .flatMapCompletable { member ->
                        groupChatDAO.storeGroupChatMember(member.toRealmModel(groupChatId))
                    }
                RepositoryUtil.changeStateImmediatelyOrRevert(
                    operation = completable,
                    getNewState = { updateRole },
                    getOldState = { oldRole },
                    setState = { newRole -> groupChatDAO.setGroupChatMemberRole(groupChatId, userId, newRole!!) },
                )
            }
    }

    fun removeGroupChatMember(groupChatId: String, userId: String): Completable {
        return groupChatDAO.getGroupChatMembers(groupChatId, userId)
            .flatMapCompletable { groupChatMembers ->
                val oldMember = groupChatMembers.firstOrNull()

                // The local removal runs first, and the server call starts only after it
                // completes. If the server call fails, the earlier stored member is written back
                // and the error is still passed on.
                val removeLocally = groupChatDAO.removeGroupChatMember(groupChatId, userId)
                val removeOnServer = groupChatService.removeGroupChatMember(groupChatId, userId)

                removeLocally.andThen(
                    if (oldMember != null) {
                        removeOnServer.onErrorResumeNextAndRethrowError {
                            groupChatDAO.storeGroupChatMember(oldMember)
                        }
                    } else {
                        // When no member was stored before, there is nothing to restore on
                        // failure.
                        removeOnServer
                    }
                )
            }
    }

    /**
     * When the removed user is the current user, the whole chat leaves the cache, including its
     * inbox item and members. For any other user, only that member row is deleted.
     */
    fun removeGroupChatMemberFromCache(groupChatId: String, userId: String): Completable {
        return configDAO.getCurrentUser()
            .flatMapCompletable { currentUser ->
                if (userId == currentUser.id) {
                    removeGroupChatFromCache(groupChatId)
                } else {
                    groupChatDAO.removeGroupChatMember(groupChatId, userId)
                }
            }
    }

    fun addGroupChatMember(groupChatId: String, userId: String, role: GroupChatMember.Role): Completable {
        // The member DTO is built locally so it can be stored before the server confirms the add.
        return Single.just(GroupChatMemberDTO(userId = userId, GroupChatMemberDTO.Role.parse(role.value)))
            .flatMapCompletable { memberToAdd ->
                val addLocally = groupChatDAO.storeGroupChatMember(memberToAdd.toRealmModel(groupChatId))
                val addOnServer = groupChatService.addGroupChatMember(groupChatId, memberToAdd)
                    .flatMapCompletable { newMember ->
                        groupChatDAO.storeGroupChatMember(newMember.toRealmModel(groupChatId))
                    }

                // The optimistic row is written first, and the server's returned member then
                // overwrites it. If the server call fails, the optimistic row is removed again and
                // the error is passed on.
                addLocally.andThen(
                    addOnServer.onErrorResumeNextAndRethrowError {
                        groupChatDAO.removeGroupChatMember(groupChatId, memberToAdd.userId)
                    }
                )
            }
    }

    /**
     * The avatar is sent in its string form, or as null when absent. The new chat is stored before
     * its id is emitted.
     */
    fun createGroupChat(title: String, avatar: Uri?, userIds: Set<String>): Single<String> {
        return groupChatService.createGroupChat(title, avatar?.toString(), userIds)
            .flatMap { group ->
                storeGroupChat(group).toSingleDefault(group.id)
            }
    }

    private fun storeGroupChat(groupChatDTO: GroupChatDTO): Completable {
        return groupChatDAO.storeGroupChat(groupChatDTO.toRealmModel())
    }

    fun getObservableGroupChat(groupChatId: String): Observable<GroupChatRealmModel> {
        return groupChatDAO.getObservableGroupChat(groupChatId)
    }

    /**
     * A null argument keeps the stored value. For example, calling with only title = "X" sends
     * "X", the stored description (or "" when none is stored) and the stored avatar. The server's
     * returned chat, not the arguments, is then stored.
     */
    fun editGroupChat(groupChatId: String, title: String? = null, description: String? = null, avatar: Uri? = null): Completable {
        return groupChatDAO.getGroupChat(groupChatId)
            .flatMap { groupChat ->
                groupChatService.updateGroupChat(
                    groupChatId = groupChatId,
                    title = title ?: groupChat.title,
                    description = description ?: groupChat.description ?: "",
                    avatar = avatar?.toString() ?: groupChat.avatar
                )
            }
            .flatMapCompletable { groupChat ->
                storeGroupChat(groupChat)
            }
    }

    /**
     * Writes the values straight to the DAO without any service call, unlike editGroupChat.
     */
    fun updateGroupChat(groupChatId: String, title: String? = null, description: String? = null, avatar: Uri? = null): Completable {
        return groupChatDAO.updateGroupChat(groupChatId, title, description, avatar)
    }
}
