/*
 * Turns any retracted element into a new, empty Retracted and ignores its attributes and content,
 * so isRetracted tests only whether the element is there.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.extensions

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.xml.XmlPullParser

object RetractedProvider : ExtensionElementProvider<Retracted>() {

    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?): Retracted {
        return Retracted()
    }
}
