/*
 * Reads integer resource values from the injected context's resources.
 */
package ch.beekeeper.sdk.ui.utils.resources

import android.content.Context
import javax.inject.Inject

class ResourceUtilsImpl @Inject constructor(private val context: Context) : ResourceUtils {

    /**
     * An unknown id throws Resources.NotFoundException.
     */
    override fun getIntegerValue(resourceId: Int): Int = context.resources.getInteger(resourceId)
}
