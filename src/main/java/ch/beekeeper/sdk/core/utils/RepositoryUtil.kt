/*
 * Applies the new state before running the operation, and restores the old state if the operation
 * fails.
 */
package ch.beekeeper.sdk.core.utils

import io.reactivex.Completable

object RepositoryUtil {
    fun <State> changeStateImmediatelyOrRevert(
        operation: Completable,
        getNewState: (state: State?) -> State?,
        getOldState: () -> State?,
        setState: (State?) -> Completable,
    ): Completable {

        val oldState = getOldState()
        val newState = getNewState(oldState)

        // When there is no old state, nothing is set, and a failure is simply passed on.
        return (oldState?.let {
            setState(newState)
        } ?: Completable.complete())
            .andThen(operation)
            .onErrorResumeNext { throwable ->
                oldState?.let {
                    setState(oldState).andThen(Completable.error(throwable))
                } ?: Completable.error(throwable)
            }
    }
}
