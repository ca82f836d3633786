/*
 * Reports the outcome of a file upload to the app as a local broadcast that carries only an action
 * string, one string for completion and one for failure. No upload data goes into the Intent.
 */
package ch.beekeeper.sdk.ui.services.upload.handlers

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileUploadRealmModel
import io.realm.Realm

class DefaultUploadHandler : UploadHandler {

    override fun onUploadComplete(context: Context, realm: Realm, fileUpload: FileUploadRealmModel) {
        sendBroadcast(context, "ch.beekeeper.sdk.ui.services.upload.UPLOAD_COMPLETED")
    }

    override fun onUploadFailed(context: Context, realm: Realm, fileUpload: FileUploadRealmModel) {
        sendBroadcast(context, "ch.beekeeper.sdk.ui.services.upload.UPLOAD_FAILED")
    }

    /**
     * LocalBroadcastManager delivers only within this process, so a listener must register for
     * these exact action strings.
     */
    private fun sendBroadcast(context: Context, action: String) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(action))
    }

}
