/*
 * Parses a group-chat event extension. The provider reads the type and invisible attributes, then
 * walks the element's children into a TreeNode tree until the event element closes. parseChildren
 * collects the top-level nodes and hands each start tag to parseNode. parseNode recurses,
 * returning a Leaf for an element without child elements and an InnerNode otherwise. Writing uses
 * the base class's empty element.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.extensions

import ch.beekeeper.sdk.core.utils.extensions.TreeNode
import org.jivesoftware.smack.packet.Stanza
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.xml.XmlPullParser

/**
 * An event of a group chat (created, members added, renamed...). The payload is the element's
 * children: an element with text is a leaf, an element with children an inner node, e.g.
 * <event-message type="members_added"><actor>u1</actor><members><member>u2</member></members></event-message>.
 */
class EventMessage(
    val type: String,
    val payload: List<TreeNode>,
    val invisible: Boolean
) : BaseExtensionElement(ELEMENT, NAMESPACE) {

    companion object {
        const val ELEMENT = "event-message"
        const val NAMESPACE = "urn:bkpr:xmpp:event:0"
        const val ATTR_TYPE = "type"
        const val ATTR_INVISIBLE = "invisible"

        fun from(stanza: Stanza): EventMessage? = stanza.getExtensionElement(ELEMENT, NAMESPACE) as? EventMessage
    }
}

object EventMessageProvider : ExtensionElementProvider<EventMessage>() {

    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?): EventMessage {
        // A missing type becomes an empty string. invisible is true only for the text "true", in
        // any letter case; any other value or no attribute gives false.
        val type = parser.getAttributeValue(EventMessage.ATTR_TYPE).orEmpty()
        val invisible = parser.getAttributeValue(EventMessage.ATTR_INVISIBLE)?.toBoolean() ?: false
        return EventMessage(type, parseChildren(parser, initialDepth), invisible)
    }

    /**
     * Reads the children of the current element up to its end tag.
     */
    private fun parseChildren(parser: XmlPullParser, depth: Int): List<TreeNode> {
        val nodes = mutableListOf<TreeNode>()
        while (true) {
            when (parser.next()) {
                XmlPullParser.Event.START_ELEMENT -> nodes.add(parseNode(parser))
                // parseNode consumes the children's end tags, so the end tag reached at depth is
                // the event element's own.
                XmlPullParser.Event.END_ELEMENT -> if (parser.depth <= depth) return nodes
                XmlPullParser.Event.END_DOCUMENT -> return nodes
                else -> continue
            }
        }
    }

    private fun parseNode(parser: XmlPullParser): TreeNode {
        val name = parser.name
        val depth = parser.depth
        val text = StringBuilder()
        val children = mutableListOf<TreeNode>()
        while (true) {
            when (parser.next()) {
                XmlPullParser.Event.START_ELEMENT -> children.add(parseNode(parser))
                XmlPullParser.Event.TEXT_CHARACTERS -> text.append(parser.text)
                // End tags of children are consumed by the recursive call, so reaching this depth
                // means this element has closed.
                XmlPullParser.Event.END_ELEMENT -> if (parser.depth <= depth) break
                XmlPullParser.Event.END_DOCUMENT -> break
                else -> continue
            }
        }
        // Text beside child elements is dropped; for example,
        // <members>x<member>u2</member></members> keeps only the member node.
        return if (children.isEmpty()) TreeNode.Leaf(name, text.toString().trim()) else TreeNode.InnerNode(name, children)
    }
}
