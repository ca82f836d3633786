/*
 * Converts the stored stream model into the screen's display model.
 */
package ch.beekeeper.sdk.ui.domains.streams.streamdetails.viewmodels

import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamRealmModel
import ch.beekeeper.sdk.core.utils.extensions.takeUnlessEmpty
import ch.beekeeper.sdk.core.utils.extensions.toUri
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.models.Stream

/**
 * The description goes through takeUnlessEmpty. A missing cover image or URL gives a null
 * coverImage, and null highlightedLabels become an empty list.
 */
internal fun StreamRealmModel.toStream() =
    Stream(
        name = name,
        description = description.takeUnlessEmpty(),
        coverImage = coverImage?.url?.toUri(),
        highlightedLabels = highlightedLabels ?: emptyList(),
        subscribed = isSubscribed
    )
