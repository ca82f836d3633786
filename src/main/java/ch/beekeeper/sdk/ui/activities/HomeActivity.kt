/*
 * Hosts the bottom-bar tabs and routes incoming intents. onCreate builds the tab bar, restores the
 * selected tab and any pending share, and passes a first-creation launch intent to IntentHandler,
 * which calls back into the Performer methods here. onNewIntent does the same for later intents.
 * Each tab is a fragment in R.id.fragment_container tagged with its tab id, tracked by
 * currentTabId and switched only through showTab. Shared content waits in pendingShareText and
 * pendingShareUris until a picker answers in onActivityResult. Subscriptions and the status
 * controller are owned by destroyer.
 */
package ch.beekeeper.sdk.ui.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.Lifecycle

import ch.beekeeper.sdk.core.analytics.domains.OnboardingAnalytics
import ch.beekeeper.sdk.core.preferences.AppPreferences
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.analytics.PushNotificationsAnalytics
import ch.beekeeper.sdk.ui.analytics.SharingAnalytics
import ch.beekeeper.sdk.ui.controllers.StatusController
import ch.beekeeper.sdk.ui.customviews.BottomNavigationBar
import ch.beekeeper.sdk.ui.domains.more.MoreFragment
import ch.beekeeper.sdk.ui.domains.more.workers.NavigationExtensionSyncWorker
import ch.beekeeper.sdk.ui.domains.prompts.usecases.FetchPromptsUseCase
import ch.beekeeper.sdk.ui.domains.prompts.utils.PromptHandler
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.PostEditorActivity
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.fragments.FragmentBackButtonListener
import ch.beekeeper.sdk.ui.fragments.TabKeepAlive
import ch.beekeeper.sdk.ui.fragments.TabReselectedListener
import ch.beekeeper.sdk.ui.pincode.FlowState
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationHandler
import ch.beekeeper.sdk.ui.sharing.SharingTargetConfig
import ch.beekeeper.sdk.ui.sharing.SharingTargetProvider
import ch.beekeeper.sdk.ui.utils.ActivityStackUtil
import ch.beekeeper.sdk.ui.utils.AppUpgradeHandler
import ch.beekeeper.sdk.ui.utils.IntentUtils
import ch.beekeeper.sdk.ui.utils.OnboardingUtils
import ch.beekeeper.sdk.ui.utils.bottomnavigation.HomeTabProvider
import ch.beekeeper.sdk.ui.utils.bottomnavigation.TabConfig
import ch.beekeeper.sdk.ui.utils.extensions.bindBlocking
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent
import ch.beekeeper.sdk.ui.utils.intent.IntentHandler

import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

import kotterknife.bindView

/**
 * The app's home: a bottom bar with one tab per registered [TabConfig] and the selected tab's
 * fragment above it. It is the launcher screen and the target of links, shares and push
 * notification taps, which it routes through [IntentHandler].
 */
class HomeActivity : BaseActivity(), IntentHandler.Performer, MoreFragment.TabHost {

    @Inject lateinit var pushNotificationHandler: PushNotificationHandler
    @Inject lateinit var appPreferences: AppPreferences
    @Inject lateinit var homeTabProvider: HomeTabProvider
    @Inject lateinit var fetchPromptsUseCase: FetchPromptsUseCase
    @Inject lateinit var pushNotificationsAnalytics: PushNotificationsAnalytics
    @Inject lateinit var onboardingAnalytics: OnboardingAnalytics
    @Inject lateinit var navigationExtensionUpdateSyncStarter: NavigationExtensionSyncWorker.Starter
    @Inject lateinit var promptHandler: PromptHandler
    @Inject lateinit var sharingTargetProvider: SharingTargetProvider
    @Inject lateinit var sharingAnalytics: SharingAnalytics

    private val navigationBar: BottomNavigationBar by bindView(R.id.bottom_navigation_bar)

