/*
 * Builds one inbox update per visible new message and writes them one after another. The snippet
 * flags decide which parts apply. The sender decides how the unread count changes. The red dot is
 * refetched only if some count went up, after all writes have succeeded.
 */
package ch.beekeeper.features.chat.usecases.messages

import ch.beekeeper.features.chat.data.models.EventMessageWrapper
import ch.beekeeper.features.chat.data.params.InboxUpdateParams
import ch.beekeeper.features.chat.data.params.UnreadCountUpdate
import ch.beekeeper.features.chat.data.repositories.ChatRepository
import ch.beekeeper.features.chat.data.repositories.InboxRepository
import ch.beekeeper.features.chat.data.repositories.RedDotRepository
import ch.beekeeper.features.chat.data.toWrapper
import ch.beekeeper.features.chat.extensions.toChatId
import ch.beekeeper.features.chat.utils.bottomnavigation.usecases.FetchRedDotUseCase
import ch.beekeeper.features.chat.xmpp.dto.InboxSnippet
import ch.beekeeper.features.chat.xmpp.dto.Message
import ch.beekeeper.sdk.core.domains.config.ConfigRepository
import ch.beekeeper.sdk.ui.viewmodels.usecases.CompletableParamsUseCase
import io.reactivex.Completable
import javax.inject.Inject

/**
 * Brings the inbox items of the chats of new messages up to date, as each message's inbox snippet
 * says (a message without one applies all of its effects): last message, time, unarchiving and
 * the unread count, which only others' messages raise. When a count was raised, the red dot is
 * fetched again.
 */
class UpdateInboxOnNewMessagesUseCase @Inject constructor(
    private val configRepository: ConfigRepository,
    private val chatRepository: ChatRepository,
    private val inboxRepository: InboxRepository,
    private val redDotRepository: RedDotRepository,
    private val fetchRedDotUseCase: FetchRedDotUseCase
) : CompletableParamsUseCase<UpdateInboxOnNewMessagesUseCase.Params>() {

    /**
     * The messages may belong to several chats; each one updates its own chat's item.
     */
    data class Params(val messages: List<Message>)

    override fun buildUseCase(params: Params): Completable =
        configRepository.getCurrentUser()
            .flatMapCompletable { currentUser ->
                val jidTranslator = chatRepository.jidTranslator
                /**
                 * Invisible messages produce no update at all.
                 */
                val updates = params.messages
                    .filter { !it.isInvisible }
                    .map { message ->
                        val snippet = message.inboxSnippet ?: InboxSnippet()
                        // The sender's user id is resolved once from the JID and used both for the
                        // own-message check and in the update.
                        val senderUserId = message.sender?.let { jidTranslator.getUserIdFromJID(it) }
                        val isOwnMessage = senderUserId == currentUser.id
                        // isArchived is null unless the snippet asks to unarchive, so the stored
                        // archive state is kept. Timestamp and content change only as the
                        // snippet's flags allow.
                        InboxUpdateParams(
                            chatId = message.chat.toChatId(jidTranslator),
                            updated = message.created,
                            updateItemTimestamp = snippet.updateTimestamp,
                            updateContent = snippet.updateContent,
                            messageBody = message.body,
                            messageAttachmentUsageType = message.fileAttachment?.usageType,
                            messageIsDeleted = message.isDeleted,
                            eventMessage = message.eventMessage?.toWrapper(),
                            messageSenderUserId = senderUserId,
                            messageStanzaId = message.stanzaId,
                            isArchived = if (snippet.unarchive) false else null,
                            unreadCountUpdate = when {
                                // An own message resets the count whatever the snippet says, and
                                // this branch is checked first.
                                isOwnMessage -> UnreadCountUpdate.RESET
                                // Another person's message raises the count only if the snippet
                                // allows it and the message is not already marked read; otherwise
                                // the count is kept.
                                snippet.incrementUnreadCount && !message.isMarkedAsRead -> UnreadCountUpdate.INCREMENT
                                else -> UnreadCountUpdate.KEEP
                            },
                        )
                    }
                /**
                 * At least one INCREMENT triggers a red dot refetch. Errors from the refetch are
                 * swallowed, so a failed refresh does not fail the inbox update.
                 */
                val fetchRedDot = if (updates.any { it.unreadCountUpdate == UnreadCountUpdate.INCREMENT }) {
                    fetchRedDotUseCase().onErrorComplete()
                } else {
                    Completable.complete()
                }
                /**
                 * concat runs the updates in message order, one at a time. A failing update stops
                 * the rest and skips the red dot fetch.
                 */
                Completable.concat(updates.map { inboxRepository.createOrUpdateInboxItem(it) })
                    .andThen(fetchRedDot)
            }
}
