/*
 * Merges ForgotPinCodeViewState partial updates: BackButton and ProgressDialog each replace only
 * their own slot.
 */
package ch.beekeeper.sdk.ui.pincode.ui.state

import ch.beekeeper.sdk.ui.viewmodels.ViewStateReducer

object ForgotPinCodeViewStateReducer :
    ViewStateReducer<ForgotPinCodeViewState, PartialForgotPinCodeViewState> {

    /**
     * Returns a new copy and never mutates the incoming state.
     */
    override fun reduce(
        state: ForgotPinCodeViewState,
        partialState: PartialForgotPinCodeViewState
    ): ForgotPinCodeViewState = when (partialState) {
        is PartialForgotPinCodeViewState.BackButton -> state.copy(backButton = partialState)
        is PartialForgotPinCodeViewState.ProgressDialog -> state.copy(progressDialog = partialState)
    }
}
