/*
 * Two kinds of partial update that PinCodeViewStateReducer merges into PinCodeViewState: dot
 * progress and an error.
 */
package ch.beekeeper.sdk.ui.pincode.ui.state

internal sealed interface PartialPinCodeViewState {

    data class DotsState(
        val filledDots: Int,
        val hasError: Boolean = false
    ) : PartialPinCodeViewState

    data class Error(
        val messageId: Int?,
        val quantity: Int? = null
    ) : PartialPinCodeViewState
}
