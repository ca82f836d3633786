/*
 * Extends the MAM fin result with optional chat-state addons, so a finished archive query returns
 * that extra data alongside its completion and paging info.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.iqs

import ch.beekeeper.features.chat.xmpp.stanzas.extensions.ChatStateAddons
import org.jivesoftware.smackx.mam.element.MamFinIQ
import org.jivesoftware.smackx.rsm.packet.RSMSet

class CustomMamFinIQ(
    queryId: String?,
    rsmSet: RSMSet?,
    complete: Boolean,
    stable: Boolean,
    val chatStateAddons: ChatStateAddons?
) : MamFinIQ(queryId, rsmSet, complete, stable) {
    companion object {
        const val ELEMENT = "fin"
        const val NAMESPACE = "urn:xmpp:mam:2"
    }
}
