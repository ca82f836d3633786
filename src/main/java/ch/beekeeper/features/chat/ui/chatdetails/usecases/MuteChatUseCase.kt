/*
 * Mutes one group chat. It wraps the chat id in a one-element set and passes it, with the
 * duration, to the inbox repository's multi-chat mute call.
 */
package ch.beekeeper.features.chat.ui.chatdetails.usecases

import ch.beekeeper.features.chat.data.repositories.InboxRepository
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.viewmodels.usecases.CompletableParamsUseCase
import io.reactivex.Completable
import javax.inject.Inject
import kotlin.time.Duration

class MuteChatUseCase @Inject constructor(
  private val inboxRepository: InboxRepository,
) : CompletableParamsUseCase<MuteChatUseCase.Params>() {

  override fun buildUseCase(params: Params): Completable {
    return inboxRepository.muteChats(
        mutedFor = params.mutedFor,
        chatIds = setOf(params.groupChatId),
    )
  }

  data class Params(
    val groupChatId: ChatId.GroupChatId,
    val mutedFor: Duration?,
  )
}
