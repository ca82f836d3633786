/*
 * Maps each ChatEvent case to one Completable that updates local state: chat state addons, the red
 * dot count, message tombstones, group chat fields and membership. Membership events branch on
 * whether the affected user is the signed-in user from UserPreferences. The user's own join loads
 * the whole chat, and the user's own removal deletes it locally. Events about other users touch
 * only the member list. Chat deletion reuses the same local removal as the user's own removal.
 */
package ch.beekeeper.features.chat.xmpp.usecases

import ch.beekeeper.features.chat.data.repositories.ChatStateAddonRepository
import ch.beekeeper.features.chat.data.repositories.GroupChatRepository
import ch.beekeeper.features.chat.xmpp.dto.ChatEvent
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.ui.viewmodels.usecases.CompletableParamsUseCase
import io.reactivex.Completable
import javax.inject.Inject

/**
 * Applies a chat event from the chat server to the local store.
 */
class HandleChatEventUseCase @Inject internal constructor(
    private val chatStateAddonRepository: ChatStateAddonRepository,
    private val groupChatRepository: GroupChatRepository,
    private val updateRedDotUseCase: UpdateRedDotUseCase,
    private val replaceMessageWithTombstoneUseCase: ReplaceMessageWithTombstoneUseCase,
    private val deleteGroupChatUseCase: DeleteGroupChatUseCase,
    private val preferences: UserPreferences,
    private val onAddedToGroupChatUseCase: OnAddedToGroupChatUseCase
) : CompletableParamsUseCase<ChatEvent>() {

    /**
     * This when is an expression with no else branch, so a new ChatEvent case fails to compile
     * until it gets a branch here.
     */
    override fun buildUseCase(params: ChatEvent): Completable = when (params) {
        is ChatEvent.ChatStateChanged ->
            chatStateAddonRepository.updateChatStateAddons(params.chatId, params.addons)
        is ChatEvent.UnreadCountChanged ->
            updateRedDotUseCase(UpdateRedDotUseCase.Params(params.count))
        is ChatEvent.MessageDeleted ->
            replaceMessageWithTombstoneUseCase(
                ReplaceMessageWithTombstoneUseCase.Params(params.chatId, params.sender, params.stanzaId)
            )
        is ChatEvent.GroupChatTitleChanged ->
            groupChatRepository.updateGroupChat(params.chatId.groupChatId, title = params.newTitle)
        is ChatEvent.GroupChatDescriptionChanged ->
            groupChatRepository.updateGroupChat(params.chatId.groupChatId, description = params.newDescription)
        is ChatEvent.GroupChatAvatarChanged ->
            groupChatRepository.updateGroupChat(params.chatId.groupChatId, avatar = params.newAvatar)
        is ChatEvent.AddedToGroupChat ->
            if (params.addedUserId == preferences.userId) {
                onAddedToGroupChatUseCase(OnAddedToGroupChatUseCase.Params(params.chatId))
            } else {
                // Another user joined, so only the member list is refetched and stored; the
                // fetched value itself is discarded.
                groupChatRepository.fetchAndStoreGroupChatMembers(params.chatId.groupChatId).ignoreElement()
            }
        is ChatEvent.RemovedFromGroupChat ->
            if (params.userId == preferences.userId) {
                deleteGroupChatUseCase(DeleteGroupChatUseCase.Params(params.chatId))
            } else {
                // Another user left, so only that member is dropped from the cached member list.
                groupChatRepository.removeGroupChatMemberFromCache(params.chatId.groupChatId, params.userId)
            }
        is ChatEvent.ChatDeleted ->
            deleteGroupChatUseCase(DeleteGroupChatUseCase.Params(params.chatId))
    }
}
