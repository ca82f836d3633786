/*
 * Builds a set request, addressed to the given jid, that submits a data form naming a message by
 * its stanza id with a request field of all. The reply's element and namespace match
 * MessageDetailsIQResult.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.iqs

import org.jivesoftware.smack.packet.IQ
import org.jivesoftware.smackx.xdata.FormField
import org.jivesoftware.smackx.xdata.packet.DataForm
import org.jxmpp.jid.Jid

class MessageDetailsIQ(jid: Jid, private val messageStanzaId: String) :
    IQ(ELEMENT, NAMESPACE) {
    init {
        type = Type.set
        to = jid
    }

    override fun getIQChildElementBuilder(xml: IQChildElementXmlStringBuilder): IQChildElementXmlStringBuilder {
        // The opening tag must be closed before the form is appended, or the form would land
        // inside the query start tag.
        xml.rightAngleBracket()
        xml.append(
            DataForm.builder(DataForm.Type.submit)
                .addField(
                    FormField.textSingleBuilder(ATTR_STANZA_ID)
                        .setValue(messageStanzaId)
                        .build()
                )
                .addField(
                    FormField.textSingleBuilder(ATTR_REQUEST)
                        .setValue(ATTR_REQUEST_VALUE)
                        .build()
                )
                .build()
        )
        return xml
    }

    companion object {
        const val ELEMENT = "query"
        const val NAMESPACE = "bkpr:xmpp:markers:0"
        private const val ATTR_STANZA_ID = "stanza-id"
        private const val ATTR_REQUEST = "request"
        private const val ATTR_REQUEST_VALUE = "all"
    }
}
