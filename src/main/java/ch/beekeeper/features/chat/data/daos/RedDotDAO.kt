package ch.beekeeper.features.chat.data.daos

import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Stores the number of unread chats shown as the chats tab's red dot.
 */
interface RedDotDAO {
    fun getObservableRedDotCount(): Observable<Long>
    fun storeRedDotCount(count: Long): Completable
    fun decreaseRedDotCount(): Completable
}
