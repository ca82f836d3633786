/*
 * Collects mention anchors from the html in order and checks links against the oldest one that has
 * not been consumed.
 */
package ch.beekeeper.sdk.ui.utils

import java.util.ArrayDeque

class RichTextMentionHandler(html: String) {

    /**
     * A lazy match ends each mention at its first closing tag; without DOTALL, anchors that span
     * line breaks are not found.
     */
    private val mentionRegex = Regex("""<a data-bkpr-user-mention=.*?</a>""")
    private val mentionMatches = ArrayDeque<String>()

    init {
        mentionRegex.findAll(html).forEach {
            mentionMatches.addLast(it.value)
        }
    }

    fun handleLink(linkUrl: String): Boolean {
        val mention = mentionMatches.peekFirst() ?: return false
        // Only a match consumes the mention, so links must arrive in document order.
        return mention.contains(linkUrl).also {
            if (it) mentionMatches.removeFirst()
        }
    }
}
