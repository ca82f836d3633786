/*
 * Routes a URI to one of three outcomes: an in-app route, the internal browser, or an outside app.
 * A static handle call gets or builds the one shared LinkHandler. Its injected router and feature
 * flags feed a UrlDecider, whose choice selects executeRoute, openInInternalBrowser or
 * openExternally. External links either launch an app named by the URI host or go to a view
 * intent, which is pinned to the default browser for Beekeeper and current-tenant URIs. Failures
 * to start an activity become a snackbar when the context is an Activity.
 */
package ch.beekeeper.sdk.ui.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials
import ch.beekeeper.sdk.core.utils.BeekeeperUrls
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.logInfo
import ch.beekeeper.sdk.core.utils.extensions.toUri
import ch.beekeeper.sdk.core.utils.extensions.trueOrNull
import ch.beekeeper.sdk.core.utils.extensions.withoutQueryParameter
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.Activity
import ch.beekeeper.sdk.ui.activities.InternalBrowserActivity
import ch.beekeeper.sdk.ui.urls.BeekeeperRouter
import ch.beekeeper.sdk.ui.urls.MatchedUrl
import ch.beekeeper.sdk.ui.urls.UrlDecider
import ch.beekeeper.sdk.ui.urls.UrlHandlingChoice
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.startActivity
import ch.beekeeper.sdk.ui.utils.intent.IntentHandler
import javax.inject.Inject

class LinkHandler private constructor(context: Context) {

    @Inject
    lateinit var credentials: BeekeeperCredentials

    @Inject
    lateinit var featureFlags: FeatureFlags

    @Inject
    lateinit var router: BeekeeperRouter

    /**
     * Lazy so the decider is built only after init has injected router and featureFlags; building
     * it during construction would read those lateinit fields before they are set.
     */
    private val decider by lazy { UrlDecider(router, featureFlags) }

    init {
        // Fills the @Inject fields; the rest of the class reads them, so this runs before any
        // handling can happen.
        provideUIComponent(context).inject(this)
    }

    private fun handle(context: Context, uri: Uri, performer: IntentHandler.Performer?, isAppEntry: Boolean) {
        logInfo("Handling URL: $uri")
        val decision = decider.makeDecision(context, uri)
        when (decision.choice) {
            is UrlHandlingChoice.Router -> executeRoute(context, performer, decision.choice.matchedUrl, isAppEntry)
            UrlHandlingChoice.InApp -> openInInternalBrowser(context, decision.targetUri)
            UrlHandlingChoice.Externally -> openExternally(context, decision.targetUri)
        }
    }

    /**
     * Without a performer the route runs with the context alone and isAppEntry is not passed on;
     * with one, both are handed to execute.
     */
    private fun executeRoute(context: Context, performer: IntentHandler.Performer?, matchedUrl: MatchedUrl, isAppEntry: Boolean) {
        when (performer) {
            null -> {
                matchedUrl.execute(context)
            }

            else -> {
                matchedUrl.execute(context, performer, isAppEntry)
            }
        }
    }

    private fun openInInternalBrowser(context: Context, uri: Uri) {
        InternalBrowserActivity.IntentBuilder(uri).startActivity(context)
    }

    private fun openExternally(context: Context, uri: Uri) {
        if (BeekeeperUrls.isExternalAppUri(uri)) {
            openExternalApp(context, uri.host!!)
        } else {
            // The bkpr_title query parameter is removed before the link leaves the app.
            val openUri = uri.withoutQueryParameter("bkpr_title")
            openUri(context, openUri)
        }
    }

    private fun openExternalApp(context: Context, packageName: String) {
        // If the package has no launch intent, a market details page for that package is opened
        // instead.
        val launchIntent = context.packageManager.getLaunchIntentForPackage(packageName) ?: Intent(Intent.ACTION_VIEW).setData("market://details?id=$packageName".toUri())
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).startActivity(context)
    }

    private fun openUri(context: Context, uri: Uri) {
        // Only Beekeeper and current-tenant URIs are pinned to the default browser; the browser
        // lookup runs only when trueOrNull yields a value, otherwise the system resolves the view
        // intent as usual.
        val shouldOpenFromDefaultBrowser = (BeekeeperUrls.isBeekeeperUri(uri) || BeekeeperUrls.isCurrentTenantUri(uri, credentials)).trueOrNull()
        val defaultBrowserPackageName = shouldOpenFromDefaultBrowser?.let { getDefaultBrowserPackageName(context) }

        val intent = Intent(Intent.ACTION_VIEW, uri)
        if (defaultBrowserPackageName != null) {
            intent.setPackage(defaultBrowserPackageName)
        }
        intent.startActivity(context)
    }

    private fun getDefaultBrowserPackageName(context: Context): String? {
        // A bare https URL resolves to browsers; the first MATCH_DEFAULT_ONLY match is taken as
        // the default, and null comes back when nothing matches.
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(DEFAULT_BROWSER_URL))
        val resolveInfoList = context.packageManager.queryIntentActivities(browserIntent, PackageManager.MATCH_DEFAULT_ONLY)
        return resolveInfoList.getOrNull(0)?.activityInfo?.packageName
    }

    companion object {

        private var instance: LinkHandler? = null

        /**
         * The first caller's context is used for injection; later calls reuse the cached instance
         * whatever context they pass.
         */
        private fun getInstance(context: Context): LinkHandler = instance ?: LinkHandler(context).also { instance = it }

        fun handle(context: Context, uri: Uri, performer: IntentHandler.Performer? = null, isAppEntry: Boolean = false) {
            try {
                val linkHandler = getInstance(context)
                // An explicit performer wins; otherwise the context is used if it implements
                // Performer, else null.
                val p = performer ?: context as? IntentHandler.Performer
                linkHandler.handle(context, uri, p, isAppEntry)
            } catch (e: ActivityNotFoundException) {
                when (context) {
                    is Activity -> SnackbarUtil.show(context.baseView!!, R.string.error_no_application_for_link)
                }
            } catch (e: Exception) {
                // Other failures show a generic error on Activity contexts and are logged for
                // every context type.
                when (context) {
                    is Activity -> SnackbarUtil.show(context.baseView!!, R.string.error_action_failed)
                }
                logException(e)
            }
        }

        fun handle(context: Context, url: String) {
            handle(context, url.toUri())
        }

        private const val DEFAULT_BROWSER_URL = "https://"
    }
}
