/*
 * Turns a Bundle into one readable line for log messages.
 */
package ch.beekeeper.sdk.core.logging

import android.os.Bundle
import ch.beekeeper.sdk.core.utils.extensions.takeUnlessEmpty

object LoggingUtils {

    fun serializeBundle(bundle: Bundle?): String {
        // E.g. a=1 and b=null give: a = "1", b = "null"; a null bundle gives "no parameters".
        return bundle?.keySet()?.takeUnlessEmpty()
                ?.joinToString { key ->
                    "$key = \"${bundle.get(key)}\""
                } ?: "no parameters"
    }
}
