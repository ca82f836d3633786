/*
 * Receives ol and the tags that prepareTags renamed from the framework HTML parser, and turns
 * lists and strikethrough into spans. On each closing tag, the list stack is popped first if the
 * tag closes the innermost list, and then the tag is dispatched by name. The managers hold the
 * parsing state, so htmlSpanned creates a new handler for each parse.
 */
package ch.beekeeper.sdk.ui.utils.html

import android.graphics.Paint
import android.text.Editable
import android.text.Html
import android.text.Spanned

import org.xml.sax.XMLReader

import kotlin.math.roundToInt

class TagHandler(textPaint: Paint = Paint()) : Html.TagHandler {

    /**
     * Width of "  1. " in the caller's paint, rounded. It is every item's indent, and PrefixSpan
     * draws the marker at level times this width.
     */
    private val prefixTextWidthAndMargin = textPaint.measureText(PREFIX_TEXT_MEASURE_MOLD).roundToInt()
    private val listTagManager = ListTagsManager()
    private val strikethroughTagManager = StrikethroughTagManager()

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader?) {
        if (!opening) {
            listTagManager.pop(tag)
        }

        when (tag) {
            "unorderedList" -> handleUlTag(opening)
            "ol" -> handleOlTag(opening)
            "strikeThrough" -> handleStrikethroughTag(opening, output)
            "listItem" -> handleLiTag(opening, output)
        }
    }

    private fun handleOlTag(opening: Boolean) {
        if (opening) {
            listTagManager.push(CustomTags.OrderedList())
        }
    }

    private fun handleUlTag(opening: Boolean) {
        if (opening) {
            listTagManager.push(CustomTags.UnorderedList())
        }
    }

    private fun handleLiTag(opening: Boolean, output: Editable) {
        // Each list item starts on its own line.
        if (output.isNotEmpty() && !output.endsWith(ListTagsManager.LINE_SEPARATOR)) {
            output.append(ListTagsManager.LINE_SEPARATOR)
        }
        if (opening) {
            // The start is recorded and the prefix built before the increment, so a list's first
            // item uses position 0, shown as "1. ".
            listTagManager.setCurrentSpanStart(output.length)
            listTagManager.createPrefix()
            listTagManager.last().incrementPosition()
        } else {
            // By this close, the inner list's closing tag has already been popped, so last() is
            // this item's own list again.
            output.setSpan(
                PrefixSpan(
                    prefixTextWidthAndMargin,
                    prefixTextWidthAndMargin,
                    listTagManager.indentationLevel,
                    listTagManager.last().currentPrefix,
                ),
                listTagManager.last().spanStartsAt,
                output.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
    }

    private fun handleStrikethroughTag(opening: Boolean, output: Editable) {
        strikethroughTagManager.handleStrikethroughTag(opening, output)
    }

    companion object {
        private const val PREFIX_TEXT_MEASURE_MOLD = "  1. "

        /**
         * Only exact lowercase tags without attributes are renamed; "<li class=x>" stays as it is
         * and does not reach the list handling.
         */
        fun prepareTags(html: String): String {
            return "<span>" +
                html
                    .replace("</li>", "</listItem>")
                    .replace("<li>", "<listItem>")
                    .replace("</ul>", "</unorderedList>")
                    .replace("<ul>", "<unorderedList>")
                    .replace("</del>", "</strikeThrough>")
                    .replace("<del>", "<strikeThrough>") +
                "</span>"
        }
    }
}
