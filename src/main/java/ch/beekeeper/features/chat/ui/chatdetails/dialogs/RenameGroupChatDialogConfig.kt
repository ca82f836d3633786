/*
 * Builds the group chat rename dialog: an AlertDialog wrapping an inflated layout whose text field
 * is prefilled with the current title. Cancelling, whether by the negative button or by back or
 * touching outside, calls onDialogCancelled on the view model. A title that passes validation goes
 * to onDialogEvent as a Submitted event. The positive button's handler is attached only once the
 * dialog is shown, so the input is checked before anything reaches the view model.
 */
package ch.beekeeper.features.chat.ui.chatdetails.dialogs

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import ch.beekeeper.features.chat.R
import ch.beekeeper.sdk.ui.dialogs.configs.DialogConfig
import ch.beekeeper.sdk.ui.utils.extensions.integer
import ch.beekeeper.sdk.ui.viewmodels.WithDialog
import ch.beekeeper.sdk.ui.viewmodels.WithDialog.DialogEvent

class RenameGroupChatDialogConfig(val title: String) : DialogConfig {

    /**
     * Carries the field's text exactly as typed, untrimmed.
     */
    class Submitted(val title: String) : DialogEvent

    override fun createDialog(context: Context, viewModel: WithDialog): Dialog {
        val layout = LayoutInflater.from(context).inflate(R.layout.group_chat_rename_dialog, null)
        val textbox = layout.findViewById<EditText>(R.id.group_chat_rename_textbox)
        val dialog = AlertDialog.Builder(context).setView(layout)
            .setTitle(R.string.title_rename_chat)
            .setMessage(R.string.label_rename_chat)
            .setPositiveButton(R.string.btn_rename, null)
            .setNegativeButton(R.string.btn_cancel) { _, _ ->
                viewModel.onDialogCancelled()
            }.setOnCancelListener {
                viewModel.onDialogCancelled()
            }
            .create()
        // The positive button's listener is replaced once shown so that invalid input keeps the dialog open
        dialog.setOnShowListener {
            val button = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            button.setOnClickListener {
                if (textbox.text.isBlank()) {
                    textbox.error = context.getString(R.string.error_enter_group_name)
                } else if (textbox.text.length > context.integer(R.integer.group_chat_title_character_limit)) {
                    textbox.error = context.getString(R.string.error_character_limit_exceeded)
                } else {
                    viewModel.onDialogEvent(Submitted(textbox.text.toString()))
                }
            }
        }
        textbox.setText(title)
        textbox.requestFocus()
        // The field already has focus, so the keyboard opens together with the dialog.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        return dialog
    }
}
