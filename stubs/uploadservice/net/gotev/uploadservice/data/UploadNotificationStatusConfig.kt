/*
 * Stand-in for net.gotev.uploadservice.data.UploadNotificationStatusConfig (net.gotev:uploadservice
 * 4.x): what the upload notification shows in one state. Only the parameters the app passes.
 */
package net.gotev.uploadservice.data

import android.app.PendingIntent

class UploadNotificationStatusConfig(
    val title: String,
    val message: String,
    val clickIntent: PendingIntent? = null,
    val actions: ArrayList<UploadNotificationAction> = ArrayList(),
    val clearOnAction: Boolean = false,
    val autoClear: Boolean = false,
)
