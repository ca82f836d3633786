/*
 * Logs errors and, when a base view is attached, shows them as a snackbar or an alert dialog.
 * Callers describe an error with the nested Builder (message, dialog mode, retry and cancel
 * actions, offline override), and the overloads wrap a bare Throwable in one. handle decides
 * whether anything is shown, then picks the text from connectivity state, the service exception or
 * the builder. It then routes the text to a dialog or a snackbar, using baseView for the context
 * and snackbar host.
 */
package ch.beekeeper.sdk.ui.utils

import android.content.Context
import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import ch.beekeeper.sdk.core.client.v2.BeekeeperServiceException
import ch.beekeeper.sdk.core.network.ConnectivityService
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.dagger.scopes.UIScope
import ch.beekeeper.sdk.ui.dialogs.showIfPossible
import javax.inject.Inject

@UIScope
@Deprecated("Errors should be handled inside view models and dialogs should be handled by use cases and stored in view states")
class ErrorHandler @Inject constructor(
    private val network: ConnectivityService
) {

    /**
     * While this is null, errors are only logged, never shown.
     */
    var baseView: View? = null

    @IdRes
    var snackbarAnchorViewId: Int? = null

    fun handle(error: Throwable) {
        handle(Builder(error))
    }

    fun handle(error: Throwable, @StringRes messageResId: Int) {
        handle(Builder(error).message(messageResId))
    }

    fun handle(error: Throwable, message: String) {
        handle(Builder(error).message(message))
    }

    /**
     * Action errors are still shown while offline, as a snackbar unless the dialog flag is set.
     */
    fun handleActionError(error: Throwable) {
        handle(Builder(error).ignoreOffline())
    }

    /**
     * Logging runs before the view check, so errors are logged even with no view. The message
     * comes first from the no-connection text for an offline service exception, then from a bad
     * request's own message, then from the builder.
     */
    fun handle(builder: Builder) {
        if (builder.error != null) {
            logException(builder.error)
        }

        if (baseView == null) {
            return
        }

        if (shouldShowError(builder)) {
            var errorMessage: CharSequence?
            if (!network.isConnected && builder.error is BeekeeperServiceException) {
                errorMessage = getString(R.string.error_no_connection)
            } else if (builder.error is BeekeeperServiceException && builder.error.isBadRequest && builder.error.message != null) {
                errorMessage = builder.error.message
            } else {
                val context = baseView!!.context
                errorMessage = builder.getMessage(context)
            }
            showErrorMessage(errorMessage, builder.dialog, builder.retryAction, builder.cancelAction)
        }
    }

    /**
     * Authentication errors are never shown. While offline, an error is shown only if
     * ignoreOffline or dialog is set. For example, offline handle(IOException) shows nothing,
     * while the same builder with dialog() shows its message.
     */
    private fun shouldShowError(builder: Builder): Boolean {
        return (builder.error !is BeekeeperServiceException || !builder.error.isAuthenticationError)
                && (network.isConnected || builder.ignoreOffline || builder.dialog)
    }

    private fun showErrorMessage(message: CharSequence?, dialog: Boolean, retryAction: (() -> Unit)?, cancelAction: (() -> Unit)?) {
        // A builder without any message, or with a missing resource string, ends here silently.
        if (message == null) {
            return
        }

        if (dialog) {
            showErrorDialog(message, retryAction, cancelAction)
        } else {
            SnackbarUtil.show(baseView!!, message, anchorViewId = snackbarAnchorViewId)
        }
    }

    /**
     * With a retry action, Retry runs it and dismisses without cancelling, while Cancel cancels.
     * Without one, OK cancels. Cancelling, including the back button, triggers cancelAction.
     */
    private fun showErrorDialog(message: CharSequence, retryAction: (() -> Unit)?, cancelAction: (() -> Unit)?) {
        val context = baseView!!.context
        val alertDialogBuilder = AlertDialog.Builder(context)
            .setMessage(message)
        if (retryAction != null) {
            alertDialogBuilder.setPositiveButton(R.string.btn_retry) { _, _ -> retryAction() }
                .setNegativeButton(R.string.btn_cancel) { di, _ -> di.cancel() }
        } else {
            alertDialogBuilder.setPositiveButton(R.string.btn_ok) { di, _ -> di.cancel() }
        }
        alertDialogBuilder
            .setOnCancelListener { cancelAction?.invoke() }
            .showIfPossible()
    }

    /**
     * Returns null while no view is attached, which later suppresses the message.
     */
    private fun getString(@StringRes resId: Int): String? {
        return baseView?.context?.getString(resId)
    }

    /**
     * Properties have private setters, so callers configure the builder only through the chained
     * methods below.
     */
    class Builder(val error: Throwable? = null) {
        var retryAction: (() -> Unit)? = null
            private set

        var cancelAction: (() -> Unit)? = null
            private set

        var messageResId: Int? = null
            private set

        var message: CharSequence? = null
            private set

        var dialog: Boolean = false
            private set

        var ignoreOffline: Boolean = false
            private set

        fun message(@StringRes messageResId: Int): Builder {
            this.messageResId = messageResId
            this.message = null
            return this
        }

        fun message(message: CharSequence?): Builder {
            this.message = message
            // Setting one message form clears the other; a null text then shows nothing.
            this.messageResId = null
            return this
        }

        fun dialog(): Builder {
            this.dialog = true
            return this
        }

        fun retry(action: (() -> Unit)?): Builder {
            this.retryAction = action
            return this
        }

        fun cancel(action: (() -> Unit)?): Builder {
            this.cancelAction = action
            return this
        }

        fun ignoreOffline(): Builder {
            this.ignoreOffline = true
            return this
        }

        /**
         * Text takes precedence over the resource id; when both are null the result is null and
         * nothing is shown.
         */
        fun getMessage(context: Context): CharSequence? {
            return message ?: messageResId?.let { context.getString(it) }
        }
    }
}
