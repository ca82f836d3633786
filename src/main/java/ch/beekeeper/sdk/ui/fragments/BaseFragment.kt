/*
 * Gives every screen fragment one shared lifecycle frame. Dependencies are injected in onAttach,
 * the view is inflated from layoutResource, and onViewCreated picks up an optional app bar and
 * toolbar from that view. Ownership is split into two scopes: restarter and destroyer last until
 * onDestroy, while viewRestarter and viewDestroyer last only until onDestroyView; onStart and
 * onStop drive both restarters. Menu, title and subtitle calls go to the fragment's own toolbar
 * when one was found, and to the host activity otherwise. handleEvent and updateDialogState turn
 * view model output into snackbars, started intents and at most one shown dialog.
 */
package ch.beekeeper.sdk.ui.fragments

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.MenuRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import ch.beekeeper.sdk.core.network.ConnectivityService
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.destroyer.DestroyableHandler
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.BaseActivity
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.customviews.Toolbar
import ch.beekeeper.sdk.ui.dialogs.configs.DialogConfig
import ch.beekeeper.sdk.ui.dialogs.showIfPossible
import ch.beekeeper.sdk.ui.utils.ErrorHandler
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.hideSoftKeyboard
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.extensions.startActivity
import ch.beekeeper.sdk.ui.utils.restarter.Restarter
import ch.beekeeper.sdk.ui.viewmodels.WithDialog
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import javax.inject.Inject

/**
 * Base of the app's fragments: injection, the layout, restarters that follow start/stop (one for
 * the fragment, one for its view), the fragment's own toolbar when its layout has one (else the
 * host activity's), loading and snackbar helpers and the handling of view model events.
 */
abstract class BaseFragment : Fragment() {

    /**
     * Set by inject() in onAttach; as lateinit fields, reading them before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var colors: BeekeeperColors
    @Inject lateinit var preferences: UserPreferences
    @Inject lateinit var featureFlags: FeatureFlags
    @Inject lateinit var network: ConnectivityService
    @Inject lateinit var errorHandler: ErrorHandler
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Inflated by onCreateView without attaching to the container.
     */
    abstract val layoutResource: Int

    /**
     * Derived from the runtime class: StreamSelectorFragment gives "StreamSelector", and a class
     * name without the suffix is returned unchanged.
     */
    open val screenName: String get() = javaClass.simpleName.removeSuffix("Fragment")

    /**
     * Started in onStart, stopped in onStop and cleared in onDestroy, so what it owns survives a
     * destroyed and re-created view.
     */
    val restarter: Restarter = Restarter()

    /**
     * Owns what needs the view; cleared when the view is destroyed.
     */
    val viewRestarter: Restarter = Restarter()

    /**
     * Owns what belongs to the view; destroyed when the view is destroyed.
     */
    val viewDestroyer: Destroyer = Destroyer()

    /**
     * Destroyed in onDestroy; the handler below is owned by it and goes away with the fragment.
     */
    val destroyer: Destroyer = Destroyer()
    val handler: DestroyableHandler = destroyer.own(DestroyableHandler())
    /**
     * Operations bind to it; BaseListFragment listens to its changes to toggle the loading view.
     */
    val loadingIndicator = LoadingIndicator()
    /**
     * Lazy, so the Glide request manager is only created on first use and is tied to this
     * fragment.
     */
    val glide by lazy { Glide.with(this) }

    /**
     * Found in onViewCreated and reset to null in onDestroyView; a non-null toolbar switches menu,
     * title and subtitle handling from the activity to the fragment.
     */
    var appBar: AppBarLayout? = null
        private set
    var toolbar: Toolbar? = null
        private set

    /**
     * Follows Fragment.view, which is only set between onCreateView and onDestroyView.
     */
    val isViewCreated: Boolean get() = view != null

    /**
     * The last config passed to updateDialogState and the dialog built from it; both are dropped
     * with the view.
     */
    private var dialogConfig: DialogConfig? = null
    private var dialogWindow: Dialog? = null

