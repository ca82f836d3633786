package ch.beekeeper.sdk.ui.pincode.ui.state

/**
 * Null fields leave that part of the screen as it is.
 */
data class ForgotPinCodeViewState(
    val backButton: PartialForgotPinCodeViewState.BackButton? = null,
    val progressDialog: PartialForgotPinCodeViewState.ProgressDialog? = null
)
