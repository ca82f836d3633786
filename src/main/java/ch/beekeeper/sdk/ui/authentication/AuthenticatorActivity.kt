/*
 * Hosts a web-based login inside an Android account-authenticator activity and turns a completed
 * login into a stored account. onCreate injects dependencies, sets a default empty result, wipes
 * stored user data and cookies, wires the loading and error streams, and then loads the login
 * page. The web view's interceptor sorts each navigated URL: a completed login goes through
 * tryFinishingLogin to finishLogin, a QR request opens the scanner, and a secure token exchange or
 * external link is handed to LinkHandler. finishLogin writes the account and the shared
 * credentials, sets the result, and refreshes the client config before closing.
 */
package ch.beekeeper.sdk.ui.authentication

import android.accounts.Account
import android.accounts.AccountAuthenticatorActivity
import android.accounts.AccountManager
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import ch.beekeeper.sdk.core.authentication.Authentication
import ch.beekeeper.sdk.core.authentication.BeekeeperAuthentication
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials
import ch.beekeeper.sdk.core.authentication.SecureAuthentication
import ch.beekeeper.sdk.core.client.v2.dto.TokenBundle
import ch.beekeeper.sdk.core.config.BeekeeperConfig
import ch.beekeeper.sdk.core.database.RealmTransactionHandler
import ch.beekeeper.sdk.core.database.transactions.ClearRealmTransaction
import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.network.ConnectivityService
import ch.beekeeper.sdk.core.network.HttpHeaderBuilder
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.BeekeeperUrls
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.isExternalUrl
import ch.beekeeper.sdk.core.utils.extensions.isHttps
import ch.beekeeper.sdk.core.utils.extensions.isWebUrl
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.toUri
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.QrReaderActivity
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.controllers.ConfigController
import ch.beekeeper.sdk.ui.customviews.Illustration
import ch.beekeeper.sdk.ui.customviews.WebView
import ch.beekeeper.sdk.ui.dialogs.CommonDialogs
import ch.beekeeper.sdk.ui.utils.AppStateHelper
import ch.beekeeper.sdk.ui.utils.CookieHelper
import ch.beekeeper.sdk.ui.utils.LinkHandler
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.SnackbarUtil
import ch.beekeeper.sdk.ui.utils.extensions.bindLoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.restarter.Restarter
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil

import javax.inject.Inject

import kotterknife.bindView

/**
 *
 * Activity which displays login screen to the user.
 *
 */

class AuthenticatorActivity : AccountAuthenticatorActivity() {

    @Inject
    lateinit var beekeeperConfig: BeekeeperConfig

    @Inject
    lateinit var credentials: BeekeeperCredentials

    @Inject
    lateinit var preferences: UserPreferences

    @Inject
    lateinit var appState: AppStateHelper

    @Inject
    lateinit var colors: BeekeeperColors

    @Inject
    lateinit var connectivityService: ConnectivityService

    @Inject
    lateinit var featureFlags: FeatureFlags

    private var progressDialog: ProgressDialog? = null

    private val webView: WebView by bindView(R.id.web_view)

    private val errorIllustration: Illustration by bindView(R.id.web_view_illustration)
    private val errorIllustrationContainer: View by bindView(R.id.web_view_illustration_container)
    private val errorRetryButton: Button by bindView(R.id.retry_button)
    private val errorDescription: TextView by bindView(R.id.error_description)

    /**
     * Evaluated lazily on first use, so it reflects the domain and scheme held in credentials at
     * that moment and is fixed from then on.
     */
    private val defaultLoginUrl: Uri by lazy { BeekeeperUrls.getLoginUrl(credentials.domainName, credentials.https) }
    /**
     * Null when the launching intent carries no EXTRA_URL; otherwise the given URL after
     * BeekeeperUrls.forceHttpsIfNeeded.
     */
    private val customLoginUrl: Uri? by lazy { intent.getStringExtra(EXTRA_URL)?.toUri()?.let { BeekeeperUrls.forceHttpsIfNeeded(it) } }

    /**
     * Follows the scheme of the most recently loaded or intercepted in-app URL; its value when
     * finishLogin runs is saved in the TokenBundle and in credentials.
     */
    private var isHttps: Boolean = true