    abstract fun inject()

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the @Inject fields are ready for every later
        // callback.
        inject()
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without an own toolbar the menu goes into the host activity's toolbar; set here, as a
        // fragment may leave out super.onViewCreated.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutResource, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The safe casts give null rather than throwing when the view with that id is missing or
        // of another type.
        appBar = view.findViewById<View>(R.id.app_bar) as? AppBarLayout
        toolbar = view.findViewById<View>(R.id.toolbar) as? Toolbar
        val ownToolbar = toolbar
        if (ownToolbar != null) {
            applyToolbarColors(ownToolbar)
            // Clicks on the own toolbar go through onOptionsItemSelected, so subclasses handle
            // items the same way on either menu path.
            ownToolbar.setOnMenuItemClickListener { onOptionsItemSelected(it) }
            createOwnMenu(ownToolbar.menu)
        }
    }

    /**
     * The own toolbar's menu: what the activity's menu path adds (a web page's items), then the
     * fragment's own items.
     */
    private fun createOwnMenu(menu: Menu) {
        // Here toolbar is already set, so the base two-argument override adds nothing; only
        // subclasses overriding that version add items, and the next call then adds the fragment's
        // items exactly once.
        onCreateOptionsMenu(menu, requireActivity().menuInflater)
        onCreateOptionsMenu(menu)
    }

    private fun applyToolbarColors(toolbar: Toolbar) {
        // The app bar behind the toolbar gets the same background, if the layout has one.
        appBar?.setBackgroundColor(color(R.color.toolbar_background_color))
        toolbar.setBackgroundColor(color(R.color.toolbar_background_color))
        toolbar.setTitleColor(color(R.color.toolbar_title_color))
        toolbar.setSubtitleColor(color(R.color.toolbar_subtitle_color))
        toolbar.setIconColor(color(R.color.toolbar_icon_color))
    }

    override fun onStart() {
        super.onStart()
        restarter.start()
        // The view restarter is only started while a view exists.
        if (isViewCreated) viewRestarter.start()
    }

    override fun onStop() {
        super.onStop()
        // Stops in the reverse order of onStart: view-bound work first.
        viewRestarter.stop()
        restarter.stop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so nothing owned for the old view is restarted with a new one; subclasses own
        // fresh items again in onViewCreated.
        viewRestarter.clear()
        viewDestroyer.destroy()
        // The dialog is dismissed with the view; resetting dialogConfig makes a later
        // updateDialogState with the same config build the dialog again instead of returning
        // early.
        dialogWindow?.dismiss()
        dialogWindow = null
        dialogConfig = null
        // With these null, menu and title calls fall back to the activity until the next view is
        // created.
        toolbar = null
        appBar = null
    }

    override fun onDestroy() {
        super.onDestroy()
        restarter.clear()
        destroyer.destroy()
    }

    /**
     * The fragment's own menu hook, called from both the own-toolbar path and the activity path.
     */
    open fun onCreateOptionsMenu(menu: Menu) = Unit

    /**
     * On the activity path the framework calls this and it forwards to the hook; with an own
     * toolbar it adds nothing, so the fragment's items stay out of the host activity's menu.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (toolbar == null) onCreateOptionsMenu(menu)
    }

    /**
     * With an own toolbar the menu is inflated with the activity's inflater and recolored;
     * otherwise it goes through BaseActivity.inflateMenu, or the plain inflater when the host is
     * not a BaseActivity.
     */
    fun inflateMenu(menu: Menu, @MenuRes menuResource: Int) {
        val ownToolbar = toolbar
        if (ownToolbar != null) {
            requireActivity().menuInflater.inflate(menuResource, menu)
            ownToolbar.updateColors()
        } else {
            (activity as? BaseActivity)?.inflateMenu(menu, menuResource)
                ?: requireActivity().menuInflater.inflate(menuResource, menu)
        }
    }

    /**
     * The own toolbar's menu is emptied and rebuilt through createOwnMenu; otherwise the activity
     * rebuilds its menu, which calls onCreateOptionsMenu again.
     */
    fun invalidateOptionsMenu() {
        val ownToolbar = toolbar
        if (ownToolbar != null) {
            ownToolbar.menu.clear()
            createOwnMenu(ownToolbar.menu)
        } else {
            activity?.invalidateOptionsMenu()
        }
    }

    /**
     * Does nothing without an own toolbar; updateColors lets the new icon take the toolbar colors.
     */
    fun setToolbarNavigationIcon(@DrawableRes icon: Int) {
        toolbar?.setNavigationIcon(icon)
        toolbar?.updateColors()
    }

    /**
     * The setter is renamed on the JVM because its default name would clash with
     * setTitle(CharSequence?) below.
     */
    @set:JvmName("setTitleText")
    var title: CharSequence?
        get() = toolbar?.title ?: activity?.title
        set(value) {
            val ownToolbar = toolbar
            if (ownToolbar != null) {
                ownToolbar.title = value
            } else {
                // A null title becomes an empty string for the activity.
                activity?.title = value ?: ""
            }
        }

    var subtitle: CharSequence?
        get() = toolbar?.subtitle ?: (activity as? BaseActivity)?.supportActionBar?.subtitle
        set(value) {
            val ownToolbar = toolbar
            if (ownToolbar != null) {
                ownToolbar.subtitle = value
            } else {
                (activity as? BaseActivity)?.setSubtitle(value ?: "")
            }
        }

    fun setTitle(@StringRes titleRes: Int) {
        title = getString(titleRes)
    }

    fun setTitle(title: CharSequence?) {
        this.title = title
    }

    /**
     * Snackbars are shown only when the host is a BaseActivity; otherwise the message is dropped.
     */
    open fun showSnackbar(@StringRes messageId: Int) {
        showSnackbar(getString(messageId))
    }

    open fun showSnackbar(message: CharSequence) {
        (activity as? BaseActivity)?.showSnackbar(message)
    }

    open fun showLoading(loading: Boolean) {
        // Does nothing when the view is gone or the layout has no beekeeper_loading view.
        view?.findViewById<View>(R.id.beekeeper_loading)?.setVisible(loading)
    }

    fun showLoading() = showLoading(true)

    /**
     * Blocks the whole screen with the host activity's progress dialog while [loading].
     */
    fun setBlockingLoading(loading: Boolean) {
        (activity as? BaseActivity)?.blockingLoadingIndicator?.isInProgress = loading
    }

    /**
     * Inflates [layout] without a parent, e.g. for a list header.
     */
    fun inflateView(@LayoutRes layout: Int): View = layoutInflater.inflate(layout, null, false)

    fun hideLoading() = showLoading(false)

    /**
     * Prefers the activity's focused view, which holds the keyboard, and falls back to the
     * fragment's root view.
     */
    fun hideSoftKeyboard() {
        (activity?.currentFocus ?: view)?.hideSoftKeyboard()
    }

    fun setResult(resultCode: Int, data: Intent? = null) {
        activity?.setResult(resultCode, data)
    }

    fun finish() {
        activity?.finish()
    }

    /**
     * Returns true when the fragment consumed the back press of its host.
     */
    open fun handleBackPressed(): Boolean = false

    /**
     * Called by the tab host when this fragment is shown or hidden.
     */
    open fun onFragmentVisibilityChanged(visible: Boolean) = Unit

    /**
     * Three event kinds are handled here; every other kind goes to a BaseActivity host and is
     * dropped when the host is not one.
     */
    open fun handleEvent(event: BaseActivityEvent) {
        when (event) {
            is BaseActivityEvent.ShowSnackbar -> showSnackbar(event.message.localize(requireContext()))
            is BaseActivityEvent.HideSoftKeyboard -> hideSoftKeyboard()
            is BaseActivityEvent.ActionIntent -> {
                // Started from the fragment, so a result comes back to its onActivityResult.
                try {
                    event.intent.startActivity(this, event.requestCode)
                } catch (e: ActivityNotFoundException) {
                    logException(RuntimeException("Failed to perform ActionIntent in BaseFragment", e))
                    // The event's own error message is used when present, otherwise the generic
                    // not-supported text.
                    showSnackbar(event.errorMessage?.localize(requireContext()) ?: getString(R.string.error_not_supported_generic))
                }
            }
            else -> (activity as? BaseActivity)?.handleEvent(event)
        }
    }

    /**
     * Config equality decides whether anything happens: a sequence A, A, B, null builds A once,
     * replaces it with B, then dismisses B without building anything.
     */
    open fun updateDialogState(dialogConfig: DialogConfig?, viewModel: WithDialog) {
        if (dialogConfig == this.dialogConfig) return

        this.dialogConfig = dialogConfig
        dialogWindow?.dismiss()
        if (dialogConfig == null) {
            dialogWindow = null
            return
        }

        // The dialog is built with the view model, so its buttons can report back to it.
        dialogWindow = dialogConfig.createDialog(requireContext(), viewModel)
        dialogWindow?.showIfPossible()
    }
}
