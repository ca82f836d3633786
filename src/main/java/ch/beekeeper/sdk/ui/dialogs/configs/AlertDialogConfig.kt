/*
 * Describes an alert dialog as data and builds an AlertDialog from it. The dialog reports button
 * clicks and cancellation to a WithDialog view model. Each click event carries the dialogId and
 * the data payload, so the receiver can tell which dialog and which item it belongs to. Only the
 * positive button is required, and the title, negative and neutral buttons appear only when their
 * labels are non-null. The message does not go through the builder: it is written into the custom
 * body layout after the dialog is shown.
 */
package ch.beekeeper.sdk.ui.dialogs.configs

import android.content.Context
import android.text.method.LinkMovementMethod

import androidx.appcompat.app.AlertDialog

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.customviews.LinkifyTextView
import ch.beekeeper.sdk.ui.dialogs.events.AlertDialogButtonClicked
import ch.beekeeper.sdk.ui.utils.extensions.setText
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import ch.beekeeper.sdk.ui.viewmodels.WithDialog

data class AlertDialogConfig(
    override val dialogId: String = "",
    val message: Localizable,
    val positiveButtonLabel: Localizable,
    val negativeButtonLabel: Localizable? = null,
    val neutralButtonLabel: Localizable? = null,
    val title: Localizable? = null,
    val data: Any? = null
): DialogConfig {
    override fun createDialog(context: Context, viewModel: WithDialog): AlertDialog {
        return AlertDialog.Builder(context)
            .apply {
                // A null title leaves the dialog without a title bar text.
                title?.let { setTitle(it.localize(context)) }
            }
            .setView(R.layout.alert_dialog_body)
            .setPositiveButton(positiveButtonLabel.localize(context)) { _, _ ->
                viewModel.onDialogEvent(
                    AlertDialogButtonClicked(
                        dialogId,
                        AlertDialogButtonClicked.Button.POSITIVE,
                        data
                    ))
            }.apply {
                // The negative and neutral buttons are added only for non-null labels, so a config
                // with only a positive label produces a one-button dialog.
                negativeButtonLabel?.let {
                    setNegativeButton(it.localize(context)) { _, _ ->
                        viewModel.onDialogEvent(
                            AlertDialogButtonClicked(
                                dialogId,
                                AlertDialogButtonClicked.Button.NEGATIVE,
                                data
                            )
                        )
                    }
                }
            }.apply {
                neutralButtonLabel?.let {
                    setNeutralButton(it.localize(context)) { _, _ ->
                        viewModel.onDialogEvent(
                            AlertDialogButtonClicked(
                                dialogId,
                                AlertDialogButtonClicked.Button.NEUTRAL,
                                data
                            )

                        )
                    }
                }
            }
            .setOnCancelListener { viewModel.onDialogCancelled() }
            .create().apply {
                // The body view can only be found once the dialog is shown, so the message is set
                // from the show listener. If findViewById returns null, the message is skipped.
                setOnShowListener { dialog ->
                    val linkifyTextView =
                        (dialog as AlertDialog).findViewById<LinkifyTextView>(R.id.alert_dialog_body)
                    linkifyTextView?.apply {
                        // The link movement method lets links in the message respond to taps.
                        movementMethod = LinkMovementMethod.getInstance()
                        setText(message)
                    }
                }
            }
    }
}
