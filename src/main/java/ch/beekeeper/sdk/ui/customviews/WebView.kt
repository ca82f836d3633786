/*
 * An Android WebView that loads pages with fixed settings and tenant cookies, and reports loading
 * state and page outcomes as Rx streams. WebViewClient callbacks set the shared `isLoading`,
 * `failed` and `retryCount` fields, and `onPageFinished` turns them into a `UrlEvent.Loaded`.
 * Main-frame errors emit `UrlEvent.Failed`, and connection-type errors are retried first.
 * JavaScript dialogs, HTTP auth prompts, blob downloads and file choosers are passed on to app
 * dialogs, JavaScript helpers or a host-supplied handler. Every `loadUrl` clears the per-load
 * state through `reset`, and `destroy` disposes everything the `destroyer` owns.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.net.http.SslError
import android.util.AttributeSet
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.HttpAuthHandler
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebViewClient
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials
import ch.beekeeper.sdk.core.network.ConnectivityService
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.logError
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.logInfo
import ch.beekeeper.sdk.core.utils.extensions.logWarn
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.toUri
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.dialogs.CommonDialogs
import ch.beekeeper.sdk.ui.utils.BlobUrlDownloadManager
import ch.beekeeper.sdk.ui.utils.CookieHelper
import ch.beekeeper.sdk.ui.utils.SnackbarUtil
import ch.beekeeper.sdk.ui.utils.SslCertificates
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.io.IOException
import javax.inject.Inject
import javax.net.ssl.SSLException
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class WebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : android.webkit.WebView(context, attrs), Destroyable {

    @Inject
    lateinit var connectivityService: ConnectivityService

    @Inject
    lateinit var credentials: BeekeeperCredentials

    /**
     * The setter emits only on a real change, and it emits before storing the value. For example,
     * false to true emits true, and a second true emits nothing. The subject starts empty, so
     * subscribers get nothing until the first change.
     */
    var isLoading: Boolean = false
        private set(value) {
            if (field != value) {
                loadingStatesSubject.onNext(value)
                field = value
            }
        }
    private val loadingStatesSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val loadingStates: Observable<Boolean>
        get() = loadingStatesSubject

    /**
     * The page outcome seen by `urlEvents` subscribers. `uri` parses `url` lazily and is null when
     * `url` is null.
     */
    sealed class UrlEvent(val url: String?) {

        class Loaded(url: String?, val title: String? = null, val success: Boolean = false) : UrlEvent(url)
        class Failed(url: String?, val description: String? = null, val errorCode: Int? = null) : UrlEvent(url)

        val uri: Uri?
            get() = url?.toUri()
    }

    private val urlEventsSubject = PublishSubject.create<UrlEvent>()
    val urlEvents: Observable<UrlEvent>
        get() = urlEventsSubject

    /**
     * Set by the host. It returns true when it opened a chooser, and the host then reports the
     * result through `handleFileChooserResult`.
     */
    var fileChooserHandler: ((WebChromeClient.FileChooserParams?) -> Boolean)? = null

    /**
     * Stored by `onShowFileChooser` and used by `handleFileChooserResult`.
     */
    private var fileChooserCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Set by main-frame errors and cleared by `reset`. `onPageFinished` reads it to decide
     * visibility and the `success` flag.
     */
    private var failed: Boolean = false

    /**
     * Counts the reloads done by the deprecated `onReceivedError`. It is capped by
     * `MAX_RETRY_COUNT`.
     */
    private var retryCount: Int = 0

    /**
     * Kept by the `loadUrl` overloads so that a retry sends the same headers as the first request.
     */
    private var headers: Map<String, String> = emptyMap()

    /**
     * Owns the dialog subscriptions and the cookie-persisting action. All of them end in
     * `destroy`.
     */
    internal val destroyer = Destroyer()

    /**
     * Returning true makes `shouldOverrideUrlLoading` stop the navigation to that URI.
     */
    var interceptor: ((Uri) -> Boolean)? = null

    init {
        // Injection must run first, because `credentials` is read further down in this init block
        // and `connectivityService` is read on retries.
        provideUIComponent(context).inject(this)

        // Only `blob` URLs are handled, by running a JavaScript helper in the page. Any other
        // download is just logged.
        setDownloadListener { url, _, _, mimeType, _ ->
            if (url.startsWith("blob")) {
                try {
                    downloadFileFromBlobUrl(url, mimeType)
                } catch (e: IOException) {
                    logException(e)
                    SnackbarUtil.show(this, R.string.error_file_download_failed)
                }
            } else {
                logWarn("URLs different than BLOB are not supported yet")
            }
        }

        // Exposes the manager to page JavaScript under the name `BlobUrlDownloadManager`.
        addJavascriptInterface(BlobUrlDownloadManager(getContext()), "BlobUrlDownloadManager")

        webViewClient = object : WebViewClient() {

            override fun onPageStarted(view: android.webkit.WebView, url: String, favicon: Bitmap?) {
                // Redirects can start several pages in one load, and this guard logs only the
                // first one.
                if (isLoading) return
                isLoading = true
                logInfo("Loading web page: $url")
            }

            override fun onReceivedError(view: android.webkit.WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                // Subresource errors are ignored. A main-frame error only marks the load as
                // failed, and the later `onPageFinished` emits `Loaded` with success false.
                if (request != null && request.isForMainFrame && error != null) {
                    val message = "Error while loading web page: ${request.url}, ${error.errorCode}, ${error.description}"
                    logException(RuntimeException(message))
                    failed = true
                    isLoading = false
                }
            }

            override fun onReceivedHttpError(view: android.webkit.WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                super.onReceivedHttpError(view, request, errorResponse)
                if (request != null && errorResponse != null) {
                    logInfo("Received http error: ${errorResponse.statusCode} ${request.url}")
                }
                // Every HTTP error is logged, but only a main-frame one fails the load and emits
                // `Failed`.
                if (request != null && request.isForMainFrame) {
                    failed = true
                    isLoading = false
                    urlEventsSubject.onNext(
                        UrlEvent.Failed(
                            url = request.url?.toString(),
                            description = errorResponse?.reasonPhrase,
                            errorCode = errorResponse?.statusCode,
                        )
                    )
                }
            }

            override fun onPageFinished(webView: android.webkit.WebView, url: String) {
                isLoading = false
                // `reset` hides the view at each load, so it becomes visible only when a page
                // finishes without a failure.
                setVisible(!failed)
                urlEventsSubject.onNext(UrlEvent.Loaded(url, webView.title, success = !failed))
                requestFocus(View.FOCUS_DOWN)
                // Persists cookies after every finished page as well as on destroy.
                CookieHelper.persistCookies()
                logInfo("Web page finished loading: $url")
            }

            @Suppress("OVERRIDE_DEPRECATION")
            override fun onReceivedError(view: android.webkit.WebView, errorCode: Int, description: String, failingUrl: String) {
                isLoading = false
                // On a retry the view stays hidden and no `Failed` event is sent. The page is
                // reloaded after `RETRY_DELAY`.
                if (shouldRetry(errorCode)) {
                    logInfo("Web page failed to load, retrying now: $url, $errorCode, $description")
                    retryCount++
                    // loadUrl resets the count: the retry keeps it, and loads with the original headers
                    postDelayed({ retryCount.let { loadUrl(failingUrl, headers); retryCount = it } }, RETRY_DELAY.inWholeMilliseconds)
                } else {
                    failed = true
                    logException(RuntimeException("Error while loading web page: $failingUrl, $errorCode, $description"))
                    urlEventsSubject.onNext(UrlEvent.Failed(failingUrl, description, errorCode))
                }
            }

            // A retry needs all three conditions: retries left, a connection, and a
            // connection-type error code. With a cap of 2, the first two failures reload the page
            // (count 0 then 1), and the third failure (count 2) emits `Failed`.
            private fun shouldRetry(errorCode: Int) =
                retryCount < MAX_RETRY_COUNT &&
                    connectivityService.isConnected &&
                    errorCode in setOf(
                        android.webkit.WebViewClient.ERROR_CONNECT,
                        android.webkit.WebViewClient.ERROR_HOST_LOOKUP,
                        android.webkit.WebViewClient.ERROR_IO,
                        android.webkit.WebViewClient.ERROR_TIMEOUT,
                        android.webkit.WebViewClient.ERROR_UNKNOWN,
                    )

            // Returning true cancels the WebView's own navigation. The interceptor is asked first,
            // then the back-link check.
            @Suppress("OVERRIDE_DEPRECATION")
            override fun shouldOverrideUrlLoading(view: android.webkit.WebView, url: String) = interceptor?.invoke(Uri.parse(url)) == true || interceptBackLink(url)

            // A link to the previous history entry becomes a back navigation. With history [A, B]
            // at index 1, a link to A calls `goBack`, which leaves [A, B] at index 0 instead of
            // growing to [A, B, A].
            private fun interceptBackLink(url: String?): Boolean {
                return if (canGoBack()) {
                    val backForwardList = copyBackForwardList()
                    val previousBackHistoryIndex = backForwardList.currentIndex - 1
                    if (previousBackHistoryIndex >= 0 && previousBackHistoryIndex < backForwardList.size) {
                        if (url == backForwardList.getItemAtIndex(previousBackHistoryIndex).url) {
                            goBack()
                            return true
                        }
                    }
                    false
                } else false
            }

            override fun onReceivedSslError(view: android.webkit.WebView, handler: SslErrorHandler, error: SslError) {
                logInfo("SSL Error while loading web page")
                // The known CloudFront certificate is accepted even when it is reported as invalid
                if (error.primaryError == SslError.SSL_INVALID && SslCertificates.toByteArray(error.certificate).contentEquals(SslCertificates.CLOUDFRONT_SSL_CERTIFICATE)) {
                    handler.proceed()
                    return
                }
                // Any other SSL error is reported and then handed to the default handling, which
                // cancels the load.
                urlEventsSubject.onNext(UrlEvent.Failed(url = error.url, description = error.toString()))
                super.onReceivedSslError(view, handler, error)
                logException(SSLException(error.toString()))
            }

            // The user is asked for credentials. A success proceeds with them, while an error or a
            // dismissed dialog (empty completion) cancels.
            override fun onReceivedHttpAuthRequest(view: android.webkit.WebView?, handler: HttpAuthHandler, host: String?, realm: String?) {
                CommonDialogs.showPasswordDialog(context).subscribe(
                    { (username, password) -> handler.proceed(username, password) },
                    {
                        logException(it)
                        handler.cancel()
                    },
                    { handler.cancel() },
                ).ownedBy(destroyer)
            }
        }

        webChromeClient = object : WebChromeClient() {

            // Returning true means the app shows the dialog. The `JsResult` must then be confirmed
            // or cancelled, which `handleDialogResult` does.
            override fun onJsAlert(view: android.webkit.WebView, url: String?, message: String, result: JsResult): Boolean {
                handleDialogResult(CommonDialogs.showMessageDialog(context, message), result)
                return true
            }

            override fun onJsConfirm(view: android.webkit.WebView, url: String?, message: String, result: JsResult): Boolean {
                handleDialogResult(CommonDialogs.showConfirmDialog(context, message), result)
                return true
            }

            // Only a success confirms. An error or an empty completion cancels, so the page's
            // script is never left waiting.
            private fun handleDialogResult(dialogResult: Maybe<Unit>, result: JsResult) {
                dialogResult.subscribe(
                    { result.confirm() },
                    {
                        logException(it)
                        result.cancel()
                    },
                    { result.cancel() },
                ).ownedBy(destroyer)
            }

            // Page console output is sent to the app log at the matching level, and anything other
            // than error, warning or debug goes to info.
            override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                val message = consoleMessage.message()
                when (consoleMessage.messageLevel()) {
                    ConsoleMessage.MessageLevel.ERROR -> logError(message)
                    ConsoleMessage.MessageLevel.WARNING -> logWarn(message)
                    ConsoleMessage.MessageLevel.DEBUG -> logDebug(message)
                    else -> logInfo(consoleMessage.message())
                }
                return super.onConsoleMessage(consoleMessage)
            }

            // Returning false when no handler is set tells WebView that no chooser was shown.
            override fun onShowFileChooser(webView: android.webkit.WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams?): Boolean {
                fileChooserCallback = filePathCallback
                return fileChooserHandler?.invoke(fileChooserParams) ?: false
            }
        }
        // The transparent background and the settings below apply before any load. Caching, saved
        // form data and file or content access are off, and JavaScript is on for pages and the
        // blob download helper.
        setBackgroundColor(Color.TRANSPARENT)
        settings.apply {
            setAppCacheEnabled(false)
            cacheMode = WebSettings.LOAD_NO_CACHE
            javaScriptEnabled = true
            @Suppress("DEPRECATION")
            setSaveFormData(false)
            allowContentAccess = false
            allowFileAccess = false
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
        }

        // Tenant cookies are set before the first load so that pages start out authenticated for
        // the current credentials.
        CookieHelper.setCookiesForTenant(context, credentials)

        destroyer.own { CookieHelper.persistCookies() }

        // The view starts hidden with cleared state until a page finishes.
        reset()
    }

    /**
     * The stored headers are cleared so that a retry after this load sends none.
     */
    override fun loadUrl(url: String) {
        headers = emptyMap()
        super.loadUrl(url)
        // The load runs asynchronously, so `reset` still takes effect before its callbacks arrive.
        reset()
    }

    override fun loadUrl(url: String, additionalHttpHeaders: Map<String, String>) {
        headers = additionalHttpHeaders
        super.loadUrl(url, additionalHttpHeaders)
        reset()
    }

    /**
     * Clears the per-load retry and failure state and hides the view.
     */
    fun reset() {
        retryCount = 0
        failed = false
        setVisible(false)
    }

    /**
     * WebView treats a null array as a cancelled selection.
     */
    fun handleFileChooserResult(uris: Array<Uri>?) {
        fileChooserCallback?.onReceiveValue(uris)
    }

    /**
     * The WebView is destroyed first, then the owned subscriptions and the cookie-persisting
     * action run.
     */
    override fun destroy() {
        super.destroy()
        destroyer.destroy()
    }

    /**
     * The script produced by `BlobUrlDownloadManager` runs in the page, and its result is ignored.
     */
    private fun downloadFileFromBlobUrl(url: String, mimeType: String) {
        val javascript = BlobUrlDownloadManager.startDownloadingFileFromBlobUrl(url, mimeType)
        evaluateJavascript(javascript) {}
    }

    companion object {
        /**
         * This caps the reloads per `loadUrl`, not the total number of attempts, so a failing URL
         * is tried at most three times.
         */
        private const val MAX_RETRY_COUNT = 2
        internal val RETRY_DELAY = 1.toDuration(DurationUnit.SECONDS)
    }
}
