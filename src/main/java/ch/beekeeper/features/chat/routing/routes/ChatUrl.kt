package ch.beekeeper.features.chat.routing.routes

import android.app.Activity
import android.content.Context
import ch.beekeeper.features.chat.ui.chat.ChatActivity
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.ui.urls.MatchResult
import ch.beekeeper.sdk.ui.urls.MatchedInternalUrl

/**
 * "/chats/user/<user id>" opens a one-on-one chat, "/chats/<group chat id>" a group chat. Ids
 * starting with "~" are left to the creation routes.
 */
internal open class ChatUrl(result: MatchResult) : MatchedInternalUrl(result) {

    companion object {
        const val PARAM_USER_ID = "user_id"
        const val PARAM_GROUP_CHAT_ID = "group_chat_id"
        const val ID_EXPRESSION = "[^/~][^/]*"

        val PATH_EXPRESSIONS = setOf(
            "/chats/user/<$PARAM_USER_ID:$ID_EXPRESSION>",
            "/chats/<$PARAM_GROUP_CHAT_ID:$ID_EXPRESSION>",
        )
    }

    /**
     * Read from the path: the segment after "chats" is "user" for a one-on-one chat.
     */
    val chatId: ChatId
        get() {
            val segments = url.pathSegments
            val index = segments.indexOf("chats")
            return if (segments[index + 1] == "user") {
                ChatId.UserChatId(segments[index + 2])
            } else {
                ChatId.GroupChatId(segments[index + 1])
            }
        }

    protected open fun intentBuilder(): ChatActivity.IntentBuilder =
        ChatActivity.IntentBuilder().chatId(chatId)

    override fun execute(context: Context) {
        intentBuilder().startActivity(context)
        (context as? Activity)?.overridePendingTransition(ChatActivity.transitionIn, 0)
    }

    override fun isValid(featureFlags: FeatureFlags): Boolean {
        return featureFlags.isChatsV2Enabled()
    }
}
