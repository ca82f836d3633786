/*
 * Holds operation names, and the empty default makes any membership check return false.
 */
package ch.beekeeper.sdk.core.client.v2.dto

data class HATEOASOperations(
    val operations: Set<String> = emptySet()
)
