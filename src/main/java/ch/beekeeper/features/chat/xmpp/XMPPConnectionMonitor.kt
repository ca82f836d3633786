/*
 * Tracks the chat connection state: whether it is connected, the current session id, whether a
 * connection is wanted, and when it was last disconnected, measured with clock.elapsedRealtime.
 * setConnected publishes each real change through a BehaviorSubject seeded with false, so a new
 * subscriber gets the current state at once.
 */
package ch.beekeeper.features.chat.xmpp

import ch.beekeeper.features.chat.dagger.scopes.ChatScope
import ch.beekeeper.sdk.core.network.ConnectivityMonitor
import ch.beekeeper.sdk.core.utils.Clock

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject

import kotlin.time.DurationUnit
import kotlin.time.toDuration

@ChatScope
class XMPPConnectionMonitor @Inject constructor(
    private val clock: Clock,
) : ConnectivityMonitor {

    companion object {
        private val WAIT_FOR_CONNECTION_DEFAULT_TIMEOUT = 15.toDuration(DurationUnit.SECONDS)
    }

    override var isConnected: Boolean = false
        private set
    private var sessionId: String? = null
    private var shouldBeConnected: Boolean = false
    /**
     * Starts at construction time, so the disconnected period is counted from creation until the
     * first reset.
     */
    override var lastDisconnectedTime: Long = clock.elapsedRealtime()

    private val connectivityChangesSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    override val connectivityChanges: Observable<Boolean> get() = connectivityChangesSubject

    fun getSessionId(): String? = sessionId

    fun getShouldBeConnected() = shouldBeConnected

    fun setShouldBeConnected(value: Boolean) {
        val hasChanged = shouldBeConnected != value
        shouldBeConnected = value
        // Resets only on a false-to-true change while offline: at elapsed 5000,
        // setShouldBeConnected(true) stores 5000, and a second true call keeps it.
        if (hasChanged && value && !isConnected) {
            resetDisconnectedTime()
        }
    }

    fun setConnected(value: Boolean) {
        // Repeated values neither emit nor reset the disconnect time.
        if (isConnected != value) {
            isConnected = value
            if (!isConnected) {
                resetDisconnectedTime()
            }
            connectivityChangesSubject.onNext(value)
        }
    }

    /**
     * Waits until connected with a default timeout of [WAIT_FOR_CONNECTION_DEFAULT_TIMEOUT].
     */
    fun waitForConnection(scheduler: Scheduler, clock: Clock = Clock.DefaultClock): Completable {
        return waitForConnection(WAIT_FOR_CONNECTION_DEFAULT_TIMEOUT, scheduler, clock)
    }

    fun updateSessionState(isConnected: Boolean, sessionId: String?) {
        // The id is stored before setConnected, so subscribers reacting to the change can read the
        // new id through getSessionId.
        this.sessionId = sessionId
        setConnected(isConnected)
    }

    private fun resetDisconnectedTime() {
        lastDisconnectedTime = clock.elapsedRealtime()
    }
}
