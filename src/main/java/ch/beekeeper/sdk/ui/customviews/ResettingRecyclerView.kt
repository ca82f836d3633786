package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

/**
 * A RecyclerView that resets its adapter when detached from the window.
 * Change animations are disabled.
 */
internal class ResettingRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * The cast is skipped when a custom non-SimpleItemAnimator animator is present.
     */
    init {
        (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Dropping the adapter on detach lets the view release its adapter and held view holders;
        // it must be set again after reattaching.
        adapter = null
    }
}
