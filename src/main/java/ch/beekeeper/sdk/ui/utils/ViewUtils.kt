package ch.beekeeper.sdk.ui.utils

import android.content.Context
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

object ViewUtils {

    /**
     * Makes [view] clickable with the theme's touch feedback; a null [listener] makes it a plain,
     * unclickable view again.
     */
    fun setOnClickListener(view: View, listener: (() -> Unit)?, borderless: Boolean = false) {
        if (listener == null) {
            view.setOnClickListener(null)
            view.isClickable = false
            view.background = null
            return
        }
        view.setOnClickListener { listener() }
        view.setBackgroundResource(getSelectableItemBackgroundResource(view.context, borderless))
    }

    /**
     * The theme's ripple for touchable items, bounded by the view or (when [borderless]) not.
     */
    @DrawableRes
    fun getSelectableItemBackgroundResource(context: Context, borderless: Boolean): Int {
        val attribute = if (borderless) {
            android.R.attr.selectableItemBackgroundBorderless
        } else {
            android.R.attr.selectableItemBackground
        }
        val value = TypedValue()
        context.theme.resolveAttribute(attribute, value, true)
        return value.resourceId
    }

    /**
     * Tints an image with [color] while its white parts stay white: black becomes [color] and the
     * shades between blend towards white.
     */
    fun replaceAllColorsButWhiteFilter(@ColorInt color: Int): ColorFilter {
        fun row(index: Int, channel: Int): FloatArray {
            val scale = 1f - channel / 255f
            return FloatArray(5).also {
                it[index] = scale
                it[4] = channel.toFloat()
            }
        }
        val matrix = row(0, Color.red(color)) + row(1, Color.green(color)) + row(2, Color.blue(color)) +
            floatArrayOf(0f, 0f, 0f, 1f, 0f)
        return ColorMatrixColorFilter(ColorMatrix(matrix))
    }
}
