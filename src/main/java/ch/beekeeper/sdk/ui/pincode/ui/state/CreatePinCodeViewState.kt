/*
 * Collects the create-PIN screen's state as one optional PartialCreatePinCodeViewState for each
 * part of the screen.
 */
package ch.beekeeper.sdk.ui.pincode.ui.state

/**
 * Every field defaults to null, so calling the constructor with no arguments gives a state with no
 * part set.
 */
data class CreatePinCodeViewState(
    val title: PartialCreatePinCodeViewState.Title? = null,
    val description: PartialCreatePinCodeViewState.Description? = null,
    val error: PartialCreatePinCodeViewState.Error? = null,
    val dotsState: PartialCreatePinCodeViewState.DotsState? = null,
    val infoButton: PartialCreatePinCodeViewState.InfoButton? = null,
    val dialog: PartialCreatePinCodeViewState.Dialog? = null
)
