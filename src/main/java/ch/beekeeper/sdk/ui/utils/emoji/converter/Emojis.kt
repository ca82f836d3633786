/*
 * Two lookup tables from text to emoji strings: one for short typed faces and one for
 * colon-wrapped names. Several keys in each table share one value, and the same value can appear
 * in both tables, as with "<3" and ":heart:".
 */
package ch.beekeeper.sdk.ui.utils.emoji.converter

/**
 * The dictionaries of [EmojiConverter]: text shortcuts such as ":)" and ':name:' codes, each to
 * the emoji it stands for.
 */
object Emojis {

    /**
     * Keys are exact strings, so case and nose variants are listed one by one (":D", ":d", ":-D").
     * In the source, ":\\" is a colon and a single backslash, and the lone "$" in ":-$" is a plain
     * character rather than a template. Some keys end inside others, such as ":o" in ">:o" and
     * ":)" in "O:)". A few colon-wrapped names such as ":hm:" and ":omg:" are in this table rather
     * than in UNICODES.
     */
    val SHORTCUTS: Map<String, String> = mapOf(
        ":)" to "\uD83D\uDE42", ":-)" to "\uD83D\uDE42", "(:" to "\uD83D\uDE42", "(-:" to "\uD83D\uDE42",
        ":D" to "\uD83D\uDE03", ";D" to "\uD83D\uDE03", ";-D" to "\uD83D\uDE03", ":-D" to "\uD83D\uDE03",
        ":d" to "\uD83D\uDE03", "=D" to "\uD83D\uDE03",
        "x-D" to "\uD83D\uDE06", "xd" to "\uD83D\uDE06", "xD" to "\uD83D\uDE06", "x-d" to "\uD83D\uDE06",
        "D:" to "\uD83D\uDE27",
        ":-o" to "\uD83D\uDE2E", ":-O" to "\uD83D\uDE2E", ":o" to "\uD83D\uDE2E", ":O" to "\uD83D\uDE2E",
        ">:o" to "\uD83D\uDE20",
        ":p" to "\uD83D\uDE1B", ":-p" to "\uD83D\uDE1B", ":P" to "\uD83D\uDE1B", ":-P" to "\uD83D\uDE1B",
        "xp" to "\uD83D\uDE1D", "x-P" to "\uD83D\uDE1D", "x-p" to "\uD83D\uDE1D", "X-p" to "\uD83D\uDE1D",
        "X-P" to "\uD83D\uDE1D",
        ";-P" to "\uD83D\uDE1C", ";-p" to "\uD83D\uDE1C", ";P" to "\uD83D\uDE1C",
        ";-)" to "\uD83D\uDE09", ";)" to "\uD83D\uDE09",
        "B-)" to "\uD83D\uDE0E", "8-)" to "\uD83D\uDE0E", "8)" to "\uD83D\uDE0E",
        "O:)" to "\uD83D\uDE07", "o:)" to "\uD83D\uDE07",
        ":*" to "\uD83D\uDE18", ":-*" to "\uD83D\uDE18",
        ":/" to "\uD83D\uDE15", ":-/" to "\uD83D\uDE15", ":\\" to "\uD83D\uDE15",
        ":-(" to "\uD83D\uDE41", ":(" to "\uD83D\uDE41",
        "-_-" to "\uD83D\uDE11",
        "<3" to "\u2764\uFE0F", "</3" to "\uD83D\uDC94",
        ":S" to "\uD83D\uDE16", ":s" to "\uD83D\uDE16",
        ":-|" to "\uD83D\uDE10", ":|" to "\uD83D\uDE10",
        ":`(" to "\uD83D\uDE22", ";(" to "\uD83D\uDE22", ":'(" to "\uD83D\uDE22",
        ":-$" to "\uD83D\uDE33", ":$" to "\uD83D\uDE33",
        "(y)" to "\uD83D\uDC4D", "(n)" to "\uD83D\uDC4E",
        ":spock:" to "\uD83D\uDD96", ":fu:" to "\uD83D\uDD95", ":hm:" to "\uD83E\uDD14",
        ":hug:" to "\uD83E\uDD17",
        ":X" to "\uD83E\uDD10", ":-X" to "\uD83E\uDD10", ":x" to "\uD83E\uDD10", ":-x" to "\uD83E\uDD10",
        ":omg:" to "\uD83D\uDE31"
    )

    /**
     * Colon-wrapped names, including sign-only ones such as ":+1:" and ":-1:". These share their
     * values with ":thumbsup:" and ":thumbsdown:", and with "(y)" and "(n)" in SHORTCUTS.
     */
    val UNICODES: Map<String, String> = mapOf(
        ":smile:" to "\uD83D\uDE04",
        ":smiley:" to "\uD83D\uDE03",
        ":grinning:" to "\uD83D\uDE00",
        ":blush:" to "\uD83D\uDE0A",
        ":wink:" to "\uD83D\uDE09",
        ":laughing:" to "\uD83D\uDE06",
        ":joy:" to "\uD83D\uDE02",
        ":heart:" to "\u2764\uFE0F",
        ":broken_heart:" to "\uD83D\uDC94",
        ":thumbsup:" to "\uD83D\uDC4D",
        ":+1:" to "\uD83D\uDC4D",
        ":thumbsdown:" to "\uD83D\uDC4E",
        ":-1:" to "\uD83D\uDC4E",
        ":clap:" to "\uD83D\uDC4F",
        ":ok_hand:" to "\uD83D\uDC4C",
        ":wave:" to "\uD83D\uDC4B",
        ":pray:" to "\uD83D\uDE4F",
        ":cry:" to "\uD83D\uDE22",
        ":sob:" to "\uD83D\uDE2D",
        ":angry:" to "\uD83D\uDE20",
        ":sunglasses:" to "\uD83D\uDE0E",
        ":thinking:" to "\uD83E\uDD14",
        ":tada:" to "\uD83C\uDF89",
        ":fire:" to "\uD83D\uDD25",
        ":rocket:" to "\uD83D\uDE80",
        ":star:" to "\u2B50",
        ":coffee:" to "\u2615",
        ":beer:" to "\uD83C\uDF7A",
        ":100:" to "\uD83D\uDCAF"
    )
}
