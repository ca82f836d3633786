/*
 * Carries four hint flags from an inbox-snippet element in a custom hints namespace. from()
 * returns the stanza's matching extension, or null when it is missing or not an InboxSnippet.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.extensions

import org.jivesoftware.smack.packet.Stanza

class InboxSnippet(
    val unarchive: Boolean,
    val updateTimestamp: Boolean,
    val incrementUnreadCount: Boolean,
    val updateContent: Boolean,
) : BaseExtensionElement(ELEMENT, NAMESPACE) {

    companion object {
        const val ELEMENT = "inbox-snippet"
        const val NAMESPACE = "urn:bkpr:hints"

        fun from(stanza: Stanza): InboxSnippet? {
            return stanza.getExtensionElement(
                ELEMENT,
                NAMESPACE,
            ) as? InboxSnippet
        }
    }
}
