/*
 * Defines the closed set of events a web view bridge can carry, each variant holding the data for
 * one UI action or notification. Because the interface is sealed, a `when` over BridgeEvent can
 * cover every variant without an else branch.
 */
package ch.beekeeper.sdk.ui.webviews

import ch.beekeeper.sdk.ui.webviews.dtos.BridgeEventMessage
import ch.beekeeper.sdk.ui.webviews.dtos.SelectableOption
import org.json.JSONObject

sealed interface BridgeEvent {
    data class TitleChangeEvent(val title: String) : BridgeEvent
    data class TrackingEvent(
        val type: String?,
        val properties: JSONObject
    ) : BridgeEvent

    data class ShowToast(val text: String) : BridgeEvent

    data class ShowToolbarShadowEvent(val show: Boolean) : BridgeEvent

    /**
     * An object rather than a data class because it carries no data, so every close event is the
     * same instance.
     */
    object CloseEvent : BridgeEvent

    data class SetPageStateEvent(
        val state: State,
        val title: String?,
        val text: String?,
        val showReloadButton: Boolean,
    ) : BridgeEvent {
        enum class State {
            DEFAULT,
            ERROR;

            companion object {
                /**
                 * Matching ignores case, so "error" or "Error" both give ERROR. Any other string,
                 * including an empty one, returns null instead of throwing as valueOf would.
                 */
                fun find(value: String): State? {
                    return values().firstOrNull { it.name.equals(value, ignoreCase = true) }
                }
            }
        }
    }

    /**
     * The title defaults to null, and cancelEvent may be null here, unlike in
     * ShowConfirmDialogEvent, where it is required.
     */
    data class ShowSelectionEvent(
        val title: String? = null,
        val items: List<SelectableOption>,
        val cancelEvent: BridgeEventMessage?,
    ) : BridgeEvent

    data class SetContextMenuEvent(
        val items: List<SelectableOption>
    ) : BridgeEvent

    data class ShowAlertDialogEvent(
        val title: String?,
        val message: String,
    ) : BridgeEvent

    data class ShowConfirmDialogEvent(
        val title: String?,
        val message: String,
        val confirmButton: SelectableOption,
        val cancelEvent: BridgeEventMessage,
    ) : BridgeEvent

    data class ShowShareDialogEvent(
        val title: String?,
        val text: String?,
        val url: String?
    ) : BridgeEvent

}