    /**
     * Built on first use, which must come after injection, because it reads the lateinit
     * sharingAnalytics.
     */
    private val intentHandler by lazy { IntentHandler(this, this, sharingAnalytics) }
    private val onboardingUtils by lazy { OnboardingUtils(this) }
    /**
     * The controller is owned by destroyer, and status is taken from it once and then cached by
     * its own lazy.
     */
    private val statusController by lazy { destroyer.own(StatusController(this)) }
    private val status by lazy { statusController.getStatus() }
    private val appUpgradeHandler by lazy { AppUpgradeHandler(this) }

    /**
     * Tag of the fragment on screen; null until a showTab call finds its tab.
     */
    private var currentTabId: String? = null
    /**
     * Makes the status and prompts fetch run once per activity instance, not on every resume; it
     * is not saved, so a recreated activity fetches again.
     */
    private var statusFetched = false

    // Shared content waiting for the stream or conversation the user picks for it.
    private var pendingShareText: String? = null
    /**
     * Saved and restored with the instance state, so a picker result still finds its content after
     * recreation.
     */
    private var pendingShareUris: List<Uri> = emptyList()

    override fun inject() {
        provideUIActivitySubcomponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If super.onCreate already finished the activity, the layout and tabs are not built.
        if (isFinishing) return
        setContentView(R.layout.home_activity)

        // Copies of this screen's own, started and stopped with it (the Chats tab's red dot).
        navigationBar.setTabs(homeTabProvider.tabs.map { restarter.own(it.copy()) }) { tab -> onTabClicked(tab) }
        // A saved tab id wins; otherwise the first registered tab is used, and with no tabs
        // nothing is shown.
        val tabId = savedInstanceState?.getString(STATE_CURRENT_TAB) ?: homeTabProvider.tabs.firstOrNull()?.id
        // showTab ignores an id that is no longer among homeTabProvider.tabs, and currentTabId
        // then stays null.
        tabId?.let { showTab<BaseFragment>(it) }
        pendingShareText = savedInstanceState?.getString(STATE_SHARE_TEXT)
        // orEmpty turns both a fresh start and a missing entry into an empty list.
        pendingShareUris = savedInstanceState?.getParcelableArrayList<Uri>(STATE_SHARE_URIS).orEmpty()

        trackPushNotificationClick(intent)
        // Only the first creation handles the launch intent; a recreated activity already did.
        if (savedInstanceState == null) {
            handleIntent(intent, isAppEntry = true)
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The sequence has run by now (BaseActivity.onStart); a signed-out home screen waits for
        // the login to restart it.
        if (isAuthenticated) {
            navigationExtensionUpdateSyncStarter.start()
            showOnboardingIfNeeded()
        }
    }

    override fun onResume() {
        super.onResume()
        // The visible tab learns that it is visible again on every resume, matching the false sent
        // from onPause.
        currentFragment()?.onFragmentVisibilityChanged(true)
        // The status and prompts open their pages over the home screen once the mandatory pin
        // creation is done, not over it.
        if (isAuthenticated && !statusFetched && appLockController.flowState != FlowState.MANDATORY_CREATE_PIN) {
            // Set before fetching, so a later resume does not start a second fetch while this one
            // runs.
            statusFetched = true
            fetchPrompts()
            fetchStatus()
        }
    }

    override fun onPause() {
        super.onPause()
        currentFragment()?.onFragmentVisibilityChanged(false)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // From here on getIntent returns this new intent.
        setIntent(intent)
        trackPushNotificationClick(intent)
        // Unlike onCreate, every new intent is handled, and isAppEntry is false.
        handleIntent(intent, isAppEntry = false)
        // Signed out, this intent has cleared the login screen above (singleTask): the sign-in starts again, and the
        // restart after it handles the intent (a login link has restarted it already, an SSO token starts the app over).
        if (!isAuthenticated && !isFinishing && !IntentUtils.isLoginLinkIntent(intent)) authenticationManager.restartAuthenticationSequenceIfNeeded()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(STATE_CURRENT_TAB, currentTabId)
        outState.putString(STATE_SHARE_TEXT, pendingShareText)
        // Copied into an ArrayList because putParcelableArrayList takes that type.
        outState.putParcelableArrayList(STATE_SHARE_URIS, ArrayList(pendingShareUris))
    }

    private fun handleIntent(intent: Intent, isAppEntry: Boolean) {
        // loggedIn is read at call time, so an intent arriving while signed out is handled with
        // false.
        intentHandler.handleIntent(intent, loggedIn = isAuthenticated, isAppEntry = isAppEntry)
    }

    private fun trackPushNotificationClick(intent: Intent) {
        // Only intents that carry the tracking type extra count as notification clicks; all others
        // are ignored.
        intent.getStringExtra(EXTRA_PUSH_TRACKING_TYPE)?.let {
            pushNotificationsAnalytics.trackPushNotificationClicked(it)
        }
    }

    private fun fetchPrompts() {
        // Invokes the use case and hands the prompts to promptHandler; the subscription is owned
        // by destroyer and errors are only logged.
        fetchPromptsUseCase()
                .subscribe({ prompts -> promptHandler.handlePrompts(this, prompts) }, { logException(it) })
                .ownedBy(destroyer)
    }

    /**
     * The tenant's status: an announcement page (its upgrade link answers in onActivityResult)
     * or else an app update prompt.
     */
    private fun fetchStatus() {
        // After update succeeds, status.item is read on the main thread; errors are only logged.
        statusController.update(status)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // An announcement takes precedence, and the update prompt is shown only when
                    // there is none.
                    val announcement = status.item?.getAnnouncement()
                    if (announcement != null) {
                        // handleAnnouncement may return null, and then no page is started.
                        appUpgradeHandler.handleAnnouncement(announcement)?.let { startActivityForResult(it, REQUEST_ANNOUNCEMENT) }
                    } else if (status.item?.hasUpdate() == true) {
                        appUpgradeHandler.handleUpgradeWithPrompt(status.item?.getUpdate())
                    }
                }, { logException(it) })
                .ownedBy(destroyer)
    }

    private fun showOnboardingIfNeeded() {
        // At most one of the two per call: the tour is offered only once the video has been marked
        // shown.
        if (!appPreferences.onboardingVideoShown) {
            OnboardingVideoActivity.IntentBuilder().startActivity(this)
        } else if (!appPreferences.onboardingTourShown) {
            onboardingUtils.showOnboardingTour(this, navigationBar)
        }
    }

    // ---- tabs ----

    private fun onTabClicked(tab: TabConfig) {
        // Runs on every click, including a click on the tab that is already shown.
        tab.onClicked()
        // A click on the current tab goes to its fragment as a reselection when it implements
        // TabReselectedListener, and is otherwise ignored.
        if (tab.id == currentTabId) {
            (currentFragment() as? TabReselectedListener)?.onTabReselected()
        } else {
            showTab<BaseFragment>(tab.id)
        }
    }

    /**
     * Found by tag, since each tab's fragment is added with its tab id as its tag; null when
     * nothing is selected or the fragment is not a BaseFragment.
     */
    private fun currentFragment(): BaseFragment? =
            currentTabId?.let { supportFragmentManager.findFragmentByTag(it) as? BaseFragment }

    /**
     * Shows the tab's fragment. The one shown before is hidden when it keeps itself alive
     * ([TabKeepAlive]) and removed otherwise.
     */
    private fun <T : BaseFragment> showTab(tabId: String): T? {
        // An unknown id returns null and changes nothing, not even currentTabId.
        val tab = homeTabProvider.tabs.firstOrNull { it.id == tabId } ?: return null
        // Only a resumed screen's tab is visible; onResume and onPause tell the others.
        val resumed = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
        val transaction = supportFragmentManager.beginTransaction()
        // Skipped when tabId is already current, so showing the current tab again neither hides
        // nor removes it.
        currentFragment()?.takeIf { currentTabId != tabId }?.let { previous ->
            if (resumed) previous.onFragmentVisibilityChanged(false)
            // A removed fragment loses its state and is built again by fragmentBuilder next time;
            // a hidden one comes back as it was.
            if (previous is TabKeepAlive) transaction.hide(previous) else transaction.remove(previous)
        }
        // Finds a hidden kept-alive fragment, or one the fragment manager restored after
        // recreation.
        val existing = supportFragmentManager.findFragmentByTag(tabId) as? BaseFragment
        val fragment = existing ?: tab.fragmentBuilder.build()
        if (existing == null) {
            transaction.add(R.id.fragment_container, fragment, tabId)
        } else {
            transaction.show(existing)
        }
        // Commits at once so the new fragment is attached before the visibility call below;
        // allowing state loss lets a switch after onSaveInstanceState go through, but that switch
        // is not saved.
        transaction.commitNowAllowingStateLoss()
        // Example: switching from tab A to tab B while resumed sends false to A and then true to
        // B; showing A again while on A sends nothing.
        if (resumed && currentTabId != tabId) fragment.onFragmentVisibilityChanged(true)
        currentTabId = tabId
        navigationBar.setActiveTab(tabId)
        // The cast is unchecked: T is erased, so as? T does not verify it, and a wrong T only
        // fails where the caller uses the result.
        @Suppress("UNCHECKED_CAST")
        return fragment as? T
    }

    override fun onBackButton() {
        // A tab fragment that handles back by itself stops it here.
        if ((currentFragment() as? FragmentBackButtonListener)?.onBackButton() == true) return
        // Back on another tab goes to the first one before it leaves the app.
        val firstTabId = homeTabProvider.tabs.firstOrNull()?.id
        // Example with tabs A and B, A first: back on B shows A; back on A, or with no tabs, falls
        // through to the default handling.
        if (firstTabId != null && currentTabId != firstTabId) {
            showTab<BaseFragment>(firstTabId)
        } else {
            super.onBackButton()
        }
    }

    // ---- IntentHandler.Performer ----

    override fun openComposer(streamId: Int, postId: Int) {
        PostEditorActivity.IntentBuilder(streamId).post(postId).startActivity(this)
    }

    override fun openProfileForAvatarChange(fileUri: Uri) {
        // Without a signed-in user, nothing opens.
        val user = authenticationManager.user ?: return
        ProfileEditorActivity.IntentBuilder(user).avatar(fileUri).startActivity(this)
    }

    override fun selectStreamAndCreatePostWith(text: String) {
        // Text shares start with no files, and file shares below pass empty text, which shareWith
        // stores as no text.
        shareWith(SharingTargetConfig.ShareType.POST, text, emptyList())
    }

    override fun selectStreamAndCreatePostWith(fileUris: List<Uri>) {
        shareWith(SharingTargetConfig.ShareType.POST, "", fileUris)
    }

    override fun selectConversationAndSend(text: String) {
        shareWith(SharingTargetConfig.ShareType.CHAT, text, emptyList())
    }

    override fun selectConversationAndSend(fileUris: List<Uri>) {
        shareWith(SharingTargetConfig.ShareType.CHAT, "", fileUris)
    }

    private fun shareWith(type: SharingTargetConfig.ShareType, text: String, uris: List<Uri>) {
        // Empty text is stored as null, so for a files-only share the post editor gets no text
        // call.
        pendingShareText = text.takeIf { it.isNotEmpty() }
        pendingShareUris = uris
        // With no sharing target of this type, the content is only kept pending and nothing opens.
        sharingTargetProvider.findSharingTarget(type)?.open?.invoke(this, this, text, uris)
    }

    /**
     * ticketId is not used; the support screen opens in every case.
     */
    override fun openZendesk(ticketId: String?) {
        SupportActivity.IntentBuilder().startActivity(this)
    }

    /**
     * Switching from outside goes through the same showTab as a bottom-bar click, but without
     * calling the tab's onClicked.
     */
    override fun <T : BaseFragment> switchTab(tabId: String): T? = showTab(tabId)

    override fun setLoginUrl(url: String) {
        authenticationManager.loginUrl = url
        authenticationManager.restartAuthenticationSequenceIfNeeded()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Checked before the null-data return, since the announcement page's OK result needs no
        // data; dismissible defaults to true when there is no announcement.
        if (requestCode == REQUEST_ANNOUNCEMENT && resultCode == RESULT_OK) {
            appUpgradeHandler.startUpgrade(status.item?.getUpdate(), status.item?.getAnnouncement()?.isDismissible() ?: true)
        }
        // Cancelled pickers and results without data keep the pending share for the next pick.
        if (resultCode != RESULT_OK || data == null) return
        when (requestCode) {
            // A stream picked for shared content: the post editor opens with it.
            REQUEST_SELECT_STREAM -> {
                val streamId = data.getIntExtra(StreamSelectorActivity.EXTRA_STREAM_ID, 0)
                // 0 means no stream id came back; nothing opens and the share stays pending.
                if (streamId == 0) return
                PostEditorActivity.IntentBuilder(streamId)
                        .apply { pendingShareText?.let { text(it) } }
                        .files(pendingShareUris)
                        .startActivity(this)
                clearPendingShare()
            }
            // A conversation, or a user to start one with, picked for shared content.
            REQUEST_SELECT_CONVERSATION -> {
                val conversationId = data.getIntExtra(EXTRA_SHARE_CONVERSATION_ID, 0)
                // A returned conversation id wins; otherwise the builder is made from the returned
                // user id, and with neither the method returns with the share still pending.
                val builder = if (conversationId != 0) {
                    ConversationActivity.IntentBuilder(conversationId)
                } else {
                    ConversationActivity.IntentBuilder(data.getStringExtra(ConversationShareActivity.EXTRA_USER_ID) ?: return)
                }
                builder.text(pendingShareText).files(pendingShareUris).startActivity(this)
                clearPendingShare()
            }
        }
    }

    private fun clearPendingShare() {
        pendingShareText = null
        pendingShareUris = emptyList()
    }

    // ---- MoreFragment.TabHost ----

    override fun logout() {
        // logout(false) is bound to this activity with bindBlocking; on success the activity stack
        // is reset, and errors go to errorHandler.
        logoutManager.logout(false)
                .bindBlocking(this)
                .subscribe({ ActivityStackUtil.resetActivityStack(this) }, errorHandler::handle)
                .ownedBy(destroyer)
    }

    override fun showOnboarding() {
        OnboardingVideoActivity.IntentBuilder().startActivity(this)
    }

    companion object {
        /**
         * Keys for onSaveInstanceState; onCreate reads the same three back.
         */
        private const val STATE_CURRENT_TAB = "ch.beekeeper.sdk.ui.activities.HomeActivity.currentTab"
        private const val STATE_SHARE_TEXT = "ch.beekeeper.sdk.ui.activities.HomeActivity.shareText"
        private const val STATE_SHARE_URIS = "ch.beekeeper.sdk.ui.activities.HomeActivity.shareUris"
        private const val EXTRA_PUSH_TRACKING_TYPE = "ch.beekeeper.sdk.ui.pushnotifications.PushNotificationExtras.trackingType"
        /**
         * Key under which the conversation picker's result carries a conversation id; the picker
         * must put the id under the same text.
         */
        private const val EXTRA_SHARE_CONVERSATION_ID = "ch.beekeeper.sdk.ui.activities.ConversationShareActivity.conversation_id"

        // The request codes the sharing targets start their pickers with (SharingTargetRegistrator).
        private const val REQUEST_SELECT_STREAM = 41
        private const val REQUEST_SELECT_CONVERSATION = 43
        /**
         * Distinct from the two picker codes, so onActivityResult can tell the announcement page's
         * result apart.
         */
        private const val REQUEST_ANNOUNCEMENT = 45
    }
}
