package ch.beekeeper.features.chat.routing.routes

import android.app.Activity
import android.content.Context
import ch.beekeeper.features.chat.ui.creation.ChatCreationActivity
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.ui.urls.MatchResult
import ch.beekeeper.sdk.ui.urls.MatchedInternalUrl

/**
 * "/chats/user/~new": pick a colleague to start a one-on-one chat with.
 */
internal class OneOnOneChatCreationUrl(result: MatchResult) : MatchedInternalUrl(result) {

    override fun execute(context: Context) {
        ChatCreationActivity.IntentBuilder().startActivity(context)
        (context as? Activity)?.overridePendingTransition(ChatCreationActivity.transitionIn, 0)
    }

    override fun isValid(featureFlags: FeatureFlags): Boolean {
        return featureFlags.isChatsV2Enabled() && featureFlags.isChatCreationEnabled()
    }
}
