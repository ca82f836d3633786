package ch.beekeeper.features.chat.data.repositories

import ch.beekeeper.features.chat.data.daos.RedDotDAO
import ch.beekeeper.features.chat.xmpp.ChatActions
import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject

/**
 * The number of unread chats shown as the chats tab's red dot: fetched from the chat server,
 * updated by its unread-count pushes, and lowered locally when a chat is read.
 */
class RedDotRepository @Inject constructor(
    private val chatActions: ChatActions,
    private val redDotDAO: RedDotDAO
) {

    fun fetchRedDot(): Completable =
        chatActions.fetchRedDot()
            .flatMapCompletable { redDot -> redDotDAO.storeRedDotCount(redDot.unreadCount) }

    fun updateRedDotCount(count: Long): Completable = redDotDAO.storeRedDotCount(count)

    fun decreaseRedDotCount(): Completable = redDotDAO.decreaseRedDotCount()

    fun getObservableRedDotCount(): Observable<Long> = redDotDAO.getObservableRedDotCount()
}
