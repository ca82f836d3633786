/*
 * A card that shows one medium in one of several states: an image, a playable video thumbnail, a
 * video still processing with a percentage bar, or a failed video. Assigning medium redraws the
 * card through updateViews and, while the medium is pending, drives a repeating task that redraws
 * every 50 ms until it is no longer pending. Detaching from the window stops that task. Injection,
 * layout inflation and card styling all happen in init.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.cardview.widget.CardView

import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.StringFormatter
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.DateUtils
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.tasks.RepeatingTask

import com.bumptech.glide.RequestManager

import javax.inject.Inject

import kotterknife.bindView

import kotlin.time.DurationUnit
import kotlin.time.toDuration

class MediumCardView(
    context: Context,
    private val glide: RequestManager,
    elevation: Float,
) : CardView(context) {

    companion object {
        /**
         * At 50 ms the progress text and bar refresh about twenty times a second.
         */
        private val PROGRESS_UPDATE_INTERVAL = 50.toDuration(DurationUnit.MILLISECONDS)
    }

    @Inject
    lateinit var preferences: UserPreferences

    private val imageView: GlideImageView by bindView(R.id.image)
    private val playButton: CircularButton by bindView(R.id.play_button)
    private val errorText: TextView by bindView(R.id.error_text)
    private val progressBar: ProgressBar by bindView(R.id.progress_bar)
    private val alertIcon: ImageView by bindView(R.id.alert_icon)
    private val overlayContainer: View by bindView(R.id.overlay_container)
    private val videoDurationView: TextView by bindView(R.id.video_duration)

    var medium: MediumRealmModel? = null
        set(value) {
            // Assigning an equal value does nothing, so it neither redraws nor touches the
            // progress task.
            if (field != value) {
                field = value
                updateViews()
                // A null or non-pending medium passes false here.
                updateProgressTask.toggle(value?.isPending() == true)
            }
        }

    // Refreshes the views while the medium is pending and stops once it is not
    internal val updateProgressTask: RepeatingTask by lazy {
        // Redraws first and only then checks, so the state the medium reaches when it stops being
        // pending is still drawn before polling ends.
        RepeatingTask({
            updateViews()
            if (medium?.isPending() != true) {
                updateProgressTask.stop()
            }
        }, PROGRESS_UPDATE_INTERVAL)
    }

    init {
        context.provideUIComponent().inject(this)

        setContentView(R.layout.medium_card)

        setCardBackgroundColor(color(R.color.background_very_light))
        setCardElevation(elevation)
        setRadius(resources.getDimension(R.dimen.post_image_corner_radius))

        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
    }

    internal fun updateViews() {
        val medium = this.medium

        // Videos never get a placeholder; only a missing medium or an image does.
        imageView.hasPlaceholder = medium == null || medium.isImage()

        when {
            // No medium
            medium == null -> {
                playButton.setVisible(false)
                errorText.setVisible(false)
                alertIcon.setVisible(false)
                progressBar.setVisible(false)
                overlayContainer.setVisible(false)

                imageView.clear(glide)
            }

            // Video
            medium.isVideo() -> {
                // Error is checked before pending, so a video reporting both shows the failure
                // message.
                when {
                    // Video with error
                    medium.isError() -> {
                        playButton.setVisible(false)
                        progressBar.setVisible(false)

                        errorText.setText(R.string.error_video_failed_to_process)
                        errorText.setVisible(true)
                        alertIcon.setVisible(true)
                        overlayContainer.setVisible(true)

                        imageView.clear(glide)
                    }

                    // Video processing
                    medium.isPending() -> {
                        playButton.setVisible(false)
                        alertIcon.setVisible(false)

                        // A pending video is expected to carry progress; if it is null this
                        // throws.
                        val progress = medium.progress!!
                        val percentage = progress.calculateProgressPercentage()
                        progressBar.progress = percentage
                        progressBar.setVisible(true)

                        // The computed percentage is inserted into the localized template, so the
                        // text always matches the bar.
                        errorText.setText(StringFormatter.format(
                            context.getString(R.string.message_video_not_yet_available), percentage)
                        )
                        errorText.setVisible(true)
                        overlayContainer.setVisible(true)

                        // Clearing the image leaves no stale thumbnail under the overlay while
                        // processing.
                        imageView.clear(glide)
                    }

                    // Normal video
                    else -> {
                        errorText.setVisible(false)
                        alertIcon.setVisible(false)
                        progressBar.setVisible(false)
                        overlayContainer.setVisible(false)

                        playButton.setVisible(true)

                        updateImage()
                    }
                }
            }

            // Image
            else -> {
                playButton.setVisible(false)
                errorText.setVisible(false)
                alertIcon.setVisible(false)
                progressBar.setVisible(false)
                overlayContainer.setVisible(false)

                updateImage()
            }
        }

        // Runs after every branch, including images and a null medium, so the duration label
        // depends only on the duration value.
        updateVideoDuration()
    }

    private fun updateImage() {
        // Only reached from branches where medium is non-null.
        imageView.loadMedium(medium!!, glide)
    }

    private fun updateVideoDuration() {
        // A zero duration counts as absent and hides the label; for example 65000 becomes a
        // 65-second duration passed to DateUtils.formatDuration.
        val duration = medium?.duration
            ?.takeIf { it != 0L }
            ?.toDuration(DurationUnit.MILLISECONDS)

        if (duration != null) {
            videoDurationView.setVisible(true)
            videoDurationView.text = DateUtils.formatDuration(duration)
        } else {
            videoDurationView.setVisible(false)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops redraws while off screen; reattaching does not restart the task until a different
        // medium is assigned.
        updateProgressTask.stop()
    }

}
