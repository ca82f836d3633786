package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.ProgressBar
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.extensions.toDestroyable
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

/**
 * A thin indeterminate bar in the link colour, shown while something loads.
 */
class ThemedSmoothProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ProgressBar(context, attrs, 0, android.R.style.Widget_ProgressBar_Horizontal) {

    @Inject
    lateinit var colors: BeekeeperColors

    init {
        isIndeterminate = true
        setVisible(false)
        if (!isInEditMode) {
            context.provideUIComponent().inject(this)
            indeterminateTintList = ColorStateList.valueOf(colors.link)
        }
    }

    fun setInProgress(inProgress: Boolean) {
        setVisible(inProgress)
    }

    fun progressiveStart() = setInProgress(true)

    fun progressiveStop() = setInProgress(false)

    /**
     * Shows the bar while [loadingIndicator] is in progress, until the returned destroyable is
     * destroyed. The indicator changes on the thread of the work it follows; the bar changes on the
     * main thread.
     */
    fun attachLoadingIndicator(loadingIndicator: LoadingIndicator): Destroyable =
        loadingIndicator.onChanged.observeOn(AndroidSchedulers.mainThread()).subscribe { setInProgress(it) }.toDestroyable()
}
