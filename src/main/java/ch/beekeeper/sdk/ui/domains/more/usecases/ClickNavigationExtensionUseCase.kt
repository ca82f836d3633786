/*
 * Turns a tapped navigation extension id into the Uri to open and reports the click to analytics
 * along the way. buildUseCase reads the repository's extension list and hands it to
 * trackAndDetermineUrl, which finds the matching entry and tracks the click. Only entries without
 * a file go on to getUrl to build a Uri. An unknown id or a file-backed entry gives an empty
 * Maybe, so callers must handle completion with no value.
 */
package ch.beekeeper.sdk.ui.domains.more.usecases

import android.net.Uri

import ch.beekeeper.sdk.core.analytics.domains.NavigationExtensionsAnalytics
import ch.beekeeper.sdk.core.domains.navigationextensions.NavigationExtensionRepository
import ch.beekeeper.sdk.core.domains.navigationextensions.dbmodels.NavigationExtensionRealmModel
import ch.beekeeper.sdk.core.utils.extensions.appendInAppParameterIf
import ch.beekeeper.sdk.core.utils.extensions.isWebUrl
import ch.beekeeper.sdk.core.utils.extensions.toUri
import ch.beekeeper.sdk.ui.viewmodels.usecases.ParamsUseCase

import io.reactivex.Maybe

import javax.inject.Inject

class ClickNavigationExtensionUseCase @Inject constructor(
    private val navigationExtensionRepository: NavigationExtensionRepository,
    private val navigationExtensionsAnalytics: NavigationExtensionsAnalytics
) : ParamsUseCase<ClickNavigationExtensionUseCase.Params, Maybe<Uri>>() {

    data class Params(
        val navigationExtensionId: String
    )

    override fun buildUseCase(params: Params): Maybe<Uri> =
        navigationExtensionRepository.getNavigationExtensions()
            .flatMapMaybe { navigationExtensions ->
                val uri = trackAndDetermineUrl(navigationExtensions, params.navigationExtensionId)
                /**
                 * Maybe.just rejects null, so a missing Uri is mapped to an empty Maybe instead.
                 */
                if (uri == null) Maybe.empty() else Maybe.just(uri)
            }

    private fun trackAndDetermineUrl(
        navigationExtensions: List<NavigationExtensionRealmModel>,
        navigationExtensionId: String
    ): Uri? {
        val navigationExtension = navigationExtensions.firstOrNull { it.id == navigationExtensionId }
        // Tracking runs before the file check, so file-backed extensions are still reported even
        // though they produce no Uri; an unknown id skips both.
        val url = navigationExtension
            ?.also { trackClick(it, navigationExtensions) }
            ?.takeIf { it.file == null }
            ?.let { getUrl(it) }
        return url
    }

    private fun trackClick(
        navigationExtension: NavigationExtensionRealmModel,
        navigationExtensions: List<NavigationExtensionRealmModel>
    ) {
        // Position is reported relative to the URL extensions only
        val urlNavigationExtensions = navigationExtensions.filter { it.isUrl }
        // With three URL extensions, clicking the second reports index 1 and size 3; a non-URL
        // extension gets index -1.
        val index = urlNavigationExtensions.indexOfFirst { it.id == navigationExtension.id }
        val size = urlNavigationExtensions.size
        // No analytics event is sent when trackingType is null.
        navigationExtension.trackingType?.let {
            navigationExtensionsAnalytics.trackNavigationExtensionOpened(
                navigationExtension.id,
                it,
                navigationExtension.trackingUrlDomain,
                index,
                size
            )
        }
    }

    private fun getUrl(navigationExtension: NavigationExtensionRealmModel): Uri {
        // The url must be non-null for every extension without a file, since only those reach this
        // call.
        var url = navigationExtension.url!!.toUri()
        // A web url without a bkpr_title parameter gets the extension title added under that key;
        // one that already has the parameter keeps its own value.
        if (url.shouldUseTitle()) url = url.buildUpon()
            .appendQueryParameter(TITLE_QUERY_PARAM, navigationExtension.title)
            .build()
        // The in-app parameter is applied last, after the title, and only when isInApp is true.
        return url.appendInAppParameterIf(navigationExtension.isInApp)
    }

    /**
     * Both checks must pass: the Uri must be a web url, and the title parameter must be absent.
     */
    private fun Uri.shouldUseTitle() = isWebUrl() && getQueryParameter(TITLE_QUERY_PARAM) == null

    private companion object {
        const val TITLE_QUERY_PARAM = "bkpr_title"
    }
}
