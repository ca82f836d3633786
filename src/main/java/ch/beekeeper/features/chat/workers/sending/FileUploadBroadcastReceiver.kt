package ch.beekeeper.features.chat.workers.sending

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import ch.beekeeper.features.chat.dagger.provideChatServiceSubcomponent
import javax.inject.Inject

/**
 * A finished or failed file upload lets the messages that wait for it go out (or fail), so the
 * message sending worker is started.
 */
class FileUploadBroadcastReceiver : BroadcastReceiver() {

    @Inject
    lateinit var messageSendingWorkerStarter: MessageSendingWorker.Starter

    override fun onReceive(context: Context, intent: Intent) {
        context.provideChatServiceSubcomponent().inject(this)
        messageSendingWorkerStarter.start()
    }
}
