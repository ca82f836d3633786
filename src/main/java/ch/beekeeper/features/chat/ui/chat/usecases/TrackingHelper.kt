/*
 * Gathers chat details for analytics. getChatMeta first resolves admin status, then reads the
 * inbox item and combines mute, archive and unread state with that status into a ChatMeta. Admin
 * status is only looked up for group chats, and one-to-one chats always count as not admin.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.features.chat.dagger.scopes.ChatScope
import ch.beekeeper.features.chat.data.repositories.GroupChatRepository
import ch.beekeeper.features.chat.data.repositories.InboxRepository
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.domains.files.FileRepository
import ch.beekeeper.sdk.core.domains.files.models.FileUsageType
import ch.beekeeper.sdk.core.utils.Optional
import ch.beekeeper.sdk.core.utils.extensions.toOptional
import io.reactivex.Single
import javax.inject.Inject

@ChatScope
class TrackingHelper @Inject constructor(
    private val inboxRepository: InboxRepository,
    private val groupChatRepository: GroupChatRepository,
    private val fileRepository: FileRepository,
) {
    /**
     * Muted only checks whether mutedUntil is set and never compares it to the current time.
     * Unread is true for any count above zero: 1 gives true, 0 gives false.
     */
    fun getChatMeta(chatId: ChatId): Single<ChatMeta> =
        isAdmin(chatId).flatMap { isAdmin ->
            inboxRepository.getInboxItem(chatId).map { inboxItem ->
                ChatMeta(inboxItem.mutedUntil != null, isAdmin, inboxItem.isArchived, inboxItem.unreadMessageCount > 0)
            }
        }

    fun isAdmin(chatId: ChatId): Single<Boolean> =
        when (chatId) {
            is ChatId.GroupChatId -> {
                // Admin is inferred from permission to update the group title.
                groupChatRepository.getGroupChat(chatId.groupChatId).map { it.canUpdateTitle }
            }
            is ChatId.UserChatId -> {
                Single.just(false)
            }
        }

    fun getFileUsageType(fileUploadId: String?): Single<Optional<FileUsageType>> =
        if (fileUploadId == null) {
            // A null id yields an empty Optional without querying the repository.
            Single.just(Optional.empty())
        } else {
            fileRepository.getFileUpload(fileUploadId).map { it.usageType }.toOptional()
        }

    data class ChatMeta(
        val isMuted: Boolean,
        val isAdmin: Boolean,
        val isArchived: Boolean,
        val isUnread: Boolean
    )
}
