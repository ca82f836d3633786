package ch.beekeeper.sdk.core.utils.workers

import android.annotation.SuppressLint
import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.time.Duration

@SuppressLint("EnqueueWork")
class WorkUtil @Inject constructor(private val context: Context) {

    /**
     * Enqueues a one-time request; with cancelPreviouslyScheduled, all work carrying this tag is
     * cancelled first, including work from other callers. With existingWorkPolicy, the request is
     * the tag's unique work, and the policy says how it joins the work of that name that is queued
     * or running.
     */
    fun <T : ListenableWorker> scheduleOnce(
        workerClass: Class<T>,
        tag: String,
        data: Map<String, Any>? = null,
        requireNetwork: Boolean = false,
        delay: Duration? = null,
        cancelPreviouslyScheduled: Boolean = false,
        existingWorkPolicy: ExistingWorkPolicy? = null
    ) {
        var builder = OneTimeWorkRequest.Builder(workerClass)

        if (requireNetwork) {
            builder = builder.setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
        }

        builder = builder.addTag(tag)

        // Values must be types Data accepts; an empty map still sets empty input data.
        data?.let { builder = builder.setInputData(Data.Builder().putAll(it).build()) }
        // Sub-millisecond delays truncate, so 999 microseconds becomes zero delay.
        delay?.let { builder = builder.setInitialDelay(it.inWholeMilliseconds, TimeUnit.MILLISECONDS) }

        val request = builder.build()

        val workManager = WorkManager.getInstance(context)
        // Cancel runs before enqueue so the new request, which carries the same tag, is not
        // cancelled with the old ones.
        if (cancelPreviouslyScheduled) {
            workManager.cancelAllWorkByTag(tag)
        }
        if (existingWorkPolicy != null) {
            workManager.enqueueUniqueWork(tag, existingWorkPolicy, request)
        } else {
            workManager.enqueue(request)
        }
    }
}
