/*
 * Acts as the single entry point the app calls for logging: each method fans the same data out to
 * CrashlyticsLogging and SentryLogging, and in debug builds to the console as well. init must be
 * called before anything else, since it sets isDebugApp and initialises both backends, which
 * otherwise stay inactive. shouldLogError is the shared filter that both backends and the console
 * path use to drop expected IO and HTTP failures unless forceReporting is true.
 */
package ch.beekeeper.sdk.core.logging

import android.content.Context
import android.util.Log
import ch.beekeeper.sdk.core.client.v2.BeekeeperServiceException
import ch.beekeeper.sdk.core.utils.AppUtil
import ch.beekeeper.sdk.core.utils.DebugUtils
import com.bumptech.glide.load.engine.GlideException
import io.reactivex.exceptions.UndeliverableException
import java.io.IOException
import java.util.concurrent.ExecutionException

/**
 * Sentry logging and Crashlytics are only enabled in non-debug builds.
 */
object Logging {

    fun setTenantDomain(value: String?) {
        CrashlyticsLogging.tenantDomain = value
        SentryLogging.tenantDomain = value
    }

    fun setUserId(value: String?) {
        CrashlyticsLogging.userId = value
        SentryLogging.userId = value
    }

    fun setAppLanguage(value: String?) {
        CrashlyticsLogging.appLanguage = value
        SentryLogging.appLanguage = value
    }

    fun setInstalledFromStore(value: Boolean) {
        CrashlyticsLogging.installedFromStore = value
        SentryLogging.installedFromStore = value
    }

    /**
     * Stays false until init runs, so console output is off for any call made before init.
     */
    private var isDebugApp: Boolean = false

    fun init(context: Context) {
        isDebugApp = AppUtil.isDebugApp(context)
        CrashlyticsLogging.init(context)
        SentryLogging.init(context)
    }

    /**
     * Crashlytics gets two separate custom keys while Sentry gets one combined context, which is
     * why the two backends are fed differently.
     */
    fun setActivityState(activityName: String, isRecreated: Boolean) {
        CrashlyticsLogging.apply {
            activeActivityName = activityName
            isActivityRecreated = isRecreated
        }
        SentryLogging.setActivityState(activityName, isRecreated)
    }

    /**
     * Without a tag, console output uses "Logging" as its tag, and Sentry falls back to its own
     * default tag.
     */
    fun exception(exception: Throwable, forceReporting: Boolean = false) {
        CrashlyticsLogging.exception(exception, forceReporting)
        SentryLogging.exception(exception, forceReporting)
        logExceptionToConsoleIfNeeded("Logging", exception, forceReporting)
    }

    fun exception(tag: String, exception: Throwable, forceReporting: Boolean = false) {
        CrashlyticsLogging.exception(exception, forceReporting)
        SentryLogging.exception(tag, exception, forceReporting)
        logExceptionToConsoleIfNeeded(tag, exception, forceReporting)
    }

    fun error(tag: String, message: String) {
        CrashlyticsLogging.error(tag, message)
        SentryLogging.error(tag, message)
        logToConsoleIfNeeded(Log.ERROR, tag, message)
    }

    fun warn(tag: String, message: String) {
        CrashlyticsLogging.warn(tag, message)
        SentryLogging.warn(tag, message)
        logToConsoleIfNeeded(Log.WARN, tag, message)
    }

    fun info(tag: String, message: String) {
        CrashlyticsLogging.info(tag, message)
        SentryLogging.info(tag, message)
        logToConsoleIfNeeded(Log.INFO, tag, message)
    }

    fun debug(tag: String, message: String) {
        CrashlyticsLogging.debug(tag, message)
        SentryLogging.debug(tag, message)
        logToConsoleIfNeeded(Log.DEBUG, tag, message)
    }

    /**
     * Logs events in debug builds.
     */
    private fun logToConsoleIfNeeded(logLevel: Int, tag: String, message: String) {
        if (!isDebugApp) return
        DebugUtils.log(logLevel, tag, message)
    }

    /**
     * Logs exceptions with stack traces to console in debug builds.
     */
    private fun logExceptionToConsoleIfNeeded(tag: String,
                                              throwable: Throwable,
                                              forceReporting: Boolean) {
        if (!isDebugApp) return
        // Only the DebugUtils.showErrorMessage call is filtered; every exception in a debug build
        // still goes to Log.e with its stack trace.
        if (shouldLogError(throwable) || forceReporting) {
            DebugUtils.showErrorMessage(throwable)
        }
        Log.e(tag, "An error has occurred", throwable)
    }

    fun shouldLogError(exception: Throwable): Boolean {
        // Unwraps exactly one level for RxJava undeliverable and future execution wrappers, so an
        // ExecutionException caused by an IOException is judged as that IOException and returns
        // false.
        val rootThrowable = if (exception is UndeliverableException || exception is ExecutionException) {
            exception.cause
        } else {
            exception
        }

        // Service errors count only when they are neither HTTP errors nor caused by an
        // IOException, and IO and Glide errors never count. The else branch checks the cause of
        // the original exception, so a wrapper whose cause is null (rootThrowable null) falls
        // through to else and returns true.
        return when (rootThrowable) {
            is BeekeeperServiceException -> !(rootThrowable.isHttpError || rootThrowable.cause is IOException)
            is IOException -> false
            is GlideException -> false
            else -> !(exception.cause is IOException) && !(exception.cause is BeekeeperServiceException)
        }
    }

    private const val TAG = "Logging"
}
