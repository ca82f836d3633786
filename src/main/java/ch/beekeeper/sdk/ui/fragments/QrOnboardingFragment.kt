/*
 * Loads an authenticated web page for one user into a WebView and mirrors the page's loading state
 * in the fragment's loading indicator. The user id arrives through the arguments bundle written by
 * the Builder. Each onStart builds the page URL from the injected credentials' domain and scheme
 * and loads it with an authorization header. A failed URL event opens a dialog whose retry button
 * loads the URL again and whose cancel button calls finish.
 */
package ch.beekeeper.sdk.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials
import ch.beekeeper.sdk.core.network.HttpHeaderBuilder
import ch.beekeeper.sdk.core.utils.BeekeeperUrls
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.customviews.WebView
import ch.beekeeper.sdk.ui.dialogs.showIfPossible
import ch.beekeeper.sdk.ui.utils.extensions.bindArgument
import ch.beekeeper.sdk.ui.utils.extensions.provideUIFragmentSubcomponent
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil
import javax.inject.Inject
import kotterknife.bindView

class QrOnboardingFragment : BaseFragment() {

    override val layoutResource = R.layout.qr_onboarding_fragment

    @Inject
    lateinit var credentials: BeekeeperCredentials

    private val webView: WebView by bindView(R.id.web_view)


    private val userId by bindArgument<String>(ARG_USER_ID)


    override fun inject() {
        provideUIFragmentSubcomponent(requireContext()).inject(this)
    }

    override fun onViewCreated(view: View,
                               savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        destroyer.own(webView)

        viewRestarter.own(RestarterUtil.attach(webView.loadingStates) {
            // Loading updates can still arrive after the fragment is detached, and this check
            // keeps showLoading and hideLoading from running then.
            if (isAdded) {
                when (it) {
                    true -> showLoading()
                    false -> hideLoading()
                }
            }
        })

        viewRestarter.own(RestarterUtil.attach(webView.urlEvents) {
            // Only failures get a reaction; every other URL event is ignored.
            when (it) {
                is WebView.UrlEvent.Failed -> showError()
                else -> Unit
            }
        })


    }

    private fun showError() {
        // The context!! below needs an attached fragment, so a failure that arrives after
        // detaching shows no dialog.
        if (!isAdded) {
            return
        }

        val builder = AlertDialog.Builder(context!!)
            .setMessage(R.string.error_failed_to_generate_qr_code)
            .setPositiveButton(R.string.btn_retry) { _, _ ->
                loadUrl()
            }
            .setNegativeButton(R.string.btn_cancel) { _, _ ->
                finish()
            }
        builder.showIfPossible()
    }

    override fun onStart() {
        super.onStart()

        // Loading here rather than in onViewCreated reloads the page each time the fragment starts
        // again.
        loadUrl()
    }

    private fun loadUrl() {
        // For user id "42" the URL ends in /qr-onboarding/42; appendEncodedPath adds the fixed
        // path as it is, while appendPath encodes the id.
        val url = BeekeeperUrls.getBaseUrl(credentials.domainName, credentials.https)
            .buildUpon()
            .appendEncodedPath(URL_PATH)
            .appendPath(userId)
            .build()
            .toString()
        val headers = HttpHeaderBuilder(context!!)
            .authorization(credentials.token)
            .build()
        webView.loadUrl(url, headers)
    }

    class Builder(userId: String) : FragmentBuilder<QrOnboardingFragment> {

        private val arguments = Bundle()

        init {
            arguments.putString(ARG_USER_ID, userId)
        }

        override fun build(): QrOnboardingFragment {
            val fragment = QrOnboardingFragment()
            fragment.setArguments(arguments)
            return fragment
        }

    }

    companion object {
        private const val URL_PATH = "qr-onboarding"

        private const val ARG_USER_ID = "user_id"
    }
}
