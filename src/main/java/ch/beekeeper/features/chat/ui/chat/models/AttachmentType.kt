package ch.beekeeper.features.chat.ui.chat.models

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ch.beekeeper.features.chat.R

/**
 * The choices of the attachment picker, each with its icon and label.
 */
sealed class AttachmentType(
    @DrawableRes val icon: Int,
    @ColorRes val iconTintColor: Int?,
    @StringRes val label: Int,
) {
    object ImageGallery : AttachmentType(R.drawable.ic_attachment_gallery, R.color.icon, R.string.label_attachment_gallery)
    object Camera : AttachmentType(R.drawable.ic_attachment_camera, R.color.icon, R.string.label_attachment_camera)
    object File : AttachmentType(R.drawable.ic_attachment_file, R.color.icon, R.string.label_attachment_file)
    object Format : AttachmentType(R.drawable.ic_attachment_format, R.color.icon, R.string.label_attachment_format)
}
