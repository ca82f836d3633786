/*
 * Share dialog payload where title, text and url may each be null.
 */
package ch.beekeeper.sdk.ui.webviews.dtos

internal data class ShowShareDialogParameters(
    val title: String? = null,
    val text: String? = null,
    val url: String? = null,
)
