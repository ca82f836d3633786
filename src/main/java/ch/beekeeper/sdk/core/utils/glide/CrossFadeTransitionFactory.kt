package ch.beekeeper.sdk.core.utils.glide

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.transition.DrawableCrossFadeTransition
import com.bumptech.glide.request.transition.NoTransition
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.transition.TransitionFactory

/**
 * Fades a loaded image in over its placeholder. Images from the memory cache appear at once unless
 * [animateAlways] is set.
 */
class CrossFadeTransitionFactory(private val animateAlways: Boolean) : TransitionFactory<Drawable> {

    private val crossFade: Transition<Drawable> by lazy { DrawableCrossFadeTransition(DURATION_MS, true) }

    override fun build(dataSource: DataSource, isFirstResource: Boolean): Transition<Drawable> =
        if (animateAlways || dataSource != DataSource.MEMORY_CACHE) crossFade else NoTransition.get()

    companion object {
        private const val DURATION_MS = 300
    }
}
