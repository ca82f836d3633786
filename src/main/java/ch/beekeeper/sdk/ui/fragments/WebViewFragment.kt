/*
 * Hosts a web page in an Android web view and, for pages of the current tenant, connects it to a
 * JavaScript bridge whose events drive native analytics, dialogs, sharing, an options menu and
 * error illustrations. After onCreate subscribes to permission responses, onViewCreated calls
 * setupWebView, which wires the loading indicator, the link interceptor, the file chooser, URL and
 * view-model event forwarding and the bridge, then applies the web settings. setupBridge must run
 * before loadUrl is given a tenant URL, because loadUrl injects the lateinit bridge. The view
 * model keeps state across asynchronous steps: the pending file-upload request during the camera
 * permission round trip, and the context menu items the page sets. Subclasses supply initialUri
 * and call loadUrl.
 */
package ch.beekeeper.sdk.ui.fragments

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.widget.Button

import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog

import ch.beekeeper.sdk.core.analytics.Analytics
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials
import ch.beekeeper.sdk.core.config.BeekeeperConfig
import ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel
import ch.beekeeper.sdk.core.network.ConnectivityService
import ch.beekeeper.sdk.core.network.HttpHeaderBuilder
import ch.beekeeper.sdk.core.utils.BeekeeperUrls
import ch.beekeeper.sdk.core.utils.FileUtils
import ch.beekeeper.sdk.core.utils.UUIDUtils
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.logWarn
import ch.beekeeper.sdk.core.utils.extensions.takeUnlessEmpty
import ch.beekeeper.sdk.core.utils.extensions.detachFromRealm
import ch.beekeeper.sdk.core.utils.extensions.isWebUrl
import ch.beekeeper.sdk.core.utils.extensions.toUri
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.controllers.UserController
import ch.beekeeper.sdk.ui.customviews.Illustration
import ch.beekeeper.sdk.ui.customviews.WebView
import ch.beekeeper.sdk.ui.dialogs.setButtonToDestructive
import ch.beekeeper.sdk.ui.dialogs.showIfPossible
import ch.beekeeper.sdk.ui.dialogs.MenuDialogBuilder
import ch.beekeeper.sdk.ui.utils.LinkHandler
import ch.beekeeper.sdk.ui.utils.PermissionManager
import ch.beekeeper.sdk.ui.utils.animation.AnimationUtils
import ch.beekeeper.sdk.ui.utils.extensions.startActivity
import ch.beekeeper.sdk.ui.utils.extensions.visible
import ch.beekeeper.sdk.ui.utils.extensions.bindViewModelOf
import ch.beekeeper.sdk.ui.utils.intent.FilePickerIntent
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil.attach
import ch.beekeeper.sdk.ui.webviews.BeekeeperBridge
import ch.beekeeper.sdk.ui.webviews.BridgeEvent
import ch.beekeeper.sdk.ui.webviews.injectBridge
import ch.beekeeper.sdk.ui.webviews.injectBridgeEventsSink
import ch.beekeeper.sdk.ui.webviews.sendBridgeEventMessage
import ch.beekeeper.sdk.ui.webviews.WebViewModel
import ch.beekeeper.sdk.ui.webviews.dtos.SelectableOption

import java.io.File

import javax.inject.Inject

import kotterknife.bindView

import org.json.JSONObject

/**
 * Base fragment for a web view with an injected Beekeeper JavaScript bridge. This bridge allows to communicate with
 * the web page and react to its states and events.
 */
abstract class WebViewFragment : BaseFragment() {

    companion object {

        /**
         * Request code passed to startActivityForResult in openFilePicker and matched again in
         * onActivityResult.
         */
        private const val REQUEST_PICK_FILE = 7

        /**
         * 8 * 1024 * 1024 = 8,388,608 bytes, written as a Long because setAppCacheMaxSize takes a
         * long.
         */
        private const val MAX_CACHE_SIZE = 8L * 1024 * 1024

        /**
         * A "webviews" subfolder of the app cache directory, used as the app cache path only when
         * initialUri is a tenant URL.
         */
        private fun getCacheDir(context: Context) = File(context.cacheDir, "webviews")
    }

