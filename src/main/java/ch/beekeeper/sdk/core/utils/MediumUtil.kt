/*
 * Picks the image version of a medium whose width best fits a target width, and offers two list
 * checks: whether any medium is in error and whether two lists hold the same ids in the same
 * order.
 */
package ch.beekeeper.sdk.core.utils

import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumVersionRealmModel

object MediumUtil {

    private const val MAX_FULLSCREEN_IMAGE_WIDTH = 1920
    const val MAX_PREVIEW_IMAGE_WIDTH = 1080

    fun getFullScreenVersion(medium: MediumRealmModel): MediumVersionRealmModel? {
        return getBestVersionForWidth(medium, MAX_FULLSCREEN_IMAGE_WIDTH)
    }

    /**
     * Versions named "original" are never chosen unless nothing else exists; then the narrowest
     * version is returned, and a medium with no versions falls back to thumbnailNullVersion.
     */
    fun getBestVersionForWidth(medium: MediumRealmModel, width: Int): MediumVersionRealmModel? {
        val sortedVersions = medium.imageVersions.sortedBy { it.width }
        return sortedVersions
            .firstOrNull()
            ?.let {
                sortedVersions
                    .filter { version -> version.name != "original" }
                    .fold<MediumVersionRealmModel, MediumVersionRealmModel?>(null) { acc, version ->
                        if (acc == null) return@fold version
                        // A narrower version counts double: for target 1080, a 720 version scores
                        // 2*360=720 while a 1280 version scores 200, so 1280 wins.
                        val lastDiffSideAware = acc.width - width
                        val diff = lastDiffSideAware.takeIf { it > 0 } ?: -LOWER_RESOLUTION_VERSION_DISCRIMINATIVE_WEIGHT * lastDiffSideAware
                        val newDiff = (version.width - width).let { if (it <= 0) -LOWER_RESOLUTION_VERSION_DISCRIMINATIVE_WEIGHT * it else it }
                        if (newDiff < diff) return@fold version
                        acc
                    }
                    ?: it
            }
            ?: medium.thumbnailNullVersion
    }

    fun containsFailedMedia(media: List<MediumRealmModel>): Boolean {
        return media.any { it.isError() }
    }

    /**
     * Only ids are compared, pairwise by position, so the same media in another order count as
     * different.
     */
    fun equals(originalMedia: List<MediumRealmModel>, newMedia: List<MediumRealmModel>): Boolean {
        if (newMedia.size != originalMedia.size) {
            return false
        }
        return originalMedia.zip(newMedia).all { (media, other) ->
            media.id == other.id
        }
    }

    private const val LOWER_RESOLUTION_VERSION_DISCRIMINATIVE_WEIGHT = 2 // Weight of a lower resolution version compare to a higher resolution version
}
