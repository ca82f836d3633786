/*
 * Generates random UUID strings and checks whether a string parses as a UUID.
 */
package ch.beekeeper.sdk.core.utils

import java.util.UUID

internal object UUIDUtils {

    fun createUUID(): String = UUID.randomUUID().toString()

    fun isUUID(uuid: String): Boolean =
        try {
            UUID.fromString(uuid)
            true
        } catch (e: IllegalArgumentException) {
            false
        }
}
