/*
 * Screen state for enabling biometrics; it holds only the latest dialog config.
 */
package ch.beekeeper.sdk.ui.pincode.ui.state

data class EnableBiometricsViewState(
    val dialog: PartialEnableBiometricsViewState.Dialog? = null
)
