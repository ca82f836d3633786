/*
 * Shows the tenant's home page in a web view, under a toolbar with the user's avatar, an optional
 * brand logo and a search action. On creation, a data loader owned by the restarter refreshes the
 * current user when the controller says it should. Once the view exists, the loading overlay and
 * the avatar follow their sources through subscriptions owned by the view restarter. Home-screen
 * open and close analytics are sent on start, stop and hide changes, and start and stop report
 * only while the fragment is not hidden.
 */
package ch.beekeeper.sdk.ui.fragments

import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import ch.beekeeper.sdk.core.analytics.domains.HomeScreenAnalytics
import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.core.utils.extensions.onTrue
import ch.beekeeper.sdk.core.utils.extensions.toAbsolute
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.controllers.UserController
import ch.beekeeper.sdk.ui.customviews.AvatarToolbar
import ch.beekeeper.sdk.ui.utils.DataLoader
import ch.beekeeper.sdk.ui.utils.LinkHandler
import ch.beekeeper.sdk.ui.utils.ToolbarHider
import ch.beekeeper.sdk.ui.utils.extensions.provideUIFragmentSubcomponent
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil
import javax.inject.Inject
import kotterknife.bindView

class HomeScreenFragment : WebViewFragment(), TabReselectedListener, TabKeepAlive {

    @Inject
    lateinit var homeScreenAnalytics: HomeScreenAnalytics

    override val screenName: String = SCREEN_NAME

    /**
     * Built once, on first use, by making the home URL absolute against the credentials' domain
     * and https setting.
     */
    override val initialUri: Uri by lazy {
        UrlRepository.homeUrl().toAbsolute(credentials.domainName, credentials.https)
    }

    /**
     * The controller is given to the destroyer. Because of context!!, first access must happen
     * while the fragment is attached.
     */
    private val userController: UserController by lazy { destroyer.own(UserController(context!!)) }
    private val userData: SingleItemData<UserRealmModel> by lazy { userController.currentUser }
    private val logoUrl: String by lazy { preferences.tenantConfig.styling.logo }

    override val layoutResource: Int = R.layout.home_screen_fragment

    private val avatarToolbar: AvatarToolbar by bindView(R.id.toolbar)
    private val loadingView: View by bindView(R.id.beekeeper_loading)

    override fun inject() {
        requireContext().provideUIFragmentSubcomponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupDataLoading()
    }

    private fun setupDataLoading() {
        restarter.own(
            DataLoader(context!!) {
                // The user is updated only when shouldUpdate returns true for the current user
                // data.
                userController.shouldUpdate(userData).onTrue { userController.update(userData) }
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(preferences.tenantConfig.general.name)
        lifecycle.addObserver(ToolbarHider(appBar!!, toolbar!!))

        // Both subscriptions go to viewRestarter, while the data loader in onCreate goes to
        // restarter.
        viewRestarter.own(RestarterUtil.attach(loadingIndicator.onChanged) { loadingView.setVisible(it) })
        viewRestarter.own(RestarterUtil.attach(userData) { updateAvatarView() })
        updateLogoView()

        avatarToolbar.setTitleClickListener { openUserProfile() }

        loadUrl(initialUri)
    }

    override fun onCreateOptionsMenu(menu: Menu) {
        inflateMenu(menu, R.menu.home_screen_fragment)

        // The search item shows only when external search is enabled, so onOptionsItemSelected can
        // receive it only then.
        menu.findItem(R.id.menubtn_search).setVisible(featureFlags.isExternalSearchEnabled())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.menubtn_search) {
            openSearch()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Reselecting the tab expands the app bar with animation and scrolls the page back to the top.
     */
    override fun onTabReselected() {
        appBar?.setExpanded(true, true)
        webView.scrollTo(0, 0)
    }

    override fun onStart() {
        super.onStart()

        // A hidden fragment reports nothing here; opens and closes for it come from
        // onHiddenChanged instead.
        if (!isHidden) homeScreenAnalytics.trackHomeScreenOpened()
    }

    override fun onStop() {
        super.onStop()

        if (!isHidden) {
            homeScreenAnalytics.trackHomeScreenClosed()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Hide changes before the view exists are ignored, so neither the web view nor analytics
        // is touched then.
        if (!isViewCreated) return

        if (hidden) {
            webView.onPause()
            homeScreenAnalytics.trackHomeScreenClosed()
        } else {
            webView.onResume()
            homeScreenAnalytics.trackHomeScreenOpened()
        }
    }

    private fun updateAvatarView() {
        // If there is no user or no avatar, this returns early and the toolbar keeps its previous
        // avatar.
        avatarToolbar.setAvatarUrl(userData.item?.avatar ?: return, glide)
    }

    private fun updateLogoView() {
        if (featureFlags.shouldShowHomeScreenBrandLogo()) {
            avatarToolbar.setLogoUrl(logoUrl, glide)
        }
    }

    internal fun openUserProfile() {
        // Without a loaded user, nothing is tracked and no profile link is opened.
        val user = userData.item ?: return
        homeScreenAnalytics.trackHomeScreenProfileClicked()
        LinkHandler.handle(context!!, UrlRepository.profileUrl(user.id))
    }

    private fun openSearch() {
        homeScreenAnalytics.trackHomeScreenSearchClicked()
        LinkHandler.handle(context!!, UrlRepository.searchUrl())
    }

    class Builder : FragmentBuilder<HomeScreenFragment> {
        override fun build() = HomeScreenFragment()
    }

    companion object {
        const val SCREEN_NAME = "Home Screen"
    }
}
