package ch.beekeeper.sdk.ui.viewmodels.usecases

import ch.beekeeper.sdk.core.network.ConnectivityMonitor
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * UpdateIfNeededUseCase with no parameters
 *
 * Use this class if you have a use case which `shouldUpdate` method has no parameters.
 *
 */
abstract class UpdateIfNeededNoParamsUseCase(
    network: ConnectivityMonitor
) : UpdateIfNeededUseCase<Unit>(network) {

    /**
     * Checks if an update is needed and emits if connection is available.
     * Otherwise waits for the connectivity emitter to become true, then emits.
     */
    operator fun invoke(): Maybe<Unit> = invoke(Unit)

    /**
     * Bridges the Unit parameter of the base class to the parameterless check, so subclasses
     * implement only that.
     */
    override fun shouldUpdate(params: Unit): Single<Boolean> {
        return shouldUpdate()
    }

    /**
     * Emitting true makes invoke emit Unit, at once if connected or else on the next connectivity
     * change to true.
     */
    protected abstract fun shouldUpdate(): Single<Boolean>
}
