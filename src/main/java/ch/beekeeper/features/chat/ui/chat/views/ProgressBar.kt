/*
 * Uses the horizontal progress bar style by default, scaled from 0 to 100 and tinted with the
 * injected link color. setPercentage both toggles visibility and sets the rounded, clamped value.
 */
package ch.beekeeper.features.chat.ui.chat.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import ch.beekeeper.features.chat.dagger.provideChatComponent
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import javax.inject.Inject
import kotlin.math.roundToInt

/**
 * The progress a bot reports for the chat (the "progress" chat state addon), hidden while there is
 * none.
 */
class ProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyleHorizontal
) : android.widget.ProgressBar(context, attrs, defStyleAttr) {

    @Inject
    lateinit var colors: BeekeeperColors

    init {
        provideChatComponent(context).inject(this)
        max = MAX_PERCENTAGE
        // colors is lateinit, so it is read only after the inject call above has filled it.
        progressTintList = ColorStateList.valueOf(colors.link)
        setVisible(false)
    }

    fun setPercentage(percentage: Float?) {
        setVisible(percentage != null)
        // For example, 42.6 shows 43, 150 shows 100 and -3 shows 0. On null, the old progress is
        // kept but hidden.
        percentage?.let { progress = it.roundToInt().coerceIn(0, MAX_PERCENTAGE) }
    }

    companion object {
        private const val MAX_PERCENTAGE = 100
    }
}
