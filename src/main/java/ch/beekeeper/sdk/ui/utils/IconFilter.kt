/*
 * Tints drawables with one solid color in SRC_ATOP mode, which keeps each drawable's alpha shape
 * and paints its visible pixels in that color.
 */
package ch.beekeeper.sdk.ui.utils

import android.content.res.Resources
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable

import androidx.annotation.ColorInt
import androidx.core.content.res.ResourcesCompat

object IconFilter {
    /**
     * Throws if the resource gives no drawable, because of the non-null assertion.
     */
    fun applyFilter(res: Resources, resId: Int, @ColorInt color: Int): Drawable =
        ResourcesCompat.getDrawable(res, resId, null)!!.apply {
            @Suppress("DEPRECATION")
            setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }

    /**
     * Changes and returns the same instance that was passed in.
     */
    fun applyFilter(icon: Drawable, @ColorInt color: Int): Drawable =
        icon.apply {
            @Suppress("DEPRECATION")
            setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }
}
