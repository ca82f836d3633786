/*
 * Finds a field declared directly on T by name and makes it accessible, or returns null.
 */
package ch.beekeeper.sdk.core.utils

import java.lang.reflect.Field

internal object ReflectionUtils {

    inline fun <reified T> getPrivateField(name: String): Field? =
        T::class.java
            .declaredFields
            .firstOrNull { it.name == name }
            ?.apply {
                isAccessible = true
            }
}
