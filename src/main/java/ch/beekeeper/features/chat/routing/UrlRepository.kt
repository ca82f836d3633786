package ch.beekeeper.features.chat.routing

import android.net.Uri
import ch.beekeeper.features.chat.extensions.getUrl
import ch.beekeeper.features.chat.xmpp.dto.ChatId

/**
 * In-app links of the chat feature that sdk.core.utils.UrlRepository does not build.
 */
object UrlRepository {

    fun chatMessageUrl(chatId: ChatId, stanzaId: String): Uri =
        chatId.getUrl().buildUpon().appendPath("messages").appendPath(stanzaId).build()

    fun chatMessageInfoUrl(chatId: ChatId, stanzaId: String): Uri =
        chatMessageUrl(chatId, stanzaId).buildUpon().appendPath("info").build()
}
