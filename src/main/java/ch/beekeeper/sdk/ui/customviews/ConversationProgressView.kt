/*
 * A progress bar view that animates a filled bar to a percentage of its own width, with a text
 * label shown over it. Assigning a new percentage or resizing the view calls updateProgressBar.
 * That method hides the bar and label for values outside 0..100 (the default -1, or after
 * clear()), and otherwise shows them and animates the bar. Colors come from the injected
 * BeekeeperColors, so injection in init has to happen before they are applied.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.animation.ResizeWidthAnimation
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotterknife.bindView

class ConversationProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    @Inject
    lateinit var colors: BeekeeperColors

    private val backgroundColor: Int by lazy {
        color(R.color.conversation_progress_background)
    }

    private val progressText: TextView by bindView(R.id.conversation_progress_text)
    private val progressBar: View by bindView(R.id.conversation_progress_bar)

    /**
     * Starts at -1, outside 0..100, so the view begins hidden; assigning the same value again does
     * not restart the animation.
     */
    var percentage: Float by Delegates.observable(-1f) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            updateProgressBar()
        }
    }

    var label: CharSequence?
        get() = progressText.text
        set(value) {
            progressText.text = value
        }

    private val animationHandler = Handler()

    init {
        // Must run before colors.link is read below, since colors is lateinit and stays unset
        // until injection.
        context.provideUIComponent().inject(this)

        setContentView(R.layout.conversation_progress_view)

        setBackgroundColor(backgroundColor)
        progressBar.setBackgroundColor(colors.link)
        progressText.setTextColor(colors.linkContrast)

        progressBar.setVisible(false)
        progressText.setVisible(false)
    }

    internal fun updateProgressBar() {
        // Drops any posted but not yet run animation and stops the running one, so only the latest
        // percentage is animated.
        animationHandler.removeCallbacksAndMessages(null)
        progressBar.clearAnimation()

        if (percentage < 0 || percentage > 100) {
            progressBar.setVisible(false)
            progressText.setVisible(false)
        } else {
            progressBar.setVisible(true)
            progressText.setVisible(true)
            // Posted so that width is read after layout; for example, 25 percent of a 400 px wide
            // view gives a target bar width of 100 px.
            animationHandler.post {
                val animationWidth = ((percentage * width) / 100).toInt()
                val animation = ResizeWidthAnimation(progressBar, animationWidth)
                animation.duration = ANIMATION_DURATION.inWholeMilliseconds
                progressBar.clearAnimation()
                progressBar.startAnimation(animation)
            }
        }
    }

    /**
     * The target bar width depends on the view width, so a resize recomputes and reanimates it.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateProgressBar()
    }

    fun clear() {
        percentage = -1f
    }

    companion object {
        private val ANIMATION_DURATION = 500.toDuration(DurationUnit.MILLISECONDS)
    }
}
