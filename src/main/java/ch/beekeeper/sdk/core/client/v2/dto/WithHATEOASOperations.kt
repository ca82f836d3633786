/*
 * Exposes operations, and hasOperation returns false when operations is null or lacks the name.
 */
package ch.beekeeper.sdk.core.client.v2.dto

interface WithHATEOASOperations {
    val operations: HATEOASOperations?

    @Suppress("UNUSED")
    fun hasOperation(operationName: String): Boolean =
        operations?.operations?.contains(operationName) ?: false
}
