package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.view.View
import android.widget.ImageView
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostRealmModel
import com.bumptech.glide.RequestManager
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Makes the tiles of a post's gallery, one per medium of the post, and reports taps on them in
 * [clickedMedia]. [cornerRadius] rounds the tiles' corners.
 */
class PostGalleryAdapter(
    private val context: Context,
    private val glide: RequestManager,
    private val cornerRadius: Float
) {

    private val clickedMediaSubject = PublishSubject.create<MediumRealmModel>()

    val clickedMedia: Observable<MediumRealmModel> get() = clickedMediaSubject

    private var post: PostRealmModel? = null

    val postId: Int? get() = post?.id

    private var currentImageMap: Map<Int, Int> = emptyMap()

    val count: Int get() = post?.media?.size ?: 0

    /**
     * The tile the gallery of the current post was last scrolled to.
     */
    val currentIndex: Int get() = post?.let { currentImageMap[it.id] } ?: 0

    fun setPost(post: PostRealmModel?) {
        this.post = post
    }

    fun setCurrentImageMap(currentImageMap: Map<Int, Int>) {
        this.currentImageMap = currentImageMap
    }

    fun createView(position: Int): View {
        val medium = post!!.media[position]!!
        return GlideImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            clipToOutline = cornerRadius > 0f
            loadMedium(medium, glide)
            setOnClickListener { clickedMediaSubject.onNext(medium) }
        }
    }

    fun clear(view: View) {
        (view as? GlideImageView)?.clear(glide)
    }
}
