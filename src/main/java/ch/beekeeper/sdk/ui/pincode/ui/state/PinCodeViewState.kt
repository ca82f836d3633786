/*
 * Each part stays null until the reducer receives its first update.
 */
package ch.beekeeper.sdk.ui.pincode.ui.state

internal data class PinCodeViewState(
    val error: PartialPinCodeViewState.Error? = null,
    val dotsState: PartialPinCodeViewState.DotsState? = null
)
