/*
 * Describes a menu dialog as a list of typed actions and builds it with MenuDialogBuilder. Each
 * pick is reported to a WithDialog view model as a MenuItemSelected event carrying the dialogId
 * and the chosen Action. Cancelling reports onDialogCancelled instead.
 */
package ch.beekeeper.sdk.ui.dialogs.configs

import android.content.Context

import androidx.appcompat.app.AlertDialog

import ch.beekeeper.sdk.ui.dialogs.MenuDialogBuilder
import ch.beekeeper.sdk.ui.dialogs.events.MenuItemSelected
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import ch.beekeeper.sdk.ui.viewmodels.WithDialog

data class MenuDialogConfig<ActionType : Any, DataIdType : Any>(
        override val dialogId: String = "",
        val actions: List<Action<ActionType, DataIdType>> = listOf(),
        val title: Localizable? = null
) : DialogConfig {
    /**
     * The whole Action, including dataId and type, is returned in the selection event.
     */
    data class Action<ActionType, DataIdType>(
            val dataId: DataIdType? = null,
            val label: Localizable,
            val type: ActionType
    )

    override fun createDialog(context: Context, viewModel: WithDialog):
            AlertDialog {
        var builder =
                MenuDialogBuilder(context)
        /**
         * Entries are added in list order, and each click handler captures its own action.
         */
        for (action in actions) {
            builder = builder.addEntry(action.label.localize(context)) {
                viewModel.onDialogEvent(
                        MenuItemSelected(
                                dialogId = dialogId,
                                action = action
                        )
                )
            }
        }
        /**
         * A back press or outside tap reports a cancellation, not a selection event.
         */
        var alertBuilder = builder.setOnCancelListener {
            viewModel.onDialogCancelled()
        }
        title?.let {
            alertBuilder = alertBuilder.setTitle(it.localize(context))
        }
        val dialog = alertBuilder.create()
        // A menu without entries closes itself right away as cancelled
        if (actions.isEmpty()) {
            dialog.setOnShowListener {
                // dismiss() does not fire the cancel listener, so the next line reports the
                // cancellation itself.
                dialog.dismiss()
                viewModel.onDialogCancelled()
            }
        }
        return dialog
    }
}