    /**
     * Lateinit and injected, so reading these fields before injection has run throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var credentials: BeekeeperCredentials

    @Inject
    lateinit var beekeeperConfig: BeekeeperConfig

    @Inject
    lateinit var connectivityService: ConnectivityService

    @Inject
    lateinit var analytics: Analytics

    /**
     * Created on first use and then kept, so every bridge tracking event from this fragment
     * instance carries the same session id.
     */
    private val hybridSessionId by lazy { UUIDUtils.createUUID() }

    /**
     * Resolved by view id, so these views can only be read while a view exists; hence the
     * isViewCreated checks in the result callbacks.
     */
    protected val webView: WebView by bindView(R.id.web_view)

    private val illustration: Illustration by bindView(R.id.web_view_illustration)

    private val illustrationContainer: View by bindView(R.id.web_view_illustration_container)

    private val retryButton: Button by bindView(R.id.retry_button)

    /**
     * Holds the pending file-upload request and the context menu items, so both survive between
     * the callbacks that set and read them.
     */
    private val viewModel by bindViewModelOf(WebViewModel::class.java)

    /**
     * Assigned in setupBridge; loadUrl on a tenant URL before setupWebView has run would throw
     * because it is still uninitialized.
     */
    private lateinit var bridge: BeekeeperBridge

    /**
     * Its requests are answered through onRequestPermissionsResult, and the responses are consumed
     * by the subscription made in onCreate.
     */
    private val permissionManager = PermissionManager()

    /**
     * Whether external web links may load inside this web view. This is the case unless the initial URI belongs to
     * the current tenant.
     */
    private val allowsWebNavigation
        get() = !isValidTenantUrl(initialUri)

