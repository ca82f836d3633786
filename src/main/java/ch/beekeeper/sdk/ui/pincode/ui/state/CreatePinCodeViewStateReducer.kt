/*
 * Folds PartialCreatePinCodeViewState updates into a CreatePinCodeViewState, so the screen state
 * holds the latest value of each part.
 */
package ch.beekeeper.sdk.ui.pincode.ui.state

import ch.beekeeper.sdk.ui.viewmodels.ViewStateReducer

/**
 * Stateless; the when over the sealed interface must be exhaustive, so a new subtype without a
 * branch fails to compile.
 */
object CreatePinCodeViewStateReducer :
    ViewStateReducer<CreatePinCodeViewState, PartialCreatePinCodeViewState> {

    /**
     * Each partial state overwrites its own slot and keeps the others.
     */
    override fun reduce(
        state: CreatePinCodeViewState,
        partialState: PartialCreatePinCodeViewState
    ): CreatePinCodeViewState = when (partialState) {
        is PartialCreatePinCodeViewState.Title -> state.copy(title = partialState)
        is PartialCreatePinCodeViewState.Description -> state.copy(description = partialState)
        is PartialCreatePinCodeViewState.Error -> state.copy(error = partialState)
        is PartialCreatePinCodeViewState.DotsState -> state.copy(dotsState = partialState)
        is PartialCreatePinCodeViewState.InfoButton -> state.copy(infoButton = partialState)
        is PartialCreatePinCodeViewState.Dialog -> state.copy(dialog = partialState)
    }
}
