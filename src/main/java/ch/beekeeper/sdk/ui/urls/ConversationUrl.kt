/*
 * Opens a chat conversation from either a numeric conversation id or a user id path, handing on an
 * optional "text" query parameter, and reports itself valid only when
 * featureFlags.isChatsV1Enabled() is true.
 */
package ch.beekeeper.sdk.ui.urls

import android.content.Context

import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.ui.activities.ConversationActivity
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.utils.extensions.startActivity
import ch.beekeeper.sdk.ui.utils.intent.IntentHandler

internal open class ConversationUrl(result: MatchResult) : MatchedInternalUrl(result) {

    companion object {
        val PATH_EXPRESSIONS = setOf(
            "/conversations/<$PARAM_CONVERSATION_ID:[0-9]+>",
            "/conversation/<$PARAM_CONVERSATION_ID:[0-9]+>",
            "/messages/<$PARAM_CONVERSATION_ID:[0-9]+>",
            "/message/<$PARAM_CONVERSATION_ID:[0-9]+>",
            "/conversations/user/<$PARAM_USER_ID>"
        )
        const val PARAM_CONVERSATION_ID = "conversation_id"
        const val PARAM_USER_ID = "user_id"
        private const val QUERY_PARAM_TEXT = "text"
    }

    val conversationId: Int
        get() = result.getMatchedInt(PARAM_CONVERSATION_ID)

    /**
     * Null when the query has no text parameter, per Uri.getQueryParameter.
     */
    val text: String?
        get() = url.getQueryParameter(QUERY_PARAM_TEXT)

    /**
     * When the link is the app entry, the Conversations tab is switched to before the conversation
     * is opened.
     */
    override fun execute(context: Context, performer: IntentHandler.Performer, isAppEntry: Boolean) {
        if (isAppEntry) {
            performer.switchTab<BaseFragment>("Conversations")
        }
        execute(context)
    }

    /**
     * For "/conversations/user/42" the second segment is "user", so the builder takes the string
     * "42"; for "/messages/7" it takes the integer 7.
     */
    override fun execute(context: Context) {
        // "/conversations/user/<user id>" (UrlRepository.legacyOneOnOneChatUrl): the one-on-one conversation with the user
        val builder = if (url.pathSegments.getOrNull(1) == "user") ConversationActivity.IntentBuilder(result.getMatchedString(PARAM_USER_ID))
            else ConversationActivity.IntentBuilder(conversationId)
        builder.text(text)
            .startActivity(context)
    }

    override fun isValid(featureFlags: FeatureFlags): Boolean {
        return featureFlags.isChatsV1Enabled()
    }

}
