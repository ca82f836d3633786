/*
 * Extensions that turn a string into rich text or into the set of tags it carries.
 */
package ch.beekeeper.sdk.ui.utils.html

import android.text.Spanned
import android.text.SpannedString

fun String.asRichText(): Spanned = SpannedString(this)

/**
 * Spans that getHtmlTag maps to null are dropped, and repeated tags collapse.
 */
fun String.getHtmlTags(): Set<HtmlTag> =
    htmlSpanned().let { it.getSpans(0, it.length, Any::class.java) }
        .mapNotNull(HtmlBuilder.Companion::getHtmlTag).toSet()
