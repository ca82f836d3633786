/*
 * Tags each piece of a split string as plain text or delimiter.
 */
package ch.beekeeper.sdk.core.utils.extensions

sealed interface SplitItem {
    val text: String

    data class Text(override val text: String) : SplitItem

    data class Delimiter(override val text: String) : SplitItem
}
