/*
 * Stand-in for net.gotev.uploadservice.data.UploadNotificationAction (net.gotev:uploadservice 4.x).
 */
package net.gotev.uploadservice.data

import android.app.PendingIntent

/**
 * The library's class is a Parcelable data class; this one is plain.
 */
class UploadNotificationAction(
    val icon: Int,
    val title: String,
    val intent: PendingIntent,
)
