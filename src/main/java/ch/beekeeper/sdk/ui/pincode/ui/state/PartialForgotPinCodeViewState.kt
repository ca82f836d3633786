package ch.beekeeper.sdk.ui.pincode.ui.state

/**
 * Partial updates merged into ForgotPinCodeViewState; each subtype replaces only its own field there.
 */
sealed interface PartialForgotPinCodeViewState {

    data class BackButton(val enabled: Boolean) : PartialForgotPinCodeViewState

    data class ProgressDialog(val visible: Boolean) : PartialForgotPinCodeViewState
}
