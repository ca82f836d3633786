/*
 * Tag names that PostsHtmlSanitizer keeps in post HTML; a repeated name collapses in the set.
 */
@file:JvmName("PostsHtmlSanitizerKt")

package ch.beekeeper.sdk.ui.utils.html

internal val POSTS_SUPPORTED_TAGS = setOf(
    "b",
    "i",
    "u",
    "del",
    "a",
    "ul",
    "li",
    "ol",
    "a",
    "br",
    "p",
    "span",
)
