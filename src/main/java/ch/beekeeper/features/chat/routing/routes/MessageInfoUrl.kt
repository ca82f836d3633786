package ch.beekeeper.features.chat.routing.routes

import android.app.Activity
import android.content.Context
import ch.beekeeper.features.chat.ui.messageinfo.MessageInfoActivity
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.ui.urls.MatchResult
import ch.beekeeper.sdk.ui.urls.MatchedInternalUrl

/**
 * Read receipts of one message: ".../messages/<stanza id>/info".
 */
internal class MessageInfoUrl(result: MatchResult) : MatchedInternalUrl(result) {

    companion object {
        val PATH_EXPRESSIONS = MessageUrl.PATH_EXPRESSIONS.map { "$it/info" }.toSet()
    }

    override fun execute(context: Context) {
        val chatId = ChatUrl(result).chatId
        val stanzaId = result.getMatchedString(MessageUrl.PARAM_STANZA_ID)
        MessageInfoActivity.IntentBuilder(stanzaId, chatId).startActivity(context)
        (context as? Activity)?.overridePendingTransition(MessageInfoActivity.getTransitionIn(), 0)
    }

    override fun isValid(featureFlags: FeatureFlags): Boolean {
        return featureFlags.isChatsV2Enabled()
    }
}
