/*
 * Keeps true as true and turns false into null.
 */
package ch.beekeeper.sdk.core.utils.extensions

fun Boolean.trueOrNull(): Boolean? {
    return if (this) true else null
}
