/*
 * Sets out what an upload handler can customize: the notification titles, the message and the tap
 * intent, plus hooks that run on completion and on failure. Every member has a default, so an
 * implementation overrides only what differs. The defaults use generic upload strings, give no tap
 * intent and do nothing in the hooks.
 */
package ch.beekeeper.sdk.ui.services.upload.handlers

import android.app.PendingIntent
import android.content.Context
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileUploadRealmModel
import ch.beekeeper.sdk.ui.R
import io.realm.Realm

interface UploadHandler {

    /**
     * Null means the upload notification gets no tap action unless an implementation supplies one.
     */
    fun getNotificationClickIntent(context: Context, realm: Realm, fileUpload: FileUploadRealmModel): PendingIntent? {
        return null
    }

    fun getUploadInProgressNotificationTitle(context: Context, fileUpload: FileUploadRealmModel): String {
        return context.getString(R.string.notification_title_uploading_files)
    }

    fun getUploadSuccessfulNotificationTitle(context: Context, fileUpload: FileUploadRealmModel): String {
        return context.getString(R.string.notification_title_uploading_files_successful)
    }

    fun getUploadCancelledNotificationTitle(context: Context, fileUpload: FileUploadRealmModel): String {
        return context.getString(R.string.notification_title_uploading_files_cancelled)
    }

    fun getUploadErrorNotificationTitle(context: Context, fileUpload: FileUploadRealmModel): String {
        return context.getString(R.string.notification_title_uploading_files_failed)
    }

    /**
     * Falls back to the upload id when the file has no name.
     */
    fun getUploadNotificationMessage(fileUpload: FileUploadRealmModel): String {
        return fileUpload.fileName ?: fileUpload.id
    }

    /**
     * The empty body makes completion a no-op unless an implementation overrides it.
     */
    fun onUploadComplete(context: Context, realm: Realm, fileUpload: FileUploadRealmModel) {
    }

    fun onUploadFailed(context: Context, realm: Realm, fileUpload: FileUploadRealmModel) {
    }

}
