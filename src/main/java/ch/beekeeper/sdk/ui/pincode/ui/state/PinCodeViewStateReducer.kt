/*
 * Folds PIN partial updates into PinCodeViewState by copying, never mutating.
 */
package ch.beekeeper.sdk.ui.pincode.ui.state

import ch.beekeeper.sdk.ui.viewmodels.ViewStateReducer

internal object PinCodeViewStateReducer : ViewStateReducer<PinCodeViewState, PartialPinCodeViewState> {

    /**
     * For example, DotsState(3) applied to a state holding an Error keeps that Error; an error is
     * only replaced by another Error and is never cleared here.
     */
    override fun reduce(state: PinCodeViewState, partialState: PartialPinCodeViewState): PinCodeViewState = when (partialState) {
        is PartialPinCodeViewState.DotsState -> state.copy(dotsState = partialState)
        is PartialPinCodeViewState.Error -> state.copy(error = partialState)
    }
}
