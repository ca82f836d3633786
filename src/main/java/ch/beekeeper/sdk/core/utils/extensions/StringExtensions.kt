package ch.beekeeper.sdk.core.utils.extensions

import java.util.LinkedList
import java.util.regex.Pattern

fun String?.takeUnlessEmpty(): String? {
    return if (isNullOrEmpty()) null else this
}

/**
 * This method uses pre-compiled pattern to split string by delimiter.
 * The original delimiter will be returned too (not as part of the string) but as [SplitItem.Delimiter].
 */
fun String.splitWithDelimiter(pattern: Pattern): List<SplitItem> {
    if (this.isEmpty()) {
        return emptyList()
    }

    val linkedList = LinkedList<SplitItem>()
    fun appendSplitItem(s: String, isDelimiter: Boolean) {
        // Skips empty pieces from matches at the edges, adjacent matches or zero-length matches.
        // For example, "a,b" split on "," gives Text(a), Delimiter(,), Text(b).
        if (s.isNotEmpty()) {
            linkedList.add(
                if (isDelimiter) SplitItem.Delimiter(s)
                else SplitItem.Text(s)
            )
        }
    }

    val matcher = pattern.matcher(this)
    var lastIndex = 0

    while (matcher.find()) {
        appendSplitItem(
            this.substring(
                startIndex = lastIndex,
                endIndex = matcher.start()
            ),
            false
        )
        appendSplitItem(matcher.group(), true)
        lastIndex = matcher.end()
    }
    // Adds the text after the last match. With no match at all, the whole string becomes one Text.
    appendSplitItem(this.substring(lastIndex), false)
    return linkedList.toList()
}
