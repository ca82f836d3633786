/*
 * Finds the zero-based nth occurrence of a substring, or counts overlapping matches through a
 * sliding window.
 */
package ch.beekeeper.sdk.core.utils.extensions

fun CharSequence.findIndexOfNthOccurrence(needle: String, n: Int): Int? {
    var count = 0
    var accumulator = -1
    // Runs n+1 searches, so n=1 returns the second match.
    while (count++ <= n) {
        accumulator = indexOf(needle, accumulator + 1)
        if (accumulator == -1) return null
    }

    return accumulator.takeUnless { it == -1 }
}

fun CharSequence.countOccurrences(needle: String): Int {
    return windowedSequence(needle.length)
        .count { it == needle }
}
