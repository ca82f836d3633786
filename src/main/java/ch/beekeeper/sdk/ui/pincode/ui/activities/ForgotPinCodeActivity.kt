/*
 * Shows a forgot-PIN screen with an illustration and a logout button, and passes the user's
 * actions to ForgotPinCodeViewModel instead of acting on them directly. The view model drives the
 * screen back through two streams: viewState, which sets the action-bar back arrow and the
 * progress dialog, and events, which go to handleEvent. onCreate must inflate the layout before
 * initViews runs, because the bindView properties look up views in it. Back presses also go to the
 * view model.
 */
package ch.beekeeper.sdk.ui.pincode.ui.activities

import android.os.Bundle
import androidx.annotation.AnimRes
import androidx.lifecycle.ViewModelProvider
import ch.beekeeper.sdk.core.analytics.domains.PinCodeAnalytics
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.Activity
import ch.beekeeper.sdk.ui.activities.ActivityIntentBuilder
import ch.beekeeper.sdk.ui.activities.ActivityNotProtectedByPinCode
import ch.beekeeper.sdk.ui.activities.BaseActivity
import ch.beekeeper.sdk.ui.customviews.Illustration
import ch.beekeeper.sdk.ui.customviews.ThemedButton
import ch.beekeeper.sdk.ui.pincode.ui.viewmodel.ForgotPinCodeViewModel
import ch.beekeeper.sdk.ui.utils.LazyWithTarget
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil
import javax.inject.Inject
import kotterknife.bindView
import kotlin.reflect.KProperty

class ForgotPinCodeActivity : BaseActivity(), ActivityNotProtectedByPinCode {

    companion object {
        @get:AnimRes
        val transitionIn: Int = 0
    }

    @AnimRes
    override val transitionOut: Int = 0

    override fun inject() {
        provideUIActivitySubcomponent(this).inject(this)
    }

    @Inject
    lateinit var pinCodeAnalytics: PinCodeAnalytics

    /**
     * The lambda ignores its target and property arguments and builds the view model from
     * viewModelFactory on first access, so that factory must be ready before anything reads
     * viewModel.
     */
    private val viewModel: ForgotPinCodeViewModel by LazyWithTarget { _: Activity, _: KProperty<*> ->
        ViewModelProvider(this, viewModelFactory).get(ForgotPinCodeViewModel::class.java)
    }
    private val illustration by bindView<Illustration>(R.id.illustration)
    private val logoutButton by bindView<ThemedButton>(R.id.logout_button)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An empty title keeps the action bar free of text above the illustration.
        title = ""
        setContentView(R.layout.forgot_pin_code_activity)
        initViews()
        subscribeObservers()
    }

    override fun onBackButton() {
        viewModel.onBackButtonClicked()
    }

    private fun initViews() {
        illustration.setIconWithColor(R.drawable.illustration_pin_code, 4)
        logoutButton.setOnClickListener {
            viewModel.onLogoutClicked()
            // The reset-initiated analytics event is sent after the view model's logout handling,
            // once for every click, including repeated clicks.
            pinCodeAnalytics.trackPinCodeResetInitiated()
        }

        // Gives destroyer a block that hides the progress dialog, so a dialog the view state left
        // visible can still be dismissed when destroyer runs its owned work.
        destroyer.own { hideProgressDialog() }
    }

    private fun subscribeObservers() {
        restarter.own(RestarterUtil.attach(viewModel.viewState) {
            // Only the parts of the state that are set get applied: a state whose backButton is
            // null leaves the back arrow unchanged, while one with a progressDialog whose visible
            // flag is false hides the dialog.
            it.backButton?.let { handleBackButton(enabled = it.enabled) }
            it.progressDialog?.let { handleProgressDialog(visible = it.visible) }
        })

        restarter.own(RestarterUtil.attach(viewModel.events, ::handleEvent))
    }

    private fun handleBackButton(enabled: Boolean) {
        supportActionBar?.setDisplayHomeAsUpEnabled(enabled)
    }

    private fun handleProgressDialog(visible: Boolean) {
        if (visible) {
            showProgressDialog()
        } else {
            hideProgressDialog()
        }
    }

    class IntentBuilder : ActivityIntentBuilder(ForgotPinCodeActivity::class.java)
}
