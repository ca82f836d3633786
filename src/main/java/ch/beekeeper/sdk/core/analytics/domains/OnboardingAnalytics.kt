/*
 * Forwards onboarding marker, video and tour events to Itly; each method is one independent call,
 * and the marker methods pass the caller's marker string unchanged.
 */
package ch.beekeeper.sdk.core.analytics.domains

import javax.inject.Inject

import ly.iterative.itly.Itly

class OnboardingAnalytics @Inject constructor() {

    fun trackOnboardingMarkerOpened(marker: String) {
        Itly.onboardingMarkerOpened(onboardingMarker = marker)
    }

    fun trackOnboardingMarkerDiscarded(marker: String) {
        Itly.onboardingMarkerDiscarded(onboardingMarker = marker)
    }

    fun trackOnboardingMarkerSkipped(marker: String) {
        Itly.onboardingMarkerSkipped(onboardingMarker = marker)
    }

    fun trackOnboardingVideoPlayed(canceled: Boolean, position: Double, length: Double) {
        // Arguments are renamed: canceled goes to skippedVideo, position to videoPosition and
        // length to videoLength, in whatever unit the caller uses.
        Itly.onboardingVideoPlayed(
            skippedVideo = canceled,
            videoLength = length,
            videoPosition = position,
        )
    }

    fun trackOnboardingVideoSkipped() {
        Itly.onboardingVideoSkipped()
    }

    fun trackOnboardingTourRestart() {
        // The tour restart is sent as the onboardingRestarted event.
        Itly.onboardingRestarted()
    }

}
