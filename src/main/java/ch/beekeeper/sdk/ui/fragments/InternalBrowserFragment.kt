/*
 * Web-view fragment that opens one URI and shows a title carried inside that URI's "bkpr_title"
 * query parameter. The Builder writes the title into the URI. On read, the parameter becomes the
 * initial title and is stripped from the URI that is loaded. The loaded URI is made absolute
 * against the credentials' domain and may be forced to HTTPS. The first load waits for onStart and
 * happens at most once per instance. Title, toolbar-shadow and close events from the page are
 * handled here, and the superclass handles all other events.
 */
package ch.beekeeper.sdk.ui.fragments

import android.net.Uri
import android.os.Bundle
import android.view.View
import ch.beekeeper.sdk.core.utils.BeekeeperUrls
import ch.beekeeper.sdk.core.utils.extensions.toAbsolute
import ch.beekeeper.sdk.core.utils.extensions.withoutQueryParameter
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.InternalBrowserActivity
import ch.beekeeper.sdk.ui.customviews.ThemedSmoothProgressBar
import ch.beekeeper.sdk.ui.utils.extensions.bindArgument
import ch.beekeeper.sdk.ui.utils.extensions.provideUIFragmentSubcomponent
import ch.beekeeper.sdk.ui.webviews.BridgeEvent
import kotterknife.bindView

public open class InternalBrowserFragment : WebViewFragment() {

    private var initialized = false
    private val initialUriArg: Uri by bindArgument(ARG_URI)
    /**
     * The lazy value reads credentials, so it must not be touched before inject() has run.
     */
    override val initialUri: Uri by lazy {
        BeekeeperUrls.forceHttpsIfNeeded(
            initialUriArg
                .toAbsolute(credentials.domainName, credentials.https)
                .withoutQueryParameter("bkpr_title")
        )
    }
    /**
     * Falls back to an empty title when the URI carries no bkpr_title parameter.
     */
    private val initialTitle: String by lazy {
        initialUriArg.getQueryParameter("bkpr_title") ?: ""
    }
    override val layoutResource: Int = R.layout.internal_browser_fragment

    private val progressBar: ThemedSmoothProgressBar by bindView(R.id.progress_bar)

    override fun inject() {
        requireContext().provideUIFragmentSubcomponent().inject(this@InternalBrowserFragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(initialTitle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With restored state, the flag is set so onStart does not load the initial URI again.
        if (savedInstanceState != null) {
            initialized = true
        }
        progressBar.attachLoadingIndicator(loadingIndicator)
    }

    override fun onStart() {
        super.onStart()
        // onStart runs every time the fragment becomes visible, and this flag limits the initial
        // load to the first time.
        if (!initialized) {
            initialized = true
            loadUrl(initialUri)
        }
    }

    override fun handleBridgeEvent(event: BridgeEvent) {
        when (event) {
            is BridgeEvent.TitleChangeEvent -> setTitle(event.title)
            is BridgeEvent.ShowToolbarShadowEvent -> showToolbarShadow(event.show)
            is BridgeEvent.CloseEvent -> closePage()
            else -> super.handleBridgeEvent(event)
        }
    }

    /**
     * The safe cast makes this a no-op in any host other than InternalBrowserActivity.
     */
    private fun showToolbarShadow(show: Boolean) {
        (activity as? InternalBrowserActivity)?.showToolbarShadow(show)
    }

    private fun closePage() {
        // Does nothing when the fragment is detached or the activity is already finishing, so
        // finish is not requested twice.
        if (activity == null || requireActivity().isFinishing) return
        finish()
    }

    public class Builder(uri: Uri) : FragmentBuilder<InternalBrowserFragment> {
        private var uri: Uri
        
        init {
            this.uri = uri
        }

        /**
         * For example, "/posts" with title "Hi" becomes "/posts?bkpr_title=Hi". Calling this again
         * appends another parameter, and getQueryParameter returns the first one.
         */
        public fun title(title: String): Builder = apply {
            uri = uri.buildUpon().appendQueryParameter("bkpr_title", title).build()
        }

        override fun build(): InternalBrowserFragment =
            InternalBrowserFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_URI, uri)
                }
            }
    }

    private companion object {
        const val ARG_URI = "uri"
    }
}
