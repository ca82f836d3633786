/*
 * Shows a searchable, alphabetised list of profiles, excluding the current user, from which a
 * one-on-one chat is started. A header above the list offers group creation and a user invite
 * link, each gated by feature flags. A tap on a profile, or a successful result from the group
 * creation activity, finishes this screen and opens the chat through LinkHandler with a URL from
 * UrlRepository. The header is removed from the adapter while search has focus and is restored
 * afterwards, with button visibility recomputed each time. When built with the group argument set,
 * group creation is launched straight from onCreate.
 */
package ch.beekeeper.sdk.ui.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import ch.beekeeper.sdk.core.analytics.domains.LegacyChatAnalytics
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.GroupConversationCreateActivity
import ch.beekeeper.sdk.ui.controllers.UserController
import ch.beekeeper.sdk.ui.customviews.IconButton
import ch.beekeeper.sdk.ui.utils.LinkHandler
import ch.beekeeper.sdk.ui.utils.extensions.bindArgument
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.provideUIFragmentSubcomponent
import ch.beekeeper.sdk.ui.utils.extensions.scrollToTop
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import javax.inject.Inject

class ConversationCreateFragment : BaseProfilesFragment() {

    companion object {
        const val ARG_GROUP = "group"

        /**
         * Request code that onActivityResult matches to recognise the group creation result;
         * results for other codes are ignored.
         */
        private const val REQUEST_CREATE_GROUP = 4
    }

    @Inject
    lateinit var chatAnalytics: LegacyChatAnalytics

    override fun inject() {
        requireContext().provideUIFragmentSubcomponent().inject(this)
    }

    /**
     * Defaults to false when the argument is absent, so only a fragment built with group(true)
     * launches group creation on create.
     */
    private val shouldCreateGroup: Boolean by bindArgument(ARG_GROUP, false)

    override val isSearchable: Boolean = true
    override val isCurrentUserExcluded: Boolean = true

    private val userController: UserController by lazy {
        // Registered with destroyer, so its lifetime follows the fragment's teardown; the first
        // read needs an attached context.
        destroyer.own(UserController(context!!))
    }

    /**
     * Computed once on first access, and a missing current user counts as not admin, so later
     * changes to the admin flag are not picked up.
     */
    private val isCurrentUserAdmin: Boolean by lazy {
        userController.currentUser.item?.isGlobalAdmin ?: false
    }

    private lateinit var header: View
    private lateinit var createGroupButton: IconButton
    private lateinit var inviteUserButton: IconButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (shouldCreateGroup) {
            startGroupCreationActivity()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundColor(color(R.color.background_white))

        // The root is passed only for layout params and the header is not attached to it, because
        // the adapter hosts it as its header row.
        header = layoutInflater.inflate(R.layout.conversation_create_header, view as ViewGroup, false)
        createGroupButton = header.findViewById(R.id.create_group_button)
        createGroupButton.setOnClickListener { startGroupCreationActivity() }
        createGroupButton.setIconColor(colors.link)

        inviteUserButton = header.findViewById(R.id.chat_invite_user_button)
        inviteUserButton.setOnClickListener { startInviteUserActivity() }
        inviteUserButton.setIconColor(colors.link)

        adapter.setHeaderView(header)

        updateHeaderView()
    }

    private fun updateHeaderView() {
        createGroupButton.setVisible(featureFlags.canCreateGroupChat())

        // The invite button needs both the feature flag and a global admin as the current user.
        inviteUserButton.setVisible(featureFlags.shouldShowInviteUserInChatCreation() && isCurrentUserAdmin)
    }

    private fun startGroupCreationActivity() {
        GroupConversationCreateActivity.IntentBuilder().startActivity(this, REQUEST_CREATE_GROUP)
    }

    private fun startInviteUserActivity() {
        LinkHandler.handle(context!!, UrlRepository.inviteUserUrl())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CREATE_GROUP && resultCode == Activity.RESULT_OK) {
            // Missing extras leave the screen open, and Bundle.getInt yields 0 if the group id key
            // is absent.
            data?.extras?.let { extras ->
                val groupId = extras.getInt("ch.beekeeper.sdk.ui.activities.GroupConversationCreateActivity.groupId")

                finish()
                openConversation(groupId)
                hideSoftKeyboard()
            }
        }
    }

    override fun onUserClicked(user: ProfileRealmModel) {
        finish()
        openConversationWith(user)
        hideSoftKeyboard()
    }

    private fun openConversation(conversationId: Int) {
        LinkHandler.handle(context!!, UrlRepository.legacyChatUrl(conversationId))
    }

    private fun openConversationWith(user: ProfileRealmModel) {
        // Tracked on every profile tap, before the chat URL is handled.
        chatAnalytics.trackConversationCreatedWithUser()
        LinkHandler.handle(context!!, UrlRepository.legacyOneOnOneChatUrl(user.id))
    }

    override fun onSearchFocusChanged(hasFocus: Boolean) {
        super.onSearchFocusChanged(hasFocus)
        if (hasFocus) {
            // While searching, the header is dropped so only matching profiles are listed.
            adapter.setHeaderView(null)
        } else {
            adapter.setHeaderView(header)
            // Visibility is reapplied because the header is attached again.
            updateHeaderView()

            // Scrolls only when already at offset 0, so the re-added header shows without moving a
            // list the user has scrolled.
            if (list.computeVerticalScrollOffset() == 0) {
                list.scrollToTop()
            }
        }
    }

    override fun setupAdapter() {
        adapter.setShowAlphabet(true)
    }

    class Builder : FragmentBuilder<ConversationCreateFragment> {
        /**
         * The same Bundle instance becomes the arguments of every fragment this builder builds.
         */
        private val arguments = Bundle()

        fun group(group: Boolean): Builder {
            arguments.putBoolean(ARG_GROUP, group)
            return this
        }

        override fun build(): ConversationCreateFragment = ConversationCreateFragment().also {
            it.arguments = arguments
        }
    }
}
