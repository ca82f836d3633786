/*
 * Rejects every position: returns false for any index given.
 */
package ch.beekeeper.sdk.ui.utils.extensions

internal val ItemDividerFilter: (Int) -> Boolean = { _ -> false }
