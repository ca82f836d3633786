/*
 * Sends profile events to Itly: photo upload, edit and phone call button clicks.
 */
package ch.beekeeper.sdk.core.analytics.domains

import javax.inject.Inject

import ly.iterative.itly.Itly
import ly.iterative.itly.PhoneCallButtonClicked

class ProfilesAnalytics @Inject constructor() {

    fun trackProfilePhotoUploaded() {
        Itly.profilePhotoUploaded()
    }

    fun trackCallButtonClicked() {
        // Both properties are fixed, so every call click sent from here is attributed to the
        // profile source with the legacy chat version.
        Itly.phoneCallButtonClicked(
            chatVersion = PhoneCallButtonClicked.ChatVersion.LEGACY,
            source = PhoneCallButtonClicked.Source.PROFILE,
        )
    }

    fun trackProfileEdited() {
        Itly.profileEdited()
    }

}
