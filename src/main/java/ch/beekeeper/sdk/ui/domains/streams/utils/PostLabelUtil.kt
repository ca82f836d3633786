package ch.beekeeper.sdk.ui.domains.streams.utils

/**
 * Labels typed into the post editor: letters, digits, "-" and "_"; a space, comma, "#" or line
 * break ends a label.
 */
object PostLabelUtil {

    private val SEPARATORS = charArrayOf(' ', ',', '#', '\n', '\t')

    fun isValidLabelCharacter(char: Char): Boolean = char.isLetterOrDigit() || char == '-' || char == '_'

    /**
     * When the text typed from [start] on holds a separator, returns the labels of the text (the
     * valid characters of each part) and true, telling that the text is used up; otherwise no
     * labels and false.
     */
    fun extractLabels(text: CharSequence, start: Int): Pair<List<String>, Boolean> {
        val typed = text.subSequence(start.coerceIn(0, text.length), text.length)
        if (typed.none { it in SEPARATORS }) return Pair(emptyList(), false)
        val labels = text.split(*SEPARATORS)
            .map { part -> part.filter(::isValidLabelCharacter) }
            .filter { it.isNotEmpty() }
        return Pair(labels, true)
    }
}
