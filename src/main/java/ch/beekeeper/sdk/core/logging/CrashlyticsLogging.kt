/*
 * Forwards app context and log lines to Firebase Crashlytics in non-debug builds. init must run
 * first: it keeps the Crashlytics instance only for production builds and disables collection
 * otherwise. Every later setter and log call goes through the nullable crashlytics, so each one
 * does nothing in debug builds or before init. Property setters push each value as a custom key or
 * user id and also keep it locally, while exception and the level methods are the sinks that
 * Logging calls.
 */
package ch.beekeeper.sdk.core.logging

import android.content.Context
import android.util.Log
import ch.beekeeper.sdk.core.utils.AppUtil
import com.google.firebase.crashlytics.FirebaseCrashlytics

object CrashlyticsLogging {

    private const val APP_ID = "App ID"
    private const val TENANT_DOMAIN = "Tenant Domain"
    private const val ACTIVE_ACTIVITY = "Active activity"
    private const val ACTIVITY_RECREATED = "Activity recreated"
    private const val APP_LANGUAGE = "App Language"
    private const val INSTALLED_FROM_STORE = "Installed from Store"

    /**
     * Non-null only after init in a non-debug build, and it acts as the on/off switch for all
     * reporting below.
     */
    private var crashlytics: FirebaseCrashlytics? = null

    fun init(context: Context) {
        val isProductionApp = !AppUtil.isDebugApp(context)
        if (isProductionApp) {
            FirebaseCrashlytics.getInstance().apply {
                crashlytics = this
                setCrashlyticsCollectionEnabled(isProductionApp)
                val appId = context.packageName
                setCustomKey(APP_ID, appId)
            }
        } else {
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(false)
        }
    }

    var tenantDomain: String? = null
        set(value) {
            // A null value is sent as "", so clearing the domain overwrites the earlier key value
            // instead of leaving it in place.
            crashlytics?.setCustomKey(TENANT_DOMAIN, value ?: "")
            field = value
        }

    var userId: String? = null
        set(value) {
            crashlytics?.setUserId(value ?: "")
            field = value
        }

    var activeActivityName: String? = null
        set(value) {
            crashlytics?.setCustomKey(ACTIVE_ACTIVITY, value ?: "")
            field = value
        }

    var isActivityRecreated: Boolean = false
        set(value) {
            crashlytics?.setCustomKey(ACTIVITY_RECREATED, value)
            field = value
        }

    var appLanguage: String? = null
        set(value) {
            crashlytics?.setCustomKey(APP_LANGUAGE, value ?: "")
            field = value
        }

    var installedFromStore: Boolean = false
        set(value) {
            crashlytics?.setCustomKey(INSTALLED_FROM_STORE, value)
            field = value
        }

    /**
     * Records a non-fatal only when Logging.shouldLogError accepts it or forceReporting is set, so
     * IO and HTTP errors filtered there never reach Crashlytics.
     */
    fun exception(exception: Throwable, forceReporting: Boolean) {
        if (Logging.shouldLogError(exception) || forceReporting) {
            crashlytics?.recordException(exception)
        }
    }

    fun error(tag: String, message: String) = log(Log.ERROR, tag, message)

    fun warn(tag: String, message: String) = log(Log.WARN, tag, message)

    fun info(tag: String, message: String) = log(Log.INFO, tag, message)

    fun debug(tag: String, message: String) = log(Log.DEBUG, tag, message)

    private fun log(logLevel: Int, tag: String, message: String) {

        // The prefix is the numeric android.util.Log level; e.g. Log.WARN with tag "Sync" and
        // message "retry" gives "5/Sync: retry".
        crashlytics?.log("$logLevel/$tag: $message")
    }
}
