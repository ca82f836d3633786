package ch.beekeeper.sdk.core.network

import ch.beekeeper.sdk.core.utils.Clock
import ch.beekeeper.sdk.core.utils.extensions.timeout
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import java.util.concurrent.TimeoutException
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * The ConnectivityMonitor interface provides methods for monitoring the network connectivity of a device.
 * It includes functionality to check the current connection status, get the last disconnection time,
 * and wait for the device to reconnect within a given time since the last disconnection, or to wait until the
 * device is connected.
 * This interface can be implemented by a class to allow easy monitoring and management of network connectivity.
 */
interface ConnectivityMonitor {

    /**
     * Connectivity changes observable.
     */
    val connectivityChanges: Observable<Boolean>

    /**
     * Last disconnect time.
     */
    var lastDisconnectedTime: Long

    /** Device connectivity state. */
    val isConnected: Boolean

    /**
     * Waits for a specified amount of time after a device has disconnected before returning a Completable that completes
     * when the device is connected again. If the device is already connected when this method is called, the method
     * returns immediately. If the device has been disconnected for more than the specified time limit, the method
     * returns a Completable that throws a TimeoutException.
     *
     * @param maxTimeSinceDisconnected the maximum amount of time to wait since the device was last disconnected
     * @param scheduler the Scheduler to use for the Timeouts
     * @param clock the Clock instance to use for measuring the elapsed time since the device was last disconnected
     * @return a Completable that completes when the device is connected, or throws a TimeoutException if the device has been disconnected for more than the specified time
     */
    fun waitForConnection(
        maxTimeSinceDisconnected: Duration,
        scheduler: Scheduler,
        clock: Clock = Clock.DefaultClock,
    ): Completable {
        // If the device is already connected, return a completed Completable.
        return if (isConnected) {
            // Nothing is subscribed to connectivity changes in this branch, so no timeout or
            // scheduler is involved.
            Completable.complete()
        } else {
            // If the device is not connected, return a Completable that waits for the device to connect.
            val completable = connectivityChanges
                .filter { connected -> connected }
                .firstOrError()
                .ignoreElement()
            // The window is measured from the last disconnect, not from this call, so a long
            // outage fails at once instead of waiting again.
            if (isDisconnectedNoLongerThan(maxTimeSinceDisconnected, clock)) {
                // If the device has been disconnected for less than the specified time,
                // return a Completable that throws a TimeoutException if the device
                // is not connected before the specified time expires.
                completable.timeout(calculateTimeout(maxTimeSinceDisconnected, clock), scheduler)
            } else {
                // If the device has been disconnected for more than the specified time,
                // return a Completable that throws a TimeoutException immediately.
                Completable.error(TimeoutException("Already disconnected at least for ${maxTimeSinceDisconnected.inWholeMilliseconds} ms"))
            }
        }
    }

    /**
     * Waits until the device is connected to the internet, up to an optional timeout duration.
     * @param timeout optional timeout duration.
     * @param scheduler scheduler to use.
     * @return a completable that completes when connectivity state is true.
     */
    fun waitUntilConnected(timeout: Duration? = null, scheduler: Scheduler? = null): Completable {
        // This is the same check as in waitForConnection, but with no reference to how long the
        // device has been offline.
        return if (isConnected) {
            Completable.complete()
        } else {
            // The stream only emits on changes, so a connection that arrives before subscription
            // is missed; the isConnected check above covers the already-connected case.
            var completable = connectivityChanges
                .filter { connected -> connected }
                .firstOrError()
                .ignoreElement()

            // Without a timeout the returned Completable may never complete if the device stays
            // offline.
            if (timeout != null) {
                completable = completable.timeout(timeout, scheduler)
            }

            completable
        }
    }

    /**
     * Checks if the device has been disconnected for no longer than a certain amount of time.
     *
     * @param maxTimeSinceDisconnected the maximum amount of time to wait since the device was last disconnected
     * @param clock the Clock instance to use for measuring the elapsed time since the device was last disconnected
     * @return true if the device has been disconnected for no longer than the specified time, false otherwise
     */
    private fun isDisconnectedNoLongerThan(maxTimeSinceDisconnected: Duration, clock: Clock) =
        lastDisconnectedTime + maxTimeSinceDisconnected.inWholeMilliseconds >= clock.elapsedRealtime()

    /**
     * Calculates the timeout duration for the device to reconnect.
     *
     * @param maxTimeSinceDisconnected the maximum amount of time to wait since the device was last disconnected
     * @param clock the Clock instance to use for measuring the elapsed time since the device was last disconnected
     * @return the calculated timeout duration
     */
    private fun calculateTimeout(maxTimeSinceDisconnected: Duration, clock: Clock): Duration {
        // Remaining time is the disconnect instant plus the allowed span minus now; disconnected
        // at 10000 ms with a 3 s span and now 11500 ms gives 1500 ms.
        val timeout = lastDisconnectedTime + maxTimeSinceDisconnected.inWholeMilliseconds - clock.elapsedRealtime()
        // A negative remainder is clamped to zero, which makes the timeout fire immediately
        // instead of receiving a negative duration.
        return if (timeout > 0) timeout.milliseconds else 0.milliseconds
    }
}
