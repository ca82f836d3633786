/*
 * Opens a camera scanner limited to QR codes and returns the scanned text to the caller as an
 * activity result, but only if the text parses as a web URL or as a deep-link URI for this app's
 * package. Any other code shows an error dialog, and cancelling that dialog finishes the activity.
 * On the first onResume the camera permission is requested once. The permission listener set up in
 * onCreate then either starts the camera or finishes the activity if permission is denied. onPause
 * stops the camera, and a later onResume restarts it only when permission was granted. Analytics
 * calls run only when the intent was built with withTracking().
 */
package ch.beekeeper.sdk.ui.activities

import android.content.Intent
import android.os.Bundle
import ch.beekeeper.sdk.core.analytics.domains.QrScannerAnalytics
import ch.beekeeper.sdk.core.utils.BeekeeperUrls
import ch.beekeeper.sdk.core.utils.extensions.isWebUrl
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.toUri
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.ErrorHandler
import ch.beekeeper.sdk.ui.utils.PermissionManager
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil.attach
import com.google.zxing.BarcodeFormat
import javax.inject.Inject
import kotterknife.bindView
import me.dm7.barcodescanner.zxing.ZXingScannerView

class QrReaderActivity : Activity() {

    companion object {

        const val REQUEST_QR_READER = 117
        /**
         * Extra key under which the scanned text is placed in the RESULT_OK intent.
         */
        const val EXTRA_SCANNED_TEXT = "ch.beekeeper.sdk.ui.activities.QrReaderActivity.scanned_text"
        private const val EXTRA_WITH_TRACKING = "ch.beekeeper.sdk.ui.activities.QrReaderActivity.with_tracking"
    }

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var qrScannerAnalytics: QrScannerAnalytics

    private val permissionManager = PermissionManager()
    private val scannerView by bindView<ZXingScannerView>(R.id.qr_scanner)
    private val withTracking by bindExtra(EXTRA_WITH_TRACKING, fallback = false)

    /**
     * Set on the first onResume so that the permission is requested only once per instance; later
     * resumes take the camera-restart branch instead.
     */
    private var permissionRequested = false

    private var cameraPermissionGranted = false

    /**
     * Stays false when startCamera throws, so a later resume with permission granted tries again.
     */
    private var cameraRunning = false

    override fun inject() {
        provideUIActivitySubcomponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.qr_reader_activity)

        errorHandler.baseView = baseView

        scannerView.setAutoFocus(true)
        scannerView.setFormats(listOf(BarcodeFormat.QR_CODE))
        // Invalid text leaves the scanner screen open behind the error dialog; valid text sets
        // RESULT_OK with the text and finishes immediately.
        scannerView.setResultHandler { result ->
            when {
                result.text.isValidUrl().not() -> showError(R.string.error_invalid_qr_code_scanned)
                else -> {
                    if (withTracking) qrScannerAnalytics.trackQrCodeScanned()
                    val data = Intent().putExtra(EXTRA_SCANNED_TEXT, result.text)
                    setResult(RESULT_OK, data)
                    finish()
                }
            }
        }

        restarter own permissionManager.permissionResponses.attach { permission ->
            if (permission.isGranted) {
                cameraPermissionGranted = true
                startCamera()
            } else finish()
        }

        // The isRecreated check keeps a recreated instance from reporting a second scanner open.
        if (withTracking && isRecreated.not()) qrScannerAnalytics.trackQrScannerOpened()
    }

    private fun startCamera() {
        try {
            scannerView.startCamera()
            cameraRunning = true
        } catch (e: Exception) {
            // The exception is logged and an error dialog is shown instead of crashing;
            // cameraRunning remains false.
            logException(e)
            showError(R.string.error_failed_to_start_camera_for_qr_scanner)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Forwards the result to permissionManager, which feeds the permissionResponses stream
        // observed in onCreate.
        permissionManager.handle(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()

        if (permissionRequested.not()) {
            permissionRequested = true
            permissionManager.requestCamera(this)
        } else if (cameraPermissionGranted && cameraRunning.not()) {
            startCamera()
        }
    }

    override fun onPause() {
        super.onPause()
        // Releases the camera while paused; onResume starts it again once the permission is granted.
        scannerView.stopCamera()
        cameraRunning = false
    }

    private fun showError(error: Int) {
        errorHandler.handle(ErrorHandler.Builder()
                .message(error)
                .dialog()
                .cancel { finish() })
    }

    private fun String.isValidUrl(): Boolean {
        val uri = toUri()
        // Accepts the text if either check passes; the deep-link check is tied to
        // context.packageName.
        return uri.isWebUrl() || BeekeeperUrls.isDeepLinkingUri(uri, context.packageName)
    }

    class IntentBuilder : ActivityIntentBuilder(QrReaderActivity::class.java) {

        fun withTracking(): IntentBuilder {
            // Sets the extra read by withTracking, which enables both analytics calls.
            intent.putExtra(EXTRA_WITH_TRACKING, true)
            return this
        }
    }
}
