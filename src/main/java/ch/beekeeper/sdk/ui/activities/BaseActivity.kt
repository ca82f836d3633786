/*
 * Base Android activity that gives each screen shared setup. In onCreate it initialises Realm and
 * finishes the activity if Realm is unavailable; otherwise it attaches a connectivity fragment,
 * turns authentication errors into a forced logout, can block screenshots, binds the realtime
 * connection and ties the blocking loading indicator to a progress dialog. Long-lived objects and
 * subscriptions are registered with the `destroyer` and `restarter` owners. setContentView finds
 * the toolbar, app bar and loading view, and onStart colours them through overridable colour
 * properties. View models drive the screen through handleEvent and updateDialogState.
 */
package ch.beekeeper.sdk.ui.activities

import android.app.Dialog
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.MainThread
import androidx.annotation.MenuRes
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.ActionBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials
import ch.beekeeper.sdk.core.config.BeekeeperConfig
import ch.beekeeper.sdk.core.database.RealmFactory
import ch.beekeeper.sdk.core.network.AuthenticationErrorManager
import ch.beekeeper.sdk.core.network.ConnectivityService
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.services.realtime.RealTimeUpdateConnection
import ch.beekeeper.sdk.core.utils.ColorUtils
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.logInfo
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.authentication.AuthenticationManager
import ch.beekeeper.sdk.ui.authentication.LogoutManager
import ch.beekeeper.sdk.ui.customviews.Toolbar
import ch.beekeeper.sdk.ui.dialogs.CommonDialogs
import ch.beekeeper.sdk.ui.dialogs.configs.DialogConfig
import ch.beekeeper.sdk.ui.dialogs.showIfPossible
import ch.beekeeper.sdk.ui.fragments.ConnectivityFragment
import ch.beekeeper.sdk.ui.fragments.FragmentBuilder
import ch.beekeeper.sdk.ui.pincode.AppLockController
import ch.beekeeper.sdk.ui.pincode.AppLockRouter
import ch.beekeeper.sdk.ui.utils.ActivityStackUtil
import ch.beekeeper.sdk.ui.utils.ErrorHandler
import ch.beekeeper.sdk.ui.utils.LinkHandler
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.RealTimeConnectionManager
import ch.beekeeper.sdk.ui.utils.SnackbarUtil
import ch.beekeeper.sdk.ui.utils.extensions.bindBlocking
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.hideSoftKeyboard
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.extensions.startActivity
import ch.beekeeper.sdk.ui.utils.extensions.wrapEmojis
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil
import ch.beekeeper.sdk.ui.viewmodels.WithDialog

import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout

import javax.inject.Inject

/**
 * Subclasses customise behaviour through the open flags, the colour properties and onBackButton.
 * The toolbar, appBar and loadingView are only found once setContentView(Int) has run.
 */
abstract class BaseActivity : Activity() {

    val glide by lazy { Glide.with(this) }

    val blockingLoadingIndicator = LoadingIndicator()
    /**
     * Created on first access, for example the first isAuthenticated read in applyStatusBarColor,
     * and then registered with both restarter and destroyer.
     */
    val authenticationManager by lazy { restarter.own(destroyer.own(AuthenticationManager(this))) }

    val isBlockingActionInProgress: Boolean
        get() = blockingLoadingIndicator.isInProgress

    val isAuthenticated: Boolean
        get() = authenticationManager.isAuthenticated

    private var connectivityFragment: ConnectivityFragment? = null

    /**
     * Read in setContentView when the toolbar is set up, so changing it afterwards has no effect
     * on the icon.
     */
    protected open val hasCrossHomeIcon: Boolean = false
    /**
     * Read both in setContentView for the layout flags and in getStatusBarColor for the colour.
     */
    protected open val hasTransparentStatusBar: Boolean = false

    private var actionBar: ActionBar? = null
    var appBar: AppBarLayout? = null
    protected var toolbar: Toolbar? = null
        private set
    /**
     * Assigned only in setupRealtime. If onCreate returns early because Realm is unavailable,
     * reading this throws UninitializedPropertyAccessException.
     */
    protected lateinit var realTimeUpdateServiceConnection: RealTimeUpdateConnection
        private set

    /**
     * Non-null means a dialog was created and not yet hidden; showProgressDialog uses this as its
     * guard against stacking dialogs.
     */
    private var progressDialog: ProgressDialog? = null
    private var loadingView: View? = null

