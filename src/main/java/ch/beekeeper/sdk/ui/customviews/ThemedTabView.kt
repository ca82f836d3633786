/*
 * Tab icon built in code from a drawable resource and tinted by setActive, with the link colour
 * when active and a greyed-out resource colour otherwise. The tint uses SRC_IN, so only the icon's
 * shape is kept.
 */
package ch.beekeeper.sdk.ui.customviews

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import javax.inject.Inject

/**
 * The icon of a tab: in the link colour while its tab is active, grey otherwise.
 */
@SuppressLint("ViewConstructor")
class ThemedTabView(context: Context, @DrawableRes icon: Int) : AppCompatImageView(context) {

    @Inject
    lateinit var colors: BeekeeperColors

    init {
        // Must run before setActive below, which reads colors.
        context.provideUIComponent().inject(this)
        setImageResource(icon)
        setActive(false)
    }

    fun setActive(active: Boolean) {
        val tint = if (active) colors.link else color(R.color.toolbar_grayed_out_title_color)
        setColorFilter(tint, PorterDuff.Mode.SRC_IN)
    }
}
