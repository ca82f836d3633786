/*
 * Builds the SDK's legacy dialogs: a save/discard/cancel prompt, a tinted progress spinner, and
 * message, confirm and credential prompts wrapped in RxJava Maybe. The Maybe helpers show their
 * dialog inside Maybe.create and emit from a button or dismiss callback. When showIfPossible
 * returns null because no live activity backs the context, they call onComplete instead. A Maybe
 * honors only its first terminal event, so a dismiss listener that completes after a button has
 * already emitted success has no effect.
 */
package ch.beekeeper.sdk.ui.dialogs

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.widget.EditText
import android.widget.ProgressBar

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors

import io.reactivex.Maybe

@Deprecated("This logic should be split up into reusable use cases")
object CommonDialogs {

    /**
     * Only creates the dialog, so the caller must show it. Both listeners are optional and run
     * after the dialog is dismissed, while the neutral Cancel button just closes it.
     */
    @Deprecated("Use a use case instead")
    fun createDiscardWarning(
        context: Context,
        saveListener: (() -> Unit)?,
        discardListener: (() -> Unit)?,
    ): AlertDialog =
        AlertDialog.Builder(context)
            .setTitle(context.getString(R.string.title_pending_changes))
            .setMessage(R.string.warning_pending_changes)
            .setPositiveButton(R.string.btn_save) { dialog, _ ->
                dialog.dismiss(); saveListener?.invoke()
            }
            .setNegativeButton(R.string.btn_discard) { dialog, _ ->
                dialog.dismiss(); discardListener?.invoke()
            }
            .setNeutralButton(R.string.btn_cancel, null)
            .create()

    /**
     * JvmOverloads lets Java callers omit the message, which then defaults to the pending-status
     * text.
     */
    @JvmOverloads
    fun showProgressDialog(
        context: Context,
        colors: BeekeeperColors,
        @StringRes message: Int = R.string.status_pending,
    ): ProgressDialog? {
        // Returns null for a finishing activity, so callers must handle a missing dialog; any
        // other context goes straight to show.
        if (context is Activity && context.isFinishing) return null
        // After showing, the spinner's indeterminate drawable is tinted with the link color.
        // SRC_IN keeps the drawable's shape but replaces its color, and a missing progress view is
        // skipped.
        return ProgressDialog.show(context, null, context.getString(message))
            .also { dialog ->
                dialog.findViewById<ProgressBar>(android.R.id.progress)
                    ?.indeterminateDrawable
                    ?.colorFilter = PorterDuffColorFilter(colors.link, PorterDuff.Mode.SRC_IN)
            }
    }

    /**
     * Emits Unit once the dialog is dismissed by any means, OK included, so subscribers can chain
     * the next step.
     */
    @Deprecated("Use a use case instead")
    fun showMessageDialog(context: Context, message: CharSequence): Maybe<Unit> =
        Maybe.create { emitter ->
            AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.btn_ok, null)
                .setOnDismissListener { emitter.onSuccess(Unit) }
                .showIfPossible()
                ?: emitter.onComplete()
        }

    /**
     * OK emits Unit, and Cancel, back or an outside tap completes empty through the dismiss
     * listener.
     */
    @Deprecated("Use a use case instead")
    fun showConfirmDialog(context: Context, message: CharSequence): Maybe<Unit> =
        Maybe.create { emitter ->
            AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.btn_ok) { _, _ -> emitter.onSuccess(Unit) }
                .setNegativeButton(R.string.btn_cancel, null)
                .setOnDismissListener { emitter.onComplete() }
                .showIfPossible()
                ?: emitter.onComplete()
        }

    @Deprecated("Use a use case instead")
    fun showPasswordDialog(context: Context): Maybe<Pair<String, String>> =
        Maybe.create { emitter ->
            AlertDialog.Builder(context)
                .setView(R.layout.password_dialog)
                .setPositiveButton(R.string.btn_ok) { dialog, _ ->
                    val username = (dialog as AlertDialog).findViewById<EditText>(R.id.input_username)!!.text.toString()
                    // The cast on the previous line smart-casts dialog, so this lookup needs no
                    // cast of its own; both fields come from the password_dialog layout.
                    val password = dialog.findViewById<EditText>(R.id.input_password)!!.text.toString()
                    // Emits the username first and the password second; dismissing without OK
                    // completes empty.
                    emitter.onSuccess(username to password)
                }
                .setNegativeButton(R.string.btn_cancel, null)
                .setOnDismissListener { emitter.onComplete() }
                .showIfPossible()
                ?: emitter.onComplete()
        }
}
