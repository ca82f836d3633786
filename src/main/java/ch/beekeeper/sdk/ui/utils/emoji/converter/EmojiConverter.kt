/*
 * Rewrites text by replacing emoticon shortcuts, then :name: codes, with strings from two maps.
 * The injectable constructor supplies Emojis.SHORTCUTS and Emojis.UNICODES. Each pass splits the
 * string around regex matches, maps each matched delimiter through its dictionary and rejoins the
 * pieces.
 */
package ch.beekeeper.sdk.ui.utils.emoji.converter

import ch.beekeeper.sdk.core.utils.extensions.SplitItem
import ch.beekeeper.sdk.core.utils.extensions.splitWithDelimiter
import ch.beekeeper.sdk.ui.utils.Converter

import java.util.regex.Pattern

import javax.inject.Inject

/**
 * Converts parts of a Text which match pre-defined Emojis into their Unicode counter part.
 */
class EmojiConverter(
        private val shortcuts: Map<String, String>,
        private val unicodes: Map<String, String>,
) : Converter<String, String>() {

    private val unicodeRegex = Pattern.compile(":[a-zA-Z0-9\\+\\-_&.]+:")
    /**
     * A shortcut must follow whitespace and be followed by whitespace, ')' or '.', or by the end
     * of the text. A shortcut at the very start of the string or inside a word is therefore left
     * as it is.
     */
    private val shortcutsRegex = Pattern.compile("(?<=\\s)(:\\)|:\\-\\)|\\(:|\\(\\-:|:D|;D|;\\-D|:\\-D|:d|x\\-D|xd|xD|x\\-d|=D|D:|:\\-o|:\\-O|:o|:O|>:o|:p|:\\-p|:P|:\\-P|xp|x\\-P|;\\-P|x\\-p|X\\-p|X\\-P|;\\-p|;P|;\\-\\)|;\\)|B\\-\\)|8\\-\\)|8\\)|O:\\)|o:\\)|:\\*|:\\-\\*|:/|:\\-/|:\\\\|:\\-\\(|\\-_\\-|<3|</3|:\\(|:S|:s|:\\-\\||:\\||:`\\(|;\\(|:'\\(|:\\-\\$|:\\$|\\(y\\)|\\(n\\)|:spock:|:fu:|:hm:|:hug:|:X|:\\-X|:x|:\\-x|:omg:)((?=(\\s|\\)|\\.))|\$)")

    @Inject
    constructor() : this(shortcuts = Emojis.SHORTCUTS, unicodes = Emojis.UNICODES)

    /**
     * Shortcuts go first, so a form such as :spock: that fits both patterns takes the shortcut
     * mapping when whitespace precedes it.
     */
    public override fun convert(element: String): String =
            element.convert(shortcutsRegex, shortcuts).convert(unicodeRegex, unicodes)

    private fun String.convert(pattern: Pattern, dictionary: Map<String, String>): String {
        val items = this.splitWithDelimiter(pattern)
        return if (items.size == 1) {
            match(items.firstOrNull()?.text ?: return "", dictionary)
        } else {
            items.joinToString(separator = "") { match(it, dictionary) }
        }
    }

    /**
     * Only delimiter items are looked up; the text between matches passes through unchanged.
     */
    private fun match(item: SplitItem, dictionary: Map<String, String>): String =
            if (item is SplitItem.Delimiter) match(item.text, dictionary) else item.text

    /**
     * A match missing from the dictionary is kept verbatim.
     */
    private fun match(delimiter: String, dictionary: Map<String, String>): String = dictionary[delimiter] ?: delimiter

}
