package ch.beekeeper.sdk.ui.utils

import android.app.Activity
import android.app.AlertDialog
import android.net.Uri
import android.view.Gravity
import android.view.View
import androidx.core.view.doOnLayout
import ch.beekeeper.sdk.core.analytics.domains.OnboardingAnalytics
import ch.beekeeper.sdk.core.preferences.AppPreferences
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import javax.inject.Inject

/**
 * Walks the user through the bottom navigation tabs, one step per marker in the order they were
 * added, each shown above its tab. Each step names its tab and what it is for; "next" opens that
 * tab and goes on, "skip" ends the tour. The tour counts as seen once it ends either way.
 */
class OnboardingManager(private val activity: Activity) {

    @Inject
    lateinit var onboardingAnalytics: OnboardingAnalytics

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var colors: BeekeeperColors

    private val markers = mutableListOf<OnboardingMarker>()

    init {
        activity.provideUIComponent().inject(this)
    }

    /**
     * A marker whose tab isn't shown ([targetView] null) is left out.
     */
    fun addMarker(markerType: OnboardingMarkerType, targetView: View?, url: Uri) {
        markers.add(OnboardingMarker(markerType, targetView ?: return, url))
    }

    fun startOnboarding() {
        showStep(0)
    }

    private fun showStep(index: Int) {
        val marker = markers.getOrNull(index) ?: return finishOnboarding()
        val isLast = index == markers.lastIndex
        val markerKey = marker.markerType.analyticsKey
        onboardingAnalytics.trackOnboardingMarkerOpened(markerKey)
        val dialog = AlertDialog.Builder(activity)
            .setTitle(marker.markerType.getTitle(activity))
            .setMessage(marker.markerType.getDescription(activity))
            .setPositiveButton(if (isLast) R.string.btn_finish else R.string.btn_next) { _, _ ->
                LinkHandler.handle(activity, marker.url)
                showStep(index + 1)
            }
            .setNegativeButton(R.string.btn_skip) { _, _ ->
                onboardingAnalytics.trackOnboardingMarkerSkipped(markerKey)
                finishOnboarding()
            }
            .setOnCancelListener {
                onboardingAnalytics.trackOnboardingMarkerDiscarded(markerKey)
                finishOnboarding()
            }
            .create()
        // the step sits above its tab, once the tab is laid out
        marker.targetView.doOnLayout { tab ->
            val location = IntArray(2).also(tab::getLocationOnScreen)
            val screen = activity.window.decorView
            dialog.window?.attributes = dialog.window?.attributes?.apply {
                gravity = Gravity.BOTTOM
                x = location[0] + tab.width / 2 - screen.width / 2
                y = screen.height - location[1]
            }
        }
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(colors.link)
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(colors.link)
        }
        dialog.show()
    }

    private fun finishOnboarding() {
        appPreferences.setOnboardingTourShown(true)
    }
}
