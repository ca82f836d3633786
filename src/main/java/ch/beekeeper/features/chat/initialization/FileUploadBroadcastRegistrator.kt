/*
 * Registers a FileUploadBroadcastReceiver on the in-process LocalBroadcastManager so that it hears
 * both successful and failed uploads.
 */
package ch.beekeeper.features.chat.initialization

import android.content.Context
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import ch.beekeeper.features.chat.workers.sending.FileUploadBroadcastReceiver
import ch.beekeeper.sdk.core.utils.BaseInitializer

internal class FileUploadBroadcastRegistrator : BaseInitializer {

    /**
     * A new receiver is created and registered on each call, so calling create twice would deliver
     * every matching broadcast twice.
     */
    override fun create(context: Context) =
        LocalBroadcastManager.getInstance(context)
            .registerReceiver(
                FileUploadBroadcastReceiver(),
                IntentFilter().apply {
                    // Only these two actions reach the receiver. They must be sent through
                    // LocalBroadcastManager, not Context.sendBroadcast, to arrive.
                    addAction("ch.beekeeper.sdk.ui.services.upload.UPLOAD_COMPLETED")
                    addAction("ch.beekeeper.sdk.ui.services.upload.UPLOAD_FAILED")
                }
            )
}
