package ch.beekeeper.sdk.ui.viewmodels.usecases

import ch.beekeeper.sdk.core.network.ConnectivityMonitor
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Base UseCase that checks if an updated is needed with [shouldUpdate] method.
 *
 * Returns a Maybe Unit that emits when the update should be performed.
 *
 * Emits:
 * - Empty if no update is needed.
 * - Unit if the update was needed and connection was available.
 * - Unit once the connection becomes available, if the update was needed and connection was not available.
 *
 * @param T Parameter type
 * @property network Connectivity Monitor
 *
 */
abstract class UpdateIfNeededUseCase<T>(
    private val network: ConnectivityMonitor
) : ParamsUseCase<T, Maybe<Unit>>() {

    override fun buildUseCase(params: T): Maybe<Unit> {
        return shouldUpdate(params).flatMapMaybe { shouldUpdate ->
            when {
                // Connectivity is read once, when the check result arrives, not at invoke time.
                shouldUpdate && network.isConnected ->
                    Maybe.just(Unit) // if already connected, return asap
                // Waits for the first connected event only; firstElement completes after it, so
                // later reconnects emit nothing. If the stream completes without a true value, the
                // Maybe completes empty.
                shouldUpdate ->
                    network.connectivityChanges.filter { it }.map { Unit }.firstElement()
                else ->
                    Maybe.empty() // if no update necessary, return asap
            }
        }
    }

    /** Indicates that the called use case needs to be fetched or not */
    protected abstract fun shouldUpdate(params: T): Single<Boolean>
}
