package ch.beekeeper.sdk.ui.pincode.ui.state

/**
 * Partial updates merged into CreatePinCodeViewState; each subtype replaces only its own field there.
 */
sealed interface PartialCreatePinCodeViewState {

    data class Title(val messageId: Int?) : PartialCreatePinCodeViewState

    data class Description(val messageId: Int?) : PartialCreatePinCodeViewState

    data class Error(val messageId: Int?) : PartialCreatePinCodeViewState

    data class DotsState(
        val filledDots: Int,
        val hasError: Boolean = false
    ) : PartialCreatePinCodeViewState

    data class InfoButton(val visible: Boolean) : PartialCreatePinCodeViewState

    /**
     * A null [dialogType] means no dialog is shown.
     */
    data class Dialog(
        val dialogType: DialogType?,
        val titleId: Int? = null,
        val messageId: Int? = null,
        val positiveButtonTextId: Int? = null
    ) : PartialCreatePinCodeViewState {

        enum class DialogType {
            CONFIRMATION,
            INITIAL_SETUP_EXPLANATION
        }
    }
}
