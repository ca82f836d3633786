/*
 * Deletes outgoing messages that are marked SENT and are more than thirty seconds old, and leaves
 * newer sent rows and every other status alone.
 */
package ch.beekeeper.features.chat.workers.sending.usecases

import ch.beekeeper.features.chat.data.models.OutgoingChatMessageStatus
import ch.beekeeper.features.chat.data.repositories.MessageRepository
import ch.beekeeper.sdk.core.utils.Clock
import ch.beekeeper.sdk.core.utils.extensions.minus
import ch.beekeeper.sdk.ui.viewmodels.usecases.CompletableUseCase
import io.reactivex.Completable
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds

class CleanUpSentMessagesUseCase @Inject internal constructor(
    private val messageRepository: MessageRepository,
    private val clock: Clock
) : CompletableUseCase() {

    /**
     * The cutoff is read from the clock each time the Completable is built. For a message sent at
     * 12:00:00, only a build later than 12:00:30 can remove it.
     */
    override fun buildUseCase(): Completable = with(messageRepository) {
        deleteOutgoingMessages(
            status = OutgoingChatMessageStatus.SENT,
            before = clock.date() - SENT_MESSAGE_AGE_THRESHOLD
        )
    }

    private companion object {

        val SENT_MESSAGE_AGE_THRESHOLD = 30.seconds
    }
}
