/*
 * Shows the screen that offers biometric unlock and forwards every user choice to
 * EnableBiometricsViewModel. The use, skip and back actions call the view model. The activity then
 * reacts to two streams: viewState, whose only slot is the dialog config, drives a single
 * AlertDialog, and events go to handleEvent. Both subscriptions are handed to restarter, which
 * owns them. Dialog button taps also go back to the view model, which decides the next state.
 */
package ch.beekeeper.sdk.ui.pincode.ui.activities

import android.os.Bundle
import androidx.annotation.AnimRes
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import ch.beekeeper.sdk.core.analytics.domains.PinCodeAnalytics
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.Activity
import ch.beekeeper.sdk.ui.activities.ActivityIntentBuilder
import ch.beekeeper.sdk.ui.activities.BaseActivity
import ch.beekeeper.sdk.ui.customviews.ThemedButton
import ch.beekeeper.sdk.ui.dialogs.showIfPossible
import ch.beekeeper.sdk.ui.pincode.ui.state.PartialEnableBiometricsViewState
import ch.beekeeper.sdk.ui.pincode.ui.viewmodel.EnableBiometricsViewModel
import ch.beekeeper.sdk.ui.utils.LazyWithTarget
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil
import javax.inject.Inject
import kotterknife.bindView
import kotlin.reflect.KProperty

/**
 * Offered after a pin code was created: turns on unlocking with biometrics, or skips it.
 */
class EnableBiometricsActivity : BaseActivity() {

    @AnimRes
    override val transitionOut: Int = 0

    @Inject
    lateinit var pinCodeAnalytics: PinCodeAnalytics

    /**
     * Created lazily on first access, so the injected viewModelFactory is already set by then;
     * ViewModelProvider keeps the same instance across configuration changes of this activity.
     */
    private val viewModel: EnableBiometricsViewModel by LazyWithTarget { _: Activity, _: KProperty<*> ->
        ViewModelProvider(this, viewModelFactory).get(EnableBiometricsViewModel::class.java)
    }

    private val useBiometricsButton by bindView<ThemedButton>(R.id.use_biometrics_button)
    private val skipButton by bindView<ThemedButton>(R.id.skip_button)

    /**
     * Last dialog config applied; handleDialog compares against it so an equal config emitted
     * again does not rebuild the dialog.
     */
    private var dialogConfig: PartialEnableBiometricsViewState.Dialog? = null
    /**
     * The dialog currently on screen, if any; it is dismissed before any new config is applied.
     */
    private var alertDialog: AlertDialog? = null

    override fun inject() {
        provideUIActivitySubcomponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.enable_biometrics_activity)
        useBiometricsButton.setOnClickListener {
            viewModel.onUseBiometricsButtonClicked()
            // Tracked on every tap, whatever the view model then does.
            pinCodeAnalytics.trackBiometricEnabled()
        }
        skipButton.setOnClickListener { viewModel.onSkipButtonClicked() }

        // Only the dialog slot of each emitted state is used here.
        restarter.own(RestarterUtil.attach(viewModel.viewState) { handleDialog(it.dialog) })
        restarter.own(RestarterUtil.attach(viewModel.events, ::handleEvent))
    }

    /**
     * Back goes to the same view model call as the skip button.
     */
    override fun onBackButton() {
        viewModel.onSkipButtonClicked()
    }

    private fun handleDialog(newDialogConfig: PartialEnableBiometricsViewState.Dialog?) {
        // Data-class equality makes an identical config a no-op; for example, Dialog(t, m, false)
        // arriving twice only dismisses once.
        if (dialogConfig == newDialogConfig) return
        dialogConfig = newDialogConfig
        alertDialog?.dismiss()
        // A null config or visible == false leaves the old dialog dismissed and shows nothing new.
        if (newDialogConfig?.visible != true) return

        alertDialog = AlertDialog.Builder(context)
            .apply {
                // A null id leaves the title or message unset.
                newDialogConfig.titleId?.let { setTitle(it) }
                newDialogConfig.messageId?.let { setMessage(it) }
            }
            .setNegativeButton(R.string.btn_cancel) { _, _ -> viewModel.onDialogCancelled() }
            .setPositiveButton(R.string.btn_open_settings) { _, _ -> viewModel.onDialogConfirmationButtonClicked() }
            .setOnCancelListener { viewModel.onDialogCancelled() }
            .create()
            .apply { showIfPossible() }
    }

    class IntentBuilder : ActivityIntentBuilder(EnableBiometricsActivity::class.java)
}
