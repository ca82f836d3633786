package ch.beekeeper.sdk.core.utils.html

object HtmlUtils {

    /**
     * Wraps the already escaped [body] in a link to [url]; the url is escaped for the attribute.
     */
    fun makeHyperlink(url: String, body: String): String =
        "<a href=\"${url.escapeHtml()}\">$body</a>"
}
