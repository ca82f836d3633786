package ch.beekeeper.sdk.ui.urls

import android.content.Context
import android.net.Uri
import ch.beekeeper.sdk.ui.activities.QrReaderActivity

/**
 * The link that opens the QR code scanner.
 */
class QrScannerUrl(override val url: Uri) : MatchedUrl() {

    override fun execute(context: Context) {
        QrReaderActivity.IntentBuilder().startActivity(context)
    }
}
