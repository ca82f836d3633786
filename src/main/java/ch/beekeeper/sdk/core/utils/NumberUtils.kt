/*
 * Splits a range into overlapping unit steps (1..4 gives 1..2, 2..3, 3..4) and merges integers
 * into contiguous ranges ([5,1,2,2] gives 1..2, 5..5).
 */
package ch.beekeeper.sdk.core.utils

fun IntRange.toSubranges() = sequence {
    (first until last).forEach { current ->
        yield(current..current + 1)
    }
}

fun List<Int>.toRanges(): List<IntRange> {
    val ranges = mutableListOf<IntRange>()
    sorted().forEach { index ->
        if (ranges.isEmpty() || ranges.last().last + 1 < index) {
            ranges.add(index..index)
        } else {
            ranges[ranges.lastIndex] = ranges[ranges.lastIndex].first..index
        }
    }
    return ranges
}