    /**
     * The last config applied by updateDialogState, compared by equality to skip redundant
     * re-creation.
     */
    private var dialogConfig: DialogConfig? = null
    private var dialogWindow: Dialog? = null

    @Inject lateinit var network: ConnectivityService
    @Inject lateinit var beekeeperConfig: BeekeeperConfig
    @Inject lateinit var preferences: UserPreferences
    @Inject lateinit var errorHandler: ErrorHandler
    @Inject lateinit var authenticationErrorManager: AuthenticationErrorManager
    @Inject lateinit var logoutManager: LogoutManager
    @Inject lateinit var realmFactory: RealmFactory
    @Inject lateinit var credentials: BeekeeperCredentials
    @Inject lateinit var featureFlags: FeatureFlags
    @Inject lateinit var appLockController: AppLockController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before the Realm check, so it happens even when initRealm finishes the activity.
        AppLockRouter.registerLifecycle(this, appLockController)
        initRealm()
        // initRealm may have called finish(). Returning here skips the fragment, the auth-error
        // subscription, realtime and the loading-indicator wiring.
        if (isFinishing) {
            return
        }

        // The tag lookup reuses the fragment the FragmentManager restores after recreation instead
        // of adding a second copy.
        connectivityFragment = attachOrRestoreFragment("ConnectivityFragment", ConnectivityFragment.Builder())

        // Each emitted authentication error calls handleAuthenticationError; the subscription is
        // owned by restarter.
        restarter.own(RestarterUtil.attach(authenticationErrorManager.authenticationErrors, ::handleAuthenticationError))

