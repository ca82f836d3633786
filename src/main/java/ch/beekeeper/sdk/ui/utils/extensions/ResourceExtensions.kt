/*
 * Looks up color, dimension, drawable and integer resources from an Activity, Fragment, View or
 * Context. Each receiver overload only picks a Context and forwards it to the two-argument
 * top-level function for that resource kind, which does the actual lookup through ContextCompat or
 * Resources. The JvmName annotations are needed because a Context extension compiles to the same
 * JVM signature as the top-level function it calls, for example color(Context, int).
 */
package ch.beekeeper.sdk.ui.utils.extensions

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntegerRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

fun Activity.color(@ColorRes colorRes: Int) = color(this, colorRes)

/**
 * The Fragment overloads use context!!, so calling them while the fragment has no context throws a
 * NullPointerException.
 */
fun Fragment.color(@ColorRes colorRes: Int) = color(context!!, colorRes)

fun View.color(@ColorRes colorRes: Int) = color(context, colorRes)

@JvmName("colorOfContext")
fun Context.color(@ColorRes colorRes: Int) = color(this, colorRes)

fun color(context: Context, @ColorRes colorRes: Int) = ContextCompat.getColor(context, colorRes)

fun Activity.dimen(@DimenRes dimenRes: Int) = dimen(this, dimenRes)

fun Fragment.dimen(@DimenRes dimenRes: Int) = dimen(context!!, dimenRes)

fun View.dimen(@DimenRes dimenRes: Int) = dimen(context, dimenRes)

@JvmName("dimenOfContext")
fun Context.dimen(@DimenRes dimenRes: Int) = dimen(this, dimenRes)

/**
 * Returns whole pixels: getDimensionPixelSize rounds the size, and any non-zero size gives at
 * least one pixel.
 */
fun dimen(context: Context, @DimenRes dimenRes: Int) = context.resources.getDimensionPixelSize(dimenRes)

fun Fragment.drawable(@DrawableRes drawableRes: Int) = drawable(context!!, drawableRes)

fun View.drawable(@DrawableRes drawableRes: Int) = drawable(context, drawableRes)

@JvmName("drawableOfContext")
fun Context.drawable(@DrawableRes drawableRes: Int) = drawable(this, drawableRes)

/**
 * getDrawable may return null; the !! turns that into a NullPointerException instead of a nullable
 * result.
 */
fun drawable(context: Context, @DrawableRes drawableRes: Int): Drawable = ContextCompat.getDrawable(context, drawableRes)!!

fun Activity.integer(@IntegerRes integerRes: Int) = integer(this, integerRes)

fun Fragment.integer(@IntegerRes integerRes: Int) = integer(context!!, integerRes)

fun View.integer(@IntegerRes integerRes: Int) = integer(context, integerRes)

@JvmName("integerOfContext")
fun Context.integer(@IntegerRes integerRes: Int) = integer(this, integerRes)

fun integer(context: Context, @IntegerRes integerRes: Int) = context.resources.getInteger(integerRes)

/**
 * Builds a ColorStateList that uses the one color for every state.
 */
fun tint(@ColorInt color: Int) = ColorStateList.valueOf(color)
