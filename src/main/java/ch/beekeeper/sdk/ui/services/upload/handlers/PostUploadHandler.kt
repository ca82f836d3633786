/*
 * Handles uploads that belong to post drafts. When a video upload completes, it shows a "video
 * uploaded" notification that opens the composer for the owning draft when tapped. On every
 * completion it then copies the uploaded medium onto the medium wrapper linked to the upload,
 * inside a Realm transaction. The owning draft is found by following PostDraftRealmModel through
 * mediumWrappers and fileUpload to the upload id. clearNotifications removes the video
 * notification later.
 */
package ch.beekeeper.sdk.ui.services.upload.handlers

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Color
import androidx.core.app.NotificationCompat
import ch.beekeeper.sdk.core.database.RealmUtils
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileUploadRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.MediumWrapperRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostDraftRealmModel
import ch.beekeeper.sdk.core.utils.extensions.executeSafeTransaction
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.IntentUtils
import ch.beekeeper.sdk.ui.utils.extensions.color
import io.realm.Realm

class PostUploadHandler : UploadHandler {

    /**
     * Videos get their own in-progress title, and every other upload keeps the interface default.
     */
    override fun getUploadInProgressNotificationTitle(context: Context, fileUpload: FileUploadRealmModel): String {
        return if (fileUpload.isVideo) {
            context.getString(R.string.message_uploading_video)
        } else {
            super.getUploadInProgressNotificationTitle(context, fileUpload)
        }
    }

    private fun showUploadedNotification(context: Context, realm: Realm, fileUpload: FileUploadRealmModel) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = NotificationCompat.Builder(context, "system")
            .setAutoCancel(true)
            .setContentIntent(getNotificationClickIntent(context, realm, fileUpload))
            .setContentTitle(context.getString(R.string.message_video_uploaded))
            .setContentText(context.getString(R.string.message_video_uploaded_instructions))
            .setSmallIcon(R.drawable.beekeeper_ic_action_done)
            .setColor(Color.BLACK)
            .setLights(context.color(R.color.cl_primary), 500, 2000)
            .build()
        // -5 is the id of the "video uploaded" notification, also cancelled by clearNotifications
        manager.notify(-5, notification)
    }

    /**
     * Returns null when no draft links to this upload, and the notification then has no tap
     * action.
     */
    override fun getNotificationClickIntent(context: Context, realm: Realm, fileUpload: FileUploadRealmModel): PendingIntent? {
        val postDraft = realm.where(PostDraftRealmModel::class.java)
            .equalTo(RealmUtils.linkedFields("mediumWrappers", "fileUpload", "id"), fileUpload.id)
            .findFirst() ?: return null

        val intent = IntentUtils.createComposerIntent(context, postDraft.streamId, postDraft.id)
        // Because the request code is fixed at 0 and FLAG_UPDATE_CURRENT is set, each call reuses
        // one pending intent and replaces its extras with this draft's. The composer intent is
        // therefore sent as a broadcast, not started as an activity.
        return PendingIntent.getBroadcast(
            context.applicationContext,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    override fun onUploadComplete(context: Context, realm: Realm, fileUpload: FileUploadRealmModel) {
        // The notification is posted before the medium is copied, and only for videos.
        if (fileUpload.isVideo) {
            showUploadedNotification(context, realm, fileUpload)
        }

        // The lookup and assignment share one write transaction. If no wrapper links to this
        // upload, findFirst returns null and nothing is written.
        realm.executeSafeTransaction {
            it.where(MediumWrapperRealmModel::class.java)
                .equalTo(RealmUtils.linkedFields("fileUpload", "id"), fileUpload.id)
                .findFirst()?.medium = fileUpload.medium
        }
    }

    companion object {
        const val ORIGIN = "post"

        /**
         * Lives on the companion so callers can clear the notification without a handler instance.
         */
        fun clearNotifications(context: Context) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(-5)
        }
    }

}
