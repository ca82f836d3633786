/*
 * Saves a fetched inbox or archive page first, then stores the unread markers of its
 * conversations. Storing the markers runs only after the save has completed.
 */
package ch.beekeeper.features.chat.usecases.inbox

import ch.beekeeper.features.chat.data.repositories.ChatRepository
import ch.beekeeper.features.chat.data.repositories.InboxRepository
import ch.beekeeper.features.chat.extensions.toChatId
import ch.beekeeper.features.chat.usecases.unreadmarker.StoreUnreadMarkerUseCase
import ch.beekeeper.features.chat.xmpp.dto.InboxItem
import ch.beekeeper.sdk.ui.viewmodels.usecases.CompletableParamsUseCase
import io.reactivex.Completable
import javax.inject.Inject

/**
 * Stores a fetched inbox (or archive) page, replacing the stored page or appending to it, and
 * the unread markers the server sent with its conversations.
 */
class SaveInboxUseCase @Inject constructor(
    private val chatRepository: ChatRepository,
    private val inboxRepository: InboxRepository,
    private val storeUnreadMarkerUseCase: StoreUnreadMarkerUseCase
) : CompletableParamsUseCase<SaveInboxUseCase.Params>() {

    /**
     * REPLACE discards the stored page and APPEND adds to it, as chosen in buildUseCase.
     */
    enum class Mode { REPLACE, APPEND }

    /**
     * mode defaults to REPLACE, so callers that do not set it overwrite the stored inbox.
     */
    data class Params(
        val items: List<InboxItem>,
        val archive: Boolean,
        val mode: Mode = Mode.REPLACE,
    )

    override fun buildUseCase(params: Params): Completable {
        val saveInbox = when (params.mode) {
            Mode.REPLACE -> inboxRepository.replaceInbox(params.items, params.archive)
            Mode.APPEND -> inboxRepository.appendInbox(params.items, params.archive)
        }
        /**
         * defer builds the marker step only after the save completes, so the translator and
         * markers are read at that point. A failed save skips storing markers.
         */
        return saveInbox.andThen(Completable.defer {
            val jidTranslator = chatRepository.jidTranslator
            // Only items with an unread marker produce an entry. If two items map to the same
            // chat, associate keeps the later marker.
            val unreadMarkers = params.items
                .filter { it.unreadMarker != null }
                .associate { it.message.chat.toChatId(jidTranslator) to it.unreadMarker?.id }
            storeUnreadMarkerUseCase(StoreUnreadMarkerUseCase.Params(unreadMarkers))
        })
    }
}
