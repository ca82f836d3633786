/*
 * Stand-in for net.gotev.uploadservice.UploadService (net.gotev:uploadservice 4.x, not served by Maven
 * Central). Only stopUpload is called by the app. Here the uploads run on a small thread pool rather
 * than in an Android service; each one posts its notification and tells the registered observers
 * (GlobalRequestObserver) on the main thread, of its progress at most about six times a second (and
 * of its last step, at 100 %, always), as the library does.
 */
package net.gotev.uploadservice

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationCompat
import net.gotev.uploadservice.data.UploadInfo
import net.gotev.uploadservice.data.UploadNotificationConfig
import net.gotev.uploadservice.data.UploadNotificationStatusConfig
import net.gotev.uploadservice.exceptions.UploadError
import net.gotev.uploadservice.exceptions.UserCancelledUploadException
import net.gotev.uploadservice.network.ServerResponse
import net.gotev.uploadservice.observer.request.RequestObserverDelegate
import okhttp3.Call
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Okio
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

object UploadService {

    private val executor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors().coerceAtLeast(2)) { runnable ->
        Thread(runnable, "UploadService").apply { isDaemon = true }
    }
    private val mainThread = Handler(Looper.getMainLooper())
    private val observers = CopyOnWriteArrayList<Pair<Application, RequestObserverDelegate>>()
    private val running = ConcurrentHashMap<String, Task>()
    private const val PROGRESS_INTERVAL_NANOS = 166_000_000L

    fun stopUpload(uploadId: String) {
        running[uploadId]?.cancel()
    }

    internal fun observe(application: Application, delegate: RequestObserverDelegate) {
        observers.add(application to delegate)
    }

    /** Starts an upload unless one with the same id is running already. */
    internal fun start(
        context: Context,
        uploadId: String,
        maxRetries: Int,
        notificationConfig: UploadNotificationConfig?,
        makeRequest: () -> okhttp3.Request.Builder,
        makeBody: () -> RequestBody,
    ) {
        val task = Task(context.applicationContext, uploadId, maxRetries, notificationConfig, makeRequest, makeBody)
        if (running.putIfAbsent(uploadId, task) == null) executor.execute(task)
    }

    private class Task(
        val context: Context,
        val uploadId: String,
        val maxRetries: Int,
        val notificationConfig: UploadNotificationConfig?,
        val makeRequest: () -> okhttp3.Request.Builder,
        val makeBody: () -> RequestBody,
    ) : Runnable {

        @Volatile private var cancelled = false
        @Volatile private var call: Call? = null
        private var percent = 0
        private var toldAt = System.nanoTime() - PROGRESS_INTERVAL_NANOS

        fun cancel() {
            cancelled = true
            call?.cancel()
        }

        override fun run() {
            notify(notificationConfig?.progress, progress = true)
            var attempt = 0
            try {
                while (true) {
                    try {
                        val request = makeRequest().post(Counting(makeBody(), ::onBytes)).build()
                        val response = UploadServiceConfig.httpStack.client.newCall(request).also { call = it }.execute()
                        val serverResponse = response.use { ServerResponse(it.code(), it.body()?.string().orEmpty()) }
                        if (serverResponse.code in 200..299) {
                            notify(notificationConfig?.success)
                            tell { ctx, info -> onSuccess(ctx, info, serverResponse) }
                        } else {
                            notify(notificationConfig?.error)
                            tell { ctx, info -> onError(ctx, info, UploadError(serverResponse)) }
                        }
                        return
                    } catch (e: IOException) {
                        if (cancelled) {
                            notify(notificationConfig?.cancelled)
                            tell { ctx, info -> onError(ctx, info, UserCancelledUploadException()) }
                            return
                        }
                        if (attempt++ >= maxRetries) {
                            notify(notificationConfig?.error)
                            tell { ctx, info -> onError(ctx, info, e) }
                            return
                        }
                        // The wait grows by one second per failed attempt (1 s, then 2 s, then 3
                        // s). The library's retry policy instead backs off exponentially, up to a
                        // maximum wait.
                        Thread.sleep(1000L * attempt)
                    }
                }
            } finally {
                running.remove(uploadId)
                tell { ctx, info -> onCompleted(ctx, info) }
            }
        }

        private fun onBytes(sent: Long, total: Long) {
            if (total <= 0) return
            val now = (sent * 100 / total).toInt()
            val time = System.nanoTime()
            if (now == percent || now < 100 && time - toldAt < PROGRESS_INTERVAL_NANOS) return
            percent = now
            toldAt = time
            notify(notificationConfig?.progress, progress = true)
            tell { ctx, info -> onProgress(ctx, info) }
        }

        private fun tell(event: RequestObserverDelegate.(Context, UploadInfo) -> Unit) {
            val info = UploadInfo(uploadId, percent)
            mainThread.post {
                observers.forEach { (application, delegate) -> delegate.event(application, info) }
            }
        }

        private fun notify(status: UploadNotificationStatusConfig?, progress: Boolean = false) {
            val config = notificationConfig ?: return
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val id = uploadId.hashCode()
            if (status == null) return
            if (!progress && status.autoClear) {
                manager.cancel(id)
                return
            }
            val builder = NotificationCompat.Builder(context, config.notificationChannelId)
                .setSmallIcon(if (progress) android.R.drawable.stat_sys_upload else android.R.drawable.stat_sys_upload_done)
                .setContentTitle(status.title)
                .setContentText(status.message)
                .setContentIntent(status.clickIntent)
                .setAutoCancel(status.clearOnAction)
                .setOngoing(progress)
                .setOnlyAlertOnce(true)
                .setSilent(!config.isRingToneEnabled)
            if (progress) builder.setProgress(100, percent, false)
            status.actions.forEach { builder.addAction(it.icon, it.title, it.intent) }
            manager.notify(id, builder.build())
        }
    }

    /** The request body, counting the bytes written for the progress. */
    private class Counting(val body: RequestBody, val onBytes: (Long, Long) -> Unit) : RequestBody() {
        override fun contentType(): MediaType? = body.contentType()

        override fun contentLength(): Long = body.contentLength()

        override fun writeTo(sink: BufferedSink) {
            val total = contentLength()
            var sent = 0L
            val counting = Okio.buffer(object : ForwardingSink(sink) {
                override fun write(source: Buffer, byteCount: Long) {
                    super.write(source, byteCount)
                    sent += byteCount
                    onBytes(sent, total)
                }
            })
            body.writeTo(counting)
            counting.flush()
        }
    }
}
