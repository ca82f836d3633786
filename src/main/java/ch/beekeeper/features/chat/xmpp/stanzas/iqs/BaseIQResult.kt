/*
 * Base for parsed result IQs: it fixes the type to result and writes no attributes or children of
 * its own.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.iqs

import org.jivesoftware.smack.packet.IQ

abstract class BaseIQResult(elementNameValue: String, namespaceValue: String) : IQ(elementNameValue, namespaceValue) {
    init {
        type = Type.result
    }
    override fun getIQChildElementBuilder(xml: IQChildElementXmlStringBuilder) = xml
}
