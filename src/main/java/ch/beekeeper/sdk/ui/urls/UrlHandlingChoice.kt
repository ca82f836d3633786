/*
 * The three ways a URL can be handled; only Router carries data, the matched URL to execute.
 */
package ch.beekeeper.sdk.ui.urls

internal sealed class UrlHandlingChoice {
    class Router(
        val matchedUrl: MatchedUrl,
    ) : UrlHandlingChoice()

    object InApp : UrlHandlingChoice()
    object Externally : UrlHandlingChoice()
}
