package ch.beekeeper.features.chat.utils

import ch.beekeeper.sdk.core.utils.html.HtmlSanitizer

/**
 * Keeps only the formatting the chat composer writes (bold, italic, underline, strikethrough,
 * links) and line breaks; every other tag is dropped from incoming message bodies.
 */
object ChatHtmlSanitizer : HtmlSanitizer(
    HtmlSanitizer.Configuration(
        supportedTags = setOf("b", "i", "u", "del", "a", "br", "p"),
        clearMetadataStyleTags = true,
        allowLinkTextToDifferFromHref = true,
    ),
)
