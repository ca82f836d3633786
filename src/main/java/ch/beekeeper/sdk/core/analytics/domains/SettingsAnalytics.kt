/*
 * Sends settings page views to Itly, one method per page.
 */
package ch.beekeeper.sdk.core.analytics.domains

import javax.inject.Inject

import ly.iterative.itly.Itly
import ly.iterative.itly.SettingsPageViewed

class SettingsAnalytics @Inject constructor() {

    /**
     * All three methods send the same settingsPageViewed event and differ only in the SettingsPage
     * value, so another page needs a method passing another value.
     */
    fun trackSettingsOverviewPageViewed() {
        Itly.settingsPageViewed(
            settingsPage = SettingsPageViewed.SettingsPage.OVERVIEW,
        )
    }

    fun trackNotificationSettingsPageViewed() {
        Itly.settingsPageViewed(
            settingsPage = SettingsPageViewed.SettingsPage.NOTIFICATIONS,
        )
    }

    fun trackProfileSettingsPageViewed() {
        Itly.settingsPageViewed(
            settingsPage = SettingsPageViewed.SettingsPage.PROFILE,
        )
    }

}
