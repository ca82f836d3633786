package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.extensions.color

/**
 * The thumb of a post: filled and coloured when the user likes the post. A change of the
 * state is shown with a short pop.
 */
class PostLikeButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    private var liked: Boolean? = null

    init {
        showLiked(false)
    }

    fun setLiked(liked: Boolean) {
        val changed = this.liked != null && this.liked != liked
        this.liked = liked
        showLiked(liked)
        if (changed) {
            animate().cancel()
            scaleX = POP_SCALE
            scaleY = POP_SCALE
            animate().scaleX(1f).scaleY(1f).setDuration(POP_DURATION).start()
        }
    }

    /**
     * Forgets the state, so that the next post's state is shown without animation.
     */
    fun reset() {
        animate().cancel()
        scaleX = 1f
        scaleY = 1f
        liked = null
        showLiked(false)
    }

    private fun showLiked(liked: Boolean) {
        setImageResource(if (liked) R.drawable.ic_thumb_up_filled else R.drawable.ic_thumb_up)
        setColorFilter(if (liked) color(R.color.action_button) else GREY, PorterDuff.Mode.SRC_IN)
    }

    companion object {
        private const val POP_SCALE = 1.3f
        private const val POP_DURATION = 200L
        private const val GREY = 0xFF757575.toInt()
    }
}
