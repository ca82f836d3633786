/*
 * Computes a post's body length. HTML bodies are sanitized and converted to spanned text before
 * counting, plain bodies count their text, and missing content counts as zero.
 */
package ch.beekeeper.sdk.ui.utils.extensions

import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostRealmModel
import ch.beekeeper.sdk.ui.utils.html.PostsHtmlSanitizer
import ch.beekeeper.sdk.ui.utils.html.htmlSpanned

fun PostRealmModel.bodyLength(): Int {
    return if (isHtml) {
        html?.let { PostsHtmlSanitizer.sanitize(it).htmlSpanned() }
    } else {
        text
    }?.length ?: 0
}
