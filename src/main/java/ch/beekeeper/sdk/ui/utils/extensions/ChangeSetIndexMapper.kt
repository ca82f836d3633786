/*
 * Maps an index to itself, so 5 maps to 5.
 */
package ch.beekeeper.sdk.ui.utils.extensions

internal val ChangeSetIndexMapper: (Int) -> Int = { it }
