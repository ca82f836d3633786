/*
 * Parses the smart-markers query result into the stanza id of the last read message. The provider
 * scans the query's children for a marker element until the query closes.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.iqs

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.IQProvider
import org.jivesoftware.smack.xml.XmlPullParser

/**
 * <query xmlns="esl:xmpp:smart-markers:0" peer="..."><marker id="STANZA-ID" .../></query>; no
 * marker when nothing was read.
 */
class UnreadMarkerIQResult(val lastReadMessageStanzaId: String?) :
    BaseIQResult(UnreadMarkerIQ.ELEMENT, UnreadMarkerIQ.NAMESPACE)

object UnreadMarkerIQResultProvider : IQProvider<UnreadMarkerIQResult>() {

    private const val TAG_MARKER = "marker"
    private const val ATTR_ID = "id"

    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?): UnreadMarkerIQResult {
        // Stays null when no marker element is present, which callers treat as nothing read. If
        // there are several markers, the last id wins.
        var lastReadMessageStanzaId: String? = null
        while (true) {
            when (parser.next()) {
                XmlPullParser.Event.START_ELEMENT -> if (parser.name == TAG_MARKER) {
                    // A marker without an id attribute also leaves the value null.
                    lastReadMessageStanzaId = parser.getAttributeValue(ATTR_ID)
                }
                // Only the query's own end tag at initialDepth ends the loop; nested end tags are
                // skipped.
                XmlPullParser.Event.END_ELEMENT -> if (parser.depth <= initialDepth) break
                XmlPullParser.Event.END_DOCUMENT -> break
                else -> continue
            }
        }
        return UnreadMarkerIQResult(lastReadMessageStanzaId)
    }
}
