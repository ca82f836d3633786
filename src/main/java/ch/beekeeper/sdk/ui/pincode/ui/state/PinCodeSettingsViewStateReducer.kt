/*
 * Merges settings updates one at a time into an immutable state, returning a new copy for each
 * update.
 */
package ch.beekeeper.sdk.ui.pincode.ui.state

import ch.beekeeper.sdk.ui.viewmodels.ViewStateReducer

object PinCodeSettingsViewStateReducer :
    ViewStateReducer<PinCodeSettingsViewState, PartialPinCodeSettingsViewState> {

    /**
     * Only the field matching the update's type is replaced, so a Dialog update keeps the current
     * biometricsSwitch; with no else branch, a new subtype must be handled here to compile.
     */
    override fun reduce(
        state: PinCodeSettingsViewState,
        partialState: PartialPinCodeSettingsViewState
    ): PinCodeSettingsViewState = when (partialState) {
        is PartialPinCodeSettingsViewState.BiometricsSwitch -> state.copy(biometricsSwitch = partialState)
        is PartialPinCodeSettingsViewState.Dialog -> state.copy(dialog = partialState)
    }
}
