/*
 * Shows an information screen with the app version and buttons for the fairplay rules, the terms
 * of service and the privacy policies. Each click is forwarded to InformationViewModel. The
 * activity then draws each viewState the model emits and passes its events to handleEvent. The
 * view model is created lazily from viewModelFactory, and it is first read when subscribeObservers
 * runs in onCreate, so inject() must already have supplied the factory by then.
 */
package ch.beekeeper.sdk.ui.domains.information

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.AnimRes
import androidx.lifecycle.ViewModelProvider
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.Activity
import ch.beekeeper.sdk.ui.activities.ActivityIntentBuilder
import ch.beekeeper.sdk.ui.activities.BaseActivity
import ch.beekeeper.sdk.ui.domains.information.viewmodels.InformationViewModel
import ch.beekeeper.sdk.ui.utils.LazyWithTarget
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent
import ch.beekeeper.sdk.ui.utils.extensions.observe
import ch.beekeeper.sdk.ui.utils.extensions.setText
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import kotterknife.bindView
import kotlin.reflect.KProperty

class InformationActivity : BaseActivity() {

    companion object {
        @AnimRes
        val transitionIn: Int = R.anim.slide_in_bottom
    }

    private val viewModel: InformationViewModel by LazyWithTarget { _: Activity, _: KProperty<*> ->
        ViewModelProvider(this, viewModelFactory).get(InformationViewModel::class.java)
    }

    private val versionNumber: TextView by bindView(R.id.version_number)
    private val fairplayButton: View by bindView(R.id.fairplay_rules_button)
    private val termsOfServiceButton: View by bindView(R.id.tos_button)
    private val beekeeperPrivacyPolicyButton: TextView by bindView(R.id.privacy_policy_button)
    private val companyPrivacyPolicyContainer: View by bindView(R.id.company_privacy_policy_container)
    private val companyPrivacyPolicyButton: TextView by bindView(R.id.company_privacy_policy_button)

    /**
     * Pairs with transitionIn, so the screen leaves by sliding out toward the bottom it entered
     * from.
     */
    override val transitionOut: Int = R.anim.slide_out_bottom

    override fun inject() {
        provideUIActivitySubcomponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // bindView looks its view up in the content layout on first access, so the layout must be
        // set before the listener and observer setup below touches any bound view.
        setContentView(R.layout.information_activity)

        bindUserInputListeners()
        subscribeObservers()
    }

    /**
     * The handlers only tell the view model which item was clicked, and any navigation that
     * follows arrives back through events.
     */
    private fun bindUserInputListeners() {
        fairplayButton.setOnClickListener {
            viewModel.onFairplayRulesClicked()
        }

        termsOfServiceButton.setOnClickListener {
            viewModel.onTermsOfServiceClicked()
        }

        beekeeperPrivacyPolicyButton.setOnClickListener {
            viewModel.onBeekeeperPrivacyPolicyClicked()
        }

        companyPrivacyPolicyButton.setOnClickListener {
            viewModel.onCompanyPrivacyPolicyClicked()
        }
    }

    private fun subscribeObservers() {
        // Each new state redraws all four fields, so a state in which the company policy flag is
        // off also hides the company container.
        viewModel.viewState.observe(this) { viewState ->
            beekeeperPrivacyPolicyButton.setText(viewState.beekeeperPolicyName.data)
            companyPrivacyPolicyButton.setText(viewState.companyPolicyName.data)
            // The whole companyPrivacyPolicyContainer, button included, is hidden or shown
            // here.
            companyPrivacyPolicyContainer.setVisible(viewState.companyPolicyVisible)
            versionNumber.text = viewState.versionName.data
        }

        // One-off events are handled apart from the viewState rendering above.
        viewModel.events.observe(this, ::handleEvent)
    }

    class IntentBuilder : ActivityIntentBuilder(InformationActivity::class.java)
}
