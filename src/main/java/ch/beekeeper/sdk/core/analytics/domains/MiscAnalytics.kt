/*
 * Sends a single Itly event for the profile QR login button.
 */
package ch.beekeeper.sdk.core.analytics.domains

import javax.inject.Inject

import ly.iterative.itly.Itly
import ly.iterative.itly.ProfileQrLoginButtonClicked

class MiscAnalytics @Inject constructor() {

    fun trackQrCodeAdminLogin() {
        // The user property is always OTHER, so callers cannot choose who is reported as clicking.
        Itly.profileQrLoginButtonClicked(user = ProfileQrLoginButtonClicked.User.OTHER)
    }

}
