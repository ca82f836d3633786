/*
 * Archives or unarchives a single chat through the inbox repository and records an analytics event
 * only when archiving succeeds.
 */
package ch.beekeeper.features.chat.ui.chatdetails.usecases

import ch.beekeeper.features.chat.analytics.ChatAnalytics
import ch.beekeeper.features.chat.data.repositories.InboxRepository
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.viewmodels.usecases.CompletableParamsUseCase
import io.reactivex.Completable
import javax.inject.Inject
import ly.iterative.itly.ChatArchived

internal class ArchiveChatUseCase @Inject constructor(
    private val inboxRepository: InboxRepository,
    private val chatAnalytics: ChatAnalytics
) : CompletableParamsUseCase<ArchiveChatUseCase.Params>() {
    data class Params(val chatId: ChatId, val archive: Boolean)

    /**
     * The one chat id is wrapped in a one-element set because archiveChats takes a set of chat
     * ids.
     */
    override fun buildUseCase(params: Params): Completable =
        inboxRepository.archiveChats(
            archive = params.archive,
            chatIds = setOf(params.chatId)
        ).doOnComplete {
            /**
             * The event is sent inside doOnComplete and only when archive is true, so unarchiving
             * or a failed request records nothing; it is tagged as triggered from the chat info
             * window.
             */
            if (params.archive) {
                chatAnalytics.trackChatArchived(ChatArchived.TriggeredFrom.CHAT_INFO_WINDOW)
            }
        }
}
