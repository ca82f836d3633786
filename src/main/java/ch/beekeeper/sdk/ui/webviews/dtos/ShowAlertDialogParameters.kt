/*
 * Alert dialog payload where the message is required and the title defaults to null.
 */
package ch.beekeeper.sdk.ui.webviews.dtos

internal data class ShowAlertDialogParameters(
    val title: String? = null,
    val message: String,
)
