package ch.beekeeper.features.chat.xmpp.stanzas.extensions

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder

/**
 * An extension element with a fixed name and namespace. Written as an empty element unless a
 * subclass writes its content.
 */
abstract class BaseExtensionElement(
    private val elementNameValue: String,
    private val namespaceValue: String
) : ExtensionElement {

    override fun getElementName(): String = elementNameValue

    override fun getNamespace(): String = namespaceValue

    override fun toXML(xmlEnvironment: XmlEnvironment?): CharSequence {
        val builder = XmlStringBuilder(this, xmlEnvironment)
        builder.closeEmptyElement()
        return builder
    }
}
