/*
 * Builds an event that records which settings page was viewed, sent as the selected enum's label.
 */
package ly.iterative.itly

class SettingsPageViewed(
    settingsPage: SettingsPage,
) : Event(
    "Settings Page Viewed",
    mapOf(
        "Settings Page" to settingsPage.value,
    ),
    "983f644b-aa06-4485-a401-c9e878101ff9",
    "1.0.0",
) {
    /**
     * Each constant carries the capitalized label sent as the "Settings Page" value.
     */
    enum class SettingsPage(val value: String) {
        OVERVIEW("Overview"),
        NOTIFICATIONS("Notifications"),
        PROFILE("Profile"),
        ACCOUNT("Account"),
        GENERAL("General"),
    }
}
