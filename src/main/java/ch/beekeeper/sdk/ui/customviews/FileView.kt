/*
 * Shows a square file-attachment button with a tinted status icon and a spinning progress ring,
 * and turns taps into starting, cancelling, opening, sharing or locally deleting a download. The
 * attachment goes into fileData through setFileAttachment, and rebindFileDownload looks up its
 * download record by URL and puts it into fileDownloadData. Two listeners on fileDownloadData
 * redraw the view and auto-open a file whose download has just finished. FileDownloadUtils exists
 * only while the view is attached, so lookups and downloads before attachment quietly do nothing.
 * previousState is kept across updates to spot the step from DOWNLOADING to FINISHED.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.ActivityNotFoundException
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout

import ch.beekeeper.sdk.core.data.RealmSingleItemData
import ch.beekeeper.sdk.core.data.SingleItemWrapper
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileAttachmentRealmModel
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileDownloadRealmModel
import ch.beekeeper.sdk.core.domains.files.models.FileDownloadState
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.dialogs.MenuDialogBuilder
import ch.beekeeper.sdk.ui.dialogs.showIfPossible
import ch.beekeeper.sdk.ui.utils.FileDownloadUtils
import ch.beekeeper.sdk.ui.utils.IconFilter
import ch.beekeeper.sdk.ui.utils.SnackbarUtil
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.dimen
import ch.beekeeper.sdk.ui.utils.extensions.isOnScreen
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.restarter.Restarter
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil

import java.io.FileNotFoundException

import javax.inject.Inject

import kotlin.math.max
import kotlin.properties.Delegates
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotterknife.bindView

class FileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Smallest progress the ring shows, so a fresh download is still visible: 2 becomes max(2,
         * 5) = 5, while 40 stays 40.
         */
        const val MINIMAL_DISPLAYABLE_DOWNLOAD_PROGRESS_PERCENTAGE = 5
        /**
         * One full turn every two seconds, turned into 2000 ms for the animation.
         */
        val PROGRESS_SPINNER_ROTATION_DURATION = 2.toDuration(DurationUnit.SECONDS)
    }

    /**
     * Set only between onAttachedToWindow and onDetachedFromWindow; every use is null-safe, so
     * calls made while detached are skipped.
     */
    private var downloadUtils: FileDownloadUtils? = null

    /**
     * Filled in by the injection in init, before onClick or findIconResource can read it.
     */
    @Inject
    lateinit var featureFlags: FeatureFlags

    val fileData = RealmSingleItemData<FileAttachmentRealmModel>()

    /**
     * Local download record for the attachment's URL, or null when none exists or the view is
     * detached.
     */
    val fileDownloadData = SingleItemWrapper<FileDownloadRealmModel>()
    private val restarter = Restarter()

    private val icon: ImageView by bindView(R.id.beekeeper_fileview_icon)
    private val progressIndicator: ProgressBar by bindView(R.id.beekeeper_fileview_progress)
    private var onClickListener: OnClickListener? = null
    /**
     * Last download state seen by openWhenFinished; cleared on attach and on a new attachment so
     * an old DOWNLOADING cannot trigger an open.
     */
    private var previousState: FileDownloadState? = null
    val downloadState: FileDownloadState?
        get() = fileDownloadData.item?.state

    /**
     * Tint passed to IconFilter in setIcon; only a real change redraws the view.
     */
    var color: Int by Delegates.observable(color(R.color.action_button)) { _, oldValue, newValue: Int ->
        if (oldValue != newValue) {
            updateViewsToState()

        }
    }

    private val rotationAnimation: RotateAnimation by lazy {
        val progressAnimationDuration = PROGRESS_SPINNER_ROTATION_DURATION.inWholeMilliseconds

        val dim = dimen(R.dimen.file_view_size).toFloat()
        // Pivot at half the view size, so the ring spins about the centre of the square set in
        // init; a size of 48 gives a pivot of (24, 24).
        RotateAnimation(0f, 360f, dim / 2f, dim / 2f).apply {
            interpolator = LinearInterpolator()
            duration = progressAnimationDuration
            repeatCount = Animation.INFINITE
            fillAfter = true
        }
    }

    val isUploading: Boolean get() = fileData.item?.isUploading ?: false

    init {
        context.provideUIComponent().inject(this)
        setContentView(R.layout.file_view)
        // Both sizes are then replaced by file_view_size, so the MATCH_PARENT and WRAP_CONTENT
        // values have no lasting effect.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            width = dimen(R.dimen.file_view_size)
            height = dimen(R.dimen.file_view_size)
        }

        restarter.own(RestarterUtil.attach(fileDownloadData) {
            updateViewsToState()

        })

        restarter.own(RestarterUtil.attach(fileDownloadData) {
            openWhenFinished()
        })
        // Only the icon gets the touch listener; the overridden setOnClickListener just stores the
        // outside listener, which onClick calls itself.
        icon.setOnClickListener { onClick() }
    }

    fun onClick() {
        // Checked first, so while sharing is off even the stored listener is not told of the tap.
        if (!featureFlags.canShareContent()) {
            openDownloadDisableDialog()
            return
        }
        // Taps during an upload are ignored and the listener is not called.
        if (isUploading) return
        onClickListener?.onClick(this)
        // No record or a failed one starts a download, a running download is cancelled by removing
        // it, and a finished one offers open, share or delete.
        when (downloadState) {
            null, FileDownloadState.FAILED ->
                startDownload()
            FileDownloadState.DOWNLOADING ->
                removeDownload()
            FileDownloadState.FINISHED ->
                openOptionsDialog()
        }
    }

    fun openDownloadDisableDialog() {
        MenuDialogBuilder(context)
            .setMessage(R.string.message_downloading_disabled)
            .setPositiveButton(R.string.btn_ok, null)
            .showIfPossible()
    }

    fun openOptionsDialog() {
        MenuDialogBuilder(context)
            .addEntry(
                R.string.btn_open_file,
                onClick = { openFile(false) }
            )
            .addEntry(
                R.string.btn_share,
                onClick = { openFile(true) }
            )
            .addEntry(
                R.string.btn_delete_locally,
                onClick = { removeDownload() }
            )
            .setTitle(fileData.item?.name)
            .showIfPossible()
    }

    fun startDownload() {
        try {
            val file = fileData.item ?: return

            downloadUtils?.startDownload(file.url, file.name, file.mediaType)
                ?.subscribe({
                }, {
                    SnackbarUtil.show(this, R.string.error_file_download_failed)
                    logException(it)
                })

        } catch (exception: Exception) {

            // IllegalArgumentException and IllegalStateException only show the snackbar; any other
            // exception is also logged.
            if (exception !is IllegalArgumentException && exception !is IllegalStateException) {
                logException(exception)
            }
            SnackbarUtil.show(this, R.string.error_file_download_failed)
        }
    }

    private fun removeDownload() {
        // Works on the download record, not the attachment, so nothing happens when no record
        // exists.
        val file = fileDownloadData.item ?: return
        downloadUtils?.removeDownload(file)?.subscribe({
            // nop
        }, {
            SnackbarUtil.show(this, R.string.error_file_download_failed)
            logException(it)
        })

    }

    /**
     * send true shares the file; false opens it in a viewer app.
     */
    private fun openFile(send: Boolean = false) {
        val file = fileDownloadData.item ?: return
        try {
            downloadUtils?.openFile(file, send)

        } catch (exception: ActivityNotFoundException) {
            SnackbarUtil.show(this, R.string.error_no_application_for_file)
        } catch (exception: FileNotFoundException) {
            SnackbarUtil.show(this, R.string.error_downloaded_file_not_found)
        }
    }


    internal fun openWhenFinished() {
        val currentState = downloadState
        val wasDownloading = previousState == FileDownloadState.DOWNLOADING
        // Opens only on the step into FINISHED while on screen: DOWNLOADING then FINISHED opens,
        // but null then FINISHED, for a file already downloaded, does not.
        if (currentState == FileDownloadState.FINISHED && wasDownloading && isOnScreen()) {
            openFile()
        }
        // Updated on every call, whether or not the file was opened.
        previousState = currentState
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        downloadUtils = FileDownloadUtils(context)
        // Reattaching must not auto-open a download that finished earlier.
        previousState = null
        restarter.start()
        // Redone here because a rebind while detached had no FileDownloadUtils and stored null.
        rebindFileDownload()

    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        restarter.stop()
        downloadUtils?.destroy()
        downloadUtils = null
    }

    internal fun updateViewsToState() {
        isClickable = !isUploading
        if (fileData.item != null) {
            val showProgress = downloadState == FileDownloadState.DOWNLOADING || isUploading
            if (showProgress) {
                val percentage = fileDownloadData.item?.downloadProgressPercentage ?: 0
                val progress = max(percentage, MINIMAL_DISPLAYABLE_DOWNLOAD_PROGRESS_PERCENTAGE)
                // Animated progress needs API 24; older versions jump straight to the value.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    progressIndicator.setProgress(progress, true)
                } else {
                    progressIndicator.progress = progress
                }
                // Starting again on each update would reset the spin to 0 degrees, so an animation
                // that is already running is kept.
                if (progressIndicator.animation == null) {
                    progressIndicator.startAnimation(rotationAnimation)
                }
            } else {
                progressIndicator.clearAnimation()
                // Cleared fully so the null check above restarts the spin when progress shows
                // again.
                progressIndicator.animation = null
            }

            progressIndicator.setVisible(showProgress)
            setIcon(findIconResource())
        }
        // With no attachment the sub-views are left as they are and the whole view is hidden.
        setVisible(fileData.hasItem())
    }

    /**
     * Order sets priority: the lock icon wins over everything, and uploading wins over any
     * download state.
     */
    private fun findIconResource(): Int = when {
        !featureFlags.canShareContent() -> R.drawable.ic_lock_filled
        isUploading -> R.drawable.ic_upload
        downloadState == FileDownloadState.FAILED -> R.drawable.ic_alert
        downloadState == FileDownloadState.DOWNLOADING -> R.drawable.ic_close
        downloadState == FileDownloadState.FINISHED -> R.drawable.ic_open_in_new_tab
        else -> R.drawable.ic_download
    }

    private fun setIcon(iconResource: Int) {
        val resources = context.resources
        val filteredIcon = IconFilter.applyFilter(
            resources,
            iconResource,
            color
        )
        icon.setImageDrawable(filteredIcon)
    }

    fun setFileAttachment(attachment: FileAttachmentRealmModel?) {
        fileData.item = attachment
        // Reset so the fileview does not open the attachment instantly, if it has both downloaded already and is currently open
        previousState = null
        rebindFileDownload()
    }

    private fun rebindFileDownload() {
        val item = if (fileData.hasItem()) {
            // Looked up by the attachment's URL; hasItem was checked just above, and while
            // detached this gives null.
            downloadUtils?.getFile(fileData.item!!.url)
        } else {
            null
        }
        fileDownloadData.setData(item)
    }

    /**
     * Stores the listener instead of registering it, so outside clicks go through onClick and its
     * checks.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        onClickListener = listener
    }

}
