/*
 * Serializes a list of message addons as one element whose text body is the JSON form of the whole
 * list.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.extensions

import ch.beekeeper.features.chat.xmpp.dto.MessageAddon
import ch.beekeeper.sdk.core.utils.extensions.toJson
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder

class MessageAddons(val addons: List<MessageAddon>) :
    BaseExtensionElement(ELEMENT, NAMESPACE) {

    /**
     * The start tag is closed before the JSON is written so the JSON becomes the element's text
     * content; closeElement then writes the matching end tag.
     */
    override fun toXML(xmlEnvironment: XmlEnvironment?): CharSequence {
        val builder = XmlStringBuilder(this)
        builder.rightAngleBracket()
        builder.text(addons.toJson())
        builder.closeElement(ELEMENT)
        return builder
    }

    companion object {
        const val ELEMENT = "message-addons"
        const val NAMESPACE = "bkpr:xmpp:addons:0"
    }
}
