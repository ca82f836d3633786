package ch.beekeeper.features.chat.ui.chat.usecases

import android.net.Uri
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileUploadRealmModel
import ch.beekeeper.sdk.core.domains.files.models.FileUsageType
import ch.beekeeper.sdk.core.utils.file.FileUtils
import ch.beekeeper.sdk.ui.domains.files.usecases.FileUploadUseCase
import ch.beekeeper.sdk.ui.viewmodels.usecases.SingleParamsUseCase
import io.reactivex.Single
import javax.inject.Inject

/**
 * Starts the upload of every file as a chat attachment (images as images, scaled to
 * maxPixelSize) and returns the upload records without waiting for the uploads to finish.
 */
class FilesUploadUseCase @Inject constructor(
    private val fileUploadUseCase: FileUploadUseCase,
    private val fileUtils: FileUtils,
) : SingleParamsUseCase<FilesUploadUseCase.Params, List<FileUploadRealmModel>>() {

    data class Params(val uris: List<Uri>, val maxPixelSize: Int)

    override fun buildUseCase(params: Params): Single<List<FileUploadRealmModel>> {
        return Single.concat(
            params.uris.map { uri ->
                val isImage = fileUtils.isImage(uri)
                fileUploadUseCase(
                    FileUploadUseCase.Params(
                        uri = uri,
                        usageType = if (isImage) FileUsageType.ATTACHMENT_IMAGE else FileUsageType.ATTACHMENT_FILE,
                        maxPixelSize = if (isImage) params.maxPixelSize else null,
                        waitForCompletion = false,
                    )
                )
            }
        ).toList()
    }
}
