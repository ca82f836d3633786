/*
 * Stacks a centred text and an indeterminate spinner in one frame and shows only one of them at a
 * time. A LoadingIndicator drives the switch: callers wrap their Completable with transformer(),
 * and between start and stop the button follows the indicator's changes on the main thread.
 * Outside that window the button keeps whatever it last showed.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.restarter.Restartable
import io.reactivex.CompletableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * A button that shows a spinner instead of its text while the action started by it runs
 * (see [transformer]); it follows the loading state while started.
 */
class LoadingButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), Restartable {

    @Inject
    lateinit var colors: BeekeeperColors

    private val textView = TextView(context).apply { gravity = Gravity.CENTER }
    private val progress = ProgressBar(context).apply { isIndeterminate = true }

    /**
     * Shared by transformer() and the subscription made in start; the button reflects its changes
     * only while that subscription is live.
     */
    private val loadingIndicator = LoadingIndicator()

    /**
     * Non-null only between start and stop.
     */
    private var loadingDisposable: Disposable? = null

    init {
        addView(textView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(progress, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // Both colours need the injected palette, so the layout editor preview keeps the default
        // text and spinner colours.
        if (!isInEditMode) {
            context.provideUIComponent().inject(this)
            textView.setTextColor(colors.link)
            progress.indeterminateTintList = ColorStateList.valueOf(colors.link)
        }
        // The button starts with the text shown and the spinner hidden.
        setLoading(false)
    }

    fun setText(@StringRes text: Int) {
        textView.setText(text)
    }

    private fun setLoading(loading: Boolean) {
        textView.setVisible(!loading)
        progress.setVisible(loading)
    }

    override fun start() {
        // Disposing first means that a second start without a stop does not leave two
        // subscriptions.
        loadingDisposable?.dispose()
        // Visibility changes run on the main thread, whatever thread the indicator emits on.
        loadingDisposable = loadingIndicator.onChanged
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { setLoading(it) }
    }

    override fun stop() {
        loadingDisposable?.dispose()
        loadingDisposable = null
    }

    /**
     * Shows the spinner from the subscription until the completable ends.
     */
    fun transformer(): CompletableTransformer = loadingIndicator.transformer()
}
