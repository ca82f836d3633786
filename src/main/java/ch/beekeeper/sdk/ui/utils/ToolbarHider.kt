package ch.beekeeper.sdk.ui.utils

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.appbar.AppBarLayout

/**
 * While its screen is in front, the toolbar scrolls away with the list and comes back on the
 * first scroll up; when the screen leaves, the toolbar is fixed and shown again.
 */
class ToolbarHider(
    private val appBar: AppBarLayout,
    private val toolbar: Toolbar
) : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        setScrollFlags(
            AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS or
                AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
        )
    }

    override fun onPause(owner: LifecycleOwner) {
        setScrollFlags(0)
        appBar.setExpanded(true, false)
    }

    private fun setScrollFlags(flags: Int) {
        val layoutParams = toolbar.layoutParams as? AppBarLayout.LayoutParams ?: return
        layoutParams.scrollFlags = flags
        toolbar.layoutParams = layoutParams
    }
}
