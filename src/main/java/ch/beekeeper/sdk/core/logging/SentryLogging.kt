/*
 * Mirrors the Crashlytics data into the Sentry SDK in non-debug builds. init decides once, through
 * useSentry, whether anything is sent, and if so it starts SentryAndroid and tags the package
 * name. Every other public method returns early while useSentry is false. Context values become
 * scope tags, the user id or an activity context, while log lines and exceptions are recorded only
 * as breadcrumbs on the current scope and are never captured as events here.
 */
package ch.beekeeper.sdk.core.logging

import android.content.Context
import android.util.Log
import ch.beekeeper.sdk.core.utils.AppUtil
import io.sentry.Breadcrumb
import io.sentry.Sentry
import io.sentry.SentryLevel
import io.sentry.android.core.SentryAndroid
import io.sentry.protocol.User

object SentryLogging {

    private const val SENTRY_DSN_LINK = "https://<SENTRY_PUBLIC_KEY>@<SENTRY_ORG>.ingest.sentry.io/<SENTRY_PROJECT_ID>"
    private const val TAG_APP_ID = "app.id"
    private const val TAG_TENANT_DOMAIN = "tenant.domain"
    private const val TAG_APP_LANGUAGE = "app.language"
    private const val TAG_APP_INSTALLED_FROM_STORE = "app.installedFromStore"

    private const val CONTEXT_NAME_ACTIVE_ACTIVITY = "Active Activity"
    private const val CONTEXT_KEY_NAME = "Name"
    private const val CONTEXT_KEY_RECREATED = "Recreated"

    private const val BREADCRUMBS_CATEGORY_NON_FATAL = "non-fatal"
    private const val BREADCRUMB_TYPE_ERROR = "error"

    /**
     * False until init runs in a non-debug build, and it is checked at the top of every method
     * that talks to Sentry.
     */
    private var useSentry: Boolean = false

    fun init(context: Context) {
        useSentry = !AppUtil.isDebugApp(context)
        if (!useSentry) return
        SentryAndroid.init(context) {
            it.dsn = SENTRY_DSN_LINK
        }

        val appId = context.packageName
        setTag(TAG_APP_ID, appId)
    }

    var tenantDomain: String? = null
        set(value) {
            setTag(TAG_TENANT_DOMAIN, value ?: "")
            field = value
        }

    var userId: String? = null
        set(value) {
            // A null id still installs a User with id "", which replaces any previous user rather
            // than removing it.
            setUser(value ?: "")
            field = value
        }

    var appLanguage: String? = null
        set(value) {
            setTag(TAG_APP_LANGUAGE, value ?: "")
            field = value
        }

    var installedFromStore: Boolean = false
        set(value) {
            // Tags are strings, so the flag is sent as "true" or "false".
            setTag(TAG_APP_INSTALLED_FROM_STORE, value.toString())
            field = value
        }

    fun setActivityState(activityName: String, isRecreated: Boolean) {
        if (!useSentry) return
        Sentry.configureScope {
            it.setContexts(CONTEXT_NAME_ACTIVE_ACTIVITY, mapOf(CONTEXT_KEY_NAME to activityName,
                    CONTEXT_KEY_RECREATED to isRecreated))
        }
    }

    fun exception(exception: Throwable, forceReporting: Boolean) {
        exception(TAG, exception, forceReporting)
    }

    /**
     * The stack trace text becomes an ERROR breadcrumb in the "non-fatal" category, and exceptions
     * rejected by shouldLogError are dropped unless forceReporting is set.
     */
    fun exception(tag: String, exception: Throwable, forceReporting: Boolean) {
        if (!useSentry) return
        if (Logging.shouldLogError(exception) || forceReporting) {
            val exceptionMessage = Log.getStackTraceString(exception)
            log(Log.ERROR, tag, exceptionMessage, BREADCRUMBS_CATEGORY_NON_FATAL)
        }
    }

    private fun setTag(key: String, value: String) {
        if (!useSentry) return
        Sentry.configureScope {
            it.setTag(key, value)
        }
    }

    private fun setUser(userId: String) {
        if (!useSentry) return
        Sentry.configureScope {
            val user = User().apply { id = userId }
            it.setUser(user)
        }
    }

    fun error(tag: String, message: String) = log(Log.ERROR, tag, message)

    fun warn(tag: String, message: String) = log(Log.WARN, tag, message)

    fun info(tag: String, message: String) = log(Log.INFO, tag, message)

    fun debug(tag: String, message: String) = log(Log.DEBUG, tag, message)

    private fun log(logLevel: Int, tag: String, message: String, category: String? = null) {
        if (!useSentry) return
        // The message format matches CrashlyticsLogging, e.g. "6/Sync: failed" for Log.ERROR.
        val breadcrumb = Breadcrumb().apply {
            setMessage("$logLevel/$tag: $message")
            level = toSentryLevel(logLevel)
            // category is null for plain log calls and is set only for exceptions.
            this.category = category
            type = getBreadcrumbType(logLevel)
        }
        Sentry.addBreadcrumb(breadcrumb)
    }

    /**
     * Any level other than INFO, WARN or ERROR, such as Log.VERBOSE or Log.ASSERT, maps to
     * SentryLevel.DEBUG.
     */
    private fun toSentryLevel(logLevel: Int): SentryLevel {
        return when (logLevel) {
            Log.INFO -> {
                SentryLevel.INFO
            }
            Log.WARN -> {
                SentryLevel.WARNING
            }
            Log.ERROR -> {
                SentryLevel.ERROR
            }
            else -> {
                SentryLevel.DEBUG
            }
        }
    }

    /**
     * Only ERROR breadcrumbs get the "error" type, and all others leave the type null.
     */
    private fun getBreadcrumbType(logLevel: Int): String? {
        return if (logLevel == Log.ERROR) BREADCRUMB_TYPE_ERROR else null
    }

    private const val TAG = "Logging"
}
