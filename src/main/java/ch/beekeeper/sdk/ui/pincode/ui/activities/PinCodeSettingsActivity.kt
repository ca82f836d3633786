/*
 * Shows a settings screen where the user switches biometric unlock on or off and starts a PIN code
 * change. User input is passed to PinCodeSettingsViewModel. The activity then renders the view
 * model's viewState stream into the switch and at most one alert dialog. Both the state and event
 * subscriptions are handed to restarter to own. The layout is set before the views are wired, and
 * the last dialog config is cached so that repeated identical states do not rebuild the dialog.
 */
package ch.beekeeper.sdk.ui.pincode.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import ch.beekeeper.sdk.core.analytics.domains.PinCodeAnalytics
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.Activity
import ch.beekeeper.sdk.ui.activities.ActivityIntentBuilder
import ch.beekeeper.sdk.ui.activities.BaseActivity
import ch.beekeeper.sdk.ui.customviews.IconButton
import ch.beekeeper.sdk.ui.customviews.SwitchIconButton
import ch.beekeeper.sdk.ui.dialogs.applyThemeColorsToButtons
import ch.beekeeper.sdk.ui.dialogs.showIfPossible
import ch.beekeeper.sdk.ui.pincode.ui.state.PartialPinCodeSettingsViewState
import ch.beekeeper.sdk.ui.pincode.ui.state.PinCodeSettingsViewState
import ch.beekeeper.sdk.ui.pincode.ui.viewmodel.PinCodeSettingsViewModel
import ch.beekeeper.sdk.ui.utils.LazyWithTarget
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil
import javax.inject.Inject
import kotlin.reflect.KProperty
import kotterknife.bindView

class PinCodeSettingsActivity : BaseActivity() {

    override val transitionOut: Int = 0

    /**
     * Created lazily through viewModelFactory, so injection must have run before the first access
     * in subscribeObservers.
     */
    private val viewModel: PinCodeSettingsViewModel by LazyWithTarget { _: Activity, _: KProperty<*> ->
        ViewModelProvider(this, viewModelFactory).get(PinCodeSettingsViewModel::class.java)
    }

    private val biometricsSwitch: SwitchIconButton by bindView(R.id.biometrics_switch)

    private val changePinCodeButton: IconButton by bindView(R.id.change_pin_code_button)

    /**
     * Last dialog state rendered, compared against each new state to skip redundant rebuilds.
     */
    private var dialogConfig: PartialPinCodeSettingsViewState.Dialog? = null

    /**
     * Dialog currently built for dialogConfig; it is dismissed before any replacement is shown.
     */
    private var alertDialog: AlertDialog? = null

    @Inject
    lateinit var pinCodeAnalytics: PinCodeAnalytics

    override fun inject() {
        provideUIActivitySubcomponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must precede initViews, because bindView resolves the views by id from this layout.
        setContentView(R.layout.pin_code_settings_activity)
        initViews()
        subscribeObservers()
    }

    private fun initViews() {
        // Fires for user taps and for the notifying isChecked assignment in
        // handleBiometricsSwitcher, so both reach the view model and analytics.
        biometricsSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onBiometricsSwitchChanged(isChecked)

            when (isChecked) {
                true -> pinCodeAnalytics.trackBiometricEnabled()
                false -> pinCodeAnalytics.trackBiometricDisabled()
            }
        }

        changePinCodeButton.setOnClickListener {
            viewModel.onChangePinCodeClicked()
        }
    }

    override fun applyThemeColors() {
        super.applyThemeColors()
        biometricsSwitch.setIconColor(colors.link)
        changePinCodeButton.setIconColor(colors.link)
    }

    private fun subscribeObservers() {
        // Every emitted state updates both the switch and the dialog.
        restarter.own(RestarterUtil.attach(viewModel.viewState) { viewState: PinCodeSettingsViewState ->
            handleBiometricsSwitcher(viewState.biometricsSwitch)
            handleDialog(viewState.dialog)
        })

        restarter.own(RestarterUtil.attach(viewModel.events, ::handleEvent))
    }

    private fun handleBiometricsSwitcher(bs: PartialPinCodeSettingsViewState.BiometricsSwitch?) {
        // Only changes triggered by the user notify the checked-change listener
        if (bs != null && bs.comesFromUserAction) {
            biometricsSwitch.isChecked = bs.isChecked
        } else {
            // A null state renders the switch as unchecked.
            biometricsSwitch.setCheckedWithoutNotifyingListener(bs?.isChecked == true)
        }
    }

    private fun handleDialog(newDialogConfig: PartialPinCodeSettingsViewState.Dialog?) {
        // Uses equals, so an equal config arriving again leaves the shown dialog untouched.
        if (dialogConfig == newDialogConfig) return

        dialogConfig = newDialogConfig

        // Dismissing first means a null or hidden config closes an open dialog.
        alertDialog?.dismiss()
        // A null or false visible shows nothing; past this line newDialogConfig is known to be
        // non-null.
        if (newDialogConfig?.visible != true) return

        val builder = AlertDialog.Builder(context)
            .apply {
                newDialogConfig.titleId?.let { setTitle(it) }
                newDialogConfig.messageId?.let { setMessage(it) }
            }
            .setNegativeButton(R.string.btn_cancel) { _, _ -> viewModel.onDialogCancelled() }
            .setPositiveButton(R.string.btn_open_settings) { _, _ -> viewModel.onDialogConfirmationButtonClicked() }
            .setOnCancelListener { _ -> viewModel.onDialogCancelled() }
            .create()
            .also {
                // Buttons only exist once the dialog is shown, so theming waits for this callback.
                it.setOnShowListener { _ ->
                    it.applyThemeColorsToButtons(colors)
                }
            }
            .also {
                alertDialog = it
            }

        builder.showIfPossible()
    }

    class IntentBuilder : ActivityIntentBuilder(PinCodeSettingsActivity::class.java)

    companion object {
        val transitionIn: Int = 0
    }
}
