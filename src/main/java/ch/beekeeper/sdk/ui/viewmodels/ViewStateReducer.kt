/*
 * Computes a new state from a current state and a partial update.
 */
package ch.beekeeper.sdk.ui.viewmodels

interface ViewStateReducer<S, P> {

    fun reduce(state: S, partialState: P): S
}
