/*
 * Names the inline formats a text range can carry; a hyperlink also holds its target URL.
 */
package ch.beekeeper.sdk.ui.utils.html

sealed interface HtmlTag {
    object Bold : HtmlTag
    object Italic : HtmlTag
    object Underline : HtmlTag
    object Strikethrough : HtmlTag
    data class Hyperlink(val url: String) : HtmlTag

    companion object {
        val EMPTY_HYPERLINK = Hyperlink("")
    }
}
