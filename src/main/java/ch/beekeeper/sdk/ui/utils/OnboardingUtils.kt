/*
 * Builds and launches the onboarding tour over the bottom navigation tabs, and picks a
 * language-specific onboarding video URL. It also creates the non-cancelable dialog that shows the
 * intro layout, and clears the preferences that record whether the video and tour were shown.
 * Injected fields are filled in the init block through the UI component, so they are set before
 * any method can run. The video URL is resolved from the device language on first access and then
 * kept for this instance.
 */
package ch.beekeeper.sdk.ui.utils

import android.content.Context
import androidx.appcompat.app.AlertDialog
import ch.beekeeper.sdk.core.analytics.domains.OnboardingAnalytics
import ch.beekeeper.sdk.core.preferences.AppPreferences
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.LanguageUtils
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.Activity
import ch.beekeeper.sdk.ui.customviews.BottomNavigationBar
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import javax.inject.Inject

class OnboardingUtils(private val context: Context) {
    companion object {
        /** Onboarding video resources  */
        private const val ONBOARDING_EN =
            "https://media.example/mobile-onboarding/MOV_V2_EN.mp4"
        private const val ONBOARDING_DE =
            "https://media.example/mobile-onboarding/MOV_V2_DE.mp4"
        private const val ONBOARDING_ES =
            "https://media.example/mobile-onboarding/MOV_V2_ES.mp4"

        /**
         * Matches the exact string, so "es" and "de" get their own videos. Any other value falls
         * back to English, including a region-qualified code such as "de-CH".
         */
        fun localizedFileResourceUrl(deviceLanguage: String): String {
            return when (deviceLanguage) {
                "es" -> ONBOARDING_ES
                "de" -> ONBOARDING_DE
                else -> ONBOARDING_EN
            }
        }
    }
    @Inject
    lateinit var appPreferences: AppPreferences
    @Inject
    lateinit var featureFlags: FeatureFlags
    @Inject
    lateinit var languageUtils: LanguageUtils
    @Inject
    lateinit var onboardingAnalytics: OnboardingAnalytics
    /**
     * Lazy because a direct initializer would run before the init block injects languageUtils and
     * would throw on the uninitialized lateinit property.
     */
    val videoUrl: String by lazy { localizedFileResourceUrl(languageUtils.deviceLanguage) }

    init {
        // Must run before any of the lateinit fields above is read.
        provideUIComponent(context).inject(this)
    }

    fun showOnboardingTour(activity: Activity, navigationBar: BottomNavigationBar) {
        // The cast requires the given Activity to also be a platform Activity; otherwise it throws
        // ClassCastException.
        val onboardingManager = OnboardingManager(activity as android.app.Activity)
        onboardingManager.addMarker(
            OnboardingMarkerType.HOME,
            navigationBar.getNavigationTab("Home Screen"),
            UrlRepository.homeUrl()
        )
        onboardingManager.addMarker(
            OnboardingMarkerType.STREAMS,
            navigationBar.getNavigationTab("StreamsTab"),
            UrlRepository.streamsUrl()
        )

        // V2 wins when both flags are on, so only one chat marker is ever added. When neither flag
        // is on, the tour has four markers instead of five.
        if (featureFlags.isChatsV2Enabled()) {
            onboardingManager.addMarker(
                OnboardingMarkerType.CHATS,
                navigationBar.getNavigationTab("Chats"),
                UrlRepository.chatsUrl()
            )
        } else if (featureFlags.isChatsV1Enabled()) {
            onboardingManager.addMarker(
                OnboardingMarkerType.CHATS,
                navigationBar.getNavigationTab("Conversations"),
                UrlRepository.legacyChatsUrl()
            )
        }
        onboardingManager.addMarker(
            OnboardingMarkerType.NOTIFICATIONS,
            navigationBar.getNavigationTab("Notifications"),
            UrlRepository.notificationsUrl()
        )
        onboardingManager.addMarker(
            OnboardingMarkerType.MORE,
            navigationBar.getNavigationTab("More Tab"),
            UrlRepository.moreUrl()
        )

        // Called last so every marker, including the optional chat one, is registered before the
        // tour starts.
        onboardingManager.startOnboarding()
    }

    /**
     * Builds the dialog from the stored context but inflates the layout with the activity's
     * inflater. Being non-cancelable, it ignores back presses and outside touches, so it closes
     * only when dismissed explicitly.
     */
    fun createOnboardingVideoDialog(activity: Activity): AlertDialog {
        return AlertDialog.Builder(context)
            .setView(activity.layoutInflater.inflate(R.layout.onboarding_start_fragment, null))
            .setCancelable(false)
            .create()
    }

    /**
     * Clears both shown flags so the video and tour become eligible again. The restart itself is
     * not tracked here; trackOnboardingRestart does that separately.
     */
    fun resetOnboarding() {
        appPreferences.setOnboardingVideoShown(false)
        appPreferences.setOnboardingTourShown(false)
    }

    fun trackOnboardingRestart() {
        onboardingAnalytics.trackOnboardingTourRestart()
    }
}
