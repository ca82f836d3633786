/*
 * A single tab label whose title color switches between high- and low-emphasis text colors. The
 * color depends on the view's activated state, which callers set through setActive.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import kotterknife.bindView

class CustomPagerTabView @JvmOverloads  constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): RelativeLayout(context, attrs, defStyleAttr) {

    private val title: TextView by bindView(R.id.title)

    private val textColor: ColorStateList by lazy {
        // The first matching state set wins, and the empty set matches anything. So activated
        // titles use the high-emphasis color and all other titles use the low-emphasis color.
        ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_activated),  // activated
                intArrayOf()
            ),
            intArrayOf(
                color(R.color.text_high_emphasis),
                color(R.color.text_low_emphasis)
            )
        )
    }

    init {
        setContentView(R.layout.custom_pager_tab_view)
        title.setTextColor(textColor)
    }

    fun setTitle(text: CharSequence) {
        title.text = text
    }

    /**
     * The activated flag drives the color state list set in init, so no color is set here
     * directly.
     */
    fun setActive(active: Boolean) {
        title.isActivated = active
    }
}
