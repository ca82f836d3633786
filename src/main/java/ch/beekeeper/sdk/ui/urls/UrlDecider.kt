package ch.beekeeper.sdk.ui.urls

import android.content.Context
import android.net.Uri
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.extensions.isExternalUrl
import ch.beekeeper.sdk.core.utils.extensions.isInAppUrl
import ch.beekeeper.sdk.core.utils.extensions.stripBkprInternalParams
import ch.beekeeper.sdk.ui.activities.InternalBrowserActivity

/**
 * Decides how a URL should be handled:
 * - externally
 * - in the SDK's in-app browser ([InternalBrowserActivity])
 * - or by the SDK's [BeekeeperRouter]
 */
internal class UrlDecider(
    private val router: BeekeeperRouter,
    private val featureFlags: FeatureFlags,
) {
    fun makeDecision(context: Context, uri: Uri): UrlDecision {

        /**
         * Route the stripped version of the URL, such that internal
         * params are removed. Keep the `originalUrl` variant unstripped, in case
         * it is still needed (falling back to a default handler, for example).
         */
        val strippedUrl = uri.stripBkprInternalParams()
        // External URLs skip the router entirely and always leave the app, using the stripped URL
        // as the target.
        return if (uri.isExternalUrl()) {
            UrlDecision(
                originalUrl = uri,
                targetUri = strippedUrl,
                choice = UrlHandlingChoice.Externally,
            )
        } else {
            val matchedUrl = router.route(
                context = context,
                url = strippedUrl,
            )
            // A route that matches but fails its feature-flag check is treated like no match and
            // falls through to the in-app or external handling.
            if (matchedUrl != null && matchedUrl.isValid(featureFlags)) {
                UrlDecision(
                    originalUrl = uri,
                    targetUri = matchedUrl.url,
                    choice = UrlHandlingChoice.Router(matchedUrl),
                )
            } else {
                // Both checks must pass for the in-app browser; anything else, including
                // unsupported in-app URLs, is opened externally.
                if (uri.isInAppUrl() && InternalBrowserActivity.isSupported(uri)) {
                    UrlDecision(
                        originalUrl = uri,
                        targetUri = strippedUrl,
                        choice = UrlHandlingChoice.InApp,
                    )
                } else {
                    UrlDecision(
                        originalUrl = uri,
                        targetUri = strippedUrl,
                        choice = UrlHandlingChoice.Externally,
                    )
                }
            }
        }
    }
}
