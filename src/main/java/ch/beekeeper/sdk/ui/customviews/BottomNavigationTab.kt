/*
 * Implements one tab of a bottom navigation bar: a label, an icon and a badge dot taken from a
 * layout. Setting active animates the label and icon between two colors and two text sizes.
 * Setting badgeUpdates subscribes to a stream whose non-empty values drive badgeVisible, and that
 * property zooms the badge in or out. Each property setter acts only on a real change, and destroy
 * disposes the badge subscription.
 */
package ch.beekeeper.sdk.ui.customviews

import android.animation.ArgbEvaluator
import android.animation.FloatEvaluator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout

import ch.beekeeper.sdk.core.utils.Optional
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.animation.AnimationListener
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.dimen
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.setFontFamilyDefault
import ch.beekeeper.sdk.ui.utils.extensions.setFontFamilyMediumBold
import ch.beekeeper.sdk.ui.utils.extensions.setVisible

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import javax.inject.Inject

import kotterknife.bindView

@SuppressLint("CheckResult")
class BottomNavigationTab(
    context: Context,
    @StringRes labelRes: Int,
    @DrawableRes iconRes: Int
) : ConstraintLayout(context), Destroyable {

    companion object {
        /**
         * Length in milliseconds of both the color animation and the text size animation run when
         * active changes.
         */
        private const val ANIMATION_DURATION = 250L
    }

    private val labelView: TextView by bindView(R.id.label)
    private val iconView: ImageView by bindView(R.id.icon)
    private val badgeView: View by bindView(R.id.badge)

    @Inject
    lateinit var colors: BeekeeperColors

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    var active: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                updateActiveState()
            }
        }

    /**
     * Kept so the subscription can be disposed when the stream is replaced or the tab is
     * destroyed.
     */
    private var badgeUpdatesDisposable: Disposable? = null

    var badgeUpdates: Observable<Optional<Boolean>>? = null
        set(value) {
            if (field != value) {
                // The old subscription is disposed first, so a replaced stream can no longer
                // change the badge.
                badgeUpdatesDisposable?.dispose()
                field = value
                subscribeToBadgeUpdates()
            }
        }

    var badgeVisible = false
        set(value) {
            if (field != value) {
                field = value
                updateBadge()
            }
        }

    init {
        // Injection must come first, because initViews reads colors, a lateinit field that throws
        // if it is read before it is set.
        provideUIComponent().inject(this)

        setContentView(R.layout.bottom_navigation_tab)
        minimumHeight = dimen(R.dimen.bottom_nav_tab_min_height)
        labelView.setText(labelRes)
        iconView.setImageResource(iconRes)

        // Applies the inactive look without animation, which matches the initial false value of
        // active.
        initViews()
    }

    private fun initViews() {
        val stateColor = getStateColor(false)
        labelView.setTextColor(stateColor)
        iconView.setColorFilter(stateColor)
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getStateFontSize(false))
    }

    private fun subscribeToBadgeUpdates() {
        // Values arrive on the main thread because they touch views. An Optional with no value is
        // skipped, so the badge stays as it is. A null stream leaves the disposable null.
        badgeUpdatesDisposable = badgeUpdates
            ?.observeOn(schedulerProvider.mainThread())
            ?.subscribe { optional -> optional.value?.let { badgeVisible = it } }
    }

    private fun updateActiveState() {
        // Each animation starts from the look of the state being left. When active turns true, the
        // color runs from action_button to colors.link and the size from the inactive dimension to
        // the active one; turning false runs the reverse.
        val deactivatedColor = getStateColor(!active)
        val activatedColor = getStateColor(active)
        with(ValueAnimator.ofObject(ArgbEvaluator(), deactivatedColor, activatedColor)) {
            duration = ANIMATION_DURATION
            addUpdateListener {
                val color = it.animatedValue as Int
                labelView.setTextColor(color)
                iconView.setColorFilter(color)
            }
            start()
        }

        val deactivatedFontSize = getStateFontSize(!active)
        val activatedFontSize = getStateFontSize(active)
        with(ValueAnimator.ofObject(FloatEvaluator(), deactivatedFontSize, activatedFontSize)) {
            duration = ANIMATION_DURATION
            addUpdateListener {
                labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.animatedValue as Float)
            }
            start()
        }
        if (active) labelView.setFontFamilyMediumBold() else labelView.setFontFamilyDefault()
    }

    @ColorInt
    private fun getStateColor(active: Boolean): Int = if (active) colors.link else color(R.color.action_button)

    /**
     * getDimension returns pixels, so the sizes are applied with COMPLEX_UNIT_PX. For example, a
     * 12dp dimension on a density-2 screen yields 24f.
     */
    private fun getStateFontSize(active: Boolean): Float = if (active) context.resources.getDimension(R.dimen.bottom_nav_active_font_size) else context.resources.getDimension(R.dimen.bottom_nav_inactive_font_size)

    private fun updateBadge() {
        if (badgeVisible) {
            badgeView.setVisible(true)
            badgeView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.badge_zoom))
        } else {
            // The badge stays visible until the zoom-out ends and is hidden only in the listener,
            // so the shrink can be seen.
            val zoomOutAnxmation = AnimationUtils.loadAnimation(context, R.anim.zoom_out)
            zoomOutAnxmation.setAnimationListener(object : AnimationListener {
                override fun onAnimationEnd(animation: Animation) {
                    badgeView.setVisible(false)
                }
            })
            badgeView.startAnimation(zoomOutAnxmation)
        }
    }

    override fun destroy() {
        badgeUpdatesDisposable?.dispose()
        // This goes through the setter, which disposes again and resets badgeUpdatesDisposable to
        // null if a stream was set.
        badgeUpdates = null
    }
}
