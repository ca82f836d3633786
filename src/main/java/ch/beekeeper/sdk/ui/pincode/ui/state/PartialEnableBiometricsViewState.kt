/*
 * Declares the single dialog update of the enable-biometrics screen.
 */
package ch.beekeeper.sdk.ui.pincode.ui.state

/**
 * Partial updates merged into EnableBiometricsViewState.
 */
sealed interface PartialEnableBiometricsViewState {

    /**
     * The activity checks only visible; ids may stay set while the dialog is hidden.
     */
    data class Dialog(
        val titleId: Int?,
        val messageId: Int?,
        val visible: Boolean
    ) : PartialEnableBiometricsViewState
}
