package ch.beekeeper.features.chat.routing.routes

import android.app.Activity
import android.content.Context
import ch.beekeeper.features.chat.ui.chatdetails.ChatDetailsActivity
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.ui.urls.MatchResult
import ch.beekeeper.sdk.ui.urls.MatchedInternalUrl

/**
 * "/chats/<group chat id>/details". Started for a result, so that an open chat closes when the
 * details screen leaves or archives the group.
 */
internal class ChatDetailsUrl(result: MatchResult) : MatchedInternalUrl(result) {

    companion object {
        const val PATH_EXPRESSION = "/chats/<${ChatUrl.PARAM_GROUP_CHAT_ID}:${ChatUrl.ID_EXPRESSION}>/details"
    }

    val groupChatId: String
        get() = result.getMatchedString(ChatUrl.PARAM_GROUP_CHAT_ID)

    override fun execute(context: Context) {
        ChatDetailsActivity.IntentBuilder(groupChatId)
            .startActivity(context, ChatDetailsActivity.REQUEST_CODE)
        (context as? Activity)?.overridePendingTransition(ChatDetailsActivity.transitionIn, 0)
    }

    override fun isValid(featureFlags: FeatureFlags): Boolean {
        return featureFlags.isChatsV2Enabled()
    }
}
