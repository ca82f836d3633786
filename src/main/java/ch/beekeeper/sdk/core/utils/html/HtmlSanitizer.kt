package ch.beekeeper.sdk.core.utils.html

/**
 * Keeps only the configured tags of an HTML text. Tags that are not supported are removed and
 * their text is kept; attributes are dropped, except the href of links.
 */
open class HtmlSanitizer(private val configuration: Configuration) {

    data class Configuration(
        val supportedTags: Set<String>,
        // Removes <head>, <style>, <script>, <title> and <meta> together with their content.
        val clearMetadataStyleTags: Boolean = false,
        // When false, a link whose text is not its own address is turned into plain text.
        val allowLinkTextToDifferFromHref: Boolean = false,
    )

    fun sanitize(html: String): String {
        var result = html.replace(COMMENT, "")
        if (configuration.clearMetadataStyleTags) {
            result = result.replace(METADATA_ELEMENT, "").replace(METADATA_TAG, "")
        }
        if (!configuration.allowLinkTextToDifferFromHref) {
            result = result.replace(LINK) { match ->
                val href = HREF.find(match.groupValues[1])?.let { it.groupValues[2].ifEmpty { it.groupValues[3] } }
                val text = match.groupValues[2]
                if (href != null && text.trim() == href.trim()) match.value else text
            }
        }
        return result.replace(TAG) { match ->
            val closing = match.groupValues[1]
            val name = match.groupValues[2].lowercase()
            when {
                name !in configuration.supportedTags -> ""
                closing.isNotEmpty() -> "</$name>"
                name == "a" -> HREF.find(match.groupValues[3])
                    ?.let { "<a href=\"${it.groupValues[2].ifEmpty { it.groupValues[3] }.replace("\"", "&quot;")}\">" }
                    ?: "<a>"
                else -> "<$name>"
            }
        }
    }

    private companion object {
        val COMMENT = Regex("<!--.*?-->", RegexOption.DOT_MATCHES_ALL)
        val METADATA_ELEMENT = Regex(
            "<(head|style|script|title)\\b[^>]*>.*?</\\1\\s*>",
            setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL)
        )
        val METADATA_TAG = Regex("<meta\\b[^>]*>", RegexOption.IGNORE_CASE)
        val LINK = Regex("<a\\b([^>]*)>(.*?)</a\\s*>", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL))
        val HREF = Regex("href\\s*=\\s*(\"([^\"]*)\"|'([^']*)')", RegexOption.IGNORE_CASE)
        val TAG = Regex("<(/?)([a-zA-Z][a-zA-Z0-9]*)\\b([^>]*)>")
    }
}
