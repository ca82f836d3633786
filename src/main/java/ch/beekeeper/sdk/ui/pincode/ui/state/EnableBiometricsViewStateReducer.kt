/*
 * Merges partial updates into EnableBiometricsViewState; Dialog, the only subtype, replaces the
 * dialog slot.
 */
package ch.beekeeper.sdk.ui.pincode.ui.state

import ch.beekeeper.sdk.ui.viewmodels.ViewStateReducer

object EnableBiometricsViewStateReducer :
    ViewStateReducer<EnableBiometricsViewState, PartialEnableBiometricsViewState> {

    /**
     * Each Dialog update replaces the previous one wholesale, including hidden ones.
     */
    override fun reduce(
        state: EnableBiometricsViewState,
        partialState: PartialEnableBiometricsViewState
    ): EnableBiometricsViewState = when (partialState) {
        is PartialEnableBiometricsViewState.Dialog -> state.copy(dialog = partialState)
    }
}
