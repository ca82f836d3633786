/*
 * Shows one file attachment as a clickable row with the file's name and short size, while the
 * embedded FileView holds the attachment data and handles clicks. setAttachment writes the
 * attachment into FileView's fileData, and updateViewsToState reads it back to fill the text
 * views. A Restarter links FileView's download data to updateViewsToState, and that link is
 * started and stopped with window attach and detach.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.text.format.Formatter
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import ch.beekeeper.sdk.core.data.RealmSingleItemData
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileAttachmentRealmModel
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.restarter.Restarter
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil
import javax.inject.Inject
import kotterknife.bindView

class FileAttachmentView(context: Context) : AttachmentView<FileAttachmentRealmModel>(context) {

    @Inject
    lateinit var colors: BeekeeperColors

    private val restarter = Restarter()

    private val nameView: TextView by bindView(R.id.beekeeper_fileview_name)
    private val sizeView: TextView by bindView(R.id.beekeeper_fileview_size)
    private val fileView: FileView by bindView(R.id.file_view)

    private val fileData: RealmSingleItemData<FileAttachmentRealmModel>
        get() = fileView.fileData

    init {
        // Injection must run first, because colors is lateinit and is read at the end of this
        // block.
        provideUIComponent(context).inject(this)

        setContentView(R.layout.file_attachment_view)

        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // The restarter owns this subscription, so updates arrive only between onAttachedToWindow
        // and onDetachedFromWindow.
        restarter.own(RestarterUtil.attach(fileView.fileDownloadData, ::updateViewsToState))

        setOnClickListener { fileView.onClick() }

        fileView.color = colors.link
        nameView.setTextColor(colors.link)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        restarter.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        restarter.stop()
    }

    // region Views

    @VisibleForTesting
    internal fun updateViewsToState() {
        // The row ignores clicks during an upload, so fileView.onClick is not triggered then.
        isClickable = !fileView.isUploading

        fileData.item?.let { file ->
            nameView.text = file.name
            val size = file.size
            // A null size hides the size view and leaves its old text in place.
            if (size != null) {
                sizeView.text = Formatter.formatShortFileSize(context, size)
            }
            sizeView.setVisible(size != null)
        }
        // Without an item the whole row is hidden, which is how reset hides it.
        setVisible(fileData.hasItem())
    }

    // endregion

    // region AttachmentView

    override fun setAttachment(attachment: FileAttachmentRealmModel?) {
        fileData.item = attachment
        fileView.setFileAttachment(attachment)
    }

    override fun reset() {
        // Clearing the item makes the next updateViewsToState call hide this view.
        setAttachment(null)
    }

    // endregion
}
