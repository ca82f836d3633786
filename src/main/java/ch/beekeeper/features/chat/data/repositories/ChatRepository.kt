package ch.beekeeper.features.chat.data.repositories

import ch.beekeeper.features.chat.xmpp.ChatActions
import ch.beekeeper.features.chat.xmpp.JIDTranslator
import ch.beekeeper.features.chat.xmpp.XMPPException
import ch.beekeeper.features.chat.xmpp.dto.ChatEvent
import io.reactivex.Observable
import javax.inject.Inject

/**
 * The chat connection's JID translator and events, for code that is not tied to one chat.
 */
class ChatRepository @Inject constructor(
    private val chatActions: ChatActions
) {

    /**
     * Throws when chat actions are not connected.
     */
    val jidTranslator: JIDTranslator
        get() = chatActions.jidTranslator
            ?: throw XMPPException("ChatActions not connected, cannot access JID Translator")

    fun getChatEvents(): Observable<ChatEvent> = chatActions.events
}
