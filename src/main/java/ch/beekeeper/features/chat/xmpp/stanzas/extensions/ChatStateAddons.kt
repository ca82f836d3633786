/*
 * Carries a chat's state addons in a custom XMPP extension. toXML writes the list as JSON text
 * inside the element, and ChatStateAddonsProvider reads that text back with Gson. from returns an
 * already parsed instance found on a stanza, so it is non-null only when Smack has this provider
 * registered for the element and namespace.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.extensions

import ch.beekeeper.features.chat.xmpp.dto.ChatStateAddon
import ch.beekeeper.sdk.core.utils.extensions.toJson
import ch.beekeeper.sdk.core.utils.gson.GsonUtil
import com.google.gson.reflect.TypeToken
import org.jivesoftware.smack.packet.Stanza
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.util.XmlStringBuilder
import org.jivesoftware.smack.xml.XmlPullParser

/**
 * A chat's state addons, as a JSON array inside <chat-state-addons xmlns="bkpr:xmpp:addons:0">.
 */
class ChatStateAddons(val addons: List<ChatStateAddon>) : BaseExtensionElement(ELEMENT, NAMESPACE) {

    override fun toXML(xmlEnvironment: XmlEnvironment?): CharSequence {
        val builder = XmlStringBuilder(this)
        builder.rightAngleBracket()
        builder.text(addons.toJson())
        builder.closeElement(ELEMENT)
        return builder
    }

    companion object {
        const val ELEMENT = "chat-state-addons"
        const val NAMESPACE = "bkpr:xmpp:addons:0"

        fun from(stanza: Stanza): ChatStateAddons? = stanza.getExtensionElement(ELEMENT, NAMESPACE) as? ChatStateAddons
    }
}

object ChatStateAddonsProvider : ExtensionElementProvider<ChatStateAddons>() {
    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?): ChatStateAddons {
        // Missing or blank text yields an empty list without calling Gson. Malformed JSON makes
        // Gson throw out of parse.
        val text = parser.nextText()?.trim().orEmpty()
        val addons: List<ChatStateAddon>? = if (text.isEmpty()) {
            null
        } else {
            // Gson returns null for a JSON null, which orEmpty below also turns into an empty
            // list.
            GsonUtil.gson.fromJson(text, object : TypeToken<List<ChatStateAddon>>() {}.type)
        }
        return ChatStateAddons(addons.orEmpty())
    }
}
