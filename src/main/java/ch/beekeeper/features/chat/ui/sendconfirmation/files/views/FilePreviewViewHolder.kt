/*
 * Binds one row of the file preview list: updateViews copies a FilePreviewData into the type icon,
 * name, progress bar and error views, and stores the file's uri. The delete button's click
 * handler, set once in init, reads that stored uri, so each click reports the file the row shows
 * at that moment. Because holders are reused, each branch of the error check sets visibility both
 * ways.
 */
package ch.beekeeper.features.chat.ui.sendconfirmation.files.views

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isInvisible
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.sendconfirmation.files.adapters.FilePreviewAdapter
import ch.beekeeper.features.chat.ui.sendconfirmation.files.models.FilePreviewData
import ch.beekeeper.sdk.ui.adapters.BaseViewHolder
import ch.beekeeper.sdk.ui.customviews.ThemedSmoothProgressBar
import ch.beekeeper.sdk.ui.domains.files.views.FileTypeView
import ch.beekeeper.sdk.ui.utils.extensions.setText
import ch.beekeeper.sdk.ui.utils.extensions.setThrottledOnClickListener
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import kotterknife.bindView

internal class FilePreviewViewHolder(
    parent: ViewGroup,
    eventListener: (FilePreviewAdapter.UserEvent) -> Unit
) : BaseViewHolder(R.layout.file_preview_item, parent) {

    /**
     * Stays null until the first updateViews call; a delete click before then sends no event.
     */
    private var fileUri: Uri? = null

    private val progressBar: ThemedSmoothProgressBar by bindView(R.id.progress_bar)
    private val typeView: FileTypeView by bindView(R.id.type_view)
    private val fileNameView: TextView by bindView(R.id.fileview_name)
    private val deleteButton: View by bindView(R.id.delete_button)
    private val errorIcon: View by bindView(R.id.error_icon)
    private val errorDescription: TextView by bindView(R.id.error_description)

    init {
        deleteButton.setThrottledOnClickListener {
            // The uri is read when the click happens, not when the handler is set, so a rebound
            // holder reports its new file.
            fileUri?.let { eventListener(FilePreviewAdapter.UserEvent.DeleteButtonClicked(it)) }
        }
    }

    fun updateViews(filePreviewData: FilePreviewData) {
        fileUri = filePreviewData.uri
        typeView.setType(filePreviewData.fileAttachmentType)
        // A missing file name shows "-".
        fileNameView.setText(filePreviewData.fileName ?: "-")
        progressBar.setInProgress(filePreviewData.isLoading)
        if (filePreviewData.hasError) {
            errorIcon.setVisible(true)
            // isInvisible keeps the type view's layout space, so the row keeps its size while the
            // error icon shows.
            typeView.isInvisible = true
            // The else branch hides the description, so a recycled holder shows it again here.
            errorDescription.setText(filePreviewData.errorMessage)
            errorDescription.setVisible(true)
        } else {
            errorIcon.setVisible(false)
            // Restores the type view that the error branch hid.
            typeView.setVisible(true)
            errorDescription.setVisible(false)
        }
    }
}
