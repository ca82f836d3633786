/*
 * Stand-in for net.gotev.uploadservice.UploadServiceConfig (net.gotev:uploadservice 4.x, not served
 * by Maven Central). Only the members the app calls. initialize() also registers the receiver of the
 * "cancel upload" notification action (see extensions.getCancelUploadIntent).
 */
package net.gotev.uploadservice

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import net.gotev.uploadservice.okhttp.OkHttpStack

object UploadServiceConfig {

    internal const val ACTION_CANCEL_UPLOAD = "net.gotev.uploadservice.action.cancel_upload"
    internal const val EXTRA_UPLOAD_ID = "uploadId"

    internal var defaultNotificationChannel: String? = null
        private set
    internal var isDebug: Boolean = false
        private set
    private var stack: OkHttpStack? = null

    /**
     * When nothing was set, this stub creates an OkHttpStack. The library's default httpStack is
     * HurlStack, and the library accepts any HttpStack, not only OkHttpStack.
     */
    internal val httpStack: OkHttpStack
        get() = stack ?: OkHttpStack().also { stack = it }

    fun initialize(context: Application, defaultNotificationChannel: String, debug: Boolean) {
        this.defaultNotificationChannel = defaultNotificationChannel
        this.isDebug = debug
        ContextCompat.registerReceiver(
            context,
            object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    intent.getStringExtra(EXTRA_UPLOAD_ID)?.let(UploadService::stopUpload)
                }
            },
            IntentFilter(ACTION_CANCEL_UPLOAD),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    fun setHttpStack(httpStack: OkHttpStack) {
        stack = httpStack
    }
}
