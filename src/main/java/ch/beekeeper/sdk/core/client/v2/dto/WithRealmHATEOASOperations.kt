/*
 * Deprecated Realm version of WithHATEOASOperations whose hasOperation searches the RealmList,
 * returning false when operations is null or lacks the name.
 */
package ch.beekeeper.sdk.core.client.v2.dto

@Deprecated("Use WithHATEOASOperations and DTOs instead")
interface WithRealmHATEOASOperations {
    val operations: HATEOASOperationsRealmModel?

    fun hasOperation(operationName: String): Boolean =
        operations?.operations?.contains(operationName) ?: false
}
