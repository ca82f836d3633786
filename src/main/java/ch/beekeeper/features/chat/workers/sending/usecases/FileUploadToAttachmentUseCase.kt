/*
 * Turns a file upload record into a chat Attachment. It serialises the upload's medium, or its
 * file attachment when there is no medium, into a Gson JSON tree and keeps only the whitelisted
 * payload keys. The result is null when the upload is null or has neither object.
 */
package ch.beekeeper.features.chat.workers.sending.usecases

import ch.beekeeper.features.chat.xmpp.dto.Attachment
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileUploadRealmModel
import ch.beekeeper.sdk.core.utils.gson.GsonUtil
import ch.beekeeper.sdk.ui.viewmodels.usecases.ParamsUseCase
import javax.inject.Inject

class FileUploadToAttachmentUseCase @Inject internal constructor() :
    ParamsUseCase<FileUploadRealmModel?, Attachment?>() {

    /**
     * The filter copies the key set into a new list before any key is removed, so removing keys
     * never changes the set while it is being iterated.
     */
    override fun buildUseCase(params: FileUploadRealmModel?): Attachment? =
        (params?.medium ?: params?.fileAttachment)?.let { realmObject ->
            GsonUtil.gson.toJsonTree(realmObject).asJsonObject.apply {
                // Strip every field that is not part of the attachment payload
                keySet()
                    .filter { it !in FILE_FIELDS }
                    .forEach { remove(it) }
            }.let(::Attachment)
        }

    private companion object {

        val FILE_FIELDS = setOf(
            "usage_type",
            "id",
            "versions",
            "width",
            "height",
            "media_type",
            "size",
            "url",
            "name",
            "duration"
        )
    }
}
