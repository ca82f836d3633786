/*
 * Polls Android's DownloadManager every 300 ms and copies each download's progress and outcome
 * into the FileRepository. On each tick, processDownloads walks every download in the manager and
 * asks processDownload to turn its status into a repository update plus a flag saying whether it
 * still needs polling. The flags are OR-ed together, and the loop ends with success once no
 * download needs polling or the network is gone. Starter schedules a run.
 */
package ch.beekeeper.sdk.core.domains.files.workers

import android.app.DownloadManager
import android.content.Context
import android.database.Cursor
import androidx.work.WorkerParameters
import ch.beekeeper.sdk.core.domains.files.FileRepository
import ch.beekeeper.sdk.core.domains.files.models.FileDownloadState
import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.network.ConnectivityService
import ch.beekeeper.sdk.core.utils.extensions.logInfo
import ch.beekeeper.sdk.core.utils.extensions.provideCoreWorkerSubcomponent
import ch.beekeeper.sdk.core.utils.workers.BaseRxWorker
import ch.beekeeper.sdk.core.utils.workers.WorkUtil
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@Suppress("DEPRECATION")
class FileDownloadWorker(context: Context, params: WorkerParameters) : BaseRxWorker(context, params) {

    @Inject
    lateinit var fileRepository: FileRepository

    @Inject
    lateinit var network: ConnectivityService

    private val downloadManager by lazy {
        applicationContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    }

    override fun inject() {
        provideCoreWorkerSubcomponent(applicationContext).inject(this)
    }

    /**
     * takeUntil passes the tick that returned false, or saw no connectivity, and then completes.
     * Completion maps to success, while an error from any update ends the Single with that error.
     */
    override fun doWork(): Single<Result> {
        return Observable
            .interval(POLL_INTERVAL.inWholeMilliseconds, TimeUnit.MILLISECONDS)
            .flatMapSingle { processDownloads() }
            .takeUntil { !it || !network.isConnected }
            .ignoreElements()
            .toSingleDefault(Result.success())
    }

    /**
     * With a null cursor or no rows, the list stays empty and reduce yields false, so the worker
     * stops on that tick.
     */
    private fun processDownloads(): Single<Boolean> {
        val effects = mutableListOf<Single<Boolean>>()

        // Column values are read while the cursor is open, because use closes it before the
        // returned Singles are subscribed.
        downloadManager.query(DownloadManager.Query())?.use { cursor ->
            cursor.moveToFirst()
            while (!cursor.isAfterLast) {
                val id = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID))
                val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                effects += processDownload(id, status, cursor)
                cursor.moveToNext()
            }
        }

        // If any of the downloads still requires processing, return true
        return Single.concat(effects).reduce(false) { acc, result -> acc || result }
    }

    /**
     * Returns true for running, pending and paused downloads, and false for finished, failed or
     * unrecognised ones.
     */
    private fun processDownload(id: Long, status: Int, cursor: Cursor): Single<Boolean> {
        return when (status) {
            DownloadManager.STATUS_RUNNING -> {
                updateDownloadProgress(
                    id,
                    cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)),
                    cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                ).toSingleDefault(true)
            }
            DownloadManager.STATUS_PENDING,
            DownloadManager.STATUS_PAUSED -> Single.just(true)
            DownloadManager.STATUS_SUCCESSFUL -> {
                updateDownloadState(id, FileDownloadState.FINISHED).toSingleDefault(false)
            }
            // Marks the record FAILED and removes the entry from the manager so later queries skip
            // it. A throw from remove is logged and swallowed, so the merge still completes.
            DownloadManager.STATUS_FAILED -> {
                logInfo("Download failed for URL: ${cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_URI))}, reason = ${cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON))}")
                updateDownloadState(id, FileDownloadState.FAILED).mergeWith(Completable.fromAction {
                    try {
                        downloadManager.remove(id)
                    } catch (t: Throwable) {
                        Logging.exception(javaClass.name, t)
                    }
                }).toSingleDefault(false)
            }
            else -> Single.just(false)
        }
    }

    private fun updateDownloadProgress(id: Long, bytesDownloaded: Int, bytesTotal: Int): Completable {
        // Multiplying by 100L widens to Long so the product cannot overflow Int; for example,
        // 5,000,000 of 20,000,000 bytes gives 25. A non-positive total reports 0.
        val progress = if (bytesTotal > 0) (bytesDownloaded * 100L / bytesTotal).toInt() else 0
        return fileRepository.updateFileDownload(id, progressPercentage = progress)
    }

    private fun updateDownloadState(id: Long, state: FileDownloadState): Completable {
        return fileRepository.updateFileDownload(id, state)
    }

    /**
     * Schedules one run of the worker under a fixed tag, passing cancelPreviouslyScheduled and
     * requireNetwork as true.
     */
    class Starter @Inject constructor(
        private val workUtil: WorkUtil
    ) {
        fun start() {
            workUtil.scheduleOnce(
                FileDownloadWorker::class.java,
                TAG,
                cancelPreviouslyScheduled = true,
                requireNetwork = true
            )
        }

        private companion object {
            const val TAG = "file-download-worker"
        }
    }

    private companion object {
        /**
         * This interval also sets the delay before the first poll.
         */
        val POLL_INTERVAL: Duration = 300.toDuration(DurationUnit.MILLISECONDS)
    }
}
