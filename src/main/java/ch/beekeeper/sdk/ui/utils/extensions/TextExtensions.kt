/*
 * Text helpers that wrap text in localizable types, set several spans on one range, copy an
 * Editable and rewrite link spans. replaceWithClickableUrlSpan copies the text and finds every
 * ClickableSpan. It then swaps each one that carries a URL for a ClickableUrlSpan, which hands the
 * link to the caller's callback as a Uri.
 */
package ch.beekeeper.sdk.ui.utils.extensions

import android.net.Uri
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import ch.beekeeper.sdk.core.utils.extensions.toUri
import ch.beekeeper.sdk.ui.customviews.ClickableLinkSpan
import ch.beekeeper.sdk.ui.utils.localization.HtmlLocalizable
import ch.beekeeper.sdk.ui.utils.localization.StaticLocalizable

fun CharSequence.toLocalizable() = StaticLocalizable(this)

fun String.toHtmlLocalizable() = HtmlLocalizable(this)

/**
 * Applies same [spanList] on span area specified with [start] and [end] using [flags]
 */
fun SpannableStringBuilder.setMultipleSpans(
    spanList: List<Any>,
    start: Int,
    end: Int,
    flags: Int
): SpannableStringBuilder {
    // Each span object gets the same start, end and flags; if a span object is already attached to
    // the builder, setSpan moves it to this range.
    spanList.forEach { setSpan(it, start, end, flags) }
    return this
}

/**
 * Creates a copy of this [Editable] through [Editable.Factory].
 */
fun Editable.clone(): Editable = Editable.Factory.getInstance().newEditable(this)

fun CharSequence.replaceWithClickableUrlSpan(onUrlClick: (Uri) -> Unit): CharSequence {
    // Only ClickableLinkSpan and URLSpan give a URL; any other ClickableSpan gives null, so it
    // stays in the text.
    fun getLink(span: Any?): String? {
        return when (span) {
            is ClickableLinkSpan -> {
                span.url
            }
            is URLSpan -> {
                span.url
            }
            else -> {
                null
            }
        }
    }

    // Working on a copy leaves the receiver unchanged.
    val spannableString = SpannableStringBuilder(this)
    val spans = spannableString.getSpans(0, length, ClickableSpan::class.java)

    spans.forEach { span ->
        getLink(span)?.let { url ->
            val start = spannableString.getSpanStart(span)
            val end = spannableString.getSpanEnd(span)
            // Start, end and flags are read before removal, because a removed span no longer
            // reports its position.
            val flags = spannableString.getSpanFlags(span)

            spannableString.removeSpan(span)

            // The span passes a Uri on click, and that value goes straight to onUrlClick.
            val customTabsSpan = ClickableUrlSpan(url.toUri()) { updatedUrl -> onUrlClick(updatedUrl) }

            spannableString.setSpan(customTabsSpan, start, end, flags)
        }
    }
    return spannableString
}