        // FLAG_SECURE stops screenshots and screen recording of this window.
        if (featureFlags.areScreenshotsDisallowed()) {
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
            )
        }

        setupRealtime()
        setupBlockingLoadingIndicator()
    }

    /**
     * Logs the failed request, then forces a logout. doOnTerminate runs on both completion and
     * error, so the session-expired dialog appears either way. Errors still reach errorHandler,
     * and the subscription is disposed with destroyer.
     */
    @MainThread
    @VisibleForTesting
    fun handleAuthenticationError(error: AuthenticationErrorManager.AuthenticationError) {
        logException(RuntimeException("Authentication error on ${error.method} ${error.path}"))
        logoutManager.logout(true)
                .bindBlocking(this)
                .doOnTerminate {
                    LogoutManager.getSessionExpiredDialog(this).showIfPossible()
                }
                .subscribe({}, errorHandler::handle)
                .ownedBy(destroyer)
    }

    /**
     * Only RealmUnavailableException is caught; other exceptions propagate out of onCreate. The
     * activity finishes in both cases, but the toast appears only when the error is unrecoverable.
     */
    private fun initRealm() {
        try {
            realmFactory.initRealm()
        } catch (e: RealmFactory.RealmUnavailableException) {
            logInfo("Stopping activity due to unavailability of Realm")
            if (e.unrecoverable) {
                Toast.makeText(context, R.string.error_app_sideloaded, Toast.LENGTH_LONG).show()
            }
            finish()
        }
    }

    /**
     * Returns the fragment already registered under the tag, or builds one and adds it.
     * commitAllowingStateLoss lets the add go through even after the state has been saved.
     */
    private fun <T : Fragment> attachOrRestoreFragment(tag: String, builder: FragmentBuilder<T>): T {
        val fragmentManager: FragmentManager = supportFragmentManager

        @Suppress("UNCHECKED_CAST")
        return fragmentManager.findFragmentByTag(tag) as? T ?: builder.build().also {
            fragmentManager.beginTransaction()
                    .add(it, tag)
                    .commitAllowingStateLoss()
        }
    }

    private fun setupRealtime() {
        // The connection is owned by destroyer alone, while the manager that uses it is owned by
        // both restarter and destroyer.
        realTimeUpdateServiceConnection = destroyer.own(RealTimeUpdateConnection(this))
        destroyer.own(restarter.own(RealTimeConnectionManager(context, realTimeUpdateServiceConnection)))
    }

    private fun setupBlockingLoadingIndicator() {
        // Every change of the indicator's state shows or hides the dialog. The destroyer hook
        // dismisses any dialog still open when the activity is destroyed.
        restarter.own(RestarterUtil.attach(blockingLoadingIndicator.onChanged, ::setBlockingLoading))
        destroyer.own {
            hideProgressDialog()
        }
    }

    fun setBlockingLoading(loading: Boolean) {
        if (loading) {
            showProgressDialog()
        } else {
            hideProgressDialog()
        }
    }

    override fun onStart() {
        super.onStart()
        // Colours are reapplied on every start rather than once. The status bar part only takes
        // effect once isAuthenticated is true.
        applyThemeColors()
    }

    override fun onDestroy() {
        super.onDestroy()
        currentFocus?.hideSoftKeyboard()
    }

    /**
     * The toolbar's home/up arrow goes through the same onBackButton path as the system back key.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            android.R.id.home -> {
                onBackButton()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    protected open fun onBackButton() {
        finish()
    }

    /**
     * Back is ignored while a blocking action runs, such as the logout started by
     * handleAuthenticationError.
     */
    override fun onBackPressed() {
        if (!isBlockingActionInProgress) {
            onBackButton()
        }
    }

    /**
     * Only the layout-ID overload is overridden, so the other setContentView variants skip this
     * wiring. The toolbar, app bar and loading view are all optional.
     */
    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        // Gives the error handler the root view to attach messages to.
        errorHandler.baseView = baseView

        if (hasTransparentStatusBar) {
            // Lets content draw behind the status bar, which pairs with the transparent colour
            // from getStatusBarColor.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }

        loadingView = findViewById(R.id.beekeeper_loading)
        appBar = findViewById<View>(R.id.app_bar) as? AppBarLayout
        val toolbar = findViewById<View>(R.id.toolbar) as? Toolbar
        if (toolbar != null) {
            setSupportActionBar(toolbar)
            actionBar = supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                // Replaces the default up arrow with a close (cross) drawable.
                if (hasCrossHomeIcon) {
                    setHomeAsUpIndicator(R.drawable.close_button)
                }
            }
        }
        // Assigned even when null, so a layout without a toolbar clears the previous one.
        this.toolbar = toolbar
    }

    protected open fun applyThemeColors() {
        appBar?.setBackgroundColor(toolbarBackgroundColor)
        toolbar?.setBackgroundColor(toolbarBackgroundColor)
        toolbar?.setTitleColor(toolbarTitleColor)
        toolbar?.setSubtitleColor(toolbarSubtitleColor)
        toolbar?.setIconColor(toolbarIconColor)

        applyStatusBarColor(getStatusBarColor())
    }

    private fun applyStatusBarColor(color: Int) {
        // While unauthenticated, the window's status bar is left untouched.
        if (!isAuthenticated) return

        // statusBarColor is only drawn when the translucent flag is cleared and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
    }

    fun inflateMenu(menu: Menu, @MenuRes menuResource: Int) {
        menuInflater.inflate(menuResource, menu)
        // Toolbar colours are refreshed after inflation, because inflating adds menu items.
        toolbar?.updateColors()
    }

    fun showLoading() {
        loadingView?.setVisible(true)
    }

    fun hideLoading() {
        loadingView?.setVisible(false)
    }

    protected fun showProgressDialog() {
        // A second call while a dialog exists does nothing; the keyboard is hidden before the
        // dialog opens.
        if (progressDialog == null) {
            hideSoftKeyboard()
            progressDialog = CommonDialogs.showProgressDialog(context, colors)
        }
    }

    protected fun hideProgressDialog() {
        // Dismisses only a dialog that is still showing, but always clears the field so the next
        // show creates a fresh dialog.
        progressDialog?.let { with(it) { if (isShowing) dismiss() } }
        progressDialog = null
    }

    override fun onResume() {
        super.onResume()
        // Skips snackbars for an activity that is already closing.
        if (isFinishing) return
        showEnqueuedSnackbars()
    }

    open fun showEnqueuedSnackbars() {
        // Routed through showSnackbar, so nothing is shown while baseView is null.
        SnackbarUtil.showEnqueued { showSnackbar(it) }
    }

    fun showSnackbar(@StringRes stringId: Int) {
        baseView?.let { SnackbarUtil.show(it, stringId) }
    }

    fun showSnackbar(message: CharSequence) {
        baseView?.let { SnackbarUtil.show(it, message) }
    }

    fun hideSoftKeyboard() {
        this.currentFocus?.hideSoftKeyboard()
    }

    override fun setTitle(title: CharSequence) {
        // Emoji wrapping applies to every title set through this overload, and setSubtitle does
        // the same.
        super.setTitle(title.wrapEmojis(context))
    }

    fun setSubtitle(title: CharSequence) {
        actionBar?.subtitle = title.wrapEmojis(context)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful QR reader result with data is handled. A missing scanned-text extra
        // returns silently.
        when {
            // Text scanned by the QR reader
            requestCode == QrReaderActivity.REQUEST_QR_READER && resultCode == RESULT_OK && data != null -> {
                val scannedText = data.getStringExtra("ch.beekeeper.sdk.ui.activities.QrReaderActivity.scanned_text") ?: return

                LinkHandler.handle(context, scannedText)
            }
        }
    }

    /**
     * A non-null baseView is taken as the signal that the content view exists.
     */
    fun isViewCreated(): Boolean {
        return baseView != null
    }

    open fun updateOfflineIndicator(visible: Boolean) {
        findViewById<View>(R.id.offline_indicator)?.setVisible(visible)
    }

    open fun updateDialogState(dialogConfig: DialogConfig?, viewModel: WithDialog) {
        // Traced cases: A to A keeps A showing; A to null dismisses A and clears the window; null
        // to B creates and shows B; A to B dismisses A, then shows B.
        if (dialogConfig == this.dialogConfig) return

        this.dialogConfig = dialogConfig
        dialogWindow?.dismiss()
        if (dialogConfig == null) {
            dialogWindow = null
            return
        }

        dialogWindow = dialogConfig.createDialog(context, viewModel)
        dialogWindow?.showIfPossible()
    }

    /**
     * Turns view-model events into activity actions; the when covers each listed BaseActivityEvent
     * subtype.
     */
    open fun handleEvent(event: BaseActivityEvent) {
        when (event) {
            is BaseActivityEvent.CloseApp -> {
                finishAffinity()
            }
            is BaseActivityEvent.HideWindow -> {
                finish()
            }
            is BaseActivityEvent.ResetActivityStack -> {
                ActivityStackUtil.resetActivityStack(this)
            }
            is BaseActivityEvent.PutAppToBackground -> {
                ActivityStackUtil.putAppToBackground(this)
            }
            is BaseActivityEvent.HandleLink -> {
                LinkHandler.handle(context, event.url)
            }
            is BaseActivityEvent.HideSoftKeyboard -> {
                hideSoftKeyboard()
            }
            is BaseActivityEvent.FinishWithResult -> {
                setResult(event.resultCode, event.resultIntent)
                finish()
            }
            is BaseActivityEvent.ActionIntent -> {
                // ActivityNotFoundException means no installed app handles the intent. The event's
                // own message is used if present, otherwise a generic "not supported" string.
                try {
                    event.intent.startActivity(this, event.requestCode)
                } catch (e: ActivityNotFoundException) {
                    logException(RuntimeException("Failed to perform ActionIntent in BaseActivity", e))

                    val errorMessage = event.errorMessage?.localize(context)
                        ?: getString(R.string.error_not_supported_generic)
                    showSnackbar(errorMessage)
                }
            }
        }
    }

    /**
     * Checks only the toolbar's first child and returns null when that child is missing or is not
     * a TextView.
     */
    protected val toolbarTitle: TextView? get() {
        val textViewClass = TextView::class.java
        return toolbar?.getChildAt(0)?.takeIf { textViewClass.isInstance(it) } as? TextView
    }

    /**
     * Without a transparent status bar, the bar uses the toolbar background darkened by 0.2, with
     * alpha forced to 1f so a translucent toolbar colour still gives an opaque bar.
     */
    protected open fun getStatusBarColor(): Int =
        if (hasTransparentStatusBar) {
            ColorUtils.transparentStatusBarColor
        } else {
            ColorUtils.adjustAlpha(ColorUtils.darken(toolbarBackgroundColor, 0.2f), 1f)
        }

    /**
     * Each colour property reads its resource on every access; subclasses can override them to
     * recolour the toolbar in applyThemeColors.
     */
    protected open val toolbarBackgroundColor: Int get() = color(R.color.toolbar_background_color)

    protected open val toolbarTitleColor: Int get() = color(R.color.toolbar_title_color)

    protected open val toolbarSubtitleColor: Int get() = color(R.color.toolbar_subtitle_color)

    protected open val toolbarIconColor: Int get() = color(R.color.toolbar_icon_color)
}
