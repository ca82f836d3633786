/*
 * Shows read receipts of one message and, for group conversations, the unread ones. Conversation
 * and message ids from the arguments build a MessageInfoController whose read and unread receipt
 * lists feed two restarter-owned adapters. onCreate starts a single receipt update whose errors go
 * to the error handler. The unread header follows the unread list's changes but is only touched
 * while a view exists.
 */
package ch.beekeeper.sdk.ui.fragments

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.sdk.core.analytics.domains.LegacyChatAnalytics
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.adapters.MessageInfoAdapter
import ch.beekeeper.sdk.ui.adapters.layoutmanagers.NPALinearLayoutManager
import ch.beekeeper.sdk.ui.controllers.MessageInfoController
import ch.beekeeper.sdk.ui.utils.extensions.bindArgument
import ch.beekeeper.sdk.ui.utils.extensions.bindLoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.provideUIFragmentSubcomponent
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil
import javax.inject.Inject
import kotterknife.bindView

/**
 * Who has read a message of a conversation; in a group also who has not read it yet.
 */
class MessageInfoFragment : BaseFragment() {

    @Inject
    lateinit var chatAnalytics: LegacyChatAnalytics

    override val layoutResource = R.layout.legacy_message_info_fragment

    private val conversationId by bindArgument<Int>(ARG_CONVERSATION_ID)
    private val messageId by bindArgument<Int>(ARG_MESSAGE_ID)
    /**
     * false unless the Builder set it.
     */
    private val isGroupConversation by bindArgument(ARG_IS_GROUP_CONVERSATION, false)

    private val readList: RecyclerView by bindView(R.id.message_info_read_list)
    private val unreadList: RecyclerView by bindView(R.id.message_info_unread_list)
    private val unreadHeader: TextView by bindView(R.id.message_info_unread_header)

    /**
     * Lazy and owned by destroyer; it needs the arguments, so it is created on first use, in
     * onCreate.
     */
    private val controller by lazy { destroyer.own(MessageInfoController(requireContext(), conversationId, messageId)) }
    /**
     * Fetched once per fragment and kept across view re-creation; the adapters and the header
     * watch these same lists.
     */
    private val readReceipts by lazy { controller.getMessageReceiptsRead() }
    private val unreadReceipts by lazy { controller.getMessageReceiptsUnread() }

    private lateinit var readAdapter: MessageInfoAdapter
    private lateinit var unreadAdapter: MessageInfoAdapter

    override fun inject() {
        provideUIFragmentSubcomponent(requireContext()).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Owned by restarter, so the adapters follow start and stop across view re-creation.
        readAdapter = restarter.own(MessageInfoAdapter(requireContext(), glide)).apply { setItems(readReceipts) }
        unreadAdapter = restarter.own(MessageInfoAdapter(requireContext(), glide)).apply { setItems(unreadReceipts) }
        // Each change to the unread list may show or hide the header.
        restarter.own(RestarterUtil.attach(unreadReceipts) { updateUnreadHeader() })
        // Runs once per fragment creation, not per view; the loading indicator is bound while it
        // runs.
        controller.updateReceipts()
            .bindLoadingIndicator(loadingIndicator)
            .subscribe({}, { errorHandler.handle(it) })
            .ownedBy(destroyer)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.title_message_info)
        readList.layoutManager = NPALinearLayoutManager(requireContext())
        readList.adapter = readAdapter
        unreadList.layoutManager = NPALinearLayoutManager(requireContext())
        unreadList.adapter = unreadAdapter
        // In a one-to-one conversation the unread list stays hidden.
        unreadList.setVisible(isGroupConversation)
        updateUnreadHeader()
    }

    private fun updateUnreadHeader() {
        // Unread changes can arrive while no view exists, when bindView lookups would fail.
        if (!isViewCreated) return
        // Shown only in a group with at least one unread receipt; a group with 0 unread or any
        // one-to-one conversation hides it.
        unreadHeader.setVisible(isGroupConversation && !unreadReceipts.isEmpty)
    }

    class Builder(conversationId: Int, messageId: Int) : FragmentBuilder<MessageInfoFragment> {
        private val arguments = Bundle().apply {
            putInt(ARG_CONVERSATION_ID, conversationId)
            putInt(ARG_MESSAGE_ID, messageId)
        }

        /**
         * Returns the same builder for chaining; without this call the flag reads false.
         */
        fun isGroupConversation(isGroupConversation: Boolean) = apply {
            arguments.putBoolean(ARG_IS_GROUP_CONVERSATION, isGroupConversation)
        }

        override fun build() = MessageInfoFragment().apply { setArguments(this@Builder.arguments) }
    }

    companion object {
        private const val ARG_CONVERSATION_ID = "ch.beekeeper.sdk.ui.fragments.MessageInfoFragment.conversationId"
        private const val ARG_MESSAGE_ID = "ch.beekeeper.sdk.ui.fragments.MessageInfoFragment.messageId"
        private const val ARG_IS_GROUP_CONVERSATION = "ch.beekeeper.sdk.ui.fragments.MessageInfoFragment.isGroupConversation"
    }
}
