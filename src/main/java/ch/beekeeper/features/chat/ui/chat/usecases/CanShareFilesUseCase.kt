/*
 * Decides whether picked files may be shared in chat. When every file is an image, either photo
 * upload (allowed and enabled in chat) or file upload is enough; otherwise only file upload
 * counts.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import android.net.Uri
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.file.FileUtils
import ch.beekeeper.sdk.ui.viewmodels.usecases.ParamsUseCase
import javax.inject.Inject

class CanShareFilesUseCase @Inject constructor(
    private val fileUtils: FileUtils,
    private val featureFlags: FeatureFlags,
) : ParamsUseCase<CanShareFilesUseCase.Params, Boolean>() {

    override fun buildUseCase(params: Params): Boolean {
        // An empty list counts as all images, because all returns true when there are no elements.
        return if (params.files.all { fileUtils.isImage(it) }) {
            canUploadImages() || canUploadFiles()
        } else {
            canUploadFiles()
        }
    }

    private fun canUploadImages(): Boolean =
        featureFlags.allowsPhotoUpload() && featureFlags.isPhotoUploadInChatEnabled()

    private fun canUploadFiles(): Boolean = featureFlags.isFileUploadInChatEnabled()

    data class Params(
        val files: List<Uri>
    )
}
