package ch.beekeeper.features.chat.workers.sending

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkerParameters
import ch.beekeeper.features.chat.dagger.provideChatServiceSubcomponent
import ch.beekeeper.features.chat.workers.XMPPBoundWorker
import ch.beekeeper.features.chat.workers.sending.usecases.CleanUpSentMessagesUseCase
import ch.beekeeper.features.chat.workers.sending.usecases.MessageSendingSchedulerUseCase
import ch.beekeeper.features.chat.workers.sending.usecases.ProcessOutgoingMessagesUseCase
import ch.beekeeper.sdk.core.utils.workers.WorkUtil
import io.reactivex.Single
import javax.inject.Inject

/**
 * Sends the queued outgoing messages over the chat connection. When a chat has to wait, another
 * run is scheduled with a delay that grows with the number of retries; sent messages that are old
 * enough are removed from the queue afterwards.
 */
class MessageSendingWorker(context: Context, params: WorkerParameters) : XMPPBoundWorker(context, params) {

    @Inject
    lateinit var processOutgoingMessagesUseCase: ProcessOutgoingMessagesUseCase

    @Inject
    lateinit var messageSendingSchedulerUseCase: MessageSendingSchedulerUseCase

    @Inject
    lateinit var cleanUpSentMessagesUseCase: CleanUpSentMessagesUseCase

    override fun inject() {
        applicationContext
            .provideChatServiceSubcomponent()
            .inject(this)
    }

    override fun doWorkWithXMPP(): Single<Result> {
        val retryCount = inputData.getInt(DATA_RETRY_COUNT, 0)
        return processOutgoingMessagesUseCase()
            .flatMap { retryNeeded ->
                if (retryNeeded) {
                    messageSendingSchedulerUseCase(MessageSendingSchedulerUseCase.Params(retryCount + 1))
                }
                cleanUpSentMessagesUseCase().toSingleDefault(Result.success())
            }
    }

    class Starter @Inject constructor(
        private val workUtil: WorkUtil,
    ) {
        /**
         * Runs after the run that is sending, so a message is not sent twice: a running send is
         * never cancelled.
         */
        fun start(retryCount: Int = 0) {
            workUtil.scheduleOnce(
                MessageSendingWorker::class.java,
                tag = TAG,
                data = mapOf(DATA_RETRY_COUNT to retryCount),
                existingWorkPolicy = ExistingWorkPolicy.APPEND_OR_REPLACE,
            )
        }
    }

    companion object {
        private const val TAG = "message-sending-worker"
        private const val DATA_RETRY_COUNT = "retry_count"
    }
}
