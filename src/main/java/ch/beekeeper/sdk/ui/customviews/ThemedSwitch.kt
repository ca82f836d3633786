/*
 * Switch that, outside the layout editor, injects its colours and tints thumb and track from
 * two-state lists: link colours when checked, fixed greys otherwise.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import javax.inject.Inject

/**
 * A switch whose thumb and track take the tenant's link colour when on.
 */
class ThemedSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwitchCompat(context, attrs) {

    @Inject
    lateinit var colors: BeekeeperColors

    init {
        if (!isInEditMode) {
            context.provideUIComponent().inject(this)
            // A state list takes the first entry that matches, so the checked set goes first and
            // the empty set catches every other state, unchecked included.
            val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf())
            thumbTintList = ColorStateList(states, intArrayOf(colors.link, android.graphics.Color.LTGRAY))
            trackTintList = ColorStateList(states, intArrayOf(colors.linkLowOpacity, android.graphics.Color.GRAY))
        }
    }
}
