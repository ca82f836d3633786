/*
 * An icon button that can also show a file attachment below its icon. setFile shows or clears the
 * attachment and records the choice in hasFile. Each tap on the button runs onClick and then, if a
 * file is shown, acts on it. The feature flags and the file view's download state decide whether
 * that tap blocks sharing, starts a download or opens the options dialog.
 */
package ch.beekeeper.sdk.ui.domains.more.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import ch.beekeeper.sdk.core.domains.files.dbmodels.FileAttachmentRealmModel
import ch.beekeeper.sdk.core.domains.files.models.FileDownloadState
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.customviews.FileView
import ch.beekeeper.sdk.ui.customviews.IconButton
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.setVisible

import javax.inject.Inject

import kotterknife.bindView

class NavigationExtensionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : IconButton(context, attrs) {

    @Inject
    lateinit var featureFlags: FeatureFlags

    private val extraContainer: FrameLayout by bindView(R.id.extra_content)

    private var hasFile: Boolean = false

    private val fileView: FileView by lazy { FileView(context) }

    var onClick: () -> Unit = {}

    init {
        // Injection runs before the click listener is set, so featureFlags is ready when
        // openFileIfNeeded reads it.
        provideUIComponent(context).inject(this)

        setOnClickListener {
            onClick()
            openFileIfNeeded()
        }
    }

    fun setFile(file: FileAttachmentRealmModel?) {
        if (file != null) {
            hasFile = true
            extraContainer.setVisible(true)

            // The lazily created file view is reused, so it is added only while it has no parent,
            // which prevents a second add on repeated setFile calls.
            if (fileView.parent == null) {
                extraContainer.addView(fileView)
            }
            fileView.setFileAttachment(file)
            // Tapping the attachment only runs onClick and skips openFileIfNeeded.
            fileView.setOnClickListener {
                onClick()
            }
        } else {
            hasFile = false
            extraContainer.setVisible(false)
            // This detaches the file view, so a later setFile adds it again.
            extraContainer.removeAllViews()
        }
    }

    private fun openFileIfNeeded() {
        if (hasFile) {
            if (!featureFlags.canShareContent()) {
                fileView.openDownloadDisableDialog()
                return
            }
            when (fileView.downloadState) {
                // A missing state or a failed download starts a download, and any other state
                // except FINISHED does nothing.
                FileDownloadState.FAILED, null -> fileView.startDownload()
                FileDownloadState.FINISHED -> fileView.openOptionsDialog()
                else -> Unit
            }
        }
    }

}
