package ch.beekeeper.sdk.ui.pincode.ui.state

/**
 * Partial updates merged into PinCodeSettingsViewState; each subtype replaces only its own field there.
 */
sealed interface PartialPinCodeSettingsViewState {

    /**
     * [comesFromUserAction] tells the screen to notify the switch's listener when setting it.
     */
    data class BiometricsSwitch(
        val isChecked: Boolean,
        val comesFromUserAction: Boolean = false
    ) : PartialPinCodeSettingsViewState

    data class Dialog(
        val titleId: Int?,
        val messageId: Int?,
        val visible: Boolean
    ) : PartialPinCodeSettingsViewState
}
