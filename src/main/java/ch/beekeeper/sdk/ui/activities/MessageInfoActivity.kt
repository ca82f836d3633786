/*
 * Shows the info screen for one message in a conversation. The intent builder writes the
 * conversation id, the message id and an optional group flag as extras, and the activity reads
 * them back through bound extras and passes them to the fragment builder. The extra keys are
 * private, so the builder is the only way in this code to fill them.
 */
package ch.beekeeper.sdk.ui.activities

import ch.beekeeper.sdk.ui.fragments.MessageInfoFragment
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent

/**
 * The read receipts of a message of a conversation.
 */
class MessageInfoActivity : BaseFragmentActivity<MessageInfoFragment>() {

    private val conversationId by bindExtra<Int>(EXTRA_CONVERSATION_ID)
    private val messageId by bindExtra<Int>(EXTRA_MESSAGE_ID)
    /**
     * Defaults to false when the caller never called isGroupConversation on the builder.
     */
    private val isGroupConversation by bindExtra(EXTRA_IS_GROUP_CONVERSATION, false)

    override fun inject() {
        provideUIActivitySubcomponent().inject(this)
    }

    override fun buildFragment() = MessageInfoFragment.Builder(conversationId, messageId)
        .isGroupConversation(isGroupConversation)
        .build()

    class IntentBuilder(conversationId: Int, messageId: Int) : ActivityIntentBuilder(MessageInfoActivity::class.java) {
        init {
            intent.putExtra(EXTRA_CONVERSATION_ID, conversationId)
            intent.putExtra(EXTRA_MESSAGE_ID, messageId)
        }

        // Optional step that returns the same builder, so calls can be chained.
        fun isGroupConversation(isGroupConversation: Boolean) = apply {
            intent.putExtra(EXTRA_IS_GROUP_CONVERSATION, isGroupConversation)
        }
    }

    companion object {
        private const val EXTRA_CONVERSATION_ID = "ch.beekeeper.sdk.ui.activities.MessageInfoActivity.conversationId"
        private const val EXTRA_MESSAGE_ID = "ch.beekeeper.sdk.ui.activities.MessageInfoActivity.messageId"
        private const val EXTRA_IS_GROUP_CONVERSATION = "ch.beekeeper.sdk.ui.activities.MessageInfoActivity.isGroupConversation"
    }
}
