/*
 * Each field holds the last matching partial update, and stays null until one arrives.
 */
package ch.beekeeper.sdk.ui.pincode.ui.state

data class PinCodeSettingsViewState(
    val biometricsSwitch: PartialPinCodeSettingsViewState.BiometricsSwitch? = null,
    val dialog: PartialPinCodeSettingsViewState.Dialog? = null
)
