/*
 * Presents the main private-message list with a floating button for starting a chat, plus archive,
 * search and chat-creation links that all go through LinkHandler with URLs from UrlRepository. The
 * floating button's icon depends on two things that change independently, the bulk-action toolbar
 * state and the chat-creation flag. It is therefore recomputed when the view is created and
 * whenever the bulk toolbar turns on or off. While the screen is visible it registers a
 * push-notification filter and removes it when hidden. Reselecting its tab expands the app bar and
 * scrolls the list to the top.
 */
package ch.beekeeper.sdk.ui.fragments

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.customviews.ThemedFloatingActionButton
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationCategory
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationDTO
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationHandler
import ch.beekeeper.sdk.ui.utils.LinkHandler
import ch.beekeeper.sdk.ui.utils.ToolbarHider
import ch.beekeeper.sdk.ui.utils.extensions.getFirstVisiblePosition
import ch.beekeeper.sdk.ui.utils.extensions.provideUIFragmentSubcomponent
import ch.beekeeper.sdk.ui.utils.extensions.scrollToTop

import javax.inject.Inject

import kotterknife.bindView

class ConversationsInboxFragment : ConversationsFragment(), TabReselectedListener {

    override val screenName: String = SCREEN_NAME

    private val floatingActionButton: ThemedFloatingActionButton by bindView(R.id.floating_action_button)

    override val layoutResource: Int
        get() = R.layout.base_list_with_toolbar_fragment

    /**
     * Returns false only for CHATS-category notifications. It is kept as one stored instance so
     * that unregisterFilter receives the same reference that registerFilter got; a fresh lambda
     * would not match.
     */
    private val pushNotificationFilter = { pushNotification: PushNotificationDTO ->
        pushNotification.category != PushNotificationCategory.CHATS
    }

    @Inject
    lateinit var pushNotificationHandler: PushNotificationHandler

    companion object {
        const val SCREEN_NAME = "Conversations"
        /**
         * A first visible position below this scrolls smoothly to the top; from further down the
         * list jumps instead.
         */
        private const val SMOOTH_SCROLL_THRESHOLD = 20
    }

    override fun inject() {
        requireContext().provideUIFragmentSubcomponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs fixSentMessages once when the fragment is created. Both the success and error
        // callbacks do nothing, and the subscription is tied to destroyer through ownedBy.
        conversationController
            .fixSentMessages()
            .subscribe(
                {},
                {}
            ).ownedBy(destroyer)
    }

    override fun onBulkActionToolbarEnabled(menu: Menu) {
        updateFloatingActionButton()
        menu?.findItem(R.id.menubtn_archive)?.isVisible = true
        menu?.findItem(R.id.menubtn_unarchive)?.isVisible = false
    }

    override fun onBulkActionToolbarDisabled() {
        // Posted to the handler so that the button update runs after this callback returns rather
        // than during it.
        handler.post {
            updateFloatingActionButton()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.addObserver(ToolbarHider(appBar!!, toolbar!!))
        setTitle(R.string.title_private_messages)
        floatingActionButton.setOnClickListener { createNewConversation() }
        updateFloatingActionButton()
    }

    private fun createNewConversation() {
        LinkHandler.handle(
            context!!,
            UrlRepository.legacyChatCreationUrl()
        )
    }

    private fun updateFloatingActionButton() {
        // Skips the update when no view exists, since floatingActionButton is bound to the view.
        // Example: with the toolbar off and the flag on, the button shows the add icon; with the
        // toolbar on or the flag off, it is cleared.
        if (isViewCreated) {
            if (!bulkActionToolbar.isEnabled && featureFlags.isChatCreationEnabled()) {
                floatingActionButton.setImageResource(R.drawable.ic_add_bold)
            } else {
                floatingActionButton.clear()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu) {
        inflateMenu(menu, R.menu.conversations_fragment)
        // The search entry is shown only when the external search flag is on.
        menu.findItem(R.id.menubtn_search).isVisible = featureFlags.isExternalSearchEnabled()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.menubtn_show_archive -> {
            openArchive()
            true
        }
        R.id.menubtn_search -> {
            openSearch()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    private fun openArchive() {
        LinkHandler.handle(
            context!!,
            UrlRepository.legacyChatsUrl(archived = true)
        )
    }

    private fun openSearch() {
        LinkHandler.handle(
            context!!,
            UrlRepository.searchUrl(UrlRepository.SearchScope.CONVERSATION)
        )
    }

    override fun onTabReselected() {
        appBar?.setExpanded(true, true)
        // Example: a first visible position of 5 scrolls smoothly and 40 jumps; a null position
        // means no scroll at all.
        layoutManager.getFirstVisiblePosition()?.let { position ->
            list.scrollToTop(smooth = position < SMOOTH_SCROLL_THRESHOLD)
        }
    }

    override fun onFragmentVisibilityChanged(visible: Boolean) {
        if (visible) {
            pushNotificationHandler.registerFilter(pushNotificationFilter)
        } else {
            pushNotificationHandler.unregisterFilter(pushNotificationFilter)
        }
    }

    class Builder : FragmentBuilder<ConversationsInboxFragment> {

        override fun build(): ConversationsInboxFragment = ConversationsInboxFragment()
    }
}
