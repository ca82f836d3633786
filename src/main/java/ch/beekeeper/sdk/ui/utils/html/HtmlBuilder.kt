package ch.beekeeper.sdk.ui.utils.html

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import ch.beekeeper.sdk.core.utils.LinkUtils
import ch.beekeeper.sdk.core.utils.html.EscapeHtmlUtils
import ch.beekeeper.sdk.core.utils.html.HtmlUtils
import ch.beekeeper.sdk.core.utils.html.escapeHtml
import ch.beekeeper.sdk.ui.customviews.link.LinkSpan

class HtmlBuilder(private val text: Spanned) {

    constructor(text: String) : this(SpannableString(text))

    /**
     * Get the string content of a spannable text transformed into an HTML string,
     * while also applying the following transformations:
     * - links will be turned into hyperlinks
     * - unsupported HTML tags will be omitted
     * - HTML characters will be escaped
     * - leading/trailing whitespace will be trimmed
     */
    fun escapeHtml(): String {
        // addHyperlinks mutates its argument, so a plain Spanned is first copied into a
        // SpannableString.
        val ss = buildHtml(addHyperlinks(if (text is SpannableString) text else SpannableString(text)))
        // Trimming happens after escaping, so only the outer whitespace of the final HTML is
        // removed.
        return EscapeHtmlUtils.replaceSpaces(ss.trim())
    }

    /**
     * Builds an HTML-safe string from the given [body]
     */
    private fun buildHtml(body: SpannableString): String {
        val builder = StringBuilder()

        // Ranges are contiguous and each one is escaped before tags wrap it, so markup added by
        // getTag is never escaped.
        for ((range, tags) in getTags(body)) {
            // Escape our body
            var text = body.subSequence(range.first, range.last).toString().escapeHtml()

            // Add custom tags to text
            for (tag in tags) {
                // Each tag wraps the result of the one before, so set order decides how tags nest.
                text = getTag(tag, text)
            }

            builder.append(text)
        }

        return builder.toString()
    }

    /**
     * Replaces Android URL spans with our custom [HyperlinkSpan]
     * Autolinks URL strings present but without their URL span
     */
    private fun addHyperlinks(body: SpannableString): SpannableString {
        for (span in body.getSpans(0, body.length, URLSpan::class.java)) {
            // Existing URL spans keep their exact bounds and flags, so those links stay as
            // authored.
            body.setSpan(HyperlinkSpan(span.url), body.getSpanStart(span), body.getSpanEnd(span), body.getSpanFlags(span))
            body.removeSpan(span)
        }

        // Auto-detected URLs get a LinkSpan only when no HyperlinkSpan already covers them, which
        // avoids nested links.
        val result = LinkUtils.linkify(body, Linkify.WEB_URLS) { url, range ->
            if (body.getSpans(range.first, range.last, HyperlinkSpan::class.java).isEmpty()) LinkSpan(url)
            else null
        }
        // Copies only when linkify returns something other than a SpannableString.
        return result as? SpannableString ?: SpannableString(result)
    }

    /**
     * Generates a list of tags associated with each range in [body]
     */
    private fun getTags(body: SpannableString): List<Pair<IntRange, Set<HtmlTag>>> {
        val spanChanges = mutableListOf<Pair<IntRange, Set<HtmlTag>>>()

        var i = 0
        while (i < body.length) {

            // Moves to the next point where any span starts or ends, so each range has one fixed
            // set of spans. For example, "ab" with bold on "b" gives 0..1 with no tags and 1..2
            // with Bold.
            val nextSpanTransition = body.nextSpanTransition(i, body.length, Any::class.java)

            // The end is exclusive in practice: buildHtml reads range.first until range.last.
            val span = i..nextSpanTransition
            val tags = body.getSpans(i, nextSpanTransition, Any::class.java).mapNotNull(::getHtmlTag).toSet()

            spanChanges.add(span to tags)
            i = nextSpanTransition
        }

        return spanChanges
    }

    /**
     * Generates the given [tag] used to format the given [body]
     */
    private fun getTag(tag: HtmlTag, body: String): String = when (tag) {
        is HtmlTag.Bold -> "<b>$body</b>"
        is HtmlTag.Hyperlink -> HtmlUtils.makeHyperlink(tag.url, body)
        is HtmlTag.Italic -> "<i>$body</i>"
        is HtmlTag.Strikethrough -> "<del>$body</del>"
        is HtmlTag.Underline -> "<u>$body</u>"
    }

    private class HyperlinkSpan(val url: String) : CharacterStyle() {
        /**
         * Draws nothing; it only carries the URL while the HTML is built.
         */
        override fun updateDrawState(tp: TextPaint?) {}
    }

    companion object {
        fun getHtmlTag(span: Any): HtmlTag? = when (span) {
            is StyleSpan -> when (span.style) {
                // Typeface.BOLD_ITALIC falls into the else branch and gives no tag.
                Typeface.BOLD -> HtmlTag.Bold
                Typeface.ITALIC -> HtmlTag.Italic
                else -> null
            }

            is StrikethroughSpan -> HtmlTag.Strikethrough
            is CustomUnderlineSpan -> HtmlTag.Underline
            is LinkSpan -> HtmlTag.Hyperlink(span.url)
            is URLSpan -> HtmlTag.Hyperlink(span.url)
            is HyperlinkSpan -> HtmlTag.Hyperlink(span.url)
            else -> null
        }
    }
}
