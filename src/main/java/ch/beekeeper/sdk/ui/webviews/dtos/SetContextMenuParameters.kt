/*
 * Payload carrying the list of options for setting a context menu.
 */
package ch.beekeeper.sdk.ui.webviews.dtos

internal data class SetContextMenuParameters(
    val items: List<SelectableOption>,
)
