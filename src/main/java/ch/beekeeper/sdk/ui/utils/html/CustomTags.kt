/*
 * Names the custom HTML tags for lists, list items and strikethrough by their tag strings. List
 * tags carry mutable numbering state.
 */
package ch.beekeeper.sdk.ui.utils.html

@Suppress("PropertyName")
internal sealed class CustomTags(val value: String) {

    /**
     * position, spanStartsAt and currentPrefix are per-instance and mutable, so each list needs
     * its own object.
     */
    abstract class ListTag(
        value: String,
        var position: Int = 0,
        var spanStartsAt: Int = 0,
        var currentPrefix: String = ""
    ) : CustomTags(value)

    /**
     * This does nothing for tags that are not lists; a list restarts its count at 0.
     */
    fun resetPosition() {
        when (this) {
            is ListTag -> position = 0
            else -> {}
        }
    }

    fun incrementPosition() {
        when (this) {
            is ListTag -> position += 1
            else -> {}
        }
    }


    class OrderedList : ListTag(ORDERED_LIST_TAG)
    class UnorderedList : ListTag(UNORDERED_LIST_TAG)
    class ListItem : CustomTags(LIST_ITEM_TAG)
    class StrikeThrough : CustomTags(STRIKE_TROUGH_TAG)

    companion object {
        const val ORDERED_LIST_TAG = "ol"
        const val UNORDERED_LIST_TAG = "unorderedList"
        const val LIST_ITEM_TAG = "listItem"
        const val STRIKE_TROUGH_TAG = "strikeThrough"
    }
}
