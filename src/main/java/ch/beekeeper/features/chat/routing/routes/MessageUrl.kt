package ch.beekeeper.features.chat.routing.routes

import ch.beekeeper.features.chat.ui.chat.ChatActivity
import ch.beekeeper.sdk.ui.urls.MatchResult

/**
 * A chat opened at one message, e.g. "/chats/<group chat id>/messages/<stanza id>".
 */
internal class MessageUrl(result: MatchResult) : ChatUrl(result) {

    companion object {
        const val PARAM_STANZA_ID = "stanza_id"

        val PATH_EXPRESSIONS = ChatUrl.PATH_EXPRESSIONS.map { "$it/messages/<$PARAM_STANZA_ID:[^/]+>" }.toSet()
    }

    val messageStanzaId: String
        get() = result.getMatchedString(PARAM_STANZA_ID)

    override fun intentBuilder(): ChatActivity.IntentBuilder =
        super.intentBuilder().messageStanzaId(messageStanzaId)
}
