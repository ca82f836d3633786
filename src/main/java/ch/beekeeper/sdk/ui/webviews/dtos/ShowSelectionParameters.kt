/*
 * Selection payload in which every field has a default, so items may be empty.
 */
package ch.beekeeper.sdk.ui.webviews.dtos

internal data class ShowSelectionParameters(
    val title: String? = null,
    val items: List<SelectableOption> = emptyList(),
    val cancelEvent: BridgeEventMessage? = null,
)
