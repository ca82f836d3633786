/*
 * Builds a set request to the inbox namespace for a page of conversations. A data form carries the
 * archive filter and, when one is given, an end date. An RSM set follows the form and limits the
 * count to max.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.iqs

import java.util.Date
import org.jivesoftware.smack.packet.IQ
import org.jivesoftware.smackx.rsm.packet.RSMSet
import org.jivesoftware.smackx.xdata.FormField
import org.jivesoftware.smackx.xdata.packet.DataForm

class InboxIQ(
    private val archive: Boolean,
    private val max: Int,
    private val end: Date? = null,
) : IQ(ELEMENT, NAMESPACE) {
    init {
        type = Type.set
    }

    override fun getIQChildElementBuilder(xml: IQChildElementXmlStringBuilder): IQChildElementXmlStringBuilder {
        xml.rightAngleBracket()

        xml.append(
            DataForm.builder(DataForm.Type.form)
                .addField(
                    FormField.booleanBuilder("archive")
                        .setValue(archive)
                        .build()
                )
                .run {
                    // The end field is added only when end is non-null. Otherwise the builder
                    // passes through unchanged, so the form holds just the archive field.
                    if (end != null)
                        addField(
                            FormField.textSingleBuilder("end").setValue(end).build()
                        )
                    else
                        this
                }
                .build()
        ).append(
            RSMSet(max)
        )

        return xml
    }

    companion object {
        private const val ELEMENT = "inbox"
        private const val NAMESPACE = "erlang-solutions.com:xmpp:inbox:0"
    }

}
