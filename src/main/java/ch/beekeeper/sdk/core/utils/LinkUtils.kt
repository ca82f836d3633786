package ch.beekeeper.sdk.core.utils

import android.text.Spannable
import android.text.SpannableString
import android.text.style.URLSpan
import android.text.util.Linkify

/**
 * Utilities for detecting links in text.
 */
object LinkUtils {

    /**
     * Links with this scheme are treated as phone numbers and must pass the length check in
     * isURLValid.
     */
    private const val TEL_PREFIX = "tel:"
    private const val MIN_PHONE_NUMBER_LENGTH = 9
    /**
     * Characters stripped from the end of a detected link, since sentence punctuation often
     * directly follows a link.
     */
    private val TRAILING_CHARACTERS_BLACKLIST = arrayOf('.', ')', '!', '?', ',', ';')

    /**
     * Parses the given [text] and returns a list of URLs if any.
     */
    fun parseLinks(text: CharSequence): List<String> {
        return parse(text, Linkify.ALL)
            .map { it.url }
    }

    /**
     * Parses the given [text] and returns it with spans on the links found.
     * Applies the [spanGenerator] function to generate the desired Span.
     */
    fun linkify(text: CharSequence, spanGenerator: (url: String) -> Any): CharSequence {
        return linkify(text, Linkify.ALL) { linkedText, _ ->
            spanGenerator(linkedText)
        }
    }

    /**
     * Parses the given [text] using the given [mask].
     * Returns the text with spans on the links found, or the text itself if there are none.
     * Applies the [spanGenerator] function to generate the desired Span.
     */
    fun linkify(text: CharSequence, mask: Int, spanGenerator: (url: String, range: IntRange) -> Any?): CharSequence {
        val urls = parse(text, mask)
        if (urls.isEmpty()) return text

        return toSpannable(text).apply {
            // Spans are set with no flags, so they are exclusive-exclusive. The generator gets the
            // range end as exclusive too, e.g. 3..10 for a link covering offsets 3 to 9.
            urls.forEach { (url, start, end) -> spanGenerator(url, start..end)?.let { setSpan(it, start, end, 0) } }
        }
    }

    /**
     * Retrieves all URLs from the given [text].
     */
    fun getLinks(text: CharSequence): List<String> {
        // Spans already in the text are kept and returned together with the ones Linkify adds. On
        // a Spannable input they stay attached to the caller's text.
        val (_, linkSpans) = addLinkSpans(text, Linkify.ALL)
        val validUrls = mutableListOf<String>()

        linkSpans.forEach { linkSpan ->
            val url = linkSpan.url.trimEnd { isUnwantedTrailingCharacter(it) }

            if (!isURLValid(url)) return@forEach

            validUrls.add(url)
        }

        return validUrls
    }

    private fun parse(text: CharSequence, mask: Int): List<Url> {
        val (spannable, linkSpans) = addLinkSpans(text, mask)

        return linkSpans.mapNotNull { linkSpan ->
            val start = spannable.getSpanStart(linkSpan)
            var end = spannable.getSpanEnd(linkSpan)
            // Detected spans are detached from the spannable, so a Spannable input is left without
            // URLSpans afterwards.
            spannable.removeSpan(linkSpan)

            // Trailing punctuation is not part of the link, so the span end moves back with it
            val url = linkSpan.url.trimEnd { isUnwantedTrailingCharacter(it) }
            // For example, "a.com)." trims to "a.com", so the end moves back by 2.
            end -= linkSpan.url.length - url.length

            if (isURLValid(url)) Url(url, start, end) else null
        }
    }

    /**
     * Adds URLSpans to a spannable while restoring the URLSpans it already had.
     * Returns a Pair containing a Spannable with added URLSpans and the list of the
     * restored and added URLSpans.
     */
    private fun addLinkSpans(text: CharSequence, mask: Int): Pair<Spannable, List<URLSpan>> {
        val spannable = toSpannable(text)

        // Linkify.addLinks removes existing URLSpans, so their positions are captured first to be
        // restored below.
        val previousSpans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
        val spansAndOffsets = previousSpans.map { span -> span to (spannable.getSpanStart(span) to spannable.getSpanEnd(span)) }

        Linkify.addLinks(spannable, mask)

        val newSpans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
        // Only old spans with no new span of the same url and bounds are restored, so re-detected
        // links are not doubled.
        val addedSpansAndOffset = spansAndOffsets
            .filter { (span1, offsets1) ->
                val (start1, end1) = offsets1
                val noMatchingNewSpan = newSpans.none { span2 ->
                    val start2 = spannable.getSpanStart(span2)
                    val end2 = spannable.getSpanEnd(span2)
                    span2.url == span1.url && start2 == start1 && end2 == end1
                }
                noMatchingNewSpan
            }

        addedSpansAndOffset.forEach { (span, offset) ->
            val (start, end) = offset
            spannable.setSpan(span, start, end, 0)
        }

        val allLinkSpans = addedSpansAndOffset.map { (span) -> span } + newSpans
        return spannable to allLinkSpans
    }

    /**
     * A Spannable input is mutated in place. Other input is copied into a new SpannableString.
     */
    private fun toSpannable(text: CharSequence): Spannable = if (text is Spannable) text else SpannableString(text)

    private fun isUnwantedTrailingCharacter(char: Char) = TRAILING_CHARACTERS_BLACKLIST.contains(char)

    private fun isURLValid(url: String): Boolean {
        // Non-tel links always pass. "tel:" plus fewer than 9 characters is rejected, so
        // "tel:12345678" fails and "tel:123456789" passes.
        return !url.startsWith(TEL_PREFIX, ignoreCase = true) ||
                url.length - TEL_PREFIX.length >= MIN_PHONE_NUMBER_LENGTH
    }

    private data class Url(val url: String, val start: Int, val end: Int)
}
