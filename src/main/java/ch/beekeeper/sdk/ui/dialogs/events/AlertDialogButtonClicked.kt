package ch.beekeeper.sdk.ui.dialogs.events

import ch.beekeeper.sdk.ui.viewmodels.WithDialog

/**
 * The event is triggered when a button is clicked on a presented alert dialog.
 * @param dialogId Identifier for the dialog.
 * @param button Clicked button type.
 * @param data Data passed into the config that were then passed back as a part of this event.
 */
data class AlertDialogButtonClicked(
    val dialogId: String = "",
    val button: Button,
    val data: Any? = null
) : WithDialog.DialogEvent {

    /**
     * Possible dialog button types.
     */
    enum class Button {
        /**
         * Values are matched by name or identity, not by position, so adding a value does not
         * change the existing ones.
         */
        POSITIVE,
        NEGATIVE,
        NEUTRAL
    }
}
