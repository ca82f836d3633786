/*
 * Shows a web page from a URL extra and lets special beekeeper links on that page close the
 * screen. Loading states show or hide a loading indicator, and failed loads open a retry dialog.
 * Both subscriptions are passed to the restarter's own. The page is loaded again on every onStart,
 * using headers from HttpHeaderBuilder. IntentBuilder stores the URL in the extra that the
 * activity requires.
 */
package ch.beekeeper.sdk.ui.activities

import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import ch.beekeeper.sdk.core.network.HttpHeaderBuilder
import ch.beekeeper.sdk.core.utils.extensions.isExternalUrl
import ch.beekeeper.sdk.core.utils.extensions.isWebUrl
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.customviews.WebView
import ch.beekeeper.sdk.ui.dialogs.showIfPossible
import ch.beekeeper.sdk.ui.utils.LinkHandler
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil.attach
import kotterknife.bindView

class AnnouncementActivity : BaseActivity() {

    override fun inject() {
        provideUIActivitySubcomponent().inject(this)
    }

    private val webView: WebView by bindView(R.id.web_view)
    private val url: String by bindExtra(EXTRA_URL)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.announcement_activity)

        // Calling finish in onCreate skips onStart, so loadUrl never runs without a URL.
        if (!extras.containsKey(EXTRA_URL)) {
            finish()
            return
        }

        setupWebView()
    }

    private fun setupWebView() {
        // The destroyer is destroyed in onDestroy, so the web view's teardown follows the
        // activity's.
        destroyer.own(webView)

        restarter.own(webView.loadingStates attach { isLoading ->
            when (isLoading) {
                true -> showLoading()
                else -> hideLoading()
            }
        })

        restarter.own(webView.urlEvents attach { event ->
            when (event) {
                is WebView.UrlEvent.Failed -> showErrorDialog()
                else -> Unit
            }
        })

        // The upgrade link sets RESULT_OK before finishing, while the dismiss link finishes with
        // the default result.
        webView.interceptor = { uri: Uri ->
            when {
                uri.toString() == UPGRADE_ACTION -> {
                    setResult(RESULT_OK)
                    finish()
                    true
                }
                uri.toString() == DISMISS_ACTION -> {
                    finish()
                    true
                }
                // Links that are not web URLs, or that isExternalUrl flags, are handed to
                // LinkHandler instead of being handled here.
                !uri.isWebUrl() || uri.isExternalUrl() -> {
                    LinkHandler.handle(context, uri)
                    true
                }
                else -> false
            }
        }
    }

    private fun showErrorDialog() {
        // Retry reloads the same URL with freshly built headers; cancel closes the screen.
        AlertDialog.Builder(this)
            .setTitle(R.string.error_connection_generic)
            .setPositiveButton(R.string.btn_retry) { _, _ -> loadUrl() }
            .setNegativeButton(R.string.btn_cancel) { _, _ -> finish() }
            .showIfPossible()
    }

    override fun onStart() {
        super.onStart()
        // Loading here rather than in onCreate reloads the page each time the activity becomes
        // visible again.
        loadUrl()
    }

    private fun loadUrl() {
        HttpHeaderBuilder(context).build().let {
            webView.loadUrl(url, it)
        }
    }

    class IntentBuilder(url: String) : ActivityIntentBuilder(AnnouncementActivity::class.java) {
        init {
            intent.putExtra(EXTRA_URL, url)
        }
    }

    companion object {
        private const val EXTRA_URL = "ch.beekeeper.sdk.ui.activities.AnnouncementActivity.url"
        private const val DISMISS_ACTION = "beekeeper://announcement-dismiss"
        private const val UPGRADE_ACTION = "beekeeper://upgrade"
    }
}
