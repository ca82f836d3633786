/*
 * Mutes a set of chats by passing the requested duration and chat ids straight to the inbox
 * repository, whose Completable is returned from buildUseCase.
 */
package ch.beekeeper.features.chat.ui.inbox.usecases

import ch.beekeeper.features.chat.data.repositories.InboxRepository
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.viewmodels.usecases.CompletableParamsUseCase

import io.reactivex.Completable

import javax.inject.Inject

import kotlin.time.Duration

class MuteUseCase @Inject constructor(
    private val inboxRepository: InboxRepository,
) : CompletableParamsUseCase<MuteUseCase.Params>() {

    /**
     * A null mutedFor is forwarded unchanged, so InboxRepository.muteChats decides what a missing
     * duration means.
     */
    data class Params(
        val mutedFor: Duration?,
        val chatIds: Collection<ChatId>,
    )

    override fun buildUseCase(params: Params): Completable =
        inboxRepository.muteChats(params.mutedFor, params.chatIds)
}
