/*
 * View model for a screen that offers biometric unlock. Each button handler records the choice
 * through AppLockController, pushes a partial Dialog state through the reducer, and then either
 * hides the window or sends an Intent to system settings. When the device has no biometrics set
 * up, the use-biometrics path shows an explanatory dialog instead of closing. Confirming that
 * dialog clears it and opens the enrollment settings, while cancelling only clears it.
 */
package ch.beekeeper.sdk.ui.pincode.ui.viewmodel

import android.app.Application
import android.content.Intent
import android.os.Build
import android.provider.Settings

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.pincode.AppLockController
import ch.beekeeper.sdk.ui.pincode.ui.state.EnableBiometricsViewState
import ch.beekeeper.sdk.ui.pincode.ui.state.EnableBiometricsViewStateReducer
import ch.beekeeper.sdk.ui.pincode.ui.state.PartialEnableBiometricsViewState
import ch.beekeeper.sdk.ui.viewmodels.BaseActivityViewModel

import javax.inject.Inject

class EnableBiometricsViewModel @Inject constructor(
    application: Application,
    private val appLockController: AppLockController
) : BaseActivityViewModel<EnableBiometricsViewState, PartialEnableBiometricsViewState>(application) {

    override val viewStateReducer = EnableBiometricsViewStateReducer

    override fun initNewViewState(): EnableBiometricsViewState {
        return EnableBiometricsViewState()
    }

    fun onUseBiometricsButtonClicked() {
        // Biometric auth is stored as enabled only when the device already has biometrics set up;
        // otherwise it is stored as false and the dialog tells the user why.
        if (appLockController.isBiometricsConfiguredOnDevice()) {
            appLockController.setBiometricAuthState(true)
            // Dialog(null, null, false) is the hidden-dialog state, applied before the window is
            // hidden.
            updatePartialViewState(PartialEnableBiometricsViewState.Dialog(null, null, false))
            emitEvent(BaseActivityEvent.HideWindow)
        } else {
            appLockController.setBiometricAuthState(false)
            updatePartialViewState(
                PartialEnableBiometricsViewState.Dialog(
                    R.string.title_dialog_biometrics_not_configured,
                    R.string.message_dialog_biometrics_not_configured,
                    true
                )
            )
        }
    }

    fun onSkipButtonClicked() {
        emitEvent(BaseActivityEvent.HideWindow)
    }

    fun onDialogConfirmationButtonClicked() {
        updatePartialViewState(PartialEnableBiometricsViewState.Dialog(null, null, false))
        sendIntent(
            Intent(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    Settings.ACTION_FINGERPRINT_ENROLL
                } else {
                    Settings.ACTION_SECURITY_SETTINGS
                }
            )
        )
    }

    fun onDialogCancelled() {
        updatePartialViewState(PartialEnableBiometricsViewState.Dialog(null, null, false))
    }
}
