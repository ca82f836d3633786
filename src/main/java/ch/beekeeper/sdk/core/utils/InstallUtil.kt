/*
 * Tells whether the app was installed by a store by comparing the installer package name that the
 * package manager records with a fixed set of names.
 */
package ch.beekeeper.sdk.core.utils

import android.content.Context
import android.os.Build

object InstallUtil {

    /**
     * Names are compared exactly, so a null or any other installer counts as not from a store.
     */
    private val STORE_INSTALLERS = setOf("com.android.vending", "com.google.android.feedback")

    /**
     * True when an app store installed this app, false for side-loaded or development installs.
     */
    fun isAppInstalledFromStore(context: Context): Boolean {
        val installer = try {
            // API 30 and later use getInstallSourceInfo; older releases use the deprecated call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName
            } else {
                @Suppress("DEPRECATION")
                context.packageManager.getInstallerPackageName(context.packageName)
            }
        } catch (e: Exception) {
            // A failed lookup yields null, so the method returns false instead of throwing.
            null
        }
        return installer in STORE_INSTALLERS
    }
}
