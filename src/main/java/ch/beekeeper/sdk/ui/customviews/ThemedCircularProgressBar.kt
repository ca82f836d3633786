/*
 * Makes a plain ProgressBar spin without a set progress and tints the spinner with the injected
 * link colour.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.ProgressBar
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import javax.inject.Inject

/**
 * An indeterminate round progress indicator in the tenant's link colour.
 */
class ThemedCircularProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ProgressBar(context, attrs) {

    @Inject
    lateinit var colors: BeekeeperColors

    init {
        // Set outside the edit-mode check, so the layout editor preview also shows the spinner,
        // only untinted.
        isIndeterminate = true
        if (!isInEditMode) {
            context.provideUIComponent().inject(this)
            indeterminateTintList = ColorStateList.valueOf(colors.link)
        }
    }
}
