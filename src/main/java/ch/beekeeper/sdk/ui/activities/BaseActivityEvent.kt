/*
 * Singletons cover the actions that need no data. The classes carry the data an action needs: a
 * link, a result code with an optional intent, an intent with an optional request code and error
 * text, or a snackbar message.
 */
package ch.beekeeper.sdk.ui.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable

/**
 * One-off events that view models send to their screen; BaseActivity.handleEvent and
 * BaseFragment.handleEvent carry them out. Screens add their own events by subclassing.
 */
abstract class BaseActivityEvent {

    object CloseApp : BaseActivityEvent()

    object HideWindow : BaseActivityEvent()

    object ResetActivityStack : BaseActivityEvent()

    object PutAppToBackground : BaseActivityEvent()

    object HideSoftKeyboard : BaseActivityEvent()

    class HandleLink(val url: Uri) : BaseActivityEvent()

    /**
     * With no arguments it stands for RESULT_OK with no result intent.
     */
    class FinishWithResult(
        val resultCode: Int = Activity.RESULT_OK,
        val resultIntent: Intent? = null
    ) : BaseActivityEvent()

    class ActionIntent(
        val intent: Intent,
        val requestCode: Int? = null,
        val errorMessage: Localizable? = null
    ) : BaseActivityEvent()

    class ShowSnackbar(val message: Localizable) : BaseActivityEvent() {
        /**
         * Lets callers pass a string resource id, which is wrapped in a StringResLocalizable.
         */
        constructor(@StringRes messageRes: Int) : this(StringResLocalizable(messageRes))
    }
}
