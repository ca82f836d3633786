package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageButton
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import javax.inject.Inject

/**
 * A round button in the link colour with an icon; without an icon it is drawn in the faint link
 * colour.
 */
class CircularButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageButton(context, attrs) {

    @Inject
    lateinit var colors: BeekeeperColors

    private val circle = GradientDrawable().apply { shape = GradientDrawable.OVAL }

    init {
        background = circle
        if (!isInEditMode) {
            context.provideUIComponent().inject(this)
            // An icon set in the layout stays; without one the button is drawn faint.
            if (drawable == null) setIconResource(null) else circle.setColor(colors.link)
        }
    }

    fun setIconResource(@DrawableRes icon: Int?) {
        if (icon == null) {
            setImageDrawable(null)
            circle.setColor(colors.linkLowOpacity)
        } else {
            setImageResource(icon)
            circle.setColor(colors.link)
        }
    }
}
