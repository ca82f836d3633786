/*
 * Declares a lookup that turns an integer resource id into its value.
 */
package ch.beekeeper.sdk.ui.utils.resources

import androidx.annotation.IntegerRes

interface ResourceUtils {
    fun getIntegerValue(@IntegerRes resourceId: Int): Int
}
