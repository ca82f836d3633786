package ch.beekeeper.features.chat.workers

import android.content.Context
import androidx.work.WorkerParameters
import ch.beekeeper.features.chat.dagger.provideChatComponent
import ch.beekeeper.features.chat.xmpp.XMPPSessionService
import ch.beekeeper.sdk.core.utils.services.ServiceConnectionManager
import ch.beekeeper.sdk.core.utils.workers.BaseRxWorker
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * A worker that needs the chat connection: it keeps the chat session service bound while it
 * runs, waits for the connection and only then does its work. Without a connection in time the
 * work fails.
 */
abstract class XMPPBoundWorker(context: Context, params: WorkerParameters) : BaseRxWorker(context, params) {

    abstract fun doWorkWithXMPP(): Single<Result>

    final override fun doWork(): Single<Result> {
        val xmppConnectionMonitor = applicationContext.provideChatComponent().xmppConnectionMonitor()
        return Single.using(
            { ServiceConnectionManager(applicationContext, XMPPSessionService::class.java).apply { bindService() } },
            { xmppConnectionMonitor.waitForConnection(Schedulers.computation()).andThen(doWorkWithXMPP()) },
            { serviceConnectionManager -> serviceConnectionManager.unbindService() }
        )
    }
}
