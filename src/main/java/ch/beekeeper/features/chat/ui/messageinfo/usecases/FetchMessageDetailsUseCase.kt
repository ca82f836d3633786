/*
 * Turns a message's read and unread lists from the repository into receipt items with names and
 * avatars. The single fetch is flattened into an observable that emits the whole list again on
 * every profile lookup emission. Read entries come first and unread entries follow, each group in
 * the order the repository returned it.
 */
package ch.beekeeper.features.chat.ui.messageinfo.usecases

import ch.beekeeper.features.chat.data.models.MessageDetails
import ch.beekeeper.features.chat.data.repositories.MessageRepository
import ch.beekeeper.features.chat.ui.messageinfo.models.MessageReceiptItem
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel
import ch.beekeeper.sdk.ui.domains.profiles.getLocalizableDisplayNameExtension
import ch.beekeeper.sdk.ui.domains.profiles.getLocalizableName
import ch.beekeeper.sdk.ui.domains.profiles.usecases.SimpleProfileLookupUseCase
import ch.beekeeper.sdk.ui.viewmodels.usecases.ParamsUseCase
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Fetches who read the message and who did not yet, and keeps the list up to date as the people's
 * profiles arrive. Entries without a user id are left out.
 */
class FetchMessageDetailsUseCase @Inject constructor(
    private val messageRepository: MessageRepository,
    private val simpleProfileLookupUseCase: SimpleProfileLookupUseCase,
) : ParamsUseCase<FetchMessageDetailsUseCase.Params, Observable<List<MessageReceiptItem>>>() {

    data class Params(val messageId: String, val chatId: ChatId)

    override fun buildUseCase(params: Params): Observable<List<MessageReceiptItem>> {
        /**
         * If the fetch fails, the error ends the stream before any profile lookup starts.
         */
        return messageRepository.fetchMessageDetails(params.chatId, params.messageId)
            .flatMapObservable { details ->
                val receipts = details.readList.map { it to MessageReceiptItem.ReceiptType.READ } +
                    details.unreadList.map { it to MessageReceiptItem.ReceiptType.UNREAD }
                // Profiles are looked up only for entries that have a user id, matching the items
                // that can be built later.
                val userIds = receipts.mapNotNull { it.first.userId }
                // Every profile emission rebuilds all items. A user whose profile is not in the
                // current emission is shown as a deleted user until a later emission contains it.
                simpleProfileLookupUseCase(userIds).map { profiles ->
                    receipts.mapNotNull { (item, type) ->
                        item.toMessageReceiptItem(type, profiles.firstOrNull { it.userId == item.userId })
                    }
                }
            }
    }

    private fun MessageDetails.UserInfoItem.toMessageReceiptItem(
        type: MessageReceiptItem.ReceiptType,
        profile: SimpleProfileRealmModel?,
    ): MessageReceiptItem? {
        // An entry without a user id yields null, and mapNotNull drops it.
        val userId = userId ?: return null
        // Without a profile, a deleted-user placeholder for this id supplies the name, avatar and
        // flags.
        val user = profile ?: SimpleProfileRealmModel.deletedUser(userId)
        return MessageReceiptItem(
            userId = userId,
            userAvatarUrl = user.avatarUrl,
            displayName = user.getLocalizableName(),
            displayNameExtension = user.getLocalizableDisplayNameExtension(),
            type = type,
            timestamp = timestamp,
            isUserSuspended = user.isSuspended,
            isUserDeleted = user.isDeleted,
        )
    }
}
