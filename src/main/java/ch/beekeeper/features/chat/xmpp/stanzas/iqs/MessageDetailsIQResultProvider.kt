/*
 * Parses a message details reply by scanning child elements and collecting each read and unread
 * entry into its own list. The by attribute is turned into a bare entity jid. Parsing ends at the
 * closing tag of the outer element or at the end of the document. It returns whatever lists were
 * gathered, which may be empty.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.iqs

import ch.beekeeper.features.chat.xmpp.dto.MessageDetails
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.IQProvider
import org.jivesoftware.smack.xml.XmlPullParser
import org.jxmpp.jid.impl.JidCreate
import org.jxmpp.util.XmppDateTime

object MessageDetailsIQResultProvider : IQProvider<MessageDetailsIQResult>() {

    private const val TAG_READ = "read"
    private const val TAG_UNREAD = "unread"
    private const val ATTR_TIMESTAMP = "timestamp"
    private const val ATTR_BY = "by"

    override fun parse(
        parser: XmlPullParser,
        outerDepth: Int,
        xmlEnvironment: XmlEnvironment?
    ): MessageDetailsIQResult {
        val readList = ArrayList<MessageDetails.UserInfoItem>()
        val unreadList = ArrayList<MessageDetails.UserInfoItem>()

        while (true) {
            when (parser.next()) {
                XmlPullParser.Event.START_ELEMENT -> {
                    when (parser.name) {
                        TAG_READ -> {
                            val timestamp = parser.getAttributeValue(ATTR_TIMESTAMP)
                            // A read entry is kept even without a by attribute, giving a null
                            // userJid. JidCreate throws if the value is not a valid bare jid.
                            val by = parser.getAttributeValue(ATTR_BY)?.let {
                                JidCreate.entityBareFrom(it)
                            }
                            // The timestamp attribute is parsed as an XMPP date-time; only read
                            // entries carry a time.
                            readList.add(
                                MessageDetails.UserInfoItem(
                                    timestamp = XmppDateTime.parseDate(timestamp),
                                    userJid = by
                                )
                            )
                        }
                        TAG_UNREAD -> {
                            // Unlike read entries, unread entries without a by attribute are
                            // dropped. So every unread item has a jid and a null timestamp.
                            parser.getAttributeValue(ATTR_BY)?.let {
                                JidCreate.entityBareFrom(it)
                            }?.let { jid ->
                                unreadList.add(
                                    MessageDetails.UserInfoItem(
                                        timestamp = null, userJid = jid
                                    )
                                )
                            }
                        }
                    }
                }
                XmlPullParser.Event.END_ELEMENT -> {
                    // A depth at or below outerDepth means the enclosing element has closed.
                    if (parser.depth <= outerDepth) {
                        return MessageDetailsIQResult(
                            readList = readList,
                            unreadList = unreadList
                        )
                    }
                }
                XmlPullParser.Event.END_DOCUMENT -> {
                    return MessageDetailsIQResult(
                        readList = readList,
                        unreadList = unreadList
                    )
                }
                else -> Unit
            }
        }
    }
}
