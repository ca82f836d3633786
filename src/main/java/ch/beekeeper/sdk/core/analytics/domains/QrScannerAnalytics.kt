/*
 * Sends Itly events when the QR scanner opens and when a code is scanned.
 */
package ch.beekeeper.sdk.core.analytics.domains

import javax.inject.Inject

import ly.iterative.itly.Itly

class QrScannerAnalytics @Inject constructor() {

    fun trackQrScannerOpened() {
        Itly.qrCodeScannerOpened()
    }

    fun trackQrCodeScanned() {
        Itly.qrCodeScanned()
    }

}
