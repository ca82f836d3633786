/*
 * Answers app-level questions from a Context: whether the host app was built as debug, its
 * launcher icon, and a custom tenant URL read from a string resource. The debug flag is read once
 * by reflection and then kept in the isDebugApp field for all later calls.
 */
package ch.beekeeper.sdk.core.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import ch.beekeeper.sdk.core.utils.extensions.toUri

object AppUtil {
    private const val SELF_SERVICE_URL = "https://beekeeper.beekeeper.io"
    private var isDebugApp: Boolean? = null

    /**
     * The host app's BuildConfig.DEBUG field is read statically. If the class or field is missing,
     * this throws RuntimeException and caches nothing, so each later call tries again.
     */
    fun isDebugApp(context: Context): Boolean {
        if (isDebugApp == null) {
            try {
                val c = Class.forName(context.packageName + ".BuildConfig")
                val declaredField = c.getField("DEBUG")
                isDebugApp = declaredField.getBoolean(null)
            } catch (e: Exception) {
                throw RuntimeException("Failed to get BuildConfig", e)
            }
        }
        return isDebugApp!!
    }

    /**
     * If the package manager cannot find the app's own package, this returns null instead of
     * throwing.
     */
    fun getAppIcon(context: Context): Drawable? {
        var drawable: Drawable? = null
        try {
            drawable = context.packageManager.getApplicationIcon(context.packageName)
        } catch (e: PackageManager.NameNotFoundException) {
        }

        return drawable
    }

    /**
     * getIdentifier returns 0 when no string named tenant_url exists, and getString(0) then throws
     * Resources.NotFoundException.
     */
    fun getCustomAppTenantUrl(context: Context): Uri? {
        @SuppressLint("DiscouragedApi") val idResId = context.resources.getIdentifier(
            "tenant_url",
            "string", context.packageName
        )
        val tenantUrl = context.getString(idResId)
        // A value equal to SELF_SERVICE_URL means there is no custom tenant, so the result is
        // null.
        return (if (tenantUrl == SELF_SERVICE_URL) null else tenantUrl)?.toUri()
    }
}
