/*
 * Confirm dialog payload with a confirm option and an event for cancelling.
 */
package ch.beekeeper.sdk.ui.webviews.dtos

internal data class ShowConfirmDialogParameters(
    val title: String? = null,
    val message: String,
    val confirmButton: SelectableOption,
    val cancelEvent:  BridgeEventMessage
)
