/*
 * Small extensions for everyday view work: visibility, inflation, sizing, click throttling, the
 * soft keyboard, short property animations, ripples, localized text, typefaces and status-bar
 * insets. The only state kept is the last-click time inside a throttled listener. The animation
 * helpers cancel whatever the view's animator is running before they start, so the latest call
 * decides the final look.
 */
package ch.beekeeper.sdk.ui.utils.extensions

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

private const val CLICK_THROTTLE_MILLIS = 500L
private val DEFAULT_FADE_DURATION = 300.milliseconds
private val DEFAULT_ZOOM_DURATION = 200.milliseconds

fun View.setVisible(visible: Boolean) {
    // Hidden means GONE, so the view also gives up its layout space.
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Reads true only for VISIBLE; INVISIBLE and GONE both read false.
 */
var View.visible: Boolean
    get() = visibility == View.VISIBLE
    /**
     * The rename keeps this setter's JVM name from clashing with the setVisible(Boolean) function
     * above.
     */
    @JvmName("setVisibleValue") set(value) = setVisible(value)

/**
 * Inflates [layoutRes] into this view group, as an activity's setContentView does for a screen.
 */
fun ViewGroup.setContentView(@LayoutRes layoutRes: Int) {
    LayoutInflater.from(context).inflate(layoutRes, this, true)
}

fun ViewGroup.getChildren(): List<View> = (0 until childCount).map { getChildAt(it) }

fun View.setWidth(width: Int) {
    // Existing params are changed and assigned back so layout is requested again; a view with none
    // gets new ones with wrapped height.
    layoutParams = layoutParams?.apply { this.width = width }
        ?: ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
}

/**
 * Clicks closer together than half a second after the last handled one are dropped, so a double
 * tap does not open a screen twice.
 */
fun View.setThrottledOnClickListener(listener: View.OnClickListener?) {
    if (listener == null) {
        setOnClickListener(null)
        return
    }
    // Held by this listener only; e.g. clicks at 10,000, 10,300 and 10,500 ms since boot run, drop
    // and run.
    var lastClickTime = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime >= CLICK_THROTTLE_MILLIS) {
            lastClickTime = now
            listener.onClick(view)
        }
    }
}

fun View.showSoftKeyboard() {
    requestFocus()
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun View.hideSoftKeyboard() {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}

fun View.fadeIn(duration: Duration = DEFAULT_FADE_DURATION) {
    // An end action from an unfinished fadeOut or zoomOut does not run once cancelled, so it can
    // no longer hide the view after this.
    animate().cancel()
    alpha = 0f
    setVisible(true)
    // Clearing the listener drops one left on the view's reused animator by an earlier call.
    animate().alpha(1f).setDuration(duration.inWholeMilliseconds).setListener(null).start()
}

fun View.fadeOut(duration: Duration = DEFAULT_FADE_DURATION, onAnimationEnd: () -> Unit = {}) {
    animate().cancel()
    animate().alpha(0f).setDuration(duration.inWholeMilliseconds).withEndAction {
        // Alpha returns to 1 once hidden, so a later setVisible(true) shows the view opaque.
        setVisible(false)
        alpha = 1f
        onAnimationEnd()
    }.start()
}

fun View.zoomOut(duration: Duration = DEFAULT_ZOOM_DURATION, onAnimationEnd: () -> Unit = {}) {
    animate().cancel()
    animate().scaleX(0f).scaleY(0f).setDuration(duration.inWholeMilliseconds).withEndAction {
        setVisible(false)
        scaleX = 1f
        scaleY = 1f
        onAnimationEnd()
    }.start()
}

/**
 * Whether any part of the view is currently drawn inside the window.
 */
fun View.isOnScreen(): Boolean = isShown && getGlobalVisibleRect(android.graphics.Rect())

/**
 * A ripple of [rippleColor] over [background] (the background also serves as the ripple's mask).
 */
fun View.setRippleBackground(@ColorInt rippleColor: Int, background: Drawable?) {
    // A null background gives neither content nor mask, which RippleDrawable draws unbounded.
    this.background = RippleDrawable(ColorStateList.valueOf(rippleColor), background, background)
}

/**
 * Java sees the extension as a static setRippleBackground(View, int, Drawable), so this twin needs
 * another JVM name.
 */
@JvmName("setRippleBackgroundOf")
fun setRippleBackground(view: View, @ColorInt rippleColor: Int, background: Drawable?) =
    view.setRippleBackground(rippleColor, background)

fun TextView.setText(text: Localizable?, hideIfEmpty: Boolean = false) {
    val localized = text?.localize(context)
    this.text = localized
    if (hideIfEmpty) {
        // Only with hideIfEmpty does visibility change: null or empty text hides the view,
        // anything else shows it.
        setVisible(!localized.isNullOrEmpty())
    }
}

fun TextView.setFontFamilyDefault() {
    typeface = android.graphics.Typeface.create("sans-serif", android.graphics.Typeface.NORMAL)
}

fun TextView.setFontFamilyMediumBold() {
    typeface = android.graphics.Typeface.create("sans-serif-medium", android.graphics.Typeface.BOLD)
}

fun TextView.setFontFamilyItalic() {
    typeface = android.graphics.Typeface.create("sans-serif", android.graphics.Typeface.ITALIC)
}

/**
 * Lets a toolbar's container draw under a transparent status bar, keeping its content below it.
 */
fun View.setupForTransparentStatusBar() {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        view.setPadding(view.paddingLeft, insets.systemWindowInsetTop, view.paddingRight, view.paddingBottom)
        // Insets are returned unconsumed, so children still receive them.
        insets
    }
}
