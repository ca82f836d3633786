/*
 * Stand-in for net.gotev.uploadservice.data.UploadNotificationConfig (net.gotev:uploadservice 4.x):
 * the notification channel and what the notification shows while uploading and when done.
 */
package net.gotev.uploadservice.data

class UploadNotificationConfig(
    val notificationChannelId: String,
    val isRingToneEnabled: Boolean,
    val progress: UploadNotificationStatusConfig,
    val success: UploadNotificationStatusConfig,
    val error: UploadNotificationStatusConfig,
    val cancelled: UploadNotificationStatusConfig,
)
