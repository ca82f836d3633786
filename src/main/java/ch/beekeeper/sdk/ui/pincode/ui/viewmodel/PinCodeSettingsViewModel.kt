/*
 * View model for the app lock settings screen, with a biometrics switch, a change-PIN entry and a
 * "biometrics not configured" dialog. The switch starts from the stored state in
 * AppLockController, and each toggle writes the effective result back before updating the view.
 * The client config is loaded lazily and watched with a change listener; when a change finds the
 * app lock flow DISABLED, the dialog is cleared and the window hidden. Listener removal and
 * configController are both registered with destroyer so they are released with the view model.
 */
package ch.beekeeper.sdk.ui.pincode.ui.viewmodel

import android.app.Application
import android.content.Intent
import android.os.Build
import android.provider.Settings

import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.core.domains.config.dbmodels.ClientConfigRealmModel
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.controllers.ConfigController
import ch.beekeeper.sdk.ui.pincode.AppLockController
import ch.beekeeper.sdk.ui.pincode.FlowState
import ch.beekeeper.sdk.ui.pincode.ui.activities.ChangePinCodeActivity
import ch.beekeeper.sdk.ui.pincode.ui.state.PartialPinCodeSettingsViewState
import ch.beekeeper.sdk.ui.pincode.ui.state.PinCodeSettingsViewState
import ch.beekeeper.sdk.ui.pincode.ui.state.PinCodeSettingsViewStateReducer
import ch.beekeeper.sdk.ui.viewmodels.BaseActivityViewModel

import javax.inject.Inject

class PinCodeSettingsViewModel @Inject constructor(
    application: Application,
    private val appLockController: AppLockController,
    private val configController: ConfigController
) : BaseActivityViewModel<PinCodeSettingsViewState, PartialPinCodeSettingsViewState>(application) {

    override val viewStateReducer = PinCodeSettingsViewStateReducer

    /**
     * Lazy, so the config is first fetched in init, where its change listener is attached.
     */
    private val config: SingleItemData<ClientConfigRealmModel> by lazy { configController.getClientConfig() }

    private val isAppLockDisabled: Boolean
        get() = appLockController.flowState == FlowState.DISABLED

    override fun initNewViewState(): PinCodeSettingsViewState {
        return PinCodeSettingsViewState(
            PartialPinCodeSettingsViewState.BiometricsSwitch(
                appLockController.isBiometricsAuthEnabled()
            )
        )
    }

    init {
        // Cleanup is registered with destroyer so the config's listeners are removed when the view
        // model is destroyed.
        destroyer.own {
            config.removeChangeListeners()
        }
        destroyer.own(configController)
        config.addChangeListener { handleConfigChange() }
    }

    fun onBiometricsSwitchChanged(isChecked: Boolean) {
        // Worked cases: checked with biometrics set up gives true and no dialog; checked without
        // them gives false, the switch shown off and the dialog shown; unchecked always gives
        // false and no dialog.
        val result = isChecked && appLockController.isBiometricsConfiguredOnDevice()
        appLockController.setBiometricAuthState(result)
        val partialBiometricsSwitchViewState = PartialPinCodeSettingsViewState.BiometricsSwitch(result)
        val partialDialogViewState =
            if (isChecked && !appLockController.isBiometricsConfiguredOnDevice()) {
                PartialPinCodeSettingsViewState.Dialog(
                    R.string.title_dialog_biometrics_not_configured,
                    R.string.message_dialog_biometrics_not_configured,
                    true
                )
            } else {
                PartialPinCodeSettingsViewState.Dialog(null, null, false)
            }
        // Switch and dialog states are passed in a single update.
        updatePartialViewState(partialBiometricsSwitchViewState, partialDialogViewState)
    }

    fun onChangePinCodeClicked() {
        sendIntent(ChangePinCodeActivity.IntentBuilder().build(context))
    }

    fun onDialogConfirmationButtonClicked() {
        updatePartialViewState(PartialPinCodeSettingsViewState.Dialog(null, null, false))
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
        updatePartialViewState(
            PartialPinCodeSettingsViewState.BiometricsSwitch(false, true),
            PartialPinCodeSettingsViewState.Dialog(null, null, false)
        )
    }

    /**
     * Runs on every client config change but acts only when the app lock flow has become DISABLED,
     * closing any dialog and then the settings window.
     */
    private fun handleConfigChange() {
        if (isAppLockDisabled) {
            updatePartialViewState(PartialPinCodeSettingsViewState.Dialog(null, null, false))
            emitEvent(BaseActivityEvent.HideWindow)
        }
    }
}
