/*
 * Builds a change-password dialog whose controls are wired in an on-show listener, because the
 * inflated views and the positive button can only be reached once the dialog is shown. Replacing
 * the positive button's click listener keeps the dialog open on empty, mismatching or failed
 * input, so only a successful update dismisses it. The update request's subscription is registered
 * with a Destroyer, which is destroyed when the dialog is dismissed. A "forgot password" link
 * opens the account's web reset page and closes the dialog.
 */
package ch.beekeeper.sdk.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials
import ch.beekeeper.sdk.core.client.v2.BeekeeperServiceException
import ch.beekeeper.sdk.core.utils.BeekeeperUrls
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.controllers.UserController
import com.google.android.material.snackbar.Snackbar

@Deprecated(message = "This logic should be moved into a view model for the Settings screen")
object PasswordDialog {

    fun build(baseView: View, userController: UserController, credentials: BeekeeperCredentials): Dialog {
            return androidx.appcompat.app.AlertDialog.Builder(baseView.context)
                .setView(R.layout.password_change_dialog)
                .setTitle(R.string.title_change_password)
                .setPositiveButton(R.string.btn_ok, null)
                .setNegativeButton(R.string.btn_cancel, null)
                .create()
                .apply {
                    // Runs on each show. Every lookup below throws if the layout lacks that id.
                    setOnShowListener {
                        val error = findViewById<TextView>(R.id.password_error)!!
                        val oldPassword = findViewById<EditText>(R.id.input_password_old)!!
                        val newPassword1 = findViewById<EditText>(R.id.input_password_new)!!
                        val newPassword2 = findViewById<EditText>(R.id.input_password_new_repeat)!!
                        val forgot = findViewById<TextView>(R.id.forgot_password)!!
                        val positiveButton = this.getButton(AlertDialog.BUTTON_POSITIVE)!!
                        // Gives the link the same text color as the dialog's positive button.
                        forgot.setTextColor(positiveButton.currentTextColor)
                        forgot.setOnClickListener {
                            openForgotPasswordPage(baseView.context, credentials)
                            dismiss()
                        }
                        // A new destroyer is made on each show, and this dismiss listener replaces
                        // any earlier one.
                        val destroyer = Destroyer()
                        setOnDismissListener { destroyer.destroy() }
                        positiveButton.setOnClickListener { btn ->
                            if (newPassword1.text.toString().isEmpty()) {
                                return@setOnClickListener
                            }
                            // Only the two new entries are compared here. The old password is
                            // passed to the update call unchecked.
                            if (newPassword1.text.toString() == newPassword2.text.toString()) {
                                // Disabling the button blocks repeat submits while the request
                                // runs. doOnTerminate turns it back on after either success or
                                // error.
                                btn.isEnabled = false
                                userController.updatePassword(oldPassword.text.toString(), newPassword1.text.toString())
                                    .doOnTerminate {
                                        btn.isEnabled = true
                                    }
                                    .subscribe({
                                        this.dismiss()
                                        // Shown on baseView because the dialog has just been
                                        // dismissed.
                                        Snackbar.make(baseView, R.string.warning_password_changed, Snackbar.LENGTH_LONG).show()
                                    },
                                        { throwable ->
                                            if (throwable is BeekeeperServiceException && throwable.isBadRequest)
                                                error.text = throwable.message
                                            else
                                                error.setText(R.string.error_connection_generic)
                                        }).ownedBy(destroyer)
                            } else {
                                error.setText(R.string.error_passwords_dont_match)
                            }
                        }
                    }
                }
    }

    private fun openForgotPasswordPage(context: Context, credentials: BeekeeperCredentials) {
        // The reset page is the account's base URL, built from its domain name and https flag,
        // with a "forgot-password" path segment added.
        val uri = BeekeeperUrls.getBaseUrl(credentials.domainName, credentials.https)
            .buildUpon()
            .appendPath("forgot-password")
            .build()
        val intent = Intent(Intent.ACTION_VIEW, uri)
        context.startActivity(intent)
    }
}
