/*
 * Builds the attachment menu for chat from feature flags and the device's capabilities, in the
 * fixed order gallery, camera, file, format. Gallery and camera both need photo upload to be
 * allowed and also enabled for chat, and camera additionally needs a device camera.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.features.chat.ui.chat.models.AttachmentType
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.ui.utils.device.DeviceUtils
import ch.beekeeper.sdk.ui.viewmodels.usecases.UseCase
import javax.inject.Inject

class AttachmentTypeOptionsUseCase @Inject constructor(
    private val deviceUtils: DeviceUtils,
    private val featureFlags: FeatureFlags,
) : UseCase<List<AttachmentType>>() {

    override fun buildUseCase(): List<AttachmentType> {
        return mutableListOf<AttachmentType>().apply {
            if (isImageOnlyUploadPossible) {
                add(AttachmentType.ImageGallery)
            }
            if (deviceUtils.hasCamera() && isImageOnlyUploadPossible) {
                add(AttachmentType.Camera)
            }
            if (isFileUploadPossible) {
                add(AttachmentType.File)
            }
            // Format is added unconditionally, so the list is never empty even when every flag is
            // off.
            add(AttachmentType.Format)
        }
    }
    private val isImageOnlyUploadPossible: Boolean
        get() = featureFlags.allowsPhotoUpload() && featureFlags.isPhotoUploadInChatEnabled()

    private val isFileUploadPossible: Boolean
        get() =  featureFlags.isFileUploadInChatEnabled()
}
