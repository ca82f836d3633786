package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumVersionRealmModel
import ch.beekeeper.sdk.core.utils.MediumUtil
import ch.beekeeper.sdk.core.utils.extensions.load
import ch.beekeeper.sdk.core.utils.glide.CrossFadeTransitionFactory
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import javax.inject.Inject

/**
 * An image view that loads pictures with Glide and the tenant's credentials, showing a
 * placeholder while loading when [hasPlaceholder] is set.
 */
class GlideImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    @Inject
    lateinit var credentials: BeekeeperCredentials

    var hasPlaceholder: Boolean = true

    /**
     * Whether every loaded picture fades in, also one that comes from the memory cache.
     */
    var crossFadeOnEachReload: Boolean = false

    init {
        if (!isInEditMode) context.provideUIComponent().inject(this)
    }

    fun loadUrl(url: String?, glide: RequestManager) = loadUri(url?.takeIf { it.isNotEmpty() }?.let(Uri::parse), glide)

    fun loadUri(uri: Uri?, glide: RequestManager) {
        if (uri == null) {
            clear(glide)
            return
        }
        val request = glide.load(uri, credentials)
            .transition(DrawableTransitionOptions.with(CrossFadeTransitionFactory(crossFadeOnEachReload)))
        (if (hasPlaceholder) request.placeholder(R.drawable.image_placeholder) else request).into(this)
    }

    /**
     * Loads the version of [medium] that fits this view's width best, else the medium itself.
     */
    fun loadMedium(medium: MediumRealmModel, glide: RequestManager) {
        val version = MediumUtil.getBestVersionForWidth(medium, width.takeIf { it > 0 } ?: resources.displayMetrics.widthPixels)
        loadUrl(version?.url ?: medium.url, glide)
    }

    fun loadMediumVersion(version: MediumVersionRealmModel?, glide: RequestManager) = loadUrl(version?.url, glide)

    fun clear(glide: RequestManager) {
        glide.clear(this)
        setImageDrawable(null)
    }
}