    private val context: Context = this
    private val restarter: Restarter = Restarter()
    private val destroyer = Destroyer()
    private val loadingIndicator = LoadingIndicator()
    /**
     * Owned by destroyer so it is released in onDestroy; config is read from it once, lazily, and
     * passed back to update after login.
     */
    private val configController by lazy { destroyer.own(ConfigController(context)) }
    private val config by lazy { configController.getClientConfig() }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so that the injected fields are set before any lifecycle code reads
        // them.
        provideUIActivitySubcomponent().inject(this)
        super.onCreate(savedInstanceState)
        logActivityState()
        // Leaving before a login completes still returns RESULT_OK, but with empty extras and a
        // null authenticator result; finishLogin overwrites both.
        setupCancelLoginByDefault()
        setContentView(R.layout.authenticator_activity)
        // The Realm clear runs asynchronously, and a failure is only logged; its subscription is
        // owned by destroyer, so it is dropped on destroy.
        deleteAllUserData()
        CookieHelper.clearCookies()
        setupWebView()
        loadWebView()
    }

    private fun logActivityState() {
        Logging.setActivityState(localClassName, false)
    }

    private fun setupCancelLoginByDefault() {
        setAccountAuthenticatorResult(null)
        setResult(RESULT_OK, Intent().apply { putExtras(Bundle()) })
    }

    private fun deleteAllUserData() {
        preferences.clearData()
        RealmTransactionHandler(context)
                .commit(ClearRealmTransaction())
                .subscribe({ }, { logException(it) })
                .ownedBy(destroyer)
    }

    private fun setupWebView() {
        destroyer.own(webView)
        // These subscriptions go through restarter, so they are active only between onResume and
        // onPause; each loading change re-evaluates the spinner.
        restarter.own(RestarterUtil.attach(loadingIndicator.onChanged) { updateLoadingSpinner() })
        restarter.own(RestarterUtil.attach(webView.loadingStates) { updateLoadingSpinner() })
        restarter.own(RestarterUtil.attach(webView.urlEvents) { event ->
            if (event is WebView.UrlEvent.Failed) showErrorView(event.description)
        })

        // Returning true means this activity handled the URL and the web view should not load it;
        // false lets the web view load it. The first matching branch wins, so an authentication
        // URI is caught before the generic web-URL branch.
        webView.interceptor = { uri ->
            when {
                BeekeeperUrls.isAuthenticationUri(uri) -> {
                    tryFinishingLogin(uri)
                    true
                }

                BeekeeperUrls.isQRScannerUri(uri) -> {
                    startQRScanner()
                    true
                }

                // The public key is appended before the hand-off, and the activity then closes
                // without setting an account result.
                SecureAuthentication.isBkprSecureTokenExchange(uri) -> {
                    LinkHandler.handle(context, SecureAuthentication.appendPublicKeyForSecureExchange(uri))
                    finish()
                    true
                }

                // In-app web pages load normally, after default cookies are set for their scheme
                // and host and isHttps is updated.
                uri.isWebUrl() && !uri.isExternalUrl() -> {
                    setCookies(uri)
                    isHttps = uri.isHttps()
                    false
                }

                else -> {
                    LinkHandler.handle(context, uri)
                    true
                }
            }
        }
    }

    private fun setCookies(uri: Uri, ) {
        val builtUrl: Uri = Uri.Builder()
            .scheme(uri.scheme)
            .authority(uri.host)
            .build()
        builtUrl.let { url -> CookieHelper.setDefaultCookies(context, url.toString()) }
    }

    private fun updateLoadingSpinner() {
        // The dialog stays up while either the page is loading or the loading indicator (bound to
        // the config update in finishLogin) reports progress.
        if (webView.isLoading.not() && loadingIndicator.isInProgress.not()) {
            hideProgressDialog()
        } else {
            showProgressDialog()
        }
    }

    private fun tryFinishingLogin(uri: Uri) {
        val authentication: Authentication = BeekeeperAuthentication.extractAuthentication(uri)

        // An invalid result reloads the default login URL, even if a custom URL was loaded at the
        // start.
        if (authentication.isValid()) {
            finishLogin(authentication)
        } else {
            // Redirect webView back to login website
            loadWebLogin(defaultLoginUrl)
        }
    }

    private fun startQRScanner() {
        QrReaderActivity.IntentBuilder().startActivity(this, QrReaderActivity.REQUEST_QR_READER)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful QR reader result with data is handled; the scanned-text extra is
        // expected to be present, and `!!` throws if it is missing.
        if (resultCode == RESULT_OK && data != null && requestCode == QrReaderActivity.REQUEST_QR_READER) {
            val scannedText = data.getStringExtra(QrReaderActivity.EXTRA_SCANNED_TEXT)!!
            handleUriFromQrReader(scannedText.toUri())
        }
    }

    private fun handleUriFromQrReader(uri: Uri) {
        if (isValidLoginUrl(uri)) {
            loadWebLogin(uri)
        } else {
            SnackbarUtil.show(webView, R.string.message_invalid_login_qr_code)
        }
    }

    /**
     * `&&` binds tighter than `||`, so quick-login URIs are always accepted, while general
     * login-flow URLs are accepted only in a self-service app.
     */
    private fun isValidLoginUrl(uri: Uri) =
            BeekeeperUrls.isQuickLoginUri(uri)
                    || beekeeperConfig.isSelfServiceApp && BeekeeperUrls.isLoginUrlPartOfLoginFlow(uri)

    /**
     * Offline, the no-internet illustration is shown and the description is hidden; online, the
     * generic error is shown, and the description appears only when it is non-empty. Retry reloads
     * the custom or default URL.
     */
    private fun showErrorView(errorDescription: String?) {
        if (!connectivityService.isConnected) {
            errorIllustration.setIconWithColor(R.drawable.illustration_no_internet, 6)
            errorIllustration.setTitle(R.string.title_no_internet_error_view)
            errorIllustration.setText(R.string.message_no_internet_error_view)
            this@AuthenticatorActivity.errorDescription.setVisible(false)
        } else {
            errorIllustration.setIconWithColor(R.drawable.illustration_oops)
            errorIllustration.setTitle(R.string.error_title_generic_error)
            errorIllustration.setText(R.string.error_message_generic_error)
            if (errorDescription.isNullOrEmpty().not()) {
                this@AuthenticatorActivity.errorDescription.text = errorDescription
                this@AuthenticatorActivity.errorDescription.setVisible(true)
            } else {
                this@AuthenticatorActivity.errorDescription.setVisible(false)
            }
        }
        errorIllustrationContainer.setVisible(true)
        errorRetryButton.setOnClickListener {
            loadWebView()
        }
    }

    private fun loadWebView() {
        // A custom URL from the intent takes precedence over the default login URL.
        loadWebLogin(customLoginUrl ?: defaultLoginUrl)
    }

    override fun onStart() {
        super.onStart()
        logActivityState()
    }

    override fun onResume() {
        super.onResume()
        restarter.start()
    }

    override fun onPause() {
        super.onPause()
        restarter.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        hideProgressDialog()
        // Releases everything owned by destroyer, including the web view, the config controller
        // and pending subscriptions.
        destroyer.destroy()
    }

    override fun onBackPressed() {
        // Back first steps through the web view's history and closes the activity only when no
        // history is left.
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            finish()
        }
    }

    private fun loadWebLogin(url: Uri) {
        errorIllustrationContainer.setVisible(false)

        val requestHeaders = HttpHeaderBuilder(context).build()
        // isHttps is set from the requested URL before loading, and the interceptor may update it
        // again on later navigations.
        isHttps = url.isHttps()
        webView.loadUrl(url.toString(), requestHeaders)
    }

    private fun showProgressDialog() {
        // At most one dialog exists at a time, so repeated calls while it is shown do nothing.
        if (progressDialog == null) {
            progressDialog = CommonDialogs.showProgressDialog(context,
                    colors)
        }
    }

    private fun hideProgressDialog() {
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog?.dismiss()
        }
        // Cleared even if the dialog was not showing, so the next show creates a fresh dialog.
        progressDialog = null
    }

    private fun finishLogin(authentication: Authentication) {
        CookieHelper.clearCookies()

        val accountType = BeekeeperAuthentication.getAccountType(context)

        val account = Account(authentication.domainName, accountType)
        // The account is added with no password or user data; if it already exists, AccountManager
        // returns false, and the token is still written by updateAccount below. A null publicId is
        // stored as an empty string.
        AccountManager.get(applicationContext).addAccountExplicitly(account, null, null)

        AccountManagerHelper.updateAccount(context, authentication.domainName,
                TokenBundle(authentication.authenticationToken,
                        isHttps,
                        authentication.publicId ?: ""))

        // Shared credentials are updated before appState is notified, so listeners see the new
        // values.
        credentials.https = isHttps
        credentials.domainName = authentication.domainName
        credentials.token = authentication.authenticationToken
        credentials.tokenPublicId = authentication.publicId ?: ""
        appState.onCredentialsUpdated()

        // Setting result so the authenticator can get the token
        val intent = Intent()
                .putExtra(AccountManager.KEY_ACCOUNT_NAME, authentication.domainName)
                .putExtra(AccountManager.KEY_ACCOUNT_TYPE, accountType)
                .putExtra(AccountManager.KEY_AUTHTOKEN, authentication.authenticationToken)
        // The same extras serve both the AccountAuthenticatorResponse and the activity result.
        setAccountAuthenticatorResult(intent.extras)
        setResult(RESULT_OK, intent)

        // The activity finishes whether the config update succeeds or fails; a failure is only
        // logged, and the spinner stays visible while the update is in progress.
        configController.update(config)
                .bindLoadingIndicator(loadingIndicator)
                .subscribe(
                        { onLoginSuccessful() },
                        { error -> logException(error); finish() }
                )
                .ownedBy(destroyer)
    }

    private fun onLoginSuccessful() {
        finish()
    }

    companion object {

        // If an URL has been provided, AuthenticatorActivity will load it instead of app login URL
        const val EXTRA_URL = "ch.beekeeper.sdk.ui.authentication.AuthenticatorActivity.url"

        const val ARG_ACCOUNT_NAME = "ACCOUNT_NAME"

        const val ARG_AUTH_TYPE = "AUTH_TYPE"

        const val ARG_ACCOUNT_TYPE = "ACCOUNT_TYPE"

    }

}
