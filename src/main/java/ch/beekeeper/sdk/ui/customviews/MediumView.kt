/*
 * Shows one image attachment inside a message, sizing itself from the attachment's own dimensions
 * and loading the picture through Glide with the injected credentials. setAttachment stores the
 * medium, and onMeasure then works out the height, stores both sizes and calls loadPhoto, which
 * only calls display when the chosen version's URL changes. viewWidth, viewHeight and url are
 * shared by measuring, loading and the retry button, and reset clears all three so the next
 * measure loads again. A tap either goes to imageClickListener or opens ImagesActivity on the
 * provider's photos.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumVersionRealmModel
import ch.beekeeper.sdk.core.utils.MediumUtil
import ch.beekeeper.sdk.core.utils.extensions.listeners
import ch.beekeeper.sdk.core.utils.extensions.load
import ch.beekeeper.sdk.core.utils.glide.CrossFadeTransitionFactory
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.ImagesActivity
import ch.beekeeper.sdk.ui.utils.extensions.dimen
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import javax.inject.Inject
import kotterknife.bindView

class MediumView(context: Context, private val glide: RequestManager) : AttachmentView<MediumRealmModel>(context) {

    interface PhotoProvider {
        val photos: List<MediumRealmModel>
    }

    companion object {
        /**
         * Used as width divided by height when no version or no height is known, so a 600 px wide
         * view gets a height of 450.
         */
        private const val FALLBACK_ASPECT_RATIO: Float = 1.3333334F
    }

    @Inject
    lateinit var credentials: BeekeeperCredentials

    var photoProvider: PhotoProvider? = null
    var medium: MediumRealmModel? = null
        private set
    /**
     * When set, it takes over tap handling completely and receives the current view width, and
     * ImagesActivity is not started.
     */
    var imageClickListener: ((width: Int) -> Unit)? = null

    private val cornersTransformation: RoundedCorners by lazy {
        RoundedCorners(dimen(R.dimen.message_corner_radius))
    }

    private val imageView: ImageView by bindView(R.id.beekeeper_photoview_imageview)
    private val retryButtonView: Button by bindView(R.id.beekeeper_photoview_retry_button)

    private var url: String? = null

    /**
     * Last measured size; display reads viewHeight, so it must be set before any load starts.
     */
    private var viewWidth: Int = 0
    private var viewHeight: Int = 0

    init {
        provideUIComponent(context).inject(this)

        setContentView(R.layout.customviews_photoview)

        // Retries with the last stored width and URL, going straight to display and so skipping
        // loadPhoto's unchanged-URL check.
        retryButtonView.setOnClickListener {
            retryButtonView.setVisible(false)
            display(viewWidth, url)
        }

        imageView.setOnClickListener {
            // Copied to a local so the nullable var can be smart-cast before it is invoked.
            val imageClickListener = imageClickListener
            when {
                imageClickListener != null -> imageClickListener.invoke(width)
                else -> {
                    val medium = medium ?: return@setOnClickListener
                    // Without a provider, the gallery opens on this single medium.
                    val photos = photoProvider?.photos ?: listOf(medium)
                    ImagesActivity.IntentBuilder()
                            .images(photos, width / 3)
                            .selected(medium)
                            .reverse()
                            .startActivity(context)
                }
            }
        }
    }

    /**
     * Passed on to the image view as well, because it has its own click listener and so takes its
     * own touch events.
     */
    override fun setOnLongClickListener(l: View.OnLongClickListener?) {
        super.setOnLongClickListener(l)
        imageView.setOnLongClickListener(l)
    }

    /**
     * A reload only happens when the width differs from the last measure, so repeated layout
     * passes at the same width do not restart Glide.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        val sizeChanged = viewWidth != width
        viewHeight = calculateHeight(width)
        viewWidth = width
        if (sizeChanged) loadPhoto(width)
        // The height is forced to the computed value, whatever the parent asked for.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(viewHeight, View.MeasureSpec.EXACTLY))
    }

    /**
     * The height follows the best version's aspect ratio but never exceeds the width: a 1200×800
     * version in a 600 px view gives 400, while a 1000×2000 version gives 1200, which is capped at
     * 600.
     */
    private fun calculateHeight(width: Int): Int {
        val version = getVersion(width)
        return when {
            version == null || version.height == 0 -> {
                // Apply FALLBACK_ASPECT_RATIO
                (width.toFloat() / FALLBACK_ASPECT_RATIO).toInt()
            }
            else -> {
                Math.min(width, (width.toFloat() / version.width * version.height).toInt())
            }
        }
    }

    /**
     * Picks a version for a third of the given width; this returns null when there is no medium.
     */
    private fun getVersion(width: Int): MediumVersionRealmModel? =
            medium?.let { MediumUtil.getBestVersionForWidth(it, width / 3) }

    private fun loadPhoto(width: Int) {
        val version = getVersion(width) ?: return
        val url = version.url
        // Skips the reload when the best version's URL is unchanged, for example when a new width
        // still maps to the same version.
        if (this.url != url) {
            this.url = url
            display(width, url)
        }
    }

    private fun display(width: Int, url: String?) {
        // SIZE_ORIGINAL is accepted as a size, but zero and negative sizes are not, and a null or
        // empty URL means nothing to load.
        if (!width.isValidSize() || !viewHeight.isValidSize() || url.isNullOrEmpty()) return
        try {
            glide.load(url, credentials)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .override(width, viewHeight)
                .downsample(DownsampleStrategy.CENTER_INSIDE)
                .transform(CenterCrop(), cornersTransformation)
                .transition(DrawableTransitionOptions.with(CrossFadeTransitionFactory(false)))
                .error(R.drawable.ui_broken_image)
                .listeners(
                    { retryButtonView.setVisible(false) },
                    {
                        // Shown when the load fails, so the user can trigger display again.
                        retryButtonView.setVisible(true)
                        false
                    }
                )
                .into(imageView)
        } catch (outOfMemory: OutOfMemoryError) {
            // If decoding runs out of memory, the request is cleared instead of the error reaching
            // the caller.
            glide.clear(imageView)
        }
    }

    override fun setAttachment(attachment: MediumRealmModel?) {
        val currentMedium = medium
        // Ids are compared, so passing the same medium again keeps the loaded image and measured
        // sizes, and null followed by null also does nothing.
        if (currentMedium?.id != attachment?.id) {
            reset()
            medium = attachment
        }
    }

    override fun reset() {
        medium = null
        imageView.setImageDrawable(null)
        viewWidth = 0
        viewHeight = 0
        // Clearing the URL makes the next loadPhoto treat any version URL as new.
        url = ""
        glide.clear(imageView)
        retryButtonView.setVisible(false)
    }

    private fun Int.isValidSize() = this > 0 || this == SIZE_ORIGINAL
}
