package ch.beekeeper.sdk.core.services.realtime

import ch.beekeeper.sdk.core.utils.Encryption
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.atomic.AtomicInteger

/**
 * Representation of a PubNub Channel
 *
 */
class Channel(val channelName: String, key: ByteArray) {

    enum class STATUS {
        CONNECTED,
        RECONNECTED,
        DISCONNECTED
    }

    /**
     * Counts the listeners sharing this channel, so one PubNub subscription serves all of them.
     */
    private val connectionCount = AtomicInteger()

    val items: Subject<Any> = PublishSubject.create()
    val status: Subject<STATUS> = PublishSubject.create()
    val encryption: Encryption = Encryption(key)

    /**
     * Checks if the channel should be subscribed and increases the counter.
     *
     * @return True if the channel should be subscribed.
     */
    fun checkForZeroAndIncreaseCount(): Boolean {
        // Example: the first caller sees 0 and subscribes; the second sees 1 and reuses the
        // subscription.
        return connectionCount.getAndIncrement() == 0
    }

    /**
     * Decrease the counter and check if now should unsubscribe the channelName.
     *
     * @return True if the channel should be unsubscribed.
     */
    fun decreaseCountAndCheckForZero(): Boolean {
        // Example: with two listeners, the first release leaves 1 and the second reaches 0 and
        // unsubscribes.
        return connectionCount.decrementAndGet() == 0
    }
}
