package ch.beekeeper.features.chat.routing.routes

import android.app.Activity
import android.content.Context
import ch.beekeeper.features.chat.ui.groupcreation.GroupChatCreationActivity
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.ui.urls.MatchResult
import ch.beekeeper.sdk.ui.urls.MatchedInternalUrl

/**
 * "/chats/~new": create a group chat.
 */
internal class GroupChatCreationUrl(result: MatchResult) : MatchedInternalUrl(result) {

    override fun execute(context: Context) {
        GroupChatCreationActivity.IntentBuilder().startActivity(context)
        (context as? Activity)?.overridePendingTransition(GroupChatCreationActivity.transitionIn, 0)
    }

    override fun isValid(featureFlags: FeatureFlags): Boolean {
        return featureFlags.isChatsV2Enabled() && featureFlags.isChatCreationEnabled()
    }
}
