/*
 * Indeterminate spinner whose tint comes from the injected colour set. Outside the layout editor,
 * init injects colors and then applies the link colour, so the injection has to come first.
 * setPlacedOnLinkColor picks the link or link-contrast colour and passes it to setColor.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.annotation.ColorInt
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import javax.inject.Inject

/**
 * A small spinner in the link colour, or in the contrast colour when it sits on a link-coloured
 * background.
 */
class ThemedProgressSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ProgressBar(context, attrs) {

    @Inject
    lateinit var colors: BeekeeperColors

    init {
        isIndeterminate = true
        if (!isInEditMode) {
            context.provideUIComponent().inject(this)
            setColor(colors.link)
        }
    }

    /**
     * A single-colour list, so the spinner keeps this tint in every view state.
     */
    fun setColor(@ColorInt color: Int) {
        indeterminateTintList = ColorStateList.valueOf(color)
    }

    fun setPlacedOnLinkColor(placedOnLinkColor: Boolean) {
        setColor(if (placedOnLinkColor) colors.linkContrast else colors.link)
    }
}
