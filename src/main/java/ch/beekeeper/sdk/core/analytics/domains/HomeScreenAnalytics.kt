/*
 * Sends home screen events to the Itly tracking API; every method makes a single argument-free
 * call and the class holds no state.
 */
package ch.beekeeper.sdk.core.analytics.domains

import javax.inject.Inject

import ly.iterative.itly.Itly

class HomeScreenAnalytics @Inject constructor() {

    fun trackHomeScreenProfileClicked() {
        Itly.homeScreenProfileClicked()
    }

    fun trackHomeScreenSearchClicked() {
        // The event sent is homeScreenSearchIconClicked, whose name differs from this method's.
        Itly.homeScreenSearchIconClicked()
    }

    fun trackHomeScreenOpened() {
        Itly.homeScreenOpened()
    }

    fun trackHomeScreenClosed() {
        Itly.homeScreenClosed()
    }

}
