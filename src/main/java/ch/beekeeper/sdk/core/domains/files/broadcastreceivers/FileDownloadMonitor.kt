/*
 * A broadcast receiver that, whenever it gets an intent, injects its dependencies and then starts
 * the file download worker.
 */
package ch.beekeeper.sdk.core.domains.files.broadcastreceivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import ch.beekeeper.sdk.core.domains.files.workers.FileDownloadWorker
import ch.beekeeper.sdk.core.utils.extensions.provideCoreBroadcastReceiverSubcomponent

import javax.inject.Inject

class FileDownloadMonitor : BroadcastReceiver() {

    @Inject
    lateinit var fileDownloadWorkerStarter: FileDownloadWorker.Starter

    override fun onReceive(context: Context, intent: Intent) {
        // Injection has to come first, because reading the lateinit starter before it is set
        // throws.
        context.provideCoreBroadcastReceiverSubcomponent().inject(this)

        fileDownloadWorkerStarter.start()
    }
}
