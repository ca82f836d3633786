/*
 * A mark element that names a stanza by id, with an optional sender and status.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.extensions

import org.jivesoftware.smack.packet.Stanza
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder
import org.jxmpp.jid.Jid

class MessageReceiptMark(
    val stanzaId: String,
    val from: Jid? = null,
    val status: String? = null
) : BaseExtensionElement(ELEMENT, NAMESPACE) {

    /**
     * Writes a self-closing tag carrying stanza-id and, when set, from. Attributes must be added
     * before closeEmptyElement. status is not written here, so it is filled only when a mark is
     * parsed.
     */
    override fun toXML(xmlEnvironment: XmlEnvironment?): CharSequence {
        val builder = XmlStringBuilder(this)
        builder.attribute(ATTR_STANZA_ID, stanzaId)
        from?.let { builder.attribute(ATTR_FROM, it) }
        builder.closeEmptyElement()
        return builder
    }

    companion object {
        const val ELEMENT = "mark"
        const val NAMESPACE = "bkpr:xmpp:markers:0"
        const val ATTR_STANZA_ID = "stanza-id"
        const val ATTR_FROM = "from"
        const val ATTR_STATUS = "status"

        /**
         * A stanza may carry several marks, so this gathers every extension with this name and
         * namespace and keeps those parsed as MessageReceiptMark. A stanza with no marks gives an
         * empty list.
         */
        fun from(stanza: Stanza): List<MessageReceiptMark> {
            return stanza.getExtensions(ELEMENT, NAMESPACE).filterIsInstance<MessageReceiptMark>()
        }
    }
}
