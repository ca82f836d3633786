/*
 * Maps a FileAttachmentType to its file icon drawable and shows it in this image view.
 */
package ch.beekeeper.sdk.ui.domains.files.views

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.domains.files.models.FileAttachmentType
import ch.beekeeper.sdk.ui.domains.files.models.FileAttachmentType.*

class FileTypeView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    // The when gives eight types their own drawables. Any other FileAttachmentType falls through
    // else to the generic icon, so it still shows an image.
    fun setType(type: FileAttachmentType) {
        val fileIconRes = when (type) {
            XLS -> R.drawable.file_xls
            DOC -> R.drawable.file_doc
            PDF -> R.drawable.file_pdf
            PPT -> R.drawable.file_ppt
            MP4 -> R.drawable.file_mp4
            JPG -> R.drawable.file_jpg
            PNG -> R.drawable.file_png
            GIF -> R.drawable.file_gif
            else -> R.drawable.file_generic
        }
        setImageResource(fileIconRes)
    }
}
