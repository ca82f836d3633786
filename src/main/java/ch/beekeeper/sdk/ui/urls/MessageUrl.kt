/*
 * Opens the conversation that holds a linked message, and only while Chats v1 is enabled. Both ids
 * come from numeric placeholders, and only the conversation id reaches the screen.
 */
package ch.beekeeper.sdk.ui.urls

import android.content.Context
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.ui.activities.ConversationActivity
import ch.beekeeper.sdk.ui.utils.extensions.startActivity

/**
 * "/conversations/<id>/messages/<id>": a message of a (Chats v1) conversation, shown in its
 * conversation.
 */
class MessageUrl(result: MatchResult) : MatchedInternalUrl(result) {

    companion object {
        val PATH_EXPRESSIONS = setOf(
            "/conversations/<$PARAM_CONVERSATION_ID:[0-9]+>/messages/<$PARAM_MESSAGE_ID:[0-9]+>"
        )
        private const val PARAM_CONVERSATION_ID = "conversation_id"
        private const val PARAM_MESSAGE_ID = "message_id"
    }

    val conversationId: Int
        get() = result.getMatchedInt(PARAM_CONVERSATION_ID)

    val messageId: Int
        get() = result.getMatchedInt(PARAM_MESSAGE_ID)

    /**
     * When the link started the app, the Conversations tab is selected first, under the
     * conversation screen that opens next. In either case the conversation then opens through the
     * single-argument execute.
     */
    override fun execute(context: Context, performer: ch.beekeeper.sdk.ui.utils.intent.IntentHandler.Performer, isAppEntry: Boolean) {
        if (isAppEntry) {
            // This literal equals ConversationsUrl.TAB_ID, so both select the same tab.
            performer.switchTab<ch.beekeeper.sdk.ui.fragments.BaseFragment>("Conversations")
        }
        execute(context)
    }

    override fun execute(context: Context) {
        ConversationActivity.IntentBuilder(conversationId).startActivity(context)
    }

    /**
     * When false, the link is not opened by this route.
     */
    override fun isValid(featureFlags: FeatureFlags): Boolean = featureFlags.isChatsV1Enabled()
}
