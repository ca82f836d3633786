/*
 * Shows a chat photo attachment with rounded corners, sizing itself from the chosen medium
 * version's aspect ratio and loading the image through Glide with the injected credentials.
 * setMedium resets state and, once the view has a width, computes the height and starts a load.
 * onMeasure recomputes the size on each pass and forces the height to exactly viewHeight. A layout
 * change whose old width differs from the stored width triggers a reload, which loadPhoto skips
 * when the chosen version URL is unchanged. A spinner shows while loading, and a retry button
 * appears on failure.
 */
package ch.beekeeper.features.chat.ui.chat.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView

import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.dagger.provideChatComponent
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumVersionRealmModel
import ch.beekeeper.sdk.core.utils.MediumUtil
import ch.beekeeper.sdk.core.utils.extensions.listeners
import ch.beekeeper.sdk.core.utils.extensions.load
import ch.beekeeper.sdk.core.utils.glide.CrossFadeTransitionFactory
import ch.beekeeper.sdk.ui.customviews.ThemedProgressSpinner
import ch.beekeeper.sdk.ui.utils.extensions.dimen
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.setVisible

import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import javax.inject.Inject

import kotlin.math.min

import kotterknife.bindView

class MessagePhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    @Inject
    lateinit var credentials: BeekeeperCredentials

    /**
     * Must be set before a load for anything to happen; while it is null the safe-call chain in
     * display builds no request.
     */
    var glide: RequestManager? = null
    /**
     * Receives the view's current width when the image is tapped.
     */
    var imageClickListener: ((width: Int) -> Unit)? = null

    private val loadingView: ThemedProgressSpinner by bindView(R.id.loading_view)
    private val imageView: ImageView by bindView(R.id.photo_view)
    private val retryButtonView: Button by bindView(R.id.retry_button)

    private var isLoading: Boolean = false
    private var medium: MediumRealmModel? = null
    private var url: String? = null
    /**
     * viewWidth and viewHeight change only together, in recalculateViewSize, when both values are
     * valid; reset sets both to zero.
     */
    private var viewWidth: Int = 0
    private var viewHeight: Int = 0

    private val cornerRadius: Float
        get() = dimen(R.dimen.material_std_dim_20dp).toFloat()

    private val topCornersTransformation: GranularRoundedCorners
        get() = GranularRoundedCorners(cornerRadius, cornerRadius, 0f, 0f)

    private val allCornersTransformation: RoundedCorners
        get() = RoundedCorners(cornerRadius.toInt())

    /**
     * Read each time display builds a request, so changing roundedCornersConfig affects only later
     * loads.
     */
    private val roundedCornersTransformation: BitmapTransformation
        get() = when (roundedCornersConfig) {
            RoundedCornersConfig.TOP -> topCornersTransformation
            RoundedCornersConfig.ALL -> allCornersTransformation
        }

    var roundedCornersConfig = RoundedCornersConfig.ALL

    init {
        provideChatComponent(context).inject(this)

        setContentView(R.layout.chat_message_photo_view)

        // Retry reloads with the stored width and URL through display directly, so loadPhoto's
        // same-URL check does not block it.
        retryButtonView.setOnClickListener {
            retryButtonView.setVisible(false)
            display(viewWidth, url)
        }
        imageView.setOnClickListener { imageClickListener?.invoke(width) }

        // Compares the old width with the stored viewWidth, not with the new width.
        addOnLayoutChangeListener { _, _, _, _, _, oldLeft, _, oldRight, _ ->
            val oldWidth = oldRight - oldLeft
            if (oldWidth != viewWidth) loadPhoto(viewWidth)
        }
    }

    fun getMedium(): MediumRealmModel? = medium

    fun setMedium(attachment: MediumRealmModel?) {
        // Media are compared by id, so passing an attachment with the same id, or null when none
        // is set, keeps the current image and load.
        if (medium?.id != attachment?.id) {
            reset()
            medium = attachment
            // Before the first layout, width is 0, so the load waits for onMeasure and the layout
            // change listener.
            width.takeIf { it > 0 }?.let { newWidth ->
                recalculateViewSize(newWidth)
                loadPhoto(newWidth)
            }
        }
    }

    private fun setLoading(value: Boolean) {
        isLoading = value
        loadingView.setVisible(value)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width comes from the parent's spec. The height ignores heightMeasureSpec and is
        // always the computed viewHeight.
        recalculateViewSize(resolveSize(suggestedMinimumWidth + paddingLeft + paddingRight, widthMeasureSpec))
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(viewHeight, MeasureSpec.EXACTLY))
    }

    private fun recalculateViewSize(newWidth: Int) {
        val newHeight = calculateHeight(newWidth)
        if (newWidth.isValidSize() && newHeight.isValidSize()) {
            viewWidth = newWidth
            viewHeight = newHeight
        }
    }

    override fun setOnLongClickListener(listener: View.OnLongClickListener?) {
        imageView.setOnLongClickListener(listener)
    }

    /**
     * For example, width 300 with a 600x400 version gives 300/600*400 = 200. A 400x800 version
     * would give 600, but min caps it at 300, so the height never exceeds the width. Without a
     * usable version, 300 / (4/3) gives 225.
     */
    private fun calculateHeight(newWidth: Int): Int {
        return getVersion(newWidth)?.let { version ->
            if (version.width > 0 && version.height > 0) {
                min(newWidth, (newWidth.toFloat() / version.width * version.height).toInt())
            } else {
                (newWidth / FALLBACK_ASPECT_RATIO).toInt()
            }
        } ?: (newWidth / FALLBACK_ASPECT_RATIO).toInt()
    }

    private fun getVersion(newWidth: Int): MediumVersionRealmModel? {
        return if (medium == null) {
            null
        } else {
            MediumUtil.getBestVersionForWidth(medium!!, newWidth)
        }
    }

    private fun loadPhoto(width: Int) {
        // Leaves everything unchanged when there is no medium, no matching version, or the version
        // has no URL.
        val newUrl = getVersion(width)?.url ?: return
        if (url != newUrl) {
            url = newUrl
            display(width, newUrl)
        }
    }

    private fun display(newWidth: Int, newUrl: String?) {
        // Skips the load unless the width and height are valid and the URL is non-empty.
        if (newWidth.isValidSize() && viewHeight.isValidSize() && !newUrl.isNullOrEmpty()) {
            setLoading(true)
            try {
                glide
                    ?.load(newUrl, credentials)
                    ?.diskCacheStrategy(DiskCacheStrategy.DATA)
                    ?.override(newWidth, viewHeight)
                    ?.downsample(DownsampleStrategy.CENTER_INSIDE)
                    ?.transform(
                        CenterCrop(),
                        roundedCornersTransformation,
                    )
                    ?.transition(
                        DrawableTransitionOptions.with(CrossFadeTransitionFactory(false))
                    )
                    ?.error(R.drawable.ui_broken_image)
                    ?.listeners(
                        onSuccess = {
                            retryButtonView.setVisible(false)
                            setLoading(false)
                        },
                        onError = {
                            retryButtonView.setVisible(true)
                            setLoading(false)
                            false
                        }
                    )
                    ?.into(imageView)
            } catch (error: OutOfMemoryError) {
                // If decoding runs out of memory, any pending request on the image view is
                // cleared.
                glide?.clear(imageView)
            }
        }
    }

    /**
     * Clears the medium, image, size, spinner, pending request and retry button, so the next
     * setMedium starts from an empty view.
     */
    private fun reset() {
        medium = null
        imageView.setImageDrawable(null)
        viewWidth = 0
        viewHeight = 0
        setLoading(false)
        url = ""
        glide?.clear(imageView)
        retryButtonView.setVisible(false)
    }

    // Int.MIN_VALUE is also accepted as a size.
    private fun Int.isValidSize() = this > 0 || this == Int.MIN_VALUE

    enum class RoundedCornersConfig {
        TOP,
        ALL
    }

    companion object {

        /**
         * Width over height. The fallback height is three quarters of the width.
         */
        private const val FALLBACK_ASPECT_RATIO = 4 / 3f
    }
}
