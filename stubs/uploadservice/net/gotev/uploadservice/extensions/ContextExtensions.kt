/*
 * Stand-in for net.gotev.uploadservice.extensions (net.gotev:uploadservice 4.x): only
 * getCancelUploadIntent, a broadcast that UploadServiceConfig.initialize's receiver turns into
 * UploadService.stopUpload(uploadId).
 */
package net.gotev.uploadservice.extensions

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import net.gotev.uploadservice.UploadServiceConfig

fun Context.getCancelUploadIntent(uploadId: String): PendingIntent {
    val intent = Intent(UploadServiceConfig.ACTION_CANCEL_UPLOAD)
        .setPackage(packageName)
        .putExtra(UploadServiceConfig.EXTRA_UPLOAD_ID, uploadId)
    return PendingIntent.getBroadcast(
        this,
        uploadId.hashCode(),
        intent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
}
