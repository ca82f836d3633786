/*
 * Answers two permission questions for the app's own package. It reports whether microphone
 * recording is granted at runtime, and whether the install-packages permission is declared in the
 * manifest.
 */
package ch.beekeeper.sdk.ui.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import javax.inject.Inject

class PermissionChecker @Inject constructor(private val context: Context) {

    fun hasMicrophoneAccess(): Boolean =
        hasPermissions(Manifest.permission.RECORD_AUDIO)

    /**
     * Checks only that the permission is declared, not whether the user has allowed installs from
     * this app.
     */
    fun canInstallPackages(): Boolean =
        hasDeclaredPermission(Manifest.permission.REQUEST_INSTALL_PACKAGES)

    /**
     * Check that all of the permissions have been granted.
     */
    private fun hasPermissions(vararg permissions: String) = permissions.all { permission ->
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Check if the permission has been declared in the application manifest.
     */
    private fun hasDeclaredPermission(permission: String): Boolean = runCatching {
        // Any lookup failure, or a null requestedPermissions array, yields false.
        context.packageManager
            .getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
            .requestedPermissions
            ?.any { it == permission }
    }.getOrNull() ?: false
}
