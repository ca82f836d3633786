/*
 * Turns an HTML string into display text: non-breaking spaces become plain spaces, list and
 * strikethrough tags are renamed for TagHandler, HtmlCompat parses the result, and the framework's
 * underline and URL spans are then swapped for the app's own spans on an editable copy. A URL that
 * the mention handler accepts becomes a MentionSpan, and every other URL becomes a LinkSpan. The
 * handler is built from the same prepared markup that the parser reads.
 */
@file:JvmName("HtmlUtilsKt")

package ch.beekeeper.sdk.ui.utils.html

import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.URLSpan
import android.text.style.UnderlineSpan

import androidx.core.text.HtmlCompat

import ch.beekeeper.sdk.ui.customviews.MentionSpan
import ch.beekeeper.sdk.ui.customviews.link.LinkSpan
import ch.beekeeper.sdk.ui.utils.RichTextMentionHandler

fun String.htmlSpanned(textMeasuringPaint: Paint = Paint()): Spanned {
    val content = replace(Typography.nbsp, ' ')
        .let(TagHandler.Companion::prepareTags)
    val richTextMentionHandler = RichTextMentionHandler(html = content)
    val spanned: Spanned = HtmlCompat.fromHtml(
        content,
        HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH,
        null,
        TagHandler(textMeasuringPaint),
    )
    // The builder copies the parsed spans, so spans found on spanned can be looked up and replaced
    // on the builder with their range and flags.
    return SpannableStringBuilder(spanned).apply {
        replaceUnderlineSpans(spanned)
        replaceURLSpans(spanned, richTextMentionHandler)
    }
}

private fun SpannableStringBuilder.replaceUnderlineSpans(spanned: Spanned) {
    val underlineSpans = spanned.getSpans(0, spanned.length, UnderlineSpan::class.java)
    for (span in underlineSpans) {
        val start = getSpanStart(span)
        val end = getSpanEnd(span)
        val flags = getSpanFlags(span)
        removeSpan(span)
        setSpan(CustomUnderlineSpan(), start, end, flags)
    }
}

private fun SpannableStringBuilder.replaceURLSpans(
    spanned: Spanned,
    richTextMentionHandler: RichTextMentionHandler,
) {
    val urlSpans = spanned.getSpans(0, spanned.length, URLSpan::class.java)
    for (span in urlSpans) {
        val start = getSpanStart(span)
        val end = getSpanEnd(span)
        val flags = getSpanFlags(span)
        if (richTextMentionHandler.handleLink(linkUrl = span.url)) {
            setSpan(MentionSpan(url = span.url), start, end, flags)
        } else {
            setSpan(LinkSpan(url = span.url), start, end, flags)
        }
        // The old span is removed only after the new span is set; its range and flags were read
        // beforehand.
        removeSpan(span)
    }
}
