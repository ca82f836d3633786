/*
 * Wraps a message's file metadata as a JSON tree inside a custom extension. The provider parses
 * the element text with JsonParser, and toXML writes payload.toString() back as text, so a parsed
 * attachment can be sent again unchanged.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.extensions

import ch.beekeeper.sdk.core.domains.files.models.FileUsageType
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.jivesoftware.smack.packet.Stanza
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.util.XmlStringBuilder
import org.jivesoftware.smack.xml.XmlPullParser

/**
 * The file of a message, as the JSON text of <file-attachment xmlns="urn:bkpr:xmpp:files:0">.
 */
class FileAttachment(val payload: JsonElement) : BaseExtensionElement(ELEMENT, NAMESPACE) {

    /**
     * Null when the payload is not a JSON object, has no usage_type, or holds it as an array or
     * object. Otherwise the string goes through FileUsageType.parse.
     */
    val usageType: FileUsageType?
        get() = (payload as? JsonObject)?.get(FIELD_USAGE_TYPE)?.takeIf { it.isJsonPrimitive }?.asString
            ?.let { FileUsageType.parse(it) }

    override fun toXML(xmlEnvironment: XmlEnvironment?): CharSequence {
        val builder = XmlStringBuilder(this)
        builder.rightAngleBracket()
        builder.text(payload.toString())
        builder.closeElement(ELEMENT)
        return builder
    }

    companion object {
        const val ELEMENT = "file-attachment"
        const val NAMESPACE = "urn:bkpr:xmpp:files:0"
        private const val FIELD_USAGE_TYPE = "usage_type"

        fun from(stanza: Stanza): FileAttachment? = stanza.getExtensionElement(ELEMENT, NAMESPACE) as? FileAttachment
    }
}

object FileAttachmentProvider : ExtensionElementProvider<FileAttachment>() {
    /**
     * Element text that is not valid JSON makes JsonParser throw out of parse.
     */
    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?): FileAttachment =
        FileAttachment(JsonParser.parseString(parser.nextText()))
}
