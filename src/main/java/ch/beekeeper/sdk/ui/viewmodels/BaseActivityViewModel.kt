/*
 * Gives activity view models protected helpers that turn link, window, intent, snackbar and error
 * requests into BaseActivityEvent values sent through emitEvent, so subclasses never build these
 * events themselves.
 */
package ch.beekeeper.sdk.ui.viewmodels

import android.app.Application
import android.content.Intent
import android.net.Uri

import androidx.annotation.StringRes

import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable

abstract class BaseActivityViewModel<ViewState: Any, PartialViewState: Any>(application: Application) :
    ParentViewModel<ViewState, PartialViewState, BaseActivityEvent>(application) {

    protected fun openLink(url: Uri) = emitEvent(BaseActivityEvent.HandleLink(url))

    protected fun hideWindow() = emitEvent(BaseActivityEvent.HideWindow)

    /**
     * requestCode stays null unless the caller passes one, and travels unchanged inside
     * ActionIntent.
     */
    protected fun sendIntent(intent: Intent, requestCode: Int? = null) = emitEvent(BaseActivityEvent.ActionIntent(intent, requestCode))

    protected fun showSnackbar(message: Localizable) = emitEvent(BaseActivityEvent.ShowSnackbar(message))
    /**
     * Wraps the resource id in StringResLocalizable so both overloads end in the same ShowSnackbar
     * event.
     */
    protected fun showSnackbar(@StringRes stringRes: Int) = showSnackbar(StringResLocalizable(stringRes))

    /**
     * Logs first, then shows errorMessage or, when it is null, R.string.error_action_failed; for
     * example handleError(e) alone logs e and shows that default string.
     */
    protected fun handleError(e: Throwable, @StringRes errorMessage: Int? = null) {
        logException(e)
        showSnackbar(errorMessage ?: R.string.error_action_failed)
    }
}
