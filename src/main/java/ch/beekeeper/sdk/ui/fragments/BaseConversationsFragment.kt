/*
 * Supplies the shared list fragment with a conversation adapter, a conversation controller and the
 * inbox conversations, each created lazily on first use.
 */
package ch.beekeeper.sdk.ui.fragments

import ch.beekeeper.sdk.core.data.ListData
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.Conversation
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.adapters.ConversationAdapter
import ch.beekeeper.sdk.ui.controllers.ConversationController

/**
 * Base class for fragments that display the list of conversations as [ConversationAdapter].
 */
abstract class BaseConversationsFragment : BaseListFragment<Conversation>() {

    /**
     * The adapter to use for the list.
     */
    protected val adapter: ConversationAdapter by lazy {
        // Created on first access; context!! throws a NullPointerException if the fragment has no
        // context at that moment.
        ConversationAdapter(context!!, glide)
    }

    protected val conversationController: ConversationController by lazy {
        ConversationController(context!!)
    }

    override val loadingErrorStringResource = R.string.error_failed_to_load_conversations

    override fun createAdapter() = adapter

    override fun createController() = conversationController

    /**
     * Reading the inbox list creates the controller first if it does not exist yet.
     */
    override fun createItems(): ListData<Conversation> = conversationController.conversationsInInbox
}
