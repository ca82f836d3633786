/*
 * Worker that, once XMPP-bound, first syncs chats and then prunes old messages, and reports
 * success when both complete. Its nested Starter enqueues one network-requiring run under a fixed
 * tag, cancelling any run scheduled earlier.
 */
package ch.beekeeper.features.chat.workers.sync

import android.content.Context
import androidx.work.WorkerParameters
import ch.beekeeper.features.chat.dagger.provideChatServiceSubcomponent
import ch.beekeeper.features.chat.workers.XMPPBoundWorker
import ch.beekeeper.features.chat.workers.sync.usecases.PruneOldMessagesUseCase
import ch.beekeeper.features.chat.workers.sync.usecases.SyncChatsUseCase
import ch.beekeeper.sdk.core.utils.workers.WorkUtil
import io.reactivex.Single
import javax.inject.Inject

class ChatSyncWorker(context: Context, params: WorkerParameters) : XMPPBoundWorker(context, params) {

    @Inject
    lateinit var pruneOldMessagesUseCase: PruneOldMessagesUseCase

    @Inject
    lateinit var syncChatsUseCase: SyncChatsUseCase

    /**
     * Fills both use-case fields from the chat service subcomponent; they must be set before
     * doWorkWithXMPP reads them.
     */
    override fun inject() {
        applicationContext
            .provideChatServiceSubcomponent()
            .inject(this)
    }

    /**
     * Pruning starts only after the sync completes; an error from either step reaches the returned
     * Single instead of a success result.
     */
    override fun doWorkWithXMPP(): Single<Result> {
        return syncChatsUseCase()
            .andThen(pruneOldMessagesUseCase())
            .toSingleDefault(Result.success())
    }

    class Starter @Inject constructor(
        private val workUtil: WorkUtil,
    ) {
        fun start() {
            workUtil.scheduleOnce(
                ChatSyncWorker::class.java,
                tag = TAG,
                requireNetwork = true,
                cancelPreviouslyScheduled = true,
            )
        }

        companion object {
            private const val TAG = "chat-sync-worker"
        }
    }
}
