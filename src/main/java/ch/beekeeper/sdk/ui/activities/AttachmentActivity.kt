/*
 * Downloads the file behind a URL and opens it once the download has finished. The view model
 * holds two flags, so that a recreated activity neither starts the download again nor handles its
 * end twice. Progress is not taken from the startDownload stream. Instead it comes from
 * fileDownloadData, a record looked up by the URL string, whose changes RestarterUtil reports to
 * checkDownload. Opening tries the internal image and video viewers first and falls back to
 * fileDownloadUtils.openFile. FileDownloadUtils is created lazily and owned by destroyer.
 */
package ch.beekeeper.sdk.ui.activities

import android.content.ActivityNotFoundException
import android.net.Uri
import android.os.Bundle
import android.view.View
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileDownloadRealmModel
import ch.beekeeper.sdk.core.domains.files.models.FileDownloadState
import ch.beekeeper.sdk.core.utils.FileUtils
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.logInfo
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.domains.videos.VideoActivity
import ch.beekeeper.sdk.ui.utils.FileDownloadUtils
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra
import ch.beekeeper.sdk.ui.utils.extensions.bindViewModelOf
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.extensions.showErrorDialog
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil
import ch.beekeeper.sdk.ui.viewmodels.AttachmentViewModel
import java.io.FileNotFoundException
import kotterknife.bindView

/**
 * This activity will download a given URL and, once complete, open it either internally
 * (if supported) or fallback to an external viewer app.
 *
 * It can be used to download attachments and display them.
 */
class AttachmentActivity : BaseActivity() {

    /**
     * Serves both as the download source and, as a string, as the key for fileDownloadData.
     */
    private val attachmentUrl: Uri by bindExtra(EXTRA_URL)

    /**
     * Taken from the "mime-type" query parameter of [attachmentUrl].
     */
    private val mimeType: String? by lazy {
        attachmentUrl.getQueryParameter("mime-type")
    }

    /**
     * Null when the URL has no file-name parameter, in which case onCreate generates a temporary
     * name from mimeType.
     */
    private val fileName: String? by lazy {
        attachmentUrl.getQueryParameter("file-name")
    }

    private val fileDownloadUtils: FileDownloadUtils by lazy {
        destroyer.own(FileDownloadUtils(context))
    }

    /**
     * Keyed by the full URL string, query parameters included; its item is null while no download
     * record exists for that key.
     */
    private val fileDownloadData by lazy {
        fileDownloadUtils.getFile(attachmentUrl.toString())
    }

    private val viewModel: AttachmentViewModel by bindViewModelOf(AttachmentViewModel::class.java)

    private val loadingView: View by bindView(R.id.beekeeper_loading)

    /**
     * Null whenever fileDownloadData has no item, which checkDownload treats like any non-terminal
     * state.
     */
    private val downloadState: FileDownloadState?
        get() = fileDownloadData.item?.state

    override fun inject() = provideUIActivitySubcomponent().inject(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.loading_indicator_activity)

        // Because the flag lives in the view model, an activity recreated with the same view model
        // skips the start logic.
        if (!viewModel.downloadStarted) {
            viewModel.downloadStarted = true

            if (network.isConnected) {
                // Start download if it isn't already active
                val fileName = fileName ?:
                        FileUtils.generateTemporaryFileName(mimeType)

                // Both handlers are empty; success or failure is only seen through
                // fileDownloadData's state in checkDownload.
                fileDownloadUtils
                        .startDownload(attachmentUrl, fileName, mimeType)
                        .subscribe({ }, { })
                        .ownedBy(destroyer)

            } else if (downloadState == FileDownloadState.FINISHED) {
                // Offline but already finished earlier: the stored copy is opened without network.
                openFileOrFail()
            } else {
                showErrorDialog(R.string.error_cannot_download_file_in_offline_mode)
            }
        }

        // Registered on every onCreate, including recreations, so a recreated activity keeps
        // observing the download. The loader is shown only while an item exists and has not
        // terminated; a null item hides it.
        restarter.own(RestarterUtil.attach(fileDownloadData) {
            loadingView.setVisible(fileDownloadData.item?.isTerminated == false)
            checkDownload()
        })
    }

    private fun checkDownload() {
        if (viewModel.downloadTerminationHandled) {
            // Already handled termination of this download
            return
        }

        // Check if download terminated
        val isTerminated = fileDownloadData.item?.isTerminated == true
        if (isTerminated) {
            // Set before acting on the state, so later callbacks after termination neither reopen
            // the file nor repeat the error dialog.
            viewModel.downloadTerminationHandled = true
        }

        // Check state
        when (downloadState) {
            FileDownloadState.FINISHED -> openFileOrFail()
            FileDownloadState.FAILED -> showErrorDialog()
            else -> Unit
        }
    }

    private fun openFileOrFail() {
        try {
            openFile()
            // Reached only when openFile throws nothing, which includes a null item where nothing
            // is opened; on either caught exception the activity stays open behind the dialog.
            finish()
        } catch (e: ActivityNotFoundException) {
            showErrorDialog(R.string.error_no_application_for_file)
        } catch (e: FileNotFoundException) {
            showErrorDialog(R.string.error_downloaded_file_not_found)
        }
    }

    private fun openFile() {
        fileDownloadData.item?.let { fileDownload ->
            logInfo("Opening downloaded file: " + fileDownload.url)

            // Internal viewers take precedence; the external opener runs only when they decline.
            if (handleOpeningInternally(fileDownload)) {
                return
            }

            fileDownloadUtils.openFile(fileDownload = fileDownload)
        }
    }

    /**
     * Check internal rules by [fileDownload]'s mime type
     * and handle it by opening internal activities
     *
     * @return True if [fileDownload] was handled internally
     */
    private fun handleOpeningInternally(fileDownload: FileDownloadRealmModel): Boolean {
        // Without a mime type the internal checks are skipped and the external opener is used.
        val mimeType = fileDownloadUtils.getMimeType(fileDownload) ?: return false


        if (FileUtils.isImage(mimeType)) {
            // Mime type shows this is an image
            val uri = fileDownloadUtils.getUriForDownloadedFile(fileDownload.downloadManagerId)
            if (uri == null) {
                // Returning false sends the file to the external opener instead of failing.
                logException(Exception("Failed to get local URI of downloaded file"))
                return false
            }

            ImagesActivity.IntentBuilder().image(uri).startActivity(this)
            return true

        } else if (FileUtils.isVideo(mimeType)) {
            // Mime type shows this is a video
            val uri = fileDownloadUtils.getUriForDownloadedFile(fileDownload.downloadManagerId, useFileScheme = false)
            if (uri == null) {
                logException(Exception("Failed to get local URI of downloaded file"))
                return false
            }

            VideoActivity.IntentBuilder(uri).startActivity(this)
            return true
        }

        return false
    }

    /**
     * Callers such as ArtifactActivity may add file-name and mime-type query parameters to url,
     * which this activity reads back.
     */
    class IntentBuilder(url: Uri) : ActivityIntentBuilder(AttachmentActivity::class.java) {
        init {
            intent.putExtra(EXTRA_URL, url)
        }
    }

    companion object {
        private const val EXTRA_URL = "ch.beekeeper.sdk.ui.activities.AttachmentActivity.url"
    }
}
