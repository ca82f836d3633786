/*
 * View model for the forgotten-PIN screen, where logout is the action offered and back navigation
 * depends on the app lock flow state. Logout runs as an Rx stream whose subscribe, terminate and
 * dispose hooks show and hide a progress dialog. Its subscription is owned by destroyer, so it is
 * disposed along with the view model. The back button's enabled state and the back click both read
 * the same computed flag from AppLockController.
 */
package ch.beekeeper.sdk.ui.pincode.ui.viewmodel

import android.app.Application

import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.authentication.LogoutManager
import ch.beekeeper.sdk.ui.pincode.AppLockController
import ch.beekeeper.sdk.ui.pincode.FlowState
import ch.beekeeper.sdk.ui.pincode.ui.state.ForgotPinCodeViewState
import ch.beekeeper.sdk.ui.pincode.ui.state.ForgotPinCodeViewStateReducer
import ch.beekeeper.sdk.ui.pincode.ui.state.PartialForgotPinCodeViewState
import ch.beekeeper.sdk.ui.utils.ErrorHandler
import ch.beekeeper.sdk.ui.viewmodels.BaseActivityViewModel

import javax.inject.Inject

class ForgotPinCodeViewModel @Inject constructor(
    application: Application,
    private val appLockController: AppLockController,
    private val errorHandler: ErrorHandler,
    private val logoutManager: LogoutManager
) : BaseActivityViewModel<ForgotPinCodeViewState, PartialForgotPinCodeViewState>(application) {

    override val viewStateReducer = ForgotPinCodeViewStateReducer

    /**
     * Recomputed on every read from the controller's current flowState, so the value used at init
     * and the one used on a later back click can differ if flowState changes in between.
     */
    private val backNavigationAllowed: Boolean
        get() = appLockController.flowState != FlowState.PIN_CODE_FORGOTTEN

    override fun initNewViewState(): ForgotPinCodeViewState {
        return ForgotPinCodeViewState(
            PartialForgotPinCodeViewState.BackButton(backNavigationAllowed)
        )
    }

    fun onLogoutClicked() {
        // doOnTerminate fires on both completion and error, so the progress dialog closes and the
        // activity stack is reset even when logout fails; the error itself goes to errorHandler.
        logoutManager.logout(false)
            .doOnSubscribe { updatePartialViewState(PartialForgotPinCodeViewState.ProgressDialog(true)) }
            .doOnTerminate {
                updatePartialViewState(PartialForgotPinCodeViewState.ProgressDialog(false))
                emitEvent(BaseActivityEvent.ResetActivityStack)
            }
            .doOnDispose { updatePartialViewState(PartialForgotPinCodeViewState.ProgressDialog(false)) }
            .subscribe({}, { errorHandler.handle(it) })
            .ownedBy(destroyer)
    }

    /**
     * In the PIN_CODE_FORGOTTEN flow, back closes the whole app instead of just hiding this
     * window.
     */
    fun onBackButtonClicked() {
        emitEvent(
            if (backNavigationAllowed) {
                BaseActivityEvent.HideWindow
            } else {
                BaseActivityEvent.CloseApp
            }
        )
    }
}