    /**
     * The URI this fragment starts from; also used when retrying without a loaded URL.
     */
    abstract val initialUri: Uri

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the camera permission is granted, the picker is opened with the request stored by
        // openFilePickerWithPermissionCheck; when it is refused, the web page's chooser gets an
        // empty result so its pending request is still answered.
        restarter.own(permissionManager.permissionResponses.attach {
            if (it.isGranted) {
                viewModel.fileUploadConfig?.let { openFilePicker(it) }
            } else if (isViewCreated) {
                webView.handleFileChooserResult(emptyArray<Uri>())
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWebView()
        // Restoring runs after setup, so the restored page already has its interceptor, handlers
        // and bridge in place.
        savedInstanceState?.let { webView.restoreState(it) }
    }

    private fun setupWebView() = with(webView) {
        // Ties the web view's lifetime to the fragment's destroyer.
        destroyer.own(this)
        setupLoadingIndicator()
        setupLinkHandler()
        setupFileChooser()
        setupWebViewEventHandlers()
        setupBridge()

        with(settings) {
            // Required for the injected bridge and the page's own scripts to run.
            javaScriptEnabled = true

            offscreenPreRaster = true

            // For 'localStorage' to work in JS-land.
            domStorageEnabled = true

            // Caching is only configured for tenant URLs
            if (isValidTenantUrl(initialUri)) {
                // LOAD_DEFAULT lets the web view use its cache according to normal HTTP cache
                // rules.
                cacheMode = WebSettings.LOAD_DEFAULT

                @Suppress("DEPRECATION")
                setAppCacheEnabled(true)

                @Suppress("DEPRECATION")
                setAppCacheMaxSize(MAX_CACHE_SIZE)

                @Suppress("DEPRECATION")
                setAppCachePath(getCacheDir(requireContext()).absolutePath)
            }
        }
    }

    /**
     * Only the file picker result is handled here; every other request code goes straight to
     * super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_PICK_FILE -> {
                // Without a view there is no web view to answer, so the result is dropped and
                // super is not called.
                if (!isViewCreated) return

                // A cancelled or failed picker still reports an empty list, so the page's chooser
                // request is never left unanswered.
                val selectedFiles = if (resultCode == Activity.RESULT_OK) {
                    extractFilesFromIntent(data)
                } else {
                    emptyList()
                }
                webView.handleFileChooserResult(selectedFiles.toTypedArray())
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun extractFilesFromIntent(intent: Intent?): List<Uri> =
        FilePickerIntent.Parser().getFiles(requireContext(), intent)

    private fun setupLoadingIndicator() = with(webView) {
        // Owned by viewRestarter, so the subscription is tied to the view; each loading state
        // toggles the indicator.
        viewRestarter.own(loadingStates.attach {
            loadingIndicator.isInProgress = it
        })
    }

    private fun setupLinkHandler() = with(webView) {
        // Returning true means the app handled the link itself. Only web URLs outside the tenant,
        // and only when initialUri is not a tenant URL, load in place; for example, with an
        // external initialUri an https link to another site returns false, while a mailto link or
        // any tenant link goes to LinkHandler.
        interceptor = { uri ->
            this@WebViewFragment.logDebug("Handling URL $uri")

            if (uri.isWebUrl() && allowsWebNavigation && !BeekeeperUrls.isCurrentTenantUri(uri, credentials)) {
                // Returning false lets the web view load the URL itself
                false
            } else {
                LinkHandler.handle(requireContext(), uri)
                true
            }
        }
    }

    private fun setupFileChooser() = with(webView) {
        fileChooserHandler = this@WebViewFragment::handleFileChooser
    }

    /**
     * Returns true once a picker or permission request was started, false when it failed. A
     * missing picker app shows the snackbar without logging; any other exception is logged as
     * well.
     */
    private fun handleFileChooser(fileChooserParams: WebChromeClient.FileChooserParams?): Boolean {
        return try {
            // Blank accept types are dropped
            openFilePickerWithPermissionCheck(
                title = fileChooserParams?.title,
                mimeTypes = fileChooserParams?.acceptTypes?.filterNot { it.isBlank() },
                multiple = fileChooserParams?.mode == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE
            )
            true
        } catch (e: ActivityNotFoundException) {
            showSnackbar(R.string.error_not_supported_generic)
            false
        } catch (e: Exception) {
            logException(e)
            showSnackbar(R.string.error_not_supported_generic)
            false
        }
    }

    private fun openFilePickerWithPermissionCheck(title: CharSequence?, mimeTypes: List<String>?, multiple: Boolean) {
        val fileUploadConfig = WebViewModel.FileUploadConfig(title, mimeTypes, multiple)

        // Without any image type no camera permission is needed; no types at all means any type, images included
        if (mimeTypes != null && mimeTypes.none { FileUtils.isImage(it) }) {
            openFilePicker(fileUploadConfig)
        } else {
            // Stored so the permission callback in onCreate can open the picker with the same
            // title, types and multiple flag.
            viewModel.fileUploadConfig = fileUploadConfig

            // The picker is opened once the permission response arrives (see onCreate)
            permissionManager.requestCamera(this)
        }
    }

    private fun openFilePicker(fileUploadConfig: WebViewModel.FileUploadConfig) {
        val builder = FilePickerIntent.Builder(requireContext())
            .title(fileUploadConfig.title)
            .run {
                // A null or empty type list falls back to files(); otherwise the picker is
                // restricted to the given MIME types.
                fileUploadConfig.mimeTypes?.takeIf { it.isNotEmpty() }?.let { mimeTypes(it) } ?: files()
            }
            .multiple(fileUploadConfig.multiple)

        // The result returns to onActivityResult under REQUEST_PICK_FILE.
        @Suppress("DEPRECATION")
        startActivityForResult(builder.build(), REQUEST_PICK_FILE)
    }

    private fun setupWebViewEventHandlers() = with(webView) {
        viewRestarter.own(urlEvents.attach { event ->
            when (event) {
                is WebView.UrlEvent.Failed -> {
                    this@WebViewFragment.logDebug("Failed to load URL: $event")

                    // The web view is hidden on failure; onPageLoaded fades it back in after a
                    // later successful load.
                    webView.visible = false

                    // Only treat 404 error on initialUri loading
                    val isNotFound = event.uri == initialUri && event.errorCode == 404

                    // Example: a 404 on a page reached from initialUri is not treated as not
                    // found, so it shows the offline or generic view instead.
                    showErrorView(isNotFound)
                }
                is WebView.UrlEvent.Loaded -> {
                    onPageLoaded(event.uri, event.success)
                }
            }
        })

        viewRestarter.own(viewModel.bridgeEvents.attach { event ->
            // Forward the view model's bridge events to the web page
            webView.sendBridgeEventMessage(event)
        })
    }

    // region Hybrid Bridge
    //######################################################################################################################

    private fun setupBridge() {
        // The !! throws if no tenant config JSON is stored. The user is passed as a function
        // reference, so it is looked up only when the bridge asks for it.
        bridge = BeekeeperBridge(
            context = requireContext(),
            tenantConfigJson = preferences.tenantConfigJson!!,
            colors = colors,
            authToken = credentials.token,
            userProvider = this::getUser,
        )

        // Bridge events from the page are routed to handleBridgeEvent for as long as the view
        // lives.
        viewRestarter.own(bridge.events.attach(::handleBridgeEvent))
    }

    private fun getUser(): UserRealmModel {
        // use closes the controller once the user has been read, so the user is detached to keep a
        // copy that is usable after the close.
        return UserController(requireContext()).use { controller ->
            val controllerUser = controller.currentUser.item
            controllerUser?.detachFromRealm() ?: run {
                logException(RuntimeException("User was unexpectedly null for hybrid bridge"))
                // A missing user is logged and replaced by an empty model, so the bridge still
                // gets a value.
                UserRealmModel()
            }
        }
    }

    /**
     * Open so subclasses can handle further event types or change these; unknown types are only
     * logged.
     */
    open fun handleBridgeEvent(event: BridgeEvent) {
        when (event) {
            is BridgeEvent.TrackingEvent -> {
                trackViaAnalytics(event.type, event.properties)
            }
            is BridgeEvent.SetPageStateEvent -> {
                handlePageStateEvent(event)
            }
            is BridgeEvent.ShowToast -> {
                showSnackbar(event.text)
            }
            is BridgeEvent.ShowSelectionEvent -> {
                showSelection(event)
            }
            is BridgeEvent.ShowAlertDialogEvent -> {
                showAlertDialog(event)
            }
            is BridgeEvent.ShowConfirmDialogEvent -> {
                showConfirmDialog(event)
            }
            is BridgeEvent.ShowShareDialogEvent -> {
                showShareDialog(event)
            }
            is BridgeEvent.SetContextMenuEvent -> {
                setContextMenu(event)
            }
            else -> {
                logWarn("Unhandled bridge event received: $event")
            }
        }
    }

    private fun trackViaAnalytics(type: String?, properties: JSONObject?) {
        // Missing properties are sent as an empty JSONObject, and every event shares
        // hybridSessionId.
        analytics.trackBeekeeperBridgeEvent(type = type, sessionId = hybridSessionId, properties = properties ?: JSONObject())
    }

    /**
     * DEFAULT hides the illustration and ERROR shows it with generic fallbacks for a missing title
     * or text; every other state is ignored.
     */
    private fun handlePageStateEvent(event: BridgeEvent.SetPageStateEvent) = when (event.state) {
        BridgeEvent.SetPageStateEvent.State.DEFAULT -> hideIllustration()
        BridgeEvent.SetPageStateEvent.State.ERROR -> {
            showIllustration(
                image = R.drawable.illustration_oops,
                title = event.title ?: getString(R.string.error_title_generic_error),
                text = event.text ?: getString(R.string.error_message_generic_error),
                retry = event.showReloadButton,
            )
        }
        else -> Unit
    }

    /**
     * Each entry sends its own bridge event back to the page when tapped; cancelling sends
     * cancelEvent only if the page supplied one.
     */
    private fun showSelection(event: BridgeEvent.ShowSelectionEvent) {
        MenuDialogBuilder(requireContext())
            .apply {
                event.items.forEach { item ->
                    val itemStyle = when (item.style) {
                        SelectableOption.ItemStyle.DESTRUCTIVE -> MenuDialogBuilder.ItemStyle.DESTRUCTIVE
                        else -> MenuDialogBuilder.ItemStyle.DEFAULT
                    }
                    addEntry(label = item.text, style = itemStyle) {
                        webView.sendBridgeEventMessage(item.event)
                    }
                }
            }
            .setTitle(event.title)
            .setOnCancelListener {
                val cancelEvent = event.cancelEvent ?: return@setOnCancelListener
                webView.sendBridgeEventMessage(cancelEvent)
            }
            .showIfPossible()
    }

    private fun showAlertDialog(event: BridgeEvent.ShowAlertDialogEvent) {
        // The OK button has no listener, so dismissing this dialog sends nothing back to the page.
        AlertDialog.Builder(requireContext())
            .setTitle(event.title)
            .setMessage(event.message)
            .setPositiveButton(R.string.btn_ok, null)
            .showIfPossible()
    }

    private fun showConfirmDialog(event: BridgeEvent.ShowConfirmDialogEvent) {
        // Both the cancel button and a back or outside dismissal send the same cancelEvent, so the
        // page sees a single outcome for every way the dialog closes without confirming.
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(event.title)
            .setMessage(event.message)
            .setPositiveButton(event.confirmButton.text) { _, _ ->
                webView.sendBridgeEventMessage(event.confirmButton.event)
            }
            .setNegativeButton(R.string.btn_cancel) { _, _ ->
                webView.sendBridgeEventMessage(event.cancelEvent)
            }
            .setOnCancelListener {
                webView.sendBridgeEventMessage(event.cancelEvent)
            }
            .create()

        // Set the confirm button as destructive, if requested
        if (event.confirmButton.style == SelectableOption.ItemStyle.DESTRUCTIVE) {
            // The styling is applied from the show listener because an AlertDialog's buttons only
            // exist once it is shown.
            dialog.setOnShowListener {
                dialog.setButtonToDestructive()
            }
        }

        dialog.showIfPossible()
    }

    private fun showShareDialog(event: BridgeEvent.ShowShareDialogEvent) {
        try {
            val text = listOf(
                event.text,
                event.url,
            ).filterNotNull().takeUnlessEmpty()?.joinToString(separator = "\n") ?: return
            val shareIntent = Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, text)
                .apply {
                    event.title?.let { putExtra(Intent.EXTRA_TITLE, it) }
                }

            // A null chooser title leaves the system chooser's default title.
            Intent.createChooser(shareIntent, null).startActivity(this)
        } catch (e: ActivityNotFoundException) {
            showSnackbar(R.string.error_no_application_for_link)
        }
    }

    private fun setContextMenu(event: BridgeEvent.SetContextMenuEvent) {
        viewModel.updateContextMenu(event.items)
        // Invalidating triggers onCreateOptionsMenu, which rebuilds the menu from the updated
        // items.
        this.invalidateOptionsMenu()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu is cleared first so items from an earlier bridge event never remain; each item
        // keeps its id and is ordered by its list index.
        menu.clear()
        viewModel.contextMenuItems.forEachIndexed { index, item ->
            menu.add(Menu.NONE, item.id, index, item.item.text)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The view model gets the first chance to handle the id; unhandled ids fall through to
        // super.
        return viewModel.onMenuItemSelected(item.itemId) || super.onOptionsItemSelected(item)
    }

    //######################################################################################################################
    // endregion: Hybrid Bridge

    private fun onPageLoaded(uri: Uri?, success: Boolean) {
        // Unsuccessful loads do nothing here; the Failed URL event shows the error view.
        if (success) {
            // The events sink is injected only into tenant pages, matching loadUrl, which injects
            // the bridge only for tenant URLs.
            if (uri?.isValidTenantUrl() == true) webView.injectBridgeEventsSink()
            hideIllustration()

            if (!webView.visible) {
                with(AnimationUtils) { webView.fadeIn(duration = QUICK_FADE_DURATION) }
            }
        }
    }

    /**
     * Checks run in order: a 404 on initialUri wins, then no connectivity, else the generic error;
     * for example, being offline during a 404 on initialUri still shows the not-found view.
     */
    private fun showErrorView(isNotFound: Boolean) = when {
        isNotFound -> {
            showIllustration(
                image = R.drawable.illustration_not_found,
                title = getString(R.string.title_not_found_error_view),
                text = getString(R.string.message_not_found_error_view),
                retry = false,
            )
        }
        // This illustration is drawn with six colored elements instead of the default one.
        connectivityService.isConnected.not() -> {
            showIllustration(
                image = R.drawable.illustration_no_internet,
                title = getString(R.string.title_no_internet_error_view),
                text = getString(R.string.message_no_internet_error_view),
                retry = true,
                numberOfColoredElements = 6,
            )
        }
        else -> {
            showIllustration(
                image = R.drawable.illustration_oops,
                title = getString(R.string.error_title_generic_error),
                text = getString(R.string.error_message_generic_error),
                retry = true,
            )
        }
    }

    private fun showIllustration(
        @DrawableRes image: Int,
        title: String?,
        text: String?,
        retry: Boolean = false,
        numberOfColoredElements: Int = 1,
    ) {
        illustrationContainer.visible = true

        illustration.setIconWithColor(image, numberOfColoredElements)
        illustration.setTitle(title)
        illustration.setText(text)

        // Retry reloads the web view's current URL, or initialUri when nothing is loaded. The
        // listener is only replaced when retry is true, but the button is hidden otherwise.
        if (retry) retryButton.setOnClickListener { loadUrl(webView.url?.toUri() ?: initialUri) }
        retryButton.visible = retry
    }

    private fun hideIllustration() {
        illustrationContainer.visible = false
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // The permission manager turns the result into a permissionResponses item, which the
        // onCreate subscription acts on.
        permissionManager.handle(requestCode, permissions, grantResults)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Store the web view state into savedInstanceState
        if (isViewCreated) webView.saveState(outState)
    }

    protected fun loadUrl(uri: Uri) {
        val isValidTenantUrl = uri.isValidTenantUrl()
        val headers = HttpHeaderBuilder(requireContext())
            .userAgent()
            .run {
                // The user agent is always sent; the authorization token and hybrid mode are added
                // only for tenant URLs, so an external URL gets neither these headers nor the
                // bridge.
                if (isValidTenantUrl) authorization(credentials.token).hybridMode() else this
            }
            .build()

        // Tenant URLs get the authorization headers and the bridge
        if (isValidTenantUrl) webView.injectBridge(bridge)
        // Any earlier error illustration is hidden before the new load starts.
        hideIllustration()
        webView.loadUrl(uri.toString(), headers)
    }

    override fun handleBackPressed(): Boolean = when {
        // Back first walks the web view's own history and only then falls back to the fragment's
        // default handling.
        webView.canGoBack() -> {
            webView.goBack()
            true
        }
        else -> super.handleBackPressed()
    }

    /**
     * Both forms check against the current credentials. The JvmName is needed because the
     * extension would otherwise compile to the same JVM signature, isValidTenantUrl(Uri), as the
     * plain function.
     */
    private fun isValidTenantUrl(uri: Uri) = BeekeeperUrls.isCurrentTenantUri(uri, credentials)
    @JvmName("isValidTenantUrlExtension") private fun Uri.isValidTenantUrl() = isValidTenantUrl(this)
}
