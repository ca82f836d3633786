/*
 * Opens the conversation creation screen from the plural or the singular path, only while Chats v1
 * is enabled.
 */
package ch.beekeeper.sdk.ui.urls

import android.content.Context
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.ui.activities.ConversationCreateActivity
import ch.beekeeper.sdk.ui.utils.extensions.startActivity

/**
 * "/conversations/new": starting a (Chats v1) conversation.
 */
class NewConversationUrl(result: MatchResult) : MatchedInternalUrl(result) {

    companion object {
        /**
         * Both spellings reach the same screen; neither has placeholders.
         */
        val PATH_EXPRESSIONS = setOf("/conversations/new", "/conversation/new")
    }

    override fun execute(context: Context) {
        ConversationCreateActivity.IntentBuilder().startActivity(context)
    }

    override fun isValid(featureFlags: FeatureFlags): Boolean = featureFlags.isChatsV1Enabled()
}
