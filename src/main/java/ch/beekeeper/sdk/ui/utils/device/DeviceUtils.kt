/*
 * Declares a single Boolean query, hasCamera, for implementations to answer.
 */
package ch.beekeeper.sdk.ui.utils.device

interface DeviceUtils {

    fun hasCamera(): Boolean

}
