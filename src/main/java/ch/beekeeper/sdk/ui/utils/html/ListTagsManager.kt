/*
 * Keeps the open lists as a stack while TagHandler walks the markup, with the innermost list on
 * top, and builds the marker text for each list item. The stack depth sets indentationLevel: zero
 * for the outermost list and -1 when no list is open.
 */
package ch.beekeeper.sdk.ui.utils.html

import java.util.ArrayDeque
import java.util.Deque

internal class ListTagsManager {

    private val openListTags: Deque<CustomTags.ListTag> = ArrayDeque()

    val indentationLevel: Int
        get() = openListTags.size - 1

    /**
     * Requires an open list: with an empty stack, peek returns null and the !! throws.
     */
    fun last(): CustomTags.ListTag {
        return openListTags.peek()!!
    }

    private fun isCurrentTag(tag: String) = openListTags.peek()?.value == tag

    /**
     * A closing tag pops only when it names the innermost list, so other closing tags leave the
     * stack untouched.
     */
    fun pop(tag: String) {
        if (isCurrentTag(tag)) {
            openListTags.pop()
        }
    }

    fun push(tag: CustomTags.ListTag) {
        openListTags.push(tag)
    }

    fun setCurrentSpanStart(value: Int) {
        last().spanStartsAt = value
    }

    fun createPrefix() {
        val newPrefix: String
        val currentTag = last()
        when (currentTag) {
            is CustomTags.OrderedList -> {
                val position = currentTag.position
                // Ordered markers cycle by depth: level 0 uses numbers, 1 letters, 2 roman
                // numerals, then 3 numbers again. Position 2 at level 0 gives "3. ", padded to "
                // 3. ".
                newPrefix = when ((indentationLevel + 1) % 3) {
                    1 -> "${position + 1}".plus(". ").padStart(MAX_NUMBERING_CHARACTERS, SPACE)
                    2 -> toAlphabeticalPrefix(position).plus(". ").padStart(MAX_NUMBERING_CHARACTERS, SPACE)
                    else -> toRomanNumeral(position + 1).plus(". ").padStart(MAX_NUMBERING_CHARACTERS, SPACE)
                }
            }

            is CustomTags.UnorderedList -> {
                newPrefix = "\u2022 ".padStart(MAX_NUMBERING_CHARACTERS, SPACE)
            }
            else -> {
                newPrefix = ""
            }
        }
        currentTag.currentPrefix = newPrefix
    }

    companion object {
        private const val MAX_NUMBERING_CHARACTERS = 5
        private const val SPACE = ' '
        const val LINE_SEPARATOR = "\n"

        /**
         * Letters in base 26 with no zero digit: 0 is a, 25 is z, and 26 recurses on 0 to give aa.
         */
        private fun toAlphabeticalPrefix(number: Int): String =
            "${if (number / 26 == 0) "" else toAlphabeticalPrefix(number = number / 26 - 1)}${(number % 26 + 'a'.code).toChar()}"

        /**
         * Greedily subtracts each RomanNumerals entry in declaration order and appends its
         * lowercased name; zero gives an empty string.
         */
        private fun toRomanNumeral(number: Int): String {
            var number = number
            val result = StringBuilder()
            for (romanNumeral in RomanNumerals.values()) {
                while (number >= romanNumeral.decimalNumeral) {
                    number -= romanNumeral.decimalNumeral
                    result.append(romanNumeral.name.lowercase())
                }
            }
            return result.toString()
        }
    }
}
