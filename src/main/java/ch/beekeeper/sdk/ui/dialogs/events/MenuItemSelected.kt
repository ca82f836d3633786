package ch.beekeeper.sdk.ui.dialogs.events

import ch.beekeeper.sdk.ui.dialogs.configs.MenuDialogConfig
import ch.beekeeper.sdk.ui.viewmodels.WithDialog

/**
 * The event is triggered when a menu item is selected from a presented menu dialog.
 * @param dialogId Identifier for the dialog.
 * @property action Action of the selected item
 */
data class MenuItemSelected<ActionType : Any, DataIdType : Any>(
    val dialogId: String,
    val action: MenuDialogConfig.Action<ActionType, DataIdType>
) : WithDialog.DialogEvent
