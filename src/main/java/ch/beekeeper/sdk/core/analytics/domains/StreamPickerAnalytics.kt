/*
 * Sends Itly events for opening, cancelling and choosing in the stream picker.
 */
package ch.beekeeper.sdk.core.analytics.domains

import javax.inject.Inject

import ly.iterative.itly.Itly

class StreamPickerAnalytics @Inject constructor() {

    fun trackStreamPickerOpened() {
        Itly.streamPickerOpened()
    }

    fun trackStreamPickerCanceled() {
        // A cancel is sent as streamPickerClosed; a selection sends its own event instead.
        Itly.streamPickerClosed()
    }

    fun trackStreamPickerStreamSelected() {
        Itly.streamSelectedInStreamPicker()
    }

}
