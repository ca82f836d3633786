/*
 * Prunes local chat data in a fixed order: messages of each inbox chat, then detached messages,
 * then translations. The steps are Completables chained with andThen, so each starts only after
 * the previous one completes, and an error ends the chain.
 */
package ch.beekeeper.features.chat.workers.sync.usecases

import ch.beekeeper.features.chat.data.repositories.InboxRepository
import ch.beekeeper.features.chat.data.repositories.MessageRepository
import ch.beekeeper.features.chat.data.repositories.MessageTranslationRepository
import ch.beekeeper.sdk.core.utils.Clock
import ch.beekeeper.sdk.core.utils.extensions.minus
import ch.beekeeper.sdk.ui.viewmodels.usecases.CompletableUseCase

import io.reactivex.Completable

import java.util.Date

import javax.inject.Inject

import kotlin.time.DurationUnit
import kotlin.time.toDuration

class PruneOldMessagesUseCase @Inject constructor(
    private val messageRepository: MessageRepository,
    private val inboxRepository: InboxRepository,
    private val messageTranslationRepository: MessageTranslationRepository,
    private val clock: Clock,
) : CompletableUseCase() {

    companion object {
        private const val KEEP_MESSAGES_COUNT = 3000
        private val MAX_AGE_MESSAGES = 14.toDuration(DurationUnit.DAYS)
        private val MAX_AGE_DETACHED_MESSAGES = 12.toDuration(DurationUnit.DAYS)
        private val MAX_AGE_TRANSLATIONS = 5.toDuration(DurationUnit.DAYS)
    }

    override fun buildUseCase(): Completable =
        inboxRepository.getInboxItems().map { inboxItems -> inboxItems.map { inboxItem -> inboxItem.chatId } }
            .flatMapCompletable { chatIds ->
                Completable.concat(chatIds.map { chatId -> messageRepository.pruneOldMessages(chatId, MAX_AGE_MESSAGES, KEEP_MESSAGES_COUNT) })
            }
            .andThen(messageRepository.deleteOldDetachedMessages(MAX_AGE_DETACHED_MESSAGES.inWholeMilliseconds))
            .andThen(messageTranslationRepository.pruneOldTranslations(getMessageTranslationPruneDate()))

    /**
     * The cutoff is the clock's date minus five days, computed when buildUseCase builds the chain.
     */
    private fun getMessageTranslationPruneDate(): Date = clock.date().minus(MAX_AGE_TRANSLATIONS)

}
