/*
 * Schedules a one-off worker that restarts message sending and carries a retry count. Two jobs
 * share one tag. One needs network, waits a delay based on the retry count and asks to cancel
 * previously scheduled work. The other has no network constraint and runs after five minutes. When
 * it runs, the worker reads the count from its input data, injects itself and passes the count to
 * the MessageSendingWorker starter.
 */
package ch.beekeeper.features.chat.workers.sending.usecases

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import ch.beekeeper.features.chat.dagger.provideChatComponent
import ch.beekeeper.features.chat.workers.sending.MessageSendingWorker
import ch.beekeeper.features.chat.xmpp.ReconnectionUtil
import ch.beekeeper.sdk.core.utils.workers.WorkUtil
import ch.beekeeper.sdk.ui.viewmodels.usecases.ParamsUseCase
import javax.inject.Inject
import kotlin.time.Duration.Companion.minutes

class MessageSendingSchedulerUseCase @Inject constructor(
    private val workUtil: WorkUtil
) : ParamsUseCase<MessageSendingSchedulerUseCase.Params, Unit>() {

    override fun buildUseCase(params: Params) {
        // Both jobs get the same retry count in their input data, so whichever runs first restarts
        // sending at that count.
        val data = mapOf(DATA_RETRY_COUNT to params.retryCount)
        with(workUtil) {
            scheduleOnce(
                workerClass = StartMessageSendingServiceWorker::class.java,
                tag = TAG,
                data = data,
                cancelPreviouslyScheduled = true,
                delay = ReconnectionUtil.getDelay(params.retryCount),
                requireNetwork = true
            )
            scheduleOnce(
                workerClass = StartMessageSendingServiceWorker::class.java,
                tag = TAG,
                data = data,
                delay = OFFLINE_MODE_RETRY_DELAY
            )
        }
    }

    data class Params(val retryCount: Int)

    class StartMessageSendingServiceWorker(
        private val context: Context,
        private val workerParameters: WorkerParameters
    ) : Worker(context, workerParameters) {

        @Inject
        lateinit var workerStarter: MessageSendingWorker.Starter

        override fun doWork(): Result {
            // Injection has to come before workerStarter is read, because the lateinit field
            // throws if it is accessed while unset.
            context.provideChatComponent().inject(this)
            // If the key is missing, the retry count is 0.
            val retryCount = workerParameters.inputData.getInt(DATA_RETRY_COUNT, 0)
            workerStarter.start(retryCount)
            // Success is reported whenever start returns without throwing, whatever the later
            // sending outcome.
            return Result.success()
        }
    }

    internal companion object {

        private const val DATA_RETRY_COUNT = "retry_count"
        const val TAG = "message_sending_service"

        private val OFFLINE_MODE_RETRY_DELAY = 5.minutes
    }
}
