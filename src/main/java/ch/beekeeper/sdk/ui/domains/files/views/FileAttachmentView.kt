/*
 * A FrameLayout that inflates a file attachment layout and shows one FileAttachment: its name, an
 * optional size, a type icon from FileTypeView and a status from FileStatusView. setFileAttachment
 * pushes each attachment field into its child view. showBorder switches the background between a
 * bordered and a borderless selector. Child views are bound lazily by id, so they resolve against
 * the layout that init has already inflated.
 */
package ch.beekeeper.sdk.ui.domains.files.views

import android.content.Context
import android.text.format.Formatter
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.domains.files.models.FileAttachment
import ch.beekeeper.sdk.ui.utils.extensions.drawable
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.visible

import kotterknife.bindView

class FileAttachmentView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val backgroundView by bindView<View>(R.id.background_view)
    private val nameView by bindView<TextView>(R.id.fileview_name)
    private val sizeView by bindView<TextView>(R.id.fileview_size)
    private val statusView by bindView<FileStatusView>(R.id.file_status_view)
    private val typeView by bindView<FileTypeView>(R.id.type_view)

    init {
        setContentView(R.layout.file_attachment_view_v2)
    }

    /**
     * Starts as true, and the setter calls updateBackground only when the value changes. The
     * layout's own background therefore stays until showBorder is first set to false; setting it
     * back to true then applies the bordered selector.
     */
    var showBorder = true
        set(value) {
            if (field != value) {
                field = value
                updateBackground()
            }
        }

    fun setFileAttachment(fileAttachment: FileAttachment) {
        nameView.text = fileAttachment.name
        // When size is null, the old text is not updated and the label is hidden instead.
        // Otherwise the byte count is formatted as a short, locale-aware size string.
        if (fileAttachment.size != null) {
            sizeView.text = Formatter.formatShortFileSize(context, fileAttachment.size)
        }
        sizeView.visible = fileAttachment.size != null
        typeView.setType(fileAttachment.type)
        statusView.setStatus(fileAttachment.status)
    }

    private fun updateBackground() {
        // Chooses the selector from the current showBorder value. It runs only from the showBorder
        // setter.
        backgroundView.background = drawable(if (showBorder) {
            R.drawable.bordered_cell_shape_selector
        } else {
            R.drawable.borderless_cell_shape_selector
        })
    }
}
