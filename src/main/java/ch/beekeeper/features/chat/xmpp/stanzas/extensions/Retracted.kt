/*
 * An element with no data that marks a message as retracted. isRetracted returns true only if the
 * message carries one parsed into this class.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.extensions

import org.jivesoftware.smack.packet.Message

class Retracted : BaseExtensionElement(ELEMENT, NAMESPACE) {

    companion object {
        const val ELEMENT = "retracted"
        const val NAMESPACE = "urn:esl:message-retract-by-stanza-id:0"

        fun isRetracted(message: Message) = message.getExtensionElement(ELEMENT, NAMESPACE) is Retracted
    }
}
