/*
 * Shows a file attachment's status as an icon and, while downloading, as a spinning progress bar.
 * setStatus first picks the icon, then shows or hides the progress bar. The rotation animation is
 * built lazily and reused. The progress bar's animation field records whether the spin is already
 * running, so repeated progress updates do not restart it.
 */
package ch.beekeeper.sdk.ui.domains.files.views

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.domains.files.models.FileAttachmentStatus
import ch.beekeeper.sdk.ui.utils.extensions.dimen
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.visible

import kotlin.time.Duration.Companion.seconds

import kotterknife.bindView

class FileStatusView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val iconView by bindView<ImageView>(R.id.fileview_icon)
    private val progressIndicator by bindView<ProgressBar>(R.id.fileview_progress)

    /**
     * Pivots on the centre of the status view, at half the file_status_view_v2_size dimension. It
     * turns from 0 to 360 degrees every two seconds at constant speed and repeats until it is
     * cleared.
     */
    private val rotationAnimation: RotateAnimation by lazy {
        val halfSize = dimen(R.dimen.file_status_view_v2_size) / 2f;
        RotateAnimation(0f, 360f, halfSize, halfSize).apply {
            interpolator = LinearInterpolator()
            duration = PROGRESS_SPINNER_ROTATION_DURATION.inWholeMilliseconds
            repeatCount = Animation.INFINITE
            fillAfter = true
        }
    }

    init {
        setContentView(R.layout.file_attachment_status_view)
    }

    fun setStatus(status: FileAttachmentStatus) {
        updateIcon(status)
        updateDownloadProgress(status)
    }

    private fun updateIcon(status: FileAttachmentStatus) {
        // Disabled maps to resource 0, which sets no drawable, and the icon is also hidden for
        // that status.
        val iconRes = when (status) {
            is FileAttachmentStatus.Initial -> R.drawable.ic_download
            is FileAttachmentStatus.Downloading -> R.drawable.ic_close
            is FileAttachmentStatus.Downloaded -> R.drawable.ic_open_in_new_tab
            is FileAttachmentStatus.Failed -> R.drawable.ic_alert
            is FileAttachmentStatus.Locked -> R.drawable.ic_lock_filled
            is FileAttachmentStatus.Disabled -> 0
        }
        iconView.setImageResource(iconRes)
        iconView.visible = status != FileAttachmentStatus.Disabled
    }

    private fun updateDownloadProgress(status: FileAttachmentStatus) {
        if (status is FileAttachmentStatus.Downloading) {
            setProgress(status.percentage)
            // Starts the spin only when no animation is attached, so updates such as 10% and then
            // 20% keep one continuous rotation.
            if (progressIndicator.animation == null) {
                progressIndicator.startAnimation(rotationAnimation)
            }
            progressIndicator.visible = true
        } else if (progressIndicator.visible) {
            progressIndicator.clearAnimation()
            progressIndicator.animation = null
            progressIndicator.visible = false
        }
    }

    private fun setProgress(percentage: Int) {
        // The animated setProgress overload needs API 24 (N); older versions jump straight to the
        // new value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            progressIndicator.setProgress(percentage, true)
        } else {
            progressIndicator.progress = percentage
        }
    }

    companion object {
        /**
         * The time for one full turn of the spinner, converted to whole milliseconds for
         * RotateAnimation.duration.
         */
        private val PROGRESS_SPINNER_ROTATION_DURATION = 2.seconds
    }
}
