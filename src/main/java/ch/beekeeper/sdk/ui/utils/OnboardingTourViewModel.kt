package ch.beekeeper.sdk.ui.utils

import android.content.Context
import android.net.Uri
import ch.beekeeper.sdk.ui.R

/**
 * View model for onboarding tour.
 *
 * @param marker Selected Onboarding marker.
 * @param markerIndex Current index
 * @param markerCount Total markers count
 */
class OnboardingTourViewModel(val context: Context, val marker: OnboardingMarker, markerIndex: Int, markerCount: Int) {

    /**
     * These values are resolved once at construction, so a later locale change is not reflected
     * until a new instance is built.
     */
    val analyticsKey = marker.markerType.analyticsKey
    /**
     * Shown as typed, for example index 2 of 5 gives "2/5". The index is expected to start at 1,
     * because the last step is recognised by index equal to count.
     */
    val stepText = "$markerIndex/$markerCount"
    val titleText = marker.markerType.getTitle(context)
    val descriptionText = marker.markerType.getDescription(context)
    val targetUrl: Uri = marker.url
    val skipButtonText: String = context.getString(R.string.btn_skip)
    /**
     * On the final step, for example 5 of 5, the button reads finish instead of next.
     */
    val nextButtonText: String = if (markerIndex == markerCount) {
        context.getString(R.string.btn_finish)
    } else {
        context.getString(R.string.btn_next)
    }
}
