/*
 * Reports whether the device has any camera at all, as listed in the package manager's system
 * features.
 */
package ch.beekeeper.sdk.ui.utils.device

import android.content.Context
import android.content.pm.PackageManager
import javax.inject.Inject

class DeviceUtilsImpl @Inject constructor(private val context: Context) : DeviceUtils {

    override fun hasCamera(): Boolean =
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
}
