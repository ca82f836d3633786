/*
 * Passes navigation extension clicks to Itly, mapping the caller's arguments onto the event's
 * property names.
 */
package ch.beekeeper.sdk.core.analytics.domains

import javax.inject.Inject

import ly.iterative.itly.Itly

class NavigationExtensionsAnalytics @Inject constructor() {

    fun trackNavigationExtensionOpened(
        id: String,
        trackingType: String,
        urlDomain: String?,
        itemOffset: Int,
        itemTotal: Int,
    ) {
        // Although the method says opened, it sends navigationExtensionClicked; id becomes
        // navigationExtensionId, trackingType becomes navigationExtensionType, and a null
        // urlDomain is passed through as is.
        Itly.navigationExtensionClicked(
            itemOffset = itemOffset,
            itemTotal = itemTotal,
            navigationExtensionId = id,
            navigationExtensionType = trackingType,
            urlDomain = urlDomain,
        )
    }

}
