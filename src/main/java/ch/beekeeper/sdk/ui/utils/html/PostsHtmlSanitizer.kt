/*
 * Post HTML sanitizer: keeps the post tag set, clears metadata style tags, and lets link text
 * differ from href.
 */
package ch.beekeeper.sdk.ui.utils.html

import ch.beekeeper.sdk.core.utils.html.HtmlSanitizer

object PostsHtmlSanitizer : HtmlSanitizer(
    HtmlSanitizer.Configuration(
        supportedTags = POSTS_SUPPORTED_TAGS,
        clearMetadataStyleTags = true,
        allowLinkTextToDifferFromHref = true,
    ),
)
