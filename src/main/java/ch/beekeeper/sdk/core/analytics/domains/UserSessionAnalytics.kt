/*
 * Forwards user logouts to Itly analytics, passing whether each logout was forced.
 */
package ch.beekeeper.sdk.core.analytics.domains

import javax.inject.Inject

import ly.iterative.itly.Itly

class UserSessionAnalytics @Inject constructor() {

    fun trackUserLoggedOut(forced: Boolean) {
        Itly.userLoggedOut(forced)
    }
}
