/*
 * Archives or unarchives the given chats through the inbox repository as one Completable, and
 * records an analytics event once archiving has finished.
 */
package ch.beekeeper.features.chat.ui.inbox.usecases

import ch.beekeeper.features.chat.analytics.ChatAnalytics
import ch.beekeeper.features.chat.data.repositories.InboxRepository
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.viewmodels.usecases.CompletableParamsUseCase
import io.reactivex.Completable
import javax.inject.Inject
import ly.iterative.itly.ChatArchived

class ArchiveUseCase @Inject constructor(
    private val inboxRepository: InboxRepository,
    private val chatAnalytics: ChatAnalytics,
) : CompletableParamsUseCase<ArchiveUseCase.Params>() {

    override fun buildUseCase(params: Params): Completable =
        inboxRepository.archiveChats(params.archive, params.chatIds).doOnComplete {
            // Only archiving is tracked, and only after the repository call completes, so an
            // unarchive or a failed call sends no event.
            if (params.archive) {
                chatAnalytics.trackChatArchived(ChatArchived.TriggeredFrom.INBOX)
            }
        }

    data class Params(val archive: Boolean, val chatIds: Collection<ChatId>)
}
