package ch.beekeeper.sdk.core.utils.html

private val HTML_ESCAPES = mapOf(
    '&' to "&amp;",
    '<' to "&lt;",
    '>' to "&gt;",
    '"' to "&quot;",
    '\'' to "&#39;",
)

private val LINE_BREAK_TAG = Regex("<br\\s*/?>", RegexOption.IGNORE_CASE)
private val NEW_LINES = Regex("(\\r\\n|\\r|\\n)+")

/**
 * Escapes the HTML special characters of a plain text; line breaks become <br>.
 */
fun String.escapeHtml(): String {
    val builder = StringBuilder(length)
    for (char in this) {
        when (char) {
            '\n' -> builder.append("<br>")
            else -> builder.append(HTML_ESCAPES[char] ?: char)
        }
    }
    return builder.toString()
}

object EscapeHtmlUtils {

    /**
     * HTML collapses runs of spaces, so every space that follows another space becomes a
     * non-breaking space; a single space between words stays as it is.
     */
    fun replaceSpaces(html: String): String {
        val builder = StringBuilder(html.length)
        var previousWasSpace = false
        for (char in html) {
            if (char == ' ' && previousWasSpace) {
                builder.append("&nbsp;")
            } else {
                builder.append(char)
            }
            previousWasSpace = char == ' '
        }
        return builder.toString()
    }

    /**
     * Line breaks (new line characters and <br> tags) become single spaces, for one-line previews.
     */
    fun removeNewLines(text: String): String =
        text.replace(LINE_BREAK_TAG, "\n").replace(NEW_LINES, " ")
}
