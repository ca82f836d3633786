/*
 * Opens GroupConversationAddUserFragment for one conversation id, optionally with user ids already
 * chosen, and slides in and out from the bottom. IntentBuilder writes the id in its constructor
 * and the chosen ids in selected. The activity reads both back through bindExtra delegates and
 * hands them to the fragment builder.
 */
package ch.beekeeper.sdk.ui.activities

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.fragments.GroupConversationAddUserFragment
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent

class GroupConversationAddUserActivity : BaseFragmentActivity<GroupConversationAddUserFragment>() {
    companion object {
        private const val EXTRA_CONVERSATION_ID = "ch.beekeeper.sdk.ui.activities.GroupConversationAddUserActivity.conversationId"
        private const val EXTRA_SELECTED_USER_IDS = "ch.beekeeper.sdk.ui.activities.GroupConversationAddUserActivity.selectedUsersIds"
        val transitionIn = R.anim.slide_in_bottom
    }

    private val conversationId: Int by bindExtra(EXTRA_CONVERSATION_ID)
    /**
     * Defaults to an empty array when selected was never called on the builder.
     */
    private val preselectedUserIds: Array<String> by bindExtra(EXTRA_SELECTED_USER_IDS, emptyArray())

    override val transitionOut = R.anim.slide_out_bottom

    override fun inject() {
        provideUIActivitySubcomponent()
            .inject(this)
    }

    override fun buildFragment() = GroupConversationAddUserFragment.Builder(conversationId, preselectedUserIds).build()

    class IntentBuilder(conversationId: Int) : ActivityIntentBuilder(GroupConversationAddUserActivity::class.java) {

        init {
            intent.putExtra(EXTRA_CONVERSATION_ID, conversationId)
        }

        fun selected(previouslySelectedUserIds: List<String>): IntentBuilder {
            // Written as Array<String> to match the type that preselectedUserIds is bound as.
            intent.putExtra(EXTRA_SELECTED_USER_IDS, previouslySelectedUserIds.toTypedArray())
            return this
        }
    }
}
