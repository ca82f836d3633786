/*
 * Wraps GroupChatService calls into RxJava Single and Completable values through the inherited
 * call helper, and builds request DTOs from plain arguments. Fetching group chats splits the id
 * set into chunks of at most GROUP_CHATS_CHUNK_LIMIT and merges the responses into one list. If
 * that fetch fails with a forbidden or not-found service error, it waits 750 ms on the computation
 * scheduler and then repeats the whole chunked fetch once.
 */
package ch.beekeeper.features.chat.data.services

import ch.beekeeper.features.chat.dagger.scopes.ChatScope
import ch.beekeeper.features.chat.data.dtos.CreateGroupChatDTO
import ch.beekeeper.features.chat.data.dtos.GroupChatDTO
import ch.beekeeper.features.chat.data.dtos.GroupChatMemberDTO
import ch.beekeeper.sdk.core.client.v2.APIManager
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient
import ch.beekeeper.sdk.core.client.v2.BeekeeperServiceException
import ch.beekeeper.sdk.core.client.v2.services.BaseServiceProvider
import ch.beekeeper.sdk.core.utils.extensions.delay
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@ChatScope
internal class GroupChatServiceProvider @Inject constructor(
    apiManager: APIManager,
    client: BeekeeperClient,
    private val schedulerProvider: SchedulerProvider
) : BaseServiceProvider<GroupChatService>(apiManager, client, GroupChatService::class.java) {

    // On forbidden or not found, retries once after RETRY_DELAY.
    fun fetchGroupChats(groupChatIds: Set<String>): Single<List<GroupChatDTO>> =
        fetchGroupChatsInternal(groupChatIds)
            .onErrorResumeNext { error ->
                if (error is BeekeeperServiceException && (error.isForbidden || error.isNotFoundError)) {
                    // An already-completed Completable delayed by RETRY_DELAY puts off the second
                    // fetch by 750 ms. Any failure of that second fetch propagates, because no
                    // further retry is chained.
                    Completable
                        .complete()
                        .delay(RETRY_DELAY, schedulerProvider.computation())
                        .andThen(fetchGroupChatsInternal(groupChatIds))
                } else Single.error(error)
            }

    /**
     * callInChunks gets the chunk limit and a lambda that turns each chunk of ids into one
     * comma-joined request. The fold then appends every response's chats, in the order of the
     * result list, to a single ArrayList.
     */
    private fun fetchGroupChatsInternal(groupChatIds: Set<String>): Single<List<GroupChatDTO>> =
        callInChunks(groupChatIds, GROUP_CHATS_CHUNK_LIMIT) { service.getGroupChats(it.joinToString(",")) }
            .map { it.fold(ArrayList<GroupChatDTO>()) { acc, chunk -> acc.apply { addAll(chunk.chats) } } }

    /**
     * Each user id becomes a GroupChatMemberDTO built from the id alone.
     */
    fun createGroupChat(title: String, avatar: String?, userIds: Set<String>): Single<GroupChatDTO> =
        call(service.createGroupChat(CreateGroupChatDTO(title, avatar, userIds.map { GroupChatMemberDTO(it) })))

    /**
     * The id is sent twice, once in the path and once inside the body DTO.
     */
    fun updateGroupChat(groupChatId: String, title: String, description: String?, avatar: String?): Single<GroupChatDTO> =
        call(service.updateGroupChat(groupChatId, GroupChatDTO(groupChatId, avatar, title, description)))

    fun fetchGroupChatMembers(groupChatId: String): Single<List<GroupChatMemberDTO>> =
        call(service.getGroupChatMembers(groupChatId)).map { it.members }

    fun addGroupChatMember(groupChatId: String, groupChatMember: GroupChatMemberDTO): Single<GroupChatMemberDTO> =
        call(service.addGroupChatMember(groupChatId, groupChatMember))

    fun updateGroupChatMember(groupChatId: String, userId: String, role: GroupChatMemberDTO.Role): Single<GroupChatMemberDTO> =
        call(service.updateGroupChatMember(groupChatId, userId, GroupChatMemberDTO(userId, role)))

    /**
     * The response body is dropped, so the Completable only signals completion or error.
     */
    fun removeGroupChatMember(groupChatId: String, userId: String): Completable =
        call(service.removeGroupChatMember(groupChatId, userId)).ignoreElement()

    companion object {
        private const val GROUP_CHATS_CHUNK_LIMIT = 50
        private val RETRY_DELAY = 750.toDuration(DurationUnit.MILLISECONDS)
    }
}
