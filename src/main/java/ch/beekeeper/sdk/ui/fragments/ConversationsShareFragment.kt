/*
 * Lets the user pick a conversation from the inbox list, which excludes surveys and has no unread
 * highlighting, and hands its id back to the calling activity. A tap sets an OK result carrying
 * the id and then finishes, so a single tap ends the screen.
 */
package ch.beekeeper.sdk.ui.fragments

import android.app.Activity.RESULT_OK
import android.content.Intent

import ch.beekeeper.sdk.core.data.ListData
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.Conversation
import ch.beekeeper.sdk.ui.utils.extensions.provideUIFragmentSubcomponent

class ConversationsShareFragment : BaseConversationsFragment() {

    companion object {
        /**
         * Result extra key; whoever receives the result must read the Int id under this exact
         * string.
         */
        private const val CONVERSATION_SHARE_EXTRA = "ch.beekeeper.sdk.ui.activities.ConversationShareActivity.conversation_id"
    }

    override fun inject() {
        requireContext().provideUIFragmentSubcomponent().inject(this)
    }

    override fun setupAdapter() {
        adapter.setMarkUnreadItems(false)
    }

    override fun setupClickListeners() {
        adapter.setOnClickListener { conversation ->
            selectConversationAndClose(conversation.id)
        }
    }

    private fun selectConversationAndClose(conversationId: Int) {
        val intent = Intent().apply {
            putExtra(CONVERSATION_SHARE_EXTRA, conversationId)
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun createItems(): ListData<Conversation> {
        return conversationController.conversationsInInboxWithoutSurveys
    }

    class Builder : FragmentBuilder<ConversationsShareFragment> {

        override fun build(): ConversationsShareFragment = ConversationsShareFragment()
    }
}
