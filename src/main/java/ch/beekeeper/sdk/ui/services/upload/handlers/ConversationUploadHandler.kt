/*
 * Starts MessageSendingService when a file upload finishes, and does the same whether the upload
 * succeeded or failed.
 */
package ch.beekeeper.sdk.ui.services.upload.handlers

import android.content.Context
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileUploadRealmModel
import ch.beekeeper.sdk.ui.services.MessageSendingService
import io.realm.Realm

class ConversationUploadHandler : UploadHandler {

    override fun onUploadComplete(context: Context, realm: Realm, fileUpload: FileUploadRealmModel) {
        MessageSendingService.start(context)
    }

    /**
     * Failure starts the service too, so the sending side runs either way; neither the realm nor
     * the upload record is read here.
     */
    override fun onUploadFailed(context: Context, realm: Realm, fileUpload: FileUploadRealmModel) {
        MessageSendingService.start(context)
    }

    companion object {
        const val ORIGIN = "conversation"
    }

}
